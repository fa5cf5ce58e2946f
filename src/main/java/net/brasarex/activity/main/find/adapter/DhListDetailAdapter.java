/*
 * Feeds a list of phone-fare or data-flow top-up options to an Android list or grid view. The
 * constructor fixes one display mode for the adapter's whole life. getView turns each option into
 * a single text cell: the charge count in yuan for the fare mode, or the megabytes plus a
 * two-decimal price for any other mode. addData grows the same list in place and asks the view to
 * redraw.
 */
package net.brasarex.activity.main.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.network.req.bean.RespTelFareFlowChargeConfigDto;

public class DhListDetailAdapter extends BaseAdapter {
    /**
     * Only an exact match with DH_HF picks the fare layout; DH_LL and any other value fall through
     * to the flow layout in getView.
     */
    public static int DH_HF = 1;
    public static int DH_LL = 2;
    Context mContext;
    /**
     * Held by reference, so addData appends to the caller's list object.
     */
    List<RespTelFareFlowChargeConfigDto> respTelFareFlowChargeConfigDtos;
    int type;

    public DhListDetailAdapter(Context context, List<RespTelFareFlowChargeConfigDto> respTelFareFlowChargeConfigDtos, int type) {
        this.mContext = context;
        this.respTelFareFlowChargeConfigDtos = respTelFareFlowChargeConfigDtos;
        this.type = type;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked to read it.
        if (respTelFareFlowChargeConfigDtos==null){
            LogUtils.logd("getCount 0 ");
            return 0;
        }else {
            LogUtils.logd("getCount respTelFareFlowChargeConfigDtos.size(): "+respTelFareFlowChargeConfigDtos.size());
            return respTelFareFlowChargeConfigDtos.size();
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

    /**
     * Needs a non-null list from the constructor, because addAll runs on it directly;
     * notifyDataSetChanged makes the view call getCount and getView again.
     */
    public void addData(List<RespTelFareFlowChargeConfigDto> respTelFareFlowChargeConfigDtos) {
        this.respTelFareFlowChargeConfigDtos.addAll(respTelFareFlowChargeConfigDtos);
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RespTelFareFlowChargeConfigDto configDto = respTelFareFlowChargeConfigDtos.get(position);
        if (type == DH_HF) {
            // One adapter uses only one layout, so a recycled convertView always has the expected
            // R.id.tv.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_dh_hf, null);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.tv);
            tv.setText(configDto.getChargeCount() + "元");
        } else {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_dh_ll, null);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.tv);
            if (configDto.getFromUserAmt()!=null){
                // The amount goes through its string form into BigDecimal and is rounded half-up
                // to two places, so chargeCount 100 with amount 9.995 shows "100M", a line break,
                // then "10.00元".
                tv.setText(configDto.getChargeCount() + "M\n" + new BigDecimal(String.valueOf(configDto.getFromUserAmt())).setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
            }

        }
        return convertView;
    }
}
