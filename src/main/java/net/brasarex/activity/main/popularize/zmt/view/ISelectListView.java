/*
 * Screen contract that SelectPrestener drives through its null-checked helpers: a loaded page with
 * its page info, the single item that was deleted, or a completed clear.
 */
package net.brasarex.activity.main.popularize.zmt.view;

import java.util.List;

import net.brasarex.framwork.MyBaseView;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;

public interface ISelectListView  extends MyBaseView {

    void delResSuccess(RespQuerySelectedRes respQuerySelectedRes);

    void clearResSuccess();

    void loadResSuccess(List<RespQuerySelectedRes> result, RespPageInfo pageInfo);
}
