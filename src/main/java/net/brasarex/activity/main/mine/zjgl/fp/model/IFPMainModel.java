/*
 * Contract that FPMainModel implements: a paged list fetch, a single-bean fetch and a delete, each
 * answering through a ResultCallback rather than a return value.
 */
package net.brasarex.activity.main.mine.zjgl.fp.model;

import java.util.List;

import net.brasarex.bean.FpInfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IFPMainModel {
    //开票List
    void getFpList(int pageIndex, ResultCallback<List<FpInfoBean>> e);

    //抬头List
    void getTtList(ResultCallback<FpInfoBean> e);

    //删除抬头
    void delFptt(FpInfoBean bean, ResultCallback<List<FpInfoBean>> e);
}
