/*
 * Grid adapter for the images of one folder. Each cell shows a thumbnail and a selection badge,
 * and a tap adds or removes the image in the static selection list held by ChooseUtils. Cell
 * height is fixed once in the constructor from the screen width. Both the badge drawing in getView
 * and the click handler read that shared selection, and each tap ends by asking the owning
 * activity to refresh its bottom info.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.image.ImageFolderDeatilsActivity;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.LocalThumbHelper;
import net.brasarex.utils.MuiltipicChooseG;

public class ImageInfoGridAdapter extends BaseAdapter {

    private ImageFolderDeatilsActivity context;
    private List<ImageInfoBean> list;
    private int itemheight;
    public ImageInfoGridAdapter(ImageFolderDeatilsActivity context,
                                List<ImageInfoBean> list) {
        this.context=context;
        this.list=list;
        // Screen width less 7dp, split four ways. At 1080 px wide and density 3, dip2px gives 21,
        // so each cell is (1080 - 21) / 4 = 264 px tall.
        itemheight=(getWidthInPx(context)-dip2px(context, 7))/4;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {


        final ImageInfoBean item=list.get(i);
        if (convertView == null) {
            // Inflation, the fixed-height layout params and the holder tag happen only for new
            // views. Recycled views keep them and are only rebound below.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.gv_item_imagedetails_new, null);
            AbsListView.LayoutParams params=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,itemheight);
            convertView.setLayoutParams(params);
            ViewHolder holder = new ViewHolder();
            holder.icon=(ImageView) convertView.findViewById(R.id.iv);
            holder.choosed=(TextView) convertView.findViewById(R.id.tv_nums);
            convertView.setTag(holder);
        }

        final ViewHolder viewHolder=(ViewHolder) convertView.getTag();
        // The placeholder is set first, so a recycled cell starts from head_default rather than
        // from the image it showed before. LocalThumbHelper is then asked for the thumbnail of
        // item.id.
        viewHolder.icon.setImageResource(R.mipmap.head_default);
        LocalThumbHelper.setImageThumb(viewHolder.icon, item.id);

        if (ChooseUtils.isChooesd(item)) {
            viewHolder.choosed.setBackgroundResource(R.mipmap.image_s);
            // The badge number is 1-based: the first chosen image, at index 0, shows 1.
            viewHolder.choosed.setText((ChooseUtils.chooseIndex(item)+1)+"");
        } else {
            viewHolder.choosed.setBackgroundResource(R.mipmap.image_n);
            viewHolder.choosed.setText("");
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing updates only this cell's badge, so other visible cells keep their old
                // numbers until they are rebound. Adding appends to the list, so with two images
                // already chosen the new one shows 3. When the selection is full, nothing is added
                // and a toast gives the maximum count.
                if (ChooseUtils.isChooesd(item)) {
                    ChooseUtils.remove(item);
                    viewHolder.choosed.setBackgroundResource(R.mipmap.image_n);
                    viewHolder.choosed.setText("");
                    MuiltipicChooseG.look("remove!!!!:now size is:"+ChooseUtils.chooses.size());
                } else {
                    if (!ChooseUtils.isFull()) {
                        ChooseUtils.chooses.add(item);
                        viewHolder.choosed.setBackgroundResource(R.mipmap.image_s);
                        viewHolder.choosed.setText(ChooseUtils.chooses.size()+"");

                    } else {
                        Toast.makeText(context, "最多只可以选择"+ChooseUtils.getMaxCount()+"张图片", Toast.LENGTH_SHORT).show();
                    }
                }

                context.refreshBottomInfo();
            }
        });



        return convertView;
    }
    private final class ViewHolder{
        private ImageView icon;
        private TextView choosed;
    }
    public static final int getWidthInPx(Context context) {
        final int width = context.getResources().getDisplayMetrics().widthPixels;
        return width;

    }
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 7dp at density 2.75 gives 19.25 + 0.5 = 19.75, which truncates to 19.
        return (int) (dpValue * scale + 0.5f);
    }

}
