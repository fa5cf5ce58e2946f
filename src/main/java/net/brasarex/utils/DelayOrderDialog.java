/*
 * Shows a centred dialog where the user enters a delay reason and an optional number of days for
 * an order, then posts an OrderDelay request. The constructor builds the dialog and wires its
 * buttons at once, so show can be called straight after construction. Confirming requires a
 * non-empty reason; advanceEndOrder then checks connectivity, builds the request body and sends it
 * asynchronously. On a successful reply it broadcasts net.brasarex.refresh.order.status with the
 * order and type 2, then closes the dialog. On a failed reply it shows the server's message as a
 * toast when one is present.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import net.brasarex.R;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 申请延期订单
 */
public class DelayOrderDialog {


    private Dialog dialog;

    private Context context;
    private OrderInfo bean;

    public DelayOrderDialog(Context context,OrderInfo bean){
        this.context=context;
        this.bean=bean;
        initDialog();
    }

    public Dialog getDialog() {
        return dialog;
    }

    private EditText edit_days;
    private TextView tv_endtime;
    private EditText edit_reason;
    private EditText etdayNums;
    private LinearLayout ll_close;
    private TextView tv_ok;

    private void initDialog() {
        // With this guard, repeated calls reuse the existing dialog instead of inflating a second
        // one.
        if(dialog==null){
            dialog=G.getCommonCenterDialog(context,R.layout.layout_delay_order);
            dialog.setCancelable(true);
            edit_days = (EditText) dialog.findViewById(R.id.edit_days);
            tv_endtime = (TextView) dialog.findViewById(R.id.tv_endtime);
            edit_reason = (EditText) dialog.findViewById(R.id.edit_reason);
            ll_close = (LinearLayout) dialog.findViewById(R.id.ll_close);
            tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
            ll_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            etdayNums= (EditText)dialog. findViewById(R.id.edit_days);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!G.isEmpty(edit_reason)){
                        advanceEndOrder();
                    }else{
                        G.toast("请输入延期原因");
                    }
                }
            });
        }
    }

    private void advanceEndOrder() {
        // With no network, only a toast is shown and no request is built.
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }

        final RedRequestBody redRequestBody = new RedRequestBody("OrderDelay");
        redRequestBody.put("orderId", bean.getOrderId());
        // 未填写天数时默认延期7天
        if(G.isEmpty(edit_days)){
            redRequestBody.put("days", 7);
        }else{
            // Non-numeric text makes parseInt throw NumberFormatException, which is not caught
            // here.
            redRequestBody.put("days", Integer.parseInt(edit_days.getText().toString()));
        }
        redRequestBody.put("delayReason",edit_reason.getText().toString() );

        RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An empty body ends the callback silently and leaves the dialog open.
                if (response.body() == null) {
                    return;
                }
                ObjectBean objectBean = GsonUtils.parseGson(response.body().toString(), new TypeToken<ObjectBean>() {
                }.getType());
                if (objectBean != null && objectBean.isSuccess()) {
                    context.sendBroadcast(new Intent("net.brasarex.refresh.order.status").putExtra("order",bean).putExtra("type",2));
                    dialog.dismiss();
                } else {
                    if (objectBean != null && !G.isEmpty(objectBean.getErrMessage())) {
                        G.toast(objectBean.getErrMessage());
                    }
                }

            }

            // A transport failure does nothing, so the dialog stays open and the user can confirm
            // again.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });

    }

    public void show(){
        dialog.show();
    }
}
