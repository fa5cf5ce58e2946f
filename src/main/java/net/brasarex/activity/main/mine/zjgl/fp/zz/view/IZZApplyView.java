/*
 * Supplies the raw form values that ZZApplyPresenter reads; the three image getters provide the
 * URLs placed into the application request.
 */
package net.brasarex.activity.main.mine.zjgl.fp.zz.view;

import net.brasarex.base.IBaseView;

public interface IZZApplyView extends IBaseView {
    String getCompanyName();
    String getPhone();
    String getBank();
    String getBankCard();
    String getNsr();
    String getAddr();
    String getNsrImage();
    String getCardImage();
    String getYyzzImage();
}
