/*
 * Keeps the shelf-numbering rule and its running state (prefix, counter, last code) in one
 * process-wide ShelfManager. The state is restored through SpUtils under the key "shelfInfo" when
 * the manager is built, and saveShelfInfo writes it back. Codes come from generateCode, which
 * dispatches on shelfInfo.shelfRulEnum and stores each result in shelfCache, so repeated calls
 * advance the counter. parseShelfCode and parseNumber read an existing code back into that state.
 * appendOrderSuffix adds phone or waybill tails for the per-order rules, and the companion object
 * holds the singleton plus a checker that tests scanned text against a ShelfCodeScanRuleEnum
 * layout.
 */
package com.brirafen.admin.utils.shelf

import android.text.TextUtils
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.ShelfCodeScanRuleEnum
import com.brirafen.admin.constant.ShelfRuleEnum
import com.brirafen.admin.db.bean.shelfbox.ShelfInfo
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ext.isAlphabetic
import com.brirafen.admin.utils.ext.isNumeric
import com.google.gson.Gson
import java.util.Calendar
import java.util.regex.Pattern

/**
 * 货架运营逻辑
 */
class ShelfManager {
    /**
     * Mutable state shared by every method below. generateCode and parseShelfCode change its
     * shelfCache and number in place, and nothing here persists those changes until saveShelfInfo
     * is called.
     */
    var shelfInfo = ShelfInfo()

    val isNotAutoShelfBar:Boolean
        get() = shelfInfo.shelfRulEnum !=ShelfRuleEnum.AUTO_SHELF_BAR


    /**
     * Property initialisers and init blocks run in declaration order, so this runs before
     * prefixPattern is set; code reached from loadShelfInfo must not use prefixPattern.
     */
    init {
        loadShelfInfo()
    }

    /**
     * Falls back to a fresh ShelfInfo with the AUTO_NUMBER rule when nothing is stored or the JSON
     * cannot be parsed. It then primes shelfCache via generateCode(), which with no code yields
     * OrderValidator.buildDailyOrderNo(). A repaired state is kept in memory only and is not
     * written back.
     */
    private fun loadShelfInfo():ShelfInfo{
        val shelfInfoStr = SpUtils.getString2(MyApplication.getInstance(), "shelfInfo", "")
        if (shelfInfoStr.isNullOrEmpty()){
            shelfInfo = ShelfInfo()
            shelfInfo.shelfRuleName = ShelfRuleEnum.AUTO_NUMBER.name
            generateCode()
        }else{
            try {
                shelfInfo = Gson().fromJson(shelfInfoStr, ShelfInfo::class.java)
                // The four prefix-based rules cannot build a code without a prefix, so an empty
                // prefix resets everything except the rule name.
                when(shelfInfo.shelfRulEnum){
                    ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER,ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER,ShelfRuleEnum.SHELF_BAR_PHONE,ShelfRuleEnum.SHELF_BAR_ORDER ->{
                        if (shelfInfo.shelfPrefix.isEmpty()){
                            val shelfRuleEnum = shelfInfo.shelfRulEnum
                            shelfInfo = ShelfInfo()
                            shelfInfo.shelfRuleName = shelfRuleEnum.name
                            generateCode()
                        }
                    }
                    else -> {}
                }
            }catch (e:Exception){
                shelfInfo = ShelfInfo()
                shelfInfo.shelfRuleName = ShelfRuleEnum.AUTO_NUMBER.name
                generateCode()
            }
        }
        return shelfInfo
    }

    /**
     * One to four ASCII letters, digits or hyphens. This keeps "prefix-" within the length caps in
     * buildAutoCode and buildDateAutoCode.
     */
    private val prefixPattern: String = "^[a-zA-Z0-9-]{1,4}$"

