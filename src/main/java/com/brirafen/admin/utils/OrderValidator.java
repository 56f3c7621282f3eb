/*
 * Static checks and helpers for waybill and phone handling: regex validators for phone numbers, ID
 * cards, shelf codes and waybill or package numbers, rewriting of bracket tags through
 * NameMapping, phone-suffix matching, order-number generation, text masking, and whitelist lookups
 * that warn with a toast and a sound. Most validators first call isEmpty and then match the
 * trimmed text with matches(), so the whole string must fit the pattern. isValidWaybill is the
 * shared gate for the order-number checks and can show toasts as a side effect. The short methods
 * at the end forward to these rules under other names.
 */
package com.brirafen.admin.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.controller.YellowWhiteController;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.ocr.bean.OcrOrderDetail;

import app.data.repo.NameMapping;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class OrderValidator {

    public static boolean isUrl(String url) {
        Pattern p = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)");//设置正则表达式
        // The pattern is matched against the trimmed text, but the fallback below checks the
        // untrimmed text, so any input containing "http" anywhere counts as a URL, for example
        // "xhttpy".
        Matcher m = p.matcher(url.trim());//url.trim()去掉多余空格
        boolean isurl = m.matches();//对比查询相关域名http或者https等
        if (isurl) {
            return true;
        }
        if (url.contains("http")) {
            return true;
        }
        return false;
    }

    public static boolean isShortAlnumName(String nameStr) {
        if (isEmpty(nameStr)) {
            return false;
        }
        // matches() anchors both ends, so the input must be 1 to 9 characters from letters,
        // digits, "-" and the CJK range.
        String expEn = "[a-zA-Z0-9-\u4e00-\u9fa5]{1,9}$";//长度为1到9位的字母、数字、中划线或汉字组合
        return Pattern.compile(expEn).matcher(nameStr.trim()).matches();
    }

    public static boolean isAlnumUpTo9(String nameStr) {
        if (isEmpty(nameStr)) {
            return false;
        }
        String expEn = "^[a-zA-Z0-9-]{1,9}$";
        return Pattern.compile(expEn).matcher(nameStr.trim()).matches();
    }

    public static boolean isAlnumEndingWithDigit(String nameStr) {
        if (isEmpty(nameStr)) {
            return false;
        }
        // 1 to 9 characters in all, with a digit last: "A-12" matches and "A12B" does not.
        String expEn = "^[a-zA-Z0-9-]{0,8}[0-9]{1}$";
        return Pattern.compile(expEn).matcher(nameStr.trim()).matches();
    }

    public static boolean isSixDigits(String nameStr) {
        if (isEmpty(nameStr)) {
            return false;
        }
        String expEn = "^[0-9]{6}$";
        return Pattern.compile(expEn).matcher(nameStr.trim()).matches();
    }

    public static boolean isIdCardNumber(String idCardNumber) throws PatternSyntaxException {
        // Six digits, an optional 18/19/20 century, a two-digit year, month 01 to 12, day 01 to
        // 31, three digits and a final digit or X; with the century present the total is 18
        // characters. The input is not trimmed.
        String check = "^\\d{6}(18|19|20)?\\d{2}(0[1-9]|1[012])(0[1-9]|[12]\\d|3[01])\\d{3}(\\d|[xX])$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(idCardNumber);
        return matcher.matches();
    }

    public static boolean isCompanyOrderInt(int companyId, String orderNo) {
        String companyStr = "" + companyId;
        return checkCompanyOrder(companyStr, orderNo);
    }

    public static boolean isCompanyOrderLong(Long companyId, String orderNo) {
        String companyStr = "" + companyId;
        return checkCompanyOrder(companyStr, orderNo);
    }

    /**
     * 验证是否为公司的运单号
     *
     * @return boolean 如果是公司格式（包装）运单号返回true，否则返回false
     */
    public static boolean checkCompanyOrder(String companyId, String orderNo) {
        LogUtils2.logWithTag("jdorder", "公司:" + companyId + ";订单:" + orderNo);
        boolean isJd10 = false;
        if ("10".equals(companyId)) {
            isJd10 = orderNo.matches("^(.*-.*-.*-.*)|(.*N.*S.*H.*)$");
        }
        return isJd10;
    }

    public static boolean isValidPackageFormat(String packageStr) {
        return packageStr.matches("^(.*-.*-.*-.*)|(.*N.*S.*H.*)$");
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * After trimming, text that begins with "null" also counts as empty, so "null" and "nullable"
     * both return true, as do null and whitespace.
     */
    public static boolean isEmpty(String str) {
        return str == null
                || "".equals(str.trim())
                || str.trim().startsWith("null");
    }

    /**
     * isValidWaybill runs first and may show a toast; then the trimmed number must be 10 to 30
     * uppercase letters, digits or hyphens, so lowercase input fails.
     */
    public static boolean isValidOrderNo(Context context, String express) {
        String expEn;
        if (!isValidWaybill(context, express)) {
            return false;
        }
        expEn = "[A-Z0-9-]{10,30}$";//长度为10到30位的字母数字组合，包含中划线，例如:7654-3210-9999-555D-E
        return Pattern.compile(expEn).matcher(express.trim()).matches();
    }

    public static boolean isValidOrderNoInApp(String express) {
        return isValidOrderNo(MyApplication.getInstance(), express);
    }

    public static boolean containsAsterisk(String string) {
        if (isEmpty(string)) {
            return false;
        }
        return string.contains("*");
    }

    /**
     * 如果黑名单里包含该手机号，则返回false
     *
     * @param mobile    手机号
     * @param phoneList 黑名单列表
     */
    public static boolean isPhoneNotIn(String mobile, String phoneList) {
        if (phoneList == null) {
            return isValidMobile(mobile);
        }
        if (mobile != null && phoneList.contains(mobile)) {
            return false;
        }
        return isValidMobile(mobile);
    }

    public static boolean isUpTo3Digits(String nameStr) {
        // Also matches the empty string, since up to zero digits is allowed; the input must be
        // non-null because it is trimmed before matching.
        String expEn = "[0-9]{0,3}$";//长度为0到3位的数字
        return Pattern.compile(expEn).matcher(nameStr.trim()).matches();
    }

    /**
     * 验证是否为用*隐藏部分数字的手机号
     */
    public static boolean isMaskedIdCard(String mobile) {
        if (isEmpty(mobile)) {
            return false;
        }
        // Accepts seven asterisks followed by four digits, as in "*******5678", or the mobile
        // shape with asterisks in positions 4 to 7, as in "138****5678".
        String idCardNumber = "^(\\*{7}[0-9]{4})|([1]([2-9])[0-9]\\*{4}[0-9]{4})$";
        Pattern regex = Pattern.compile(idCardNumber);
        return regex.matcher(mobile).matches();
    }

    /**
     * 查找中括号
     */
    public static Boolean hasBracketTag(String name) {
        Pattern pattern = Pattern.compile("(\\[[^\\]]*\\])");
        Matcher matcher = pattern.matcher(name);
        // Returns on the first match, so this is true when the text holds at least one "[...]"
        // tag, including an empty "[]".
        while (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * 中括号扩展
     */
    public static String expandBracketTags(String name) {//中括号扩展
        return expandBracketTagsBy(name, 1);
    }

    public static String expandBracketTagsBy(String name, int type) {//中括号扩展
        Pattern pattern = Pattern.compile("(\\[[^\\]]*\\])");
        Matcher matcher = pattern.matcher(name);
        // The matcher keeps scanning the original text, so replacing tags in name does not shift
        // the search. String.replace swaps every copy of the tag at once, and a repeated tag is
        // then just looked up again.
        while (matcher.find()) {
            String addressShort = matcher.group(1);
            String addressExpand = NameMapping.getValue(addressShort, type);
            name = name.replace(addressShort, addressExpand);
        }
        return name;
    }

    /**
     * 转换方括号
     */
    public static String convertBracketTags(String name) {
        return convertBracketTagsBy(name, 1);
    }

    /**
     * 转换方括号，但转换条件由参数type决定
     */
    public static String convertBracketTagsBy(String name, int type) {
        // Unlike the other bracket helpers, null input gives "" here instead of reaching the
        // matcher.
        if (name == null) {
            return "";
        }
        Pattern pattern = Pattern.compile("(\\[[^\\]]*\\])");
        Matcher matcher = pattern.matcher(name);
        while (matcher.find()) {
            String addressShort = matcher.group(1);
            String addressExpand = NameMapping.findCodeByName(addressShort, type);
            name = name.replace(addressShort, addressExpand);
        }
        return name;
    }

    public static String translateBracketTags(String name) {//中括号翻译
        return translateBracketTagsBy(name, 1);
    }

    public static String translateBracketTagsBy(String name, int type) {//中括号翻译
        Pattern pattern = Pattern.compile("(\\[[^\\]]*\\])");
        Matcher matcher = pattern.matcher(name);
        while (matcher.find()) {
            String addressShort = matcher.group(1);
            String addressExpand = NameMapping.findName(addressShort, type);
            name = name.replace(addressShort, addressExpand);
        }
        return name;
    }

    public static boolean isValidMobile(String mobile) throws PatternSyntaxException {
        if (isEmpty(mobile)) {
            return false;
        }
        // Eleven digits, starting with 1 and a second digit from 2 to 9, for example
        // "13812345678"; the input is not trimmed.
        String unValidedMobile = "^[1]([2-9])[0-9]{9}$";
        return Pattern.compile(unValidedMobile).matcher(mobile).matches();
    }

    /**
     * Checks in order: empty, URL, an "LP" or "TS" prefix, a bare JD/ZY waybill, then a JD/ZY
     * package number; any number that passes these checks is valid. The bare-waybill and package
     * cases show a toast when they reject, so calling this can have a visible side effect.
     */
    public static boolean isValidWaybill(Context context, String wayBillNo) {
        //空不合法
        if (isEmpty(wayBillNo)) {
            return false;
        }
        //过滤掉网址
        if (isUrl(wayBillNo)) {
            return false;
        }
        //过滤掉以LP开头的单号
        if (wayBillNo.startsWith("LP")) {
            return false;
        }
        //过滤掉以TS开头的单号
        if (wayBillNo.startsWith("TS")) {
            return false;
        }
        // The 12-character class skips H, N and S, the letters the package pattern below also
        // accepts as separators. Example bare waybill: "JD" + "VA0000000000" + "1", which is
        // rejected here.
        String exp = "^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})$";//运单号过滤
        if (Pattern.compile(exp).matcher(wayBillNo).matches()) {
            ToastUtils.showNotNull(context, "京东运单号无法识别");
            return false;
        } else if (wayBillNo.startsWith("JD") || wayBillNo.startsWith("ZY")) {
            // Waybill, then "-", "," or "N", a package index from 1 to 999999 without a leading
            // zero, then "-", "," or "S", 1 to 6 characters, and an optional "-", "," or "H" part
            // of up to 8 word characters. For example "JDVA00000000001-1-3" passes.
            String expJD = "^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})([-,N])([1-9][0-9]{0,5})([-,S])([0-9A-GI-MO-RT-Z]{1,6})([-,H]\\w{0,8})?$";//京东包裹号过滤
            if (!Pattern.compile(expJD).matcher(wayBillNo).matches()) {
                ToastUtils.showNotNull(context, "京东包裹号错误");
                return false;
            } else {
                // A package number can fit the pattern and still end in "-0000", such as
                // "JDVA00000000001-1-3-0000"; that ending is rejected separately.
                if (wayBillNo.endsWith("-0000")) {
                    ToastUtils.showNotNull(context, "不符合运单规则，请重新扫描～");
                    return false;
                }
            }
        }
        return true;
    }

    public static String nullToEmpty(String value) {
        // Only null, "" and the exact text "null" become ""; unlike isEmpty, whitespace and
        // "nullx" pass through unchanged.
        if (value == null || value.equals("null") || TextUtils.isEmpty(value) || "".equals(value))
            return "";
        return value;
    }

    // 分转元
    public static String fenToYuan(long fen) {
        BigDecimal fen2yuan = BigDecimal.valueOf(Long.valueOf(fen));
        BigDecimal oneHundred = new BigDecimal(100);
        // The division by 100 always ends in a finite decimal, so divide() without rounding cannot
        // throw: 1234 gives "12.34", 150 gives "1.5" and 100 gives "1".
        return fen2yuan.divide(oneHundred).toString();
    }

    /**
     * True when any one of the recipient address, name or phone number fields is non-null, even if
     * it is empty.
     */
    public static boolean hasRecipientInfo(OcrOrderDetail ocrOrderInfo) {
        if (ocrOrderInfo == null) {
            return false;
        }
        if (ocrOrderInfo.getRecipientAddress() != null) {
            return true;
        }
        if (ocrOrderInfo.getRecipientName() != null) {
            return true;
        }
        if (ocrOrderInfo.getRecipientPhoneNumber() != null) {
            return true;
        }
        return false;
    }

    /**
     * 判断手机号是否是尾号
     *
     * @param wholePhone 完整的手机号
     * @param last4Phone 手机的后四位
     */
    public static boolean isSamePhoneSuffix(String wholePhone, String last4Phone) {
        // Only a masked value, one containing "*", is compared. Both values must be exactly 11
        // characters, and their last four are compared: "13812345678" and "138****5678" both give
        // "5678" and match.
        if (!OrderValidator.containsAsterisk(last4Phone)) {
            return false;
        }
        wholePhone = OrderValidator.last4Phone(wholePhone);
        last4Phone = OrderValidator.last4Phone(last4Phone);
        return !TextUtils.isEmpty(wholePhone) && wholePhone.equals(last4Phone);
    }

    /**
     * 复制到剪贴板
     */
    public static void copyToClipboard(Context context, String expressNo) {
        if (TextUtils.isEmpty(expressNo)) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", expressNo);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * 提取数字
     */
    public static String extractDigits(String string) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(string);
        return m.replaceAll("");
    }

    public static boolean isNotValidPackage(String companyId, String orderNo) {
        boolean isJd10 = false;
        if ("10".equals(companyId)) {
            isJd10 = !orderNo.matches("^(.*-.*-.*-.*)|(.*N.*S.*H.*)$");
        }
        return isJd10;
    }

    public static boolean isSameString(String str1, String str2) {
        if (str1 != null && str2 != null) {
            return str1.equals(str2);
        }
        return false;
    }

    /**
     * 根据收件人手机尾号，判断是否否需要外送</br>
     * 如果需要外送，或投柜，则返回true，否则返回false
     */
    public static boolean warnOutsourceByLikePhone(String phone, int companyId) {
        LogUtils2.logTraceWithMessage("test", "外送");
        if (isEmpty(phone)) {
            return false;
        }
        if (phone.length() < 11) {
            return false;
        }
        // Characters 8 to 11, which for an 11-digit phone are its last four; longer input is cut
        // at 11 characters.
        String tail = phone.substring(7, 11);
        List<YellowWhiteName> customerList;
        // A negative companyId searches every customer with that suffix; otherwise the lookup also
        // filters by company.
        if (companyId < 0) {
            customerList = YellowWhiteController.getCustomerVoByLikePhone(tail);
        } else {
            customerList = YellowWhiteController.getCustomerVoByLikePhoneAndUnCategory(tail, companyId);
        }
        // The first customer with category 0 or 2 decides the result: 0 asks about delivery and 2
        // about locker drop-off. Other categories are skipped, and an empty list gives false.
        for (YellowWhiteName customer : customerList) {
            if (customer.getCategory() == 0) {
                Toast.makeText(MyApplication.getInstance(), "请确认是否需要外送", Toast.LENGTH_LONG).show();
                SoundPlayer.instance.playFiltered(R.raw.please_check_delevery);
                return true;
            } else if (customer.getCategory() == 2) {
                Toast.makeText(MyApplication.getInstance(), "请确认是否需要投柜", Toast.LENGTH_LONG).show();
                SoundPlayer.instance.playFiltered(R.raw.please_check_delevery_box);
                return true;
            }
        }
        return false;
    }

    /**
     * 用于分配包裹时，判断外送
     *
     * @param phone     收件人手机号
     * @param companyId 公司id
     */
    public static boolean checkOutsourceWarning(String phone, int companyId) {
        LogUtils2.logTraceWithMessage("waisong", "外送:" + phone + "," + companyId);
        if (isEmpty(phone)) {
            return false;
        }
        List<YellowWhiteName> customerList;
        if (companyId < 0) {
            customerList = YellowWhiteController.getCustomerVoByPhone(phone);
        } else {
            customerList = YellowWhiteController.getCustomerVoByPhoneAndUnCategory(phone, companyId);
        }
        for (YellowWhiteName customer : customerList) {
            if (customer.getCategory() == 0) {
                Toast.makeText(MyApplication.getInstance(), "该用户为外送优待用户，建议送货上门", Toast.LENGTH_LONG).show();
                SoundPlayer.instance.playLooped(R.raw.intercepted_by_white_list, true);
                return true;
            } else if (customer.getCategory() == 2) {
                Toast.makeText(MyApplication.getInstance(), "投柜用户,需要投柜操作", Toast.LENGTH_LONG).show();
                SoundPlayer.instance.playLooped(R.raw.intercepted_by_yellow_list, true);
                return true;
            }
        }
        return false;
    }

    /**
     * 判断外送
     *
     * @param userPhone 收件人手机号
     * @param companyId 公司id
     */
    public static boolean checkDeliveryUserWarning(String userPhone, int companyId) {
        LogUtils2.logTraceWithMessage("waisong", "外送判断2:" + userPhone + ";" + companyId);
        if (isEmpty(userPhone)) {
            return false;
        }
        List<YellowWhiteName> customerList;
        if (companyId < 0) {
            customerList = YellowWhiteController.getCustomerVoByPhone(userPhone);
        } else {
            customerList = YellowWhiteController.getCustomerVoByPhoneAndUnCategory(userPhone, companyId);
        }
        for (YellowWhiteName customer : customerList) {
            if (customer.getCategory() == 0) {
                Toast.makeText(MyApplication.getInstance(), "该用户为外送优待用户，建议送货上门", Toast.LENGTH_LONG).show();
                SoundPlayer.instance.playLooped(R.raw.delivery_user_warning, true);
                return true;
            } else if (customer.getCategory() == 2) {
                Toast.makeText(MyApplication.getInstance(), "投柜用户,需要投柜操作", Toast.LENGTH_LONG).show();
                SoundPlayer.instance.playLooped(R.raw.delivery_box_user_warning, true);
                return true;
            }
        }
        return false;
    }

    //裁剪运单号码
    public static String cleanTrackingNo(String singleTms) {
        if (TextUtils.isEmpty(singleTms)) {
            return "";
        }
        // "R02TYT" and "R02ZYT" become "YT" wherever they appear; the result is trimmed, and any
        // remaining CR or LF characters, including those inside the text, are removed.
        return singleTms
                .replaceAll("R02TYT", "YT")
                .replaceAll("R02ZYT", "YT")
                .trim()
                .replaceAll("\r\n", "")
                .replaceAll("\\r", "")
                .replaceAll("\\n", "");
    }

    /**
     * 查找连续的数字字符的下标
     */
    public static List<int[]> findDigitRanges(String str) {
        int[] temp = {-1, 0};
        char[] chars = str.toCharArray();
        List<int[]> list = new ArrayList<>();
        for (int i = 0; i < chars.length; i++) {
            if (Character.isDigit(chars[i]) && temp[0] == -1) {//遇到第一个数字
                temp[0] = i;
            } else if (!Character.isDigit(chars[i]) && temp[0] != -1) {//遇到数字以后的第一个非数字字符
                temp[1] = i;
                list.add(temp);
                // A fresh array is needed because the previous one is already stored in the list.
                temp = new int[2];
                temp[0] = -1;
            }
        }
        if (temp[0] != -1) {
            temp[1] = chars.length;
            list.add(temp);
        }
        return list;
    }

    /**
     * 创建以日期开头的默认单号。例如：18A0001（18为日期）
     */
    public static String buildDailyOrderNo() {
        // The day of the month is padded to two digits and "A0001" is appended: on day 5 this
        // gives "05A0001".
        Calendar c = Calendar.getInstance();
        int dayInt = c.get(Calendar.DAY_OF_MONTH);
        String dayStr;
        if (dayInt < 10) {
            dayStr = ("0" + dayInt);
        } else {
            dayStr = ("" + dayInt);
        }
        return dayStr + "A0001";
    }

    /**
     * Returns the number that follows maxExpressNo: a trimmed empty input starts the day's
     * sequence, a daily-format number increments its four-digit tail, and any other input
     * increments its trailing digits while keeping their zero padding. "" means the next number
     * would not fit.
     */
    public static String nextOrderNo(String maxExpressNo) {
        if (TextUtils.isEmpty(maxExpressNo.trim())) {
            return OrderValidator.buildDailyOrderNo();
        }

        int digitStartIndex;       // 记录终端订单号字符串中的数字从哪个位置开始
        int digitLength;    // 记录终端订单号字符串中的数字的有效长度
        String begintStr = "";      // 记录终端订单号中数字前面的字符串
        String endStr = "";
        long orderNumLong;        // 记录终端订单去除字符后数字的最大值
        char[] orderNoStrBuffer = new char[12];     // 存放终端订单号中数字部分
        char[] beginStrBuffer = new char[12];     // 存放终端订单中数字以前的字符串部分

        String orderNoNew;     // 新生成的终端订单号
        // Daily format: "18A0001" becomes "18A0002". Past "18A9999" the sequence is exhausted and
        // "" is returned.
        if (isDailyOrderNoFormat(maxExpressNo)) {
            String dayStr = maxExpressNo.substring(0, 3);
            int alpha = Integer.parseInt(maxExpressNo.substring(3));
            if (alpha < 9999) {
                alpha = alpha + 1;
                return dayStr + String.format("%04d", alpha);
            } else {
                return "";
            }
        } else {
            char[] orderNoStr = maxExpressNo.toCharArray();    // 将最大终端订单号存入字符数组中
            // 取得字符串中数字的开始位置
            for (digitLength = 0; digitLength < orderNoStr.length; digitLength++) {
                if (orderNoStr[orderNoStr.length - digitLength - 1] < '0' || orderNoStr[orderNoStr.length - digitLength - 1] > '9')
                    break;
            }
            digitStartIndex = orderNoStr.length - digitLength;
            digitLength++;

            for (int i = 0; i < digitStartIndex; i++) {
                beginStrBuffer[i] = orderNoStr[i];
            }

            for (int i = 0; i < orderNoStr.length - digitStartIndex; i++) {
                orderNoStrBuffer[i] = orderNoStr[digitStartIndex + i];
            }
            // With no trailing digits, as in "ABC", the number is taken as 0, so the result is
            // "ABC1".
            if (String.valueOf(orderNoStrBuffer).trim().length() == 0) {
                orderNoStrBuffer[0] = '0';
            }

            // 去掉字符后最大数字的数值
            orderNumLong = Long.parseLong(String.valueOf(orderNoStrBuffer).trim());

            // 数值加1后存入原数字位置，为下一个可用单号
            orderNumLong = orderNumLong + 1;
            String sizeStr = String.valueOf(orderNumLong);
            // digitLength was raised by one above, hence the extra -1: for "A0099", 5 - 3 - 1 = 1
            // zero before 100, giving "A0100".
            int size = digitLength - sizeStr.length() - 1;
            String zeros = "";
            for (int i = 0; i < size; i++) {
                zeros = zeros + "0";
            }
            begintStr = String.valueOf(beginStrBuffer).trim();
            endStr = zeros + orderNumLong;
        }
        orderNoNew = begintStr + endStr;
        // Results longer than 9 characters give "" instead of a new number.
        if (orderNoNew.length() <= 9) {
            return orderNoNew;
        } else {
            return "";
        }
    }

    public static String beforeDash(String name) {
        // Keeps only the text before the first hyphen: "A-B-C" gives "A" and "-A" gives "".
        if (name.contains("-")) {
            String[] parts = name.split("-");
            name = parts[0];
        }
        return name;
    }

    public static String last4Phone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Only 11-character input gives a suffix, for example "13812345678" gives "5678"; every
        // other length gives "".
        if (phone.length() != 11) {
            return "";
        }
        return phone.substring(7, 11);
    }

    /**
     * Splits text into plain pieces and bracketed tags, keeping the brackets: "a[b]c" gives "a",
     * "[b]", "c". The -1 limit keeps empty trailing pieces, so "a[b]" gives "a", "[b]", "".
     */
    public static ArrayList<String> splitBracketParts(String text) {
        ArrayList<String> result = new ArrayList<>();
        String[] parts = text.split("\\[", -1);
        for (int i = 0; i < parts.length; i++) {
            String[] subParts = parts[i].split("\\]", -1);
            int length = subParts.length;
            // A piece with no "]" yields one part and is plain text; a piece with "]" yields two,
            // the tag body and the text after it.
            if (length % 2 == 1) {
                result.add(subParts[0]);
            } else {
                for (int j = 0; j <= 1; j++) {
                    if (j == 0) {
                        subParts[j] = "[" + subParts[j] + "]";

                    }
                    result.add(subParts[j]);

                }
            }
        }
        return result;
    }

    /**
     * 字节计算: 中文占2个byte
     */
    public static int byteLength(String str) {
        // Every character outside 0x00 to 0xFF becomes two asterisks, so each counts as 2: "ab中"
        // becomes "ab**", length 4.
        String s = str.replaceAll("[^\\x00-\\xff]", "**");
        return s.length();
    }

    /**
     * 中间用*隐藏
     * 将字符串中间的多少隐藏
     *
     * @param frontLen 保留前面几位
     * @param endLen   保留末尾几位
     */
    public static String maskMiddle(String str, int frontLen, int endLen) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        if (frontLen + endLen > str.length()) {
            return str;
        }
        if (frontLen < 0) {
            return str;
        }
        if (endLen < 0) {
            return str;
        }
        int len = str.length() - frontLen - endLen;
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < len; i++) {
            res.append("*");
        }
        str = str.replaceAll("(\\w{" + frontLen + "})(\\w+)(\\w{" + endLen + "})", "$1" + res + "$3"); // 隐藏内容
        return str;
    }

    //验证身份证
    public static boolean isValidIdCard(String cardStr) throws PatternSyntaxException {
        // Looser than isIdCardNumber: the century and final check character are both optional and
        // month and day are checked only by their first digit. Fifteen digits, for example, can
        // match.
        String check = "^(\\d{6})(18|19|20)?(\\d{2})([01]\\d)([0123]\\d)(\\d{3})(\\d|X|x)?$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(cardStr);
        return matcher.matches();
    }

    /**
     * Matches 0 to 100 without leading zeros, so "07" fails; the caller gets the Matcher and must
     * call matches() or find() itself.
     */
    public static Matcher matchSmallNumber(String num) {
        String integer = "^(100|[1-9]\\d|\\d)$";
        Pattern pattern = Pattern.compile(integer);
        return pattern.matcher(num);
    }

    public static boolean isValidWaybillAlnum(Context context, String wayNo) {
        if (!isValidWaybill(context, wayNo)) {
            return false;
        }
        // Same gate as isValidOrderNo, but 1 to 30 characters are allowed instead of 10 to 30.
        String expEn = "[A-Z0-9-]{1,30}$";
        return Pattern.compile(expEn).matcher(wayNo.trim()).matches();
    }

    public static boolean isDailyOrderNoFormat(String content) throws PatternSyntaxException {
        // Two digits with the first from 0 to 3, one letter and four digits, such as "18A0001";
        // this is the shape buildDailyOrderNo produces and nextOrderNo increments.
        String check = "^[0-3][0-9][a-zA-Z][0-9]{4}$";
        return Pattern.compile(check).matcher(content).matches();
    }

    public static boolean isMacAddress(String mac) {
        if (isEmpty(mac)) {
            return false;
        }
        // Exactly 12 lowercase hex digits or hyphens after trimming, for example "a1b2c3d4e5f6";
        // uppercase hex fails.
        String exp = "^[a-f0-9-]{12}$";
        return Pattern.compile(exp).matcher(mac.trim()).matches();
    }

    public static boolean isTypeOne(int type) {
        return type == 1;
    }

    // Other names the callers use for the rules above
    public static boolean isMobile(String s) { return isValidMobile(s); }
    public static boolean isMobileNumber(String s) { return isValidMobile(s); }
    public static boolean isPhoneNumber(String s) { return isValidMobile(s); }
    public static boolean isHiddenMobile(String s) { return isMaskedIdCard(s); }
    public static boolean isExpressNo(String s) { return isValidOrderNoInApp(s); }
    public static boolean isValidExpressNo(String s) { return isValidOrderNoInApp(s); }
    public static boolean isIdCard(String s) { return isValidIdCard(s); }
    public static boolean isShelfCode(String s) { return isAlnumUpTo9(s); }
    public static Boolean judgeIsTag(String s) { return hasBracketTag(s); }
    public static boolean hasOcrResult(OcrOrderDetail d) { return hasRecipientInfo(d); }
    /**
     * The non-empty check is needed because isUpTo3Digits alone accepts "".
     */
    public static boolean isBoxNo(String s) { return isNotEmpty(s) && isUpTo3Digits(s); }
    /**
     * Strips every non-digit and compares: "12a" becomes "12", which differs, so the result is
     * false.
     */
    public static boolean isAllDigits(String s) { return isNotEmpty(s) && extractDigits(s).equals(s); }
    /**
     * The second argument is passed as the exclusion list, so a phone found inside expressNo by
     * substring is rejected.
     */
    public static boolean isPhoneValidForExpress(String phone, String expressNo) { return isPhoneNotIn(phone, expressNo); }
    public static boolean isPhoneMatchOrderNo(String phone, String expressNo) { return isPhoneNotIn(phone, expressNo); }
    public static boolean isPhoneMatch(String phone, String shownPhone) { return isSamePhoneSuffix(phone, shownPhone); }
    public static boolean isMaskedPhoneMatch(String phone, String shownPhone) { return isSamePhoneSuffix(phone, shownPhone); }
    public static boolean matchHiddenMobile(String phone, String hiddenPhone) { return isSamePhoneSuffix(phone, hiddenPhone); }
    public static boolean isOutsideMobile(String phone, int companyId) { return checkOutsourceWarning(phone, companyId); }
    public static boolean warnDeliveryUser(String phone, int companyId) { return checkDeliveryUserWarning(phone, companyId); }
    public static boolean recordPhone(String phone, int companyId) { return checkDeliveryUserWarning(phone, companyId); }
    public static boolean maskPhone(String phone, int companyId) { return checkDeliveryUserWarning(phone, companyId); }
    public static boolean handleHiddenMobile(String phone, int companyId) { return warnOutsourceByLikePhone(phone, companyId); }
    /**
     * True only for company "10" when the number has neither three hyphens nor N, S and H in
     * order.
     */
    public static boolean isJdWaybillNo(String companyId, String expressNo) { return isNotValidPackage(companyId, expressNo); }
    public static boolean matchesExpressAndBill(int companyId, String expressNo) { return isCompanyOrderInt(companyId, expressNo); }
    public static String parseTagExampleToValue(String name, int type) { return expandBracketTagsBy(name, type); }
}
