/*
 * Lists ResourcePriceApply records, each showing when it was created, the price applied for and
 * its review state. For rejected records it also shows the reason and a divider line. holder and
 * status are fields that each getView call overwrites before use, so their values matter only
 * within one call.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.ResourcePriceApply;
import net.brasarex.entity.SourceInformation;
import net.brasarex.utils.DatetimeUtil;

public class RecardAdapter extends BaseAdapter {

	private List<ResourcePriceApply> data;
	private Activity context;
	private LayoutInflater inflater;
	private ViewHolder holder;
	private int status;
	private String id;
	private String accountId;

	static class ViewHolder {
		private TextView why, price, state, time, line;
	}

	public RecardAdapter(ArrayList<ResourcePriceApply> data, Activity context) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null or empty list both count as zero rows.
		return data != null && data.size() != 0 ? data.size() : 0;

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
	public View getView(int position, View view, ViewGroup arg2) {

		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.recard_item, null);
			holder.why = (TextView) view.findViewById(R.id.tv_recard_why);
			holder.state = (TextView) view.findViewById(R.id.tv_recard_status);
			holder.time = (TextView) view.findViewById(R.id.tv_recard_time);
			holder.price = (TextView) view.findViewById(R.id.tv_price);
			holder.line = (TextView) view.findViewById(R.id.tv_recard_line);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		ResourcePriceApply bean = data.get(position);
		status = bean.getCheckState();
		holder.time.setText(DatetimeUtil.getDateToStringTwo(bean.getCreateDate().intValue()));
		// The reason text is only made visible for state 2 below. With an empty reason, the text
		// is cleared.
		if (!TextUtils.isEmpty(bean.getCheckReason())) {
			holder.why.setText("未通过原因：" + bean.getCheckReason());
		} else {
			holder.why.setText("");
		}
		holder.price.setText("申请价格：" + bean.getPriceZhifa() + "元");
		// States 0 (applying), 1 (approved) and 2 (rejected) are handled. Any other value leaves
		// the state text and visibility as a recycled row last had them.
		switch (status) {
		case 0:
			holder.state.setText("[申请中]");
			holder.why.setVisibility(View.GONE);
			holder.line.setVisibility(View.GONE);
			break;
		case 1:
			holder.state.setText("[审核通过]");
			holder.why.setVisibility(View.GONE);
			holder.line.setVisibility(View.GONE);
			break;
		case 2:
			holder.state.setText("[审核不通过]");
			holder.why.setVisibility(View.VISIBLE);
			holder.line.setVisibility(View.VISIBLE);
			break;

		}
		return view;
	}

	public void addList(List<SourceInformation> taskRecordBeans) {

		this.notifyDataSetChanged();

	}
}
