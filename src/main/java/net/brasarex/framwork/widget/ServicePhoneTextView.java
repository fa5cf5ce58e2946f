/*
 * TextView whose text is set by UiUtil.setServicePhone with a fixed prompt prefix in each
 * constructor. It gets the same setup whether it is inflated from XML or created in code.
 */
package net.brasarex.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import net.brasarex.html.common.UiUtil;

public class ServicePhoneTextView extends TextView{

	public ServicePhoneTextView(Context context) {
		super(context);
		UiUtil.setServicePhone(this, "如有疑问请咨询客服：", "");
	}

	public ServicePhoneTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		UiUtil.setServicePhone(this, "如有疑问请咨询客服：", "");
	}

	public ServicePhoneTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		UiUtil.setServicePhone(this, "如有疑问请咨询客服：", "");
	}
}
