/*
 * Shows a new-user reward dialog that cannot be cancelled and has two exits. Closing opens
 * OldUserRewardDialog; claiming sends a ReceiveReward request and, on success, opens
 * OpenNewUserRedBagDialog. Both exits first clear the saved show-red-bag flag and dismiss this
 * dialog. The request posts a JSON body through the NetAide service, and the reply is handled
 * asynchronously in the Retrofit callback.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.reflect.TypeToken;

import net.brasarex.R;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewUserRewardDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout ll_close;
    private ImageView ivlingqu;

    public NewUserRewardDialog(Context context) {
        this.context = context;
        initDialog();
    }

    public Dialog getDialog() {
        return dialog;
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = G.getCommonCenterDialog(context, R.layout.layout_new_user_rewards_dialog);
            // The back key and outside touches do nothing, so only the two handlers below close
            // the dialog.
            dialog.setCancelable(false);

            ll_close = (LinearLayout) dialog.findViewById(R.id.ll_close);
            ivlingqu = (ImageView) dialog.findViewById(R.id.iv_lingqu);
            ll_close.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The flag is cleared on this exit before the follow-up dialog is shown.
                    UserInfoSaver.setshowRedBag(false);
                    OldUserRewardDialog oldUserRewardDialog = new OldUserRewardDialog(context);
                    oldUserRewardDialog.show();
                    dialog.dismiss();
                }
            });
            ivlingqu.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The flag is cleared and the dialog dismissed before the request is sent, so
                    // both happen even when the claim later fails or no network is available.
                    UserInfoSaver.setshowRedBag(false);
                    //打开红包
                    dialog.dismiss();
                    lingquRedBag();
                }
            });

        }
    }

    private void lingquRedBag() {
        // When offline, only a check-network toast is shown and no request is made.
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        RedRequestBody redRequestBody = new RedRequestBody("ReceiveReward");
        // Claims a fixed quantity of 100 coins.
        redRequestBody.put("redCoinsQty", 100);
        RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        // The request path uses the body's version name and interface name, while the JSON body
        // carries the parameters.
        Call<String> call = NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A missing response or body is ignored without feedback.
                if (response != null && response.body() != null) {
                    String data = response.body().toString();
                    ObjectBean bean = (ObjectBean) GsonUtils.parseGson(data, new TypeToken<ObjectBean>() {
                    }.getType());
                    // Success opens the next dialog, and a failure with a non-empty error message
                    // shows that message as a toast. Anything else, including data that fails to
                    // parse, shows nothing.
                    if(bean!=null&&bean.isSuccess()){
                        new OpenNewUserRedBagDialog(context).show();
                    }else if(bean!=null&& !G.isEmpty(bean.getErrMessage())){
                        G.toast(bean.getErrMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures get a generic retry toast.
                G.toast("请求失败，请稍后重试！");
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
