package net.brasarex.adapter;

import android.content.Context;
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
import net.brasarex.utils.LogUtil;

public class NewTaskImageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> imags;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public NewTaskImageAdapter(Context mContext, List<String> imags){
        this.imags = imags;
        this.inflater = LayoutInflater.from(mContext);

        // ImageLoader is a process-wide singleton, so clearing its disc and memory caches here
        // affects every other user of it, and this happens each time an adapter is built.
        this.imageLoader = ImageLoader.getInstance();
        imageLoader.clearDiscCache();
        imageLoader.clearMemoryCache();
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));

        this.options = new DisplayImageOptions.Builder().cacheOnDisc(false).showStubImage(R.drawable.image_loading) //加载开始前的默认显示资源
                .showImageForEmptyUri(R.drawable.image_error)//当url为空时
                .showImageOnFail(R.drawable.image_error)//加载图片失败时显示的图片
                .cacheInMemory(false)
                .cacheOnDisc(false)
                .build();

    }

    @Override
    public int getCount() {
        // With no images the count is 1, so the grid shows one add tile. With three images it is
        // 3, and no add tile appears.
        return  imags.size()>=1?imags.size():(imags.size()+1);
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
        if(null == convertView){
            convertView = inflater.inflate(R.layout.new_task_image_grid_item, null);
        }

        LogUtil.d("position : "+position);

        ImageView imageView = ViewHolder.get(convertView, R.id.imageView);
        // Positions inside the list load that stored path as a local file; the only other position
        // is 0 when the list is empty.
        if (position < imags.size()) {
            String path = imags.get(position);
            imageLoader.displayImage("file://" + path, imageView, options);
        } else {
            //多出的一项显示默认图片
            imageLoader.displayImage("drawable://" + R.drawable.img_add, imageView);
        }

        return convertView;
    }
}
