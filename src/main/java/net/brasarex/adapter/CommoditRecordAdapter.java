/*
 * Shows CPS commodity records as rows, each with a commission line and a delivery status label.
 * getView reuses a recycled row when it is given one and rebinds both TextViews from the record at
 * that position.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.CPSTaskDetailBean;
import net.brasarex.utils.StringUtil;

public class CommoditRecordAdapter extends BaseAdapter{
    private List<CPSTaskDetailBean.CommoditRecordBean> commoditRecords;
    private LayoutInflater inflater ;

    public CommoditRecordAdapter(List<CPSTaskDetailBean.CommoditRecordBean> commoditRecords,Context mContext) {
        super();
        this.commoditRecords = commoditRecords;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return commoditRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return commoditRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if(convertView==null){
            convertView = inflater.inflate(R.layout.commodit_record_item_layout, null);
        }
        TextView tv_cps_order_content = ViewHolder.get(convertView, R.id.tv_cps_order_content);
        TextView tv_express_data = ViewHolder.get(convertView, R.id.tv_express_data);
        CPSTaskDetailBean.CommoditRecordBean commoditRecord=commoditRecords.get(position);
        // The price gets its own segment so that it can take the middle, red colour. The unit and
        // the commodity name share the third segment, so price 5 and name "X" give "返佣：", "5",
        // "元,X".
        String[] description={"返佣：",""+commoditRecord.getTaskPrice(),"元,"+commoditRecord.getCommodityName()};
        StringUtil.setSpannableString(description,new int[]{0xff333333,0xffdf2321,0xff333333},tv_cps_order_content);
        // Only states 0, 1 and 2 set a label in tv_express_data. Any other state clears it.
        int state = commoditRecord.getState();
        if (state==0){
            tv_express_data.setText("【待支付】");
        }else if (state==1){
            tv_express_data.setText("【未发货】");
        }else if (state==2){
            // The express company and the tracking number are joined with no separator, so "SF"
            // and "123" give "【物流-SF123】".
            tv_express_data.setText("【物流-"+commoditRecord.getExpress()+commoditRecord.getExpressNumber()+"】");
        }else {
            tv_express_data.setText("");
        }
        return convertView;
    }





}
