/*
 * Shows CPS income entries, each row listing an amount, phone number, commodity name and a
 * type-dependent label and detail line. getView inflates a row only when there is no recycled
 * view, keeping its TextViews in a ViewHolder stored as the tag, then binds the entry at that
 * position. addList appends to the list given at construction and refreshes the view.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.CpsIncomeInfo;

public class MyAccountXSWithdrawalsListAdapter extends BaseAdapter{

	/**
	 * Replaced by the constructor's argument, so reads and appends go to the caller's list object.
	 */
	private List<CpsIncomeInfo> data = new ArrayList<CpsIncomeInfo>(); //数据源
	private ImageLoader loader;
	private LayoutInflater inflater;
	
	public MyAccountXSWithdrawalsListAdapter(Context context,List<CpsIncomeInfo> data) {
		loader = ImageLoader.getInstance();
		this.data = data;
		inflater = LayoutInflater.from(context);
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.list_item_xswithdraws_list, null);
			holder = new ViewHolder();
			holder.type = (TextView) convertView.findViewById(R.id.type);
			holder.commodityName = (TextView) convertView.findViewById(R.id.commodityName);
			holder.number = (TextView) convertView.findViewById(R.id.number);
			holder.commodityNum = (TextView) convertView.findViewById(R.id.commodityNum);
			holder.telphone = (TextView) convertView.findViewById(R.id.telphone);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.number.setText(data.get(position).getNumber()+"元");
		holder.telphone.setText("["+data.get(position).getTelphone()+"]");
		// getType() must be non-null, because the checks below call equals on it.
		holder.commodityName.setText(data.get(position).getCommodityName());
		//等于1的时候是销售
		if(data.get(position).getType().equals("1")){
			// Sales colour label and amount red, and the detail line shows size "X" quantity, e.g.
			// size 2 and count 3 give "2X3".
			holder.type.setText("[销售]");
			holder.type.setTextColor(Color.parseColor("#DF2321"));
			holder.number.setTextColor(Color.parseColor("#DF2321"));
			holder.commodityNum.setText(data.get(position).getSize()+"X"+data.get(position).getCommodityNum());
		}else if(data.get(position).getType().equals("2")){
			// Refunds use green and the same size-by-quantity detail line.
			holder.type.setText("[退款]");
			holder.type.setTextColor(Color.parseColor("#258F2A"));
			holder.number.setTextColor(Color.parseColor("#258F2A"));
			holder.commodityNum.setText(data.get(position).getSize()+"X"+data.get(position).getCommodityNum());
		}else if(data.get(position).getType().equals("3")){
			// Withdrawals also use green, but here commodityNum holds the fee in yuan instead of a
			// quantity.
			holder.type.setText("[提现]");
			holder.type.setTextColor(Color.parseColor("#258F2A"));
			holder.number.setTextColor(Color.parseColor("#258F2A"));
			holder.commodityNum.setText("手续费："+data.get(position).getCommodityNum()+"元");
		}
		return convertView;
	}
	
	public void addList(List<CpsIncomeInfo> stats){
		data.addAll(stats);
		notifyDataSetChanged();
	}
	static class ViewHolder {
		public TextView number;
		public TextView type;
		public TextView commodityName;
		public TextView commodityNum;
		public TextView telphone;
		
	}
}
