/*
 * Form for binding a company bank account: company name, a bank picked from a list the presenter
 * loads, card number, tax registration number, phone, address and an SMS code for the user's bound
 * mobile number. Asking for a code starts a 60-second countdown kept in the static
 * RedContant.currentTime and posts a GetVerifyCode request through Retrofit. On submit the fields
 * are checked, copied into bean and handed with the code to ValidateCodeUtils.valCode.
 * codeReceiver, registered for bind_dgzh, reads a "right" extra; only true calls
 * presenter.bindCompanyCard(bean), whose outcome arrives in onSuccess or onErrorMsg.
 */
package net.brasarex.activity.main.mine.zjgl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.prestener.BindDgzzPresenter;
import net.brasarex.activity.main.mine.zjgl.view.IBindCompanydgzzView;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.DgzzBean;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.ui.MyOptionsPickerViewBuilder;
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

public class BindCompanyFpdgzzActivity extends BaseMvpActivity<IBindCompanydgzzView, BindDgzzPresenter> implements IBindCompanydgzzView {

    /**
     * Broadcast action codeReceiver listens on; registered in init and unregistered in onDestroy.
     */
    public final static String bind_dgzh = "netbingjun.bind.dgzh.action";

    TextView tvTitle;
    EditText tvCompanyname;
    TextView tvBankname;
    EditText tvCard;
    EditText tvSwdjh;
    EditText tvPhone;
    EditText tvAddress;
    TextView tvHasbindphone;
    EditText editCode;
    TextView tvGetcode;
    TextView tvOk;

    /**
     * Used only to schedule and cancel the countdown runnable.
     */
    private Handler handler;
    /**
     * Filled from the form by setBean, both before the code check and again in onSuccess; the same
     * object goes to the presenter and to the info screen.
     */
    private DgzzBean bean = new DgzzBean();
    LinearLayout llSytips;
    private User user;

    @Override
    protected int getlayouts() {

        return R.layout.activity_bind_company_dgzz;
    }


    @Override
    protected void init() {
        ButterKnife.bind(context);
        // Paired with unregisterReceiver in onDestroy; Android throws if a receiver is
        // unregistered without having been registered, so the two must stay balanced.
        registerReceiver(codeReceiver, new IntentFilter(bind_dgzh));
        handler = new MyHandler(this);
        // user may be null; every later use checks it before reading the bound number.
        user = UserInfoSaver.getUserInfo();
        if (user != null) {
            tvHasbindphone.setText(user.getBindedMobilephone() + "");
        }

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(codeReceiver);
        // Drops a running countdown and resets the shared static counter, so the next countdown
        // starts from 60.
        handler.removeCallbacksAndMessages(null);
        RedContant.currentTime = 60;
        super.onDestroy();
    }

    /**
     * Click target wired by the generated binding for tv_bankname, tv_getcode and tv_ok.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bankname:
                // bankView exists only after setConfig received a non-empty list; until then taps
                // on the bank field do nothing.
                if (!G.isListNullOrEmpty(bankList)) {
                    G.closeKeyboard(context);
                    bankView.show(tvBankname, true);
                }
                break;
            case R.id.tv_getcode:
                // The countdown starts before the request, so the button is already disabled while
                // the call is in flight.
                startCountSeconds();
                RedRequestBody body = new RedRequestBody("GetVerifyCode");
                // Type "1" and business type "10" are the same pair passed as 1 and 10 to valCode
                // on submit.
                body.put("type", "1");
                body.put("businessType", "10");
                // Without a bound mobile number the request goes out without a mobileNumber field.
                if (user != null && user.getBindedMobilephone() != null) {
                    body.put("mobileNumber", user.getBindedMobilephone());
                }
                RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
                Call<String> call = NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), requestBody);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response != null && response.body() != null) {
                            if (response != null && response.body() != null) {
                                Type type = new TypeToken<ObjectBean<User>>() {
                                }.getType();
                                // The reply is parsed as ObjectBean<User>, but only its success
                                // flag and error message are used.
                                ObjectBean<User> mBean = (ObjectBean<User>) GsonUtils.parseGson(response.body().toString(), type);
                                if (mBean != null && mBean.isSuccess()) {
                                    G.toast("验证码已发送到手机");
                                } else if (mBean != null) {
                                    G.toast("" + mBean.getErrMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A network failure stops the countdown and restores the button at once
                        // instead of after 60 seconds.
                        handler.removeCallbacksAndMessages(null);
                        RedContant.currentTime = 60;
                        tvGetcode.setText("获取验证码");
                        tvGetcode.setEnabled(true);
                        G.toastCheckNetWork();
                    }
                });
                break;
            case R.id.tv_ok:
                if (G.isEmpty(tvCompanyname)) {
                    G.toast("请输入公司名称");
                    return;
                }
                // Until a bank is picked, the label still holds the prompt text searched for here.
                if (tvBankname.getText().toString().indexOf("请选择") != -1) {
                    G.toast("请选择银行");
                    return;
                }
                if (G.isEmpty(tvCard)) {
                    G.toast("请输入卡号");
                    return;
                }
                if (G.isEmpty(tvSwdjh)) {
                    G.toast("请输入税务登记号");
                    return;
                }
                if (G.isEmpty(tvPhone)) {
                    G.toast("请输入联系号码");
                    return;
                }
                if (G.isEmpty(tvAddress)) {
                    G.toast("请输入联系地址");
                    return;
                }
                // Runs after the emptiness check, so only non-empty numbers reach it; for example
                // a 10-digit number gets the length message.
                if (tvPhone.getText().toString().length() != 11) {
                    G.toast("您输入的电话号码不是11位");
                    return;
                }
                if (G.isEmpty(editCode)) {
                    G.toast("请输入验证码");
                    return;
                }
                if (!NetAide.isNetworkAvailable()) {
                    G.toastCheckNetWork();
                    return;
                }
                // Copies the form before the check starts, so bean already holds the submitted
                // values when codeReceiver passes it to the presenter.
                setBean();
                if (editCode != null) {
                    // Submit stays unclickable until codeReceiver reports a wrong code or
                    // onErrorMsg runs; valCode needs the bound number, so it is called only when
                    // one exists.
                    tvOk.setClickable(false);
                    if (user != null && user.getBindedMobilephone() != null) {
                        ValidateCodeUtils.valCode(context, 1, 10, editCode.getText().toString(), user.getBindedMobilephone());
                    }
                }
                break;
        }
    }

    private void setBean() {
        bean.setBoundCompanyName(tvCompanyname.getText().toString());
        bean.setBoundCompanyAddress(tvAddress.getText().toString());
        bean.setBoundCompanyTel(tvPhone.getText().toString());
        bean.setBoundTaxRegistNo(tvSwdjh.getText().toString());
        bean.setSmsVerifyCode(editCode.getText().toString());
        bean.setBoundCompanyBankCardNo(tvCard.getText().toString());
        bean.setBoundCompanyDepositBank(getBankId());
    }

    /**
     * Finds the id of the entry whose name equals the trimmed label; it scans the whole list and
     * keeps the last match, so entries named the same with ids 3 and 7 give 7, and no match gives
     * 0.
     */
    private long getBankId() {
        long id = 0;

        if (!G.isListNullOrEmpty(bankList)) {
            for (DictionaryDataInfoBean item : bankList) {
                if (item != null && !G.isEmpty(item.getName()) && item.getName().equals(tvBankname.getText().toString().trim())) {
                    id = item.getDicId();
                }
            }
        }
        return id;
    }

