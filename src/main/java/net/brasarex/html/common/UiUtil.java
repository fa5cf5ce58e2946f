/*
 * Android view helpers: short toasts, dp/px conversion by screen density, and visibility toggles.
 * They also build a service-phone text whose number part is a clickable tel: link, and open a
 * bottom share dialog. setServicePhone builds on getSevicePhoneNoty and then enables link clicks
 * on the TextView. ShowIiviteDialog inflates the share layout and wires two share rows to
 * ShareUtils.onekeyShare with different share types. It also wires a cancel row, and each of these
 * three handlers dismisses the same dialog.
 */
package net.brasarex.html.common;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import net.brasarex.R;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.html.bean.req.ReqShare;

/**
 * UI 相关
 */
public class UiUtil {

	public static void Toast(Context context, String str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String str) {
		// Same as Toast; both names lead to one LENGTH_SHORT toast.
		Toast(context, str);
	}

	// 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
		// example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
		return (int) (dpValue * scale + 0.5f);
	}

	// 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;

		// For example, 5 px at density 1.5 gives 3.33 + 0.5, which truncates to 3 dp.
		return (int) (pxValue / scale + 0.5f);
	}

	// 设置View可见或不可见
	public static void showViewInVisible(View view, boolean show) {
		if (view == null)
			return;
		if (show) {
			// Visibility is set only when it changes, so a repeat call with the same flag does
			// nothing.
			if (view.getVisibility() != View.VISIBLE)
				view.setVisibility(View.VISIBLE);
		} else {
			if (view.getVisibility() != View.INVISIBLE)
				view.setVisibility(View.INVISIBLE);

		}
	}

	// 设置view gone show
	public static void shwoViewGone(View view, boolean show) {
		// Unlike showViewInVisible, there is no null guard here, so the view must be non-null.
		if (show) {
			if (view.getVisibility() != View.VISIBLE) {
				view.setVisibility(View.VISIBLE);
			}
		} else {
			if (view.getVisibility() != View.GONE)
				view.setVisibility(View.GONE);
		}
	}

	/**
	 * The tel: URI is the link target; SERVICE_PHONE_TEXT is what the user sees.
	 */
	private static final String SERVICE_PHONE = "tel:4000000000";

	private static final String SERVICE_PHONE_TEXT = "400-0000-000";

	public static SpannableString getSevicePhoneNoty(String startS,
			String endS) {
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(startS)) {
			sb.append(startS);
		} else {
			// A null or empty prefix counts as "", so the link span then starts at index 0.
			startS = "";
		}
		sb.append(SERVICE_PHONE_TEXT);
		if (!TextUtils.isEmpty(endS)) {
			sb.append(endS);
		}
		SpannableString spannableString = new SpannableString(sb.toString());
		// The span covers exactly the phone text. With startS "Call " (5 chars), it runs from 5 to
		// 17, because the 12-char number sits between the prefix and the suffix.
		spannableString.setSpan(new URLSpan(SERVICE_PHONE), startS.length(),
				startS.length() + SERVICE_PHONE_TEXT.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	public static void setServicePhone(TextView tv, String startS, String endS) {
		tv.setText(getSevicePhoneNoty(startS, endS));
		// Without a movement method, the TextView does not dispatch clicks to the URLSpan, so the
		// number would not open the dialer.
		tv.setMovementMethod(new LinkMovementMethod());
	}

	public static void ShowIiviteDialog(Context mContext,
			final ReqShare reqShare) {
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.hot_text_share_dialog_layout, null);
		final AlertDialog builder = new AlertDialog.Builder(mContext).create();
		// The dialog is shown first. Bottom gravity, animation, full display width and the
		// inflated content are then applied to its window.
		builder.show();
		Window window = builder.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mystyle);
		WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
		lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
		builder.getWindow().setAttributes(lp);
		window.setContentView(view);
		view.findViewById(R.id.lineear1).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// reqShare is final so these anonymous listeners can read its url, text,
						// image and title when clicked.
						ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEIXIN_FRIEND, reqShare.shareUrl,
								reqShare.shareText, reqShare.shareImg,reqShare.shareTitle);
						// The dialog closes after the share call; cancel closes it without
						// sharing.
						builder.dismiss();
					}
				});
		view.findViewById(R.id.lineear2).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, reqShare.shareUrl,
								reqShare.shareText, reqShare.shareImg,reqShare.shareTitle);
						builder.dismiss();
					}
				});
		view.findViewById(R.id.tv_cancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						builder.dismiss();
					}
				});

	}
}
