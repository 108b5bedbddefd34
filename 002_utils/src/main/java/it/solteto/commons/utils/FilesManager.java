package it.solteto.commons.utils;

import it.solteto.commons.CommonsException;
import it.solteto.commons.Constant;
import it.solteto.commons.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Utility class to manage resources.
 *
 * @deprecated use {@link FileManager} instead.
 */
@Deprecated
public final class FilesManager {

  /**
   * Buffer size.
   */
  private static final int BUFFER_SIZE = 1024;

  /**
   * Private constructor to avoid instancing.
   */
  private FilesManager() {
  }

  /**
   * Returns the name of the possibly passed file.<br>
   * Management of case file not present ({@code null}) or relative (relative to
   * the classpath.<br>
   *
   * @param resource file from which you want to extract the name.
   * @return the name of the file without the path, in absence of file Resource
   * returns {@code ""}.
   * @throws CommonsException if the file not exits or folder or this is not readable.
   */
  @Nullable
  public static String getFileName(@Nullable final File resource)
      throws CommonsException {
    // Every method in this class forwards to the FileManager method of the same name with the same
    // arguments, unless a comment here notes a fixed argument or an extra check. Results, nulls
    // and exceptions are whatever FileManager produces, so behaviour changes belong there.
    return FileManager.getFileName(resource);
  }

  /**
   * Returns the name of the possibly passed file.<br>
   * Management of case file not present ({@code null}) or relative (relative to
   * the classpath.<br>
   *
   * @param file file from which you want to extract the name.
   * @return the name of the file without the path, in absence of file Resource
   * returns {@code ""}.
   * @throws CommonsException if the file not exits or folder or this is not readable.
   */
  @NotNull
  public static String getFileName(@Nullable final String file)
      throws CommonsException {
    // The String overload forwards the raw string, including null, and leaves its handling to
    // FileManager.
    return FileManager.getFileName(file);
  }

  /**
   * Restituisce una stringa identificativa del tipo di dato della risorsa
   * passata.<br>
   * La stringa restituita è di puro testo, ad lower case, esistono
   * alcune stringhe predefinite:
   * <ul>
   *   <li>{@link Constants#AUDIO}</li>
   *   <li>{@link Constants#IMAGE}</li>
   *   <li>{@link Constants#VIDEO}</li>
   *   <li>{@link Constants#ZIP}</li>
   * </ul>
   * Casi particolari la risorsa è una directory (caso in cui restituisce
   * {@link Constants#FOLDER}) o una risorsa di tipo binario ovvero non
   * riconosciuta vale richiamare la classe {@link FileManager}.
   *
   * @param resource la risorsa di cui restituire la stringa identificativa.
   * @return una stringa che identifica il tipo di dato della risorsa passata.
   */
  @NotNull
  public static String getMimeType(@Nullable final File resource) {
    // Both getMimeType overloads, for File and for String, forward unchanged and so give the same
    // kind of answer for the same resource.
    return FileManager.getMimeType(resource);
  }

  /**
   * Returns the file name of the received file without the Mime Type Id.
   *
   * @param file file to manage.
   * @return the file without the extension or {@code ""}.
   */
  @NotNull
  public static String getFileNameWithoutMimeType(
      @Nullable final File file
  ) {
    // Forwards the File as given, including null.
    return FileManager.getFileNameWithoutMimeType(file);
  }

  /**
   * Imposta il nome del file da lower case mantenendo l'ext se presente.<br>
   *
   * @param file file di cui fare il lower case.
   * @return <ul>
   *   <li>il file impostato con nome interamente lower case.</li>
   *   <li>{@code null} se il file passato non esiste
   *   ({@link java.io.File#exists()}) o non è modificabile in quanto in readonly
   *   ({@link File#canWrite()}).
   * </ul>
   */
  @Nullable
  public static File normalizeLowerCaseFileName(@Nullable final File file) {
    // The one-argument forms pass no escape and leave the choice of replacement to FileManager.
    return FileManager.normalizeLowerCaseFileName(file);
  }

