/*
 * Shows a list of ResourceInformation records as rows, one row per element of the caller's list,
 * which is kept by reference and not copied. getView inflates a row layout only when there is no
 * recycled view to reuse, and caches the row's child views in a ViewHolder stored as the view's
 * tag. It then sets the avatar, a category icon, the name and the button style from the record's
 * product category id. Clicking the button sends a broadcast that carries the record, except for
 * categories 70 and 67.
 */
package net.brasarex.html.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.Serializable;
import java.util.List;

import net.brasarex.R;
import net.brasarex.config.Constant;
import net.brasarex.utils.AsyncBitmapLoader;
import net.brasarex.html.entity.ResourceInformation;

public class PersonalAdapter extends BaseAdapter{

	public static final int P_RESULT =3;
	private Activity context;
	private LayoutInflater inflater;
	private List<ResourceInformation> data;    //缓存数据资源
	private ImageLoader imageLoader;

	/**
	 * The Activity is used both to inflate rows and to send the click broadcast. The constructor
	 * also fetches the ImageLoader singleton and initializes it with the default configuration.
	 */
	public PersonalAdapter(Activity context, List<ResourceInformation> list) {
		super();
		this.context = context;
		this.data = list;
		this.inflater = LayoutInflater.from(this.context);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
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
		// The row id is simply its position in the list.
		return position;
	}

	/**
	 * Caches a row's child views so that a recycled row skips the findViewById lookups.
	 */
	static class ViewHolder {
		public ImageView imageView;
		public ImageView image;

		public TextView bindName;

		public Button bindTask;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {

			// Inflating with a null parent returns the row without attaching it to the list.
			convertView = inflater.inflate(R.layout.binded_resources_item, null);

			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.image_bing_evaluate);
			holder.image = (ImageView) convertView.findViewById(R.id.imageView);

			holder.bindName = (TextView) convertView.findViewById(R.id.tv_bind_name);
			holder.bindTask = (Button) convertView.findViewById(R.id.bt_bind_task);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null or empty icon URL shows the default drawable; any other URL is loaded
		// asynchronously into the avatar view.
		if(!TextUtils.isEmpty(data.get(position).getIconurl())){
			AsyncBitmapLoader.showOnlineHeadImageView(context,AsyncBitmapLoader.getHeadImg(0), holder.imageView,data.get(position).getIconurl());
		}else{
			holder.imageView.setImageResource(R.drawable.resdefault_icon);
		}
		
		// A category id other than 69, 88, 68, 70 or 67 sets neither the icon nor the button
		// style, so a reused row keeps whatever those views last showed.
		if(data.get(position).getProductCategoryId()==69){   //朋友圈标识
			holder.image.setImageResource(R.drawable.newpyq15);
			holder.bindTask.setBackgroundResource(R.drawable.order_btn_pay);
			holder.bindTask.setTextColor(context.getResources().getColor(android.R.color.white));
		}else if(data.get(position).getProductCategoryId()==88){   //qq标识
			holder.image.setImageResource(R.drawable.iv_qq_checked);
			holder.bindTask.setBackgroundResource(R.drawable.order_btn_pay);
			holder.bindTask.setTextColor(context.getResources().getColor(android.R.color.white));
		}else if(data.get(position).getProductCategoryId()==68){    //微博标识
			holder.image.setImageResource(R.drawable.newwb15);
			holder.bindTask.setBackgroundResource(R.drawable.order_btn_pay);
			holder.bindTask.setTextColor(context.getResources().getColor(android.R.color.white));
		}else if(data.get(position).getProductCategoryId()==70){
			holder.image.setImageResource(R.drawable.newxw15);
			holder.bindTask.setBackgroundResource(R.drawable.order_btn_pay_gray);
			holder.bindTask.setTextColor(context.getResources().getColor(R.color.lt_color));
		}else if(data.get(position).getProductCategoryId()==67){
			holder.image.setImageResource(R.drawable.weixin_02);
			holder.bindTask.setBackgroundResource(R.drawable.order_btn_pay_gray);
			holder.bindTask.setTextColor(context.getResources().getColor(R.color.lt_color));
		}
		holder.bindName.setText(data.get(position).getUname());
		
		
		// Each bind replaces the previous listener, and the final position makes a click refer to
		// the record shown by this binding.
		holder.bindTask.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(data.get(position).getProductCategoryId()!=70&&data.get(position).getProductCategoryId()!=67){
					Intent intent = new Intent();
					intent.setAction(Constant.BROADCAST_HONGREN_PAIDAN);
					Bundle bundle = new Bundle();
					// The record is cast to Serializable so it can travel in the Bundle under the
					// key "hongren".
					bundle.putSerializable("hongren", (Serializable)data.get(position));
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
				}
			}
		});
		return convertView;
	}

}
