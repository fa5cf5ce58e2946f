/*
 * Builds date or date-time pickers on top of `TimePickerBuilder`, all sharing one look. They use
 * app colour resources, sizes 18 and 16, double line spacing, and labels only on the year, month
 * and day columns. The three constructors differ only in the six-flag column mask passed to
 * `setType`, which runs year, month, day, hour, minute, second. The styling chain is repeated in
 * each constructor, so a style change must be made in all three.
 */
package net.brasarex.ui;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import net.brasarex.R;

/**
 * 自定义样式的时间选择器
 */
public class MyTimePickerViewBuilder extends TimePickerBuilder {
    /**
     * Shows a date-only picker: the year, month and day columns are on and the hour, minute and
     * second columns are off.
     */
    public MyTimePickerViewBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
        // The labels line up with the six `setType` columns, so the time columns stay unlabelled
        // even when they are shown.
        setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTitleBgColor(context.getResources().getColor(R.color.main_bg_color))
                .setTitleColor(context.getResources().getColor(R.color.colorPrimary))
                .setTitleSize(18)
                .setContentTextSize(16)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimary))
                .setLineSpacingMultiplier(2.0f)//条目间距倍数
                .setBackgroundId(0x06600000)// 显示时的外部背景色颜色
                .setDecorView(null);
    }


    /**
     * 年月日时分秒的时间选择器
     * ymd 是否显示时和分
     * hm 是否显示秒
     */
    public MyTimePickerViewBuilder(Context context, OnTimeSelectListener listener,boolean ymd,boolean hm) {
        super(context, listener);
        // The `ymd` flag turns on both the hour and minute columns, and `hm` turns on seconds
        // alone. For example, `ymd=true` with `hm=false` gives year-month-day hour:minute with no
        // seconds column. With `ymd=false` and `hm=true`, a seconds column appears with no hour or
        // minute.
        setType(new boolean[]{true, true, true, ymd, ymd, hm})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTitleBgColor(context.getResources().getColor(R.color.main_bg_color))
                .setTitleColor(context.getResources().getColor(R.color.colorPrimary))
                .setTitleSize(18)
                .setContentTextSize(16)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimary))
                .setLineSpacingMultiplier(2.0f)//条目间距倍数
                .setBackgroundId(0x06600000)// 显示时的外部背景色颜色
                .setDecorView(null);
    }

    /**
     * 年月日时分的时间选择器
     * choicePicker 是否显示时和分
     */
    public MyTimePickerViewBuilder(Context context, OnTimeSelectListener listener, boolean choicePicker) {
        super(context, listener);
        // A single flag drives both the hour and the minute columns, and the seconds column is
        // never shown. For example, `true` gives a year-month-day hour:minute picker, while
        // `false` gives the same layout as the two-argument constructor.
        setType(new boolean[]{true, true, true, choicePicker, choicePicker, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTitleBgColor(context.getResources().getColor(R.color.main_bg_color))
                .setTitleColor(context.getResources().getColor(R.color.colorPrimary))
                .setTitleSize(18)
                .setContentTextSize(16)
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimary))
                .setLineSpacingMultiplier(2.0f)//条目间距倍数
                .setBackgroundId(0x06600000)// 显示时的外部背景色颜色
                .setDecorView(null);
    }
}