  /**
   * Imposta il nome del file da lower case mantenendo l'ext se presente.<br>
   *
   * @param file file a cui sostituire il nome.
   * @return <ul>
   *   <li>il file impostato con nome interamente lower case.</li>
   *   <li>{@code null} se il file passato non esiste
   *   ({@link java.io.File#exists()}) o non è modificabile in quanto in readonly
   *   ({@link File#canWrite()}).
   * </ul>
   */
  @Nullable
  public static File normalizeLowerCaseFileName(@Nullable final String file) {
    return FileManager.normalizeLowerCaseFileName(file);
  }

  /**
   * Imposta il nome del file da lower case mantenendo l'ext se presente.<br>
   * Utilizza un sostituente al posto del carattere speciale.
   *
   * @param file   file di cui fare il lower case.
   * @param escape carattere da utilizzare in sostituzione di uno speciale.
   * @return <ul>
   *   <li>il file impostato con nome interamente lower case.</li>
   *   <li>{@code null} se escape è un carattere speciale;</li>
   *   <li>{@code null} se il file passato non esiste
   *   ({@link java.io.File#exists()}) o non è modificabile in quanto in readonly
   *   ({@link File#canWrite()}).
   * </ul>
   */
  @Nullable
  public static File normalizeLowerCaseFileName(
      @Nullable final File file,
      @NotNull final String escape
  ) {
    // Any escape string goes through unchecked; the rejection of a special escape described above
    // happens in FileManager.
    return FileManager.normalizeLowerCaseFileName(file, escape);
  }

  /**
   * Imposta il nome del file da lower case mantenendo l'ext se presente.<br>
   * Utilizza un sostituente al posto del carattere speciale.
   *
   * @param file   to manage.
   * @param escape carattere da utilizzare in sostituzione di uno speciale.
   * @return <ul>
   *   <li>il file impostato con nome interamente lower case.</li>
   *   <li>{@code null} se escape è un carattere speciale;</li>
   *   <li>{@code null} se il file passato non esiste
   *   ({@link java.io.File#exists()}) o non è modificabile in quanto in readonly
   *   ({@link File#canWrite()}).
   * </ul>
   */
  @Nullable
  public static File normalizeLowerCaseFileName(
      @Nullable final String file,
      @NotNull final String escape
  ) {
    return FileManager.normalizeLowerCaseFileName(file, escape);
  }

  /**
   * Normalizza il file sostituendo i caratteri non consentiti in ambito file
   * con il carattere speciale {@link Constants#ESCAPE_CHAR}.<br>
   * Il percorso della cartella è lasciato inalterato.
   *
   * @param file file da normalizzare.
   * @return il {@link File} normalizzato.
   */
  @Nullable
  public static File normalizeFileName(@Nullable final String file) {
    // The String and File forms without an escape leave the default escape to FileManager.
    return FileManager.normalizeFileName(file);
  }

  /**
   * Normalizza il file sostituendo i caratteri non consentiti in ambito file
   * con il carattere speciale {@link Constants#ESCAPE_CHAR}.<br>
   * Il percorso della cartella è lasciato inalterato.
   *
   * @param file file da normalizzare.
   * @return il {@link File} normalizzato.
   */
  @Nullable
  public static File normalizeFileName(@Nullable final File file) {
    return FileManager.normalizeFileName(file);
  }

  /**
   * Normalizza il file sostituendo i caratteri non consentiti in ambito file
   * con il carattere speciale passato.<br>
   * Il percorso della cartella è lasciato inalterato.
   *
   * @param file   file da normalizzare.
   * @param escape carattere da utilizzare in sostituzione di uno speciale.
   * @return il {@link File} normalizzato.
   */
  @Nullable
  public static File normalizeFileName(
      @Nullable final File file,
      @NotNull final String escape
  ) {
    // Pins lowerCase to false, so this overload keeps the original case of the name.
    return FileManager.normalizeFileName(file, escape, false);
  }

  /**
   * Normalizza il file sostituendo i caratteri non consentiti in ambito file
   * con il carattere speciale {@link Constants#ESCAPE_CHAR}.<br>
   * Il percorso della cartella è lasciato inalterato, il nome del file sarà
   * ad lower case in base al parametro inserito.
   *
   * @param file      file da normalizzare.
   * @param lowerCase settato a {@code true} il nome del file sarà settato
   *                  tutto a lower case.
   * @return il {@link File} normalizzato.
   */
  @Nullable
  public static File normalizeFileName(
      @Nullable final File file,
      final boolean lowerCase
  ) {
    // Fills in Constants.ESCAPE_CHAR as the escape, so only the case handling is left to the
    // caller.
    return FileManager.normalizeFileName(
        file, Constants.ESCAPE_CHAR.getConstant(), lowerCase);
  }

