package net.brasarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;

/**
 * 免密支付额度宫格：选中的额度标红，-1 为未选
 */
public class AvoidPasswordMoneyGridAdapter extends AdvertListOrderAdapter {

	private Context context;
	private int seclection = -1;

	public AvoidPasswordMoneyGridAdapter(Context context, List<String> data) {
		super(context, data);
		this.context = context;
	}

	public void setSeclection(int seclection) {
		this.seclection = seclection;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView tv_name = ViewHolder.get(view, R.id.tv_name);
		tv_name.setTextColor(context.getResources().getColor(position == seclection ? R.color.mred : R.color.lt_color));
		return view;
	}
}
