/*
 * Lists a user's past top-up exchanges, newest data coming from QueryAccountChargeRec, and groups
 * them under month headers. Each row shows the exchange type, the amount spent as a negative
 * figure and the formatted time. The header view on a row appears only on the row that first
 * claims its month. The claim is kept in sparseIntArray across getView calls, so the adapter holds
 * state that depends on the order in which rows are drawn.
 */
package net.brasarex.activity.main.find.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.common.LogUtils;
import net.brasarex.network.resp.bean.RespQueryAccountChargeRec;

public class DhRecordListAapter extends BaseAdapter {
    /**
     * Maps a month key to the position plus one of the row that shows that month's header; a
     * missing key reads as 0, which is why positions are stored shifted by one.
     */
    SparseIntArray sparseIntArray = new SparseIntArray();
    Context mContext;
    List<RespQueryAccountChargeRec> respQueryAccountChargeRecs;
    /**
     * Read once in the constructor, so the "本月" label keeps pointing at the month the adapter was
     * created in; MONTH is zero-based.
     */
    int currentYeah;
    int currentMonth;
    public DhRecordListAapter(Context context, List<RespQueryAccountChargeRec> respQueryAccountChargeRecs) {
        this.mContext = context;
        this.respQueryAccountChargeRecs = respQueryAccountChargeRecs;
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        currentMonth = instance.get(Calendar.MONTH);
        currentYeah = instance.get(Calendar.YEAR);
    }


    @Override
    public int getCount() {
        if (respQueryAccountChargeRecs==null) {
            LogUtils.logd("getCount 0");
            return 0;
        }else {
            LogUtils.logd("getCount respQueryAccountChargeRecs.size():"+respQueryAccountChargeRecs.size());
            return respQueryAccountChargeRecs.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void addDate(List<RespQueryAccountChargeRec> respQueryAccountChargeRecs) {
        this.respQueryAccountChargeRecs.addAll(respQueryAccountChargeRecs);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list that addDate appends to, not a copy.
     */
    public List<RespQueryAccountChargeRec> getData() {
        return this.respQueryAccountChargeRecs;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RespQueryAccountChargeRec respQueryAccountChargeRec = respQueryAccountChargeRecs.get(position);
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_dh_record, null);
        }
        TextView root = (TextView) convertView.findViewById(R.id.root);
        TextView tvType = (TextView) convertView.findViewById(R.id.tv_type);
        TextView tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        Calendar instance = Calendar.getInstance();
        instance.setTime(respQueryAccountChargeRec.getChargeTime());
        int month = instance.get(Calendar.MONTH);
        int yeah = instance.get(Calendar.YEAR);

        // month header is shown only on the first item of each month
        int key=(month+1)*yeah;
        // The row that claimed this month redraws its header each time it is scrolled back into
        // view.
        if (sparseIntArray.get(key) == (position + 1)) {
            root.setVisibility(View.VISIBLE);
            // Labels: the creation month shows "本月", another month of the same year shows only the
            // month number, and any other year adds the year in front.
            if (key==(currentMonth+1)*currentYeah){
                root.setText("本月");
            }else if (currentYeah==yeah){
                root.setText((month + 1) + "月");
            }else {
                root.setText(yeah +"年"+(month + 1) + "月");
            }

        } else {
            // Another row owns this month's header, so it is hidden here; this matters because a
            // recycled convertView may still have its header visible.
            if (sparseIntArray.get(key) > 0) {
                root.setVisibility(View.GONE);
            } else {
                // No row has claimed this month yet, so whichever row of that month getView
                // reaches first becomes the header row.
                root.setVisibility(View.VISIBLE);
                if (key==(currentMonth+1)*currentYeah){
                    root.setText("本月");
                }else if (currentYeah==yeah){
                    root.setText((month + 1) + "月");
                }else {
                    root.setText(yeah +"年"+(month + 1) + "月");
                }
                sparseIntArray.put(key, position + 1);
            }
        }

        // A chargeType of 1 gets the fare label, and any other value gets the data-flow label.
        tvType.setText(respQueryAccountChargeRec.getChargeType() == 1 ? "兑换话费" : "兑换流量");
        // ROUND_DOWN truncates instead of rounding, so an amount of 12.349 shows as "-12.34".
        tvMoney.setText("-" + respQueryAccountChargeRec.getFromUserAmt().setScale(2, BigDecimal.ROUND_DOWN));
        Date date = respQueryAccountChargeRec.getChargeTime();
        tvTime.setText(DateUtils.dateForString(date));
        return convertView;
    }
}
