package com.brirafen.admin.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Pinyin of Chinese names, for sorting and for filtering lists by initials (served pinyin4j). */
public class PinyinUtils {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /** Full pinyin without tones, syllables joined; other characters kept as they are. */
    public static String toPinyin(String text) {
        return convert(text, false);
    }

    public static String getPinyin(String text) {
        return convert(text, false);
    }

    /** The first letter of each syllable, e.g. 中通 gives zt. */
    public static String getInitials(String text) {
        return convert(text, true);
    }

    public static String getFirstSpell(String text) {
        return convert(text, true);
    }

    private static String convert(String text, boolean initialsOnly) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            String[] syllables = null;
            try {
                syllables = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                // the format above is a valid combination
            }
            if (syllables == null || syllables.length == 0) {
                sb.append(c);
            } else {
                sb.append(initialsOnly ? syllables[0].substring(0, 1) : syllables[0]);
            }
        }
        return sb.toString();
    }
}
