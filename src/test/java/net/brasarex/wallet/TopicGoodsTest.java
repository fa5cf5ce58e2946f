package net.brasarex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.youth.banner.Banner;

import net.brasarex.R;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.pinduoduo.PinduoduoGoodsDetailActivity;
import net.brasarex.activity.pinduoduo.TopicGoodsActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A topic from the home banner (QueryPDDSite) opens TopicGoodsActivity (GetSpecialSiteDetail) and its goods. */
@RunWith(RobolectricTestRunner.class)
public class TopicGoodsTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    @Test
    public void bannerTopicShowsItsGoods() {
        assertNotNull(Users.register("13800000431", "abc123"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        Backend.waitFor(() -> pages.getChildCount() == 2); // the topic and the web page; no drafts
        Screens.runServices();
        while (Screens.nextStarted(main, 0) != null) { } // what the main screen opened on its own
        pages.getChildAt(0).performClick();
        Intent topic = Screens.nextStarted(main, 2);
        assertEquals(TopicGoodsActivity.class.getName(), topic.getComponent().getClassName());

        Activity goods = Screens.open(topic);
        RecyclerView list = goods.findViewById(R.id.rlv);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3); // the topic header and its two goods
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("加厚法兰绒毛毯", ((TextView) list.getChildAt(1).findViewById(R.id.tv_goodsname)).getText().toString());
        View row = list.getChildAt(1).findViewById(R.id.ll_content);
        Rect at = new Rect(); // the list's item-touch listener takes the tap on the row's content
        row.getDrawingRect(at);
        list.offsetDescendantRectToMyCoords(row, at);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        Intent detail = Screens.nextStarted(goods, 2);
        assertEquals(PinduoduoGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("gid"));
    }
}
