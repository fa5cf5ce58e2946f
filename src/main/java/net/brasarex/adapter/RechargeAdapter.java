/*
 * Binds a list of recharge records to list rows, each showing the amount with a plus sign, a label
 * chosen from the record's pay type and business type, and the creation time as a date. A row is
 * inflated only when no recycled view is passed in. Its three text views are cached in a
 * ViewHolder kept as the view's tag, so recycled rows are only rebound. The adapter works on the
 * caller's own list, and addList appends to that list and refreshes the view.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.BrasaRexRecharge;

public class RechargeAdapter extends BaseAdapter {
	
	private List<BrasaRexRecharge> data=new ArrayList<BrasaRexRecharge>();
	private LayoutInflater inflater;
	private Context context;
	
	
	public RechargeAdapter(Context context, List<BrasaRexRecharge> data) {
		super();
		this.context=context;
		// Replaces the default empty ArrayList with the caller's list reference, so later changes
		// through addList also show in the caller's list and the other way round.
		this.data = data;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * 返回总的数据条数
	 */
	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * 返回xx位置的元素
	 */
	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	/**
	 * 返回一个唯一标识
	 */
	@Override
	public long getItemId(int position) {
		// The position doubles as the id; addList only appends at the end, so ids of rows already
		// shown stay the same.
		return position;
	}

	/**
	 * 根据数据控制子条目
	 */
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		// 当前位置的数据
		BrasaRexRecharge datalv=data.get(position);
		if (v == null) {
			// 获得布局文件中的View
			v = inflater.inflate(R.layout.list_item_recharge_list, null);
			holder = new ViewHolder();
			holder.name = (TextView) v.findViewById(R.id.recharge_num);
			holder.date=(TextView) v.findViewById(R.id.recharge_time);
			holder.type=(TextView) v.findViewById(R.id.type);
			// Storing the holder as the tag lets a recycled row skip the three findViewById
			// lookups in the else branch.
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		// The amount is prefixed with "+", e.g. a number of 100 shows as "+100"; getNumber() must
		// not be null here.
		holder.name.setText("+"+datalv.getNumber().toString());
		// Pay types are compared as trimmed strings. Both the integer form and the two-decimal
		// form match, e.g. "1" or "1.00", but "1.0" does not and falls through to the last branch.
		// In every branch, business type "5" gets the pay-specific label and "15" gets "充值赠送". A
		// null or other business type leaves the label empty.
		holder.type.setText("");
		// getPayType() must not be null, since toString() is called on it before any comparison.
		if (datalv.getPayType().toString().trim().equals("1")||datalv.getPayType().toString().trim().equals("1.00")) {//支付宝充值
			if (datalv.getBusinessType()!=null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("支付宝充值");
				} else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
				}
			}
		}else if (datalv.getPayType().toString().trim().equals("2")||datalv.getPayType().toString().trim().equals("2.00")) {//后台充值
			if (datalv.getBusinessType()!=null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值");
				}else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
				}
			}
		}else if (datalv.getPayType().toString().trim().equals("3")||datalv.getPayType().toString().trim().equals("3.00")) {//后台充值-代理
			if (datalv.getBusinessType()!=null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值-代理");
				}else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
				}
			}
		}else if (datalv.getPayType().toString().trim().equals("4")||datalv.getPayType().toString().trim().equals("4.00")) {//后台充值
			if (datalv.getBusinessType()!=null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值-直客");
				}else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
				}
			}
		}else if (datalv.getPayType().toString().trim().equals("5")||datalv.getPayType().toString().trim().equals("5.00")) {//后台充值
			if (datalv.getBusinessType()!=null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值-大客户");
				}else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
				}
			}
		}else if (datalv.getPayType().toString().trim().equals("6")||datalv.getPayType().toString().trim().equals("6.00")) {//后台充值
			if (datalv.getBusinessType()!=null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值-电商客户");
				}else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
				}
			}
		}else if (datalv.getPayType().toString().trim().equals("7")||datalv.getPayType().toString().trim().equals("7.00")) {//后台充值
			if (datalv.getBusinessType()!=null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值-公司自用");
				}else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
				}
			}
		}else if (datalv.getPayType().toString().trim().equals("8")||datalv.getPayType().toString().trim().equals("8.00")) {//后台充值-测试
			if (datalv.getBusinessType()!=null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值-测试");
				}else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
				}
			}
		}else if (datalv.getPayType().toString().trim().equals("9")||datalv.getPayType().toString().trim().equals("9.00")) {//后台充值赠送
			if (datalv.getBusinessType()!=null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值赠送给客户");
				}else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
				}
			}
		}else if (datalv.getPayType().toString().trim().equals("11")||datalv.getPayType().toString().trim().equals("11.00")) {//易宝充值
			if (datalv.getBusinessType()!=null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("易宝充值");
				}else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
				}
			}
		}else if (datalv.getPayType().toString().trim().equals("12")||datalv.getPayType().toString().trim().equals("12.00")) {//畅捷支付
			if (datalv.getBusinessType()!=null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("畅捷支付");
				}else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
				}
			}
		}else {//微信充值
			// Any pay type not matched above, for example "10" or "13", lands here and is labeled
			// as a WeChat recharge when the business type is "5".
			if (datalv.getBusinessType()!=null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("微信充值");
				}else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
				}
			}
		}
		// The formatter is built on each bind and uses the device's default time zone and locale.
		SimpleDateFormat formatter   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss");     
		// Appending "000" to the text of createTime turns seconds into milliseconds, e.g.
		// 1500000000 becomes 1500000000000. createTime must print as a whole number; text that
		// Long.valueOf cannot parse throws NumberFormatException.
		holder.date.setText(formatter.format(new Date(Long.valueOf(datalv.getCreateTime()+"000"))));
		return v;
	}

	/**
	 * 存放控件
	 * 
	 */
	static class ViewHolder {
		/**
		 * name holds the amount view (recharge_num), date the time view and type the label view.
		 */
		public TextView name;
		public TextView date;
		public TextView type;
	}
	/**
	 * 增加的
	 * @param data
	 */
	public void addList(List<BrasaRexRecharge> data) {
		// The new items are added to the shared list, and notifyDataSetChanged makes the list view
		// call getCount and getView again.
		this.data.addAll(data);
		notifyDataSetChanged();
	}
}
