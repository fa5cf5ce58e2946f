/*
 * Contract for loading one page of invoiceable records; the result arrives through the callback
 * rather than as a return value.
 */
package net.brasarex.activity.main.mine.zjgl.fp.zz.model;

import java.util.List;

import net.brasarex.bean.FpMoneyInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IChooseFpMoneyModel {
    void getFpMoneyList( int page, ResultCallback<List<FpMoneyInfo>> cb);
}
