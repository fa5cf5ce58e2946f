/*
 * Defines what the exchange presenter needs from its screen: the entered coin quantity and amount
 * as floats, and a place to receive the exchange result.
 */
package net.brasarex.activity.main.mine.zjgl.hrb.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.RedCoinBean;

public interface IRedCoinView extends IBaseView {

    float getHrb();

    float getJe();

    void dhResult(RedCoinBean redCoinBean);


}