    fun isShelfBarRule() = shelfInfo.shelfRulEnum == ShelfRuleEnum.SHELF_BAR || shelfInfo.shelfRulEnum == ShelfRuleEnum.SHELF_BAR_PHONE || shelfInfo.shelfRulEnum == ShelfRuleEnum.SHELF_BAR_ORDER
    /**
     * These three rules carry a counter in their codes, and parseShelfCode and parseNumber only do
     * real work for them.
     */
    fun isAutoNumberRule() = shelfInfo.shelfRulEnum == ShelfRuleEnum.AUTO_NUMBER || shelfInfo.shelfRulEnum == ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER || shelfInfo.shelfRulEnum == ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER

    /**
     * Only the two auto-number bar rules accept a new prefix. A null code or one failing
     * prefixPattern is ignored without notice, and an accepted change stays in memory until
     * saveShelfInfo.
     */
    fun updateShelfPrefix(code: String?){
        when (shelfInfo.shelfRulEnum) {
            ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER, ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER -> {
                if (code != null && Pattern.matches(prefixPattern, code)) {
                    shelfInfo.shelfPrefix = code ?: ""
                }
            }

            else -> {

            }
        }
    }

    /**
     * The given instance replaces the current state even if serialising or storing it throws, so
     * memory and storage can then differ.
     */
    fun saveShelfInfo(shelfInfo: ShelfInfo){
        try {
            SpUtils.putString(MyApplication.getInstance(), "shelfInfo", Gson().toJson(shelfInfo))
        }catch (e:Exception){

        }
        this.shelfInfo = shelfInfo
    }

    /**
     * For SHELF_BAR_PHONE, appends the last four characters of the receiver mobile: "A1" with
     * "13800001234" gives "A1-1234". Shorter numbers are appended whole. Every rule other than the
     * phone and order rules returns shelfCode unchanged.
     */
    fun appendOrderSuffix(shelfCode: String, order: Order): String {
        var result = shelfCode
        when (shelfInfo.shelfRulEnum) {
            ShelfRuleEnum.SHELF_BAR_PHONE -> {
                val phoneTail = if (order.receiverMobile.length > 4) {
                    order.receiverMobile.substring(order.receiverMobile.length - 4)
                } else {
                    order.receiverMobile
                }
                result = "$result-$phoneTail"
            }

            // If the waybill passes isValidPackageFormat and its first hyphen is beyond index 4,
            // the four characters before that hyphen are used, so "SF12345678-1" gives "5678".
            // Otherwise the last four characters are used, or the whole number when it has four or
            // fewer.
            ShelfRuleEnum.SHELF_BAR_ORDER -> {
                val orderTail = if (order.expressNo.length > 4) {
                    if (OrderValidator.isValidPackageFormat(order.expressNo)) {
                        val indexOf = order.expressNo.indexOf('-')
                        if (indexOf > 4) {
                            order.expressNo.substring(indexOf - 4, indexOf)
                        } else {
                            order.expressNo.substring(order.expressNo.length - 4)
                        }
                    } else {
                        order.expressNo.substring(order.expressNo.length - 4)
                    }
                } else {
                    order.expressNo
                }
                result = "$result-$orderTail"
            }

            else -> {}
        }
        return result
    }


