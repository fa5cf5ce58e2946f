/*
 * Builds and shows a non-cancelable dialog that reports a sign-in result from a RedSign, sized to
 * 90% of the screen width and closed only by a click on one view inside it.
 */
package net.brasarex.framwork.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import net.brasarex.entity.RedSign;

/**
 * @Description 自定义视图工具类
 */
public class ViewUits {

	/**
	 * @Description 签到成功提示
	 */
	public static void dialogSignIn(final Context context, RedSign redSign) {
		final Dialog dialog = new Dialog(context, 2131558449);
		View view = LayoutInflater.from(context).inflate(2130968732,
				null);
		dialog.setContentView(view);
		// dialog的出入场效果
		dialog.getWindow().setWindowAnimations(2131558447);
		// 获取屏幕的宽度
		Display display = ((Activity) context).getWindowManager()
				.getDefaultDisplay();// 窗口的管理器,获取当前设备的屏幕的高宽
		int width = display.getWidth();
		// A 1080-pixel-wide screen gives (int) (1080 * 0.9) = 972 pixels of width.
		dialog.getWindow().setLayout((int) (width * 0.9),
				LayoutParams.WRAP_CONTENT);
		dialog.setCancelable(false);
		TextView textview_jb = (TextView) view
				.findViewById(2131165521);
		TextView textview_lt = (TextView) view
				.findViewById(2131166286);
		TextView textview_zs = (TextView) view
				.findViewById(2131166287);
		// With a null redSign the texts keep whatever the inflated layout holds.
		if (redSign != null) {
			Log.i("test", "redSign :" + redSign.toString());
			if (redSign.getSignAward() != null) {
				// INVISIBLE hides a zero or negative award but keeps its space in the layout.
				if (redSign.getSignAward().intValue() <= 0) {
					textview_jb.setVisibility(View.INVISIBLE);
				} else {
					textview_jb.setVisibility(View.VISIBLE);
				}
			} else {
				textview_jb.setVisibility(View.VISIBLE);
			}
			if (redSign.getSignAward() != null) {
				textview_jb.setText("系统已赠送" + redSign.getSignAward().intValue() + "元");
			}

			// This text replaces the one set just above whenever the award is non-null.
			if (redSign.getSignAward() != null) {
				textview_jb.setText("奖励金额" + redSign.getSignAward().floatValue());
			}
			textview_lt.setText("恭喜您,签到成功" + redSign.getContinuouTimes() + "天");
			textview_zs.setText("连续签到" + redSign.getContinuouFlag() + "天\n"
					+ "立即获取" + redSign.getAwardMoney() + "元现金");
		}
		view.findViewById(2131166285).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {

						// Since the dialog is not cancelable, this listener is its only way to
						// close.
						dialog.dismiss();

					}
				});
		dialog.show();
	}
}
