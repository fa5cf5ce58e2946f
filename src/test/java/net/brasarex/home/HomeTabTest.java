package net.brasarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.Records;
import backend.Store;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

import net.brasarex.R;
import net.brasarex.activity.hometask.TaskHotActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.main.mine.invation.NewInvationFriendsActivity;
import net.brasarex.activity.main.mine.message.MessageCenterActivity;
import net.brasarex.activity.main.mine.zjgl.MineMoneyActivity;
import net.brasarex.activity.main.popularize.hot.model.HotTaskSendModel;
import net.brasarex.activity.newtask.DialyTaskActivity;
import net.brasarex.activity.task.NewTaskDetailZhidingActivity;
import net.brasarex.fragment.NewFirstFragment;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.bean.ReqCreatePayPerViewsShareArticleOrder;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.publish.TaskReviewTest;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Got;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab (NewFirstFragment in MainActivity): wallet totals, the task-hall rows as the caller stands to them, its links. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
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

    static FragmentActivity main() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    static String rowStatus(Activity main) {
        LinearLayout rows = main.findViewById(R.id.ll_list);
        return rows.getChildCount() == 0 ? "" : ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void theHallRowFollowsMyClaimAndOpensMyTask() {
        TaskFlowTest.appointedTask();
        Records.taskPassed(TaskFlowTest.RED, "12.5");
        FragmentActivity main = main();
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof NewFirstFragment);
        Backend.waitFor(() -> "待认领".equals(rowStatus(main)));
        assertEquals("新店开业，转发有礼", ((TextView) main.findViewById(R.id.tv_name)).getText().toString()); // a text order: named by its text
        assertEquals("5.0", ((TextView) main.findViewById(R.id.tv_price)).getText().toString()); // the appointed red man's price
        assertEquals("0.00", ((TextView) main.findViewById(R.id.tv_yuji)).getText().toString()); // only claimed tasks count
        assertEquals("12.50", ((TextView) main.findViewById(R.id.tv_yue)).getText().toString());

        ((LinearLayout) main.findViewById(R.id.ll_list)).getChildAt(0).performClick();
        Intent open = Screens.nextStarted(main, 2);
        assertEquals(NewTaskDetailZhidingActivity.class.getName(), open.getComponent().getClassName());
        Activity detail = Screens.open(open);
        Backend.waitFor(() -> "待认领".equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString()));
        detail.findViewById(R.id.ll_dairenling).performClick();
        Backend.waitFor(() -> Store.all("task").get(0).get("taskStatus").getAsInt() == 2);

        main.sendBroadcast(new Intent(NewFirstFragment.REFRESH_DATA));
        Backend.waitFor(() -> "进行中".equals(rowStatus(main)));
        assertEquals("5.00", ((TextView) main.findViewById(R.id.tv_yuji)).getText().toString());
    }

    @Test
    public void anAppointedTaskIsNotInOthersHall() {
        TaskFlowTest.appointedTask();
        TaskFlowTest.login(TaskFlowTest.SELLER);
        FragmentActivity main = main();
        Backend.waitFor(() -> "0.00".equals(((TextView) main.findViewById(R.id.tv_yue)).getText().toString()));
        Backend.settle();
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.ll_list)).getChildCount());
    }

    @Test
    public void linksOpenWalletMessagesDailyTasksAndInvite() {
        TaskFlowTest.register(TaskFlowTest.RED);
        FragmentActivity main = main();
        int[] links = {R.id.ll_kszq, R.id.ll_message, R.id.ll_task, R.id.ll_invite};
        Class<?>[] opens = {MineMoneyActivity.class, MessageCenterActivity.class, DialyTaskActivity.class, NewInvationFriendsActivity.class};
        for (int i = 0; i < links.length; i++) {
            View link = main.findViewById(links[i]);
            link.performClick();
            Intent next = Screens.nextStarted(main, 2);
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
            Screens.open(next);
        }
    }
    @Test
    public void anArticleTaskOnTheHomeTabOpensClaimable() {
        TaskFlowTest.register(TaskFlowTest.SELLER);
        ReqCreatePayPerViewsShareArticleOrder order = new ReqCreatePayPerViewsShareArticleOrder(); // as HotTaskSendActivity orders it
        order.setOrderName("秋冬穿搭");
        order.setTitle("秋冬穿搭的十个小心机");
        order.setArticleUrl("http://www.example.com/a.html");
        order.setPrice(new BigDecimal("0.1"));
        order.setQty(300);
        Got<RespCreateOrder> created = new Got<>();
        new HotTaskSendModel().createPayPerViewsShare(order, new ResultCallback<RespCreateOrder>() {
            @Override public void onSuccess(RespCreateOrder o, RespPageInfo p) { created.set(o); }
            @Override public void onFail(String code, String msg) { created.fail(msg); }
        });
        TaskReviewTest.pay(created.await().getOrderId());
        TaskFlowTest.signOut();
        TaskFlowTest.register(TaskFlowTest.RED);

        FragmentActivity main = main();
        Backend.waitFor(() -> "待认领".equals(rowStatus(main)));
        ((LinearLayout) main.findViewById(R.id.ll_list)).getChildAt(0).performClick();
        Intent open = Screens.nextStarted(main, 2);
        assertEquals(TaskHotActivity.class.getName(), open.getComponent().getClassName());
        Activity article = Screens.open(open);
        Backend.waitFor(() -> "待认领".equals(((TextView) article.findViewById(R.id.tv_state)).getText().toString()));
        article.findViewById(R.id.tv_get_task).performClick();
        Backend.waitFor(() -> Store.all("task").size() == 1);
    }

    @Test
    public void theFindTabOpensTheVideoPageTheConfigNames() throws IOException {
        TaskFlowTest.register(TaskFlowTest.RED);
        FragmentActivity main = main();
        main.findViewById(R.id.bll_4).performClick();
        Activity find = Screens.open(Screens.nextStarted(main, 2));
        String page = shadowOf((WebView) find.findViewById(R.id.wv)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(NetAide.NETURL.replace("api/", "")));
        assertEquals(200, ((HttpURLConnection) new URL(page).openConnection()).getResponseCode()); // served on this machine
    }

    /** A goods row's earning under 10000 is shown in 元, not as a fraction of 万. */
    @Test
    public void aGoodsEarningUnderTenThousandShowsInYuan() {
        TaskFlowTest.register(TaskFlowTest.RED);
        net.brasarex.utils.OperateInfoSaver.saveDuoduoRate(200f);
        FragmentActivity main = main();
        LinearLayout goods = main.findViewById(R.id.ll_item);
        Backend.waitFor(() -> goods.getChildCount() > 0);
        // 加厚法兰绒毛毯: (59.90 - 10.00) × 200 / 1000 × 200 = 1996.00
        assertEquals("赚¥1996.00元", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_rate)).getText().toString());
    }
}
