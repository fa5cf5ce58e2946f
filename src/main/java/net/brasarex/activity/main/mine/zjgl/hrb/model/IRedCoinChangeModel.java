/*
 * Declares the one operation for exchanging red coins, with the server's answer delivered to a
 * callback.
 */
package net.brasarex.activity.main.mine.zjgl.hrb.model;

import net.brasarex.bean.RedCoinBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IRedCoinChangeModel {

    void changeRedCoin(RedCoinBean redCoinBean, ResultCallback<RedCoinBean> callback);


}
