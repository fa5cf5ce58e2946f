package net.brasarex.wallet;

import static net.brasarex.wallet.WalletTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Robolectric.buildActivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Accounts;
import backend.Records;
import backend.Store;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.activity.main.mine.sjf.rz.name.model.NameRZModel;
import net.brasarex.activity.main.mine.zjgl.MineMoneyActivity;
import net.brasarex.activity.main.mine.zjgl.tixian.AlipayTixianActivity;
import net.brasarex.activity.main.mine.zjgl.tixian.ChooseTixianWayActivity;
import net.brasarex.bean.ResRzBean;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Withdraw of the profit balance, which waits for the operator's real-name approval. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    static final String PHONE = "13800000131";

    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
        WalletTest.signIn(PHONE);
        Records.taskPassed(PHONE, "50"); // a task's profit, credited as its audit credits it
    }

    @After
    public void settle() {
        Backend.settle();
    }

    /** The wallet home with its balance and real-name state loaded. */
    static Activity home() {
        Activity home = buildActivity(MineMoneyActivity.class).setup().get();
        TextView balance = home.findViewById(R.id.tv_current_balance);
        Backend.waitFor(() -> balance.getText().toString().equals("¥50.0000"));
        Backend.settle();
        return home;
    }

    static JsonObject fund(String phone) {
        for (JsonObject a : Store.all("account")) if (Store.str(a, "bindedMobilephone").equals(phone)) return a.getAsJsonObject("fund");
        return null;
    }

    static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString();
    }

    /** The personal real-name application, as NameRZActivity sends it. */
    static void applyRealName() {
        ResRzBean rz = new ResRzBean();
        rz.setRealName("张三");
        rz.setIdCardNo("330106199001011234");
        rz.setRncIDFrontPicUrl("http://127.0.0.1/files/id.png");
        boolean[] done = {false};
        new NameRZModel().applyNameRz(rz, 1, new ResultCallback<ResRzBean>() {
            @Override
            public void onSuccess(ResRzBean t, RespPageInfo page) {
                done[0] = true;
            }

            @Override
            public void onFail(String errNo, String msg) {
                throw new AssertionError(msg);
            }
        });
        Backend.waitFor(() -> done[0]);
    }

    @Test
    public void approvedEarnerWithdrawsProfitToAlipay() {
        applyRealName();
        Accounts.approveRealName(PHONE);
        Accounts.bindAlipay(PHONE, "zhangsan@example.com", "张三");
        Activity home = home();
        click(home, R.id.iv_withdraw);
        Intent way = Screens.nextStarted(home, 2);
        assertEquals(ChooseTixianWayActivity.class.getName(), way.getComponent().getClassName());
        Activity choose = Screens.open(way);
        click(choose, R.id.ll_zfb);
        Intent form = Screens.nextStarted(choose, 2);
        assertEquals(AlipayTixianActivity.class.getName(), form.getComponent().getClassName());
        Activity tx = Screens.open(form);
        WalletTest.type(tx.findViewById(R.id.tv_money), "20");
        click(tx, R.id.tv_ok);
        WalletTest.toast("您的提现申请提交成功");
        assertEquals(0, new BigDecimal("20").compareTo(Store.money(Store.all("takeOut").get(0), "takeOutAmt")));
        assertEquals(0, new BigDecimal("30").compareTo(Store.money(fund(PHONE), "profit")));
    }

    @Test
    public void withdrawWaitsForRealNameAndABoundAccount() {
        Activity home = home();
        click(home, R.id.iv_withdraw);
        assertEquals("您还未实名认证，认证后即可提现", dialogText());
        applyRealName();
        home = home();
        click(home, R.id.iv_withdraw);
        assertEquals("实名认证正在审核中，通过后即可提现", dialogText());

        Accounts.approveRealName(PHONE);
        home = home();
        click(home, R.id.iv_withdraw);
        Activity choose = Screens.open(Screens.nextStarted(home, 2));
        click(choose, R.id.ll_zfb); // no Alipay account bound yet: the binding dialog
        assertEquals(null, Screens.nextStarted(choose, 1));
    }
}
