package net.brasarex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.CateGoryBean;

/**
 * 拼多多商品分类选项卡：点一个分类回调 TitleSelectListener，选中项标红。
 */
public class ViewPagerIndicator extends HorizontalScrollView implements View.OnClickListener {

	private List<CateGoryBean> list;
	private TitleSelectListener listener;
	private LinearLayout linearLayoutContent;

	public ViewPagerIndicator(Context context) {
		this(context, null);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		linearLayoutContent = new LinearLayout(context);
		linearLayoutContent.setOrientation(LinearLayout.HORIZONTAL);
		addView(linearLayoutContent, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setContent(List<CateGoryBean> list, TitleSelectListener listener) {
		this.list = list;
		this.listener = listener;
		linearLayoutContent.removeAllViews();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				TextView tv = new TextView(getContext());
				tv.setText(list.get(i).getCategoryName());
				tv.setTag(i);
				tv.setGravity(Gravity.CENTER);
				tv.setPadding(30, 20, 30, 20);
				tv.setOnClickListener(this);
				linearLayoutContent.addView(tv);
			}
		}
		setCurrent(0);
	}

	private void setCurrent(int pos) {
		for (int i = 0; i < linearLayoutContent.getChildCount(); i++) {
			TextView tv = (TextView) linearLayoutContent.getChildAt(i);
			tv.setTextColor(getResources().getColor(i == pos ? R.color.color_ff2e25 : R.color.color4a));
		}
	}

	@Override
	public void onClick(View v) {
		int pos = (int) v.getTag();
		setCurrent(pos);
		if (listener != null) {
			listener.getSelect(pos);
		}
	}
}
