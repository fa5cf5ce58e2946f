/*
 * Shows the user's balances for four account kinds, the invite code and the actions on those
 * funds, and routes each action through real-name and binding checks. init registers three
 * broadcast receivers and asks the presenter for fund info and binding info. The presenter answers
 * through setZJinfo, which caches the accounts and fills the balance texts, and through
 * setBindInfo, which stores the binding state that onClick and dealBind read. Later broadcasts
 * re-run the same presenter requests, and onDestroy unregisters the receivers.
 */
package net.brasarex.activity.main.mine.zjgl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.activity.main.mine.zjgl.fp.FPMainActivity;
import net.brasarex.activity.main.mine.zjgl.hrb.RedCoinTxActivity;
import net.brasarex.activity.main.mine.zjgl.prestener.MoneyManagePresenter;
import net.brasarex.activity.main.mine.zjgl.tixian.ChooseTixianWayActivity;
import net.brasarex.activity.main.mine.zjgl.tixian.CompanyBankCardTiXianActivity;
import net.brasarex.activity.main.mine.zjgl.tixian.FPdgzhActivity;
import net.brasarex.activity.main.mine.zjgl.tuikuan.ChooseTuikuanWayActivity;
import net.brasarex.activity.main.mine.zjgl.tuikuan.CompanyBankCardTuikuanActivity;
import net.brasarex.activity.main.mine.zjgl.view.IMoneyManageView;
import net.brasarex.activity.main.mine.zjgl.zh.ZhDetailsActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.AccountInfo;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.UserCardAccountInfo;
import net.brasarex.utils.G;
import net.brasarex.utils.NameRzDialog;
import net.brasarex.utils.NameRzFailDialog;
import net.brasarex.utils.NameRzingDialog;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.TixianindDialog;
import net.brasarex.utils.TuikuaningDialog;
import net.brasarex.utils.UserInfoSaver;

/**
 * Acts as its own view: the presenter built by initPresenter calls back into setZJinfo and
 * setBindInfo here.
 */
public class MoneyManageActivity extends BaseMvpActivity<IMoneyManageView, MoneyManagePresenter> implements IMoneyManageView {
    TextView tvXf;
    TextView tvSy;
    TextView tvXx;
    TextView tvHrb;
    TextView tvTitle;
    TextView tvCz;
    TextView tvSytx;
    TextView tvXsdh;
    TextView tvHrbdh;
    TextView tvSqtk;
    TextView tvZhmx;
    TextView tvFpsq;
    TextView tv_yqmdetail;
    LinearLayout ll_yqm;
    TextView tvTxbd;
    TextView tvYqmdetail0;
    private User userInfo;
    /**
     * Latest binding and real-name state from the presenter; null until the first setBindInfo.
     * dealBind treats null like an uncertified user, while the tv_txbd branch skips its checks and
     * opens TixianBindActivity with a null extra.
     */
    private AccountSettingDataBean bean;
    /**
     * Last action chosen in onClick (3, 4 or 5); dealBind takes it as a parameter that shadows
     * this field.
     */
    private int type;
    /**
     * Filled by setZJinfo from account class types 1, 2, 3 and 4, and passed as the account extra
     * to the screens opened from onClick.
     */
    private AccountClassInfo xsAccount, tkAccount, syAccount, hrbAccount;
    /**
     * Cards of type 8 and 9 from the same response, forwarded to the withdrawal and refund choice
     * screens.
     */
    private UserCardAccountInfo account8, account9;


    public static final String Refresh_Money = "netbing.refresh.money";
    /**
     * Same action string as Refresh_Money, so one broadcast with it triggers both receiver and
     * bindreceiver and refreshes fund and binding info together.
     */
    public static final String BIND_STATUS_REFRESH = "netbing.refresh.money";
    /**
     * Action for rzreceiver; such a broadcast reloads binding info, which carries the real-name
     * state.
     */
    public static final String RZ_REFRESH = "netbing.name.rz";

