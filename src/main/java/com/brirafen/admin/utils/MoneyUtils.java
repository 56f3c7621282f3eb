/*
 * The format, formatMoney and formatFee overloads pick the NumberFormatUtils routine by argument
 * type (double, float or String), and parseInt and toInt both go to parseIntSafe. The names
 * therefore differ only in which type they accept, not in how the text comes out.
 */
package com.brirafen.admin.utils;

/** Amounts and numbers under the names older screens use; the bodies are {@link NumberFormatUtils}'. */
public class MoneyUtils {

    public static String format(double amount) { return NumberFormatUtils.formatDouble(amount); }
    public static String format(float amount) { return NumberFormatUtils.formatFloat(amount); }
    public static String format(String amount) { return NumberFormatUtils.formatNumberString(amount); }
    public static String formatMoney(double amount) { return format(amount); }
    public static String formatMoney(float amount) { return format(amount); }
    public static String formatMoney(String amount) { return format(amount); }
    public static String formatFee(double amount) { return format(amount); }
    public static String formatFee(String amount) { return format(amount); }

    public static int parseInt(String s) { return NumberFormatUtils.parseIntSafe(s); }
    public static int toInt(String s) { return parseInt(s); }
}
