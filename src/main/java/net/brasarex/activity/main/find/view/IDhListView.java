/*
 * Callbacks by which DhListPresenter delivers the phone-credit list, the data-plan list and an
 * exchange result to its screen.
 */
package net.brasarex.activity.main.find.view;

import net.brasarex.framwork.MyBaseView;
import net.brasarex.network.resp.bean.RespChargeTelFareFlow;
import net.brasarex.network.resp.bean.RespGetTelFareFlowChargeInfo;

public interface IDhListView extends MyBaseView{
    void getHfListInfoSucess(RespGetTelFareFlowChargeInfo data);
    void getLlListInfoSucess(RespGetTelFareFlowChargeInfo data);
    void confirmSucess(RespChargeTelFareFlow data);
}