  /**
   * Normalizza il file sostituendo i caratteri non consentiti in ambito file
   * con il carattere speciale passato.<br>
   * Il percorso della cartella è lasciato inalterato, il nome del file sarà
   * ad lower case in base al parametro inserito.
   *
   * @param file      file da normalizzare.
   * @param escape    carattere da utilizzare in sostituzione di uno speciale.
   * @param lowerCase settato a {@code true} il nome del file sarà settato
   *                  tutto a lower case.
   * @return il {@link File} normalizzato.
   */
  @Nullable
  public static File normalizeFileName(
      @Nullable final File file,
      @NotNull final String escape,
      final boolean lowerCase
  ) {
    // Full form. The shorter overloads above supply ESCAPE_CHAR or false in place of the missing
    // arguments.
    return FileManager.normalizeFileName(file, escape, lowerCase);
  }

  /**
   * Normalizes a File with escaping non-safe characters.
   *
   * @param file file to escape.
   * @return {@link String} not null escaped.
   */
  @NotNull
  public static String normalizeForFile(@Nullable final String file) {
    // Supplies Constants.ESCAPE_CHAR, so the result matches the two-argument form called with that
    // escape.
    return FileManager.normalizeForFile(
        file, Constants.ESCAPE_CHAR.getConstant());
  }

  /**
   * Normalizes the filename with the input escape character.
   *
   * @param file by manage.
   * @param escape to use.
   * @return {@link String} not null escaped.
   */
  @NotNull
  public static String normalizeForFile(
      @Nullable final String file,
      @NotNull final String escape
  ) {
    // Null file is forwarded; the non-null result promised above comes from FileManager.
    return FileManager.normalizeForFile(file, escape);
  }

  /**
   * Restituisce una stringa identificativa del tipo di risorsa ( file, folder
   * ecc. )
   *
   * @param resource the file of which to obtain the Mime type.
   * @return the Mime String if present, otherwise {@code ""}.
   */
  @NotNull
  public static String getMimeType(@Nullable final String resource) {
    // Same delegation as the File overload, but the argument is a name or path string.
    return FileManager.getMimeType(resource);
  }

  /**
   * Reads the transferred file as a stream and as an HEX to produce a unique
   * MD5 sequence.<br>
   *
   * @param file is a constant.
   * @return the string containing the HEX MD5 checksum or {@code ""}.
   * @throws CommonsException if any reading error occurs or if Algorithm
   *                          MD5 is not present on the system.
   */
  @NotNull
  public static String getMD5Checksum(
      @NotNull final Constant file
  ) throws CommonsException {
    // The Constant is forwarded whole; resolving it to a file happens in FileManager.
    return FileManager.getMD5Checksum(file);
  }

  /**
   * Leggo il file trasferito come uno stream e come un HEX per produrre una
   * sequenza MD5 univoca.<br>
   *
   * @param file .
   * @return la stringa contenete il checksum MD5 HEX o {@code ""}.
   * @throws CommonsException se si verifica un errore durante la lettura o se
   *                          l'algoritmo MD5 non è presente nel sistema.
   */
  @NotNull
  public static String getMD5Checksum(@Nullable final String file)
      throws CommonsException {
    // This is the only overload that checks its argument here. new File(null) throws
    // NullPointerException, so a null name must return "" before the File is built.
    if (file == null) return "";
    // From here on the checksum depends only on the File overload, so both paths give the same hex
    // string for the same file.
    return FileManager.getMD5Checksum(new File(file));
  }

  /**
   * Legge il file trasferito come uno stream e come un HEX per produrre una
   * sequenza MD5 univoca.
   *
   * @param file .
   * @return la stringa contenete il checksum MD5 HEX o {@code ""}.
   * @throws CommonsException se si verifica un errore durante la lettura o se
   *                          l'algoritmo MD5 non è presente nel sistema.
   */
  @NotNull
  public static String getMD5Checksum(@Nullable final File file)
      throws CommonsException {
    // A null File is forwarded as is. Unlike the String overload, this one does not map null to ""
    // itself.
    return FileManager.getMD5Checksum(file);
  }

