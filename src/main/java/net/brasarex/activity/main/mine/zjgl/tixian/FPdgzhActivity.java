/*
 * Collects the postal and courier details for a company withdrawal whose invoice is sent by post,
 * validates them, and submits a withdrawal request followed by the invoice request. init() binds
 * the views, registers the amount receiver and asks the presenter for the invoice details and
 * bound bank account, which arrive through setFpInfo and setBankInfo. onStart() fetches the
 * courier list when none is loaded, and setConfig builds the picker from it. A valid tv_ok click
 * sends the withdrawal; the id the presenter hands back in setTxId is stamped onto fpApplyBean,
 * which was filled during that click, before the invoice request is sent. The submit button's
 * clickable state and alpha are shared by the receiver, init(), the click handler and the error
 * callback.
 */
package net.brasarex.activity.main.mine.zjgl.tixian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.tixian.presenter.CompanySYTakeOutPresenter;
import net.brasarex.activity.main.mine.zjgl.tixian.view.ICompanySyView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.FpInfo;
import net.brasarex.bean.ResFpdgzhInfo;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.framwork.widget.ServicePhoneTextView;
import net.brasarex.network.NetAide;
import net.brasarex.ui.MyOptionsPickerViewBuilder;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;

public class FPdgzhActivity extends BaseMvpActivity<ICompanySyView, CompanySYTakeOutPresenter> implements ICompanySyView {
    TextView tvTitle;
    TextView tvBankcard;
    TextView tvCardno;
    TextView tvCompany;
    TextView tvSbh;
    TextView tvAddress;
    TextView tvKpphone;
    TextView tvKfbank;
    TextView tvKfcardno;
    EditText tvJiaddress;
    EditText tvReceiver;
    EditText tvReceiverphone;
    TextView tvKdgs;
    EditText tvKddh;
    TextView tvCantkmoney;
    EditText tvMoney;
    TextView tvOk;
    ServicePhoneTextView tvNotify;
    /**
     * Filled field by field in the tv_ok branch of onClick, then sent only after setTxId adds the
     * withdrawal record id.
     */
    private ResFpdgzhInfo fpApplyBean = new ResFpdgzhInfo();
    private AccountClassInfo account;
    private Float money;
    private OptionsPickerView kdView;
    /**
     * Holds the courier names in kdlist order, so a picker index picks the matching entry in
     * kdlist.
     */
    public List<String> kdlistStr = new CopyOnWriteArrayList<>();
    private ResTixianBean bean = new ResTixianBean();
    private List<DictionaryDataInfoBean> kdlist = new ArrayList<>();
    private FpInfo info = new FpInfo();
    public static final String Action_Count = "net.brasarex.tuikuan";
    /**
     * The button turns usable only when the broadcast "money" extra is non-empty and numeric and
     * the amount field is non-empty. Any other case dims it to 0.2 alpha and makes it unclickable.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String value = intent.getStringExtra("money");
            if (G.isEmpty(value)) {
                tvOk.setClickable(false);
                tvOk.setAlpha((float) 0.2);
            } else {
                if (G.isNum(value)) {
                    if (G.isEmpty(tvMoney.getText().toString())) {
                        tvOk.setClickable(false);
                        tvOk.setAlpha((float) 0.2);
                    } else {
                        tvOk.setClickable(true);
                        tvOk.setAlpha((float) 1);
                    }
                } else {
                    tvOk.setClickable(false);
                    tvOk.setAlpha((float) 0.2);
                }
            }
        }
    };

    @Override
    public void setConfig(List<DictionaryDataInfoBean> list) {
        // An empty or null result keeps the current list and leaves any existing picker unchanged.
        if (G.isListNullOrEmpty(list)) {
            return;
        }
        this.kdlist = list;
        if (!G.isListNullOrEmpty(this.kdlist)) {
            // Names are appended without clearing kdlistStr first.
            for (DictionaryDataInfoBean info : kdlist) {
                kdlistStr.add(info.getName());
            }
        }
        initKdView();
    }

    @Override
    public void setTxId(long id) {
        fpApplyBean.setTakeOutRecId(id);
        presenter.applyFpdgzh(fpApplyBean);
    }

    @Override
    public void setFpInfo(FpInfo fpInfo) {
        if (fpInfo != null) {
            this.info = fpInfo;
            tvCompany.setText(fpInfo.getCompanyName());
            tvSbh.setText(fpInfo.getTaxpayerIDCode());
            tvAddress.setText(fpInfo.getRegistAddress());
            tvKpphone.setText(fpInfo.getTel());
            tvKfbank.setText(fpInfo.getDepositBank());
            tvKfcardno.setText(fpInfo.getBankAccount());
        }

    }

    @Override
    public void setBankInfo(AccountSettingDataBean bean) {
        if (bean != null) {
            if (!G.isEmpty(bean.getBoundCompanyName())) {
                tvBankcard.setText(bean.getBoundCompanyName());
            }
            if (!G.isEmpty(bean.getBoundCompanyBankCardNo())) {
                // Numbers shorter than 16 characters are not shown, so the layout's own text
                // stays.
                if (bean.getBoundCompanyBankCardNo().length() >= 16) {
                    String s = bean.getBoundCompanyBankCardNo();
                    // Keeps the first 4 and the last 4 characters. For 16 digits that is indices
                    // 0-3 and 12-15, around "****".
                    tvCardno.setText(s.substring(0, 4) + "****" + s.substring(s.length() - 4, s.length()));
                }
            }
        }
    }

    private void initKdView() {
        kdView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes kdlist directly because kdlistStr was built from it in the same
                // order.
                tvKdgs.setText(kdlist.get(options1).getName());
            }
        }).setTitleText("选择快递公司").build();
        kdView.setPicker(kdlistStr);
    }


    @Override
    protected void onStart() {
        // Fetches the courier list only until one has been loaded, so returning to the screen does
        // not request it again.
        if (G.isListNullOrEmpty(kdlist)) {
            presenter.getConfig();
        }
        super.onStart();
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        context.registerReceiver(receiver, new IntentFilter(Action_Count));
        presenter.getFpInfo();
        presenter.getAccountSettingData();
        // Every request from this screen uses withdrawal mode 1.
        bean.setTakeOutMode(1);
        account = (AccountClassInfo) getIntent().getSerializableExtra("account");
        if (account != null) {
            tvCantkmoney.setText("¥" + MoneyUtils.save2Money(account.getCanTakeOutAmt()));
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(account.getCanTakeOutAmt()));
            // intValue() truncates, so any amount below 1, such as 0.75, counts as zero and locks
            // the amount field and button.
            if (bigDecimal.intValue() == 0) {
                tvMoney.setEnabled(false);
                tvOk.setClickable(false);
                tvOk.setAlpha((float) 0.2);
            } else {
                tvOk.setClickable(true);
                tvOk.setAlpha((float) 1);
                tvMoney.setEnabled(true);
                G.setEditFpdgzhValue(context, tvMoney, account.getCanTakeOutAmt());
            }
        }
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_fpdgzh_tx;
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
        // Only clickability is restored; the alpha stays as it was.
        tvOk.setClickable(true);
    }

    @Override
    public void onSuccess() {
        sendBroadcast(new Intent("netbing.refresh.money"));
        sendBroadcast(new Intent("netbing.refresh.money"));
        G.toast("您的提现申请提交成功");
        // finish() comes before the extra finish broadcast, but the broadcast is still sent from
        // this method.
        finish();
        sendFinishBroadcastReceiver();
    }

    @Override
    public CompanySYTakeOutPresenter initPresenter() {
        return new CompanySYTakeOutPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_kdgs:
                if (!G.isListNullOrEmpty(kdlistStr)) {
                    // Nothing happens until setConfig has loaded at least one courier name.
                    G.closeKeyboard(context);
                    kdView.show(tvKdgs, true);
                }
                break;
            case R.id.tv_ok:
                if (G.isEmpty(tvJiaddress)) {
                    G.toast("请输入邮寄地址");
                    return;
                }
                if (G.isEmpty(tvReceiver)) {
                    G.toast("请输入收件人");
                    return;
                }
                if (G.isEmpty(tvReceiverphone)) {
                    G.toast("请输入联系电话");
                    return;
                }
                // Treats a label that still contains "请选择" as having no courier chosen.
                if (tvKdgs.getText().toString().indexOf("请选择") != -1) {
                    G.toast("请选择快递");
                    return;
                }
                if (G.isEmpty(tvKddh)) {
                    G.toast("请选择快递单号");
                    return;
                }
                if (G.isEmpty(tvMoney)) {
                    G.toast("请输入提现金额");
                    return;
                }
                if (!NetAide.isNetworkAvailable()) {
                    G.toastCheckNetWork();
                    return;
                }

                // A non-numeric amount passes the emptiness check, submits nothing and shows a
                // message.
                if (G.isNum(tvMoney.getText().toString().trim())) {
                    if (G.isNum(tvMoney.getText().toString().trim())) {
                        money = Float.valueOf(tvMoney.getText().toString().trim());
                    }
                    // Blocks a second submit while the request runs; onErrorMsg makes it clickable
                    // again.
                    tvOk.setClickable(false);
                    bean.setTakeOutAmt(money);

                    fpApplyBean.setContactTel(tvReceiverphone.getText().toString().trim());
                    fpApplyBean.setInvoiceAmt(money);

                    fpApplyBean.setReceiver(tvReceiver.getText().toString().trim());
                    fpApplyBean.setTaxpayerIDCode(tvSbh.getText().toString().trim());
                    fpApplyBean.setPostAddress(tvJiaddress.getText().toString().trim());
                    // The chosen courier name is turned back into its dictionary id, because the
                    // request carries the id, not the label.
                    fpApplyBean.setExpressCompany(getKdCompanyId(tvKdgs.getText().toString().trim()));
                    fpApplyBean.setExpressNo(tvKddh.getText().toString().trim());

                    // Only the withdrawal is sent here; fpApplyBean waits for setTxId.
                    presenter.applysyTixian(bean);
                } else {
                    G.toast("请输入正确的提现金额");
                }
                break;
        }
    }

    /**
     * Returns the dicId of the last entry whose name equals the argument, or 0 when the list is
     * empty or nothing matches. Entries that are null or have an empty name are skipped.
     */
    private long getKdCompanyId(String name) {
        long id = 0;
        if (G.isListNullOrEmpty(kdlist)) {
            return id;
        }
        for (DictionaryDataInfoBean bean : kdlist) {
            if (bean != null) {
                if (!G.isEmpty(bean.getName())) {
                    if (bean.getName().equals(name)) {
                        id = bean.getDicId();
                    }
                }
            }
        }
        return id;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
