/*
 * Backs an image grid from a caller-owned list of path strings, where the literal entry
 * "R.drawable.img_add" stands for an add tile instead of an image. Real entries load through
 * Universal Image Loader, and a tap opens ImagePagerActivity with every non-placeholder path; a
 * tap on the add tile calls ChangePhotos. Deletion is done by the DeleteImage callback, which must
 * change the list itself, after which the adapter refreshes and notifyDataSetChanged forwards to
 * AdapterNotify. When an UploadImgView is attached, its check list decides per position whether
 * the tag marker shows.
 */
package net.brasarex.framwork.widget.uploadView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import net.brasarex.R;
import net.brasarex.framwork.activity.ImagePagerActivity;

public class TaskImageGridUploadedAdapter extends BaseAdapter {
    private Context context;
    /**
     * 图片路径
     */
    private List<String> data;
    private LayoutInflater inflater;
    private ChangePhotos changePhotos;
    private DeleteImage deleteImage;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    public static final int P_RESULT = 3;
    /**
     * Caps the number of visible items; 0 means no cap, which is also the value the Context
     * constructor leaves.
     */
    int maxSize;
    AdapterNotify adapterNotify;
    UploadImgView uploadImgView;
    /**
     * When false, the delete icon is hidden and taps on the add tile are ignored; opening the
     * large-image viewer still works.
     */
    boolean e_enble = true;

    public TaskImageGridUploadedAdapter(Activity context, List<String> data, ChangePhotos changePhotos, DeleteImage deleteImage, int maxSize) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.changePhotos = changePhotos;
        this.deleteImage = deleteImage;
        imageLoader = ImageLoader.getInstance();
        // init runs on the process-wide ImageLoader singleton at every construction, so all
        // adapters share one loader.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        this.maxSize = maxSize;
    }

    public TaskImageGridUploadedAdapter(Activity context, List<String> data, ChangePhotos changePhotos, DeleteImage deleteImage, int maxSize, boolean e_enble) {
        this.context = context;
        this.e_enble = e_enble;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.changePhotos = changePhotos;
        this.deleteImage = deleteImage;
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        this.maxSize = maxSize;
    }

    public TaskImageGridUploadedAdapter(Context context, List<String> data, ChangePhotos changePhotos, DeleteImage deleteImage) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.changePhotos = changePhotos;
        this.deleteImage = deleteImage;
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // This constructor builds options without memory caching, unlike the two Activity
        // constructors.
        options = new DisplayImageOptions.Builder().build();
    }

    public UploadImgView getUploadImgView() {
        return uploadImgView;
    }

    public void setUploadImgView(UploadImgView uploadImgView) {
        this.uploadImgView = uploadImgView;
    }

    public AdapterNotify getAdapterNotify() {
        return adapterNotify;
    }

    public void setAdapterNotify(AdapterNotify adapterNotify) {
        this.adapterNotify = adapterNotify;
    }

    @Override
    public int getCount() {
        if (data == null) {
            return 0;
        } else {
            // For example, 12 paths with maxSize 9 show 9 cells; with maxSize 0, or with 12 paths
            // and maxSize 20, all 12 show.
            if (maxSize != 0 && data.size() > maxSize) {
                return maxSize;
            } else {
                return data.size();
            }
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
        // A new row is inflated on every call; convertView is ignored and the holder is never
        // stored as a tag, so each bind rebuilds the views and their listeners.
        convertView = inflater.inflate(R.layout.task_image_grid_uploaded_item, null);
        ViewHolder vHolder = new ViewHolder();
        vHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
        // 删除图片按钮
        vHolder.delete_iv = (ImageView) convertView.findViewById(R.id.delete_iv);
        vHolder.iv_tag = convertView.findViewById(R.id.iv_tag);
        // The delete listener is attached only when deletion is possible; otherwise the icon is
        // hidden a few lines below, so it cannot be tapped.
        if (deleteImage != null && e_enble) {
            // 点击删除按钮删除图片
            vHolder.delete_iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback gets the adapter position and must remove the entry from the
                    // shared list; the adapter only refreshes afterwards.
                    deleteImage.deleteImage(position);
                    notifyDataSetChanged();
                }
            });
        }
        String filePath = data.get(position);
        if (filePath.equalsIgnoreCase("R.drawable.img_add")||(deleteImage == null|| !e_enble)) {
            //若图片添加按钮或者不显示控制删除按钮的回调函数为空，则不显示删除按钮
            vHolder.delete_iv.setVisibility(View.GONE);
        }
        // The add tile shows the bundled drawable instead of loading the path, and its tap
        // forwards the position to ChangePhotos only while editing is enabled.
        if (filePath.equalsIgnoreCase("R.drawable.img_add")) {
            vHolder.imageView.setImageResource(R.drawable.img_add);
            // 继续添加图片操作
            vHolder.imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (changePhotos != null && e_enble) {
                        changePhotos.changePhotos(position);
                    }
                }
            });
        } else {
            imageLoader.displayImage(filePath, vHolder.imageView, options);
            // 点击大图
            vHolder.imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Two passes drop the placeholders: for [a, add, b], urlSlots becomes [a,
                    // null, b], num is 1, and imageUrls becomes [a, b].
                    String[] urlSlots = new String[data.size()];
                    int num = 0;
                    for (int i = 0; i < data.size(); i++) {
                        String url = data.get(i);
                        if (!TextUtils.equals("R.drawable.img_add", url)) {
                            urlSlots[i] = url;
                        } else {
                            num++;
                        }
                    }
                    String[] imageUrls = new String[data.size() - num];
                    int ss = 0;
                    for (int i = 0; i < urlSlots.length; i++) {
                        if (!TextUtils.isEmpty(urlSlots[i])) {
                            imageUrls[ss] = urlSlots[i];
                            ss++;
                        }
                    }
                    // 跳转到大图页面
                    Intent mIntent = new Intent(context, ImagePagerActivity.class);
                    mIntent.putExtra("image_urls", imageUrls);
                    mIntent.putExtra("image_index", position);
                    context.startActivity(mIntent);
                }
            });
        }
        if (uploadImgView == null) {
            vHolder.iv_tag.setVisibility(View.GONE);
        } else {
            // The check list needs an entry for each shown position; true hides the marker and
            // false shows it.
            boolean isDel = uploadImgView.getCheckList().get(position);
            if (isDel) {
                vHolder.iv_tag.setVisibility(View.GONE);
            } else {
                vHolder.iv_tag.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    public void setChangePhotos(ChangePhotos changePhotos) {
        this.changePhotos = changePhotos;
    }

    public void setDeleteImage(DeleteImage deleteImage) {
        this.deleteImage = deleteImage;
    }

    @Override
    public void notifyDataSetChanged() {
        // Base observers are notified first and AdapterNotify second, so it runs after every
        // refresh, including the one after a delete tap.
        super.notifyDataSetChanged();
        if (adapterNotify != null) {
            adapterNotify.notifyCheck();
        }
    }

    public interface ChangePhotos {
        void changePhotos(int position);
    }

    public interface DeleteImage {
        void deleteImage(int position);
    }

    public interface AdapterNotify {
        void notifyCheck();
    }

    /**
     * Plain holder for one row's three views; here it lives only for a single getView call.
     */
    static class ViewHolder {
        public ImageView delete_iv;
        public ImageView imageView;
        public View iv_tag;
    }
}
