/*
 * Binds ResourceInformation items to rows built from the shoppingcart_resource layout, like the
 * cart adapter, for a list whose items the constructor marks as collected. getView fills the same
 * price, category, check marker, avatar, fan count, name and description fields. It appends "/" to
 * a non-empty label. It ticks the checkbox only for items that are in the caller's `paidan` list
 * and are still flagged as collected. Delete and checkbox clicks go to OnResourceChecked with the
 * row position; delete sends true as its second argument. The callback owner has to update
 * `paidan` or `data` and refresh, since the adapter changes neither.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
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
 * `data` and `paidan` are the caller's own list objects, held by reference, so changes made to
 * them outside show on the next getView.
 */
@SuppressLint("UseSparseArrays")
public class ShouCangAdapter extends BaseAdapter {
	public List<ResourceInformation> data = new ArrayList<ResourceInformation>();
	private LayoutInflater inflater;
	public OnResourceChecked onResourceChecked;
	/**
	 * Only getView reads this list; membership in it is the first condition for a ticked checkbox.
	 */
	private List<ResourceInformation> paidan;
	private Activity context;

	/**
	 * Before storing `data`, the loop sets isCollection to 1 on each item. These are the caller's
	 * objects, so the flag changes for every other holder of them, and a null list throws here.
	 * Items added to `data` later are not flagged.
	 */
	public ShouCangAdapter(Activity context, List<ResourceInformation> data,
			OnResourceChecked onResourceChecked,
			List<ResourceInformation> paidan) {
		this.context = context;
		this.paidan = paidan;
		inflater = LayoutInflater.from(this.context);
		for (ResourceInformation resource : data) {
			resource.setIsCollection(1);
		}
		this.data = data;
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
	/**
	 * Same lookup as getItem, but typed, so callers need no cast.
	 */
	public ResourceInformation getItementity(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses the holder from a recycled view or builds a new one, then sets the per-item fields;
	 * the checkbox state is derived from `paidan` and the collection flag, not from the view.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		String taskTypeString = "微博";
		if (convertView == null) {
			// Inflated with a null parent, so layout attributes on the root are not applied; the
			// lookups below run only for a new row.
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
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ResourceInformation ri = data.get(position);
		// A null score clears the score text.
		if (ri.getEvaluateScore() != null) {
			holder.tv_score.setText(ri.getEvaluateScore().toString());
		} else {
			holder.tv_score.setText("");
		}
		// Each case sets the type label, its background, the price caption and whether the
		// forward-price block and description are shown. An id other than 68, 69 or 88 leaves them
		// as the recycled row had them.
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

		// Only a check status of 2 shows logo_v; other values hide it again for recycled rows.
		if (2 == ri.getCheckStatus()) {
			holder.logo_v.setVisibility(View.VISIBLE);
		} else {
			holder.logo_v.setVisibility(View.GONE);
		}
		// The zero test compares printed text, so only a toString of exactly "0.00" shows the
		// placeholder, and a null price throws.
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
		if (ri.getIconurl().startsWith("http://showimg.cdn.example")) {
			DisplayImageOptions type = AsyncBitmapLoader.getHeadImg(0);
			AsyncBitmapLoader.showOnlineHeadImageView(context, type,
					holder.logo_iv, ri.getIconurl());
		} else {
			DisplayImageOptions type = AsyncBitmapLoader.getHeadImg(0);
			AsyncBitmapLoader.showOnlineHeadImageView(context, type,
					holder.logo_iv, ri.getIconurl());
		}
		// Appending "" turns the fan count into a String, so setText treats it as text and not as
		// a resource id.
		holder.taskName.setText(ri.getResourceFans() + "");
		String label = ri.getResourceLabel();

		// The "/" suffix is added only for a non-empty label. An empty or null label clears
		// `taskDescription`.
		if (!TextUtils.isEmpty(label)) {
			holder.taskDescription.setText(label + "/");
		} else {
			holder.taskDescription.setText("");
		}
		// Calling toString on the name throws if getUname returns null.
		holder.tv_uname.setText(ri.getUname().toString());

		String desc =  ri.getDescription();

		if (desc == null || desc.equals("")) {
			holder.tv_ms.setText("暂无描述");
		} else {
			holder.tv_ms.setText(desc);
		}
		// Both conditions must hold for a tick. For example, an item in `paidan` whose
		// isCollection was reset to 0 is shown unticked, and an item not in `paidan` is always
		// unticked. contains uses ResourceInformation.equals.
		if (paidan.contains(data.get(position))) {
			holder.cb.setChecked(data.get(position).getIsCollection() == 1);
		} else {
			holder.cb.setChecked(false);
		}
		// New listeners are attached on each bind, so a recycled row reports its current position.
		holder.cb.setOnClickListener(new HongrenOnClickListener(position));
		holder.iv_delete
				.setOnClickListener(new HongrenOnClickListener(position));

		return convertView;
	}

	/**
	 * Keeps the position it was created for and passes a click on the delete icon or the checkbox
	 * to onResourceChecked; other view ids are ignored.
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
				// Passes true as the second argument; ShoppingCardAdapter passes false for the
				// same parameter.
				onResourceChecked.onDelete(position, true);
				break;
			case R.id.ck_select:
				CheckBox cb = (CheckBox) v;
				// The CheckBox has already toggled when onClick runs, so isChecked is the new
				// state, passed on unchanged.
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
	 * This interface has the same shape as ShoppingCardAdapter.OnResourceChecked but is a separate
	 * type, so a class serving both adapters must implement both.
	 */
	public interface OnResourceChecked {
		public void onDelete(int position, boolean isShouCang);

		public void onResourceChecked(int position, boolean isChecked);
	}

	/**
	 * Holds the row's views so findViewById runs only when a row is first inflated.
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

}
