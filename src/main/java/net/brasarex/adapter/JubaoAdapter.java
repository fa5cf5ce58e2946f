/*
 * Shows a list of report records. Each row masks the business name, fills in the reason, the reply
 * text and the formatted creation time, and loads the avatar. When the record has pictures, it
 * also shows them in a horizontal strip. Avatar and picture paths that lack the media host prefix
 * get it prepended. Tapping a picture goes through ItemClickListener, which rebuilds that row's
 * full URL array into the shared urls field and opens ImagePagerActivity at the tapped picture.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ImagePagerActivity;
import net.brasarex.entity.RedReportApp;
import net.brasarex.utils.AsyncBitmapLoader;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.HorizontalListView;
import net.brasarex.view.RoundImageView;

public class JubaoAdapter extends BaseAdapter {
	private Activity context;
	private List<RedReportApp> list;
	private LayoutInflater inflater;
	private String[] urls;

	public JubaoAdapter(List<RedReportApp> redreportapp,
			Activity context) {
		this.list = redreportapp;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		
		// A null list counts as empty, but getItem and getView still index list directly, so they
		// must not be reached while it is null.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 在给View绑定显示的数据时，我们通常以方式来进行优化
		ViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.jubao_lv_item, null);
			holder = new ViewHolder();
			holder.jubao_touxiang = (RoundImageView) convertView.findViewById(R.id.jubao_touxiang);
			holder.jubao_wenzi = (TextView) convertView.findViewById(R.id.jubao_wenzi);
			holder.jubao_time = (TextView) convertView.findViewById(R.id.jubao_time);
			holder.jubao_content = (TextView)convertView.findViewById(R.id.jubao_content);
			holder.shangjiahuifu = (TextView) convertView.findViewById(R.id.shangjiahuifu);
			holder.horizon_listview = (HorizontalListView) convertView
					.findViewById(R.id.horizon_listview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		
		// Names that ToastUtil.isInteger accepts go to StringToStarUtils.setStar. Any other name
		// has its first character replaced by a star, e.g. Acme shows as *cme and a one-letter
		// name shows as just *.
		if (!TextUtils.isEmpty(list.get(position).getBusinessName())) {
			if(ToastUtil.isInteger(list.get(position).getBusinessName())){
				holder.jubao_wenzi.setText(StringToStarUtils.setStar(list.get(position).getBusinessName()));
			}else{
				holder.jubao_wenzi.setText("*" + list.get(position).getBusinessName().substring(1, list.get(position).getBusinessName().length()));
			}
		} else {
			holder.jubao_wenzi.setText("");
		}
		
		if (!TextUtils.isEmpty(list.get(position).getReportReason())) {
			holder.jubao_content.setText(list.get(position).getReportReason());
		} else {
			holder.jubao_content.setText("");
		}
		
		if (!TextUtils.isEmpty(list.get(position).getReportContent())) {
			holder.shangjiahuifu.setText(list.get(position).getReportContent());
		} else {
			holder.shangjiahuifu.setText("");
		}
		
			if (!TextUtils.isEmpty(list.get(position).getHeadImageUrl())) {
				// Stored avatar paths may be absolute or relative: a path already starting with
				// the media host is used as is, otherwise the host and a slash are prepended, e.g.
				// head/1.png becomes host/head/1.png.
				if(list.get(position).getHeadImageUrl().startsWith("http://media.app.example")){
					AsyncBitmapLoader.showOnlineHeadImageView(context,
							AsyncBitmapLoader.getHeadImg(0),
							holder.jubao_touxiang, list.get(position)
									.getHeadImageUrl());
				}else{
					AsyncBitmapLoader.showOnlineHeadImageView(context,
							AsyncBitmapLoader.getHeadImg(0),
							holder.jubao_touxiang, "http://media.app.example/" + list.get(position)
							.getHeadImageUrl());
				}
			}else{
				// Rows without an avatar path must reset the image, or a recycled row would keep
				// the previous record's avatar.
				holder.jubao_touxiang.setImageResource(R.drawable.resdefault_icon);
			}
			
		

		// The creation time is formatted through DialogUtil.getStrTime; an empty string falls back
		// to a zero-date placeholder.
		if (list.get(position).getCreateTime().toString() != null
				&& !list.get(position).getCreateTime().toString().equals("")) {
			holder.jubao_time.setText(DialogUtil.getStrTime(list.get(position)
					.getCreateTime().toString()));
		} else {
			holder.jubao_time.setText("0000-00-00");
		}
		
		// Picture URLs are stored as one comma-separated string, e.g. a.jpg,b.jpg gives two strip
		// items. A new strip adapter and listener are set on each bind, so a recycled row shows
		// only this record's pictures.
		if(!TextUtils.isEmpty(list.get(position).getReportPictureUrl())){
			List<String> pictureUrls = new ArrayList<String>();
			String[] split = list.get(position).getReportPictureUrl().split(",");
			if(split != null){
				for(int i=0;i<split.length;i++){
					pictureUrls.add(split[i]);
				}
			}
			holder.horizon_listview.setVisibility(View.VISIBLE);
			holder.horizon_listview.setAdapter(new HorizontalListViewTwoAdapter(
					context, pictureUrls));
			holder.horizon_listview.setOnItemClickListener(new ItemClickListener(position));
		}else{
			// The strip is hidden rather than cleared, so its old adapter stays attached until the
			// row is bound to a record that has pictures.
			holder.horizon_listview.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		RoundImageView jubao_touxiang; // 头像
		TextView jubao_wenzi, jubao_content,jubao_time,shangjiahuifu; // 文字
		HorizontalListView horizon_listview; // 图片
	
	}
	/**
	 * Holds the row position because onItemClick's position is the index of the tapped picture
	 * inside the strip, not the row.
	 */
	public  class ItemClickListener implements AdapterView.OnItemClickListener {
		private int pos;

		public ItemClickListener(int pos) {
			this.pos = pos;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			List<String> imagestr = new ArrayList<String>();
			// The picture string is split again at click time, so the URLs reflect the record as
			// it currently stands in list.
			String[] reportPictureUrl = list.get(pos).getReportPictureUrl().split(",");
			if(reportPictureUrl != null){
				for(int i=0;i<reportPictureUrl.length;i++){
					imagestr.add(reportPictureUrl[i]);
				}
			}
			urls = new String[imagestr.size()];
			for(int i=0;i<imagestr.size();i++){
				// Same prefix rule as the avatar, here checked with a trailing slash: a relative
				// path gets the host and a slash prepended.
				if(imagestr.get(i).startsWith("http://media.app.example/")){
					urls[i] = imagestr.get(i);
				}else{
					urls[i] = "http://media.app.example/" + imagestr.get(i);
				}
			}
			imageBrower(position, urls);
		}
	}
	
	/**
	 * ImagePagerActivity receives the URL array under image_urls and the start index under
	 * image_index.
	 */
	private void imageBrower(int position, String[] urls) {
		Intent intent = new Intent(context, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", position);
		context.startActivity(intent);
	}

}
