package com.bz.yilianlife.jingang.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number formatting for prices and distances. The texts always use "." as the decimal point and
 * no grouping, so they can be parsed back with Double.parseDouble.
 */
public class DFUtils {

    private DFUtils() {
    }

    private static DecimalFormat format(String pattern) {
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        df.setGroupingUsed(false);
        return df;
    }

    /** A price with two decimals, e.g. 9.9 gives "9.90" and 1.005 gives "1.01". */
    public static String getNumPrice(double price) {
        if (Double.isNaN(price) || Double.isInfinite(price)) {
            return "0.00";
        }
        return format("0.00").format(new BigDecimal(Double.toString(price)));
    }

    public static String getNumPrice(BigDecimal price) {
        return price == null ? "0.00" : format("0.00").format(price);
    }

    /** A price given as text; empty or unreadable text gives "0.00". */
    public static String getNumPrice(String price) {
        if (price == null || price.trim().isEmpty()) {
            return "0.00";
        }
        try {
            return getNumPrice(new BigDecimal(price.trim()));
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /** A number with two decimals (amounts, distances), e.g. 1.5 gives "1.50". */
    public static String getNum2(double num) {
        return getNumPrice(num);
    }

    public static String getNum2(String num) {
        return getNumPrice(num);
    }

    /** A number with at most one decimal, e.g. 3.25 gives "3.3" and 3.0 gives "3". */
    public static String getNum1(double num) {
        return format("0.#").format(new BigDecimal(Double.toString(num)));
    }

    /** Drops trailing zeros and a trailing dot: "12.50" gives "12.5", "12.00" gives "12". */
    public static String subZeroAndDot(String s) {
        if (s == null) {
            return "";
        }
        s = s.trim();
        if (s.indexOf('.') > 0 && !s.contains("E") && !s.contains("e")) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("\\.$", "");
        }
        return s;
    }

    public static String subZeroAndDot(double d) {
        return subZeroAndDot(new BigDecimal(Double.toString(d)).toPlainString());
    }
}