    @Override
    public MoneyManagePresenter initPresenter() {
        return new MoneyManagePresenter();
    }

    public BroadcastReceiver rzreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The presenter null check covers a broadcast that arrives while no presenter is set.
            if (presenter != null)
                presenter.getAccountBindInfo();
        }
    };
    public BroadcastReceiver bindreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (presenter != null)
                presenter.getAccountBindInfo();
        }
    };
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads fund info through the presenter, which answers by calling setZJinfo.
            if (presenter != null) presenter.getZjInfo(context);
        }
    };

    @Override
    public void setBindInfo(AccountSettingDataBean bean) {
        // Only stored, nothing is redrawn; the value is read on the next click.
        this.bean = bean;
    }

    @Override
    public void setZJinfo(AccountInfo info) {
        if (info != null) {
            // If several cards share type 8 or 9, the last one in the list wins.
            if (!G.isListNullOrEmpty(info.getUserCardAccountInfos())) {
                for (UserCardAccountInfo ac : info.getUserCardAccountInfos()) {
                    if (ac.getCardType() == 8) {
                        account8 = ac;
                    }
                    if (ac.getCardType() == 9) {
                        account9 = ac;
                    }
                }
            }
            // Fields and texts are only overwritten, never reset, so an account missing from a
            // later response keeps its earlier object and balance text; types other than 1 to 4
            // are ignored.
            List<AccountClassInfo> ls = info.getAccountClassInfos();
            if (!G.isListNullOrEmpty(ls)) {
                for (AccountClassInfo ac : ls) {
                    G.look("ac.getAmt()=" + ac.getAmt());
                    switch (ac.getType()) {
                        case 1:
                            xsAccount = ac;
                            if (ac != null) {
                                if (ac.getAmt() != null) {
                                    // The amount goes through its string form into BigDecimal and
                                    // is rounded half up to two places, e.g. 12.345 shows as 12.35
                                    // and 7 as 7.00.
                                    tvXx.setText(
                                            ""
                                                    + new BigDecimal(String.valueOf(ac.getAmt()))
                                                    .setScale(2, BigDecimal.ROUND_HALF_UP));
                                }
                            }
                            break;
                        case 2:
                            tkAccount = ac;
                            if (ac != null) {
                                if (ac.getAmt() != null) {
                                    tvXf.setText(
                                            ""
                                                    + new BigDecimal(String.valueOf(ac.getAmt()))
                                                    .setScale(2, BigDecimal.ROUND_HALF_UP));
                                }
                            }
                            break;
                        case 3:
                            syAccount = ac;
                            if (ac != null) {
                                if (ac.getAmt() != null) {
                                    tvSy.setText(
                                            ""
                                                    + new BigDecimal(String.valueOf(ac.getAmt()))
                                                    .setScale(2, BigDecimal.ROUND_HALF_UP));
                                }
                            }
                            break;
                        case 4:
                            hrbAccount = ac;
                            if (ac != null) {
                                if (ac.getAmt() != null) {
                                    // Unlike the other three balances, this one is rounded to a
                                    // whole number, e.g. 12.5 shows as 13.
                                    tvHrb.setText(
                                            ""
                                                    + new BigDecimal(String.valueOf(ac.getAmt()))
                                                    .setScale(0, BigDecimal.ROUND_HALF_UP));
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_money_manage;
    }

    @Override
    protected void init() {
        // Refresh_Money and BIND_STATUS_REFRESH share one action, so two filters for it are
        // registered here; each receiver must be unregistered in onDestroy.
        context.registerReceiver(receiver, new IntentFilter(Refresh_Money));
        context.registerReceiver(bindreceiver, new IntentFilter(BIND_STATUS_REFRESH));
        context.registerReceiver(rzreceiver, new IntentFilter(RZ_REFRESH));
        ButterKnife.bind(context);
        // Both requests are fired without waiting on each other, and until the binding reply
        // arrives bean stays null.
        presenter.getZjInfo(context);
        presenter.getAccountBindInfo();
        userInfo = UserInfoSaver.getUserInfo();
        if (userInfo != null) {
            // Account types 2, 3 and 4 show the company invite code and every other type the
            // personal one; without saved user info, no code is drawn.
            if (userInfo.getAccountType() == 2 || userInfo.getAccountType() == 3 || userInfo.getAccountType() == 4) {
                setYqm(userInfo.getCompanyInviteCode());
            } else {
                setYqm(userInfo.getPersonalInviteCode());
            }
        }
        SpanablestyleUtils.setSpanableStyle(context, tvYqmdetail0, "拼多多任务收益的10%-20%的返点", 8, 15, R.color.colorPrimary);
        SpanablestyleUtils.setSpanableStyle(context, tv_yqmdetail, "其他任务收益 3% 的返点", 7, 9, R.color.colorPrimary);
    }

    /**
     * Draws the invite code one character per inflated cell, e.g. "AB12" gives four cells. The row
     * is emptied first, so a repeat call replaces the cells rather than appending to them. When
     * G.isEmpty reports the code empty, the row is left as it was.
     */
    private void setYqm(String getuserInviteCode) {
        if (!G.isEmpty(getuserInviteCode)) {
            ll_yqm.removeAllViews();
            for (int i = 0; i < getuserInviteCode.length(); i++) {
                // With a null parent, the layout_ attributes on the cell's root are dropped, and
                // addView gives the cell the row's default layout parameters.
                View v = LayoutInflater.from(context).inflate(R.layout.tv_yq, null);
                TextView tv = v.findViewById(R.id.tv_yqm);
                String str = getuserInviteCode.charAt(i) + "";
                tv.setText(str);
                ll_yqm.addView(v);
            }
        }
    }

    /**
     * This and the next three status callbacks are empty, so network failures, errors and empty
     * results give no feedback on this screen.
     */
    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    protected void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Must match the three registrations in init, since unregistering a receiver that was
        // never registered throws.
        unregisterReceiver(receiver);
        unregisterReceiver(bindreceiver);
        unregisterReceiver(rzreceiver);
        super.onDestroy();
    }

    /**
     * Wired to eight clickable views by the binding class. Codes 3, 4 and 5 choose the action that
     * dealBind routes on, each paired with its account: 3 with syAccount, 4 with xsAccount, 5 with
     * tkAccount.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cz:
                G.startActivity(context, RechargeActivity.class);
                break;

            case R.id.tv_sytx:
                type = 3;
                dealBind(type, syAccount);
                break;

            case R.id.tv_xsdh:
                type = 4;
                dealBind(type, xsAccount);
                break;

            case R.id.tv_hrbdh:
                // Opens RedCoinTxActivity without the dealBind checks, passing hrbAccount, which
                // is null until fund info has arrived.
                Intent hrbdh = new Intent(context, RedCoinTxActivity.class);
                hrbdh.putExtra("account", hrbAccount);
                startActivity(hrbdh);
                break;

            case R.id.tv_sqtk:
                type = 5;
                dealBind(type, tkAccount);
                break;

            case R.id.tv_zhmx:
                G.startActivity(context, ZhDetailsActivity.class);
                break;

            case R.id.tv_fpsq:
                // FPMainActivity receives tkAccount, the type 2 account, also without the dealBind
                // checks.
                Intent fpsq = new Intent(context, FPMainActivity.class);
                fpsq.putExtra("account", tkAccount);
                startActivity(fpsq);
                break;
            case R.id.tv_txbd:
                // Three outcomes. A bean that is not certified shows NameRzDialog. Certification
                // type 2 either reports an already bound company account or opens
                // BindCompanyFpdgzzActivity. Anything else opens TixianBindActivity with the bean,
                // and a null bean skips both checks and reaches this last case.
                if (bean != null && !bean.isRealNameCertified()) {
                    NameRzDialog dialog = new NameRzDialog(context);
                    dialog.show();
                    return;
                }
                if (bean != null && bean.getRealNameCertifiedType() == 2) {
                    if (bean.isBoundCompanyAcc()) {
                        G.toast("您已经绑定了企业银行账户");
                        return;
                    }
                    G.startActivity(context, BindCompanyFpdgzzActivity.class);
                    return;
                }
                Intent binti = new Intent(context, TixianBindActivity.class);
                binti.putExtra("bind", bean);
                startActivity(binti);
                break;
        }
    }

    /**
     * Gate for the three fund actions, driven by the audit status: 0 shows NameRzDialog, 1
     * NameRzingDialog and 3 NameRzFailDialog with the certification type. Any other value does
     * nothing, and a null bean is treated like status 0. Only status 2 continues to the action
     * screens.
     */
    private void dealBind(int type, AccountClassInfo account) {
        if (bean != null) {
            switch (bean.getRncAuditStatus()) {
                case 0:
                    NameRzDialog dialog = new NameRzDialog(context);
                    dialog.show();
                    break;
                case 1:
                    NameRzingDialog dialogzz = new NameRzingDialog(context);
                    dialogzz.show();
                    break;
                case 2:
                    // Certification type 2 needs a bound company account first; without one, the
                    // user is sent to bind it and no processing check is made.
                    if (bean.getRealNameCertifiedType() == 2) {
                        if (bean.isBoundCompanyAcc()) {
                            // A refund (type 5) is blocked while refundProcessing is 1, and the
                            // other actions while takeOutProcessing is 1; a null account skips
                            // this block.
                            if (type == 5) {
                                if (account != null && account.getRefundProcessing() == 1) {
                                    TuikuaningDialog t = new TuikuaningDialog(context);
                                    t.show();
                                    return;
                                }
                            } else {
                                if (account != null && account.getTakeOutProcessing() == 1) {
                                    TixianindDialog t = new TixianindDialog(context);
                                    t.show();
                                    return;
                                }
                            }
                            // Each action has its own company screen, and any type other than 3 or
                            // 4 lands on the refund screen.
                            if (type == 3) {
                                Intent intent = new Intent(context, FPdgzhActivity.class);
                                intent.putExtra("account", account);
                                startActivity(intent);

                            } else if (type == 4) {
                                Intent intent = new Intent(context, CompanyBankCardTiXianActivity.class);
                                intent.putExtra("account", account);
                                startActivity(intent);

                            } else {
                                Intent intent = new Intent(context, CompanyBankCardTuikuanActivity.class);
                                intent.putExtra("account", account);
                                startActivity(intent);
                            }

                        } else {
                            G.startActivity(context, BindCompanyFpdgzzActivity.class);
                        }
                    } else {
                        // Other certification types repeat the processing checks, then open a
                        // choice screen with the type, the account, both cards and the binding.
                        // For example, status 2, certification type 1 and action 4 with
                        // takeOutProcessing 0 open ChooseTixianWayActivity with type 4.
                        if (type == 5) {
                            if (account != null && account.getRefundProcessing() == 1) {
                                TuikuaningDialog t = new TuikuaningDialog(context);
                                t.show();
                                return;
                            }
                        } else {
                            if (account != null && account.getTakeOutProcessing() == 1) {
                                TixianindDialog t = new TixianindDialog(context);
                                t.show();
                                return;
                            }
                        }
                        Intent intent;
                        if (type == 5) {
                            intent = new Intent(context, ChooseTuikuanWayActivity.class);
                        } else {
                            intent = new Intent(context, ChooseTixianWayActivity.class);
                        }
                        intent.putExtra("type", type);
                        intent.putExtra("account", account);
                        intent.putExtra("account8", account8);
                        intent.putExtra("account9", account9);
                        intent.putExtra("bind", bean);
                        startActivity(intent);
                    }
                    break;
                case 3:
                    int rzType = bean.getRealNameCertifiedType();
                    NameRzFailDialog ddd = new NameRzFailDialog(context, rzType);
                    ddd.show();
                    break;
            }

        } else {
            NameRzDialog dialogzx = new NameRzDialog(context);
            dialogzx.show();
        }
    }

}
