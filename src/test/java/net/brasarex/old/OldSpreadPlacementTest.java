package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import backend.Store;

import com.google.gson.JsonObject;

import net.brasarex.R;
import net.brasarex.activity.ActivityNewPlatformPayconfirm;
import net.brasarex.activity.ActivityToufTaskTemp;
import net.brasarex.activity.AdEmptyListActivity;
import net.brasarex.activity.AdListActivity;
import net.brasarex.activity.AdMyLableActivity;
import net.brasarex.activity.FragmentCententChangeinformation;
import net.brasarex.activity.NewInsaneSpread;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Older screens, the ad placed into chosen articles: AdListActivity (getArticleList.do) → AdEmptyListActivity → ActivityToufTaskTemp
 * (saveAdvInfo.do) → NewInsaneSpread (newBatchGenerateOrderPlatformFXZF.do) → pay screen; the interest labels of
 * FragmentCententChangeinformation (AdMyLableActivity, alterMessage.do).
 */
@RunWith(RobolectricTestRunner.class)
public class OldSpreadPlacementTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() {
        Backend.boot();
        ActivityToufTaskTemp.instance = null; // no ad screen left open by an earlier test
    }

    @After public void settle() { Backend.settle(); }

    static ListAdapter rows(ListView lv) {
        return lv.getAdapter() instanceof WrapperListAdapter ? ((WrapperListAdapter) lv.getAdapter()).getWrappedAdapter() : lv.getAdapter();
    }

    /** A view of a row (from 0) of the list clicked. */
    static void tick(ListView lv, int row, int view) {
        rows(lv).getView(row, null, lv).findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The article list (opened as the publish menu opens it), signed in as the phone, its first page in. */
    static Activity articleList(String phone) {
        OldPayTest.signIn(phone);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AdListActivity.class));
        ListView lv = list.findViewById(R.id.gv_ad);
        Backend.waitFor(() -> rows(lv).getCount() == 5);
        return list;
    }

    @Test
    public void chosenArticlesCarryTheAdToAnOrder() {
        Activity list = articleList("13800000361");
        ListView lv = list.findViewById(R.id.gv_ad);
        tick(lv, 0, R.id.rb_ad_type);
        tick(lv, 1, R.id.rb_ad_type);
        assertEquals("已选:2", ((TextView) list.findViewById(R.id.tv_select_num)).getText().toString());
        OldPayTest.click(list, R.id.tv_select_num);
        Intent chosen = OldPayTest.next(list, AdEmptyListActivity.class);
        Activity empty = Screens.open(chosen);
        ListView el = empty.findViewById(R.id.gv_ad);
        tick(el, 1, R.id.rb_ad_type); // the second one left out
        OldPayTest.click(empty, R.id.tv_go_implant_ad);
        shadowOf(list).receiveResult(chosen, shadowOf(empty).getResultCode(), shadowOf(empty).getResultIntent());
        assertEquals("已选:1", ((TextView) list.findViewById(R.id.tv_select_num)).getText().toString());

        OldPayTest.click(list, R.id.tv_go_implant_ad);
        Activity temp = Screens.open(OldPayTest.next(list, ActivityToufTaskTemp.class));
        assertEquals("1篇", ((TextView) temp.findViewById(R.id.tv_toufa_number)).getText().toString());
        ((EditText) temp.findViewById(R.id.et_gg_title)).setText("新店开业全场八折");
        ((EditText) temp.findViewById(R.id.et_gg_content)).setText("凭文章到店立减");
        ((EditText) temp.findViewById(R.id.et_gg_option_link)).setText("shop.example/open");
        ((EditText) temp.findViewById(R.id.et_gg_detaill_phone)).setText("13800000361");
        OldPayTest.click(temp, R.id.bt_save);
        Activity spread = Screens.open(OldPayTest.next(temp, NewInsaneSpread.class));
        JsonObject ad = Store.all("toufAdvert").get(0);
        assertEquals("新店开业全场八折", Store.str(ad, "advTitle"));
        assertEquals("http://shop.example/open", Store.str(ad, "advLink"));
        assertTrue(Store.str(ad, "advertUrls").matches("http://.+/files/fengAdvert-\\d+\\.html"));

        ((EditText) spread.findViewById(R.id.et_wechat)).setText("0.05");
        ((EditText) spread.findViewById(R.id.et_microblog)).setText("0.5");
        ((EditText) spread.findViewById(R.id.tv_MicroBlog)).setText("100");
        OldPayTest.click(spread, R.id.tv_next);
        Activity pay = Screens.open(OldPayTest.next(spread, ActivityNewPlatformPayconfirm.class));
        assertEquals("100.00元", ((TextView) pay.findViewById(R.id.tv_Paymoney)).getText().toString());
        JsonObject order = OldPayTest.order();
        assertEquals("新店开业全场八折", Store.str(order, "activityName"));
        assertEquals("秋冬穿搭的十个小心机", Store.str(order, "rewenArticleTitle"));
        assertEquals("101", Store.str(order, "renwenArticleId"));
        assertEquals("0.05", Store.str(order, "browseOnePrice"));
        assertEquals("0", Store.str(order, "payState"));
    }

    @Test
    public void incompletePlacementsAreRefused() {
        Activity list = articleList("13800000362");
        OldPayTest.click(list, R.id.tv_select_num);
        assertEquals("还未选择文章!", ShadowToast.getTextOfLatestToast());
        OldPayTest.click(list, R.id.tv_go_implant_ad);
        assertEquals("至少选择一篇文章!", ShadowToast.getTextOfLatestToast());
        ((TextView) list.findViewById(R.id.rb_article_customize)).performClick();
        ((EditText) list.findViewById(R.id.et_customize_article_url)).setText("not a link");
        OldPayTest.click(list, R.id.tv_go_implant_ad);
        assertEquals("自定义文章路径不正确!", ShadowToast.getTextOfLatestToast());
        ((EditText) list.findViewById(R.id.et_customize_article_url)).setText("blog.example/post");
        OldPayTest.click(list, R.id.tv_go_implant_ad);

        Activity temp = Screens.open(OldPayTest.next(list, ActivityToufTaskTemp.class));
        assertEquals("http://blog.example/post", ((TextView) temp.findViewById(R.id.tv_tflink)).getText().toString());
        OldPayTest.click(temp, R.id.bt_save);
        assertEquals("请输入广告标题", ShadowToast.getTextOfLatestToast());
        ((EditText) temp.findViewById(R.id.et_gg_title)).setText("新店开业全场八折");
        ((EditText) temp.findViewById(R.id.et_gg_content)).setText("凭文章到店立减");
        ((EditText) temp.findViewById(R.id.et_gg_option_link)).setText("not a link");
        OldPayTest.click(temp, R.id.bt_save);
        assertEquals("跳转链接格式不正确", ShadowToast.getTextOfLatestToast());
        Backend.settle();
        assertTrue(Store.all("toufAdvert").isEmpty());
    }

    @Test
    public void interestLabelsAreChosenAndSaved() {
        String me = OldPayTest.signIn("13800000363");
        JsonObject known = new JsonObject();
        known.addProperty("cityName", "北京-北京");
        Store.get("account", me).add("oldProfile", known); // a profile whose city is known (no location fix here)
        Activity info = Screens.open(new Intent(RuntimeEnvironment.getApplication(), FragmentCententChangeinformation.class));
        Backend.waitFor(() -> "北京-北京".equals(((TextView) info.findViewById(R.id.et_city_location)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        OldPayTest.click(info, R.id.btn_label);
        Intent open = OldPayTest.next(info, AdMyLableActivity.class);
        Activity labels = Screens.open(open);
        GridView all = labels.findViewById(R.id.gv_ad);
        assertEquals(6, all.getAdapter().getCount());
        assertEquals(1, ((GridView) labels.findViewById(R.id.gv_empty_ad)).getAdapter().getCount()); // one picked for a start
        OldPayTest.click(labels, R.id.btn_empty);
        OldPayTest.click(labels, R.id.btn_confrim);
        assertEquals("至少选择一个兴趣标签!", ShadowToast.getTextOfLatestToast());
        all.getAdapter().getView(1, null, all).findViewById(R.id.rb_ad_type).performClick();
        all.getAdapter().getView(3, null, all).findViewById(R.id.rb_ad_type).performClick();
        OldPayTest.click(labels, R.id.btn_confrim);
        shadowOf(info).receiveResult(open, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());

        ((EditText) info.findViewById(R.id.et_emali)).setText("me@shop.example");
        ((EditText) info.findViewById(R.id.et_dlm)).setText("小店");
        OldPayTest.click(info, R.id.btn_enter);
        Backend.waitFor(() -> Store.get("account", me).getAsJsonObject("oldProfile").has("hobby"));
        JsonObject saved = Store.get("account", me).getAsJsonObject("oldProfile");
        assertEquals("10,15", Store.str(saved, "hobby"));
        assertEquals("潮人帮,美食家", Store.str(saved, "hobbyName"));
        assertEquals("北京", Store.str(saved, "cityName"));
        assertEquals("me@shop.example", Store.str(saved, "email"));
    }
}
