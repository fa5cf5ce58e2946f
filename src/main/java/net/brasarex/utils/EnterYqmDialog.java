/*
 * Shows a centered dialog where the user types an invite code and submits it as a "SetInviteCode"
 * request. An empty field shows a warning in tv_tips while the user edits and again on confirm.
 * Otherwise enterYqm checks the network, posts the code as JSON and, on success, broadcasts
 * "net.brasarex.enter.yqm" and dismisses the dialog. Server error text goes into the same tips
 * view, while a null body or transport failure shows a toast. The constructor builds the views
 * once, and show() then displays them.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import net.brasarex.R;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 输入邀请码dialog
 * 
 */
public class EnterYqmDialog {
	private Dialog dialog;
	private LinearLayout ll_close;
	private EditText edit_yqm;
	private TextView btn_ok;
	private TextView tv_tips;

	private Context context;

	public EnterYqmDialog(Context context) {
		super();
		this.context = context;
		initDialog();
	}

	public Dialog getDialog() {
		return dialog;
	}

	private void initDialog() {
		if (dialog == null) {
			dialog = G.getCommonCenterDialog(context, R.layout.enter_yqm);
			// Back presses and outside touches cannot close the dialog, so only the close area or
			// a successful submit dismisses it.
			dialog.setCancelable(false);

			ll_close = (LinearLayout) dialog.findViewById(R.id.ll_close);
			edit_yqm = (EditText) dialog.findViewById(R.id.edit_yqm);
			btn_ok = (TextView) dialog.findViewById(R.id.btn_ok);
			tv_tips = (TextView) dialog.findViewById(R.id.tv_tips);

			ll_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			edit_yqm.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// This runs after every edit, so clearing the field shows the warning at once.
					// Typing hides it with INVISIBLE, which keeps its layout space so the dialog
					// does not jump.
					if (s == null || G.isEmpty(s.toString())) {
						tv_tips.setText("邀请码不能为空");
						tv_tips.setVisibility(View.VISIBLE);
					}else{
						tv_tips.setVisibility(View.INVISIBLE);
					}
				}
			});

			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The watcher fires only after edits, so a field the user never touched has no
					// warning yet; this check covers that case.
					if(G.isEmpty(edit_yqm)){
						tv_tips.setText("邀请码不能为空");
						tv_tips.setVisibility(View.VISIBLE);
					}else{
						enterYqm();
					}
				}
			});

		}
	}
	
	private void enterYqm(){
		if (!NetAide.isNetworkAvailable()) {
			G.toastCheckNetWork();
			return;
		}
		// The server wants the code under the "inviteCode" key, inside a request named
		// "SetInviteCode".
		RedRequestBody red_rb = new RedRequestBody("SetInviteCode");
		red_rb.put("inviteCode", edit_yqm.getText().toString());

		// The JSON body comes from the string form of red_rb, and the same object supplies the
		// name and interface name passed to post.
		RequestBody bodyContent = RequestBody.create(NetAide.JSON, red_rb.toString());
		Call<String> req = NetAide.getRequestServes().post(red_rb.getV_name(), red_rb.getInterfacename(), bodyContent);
		req.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				Type type = new TypeToken<ObjectBean>() {
				}.getType();
				// A null body counts as a failed request and leaves the dialog open.
				if (response.body() == null) {
					G.toast("请求失败，请稍后重试！");
					return;
				}
				ObjectBean result = GsonUtils.parseGson(response.body().toString(), type);
				// If the result is null, or is a failure with no message, nothing changes and the
				// dialog stays open for another try.
				if (result != null && result.isSuccess()) {

					context.sendBroadcast(new Intent("net.brasarex.enter.yqm"));
					dialog.dismiss();

				} else if (result != null && !G.isEmpty(result.getErrMessage())) {
					tv_tips.setText(""+result.getErrMessage());
					tv_tips.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				G.toast("请求失败，请稍后重试！");
			}
		});
	}

	public void show() {
		dialog.show();
	}
}