    /**
     * The returned code is one step past the given counter. For AUTO_NUMBER, base "A" and
     * naturalCoding "09" set the cache to "A09" and return "A10". For the auto-number bar rules,
     * naturalCoding becomes number, and the builders increment it.
     */
    fun generateShelfCode(base: String?, naturalCoding: String): String?{
        return when(shelfInfo.shelfRulEnum){
            ShelfRuleEnum.AUTO_NUMBER ->{
                shelfInfo.shelfCache = (base ?: "") + naturalCoding
                generateCode(shelfInfo.shelfCache, true)
            }
            ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER,ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER ->{
                shelfInfo.number = naturalCoding
                generateCode()
            }
            else ->{
                generateCode()
            }
        }
    }
    //生成货架编号
    fun generateCode(code:String? = null,isAdd:Boolean = true): String? {
        // Every branch except AUTO_SHELF_BAR overwrites shelfCache with its result, including ""
        // when a length cap is exceeded. AUTO_SHELF_BAR returns the cached code untouched.
        // isAdd=false rebuilds the current code without advancing the counter.
        val result = when(shelfInfo.shelfRulEnum){
            ShelfRuleEnum.AUTO_NUMBER ->{
                incrementNumericSuffix(code,isAdd)
            }
            ShelfRuleEnum.SHELF_BAR ->{
                passThroughCode(code)
            }
            ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER ->{
                buildDateAutoCode(code,isAdd)
            }
            ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER ->{
                buildAutoCode(code,isAdd)
            }
            ShelfRuleEnum.SHELF_BAR_PHONE,ShelfRuleEnum.SHELF_BAR_ORDER ->{
                currentPrefix(code)
            }
            ShelfRuleEnum.AUTO_SHELF_BAR ->{
                return shelfInfo.shelfCache
            }

        }
        shelfInfo.shelfCache = result
        return result
    }
    //解析货架编号
    fun parseShelfCode(code:String?): String? {
        if(code.isNullOrEmpty()){
            return ""
        }
        // Rules without a counter hand the code back as is and leave the state untouched.
        if (!isAutoNumberRule()){
            return code
        }
        when(shelfInfo.shelfRulEnum){
            ShelfRuleEnum.AUTO_NUMBER ->{
                shelfInfo.shelfCache =code
            }
            // Takes the first hyphen-separated segment and drops its first two characters to get
            // the counter. removeRange throws if that segment is shorter than two characters.
            ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER ->{
                val split =code.split("-")
                if (split.isNotEmpty()){
                    shelfInfo.number = split.first().removeRange(0,2)
                }
            }
            ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER ->{
                val split =code.split("-")
                if (split.isNotEmpty()){
                    shelfInfo.number = split.first()
                }
            }
            else ->{

            }
        }
        // The result is rebuilt from the stored prefix and number with isAdd=false, so for the bar
        // rules it can differ from the input. For AUTO_NUMBER it is the input itself.
        shelfInfo.shelfCache =generateCode(code,false)
        return shelfInfo.shelfCache
    }

    /**
     * For SHELF_BAR, a six-character all-digit text is rejected outright; otherwise the answer is
     * whatever OrderValidator.isAlnumUpTo9 returns. Rules not listed always pass.
     */
    fun isValidPrefix(text:String?): Boolean {
        var result = true
        when(shelfInfo.shelfRulEnum){
            ShelfRuleEnum.SHELF_BAR ->{
                result = text != null && text.length == 6
                // 六位纯数字不能作为货架号
                if (result && TextUtils.isDigitsOnly(text)) {
                    return false
                }
                result = OrderValidator.isAlnumUpTo9(text)
            }
            // Validation also stores an accepted text as the prefix, in memory only.
            ShelfRuleEnum.SHELF_BAR_PHONE,ShelfRuleEnum.SHELF_BAR_ORDER ->{
                result = text != null && Pattern.matches(prefixPattern, text)
                if (result){
                    shelfInfo.shelfPrefix = text ?: ""
                }
            }
            else ->{

            }
        }
        return result
    }

