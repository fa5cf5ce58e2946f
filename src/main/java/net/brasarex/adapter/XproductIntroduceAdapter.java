/*
 * Lists introduction records. Each row shows the task state, whether the contact came from the
 * user's own recommendation or signed up alone, and the contact's name and phone. Rows reuse
 * convertView and fetch their text views through ViewHolder.get.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.XproductIntroducesInfo;

public class XproductIntroduceAdapter extends BaseAdapter {

	private int type = 0;
	private List<XproductIntroducesInfo> xproductIntroducesInfos;
	private LayoutInflater inflater;

	public XproductIntroduceAdapter(
			List<XproductIntroducesInfo> xproductIntroducesInfos,
			Context mContext) {
		this.xproductIntroducesInfos = xproductIntroducesInfos;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return xproductIntroducesInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return xproductIntroducesInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.xproduct_introduce_item_layout1, null);
		}

		TextView tv_status = ViewHolder.get(convertView, R.id.tv_status);
		TextView tv_type = ViewHolder.get(convertView, R.id.tv_type);
		TextView tv_data = ViewHolder.get(convertView, R.id.tv_data);
		XproductIntroducesInfo info = xproductIntroducesInfos.get(position);
		int state = info.getTaskState();
		// States 0 to 3 map to pending, done, failed and under appeal. Any other value leaves the
		// status text unchanged, which on a recycled row is another item's text.
		switch (state) {
		case 0:
			tv_status.setText("待联系");
			break;
		case 1:
			tv_status.setText("已成交");
			break;
		case 2:
			tv_status.setText("失败");
			break;
		case 3:
			tv_status.setText("申诉中");
			break;
		}
		int type = info.getIntroduceType();
		// Only type 0 is labelled a recommendation; every other value is shown as self-registered.
		if (type == 0) {
			tv_type.setText("[我的推荐]");
		} else {
			tv_type.setText("[自行报名]");
		}
		// Name and phone are joined with a hyphen, e.g. name A and phone 123 give A-123.
		tv_data.setText(info.getUserName() + "-" + info.getUserTelphone());
		return convertView;
	}
}
