/*
 * Shows a list of live hosts, each with name, rates, signature, platform, prices, fan count, a
 * round avatar and a selection checkbox. getView builds or recycles a row and fills every view
 * from the LiveResource at that position. Tapping the avatar opens the host's own link in
 * WebViewActivity through intentToWeb. Tapping the top area toggles the item's selected flag,
 * tells the SelectListener and redraws the list. The flag lives on the LiveResource objects
 * themselves, so selections survive row recycling.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sina.weibo.sdk.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.html.activity.WebViewActivity;
import net.brasarex.entity.LiveResource;
import net.brasarex.utils.SharedPreferencesDB;

public class TverAdapter extends BaseAdapter{
	
	private static String regEx = "\\d*-(\\d*)-(\\d*)";
	/**
	 * Rows come from this list. The constructor copies the caller's list, while setData stores the
	 * given list itself, so later changes the caller makes show up only after setData.
	 */
	private List<LiveResource> data;
	private LayoutInflater inflater;
	private Activity context;
	private ImageLoader imageLoader;
	DisplayImageOptions options;
	private boolean isVote = false; //是否是投票页面，默认 不是
	
	private int index = 0 ;
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setData(List<LiveResource> data) {
		this.data = data;
	}

	public void setVote(boolean isVote) {
		this.isVote = isVote;
	}

	/**
	 * Called after each accepted selection toggle so the host screen can react to the new
	 * selection. It may be null, and the click handler checks for that.
	 */
	SelectListener selectListener;
	
	public TverAdapter(Activity conext, List<LiveResource> data,SelectListener selectListener) {
		super();
		this.selectListener = selectListener;
		this.context = conext;
		this.data = new ArrayList<LiveResource>(data);
		inflater = LayoutInflater.from(this.context);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(conext));
		// Images are cached on disk and in memory and drawn with corners rounded by 10. The
		// default drawable is used both for an empty URI and for a failed load.
		options = new DisplayImageOptions.Builder()
		.cacheOnDisc(true)
		.cacheInMemory(true)
		.displayer(new RoundedBitmapDisplayer(10))
		.showImageForEmptyUri(R.drawable.ic_default_fengc)
		.showImageOnFail(R.drawable.ic_default_fengc)
		.build();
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
		final LiveResource liveResource = data.get(position);
		ViewHolder holder =null;
		// A layout is inflated and its views cached in a ViewHolder only when no recycled view is
		// offered; otherwise the cached holder is reused. For this reason every view below is set
		// on every call.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.tver_list_item, null);
			holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
			holder.tv_qin = (TextView)convertView.findViewById(R.id.tv_qin);
			holder.tv_sign = (TextView)convertView.findViewById(R.id.tv_sign);
			holder.tv_title = (TextView)convertView.findViewById(R.id.tv_title);
			holder.tv_xix_monney = (TextView)convertView.findViewById(R.id.tv_xix_monney);
			holder.tv_des_monney = (TextView)convertView.findViewById(R.id.tv_des_monney);
			holder.tv_des_fans = (TextView)convertView.findViewById(R.id.tv_des_fans);
			holder.iv_header = (ImageView)convertView.findViewById(R.id.iv_header);
			holder.ck_select = (CheckBox)convertView.findViewById(R.id.ck_select);
			holder.rl_top = (RelativeLayout)convertView.findViewById(R.id.rl_top);
			holder.rl_mid = convertView.findViewById(R.id.rl_mid);
			holder.tv_state = convertView.findViewById(R.id.tv_state);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		// Both branches set visibility because a recycled row may still carry another item's
		// state.
		if(liveResource.getIsStartZb()==1){
			holder.tv_state.setVisibility(View.VISIBLE);
		}else{
			holder.tv_state.setVisibility(View.GONE);
		}
		//显示数据
		holder.tv_name.setText(liveResource.getUname());
		// intValue() keeps only the whole part of each rate, so rates of 95 and 98 give 接单率95%
		// 好评率98%.
		holder.tv_qin.setText("接单率"+liveResource.getJiedanRate().intValue()+"%  好评率"+liveResource.getHaopingRate().intValue()+"%");
		holder.tv_sign.setText(liveResource.getQianming());
		// These defaults stay when a price is null. A non-empty advert label replaces the 口头播报
		// prefix, e.g. an empty advert and a price of 200 give 口头播报：¥ 200/场.
		String money = "口头播报：¥ 0/场 ";
		String xyxmoney = "线下推广：¥ 0/场 ";
		if(liveResource.getPriceSell()!=null){
			if(TextUtils.isEmpty(liveResource.getAdvert())){
				money = "口头播报：¥ "+liveResource.getPriceSell().intValue()+"/场 ";
			}else{
				money = liveResource.getAdvert()+"：¥ "+liveResource.getPriceSell().intValue()+"/场 ";
			}
		}
		if(liveResource.getDownPrice()!=null){
			xyxmoney = "线下推广：¥ "+liveResource.getDownPrice().intValue()+"/场 ";
		}
		String fans = "粉丝:"+liveResource.getFans();
		holder.tv_xix_monney.setText(xyxmoney);
		holder.tv_des_monney.setText(money);
		holder.tv_des_fans.setText(fans);
		holder.tv_title.setText(liveResource.getPlatformType());
		holder.ck_select.setChecked(liveResource.isSelected());
		// Only a sex of 1 picks the girl icon; null or any other value shows the boy icon.
		if(liveResource.getSex()!=null&&liveResource.getSex()==1){
			holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tv_girl, 0);
		}else{//默认显示boy
			holder.tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tv_boy, 0);
		}
		
		// The item is stored as the view tag so the click handler reads it from the clicked view
		// rather than from the row position.
		holder.iv_header.setTag(liveResource);
		holder.iv_header.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				intentToWeb(context,liveResource.getUname(), ((LiveResource)v.getTag()).getSelfLink());
			}
		});
		
		
		holder.rl_top.setTag(liveResource);
		holder.rl_top.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Selecting the entry whose id matches the stored accountId is refused with a
				// toast, while deselecting is always allowed. With accountId "42" and id 42, ""+42
				// gives "42", the strings match and the toast appears.
				if((!((LiveResource) v.getTag()).isSelected())&&TextUtils.equals(SharedPreferencesDB.getInstance(context).getString("accountId", ""), "" + liveResource.getId())){
					UIUtils.showToast(context,"不能选择自己",0);
				}else{
					((LiveResource) v.getTag()).setSelected(!((LiveResource) v.getTag()).isSelected());
					if(selectListener!=null){
						selectListener.onChange();
					}
					// Redraws the rows so the checkbox shows the toggled flag.
					notifyDataSetChanged();
				}
			}
		});



		imageLoader.displayImage(liveResource.getHeadImg(), holder.iv_header, options);
		return convertView;
	}

	
	/**
	 * Opens WebViewActivity with url and title extras, and does nothing when context is null or
	 * url is empty. FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
	 * Activity.
	 */
	public void intentToWeb(Context context,String title,String url){
		if(context!=null && !TextUtils.isEmpty(url)){
			// 跳转页面
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("url", url);
			intent.putExtra("title", title);
			context.startActivity(intent);
		}
		
	}
	
	/**
	 * Appends to the adapter's own list and redraws. Because the constructor copied the list, the
	 * caller's original list is not changed.
	 */
	public void addList(List<LiveResource> liveResource){
		data.addAll(liveResource);
		notifyDataSetChanged();
	}
	
	static class ViewHolder{
		TextView tv_name;
		View tv_state;
		TextView tv_xix_monney;
		TextView tv_des_monney;
		TextView tv_qin;
		TextView tv_sign;
		TextView tv_title;
		CheckBox ck_select;
		TextView tv_des_fans;
		View rl_mid;
		ImageView iv_header;
		RelativeLayout rl_top;
	}

	public interface SelectListener{
		public void onChange();
	}
}
