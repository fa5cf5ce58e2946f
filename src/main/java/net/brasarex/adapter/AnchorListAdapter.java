/*
 * Renders LiveResource rows with an avatar, fan count, user name, platform type and a checkbox.
 * Whether a box is checked comes from the caller's checked list, matched with contains. Taps on
 * the delete icon or the checkbox go, with the row position, to the OnResourceChecked callback.
 * The adapter never edits the checked list itself, so the callback owner must update it and
 * refresh the list.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.LiveResource;
import net.brasarex.utils.AsyncBitmapLoader;

/**
 * 红人任务
 * 
 */
@SuppressLint("UseSparseArrays")
public class AnchorListAdapter extends BaseAdapter {

	// 数据源。供ListView使用
	public List<LiveResource> data = new ArrayList<LiveResource>();

	private Activity context;
	
	private LayoutInflater inflater;
	public OnResourceChecked onResourceChecked;
	private ArrayList<LiveResource> checked = new ArrayList<LiveResource>();

	public AnchorListAdapter(Activity context, List<LiveResource> data,
			OnResourceChecked onResourceChecked,
			ArrayList<LiveResource> checked) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.data = data;
		this.checked = checked;
		this.onResourceChecked = onResourceChecked;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Holds a row's child views in its tag, so recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		public TextView taskName;
		public CheckBox cb;
		public TextView tv_uname;
		public ImageView logo_iv;
		public ImageView iv_delete;
		public TextView tv_ms;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.anchorlistitem, null);
			holder = new ViewHolder();
			holder.cb = (CheckBox) convertView.findViewById(R.id.ck_select);
			holder.taskName = (TextView) convertView
					.findViewById(R.id.task_name);
			holder.logo_iv = (ImageView) convertView.findViewById(R.id.logo_iv);
			holder.iv_delete = (ImageView) convertView
					.findViewById(R.id.iv_delete);
			holder.tv_uname = (TextView) convertView
					.findViewById(R.id.tv_uname);
			holder.tv_ms = (TextView) convertView.findViewById(R.id.tv_ms);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		LiveResource ri = data.get(position);
		
		
		// Loads the avatar from ri.getHeadImg() into logo_iv through AsyncBitmapLoader, with
		// getHeadImg(0) as the second argument.
		AsyncBitmapLoader.showOnlineHeadImageView(context,
				AsyncBitmapLoader.getHeadImg(0),holder.logo_iv,ri.getHeadImg());

		// Appending "" turns the fan count into text, so setText does not read the int as a
		// resource id.
		holder.taskName.setText(ri.getFans()+"");
		holder.tv_uname.setText(ri.getUname().toString());
		// contains compares with equals, so a checked entry must be equal to the row's
		// LiveResource for the box to show checked.
		if (checked.contains(ri)) {
			holder.cb.setChecked(true);
		} else {
			holder.cb.setChecked(false);
		}
		
		String desc = ri.getPlatformType();
		holder.tv_ms.setText(desc);
		// A fresh listener per bind makes a recycled row report its current position.
		holder.iv_delete.setOnClickListener(new HongrenOnClickListener(position));
		holder.cb.setOnClickListener(new HongrenOnClickListener(position));
		return convertView;
	}

	public class HongrenOnClickListener implements View.OnClickListener {

		private int position;
		private LiveResource ri;

		public HongrenOnClickListener(int position) {
			this.ri = data.get(position);
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Dispatches on the id of the tapped view; a delete tap always reports false.
			switch (v.getId()) {
			case R.id.iv_delete:
				onResourceChecked.onDelete(position,false);
				break;
			case R.id.ck_select:
				CheckBox cb = (CheckBox) v;
				// By the time the listener runs, the checkbox has already toggled, so isChecked is
				// the state after the tap.
				if (cb.isChecked()) {
					onResourceChecked.onResourceChecked(position, true);
				} else {
					onResourceChecked.onResourceChecked(position, false);
				}
				break;
			}
		}
	}

	/**
	 * onResourceChecked receives a row position and the box's new state. onDelete receives a
	 * position, and this adapter always passes false with it.
	 */
	public interface OnResourceChecked {
		void onResourceChecked(int position, boolean isChecked);
		void onDelete(int position, boolean isChecked);

	}


}
