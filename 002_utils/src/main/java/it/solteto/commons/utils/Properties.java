package it.solteto.commons.utils;

import it.solteto.commons.CommonsException;
import it.solteto.commons.Parameters;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.Nullable;

/**
 * Properties file whose data is stored in {@link Parameters}.
 */
public final class Properties extends Parameters<String> {

  /**
   * Default constructor of the object.<br>
   * During the initialization of the object the file passed in input is read
   * and two cases occur.<br>
   * If the file exists and is readable, the system will initialize the internal Map
   * of the class with the string values read.<br>
   * If there was a problem of non-existence or lack of read permissions
   * is thrown at startup a {@link CommonsException}.<br>
   *
   * @param fileName from which you read the Map of the values.
   * @throws CommonsException at startup if the received file is absent or
   *                          that it has no reading permissions.
   */
  public Properties(@org.jetbrains.annotations.NotNull final String fileName) throws CommonsException {
    // new File(null) throws NullPointerException here, before the File constructor's null check
    // can turn it into a CommonsException.
    this(new File(fileName));
  }

  /**
   * Default constructor of the object.<br>
   * During the initialization of the object the file passed in input is read
   * and two cases occur.<br>
   * If the file exists and is readable, the system will initialize the internal Map
   * of the class with the string values read.<br>
   * If there was a problem of non-existence or lack of read permissions
   * is thrown at startup a {@link CommonsException}.<br>
   *
   * @param file to be used of which to extract the map of values.
   * @throws CommonsException at startup if the received file is absent or
   *     that it has no reading permissions.
   */
  public Properties(@Nullable final File file)
      throws CommonsException {
    super();
    // A null file is reported as a CommonsException wrapping IllegalArgumentException, so callers
    // need to catch only one exception type.
    if (file == null) {
      throw new CommonsException(new IllegalArgumentException());
    }

    try {
      // FileNotFoundException covers a missing file, a directory and an unreadable file. The
      // stream opened here is closed by init.
      this.init(new FileInputStream(file));

    } catch (final FileNotFoundException e) {
      throw new CommonsException(e);
    }
  }

  /**
   * Default constructor of the object.<br>
   * During the initialization of the object the stream passed in input is read
   * and the internal Map of the class is initialized with the string values
   * read.<br>
   * If the stream is {@code null} or cannot be read a {@link CommonsException}
   * is thrown.<br>
   *
   * @param inputStream to be used of which to extract the map of values.
   * @throws CommonsException at startup if the received stream is absent or
   *                          cannot be read.
   */
  public Properties(@Nullable final InputStream inputStream) throws CommonsException {
    super();
    // A null stream is reported the same way as a null File.
    if (inputStream == null) {
      throw new CommonsException(new IllegalArgumentException());
    }

    // init closes this stream, so the caller must not use it afterwards.
    this.init(inputStream);
  }

  /**
   * Init the file read.
   *
   * @param inputStream stream of the file.
   * @throws CommonsException in case of error.
   */
  private void init(@org.jetbrains.annotations.NotNull final InputStream inputStream)
      throws CommonsException {
    // try-with-resources closes the stream after both a successful and a failed load.
    try (inputStream) {
      java.util.Properties properties = new java.util.Properties();
      // load on an InputStream decodes ISO 8859-1 with backslash escapes; characters beyond that
      // range must be written as escape sequences.
      properties.load(inputStream);
      // Clearing happens only after load succeeded, so a read error leaves the map untouched.
      super.parameters.clear();
      // stringPropertyNames skips entries whose key or value is not a String.
      properties.stringPropertyNames().forEach(
          key -> super.parameters.put(key, properties.getProperty(key))
      );
    } catch (final IOException e) {
      throw new CommonsException(e);
    }
  }
}
