package it.solteto.commons.utils;

import it.solteto.commons.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * StringUtils/StringsUtils read METHODS FIRST for acknowledgments.
 *
 * Operations on {@code String}s that are null safe and that can be reused in all projects.
 * This package provides a new solution to avoid {@link NullPointerException} without use of third
 * part libraries.
 * {@link StringUtils#isBlank}/{@link StringUtils#isNotBlank} method is the most powerful that you can use
 * to avoid NullPointerException.
 * Unlike commons-lang3, this methods are Null safe AND Empty safe.
 *
 * <p>The StringUtils class defines certain words related to String handling.</p>
 *
 * <ul>
 *   <li><code>null</code> - {@code null}</li>
 *   <li>empty - a zero-length string ({@code ""})</li>
 * </ul>
 */
public final class StringUtils {
  /**
   * <p>Value returned by {@link String#indexOf(int)} when a char is not found.</p>
   */
  private static final int INDEX_NOT_FOUND = -1;

  /**
   * Holds static methods only.
   */
  private StringUtils() {
  }

  /**
   * <p>Checks if a String is whitespace, empty ("") or null.</p>
   *
   * <pre>
   * StringUtils.isBlank(null)      = true
   * StringUtils.isBlank("")        = true
   * StringUtils.isBlank(" ")       = true
   * StringUtils.isBlank("bob")     = false
   * StringUtils.isBlank("  bob  ") = false
   * </pre>
   *
   * @param str the String to check, may be null
   * @return {@code true} if the String is null, empty or whitespace
   */
  public static boolean isBlank(final @Nullable String str) {
    // trim only removes chars up to U+0020, so a string of only non-breaking spaces is not blank.
    return str == null || str.trim().isEmpty();
  }

  /**
   * <p>Checks if a String is not empty (""), not null and not whitespace only.</p>
   * <p>
   * <pre>
   * StringUtils.isNotBlank(null)      = false
   * StringUtils.isNotBlank("")        = false
   * StringUtils.isNotBlank(" ")       = false
   * StringUtils.isNotBlank("bob")     = true
   * StringUtils.isNotBlank("  bob  ") = true
   * </pre>
   *
   * @param str the String to check, may be null
   * @return {@code true} if the String is not empty and not null and not whitespace
   */
  public static boolean isNotBlank(final @Nullable String str) {
    return !isBlank(str);
  }

  /**
   * <p>Capitalizes a String changing the first letter to title case as
   * per {@link Character#toTitleCase(int)}. No other letters are changed.</p>
   *
   * <pre>
   * StringUtils.capitalize(null)  = ""
   * StringUtils.capitalize("")    = ""
   * StringUtils.capitalize("cat") = "Cat"
   * StringUtils.capitalize("cAt") = "CAt"
   * StringUtils.capitalize("'cat'") = "'cat'"
   * </pre>
   *
   * @param str the String to capitalize, may be null
   * @return the capitalized String, never null
   */
  @NotNull
  public static String capitalize(final @Nullable String str) {
    int strLen;
    // Null and empty both give "", unlike strip, which keeps null.
    if (str == null || (strLen = str.length()) == 0) {
      return "";
    }
    final int firstCodepoint = str.codePointAt(0);
    final int newCodePoint = Character.toTitleCase(firstCodepoint);
    // The same instance is returned when the first code point is unchanged.
    if (firstCodepoint == newCodePoint) {
      // already capitalized
      return str;
    }

    int[] newCodePoints = new int[strLen]; // cannot be longer than the char array
    int outOffset = 0;
    newCodePoints[outOffset++] = newCodePoint; // copy the first codepoint
    // Starts after the first code point's char count (2 for a surrogate pair) so the first
    // character is not copied again.
    for (int inOffset = Character.charCount(firstCodepoint); inOffset < strLen; ) {
      final int codepoint = str.codePointAt(inOffset);
      newCodePoints[outOffset++] = codepoint; // copy the remaining ones
      inOffset += Character.charCount(codepoint);
    }
    return new String(newCodePoints, 0, outOffset);
  }

  /**
   * <p>Strips whitespace from the start and end of a String.</p>
   *
   * <p>This is similar to {@link String#trim()} but removes whitespace.
   * Whitespace is defined by {@link Character#isWhitespace(char)}.</p>
   *
   * <p>A {@code null} input String returns {@code null}.</p>
   *
   * <pre>
   * StringUtils.strip(null, *)          = null
   * StringUtils.strip("", *)            = ""
   * StringUtils.strip("abc", null)      = "abc"
   * StringUtils.strip("  abc", null)    = "abc"
   * StringUtils.strip("abc  ", null)    = "abc"
   * StringUtils.strip(" abc ", null)    = "abc"
   * StringUtils.strip("  abcyx", "xyz") = "  abc"
   * </pre>
   *
   * @param str        the String to remove characters from, may be null
   * @param stripChars the characters to remove, null treated as whitespace
   * @return the stripped String, {@code null} if null String input
   */
  @Nullable
  public static String strip(final @Nullable String str, final @Nullable String stripChars) {
    if (str == null) {
      return null;
    }
    String text = stripStart(str, stripChars);
    return stripEnd(text, stripChars);
  }

  /**
   * <p>Strips whitespace from the start of a String.</p>
   * <p>
   * <p>This is similar to {@link String#trim()} but removes whitespace.
   * Whitespace is defined by {@link Character#isWhitespace(char)}.</p>
   *
   * <p>A {@code null} input String returns {@code null}.</p>
   *
   * <pre>
   * StringUtils.stripStart(null, *)          = null
   * StringUtils.stripStart("", *)            = ""
   * StringUtils.stripStart("abc", "")        = "abc"
   * StringUtils.stripStart("abc", null)      = "abc"
   * StringUtils.stripStart("  abc", null)    = "abc"
   * StringUtils.stripStart("abc  ", null)    = "abc  "
   * StringUtils.stripStart(" abc ", null)    = "abc "
   * StringUtils.stripStart("yxabc  ", "xyz") = "abc  "
   * </pre>
   *
   * @param str        the String to remove characters from, may be null
   * @param stripChars the characters to remove, null treated as whitespace
   * @return the stripped String, {@code null} if null String input
   */
  @Nullable
  public static String stripStart(final @Nullable String str, final @Nullable String stripChars) {
    int strLen;
    if (str == null || (strLen = str.length()) == 0) {
      return str;
    }
    int start = 0;
    // A null stripChars means Character.isWhitespace is used. An empty stripChars returns str
    // unchanged.
    if (stripChars == null) {
      while ((start != strLen) && Character.isWhitespace(str.charAt(start))) {
        start++;
      }
    }
    else if (stripChars.isEmpty()) {
      return str;
    }
    else {
      // stripChars is a set of single characters, not a substring to remove.
      while ((start != strLen) && (stripChars.indexOf(str.charAt(start)) != INDEX_NOT_FOUND)) {
        start++;
      }
    }
    return str.substring(start);
  }

  /**
   * <p>Strips whitespace from the end of a String.</p>
   * <p>
   * <p>This is similar to {@link String#trim()} but removes whitespace.
   * Whitespace is defined by {@link Character#isWhitespace(char)}.</p>
   *
   * <p>A {@code null} input String returns {@code null}.</p>
   *
   * <pre>
   * StringUtils.stripEnd(null, *)          = null
   * StringUtils.stripEnd("", *)            = ""
   * StringUtils.stripEnd("abc", "")        = "abc"
   * StringUtils.stripEnd("abc", null)      = "abc"
   * StringUtils.stripEnd("  abc", null)    = "  abc"
   * StringUtils.stripEnd("abc  ", null)    = "abc"
   * StringUtils.stripEnd(" abc ", null)    = " abc"
   * StringUtils.stripEnd("  abcyx", "xyz") = "  abc"
   * StringUtils.stripEnd("120.00", ".0")   = "12"
   * </pre>
   *
   * @param str        the String to remove characters from, may be null
   * @param stripChars the characters to remove, null treated as whitespace
   * @return the stripped String, {@code null} if null String input
   */
  @Nullable
  public static String stripEnd(final @Nullable String str, final @Nullable String stripChars) {
    int end;
    if (str == null || (end = str.length()) == 0) {
      return str;
    }

    if (stripChars == null) {
      while ((end != 0) && Character.isWhitespace(str.charAt(end - 1))) {
        end--;
      }
    }
    else if (stripChars.isEmpty()) {
      return str;
    }
    else {
      while ((end != 0) && (stripChars.indexOf(str.charAt(end - 1)) != INDEX_NOT_FOUND)) {
        end--;
      }
    }
    return str.substring(0, end);
  }

  /**
   * <p>
   * Normalize a String for used in file, REST Url, database table name and column.
   * The string is lower-cased and trimmed; accented characters such as òè and
   * spaces are replaced by {@link Constants#ESCAPE_CHAR}.
   * </p>
   *
   * @param txt String to normalize
   * @return Normalized String
   * @see FileManager#normalizeForFile
   */
  @NotNull
  //todo spostare metodi per la normalizzazione di un testo, qui in talk
  public static String normalizeString(@Nullable String txt) {
    if (isBlank(txt)) {
      return "";
    }
    // toLowerCase uses the default locale.
    txt = txt.toLowerCase().trim();
    //l'ordine è importante, in prima battuta l'accorgimento è andare a tirare via i diacritici dalle vocali
    txt = txt.replaceAll("[\\p{InLatin-1Supplement}]+", Constants.ESCAPE_CHAR.getConstant());
    txt = txt.replace(" ", Constants.ESCAPE_CHAR.getConstant());
    return txt;
  }

  /**
   * Return string contains a list element make a String. String return is
   * like: {@code obj1 obj2 obj3 obj4 ...}
   *
   * @param list Objects to concatenate
   * @return Strings concatenated
   */
  @NotNull
  public static String arrayToString(final @Nullable Collection<?> list) {
    if (list == null) {
      return "";
    }
    return arrayToString(null, list.toArray());
  }

  /**
   * Return string contains a list element make a String。 String return is
   * like: {@code obj1 obj2 obj3 obj4 ...}
   *
   * @param divisor element divisor
   * @param list    Objects to concatenate
   * @return Strings concatenated
   */
  @NotNull
  public static String arrayToString(@Nullable String divisor, final @Nullable Collection<?> list) {
    if (list == null) {
      return "";
    }
    return arrayToString(divisor, list.toArray());
  }

  /**
   * Return string contains a list element make a String。 String return is
   * like: {@code obj1 obj2 obj3 obj4 ...}
   *
   * @param list Objects to concatenate
   * @return Strings concatenated
   */
  @NotNull
  public static String arrayToString(final @Nullable Object... list) {
    return arrayToString(null, list);
  }

  /**
   * Return string contains a list element make a String. String return is
   * like: {@code obj1 obj2 obj3 obj4 ...}
   *
   * @param divisor element divisor
   * @param list    Objects to concatenate
   * @return Strings concatenated
   */
  @NotNull
  public static String arrayToString(@Nullable String divisor, final @Nullable Object... list) {
    // Null or empty input gives "". Null elements are skipped, and a null divisor becomes a single
    // space. The divisor after the last element is cut, and the final trim removes any whitespace
    // at the outer ends of the first and last elements.
    if (list == null || list.length == 0) {
      return "";
    }

    if (divisor == null) {
      divisor = " ";
    }
    var ret = new StringBuilder();
    for (final var o : list) {
      if (o != null) {
        ret.append(o);
        ret.append(divisor);
      }
    }
    if (ret.length() > 0) {
      ret.setLength(ret.length() - divisor.length());
    }
    return ret.toString().trim();
  }

  //todo javadoc
  public static String normalizeInUnixFieldStyle(@Nullable String str) {
    if (isBlank(str)) {
      return "";
    }
    // Escape constants at both ends are stripped before splitting.
    str = StringUtils.strip(str.trim(), Constants.ESCAPE_CHAR.getConstant());
    assert str != null;
    // The lookahead splits before each upper-case letter and keeps it. "userName" gives "user" and
    // "Name", which become "user", the escape constant, then "name".
    final var s = str.split("(?=\\p{Upper})");

    str = "";
    if (s.length > 0) {
      var strBuilder = new StringBuilder(str);
      for (final String item : s) {
        strBuilder.append(Constants.ESCAPE_CHAR.getConstant());
        strBuilder.append(item.toLowerCase());
      }
      str = strBuilder.toString();
      // Drops the first character, which the loop made the start of a leading escape constant.
      str = str.substring(1);
    }
    return str;
  }

  @Nullable
  public static byte[] compress(final @Nullable String string) throws IOException {
    // Blank input, including whitespace only, gives null rather than compressed bytes. The bytes
    // use the default charset, which decompress also relies on.
    if (isBlank(string)) {
      return null;
    }
    return compress(string.getBytes());
  }

  @Nullable
  public static byte[] compress(final @Nullable byte... bytes) throws IOException {
    if (bytes == null) {
      return null;
    }
    byte[] compressed;
    try (var os = new ByteArrayOutputStream(bytes.length)) {
      // The inner block closes the GZIP stream first so that its trailer is written into os.
      // Reading os before that would return incomplete data.
      try (var gos = new GZIPOutputStream(os)) {
        gos.write(bytes);
      }
      compressed = os.toByteArray();
    }
    return compressed;
  }

  @Nullable
  public static String decompress(final @Nullable byte... compressed) throws IOException {
    if (compressed == null) {
      return null;
    }
    // The same size is used for the GZIP input buffer and for each read.
    final int BUFFER_SIZE = 32;
    ByteArrayOutputStream string;
    try (var is = new ByteArrayInputStream(compressed); var gis = new GZIPInputStream(is, BUFFER_SIZE)) {
      string = new ByteArrayOutputStream();
      byte[] data = new byte[BUFFER_SIZE];
      int bytesRead;
      while ((bytesRead = gis.read(data)) != -1) {
        string.write(data, 0, bytesRead);
      }
    }
    return string.toString();
  }

  //todo javadoc
  @NotNull
  public static String normalizeInCamelCase(@Nullable String str) {
    String[] s;
    if (isBlank(str)) {
      return "";
    }
    str = strip(str.trim(), Constants.ESCAPE_CHAR.getConstant());

    // Splits on single spaces, so "user name" gives "userName". The first piece keeps its case.
    // Repeated spaces give empty pieces, which capitalize turns into "".
    s = Objects.requireNonNull(str).split(" ");
    if (s.length > 0) {
      var strBuilder = new StringBuilder(str);
      for (int i = 0; i < s.length; i++) {
        if (i == 0) {
          strBuilder = new StringBuilder(s[i]);
        }
        else {
          strBuilder.append(capitalize(s[i]));
        }
      }
      str = strBuilder.toString();
    }
    // split takes a regular expression, so the escape constant is read as a pattern here. Every
    // piece after the first is capitalized and joined without a separator.
    s = str.split(Constants.ESCAPE_CHAR.getConstant());
    if (s.length > 0) {
      var strBuilder = new StringBuilder(str);
      for (int i = 0; i < s.length; i++) {
        if (i == 0) {
          strBuilder = new StringBuilder(s[i]);
        }
        else {
          strBuilder.append(capitalize(s[i]));
        }
      }
      str = strBuilder.toString();
    }
    return str;
  }

  //todo javadoc
  @Nullable
  public static String getMD5(final @Nullable String str) {
    return getHash(str, "MD5");
  }

  //todo javadoc
  @Nullable
  public static String getSHA1(final @Nullable String str) {
    return getHash(str, "SHA1");
  }

  //todo javadoc
  @Nullable
  public static String getHash(final @Nullable String str, final @NotNull String hashType) {
    // Null input gives null, and so does an algorithm name the runtime does not know, rather than
    // an exception.
    if (str == null) {
      return null;
    }
    MessageDigest md;
    try {
      md = MessageDigest.getInstance(hashType);
      // getBytes uses the platform default charset, so non-ASCII text can hash differently under a
      // different default.
      byte[] array = md.digest(str.getBytes());
      var sb = new StringBuilder();
      for (final byte anArray : array) {
        // OR-ing with 0x100 forces three hex digits, so characters 1 to 3 are always two digits
        // with any leading zero kept. Byte 0x0A gives "10a" and then "0a". The output is
        // lower-case hex, two characters per digest byte.
        sb.append(Integer.toHexString((anArray & 0xFF) | 0x100), 1, 3);
      }
      return sb.toString();
    }
    catch (NoSuchAlgorithmException e) {
      // unknown algorithm: fall through and return null
    }
    return null;
  }

  /**
   * Uncapitalize given string.
   *
   * @param string String to uncapitalize
   * @return uncapitalized string
   */
  @NotNull
  public static String uncapitalizeString(@Nullable String string) {
    if (string != null && !string.isEmpty()) {
      // Only the first UTF-16 char is lowered, unlike capitalize, which works on code points.
      return Character.toLowerCase(string.charAt(0)) + string.substring(1);
    }
    return "";
  }
}
