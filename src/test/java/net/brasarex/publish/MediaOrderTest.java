package net.brasarex.publish;

import static net.brasarex.publish.OrderPayTest.assertOpens;
import static net.brasarex.publish.OrderPayTest.click;
import static net.brasarex.publish.OrderPayTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Store;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.image.ChooseImageMainActivity;
import net.brasarex.activity.main.mine.addzmt.model.AddZMediaModel;
import net.brasarex.activity.main.popularize.zmt.HasChooseMediaListActivity;
import net.brasarex.activity.main.popularize.zmt.MediaListActivity;
import net.brasarex.activity.order.detail.OrderDetailsZhidingActivity;
import net.brasarex.activity.order.detail.OrderPayActivity;
import net.brasarex.activity.order.pub.ConfirmZhidingOrderActivity;
import net.brasarex.activity.order.pub.PubOrderZhidingActivity;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.collection.CollectionActivity;
import net.brasarex.collection.ResourceQQzoneActivity;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Got;
import net.brasarex.testing.Screens;
import net.brasarex.utils.G;
import net.brasarex.utils.SearchDataUtils;
import net.brasarex.utils.config.BaseDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A designated self-media order: search and choose a taker's WeChat moments, collect it, the cart, the order to payment, its edit. */
@RunWith(RobolectricTestRunner.class)
public class MediaOrderTest {
    static final String RED = "13800000069", SELLER = "13800000070";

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