  /**
   * Reads the file passed as a stream and as a HEX to produce a unique MD5
   * sequence as a hash key.<br>
   *
   * @param file to be converted.
   * @return the string containing the HEX MD5 checksum or {@code ""}.
   * @throws CommonsException if any reading error occurs or if the
   *                          algorithm MD5 is not present in the system.
   */
  @NotNull
  public static String getMD5Checksum(
      @NotNull final FileInputStream file
  ) throws CommonsException {
    // The caller keeps the stream; whether it is closed is decided by FileManager.
    return FileManager.getMD5Checksum(file);
  }

  /**
   * Reads the file passed as a stream and as a HEX to produce a unique MD5
   * sequence as a hash key.<br>
   * The method also saves the .md5 file in the input directory.
   *
   * @param file to process.
   * @throws CommonsException if any reading error occurs or if the
   *                          algorithm MD5 is not present in the system.
   */
  public static void getMD5ChecksumToFile(
      @NotNull final File file
  ) throws CommonsException {
    // Despite the get prefix this returns nothing. Its effect is the .md5 file that FileManager
    // writes beside the input.
    FileManager.getMD5ChecksumToFile(file);
  }

  /**
   * Reads the content of the file passed into a {@link String}.
   *
   * @param file constant of the file on which the operation is carried out.
   * @return the content of the file as a string or {@code ""}.
   * @throws CommonsException in case of error or if the file is not
   *                          readable.
   */
  @NotNull
  public static String getTextFromFile(
      @NotNull final Constant file
  ) throws CommonsException {
    // All four getTextFromFile overloads forward unchanged; they differ only in how the source is
    // named.
    return FileManager.getTextFromFile(file);
  }

  /**
   * Reads the content of the file passed into a {@link String}.
   *
   * @param file name of the file on which the operation is carried out.
   * @return the content of the file as a string or {@code ""}.
   * @throws CommonsException in case of error or if the file is not
   *                          readable.
   */
  @NotNull
  public static String getTextFromFile(@Nullable final String file)
      throws CommonsException {
    return FileManager.getTextFromFile(file);
  }

  /**
   * Reads the stream file passed as input into a {@link String}.
   *
   * @param file file to be read or null.
   * @return the content of the file as a string or {@code ""}.
   * @throws CommonsException in case of error or if the file does not is
   *                          not readable.
   */
  @NotNull
  public static String getTextFromFile(@Nullable final File file)
      throws CommonsException {
    return FileManager.getTextFromFile(file);
  }

  /**
   * Reads the stream file passed as input into a {@link String}.
   *
   * @param inputStream input stream to be read or {@code null}.
   * @return the content of the file as a string or {@code ""}.
   * @throws CommonsException in case of error or if the file does not is
   *                          not readable.
   */
  @NotNull
  public static String getTextFromFile(@Nullable final InputStream inputStream)
      throws CommonsException {
    // A null stream is forwarded; the "" result described above comes from FileManager.
    return FileManager.getTextFromFile(inputStream);
  }

  /**
   * Converts the file passed in input to a {@code byte[]}.
   *
   * @param resource can be both a file name present on the classpath or as a
   *                 {@link File}.
   * @return the content as byte of the file passed.
   * @throws CommonsException if you have read errors of the file passed in
   *                          input or this is null.
   * @deprecated use {@link FileManager#loadFileAsBytesArray(String)} instead.
   */
  @Deprecated
  @NotNull
  public static byte[] loadFileAsBytesArray(
      @Nullable final String resource
  ) throws CommonsException {
    // The deprecated loadFileAsBytesArray forms forward to FileManager's loadFileAsBytesArray, not
    // to readFile.
    return FileManager.loadFileAsBytesArray(resource);
  }

  /**
   * Converts the file passed in input to a {@code byte[]}.
   *
   * @param file .
   * @return the content as a byte of the file passed.
   * @throws CommonsException if you have a read error on the file received
   *                          or this is not readable.
   * @deprecated use {@link FileManager#loadFileAsBytesArray(File)} instead
   */
  @Deprecated
  @NotNull
  public static byte[] loadFileAsBytesArray(
      @Nullable final File file
  ) throws CommonsException {
    return FileManager.loadFileAsBytesArray(file);
  }

