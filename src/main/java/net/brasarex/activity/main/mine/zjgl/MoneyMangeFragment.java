/*
 * Shows the user's wallet (balance, total and expected income, red-coin count and a profit chart)
 * and routes the withdraw button through real-name and account checks to a withdrawal screen. When
 * a stored user exists, onViewCreated styles the page by team role, registers three broadcast
 * receivers and starts three asynchronous requests. GetUserFundAccountInfo fills the account and
 * card fields, GetUserAccountFund fills the text views and chart, and GetAccountSettingData fills
 * bean. The withdraw path runs onViewClicked, then dealBind, then tixian, and each step reads the
 * state those responses left behind, so a click that comes before they return takes the null
 * branches. Receivers rerun the requests on broadcast and are unregistered with the view.
 */
package net.brasarex.activity.main.mine.zjgl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.hrb.RedCoinTxActivity;
import net.brasarex.activity.main.mine.zjgl.tixian.ChooseTixianWayActivity;
import net.brasarex.activity.main.mine.zjgl.tixian.CompanyBankCardTiXianActivity;
import net.brasarex.activity.main.mine.zjgl.tixian.FPdgzhActivity;
import net.brasarex.activity.main.mine.zjgl.tuikuan.ChooseTuikuanWayActivity;
import net.brasarex.activity.main.mine.zjgl.tuikuan.CompanyBankCardTuikuanActivity;
import net.brasarex.activity.main.mine.zjgl.zh.ZhDetailsActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.AccountInfo;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ExpectProfit;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.UserAccountFund;
import net.brasarex.bean.UserCardAccountInfo;
import net.brasarex.framwork.fragment.AbsFragment;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.RedPeopleLineView;
import net.brasarex.utils.G;
import net.brasarex.utils.NameRzDialog;
import net.brasarex.utils.NameRzFailDialog;
import net.brasarex.utils.NameRzingDialog;
import net.brasarex.utils.TixianindDialog;
import net.brasarex.utils.TuikuaningDialog;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

/**
 * 钱包页
 */

public class MoneyMangeFragment extends AbsFragment {
    /**
     * Holds the same action string as Refresh_Money, so one broadcast of it reaches both receiver
     * and bindreceiver and reloads the fund data and the account settings together.
     */
    public static final String BIND_STATUS_REFRESH = "netbing.refresh.money";

    @Override
    protected int layoutId() {
        return R.layout.fragment_money_manage;
    }

