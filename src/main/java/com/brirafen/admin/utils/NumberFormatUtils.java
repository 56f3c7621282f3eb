/*
 * Formats numbers as short decimal strings, and parses text to numbers with a zero or empty-string
 * fallback instead of an exception.
 */
package com.brirafen.admin.utils;

import java.text.DecimalFormat;

public class NumberFormatUtils {

  /**
   * Formats with exactly three fraction digits, adds a leading 0 when the integer part is empty,
   * then drops one trailing zero. Examples: 0.5 gives .500, then 0.500, then 0.50; -0.5 gives
   * -0.50; 1.234 stays 1.234.
   */
  public static String formatDouble(double s) {
    DecimalFormat fmt = new DecimalFormat("#.000");
    String format = fmt.format(s);
    if (format.substring(0, 1).equals(".")) {
      format = "0" + format;
    }
    if (format.substring(0, 1).equals("-") && format.substring(1, 2).equals(".")) {
      format = format.substring(0, 1) + "0" + format.substring(1, format.length());
    }
    if (format.substring(format.length() - 1, format.length()).equals("0")) {
      format = format.substring(0, format.length() - 1);
    }
    return format;
  }

  /**
   * Applies the same steps as formatDouble to a float value.
   */
  public static String formatFloat(float s) {
    DecimalFormat fmt = new DecimalFormat("#.000");
    String format = fmt.format(s);
    if (format.substring(0, 1).equals(".")) {
      format = "0" + format;
    }
    if (format.substring(0, 1).equals("-") && format.substring(1, 2).equals(".")) {
      format = format.substring(0, 1) + "0" + format.substring(1, format.length());
    }
    if (format.substring(format.length() - 1, format.length()).equals("0")) {
      format = format.substring(0, format.length() - 1);
    }
    return format;
  }

  /**
   * Empty or unparsable text yields an empty string rather than a number.
   */
  public static String formatNumberString(String str) {
    try {
      if (OrderValidator.isEmpty(str)) {
        return "";
      }
      float temp = Float.parseFloat(str);
      return formatFloat(temp);
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * Null or unparsable text yields 0.0.
   */
  public static double parseDoubleSafe(String str) {
    double temp = 0.0;
    try {
      temp = Double.parseDouble(str);
    } catch (NumberFormatException | NullPointerException e) {

    }
    return temp;
  }

  /**
   * Integer.parseInt throws NumberFormatException for null as well, so null and non-integer text
   * such as 1.5 both yield 0.
   */
  public static int parseIntSafe(String str) {
    int temp = 0;
    try {
      temp = Integer.parseInt(str);
    } catch (NumberFormatException e) {

    }
    return temp;
  }
}
