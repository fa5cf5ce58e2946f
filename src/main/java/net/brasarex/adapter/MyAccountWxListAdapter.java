/*
 * Builds a ranking list of order sources, each row showing an avatar, customer name, income in
 * yuan, order count and a rank badge. getView reuses recycled rows through a ViewHolder kept in
 * the view tag and binds the record at that position. The rank shown comes from the position
 * itself, so rows are ranked in the order the list holds them. addList appends to the caller's
 * list and refreshes the view.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.OrderSourceStatistic;
import net.brasarex.view.RoundImageView;

public class MyAccountWxListAdapter extends BaseAdapter {

	private List<OrderSourceStatistic> redlist = new ArrayList<OrderSourceStatistic>();
	private ImageLoader loader;
	private LayoutInflater inflater;
	/**
	 * Kept so getView can build the default image loader configuration from it.
	 */
	private Context context;

	public MyAccountWxListAdapter(Context context, List<OrderSourceStatistic> redlist) {
		loader = ImageLoader.getInstance();
		this.context=context;
		this.redlist = redlist;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return redlist.size();
	}

	@Override
	public Object getItem(int position) {
		return redlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration
				.createDefault(context);
		loader.init(configuration);
		ViewHolder holder = null;
		OrderSourceStatistic ranking = redlist.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_account_sina,
					null);
			holder = new ViewHolder();
			holder.head = (RoundImageView) convertView.findViewById(R.id.imv_sina_head);
			holder.num = (TextView) convertView.findViewById(R.id.tv_finshed_num);
			holder.name = (TextView) convertView.findViewById(R.id.tv_hr_name);
			holder.money = (TextView) convertView.findViewById(R.id.tv_sina_income);
			holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
			// A non-empty picture URL is loaded by the shared ImageLoader; otherwise a bundled
			// drawable is set, which also replaces any image left on a recycled row.
			if (!TextUtils.isEmpty(ranking.getAppPictureUrl())) {
				loader.displayImage(ranking.getAppPictureUrl(), holder.head);
			} else {
				holder.head.setImageResource(R.drawable.tab_task_press);
			}
		// A null or empty customer name falls back to a fixed placeholder label.
		holder.name.setText(TextUtils.isEmpty(ranking.getCustomer())? "小鲨鱼" : ranking.getCustomer());
		// Income and order count get their units appended, yuan and orders respectively;
		// getAmountCount must be non-null since toString is called on it.
		holder.money.setText(redlist.get(position).getAmountCount().toString()+"元");
		holder.num.setText(redlist.get(position).getOrderCount() + "单");
		// The first three positions get their own badge backgrounds; every later row shows
		// position + 1 on a shared background, e.g. position 5 shows "6".
		switch (position) {
		case 0:
			holder.tv_number.setText("1");
			holder.tv_number.setBackgroundResource(R.drawable.bangdan1);
			break;
		case 1:
			holder.tv_number.setText("2");
			holder.tv_number.setBackgroundResource(R.drawable.bangdan2);
			break;
		case 2:
			holder.tv_number.setText("3");
			holder.tv_number.setBackgroundResource(R.drawable.bangdan3);
			break;
		default:
			holder.tv_number.setText((position + 1) + "");
			holder.tv_number.setBackgroundResource(R.drawable.bangdan4);
			break;
		}
		return convertView;
	}

	/**
	 * Appends to the list passed at construction, so the caller's list grows too, then triggers a
	 * redraw.
	 */
	public void addList(List<OrderSourceStatistic> stats) {
		redlist.addAll(stats);
		notifyDataSetChanged();
	}

	static class ViewHolder {
		public RoundImageView head;
		public TextView name;
		public TextView money;
		public TextView num;
		public TextView tv_number;

	}
}
