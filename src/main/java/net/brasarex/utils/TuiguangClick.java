/*
 * A clickable text span drawn in colorPrimary without an underline. A tap opens H5JSNativeActivity
 * on RedContant.agreement with a fixed title.
 */
package net.brasarex.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;

public class TuiguangClick extends ClickableSpan {
	/**
	 * The tap does nothing when G.isEmpty(str) is true. Otherwise the text is not passed on, and
	 * the page opened is always the same.
	 */
	String str = null;
	private Context context;

	public TuiguangClick(String str, Context context) {
		this.str = str;
		this.context = context;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// super applies the default link style first; the underline and color set here then
		// override it.
		ds.setUnderlineText(false);
		ds.setColor(context.getResources().getColor(R.color.colorPrimary));
	}

	@Override
	public void onClick(View v) {
		if (!G.isEmpty(str)) {
			Intent intent = new Intent(context, H5JSNativeActivity.class);
			intent.putExtra("title", "红人点点推广规则");
			intent.putExtra("url", RedContant.agreement);
			context.startActivity(intent);
		}
	}

}
