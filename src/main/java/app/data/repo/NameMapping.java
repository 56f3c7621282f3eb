package app.data.repo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

// The int-taking variants use the name lists for type 1 and the alternate lists otherwise
public class NameMapping {
    /**
     * The three name lists are parallel: index i in each belongs to one entry, and add and clear
     * always change all three together. Every stored string is wrapped in brackets.
     */
    public static List<String> nameKeys = new ArrayList<>();
    public static List<String> nameValues = new ArrayList<>();
    public static List<String> nameCodes = new ArrayList<>();
    /**
     * The alt lists mirror the name lists for types other than 1.
     */
    public static List<String> altKeys = new ArrayList<>();
    public static List<String> altValues = new ArrayList<>();
    public static List<String> altCodes = new ArrayList<>();

    /**
     * The entry is dropped when str or str2 is null or empty. str3 is not checked. Example:
     * add("a", "b", "c") stores "[a]", "[b]" and "[c]".
     */
    public static void add(String str, String str2, String str3) {
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            nameKeys.add("[" + str + "]");
            nameValues.add("[" + str2 + "]");
            nameCodes.add("[" + str3 + "]");
        }
    }

    public static void add(String str, String str2, String str3, int i) {
        if (i == 1) {
            add(str, str2, str3);
            return;
        }
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            altKeys.add("[" + str + "]");
            altValues.add("[" + str2 + "]");
            altCodes.add("[" + str3 + "]");
        }
    }

    /**
     * Lookups must use the bracketed form: "[b]" returns "[c]". On duplicates the first match
     * wins. An unmatched name comes back unchanged, and null gives "".
     */
    public static String findCodeByName(String str) {
        String str2 = "";
        if (str == null) {
            return str2;
        }
        for (int i = 0; i < nameValues.size(); i++) {
            if (str.equals(nameValues.get(i))) {
                return nameCodes.get(i);
            }
        }
        return str;
    }

    public static String findCodeByName(String str, int i) {
        if (i == 1) {
            return findCodeByName(str);
        }
        if (str == null) {
            return "";
        }
        for (int i2 = 0; i2 < altValues.size(); i2++) {
            if (str.equals(altValues.get(i2))) {
                return altCodes.get(i2);
            }
        }
        return str;
    }

    /**
     * Searches nameValues and returns the matching key. A null str throws NullPointerException.
     */
    public static String findName(String str) {
        for (int i = 0; i < nameKeys.size(); i++) {
            if (str.equals(nameValues.get(i))) {
                return nameKeys.get(i);
            }
        }
        return str;
    }

    public static String findName(String str, int i) {
        if (i == 1) {
            return findName(str);
        }
        for (int i2 = 0; i2 < altKeys.size(); i2++) {
            if (str.equals(altValues.get(i2))) {
                return altKeys.get(i2);
            }
        }
        return str;
    }

    /**
     * This returns the list field itself, so changes made through it alter the mapping.
     */
    public static List<String> getNameValues() {
        return nameValues;
    }

    public static List<String> getValues(int i) {
        return i == 1 ? getNameValues() : altValues;
    }

    /**
     * The reverse of findName: the bracketed key maps to its value, and no match returns str.
     */
    public static String getValue(String str) {
        for (int i = 0; i < nameKeys.size(); i++) {
            if (str.equals(nameKeys.get(i))) {
                return nameValues.get(i);
            }
        }
        return str;
    }

    public static String getValue(String str, int i) {
        if (i == 1) {
            return getValue(str);
        }
        for (int i2 = 0; i2 < altKeys.size(); i2++) {
            if (str.equals(altKeys.get(i2))) {
                return altValues.get(i2);
            }
        }
        return str;
    }

    /**
     * Empties only the type-1 lists. The alt lists are cleared only through clear(i) with i other
     * than 1.
     */
    public static void clear() {
        nameKeys.clear();
        nameValues.clear();
        nameCodes.clear();
    }

    public static void clear(int i) {
        if (i == 1) {
            clear();
            return;
        }
        altKeys.clear();
        altValues.clear();
        altCodes.clear();
    }
}
