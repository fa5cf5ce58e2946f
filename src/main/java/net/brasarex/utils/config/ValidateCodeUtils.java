/*
 * Checks an SMS verification code against the server and reports the outcome as an Android
 * broadcast rather than as a return value. Each method builds a "CheckVerifyCode" request, posts
 * it asynchronously through the shared network helper, and turns the reply into a boolean extra
 * named "right". valCode chooses the broadcast action from the business type, while
 * re_bind_valCode always uses a single rebinding action. Callers learn the result only by
 * registering a receiver for the matching action before they call.
 */
package net.brasarex.utils.config;

import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.ObjectBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Describe:验证码验证
 */
public class ValidateCodeUtils {

    /**
     * Returns at once, and the result arrives later as a broadcast. The callback holds the context
     * until the call completes. A busstype missing from the switches below, for example 6, still
     * sends the request but broadcasts nothing.
     */
    public static void valCode(Context context, int type, int busstype, String securityCode, String phone) {
        final RedRequestBody redRequestBody = new RedRequestBody("CheckVerifyCode");
        redRequestBody.put("type", type + "");
        // The server receives business type 5 when busstype is 100. Routing below still uses the
        // original 100, so both 100 and 5 end up on the login action.
        if (busstype == 100) {
            redRequestBody.put("businessType", "5");
        } else {
            redRequestBody.put("businessType", busstype + "");
        }
        redRequestBody.put("mobileNumber", phone);
        redRequestBody.put("smsVerifyCode", securityCode);
        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        Call<String> call = NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                boolean right = false;
                // right stays false unless the HTTP status is 200, the body is present and it
                // parses into an ObjectBean whose isSuccess is true. A parse exception is
                // swallowed, so a malformed body counts the same as a rejected code.
                if (response != null && response.body() != null && response.code() == 200) {
                    try {
                        ObjectBean<User> info = (ObjectBean<User>) GsonUtils.parseGson(response.body().toString(), new TypeToken<ObjectBean<User>>() {
                        }.getType());
                        if (info != null && info.isSuccess()) {
                            right = true;
                        }
                    } catch (Exception e) {

                    }
                }
                // Codes 1, 4, 5, 13 and 100 share the login action, and 12 and 3 share the
                // settingnew action.
                switch (busstype) {
                    case 1:
                        context.sendBroadcast(new Intent("login.code.action").putExtra("right", right));
                        break;
                    case 2:
                        context.sendBroadcast(new Intent("register.code.action").putExtra("right", right));
                        break;
                    case 12:
                    case 3:
                        context.sendBroadcast(new Intent("settingnew.code.action").putExtra("right", right));
                        break;
                    case 4:
                    case 13:
                    case 5:
                    case 100:
                        context.sendBroadcast(new Intent("login.code.action").putExtra("right", right));
                        break;
                    case 10:
                        context.sendBroadcast(new Intent("netbingjun.bind.dgzh.action").putExtra("right", right));
                        break;
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure goes to the same receivers with right set to
                // false. Every routed business type therefore gets exactly one answer per request.
                switch (busstype) {
                    case 1:
                        context.sendBroadcast(new Intent("login.code.action").putExtra("right", false));
                        break;
                    case 2:
                        context.sendBroadcast(new Intent("register.code.action").putExtra("right", false));
                        break;
                    case 12:
                    case 3:
                        context.sendBroadcast(new Intent("settingnew.code.action").putExtra("right", false));
                        break;
                    case 4:
                    case 13:
                    case 5:
                    case 100:
                        context.sendBroadcast(new Intent("login.code.action").putExtra("right", false));
                        break;
                    case 10:
                        context.sendBroadcast(new Intent("netbingjun.bind.dgzh.action").putExtra("right", false));
                        break;
                }
            }
        });
    }

    /**
     * Unlike valCode, busstype goes to the server unchanged, with 100 not mapped to 5, and it
     * plays no part in routing. Success, rejection and failure are all broadcast on the one
     * rebinding action.
     */
    public static void re_bind_valCode(Context context, int type, int busstype, String securityCode, String phone) {
        final RedRequestBody redRequestBody = new RedRequestBody("CheckVerifyCode");
        redRequestBody.put("type", type + "");
        redRequestBody.put("businessType", busstype + "");
        redRequestBody.put("mobileNumber", phone);
        redRequestBody.put("smsVerifyCode", securityCode);
        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        Call<String> call = NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                boolean right = false;
                if (response != null && response.body() != null && response.code() == 200) {
                    try {
                        ObjectBean<User> info = (ObjectBean<User>) GsonUtils.parseGson(response.body().toString(), new TypeToken<ObjectBean<User>>() {
                        }.getType());
                        if (info != null && info.isSuccess()) {
                            right = true;
                        }
                    } catch (Exception e) {

                    }
                }
                context.sendBroadcast(new Intent("re.bind.code.action").putExtra("right", right));
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                context.sendBroadcast(new Intent("re.bind.code.action").putExtra("right", false));
            }
        });
    }
}
