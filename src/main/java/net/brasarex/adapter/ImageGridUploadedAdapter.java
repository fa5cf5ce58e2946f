/*
 * Shows a grid of image paths, optionally capped in count, where the path string
 * "R.drawable.img_add" stands for an add tile drawn from a local drawable. The adapter is the
 * click listener for every tile's image and delete icon: each view carries its position as a tag,
 * and onClick dispatches on view id to ChangePhotos or DeleteImage. Delete icons appear only while
 * a DeleteImage callback is set. Other paths load through the Universal Image Loader singleton.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

import net.brasarex.R;
import net.brasarex.utils.LogUtil;

@SuppressLint("ResourceAsColor")
public class ImageGridUploadedAdapter extends BaseAdapter implements View.OnClickListener
{

	private List<String> data;
	private Context context;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	private ChangePhotos changePhotos;
	private LayoutInflater inflater;
	private DeleteImage deleteImage;
	int maxSize;
	public static final int P_RESULT = 3;

	public ImageGridUploadedAdapter(Context context, List<String> list, ChangePhotos changePhotos, DeleteImage deleteImage)
	{
		this.context = context;
		// The list is kept by reference, so changes the caller makes to it show after
		// notifyDataSetChanged.
		data = list;
		inflater = LayoutInflater.from(this.context);
		this.changePhotos = changePhotos;
		this.deleteImage = deleteImage;
		initImageLoader();

	}

	public ImageGridUploadedAdapter(Context context, List<String> list, ChangePhotos changePhotos, DeleteImage deleteImage,
			int maxSize)
	{
		this.context = context;
		data = list;
		inflater = LayoutInflater.from(this.context);
		this.changePhotos = changePhotos;
		this.deleteImage = deleteImage;
		initImageLoader();
		this.maxSize = maxSize;
	}

	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
		LogUtil.d("notifyDataSetChanged()");
	}

	private void initImageLoader()
	{
		imageLoader = ImageLoader.getInstance();

		ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(context);
		imageLoader.init(configuration);

		// Images are decoded at a power-of-two sample size in RGB_565 to save memory, and
		// resetViewBeforeLoading clears a reused ImageView so the old picture is not shown while
		// loading.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).delayBeforeLoading(0)
				.resetViewBeforeLoading(true).build();
	}

	@Override
	public int getCount()
	{
		// maxSize 0, the value left by the first constructor, means no cap; with maxSize 9 and 12
		// paths, only the first 9 are shown.
		return data == null ? 0 : (maxSize != 0 && data.size() > maxSize ? maxSize : data.size());
	}

	@Override
	public Object getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.task_image_grid_uploaded_item, null);
		}
		ImageView imageView = ViewHolder.get(convertView, R.id.imageView);
		ImageView delete_iv = ViewHolder.get(convertView, R.id.delete_iv);
		imageView.setOnClickListener(this);
		delete_iv.setOnClickListener(this);
		imageView.setTag(position);
		delete_iv.setTag(position);
		final String path = data.get(position);
		if (path.equalsIgnoreCase("R.drawable.img_add") || deleteImage == null)
		{
			delete_iv.setVisibility(View.GONE);
		}

		if (path.equals("R.drawable.img_add"))
		{
			delete_iv.setVisibility(View.GONE);
			imageView.setImageResource(R.drawable.img_add);
		} else
		{
			// Set on every bind because convertView may come from an add tile where the icon was
			// hidden.
			delete_iv.setVisibility(deleteImage == null ? View.GONE : View.VISIBLE);
			LogUtil.d("  path :　" + path);
			imageLoader.displayImage(path, imageView, options);
			LogUtil.d("imageLoader", position + " " + path);
		}

		return convertView;
	}

	public void setChangePhotos(ChangePhotos changePhotos)
	{
		this.changePhotos = changePhotos;
	}

	public void setDeleteImage(DeleteImage deleteImage)
	{
		this.deleteImage = deleteImage;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.imageView:
			if (changePhotos != null && v.getTag() != null)
			{
				changePhotos.changePhotos((Integer) v.getTag());
			}
			break;
		case R.id.delete_iv:
			if (deleteImage != null && v.getTag() != null)
			{
				deleteImage.deleteImage(v, (Integer) v.getTag());
				// Rebinds after the delete callback so the tiles and their position tags reflect
				// the list as it now is.
				notifyDataSetChanged();
			}
			break;
		}

	}

}
