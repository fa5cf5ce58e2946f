/*
 * Shows a list of nearby users (RedSkinNear): each row has a rounded avatar, a nickname that may
 * be masked, an age badge whose icon and color follow sex, and the distance plus time since last
 * login. Tapping a row opens ActivityPersonalDetails. Both constructors set up the shared
 * ImageLoader singleton and the display options, and data comes from the second constructor,
 * setData or addData.
 */
package net.brasarex.html.adapter;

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
import net.brasarex.html.activity.ActivityPersonalDetails;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.entity.RedSkinNear;

public class HomeCityAdatper extends BaseAdapter {

	ArrayList<RedSkinNear> mData;

	Context mContext;

	private ImageLoader imageLoader;

	DisplayImageOptions options;

	public HomeCityAdatper(Context mContext) {
		super();
		this.mContext = mContext;
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
		// Caches images on disk and in memory, rounds corners with radius 10, and shows the
		// default head for an empty URI or a failed load.
		options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).displayer(new RoundedBitmapDisplayer(10)).showImageForEmptyUri(R.drawable.ic_cityer_head_default).showImageOnFail(R.drawable.ic_cityer_head_default).build();
	}

	public HomeCityAdatper(Context mContext, ArrayList<RedSkinNear> data) {
		super();
		this.mContext = mContext;
		this.mData = data;
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
		options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).displayer(new RoundedBitmapDisplayer(10)).showImageForEmptyUri(R.drawable.ic_cityer_head_default).showImageOnFail(R.drawable.ic_cityer_head_default).build();
	}

	public void setData(ArrayList<RedSkinNear> data) {
		this.mData = data;
		notifyDataSetChanged();
	}

	public void addData(ArrayList<RedSkinNear> data) {
		// Needs mData to be non-null first, from the data constructor or setData. Otherwise it
		// throws.
		mData.addAll(new ArrayList<RedSkinNear>(data));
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
		// Appends a size parameter of 80 to the avatar URL.
		imageLoader.displayImage(redSkinNear.getAccountImg() + "&size=80", hodler.iv_icon, options);
		String userName = redSkinNear.getUserNick();
		if (TextUtils.isEmpty(userName)) {
			userName = "";
		} else if (userName.length() == 11) {
			userName = StringToStarUtils.setStar(userName);
		}
		hodler.tv_name.setText(userName);
		try {
			// A numeric age such as "25" gets 10dip text. Anything that fails to parse gets 9dip.
			Integer.valueOf(redSkinNear.getAge());
			hodler.tv_sex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		} catch (NumberFormatException e) {
			hodler.tv_sex.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
		}
		hodler.tv_sex.setText(redSkinNear.getAge());
		// Sex 1 gets the boy icon and background. Null or any other value gets the girl style.
		if (redSkinNear.getSex() != null && redSkinNear.getSex() == 1) {
			hodler.tv_sex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cityer_boy, 0, 0, 0);
			hodler.fl_sex.setBackgroundResource(R.drawable.bg_cityer_type_boy);
		} else {
			hodler.tv_sex.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cityer_girl, 0, 0, 0);
			hodler.fl_sex.setBackgroundResource(R.drawable.bg_cityer_type_girl);
		}
		// getDistance and getLastLoginTime must be non-null here, or this line throws.
		hodler.tv_time.setText(redSkinNear.getDistance().toString() + "km | " + getTime(redSkinNear.getLastLoginTime().intValue()));
		hodler.rl_root.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, ActivityPersonalDetails.class);
				intent.putExtra("key.intent.account.id", redSkinNear.getAccountId() == null ? "" : redSkinNear.getAccountId() + "");
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Treats the input as minutes and uses integer division. 59 gives "0小时", 90 gives "1小时", and
	 * 1500 gives 25 hours, so "1天".
	 */
	public String getTime(int minType) {
		String time = "";
		int num = minType / 60;
		if (num < 24) {
			time += (num + "小时");
		} else {
			int day = num / 24;
			time += (day + "天");
		}
		return time;
	}

	/**
	 * Caches the view lookups of one row and is stored as the row's tag for reuse.
	 */
	class Hodler {
		View rl_root;
		ImageView iv_icon;
		TextView tv_name, tv_sex, tv_time;
		FrameLayout fl_sex;
	}

}
