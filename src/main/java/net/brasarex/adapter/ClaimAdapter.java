/*
 * Shows a list of image URLs as rows of rounded images loaded through Universal Image Loader. A
 * placeholder appears while an image loads, and a default image covers empty or failed URLs. A URL
 * with a source_path=/ parameter gets a size suffix appended before loading.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import net.brasarex.R;
import net.brasarex.view.RoundAngleImageView;

public class ClaimAdapter extends  BaseAdapter {
	private LayoutInflater inflater;
	private List<String> imags;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public ClaimAdapter(List<String> imags, Context mContext) {
		this.imags = imags;
		this.inflater = LayoutInflater.from(mContext);
		// Initialises the shared singleton with a default configuration every time an adapter is
		// built.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));

		// Caches on disc, shows image_loading during a load, and shows ic_default_fengc for an
		// empty URI or a failed load.
		options = new DisplayImageOptions.Builder()
				.cacheOnDisc(true)
				.showStubImage(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.ic_default_fengc)
				.showImageOnFail(R.drawable.ic_default_fengc).cacheOnDisc(true)
				.build();

	}
	@Override
	public int getCount() {
		return imags.size();
	}

	@Override
	public Object getItem(int position) {
		return imags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.claim_layout_item, null);
		}
		RoundAngleImageView iv_item_claim = ViewHolder.get(convertView,R.id.iv_item_claim);
		
		String url = imags.get(position);
		// indexOf must be above 0, so the suffix is added only when the marker appears after the
		// first character. A URL ending in ?source_path=/a.jpg loads with &size60 appended, while
		// a URL without the marker loads unchanged.
		if(url.indexOf("source_path=/")>0){
			imageLoader.displayImage(url + "&size60", iv_item_claim, options);
		}else{
			imageLoader.displayImage(url , iv_item_claim, options);
			
		}
		return convertView;
	}
	
}
