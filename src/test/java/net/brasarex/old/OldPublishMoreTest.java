package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;

import backend.Store;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.ActivityConfirm;
import net.brasarex.activity.ActivityNewStbPlatformConfirm;
import net.brasarex.activity.ActivityPlatformConfirm;
import net.brasarex.activity.ActivityTaskDemands;
import net.brasarex.activity.Activitynewstbnext;
import net.brasarex.activity.ConferenceTaskActivity;
import net.brasarex.activity.ActivityJsf;
import net.brasarex.activity.ActivityNewJsfPlatformConfirm;
import net.brasarex.activity.ActivityNewPlatformConfirm;
import net.brasarex.activity.ActivityRedenvelopeTask;
import net.brasarex.activity.ActivityReleasePlatform;
import net.brasarex.activity.ActivityResourcesTypeTask;
import net.brasarex.activity.JsfQtyActivity;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.task.AdupterWxResoureTask;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Older publishing, the remaining kinds: designated red people (ActivityResourcesTypeTask → ActivityNewPlatformConfirm →
 * batchMultipleOptional.do), sales (ActivityJsf → JsfQtyActivity → ActivityNewJsfPlatformConfirm → batchXproductOrder.do) and the red
 * packet (ActivityRedenvelopeTask → ActivityReleasePlatform → ActivityConfirm → batchGenerateOrder.do), the red-packet promotion
 * (Activitynewstbnext → ActivityNewStbPlatformConfirm → shareSuperimageOrder.do) and the venue (ConferenceTaskActivity →
 * ActivityTaskDemands → ActivityPlatformConfirm → batchGenerateOrderPlatform.do; the vote form Activityorders takes the same
 * confirm and task), each to a paid order.
 */
@RunWith(RobolectricTestRunner.class)
public class OldPublishMoreTest {
    static final String MERCHANT = OldPublishKindsTest.MERCHANT;

    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** An earner's WeChat-moments resource at 5.5, as AddWxActivity sends it; the chosen row as the cart hands it on. */
    static ResourceInformation resource() {
        String me = OldPayTest.signIn("13800000351");
        boolean[] added = {false};
        new AdupterWxResoureTask(RuntimeEnvironment.getApplication(), me, "", "小红的朋友圈", "xh_wx", "500", "5.5", "", "北京", "", "", "女", "", "", "0", "", "", "朝阳区",
                new Handler(Looper.getMainLooper()) { @Override public void handleMessage(android.os.Message m) { added[0] = true; } }).execute();
        Backend.waitFor(() -> added[0]);
        Users.signOut();
        ResourceInformation r = new ResourceInformation();
        r.setResourceId(Integer.parseInt(Store.str(Store.all("res").get(0), "resId")));
        r.setUname("小红的朋友圈");
        r.setProductCategoryId(69);
        r.setResourceFans(500);
        r.setDirectprice("5.5");
        r.setForwardprice("5.5");
        return r;
    }

