package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.activity.ActivityConfirmorders;
import net.brasarex.activity.ActivityNewPlatformPayconfirm;
import net.brasarex.activity.ActivityOptionHtml;
import net.brasarex.activity.ActivityTopList;
import net.brasarex.activity.ActivityToplistHtml;
import net.brasarex.activity.InsaneSpread;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Older screens, after the template: the FengChuan articles (ActivityTopList: FragmentTopList getFengChuangArticles.do / searchArticle.do,
 * FragmentOptional) with the template put in (toAdvert*.do) → InsaneSpread → order (batchGenerateOrderPlatformFXZF.do) → paid
 * (ActivityNewPlatformPayconfirm).
 */
@RunWith(RobolectricTestRunner.class)
public class OldSpreadTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** The phone signed in with 10000 recharged and the pay password 654321. */
    static String funded(String phone) {
        return OldPayTest.funded(phone, "10000");
    }

    /** A download template saved (signed in as the phone if given): the articles screen it opens, its list loaded. */
    static Activity articles(String phone) {
        Activity temp = OldPayFengchuanTest.download(OldPayFengchuanTest.fengchuan(phone), "下载APP领红包");
        OldPayTest.click(temp, R.id.bt_save);
        Activity top = Screens.open(OldPayTest.next(temp, ActivityTopList.class));
        ListView lv = top.findViewById(R.id.list_frenzied_new);
        Backend.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 2);
        return top;
    }

    /** The row (from 0) of the articles list clicked. */
    static void pick(Activity top, int row) {
        ListView lv = top.findViewById(R.id.list_frenzied_new);
        int at = row + lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(at, null, lv), at, at);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(Activity top, int row) {
        ListView lv = top.findViewById(R.id.list_frenzied_new);
        int at = row + lv.getHeaderViewsCount();
        return ((TextView) lv.getAdapter().getView(at, null, lv).findViewById(R.id.tv_fire_title)).getText().toString();
    }

    @Test
    public void chosenArticleIsSpreadOrderedAndPaid() {
        String me = funded("13800000351");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        Activity top = articles(null);
        assertEquals("宝宝辅食一周不重样", title(top, 0)); // the top list: most read first
        pick(top, 0);
        Intent preview = OldPayTest.next(top, ActivityToplistHtml.class);
        assertTrue(preview.getStringExtra("url").matches("http://.+/files/fengAdvert-\\d+\\.html"));

        OldPayTest.click(top, R.id.btn_comit);
        Activity spread = Screens.open(OldPayTest.next(top, InsaneSpread.class));
        assertEquals("宝宝辅食一周不重样", ((TextView) spread.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) spread.findViewById(R.id.tv_MicroBlog)).setText("50");
        OldPayTest.click(spread, R.id.tv_next);
        Activity pay = Screens.open(OldPayTest.next(spread, ActivityNewPlatformPayconfirm.class));
        assertEquals("50.00元", ((TextView) pay.findViewById(R.id.tv_Paymoney)).getText().toString());
        EditText password = pay.findViewById(R.id.tv_password);
        Backend.waitFor(() -> password.getHint() != null);
        password.setText("654321");
        OldPayTest.click(pay, R.id.btn_next);
        OldPayTest.next(pay, ActivityConfirmorders.class);

        JsonObject order = OldPayTest.order();
        assertEquals("宝宝辅食一周不重样", Store.str(order, "activityName"));
        assertEquals("69", Store.str(order, "categoryid"));
        assertEquals(Store.str(Store.all("fengAdvert").get(0), "advertUrl"), java.net.URLDecoder.decode(Store.str(order, "shareLink")));
        assertEquals("1", Store.str(order, "payState"));
        assertEquals(new BigDecimal("9950.00"), Store.money(Store.get("account", me).getAsJsonObject("fund"), "consumer"));
    }

    /** A searched article, or the advertiser's own link (精挑细选), is spread the same way. */
    @Test
    public void searchedArticleOrOwnLinkIsSpread() {
        Activity top = articles("13800000352");
        ((EditText) top.findViewById(R.id.et_input)).setText("红烧肉");
        OldPayTest.click(top, R.id.btn_search);
        ListView lv = top.findViewById(R.id.list_frenzied_new);
        Backend.waitFor(() -> lv.getAdapter().getCount() == 1 + lv.getHeaderViewsCount() + lv.getFooterViewsCount());
        pick(top, 0);
        OldPayTest.next(top, ActivityToplistHtml.class);
        OldPayTest.click(top, R.id.btn_comit);
        Activity spread = Screens.open(OldPayTest.next(top, InsaneSpread.class));
        assertEquals("街角小馆的招牌红烧肉", ((TextView) spread.findViewById(R.id.tv_name)).getText().toString());

        OldPayTest.click(top, R.id.rbtn_optional);
        ((EditText) top.findViewById(R.id.et_Remarks)).setText("http://shop.example/sale");
        OldPayTest.click(top, R.id.btn_go);
        Activity own = Screens.open(OldPayTest.next(top, InsaneSpread.class));
        assertEquals("下载APP领红包", ((TextView) own.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("http://shop.example/sale", Store.str(Store.all("fengAdvert").get(1), "link"));
    }

    @Test
    public void incompleteChoicesAreRefused() {
        Activity top = articles("13800000353");
        OldPayTest.click(top, R.id.btn_comit);
        assertEquals("请选择疯传热文", ShadowToast.getTextOfLatestToast());
        OldPayTest.click(top, R.id.btn_search);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) top.findViewById(R.id.et_input)).setText("没有这篇");
        OldPayTest.click(top, R.id.btn_search);
        Backend.waitFor(() -> top.findViewById(R.id.toplist_no_data).getVisibility() == View.VISIBLE);

        OldPayTest.click(top, R.id.rbtn_optional);
        ((EditText) top.findViewById(R.id.et_Remarks)).setText("not a link");
        OldPayTest.click(top, R.id.btn_go);
        assertEquals("广告链接格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.all("fengAdvert").isEmpty());
    }

    @Test
    public void spreadWithoutPrepaymentIsRefused() {
        Activity top = articles("13800000354");
        pick(top, 1);
        OldPayTest.next(top, ActivityToplistHtml.class);
        OldPayTest.click(top, R.id.btn_comit);
        Activity spread = Screens.open(OldPayTest.next(top, InsaneSpread.class));
        OldPayTest.click(spread, R.id.tv_next);
        assertEquals("请输入预存款", ShadowToast.getTextOfLatestToast());
        ((EditText) spread.findViewById(R.id.tv_MicroBlog)).setText("0.5");
        OldPayTest.click(spread, R.id.tv_next);
        assertEquals("请输入正确的预存款", ShadowToast.getTextOfLatestToast());
        Backend.settle();
        assertTrue(Store.all("oldOrder").isEmpty());
    }

    /** The own link's custom image tapped with none uploaded and the chooser cancelled: the checked preset's image stays the ad's. */
    @Test
    public void cancelledCustomImageKeepsThePreset() {
        Activity top = articles("13800000355");
        OldPayTest.click(top, R.id.rbtn_optional);
        OldPayTest.click(top, R.id.imageview_four);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ((EditText) top.findViewById(R.id.et_Remarks)).setText("http://shop.example/sale");
        OldPayTest.click(top, R.id.btn_preview);
        Intent page = OldPayTest.next(top, ActivityOptionHtml.class);
        assertEquals(top.getString(R.string.text_one_nol), page.getStringExtra("myImgUrl"));
    }
}
