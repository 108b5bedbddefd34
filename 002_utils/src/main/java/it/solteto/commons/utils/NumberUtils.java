package it.solteto.commons.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Utility class to manage Java numbers.
 */
public final class NumberUtils {

  /**
   * Private constructor to avoid instancing.
   */
  private NumberUtils() {
  }

  /**
   * Parse a string to an integer number.
   *
   * @param string the string representation of an integer.
   * @return the parsed integer.
   */
  public static int parseInt(@org.jetbrains.annotations.NotNull final String string) {
    // The default of 0 makes bad input and a real "0" look the same. Use the two-argument form to
    // tell them apart.
    return parseInt(string, 0);
  }

  /**
   * Parse a string to an integer number.
   *
   * @param string the string representation of an integer.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed integer or the default value.
   */
  public static int parseInt(@org.jetbrains.annotations.NotNull final String string, final int defaultVal) {
    try {
      // Overflow, surrounding spaces and null all throw NumberFormatException and return
      // defaultVal. For example, "2147483648" and " 7" both give defaultVal.
      return Integer.parseInt(string);
    } catch (final NumberFormatException e) {
      return defaultVal;
    }
  }

  /**
   * Parse a string to a long number.
   *
   * @param string the string representation of a long.
   * @return the parsed long.
   */
  public static long parseLong(@org.jetbrains.annotations.NotNull final String string) {
    // Like parseInt, 0L stands for both an unparseable string and a real zero.
    return parseLong(string, 0L);
  }

  /**
   * Parse a string to a long number.
   *
   * @param string the string representation of a long.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed long or the default value.
   */
  public static long parseLong(@org.jetbrains.annotations.NotNull final String string, final long defaultVal) {
    try {
      // "9223372036854775808" is out of range and returns defaultVal; "12L" is rejected as well.
      return Long.parseLong(string);
    } catch (final NumberFormatException e) {
      return defaultVal;
    }
  }

  /**
   * Parse a string to a short number.
   *
   * @param string the string representation of a short.
   * @return the parsed short.
   */
  public static short parseShort(@org.jetbrains.annotations.NotNull final String string) {
    return parseShort(string, (short) 0);
  }

  /**
   * Parse a string to a short number.
   *
   * @param string the string representation of a short.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed short or the default value.
   */
  public static short parseShort(@org.jetbrains.annotations.NotNull final String string, final short defaultVal) {
    try {
      // The range is checked: "40000" exceeds Short.MAX_VALUE and returns defaultVal.
      return Short.parseShort(string);
    } catch (final NumberFormatException e) {
      return defaultVal;
    }
  }

  /**
   * Parse a string to a float number.
   *
   * @param string the string representation of a float.
   * @return the parsed float.
   */
  public static float parseFloat(@org.jetbrains.annotations.NotNull final String string) {
    return parseFloat(string, 0.0f);
  }

  /**
   * Parse a string to a float number.
   *
   * @param string the string representation of a float.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed float or the default value.
   */
  public static float parseFloat(@org.jetbrains.annotations.NotNull final String string, final float defaultVal) {
    try {
      // Float.parseFloat trims whitespace and accepts "NaN" and "Infinity". "1e40" gives Infinity,
      // not defaultVal. A null string throws NullPointerException, which this catch does not
      // handle.
      return Float.parseFloat(string);
    } catch (final NumberFormatException e) {
      return defaultVal;
    }
  }

  /**
   * Parse a string to a double number.
   *
   * @param string the string representation of a double.
   * @return the parsed double.
   */
  public static double parseDouble(@org.jetbrains.annotations.NotNull final String string) {
    return parseDouble(string, 0.0);
  }

  /**
   * Parse a string to a double number.
   *
   * @param string the string representation of a double.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed double or the default value.
   */
  public static double parseDouble(@org.jetbrains.annotations.NotNull final String string, final double defaultVal) {
    try {
      // Same rules as parseFloat: overflow yields Infinity and a null string escapes as
      // NullPointerException.
      return Double.parseDouble(string);
    } catch (final NumberFormatException e) {
      return defaultVal;
    }
  }

  /**
   * Parse a string to a byte number.
   *
   * @param string the string representation of a byte.
   * @return the parsed byte.
   */
  public static byte parseByte(@org.jetbrains.annotations.NotNull final String string) {
    return parseByte(string, (byte) 0);
  }

  /**
   * Parse a string to a byte number.
   *
   * @param string the string representation of a byte.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed byte or the default value.
   */
  public static byte parseByte(@org.jetbrains.annotations.NotNull final String string, final byte defaultVal) {
    try {
      // "200" exceeds Byte.MAX_VALUE (127) and returns defaultVal, while "-128" parses.
      return Byte.parseByte(string);
    } catch (final NumberFormatException e) {
      return defaultVal;
    }
  }

  /**
   * Parse a string to a boolean.
   *
   * @param string the string representation of a boolean.
   * @return the parsed boolean.
   */
  public static boolean parseBoolean(@org.jetbrains.annotations.NotNull final String string) {
    // With the default false, any string outside the accepted spellings reads as false.
    return parseBoolean(string, false);
  }

  /**
   * Parse a string to a boolean.
   *
   * @param string the string representation of a boolean.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed boolean or the default value.
   */
  public static boolean parseBoolean(@NotNull final String string, final boolean defaultVal) {
    try {
      // Matching is exact and case-sensitive. Only the listed spellings are recognised; anything
      // else returns defaultVal. A null string throws NullPointerException.
      return switch (string) {
        case "true", "TRUE", "True", "1", "ok", "OK" -> true;
        case "false", "FALSE", "False", "0" -> false;
        default -> defaultVal;
      };
    } catch (final NumberFormatException e) {
      return defaultVal;
    }
  }
}
