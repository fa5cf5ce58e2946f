/*
 * Shows JdCpsMoney order records as rows with an order time, a settle state and an amount. Each
 * row caches its child views in a ViewHodler tag when it is first inflated. An issettle of 0 marks
 * the row as unfinished, shows "--" for the amount and hides the tag view. Any other value shows
 * the task price and makes the tag visible. setData replaces the list and addData appends to the
 * current one, and each then refreshes.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.JdCpsMoney;

public class JdMoneyAdapter extends BaseAdapter {
	
	Context context;
	List<JdCpsMoney> jdCpsMoneys;
	
	public JdMoneyAdapter(Context context, List<JdCpsMoney> jdCpsMoneys) {
		super();
		this.context = context;
		this.jdCpsMoneys = jdCpsMoneys;
	}

	@Override
	public int getCount() {
		return jdCpsMoneys.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setData(List<JdCpsMoney> jdCpsMoneys){
		this.jdCpsMoneys = jdCpsMoneys;
		notifyDataSetChanged();
	}
	
	/**
	 * After setData, this appends into whichever list setData last installed.
	 */
	public void addData(List<JdCpsMoney> datas){
		jdCpsMoneys.addAll(datas);
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		JdCpsMoney jdCpsMoney = jdCpsMoneys.get(position);
		ViewHodler viewHodler ;
		if (view==null) {
			viewHodler = new ViewHodler();
			view = View.inflate(context, R.layout.list_item_jd_cps_money, null);
			viewHodler.tv_state = (TextView) view.findViewById(R.id.tv_state);
			viewHodler.tv_time = (TextView) view.findViewById(R.id.tv_time);
			viewHodler.tv_money = (TextView) view.findViewById(R.id.tv_money);
			viewHodler.tv_tag = (TextView) view.findViewById(R.id.tv_tag);
			view.setTag(viewHodler);
		}else {
			viewHodler = (ViewHodler) view.getTag();
		}
		viewHodler.tv_time.setText(jdCpsMoney.getBatch_order_time());
		// Visibility is set in both branches, so a row recycled from a settled order does not keep
		// its tag shown. INVISIBLE keeps the tag's space in the layout, so the row's layout stays
		// the same in both states.
		if (jdCpsMoney.getIssettle()==0) {
			viewHodler.tv_state.setText("未完成");
			viewHodler.tv_money.setText("--");
			viewHodler.tv_tag.setVisibility(View.INVISIBLE);
		}else {
			viewHodler.tv_state.setText("已完成");
			// The price's toString is shown as it is, with no unit added; a null price throws
			// here.
			viewHodler.tv_money.setText(jdCpsMoney.getTask_price().toString());
			viewHodler.tv_tag.setVisibility(View.VISIBLE);
		}
		return view;
	}
	
	class ViewHodler {
		TextView tv_time;
		TextView tv_state;
		TextView tv_money;
		TextView tv_tag;
	}

}
