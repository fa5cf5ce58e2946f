package net.brasarex.html.adapter.chat;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brasarex.R;

/**
 * 资料页的一行：图标、名称、自定义内容区和右箭头。行 View 的 id 为 getFuncId()，点击由宿主按 id 转给 onclick()。
 */
public abstract class BaseFunc {

	private Activity activity;

	public BaseFunc(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	/** 以 (Activity) 构造器创建一行；不是 BaseFunc 或创建失败时为 null */
	public static BaseFunc newInstance(Class<?> clazz, Activity activity) {
		if (!BaseFunc.class.isAssignableFrom(clazz)) {
			return null;
		}
		try {
			return (BaseFunc) clazz.getConstructor(Activity.class).newInstance(activity);
		} catch (Exception e) {
			return null;
		}
	}

	public abstract int getFuncId();

	public abstract int getFuncIcon();

	public abstract int getFuncName();

	public abstract void onclick();

	public abstract void bindView();

	public boolean hasArrowRight() {
		return true;
	}

	/** 自定义内容区，子类往里加控件 */
	protected void initCustomView(LinearLayout customView) {
	}

	/**
	 * 生成行 View
	 * @param dividerVisible 是否显示上方分隔线
	 * @param data 宿主传来的数据（用户）
	 */
	public View initFuncView(boolean dividerVisible, Object... data) {
		View view = activity.getLayoutInflater().inflate(R.layout.view_user_func, null);
		view.setId(getFuncId());
		view.findViewById(R.id.user_func_divider).setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
		ImageView icon = (ImageView) view.findViewById(R.id.user_func_icon);
		if (getFuncIcon() != 0) {
			icon.setImageResource(getFuncIcon());
		} else {
			icon.setVisibility(View.GONE);
		}
		((TextView) view.findViewById(R.id.user_func_title)).setText(getFuncName());
		view.findViewById(R.id.user_func_arrow).setVisibility(hasArrowRight() ? View.VISIBLE : View.GONE);
		initCustomView((LinearLayout) view.findViewById(R.id.user_func_custom));
		bindView();
		return view;
	}
}
