/*
 * Shows a grid of image paths, where the literal string "R.drawable.img_add" stands for an add
 * tile drawn from a local drawable and every other entry is loaded through Universal Image Loader.
 * A tap on an image goes to the ChangePhotos callback when one is set and editing is on; otherwise
 * it opens ImagePagerActivity with all paths. A tap on the delete icon goes to DeleteImage and
 * then refreshes. maxSize caps how many entries are shown, and an optional UploadImgView's check
 * list decides for each position whether the tag view is shown. Every refresh through
 * notifyDataSetChanged also calls the AdapterNotify listener when one is set.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ImagePagerActivity;
import net.brasarex.common.LogUtils;
import net.brasarex.utils.LogUtil;
import net.brasarex.html.widget.UploadImgView;

@SuppressLint("ResourceAsColor")
public class TaskImageGridUploadedAdapter extends BaseAdapter {
	public static final int P_RESULT = 3;
	private Context context;
	private List<String> data;
	private LayoutInflater inflater;
	private ChangePhotos changePhotos;
	private DeleteImage deleteImage;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * Upper bound on shown cells; 0 means no cap, which is what the four-argument constructor
	 * leaves.
	 */
	int maxSize;
	UploadImgView uploadImgView;
	public interface  AdapterNotify{
		public void notifyCheck();
	}
	AdapterNotify adapterNotify;
	/**
	 * When false, taps always open the pager and the delete icon is hidden, even if callbacks are
	 * set.
	 */
	boolean e_enble=true;
	public interface DeleteImage {
		public void deleteImage(int position);
	}

	public interface ChangePhotos {
		public void changePhotos(int position);
	}

	public TaskImageGridUploadedAdapter(Activity context, List<String> data,
			ChangePhotos changePhotos, TaskImageGridUploadedAdapter.DeleteImage deleteImage, int maxSize) {
		this.context = context;
		this.data = data;
		this.inflater = LayoutInflater.from(this.context);
		this.changePhotos = changePhotos;
		this.deleteImage = deleteImage;

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// The options show a loading drawable while fetching and a default drawable for empty or
		// failed paths, with disk caching on.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.ic_default_fengc)
				.showImageOnFail(R.drawable.ic_default_fengc).cacheOnDisc(true)
				.build();
		this.maxSize  = maxSize;
	}
	public TaskImageGridUploadedAdapter(Activity context, List<String> data,
										ChangePhotos changePhotos, TaskImageGridUploadedAdapter.DeleteImage deleteImage, int maxSize,boolean e_enble) {
		this.context = context;
		this.e_enble=e_enble;
		this.data = data;
		this.inflater = LayoutInflater.from(this.context);
		this.changePhotos = changePhotos;
		this.deleteImage = deleteImage;

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.ic_default_fengc)
				.showImageOnFail(R.drawable.ic_default_fengc).cacheOnDisc(true)
				.build();
		this.maxSize  = maxSize;
	}

	/**
	 * Leaves maxSize at 0 and e_enble at true, so all entries show and editing stays on.
	 */
	public TaskImageGridUploadedAdapter(Context context, List<String> data,
			ChangePhotos changePhotos, TaskImageGridUploadedAdapter.DeleteImage deleteImage) {
		this.context = context;
		this.data = data;
		this.inflater = LayoutInflater.from(this.context);
		this.changePhotos = changePhotos;
		this.deleteImage = deleteImage;

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.ic_default_fengc)
				.showImageOnFail(R.drawable.ic_default_fengc).cacheOnDisc(true)
				.build();
	}
	public UploadImgView getUploadImgView() {
		return uploadImgView;
	}
	public void setUploadImgView(UploadImgView uploadImgView) {
		this.uploadImgView = uploadImgView;
	}
	public  AdapterNotify getAdapterNotify() {
		return adapterNotify;
	}

	public void setAdapterNotify( AdapterNotify adapterNotify) {
		this.adapterNotify = adapterNotify;
	}
	@Override
	public int getCount() {
		LogUtils.logd("getCount:");
		if (data == null) {
			return 0;
		} else if(this.maxSize!=0&&data.size()>this.maxSize){
			LogUtils.logd("maxSize:"+maxSize);
			return this.maxSize;
		}else{
			LogUtils.logd("data.size();:"+data.size());
			return data.size();
		}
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

		// A fresh view is inflated on every call and convertView is ignored, so listeners and
		// visibility never carry over from another position.
		View view = inflater.inflate(R.layout.task_image_grid_uploaded_item,
				null);
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.imageView = (ImageView) view.findViewById(R.id.imageView);
		viewHolder.delete_iv = (ImageView) view.findViewById(R.id.delete_iv);
		viewHolder.iv_tag = view.findViewById(R.id.iv_tag);
		viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(changePhotos!=null&&e_enble) {
					changePhotos.changePhotos(position);
				}else{
					// The array covers the whole list, not only the cells shown under maxSize, and
					// keeps any add-tile entry as it is.
					String[] urls = new String[data.size()];
					for(int i=0;i<data.size();i++){
						if(data.get(i).contains("&size=")){
							// Only the exact text "&size=60" is swapped, so a path ending in
							// "&size=60" asks for "&size=0", while other size values pass through
							// unchanged.
							urls[i] = data.get(i).replace("&size=60", "&size=0");
						}else{
							urls[i] = data.get(i);
						}
					}
					Intent intent = new Intent(context, ImagePagerActivity.class);
					intent.putExtra("image_urls", urls);
					intent.putExtra("image_index", position);
					context.startActivity(intent);
				}
			}
		});

		// No listener is set when deleting is off, and the icon is also hidden below under the
		// same conditions.
		if (deleteImage != null&&e_enble) {
			viewHolder.delete_iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteImage.deleteImage(position);
					// The refresh runs after the callback, so the callback must already have
					// changed the list it shares with this adapter.
					notifyDataSetChanged();
				}
			});
		}

		String path = data.get(position);
		// The add tile never shows a delete icon, whatever the callbacks are.
		if (path.equalsIgnoreCase("R.drawable.img_add")||deleteImage==null || e_enble==false) {
			viewHolder.delete_iv.setVisibility(View.GONE);
		}

		if (path.equalsIgnoreCase("R.drawable.img_add")) {
			viewHolder.imageView.setImageResource(R.drawable.img_add);
		} else {
			Log.i("test", "  path :　" + path);
			imageLoader.displayImage(path, viewHolder.imageView, options);
			LogUtil.d("imageLoader", position + " " + path);
		}
		if(uploadImgView==null){
			viewHolder.iv_tag.setVisibility(View.GONE);
		}else {
			// A true entry in the check list hides the tag and a false entry shows it; the list
			// needs an entry for every shown position.
			if (uploadImgView.getCheckList().get(position)) {
				viewHolder.iv_tag.setVisibility(View.GONE);
			} else {
				viewHolder.iv_tag.setVisibility(View.VISIBLE);
			}
		}

		return view;
	}

	static class ViewHolder {
		public ImageView imageView;
		public ImageView delete_iv;
		public View iv_tag;
	}

	public void setChangePhotos(ChangePhotos changePhotos) {
		this.changePhotos = changePhotos;
	}

	public void setDeleteImage(DeleteImage deleteImage) {
		this.deleteImage = deleteImage;
	}
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if(adapterNotify!=null){
			adapterNotify.notifyCheck();
		}
	}
}
