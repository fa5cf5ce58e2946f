package net.brasarex.html.activity;

import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.BaseActivity;

/**
 * 带标题栏的页面：布局里的 text_title 显示 getTopbarTitle()（字符串或字符串资源 id），btn_back 关闭页面。
 */
public abstract class SimpleTopbarActivity extends BaseActivity implements View.OnClickListener {

	protected abstract Object getTopbarTitle();

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		TextView title = (TextView) findViewById(R.id.text_title);
		Object t = getTopbarTitle();
		if (title != null && t != null) {
			if (t instanceof Integer) {
				title.setText((Integer) t);
			} else {
				title.setText(t.toString());
			}
		}
		View back = findViewById(R.id.btn_back);
		if (back != null) {
			back.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			finish();
		}
	}
}
