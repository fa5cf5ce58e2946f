/*
 * Lists orders, each with its number, price and a checkbox. isSelected maps each row position to
 * its checked state and is seeded in initDate from the checked list by matching order ids.
 * Checkbox clicks update that map and pass the whole map to the OnResourceChecked callback.
 * Because the map is keyed by position, initDate has to run again after data changes, or getView
 * may find no entry for a row.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.Order;

public class ListApplyAdapter extends BaseAdapter{
	private List<Order> data = new ArrayList<Order>();
	private ArrayList<Order> checked = new ArrayList<Order>();
	private Context context;
	private LayoutInflater inflater;
	public HashMap<Integer, Boolean> isSelected;
	public OnResourceChecked onResourceChecked;

	
	public ListApplyAdapter(Context context, List<Order> data, OnResourceChecked resourceChecked,ArrayList<Order> checked) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.data = data;
		this.checked = checked;
		this.onResourceChecked = resourceChecked;
		initDate();
	}
	
	/**
	 * Rebuilds the map from scratch; a null or empty data list leaves it empty.
	 */
	public void initDate() {
		isSelected = new HashMap<Integer, Boolean>();
		if (data!=null&&data.size()!=0) {
			for (int i = 0; i < data.size(); i++) {
				//如果该对象（id）在回显数据中存在，则默认选中
				isSelected.put(i, ischecked(data.get(i)));
				
			}
		}
	}
	
	//如果该对象（id）在回显数据中存在，则默认选中
	private boolean ischecked(Order order) {
		// Does a linear scan of checked by getOrderId. checked must not be null when data has
		// entries, since the loop iterates it directly.
		boolean result = false;
		for (Order information : checked) {
			if (information.getOrderId() == order.getOrderId()) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	
	@Override
	public int getCount() {
		return data!=null&&data.size()!=0 ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	public Order getItementity(int position) {
		return data.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.list_item_invoice, null);
			holder = new ViewHolder();
			holder.resource_name = (TextView) convertView.findViewById(R.id.resource_name);
			holder.money_date = (TextView) convertView.findViewById(R.id.money_date);
			holder.cb_aptitude = (CheckBox) convertView.findViewById(R.id.cb_aptitude);//申请按钮
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
			holder.resource_name.setText("订单号:" + data.get(position).getOrderNo());
			holder.money_date.setText("金额:" + data.get(position).getOrderPrice());
			// getView unboxes the map entry, so every displayed position needs one; a missing
			// entry throws NullPointerException.
			holder.cb_aptitude
					.setChecked((isSelected.get(position)).booleanValue());
			// A click listener is used instead of a checked-change listener, so the setChecked
			// call above never fires the callback during binding. The listener is replaced on each
			// bind, so it always carries this row's position.
			holder.cb_aptitude.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CheckBox cb = (CheckBox) v;
					if (cb.isChecked()) {

						isSelected.put(Integer.valueOf(position), Boolean.valueOf(true));
						// The callback gets the shared map itself, so the receiver sees every
						// row's state, not just this one.
						onResourceChecked.onResourceChecked(position,
								isSelected, true);
					} else {
						isSelected.put(Integer.valueOf(position), Boolean.valueOf(false));
						onResourceChecked.onResourceChecked(position,
								isSelected, false);
					}
				}
			});

		return convertView;
	}
	

	class ViewHolder {
		private TextView resource_name;
		private TextView money_date;
		private CheckBox cb_aptitude;
	}

	public interface OnResourceChecked {
		public void onResourceChecked(int position,
				HashMap<Integer, Boolean> isSelected, boolean isChecked);
	}

}
