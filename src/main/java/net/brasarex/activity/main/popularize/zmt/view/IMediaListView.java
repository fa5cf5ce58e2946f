/*
 * Screen contract that MediaListPrestener drives. Search results arrive through setResList or
 * setWxgzhList together with page info. Collect and cancel-collect report only the resource id,
 * and choose operations report the list or an error message.
 */
package net.brasarex.activity.main.popularize.zmt.view;

import java.util.List;

import net.brasarex.activity.main.popularize.zmt.bean.SearchResBean;
import net.brasarex.activity.main.popularize.zmt.bean.SearchWXGZHBean;
import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.network.resp.bean.RespPageInfo;

public interface IMediaListView  extends  IBaseView{

    void setResList(List<SearchResBean> list,RespPageInfo respPageInfo);


    void setWxgzhList(List<SearchWXGZHBean> list,RespPageInfo respPageInfo);

    void collectRes(long resId);


    void cancelcollectRes(long resId);

    void choosetRes(List<AccountResInfo> list);

    void cancelChooseRes(List<AccountResInfo> list);

    void chooseResError(String msg);

    void cancelChooseResError(String msg);
}
