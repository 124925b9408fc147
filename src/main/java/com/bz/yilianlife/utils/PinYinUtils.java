/*
 * Converts Chinese text to toneless pinyin one character at a time and copies every other
 * character unchanged.
 */
package com.bz.yilianlife.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {
    public static String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * type 1 gives lowercase output and any other value uppercase; ü is written as v.
     */
    public static  String getPinYinAllChar(String str, int type) {
        // A null str throws NullPointerException here.
        char[] chrs = str.toCharArray();
        HanyuPinyinOutputFormat hpf = new HanyuPinyinOutputFormat();
        if (1 == type) {
            //如果是1的话  那么就转成小写
            hpf.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        } else {
            hpf.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        }
        hpf.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        hpf.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuffer sb = new StringBuffer();
        String[] array = new String[chrs.length];
        try {
            for (int i = 0; i < chrs.length; i++) {
                String s = Character.toString(chrs[i]);
                // Only characters in U+4E00–U+9FA5 are converted. For a character with several
                // readings, array[0] takes the first, and readings are joined with no separator.
                if (s.matches("[\\u4E00-\\u9FA5]+")) {
                    array = PinyinHelper.toHanyuPinyinStringArray(chrs[i], hpf);
                    sb.append(array[0]);
                } else {
                    sb.append(Character.toString(chrs[i]));
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error, the text built so far is returned.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
