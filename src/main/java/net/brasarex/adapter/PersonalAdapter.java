/*
 * Shows a list of ResourceInformation entries, each with an icon, a category badge, a name and a
 * dispatch button. The icon is loaded from the entry's URL, or a bundled default is used when
 * there is none. The product category id picks the badge and the button style. For categories 70
 * and 67 the button is grey and a tap does nothing. For other categories, a tap sends a broadcast
 * that carries the entry.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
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
import net.brasarex.entity.ResourceInformation;
import net.brasarex.utils.AsyncBitmapLoader;

public class PersonalAdapter extends BaseAdapter {
	private Activity context;
	private List<ResourceInformation> data;
	private LayoutInflater inflater;
	public static final int P_RESULT = 3;
	private ImageLoader imageLoader;

	public PersonalAdapter(Activity context, List<ResourceInformation> data) {
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(this.context);
		// Configures the shared ImageLoader singleton with default settings every time an adapter
		// is built.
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
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.binded_resources_item, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) view.findViewById(R.id.image_bing_evaluate);
			holder.image = (ImageView) view.findViewById(R.id.imageView);
			holder.bindName = (TextView) view.findViewById(R.id.tv_bind_name);
			holder.bindTask = (Button) view.findViewById(R.id.bt_bind_task);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// TextUtils.isEmpty treats both null and "" as empty, so both fall back to the default
		// icon.
		if (!TextUtils.isEmpty(data.get(position).getIconurl())) {
			AsyncBitmapLoader.showOnlineHeadImageView(context,
					AsyncBitmapLoader.getHeadImg(0), holder.imageView,
					data.get(position).getIconurl());

		} else {
			holder.imageView.setImageResource(R.drawable.resdefault_icon);
		}
		// Only ids 69, 88, 68, 70 and 67 are styled. For any other id, the badge and button keep
		// whatever a recycled row last showed, or the layout defaults on a fresh row.
		if (data.get(position).getProductCategoryId() == 69) {
			holder.image.setImageResource(R.drawable.newpyq15);
			holder.bindTask.setBackgroundResource(R.drawable.order_btn_pay);
			holder.bindTask.setTextColor(context.getResources().getColor(android.R.color.white));
		} else if (data.get(position).getProductCategoryId() == 88) {
			holder.image.setImageResource(R.drawable.iv_qq_checked);
			holder.bindTask.setBackgroundResource(R.drawable.order_btn_pay);
			holder.bindTask.setTextColor(context.getResources().getColor(android.R.color.white));
		} else if (data.get(position).getProductCategoryId() == 68) {
			holder.image.setImageResource(R.drawable.newwb15);
			holder.bindTask.setBackgroundResource(R.drawable.order_btn_pay);
			holder.bindTask.setTextColor(context.getResources().getColor(android.R.color.white));
		} else if (data.get(position).getProductCategoryId() == 70) {
			holder.image.setImageResource(R.drawable.newxw15);
			holder.bindTask.setBackgroundResource(R.drawable.order_btn_pay_gray);
			holder.bindTask.setTextColor(context.getResources().getColor(R.color.lt_color));
		} else if (data.get(position).getProductCategoryId() == 67) {
			holder.image.setImageResource(R.drawable.weixin_02);
			holder.bindTask.setBackgroundResource(R.drawable.order_btn_pay_gray);
			holder.bindTask.setTextColor(context.getResources().getColor(R.color.lt_color));
		}
		holder.bindName.setText(data.get(position).getUname());
		// A new listener replaces the old one on each bind. It reads data at tap time using the
		// position captured now.
		holder.bindTask.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (data.get(position).getProductCategoryId() == 70
						|| data.get(position).getProductCategoryId() == 67) {
					// these categories cannot be dispatched
				} else {
					Intent broadcastIntent = new Intent();
					broadcastIntent.setAction(Constant.BROADCAST_HONGREN_PAIDAN);
					Bundle bundle = new Bundle();
					// The entry is cast to Serializable and stored under the key "hongren". If the
					// entry does not implement Serializable, the tap throws ClassCastException.
					bundle.putSerializable("hongren", (Serializable) data.get(position));
					broadcastIntent.putExtras(bundle);
					context.sendBroadcast(broadcastIntent);
				}
			}
		});
		return view;
	}

	/**
	 * The names cross over: imageView receives the downloaded icon, and image receives the
	 * category badge.
	 */
	static class ViewHolder {
		public ImageView image, imageView;
		public TextView bindName;
		public Button bindTask;
	}
}
