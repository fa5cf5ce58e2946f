/*
 * Binds each RedReply to a row showing a heading label and a left icon picked by reply type, the
 * reply text, and an optional image grid. The constructor's list is read on every call, so changes
 * to it show once the host calls notifyDataSetChanged.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.RedReply;
import net.brasarex.framwork.widget.MyGridView;

/***
 * 现场活动、修改原因显示
 */
public class LiveTaskReasonAdapter extends BaseAdapter {
    /**
     * Held by reference and not copied; getCount and getView read it live.
     */
    private List<RedReply> lists;
    private LayoutInflater inflater;
    private Context mContext;

    public LiveTaskReasonAdapter(List<RedReply> lists, Context mContext) {
        this.lists = lists;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view below is set on every bind, not only when a row is
        // first inflated.
        if (convertView==null){
            convertView=inflater.inflate(R.layout.live_reason_item_layout,null);
        }
        final RedReply redReply = lists.get(position);
        TextView tv_Appealtopic1 = ViewHolder.get(convertView, R.id.tv_Appealtopic1);
        TextView Appeal_img_topic1 = ViewHolder.get(convertView, R.id.tv_Appeal_content1);
        MyGridView Appeal_img_grid1 = ViewHolder.get(convertView, R.id.Appeal_img_grid1);

        Drawable drawables;
       // Type 0 gets the appeal label and icon and type 1 the merchant one; any other value,
       // negative values included, falls through to the customer-service label and icon.
       if (redReply.getReplyType()==0){
           tv_Appealtopic1.setText("申诉内容");
           drawables= mContext.getResources().getDrawable(R.drawable.shensu);
       }else if (redReply.getReplyType()==1){
           tv_Appealtopic1.setText("商家陈述");
           drawables= mContext.getResources().getDrawable(R.drawable.shangjia);
       }else {
           drawables= mContext.getResources().getDrawable(R.drawable.kefu);
           tv_Appealtopic1.setText("客服陈述");
       }
        drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight()); //必须设置图片大小，否则不显示
        tv_Appealtopic1.setCompoundDrawables(drawables, null, null, null); //设置到左边

        Appeal_img_topic1.setText(redReply.getReplyContent());

        // A new TaskAppealImageGridAdapter is built on each bind. Hiding the grid with GONE when
        // the list is null or empty keeps a recycled row from showing the previous reply's images
        // and frees the grid's space.
        if( (redReply.getImgList() != null) && (redReply.getImgList().size() > 0)){
            TaskAppealImageGridAdapter taskappealadapter = new TaskAppealImageGridAdapter(mContext,redReply.getImgList());
            Appeal_img_grid1.setAdapter(taskappealadapter);
            Appeal_img_grid1.setVisibility(View.VISIBLE);
        }else{
            Appeal_img_grid1.setVisibility(View.GONE);
        }

        return convertView;
    }

}
