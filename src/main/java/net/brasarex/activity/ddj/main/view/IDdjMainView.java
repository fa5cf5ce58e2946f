/*
 * View side of the store screen. setData receives the single store the presenter picked.
 */
package net.brasarex.activity.ddj.main.view;

import net.brasarex.framwork.MyBaseView;
import net.brasarex.network.resp.bean.RespQueryMerchantStore;

public interface IDdjMainView extends MyBaseView {
    public void setData(RespQueryMerchantStore respQueryMerchantStore);
}