    /**
     * Only the two auto-number bar rules can return true; every other rule reports false whatever
     * the text.
     */
    fun matchesPrefixPattern(text:String?): Boolean {
        return when(shelfInfo.shelfRulEnum){
            ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER,ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER ->{
                Pattern.matches(prefixPattern, text)
            }
            else ->{
                false
            }
        }
    }
    /**
     * True when any order's huoHao equals shelfNumber exactly, under the counter rules and
     * AUTO_SHELF_BAR. A null list or any other rule gives false.
     */
    fun containsShelfNumber(shelfNumber:String,orders:ArrayList<Order>?):Boolean{
        when(shelfInfo.shelfRulEnum){
            ShelfRuleEnum.AUTO_NUMBER, ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER,ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER,ShelfRuleEnum.AUTO_SHELF_BAR ->{
                val t = orders?.find { it.huoHao == shelfNumber }
                return t !=null
            }
            else ->{
                return false
            }
        }
    }
    /**
     * Drops the singleton, so the next getManager builds a new instance; that instance finds the
     * empty stored string and starts over with AUTO_NUMBER. References already held keep the old
     * state.
     */
    fun clearShelfInfo(){
        SpUtils.putString(MyApplication.getInstance(), "shelfInfo", "")
        manager = null
    }
    /**
     * Day of month from the device calendar, zero-padded to two digits, so 7 becomes "07".
     */
    fun getDayString(): String {
        val c = Calendar.getInstance()
        val day = c[Calendar.DAY_OF_MONTH]
        return if (day < 10) "0$day" else day.toString()
    }
    private fun getRuleEnum(): ShelfRuleEnum {
        return shelfInfo.shelfRulEnum
    }
    /**
     * Only AUTO_SHELF_BAR gets a different value from all other rules.
     */
    fun getRuleCode(): Int {
        return if (isNotAutoShelfBar) 201 else 211
    }
    /**
     * Removes the head found by stripTrailingDigits (every occurrence of it) and keeps the first
     * two remaining characters, or "" if fewer remain. For the date code "P-07012" the head is
     * "P-" and the rest is "07012", so the result is "07", the day digits.
     */
    fun getPrefixLetters(shelfCode:String): String {
        val prefix =shelfCode.replace(stripTrailingDigits(shelfCode), "")
        if (prefix.length<2){
            return ""
        }
        return prefix.substring(0, 2)
    }

    /**
     * Returns text up to and including its last non-digit character: "AB12C34" gives "AB12C". An
     * all-digit or empty text gives "".
     */
    private fun stripTrailingDigits(text: String): String {
        if (text.isEmpty()) {
            return ""
        }

        var endIndex = -1
        for (i in text.indices) {
            val c = text[i]
            if (c < '0' || c > '9') {
                endIndex = i
            }
        }

        return if (endIndex < 0) "" else text.substring(0, endIndex + 1)
    }
    /**
     * Under SHELF_BAR_DATE_AUTO_NUMBER with prefix "P" and code "P-07012", this gives "P-07" when
     * isShowPrefix is set and "P" otherwise. AUTO_NUMBER gives the non-digit head of code, or null
     * for an empty code.
     */
    fun getShelfPrefixFor(code:String?,isShowPrefix:Boolean): String? {
        when(shelfInfo.shelfRulEnum){
            ShelfRuleEnum.AUTO_NUMBER ->{
                return if (code.isNullOrEmpty()) null else stripTrailingDigits(code)
            }
            ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER ->{
                val shelfPrefix = shelfInfo.shelfPrefix
                return if (isShowPrefix){
                    shelfPrefix +"-"+ getPrefixLetters(code ?: "")
                }else shelfPrefix
            }
            ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER ->{
                return shelfInfo.shelfPrefix
            }
            else ->{
                return ""
            }
        }
    }
    //解析号码
    fun parseNumber(code:String? = shelfInfo.shelfCache): Int {
        if (!isAutoNumberRule()){
            return -1
        }
        return when(getRuleEnum()){
            ShelfRuleEnum.AUTO_NUMBER ->{
                // Parses the trailing digits, so "A09" gives 9.
                code?.replace(stripTrailingDigits(code), "")?.toIntOrNull() ?: 0
            }
            ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER ->{
                if (code.isNullOrEmpty()){
                    return shelfInfo.number.toIntOrNull() ?: 0
                }else{
                    return code.replace(stripTrailingDigits(code), "").toIntOrNull() ?: 0
                }
            }
            else ->{
                if (code.isNullOrEmpty()){
                    return shelfInfo.number.toIntOrNull() ?: 0
                }else{
                    // Date codes put two day digits before the counter, and these are skipped.
                    // "P-07012" leaves "07012", then "012", which gives 12. substring(2) throws if
                    // fewer than two trailing digits remain.
                    return code.replace(stripTrailingDigits(code), "").substring(2).toIntOrNull() ?: 0
                }
            }
        }
    }