  /**
   * Loads an input stream into a {@code byte[]}.<br>
   *
   * @param resource if the resource is null, it will be created. If you have
   *                 already allocated the space to fit more bytes you could
   *                 have to re-allocate 2 or .
   * @param size     limit the size of the stream to be read.
   * @return the passed stream converted into a {@code byte[]}.
   * @throws CommonsException if the stream is invalid, if it is null or if
   *                          it has read errors.
   * @deprecated use {@link FileManager#loadFileAsBytesArray(InputStream, int)} instead
   */
  @Deprecated
  @NotNull
  public static byte[] loadFileAsBytesArray(
      @Nullable final InputStream resource,
      final int size
  ) throws CommonsException {
    // size is forwarded unchecked, so zero or negative limits are handled, or rejected, by
    // FileManager.
    return FileManager.loadFileAsBytesArray(resource, size);
  }

  /**
   * Save the file in byte format passed in to the specified file.
   *
   * @param file  .
   * @param bytes to be saved to disk.
   * @throws CommonsException if there is a write error.
   * @deprecated use {@link FileManager#writeByteArraysToFile(String, byte[])} instead
   */
  @Deprecated
  public static void writeByteArraysToFile(
      @Nullable final String file,
      @NotNull final byte[] bytes
  ) throws CommonsException {
    // bytes is passed by reference; this class makes no copy before writing.
    FileManager.writeByteArraysToFile(file, bytes);
  }

  /**
   * Save the file in byte format passed in to the specified file.
   *
   * @param file  .
   * @param bytes to be saved to disk.
   * @throws CommonsException if there is a write error.
   * @deprecated use {@link FileManager#writeByteArraysToFile(File, byte[])} instead.
   */
  @Deprecated
  public static void writeByteArraysToFile(
      @Nullable final File file,
      @NotNull final byte[] bytes
  ) throws CommonsException {
    FileManager.writeByteArraysToFile(file, bytes);
  }

  /**
   * Save the file in byte format passed in to the specified file.
   *
   * @param stream to where to add the bytes.
   * @param bytes  to be saved to disk.
   * @throws CommonsException if there is a write error.
   * @deprecated use {@link FileManager#writeByteArraysToFile(OutputStream, byte[])} instead.
   */
  @Deprecated
  public static void writeByteArraysToFile(
      @Nullable final OutputStream stream,
      @NotNull final byte[] bytes
  ) throws CommonsException {
    FileManager.writeByteArraysToFile(stream, bytes);
  }

  /**
   * Does the compression of the file or folder passed, you can create a set
   * of files in an existing location.
   *
   * @param location folder or zip file where the .zip is created or
   *                 addend.
   * @param files    to be compressed.
   * @return the zipped {@link File} started in the received location.
   * @throws CommonsException to indicate that it happened during the
   *                          operation.
   */
  @NotNull
  public static String zip(
      @NotNull final File location,
      @NotNull final File[] files
  ) throws CommonsException {
    // Returns the path of the archive as a String, even though the inputs are File objects.
    return FileManager.zip(location, files);
  }

  /**
   * Does the compression of the file or folder passed, you can create a set
   * of files in an existing location.
   *
   * @param location folder or zip file where the .zip is created or
   *                 addend.
   * @param files    to be compressed.
   * @return the zipped {@link File} started in the received location.
   * @throws CommonsException to indicate that it happened during the
   *                          operation.
   */
  @NotNull
  public static String zip(
      @Nullable final String location,
      @Nullable final String[] files
  ) throws CommonsException {
    // Null location or null array is forwarded, so any rejection comes from FileManager.
    return FileManager.zip(location, files);
  }

  /**
   * Unzips the file passed in the received location and returns the new file
   * created or the folder in which it is placed.
   *
   * @param zip      .
   * @param location where the file will be placed unzipped.
   * @return the file/folder unzipped.
   * @throws CommonsException if you have a read or manipulation error.
   */
  @NotNull
  public static String unzip(
      @NotNull final String zip,
      @Nullable final String location
  ) throws CommonsException {
    // Pins createFolder to true. Extracting "c:\\a.zip" into "c:\\" therefore goes into a folder
    // named after the archive, as in the example above.
    return FileManager.unzip(zip, location, true);
  }

