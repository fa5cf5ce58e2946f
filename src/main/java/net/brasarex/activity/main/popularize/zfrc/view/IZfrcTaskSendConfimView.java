/*
 * Callbacks a view implements to learn whether confirming a send created an order.
 */
package net.brasarex.activity.main.popularize.zfrc.view;

import net.brasarex.framwork.MyBaseView;
import net.brasarex.network.resp.bean.RespCreateOrder;

public interface IZfrcTaskSendConfimView extends MyBaseView {

   void onConfimSucess(RespCreateOrder createOrder);
   void onConfimOnError(String errInfo,String code);
}