    /**
     * The default is taken from the current rule at each call.
     */
    fun isNotShelfBarType(shelfRuleEnum:ShelfRuleEnum = getRuleEnum()) =
        shelfRuleEnum != ShelfRuleEnum.SHELF_BAR && shelfRuleEnum != ShelfRuleEnum.AUTO_SHELF_BAR

    private fun passThroughCode(code: String?): String? {
        return code
    }

    private fun currentPrefix(code: String?): String {
        return shelfInfo.shelfPrefix
    }

    /**
     * With prefix "P", number "011" and day 7, the counter 12 is padded to "012", giving
     * "P-07012". A counter over three digits returns "" without changing number. The ten-character
     * check runs after number is stored, so a too-long code still advances the counter.
     */
    private fun buildDateAutoCode(code: String?, isAdd: Boolean): String {
        var numberStr = shelfInfo.number
        if (isAdd) {
            val number = (shelfInfo.number.toIntOrNull() ?: 0) + 1
            numberStr = padNumber(shelfInfo.number, number)
        }
        val shelfPrefix = shelfInfo.shelfPrefix
        if (numberStr.length > 3) {
            return ""
        }
        shelfInfo.number = numberStr
        val autoCode = "$shelfPrefix-${getDayString()}$numberStr"
        if (autoCode.length > 10) {
            return ""
        }
        return autoCode
    }

    /**
     * Works like buildDateAutoCode without the day, so "P" and "0099" give "P-0100". From "9999"
     * the counter would need five digits, so "" is returned and number stays "9999". A code over
     * nine characters returns "" after number has been stored.
     */
    private fun buildAutoCode(code: String?, isAdd: Boolean): String {
        var numberStr = shelfInfo.number
        if (isAdd) {
            val number = (shelfInfo.number.toIntOrNull() ?: 0) + 1
            numberStr = padNumber(shelfInfo.number, number)
        }
        val shelfPrefix = shelfInfo.shelfPrefix
        if (numberStr.length > 4) {
            return ""
        }
        shelfInfo.number = numberStr
        val autoCode = "$shelfPrefix-$numberStr"
        if (autoCode.length > 9) {
            return ""
        }
        return autoCode
    }

    /**
     * Increments the trailing digit run while keeping its width: "A09" gives "A10" and "A99" gives
     * "A100". With no code, or no trailing digits, OrderValidator.buildDailyOrderNo() supplies a
     * new number. A result over nine characters becomes "".
     */
    private fun incrementNumericSuffix(code: String?, isAdd: Boolean): String? {
        if (code.isNullOrEmpty()) {
            return OrderValidator.buildDailyOrderNo()
        }
        if (!isAdd) {
            return code
        }

        var suffixDigits = StringBuilder()
        var suffixStart = code.lastIndex
        while (suffixStart >= 0 && code[suffixStart].isDigit()) {
            suffixDigits.append(code[suffixStart])
            suffixStart--
        }

        if (suffixDigits.isEmpty()) {
            return OrderValidator.buildDailyOrderNo()
        }

        // The digits were collected from the end backwards, so they are reversed before parsing.
        val digits = suffixDigits.reverse().toString()
        val prefix = code.substring(0, suffixStart + 1)
        val incrementedDigits = String.format("%0${digits.length}d", digits.toInt() + 1)
        val newCode = prefix + incrementedDigits
        return if (newCode.length > 9) "" else newCode
    }

