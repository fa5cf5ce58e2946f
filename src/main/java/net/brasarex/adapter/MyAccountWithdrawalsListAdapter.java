/*
 * Binds a list of withdrawal records to rows of the withdrawals list layout. getView inflates a
 * row only when no recycled view is given, keeps its child views in a ViewHolder stored as the
 * view's tag, then fills the fields from the record at that position. The labels are chosen from
 * the record's tatype, checkStatus and state. addList appends records to the same list object
 * passed to the constructor and asks the list view to redraw.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.TakeOutDetail;

public class MyAccountWithdrawalsListAdapter extends BaseAdapter{

	/**
	 * Replaced by the constructor's argument, so the adapter reads from and appends to the
	 * caller's list object rather than this empty one.
	 */
	private List<TakeOutDetail> data = new ArrayList<TakeOutDetail>(); //数据源
	private ImageLoader loader;
	private LayoutInflater inflater;
	
	public MyAccountWithdrawalsListAdapter(Context context,List<TakeOutDetail> data) {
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
		// The row id is just the position, so an id follows the slot, not the record, when records
		// are inserted ahead of it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.list_item_withdraws_list, null);
			holder = new ViewHolder();
			holder.num = (TextView) convertView.findViewById(R.id.withdraws_name);
			holder.date = (TextView) convertView.findViewById(R.id.withdraws_date);
			holder.money = (TextView) convertView.findViewById(R.id.withdraws_money);
			holder.status = (TextView) convertView.findViewById(R.id.withdraws_status);
			holder.cost = (TextView) convertView.findViewById(R.id.cost);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.account = (TextView) convertView.findViewById(R.id.account);
			holder.image = (ImageView) convertView.findViewById(R.id.icon_withdraws);
			holder.layout_withdraws_money = (LinearLayout) convertView.findViewById(R.id.layout_withdraws_money);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The creation time is treated as seconds: appending "000" to its decimal text multiplies
		// it by 1000, e.g. 1500000000 becomes 1500000000000 milliseconds, which is what Date
		// expects.
		SimpleDateFormat formatter = new SimpleDateFormat  ("yyyy-MM-dd HH:mm:ss");
		holder.date.setText(formatter.format(new Date(Long.valueOf(data.get(position).getCreateTime() + "000"))));
		
		// tatype 1 is a cash withdrawal: money shows the amount received, num shows the requested
		// amount in yuan, and the account is wrapped in full-width brackets after the name.
		if(data.get(position).getTatype()==1){
			holder.money.setText(data.get(position).getReceiveMoney().toString());
			holder.num.setText("提现金额:"+data.get(position).getNumber().toString()+"元");
			holder.name.setText(data.get(position).getName());
			holder.account.setText("（"+data.get(position).getAccount()+"）");
			// A checkStatus of -1 always shows failed; otherwise state picks the label: 0 under
			// review, 1 success with the fee shown, 2 failed or, when checkStatus is 2, frozen by
			// the system, with the check reason in the cost field.
			if(data.get(position).getCheckStatus() != -1){
				if(data.get(position).getState() == 0){
					holder.status.setText("(审核中)");
					// The received-money row is visible only in the success case, so every branch
					// sets its visibility explicitly for recycled rows.
					holder.layout_withdraws_money.setVisibility(View.GONE);
					holder.cost.setText("");
				}else if(data.get(position).getState() == 1){
					holder.status.setText("(提现成功)");
					holder.layout_withdraws_money.setVisibility(View.VISIBLE);
					holder.cost.setText("手续费："+data.get(position).getCost().toString()+"元");
				}else if(data.get(position).getState()== 2){
					if(data.get(position).getCheckStatus() == 2){
						holder.status.setText("(系统冻结)");
						holder.layout_withdraws_money.setVisibility(View.GONE);
						holder.cost.setText(data.get(position).getCheckReason());
					}else{
						holder.status.setText("(提现失败)");
						holder.layout_withdraws_money.setVisibility(View.GONE);
						holder.cost.setText(data.get(position).getCheckReason());
					}
				}
			}else {
				holder.status.setText("(提现失败)");
				holder.layout_withdraws_money.setVisibility(View.GONE);
				holder.cost.setText(data.get(position).getCheckReason());
			}
		}else if(data.get(position).getTatype()==0){
			holder.num.setText("兑换手机流量");
			holder.status.setText("");
			holder.cost.setText("兑换金额:"+data.get(position).getNumber().toString()+"元 - " +data.get(position).getCost().toString()+"M");
			holder.layout_withdraws_money.setVisibility(View.GONE);
			holder.name.setText("手机号码:");
			holder.account.setText(data.get(position).getReceiveMoney().toString());
		}
		return convertView;
	}
	
	/**
	 * Mutates the list held since construction, then notifyDataSetChanged makes the attached list
	 * view query getCount and getView again.
	 */
	public void addList(List<TakeOutDetail> stats){
		data.addAll(stats);
		notifyDataSetChanged();
	}
	/**
	 * Caches a row's child views so findViewById runs once per inflated row instead of on every
	 * rebind.
	 */
	static class ViewHolder {
		public TextView num;
		public TextView date;
		public TextView money;
		public TextView status;
		public TextView cost;
		public TextView name;
		public TextView account;
		public ImageView image;
		public LinearLayout layout_withdraws_money;
	}
}
