/*
 * Shows nearby users, binding each RedSkinNear to a home_city_item row. A row has a rounded
 * avatar, a nick, an age badge styled by sex, and distance plus last-login text. The list may
 * start null (count 0) and is replaced with setData or appended with addData, both of which
 * refresh the view. Tapping a row opens ActivityPersonalDetails with the account id as an extra.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.ActivityPersonalDetails;
import net.brasarex.entity.RedSkinNear;
import net.brasarex.utils.StringToStarUtils;

/**
 *主页同城 
 *
 */
public class HomeCityAdatper extends BaseAdapter {
	/**
	 * Null after the one-argument constructor until setData or addData runs; getCount treats null
	 * as empty.
	 */
	ArrayList<RedSkinNear> mData;  
	DisplayImageOptions options;
	private ImageLoader imageLoader;
	Context mContext;

	public HomeCityAdatper(Context context) {
		this.mContext = context;
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// Avatars are cached on disk and in memory and drawn with 10-pixel rounded corners. Empty
		// or failed URLs fall back to the default head image.
		options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).
				displayer(new RoundedBitmapDisplayer(10)).
				showImageForEmptyUri(R.drawable.ic_cityer_head_default).
				showImageOnFail(R.drawable.ic_cityer_head_default).build();
	}
	public HomeCityAdatper(Context context,ArrayList<RedSkinNear>datas) {
		this.mContext = context;
		// Kept by reference; setData does the same.
		this.mData=datas;
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).
				displayer(new RoundedBitmapDisplayer(10)).
				showImageForEmptyUri(R.drawable.ic_cityer_head_default).
				showImageOnFail(R.drawable.ic_cityer_head_default).build();
	}
	public void setData(ArrayList<RedSkinNear> data){
		this.mData=data;
		notifyDataSetChanged();
	}
	public void addData(ArrayList<RedSkinNear>datas){
		// Creates the list when it is null, so addData works right after the one-argument
		// constructor.
		if(this.mData==null){
			this.mData=new ArrayList<RedSkinNear>();
		}
		this.mData.addAll(new ArrayList<RedSkinNear>(datas));
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public RedSkinNear getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final RedSkinNear redSkinNear = getItem(position);
		Hodler hodler;
		if (convertView == null) {
			hodler = new Hodler();
			convertView = View.inflate(mContext, R.layout.home_city_item, null);
			hodler.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			hodler.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			hodler.tv_sex = (TextView) convertView.findViewById(R.id.tv_sex);
			hodler.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			hodler.fl_sex = (FrameLayout) convertView.findViewById(R.id.fl_sex);
			hodler.rl_root = convertView.findViewById(R.id.rl_root);
			convertView.setTag(hodler);
		} else {
			hodler = (Hodler) convertView.getTag();
		}
		// Appends "&size=80" to the account image URL before loading it with the rounded options.
		imageLoader.displayImage(redSkinNear.getAccountImg()+"&size=80",
				hodler.iv_icon, options); 
		String nick = redSkinNear.getUserNick();
		// A null or empty nick shows blank; a nick of exactly 11 characters is passed through
		// StringToStarUtils.setStar first.
		if(TextUtils.isEmpty(nick)){
			nick = "";
		}
		else if(nick.length() == 11){
			nick = StringToStarUtils.setStar(nick);
		}
		hodler.tv_name.setText(nick);
		// Parses only to test the text: a numeric age gets 10dip, anything else 9dip. That
		// includes null, since Integer.valueOf(null) throws NumberFormatException.
		try {
			Integer.valueOf(redSkinNear.getAge());
			hodler.tv_sex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		} catch (NumberFormatException e) {
			hodler.tv_sex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
		}
		hodler.tv_sex.setText(redSkinNear.getAge());
		// Only sex 1 gets the boy icon and background; null or any other value gets the girl
		// style.
		if (redSkinNear.getSex() != null
				&& redSkinNear.getSex().intValue() == 1) {
			hodler.tv_sex.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_cityer_boy, 0, 0, 0);
			hodler.fl_sex.setBackgroundResource(R.drawable.bg_cityer_type_boy);
		} else {
			hodler.tv_sex.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_cityer_girl, 0, 0, 0);
			hodler.fl_sex.setBackgroundResource(R.drawable.bg_cityer_type_girl);
		}
		// Shows the distance followed by getTime of the last-login value.
		hodler.tv_time.setText(redSkinNear.getDistance().toString() +"km | " //距离
				+ getTime(redSkinNear.getLastLoginTime().intValue()));	
		hodler.rl_root.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(mContext,
							ActivityPersonalDetails.class);
					intent.putExtra(
							"key.intent.account.id",redSkinNear.getAccountId()==null?"":""+redSkinNear.getAccountId().intValue());
					mContext.startActivity(intent);
			}
		}) ;
		return convertView;
	}
	/**
	 * Divides by 60 to get hours and switches to whole days from 24 hours. For example, 150 gives
	 * 2 and "2小时", while 1500 gives 25 hours and then 1, "1天". Integer division truncates, so
	 * anything under 60 shows "0小时".
	 */
	public String getTime(int time){
		String timeText=null;
		int t=time/60;
		if(t<24){
			timeText=t+"小时";
		}else{
			t=t/24;
			timeText=t+"天";
		}
		return timeText;
	}
	class Hodler {
		View rl_root;
		ImageView iv_icon;
		TextView tv_time;
		TextView tv_name;
		TextView tv_sex;
		FrameLayout fl_sex;
	}
}
