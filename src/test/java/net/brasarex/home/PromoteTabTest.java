package net.brasarex.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Date;

import net.brasarex.R;
import net.brasarex.activity.hometask.TaskHotActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.main.popularize.hot.model.HotTaskSendModel;
import net.brasarex.activity.task.NewTaskDetailZhidingActivity;
import net.brasarex.bean.ToutiaoBean;
import net.brasarex.fragment.adapter.HomeNewsAdapter;
import net.brasarex.network.req.bean.ReqCreatePayPerViewsShareArticleOrder;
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

/** The Promote tab (NewsTaskFragment, a News0720ToutiaoFragment): news columns from GetNewsColumn, its task column (-1) with my claim state. */
@RunWith(RobolectricTestRunner.class)
public class PromoteTabTest {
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

    static TextView tab(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = tab(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** The Promote tab of a new main screen, its task column's rows in. */
    static RecyclerView taskColumn() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle();
        main.findViewById(R.id.bll_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View promote = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_TAG_3).getView(), tabs = promote.findViewById(R.id.indicator);
        Backend.waitFor(() -> tab(tabs, "科技") != null && tab(tabs, "悬赏任务") != null);
        RecyclerView rv = promote.findViewById(R.id.rlv);
        Backend.waitFor(() -> rv.getAdapter() instanceof HomeNewsAdapter && rv.getAdapter().getItemCount() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return rv;
    }

    @Test
    public void theTaskColumnListsMyAppointedTaskAndOpensIt() {
        TaskFlowTest.appointedTask();
        RecyclerView rv = taskColumn();
        ToutiaoBean row = ((HomeNewsAdapter) rv.getAdapter()).getData().get(0);
        assertEquals(0, row.getHasClaim()); // appointed to me, not yet claimed

        AppealTest.tapChild(rv, 0, R.id.ll_item);
        Intent next = Screens.nextStarted(2);
        assertEquals(NewTaskDetailZhidingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(row.getAccountTaskId(), next.getLongExtra("accountTaskId", 0));
    }

    /** A pay-per-view article in the task column opens TaskHotActivity on its article, to be claimed. */
    @Test
    public void anArticleTaskOpensItsArticle() {
        ReqCreatePayPerViewsShareArticleOrder req = new ReqCreatePayPerViewsShareArticleOrder();
        req.setOrderName("春季新品");
        req.setTitle("春季新品上市");
        req.setArticleUrl("http://article.example/s/spring");
        req.setPrice(new BigDecimal("0.20"));
        req.setQty(100);
        req.setStartDate(new Date());
        req.setEndDate(new Date(System.currentTimeMillis() + 86400000L * 3));
        TaskKindsTest.paidOrder(back -> new HotTaskSendModel().createPayPerViewsShare(req, back));
        AppealTest.tapChild(taskColumn(), 0, R.id.ll_item);
        Intent next = Screens.nextStarted(2);
        assertEquals(TaskHotActivity.class.getName(), next.getComponent().getClassName());
        Activity hot = Screens.open(next);
        Backend.waitFor(() -> "待认领".equals(((TextView) hot.findViewById(R.id.tv_state)).getText().toString()));
        assertEquals("http://article.example/s/spring", shadowOf((WebView) hot.findViewById(R.id.wv)).getLastLoadedUrl());
    }
}
