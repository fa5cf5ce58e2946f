/*
 * Settings screen that routes each row tap to a matching screen, checks the server for a newer app
 * version and logs the user out. The generated binding wires every clickable row to onClick, which
 * dispatches on the view id. Version checking compares the server's numeric version string with
 * the installed version id and shows an update dialog only when the server's is larger. Logout
 * posts a UserLogout request and, on a successful reply, records tracking events, clears the
 * stored user and closes the screen.
 */
package net.brasarex.activity.main.mine.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.mine.settings.cache.ClearCacheActivity;
import net.brasarex.activity.main.mine.settings.message.MessageSettingsActivity;
import net.brasarex.activity.main.mine.settings.phone.RebindPhoneActivity;
import net.brasarex.activity.main.mine.settings.pwd.UpdatePwdActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.AppVersionInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.MaidianTools;
import net.brasarex.utils.ObjectBean;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.UpdateService;
import net.brasarex.utils.UpdateVersionDialog;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.SendClientDeviceInfoUtils;

import okhttp3.RequestBody;

import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.Track;
import org.ixvito.sdk.TrackerKernel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedPeopleSettingsActivity extends BaseActivity {

    TextView tvTitle;
    Toolbar toolBar;
    LinearLayout llPhone;
    LinearLayout llPwd;
    LinearLayout llMessagesettings;
    LinearLayout llClearcache;
    LinearLayout llAboutus;
    TextView btnLoginout;
    TextView tvVersion;
    LinearLayout llVersion;
    LinearLayout ll_updateversion;
    TextView tvPhone;
    View viewPhone;
    View viewPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        // Shows the installed version name read through UpdateService.
        tvVersion.setText(UpdateService.getCurrentVersionName(context));
        User userInfo=UserInfoSaver.getUserInfo();
        if(userInfo!=null){
            // Concatenating with an empty string turns the bound number into text before setText;
            // when no user is stored the phone field keeps its layout text.
            tvPhone.setText(""+userInfo.getBindedMobilephone());
        }
    }

    /**
     * Called by the generated binding's debounced listeners for each clickable row; only the ids
     * listed below react, so an unmatched id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                //换绑手机
                G.startActivity(context, RebindPhoneActivity.class);
                break;
            case R.id.ll_pwd:
                //修改密码
                G.startActivity(context, UpdatePwdActivity.class);
                break;
            case R.id.ll_messagesettings:
                //消息设置
                G.startActivity(context, MessageSettingsActivity.class);
                break;
            case R.id.ll_clearcache:
                //清楚缓存
                G.startActivity(context, ClearCacheActivity.class);
                break;
            case R.id.ll_aboutus:
                //关于我们
                Intent intent=new Intent(context, H5JSNativeActivity.class);
                intent.putExtra("title","关于我们");
                intent.putExtra("url", RedContant.ABOUTUS_URL);
                startActivity(intent);
                break;
            case R.id.btn_loginout:
                //注销
                loginOut();
                break;
            case R.id.ll_updateversion:
                /*更新升级*/
                //得到服务器最新的版本
                SendClientDeviceInfoUtils.getAppInfo(context, 1, new ResultCallback<AppVersionInfo>() {
                    @Override
                    public void onFail(String code, String message) {

                    }

                    @Override
                    public void onSuccess(AppVersionInfo data, RespPageInfo page) {
                        // A null bean, an empty version string or a non-numeric one is dropped
                        // without feedback, so parseInt below only sees strings G.isNum accepted.
                        if(data!=null&&!G.isEmpty(data.getVersionNo())){
                            if(G.isNum(data.getVersionNo())){
                                int nowVersionId=UpdateService.getCurrentVersionId(context);
                                // Example: server "25" with installed id 24 shows the update
                                // dialog; server "24" or "23" shows the already-up-to-date toast.
                                if(Integer.parseInt(data.getVersionNo())>nowVersionId){
                                    //升级
                                    UpdateService updateService=new UpdateService(context);
                                    UpdateVersionDialog dialog=new UpdateVersionDialog(context,data,updateService,false);
                                    dialog.show();
                                }else{
                                    G.toast("你已经是最新版本了");
                                }
                            }
                        }
                    }
                });
                break;
        }
    }
    /**
     * 注销接口
     */
    private void loginOut() {
        // The request body names the UserLogout interface; its v_name and interface name also fill
        // the URL parts of the post call below.
        RedRequestBody body=new RedRequestBody("UserLogout");
        // The body's string form is sent as JSON with NetAide's media type.
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(),body.getInterfacename(),requestBody).enqueue(
                new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // 出错的响应没有响应体
                        if(response.body()==null){
                            return;
                        }
                        // The reply is parsed as an ObjectBean of User; only its success flag is
                        // used here.
                        ObjectBean<User> bean= (ObjectBean<User>) GsonUtils.parseGson(response.body().toString(),new TypeToken<ObjectBean<User>>(){}.getType());
                        if(bean!=null&&bean.isSuccess()){
                            // Runs before UserInfoSaver.clear because it reads the account id from
                            // the saved user data, which clearing would remove.
                            maidian();
                            G.toast("注销成功");
                            UserInfoSaver.clear();
                            // Logged after clearing, so this event does not depend on the stored
                            // account.
                            maidian2();
                            // Closes settings once the session is gone; on a failed reply the
                            // screen stays open.
                            finish();
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                }
        );
    }
    private void maidian2() {
        MaidianTools.maidian("loginout");
    }

    //**********************************************************大数据埋点**********************************************************//
    private void maidian() {
        TrackerKernel instance = IxvitoSDK.getTracker();
        // The account id is turned into a string and submitted as a logout event through the SDK's
        // shared tracker.
        Track.track().logout().trackLogout(UserInfoSaver.getAccountId()+"",null).submit(instance);
    }
    //**********************************************************大数据埋点**********************************************************//
    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_people_settings;
    }
}
