package com.bz.yilianlife.utils;

/**
 * String checks.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null, for text made only of whitespace and for the text "null" that a null field
     * turns into when it is concatenated.
     */
    public static boolean isEmpty(CharSequence s) {
        if (s == null) {
            return true;
        }
        String t = s.toString().trim();
        return t.length() == 0 || "null".equalsIgnoreCase(t);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }
}
