/*
 * Lists saved addresses as choose_address_item rows with receiver, address and phone.
 */
package net.brasarex.activity.address.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.AddressBean;

public class ChooseAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public ChooseAddressAdapter(List<AddressBean> tempBeans) {
        super(R.layout.choose_address_item, tempBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        ImageView ivFlag = helper.getView(R.id.iv_flag);
        helper.setText(R.id.tv_name, item.getReceiver());
        helper.setText(R.id.tv_address, item.getReceiveAddress());
        helper.setText(R.id.tv_phone, item.getPhoneNo());
        // Only the address area is registered as a clickable child, so the hosting screen gets a
        // single kind of tap: picking this row.
        helper.addOnClickListener(R.id.ll_address);
    }
}
