/*
 * Binds each ResourceInformation in `data` to a row built from the shoppingcart_resource layout
 * and keeps the row's views in a ViewHolder stored in the view tag for reuse. getView fills in the
 * price fields, category label, check marker, avatar, fan count, label, name and description. The
 * checkbox is ticked when the item is in the caller's `checked` list. Delete and checkbox clicks
 * are not applied here: they go to the OnResourceChecked callback with the row position. Because
 * the checkbox is redrawn from `checked`, the callback has to keep that list in step. addList
 * appends items and triggers a redraw.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.ResourceInformation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import net.brasarex.utils.AsyncBitmapLoader;

/**
 * Keeps no selection state of its own: `checked` is the list object the caller passes in, held by
 * reference, so any change the caller makes to it appears on the next getView.
 */
@SuppressLint("UseSparseArrays")
public class ShoppingCardAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this with the caller's list, so addList grows that same list;
	 * getCount, getItem and each click listener index straight into it.
	 */
	public List<ResourceInformation> data = new ArrayList<ResourceInformation>();
	private LayoutInflater inflater;
	/**
	 * Every click calls this without a null check, so it has to be set before a row can be tapped.
	 */
	public OnResourceChecked onResourceChecked;
	// 多选状态数据
	private ArrayList<ResourceInformation> checked = new ArrayList<ResourceInformation>();
	private Activity context;

	public ShoppingCardAdapter(Activity context, List<ResourceInformation> data,
			OnResourceChecked onResourceChecked,
			ArrayList<ResourceInformation> checked) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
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
		// The id is the position itself, so it changes whenever an item is inserted or removed
		// before that row.
		return position;
	}

	/**
	 * Reuses the holder from a recycled view or builds a new one, then sets the per-item fields on
	 * it; the checkbox state comes from `checked`, not from the view.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only an initial value: each matched case below assigns it before use, and nothing
		// outside the switch reads it.
		String taskTypeString = "微博";
		if (convertView == null) {
			// The layout is inflated with a null parent, so layout attributes on its root are not
			// applied; the findViewById lookups below run once per new row.
			convertView = inflater.inflate(R.layout.shoppingcart_resource, null);
			holder = new ViewHolder();
			holder.jiage_tv = (TextView) convertView.findViewById(R.id.jiage_tv);
			holder.category_price = (TextView) convertView.findViewById(R.id.category_price);
			holder.cb = (CheckBox) convertView.findViewById(R.id.ck_select);
			holder.zhifa_ll = (LinearLayout) convertView.findViewById(R.id.zhifa_ll);
			holder.zhuanfa_ll = (LinearLayout) convertView.findViewById(R.id.zhuanfa_ll);
			holder.zhuanfajia_tv = (TextView) convertView.findViewById(R.id.zhuanfajia_tv);
			holder.taskName = (TextView) convertView.findViewById(R.id.task_name);
			holder.logo_iv = (ImageView) convertView.findViewById(R.id.logo_iv);
			holder.logo_v = (ImageView) convertView.findViewById(R.id.logo_v);
			holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
			holder.tv_uname = (TextView) convertView.findViewById(R.id.tv_uname);
			holder.taskDescription = (TextView) convertView.findViewById(R.id.task_description);
			holder.moneyDate = (TextView) convertView.findViewById(R.id.money_date);
			holder.tv_ms = (TextView) convertView.findViewById(R.id.tv_ms);
			holder.tvy = (TextView) convertView.findViewById(R.id.tvy);
			holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
			holder.tv_task_type = (TextView) convertView.findViewById(R.id.tv_task_type);
			// The holder is kept in the view's tag, and the else branch reads it back when a row
			// is recycled.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ResourceInformation ri = data.get(position);
		// A null score clears `tv_score` so the recycled row's old score is not shown.
		if (ri.getEvaluateScore() != null) {
			holder.tv_score.setText(ri.getEvaluateScore().toString());
		} else {
			holder.tv_score.setText("");
		}
		// Each case sets the type label, its background, the price caption and whether the
		// forward-price block and description are shown. An id other than 68, 69 or 88 changes
		// none of these, so the row keeps what it showed before.
		switch (ri.getProductCategoryId()) {
		case 69:
			taskTypeString = "朋友圈";
			holder.tv_task_type.setText(taskTypeString);
			holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_type_weixin);
			holder.zhuanfa_ll.setVisibility(View.GONE);
			holder.category_price.setText("广告价:");
			holder.tv_ms.setVisibility(View.GONE);
			break;
		case 68:
			taskTypeString = "微博";
			holder.tv_task_type.setText(taskTypeString);
			holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_type_weibo);
			holder.zhuanfa_ll.setVisibility(View.VISIBLE);
			holder.category_price.setText("直发价:");
			holder.tv_ms.setVisibility(View.VISIBLE);
			break;
		case 88:
			taskTypeString = "QQ空间";
			holder.tv_task_type.setText(taskTypeString);
			holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_type_qzone);
			holder.zhuanfa_ll.setVisibility(View.GONE);
			holder.category_price.setText("广告价:");
			holder.tv_ms.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		// Only a check status of 2 shows logo_v; any other value hides it, which a recycled row
		// needs.
		if (2 == ri.getCheckStatus()) {
			holder.logo_v.setVisibility(View.VISIBLE);
		} else {
			holder.logo_v.setVisibility(View.GONE);
		}
		// The zero test compares printed text, so only a price whose toString is exactly "0.00"
		// gets the placeholder; a value that prints as "0" is shown as "0". A null price throws
		// here.
		if (ri.getDirectprice().toString().equals("0.00")) {
			holder.jiage_tv.setText("暂无报价");
		} else {
			holder.jiage_tv.setText(ri.getDirectprice().toString());
		}
		if (ri.getForwardprice().toString().equals("0.00")) {
			holder.zhuanfajia_tv.setText("暂无报价");
		} else {
			holder.zhuanfajia_tv.setText(ri.getForwardprice().toString());
		}
		// Loads the avatar from getIconurl into logo_iv with the options returned by
		// getHeadImg(0).
		DisplayImageOptions type = AsyncBitmapLoader.getHeadImg(0);
		AsyncBitmapLoader.showOnlineHeadImageView(context, type,
				holder.logo_iv, ri.getIconurl());
		// Appending "" turns the fan count into a String, so the text overload of setText is used;
		// a bare int would be read as a resource id.
		holder.taskName.setText(ri.getResourceFans() + "");
		String label = ri.getResourceLabel();
		holder.taskDescription.setText(label);
		// Calling toString on the name throws if getUname returns null.
		holder.tv_uname.setText(ri.getUname().toString());
		// contains tests with ResourceInformation.equals, so an entry in `checked` ticks this row
		// only if it is equal to this item by that test.
		if (checked.contains(ri)) {
			holder.cb.setChecked(true);
		} else {
			holder.cb.setChecked(false);
		}
		// 资源描述
		String	desc = ri.getDescription();
		
		if (desc != null
				&& !ri.getDescription().equals("")) {
			holder.tv_ms.setText(desc);
		} else {
			holder.tv_ms.setText("暂无描述");
		}
		// New listeners are attached on each bind, so a recycled row reports its current position
		// and not the one it was first built for.
		holder.iv_delete.setOnClickListener(new HongrenOnClickListener(position));
		holder.cb.setOnClickListener(new HongrenOnClickListener(position));
		return convertView;
	}

	/**
	 * Keeps the position it was created for and passes a click on the delete icon or the checkbox
	 * to onResourceChecked; clicks on any other view id are ignored.
	 */
	public class HongrenOnClickListener implements View.OnClickListener {
		private ResourceInformation ri;
		private int position;

		public HongrenOnClickListener(int position) {
			ri = data.get(position);
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.iv_delete:
				// Passes false as the second argument; ShouCangAdapter passes true for the same
				// parameter.
				onResourceChecked.onDelete(position, false);
				break;
			case R.id.ck_select:
				CheckBox cb = (CheckBox) v;
				// A CheckBox has already toggled by the time onClick runs, so isChecked gives the
				// new state, which is passed on as is.
				if (cb.isChecked()) {
					onResourceChecked.onResourceChecked(position, true);
				} else {
					onResourceChecked.onResourceChecked(position, false);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The adapter changes neither `checked` nor `data` on a click, so the implementer has to do
	 * that and refresh the adapter for the row to update.
	 */
	public interface OnResourceChecked {
		public void onDelete(int position, boolean isShouCang);

		public void onResourceChecked(int position, boolean isChecked);
	}

	/**
	 * Holds the row's views so the findViewById lookups run only when a row is first inflated.
	 */
	private static class ViewHolder {
		/* 价格 */
		public TextView jiage_tv;
		public TextView taskName;
		public TextView tv_uname;
		// 头像
		public ImageView logo_iv;
		// v
		public ImageView logo_v;
		public CheckBox cb;
		public ImageView iv_delete;
		public TextView taskDescription;
		public TextView moneyDate;
		public LinearLayout zhifa_ll;
		public LinearLayout zhuanfa_ll;
		public TextView zhifajia_tv;
		public TextView zhuanfajia_tv;
		public TextView tvy;
		public TextView tv_ms;
		public TextView category_price;
		public TextView tv_score;
		public TextView tv_task_type;
	}
	
	/**
	 * Appends to the same list object the caller passed in and redraws; `list` must be non-null,
	 * and addAll fails if `data` cannot be modified.
	 */
	public void addList(List<ResourceInformation> list) {
		this.data.size();
		this.data.addAll(list);
		this.notifyDataSetChanged();
	}

}
