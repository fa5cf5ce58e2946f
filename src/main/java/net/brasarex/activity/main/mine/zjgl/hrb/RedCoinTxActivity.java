/*
 * Screen for exchanging red coins. The user picks one of three preset coin quantities, and the
 * money amount is derived by dividing that quantity by a rate loaded from system config. The
 * confirm button asks RedCoinPresenter to perform the exchange. getHrb and getJe expose the
 * current quantity and amount through IRedCoinView, and dhResult reacts to the returned exchange
 * status. The confirm button is disabled while a request is pending and re-enabled on an error or
 * on a failed or pending status. A success closes the screen.
 */
package net.brasarex.activity.main.mine.zjgl.hrb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.hrb.prestener.RedCoinPresenter;
import net.brasarex.activity.main.mine.zjgl.hrb.view.IRedCoinView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.ConfigInfo;
import net.brasarex.bean.RedCoinBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.bean.ReqGetSystemConfig;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.HrbFailDialog;
import net.brasarex.utils.HrbingDialog;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.config.ConfigUtils;

import org.xutils.DbManager;
import org.xutils.x;

public class RedCoinTxActivity extends BaseMvpActivity<IRedCoinView, RedCoinPresenter> implements IRedCoinView {
    @BindView(R.id.tv_sy)
    TextView tvSy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_500)
    TextView tv500;
    @BindView(R.id.tv_1000)
    TextView tv1000;
    @BindView(R.id.tv_2000)
    TextView tv2000;
    @BindView(R.id.tv_5000)
    TextView tv5000;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_ed)
    TextView tvEd;
    @BindView(R.id.tv_tips1)
    TextView tvTips1;
    @BindView(R.id.tv_tips2)
    TextView tvTips2;
    private AccountClassInfo account;
    /**
     * Divisor used to derive exchangeAmt. It stays 0 until the config call succeeds, and while it
     * is 0 every division is skipped and exchangeAmt keeps its previous value.
     */
    private float rate;
    /**
     * The default matches the quantity the tv_500 branch sets, so the initial state agrees with
     * that preset.
     */
    private float exchangeRedCoinsQty = 30000f;
    /**
     * Equals exchangeRedCoinsQty / rate once a nonzero rate is known. For example, with a rate of
     * 10000, 30000 coins gives 3. Until then it stays at 1.
     */
    private float exchangeAmt = 1f;
    DbManager db = x.getDb(DbUtils.daoConfig);
    @Override
    public float getJe() {
        return exchangeAmt;
    }


    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
        // Re-enables the confirm button that onClick disabled, so the user can retry.
        tvOk.setClickable(true);
    }

    @Override
    public void dhResult(RedCoinBean bean) {
        if (bean != null) {
            // A null bean, or any status other than 1, 2 or 3, changes nothing here.
            switch (bean.getExChangeStatus()) {
                //兑换成功
                case 1:
                    // The money-refresh broadcast goes out before finish(), so other screens
                    // listening for that action can reload balances.
                    sendBroadcast(new Intent("netbing.refresh.money"));
                    sendBroadcast(new Intent("netbing.refresh.money"));
                    G.toast("兑换红人币成功");
                    finish();
                    break;
                //兑换失败
                case 2:
                    // The failure dialog shows the locally selected quantity, whereas the
                    // in-progress dialog below shows the amount from the returned bean.
                    new HrbFailDialog(context, exchangeRedCoinsQty).show();
                    tvOk.setClickable(true);
                    break;
                //兑换中
                case 3:
                    new HrbingDialog(context, bean.getExChangeAmt()).show();
                    tvOk.setClickable(true);
                    break;

            }
        }

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public float getHrb() {
        return exchangeRedCoinsQty;
    }

    @OnClick({R.id.tv_500, R.id.tv_1000, R.id.tv_2000, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each preset branch sets its quantity, recomputes the amount only if a rate is known,
            // and highlights its own button while resetting the other two. The quantity comes from
            // the literal in the branch, not from the id: tv_500 selects 30000, tv_1000 selects
            // 50000 and tv_2000 selects 2000.
            case R.id.tv_1000:
                exchangeRedCoinsQty = 50000f;
                if (rate != 0f) {
                    // For example, a rate of 10000 gives an exchangeAmt of 5.
                    exchangeAmt = 50000f / rate;
                }
                tv500.setBackgroundResource(R.drawable.white_rd4_btn);
                tv1000.setBackgroundResource(R.drawable.newred_rd4_btn);
                tv2000.setBackgroundResource(R.drawable.white_rd4_btn);
                tv1000.setTextColor(context.getResources().getColor(R.color.white));
                tv500.setTextColor(context.getResources().getColor(R.color.black));
                tv2000.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case R.id.tv_2000:
                exchangeRedCoinsQty = 2000f;
                if (rate != 0f) {
                    exchangeAmt = 2000f / rate;
                }
                tv1000.setTextColor(context.getResources().getColor(R.color.black));
                tv500.setTextColor(context.getResources().getColor(R.color.black));
                tv2000.setTextColor(context.getResources().getColor(R.color.white));
                tv500.setBackgroundResource(R.drawable.white_rd4_btn);
                tv1000.setBackgroundResource(R.drawable.white_rd4_btn);
                tv2000.setBackgroundResource(R.drawable.red_rd4_btn);
                break;
            case R.id.tv_500:
                exchangeRedCoinsQty = 30000f;
                if (rate != 0f) {
                    exchangeAmt = 30000f / rate;
                }
                tv500.setBackgroundResource(R.drawable.newred_rd4_btn);
                tv1000.setBackgroundResource(R.drawable.white_rd4_btn);
                tv2000.setBackgroundResource(R.drawable.white_rd4_btn);
                tv1000.setTextColor(context.getResources().getColor(R.color.black));
                tv500.setTextColor(context.getResources().getColor(R.color.white));
                tv2000.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case R.id.tv_ok:
                // The offline check happens before the button is disabled, so an offline tap
                // leaves it clickable.
                if (!NetAide.isNetworkAvailable()) {
                    G.toastCheckNetWork();
                    return;
                }
                // Disabled to block repeat submissions until an error or a non-success status
                // re-enables it.
                tvOk.setClickable(false);
                presenter.changeRedCoin(context);
                break;
        }
    }

    @Override
    public RedCoinPresenter initPresenter() {
        return new RedCoinPresenter();
    }

    @Override
    protected void onDestroy() {
        unregisterFinishReceiver();
        super.onDestroy();
    }

    @Override
    protected void init() {
        // The annotated views must be bound before init touches tvSy or tvEd below.
        ButterKnife.bind(context);
        // Paired with unregisterFinishReceiver in onDestroy; both are inherited from the base
        // activity.
        registerFinishReceiver();

        ReqGetSystemConfig sysModel = new ReqGetSystemConfig();
        List<String> ca = new ArrayList<>();
        ca.add("200003");
        sysModel.setCode(ca);
        // The config request is asynchronous, so rate is still 0 when the log line after this call
        // runs. Failures are ignored, which leaves rate at 0 and the amount at its default.
        ConfigUtils.getLevelConfig(sysModel, new ResultCallback<List<ConfigInfo>>() {
            @Override
            public void onSuccess(List<ConfigInfo> t, RespPageInfo resultXB) {
                G.look( "onSuccess ");
                // Only the first config entry is used; an empty list or a null first entry leaves
                // rate unchanged.
                if (!G.isListNullOrEmpty(t) && t.get(0) != null) {
                    rate = t.get(0).getValue();
                    if (rate != 0f) {
                        // Uses whatever quantity is selected when the callback arrives, so a
                        // preset tapped before the config loaded still gets the right amount.
                        exchangeAmt = exchangeRedCoinsQty / rate;
                    }
                    G.look( "rate==" + rate);
                }
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });
        G.look( "rate=" + rate);
        account = (AccountClassInfo) getIntent().getSerializableExtra("account");
        if (account != null && account.getAmt() != null) {
            // The balance is shown rounded half-up to a whole number; for example, 1234.5 is
            // displayed as 1235.
            tvSy.setText(new BigDecimal(String.valueOf(account.getAmt())).setScale(0, BigDecimal.ROUND_HALF_UP) + "");
            if (account.getCanExchangeRedCoinCount() != null) {
                String ed = "今日可兑换额度:" + account.getCanExchangeRedCoinCount().setScale(0, BigDecimal.ROUND_HALF_UP) + "红人币";
                // The allowance is rounded the same way, and the highlight covers everything from
                // just after the first ':' to the end of the text.
                SpanablestyleUtils.setSpanableStyle(context, tvEd, ed, ed.indexOf(":") + 1, ed.length(), R.color.colorPrimary);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_red_coin_tx;
    }
}
