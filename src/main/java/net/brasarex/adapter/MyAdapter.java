/*
 * Abstract base adapter holding a raw list and a context; subclasses supply the row methods while
 * getCount, setData, addData and getData all work on the shared mList.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

import net.brasarex.common.LogUtils;

public abstract class MyAdapter extends BaseAdapter {
	protected List mList;
	protected Context mContext;



	public MyAdapter(Context context) {
		mContext = context;
	}

	public MyAdapter(Context context, List list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return mList != null ? mList.size() : 0;
	}

	public void setData(List list) {
		mList = list;
		LogUtils.logd("setData:" + list.size());
		notifyDataSetChanged();
	}
	
	/**
	 * Appends only when a list already exists; with none set, the call just notifies.
	 */
	public void addData(List list){
		if(mList!=null){			
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	public List getData() {
		return mList;
	}
}
