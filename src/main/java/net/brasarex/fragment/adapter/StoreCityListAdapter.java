/*
 * Binds each GlobalPoiInfo to one row of the store_city_item layout, putting its name in the text
 * view and showing the check image only while the item is marked selected.
 */
package net.brasarex.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.GlobalPoiInfo;

public class StoreCityListAdapter extends BaseQuickAdapter<GlobalPoiInfo,BaseViewHolder>{


    public StoreCityListAdapter(List<GlobalPoiInfo> cityInfoBeanList) {
        super(R.layout.store_city_item,cityInfoBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, GlobalPoiInfo item) {
        helper.setText(R.id.tv_item,item.getPoiName());
        if (item.isSelect()){
            helper.setVisible(R.id.iv_item,true);
        }else {
            helper.setVisible(R.id.iv_item,false);
        }
        // Taps on ll_item are reported through the adapter's item-child click listener, so the
        // host must register one to respond to a row being chosen.
        helper.addOnClickListener(R.id.ll_item);
    }
}
