package com.bz.yilianlife.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for an amount of money: digits with at most one decimal point and two decimals (a
 * leading "." becomes "0."). getMoneyText gives the amount in a form Double.parseDouble accepts,
 * or "" when nothing usable is typed.
 */
public class MoneyEditText extends AppCompatEditText {

    public MoneyEditText(Context context) {
        super(context);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new MoneyFilter()});
    }

    /** The typed amount, e.g. "12." gives "12" and "." gives ""; never a string that fails to parse. */
    public String getMoneyText() {
        String text = getText() == null ? "" : getText().toString().trim();
        if (text.endsWith(".")) {
            text = text.substring(0, text.length() - 1);
        }
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        return text;
    }

    /** Keeps the result of every edit a valid amount with at most two decimals. */
    private static class MoneyFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder result = new StringBuilder();
            result.append(dest, 0, dstart);
            result.append(source, start, end);
            result.append(dest, dend, dest.length());
            String value = result.toString();
            if (value.isEmpty() || value.matches("\\d*(\\.\\d{0,2})?")) {
                if (value.equals(".") && dstart == 0 && source.toString().equals(".")) {
                    return "0.";
                }
                return null;
            }
            // Text set in one go (e.g. a computed balance) is cut to two decimals instead of
            // being dropped.
            if (dest.length() == 0 || (dstart == 0 && dend == dest.length())) {
                String s = source.subSequence(start, end).toString();
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\d*(\\.\\d{0,2})?").matcher(s);
                if (m.find()) {
                    return m.group();
                }
            }
            return "";
        }
    }
}