    /**
     * Left-pads value with zeros to the width of the old number string and never truncates.
     * ("009", 10) gives "010", ("99", 100) gives "100" and ("", 1) gives "1".
     */
    private fun padNumber(number: String, value: Int): String {
        var prefix = ""
        val digits = number.length - value.toString().length
        if (digits > 0) {
            for (i in 0 until digits) {
                prefix += "0"
            }
        }
        return prefix + value
    }

    companion object {
        /**
         * Created on the first getManager call and cleared by clearShelfInfo.
         */
        private var manager: ShelfManager? = null
        fun getManager(): ShelfManager {
            if (manager == null) {
                manager = ShelfManager()
            }
            return manager!!
        }

        // Other names the callers use for getManager and parseScanRule
        fun getInstance(): ShelfManager = getManager()

        /**
         * The property's JVM getter would clash with getInstance(), so it is renamed.
         */
        @get:JvmName("instanceValue")
        val instance: ShelfManager
            get() = getManager()

        fun getScanRuleEnum(name: String): ShelfCodeScanRuleEnum = parseScanRule(name)
        /**
         * Maps a rule name to its ShelfCodeScanRuleEnum entry by exact name; an unknown name falls
         * back to ALL.
         */
        fun parseScanRule(name:String): ShelfCodeScanRuleEnum {
            when(name){
                ShelfCodeScanRuleEnum.ALL.name -> return ShelfCodeScanRuleEnum.ALL
                ShelfCodeScanRuleEnum.NUMBER_NUMBER_NUMBER.name -> return ShelfCodeScanRuleEnum.NUMBER_NUMBER_NUMBER
                ShelfCodeScanRuleEnum.NUMBER_NUMBER.name -> return ShelfCodeScanRuleEnum.NUMBER_NUMBER
                ShelfCodeScanRuleEnum.LETTER_NUMBER_NUMBER.name -> return ShelfCodeScanRuleEnum.LETTER_NUMBER_NUMBER
                ShelfCodeScanRuleEnum.LETTER_NUMBER.name -> return ShelfCodeScanRuleEnum.LETTER_NUMBER
                ShelfCodeScanRuleEnum.NUMBER_LETTER.name -> return ShelfCodeScanRuleEnum.NUMBER_LETTER
                ShelfCodeScanRuleEnum.NUMBER_AND_LETTER_NUMBER.name -> return ShelfCodeScanRuleEnum.NUMBER_AND_LETTER_NUMBER
                ShelfCodeScanRuleEnum.LETTER_NUMBER_AND_NUMBER.name -> return ShelfCodeScanRuleEnum.LETTER_NUMBER_AND_NUMBER
                ShelfCodeScanRuleEnum.LETTER_AND_NUMBER.name -> return ShelfCodeScanRuleEnum.LETTER_AND_NUMBER
                ShelfCodeScanRuleEnum.NUMBER_AND_LETTER.name -> return ShelfCodeScanRuleEnum.NUMBER_AND_LETTER
                else -> return ShelfCodeScanRuleEnum.ALL
            }
        }
        /**
         * Splits text on "-" and checks the segment count and each segment's kind for the named
         * rule. Empty text fails, while ALL and any unrecognised rule name accept everything.
         */
        fun matchesScanRule(ruleName:String,text:String?): Boolean {
            if (text.isNullOrEmpty()){
                return false
            }
            val parts = text.split("-")
            if (ruleName == ShelfCodeScanRuleEnum.ALL.name){
                return true
            }
            if (ruleName == ShelfCodeScanRuleEnum.NUMBER_NUMBER_NUMBER.name){
                if (parts.size !=3){
                    return false
                }
                for (item in parts){
                    if (!item.isNumeric()){
                        return false
                    }
                }
                return true
            }
            if (ruleName == ShelfCodeScanRuleEnum.NUMBER_NUMBER.name){
                if (parts.size !=2){
                    return false
                }
                for (item in parts){
                    if (!item.isNumeric()){
                        return false
                    }
                }
                return true
            }
            if (ruleName == ShelfCodeScanRuleEnum.LETTER_NUMBER_NUMBER.name){
                if (parts.size !=3){
                    return false
                }
                return parts[0].isAlphabetic() && parts[1].isNumeric() && parts[2].isNumeric()
            }
            if (ruleName == ShelfCodeScanRuleEnum.LETTER_NUMBER.name){
                if (parts.size !=2){
                    return false
                }
                return parts[0].isAlphabetic() && parts[1].isNumeric()
            }
            if (ruleName == ShelfCodeScanRuleEnum.NUMBER_LETTER.name){
                if (parts.size !=2){
                    return false
                }
                return parts[0].isNumeric() && parts[1].isAlphabetic()
            }
            if (ruleName == ShelfCodeScanRuleEnum.NUMBER_AND_LETTER_NUMBER.name){
                if (parts.size !=2){
                    return false
                }
                if (parts[0].isAlphabetic() || parts[0].isNumeric()){
                    return false
                }
                // The first segment starts with alphabetic characters. The first character that is
                // not alphabetic flips the flag, and every character after it must be numeric, so
                // "AB12-3" passes.
                var isLetter = false
                for (s in parts[0]) {
                    if (!isLetter){
                        if (!s.toString().isAlphabetic()){
                            isLetter = true
                        }
                    }else{
                        if (!s.toString().isNumeric()){
                            return false
                        }
                    }
                }
                if (!isLetter){
                    return false
                }
                if (!parts[1].isNumeric()){
                    return false
                }
                return true
            }
            if (ruleName == ShelfCodeScanRuleEnum.LETTER_NUMBER_AND_NUMBER.name){
                if (parts.size !=2){
                    return false
                }
                if (parts[0].isAlphabetic() || parts[0].isNumeric()){
                    return false
                }
                // The mirror image of the rule above: numeric characters first, then one switching
                // character, then only alphabetic ones, so "12AB-3" passes.
                var isLetter = false
                for (s in parts[0]) {
                    if (!isLetter){
                        if (!s.toString().isNumeric()){
                            isLetter = true
                        }
                    }else{
                        if (!s.toString().isAlphabetic()){
                            return false
                        }
                    }
                }
                if (!isLetter){
                    return false
                }
                if (!parts[1].isNumeric()){
                    return false
                }
                return true
            }
            if (ruleName == ShelfCodeScanRuleEnum.NUMBER_AND_LETTER.name){
                if (parts.size !=1){
                    return false
                }
                if (parts[0].isAlphabetic() || parts[0].isNumeric()){
                    return false
                }
                // A single segment of digits then letters. The first character that does not parse
                // as an Int starts the letter part, and the first character must be numeric, so
                // "12AB" passes and "A12" fails.
                var isLetter = false
                for (s in parts[0]) {
                    if (!isLetter){
                        if (s.toString().toIntOrNull() ==null){
                            isLetter = true
                        }
                    }else{
                        if (!s.toString().isAlphabetic()){
                            return false
                        }
                    }
                }
                if (!isLetter){
                    return false
                }
                if (!parts[0][0].toString().isNumeric()){
                    return false
                }
                return true
            }
            if (ruleName == ShelfCodeScanRuleEnum.LETTER_AND_NUMBER.name){
                if (parts.size !=1){
                    return false
                }
                if (parts[0].isAlphabetic() || parts[0].isNumeric()){
                    return false
                }
                // Letters then digits. The first digit starts the number part and the first
                // character must be alphabetic, so "AB12" passes and "1AB2" fails.
                var isLetter = false
                for (s in parts[0]) {
                    if (!isLetter){
                        if (s.toString().toIntOrNull() !=null){
                            isLetter = true
                        }
                    }else{
                        if (!s.toString().isNumeric()){
                            return false
                        }
                    }
                }
                if (!isLetter){
                    return false
                }
                if (!parts[0][0].toString().isAlphabetic()){
                    return false
                }
                return true
            }
            // Any rule name not matched above accepts the text.
            return true
        }
    }
}
