/*
 * Builds an options picker that takes the stock `OptionsPickerBuilder` and applies one fixed look:
 * colours from the app's colour resources, title size 18, content size 16, double line spacing and
 * a fixed outer background value.
 */
package net.brasarex.ui;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import net.brasarex.R;

/**
 * 自定义样式的选项选择器
 */
public class MyOptionsPickerViewBuilder extends OptionsPickerBuilder {
    public MyOptionsPickerViewBuilder(Context context, OnOptionsSelectListener listener) {
        super(context, listener);
        // The title, submit and cancel texts all share `colorPrimary`, and the divider uses
        // `linecolor`. Each setter returns the builder, so the whole chain runs in the constructor
        // before any caller can change it.
        setDividerColor(context.getResources().getColor(R.color.linecolor))
                .setTitleBgColor(context.getResources().getColor(R.color.main_bg_color))
                .setTitleColor(context.getResources().getColor(R.color.colorPrimary))
                .setSubmitColor(context.getResources().getColor(R.color.colorPrimary))
                .setCancelColor(context.getResources().getColor(R.color.colorPrimary))
                .setTitleSize(18)
                .setLineSpacingMultiplier(2.0f)//条目间距倍数
                .setContentTextSize(16)
                .setBackgroundId(0x06600000)// 显示时的外部背景色颜色
                .setDecorView(null);
    }
}
