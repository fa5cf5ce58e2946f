/*
 * Sets text on a TextView with spans over a range: a resource color, a relative size, both
 * together, or a clickable part handled by TuiguangClick. Each method builds a new spannable from
 * desStr and replaces the view's text.
 */
package net.brasarex.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * 修改指定字体的颜色
 */

public class SpanablestyleUtils {


    /**
     * 修改指定字体的颜色
     * @param context 上下文
     * @param view 操作的view
     * @param desStr 操作的字体
     * @param strat 起始位置
     * @param end 终止位置
     * @param colorId 修改的颜色
     */

    public static void setSpanableStyle( Context context, TextView view, String desStr, int strat, int end, int colorId ) {
        SpannableString spanString = new SpannableString(desStr);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(colorId)); //xml 中设置
        // start and end must satisfy 0 <= start <= end <= length, or setSpan throws
        // IndexOutOfBoundsException. end is exclusive: in "abcdef", 1 and 3 color "bc".
        spanString.setSpan(span, strat, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spanString);
    }

    /**
     * context is not used here. sizeRatio multiplies the view's text size, so 1.5f makes the range
     * half again as large.
     */
    public static void setSpanableBigSizeStyle( Context context, TextView view, String desStr, int strat, int end, float sizeRatio ) {

        SpannableString spanString = new SpannableString(desStr);

        //改变字体的大小 sizeRatio 是比例 如：2f
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(sizeRatio);

        spanString.setSpan(sizeSpan, strat,end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spanString);
    }
    
    public static void setSpanableColorBigSizeStyle( Context context, TextView view, String desStr, int strat, int end, float proportion, int colorId) {

        SpannableString spanString = new SpannableString(desStr);

        //改变字体的大小 proportion 是比例 如：2f
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(proportion);

        spanString.setSpan(sizeSpan, strat,end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(colorId)); //xml 中设置

        // Both spans cover the same range, so the chosen characters are enlarged and recolored
        // together.
        spanString.setSpan(span, strat, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        view.setText(spanString);
    }
    /**
     * 文字部分点击
     */
    public static void setTuiguangClickSpan(  Context context, TextView tv, String desStr, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.clear();
        builder.append(desStr);
        // Here end is inclusive. For "abcdef" with start 2 and end 3, the span covers "cd", and
        // TuiguangClick receives "cd" with the context. end must be below desStr.length().
        ClickableSpan clickKouling = new TuiguangClick(desStr.substring(start, end + 1),context);
        builder.setSpan(clickKouling, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(builder);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
