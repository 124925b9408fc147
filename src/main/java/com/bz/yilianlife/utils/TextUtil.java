package com.bz.yilianlife.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers: phone and colour checks, date text, name masking, and loading a picture URL into
 * an ImageView with the look its kind of view needs.
 */
public class TextUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern COLOR = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");
    private static final Pattern NUMBERS = Pattern.compile("\\d+");

    private TextUtil() {
    }

    /** A mainland mobile number: 11 digits starting with 13..19. */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /** A colour Color.parseColor accepts in #RRGGBB or #AARRGGBB form. */
    public static boolean isColor(String color) {
        return color != null && COLOR.matcher(color.trim()).matches();
    }

    /**
     * The description with the amount highlighted in red. When the description does not contain
     * the amount, the amount is added after it.
     */
    public static CharSequence changeText(String description, String money) {
        String text = description == null ? "" : description;
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        if (money == null || money.isEmpty()) {
            return sb;
        }
        int red = Color.parseColor("#FF3B30");
        int at = text.indexOf(money);
        if (at < 0) {
            int start = sb.length();
            sb.append(money);
            sb.setSpan(new ForegroundColorSpan(red), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sb;
        }
        while (at >= 0) {
            sb.setSpan(new ForegroundColorSpan(red), at, at + money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            at = text.indexOf(money, at + money.length());
        }
        return sb;
    }

    /** The numbers of a date text in order, e.g. "2024-5-01 12:00" gives [2024, 5, 01, 12, 00]. */
    private static List<String> numbers(String text) {
        List<String> out = new ArrayList<>();
        if (text == null) {
            return out;
        }
        Matcher m = NUMBERS.matcher(text);
        while (m.find()) {
            out.add(m.group());
        }
        return out;
    }

    /**
     * The date part of a date or date-time text as "yyyy年MM月dd日", e.g. "2024-5-1 12:00:00" gives
     * "2024年05月01日". Text without a full date is returned as it is.
     */
    public static String getDate8(String date) {
        List<String> n = numbers(date);
        if (n.size() < 3 || n.get(0).length() != 4) {
            return date == null ? "" : date;
        }
        return String.format(Locale.CHINA, "%s年%02d月%02d日", n.get(0),
                Integer.parseInt(n.get(1)), Integer.parseInt(n.get(2)));
    }

    /**
     * Year, month and day of a date text such as "2024年05月01日" or "2024-05-01"; an array of
     * another length when the text holds no full date.
     */
    public static String[] getYMD(String date) {
        List<String> n = numbers(date);
        if (n.size() < 3 || n.get(0).length() != 4) {
            return new String[0];
        }
        return new String[]{n.get(0), n.get(1), n.get(2)};
    }

    /** A logistics time "yyyy-MM-dd HH:mm:ss" shown as "MM-dd\nHH:mm". */
    public static String getTimeWuLiu(String time) {
        List<String> n = numbers(time);
        if (n.size() < 5) {
            return time == null ? "" : time;
        }
        return String.format(Locale.CHINA, "%02d-%02d\n%02d:%02d", Integer.parseInt(n.get(1)),
                Integer.parseInt(n.get(2)), Integer.parseInt(n.get(3)), Integer.parseInt(n.get(4)));
    }

    /** Masks a nickname for public lists: "张三丰" gives "张*丰", "张三" gives "张*". */
    public static String getName(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "匿名用户";
        }
        name = name.trim();
        int len = name.codePointCount(0, name.length());
        if (len == 1) {
            return name;
        }
        int firstEnd = name.offsetByCodePoints(0, 1);
        String first = name.substring(0, firstEnd);
        if (len == 2) {
            return first + "*";
        }
        int lastStart = name.offsetByCodePoints(0, len - 1);
        StringBuilder sb = new StringBuilder(first);
        for (int i = 0; i < Math.min(len - 2, 3); i++) {
            sb.append('*');
        }
        return sb.append(name.substring(lastStart)).toString();
    }

    /** The first picture of a comma-separated list of picture URLs. */
    public static String getImagePaths(String images) {
        if (images == null) {
            return "";
        }
        String[] parts = images.split(",");
        for (String p : parts) {
            if (!p.trim().isEmpty()) {
                return p.trim();
            }
        }
        return "";
    }

    /**
     * Loads a picture URL (the first one of a comma-separated list) into the view:
     * type 1 round (avatars), 2 as it is, 3 cropped to fill, 11 the whole picture (zoomable
     * previews), and any other type cropped to fill with corners of that many dp (6 for goods
     * pictures).
     */
    public static void getImagePath(Context context, String url, ImageView imageView, int type) {
        if (imageView == null) {
            return;
        }
        if (context == null) {
            context = imageView.getContext();
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        String path = getImagePaths(url);
        RequestOptions options;
        switch (type) {
            case 1:
                options = RequestOptions.circleCropTransform();
                break;
            case 2:
                options = new RequestOptions();
                break;
            case 3:
                options = RequestOptions.centerCropTransform();
                break;
            case 11:
                options = RequestOptions.fitCenterTransform();
                break;
            default:
                int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(type, 1),
                        context.getResources().getDisplayMetrics());
                options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
                break;
        }
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(context).load(path).apply(options);
        request.into(imageView);
    }
}