    //启动倒计时
    private void startCountSeconds() {

        // Shows the current count and disables the button, then a runnable posted every 1000 ms
        // counts down.
        tvGetcode.setText(RedContant.currentTime + "s");
        tvGetcode.setEnabled(false);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Decrementing before the test means at 1 the counter reaches 0 and takes the
                // reset branch, so the label runs from 60s down to 1s and then resets.
                RedContant.currentTime--;
                if (RedContant.currentTime > 0) {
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


    /**
     * A "right" extra of true sends bean to the presenter; a missing or false extra shows the
     * wrong-code string and re-enables submit.
     */
    private BroadcastReceiver codeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getBooleanExtra("right", false)) {
                presenter.bindCompanyCard(bean);
            } else {
                G.toast(context, context.getResources().getString(R.string.codeiswrong));
                tvOk.setClickable(true);
            }
        }
    };

    private OptionsPickerView bankView;
    private List<DictionaryDataInfoBean> bankList = new ArrayList<>();
    /**
     * Picker labels built in the same order as bankList, so a picker index also indexes bankList.
     */
    public List<String> banklistStr = new CopyOnWriteArrayList<>();

    @Override
    public void setConfig(List<DictionaryDataInfoBean> bankList) {
        if (!G.isListNullOrEmpty(bankList)) {
            this.bankList = bankList;
            if (!G.isListNullOrEmpty(bankList)) {
                for (DictionaryDataInfoBean item : this.bankList) {
                    banklistStr.add(item.getName());
                }
            }
            initBankListPickerView();
        }
    }

    private void initBankListPickerView() {
        bankView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 is an index into banklistStr, which was filled from bankList in order,
                // so the same index gives the matching entry.
                tvBankname.setText(bankList.get(options1).getName());
            }
        }).setTitleText("选择银行").build();

        bankView.setPicker(banklistStr);

    }

    @Override
    protected void onStart() {
        // The config is requested at every start while the list is still empty, for example after
        // a failed load.
        if (G.isListNullOrEmpty(bankList)) {
            presenter.getConfig();
        }

        super.onStart();
    }

    @Override
    public BindDgzzPresenter initPresenter() {
        return new BindDgzzPresenter();
    }


    @Override
    public void isEmpty() {

    }

    @Override
    public void onErrorMsg(String errorMsg) {
        G.toast(errorMsg);

        // Re-enables the submit button that the tv_ok branch disabled.
        tvOk.setClickable(true);
    }

    @Override
    public void onSuccess() {
        G.toast("绑定企业账户成功");
        // Re-reads the form, so the bean sent on reflects the fields as they are at success time.
        setBean();
        Intent intent = new Intent(context, CompanyFpdgzzInfoActivity.class);
        // The info screen reads this back with getSerializableExtra("bean").
        intent.putExtra("bean", bean);
        if (user != null) {
            intent.putExtra("phone", user.getBindedMobilephone());
        }
        intent.putExtra("bankname", tvBankname.getText().toString().trim());
        startActivity(intent);
        sendBroadcast(new Intent("netbing.refresh.money"));
        sendBroadcast(new Intent("netbing.refresh.money"));
        finish();
    }

    @Override
    public void noNetWork() {

    }

    /**
     * Holds the activity only through a WeakReference; messages get the default Handler handling,
     * and its use here is to run the posted countdown runnables.
     */
    private static class MyHandler extends Handler {
        // WeakReference to the outer class's instance.
        private WeakReference<BindCompanyFpdgzzActivity> mActivity;

        public MyHandler(BindCompanyFpdgzzActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
