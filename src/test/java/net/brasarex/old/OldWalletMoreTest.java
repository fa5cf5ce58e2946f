package net.brasarex.old;

import static net.brasarex.old.OldWalletTest.balance;
import static net.brasarex.old.OldWalletTest.click;
import static net.brasarex.old.OldWalletTest.inDialog;
import static net.brasarex.old.OldWalletTest.signIn;
import static net.brasarex.old.OldWalletTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Accounts;
import backend.OldWallet;
import backend.Records;
import backend.Store;

import net.brasarex.R;
import net.brasarex.activity.AccountWeixinActivity;
import net.brasarex.activity.ActivitySymx;
import net.brasarex.activity.ActivityXsTxjl;
import net.brasarex.activity.ApplyforAptitudeActivity;
import net.brasarex.activity.ExchangeRateActivity;
import net.brasarex.activity.InvoiceManageActivity;
import net.brasarex.activity.InvoiceParticularsActivity;
import net.brasarex.fragment.FragmentFind2;
import net.brasarex.task.SubmitAptitudeTask;
import net.brasarex.task.SubmitApplyForMakeTask;
import net.brasarex.task.WeixinTxAuthCodeTask;
import net.brasarex.task.WithdrawalsTask;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.utils.SharedPreferencesDB;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Older wallet: the flow / phone-credit exchange, WeChat withdrawal, the money records, invoices and qualification. */
@RunWith(RobolectricTestRunner.class)
public class OldWalletMoreTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** Signed in with profit to spend; the phone kept where the older login keeps it. */
    static void earner(String phone, String profit) {
        signIn(phone);
        SharedPreferencesDB.getInstance(RuntimeEnvironment.getApplication()).setString("phone", phone);
        Records.taskPassed(phone, profit);
    }

    /** The exchange screen (ExchangeRateActivity) with the flow tab's packages in. */
    static Activity exchangeScreen() {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), ExchangeRateActivity.class));
    }

    @Test
    public void flowExchangedFromTheFindPage() {
        String phone = "13800000391";
        earner(phone, "30");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentFind2 find = new FragmentFind2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        Backend.waitFor(() -> find.getView().findViewById(R.id.sv).getVisibility() == View.VISIBLE);
        click(find.getView().findViewById(R.id.rl_dhll)); // 兑换流量
        Intent next = Screens.nextStarted(host, 5);
        assertEquals(ExchangeRateActivity.class.getName(), next.getComponent().getClassName());

        Activity ex = Screens.open(next);
        Backend.waitFor(() -> "30.00元".contentEquals(((TextView) ex.findViewById(R.id.tv_je)).getText()));
        assertEquals(phone, ((EditText) ex.findViewById(R.id.et_telephone)).getText().toString());
        assertEquals("中国移动", ((TextView) ex.findViewById(R.id.tv_service_provider)).getText().toString());
        click(ex.findViewById(R.id.sp_flow_package1));
        ListView packages = (ListView) inDialog(R.id.lv_liulang);
        assertEquals(3, packages.getAdapter().getCount());
        packages.performItemClick(null, 1, 1); // 500M for 15 yuan
        assertEquals("500M  15.00元", ((TextView) ex.findViewById(R.id.tv_flow_package)).getText().toString());
        click(ex.findViewById(R.id.btn_exchange));
        Backend.waitFor(() -> "您已成功兑换中国移动500M流量！".contentEquals(((TextView) inDialog(R.id.tv_dialog_content)).getText()));
        assertEquals("15.00", balance(phone, "profit"));
        assertEquals(phone, Store.str(Store.all("oldExchange").get(0), "phone"));
    }

    /** Phone credit: no package picked, a bad number (the screen), more than the profit (the server): nothing moves. */
    @Test
    public void creditExchangesRefused() {
        String phone = "13800000392";
        earner(phone, "20");
        Activity ex = exchangeScreen();
        click(ex.findViewById(R.id.btn_huaf));
        Backend.waitFor(() -> "20.00元".contentEquals(((TextView) ex.findViewById(R.id.tv_je)).getText()));
        click(ex.findViewById(R.id.btn_exchange));
        toast("请选择话费包");
        click(ex.findViewById(R.id.sp_flow_package1));
        ((ListView) inDialog(R.id.lv_liulang)).performItemClick(null, 1, 1); // 30元
        ((EditText) ex.findViewById(R.id.et_telephone)).setText("12345");
        click(ex.findViewById(R.id.btn_exchange));
        toast("手机号码格式错误!");
        ((EditText) ex.findViewById(R.id.et_telephone)).setText(phone);
        click(ex.findViewById(R.id.btn_exchange));
        Backend.settle();
        assertEquals("20.00", balance(phone, "profit"));
        assertTrue(Store.all("oldExchange").isEmpty());
    }

    /** The payout picker's 微信: refused before WeChat is bound (the server) and above 20 yuan (the screen); bound by the code sent to the official account, 5 yuan paid out. */
    @Test
    public void weChatWithdrawalFromTheHub() {
        String phone = "13800000393";
        earner(phone, "30");
        Activity hub = OldWalletMoneyTest.hub();
        click(hub.findViewById(R.id.btn_withdrawals));
        click(inDialog(R.id.tv_weixin));
        Intent next = Screens.nextStarted(hub, 5);
        assertEquals(AccountWeixinActivity.class.getName(), next.getComponent().getClassName());
        Activity wx = Screens.open(next);
        EditText money = wx.findViewById(R.id.et_money);
        Backend.waitFor(() -> money.getHint() != null && "可提余额30.00元".equals(money.getHint().toString()));
        ((EditText) wx.findViewById(R.id.et_name)).setText("张三");
        money.setText("25");
        click(wx.findViewById(R.id.rl_tx));
        toast("每天最多20元");
        money.setText("5");
        click(wx.findViewById(R.id.rl_tx));
        Backend.waitFor(() -> "提现失败".contentEquals(((TextView) inDialog(R.id.tv_dialog_title)).getText()));
        assertEquals("30.00", balance(phone, "profit"));

        new WeixinTxAuthCodeTask(wx, null, 0, 0).execute(); // the code WeixinGzhCodePop shows, sent to the official account
        Backend.waitFor(() -> !Store.str(OldWalletTest.account(phone), "wxBindCode").isEmpty());
        assertTrue(OldWallet.wechatCodeReceived(Store.str(OldWalletTest.account(phone), "wxBindCode")));
        click(wx.findViewById(R.id.rl_tx));
        Backend.waitFor(() -> "提现成功".contentEquals(((TextView) inDialog(R.id.tv_dialog_title)).getText()));
        assertEquals("25.00", balance(phone, "profit"));
        assertEquals("微信", Store.str(Store.all("oldTakeOut").get(0), "account"));
    }

    /** A WeChat withdrawal of just a decimal point is asked for again, nothing paid out. */
    @Test
    public void weChatWithdrawalOfNoNumber() {
        String phone = "13800000398";
        earner(phone, "30");
        Activity wx = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AccountWeixinActivity.class).putExtra("submitType", 0));
        EditText money = wx.findViewById(R.id.et_money);
        Backend.waitFor(() -> money.getHint() != null && "可提余额30.00元".equals(money.getHint().toString()));
        ((EditText) wx.findViewById(R.id.et_name)).setText("张三");
        money.setText(".");
        click(wx.findViewById(R.id.rl_tx));
        toast("请输入提现金额");
        assertEquals("30.00", balance(phone, "profit"));
    }

    /** A refused WeChat withdrawal gives the server's reason in its dialog. */
    @Test
    public void weChatWithdrawalRefusalSaysWhy() {
        earner("13800000399", "30");
        Activity wx = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AccountWeixinActivity.class).putExtra("submitType", 0));
        EditText money = wx.findViewById(R.id.et_money);
        Backend.waitFor(() -> money.getHint() != null && "可提余额30.00元".equals(money.getHint().toString()));
        ((EditText) wx.findViewById(R.id.et_name)).setText("张三");
        money.setText("5");
        click(wx.findViewById(R.id.rl_tx));
        Backend.waitFor(() -> "提现失败".contentEquals(((TextView) inDialog(R.id.tv_dialog_title)).getText()));
        assertEquals("请先关注公众号绑定微信", ((TextView) inDialog(R.id.tv_dialog_content_two)).getText().toString());
    }

    /** The hub's 收益 details (ActivitySymx): the withdrawal under review above the task profit; the red-coin account's empty view. */
    @Test
    public void moneyRecordsListed() {
        String phone = "13800000394", me = signIn(phone);
        OldWalletTest.verified(phone, me);
        Records.taskPassed(phone, "100");
        Accounts.bindAlipay(phone, "zhangsan@example.com", "张三");
        new WithdrawalsTask(RuntimeEnvironment.getApplication(), null, me, "张三", "zhangsan@example.com", "20", "", "0", "", "").execute();
        Backend.waitFor(() -> !Store.all("oldTakeOut").isEmpty());
        Activity hub = OldWalletMoneyTest.hub();
        click(hub.findViewById(R.id.accsy));
        Intent next = Screens.nextStarted(hub, 5);
        assertEquals(ActivitySymx.class.getName(), next.getComponent().getClassName());
        Activity symx = Screens.open(next);
        ListView rows = symx.findViewById(R.id.list_view);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() >= rows.getHeaderViewsCount() + 2);
        View out = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("-20.00元", ((TextView) out.findViewById(R.id.money)).getText().toString());
        assertEquals("[审核中]", ((TextView) out.findViewById(R.id.states)).getText().toString());
        View in = rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows);
        assertEquals("任务收益", ((TextView) in.findViewById(R.id.idname)).getText().toString());

        click(hub.findViewById(R.id.hrb));
        Activity coins = Screens.open(Screens.nextStarted(hub, 5));
        Backend.waitFor(() -> coins.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("亲，当前没有红人币记录奥~", ((TextView) coins.findViewById(R.id.tvmsg)).getText().toString());
    }

    /** The hub's 查看提现记录 (ActivityXsTxjl): the sales account's records, a cloud-sale commission. */
    @Test
    public void salesRecordsListed() {
        String phone = "13800000395";
        signIn(phone);
        OldWallet.saleCommission(phone, "保温杯", "50");
        Activity hub = OldWalletMoneyTest.hub();
        click(hub.findViewById(R.id.btn_withdrawals_datail));
        Intent next = Screens.nextStarted(hub, 5);
        assertEquals(ActivityXsTxjl.class.getName(), next.getComponent().getClassName());
        ListView rows = Screens.open(next).findViewById(R.id.list_view);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount());
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("50.00元", ((TextView) row.findViewById(R.id.number)).getText().toString());
        assertEquals("[销售]", ((TextView) row.findViewById(R.id.type)).getText().toString());
        assertEquals("保温杯", ((TextView) row.findViewById(R.id.commodityName)).getText().toString());
    }

    /** 发票管理's record: 详情 (InvoiceParticularsActivity) shows the application. */
    @Test
    public void invoiceParticularsShown() {
        String phone = "13800000396", me = signIn(phone);
        OldWalletMoneyTest.recharged("10000");
        new SubmitApplyForMakeTask(RuntimeEnvironment.getApplication(), me, "0", "10000", "红人科技有限公司", "广东省", "深圳市", "科技园1号", "",
                "张三", phone, "", null).execute();
        Backend.waitFor(() -> !Store.all("oldInvoice").isEmpty());
        Activity manage = Screens.open(new Intent(RuntimeEnvironment.getApplication(), InvoiceManageActivity.class));
        ListView rows = manage.findViewById(R.id.xlv_record);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount());
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        click(row.findViewById(R.id.btn_particulars));
        Intent next = Screens.nextStarted(manage, 5);
        assertEquals(InvoiceParticularsActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.open(next);
        assertEquals("红人科技有限公司", ((TextView) detail.findViewById(R.id.tv_head)).getText().toString());
        assertEquals("广东省深圳市科技园1号", ((TextView) detail.findViewById(R.id.tv_street)).getText().toString());
        assertEquals("申请中", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
    }

    /** 申请增税资质 (ApplyforAptitudeActivity): the form refused without the licence picture; an application as the screen sends it is shown in review, locked. */
    @Test
    public void vatQualificationAppliedFor() {
        String phone = "13800000397", me = signIn(phone);
        Activity manage = Screens.open(new Intent(RuntimeEnvironment.getApplication(), InvoiceManageActivity.class));
        click(manage.findViewById(R.id.btn_added_value_tax));
        Intent next = Screens.nextStarted(manage, 5);
        assertEquals(ApplyforAptitudeActivity.class.getName(), next.getComponent().getClassName());
        Activity form = Screens.open(next);
        TextView status = form.findViewById(R.id.text_statu);
        Backend.waitFor(() -> "未申请".contentEquals(status.getText()));
        int[] fields = {R.id.et_dwmc, R.id.et_nsr, R.id.et_dz, R.id.et_dianhua, R.id.et_yinhan, R.id.et_yhzh};
        String[] values = {"红人科技有限公司", "91440300MA5XXXXX1", "深圳市科技园1号", "075526000000", "招商银行", "6225880000000000"};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        click(form.findViewById(R.id.btn_order_pay));
        toast("必须上传营业执照！");
        assertTrue(Store.all("oldAptitude").isEmpty());

        new SubmitAptitudeTask(form, me, values[0], values[1], values[2], values[3], values[4], values[5],
                "http://img.example/l.jpg", "http://img.example/t.jpg", "http://img.example/i.jpg", null).execute();
        Backend.waitFor(() -> !Store.all("oldAptitude").isEmpty());
        Activity again = Screens.open(next);
        Backend.waitFor(() -> "审核中".contentEquals(((TextView) again.findViewById(R.id.text_statu)).getText()));
        assertEquals("红人科技有限公司", ((EditText) again.findViewById(R.id.et_dwmc)).getText().toString());
        assertTrue(!again.findViewById(R.id.et_dwmc).isEnabled());
    }
}
