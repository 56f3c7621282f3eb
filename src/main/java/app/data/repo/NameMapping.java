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
     * The entry is dropped when tag or name is null or empty. defaultValue is not checked. Example:
     * add("a", "b", "c") stores "[a]", "[b]" and "[c]".
     */
    public static void add(String tag, String name, String defaultValue) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(name)) {
            nameKeys.add("[" + tag + "]");
            nameValues.add("[" + name + "]");
            nameCodes.add("[" + defaultValue + "]");
        }
    }

    public static void add(String tag, String name, String defaultValue, int type) {
        if (type == 1) {
            add(tag, name, defaultValue);
            return;
        }
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(name)) {
            altKeys.add("[" + tag + "]");
            altValues.add("[" + name + "]");
            altCodes.add("[" + defaultValue + "]");
        }
    }

    /**
     * Lookups must use the bracketed form: "[b]" returns "[c]". On duplicates the first match
     * wins. An unmatched name comes back unchanged, and null gives "".
     */
    public static String findCodeByName(String name) {
        String empty = "";
        if (name == null) {
            return empty;
        }
        for (int i = 0; i < nameValues.size(); i++) {
            if (name.equals(nameValues.get(i))) {
                return nameCodes.get(i);
            }
        }
        return name;
    }

    public static String findCodeByName(String name, int type) {
        if (type == 1) {
            return findCodeByName(name);
        }
        if (name == null) {
            return "";
        }
        for (int i = 0; i < altValues.size(); i++) {
            if (name.equals(altValues.get(i))) {
                return altCodes.get(i);
            }
        }
        return name;
    }

    /**
     * Searches nameValues and returns the matching key. A null name throws NullPointerException.
     */
    public static String findName(String name) {
        for (int i = 0; i < nameKeys.size(); i++) {
            if (name.equals(nameValues.get(i))) {
                return nameKeys.get(i);
            }
        }
        return name;
    }

    public static String findName(String name, int type) {
        if (type == 1) {
            return findName(name);
        }
        for (int i = 0; i < altKeys.size(); i++) {
            if (name.equals(altValues.get(i))) {
                return altKeys.get(i);
            }
        }
        return name;
    }

    /**
     * This returns the list field itself, so changes made through it alter the mapping.
     */
    public static List<String> getNameValues() {
        return nameValues;
    }

    public static List<String> getValues(int type) {
        return type == 1 ? getNameValues() : altValues;
    }

    /**
     * The reverse of findName: the bracketed key maps to its value, and no match returns key.
     */
    public static String getValue(String key) {
        for (int i = 0; i < nameKeys.size(); i++) {
            if (key.equals(nameKeys.get(i))) {
                return nameValues.get(i);
            }
        }
        return key;
    }

    public static String getValue(String key, int type) {
        if (type == 1) {
            return getValue(key);
        }
        for (int i = 0; i < altKeys.size(); i++) {
            if (key.equals(altKeys.get(i))) {
                return altValues.get(i);
            }
        }
        return key;
    }

    /**
     * Empties only the type-1 lists. The alt lists are cleared only through clear(type) with type
     * other than 1.
     */
    public static void clear() {
        nameKeys.clear();
        nameValues.clear();
        nameCodes.clear();
    }

    public static void clear(int type) {
        if (type == 1) {
            clear();
            return;
        }
        altKeys.clear();
        altValues.clear();
        altCodes.clear();
    }
}