    static RecyclerView rows(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        Backend.waitFor(() -> rv.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void chosenMediaIsOrderedFromTheCartAndKeptInFavourites() {
        long red = TaskReviewTest.register(RED);
        ZMediaInfoBean moments = new ZMediaInfoBean();
        moments.setUnionid("wx-union-69");
        moments.setNickname("小红的朋友圈");
        boolean[] bound = {false};
        new AddZMediaModel().bindWeixin(moments, new ResultCallback<ZMediaInfoBean>() { // as the taker's app binds it
            @Override public void onSuccess(ZMediaInfoBean b, RespPageInfo p) { bound[0] = true; }
            @Override public void onFail(String code, String msg) { throw new AssertionError(msg); }
        });
        Backend.waitFor(() -> bound[0]);
        TaskReviewTest.signOut();
        TaskReviewTest.register(SELLER);

        Activity media = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class));
        RecyclerView found = rows(media, R.id.rlv, 1);
        found.getChildAt(0).findViewById(R.id.ll_choose).performClick();
        found.getChildAt(0).findViewById(R.id.ll_collect).performClick();
        Backend.waitFor(() -> Store.all("selected").size() == 1 && Store.all("favorite").size() == 1);
        click(media, R.id.tv_ok);
        Intent cartIntent = next(media, 2);
        assertOpens(HasChooseMediaListActivity.class, cartIntent);

        Activity cart = Screens.open(cartIntent);
        rows(cart, R.id.rlv, 1);
        click(cart, R.id.tv_ok);
        assertEquals(null, next(cart, 1));
        assertTrue(ShadowToast.showedToast("您没有选择红人资源，不能派单"));
        click(cart, R.id.ll_allchoose);
        click(cart, R.id.tv_ok);
        Intent pubIntent = next(cart, 2);
        assertOpens(PubOrderZhidingActivity.class, pubIntent);

        Activity pub = Screens.open(pubIntent);
        click(pub, R.id.btn_submit);
        assertEquals("请填写链接地址", ShadowToast.getTextOfLatestToast());
        ((EditText) pub.findViewById(R.id.edit_link)).setText("http://www.example.com/new");
        ((EditText) pub.findViewById(R.id.edit_sharewords)).setText("新品上市");
        click(pub, R.id.btn_submit);
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        assertOpens(OrderPayActivity.class, addPictureAndConfirm(pub));
        JsonObject order = Store.all("order").get(0);
        JsonObject res = order.getAsJsonArray("resources").get(0).getAsJsonObject();
        assertEquals(String.valueOf(red), Store.str(res, "accountId"));
        assertEquals("http://www.example.com/new", Store.str(order, "linkUrl"));

        OrderInfo row = new OrderInfo(); // as the order list hands it on
        row.setOrderId(order.get("orderId").getAsLong());
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsZhidingActivity.class).putExtra("order", row));
        Backend.settle();
        click(detail, R.id.tv_edit);
        Intent editIntent = next(detail, 2);
        assertOpens(PubOrderZhidingActivity.class, editIntent);
        Activity edit = Screens.open(editIntent);
        EditText words = edit.findViewById(R.id.edit_sharewords);
        Backend.waitFor(() -> "新品上市".equals(words.getText().toString()));
        Backend.settle(); // the order's resources too
        words.setText("新品上市，限时八折");
        click(edit, R.id.btn_submit);
        Intent again = next(edit, 2);
        assertOpens(ConfirmZhidingOrderActivity.class, again);
        click(Screens.open(again), R.id.btn_submit);
        Backend.waitFor(() -> "新品上市，限时八折".equals(Store.str(Store.all("order").get(0), "title")));

        Activity favourites = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class));
        rows(favourites, R.id.recyclerView, 1);
    }

    @Test
    public void aDesignatedOrderCostsThePriceTheTakerApplied() {
        TaskReviewTest.register(RED);
        ZMediaInfoBean qq = new ZMediaInfoBean();
        qq.setUserID("qq-69");
        qq.setNickname("小红的空间");
        Got<ZMediaInfoBean> bound = new Got<>(), priced = new Got<>();
        new AddZMediaModel().bindQQzone(qq, into(bound)); // as the taker's app binds it and asks its price
        qq.setResId(bound.await().getResId());
        qq.setPrice(12f);
        new AddZMediaModel().applyQzonePrice(qq, into(priced));
        priced.await();
        TaskReviewTest.signOut();
        TaskReviewTest.register(SELLER);

        Activity media = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class));
        Backend.settle();
        click(media, R.id.ll_qqzone); // the QQ空间 tab shows the price the taker asked
        assertEquals("广告价:¥12.0", ((TextView) rows(media, R.id.rlv, 1).findViewById(R.id.tv_price)).getText().toString());
        Activity res = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ResourceQQzoneActivity.class).putExtra("resId", qq.getResId()));
        click(res, R.id.tv_choose);
        Backend.waitFor(res::isFinishing);
        Activity cart = Screens.open(new Intent(RuntimeEnvironment.getApplication(), HasChooseMediaListActivity.class));
        rows(cart, R.id.rlv, 1);
        click(cart, R.id.ll_allchoose);
        click(cart, R.id.tv_ok);
        Activity pub = Screens.open(next(cart, 2));
        ((EditText) pub.findViewById(R.id.edit_link)).setText("http://www.example.com/new");
        Intent payIntent = addPictureAndConfirm(pub);
        assertOpens(OrderPayActivity.class, payIntent);
        Activity pay = Screens.open(payIntent);
        Backend.waitFor(() -> "应付：12.00".equals(((TextView) pay.findViewById(R.id.tv_yinfu)).getText().toString()));
    }

    /** A chosen resource deleted from the cart leaves the selection too, so it is not ordered. */
    @Test
    public void aResourceDeletedFromTheCartIsNotOrdered() {
        TaskReviewTest.register(RED);
        ZMediaInfoBean moments = new ZMediaInfoBean();
        moments.setUnionid("wx-union-69");
        moments.setNickname("小红的朋友圈");
        Got<ZMediaInfoBean> bound = new Got<>();
        new AddZMediaModel().bindWeixin(moments, into(bound)); // as the taker's app binds it
        bound.await();
        TaskReviewTest.signOut();
        TaskReviewTest.register(SELLER);

        Activity media = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class));
        rows(media, R.id.rlv, 1).getChildAt(0).findViewById(R.id.ll_choose).performClick();
        Backend.waitFor(() -> Store.all("selected").size() == 1);
        Activity cart = Screens.open(new Intent(RuntimeEnvironment.getApplication(), HasChooseMediaListActivity.class));
        RecyclerView rv = rows(cart, R.id.rlv, 1);
        click(cart, R.id.ll_allchoose);
        rv.findViewById(R.id.delete).performClick();
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        click(cart, R.id.tv_ok);
        assertEquals(null, next(cart, 1));
        assertTrue(ShadowToast.showedToast("您没有选择红人资源，不能派单"));
    }

    /** The moments page chooses a resource and says so (choose true): its row in the list shows it chosen. */
    @Test
    public void aResourceChosenOnItsPageShowsChosenInTheList() {
        TaskReviewTest.register(RED);
        ZMediaInfoBean moments = new ZMediaInfoBean();
        moments.setUnionid("wx-union-69");
        moments.setNickname("小红的朋友圈");
        Got<ZMediaInfoBean> bound = new Got<>();
        new AddZMediaModel().bindWeixin(moments, into(bound)); // as the taker's app binds it
        long resId = bound.await().getResId();
        TaskReviewTest.signOut();
        TaskReviewTest.register(SELLER);

        Activity media = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class));
        rows(media, R.id.rlv, 1);
        media.sendBroadcast(new Intent(MediaListActivity.Choose_resource).putExtra("resId", resId).putExtra("choose", true)); // as the moments page sends it
        shadowOf(Looper.getMainLooper()).idle();
        ImageView chosen = rows(media, R.id.rlv, 1).getChildAt(0).findViewById(R.id.iv_choose);
        assertEquals(R.mipmap.rd_s, shadowOf(chosen.getBackground()).getCreatedFromResId());
    }

    /** A Weibo row shows its image/video price beside its ad price. */
    @Test
    public void aWeiboRowShowsItsOwnImageAndVideoPrice() {
        TaskReviewTest.register(RED);
        ZMediaInfoBean weibo = new ZMediaInfoBean();
        weibo.setUserID("wb-69");
        weibo.setNickname("小红的微博");
        weibo.followerCount = "1200";
        Got<ZMediaInfoBean> bound = new Got<>(), priced = new Got<>();
        new AddZMediaModel().bindSinaWeibo(weibo, into(bound)); // as the taker's app binds it and asks its prices
        weibo.setResId(bound.await().getResId());
        weibo.setDrCostPrice(20f);
        weibo.setSrPrice(8f);
        new AddZMediaModel().applySinaWeiboPrice(weibo, into(priced));
        priced.await();
        TaskReviewTest.signOut();
        TaskReviewTest.register(SELLER);

        Activity media = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class));
        Backend.settle();
        click(media, R.id.ll_sinasmall);
        RecyclerView rv = rows(media, R.id.rlv, 1);
        assertEquals("广告价:¥20.0", ((TextView) rv.findViewById(R.id.tv_linkprice)).getText().toString());
        assertEquals("图文/视频:¥8.0", ((TextView) rv.findViewById(R.id.tv_otherprice)).getText().toString());
    }

    /** Adds the share picture (as the picture chooser answers) and confirms the order; returns the screen that follows. */
    static Intent addPictureAndConfirm(Activity pub) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(pub, R.id.iv_addimage);
        ShadowDialog.getLatestDialog().findViewById(R.id.fromphoto).performClick();
        assertOpens(ChooseImageMainActivity.class, next(pub, 2));
        ArrayList<ImageInfoBean> chosen = new ArrayList<>();
        chosen.add(new ImageInfoBean("/sdcard/DCIM/new.png"));
        pub.sendBroadcast(new Intent("self.image.muilt.choose").putExtra("images", chosen));
        click(pub, R.id.btn_submit);
        Intent confirmIntent = next(pub, 2);
        assertOpens(ConfirmZhidingOrderActivity.class, confirmIntent);
        Activity confirm = Screens.open(confirmIntent);
        click(confirm, R.id.btn_submit);
        return next(confirm, 10);
    }

    /** A favourite deleted from the list takes its price with it: the row that moves up shows its own (no) price. */
    @Test
    public void aFavouriteWithoutAPriceShowsNoneAfterAPricedOneIsDeleted() {
        TaskReviewTest.register(RED);
        ZMediaInfoBean priced = new ZMediaInfoBean();
        priced.setUserID("qq-69");
        priced.setNickname("小红的空间");
        Got<ZMediaInfoBean> bound = new Got<>(), asked = new Got<>();
        new AddZMediaModel().bindQQzone(priced, into(bound)); // as the taker's app binds it and asks its price
        priced.setResId(bound.await().getResId());
        priced.setPrice(12f);
        new AddZMediaModel().applyQzonePrice(priced, into(asked));
        asked.await();
        TaskReviewTest.signOut();
        TaskReviewTest.register("13800000071");
        ZMediaInfoBean unpriced = new ZMediaInfoBean();
        unpriced.setUserID("qq-71");
        unpriced.setNickname("小明的空间");
        Got<ZMediaInfoBean> other = new Got<>();
        new AddZMediaModel().bindQQzone(unpriced, into(other)); // bound, no price asked yet
        other.await();
        TaskReviewTest.signOut();
        TaskReviewTest.register(SELLER);

        Activity media = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class));
        Backend.settle();
        click(media, R.id.ll_qqzone);
        Backend.settle();
        rows(media, R.id.rlv, 2).getChildAt(1).findViewById(R.id.ll_collect).performClick(); // under the list's header
        Backend.waitFor(() -> Store.all("favorite").size() == 1);
        rows(media, R.id.rlv, 2).getChildAt(2).findViewById(R.id.ll_collect).performClick();
        Backend.waitFor(() -> Store.all("favorite").size() == 2);
        Activity favourites = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class));
        RecyclerView rv = rows(favourites, R.id.recyclerView, 2);
        View first = rv.getChildAt(rv.getChildCount() - 2), row = "小红的空间".equals(((TextView) first.findViewById(R.id.tv_typename)).getText().toString()) ? first : rv.getChildAt(rv.getChildCount() - 1);
        assertEquals("广告价:¥12.00", ((TextView) row.findViewById(R.id.tv_price1)).getText().toString());
        row.findViewById(R.id.delete).performClick();
        View left = rows(favourites, R.id.recyclerView, 1).getChildAt(rv.getChildCount() - 1);
        assertEquals("小明的空间", ((TextView) left.findViewById(R.id.tv_typename)).getText().toString());
        assertEquals("", ((TextView) left.findViewById(R.id.tv_price1)).getText().toString());
    }

    static ResultCallback<ZMediaInfoBean> into(Got<ZMediaInfoBean> got) {
        return new ResultCallback<ZMediaInfoBean>() {
            @Override public void onSuccess(ZMediaInfoBean b, RespPageInfo p) { got.set(b); }
            @Override public void onFail(String code, String msg) { got.fail(msg); }
        };
    }

    /** The filter opens on the dictionary the app stored before (BaseDataService stores it at sign-in), each tag once. */
    @Test
    public void theFilterOpensOnTheStoredDictionary() {
        TaskReviewTest.register(SELLER);
        BaseDataUtils.getDicData(); // as BaseDataService does for each token saved at sign-in
        BaseDataUtils.getDicData();
        Backend.settle();
        Backend.waitFor(() -> !G.isListNullOrEmpty(SearchDataUtils.getSexData()) && !G.isListNullOrEmpty(SearchDataUtils.getHyData())
                && !G.isListNullOrEmpty(SearchDataUtils.getAgeData()) && !G.isListNullOrEmpty(SearchDataUtils.getFenleiData())
                && !G.isListNullOrEmpty(SearchDataUtils.getPlatData()));
        Activity media = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class));
        click(media, R.id.ll_ordertime);
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        assertEquals(3, ((GridView) filter.findViewById(R.id.fl_sex)).getAdapter().getCount()); // 全部, 男, 女
    }

    /** The live-stream and official-account filters, opened again on a new list once the dictionary groups are cached, open with their choices. */
    @Test
    public void theLiveAndOfficialAccountFiltersOpenAgainOnceTheirChoicesAreCached() {
        TaskReviewTest.register(SELLER);
        for (int tab : new int[] {R.id.ll_redliver, R.id.ll_wechatpubno}) {
            Activity first = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class));
            click(first, tab);
            click(first, R.id.ll_ordertime);
            Backend.waitFor(() -> !G.isListNullOrEmpty(SearchDataUtils.getSexData()) && !G.isListNullOrEmpty(SearchDataUtils.getPlatData()));

            Activity again = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class));
            click(again, tab);
            click(again, R.id.ll_ordertime);
            shadowOf(Looper.getMainLooper()).idle();
            GridView sex = ShadowDialog.getLatestDialog().findViewById(R.id.fl_sex);
            assertEquals(3, sex.getAdapter().getCount()); // 全部, 男, 女
        }
    }
}
