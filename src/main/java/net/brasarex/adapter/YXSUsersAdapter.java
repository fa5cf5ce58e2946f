/*
 * Shows users' order records, one row per UserBeanTwo. Each row gives payment and shipping state,
 * buyer name and phone, courier and tracking number, address, goods and count, trade time,
 * referrer and remark. getView builds each row from user_item_two and fills it from the record at
 * that position. addData appends records to the list passed to the constructor and redraws.
 */
package net.brasarex.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.YXSUsersActivity;
import net.brasarex.entity.UserBeanTwo;

public class YXSUsersAdapter extends BaseAdapter {
	private List<UserBeanTwo> list;
	private LayoutInflater inflater;
	private YXSUsersActivity mContext;

	public YXSUsersAdapter(YXSUsersActivity mContext, List<UserBeanTwo> list) {
		this.list = list;
		this.mContext = mContext;
		this.inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows, so the list shows nothing instead of failing
		// on null.
		return list != null && list.size() > 0 ? list.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (null != holder) {
			holder = (ViewHolder) view.getTag();
		} else {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.user_item_two, null);
			holder.state = (TextView) view.findViewById(R.id.tv_state_user);
			holder.button = (TextView) view.findViewById(R.id.tv_button_user);
			holder.recommended = (TextView) view
					.findViewById(R.id.tv_recommended_user);
			holder.name = (TextView) view.findViewById(R.id.tv_name_user);// 快递
			holder.tv_ddzt = (TextView) view.findViewById(R.id.tv_ddzt);
			holder.tv_jysj = (TextView) view.findViewById(R.id.tv_jysj);
			holder.tv_bz = (TextView) view.findViewById(R.id.tv_bz);
			holder.tv_mzdh = (TextView) view.findViewById(R.id.tv_mzdh);
			holder.tv_sp = (TextView) view.findViewById(R.id.tv_sp);
			holder.tv_dz = (TextView) view.findViewById(R.id.tv_dz);
			view.setTag(holder);
		}

		// Only state 1 (not shipped) shows the action button; states 0 and 2 hide it. Any other
		// value sets neither the status texts nor the button visibility.
		if (list.get(position).getTransactionState() == 0) {
			holder.state.setText("待支付");
			holder.tv_ddzt.setText("待支付");
			holder.button.setVisibility(View.GONE);
		} else if (list.get(position).getTransactionState() == 1) {
			holder.state.setText("未发货");
			holder.tv_ddzt.setText("未发货");
			holder.button.setVisibility(View.VISIBLE);
		} else if (list.get(position).getTransactionState() == 2) {
			holder.state.setText("已发货");
			holder.tv_ddzt.setText("已发货");
			holder.button.setVisibility(View.GONE);
		}
		// Name and phone are written only when the name is non-empty, so a record without a name
		// leaves the layout's text in place.
		if (!TextUtils.isEmpty(list.get(position).getUserName())) {
			holder.tv_mzdh.setText(list.get(position).getUserName() + "-"
					+ list.get(position).getTelPhone());
		}
		if (!TextUtils.isEmpty(list.get(position).getExpress())) {
			holder.name.setText(list.get(position).getExpress() + "-"
					+ list.get(position).getExpressNumber());
		}
		// Address and trade time fall back to an empty string, so these two fields are always
		// overwritten.
		holder.tv_dz
				.setText(!TextUtils.isEmpty(list.get(position).getAddr()) ? list
						.get(position).getAddr() : ""); // 收货地址
		if (!TextUtils.isEmpty(list.get(position).getCommodityName())) {
			// Goods and count are joined as name X count, e.g. goods A with count 3 give A X 3.
			holder.tv_sp.setText(list.get(position).getCommodityName() + " X "
					+ list.get(position).getCommodityNum());
		}
		holder.tv_jysj
				.setText(!TextUtils.isEmpty(list.get(position).getGenderTime()) ? list
						.get(position).getGenderTime() : "");// 交易时间
		if (!TextUtils.isEmpty(list.get(position).getTjUserName())) {
			// The referrer is wrapped in brackets, e.g. A gives [A].
			holder.recommended.setText("["
					+ list.get(position).getTjUserName() + "]");
		}

		if (!TextUtils.isEmpty(list.get(position).getRemark())) {
			holder.tv_bz.setText(list.get(position).getRemark()); // 同时备注
		}

		return view;
	}

	class ViewHolder {
		TextView state;// 状态
		TextView tv_ddzt;
		TextView tv_jysj;
		TextView tv_mzdh;
		TextView tv_dz;
		TextView button;
		TextView name;
		TextView recommended;
		TextView tv_bz;
		TextView tv_sp;
	}

	/**
	 * Appends to the list shared with the constructor's caller and redraws. A null list here
	 * throws, since addAll is called on it directly.
	 */
	public void addData(List<UserBeanTwo> ls) {
		list.addAll(ls);
		notifyDataSetChanged();
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 200:

				break;
			case 201:

				break;
			}
		}

	};

}
