package net.brasarex.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 字符串工具：分段着色文字、网址/手机号判断、日期字符串转换
 */
public class StringUtil {

    /** 各段文字按同下标的颜色显示 */
    public static void setSpannableString(String[] texts, int[] colors, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < texts.length; i++) {
            int start = builder.length();
            builder.append(texts[i]);
            if (i < colors.length) {
                builder.setSpan(new ForegroundColorSpan(colors[i]), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
    }

    /** 每段为{"string":文字, "color":颜色(可无)} */
    public static SpannableStringBuilder getSpannableStringFromList(List<HashMap<String, Object>> list) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (HashMap<String, Object> item : list) {
            int start = builder.length();
            builder.append(String.valueOf(item.get("string")));
            if (item.get("color") != null) {
                builder.setSpan(new ForegroundColorSpan((Integer) item.get("color")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** 是否网址(http/https开头) */
    public static boolean IspanUrl(String url) {
        return url != null && url.trim().matches("^(?i)https?://\\S+$");
    }

    public static boolean isMobileNo(String mobile) {
        return CheckMobileAndEmail.isMobileNO(mobile);
    }

    /**
     * 日期字符串(毫秒/秒时间戳或"yyyy-MM-dd..."开头)转成format格式(默认"yyyy-MM-dd")，无法识别返回null
     */
    public static String toCalendar(String date, String format) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat out = new SimpleDateFormat(format == null ? "yyyy-MM-dd" : format, Locale.CHINA);
        try {
            if (date.matches("\\d{13}")) {
                return out.format(new Date(Long.parseLong(date)));
            } else if (date.matches("\\d{10}")) {
                return out.format(new Date(Long.parseLong(date) * 1000));
            } else if (date.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                return out.format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.substring(0, 10)));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
