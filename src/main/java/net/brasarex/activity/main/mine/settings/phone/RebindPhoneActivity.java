/*
 * Lets a signed-in user confirm their currently bound phone number with an SMS code before going
 * on to NextbindPhoneActivity. init binds the views, shows the stored number and registers
 * codeReceiver. Tapping the code view starts a per-second countdown kept in the static
 * RedContant.currentTime and posts a GetVerifyCode request. The next button hands the typed code
 * to ValidateCodeUtils. The screen moves on only when a broadcast on rebind_code_action arrives: a
 * true "right" extra opens the next step and closes this screen, and anything else shows a
 * wrong-code toast.
 */
package net.brasarex.activity.main.mine.settings.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;

import net.brasarex.R;
import net.brasarex.activity.user.EditTextUtils;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.framwork.widget.ServicePhoneTextView;
import net.brasarex.network.NetAide;
import net.brasarex.utils.G;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.ObjectBean;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.ValidateCodeUtils;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RebindPhoneActivity extends BaseActivity implements EditTextUtils.EditTextWatch{

	/**
	 * Action string that codeReceiver is registered for; whatever reports the validation result
	 * has to broadcast this same value.
	 */
	public static final String rebind_code_action = "login.code.action";
	private Handler handler;
	TextView tvTitle;
	Toolbar toolBar;
	TextView tvPhone;
	EditText editCode;
	TextView tvGetcode;
	LinearLayout llCode;
	TextView btnNext;
	ServicePhoneTextView tvNotify;
	LinearLayout llZhlogin;
	ImageView ivClear;
	/**
	 * Read once in init. When it or its bound number is null, the code request goes out without
	 * mobileNumber and the next button does nothing after its checks.
	 */
	User user;

	/**
	 * Registered in init and unregistered in onDestroy, so it reacts only while this screen
	 * exists. A null intent or a missing "right" extra counts as a wrong code.
	 */
	private BroadcastReceiver codeReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent!=null&&(intent.getBooleanExtra("right",false))){
				Intent nextBindIntent=new Intent(context, NextbindPhoneActivity.class);
				startActivity(nextBindIntent);
				// finish takes this screen off the back stack, so going back from
				// NextbindPhoneActivity does not land here again.
				finish();
			}else{
				G.toast(context, context.getResources().getString(R.string.codeiswrong));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void init() {
		registerFinishReceiver();
		registerReceiver(codeReceiver,new IntentFilter(rebind_code_action));
		// Views must be bound before tvPhone is used below; until then every view field is null.
		ButterKnife.bind(context);
		handler = new MyHandler(this);

		user = UserInfoSaver.getUserInfo();

		if(user != null) {
			tvPhone.setText(user.getBindedMobilephone() + "");
		}

		// Watches editCode and reports through onZhAllInput, which switches btnNext on or off;
		// ivClear is passed alongside the field.
		EditTextUtils.editWatch(1,this, ivClear,null, editCode);
	}

	 // 开始计时
    private void startCountSeconds() {
        // The counter is static, so its value is shared beyond this instance. Starting at 60, the
        // label reads 60s now, 59s a second later and so on down to 1s; on the tick that would
        // reach 0, the counter resets to 60 and the button is re-enabled.
        tvGetcode.setText(RedContant.currentTime + "s");
        // A disabled view gets no clicks, so no second request or second runnable can start while
        // counting.
        tvGetcode.setEnabled(false);
        // The runnable reposts itself each second through handler, so
        // removeCallbacksAndMessages(null) on that handler is what stops the countdown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (--RedContant.currentTime > 0) {
                    tvGetcode.setText(RedContant.currentTime + "s");
                    handler.postDelayed(this, 1000);
                } else {
                    RedContant.currentTime = 60;
                    tvGetcode.setText("获取验证码");
                    tvGetcode.setEnabled(true);
                }
            }
        }, 1000);
    }

	@Override
	protected void onDestroy() {
		unregisterFinishReceiver();
		unregisterReceiver(codeReceiver);
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			// Resets the shared counter so the next countdown starts from 60 rather than from
			// wherever this one was stopped.
			RedContant.currentTime = 60;
		}
		super.onDestroy();
	}



	/**
	 * Holds the activity only weakly and passes every message to the base Handler; here it serves
	 * as the target for the countdown's postDelayed runnables.
	 */
	private static class MyHandler extends Handler {
		private WeakReference<RebindPhoneActivity> mActivity;

		public MyHandler(RebindPhoneActivity activity) {
			mActivity = new WeakReference<RebindPhoneActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}

	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_getcode:
            // The countdown starts before the request is sent; onFailure undoes it.
            startCountSeconds();
			RedRequestBody redRequestBody = new RedRequestBody("GetVerifyCode");
			// The "1" and "5" match the 1 and 5 later passed to ValidateCodeUtils.valCode for the
			// same number.
			redRequestBody.put("type", "1");
			redRequestBody.put("businessType", "5");
			if(user != null) {
				if(user.getBindedMobilephone() != null) {
					redRequestBody.put("mobileNumber", user.getBindedMobilephone());
				}
			}
			RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());

			Call<String> callVerifyCode = NetAide.getRequestServes().post(redRequestBody.getV_name(),
					redRequestBody.getInterfacename(), requestBody);

			callVerifyCode.enqueue(new Callback<String>() {


				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					if (null != response && null != response.body() && null != response) {

						if (null != response.body()) {

							String result = response.body().toString();
							ObjectBean<User> user = (ObjectBean<User>) GsonUtils.parseGson(result,
									new TypeToken<ObjectBean<User>>() {
									}.getType());
							// Only a parsed, successful reply shows a toast. An unsuccessful or
							// unparsable reply is silent, and the countdown keeps running.
							if (null != user) {
								if (user.isSuccess()) {
									G.toast("验证码已发送到手机");
								}
							}
						}
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					G.toastCheckNetWork();
					// On a network failure the countdown is cancelled and the button restored at
					// once, so the user can ask again without waiting.
					handler.removeCallbacksAndMessages(null);
					RedContant.currentTime = 60;
					tvGetcode.setText("获取验证码");
					tvGetcode.setEnabled(true);
				}
			});

			break;
		case R.id.btn_next:

			// Checks run in order, empty code first and then connectivity; each one returns with a
			// toast and sends nothing.
			if(G.isEmpty(editCode)) {
				G.toast("请输入验证码");
				return;
			}
			if (!NetAide.isNetworkAvailable()) {
				G.toastCheckNetWork();

				return;
			}

			if (null != editCode) {
				if(user != null) {
					if (null != user.getBindedMobilephone()) {
						// Nothing here acts on a result. The screen moves on only when
						// codeReceiver gets its broadcast.
						ValidateCodeUtils.valCode(context, 1, 5, editCode.getText().toString(), user.getBindedMobilephone());
					}
				}
			}
			break;
			case R.id.iv_clear:
				editCode.setText("");
				break;

			default:
				break;
				}
				}

	@Override
	public void onZhAllInput(boolean isAllInput, int type) {
		// The type argument is ignored; only whether all watched input is present matters.
		if(isAllInput){
			btnNext.setBackgroundResource(R.drawable.btn_user_sure_select);
			btnNext.setEnabled(true);
		}else{
			btnNext.setBackgroundResource(R.drawable.btn_user_sure);
			btnNext.setEnabled(false);
		}
	}

	/**
	 * 获取布局Id
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_rebind_phone;
	}
}
