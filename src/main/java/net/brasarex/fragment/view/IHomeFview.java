/*
 * Methods for handing each kind of loaded home-screen list to the view, on top of the base view
 * callbacks; every method takes a whole list and returns nothing, and GlobalPoiInfo lists have two
 * entry points.
 */
package net.brasarex.fragment.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.GlobalPoiInfo;
import net.brasarex.bean.HomeRewenInfo;
import net.brasarex.bean.HomeShareBuyInfo;
import net.brasarex.bean.HomeStoreInfo;
import net.brasarex.bean.HomeTaskInfo;

public interface IHomeFview extends IBaseView {
    void addCityData(List<GlobalPoiInfo> handData);
    void setCityNewData(List<GlobalPoiInfo> handData);
    void loadRes(List<HomeTaskInfo> handData);
    void loadRewenList(List<HomeRewenInfo> handData);
    void loadShareBuyList(List<HomeShareBuyInfo> handData);
    void loadStoreHyList(List<DictionaryDataInfoBean> handData);
    void loadStoreInfoList(List<HomeStoreInfo> handData);
}
