/*
 * Shows a full-screen popup listing the commission records of a JdcpsTaskDetail. tv_yjsy shows
 * getYjAllPrice followed by 元, and a ListView is filled by MyAdapter from getCpsCommissionGoods.
 * Each row shows the detail's goods price and the record's order time. Depending on getIssettle, a
 * row shows either a finished state with the record's task price or an unfinished state with "--".
 * iv_cancel closes the popup.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.JdCpsMoney;
import net.brasarex.entity.JdcpsTaskDetail;

public class YxsJdsCustomDialog2 extends PopupWindow {

	View rootView;
	TextView tv_yjsy;
	ListView ls;
	JdcpsTaskDetail cpsTaskDetailBean;
	
	public YxsJdsCustomDialog2(Context context, JdcpsTaskDetail cpsTaskDetailBean) {
		super();
		rootView = LayoutInflater.from(context).inflate(R.layout.yxs_dialog2, null);
		this.cpsTaskDetailBean = cpsTaskDetailBean;
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		
		tv_yjsy = (TextView) findViewById(R.id.tv_yjsy);
		// getYjAllPrice must not be null, since toString is called on it.
		tv_yjsy.setText(cpsTaskDetailBean.getYjAllPrice().toString() + "元");
		ls = (ListView) findViewById(R.id.ls);
		findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// getCpsCommissionGoods must not return null, because getCount calls size on the list.
		ls.setAdapter(new MyAdapter(cpsTaskDetailBean.getCpsCommissionGoods(), context));
		setContentView(rootView);
		// 设置背景颜色
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// 设置弹出窗体可点击,
		setFocusable(true);
		// 另外一种获取点击窗体外相应的方法
		setOutsideTouchable(true);
	}
	
	/**
	 * An inner class, so getView can read the outer cpsTaskDetailBean for the price column.
	 */
	class MyAdapter extends BaseAdapter{
		public List<JdCpsMoney> datas;
		public Context context;

		public MyAdapter(List<JdCpsMoney> datas, Context context) {
			super();
			this.datas = datas;
			this.context = context;
		}

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on every call rather than reusing convertView.
		View view = View.inflate(context, R.layout.yxs_jds_list_item,null);
		TextView t_ddjr = (TextView) view.findViewById(R.id.t_ddjr);
		TextView t_money = (TextView) view.findViewById(R.id.t_money);
		TextView t_time = (TextView) view.findViewById(R.id.t_time);
		TextView t_zt = (TextView) view.findViewById(R.id.t_zt);
		JdCpsMoney commoditRecordBean = datas.get(position);
		// Every row shows the same goods price, taken from the outer detail rather than from the
		// record at this position.
		t_ddjr.setText(cpsTaskDetailBean.getGoodsPrice().toString() + "元");
		t_time.setText(commoditRecordBean.getBatch_order_time());
		// A settle value of 0 shows "未完成" with "--" as the amount. Any other value, such as 1,
		// shows "已完成" with the record's task price, which must then not be null.
		if (commoditRecordBean.getIssettle() == 0) {
			t_zt.setText("未完成");
			t_money.setText("--");
		} else {
			t_zt.setText("已完成");
			t_money.setText(commoditRecordBean.getTask_price().toString());
		}
		return view;
		}
		
	}
	

	
	private View findViewById(int id) {
		return rootView.findViewById(id);
	}

}
