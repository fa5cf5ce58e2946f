/*
 * Shows exchange records from AccountDetail entries, picking one of three row layouts from
 * businessType: 29 gives a code-and-time row, 25 a negative-amount order row, and any other value
 * a mobile-data exchange row. getView ignores the recycled view and inflates a fresh layout on
 * every call, so rows of different layouts never get mixed. addList appends to the caller's list
 * and triggers a redraw.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.AccountDetail;

public class DHAdapter extends BaseAdapter {
	private List<AccountDetail> data = new ArrayList<>();
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Used only by the businessType 29 branch; the other branches build their own formatter.
	 */
	SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public DHAdapter(Context context, List<AccountDetail> data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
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
	public View getView(int position, View v, ViewGroup parent) {
		AccountDetail datalv = data.get(position);
		// 每次都创建新的view
		if(datalv.getBusinessType().toString().trim().equals("29")||datalv.getBusinessType().toString().trim().equals("29.00")){
			v = inflater.inflate(R.layout.exchange_recode_item, null);
			TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
			TextView tv_info = (TextView) v.findViewById(R.id.tv_info);
			TextView tv_time =  (TextView) v.findViewById(R.id.tv_time);
			TextView tv_copy = (TextView) v.findViewById(R.id.tv_copy);
			TextView tv_go = (TextView) v.findViewById(R.id.tv_go);
			tv_info.setText(datalv.getOrderNo());
			long createTime = datalv.getCreateTime();
			// Converts seconds to milliseconds by multiplying; the other branches get the same
			// value by appending "000" as text.
			createTime = createTime*1000;
			String data = sf.format(new Date(createTime));
			tv_time.setText(data);
			// Hides the content, copy and go views, leaving only orderNo and the time.
			tv_content.setVisibility(View.GONE);
			tv_copy.setVisibility(View.GONE);
			tv_go.setVisibility(View.GONE);

		}else if(datalv.getBusinessType().toString().trim().equals("25")||datalv.getBusinessType().toString().trim().equals("25.00")){
			v = inflater.inflate(R.layout.list_item_recharge_list2, null);
			ViewHolder holder = new ViewHolder();
			holder.name = (TextView) v.findViewById(R.id.recharge_num);
			holder.date = (TextView) v.findViewById(R.id.recharge_time);
			holder.type = (TextView) v.findViewById(R.id.type);
			v.setTag(holder);
			// Rows of this type always show the amount as negative.
			holder.name.setText("-"+datalv.getNumber().toString());
			holder.type.setText("滴滴订单："+datalv.getOrderNo());
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			holder.date.setText(formatter.format(new Date(Long.valueOf(datalv.getCreateTime()+"000"))));
		} else {
			v = inflater.inflate(R.layout.list_item_withdraws_list2, null);
			TextView num = (TextView) v.findViewById(R.id.withdraws_name);//手机流量
			TextView date = (TextView) v.findViewById(R.id.withdraws_date);
			TextView view = (TextView) v.findViewById(R.id.withdraws_money);
			TextView status = (TextView) v.findViewById(R.id.withdraws_status);
			TextView context = (TextView) v.findViewById(R.id.cost);
			TextView name = (TextView) v.findViewById(R.id.name);
			TextView account = (TextView) v.findViewById(R.id.account);
			
			ImageView icon = (ImageView) v.findViewById(R.id.icon_withdraws);
			LinearLayout layout_withdraws_money = (LinearLayout) v.findViewById(R.id.layout_withdraws_money);

			num.setText("兑换手机流量");
			status.setText("");
			// Drops trailing zeros from the amount, so 10.00 reads "10", then adds comments as
			// megabytes, e.g. "兑换金额:10元 - 500M"; comments must be non-null.
			context.setText("兑换金额:"+datalv.getNumber().stripTrailingZeros().toPlainString()+"元"+" - "+datalv.getComments().toString()+"M");
			layout_withdraws_money.setVisibility(View.GONE);
			name.setText("手机号码:");
			// In this layout orderNo is shown under the phone-number label.
			account.setText(datalv.getOrderNo());
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			date.setText(formatter.format(new Date(Long.valueOf(datalv.getCreateTime()+"000"))));
		}
		return v;
	}

	// static表示不依附于实例，可以直接通过ViewHolder.XXX引用
	static class ViewHolder {

		public TextView name;
		public TextView date;
		public TextView type;
	}

	/**
	 * Appends to the list received in the constructor, which the caller also holds, then triggers
	 * a redraw.
	 */
	public void addList(List<AccountDetail> data) {
		this.data.addAll(data);
		notifyDataSetChanged();
	}
}
