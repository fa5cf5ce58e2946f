/*
 * Shows task records as list rows, each with a category icon, task name, time and a bracketed
 * state label. getView reuses recycled row views through a ViewHolder kept in the view's tag. It
 * picks the icon from the record's category id and the label from its integer state.
 */
package net.brasarex.adapter.chat;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.SourceInformation;
import net.brasarex.entity.TaskRecordBean;

public class OrderSumAdapter extends BaseAdapter {
	private List<TaskRecordBean> data;
	private Activity context;
	private LayoutInflater inflater;
	private String id;
	private String accountId;
	private int status;
	private ViewHolder holder;
	Fragment mFragment;

	public OrderSumAdapter(ArrayList<TaskRecordBean> data, Activity context) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows, so the list shows nothing instead of failing.
		return data == null || data.size() == 0 ? 0 : data.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Only a freshly inflated row gets its child views looked up; a recycled row reads the
		// same holder back from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.order_sun_item, null);
			holder.iv_type = (ImageView) convertView.findViewById(R.id.iv_type);
			holder.name = (TextView) convertView.findViewById(R.id.tv_type_name);
			holder.state = (TextView) convertView.findViewById(R.id.tv_type_state);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time_type);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TaskRecordBean taskRecordBean = data.get(position);
		// The state is copied into the shared status field on every call, so it always holds the
		// value of the last row bound.
		status = taskRecordBean.getState();
		String name = taskRecordBean.getTaskName();
		holder.name.setText(TextUtils.isEmpty(name) ? "" : name);
        holder.time.setText(TextUtils.isEmpty(taskRecordBean.getTime()) ? "" : taskRecordBean.getTime());
        // Only ids 67, 68, 69, 70, 88 and 98 have an icon.
        if (taskRecordBean.getCategoryId() == 67) {
			holder.iv_type
			.setImageResource(R.drawable.newwx15);
		}else if(taskRecordBean.getCategoryId() == 68){
            // 微博
			holder.iv_type
			.setImageResource(R.drawable.newwb15);
		}else if (taskRecordBean.getCategoryId() == 69) {
			holder.iv_type
					.setImageResource(R.drawable.newpyq15);

		}  else if (taskRecordBean.getCategoryId() == 70) {
            // 新闻
			holder.iv_type
					.setImageResource(R.drawable.newxw15);
		}else if(taskRecordBean.getCategoryId() == 88){
			holder.iv_type
			.setImageResource(R.drawable.newqqkj15);
		}else if(taskRecordBean.getCategoryId() == 98) {
			holder.iv_type
					.setImageResource(R.drawable.live);
		} else {
			// Clearing the drawable keeps a recycled row from showing the icon of the record it
			// last displayed.
			holder.iv_type.setImageDrawable(null);
		}

		// The label follows the state, running from -1 through 10. Any other value sets no text,
		// so a recycled row keeps the label it last showed.
		switch (status) {
		case -1:
			holder.state.setText("【已取消】");
			break;
		case 0:
			holder.state.setText("【未认领】");
			break;
		case 1:
			holder.state.setText("【已认领】");
			break;
		case 2:
			holder.state.setText("【进行中】");
			break;
		case 3:
			holder.state.setText("【审核中】");
			break;
		case 4:
			holder.state.setText("【未通过】");
			break;
		case 5:
			holder.state.setText("【未提交】");
			break;
		case 6:
			holder.state.setText("【已完成】");
			break;
		case 7:
			holder.state.setText("【取消认领】");
			break;
		case 8:
			holder.state.setText("【申诉中】");
			break;
		case 9:
			holder.state.setText("【申诉未通过】");
			break;
            case 10:
                holder.state.setText("【已扫图】");
                break;
		}

		return convertView;
	}

	public void addList(List<SourceInformation> list) {
		notifyDataSetChanged();
	}

	/**
	 * Holds a row's four child views so they are looked up only once per inflated row.
	 */
	static class ViewHolder {
		private ImageView iv_type;
		private TextView name;
		private TextView state;
        private TextView time;
	}

}
