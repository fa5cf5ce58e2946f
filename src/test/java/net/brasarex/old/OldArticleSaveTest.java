package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Records;
import backend.Store;

import com.google.gson.JsonObject;

import net.brasarex.R;
import net.brasarex.activity.ActivityNewPlatformPayconfirm;
import net.brasarex.activity.ActivityToufTaskTemp;
import net.brasarex.activity.NewInsaneSpread;
import net.brasarex.activity.TaskDetailActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Older screens: an ad placed into two chosen articles; the taker's task detail changes the article (btn_update, updateArticleInfo.do). */
@RunWith(RobolectricTestRunner.class)
public class OldArticleSaveTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() {
        Backend.boot();
        ActivityToufTaskTemp.instance = null;
    }

    @After public void settle() { Backend.settle(); }

    @Test
    public void takerChangesTheAdsArticle() {
        Activity list = OldSpreadPlacementTest.articleList("13800000371");
        ListView lv = list.findViewById(R.id.gv_ad);
        OldSpreadPlacementTest.tick(lv, 0, R.id.rb_ad_type);
        OldSpreadPlacementTest.tick(lv, 1, R.id.rb_ad_type);
        OldPayTest.click(list, R.id.tv_go_implant_ad);
        Activity temp = Screens.open(OldPayTest.next(list, ActivityToufTaskTemp.class));
        ((EditText) temp.findViewById(R.id.et_gg_title)).setText("新店开业全场八折");
        ((EditText) temp.findViewById(R.id.et_gg_content)).setText("凭文章到店立减");
        ((EditText) temp.findViewById(R.id.et_gg_option_link)).setText("shop.example/open");
        ((EditText) temp.findViewById(R.id.et_gg_detaill_phone)).setText("13800000371");
        OldPayTest.click(temp, R.id.bt_save);
        Activity spread = Screens.open(OldPayTest.next(temp, NewInsaneSpread.class));
        ((EditText) spread.findViewById(R.id.et_wechat)).setText("0.05");
        ((EditText) spread.findViewById(R.id.et_microblog)).setText("0.5");
        ((EditText) spread.findViewById(R.id.tv_MicroBlog)).setText("100");
        OldPayTest.click(spread, R.id.tv_next);
        OldPayTest.next(spread, ActivityNewPlatformPayconfirm.class);
        JsonObject order = OldPayTest.order();
        Records.markPaid(Store.str(order, "id"));
        Users.signOut();

        OldPayTest.signIn("13800000372");
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("id", Integer.parseInt(Store.str(order, "id"))).putExtra("categoryid", 69));
        View update = detail.findViewById(R.id.btn_update);
        Backend.waitFor(() -> update.getVisibility() == View.VISIBLE);
        assertEquals("浏览：0.05元/次；点击：0.5元/次；", ((TextView) detail.findViewById(R.id.tv_shoufei)).getText().toString()); // the unit prices set
        TextView title = detail.findViewById(R.id.task_detail_title), link = detail.findViewById(R.id.task_detail_link);
        String[] pages = Store.str(Store.all("toufAdvert").get(0), "advertUrls").split(",");
        update.performClick(); // the order's articles "101,102": the first
        Backend.waitFor(() -> pages[0].contentEquals(link.getText()));
        assertEquals("秋冬穿搭的十个小心机", title.getText().toString());
        update.performClick(); // after 101: the next one
        Backend.waitFor(() -> pages[1].contentEquals(link.getText()));
        assertEquals("宝宝辅食一周不重样", title.getText().toString());
    }
}
