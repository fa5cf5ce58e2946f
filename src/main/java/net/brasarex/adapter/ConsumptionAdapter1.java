/*
 * Binds account ledger entries (AccountDetail) to list rows, one row per entry in the list given
 * at construction. getView reuses recycled rows through a ViewHolder kept in the view tag. For
 * each entry it derives a signed amount from orderNo, two labels and an amount colour from orderNo
 * and businessType, and a time from the creation seconds. Because rows are recycled, each call
 * resets the colour and both labels before choosing new ones. addList appends to that same list
 * and asks the list view to redraw.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import net.brasarex.entity.AccountDetail;

/**
 * Silences lint about building a SimpleDateFormat without a Locale, as getView does for the date.
 */
@SuppressLint("SimpleDateFormat")
public class ConsumptionAdapter1 extends BaseAdapter {

	/**
	 * The constructor replaces this empty list with its argument, so the adapter works on the
	 * caller's own list object.
	 */
	private List<AccountDetail> data = new ArrayList<AccountDetail>();
	private LayoutInflater inflater;
	private Context context;

	/**
	 * Keeps the list by reference, not as a copy; it must be non-null, since getCount calls size
	 * on it.
	 */
	public ConsumptionAdapter1(Context context, List<AccountDetail> data) {
		this.data = data;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return this.data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position; since addList only appends, rows already shown keep their ids.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder = null;
		// orderNo must be non-null for every row. businessType may be null; every branch checks it
		// before reading it.
		final AccountDetail datalv = this.data.get(position);
		// Only a fresh inflate builds a holder; a recycled view already carries one in its tag
		// from an earlier call.
		if (v == null) {
			v = inflater.inflate(R.layout.list_item_recharge_list, null);
			holder = new ViewHolder();
			holder.name = (TextView) v.findViewById(R.id.recharge_num);
			holder.date = (TextView) v.findViewById(R.id.recharge_time);
			holder.type = (TextView) v.findViewById(R.id.type);
			holder.type1 = (TextView) v.findViewById(R.id.type1);
			// Reads the layout's own colour before any branch below recolours the amount, so later
			// calls can restore it.
			holder.nameColors = holder.name.getTextColors();
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		// The amount gets '+' when orderNo exactly equals one of the listed codes, in plain or
		// two-decimal form, and '-' otherwise. Example: orderNo "10.00" with number 50.00 gives
		// "+50.00", while orderNo "20" gives "-50.00". The match is exact text, so "10.0" or "010"
		// count as negative.
		holder.name.setText((datalv.getOrderNo().equals("1")
				|| datalv.getOrderNo().equals("1.00")
				|| datalv.getOrderNo().equals("-1.00")
				|| datalv.getOrderNo().equals("-1")
				|| datalv.getOrderNo().equals("2")
				|| datalv.getOrderNo().equals("2.00")
				|| datalv.getOrderNo().equals("3")
				|| datalv.getOrderNo().equals("3.00")
				|| datalv.getOrderNo().equals("4")
				|| datalv.getOrderNo().equals("4.00")
				|| datalv.getOrderNo().equals("5")
				|| datalv.getOrderNo().equals("5.00")
				|| datalv.getOrderNo().equals("6")
				|| datalv.getOrderNo().equals("6.00")
				|| datalv.getOrderNo().equals("7")
				|| datalv.getOrderNo().equals("7.00")
				|| datalv.getOrderNo().equals("8")
				|| datalv.getOrderNo().equals("8.00")
				|| datalv.getOrderNo().equals("9")
				|| datalv.getOrderNo().equals("9.00")
				|| datalv.getOrderNo().equals("10")
				|| datalv.getOrderNo().equals("10.00")
				|| datalv.getOrderNo().equals("12")
				|| datalv.getOrderNo().equals("12.00")
				|| datalv.getOrderNo().equals("63")
				|| datalv.getOrderNo().equals("63.00")
				|| datalv.getOrderNo().equals("11")
				|| datalv.getOrderNo().equals("11.00") ? "+"
				+ datalv.getNumber().toString() : "-"
				+ datalv.getNumber().toString()));// 根据消费类型正负标识
		// Restores the captured colour on every call, since a recycled view may still be green or
		// red from the entry it last showed.
		holder.name.setTextColor(holder.nameColors);
		// orderNo is tested before businessType, so businessType -1, 29, 25 or 63 is only
		// consulted when orderNo is none of 1–12. Within each code, businessType 5 names the
		// channel and 15 a recharge bonus. Any other businessType leaves type and type1 empty.
		holder.type.setText("");
		holder.type1.setText("");
		// These branches compare the trimmed orderNo, so " 3 " with spaces still selects code 3
		// here.
		if (datalv.getOrderNo().toString().trim().equals("1")
				|| datalv.getOrderNo().toString().trim().equals("1.00")) {// 支付宝充值1
			// A null businessType leaves both labels blank for this code, while the amount keeps
			// the sign already chosen from orderNo.
			if (datalv.getBusinessType() != null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("支付宝充值");
					holder.type1.setText("[支付宝充值]");
				} else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
					holder.type1.setText("[充值赠送]");
				}
			}
		} else if (datalv.getOrderNo().toString().trim().equals("2")
				|| datalv.getOrderNo().toString().trim().equals("2.00")) {// 后台充值2
			if (datalv.getBusinessType() != null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值");
					holder.type1.setText("[后台充值]");

				} else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
					holder.type1.setText("[充值赠送]");
				}
			}
		} else if (datalv.getOrderNo().toString().trim().equals("3")
				|| datalv.getOrderNo().toString().trim().equals("3.00")) {// 后台充值代理3
			if (datalv.getBusinessType() != null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值-代理");
					holder.type1.setText("[后台充值-代理]");

				} else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
					holder.type1.setText("[充值赠送]");
				}
			}
		} else if (datalv.getOrderNo().toString().trim().equals("4")
				|| datalv.getOrderNo().toString().trim().equals("4.00")) {
			// 后台充值直客4
			if (datalv.getBusinessType() != null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值-直客");
					holder.type1.setText("[后台充值-直客]");
				} else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
					holder.type1.setText("[充值赠送]");
				}
			}
		} else if (datalv.getOrderNo().toString().trim().equals("5")
				|| datalv.getOrderNo().toString().trim().equals("5.00")) {// 后台充值大客户5
			if (datalv.getBusinessType() != null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值-大客户");
					holder.type1.setText("[后台充值-大客户]");
				} else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
					holder.type1.setText("[充值赠送]");
				}
			}
		} else if (datalv.getOrderNo().toString().trim().equals("6")
				|| datalv.getOrderNo().toString().trim().equals("6.00")) {// 后台充值电商客户6
			if (datalv.getBusinessType() != null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值-电商客户");
					holder.type1.setText("[后台充值-电商客户]");
				} else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
					holder.type1.setText("[充值赠送]");
				}
			}
		} else if (datalv.getOrderNo().toString().trim().equals("7")
				|| datalv.getOrderNo().toString().trim().equals("7.00")) {// 后台充值公司自用7
			if (datalv.getBusinessType() != null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值-公司自用");
					holder.type1.setText("[后台充值-公司自用]");
				} else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
					holder.type1.setText("[充值赠送]");
				}
			}
		} else if (datalv.getOrderNo().toString().trim().equals("8")
				|| datalv.getOrderNo().toString().trim().equals("8.00")) {// 后台充值测试8
			if (datalv.getBusinessType() != null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值-测试");
					holder.type1.setText("[后台充值-测试]");
				} else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
					holder.type1.setText("[充值赠送]");
				}
			}
		} else if (datalv.getOrderNo().toString().trim().equals("9")
				|| datalv.getOrderNo().toString().trim().equals("9.00")) {// 后台充值赠送给客户9
			if (datalv.getBusinessType() != null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("后台充值赠送给客户");
					holder.type1.setText("[后台充值赠送给客户]");
				} else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
					holder.type1.setText("[充值赠送]");
				}
			}
		} else if (datalv.getOrderNo().toString().trim().equals("10")
				|| datalv.getOrderNo().toString().trim().equals("10.00")) {// 微信充值10
			if (datalv.getBusinessType() != null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("微信充值");
					holder.type1.setText("[微信充值]");
				} else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
					holder.type1.setText("[充值赠送]");
				}
			}
		} else if (datalv.getOrderNo().toString().trim().equals("11")
				|| datalv.getOrderNo().toString().trim().equals("11.00")) {// 易宝充值11
			if (datalv.getBusinessType() != null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("易宝充值");
					holder.type1.setText("[易宝充值]");
				} else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
					holder.type1.setText("[充值赠送]");
				}
			}
		} else if (datalv.getOrderNo().toString().trim().equals("12")
				|| datalv.getOrderNo().toString().trim().equals("12.00")) {// 畅捷支付12
			if (datalv.getBusinessType() != null) {
				if (datalv.getBusinessType().toString().equals("5")) {
					holder.type.setText("畅捷支付");
					holder.type1.setText("[畅捷支付]");
				} else if (datalv.getBusinessType().toString().equals("15")) {
					holder.type.setText("充值赠送");
					holder.type1.setText("[充值赠送]");
				}
			}
		} else if (datalv.getBusinessType() != null && (datalv.getBusinessType().toString().trim().equals("-1")
				|| datalv.getBusinessType().toString().trim().equals("-1.00"))) {// 订单退款
			// Overrides the sign chosen from orderNo: a refund row is shown as positive whatever
			// its orderNo is.
			holder.name.setText("+" + datalv.getNumber().toString());
			holder.type.setText("订单退款：" + datalv.getOrderNo());
			// Only this branch, the 63 branch and the fallback set a text colour. Other rows show
			// the layout's original colour.
			holder.name.setTextColor(Color.GREEN);
			holder.type1.setText("[订单退款]");
		}else if(datalv.getBusinessType() != null && (datalv.getBusinessType().toString().trim().equals("29")||datalv.getBusinessType().toString().trim().equals("29.00"))){
			// This branch and the next set labels only and keep the restored layout colour.
			holder.type.setText("视频兑换订单："+datalv.getOrderNo());
			holder.type1.setText("[视频兑换订单]");
		}else if(datalv.getBusinessType() != null && (datalv.getBusinessType().toString().trim().equals("25")||datalv.getBusinessType().toString().trim().equals("25.00"))){
			holder.type.setText("滴滴订单："+datalv.getOrderNo());
			holder.type1.setText("[滴滴订单]");
		} else if (datalv.getBusinessType() != null && (datalv.getBusinessType().toString().trim().equals("63")
				|| datalv.getBusinessType().toString().trim().equals("63.00"))) {
			// The sign of a businessType 63 row still comes from orderNo, so it can show red with
			// either '+' or '-'.
			holder.type.setText("自行退款，转入收益账户");
			holder.name.setTextColor(Color.RED);
			holder.type1.setText("[自行退款]");
		} else {
			// Reached for any orderNo outside 1–12 whose businessType is null or none of -1, 29,
			// 25 and 63; such rows are labelled as payments in red.
			holder.type.setText("支付订单：" + datalv.getOrderNo());
			holder.name.setTextColor(Color.RED);
			holder.type1.setText("[支付订单]");
		}

		// Built on each call and uses the device's default time zone and locale.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Appending "000" to the seconds value multiplies it by 1000 as text: 1500000000 becomes
		// 1500000000000 milliseconds, which Long.valueOf then parses.
		holder.date.setText(formatter.format(new Date(Long.valueOf(datalv
				.getCreateTime() + "000"))));
		return v;
	}

	// static表示不依附于实例，可以直接通过ViewHolder.XXX引用
	static class ViewHolder {

		public TextView name;
		public TextView date;
		public TextView type;
		public TextView type1;
		/**
		 * The amount view's original colour, read once per inflated view and reapplied on each
		 * bind.
		 */
		public ColorStateList nameColors;
	}

	/**
	 * Appends to the list received in the constructor, which the caller also holds, then tells
	 * observers to rebind the visible rows.
	 */
	public void addList(List<AccountDetail> data) {
		this.data.addAll(data);
		notifyDataSetChanged();
	}
}