    /** A link task for the chosen red person: the designated confirm lists it at its price → one order for it, paid. */
    @Test
    public void designatedRedPeopleOrderIsPaid() {
        ResourceInformation chosen = resource();
        OldPublishKindsTest.merchant();
        ArrayList<ResourceInformation> das = new ArrayList<>();
        das.add(chosen);
        Activity form = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityResourcesTypeTask.class)
                .putExtra("das", das).putExtra("type", "69"));
        OldPublishKindsTest.type(form, R.id.et_Task, "指定红人转发");
        OldPublishKindsTest.type(form, R.id.et_Mobile, MERCHANT);
        OldPublishKindsTest.type(form, R.id.et_link, "http://shop.example/red");
        OldPublishKindsTest.type(form, R.id.et_name, "好店推荐");
        OldPayTest.click(form, R.id.btn_tasknext);
        Activity confirm = Screens.open(OldPayTest.next(form, ActivityNewPlatformConfirm.class));
        assertEquals("5.50", OldPublishKindsTest.text(confirm, R.id.tv_price));
        JsonObject o = OldPublishKindsTest.pay(confirm, "5.50");
        assertEquals("指定红人转发", Store.str(o, "activityName"));
        assertEquals(Store.str(Store.all("res").get(0), "resId"), Store.str(o, "sourceIds"));
        assertEquals("69", Store.str(o, "categoryid"));
    }

    /** The sales form with the kind picked from its list (least rebate 10) → 100 sales at 10 → the sales confirm → paid. */
    @Test
    public void salesOrderIsPricedByRebatesAndPaid() {
        OldPublishKindsTest.merchant();
        Activity form = salesForm();
        OldPublishKindsTest.type(form, R.id.et_Taskname, "冬季新款外套");
        OldPublishKindsTest.type(form, R.id.et_hbqty, "下单返现，限时特惠");
        OldPublishKindsTest.type(form, R.id.et_Mobile, MERCHANT);
        OldPayTest.click(form, R.id.btn_next);
        Activity qty = Screens.open(OldPayTest.next(form, JsfQtyActivity.class));
        assertEquals("10", OldPublishKindsTest.text(qty, R.id.et_Task));
        OldPublishKindsTest.type(qty, R.id.et_wechat, "100");
        assertEquals("1000.00", OldPublishKindsTest.text(qty, R.id.dt_money));
        OldPayTest.click(qty, R.id.tv_next);
        Activity confirm = Screens.open(OldPayTest.next(qty, ActivityNewJsfPlatformConfirm.class));
        assertEquals("1000.00", OldPublishKindsTest.text(confirm, R.id.tv_price));
        JsonObject o = OldPublishKindsTest.pay(confirm, "1000.00");
        assertEquals("冬季新款外套", Store.str(o, "productName"));
        assertEquals("350", Store.str(o, "productType"));
        assertEquals("100", Store.str(o, "productTipNum"));
    }

    /** ActivityJsf with its kinds loaded; the first kind (服装鞋包) picked from the dialog. */
    static Activity salesForm() {
        Activity form = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityJsf.class));
        form.findViewById(R.id.lltjkyl).performClick(); // the list may still be on its way: then it is asked again and opens on arrival
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog kinds = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = kinds.findViewById(R.id.lv_platform);
        assertEquals(4, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("服装鞋包", OldPublishKindsTest.text(form, R.id.tv_jkyl));
        return form;
    }

    /** The sales form refuses an order without a kind; its quantity screen a rebate below the kind's least and a total under 1000. */
    @Test
    public void salesScreensRefuseMissingKindOrSmallAmounts() {
        OldPayTest.signIn(MERCHANT);
        Activity bare = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityJsf.class));
        OldPublishKindsTest.type(bare, R.id.et_Taskname, "冬季新款外套");
        OldPayTest.click(bare, R.id.btn_next);
        assertEquals("推广类型不能为空", ShadowToast.getTextOfLatestToast());
        OldPublishKindsTest.noScreen(bare);

        Activity qty = Screens.open(new Intent(RuntimeEnvironment.getApplication(), JsfQtyActivity.class).putExtra("money", "10"));
        OldPublishKindsTest.type(qty, R.id.et_Task, "5");
        OldPayTest.click(qty, R.id.tv_next);
        assertEquals("每单返点不能低于10元!", ShadowToast.getTextOfLatestToast());
        OldPublishKindsTest.type(qty, R.id.et_Task, "10");
        OldPublishKindsTest.type(qty, R.id.et_wechat, "50");
        OldPayTest.click(qty, R.id.tv_next);
        assertEquals("支付总额不能小于1000元!", ShadowToast.getTextOfLatestToast());
        OldPublishKindsTest.noScreen(qty);
        assertTrue(Store.all("oldOrder").isEmpty());
    }

    /** A random red packet of 200 in 50 parts (from the publish picker) → the red-packet release → the confirm → paid. */
    @Test
    public void redPacketOrderIsPaid() {
        OldPublishKindsTest.merchant();
        Activity packet = OldPublishKindsTest.pick(R.id.rl_hongbao, ActivityRedenvelopeTask.class);
        OldPublishKindsTest.type(packet, R.id.et_Task, "开业红包");
        OldPublishKindsTest.type(packet, R.id.et_hbqty, "50");
        OldPublishKindsTest.type(packet, R.id.et_money, "200");
        OldPayTest.click(packet, R.id.btn_next);
        Activity release = Screens.open(OldPayTest.next(packet, ActivityReleasePlatform.class));
        OldPublishKindsTest.type(release, R.id.et_Mobile, MERCHANT);
        OldPublishKindsTest.type(release, R.id.et_Remarks, "转发领红包");
        OldPublishKindsTest.type(release, R.id.et_link, "http://shop.example/hb");
        OldPublishKindsTest.type(release, R.id.et_name, "抢红包啦");
        OldPayTest.click(release, R.id.btn_Redenvelope);
        Activity confirm = Screens.open(OldPayTest.next(release, ActivityConfirm.class));
        JsonObject o = OldPublishKindsTest.pay(confirm, "200.00");
        assertEquals("开业红包", Store.str(o, "activityName"));
        assertEquals("1", Store.str(o, "isRandomEnvelope"));
        assertEquals("50", Store.str(o, "taskNum"));
        assertNotNull(Store.str(o, "shareLink"));
    }

    /** The red-packet promotion at its defaults (a total of 100 in 50 packets) → its confirm → paid. */
    @Test
    public void redPacketPromotionIsPaid() {
        OldPublishKindsTest.merchant();
        Activity next = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Activitynewstbnext.class)
                .putExtra("str_image", "http://img.example/hb.png").putExtra("et_HomePage", "http://shop.example"));
        OldPublishKindsTest.type(next, R.id.et_Mobile, MERCHANT);
        OldPublishKindsTest.type(next, R.id.et_Remarks, "扫码领红包");
        OldPayTest.click(next, R.id.btn_next);
        Activity confirm = Screens.open(OldPayTest.next(next, ActivityNewStbPlatformConfirm.class));
        assertEquals("100.00", OldPublishKindsTest.text(confirm, R.id.tv_price));
        JsonObject o = OldPublishKindsTest.pay(confirm, "100.00");
        assertEquals("50", Store.str(o, "toufang"));
        assertEquals("1", Store.str(o, "strDdlx"));
    }

    /** The red-packet promotion with a total of 100.5, which its checks take: the confirm counts whole yuan, so the user is told, no crash. */
    @Test
    public void redPacketPromotionWithDecimalTotalIsTold() {
        OldPublishKindsTest.merchant();
        Activity next = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Activitynewstbnext.class)
                .putExtra("str_image", "http://img.example/hb.png").putExtra("et_HomePage", "http://shop.example"));
        OldPublishKindsTest.type(next, R.id.et_Task, "100.5");
        OldPublishKindsTest.type(next, R.id.et_Mobile, MERCHANT);
        OldPublishKindsTest.type(next, R.id.et_Remarks, "扫码领红包");
        OldPayTest.click(next, R.id.btn_next);
        Backend.waitFor(() -> "金额和红包个数须为整数!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A venue task of 20 people at 5 (from the publish picker) → its demands → the platform confirm → paid. */
    @Test
    public void venueTaskIsPaid() {
        OldPublishKindsTest.merchant();
        Activity venue = OldPublishKindsTest.pick(R.id.rl_huic, ConferenceTaskActivity.class);
        OldPublishKindsTest.type(venue, R.id.et_room_title, "周年庆会场");
        OldPublishKindsTest.type(venue, R.id.et_people_number, "20");
        OldPublishKindsTest.type(venue, R.id.et_total_money, "5");
        OldPublishKindsTest.type(venue, R.id.et_room_password, "123456");
        OldPayTest.click(venue, R.id.btn_room_next);
        Activity demands = Screens.open(OldPayTest.next(venue, ActivityTaskDemands.class));
        OldPublishKindsTest.type(demands, R.id.et_link, "http://shop.example/hall");
        OldPublishKindsTest.type(demands, R.id.et_name, "会场福利");
        OldPublishKindsTest.type(demands, R.id.et_Remarks, "进会场领奖");
        OldPayTest.click(demands, R.id.btn_Redenvelope);
        Activity confirm = Screens.open(OldPayTest.next(demands, ActivityPlatformConfirm.class));
        JsonObject o = OldPublishKindsTest.pay(confirm, "100.00");
        assertEquals("周年庆会场", Store.str(o, "activityName"));
        assertEquals("2", Store.str(o, "isChoose"));
        assertEquals("123456", Store.str(o, "taskPwd"));
    }

    /** A venue order sent back for editing whose image is stored as a bare path (no known host): its demands reopen showing it. */
    @Test
    public void venueOrderReopensWithItsImage() {
        OldPublishKindsTest.merchant();
        String id = OldOrderActionsTest.order(false);
        Store.get("oldOrder", id).addProperty("img", "up/hall.jpg");
        Activity demands = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityTaskDemands.class)
                .putExtra("OrderId", id).putExtra("selecttype", "huichang").putExtra("taskname", "转发新品海报"));
        GridView grid = demands.findViewById(R.id.task_img_grid_uploads);
        Backend.waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals("up/hall.jpg", grid.getAdapter().getItem(0));
    }
}
