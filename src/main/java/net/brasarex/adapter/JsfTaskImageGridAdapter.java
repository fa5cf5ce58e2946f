/*
 * Backs a grid of image URLs: each cell loads its image through Glide and carries a download
 * label. Tapping the image opens MaxPictureActivity with the tapped position and the full list.
 * Tapping the label shows a DialogView and starts a worker thread that hands the image's bitmap
 * and this adapter's handler to SaveImagesUtil.saveImageToGallery. When a message with what 6
 * reaches the handler, the saved file is registered with MediaStore, a media scan is broadcast,
 * the dialog is closed and a toast is shown. The dialog field is shared by the click and the
 * handler, so a second download started before the first reply replaces the dialog that the
 * handler will close.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.MaxPictureActivity;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.DialogView;

@SuppressWarnings("deprecation")
public class JsfTaskImageGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> data;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	public static final int P_RESULT = 3;
	private Activity context;
	private DialogView dialog;
	/**
	 * Runs on the thread that built the adapter, so a worker thread can post the save result here.
	 * For what 6, msg.obj is read as the file name inside brasarex_images on external storage.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
            case 6:
                // 最后通知图库更新
                try {
                    // insertImage copies the file into the system image store. If the file is
                    // missing it throws FileNotFoundException, which is only logged, and the scan
                    // broadcast below still runs.
                    MediaStore.Images.Media.insertImage(
                            context.getContentResolver(), Environment
                                    .getExternalStorageDirectory()
                                    + "/brasarex_images/" + (String) msg.obj,
                            (String) msg.obj, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // The scan broadcast targets the same external-storage path, so the scanner is
                // asked to index the file whether or not the insert above succeeded.
                context
                        .sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                        .fromFile(new File(Environment
                                                .getExternalStorageDirectory()
                                                + "/brasarex_images/"
                                                + (String) msg.obj))));
                
                // dialog stays null until a download label has been tapped, so this check covers a
                // message that arrives when no dialog was ever shown.
                if (dialog != null) {
                    dialog.close();
                }
                ToastUtil.show(context, "保存完成");
                break;
			}
		}
	};
	private String[] urls;

	public JsfTaskImageGridAdapter(Activity context, List<String> data) {
		this.context = context;
		this.data = data;
		handler = this.handler;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder()
				.cacheOnDisc(true)
				.showStubImage(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.image_error)
				.showImageOnFail(R.drawable.image_error)
				.cacheOnDisc(true)
				.build();
	}

	@Override
	public int getCount() {
		// data must be non-null, since size() is called on it with no check.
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
	
    /**
     * Decodes the image file at a local path. It returns null when the file is missing, cannot be
     * read, or BitmapFactory cannot decode it, and the stream is closed in finally even if
     * decoding throws.
     */
    public static Bitmap getLoacalBitmap(String url) {
         Bitmap bitmap = null;
		try {
			 FileInputStream fis = new FileInputStream(url);
			 try {
				 bitmap = BitmapFactory.decodeStream(fis);
			 } finally {
				 fis.close();
			 }
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}  //把流转化为Bitmap图片

    	 return bitmap;
    }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Cells are recycled: a new cell is inflated and its two views cached in a ViewHolder tag
		// only when convertView is null.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.task_image_grid_item, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageView);
			holder.textView = (TextView) convertView
					.findViewById(R.id.download);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		urls = new String[data.size()];
		for(int i = 0; i< data.size(); i++){
			urls[i] = data.get(i);
		}
		 // Glide caches both source and transformed images on disk, shows a thumbnail at 10% size
		 // first, cross-fades to the full image and shows image_error on failure; the target
		 // subclass only forwards to the default behaviour.
		 Glide.with(this.context).load(data.get(position)).
         apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).//加入磁盘缓存
         error(R.drawable.image_error)).transition(DrawableTransitionOptions.withCrossFade()).thumbnail(0.1f)
         .into(new DrawableImageViewTarget(holder.imageView) {
         	@Override
         	
         	public void onResourceReady(Drawable drawable,
         			Transition<? super Drawable> anim) {
         		super.onResourceReady(drawable, anim);
         		
         	}
         });
		// setFlags replaces the label's paint flags with just the underline flag, so the download
		// label is drawn underlined.
		holder.textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		holder.textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is kept in the field so that handleMessage can close it once the save
				// reply arrives.
				dialog = new DialogView(context);
				dialog.show();
				dialog.setMessage(R.string.text_loading);
				mThread(position);
			}
		});
		
		holder.imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// data is cast to ArrayList for the intent extra, so the adapter must be given an
				// ArrayList or this click throws ClassCastException.
				imageBrower(position, (ArrayList<String>) data);
			}
			
		});
		return convertView;
	}

	static class ViewHolder {
		public ImageView imageView;
		public TextView textView;
	}
	
	/**
	 * Decoding and saving run off the UI thread; handler is passed along so the saving code can
	 * post its result back to the thread that built the adapter.
	 */
	private void mThread(final int position) {
		new Thread() {
			@Override
			public void run() {
				SaveImagesUtil.saveImageToGallery(context,
						SaveImagesUtil.getBitMap(data.get(position)), handler);
			}
		}.start();

	}
	
	/**
	 * MaxPictureActivity receives the start index under pos and the full URL list under
	 * imageAddress.
	 */
	private void imageBrower(int position, ArrayList<String> urls2) {
		Intent in = new Intent();
		in.setClass(context, MaxPictureActivity.class);
		in.putExtra("pos", position);
		in.putStringArrayListExtra("imageAddress", urls2);
		context.startActivity(in);
	}
}
