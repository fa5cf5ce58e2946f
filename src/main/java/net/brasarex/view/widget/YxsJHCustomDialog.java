/*
 * Shows a full-screen popup with one line built from money, for example money "5" gives "最少5元/笔"
 * in tv_yjsy. The popup closes when iv_cancel is tapped. rootView is inflated first because
 * findViewById reads from it.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.JdcpsTaskDetail;

public class YxsJHCustomDialog extends PopupWindow {
	
	View rootView;
	TextView tv_yjsy;
	JdcpsTaskDetail cpsTaskDetailBean;
	

	public YxsJHCustomDialog(Context context, String money) {
		super();
		rootView = LayoutInflater.from(context).inflate(R.layout.jh_dialog, null);
		this.cpsTaskDetailBean = cpsTaskDetailBean;
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		
		tv_yjsy = (TextView) findViewById(R.id.tv_yjsy);
		// money is concatenated as given, so a null value would show the text "null".
		tv_yjsy.setText("最少" + money + "元/笔");
		findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		// The listener and text are set on rootView before it becomes the content view, so they
		// are in place when the popup is shown.
		setContentView(rootView);
		// 设置背景颜色
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// 设置弹出窗体可点击,
		setFocusable(true);
		// 另外一种获取点击窗体外相应的方法
		setOutsideTouchable(true);
	}

	private View findViewById(int id) {
		return rootView.findViewById(id);
	}

}
