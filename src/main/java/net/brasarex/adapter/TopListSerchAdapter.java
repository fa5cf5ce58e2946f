/*
 * Shows search results as rows holding only a title, reusing row views through a tag-held holder.
 * It draws the row at the selected position with a highlight background and all others with a
 * normal one.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.FengChuangSearch;

public class TopListSerchAdapter extends BaseAdapter {
	private Activity mContext;
	private List<FengChuangSearch> list;
	private LayoutInflater inflater;
	/**
	 * -1 matches no position, so nothing is highlighted until setSelectItem is called.
	 */
	private int selectItem=-1;
	public TopListSerchAdapter(List<FengChuangSearch> list,Activity mContext) {
		this.list = list;
		this.mContext = mContext;
		inflater = LayoutInflater.from(this.mContext);
	}
	@Override
	public int getCount() {
		
		return list !=null ? list.size():0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view=null;
		ViewHoder hoder;
		if (convertView == null) {
			view = inflater.inflate(R.layout.frenzied_serch_list_item, null);
			hoder = new ViewHoder();
			hoder.tv_fire_title = (TextView) view.findViewById(R.id.tv_serch_fire_title);
			view.setTag(hoder);
		} else {
			view = convertView;
			hoder = (ViewHoder) view.getTag();
		}
		// Both branches set the background so a recycled row never keeps a highlight from an
		// earlier position.
		if(position==selectItem){
			view.setBackgroundResource(R.drawable.fren_sel);
		}else{
			view.setBackgroundResource(R.drawable.fren_nol);
		}
		hoder.tv_fire_title.setText(list.get(position).getTitle());
		return view;	
		}
		class ViewHoder {
			private TextView tv_fire_title;
		}
		/**
		 * Only stores the index; the caller must call notifyDataSetChanged for the highlight to
		 * move.
		 */
		public void setSelectItem(int selectItem) {
			this.selectItem = selectItem;
		}
}