    RedPeopleLineView lineView;
    TextView tvTotalIncome;
    ImageView ivWithdraw;
    TextView tvAccountDetail;
    TextView tvRedExchange;
    Unbinder unbinder;
    TextView tvAccountType;
    LinearLayout llAccount;
    View divideLineTop;
    View divideLineMiddle;
    View divideLineBottom;
    TextView tvPreIncome;
    TextView tvRedCount;
    TextView tvCurrentBalance;
    ImageView ivType;
    /**
     * Read from the stored user in onViewCreated, and compared with 1 to choose the role-specific
     * colours, images and label.
     */
    private int pddTeamRole;
    /**
     * Stays null until GetAccountSettingData succeeds, and dealBind treats null the same as an
     * uncertified user.
     */
    private AccountSettingDataBean bean;
    /**
     * Stays null until GetUserAccountFund succeeds, and the withdraw click gives the "not fetched"
     * toast while it is null.
     */
    BigDecimal currentBalance;
    private User userInfo;
    /**
     * Set from the account classes of types 3 and 4 in GetUserFundAccountInfo; syAccount drives
     * withdrawal and hrbAccount is passed to the red-coin screen.
     */
    private AccountClassInfo syAccount, hrbAccount;
    /**
     * Card accounts of card types 8 and 9, passed as extras to the choose-withdrawal or
     * choose-refund screens.
     */
    private UserCardAccountInfo account8, account9;
    /**
     * Records whether the three receivers were registered, so onDestroyView only unregisters what
     * onViewCreated registered.
     */
    private boolean receiversRegistered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields and click listeners through the generated binding, and unbinder is
        // later used to clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Receivers are registered only when a user was found, and Android throws when
        // unregistering a receiver that isn't registered. The flag is cleared first so that a
        // second teardown skips this block.
        if (receiversRegistered) {
            receiversRegistered = false;
            mContext.unregisterReceiver(receiver);
            mContext.unregisterReceiver(bindreceiver);
            mContext.unregisterReceiver(rzreceiver);
        }
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // With no stored user the page is left unstyled, no receivers are registered and no data
        // is requested; only a toast is shown.
        User userInfo = UserInfoSaver.getUserInfo();
        if (userInfo != null) {
            pddTeamRole = userInfo.getPddTeamRole();
            lineInfos = new ArrayList<>();
            initData();
            checkFansType(pddTeamRole);
            // Registered before the requests are sent, so a refresh broadcast that arrives while
            // they are in flight is not lost. The three requests run in parallel and may answer in
            // any order.
            mContext.registerReceiver(receiver, new IntentFilter(Refresh_Money));
            mContext.registerReceiver(bindreceiver, new IntentFilter(BIND_STATUS_REFRESH));
            mContext.registerReceiver(rzreceiver, new IntentFilter(RZ_REFRESH));
            receiversRegistered = true;
            getZjInfo();
            getAccountSettingData();
            getUserAccountFund();
            this.userInfo = UserInfoSaver.getUserInfo();
            if (this.userInfo != null) {
                if (this.userInfo.getAccountType() != 2 && this.userInfo.getAccountType() != 3) {
                    this.userInfo.getAccountType();
                }
            }
        } else {
            G.toast("获取用户信息失败，请稍后再试");
        }
    }

    private List<ExpectProfit> lineInfos;


    /**
     * Applies fixed drawing settings to the chart, then picks the background image, withdraw icon
     * and account-type label from the role. pddStatus 1 takes the first branch of each choice and
     * any other value takes the second.
     */
    private void checkFansType(int pddStatus) {
        final boolean isFanType = pddStatus == 1;//true-团长
        lineView.setLinesColor(Color.rgb(0xde, 0xde, 0xde));
        lineView.setLineColor(Color.rgb(0xff, 0x2e, 0x25));
        lineView.setLineWitdh(2);
        lineView.setTextSize(30);
        lineView.setTextOnLineColor(Color.rgb(0x4a, 0x4a, 0x4a));
        lineView.setRadius(20);
        lineView.setSideDistance(50);
        lineView.setBgColor(Color.rgb(0xff, 0x2e, 0x25));
        lineView.setCircleWitdh(3);
        lineView.setCircleRingColor(Color.rgb(0xff, 0xcd, 0xcb));
        lineView.setTextColor(Color.rgb(0x9b, 0x9b, 0x9b));
        // Only logs a value; before the first layout pass the height read here is usually 0, which
        // is why the sizing below waits for a layout callback.
        G.look("布局的高度:" + llAccount.getHeight());
        // Waits for llAccount to be measured, then sizes ivType to exactly its width and height.
        // The listener removes itself on its first call so the resize happens once.
        llAccount.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener only exists from API 16, so older devices use the
                // older method name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    llAccount.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    llAccount.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int h = llAccount.getHeight();
                int w = llAccount.getWidth();
                // The cast requires ivType's parent to be a FrameLayout; any other parent type
                // makes this throw ClassCastException.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivType.getLayoutParams();
                params.height = h;
                params.width = w;
                ivType.setLayoutParams(params);
                ivType.setImageResource(isFanType ? R.mipmap.bg_caption : R.mipmap.bg_fan);
            }
        });
        ivWithdraw.setImageResource(isFanType ? R.mipmap.withdraw_caption : R.mipmap.withdraw_fan);
        tvAccountType.setText("账户类型:" + (isFanType ? "团长" : "普通"));
    }

    /**
     * Colours all three divider lines with one colour for role 1 and another colour for every
     * other role.
     */
    private void initData() {
        divideLineTop.setBackgroundColor(pddTeamRole == 1 ? Color.rgb(243, 244, 248) : Color.rgb(197, 197, 197));
        divideLineMiddle.setBackgroundColor(pddTeamRole == 1 ? Color.rgb(243, 244, 248) : Color.rgb(197, 197, 197));
        divideLineBottom.setBackgroundColor(pddTeamRole == 1 ? Color.rgb(243, 244, 248) : Color.rgb(197, 197, 197));
    }

    /**
     * Called by the binding's debounced click listeners for the three clickable views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_withdraw:
                // Subtracting 1 and testing below zero blocks balances under one unit. For
                // example, 0.5000 gives -0.5 and shows the minimum toast, while 1.0000 gives 0 and
                // continues. A null balance skips this test and falls through to the last branch.
                if (currentBalance != null && currentBalance.subtract(new BigDecimal(String.valueOf(1))).doubleValue() < 0) {
                    G.toast("每次提现至少1元起,您的余额不足1元");
                } else if (currentBalance != null && syAccount != null) {
                    // Passes type 3, which is the only type that reaches dealBind and tixian
                    // anywhere in this class.
                    dealBind(3, syAccount);
                } else {
                    G.toast("暂未获取到你的收益信息，不能提现");
                }
                break;
            case R.id.tv_account_detail:
                G.startActivity(mContext, ZhDetailsActivity.class);
                break;
            case R.id.tv_red_exchange:
                Intent intent = new Intent(mContext, RedCoinTxActivity.class);
                // hrbAccount may still be null here if GetUserFundAccountInfo has not returned or
                // has failed; the extra is added either way.
                intent.putExtra("account", hrbAccount);
                startActivity(intent);
                break;
        }
    }

    /**
     * Fetches the user's fund accounts and keeps the card infos of types 8 and 9 and the account
     * classes of types 3 and 4. When a type appears more than once, the last match in the list
     * wins. Other types are ignored. A failed request leaves the previous values in place.
     */
    private void getZjInfo() {
        RedRequestBody body = new RedRequestBody("GetUserFundAccountInfo");
        RequestBody reqBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), reqBody)
                .enqueue(new RespWrapperCallback<>(new ResultCallback<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo t, RespPageInfo pageInfo) {
                        if (t != null) {
                            if (!G.isListNullOrEmpty(t.getUserCardAccountInfos())) {
                                for (UserCardAccountInfo info : t.getUserCardAccountInfos()) {
                                    if (info.getCardType() == 8) {
                                        account8 = info;
                                    }
                                    if (info.getCardType() == 9) {
                                        account9 = info;
                                    }
                                }
                            }
                            List<AccountClassInfo> accountClassInfos = t.getAccountClassInfos();
                            if (!G.isListNullOrEmpty(accountClassInfos)) {
                                for (AccountClassInfo ac : accountClassInfos) {
                                    G.look("ac.getAmt()=" + ac.getAmt());
                                    switch (ac.getType()) {
                                        case 3:
                                            syAccount = ac;
                                            break;
                                        case 4:
                                            hrbAccount = ac;
                                            break;
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onFail(String errCode, String failMsg) {
                    }
                }));
    }

    /**
     * Action whose broadcast makes rzreceiver reload the account settings.
     */
    public static final String RZ_REFRESH = "netbing.name.rz";

    public BroadcastReceiver rzreceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            getAccountSettingData();
        }
    };
    public BroadcastReceiver bindreceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            getAccountSettingData();
        }
    };
    public static final String Refresh_Money = "netbing.refresh.money";

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getUserAccountFund();
        }
    };


    /**
     * Requests the fund summary with type 0 and writes it into the text views and the chart. It
     * also sets currentBalance, which the withdraw click checks.
     */
    private void getUserAccountFund() {
        RedRequestBody body = new RedRequestBody("GetUserAccountFund");
        body.put("type", 0);
        RequestBody reqBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), reqBody)
                .enqueue(new RespWrapperCallback<>(new ResultCallback<UserAccountFund>() {
                    @Override
                    public void onSuccess(UserAccountFund t, RespPageInfo pageInfo) {
                        // Unbinding sets the view fields to null, so a response that arrives after
                        // onDestroyView returns here instead of touching views that are gone.
                        if (tvTotalIncome == null) {
                            return;
                        }

                        BigDecimal totalProfitAmount = t.getTotalProfitAmount();
                        BigDecimal expectProfit = t.getExpectProfit();
                        BigDecimal redMoney = t.getRedMoney();
                        currentBalance = t.getCurrentBalance();
                        // Amounts are rounded half-up to 4 places for total income and balance,
                        // and to 2 places for expected profit; for example, 12.34565 shows as
                        // 12.3457. Null amounts show fixed zero text instead. The red-coin count
                        // uses intValue, which drops the fraction, so 3.9 shows as 3.
                        tvTotalIncome.setText("您的历史累计收益为:" + (totalProfitAmount == null ? "0元" : totalProfitAmount.setScale(4, BigDecimal.ROUND_HALF_UP) + "元"));
                        tvPreIncome.setText("预计收益 " + (expectProfit == null ? "0.00" : expectProfit.setScale(2, BigDecimal.ROUND_HALF_UP) + ""));
                        tvRedCount.setText("红人币 " + (redMoney == null ? "0" : redMoney.intValue() + ""));
                        tvCurrentBalance.setText(currentBalance == null ? "¥0.0000" : "¥" + currentBalance.setScale(4, BigDecimal.ROUND_HALF_UP) + "");
                        lineInfos = t.getPddExpectProfitList();//先将集合中保存的数据反转
                        if (lineInfos != null) {
                            // Reverses the server's list in place before handing it to the chart,
                            // so the chart draws the entries in the opposite order to how they
                            // were received.
                            Collections.reverse(lineInfos);
                            lineView.setData(lineInfos);
                        }


                    }

                    @Override
                    public void onFail(String errCode, String failMsg) {
                        G.look("errCode:" + errCode + ",failMsg:" + failMsg);
                    }
                }));
    }

    /**
     * 获取页面数据
     */
    private void getAccountSettingData() {
        RedRequestBody body = new RedRequestBody("GetAccountSettingData");
        RequestBody reqBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), reqBody)
                .enqueue(new RespWrapperCallback<>(new ResultCallback<AccountSettingDataBean>() {
                    @Override
                    public void onSuccess(AccountSettingDataBean t, RespPageInfo pageInfo) {
                        // Only stored, not displayed; dealBind and tixian read it on the next
                        // withdraw click.
                        bean = t;

                    }

                    @Override
                    public void onFail(String errCode, String failMsg) {
                        G.toast("获取账户设置失败，请稍后再试");
                    }
                }));
    }

    /**
     * Chooses what to do from the real-name audit status. Status 2 goes on to tixian, statuses 0,
     * 1 and 3 each show their own dialog, and any other status does nothing. If the settings have
     * not loaded yet, the user sees the same dialog as status 0.
     */
    private void dealBind(int type, AccountClassInfo accountClassInfo) {
        if (bean != null) {
            switch (bean.getRncAuditStatus()) {
                case 0:
                    new NameRzDialog(mContext).show();
                    break;
                case 1:
                    new NameRzingDialog(mContext).show();
                    break;
                case 2:
                    tixian(type, accountClassInfo);
                    break;
                case 3:
                    new NameRzFailDialog(mContext, bean.getRealNameCertifiedType()).show();
                    break;
            }
        } else {
            new NameRzDialog(mContext).show();
        }
    }

    /**
     * Only runs after dealBind has confirmed bean is non-null. With certified type 2 it needs a
     * bound company account, and without one it opens the binding screen. Both branches first stop
     * with a dialog when a refund (type 5) or withdrawal (other types) already has a processing
     * flag of 1. A null account skips that check.
     */
    private void tixian(int type, AccountClassInfo accountClassInfo) {
        if (bean.getRealNameCertifiedType() == 2) {
            if (bean.isBoundCompanyAcc()) {
                //判断提现或退款是否在处理中
                if (type == 5) {
                    //退款
                    if (accountClassInfo != null) {
                        if (accountClassInfo.getRefundProcessing() == 1) {
                            new TuikuaningDialog(mContext).show();
                            return;
                        }
                    }
                } else {
                    if (accountClassInfo != null) {
                        if (accountClassInfo.getTakeOutProcessing() == 1) {
                            //提现
                            new TixianindDialog(mContext).show();
                            return;
                        }
                    }
                }
                // Type 3 opens FPdgzhActivity, type 4 opens CompanyBankCardTiXianActivity, and
                // every other type, including 5, opens the company refund screen.
                if (type == 3) {
                    Intent intent = new Intent(mContext, FPdgzhActivity.class);
                    intent.putExtra("account", accountClassInfo);
                    startActivity(intent);
                } else if (type == 4) {
                    Intent intent = new Intent(mContext, CompanyBankCardTiXianActivity.class);
                    intent.putExtra("account", accountClassInfo);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CompanyBankCardTuikuanActivity.class);
                    intent.putExtra("account", accountClassInfo);
                    startActivity(intent);
                }
            } else {
                G.startActivity(mContext, BindCompanyFpdgzzActivity.class);
            }
        } else {
            if (type == 5) {
                if (accountClassInfo != null) {
                    if (accountClassInfo.getRefundProcessing() == 1) {
                        new TuikuaningDialog(mContext).show();
                        return;
                    }
                }
            } else {
                if (accountClassInfo != null) {
                    if (accountClassInfo.getTakeOutProcessing() == 1) {
                        new TixianindDialog(mContext).show();
                        return;
                    }
                }
            }
            Intent i = null;
            // Type 5 opens the refund chooser and every other type opens the withdrawal chooser.
            // Both receive the type, the chosen account, both card accounts and the settings bean.
            if (type != 5) {
                i = new Intent(mContext, ChooseTixianWayActivity.class);
            } else {
                i = new Intent(mContext, ChooseTuikuanWayActivity.class);
            }
            i.putExtra("type", type);
            i.putExtra("account", accountClassInfo);
            i.putExtra("account8", account8);
            i.putExtra("account9", account9);
            i.putExtra("bind", bean);
            startActivity(i);
        }
    }
}
