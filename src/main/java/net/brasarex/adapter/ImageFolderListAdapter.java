package net.brasarex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.image.ImageFolderDeatilsActivity;
import net.brasarex.bean.ImageFolderBean;

/**
 * 相册文件夹列表：首张图、文件夹名、张数；点一行进入该文件夹的图片宫格。
 */
public class ImageFolderListAdapter extends BaseAdapter {
    private Context context;
    private List<ImageFolderBean> list;

    public ImageFolderListAdapter(Context context, List<ImageFolderBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_dir_item, parent, false);
        }
        final ImageFolderBean folder = list.get(position);
        ImageView iv = (ImageView) convertView.findViewById(R.id.id_dir_item_image);
        if (folder.getImages().size() > 0) {
            Glide.with(context).load(new File(folder.getImages().get(0).path)).into(iv);
        }
        ((TextView) convertView.findViewById(R.id.id_dir_item_name)).setText(folder.getName());
        ((TextView) convertView.findViewById(R.id.id_dir_item_count)).setText(folder.getImages().size() + "张");
        convertView.findViewById(R.id.check_folder).setVisibility(View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageFolderDeatilsActivity.class);
                intent.putExtra("bean", folder);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
