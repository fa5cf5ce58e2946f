/*
 * Binds each AddressBean into an fp_address_item row, showing receiver, address and phone, and a
 * default marker whose icon and text color follow the bean's default flag. Clicks on the delete,
 * set-default and address areas are registered as child clicks, so the hosting screen's item-child
 * click handler can tell which part of the row was tapped.
 */
package net.brasarex.activity.address.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.AddressBean;

public class AddressAdapter extends BaseQuickAdapter<AddressBean,
        BaseViewHolder> {
    public AddressAdapter(List<AddressBean> tempBeans) {
        super(R.layout.fp_address_item, tempBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        ImageView ivFlag = helper.getView(R.id.iv_flag);
        TextView tvDefault = helper.getView(R.id.tv_default);
        // Both branches set the icon and the text color because row views are recycled; if a
        // branch left one unset, a row could keep the previous row's look.
        if (item.isDefaultFlag()) {
            tvDefault.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            ivFlag.setBackgroundResource(R.mipmap.rd_s);
        } else {
            ivFlag.setBackgroundResource(R.mipmap.rd_n);
            tvDefault.setTextColor(mContext.getResources().getColor(R.color.color4a));
        }
        helper.setText(R.id.tv_name, item.getReceiver());
        helper.setText(R.id.tv_address, item.getReceiveAddress());
        helper.setText(R.id.tv_phone, item.getPhoneNo());
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.ll_setdefaultaddr);
        helper.addOnClickListener(R.id.ll_address);
    }
}
