package it.solteto.commons.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Utility class to manage Java numbers.
 *
 * @deprecated replaced by {@link NumberUtils}.
 */
@Deprecated
public final class NumbersUtils {

  /**
   * Private constructor to avoid instancing.
   */
  private NumbersUtils() {
  }

  /**
   * Parse a string to an integer number.
   *
   * @param string the string representation of an integer.
   * @return the parsed integer.
   */
  public static int parseInt(@org.jetbrains.annotations.NotNull final String string) {
    // Every method here forwards to NumberUtils with the same arguments, so defaults, range checks
    // and null handling are identical.
    return NumberUtils.parseInt(string);
  }

  /**
   * Parse a string to an integer number.
   *
   * @param string the string representation of an integer.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed integer or the default value.
   */
  public static int parseInt(@org.jetbrains.annotations.NotNull final String string, final int defaultVal) {
    // An out-of-range or malformed string gives defaultVal, exactly as in NumberUtils.
    return NumberUtils.parseInt(string, defaultVal);
  }

  /**
   * Parse a string to a long number.
   *
   * @param string the string representation of a long.
   * @return the parsed long.
   */
  public static long parseLong(@org.jetbrains.annotations.NotNull final String string) {
    return NumberUtils.parseLong(string);
  }

  /**
   * Parse a string to a long number.
   *
   * @param string the string representation of a long.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed long or the default value.
   */
  public static long parseLong(@org.jetbrains.annotations.NotNull final String string, final long defaultVal) {
    return NumberUtils.parseLong(string, defaultVal);
  }

  /**
   * Parse a string to a short number.
   *
   * @param string the string representation of a short.
   * @return the parsed short.
   */
  public static short parseShort(@org.jetbrains.annotations.NotNull final String string) {
    return NumberUtils.parseShort(string);
  }

  /**
   * Parse a string to a short number.
   *
   * @param string the string representation of a short.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed short or the default value.
   */
  public static short parseShort(@org.jetbrains.annotations.NotNull final String string, final short defaultVal) {
    return NumberUtils.parseShort(string, defaultVal);
  }

  /**
   * Parse a string to a float number.
   *
   * @param string the string representation of a float.
   * @return the parsed float.
   */
  public static float parseFloat(@org.jetbrains.annotations.NotNull final String string) {
    // A null string still escapes as NullPointerException, because the call goes straight to
    // Float.parseFloat through NumberUtils.
    return NumberUtils.parseFloat(string);
  }

  /**
   * Parse a string to a float number.
   *
   * @param string the string representation of a float.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed float or the default value.
   */
  public static float parseFloat(@NotNull final String string, final float defaultVal) {
    return NumberUtils.parseFloat(string, defaultVal);
  }

  /**
   * Parse a string to a double number.
   *
   * @param string the string representation of a double.
   * @return the parsed double.
   */
  public static double parseDouble(@org.jetbrains.annotations.NotNull final String string) {
    // Overflow gives Infinity rather than the default, as in NumberUtils.
    return NumberUtils.parseDouble(string);
  }

  /**
   * Parse a string to a double number.
   *
   * @param string the string representation of a double.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed double or the default value.
   */
  public static double parseDouble(@org.jetbrains.annotations.NotNull final String string, final double defaultVal) {
    return NumberUtils.parseDouble(string, defaultVal);
  }

  /**
   * Parse a string to a byte number.
   *
   * @param string the string representation of a byte.
   * @return the parsed byte.
   */
  public static byte parseByte(@org.jetbrains.annotations.NotNull final String string) {
    // Byte range rules come from NumberUtils: "200" returns 0.
    return NumberUtils.parseByte(string);
  }

  /**
   * Parse a string to a byte number.
   *
   * @param string the string representation of a byte.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed byte or the default value.
   */
  public static byte parseByte(@org.jetbrains.annotations.NotNull final String string, final byte defaultVal) {
    return NumberUtils.parseByte(string, defaultVal);
  }

  /**
   * Parse a string to a boolean.
   *
   * @param string the string representation of a boolean.
   * @return the parsed boolean.
   */
  public static boolean parseBoolean(@org.jetbrains.annotations.NotNull final String string) {
    // Passes false explicitly, which gives the same result as NumberUtils.parseBoolean(string).
    return NumberUtils.parseBoolean(string, false);
  }

  /**
   * Parse a string to a boolean.
   *
   * @param string the string representation of a boolean.
   * @param defaultVal the default value to return in case of parsing error.
   * @return the parsed boolean or the default value.
   */
  public static boolean parseBoolean(@NotNull final String string, final boolean defaultVal) {
    return NumberUtils.parseBoolean(string, defaultVal);
  }
}
