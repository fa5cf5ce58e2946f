/*
 * Shows ArticleInfo items as RadioButton rows for multi-selection, where item 0 acts as an
 * exclusive choice. Checking item 0 clears every other item, and while item 0 is checked the other
 * rows refuse to become checked. Each item's check flag is the source of truth: the click handler
 * updates the flag and then either rebinds the whole list or sets the button directly. copyData
 * snapshots clones of the items so revertData can swap that snapshot in, so copyData has to run
 * before revertData. isCheckSize and checkData read out the current selection.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.ArticleInfo;

public class InterestTypeAdapter extends BaseAdapter {
	private Context context;
	LayoutInflater inflater;

	private List<ArticleInfo> data;
	//将更改前的数据复制到此处
	private ArrayList<ArticleInfo> copyData;

	public InterestTypeAdapter(Context mContext, List<ArticleInfo> data) {
		super();
		this.data = data;
		inflater = LayoutInflater.from(mContext);
		context = mContext;
	}

	@Override
	public int getCount() {
		return data.size();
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

		final ArticleInfo articleInfo = data.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.header_select_item, null);
		}
		
		final RadioButton rb_ad_type = ViewHolder.get(convertView,
				R.id.rb_ad_type);
		rb_ad_type.setText(articleInfo.getCode_name());
		rb_ad_type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: with items 0 to 3 and item 2 checked, tapping an unchecked item 0
				// clears all four flags and then checks item 0 alone.
				if (0 == position) {
					if (!articleInfo.isChecK()) {
						for (ArticleInfo a : data) {
							a.setChecK(false);
						}
						articleInfo.setChecK(!articleInfo.isChecK());
						notifyDataSetChanged();
					} else {
						// Tapping an already checked item 0 just unchecks it, and its button is
						// set directly instead of rebinding the list.
						articleInfo.setChecK(articleInfo.isChecK() ? false
								: true);
						rb_ad_type.setChecked(articleInfo.isChecK() ? true
								: false);
					}
				} else {
					// Other items toggle only while item 0 is unchecked; otherwise the button is
					// forced back off so it matches the item's false flag.
					if (!data.get(0).isChecK()) {
						LogUtils.logd("data.get(0).isChecK():"
								+ data.get(0).isChecK());
						articleInfo.setChecK(articleInfo.isChecK() ? false
								: true);
						rb_ad_type.setChecked(articleInfo.isChecK() ? true
								: false);
					} else {
						rb_ad_type.setChecked(false);
					}
				}
			}
		});
		// Binding from the flag keeps recycled rows in step with the data.
		rb_ad_type.setChecked(data.get(position).isChecK() ? true : false);

		return convertView;
	}

	/**
	 * 清空等数据
	 */
	public void emptyData() {
		// On an empty or null list nothing changes and no refresh is sent.
		if (data == null || data.size() <= 0) {
			return;
		}
		for (ArticleInfo a : data) {
			a.setChecK(false);
		}
		notifyDataSetChanged();
	}

	/**
	 * 看看究竟选中了多少个
	 */
	public int isCheckSize() {
		int size = 0;
		if (null == data || data.size() <= 0) {
			return size;
		}
		for (ArticleInfo articleInfo : data) {
			if (articleInfo.isChecK()) {
				size += 1;
			}
		}
		return size;
	}
	/**
	 * 复制数据
	 */
	public void copyData(){
		// Builds a fresh list holding a clone of each item, in the same order.
		copyData = new ArrayList<ArticleInfo>();
		for (ArticleInfo a:data){
			copyData.add(a.clone());
		}
	}
	/**
	 * 还原数据
	 */
	public void revertData(){
		// After this the snapshot list is the live list, so a further copyData is needed before a
		// later revert can restore a new state.
		data = copyData;
		notifyDataSetChanged();
		LogUtils.logd("revertData");
	}
	/**
	 * 检查数据元素
	 * 
	 * @return null if there isn't
	 */
	public ArticleInfo[] checkData() {
		// Counts first so the array is sized exactly. For example, items 1 and 3 checked give a
		// length-2 array in list order, and with none checked the method returns null rather than
		// an empty array.
		ArticleInfo[] artictlcInfos = null;
		int size = isCheckSize();
		if (size == 0) {
			return artictlcInfos;
		}
		artictlcInfos = new ArticleInfo[size];
		int i = 0;
		for (ArticleInfo articleInfo : data) {
			if (articleInfo.isChecK()) {
				artictlcInfos[i] = articleInfo;
				i++;
			}
		}
		return artictlcInfos;
	}
}
