/*
 * Shows articles as rows with a round thumbnail, a read-count and date line, a category label and
 * a title, reusing row views through a holder stored in the view's tag. setSelectItem marks one
 * position, which is drawn with a highlight background while all others get the normal background.
 * It does not refresh, so the change appears only on the next bind or after notifyDataSetChanged.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.FengChuangArticle;
import net.brasarex.utils.AsyncBitmapLoader;
import net.brasarex.view.RoundImageView;

public class TopListAdapter extends BaseAdapter {
	private Activity mContext;
	private List<FengChuangArticle> list;
	private LayoutInflater inflater;
	/**
	 * -1 matches no position, so no row starts highlighted.
	 */
	private int selectItem = -1;
	public TopListAdapter(List<FengChuangArticle> list,Activity mContext) {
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
	public List<FengChuangArticle> getList() {
		return list;
	}
	public void setList(List<FengChuangArticle> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	View view=null;
	ViewHoder hoder;
	if (convertView == null) {
		view = inflater.inflate(R.layout.frenzied_list_item, null);
		hoder = new ViewHoder();
		hoder.fire_read = (TextView) view.findViewById(R.id.tv_fire_read);
		hoder.fire = (TextView) view.findViewById(R.id.tv_fire);
		hoder.tv_fire_title = (TextView) view.findViewById(R.id.tv_fire_title);
		hoder.fire_head = (RoundImageView)view.findViewById(R.id.iv_hred_fire);
		view.setTag(hoder);
	} else {
		view = convertView;
		hoder = (ViewHoder) view.getTag();
	}
	// Both branches set a background so a recycled view never keeps another row's highlight.
	if(position==selectItem){
		view.setBackgroundResource(R.drawable.yinyingxiaoguo);
	}else{
		view.setBackgroundResource(R.drawable.fren_nol_two);
	}
	// An empty or null thumb URL falls back to the default icon instead of loading.
	if(!TextUtils.isEmpty(list.get(position).getThumb())){
		AsyncBitmapLoader.showOnlineHeadImageView(mContext,
				AsyncBitmapLoader.getHeadImg(0), hoder.fire_head,list.get(position).getThumb());
	}else{
		hoder.fire_head.setImageResource(R.drawable.resdefault_icon);
	}
	// A zero or negative count omits the read figure and shows only the time part. In both
	// branches createTime is cut at its first space; a value without a space makes indexOf return
	// -1 and substring throw.
	if(list.get(position).getReadCount()<=0){
		hoder.fire_read.setText(" 时间:"+list.get(position).getCreateTime().substring(0,list.get(position).getCreateTime().indexOf(" ")));
	}else{
		hoder.fire_read.setText("阅读:"+list.get(position).getReadCount()+" 时间:"+list.get(position).getCreateTime().substring(0,list.get(position).getCreateTime().indexOf(" ")));
	}
	
	hoder.fire.setText(list.get(position).getArtileCatalogLabel()+" : ");
	hoder.tv_fire_title.setText(list.get(position).getTitle());
	return view;	
	}
	class ViewHoder {
		private TextView fire_read, fire, tv_fire_title;
		private RoundImageView fire_head;
	}
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}
}
