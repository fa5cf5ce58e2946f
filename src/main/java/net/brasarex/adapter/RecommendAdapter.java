/*
 * Binds recommendation records to list rows, showing a status from the task state, a tag from the
 * introduce type, and the user's name and phone joined by a dash. A row is inflated only when no
 * recycled view is passed in, and its three text views are fetched through ViewHolder.get on every
 * bind.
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
import net.brasarex.entity.IntroduceListInfo;

/**
 * 我的推荐列表的适配器
 */
public class RecommendAdapter extends BaseAdapter {
	private LayoutInflater	inflater;
	/**
	 * The caller's list is kept by reference, so changes the caller makes to it appear here after
	 * the view is refreshed.
	 */
	private List<IntroduceListInfo>	xproductIntroducesInfos;

	public RecommendAdapter(List<IntroduceListInfo> xproductIntroducesInfos,Context mContext) {
		this.xproductIntroducesInfos=xproductIntroducesInfos;
		this.inflater = LayoutInflater.from(mContext);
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

	/**
	 * 返回项的view视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=inflater.inflate(R.layout.recommend_item_layout, null);
		}
		TextView tv_status=(TextView) ViewHolder.get(convertView, R.id.tv_status);
		TextView tv_type=(TextView) ViewHolder.get(convertView, R.id.tv_type);
		TextView tv_data=(TextView) ViewHolder.get(convertView, R.id.tv_data);
		IntroduceListInfo info=xproductIntroducesInfos.get(position);
		int state=info.getTaskState();
		// States 0, 1 and 2 set a status text; any other state leaves tv_status as it was, so a
		// recycled row keeps the text it already had.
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

		default:
			break;
		}
		int type=info.getIntroduceType();
		// Only 0 gives "[我的推荐]"; every other value, negatives included, gives "[自行报名]".
		if(type==0){
			tv_type.setText("[我的推荐]");
		}else{
			tv_type.setText("[自行报名]");
		}
		// String concatenation prints a null name or phone as "null", e.g. "null-13800000000".
		tv_data.setText(info.getUserName()+"-"+info.getUserTelphone());
		return convertView;
	}
}
