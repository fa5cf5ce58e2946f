/*
 * Shows each order source as a row with its cost, suffixed with the yuan sign, and its customer
 * name. The list is held by reference, so changes show after the caller refreshes the adapter.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.OrderSource;

public class SaotuRedListAdapter extends BaseAdapter {
	Activity mContext;
	private List<OrderSource>  xproductIntroducesInfos;
	private LayoutInflater inflater;

	public SaotuRedListAdapter(
			List<OrderSource>  xproductIntroducesInfos,
			Activity mContext) {
		super();
		this.mContext = mContext;
		this.xproductIntroducesInfos = xproductIntroducesInfos;
		this.inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return xproductIntroducesInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return xproductIntroducesInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.saotu_red_item, null);
		}
		TextView tv_money = ViewHolder.get(convertView, R.id.tv_money);
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
		OrderSource info = xproductIntroducesInfos.get(position);
		// getCostsprice must not be null, since toString is called on it; a value of 12 shows as
		// "12元".
		tv_money.setText(info.getCostsprice().toString() + "元");
		tv_name.setText(info.getCustomer());

		return convertView;
	}

}
