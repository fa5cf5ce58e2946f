package net.brasarex.old;

import static net.brasarex.old.OldWalletTest.account;
import static net.brasarex.old.OldWalletTest.click;
import static net.brasarex.old.OldWalletTest.signIn;
import static net.brasarex.old.OldWalletTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Accounts;
import backend.Store;

import net.brasarex.R;
import net.brasarex.activity.AccountNewActivity;
import net.brasarex.activity.ApplyforMakeActivity;
import net.brasarex.activity.CenterSetActivity;
import net.brasarex.activity.CityCenterList;
import net.brasarex.activity.FindWithdrawlsPwdFirstActivity;
import net.brasarex.activity.FindWithdrawlsPwdSecondActivity;
import net.brasarex.activity.InvoiceManageActivity;
import net.brasarex.activity.RealNameAuth;
import net.brasarex.activity.UpdateWithdrawlsPasswd;
import net.brasarex.fragment.FragementBindTreasure;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Older wallet: the pay password changed and reset, the real name submitted, an invoice applied for. */
@RunWith(RobolectricTestRunner.class)
public class OldWalletAccountTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) b.append(String.format("%02x", x));
        return b.toString();
    }

    /** The settings screen leads to the change screen once a pay password is set. */
    static Activity changeScreen(String phone) {
        OldWalletTest.verified(phone, Store.str(account(phone), "accountId"));
        Activity set = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CenterSetActivity.class));
        click(set.findViewById(R.id.ll_passwd));
        Intent next = Screens.nextStarted(set, 5);
        assertEquals(UpdateWithdrawlsPasswd.class.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    static void change(Activity upd, String old, String pwd, String again) {
        ((EditText) upd.findViewById(R.id.et_login_passwd)).setText(old);
        ((EditText) upd.findViewById(R.id.et_withdrawls_passwd)).setText(pwd);
        ((EditText) upd.findViewById(R.id.comfirm_withdrawls_passwd)).setText(again);
        click(upd.findViewById(R.id.btn_commit_setting));
    }

    @Test
    public void payPasswordChanged() throws Exception {
        String phone = "13800000371";
        signIn(phone);
        Activity upd = changeScreen(phone);
        change(upd, "654321", "112233", "112233");
        toast("支付密码修改成功");
        assertTrue(upd.isFinishing());
        assertEquals(md5("112233"), Store.str(account(phone), "payPwd"));
    }

    @Test
    public void forgottenPayPasswordResetByTheBoundPhone() throws Exception {
        String phone = "13800000372";
        signIn(phone);
        click(changeScreen(phone).findViewById(R.id.forget_withdrals_passwd));
        Intent first = Screens.nextStarted(5);
        assertEquals(FindWithdrawlsPwdFirstActivity.class.getName(), first.getComponent().getClassName());
        Activity find = Screens.open(first);
        TextView shown = find.findViewById(R.id.et_phone);
        Backend.waitFor(() -> shown.getText().toString().startsWith("您手机号码为:"));
        String before = Accounts.smsCode(phone);
        click(find.findViewById(R.id.btn_identify));
        Backend.waitFor(() -> Accounts.smsCode(phone) != null && !Accounts.smsCode(phone).equals(before));
        ((EditText) find.findViewById(R.id.edit_identify)).setText(Accounts.smsCode(phone));
        click(find.findViewById(R.id.btn_register));
        Intent second = Screens.nextStarted(5);
        assertEquals(FindWithdrawlsPwdSecondActivity.class.getName(), second.getComponent().getClassName());
        Activity reset = Screens.open(second);
        ((EditText) reset.findViewById(R.id.edit_password)).setText("445566");
        ((EditText) reset.findViewById(R.id.edit_password_again)).setText("445566");
        click(reset.findViewById(R.id.btn_register));
        toast("支付密码设置成功");
        assertEquals(md5("445566"), Store.str(account(phone), "payPwd"));
    }

    /** A wrong old password (the server), two passwords that differ (the screen), a wrong SMS code on the reset (the server). */
    @Test
    public void payPasswordChangesRefused() throws Exception {
        String phone = "13800000373";
        signIn(phone);
        Activity upd = changeScreen(phone);
        change(upd, "000000", "112233", "112233");
        toast("原支付密码错误");
        change(upd, "654321", "112233", "112234");
        toast("两次密码输入不一致!");
        assertEquals(md5("654321"), Store.str(account(phone), "payPwd"));

        Activity find = Screens.open(new Intent(RuntimeEnvironment.getApplication(), FindWithdrawlsPwdFirstActivity.class).putExtra("types", "uwpfa"));
        Backend.waitFor(() -> ((TextView) find.findViewById(R.id.et_phone)).getText().toString().startsWith("您手机号码为:"));
        ((EditText) find.findViewById(R.id.edit_identify)).setText("000000");
        click(find.findViewById(R.id.btn_register));
        toast("验证码错误或已过期");
        assertEquals(null, Screens.nextStarted(1));
    }

    @Test
    public void companyRealNameSubmittedForReview() {
        String phone = "13800000374";
        signIn(phone);
        Activity bind = Screens.open(new Intent(RuntimeEnvironment.getApplication(), FragementBindTreasure.class));
        click(bind.findViewById(R.id.tv_corporate_bianji_zh));
        Intent next = Screens.nextStarted(5);
        assertEquals(RealNameAuth.class.getName(), next.getComponent().getClassName());
        Activity auth = Screens.open(next);
        TextView status = auth.findViewById(R.id.realname_checked_status);
        Backend.waitFor(() -> "状态：待提交".contentEquals(status.getText()));
        click(auth.findViewById(R.id.ck_provide_invoice)); // a company: its name only
        ((EditText) auth.findViewById(R.id.et_authentication_name)).setText("红人科技有限公司");
        click(auth.findViewById(R.id.btn_submit_real_name));
        Backend.waitFor(() -> Store.str(account(phone), "rncAuditStatus").equals("1"));
        assertEquals("红人科技有限公司", Store.str(account(phone), "realName"));

        Activity again = Screens.open(next); // shown again as a company's
        Backend.waitFor(() -> ((CheckBox) again.findViewById(R.id.ck_provide_invoice)).isChecked());
        assertEquals("红人科技有限公司", ((EditText) again.findViewById(R.id.et_authentication_name)).getText().toString());
    }

    /** A person: the name, a valid ID number and the ID picture are each required before anything is sent. */
    @Test
    public void personalRealNameRefusedIncomplete() {
        String phone = "13800000375";
        signIn(phone);
        Activity auth = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RealNameAuth.class));
        Backend.waitFor(() -> "状态：待提交".contentEquals(((TextView) auth.findViewById(R.id.realname_checked_status)).getText()));
        click(auth.findViewById(R.id.btn_submit_real_name));
        toast("姓名不能为空！");
        ((EditText) auth.findViewById(R.id.et_authentication_name)).setText("张三");
        ((EditText) auth.findViewById(R.id.et_authentication_number)).setText("12345");
        click(auth.findViewById(R.id.btn_submit_real_name));
        toast("请输入正确的身份证号码");
        ((EditText) auth.findViewById(R.id.et_authentication_number)).setText("11010519491231002X");
        click(auth.findViewById(R.id.btn_submit_real_name));
        toast("请上传身份证正面图片");
        assertEquals("", Store.str(account(phone), "rncAuditStatus"));
    }

    @Test
    public void invoiceAppliedForARecharge() {
        String phone = "13800000376";
        signIn(phone);
        OldWalletMoneyTest.recharged("10000");
        Activity hub = OldWalletMoneyTest.hub();
        click(hub.findViewById(R.id.tv_list_withdrawals));
        Intent manage = Screens.nextStarted(hub, 5);
        assertEquals(InvoiceManageActivity.class.getName(), manage.getComponent().getClassName());
        Activity inv = Screens.open(manage);
        TextView price = inv.findViewById(R.id.tv_price);
        Backend.waitFor(() -> "10000.00".contentEquals(price.getText()));
        click(inv.findViewById(R.id.btn_make_invoice));
        Intent make = Screens.nextStarted(inv, 5);
        assertEquals(ApplyforMakeActivity.class.getName(), make.getComponent().getClassName());

        ActivityController<ApplyforMakeActivity> c = Robolectric.buildActivity(ApplyforMakeActivity.class, make).setup();
        Activity form = c.get();
        EditText money = form.findViewById(R.id.et_make_money);
        Backend.waitFor(() -> "10000.00".contentEquals(money.getText()));
        click(form.findViewById(R.id.et_region));
        Activity provinces = Screens.open(Screens.nextStarted(form, 5));
        ListView p = provinces.findViewById(R.id.city_list);
        Backend.waitFor(() -> p.getAdapter() != null);
        p.performItemClick(null, 2, 0); // 广东省
        Intent cities = Screens.nextStarted(provinces, 5);
        assertEquals(CityCenterList.class.getName(), cities.getComponent().getClassName());
        ListView cl = Screens.open(cities).findViewById(R.id.city_list);
        Backend.waitFor(() -> cl.getAdapter() != null);
        cl.performItemClick(null, 1, 0); // 深圳市
        assertTrue(provinces.isFinishing());
        c.pause().stop().restart().start().resume();
        assertEquals("广东省-深圳市", ((TextView) form.findViewById(R.id.et_region)).getText().toString());

        ((EditText) form.findViewById(R.id.et_invoice_name)).setText("红人科技有限公司");
        ((EditText) form.findViewById(R.id.et_location)).setText("科技园1号");
        ((EditText) form.findViewById(R.id.et_recipients)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phones)).setText("13800000376");
        click(form.findViewById(R.id.btn_commit));
        toast("开票申请已提交");
        assertEquals("广东省深圳市科技园1号", Store.str(Store.all("oldInvoice").get(0), "street"));
        assertEquals("false", Store.str(Store.all("recharge").get(0), "canInvoice"));

        TextView left = Screens.open(manage).findViewById(R.id.tv_price);
        Backend.waitFor(() -> "0.00".contentEquals(left.getText()));
    }
}