  /**
   * Unzip the file passed in the received location and returns the new file
   * created or the folder in which it is placed, if the input parameter is
   * left {@code true} if the location does not exist it is created by
   * gluing the filename without extension.<br>
   * E.g. file="c:\\melograno_natalizio.zip" @ location="c:\\" -> the
   * folder "melograno_natalizio" is created where the file is
   * extracted.
   *
   * @param zip      .
   * @param location where the file will be placed unzipped.
   * @return the file/folder unzipped.
   * @throws CommonsException if you have a read or manipulation error.
   */
  @NotNull
  public static String unzip(
      @NotNull final File zip,
      @Nullable final File location
  ) throws CommonsException {
    // The File form of the two-argument unzip also pins createFolder to true.
    return FileManager.unzip(zip, location, true);
  }

  /**
   * Unzip the file passed in the received location and returns the new file
   * created or the folder in which it is placed, if the input parameter is
   * left {@code true} if the location does not exist it is created by
   * gluing the filename without extension.<br>
   * E.g. file="c:\\melograno_natalizio.zip" @ location="c:\\" -> the
   * folder "melograno_natalizio" is created where the file is
   * extracted.
   *
   * @param zip            .
   * @param location       where the file will be placed unzipped.
   * @param createFolder if true and location is si folder, create a folder
   *                       contain source unzipped files.
   * @return the file/folder unzipped.
   * @throws CommonsException if you have a read or manipulation error.
   */
  @NotNull
  public static String unzip(
      @NotNull final String zip,
      @Nullable final String location,
      final boolean createFolder
  ) throws CommonsException {
    // Only the three-argument forms let the caller turn off the extra folder.
    return FileManager.unzip(zip, location, createFolder);
  }

  /**
   * Unzip the file passed in the received location and returns the new file
   * created or the folder in which it is placed, if the input parameter is
   * left {@code true} if the location does not exist it is created by
   * gluing the filename without extension.<br>
   * E.g. file="c:\\melograno_natalizio.zip" @ location="c:\\" -> the
   * folder "melograno_natalizio" is created where the file is
   * extracted.
   *
   * @param zip      .
   * @param location where the file will be placed unzipped.
   * @param createFolder if true and location is si folder, create a folder
   *                       contain source unzipped files.
   * @return the file/folder unzipped.
   * @throws CommonsException if you have a read or manipulation error.
   */
  @NotNull
  public static String unzip(
      @NotNull final File zip,
      @Nullable final File location,
      final boolean createFolder
  ) throws CommonsException {
    return FileManager.unzip(zip, location, createFolder);
  }

  /**
   * Copy the source to the dest.
   *
   * @param src  can be a file or a folder (copy all).
   * @param dest can be a file or a folder.
   * @throws CommonsException in case of read or write errors.
   */
  public static void copy(
      @NotNull final Constant src,
      @Nullable final String dest
  ) throws CommonsException {
    // All copy overloads forward unchanged; file-versus-folder handling of src and dest is left to
    // FileManager.
    FileManager.copy(src, dest);
  }

  /**
   * Copy the source to the dest.
   *
   * @param src  can be a file or a folder (copy all).
   * @param dest can be a file or a folder.
   * @throws CommonsException in case of read or write errors.
   */
  public static void copy(
      @NotNull final Constant src,
      @NotNull final Constant dest
  ) throws CommonsException {
    FileManager.copy(src, dest);
  }

  /**
   * Copy the source to the dest.
   *
   * @param src  can be a file or a folder (copy all).
   * @param dest can be a file or a folder.
   * @throws CommonsException in case of read or write errors.
   */
  public static void copy(
      @Nullable final String src,
      @Nullable final String dest
  ) throws CommonsException {
    FileManager.copy(src, dest);
  }

  /**
   * Copy the source to the dest.
   *
   * @param src  can be a file or a folder (copy all).
   * @param dest can be a file or a folder.
   * @throws CommonsException in case of read or write errors.
   */
  public static void copy(
      @Nullable final File src,
      @Nullable final File dest
  ) throws CommonsException {
    FileManager.copy(src, dest);
  }

