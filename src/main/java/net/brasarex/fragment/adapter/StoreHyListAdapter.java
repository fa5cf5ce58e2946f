/*
 * Binds each DictionaryDataInfoBean to the same store_city_item row as StoreCityListAdapter,
 * showing its name and a check image only while the item is selected.
 */
package net.brasarex.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.DictionaryDataInfoBean;

public class StoreHyListAdapter extends BaseQuickAdapter<DictionaryDataInfoBean,BaseViewHolder>{


    public StoreHyListAdapter(List<DictionaryDataInfoBean> cityInfoBeanList) {
        super(R.layout.store_city_item,cityInfoBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryDataInfoBean item) {
        helper.setText(R.id.tv_item,item.getName());
        if (item.isSelect()){
            helper.setVisible(R.id.iv_item,true);
        }else {
            helper.setVisible(R.id.iv_item,false);
        }
        // The adapter only reads select, so a change to it shows only after the row is bound
        // again; row taps arrive through the item-child click listener.
        helper.addOnClickListener(R.id.ll_item);
    }
}
