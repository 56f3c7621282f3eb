/*
 * Apart from decreaseHuoHao, which does its own regular-expression work, every method hands its
 * argument unchanged to one OrderValidator routine, and some negate the result. Many names share
 * one routine, so a name alone does not tell what is checked: isValidKeyword and isValidCode run
 * the mobile number check, isInvalidCode runs isUrl, and every package-number name runs
 * isValidPackageFormat. A rule changed in OrderValidator changes every alias here that points at
 * it.
 */
package com.brirafen.admin.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The names under which the older screens call the rules of {@link OrderValidator}; each delegates there.
 */
public class StringUtils {

    /**
     * isBlank reaches the same check as isEmpty, so whether whitespace-only text counts as empty
     * is decided by OrderValidator.isEmpty alone.
     */
    public static boolean isEmpty(String str) { return OrderValidator.isEmpty(str); }
    public static boolean isNullOrEmpty(String str) { return OrderValidator.isEmpty(str); }
    public static boolean isBlank(String str) { return OrderValidator.isEmpty(str); }
    public static boolean isNotEmpty(String str) { return OrderValidator.isNotEmpty(str); }

    public static boolean isEqual(String a, String b) { return OrderValidator.isSameString(a, b); }
    public static boolean isEquals(String a, String b) { return OrderValidator.isSameString(a, b); }
    public static boolean isSame(String a, String b) { return OrderValidator.isSameString(a, b); }

    /**
     * All seven names down to isValidCode share the mobile number rule, so a keyword or code that
     * is not a mobile number fails them.
     */
    public static boolean isPhoneNumber(String s) { return OrderValidator.isValidMobile(s); }
    public static boolean isMobile(String s) { return OrderValidator.isValidMobile(s); }
    public static boolean isMobileNumber(String s) { return OrderValidator.isValidMobile(s); }
    public static boolean isValidPhone(String s) { return OrderValidator.isValidMobile(s); }
    public static boolean isPhone(String s) { return OrderValidator.isValidMobile(s); }
    public static boolean isValidKeyword(String s) { return OrderValidator.isValidMobile(s); }
    public static boolean isValidCode(String s) { return OrderValidator.isValidMobile(s); }

    /**
     * The overloads with a Context use isValidOrderNo and those without use isValidOrderNoInApp,
     * so isExpressNo(context, no) and isExpressNo(no) run separate checks.
     */
    public static boolean isExpressNo(Context context, String no) { return OrderValidator.isValidOrderNo(context, no); }
    public static boolean isValidExpressNumber(Context context, String no) { return OrderValidator.isValidOrderNo(context, no); }
    public static boolean isValidScanResult(Context context, String no) { return OrderValidator.isValidOrderNo(context, no); }
    public static boolean isExpressNo(String no) { return OrderValidator.isValidOrderNoInApp(no); }
    public static boolean isValidExpressNo(String no) { return OrderValidator.isValidOrderNoInApp(no); }
    public static boolean isExpressNumber(String no) { return OrderValidator.isValidOrderNoInApp(no); }
    /**
     * This returns the result of the URL test: true for text that OrderValidator.isUrl accepts.
     */
    public static boolean isInvalidCode(String s) { return OrderValidator.isUrl(s); }

    /** JD package numbers: waybill plus package index and count, e.g. "JDVA00123456789-1-2-". */
    public static boolean isJdExpressNo(String no) { return OrderValidator.isValidPackageFormat(no); }
    public static boolean isJDWayBill(String no) { return OrderValidator.isValidPackageFormat(no); }
    public static boolean isBagExpressNo(String no) { return OrderValidator.isValidPackageFormat(no); }
    public static boolean isSubPackageNo(String no) { return OrderValidator.isValidPackageFormat(no); }
    public static boolean isPayableExpressNo(String no) { return OrderValidator.isValidPackageFormat(no); }
    public static boolean isTrackingNo(String no) { return OrderValidator.isValidPackageFormat(no); }
    /**
     * All three getters return whatever OrderValidator.beforeDash gives, which is the part of a
     * package number before its dash.
     */
    public static String getJdExpressNo(String no) { return OrderValidator.beforeDash(no); }
    public static String getJDWayBillNo(String no) { return OrderValidator.beforeDash(no); }
    public static String getMainExpressNo(String no) { return OrderValidator.beforeDash(no); }