  /**
   * Sort array of files by date and in ascending mode.
   *
   * @param files to sort (if {@code null} return {@code void}).
   */
  public static void sortFileByDate(@NotNull final File[] files) {
    // Sorts the given array in place through FileManager; nothing is returned.
    FileManager.sortFileByDate(files);
  }

  /**
   * Carica il file passato in input in un {@link Array} di {@link Byte}.
   *
   * @param file può essere sia il nome di un file presente sul classpath o
   *             come {@link File}
   * @return il contenuto come byte del file passato.
   * @throws CommonsException se si hanno errori di lettura del file passato in
   *                          input o questo è nullo.
   */
  @org.jetbrains.annotations.NotNull
  public static byte[] readFile(
      @Nullable final String file
  ) throws CommonsException {
    // readFile forwards to FileManager.readFile, which is a separate method from the deprecated
    // loadFileAsBytesArray above.
    return FileManager.readFile(file);
  }

  /**
   * Carica il file passato in input in un {@link Array} di {@link Byte}.
   *
   * @param file can be both the name of a file present on the classpath or as
   *             {@link File}.
   * @return il contenuto come byte del file passato.
   * @throws CommonsException se si hanno errori di lettura del file passato in
   *                          input o questo è nullo.
   */
  @org.jetbrains.annotations.NotNull
  public static byte[] readFile(
      @Nullable final File file
  ) throws CommonsException {
    return FileManager.readFile(file);
  }

  /**
   * Carica uno stream in input in un {@link Array} di {@link Byte}.<br>
   *
   * @param inputStream se la risorsa è nulla viene creata. Se avete già
   *                    allocato lo spazio per tenere in byte potreste avere
   *                    l'overhead di 2 o 3 ri-allocazioni.
   * @param size        tetto limite alla dimensione dello stream da leggere.
   * @return lo stream passato convertito in un {@link Array} di {@link Byte}.
   * @throws CommonsException se lo stream è non valido, se è nullo oppure
   *                          se ha errori di lettura.
   */
  @org.jetbrains.annotations.NotNull
  public static byte[] readFile(
      @Nullable final InputStream inputStream,
      final int size
  ) throws CommonsException {
    // size is forwarded as the upper limit on bytes read from the stream.
    return FileManager.readFile(inputStream, size);
  }

  /**
   * Save the file in byte format passed in input to the specified location.
   *
   * @param file where to write.
   * @param buffer the bytes to be written to disk.
   * @throws CommonsException if you have a write error or if it is
   *                          unreadable ({@link File#canRead()}) and {@link File#canWrite()}
   *                          or does not exist.
   */
  public static void writeFile(
      @Nullable final String file,
      @org.jetbrains.annotations.NotNull final byte[] buffer
  ) throws CommonsException {
    // The writeFile overloads forward to FileManager.writeFile, not to writeByteArraysToFile.
    FileManager.writeFile(file, buffer);
  }

  /**
   * Save the file in byte format passed in input to the specified location.
   *
   * @param file where to write.
   * @param buffer the bytes to be written to disk.
   * @throws CommonsException if you have a write error or if it is
   *                          unreadable ({@link File#canRead()}) and {@link File#canWrite()}
   *                          or does not exist.
   */
  public static void writeFile(
      @Nullable final File file,
      @org.jetbrains.annotations.NotNull final byte[] buffer
  ) throws CommonsException {
    FileManager.writeFile(file, buffer);
  }

  /**
   * Writes the byte buffer passed in input into the output stream.
   *
   * @param outputStream the stream where to put the bytes.
   * @param buffer       where to enter the bytes.
   * @throws CommonsException if there has been an error writing to
   *                          handle the write error.
   */
  public static void writeFile(
      @Nullable final OutputStream outputStream,
      @org.jetbrains.annotations.NotNull final byte[] buffer
  ) throws CommonsException {
    FileManager.writeFile(outputStream, buffer);
  }

  /**
   * Locks the file passed in input observing whether it has already been
   * locked or not.
   *
   * @param file to be locked.
   * @return true if the file could be locked, false otherwise.
   * @throws CommonsException there has been a problem accessing the file.
   */
  public static boolean lockFile(@Nullable final File file) throws CommonsException {
    // The result reports whether the lock was taken; any lock object or handle stays inside
    // FileManager.
    return FileManager.lockFile(file);
  }
}
