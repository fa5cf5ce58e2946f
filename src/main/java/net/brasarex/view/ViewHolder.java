package net.brasarex.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import com.bumptech.glide.Glide;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;

/**
 * CommonAdapter 的行缓存：按 id 缓存查找过的子 View。
 */
public class ViewHolder {

	private final SparseArray<View> mViews = new SparseArray<View>();
	private int mPosition;
	private final View mConvertView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		this.mPosition = position;
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		mConvertView.setTag(this);
	}

	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.mPosition = position;
		return holder;
	}

	public View getConvertView() {
		return mConvertView;
	}

	public int getPosition() {
		return mPosition;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	public ViewHolder setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public ViewHolder setImageByUrl(int viewId, String url) {
		ImageView view = getView(viewId);
		Glide.with(view.getContext()).load(url).into(view);
		return this;
	}

	public ViewHolder setImageVisible(int viewId, int visibility) {
		getView(viewId).setVisibility(visibility);
		return this;
	}
}
