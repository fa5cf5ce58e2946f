package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import backend.OldTasks;
import backend.Store;

import com.google.gson.JsonObject;

import java.util.concurrent.ThreadPoolExecutor;

import net.brasarex.R;
import net.brasarex.RedPeopleApp;
import net.brasarex.activity.ActivityJh;
import net.brasarex.activity.ActivityYxsJds;
import net.brasarex.activity.ActivityYxsPt;
import net.brasarex.activity.RecommendActivity;
import net.brasarex.activity.RecommendDialogActivity;
import net.brasarex.activity.TaskDetailActivity;
import net.brasarex.activity.TaskListActivity;
import net.brasarex.fragment.FragmentGetTaskCps;
import net.brasarex.fragment.FragmentGetTaskIntroduce;
import net.brasarex.fragment.FragmentTaskMine;
import net.brasarex.fragment.FragmentTaskNew;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.xlistview.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Older screens: the hall's CPS and referral tabs, group buys, JD goods, 惊红 likes and shares, a customer recommended. */
@RunWith(RobolectricTestRunner.class)
public class OldTaskMoreTest {
    static final String REFERRALS = "do.introduceTaskAction.submitintroduceuserinfo";

    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** The hall's tab, shown in a host as the hall's pager shows it; its list once it holds n rows. */
    static ListView tab(FragmentActivity host, Fragment tab, int n) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        return rows(tab.getView().findViewById(R.id.xlistView), n);
    }

    /** The list once it holds n rows (after its header). */
    static ListView rows(ListView lv, int n) {
        Backend.waitFor(() -> lv.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() == n);
        return lv;
    }

    /** Row i of the list, after its header. */
    static View row(ListView rows, int i) {
        return rows.getAdapter().getView(i + 1, null, rows);
    }

    /** 惊红 (as the hall and my tasks open it): 点赞 likes it, again takes the like back; 推荐 shares it (my claim). */
    @Test
    public void jhLikeAndShare() {
        String orderId = OldTaskKindsTest.order(97, 1, "惊红好物推荐");
        String me = OldTaskKindsTest.taker(false);
        Activity jh = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityJh.class).putExtra(ActivityJh.INTENT_TASK_ID, orderId));
        TextView money = jh.findViewById(R.id.tv_money), likes = jh.findViewById(R.id.tv_dz);
        Backend.waitFor(() -> "每单返佣最少¥0.50".contentEquals(money.getText()));
        jh.findViewById(R.id.rl_dz).performClick();
        Backend.waitFor(() -> "1".contentEquals(likes.getText()));
        assertEquals("每单返佣¥0.50", money.getText().toString());
        assertNotNull(Store.get("jhLike", me + "-" + orderId));
        jh.findViewById(R.id.rl_dz).performClick();
        Backend.waitFor(() -> "0".contentEquals(likes.getText()));
        assertTrue(Store.all("jhLike").isEmpty());
        jh.findViewById(R.id.rl_tj).performClick();
        Backend.waitFor(() -> !Store.all("oldTask").isEmpty());
        JsonObject claim = Store.all("oldTask").get(0);
        assertEquals(me, Store.str(claim, "accountId"));
        assertEquals(orderId, Store.str(claim, "orderId"));
    }

    /** The CPS tab lists the group buys and the JD goods; a group buy → ActivityYxsPt → 分享 claims it, the tab told to reload. */
    @Test
    public void groupBuyShare() {
        String orderId = OldTaskKindsTest.order(90, 1, "拼团夏季T恤");
        OldTasks.publish("13800000311", 69, 1, "转发新品海报", "0.80", 5); // not a CPS task
        OldTasks.jdGoods("京东蓝牙耳机", "199.00", "9.90");
        String me = OldTaskKindsTest.taker(false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListView rows = tab(host, new FragmentGetTaskCps(), 2);
        assertEquals("京东蓝牙耳机", ((TextView) row(rows, 1).findViewById(R.id.task_name)).getText().toString());
        View pt = row(rows, 0);
        assertEquals("拼团夏季T恤", ((TextView) pt.findViewById(R.id.task_name)).getText().toString());
        pt.findViewById(R.id.rl_root).performClick();

        Activity detail = OldTaskKindsTest.next(host, ActivityYxsPt.class);
        Backend.waitFor(() -> "拼团夏季T恤".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));
        assertEquals("0.50元/单", ((TextView) detail.findViewById(R.id.tv_yjsy)).getText().toString());
        detail.findViewById(R.id.tv_replay).performClick();
        Backend.waitFor(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        JsonObject claim = Store.all("oldTask").get(0);
        assertEquals(me, Store.str(claim, "accountId"));
        assertEquals(orderId, Store.str(claim, "orderId"));
    }

    /** JD goods from the CPS tab → ActivityYxsJds → 分享 with my WeChat account bound: my own goods link. */
    @Test
    public void jdGoodsShare() {
        String goods = OldTasks.jdGoods("京东蓝牙耳机", "199.00", "9.90");
        String me = OldTaskKindsTest.taker(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListView rows = tab(host, new FragmentGetTaskCps(), 1);
        row(rows, 0).findViewById(R.id.rl_root).performClick();

        Activity jd = OldTaskKindsTest.next(host, ActivityYxsJds.class);
        Backend.waitFor(() -> "京东蓝牙耳机".contentEquals(((TextView) jd.findViewById(R.id.tv_title)).getText()));
        assertEquals("199.00元", ((TextView) jd.findViewById(R.id.tv_sj)).getText().toString());
        jd.findViewById(R.id.tv_replay).performClick();
        Backend.waitFor(() -> Store.get("jdShare", me + "-" + goods) != null);
    }

    /** The referral tab → the order's detail → 我要推荐 (RecommendDialogActivity) → the customer stored → 查看全部 (RecommendActivity) lists it. */
    @Test
    public void recommendCustomer() {
        String orderId = OldTaskKindsTest.order(89, 1, "装修客户介绍");
        OldTasks.publish("13800000311", 90, 1, "拼团夏季T恤", "0.50", 5); // not a referral order
        String me = OldTaskKindsTest.taker(false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListView rows = tab(host, new FragmentGetTaskIntroduce(), 1);
        row(rows, 0).findViewById(R.id.rl_root).performClick();

        Activity detail = OldTaskKindsTest.next(host, TaskDetailActivity.class);
        TextView count = detail.findViewById(R.id.tv_recommend_num);
        Backend.waitFor(() -> "推荐列表(共0人):".contentEquals(count.getText()));
        detail.findViewById(R.id.btn_my_recommend).performClick();
        Intent form = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(RecommendDialogActivity.class.getName(), form.getComponent().getClassName());
        Activity dialog = Screens.open(form);
        ((EditText) dialog.findViewById(R.id.et_intention_name)).setText("王五");
        ((EditText) dialog.findViewById(R.id.et_intention_tel)).setText("13900001111");
        ((EditText) dialog.findViewById(R.id.et_intention_vocation)).setText("餐饮");
        dialog.findViewById(R.id.btn_recommend_submit).performClick();
        assertTrue(dialog.isFinishing());
        shadowOf(detail).receiveResult(form, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        Backend.waitFor(() -> !Store.all(REFERRALS).isEmpty());
        JsonObject r = Store.all(REFERRALS).get(0);
        assertEquals(orderId, Store.str(r, "orderId"));
        assertEquals(me, Store.str(r, "accountId"));
        assertEquals("13900001111", Store.str(r, "telPhone"));

        Activity all = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class)
                .putExtra("accountId", me).putExtra("orderId", orderId)); // as 查看全部 puts them
        ListView mine = rows(all.findViewById(R.id.lv_recommend), 1);
        assertEquals("待联系", ((TextView) row(mine, 0).findViewById(R.id.tv_status)).getText().toString());
    }

    /** Refusals: the recommend form without a name or a phone; JD goods shared with no WeChat account bound. */
    @Test
    public void refusals() {
        Activity form = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RecommendDialogActivity.class));
        View submit = form.findViewById(R.id.btn_recommend_submit);
        submit.performClick();
        assertEquals("请输入推荐人的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_intention_name)).setText("王五");
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        assertEquals("请选择推荐人", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());

        String goods = OldTasks.jdGoods("京东蓝牙耳机", "199.00", "9.90");
        OldTaskKindsTest.taker(false);
        Activity jd = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityYxsJds.class)
                .putExtra(ActivityYxsJds.INTENT_FROM_TYPE, "1").putExtra(ActivityYxsJds.INTENT_TASK_ID, goods)); // as the CPS tab puts them
        Backend.waitFor(() -> "京东蓝牙耳机".contentEquals(((TextView) jd.findViewById(R.id.tv_title)).getText()));
        jd.findViewById(R.id.tv_replay).performClick();
        Backend.waitFor(() -> "你未安装微信，请安装".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Store.all("jdShare").isEmpty());
    }

    /** My tasks' two tabs (FragmentTaskMine, FragmentTaskNew, as FragmentTask shows them) list the orders, a row opens its detail;
     *  TaskListActivity shows ten, scrolled to the end the next page. */
    @Test
    public void myTaskLists() {
        OldTaskKindsTest.order(69, 1, "转发新品海报");
        for (int i = 0; i < 10; i++) OldTasks.publish("13800000311", 69, 1, "转发店庆海报" + i, "0.80", 5);
        OldTaskKindsTest.taker(false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentTaskMine mine = new FragmentTaskMine();
        FragmentTaskNew fresh = new FragmentTaskNew();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).add(android.R.id.content, fresh).commitNow();
        rows(fresh.getView().findViewById(R.id.list_task_new), 10);
        rows(mine.getView().findViewById(R.id.list_task_mine), 10).performItemClick(null, 1, 0);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(Store.get("oldOrder", String.valueOf(detail.getIntExtra("id", 0))));
        assertEquals(69, detail.getIntExtra("categoryid", 0));

        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class).putExtra("title", "任务"));
        XListView all = (XListView) rows(list.findViewById(R.id.task_list), 10);
        all.onScrollStateChanged(all, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        all.onScroll(all, 0, 12, 12);
        rows(all, 11);
    }

    /** The CPS tab's ten rows scrolled to the end: the next page is empty; a JD goods added then comes with the next scroll. */
    @Test
    public void cpsNextPageAfterAnEmptyOne() {
        for (int i = 0; i < 10; i++) OldTasks.jdGoods("京东好物" + i, "99.00", "5.00");
        OldTaskKindsTest.taker(false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XListView rows = (XListView) tab(host, new FragmentGetTaskCps(), 10);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) RedPeopleApp.FULL_TASK_EXECUTOR;
        Backend.waitFor(() -> pool.getActiveCount() == 0);
        long done = pool.getCompletedTaskCount();
        rows.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        rows.onScroll(rows, 0, 12, 12);
        Backend.waitFor(() -> pool.getCompletedTaskCount() > done);
        shadowOf(Looper.getMainLooper()).idle();
        OldTasks.jdGoods("京东新品", "99.00", "5.00");
        rows.onScroll(rows, 0, 12, 12);
        rows(rows, 11);
    }
}
