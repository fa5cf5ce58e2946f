package net.brasarex.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.Records;
import backend.Store;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.activity.main.popularize.qytc.CheckFissionPublishActivity;
import net.brasarex.activity.main.popularize.qytc.FissionTaskFinishActivity;
import net.brasarex.activity.main.popularize.qytc.FissionTaskPublishActivity;
import net.brasarex.activity.main.popularize.qytc.IntentionUserReadActivity;
import net.brasarex.activity.main.popularize.qytc.LbtStatisticsActivity;
import net.brasarex.activity.main.popularize.qytc.model.FissionTaskPublishModel;
import net.brasarex.activity.mcht.MchtActivity;
import net.brasarex.activity.order.detail.BuyersInfoActivity;
import net.brasarex.activity.order.detail.OrderDetailDaodianCardActivity;
import net.brasarex.activity.order.detail.OrderDetailShareBuyActivity;
import net.brasarex.activity.order.detail.OrderDetailsZhidingActivity;
import net.brasarex.activity.order.detail.OrderPayActivity;
import net.brasarex.activity.order.list.OrderListActivity;
import net.brasarex.activity.task.LookRedPeopleActivity;
import net.brasarex.activity.task.NewTaskDetailLiebianActivity;
import net.brasarex.activity.taskcheck.TaskCheckListActivity;
import net.brasarex.bean.CreateFissionOrderResponseDTO;
import net.brasarex.bean.CreateOrderRequestDTO;
import net.brasarex.bean.FissionOrderInfo;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.OrderStatistiesForReader;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Got;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.UserInfoSaver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A fission task → confirm → pay: Alipay stand-in unpaid, then balance → my orders; its statistics; order states, takers, delay. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {
    static final String PHONE = "13800000062", SHARER = "13800000063";

    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    /** The next screen the activity started, past the system's permission prompts. */
    static Intent next(Activity from, int seconds) {
        Intent i = Screens.nextStarted(from, seconds);
        while (i != null && i.getComponent() == null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()))
            i = Screens.nextStarted(from, seconds);
        return i;
    }

    /** Taps a view; ButterKnife lets one click through until the looper runs, so run it first. */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static void assertOpens(Class<?> expected, Intent started) {
        assertEquals(started + " " + ShadowToast.getTextOfLatestToast(), expected.getName(), started == null || started.getComponent() == null ? null : started.getComponent().getClassName());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void fissionOrderIsPublishedPaidFromTheBalanceAndListed() throws Exception {
        Users.register(PHONE, "secret1");
        Activity mcht = Screens.open(Users.toMerchant());
        Backend.waitFor(() -> UserInfoSaver.getUserInfo() != null); // MchtActivity asks for the user's info
        click(mcht, R.id.rl_lbt);
        Intent fission = next(mcht, 2);
        assertOpens(FissionTaskPublishActivity.class, fission);
        Activity pub = Screens.open(fission);
        EditText shares = pub.findViewById(R.id.et_zhuanfa);
        Backend.waitFor(() -> "100".equals(shares.getText().toString())); // GetCreateOrderConfig: 100 at least
        ((EditText) pub.findViewById(R.id.et_input_link)).setText("https://example.com/a");
        click(pub, R.id.tv_submit);
        assertEquals("分享图标还未上传成功", ShadowToast.getTextOfLatestToast());

        pub.sendBroadcast(new Intent("self.image.muilt.choose").putExtra("images", pictures()));
        shares.setText("99");
        Backend.waitFor(() -> {
            click(pub, R.id.tv_submit);
            return "转发次数必须大于等于100".equals(ShadowToast.getTextOfLatestToast());
        });
        shares.setText("200");
        click(pub, R.id.tv_submit);
        Intent check = next(pub, 2);
        assertOpens(CheckFissionPublishActivity.class, check);

        Activity confirm = Screens.open(check);
        click(confirm, R.id.tv_check_order);
        Intent payIntent = next(confirm, 10);
        assertOpens(OrderPayActivity.class, payIntent);

        Activity pay = Screens.open(payIntent);
        Backend.waitFor(() -> "¥0.00".equals(((TextView) pay.findViewById(R.id.tv_ye)).getText().toString()));
        assertEquals("应付：100.00", ((TextView) pay.findViewById(R.id.tv_yinfu)).getText().toString());
        click(pay, R.id.tv_ok); // not enough: recharge
        Intent rechargeIntent = next(pay, 2);
        assertOpens(RechargeActivity.class, rechargeIntent);

        Activity recharge = Screens.open(rechargeIntent);
        click(recharge, R.id.ll_zfb);
        click(recharge, R.id.tv_ok);
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())); // the Alipay stand-in answers unpaid
        assertTrue(Records.markPaid(Records.lastRecharge(PHONE)));

        Activity pay2 = Screens.open(payIntent);
        Backend.waitFor(() -> "¥10000.00".equals(((TextView) pay2.findViewById(R.id.tv_ye)).getText().toString()));
        click(pay2, R.id.tv_ok);
        Intent list = next(pay2, 10);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertOpens(OrderListActivity.class, list);

        Activity orders = Screens.open(list);
        RecyclerView rows = orders.findViewById(R.id.rlv);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertNotNull(rows.getChildAt(0));
        String price = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_price)).getText().toString();
        assertTrue(price, price.matches("¥100(\\.0+)?"));
    }

    /** A taker opens the paid fission order from the home tab's row and takes it with its 分享; the order's detail → 查看效果: the bought counts and the sharers; a sharer's row → the readers of that share. */
    @Test
    public void fissionStatisticsShowTheBoughtCountsTheSharersAndTheirReaders() throws Exception {
        TaskReviewTest.register(PHONE);
        Got<String> poster = new Got<>(); // the share image, uploaded as FissionTaskPublishActivity uploads it
        new BinImageUploadTask(RuntimeEnvironment.getApplication(), Collections.singletonList(new File(pictures().get(0).path)), new BinImageUploadTask.UploadImageListener() {
            @Override public void uploadPre(String from) { }
            @Override public void uploadSucess(List<String> urls, String from) { poster.set(urls.get(0)); }
            @Override public void uploadOnError(String error, String from) { poster.fail(error); }
        }, "0").executeOnExecutor(Executors.newCachedThreadPool());
        FissionOrderInfo bought = new FissionOrderInfo(); // as FissionTaskPublishActivity fills it
        bought.setIconUrl(poster.await());
        bought.setShareQuantity(200);
        bought.setReadQuantity(1000);
        bought.setAmt(100);
        bought.setStartTime("2026-01-01 08:00");
        bought.setEndTime("2026-01-08 08:00");
        CreateOrderRequestDTO order = new CreateOrderRequestDTO(); // as CheckFissionPublishActivity submits it
        order.setOrderType(9);
        order.setOrderAmount(new BigDecimal("100"));
        order.setOrderInfo(bought);
        Got<CreateFissionOrderResponseDTO> created = new Got<>();
        new FissionTaskPublishModel().submitTask(order, new ResultCallback<CreateFissionOrderResponseDTO>() {
            @Override public void onSuccess(CreateFissionOrderResponseDTO o, RespPageInfo p) { created.set(o); }
            @Override public void onFail(String code, String msg) { created.fail(msg); }
        });
        long orderId = created.await().getOrderId();
        TaskReviewTest.pay(orderId);
        TaskReviewTest.signOut();
        long sharer = TaskReviewTest.register(SHARER);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // the home tab lists the order
        LinearLayout hall = main.findViewById(R.id.ll_list);
        Backend.waitFor(() -> hall.getChildCount() > 0);
        hall.getChildAt(0).performClick();
        Intent taskIntent = next(main, 2);
        assertOpens(NewTaskDetailLiebianActivity.class, taskIntent);
        Activity task = Screens.open(taskIntent);
        Backend.waitFor(() -> "待认领".equals(text(task, R.id.tv_status)) && ((ImageView) task.findViewById(R.id.iv)).getDrawable() != null); // the merchant's poster has loaded
        click(task, R.id.ll_share); // 分享: takes the order, then shares the poster once its image has loaded
        Backend.waitFor(() -> "进行中".equals(text(task, R.id.tv_status))); // the task it took, as the stand-in stores it
        assertTrue("the share sheet, no 获取图片资源失败", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.tv_wxhy) != null) && !"获取图片资源失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        Backend.waitFor(() -> Store.all("task").stream().anyMatch(t -> Store.str(t, "orderId").equals("" + orderId) && Store.str(t, "accountId").equals("" + sharer)));
        Records.fissionRead(SHARER, orderId, "微信读者"); // a WeChat friend reads the shared poster's page
        TaskReviewTest.login(PHONE);

        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), FissionTaskFinishActivity.class).putExtra("orderId", orderId)); // as the order list opens it
        Backend.waitFor(() -> "进行中".equals(text(detail, R.id.tv_status)));
        assertEquals("¥100.0", text(detail, R.id.tv_pay_already)); // paid
        click(detail, R.id.tv_see_effect);
        Intent statsIntent = next(detail, 2);
        assertOpens(LbtStatisticsActivity.class, statsIntent);
        Activity stats = Screens.open(statsIntent);
        assertEquals("200次", text(stats, R.id.tv_share));
        assertEquals("1000次", text(stats, R.id.tv_read));
        assertEquals("1次", text(stats, R.id.tv_finish_read)); // read so far
        RecyclerView sharers = stats.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) sharers.getAdapter()).getData().size() == 1);
        TaskReviewTest.tapChild(sharers, 0, R.id.tv_intention_read);
        assertEquals("1次", ((TextView) sharers.getChildAt(0).findViewById(R.id.tv_intention_read)).getText().toString()); // the reads of that share
        Intent readersIntent = next(stats, 2);
        assertOpens(IntentionUserReadActivity.class, readersIntent);
        Activity readers = Screens.open(readersIntent);
        RecyclerView rows = readers.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        assertEquals("微信读者", ((OrderStatistiesForReader) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getNickName());
    }

    @Test
    public void aPaidOrderRunsAndItsDetailListsItsTakers() {
        TaskReviewTest.paidOrder();
        Activity orders = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        RecyclerView rows = orders.findViewById(R.id.rlv);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TaskReviewTest.tapChild(rows, 0, R.id.ll_lookdetail);
        assertEquals("进行中", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        TextView pay = rows.getChildAt(0).findViewById(R.id.tv_nowpay);
        assertEquals("去支付", pay.getText().toString());
        assertEquals(false, pay.isShown()); // a paid order's row offers no 去支付
        Intent detailIntent = next(orders, 2);
        assertOpens(OrderDetailsZhidingActivity.class, detailIntent); // by its spread type

        Activity detail = Screens.open(detailIntent);
        Backend.waitFor(() -> "进行中".equals(text(detail, R.id.tv_status)));
        assertEquals("8.00", text(detail, R.id.tv_haspay)); // paid
        click(detail, R.id.checkinglook_people);
        Intent takersIntent = next(detail, 2);
        assertOpens(LookRedPeopleActivity.class, takersIntent);
        Activity takers = Screens.open(takersIntent);
        Backend.waitFor(() -> "总推广价格：¥8.00".equals(text(takers, R.id.tv_price)));
    }

    @Test
    public void aRunningOrderIsDelayedByTheDaysAsked() {
        long orderId = TaskReviewTest.paidOrder();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String end = LocalDateTime.parse(Store.str(Store.get("order", orderId), "endDate"), f).plusDays(3).format(f);
        OrderInfo row = new OrderInfo(); // as the order list hands it on
        row.setOrderId(orderId);
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailShareBuyActivity.class).putExtra("order", row));
        click(detail, R.id.tv_delayorder);
        Dialog delay = ShadowDialog.getLatestDialog();
        ((EditText) delay.findViewById(R.id.edit_days)).setText("3");
        ((EditText) delay.findViewById(R.id.edit_reason)).setText("活动延长");
        delay.findViewById(R.id.tv_ok).performClick();
        Backend.waitFor(() -> !delay.isShowing());
        assertEquals(end, Store.str(Store.get("order", orderId), "endDate"));
    }

    @Test
    public void aShareBuyDetailShowsTheFetchedOrdersStatus() {
        OrderInfo row = new OrderInfo(); // as the order list hands it on
        row.setOrderId(TaskReviewTest.paidOrder());
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailShareBuyActivity.class).putExtra("order", row));
        Backend.waitFor(() -> "进行中".equals(text(detail, R.id.tv_status)));
        click(detail, R.id.tv_taskcheck);
        assertOpens(TaskCheckListActivity.class, next(detail, 2));
    }

    /** A running to-store card order's buyer and task check buttons open its buyers and its tasks. */
    @Test
    public void aStoreCardDetailOpensItsBuyersAndTaskCheck() {
        OrderInfo row = new OrderInfo(); // as the order list hands it on
        row.setOrderId(TaskReviewTest.paidOrder());
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailDaodianCardActivity.class).putExtra("order", row));
        Backend.waitFor(() -> "进行中".equals(text(detail, R.id.tv_status)));
        click(detail, R.id.tv_buyerinfo);
        Intent buyers = next(detail, 2);
        assertOpens(BuyersInfoActivity.class, buyers);
        assertEquals(row.getOrderId(), buyers.getLongExtra("orderId", 0));
        click(detail, R.id.tv_taskcheck);
        assertOpens(TaskCheckListActivity.class, next(detail, 2));
    }
    static ArrayList<ImageInfoBean> pictures() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageInfoBean> list = new ArrayList<>();
        list.add(new ImageInfoBean(f.getPath()));
        return list;
    }
}
