/*
 * Asks for a reason to end an order early and, on confirm, posts a "StopOrder" request for that
 * order; on success it sends order-refresh broadcasts and closes. The constructor builds the
 * dialog and wires its buttons through initDialog, so show() and getDialog() work right after
 * construction. The order bean and the reason field are shared between the click handlers and the
 * asynchronous network callback, which runs after the request returns.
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

public class AdvanceEndDialog {

	private Dialog dialog;

	private Context context;
	private OrderInfo bean;
    private TextView tv_endtime,tv_ok;
    private EditText edit_reason;
    private LinearLayout ll_close;

	public Dialog getDialog() {
		return dialog;
	}

	public AdvanceEndDialog(Context context, OrderInfo bean) {
		super();
		this.context = context;
		this.bean = bean;
		initDialog();
	}

	private void initDialog() {
		// Null guard keeps the dialog and its listeners from being built twice for one instance.
		if (dialog == null) {
			dialog = G.getCommonCenterDialog(context,
					R.layout.layout_advance_end);
			dialog.setCancelable(true);
			tv_endtime = (TextView) dialog.findViewById(R.id.tv_endtime);
            edit_reason = (EditText) dialog.findViewById(R.id.edit_reason);
            ll_close = (LinearLayout) dialog.findViewById(R.id.ll_close);
            tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
            ll_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
            tv_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The request is sent only when G.isEmpty reports the reason field as not
					// empty; otherwise a toast asks for the reason and the dialog stays open.
					if (!G.isEmpty(edit_reason)){
						advanceEndOrder();
					}else{
						G.toast("请输入提前结束原因");
					}
				}
			});
		}
	}
/**
 * Returns early with a network toast when offline; otherwise it builds a JSON body with the order
 * id and the typed reason and posts it asynchronously, using the body's own v_name and interface
 * name as the request path parts.
 */
private void advanceEndOrder(){
	if (!NetAide.isNetworkAvailable()) {
		G.toastCheckNetWork();
		return;
	}
	RedRequestBody redRequestBody = new RedRequestBody("StopOrder");
	redRequestBody.put("orderId", bean.getOrderId());
	redRequestBody.put("stopReason", edit_reason.getText().toString());
	RequestBody body = RequestBody.create(NetAide.JSON,
			redRequestBody.toString());
	Call<String> call = NetAide.getRequestServes().post(
			redRequestBody.getV_name(), redRequestBody.getInterfacename(),
			body);
	call.enqueue(new Callback<String>() {

		@Override
		public void onResponse(Call<String> call,
							   Response<String> body) {
			// A null body returns silently and leaves the dialog open.
			if (body.body() == null) {
				return;
			}
			// This local bean shadows the order field, which is why the order is read below
			// through AdvanceEndDialog.this.bean.
			ObjectBean bean = GsonUtils.parseGson(body.body()
							.toString(),
					new TypeToken<ObjectBean>() {
					}.getType());
			if (bean != null && bean.isSuccess()) {
				// Only the first broadcast carries the order and type 1; the rest are plain action
				// intents.
				context.sendBroadcast(new Intent("net.brasarex.refresh.order.status").putExtra("order",
						AdvanceEndDialog.this.bean).putExtra("type",1));
				context.sendBroadcast(new Intent("net.brasarex.refresh.order.status"));
				context.sendBroadcast(new Intent("net.brasarex.refresh.order.status"));
				context.sendBroadcast(new Intent("net.brasarex.zhiding.refresh.order.status"));
				context.sendBroadcast(new Intent("netbing.refreash.order.status"));
				context.sendBroadcast(new Intent("net.brasarex.refresh.bynums.order.status"));
				context.sendBroadcast(new Intent("net.brasarex.refresh.order.status"));
				context.sendBroadcast(new Intent("net.brasarex.refresh.order.status"));
				context.sendBroadcast(new Intent("net.brasarex.refresh.rewen.order.status"));
				// The dialog closes only on success; a failed result shows the server message if
				// one is present, and the dialog stays open.
				dialog.dismiss();
			} else {
				if (bean != null && !G.isEmpty(bean.getErrMessage()))

					G.toast(bean.getErrMessage());
			}

		}

		@Override
		public void onFailure(Call<String> call, Throwable t) {
			// A transport failure shows the network toast and leaves the dialog open.
			G.toastCheckNetWork();
		}
	});
}
	public void show() {
		dialog.show();
	}
}
