/*
 * Lists account money records for one kind of account, chosen by pic at construction. Each pic
 * value from 0 to 3 selects the matching icon from images and its own status rules, and pic 3 also
 * switches the unit from yuan to 红人币. Each row shows the record's content, a time taken from a
 * seconds timestamp and shown as today, yesterday or month and day, the amount with its unit, and
 * a bracketed review status. Rows cache their child views in a ViewHolder tag, and addList appends
 * a page to the caller's list and redraws.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.AccountMoneyRecordInfo;
import net.brasarex.utils.DataUtils;

public class MyAccountWithdrawalsList1Adapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The constructor replaces this initial list with its argument, so the adapter reads and
     * appends to the caller's list.
     */
    private List<AccountMoneyRecordInfo> data = new ArrayList<AccountMoneyRecordInfo>();
    private List<String> data1;
    private ImageLoader loader = ImageLoader.getInstance();
    /**
     * Fixed for the adapter's life; used both as an index into images and as the switch key in
     * getView.
     */
    private int  pic;
    /**
     * Ordered to match pic: index 0 serves pic 0, through to index 3 for pic 3.
     */
    int[] images={R.drawable.pic_shouyizf, R.drawable.pic_xiaofeizf, R.drawable.pic_xiaossrzf, R.drawable.pic_hrb};

    public MyAccountWithdrawalsList1Adapter(Context context, List<AccountMoneyRecordInfo> data, int pic) {
        this.data = data;
        this.pic=pic;
        this.context = context;
        inflater = LayoutInflater.from(context);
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

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // The first bind inflates the layout and caches its child views; later binds read them
        // back from the tag.
        if (v == null) {
            v = inflater.inflate(R.layout.list_item_withdraws_list_new, null);
            holder = new ViewHolder();
            holder.idname = (TextView) v
                    .findViewById(R.id.idname);

            holder.time = (TextView) v
                    .findViewById(R.id.time);
            holder.money = (TextView) v
                    .findViewById(R.id.money);
            holder.states = (TextView) v
                    .findViewById(R.id.states);
            holder.icon_type = (ImageView) v
                    .findViewById(R.id.icon_type);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }


        // Appending "000" to the timestamp turns seconds into the milliseconds Date expects, so
        // 86400 becomes 86400000. This full date-time string is used only by the today and
        // yesterday checks below.
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");


        // 时间戳转换成时间
        String Sdate2 = sdf3.format(new Date(Long.valueOf(data.get(position).getCreateTime() + "000")));

        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        // 时间戳转换成时间
        String Sdate = sdf.format(new Date(Long.valueOf(data.get(position).getCreateTime() + "000")));
        // The month-day text is the default. The branches below replace it only for today or
        // yesterday, and a ParseException from those checks leaves the default in place.
        holder.time.setText(Sdate);
        try {
            if (DataUtils.IsToday(Sdate2)) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("今天 HH:mm");
                // 时间戳转换成时间
                holder.time.setText(sdf1.format(new Date(Long.valueOf(data.get(position).getCreateTime() + "000"))));
            } else if (DataUtils.IsYesterday(Sdate2)) {

                SimpleDateFormat sdf2 = new SimpleDateFormat("昨天 HH:mm");
                // 时间戳转换成时间
                holder.time.setText(sdf2.format(new Date(Long.valueOf(data.get(position).getCreateTime() + "000"))));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.idname.setText(data.get(position).getContent());

        // With pic 3 the amount is shown in 红人币; every other pic shows yuan.
        if (pic==3){
            holder.money.setText(data.get(position).getPriceString()+"红人币");
        }else{
            holder.money.setText(data.get(position).getPriceString()+"元");
        }

        switch (pic){
            case 0:
                holder.icon_type.setImageResource(images[0]);
                // For pic 0 and pic 2 alike, type 0 clears the status, while types 1 and 2 show
                // the review state through getStates.
                switch (data.get(position).getType()) {
                    case 0:
                        holder.states.setText("");
                        break;
                    case 1:
                        getStates(holder,position);
                        break;
                    case 2:
                        getStates(holder,position);
                        break;
                }
                break;
            case 1:
                holder.icon_type.setImageResource(images[1]);
                holder.states.setText("");
                // A record whose content is exactly 退款手续费 is drawn wholly in #333333. Otherwise
                // any content longer than four characters is coloured #CF3541 from index 4 to the
                // end, so a 10-character text gets the span 4 to 10 and its first four characters
                // keep the default colour. Content of four characters or fewer keeps the plain
                // text set above.
                if(data.get(position).getContent().equals("退款手续费")){
                    SpannableStringBuilder style=new SpannableStringBuilder(data.get(position).getContent());
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),0 ,data.get(position).getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.idname.setText(style);
                }else if(data.get(position).getContent().length()>4){
                    SpannableStringBuilder style=new SpannableStringBuilder(data.get(position).getContent());
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#CF3541")),4,data.get(position).getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.idname.setText(style);
                }
                break;
            case 2:
                holder.icon_type.setImageResource(images[2]);
                switch (data.get(position).getType()) {
                    case 0:
                        holder.states.setText("");
                        break;
                    case 1:
                        getStates(holder,position);
                        break;
                    case 2:
                        getStates(holder,position);
                        break;
                }

                break;
            case 3:
                holder.icon_type.setImageResource(images[3]);
                // For pic 3 only type 70 carries a review state, with 0, 1 and 2 meaning under
                // review, passed and rejected; every other type clears the status.
                if(data.get(position).getType() ==70){
                    if (data.get(position).getState() == 0){
                        holder.states.setText("[审核中]");
                    }else if(data.get(position).getState() ==1){
                        holder.states.setText("[审核通过]");
                    }else if(data.get(position).getState() ==2){
                        holder.states.setText("[审核不通过]");
                    }
                }else{
                    holder.states.setText("");
                }

                break;
        }

        return v;
    }

    /**
     * Maps state -1, 0 and 1 to the rejected, under-review and passed labels; pic 0 and pic 2 rows
     * share this mapping.
     */
    private void getStates(ViewHolder holder ,int position) {
        switch (data.get(position).getState()) {//0 审核中 ，1通过，-1未通过
            case -1:
                holder.states.setText("[未通过]");
                break;
            case 0:
                holder.states.setText("[审核中]");
                break;
            case 1:
                holder.states.setText("[通过]");
                break;
        }
    }

    /**
     * Appends in place to the list held since construction, so the caller's list changes too, then
     * redraws.
     */
    public void addList(List<AccountMoneyRecordInfo> stats) {
        data.addAll(stats);
        notifyDataSetChanged();
    }

    /**
     * Child views of one row, stored as that row's tag.
     */
    static class ViewHolder {
        public TextView idname;
        public TextView time;
        public TextView money;
        public TextView states;
        public ImageView icon_type;
    }
}