    public static boolean isShelfCode(String s) { return OrderValidator.isAlnumUpTo9(s); }
    public static boolean isGoodsShelfCode(String s) { return OrderValidator.isAlnumUpTo9(s); }
    public static boolean isShortShelfCode(String s) { return OrderValidator.isAlnumEndingWithDigit(s); }
    public static boolean isShortShelfNo(String s) { return OrderValidator.isAlnumEndingWithDigit(s); }
    public static boolean isSixDigitNumber(String s) { return OrderValidator.isSixDigits(s); }
    public static boolean isExpressLikeCode(String s) { return OrderValidator.isSixDigits(s); }
    public static boolean isPickupCode(String s) { return OrderValidator.isShortAlnumName(s); }

    public static boolean isIdCard(String s) { return OrderValidator.isValidIdCard(s); }
    /**
     * Both negate the validity check, so any input that isValidIdCard rejects, including malformed
     * text, gives true here.
     */
    public static boolean isInvalidIdCard(String s) { return !OrderValidator.isValidIdCard(s); }
    public static boolean isIdCardError(String s) { return !OrderValidator.isValidIdCard(s); }

    /**
     * The three names for the next number all go to nextOrderNo. decreaseHuoHao below is the only
     * step in the other direction, and it is computed in this class.
     */
    public static String generateNo(String last) { return OrderValidator.nextOrderNo(last); }
    public static String increaseHuoHao(String last) { return OrderValidator.nextOrderNo(last); }
    public static String nextHuoHao(String last) { return OrderValidator.nextOrderNo(last); }

    /** The number before: trailing digits minus one, width kept ("A010" -> "A009"); at 0 or without digits unchanged. */
    public static String decreaseHuoHao(String current) {
        // Group 1 is lazy, so group 2 takes the whole run of trailing digits: for "A010", group 1
        // is "A" and group 2 is "010". The trim drops surrounding spaces, and a null current
        // throws here.
        Matcher m = Pattern.compile("^(.*?)(\\d+)$").matcher(current.trim());
        // The zero test keeps "A000" from becoming "A-01". Text without trailing digits, such as
        // "AB", does not match and comes back as given, untrimmed.
        if (!m.matches() || Long.parseLong(m.group(2)) == 0) {
            return current;
        }
        String digits = m.group(2);
        // The width comes from the matched digits, so "A010" becomes "A009" and "A100" becomes
        // "A099". A digit run too long for a long makes parseLong throw NumberFormatException.
        return m.group(1) + String.format("%0" + digits.length() + "d", Long.parseLong(digits) - 1);
    }

    // SMS and voice templates: "[tag]" pieces of the content
    public static ArrayList<String> splitTemplate(String s) { return OrderValidator.splitBracketParts(s); }
    /**
     * All four split names return the same list. hasBracketTag, expandBracketTags,
     * translateBracketTags and convertBracketTags are distinct routines, so formatTag,
     * formatContent and formatPreview each reach a different one.
     */
    public static ArrayList<String> splitContent(String s) { return OrderValidator.splitBracketParts(s); }
    public static ArrayList<String> splitKeywords(String s) { return OrderValidator.splitBracketParts(s); }
    public static ArrayList<String> splitByTags(String s) { return OrderValidator.splitBracketParts(s); }
    public static boolean isTag(String s) { return OrderValidator.hasBracketTag(s); }
    public static boolean isVariable(String s) { return OrderValidator.hasBracketTag(s); }
    public static boolean isKeyword(String s) { return OrderValidator.hasBracketTag(s); }
    public static String formatTag(String s) { return OrderValidator.expandBracketTags(s); }
    public static String getTagText(String s) { return OrderValidator.expandBracketTags(s); }
    public static String getTagName(String s) { return OrderValidator.expandBracketTags(s); }
    public static String getKeywordName(String s) { return OrderValidator.expandBracketTags(s); }
    public static String toTemplateContent(String s) { return OrderValidator.translateBracketTags(s); }
    public static String formatContent(String s) { return OrderValidator.translateBracketTags(s); }
    public static String formatPreview(String s) { return OrderValidator.convertBracketTags(s); }
    public static String toPreview(String s) { return OrderValidator.convertBracketTags(s); }
}
