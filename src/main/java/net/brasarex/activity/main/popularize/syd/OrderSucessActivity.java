/*
 * Confirmation screen shown after an order is created. It reads the OrderInfo passed in its
 * intent, and its button opens that order's detail screen and then closes this one. It plugs into
 * the presenter framework with a SydTaskSendPresenter, but both ISydTaskSendView callbacks have
 * empty bodies, so nothing here reacts to presenter results.
 */
package net.brasarex.activity.main.popularize.syd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.syd.presenter.SydTaskSendPresenter;
import net.brasarex.activity.main.popularize.syd.view.ISydTaskSendView;
import net.brasarex.activity.order.detail.OrderDetailSYDActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespGetSydOrderInfo;

public class OrderSucessActivity extends AbsActivity implements ISydTaskSendView {
    /**
     * Extra key for the Serializable OrderInfo; SydTaskSendActivity fills it with an OrderInfo
     * that carries only the new order id.
     */
    public static final String KEY_INTENT_OBJ = "key.intent.obj";
    OrderInfo orderInfo;
    TextView tv_btn;

    @Override
    protected int getlayouts() {
        return R.layout.activity_order_sucess;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        orderInfo = (OrderInfo) getIntent().getSerializableExtra(KEY_INTENT_OBJ);
        // Without an order there is nothing to show or open, so the screen closes at once and
        // skips the click setup.
        if(orderInfo==null){
            finish();
            return;
        }
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(OrderSucessActivity.this,OrderDetailSYDActivity.class);
                intent.putExtra("order",orderInfo);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public MyBasePresenter initPresenter() {
        return new SydTaskSendPresenter();
    }

    @Override
    public void getOrderSucess(RespGetSydOrderInfo respGetSydOrderInfo) {

    }

    @Override
    public void createOrderSucess(RespCreateOrder cpcOrder) {

    }
}
