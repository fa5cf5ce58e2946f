package net.brasarex.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.Store;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import net.brasarex.R;
import net.brasarex.activity.SearchGoodsActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.pinduoduo.PddCardActivity;
import net.brasarex.activity.pinduoduo.PinduoduoGoodsDetailActivity;
import net.brasarex.fragment.HomePinduoduoFragment;
import net.brasarex.fragment.PinduoduoFragment;
import net.brasarex.fragment.adapter.HomePinduoduoAdapter;
import net.brasarex.testing.Backend;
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
import org.robolectric.shadows.ShadowToast;

/** Goods search (pdd.ddk.goods.search) and detail (pdd.ddk.goods.detail), the home tab's goods, the coupon step (CreatePDDAccountTask → PddCardActivity). */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private static String firstTitle(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aKeywordListsGoodsByPriceAndOneOpensItsDetail() {
        Activity search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.tv_gotosearch)).setText("法兰绒");
        search.findViewById(R.id.ll_message).performClick();
        RecyclerView list = search.findViewById(R.id.rlv);
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertEquals("加厚法兰绒毛毯", firstTitle(list));
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.ll_jg).performClick(); // price, high to low (sort_type 4)
        Backend.waitFor(() -> "法兰绒睡衣女套装".equals(firstTitle(list)));

        list.getChildAt(1).findViewById(R.id.ll_item).performClick();
        Intent detail = Screens.nextStarted(search, 2);
        assertEquals(PinduoduoGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity goods = Screens.open(detail);
        Backend.waitFor(() -> "加厚法兰绒毛毯".equals(text(goods, R.id.tv_goodname)));
        assertEquals("¥49.9", text(goods, R.id.tv_qhprice));
        assertEquals("¥59.90", text(goods, R.id.tv_pddprice));
    }

    @Test
    public void aHomeTabGoodsCouponOpensItsSpreadPageAndStoresTheShare() {
        assertNotNull(Users.register("13800000432", "abc123"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout home = main.findViewById(R.id.ll_item);
        Backend.waitFor(() -> home.getChildCount() == 8); // every goods on offer, as listed
        Screens.runServices();
        while (Screens.nextStarted(main, 0) != null) { } // what the main screen opened on its own
        home.getChildAt(1).performClick();
        Intent detail = Screens.nextStarted(main, 2);
        assertEquals("1002", detail.getStringExtra("gid"));
        Activity goods = Screens.open(detail);
        Backend.waitFor(() -> "暖手宝充电式".equals(text(goods, R.id.tv_goodname)));

        goods.findViewById(R.id.ll_card).performClick();
        Intent card = Screens.nextStarted(goods, 2);
        assertEquals(PddCardActivity.class.getName(), card.getComponent().getClassName());
        JsonObject task = Store.all("pddTask").get(0);
        assertEquals("1002", Store.str(task, "goodsId"));
        assertEquals(String.valueOf(UserInfoSaver.getUserInfo().getAccountId()), Store.str(task, "accountId"));
        assertEquals(Store.str(task, "spreadUrl"), card.getStringExtra("url"));
        Activity page = Screens.open(card);
        assertEquals("暖手宝充电式", text(page, R.id.tv_title));
        assertEquals(Store.str(task, "spreadUrl"), shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndAGoodsOffSaleShowsSo() {
        Activity search = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.tv_gotosearch)).setText("");
        search.findViewById(R.id.ll_message).performClick();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        Backend.settle();
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.rlv)).getAdapter()).getData().size());

        Activity goods = Screens.open(new Intent(search, PinduoduoGoodsDetailActivity.class).putExtra("gid", "9999"));
        Backend.waitFor(() -> goods.findViewById(R.id.ll_card).getVisibility() == View.GONE); // no such goods: "商品已下架"
        assertEquals(View.GONE, goods.findViewById(R.id.sc).getVisibility());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.ll_xiajia).getVisibility());
    }

    private static View shown(Fragment f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    /** The older home's goods page (HomePinduoduoFragment): a category tab lists that category's goods. */
    @Test
    public void theGoodsPageListsACategorysGoods() {
        View page = shown(new HomePinduoduoFragment());
        LinearLayout tabs = page.findViewById(R.id.rg_tab);
        Backend.waitFor(() -> tabs.getChildCount() == 4);
        for (int i = 0; i < tabs.getChildCount(); i++)
            if ("女装".equals(((TextView) tabs.getChildAt(i).findViewById(R.id.rb_item)).getText().toString())) tabs.getChildAt(i).performClick();
        RecyclerView list = page.findViewById(R.id.rlv);
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertEquals("加绒打底衫女", firstTitle(list));
    }

    /** A category's goods page (PinduoduoFragment) opens with its goods list. */
    @Test
    public void aCategoryGoodsPageOpens() {
        RecyclerView list = shown(new PinduoduoFragment().setCondition(14)).findViewById(R.id.rlv);
        assertTrue(list.getAdapter() instanceof HomePinduoduoAdapter);
    }
}
