/*
 * Renders earnings records as rows with an icon picked from a category id, the amount in yuan, the
 * detail text, a name, a bracketed time and a divider line. The flag from the three-argument
 * constructor changes two things: rows without a category id fall back to 91 instead of 0, and the
 * name gets a bracketed label chosen by price type. Each row's child views are cached in a
 * ViewHolder stored as its tag, and addList appends a page and redraws.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.EarningsObject;
import net.brasarex.utils.MoneyUtils;

public class MyAccountDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<EarningsObject> data;
    private Activity context;
    /**
     * Set only through the three-argument constructor; the two-argument one leaves it false.
     */
    private boolean flag = false;
    public MyAccountDetailAdapter(Activity context, List<EarningsObject> list) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // The caller's list is kept as is, so addList also grows the caller's list.
        data = list;
    }

    public MyAccountDetailAdapter(Activity context, List<EarningsObject> list,boolean flag) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        data = list;
        this.flag=flag;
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

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first bind of a row inflates the layout and caches its child views in the tag; later
        // binds reuse them instead of looking them up again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_qq, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.imageView);
            holder.taskName = (TextView) convertView
                    .findViewById(R.id.task_name);
            holder.moneyDate = (TextView) convertView
                    .findViewById(R.id.money_date);
            holder.resourceNmae = (TextView) convertView
                    .findViewById(R.id.resource_name);
            holder.time = (TextView) convertView
                    .findViewById(R.id.time);
            holder.view= convertView
                    .findViewById(R.id.view_bold);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The default category is 0, or 91 when flag is set, and a non-null category id on the
        // record always replaces it. Example: flag true with a null id gives 91 and ic_saotu,
        // while flag true with id 68 gives newwb15.
        int categoryId =0;
        if(flag){
            categoryId=91;
        }
        if(data.get(position).getCategoryId()!=null){
            categoryId=data.get(position).getCategoryId();
        }

        // The money value is turned to text, parsed as a Double and formatted by
        // MoneyUtils.toMoneyTwo before the yuan suffix is added.
        holder.moneyDate.setText(MoneyUtils.toMoneyTwo(Double.valueOf(data.get(position).getMoney().toString()))+"元");
        if (categoryId==69) {
            holder.imageView.setImageResource(R.drawable.newpyq15);
        } else if (categoryId==68) {
            holder.imageView.setImageResource(R.drawable.newwb15);
        } else if (categoryId==67) {
            holder.imageView.setImageResource(R.drawable.newwx15);
        }else if (categoryId==70){
            holder.imageView.setImageResource(R.drawable.newxw15);
        }else if(categoryId==0){
            holder.imageView.setImageResource(R.drawable.newshouyi15);
        }else if(categoryId==98){
            holder.imageView.setImageResource(R.drawable.zhibo);
        }else if(categoryId==89){
            holder.imageView.setImageResource(R.drawable.yj);
        }else if(categoryId==90){
            holder.imageView.setImageResource(R.drawable.yxs);
        }else if(categoryId==91){
            holder.imageView.setImageResource(R.drawable.ic_saotu);
        }else if(categoryId==92){
            holder.imageView.setImageResource(R.drawable.wenjuan_icon);
        }else{
            // Ids with no mapping clear the image, so a recycled row does not keep the previous
            // record's icon.
            holder.imageView.setImageDrawable(null);
        }
        if (position == getCount() - 1) {
            holder.view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, UiUtil.dip2px(context, 1)));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.devider));
        } else {
            WindowManager wm = context.getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, UiUtil.dip2px(context, 0.5f));
            lp.setMargins(UiUtil.dip2px(context, 50f), 0, 0, 0);
            holder.view.setLayoutParams(lp);
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.ll_gray));
        }
        holder.taskName.setText(data.get(position).getDetail()
                .toString());
        // In flag mode the name gets a photo red-packet label when getPriceType is 31 and a
        // share-commission label for any other price type.
        if(flag){
            if(data.get(position).getPriceType()== 31){
                holder.resourceNmae.setText(data.get(position).getName()+
                  "[" + "拍图红包" + "]");
            }else
            {
                holder.resourceNmae.setText(data.get(position).getName()+
                        "[" + "分享佣金" + "]");
            }

        }else{
            holder.resourceNmae.setText(data.get(position).getName()
                    .toString());
        }
        
        // An empty time string leaves the field blank; any other value is wrapped in square
        // brackets, so "12:00" becomes "[12:00]".
        String createTime=data.get(position).getCreateTime().toString();
        holder.time.setText(createTime.equals("")?"":"["+createTime+"]");
        // The last row gets a 1dp divider that fills the parent, in the devider colour. Every
        // other row gets a 0.5dp ll_gray line as wide as the default display, indented 60dp from
        // the left in this block.
        if (position == getCount() - 1) {
            holder.view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, UiUtil.dip2px(context, 1)));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.devider));
        } else {
            WindowManager wm = context.getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, UiUtil.dip2px(context, 0.5f));
            lp.setMargins(UiUtil.dip2px(context, 60f), 0, 0, 0);
            holder.view.setLayoutParams(lp);
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.ll_gray));
        }
        return convertView;
    }

    /**
     * Appends to the same list the constructor received, then redraws; nothing removes duplicates,
     * so a page added twice shows twice.
     */
    public void addList(List<EarningsObject> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Cached child views of one row, kept as that row view's tag.
     */
    static class ViewHolder {
        public ImageView imageView;
        public TextView taskName;
        public TextView moneyDate;
        public TextView resourceNmae;
        public TextView time;
        public View view;
    }
}
