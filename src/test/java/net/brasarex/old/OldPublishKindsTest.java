package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivityConfirmorders;
import net.brasarex.activity.ActivityCoverLaunchTask;
import net.brasarex.activity.ActivityNewCoverLaunchPlatformConfirm;
import net.brasarex.activity.ActivityNewOrderReceivingPlatformConfirm;
import net.brasarex.activity.ActivityNewPlatformPayconfirm;
import net.brasarex.activity.ActivityNewprojects;
import net.brasarex.activity.ActivityOrderReceiving;
import net.brasarex.activity.LaunchOlderActivity;
import net.brasarex.activity.LaunchQtyActivity;
import net.brasarex.activity.ActivityNewReWenPlatformConfirm;
import net.brasarex.activity.ActivityPlatformConfirm;
import net.brasarex.activity.RegionalActivity;
import net.brasarex.activity.RewenQtyActivity;
import net.brasarex.activity.ShareRegionActivity;
import net.brasarex.activity.StbHdxqActivity;
import net.brasarex.activity.StraightTaskActivity;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.view.ChoicePlatformPopNew;
import net.brasarex.view.ChoicePlatformPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Older publishing, per kind: each publish form from the picker that opens it, through its quantity and confirm screens, to a stored
 * order priced as the screens price it, paid from the balance with the pay password (ActivityNewPlatformPayconfirm).
 */
@RunWith(RobolectricTestRunner.class)
public class OldPublishKindsTest {
    static final String MERCHANT = "13800000341";

    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** The merchant signed in with a paid recharge of 10000 and the pay password 654321. */
    static void merchant() {
        OldPayTest.funded(MERCHANT, "10000");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // what the screens before opened
    }

    /** The publish form the picker (ChoicePlatformPopup, on the home's publish screen) opens from the row. */
    static Activity pick(int row, Class<?> form) {
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityNewprojects.class));
        new ChoicePlatformPopup(home, new Handler(Looper.getMainLooper())).defaultView.findViewById(row).performClick();
        return Screens.open(OldPayTest.next(home, form));
    }

    /** The screen opened nothing but, perhaps, a permission request. */
    static void noScreen(Activity a) {
        for (Intent i; (i = Screens.nextStarted(a, 1)) != null; ) assertNull(i.getComponent());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The confirm screen's order paid on the pay screen it opens; the order stored. */
    static JsonObject pay(Activity confirm, String price) {
        OldPayTest.click(confirm, R.id.btn_next);
        Activity pay = Screens.open(OldPayTest.next(confirm, ActivityNewPlatformPayconfirm.class));
        assertEquals(price + "元", text(pay, R.id.tv_Paymoney));
        EditText password = pay.findViewById(R.id.tv_password);
        Backend.waitFor(() -> password.getHint() != null);
        password.setText("654321");
        OldPayTest.click(pay, R.id.btn_next);
        OldPayTest.next(pay, ActivityConfirmorders.class);
        JsonObject o = OldPayTest.order();
        assertEquals("1", Store.str(o, "payState"));
        assertEquals(new BigDecimal("10000.00").subtract(new BigDecimal(price)), OldPayTest.balance());
        return o;
    }

    /** A link task by coverage: 6000 fans covered at 0.02 → LaunchQtyActivity → the cover confirm → paid. */
    @Test
    public void coverageOrderIsPricedByFansAndPaid() {
        merchant();
        Activity form = pick(R.id.rl_task_afgr, ActivityCoverLaunchTask.class);
        type(form, R.id.et_Task, "新品覆盖");
        type(form, R.id.et_Mobile, MERCHANT);
        type(form, R.id.et_Remarks, "转发到朋友圈");
        type(form, R.id.et_link, "http://shop.example/new");
        type(form, R.id.et_name, "新品上市");
        OldPayTest.click(form, R.id.btn_tasknext);
        Activity qty = Screens.open(OldPayTest.next(form, LaunchQtyActivity.class));
        type(qty, R.id.et_qty, "6000");
        assertEquals("120.0", text(qty, R.id.dt_money));
        OldPayTest.click(qty, R.id.tv_next);
        Activity confirm = Screens.open(OldPayTest.next(qty, ActivityNewCoverLaunchPlatformConfirm.class));
        assertEquals("120.0", text(confirm, R.id.tv_price));
        JsonObject o = pay(confirm, "120.00");
        assertEquals("新品覆盖", Store.str(o, "activityName"));
        assertEquals("6000", Store.str(o, "coverCount"));
        assertEquals("69", Store.str(o, "categoryid"));
    }

    /** The takers form (ActivityOrderReceiving from the picker) filled and sent on: LaunchOlderActivity. */
    static Activity older() {
        Activity form = pick(R.id.rl_task_ajdr, ActivityOrderReceiving.class);
        type(form, R.id.et_Task, "新店接单");
        type(form, R.id.et_mobile, MERCHANT);
        type(form, R.id.et_Remarks, "转发到朋友圈");
        type(form, R.id.et_link, "http://shop.example/open");
        type(form, R.id.et_name, "开业大吉");
        OldPayTest.click(form, R.id.btn_tasknext);
        return Screens.open(OldPayTest.next(form, LaunchOlderActivity.class));
    }

    /** A link task by takers: 100 moments takers at 2 → LaunchOlderActivity → the takers confirm → paid. */
    @Test
    public void takersOrderIsPricedByTakersAndPaid() {
        merchant();
        Activity older = older();
        type(older, R.id.et_wechat, "100");
        OldPayTest.click(older, R.id.tv_next);
        Activity confirm = Screens.open(OldPayTest.next(older, ActivityNewOrderReceivingPlatformConfirm.class));
        JsonObject o = pay(confirm, "200.00");
        assertEquals("新店接单", Store.str(o, "activityName"));
        assertEquals("100", Store.str(o, "taskNum"));
    }

    /**
     * A direct-post reward task (StraightTaskActivity from ChoicePlatformPopNew): ShareRegionActivity sets 10 posts at 3, the platform
     * confirm adds Weibo to the moments (30.00 each) → one order a platform, paid together.
     */
    @Test
    public void rewardPostIsOrderedPerPlatformAndPaidTogether() {
        merchant();
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityNewprojects.class));
        new ChoicePlatformPopNew(home, new Handler(Looper.getMainLooper())).defaultView.findViewById(R.id.tv_zhif_task).performClick();
        Activity form = Screens.open(OldPayTest.next(home, StraightTaskActivity.class));
        type(form, R.id.et_Task, "周末促销");
        type(form, R.id.et_Mobile, MERCHANT);
        type(form, R.id.et_Content, "全场八折");
        OldPayTest.click(form, R.id.btn_Reward);
        Activity region = Screens.open(OldPayTest.next(form, ShareRegionActivity.class));
        type(region, R.id.tv_MicroBlog, "3");
        type(region, R.id.tv_number, "10");
        OldPayTest.click(region, R.id.tv_next);
        Activity confirm = Screens.open(OldPayTest.next(region, ActivityPlatformConfirm.class));
        assertEquals("30.00", text(confirm, R.id.tv_price));
        OldPayTest.click(confirm, R.id.lltwb);
        assertEquals("60.00", text(confirm, R.id.tv_price));
        pay(confirm, "60.00");
        List<JsonObject> orders = Store.all("oldOrder");
        assertEquals(2, orders.size());
        for (JsonObject o : orders) {
            assertEquals("1", Store.str(o, "payState"));
            assertEquals("30.00", Store.money(o, "orderPrice").toPlainString());
            assertEquals("全场八折", Store.str(o, "language"));
        }
        assertEquals("68", Store.str(orders.get(0), "categoryid"));
        assertEquals("69", Store.str(orders.get(1), "categoryid"));
    }

    /** A red-envelope reward (selecttype hongbao, as StraightTaskActivity hands it on): 10 envelopes of 2 on the moments → ordered and paid. */
    @Test
    public void envelopeRewardIsOrderedAndPaid() {
        merchant();
        FriendsOrder envelope = new FriendsOrder();
        envelope.setIsChoose(0);
        envelope.setActivityType(0);
        envelope.setTaskType(4);
        envelope.setIsRandomEnvelope(0);
        envelope.setTaskPrice(2.0);
        envelope.setTaskNum(10);
        envelope.setActivityName("周末红包");
        envelope.setStartTime("2030-01-01 10:00:00");
        envelope.setEndTime("2030-01-03 10:00:00");
        envelope.setRemark("抢红包");
        Activity confirm = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityPlatformConfirm.class).putExtra("PYQEntity", envelope)
                .putExtra("selecttype", "hongbao").putExtra("bool", "false").putExtra("SumPrice", "10000"));
        assertEquals("20.00", text(confirm, R.id.tv_price));
        assertEquals("周末红包", Store.str(pay(confirm, "20.00"), "activityName"));
    }

    /** The screen's regions (tv_setting → RegionalActivity): 浙江省 picked and handed back. */
    static void zhejiang(Activity screen) {
        OldPayTest.click(screen, R.id.tv_setting);
        Intent areas = OldPayTest.next(screen, RegionalActivity.class);
        Activity pick = Screens.open(areas);
        ((GridView) pick.findViewById(R.id.first_city)).performItemClick(null, 4, 0); // 浙江省, after 不限
        pick.findViewById(R.id.surebn).performClick();
        Backend.waitFor(pick::isFinishing);
        shadowOf(screen).receiveResult(areas, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    /** The post's regions (ShareRegionActivity → RegionalActivity): a province picked comes back with the moments accounts there. */
    @Test
    public void regionPickedCountsTheAccountsThere() {
        OldTaskKindsTest.taker(true); // a moments account in 杭州
        FriendsOrder post = new FriendsOrder();
        post.setActivityType(0); // as StraightTaskActivity puts it
        Activity region = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ShareRegionActivity.class).putExtra("PYQEntity", post));
        zhejiang(region);
        assertEquals("已指定地区", text(region, R.id.statu_regional));
        assertEquals("1", text(region, R.id.tv_sum));
    }

    /** The post's price typed from its decimal point (".5") for 3 people: the total follows in yuan and fen, the screen stays. */
    @Test
    public void priceTypedFromItsPointIsTotalled() {
        FriendsOrder post = new FriendsOrder();
        post.setActivityType(0); // as StraightTaskActivity puts it
        Activity region = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ShareRegionActivity.class).putExtra("PYQEntity", post));
        type(region, R.id.tv_number, "3");
        type(region, R.id.tv_MicroBlog, ".");
        type(region, R.id.tv_MicroBlog, ".5");
        assertEquals("1.50", text(region, R.id.dt_money));
    }

    /** The super-image form's regions turned off once, then on with 浙江省 picked: the count row shows the accounts there again. */
    @Test
    public void regionPickedAfterTurningRegionsOffShowsTheCount() {
        OldTaskKindsTest.taker(true); // a moments account in 杭州
        OldPayTest.signIn(MERCHANT);
        Activity details = Screens.open(new Intent(RuntimeEnvironment.getApplication(), StbHdxqActivity.class).putExtra("taskTitle", "扫图"));
        CheckBox regions = details.findViewById(R.id.cb_regional);
        regions.setChecked(true);
        regions.setChecked(false);
        regions.setChecked(true);
        zhejiang(details);
        assertEquals("1", text(details, R.id.tv_sum));
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_sb).getVisibility());
    }

    /** The takers' targeting (LaunchOlderActivity): age, sex and industry offer the profile's label options; a province picked
     *  (RegionalActivity) counts the moments accounts there. */
    @Test
    public void takersTargetingOffersLabelsAndCountsTheRegion() {
        OldTaskKindsTest.taker(true); // a moments account in 杭州
        OldPayTest.signIn(MERCHANT);
        Activity older = older();
        int[][] rows = {{R.id.llt_nl, R.id.tv_name}, {R.id.llt_xb, R.id.rb_ad_type}, {R.id.llt_hy, R.id.tv_name}}; // the row, its options' tick
        for (int[] row : rows) {
            Dialog before = ShadowDialog.getLatestDialog();
            OldPayTest.click(older, row[0]);
            Backend.waitFor(() -> ShadowDialog.getLatestDialog() != before);
            GridView options = ShadowDialog.getLatestDialog().findViewById(R.id.gv_age);
            options.getAdapter().getView(0, null, options).findViewById(row[1]).performClick(); // the first option
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_pin_save).performClick();
        }
        assertEquals("18岁以下", text(older, R.id.tv_nl));
        assertEquals("男", text(older, R.id.tv_xb));
        assertEquals("互联网", text(older, R.id.tv_hy));

        zhejiang(older);
        assertEquals("1", text(older, R.id.tv_sum));
    }

    /** The takers' unit price cleared to be retyped: the total reads 0.00 until a price is in again. */
    @Test
    public void takersPriceClearedShowsNoTotal() {
        OldPayTest.signIn(MERCHANT);
        FriendsOrder order = new FriendsOrder();
        order.setActivityType(0); // as ActivityOrderReceiving puts it
        Activity older = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LaunchOlderActivity.class).putExtra("PYQEntity", order));
        type(older, R.id.et_wechat, "100");
        type(older, R.id.et_Task, "");
        assertEquals("0.00", text(older, R.id.dt_money));
        type(older, R.id.et_Task, "3");
        assertEquals("300.00", text(older, R.id.dt_money));
    }

    /** A read-count order (RewenQtyActivity, with the article form's fields): 2000 reads at 0.1 → the read-count confirm → paid. */
    @Test
    public void readCountOrderIsPricedByReadsAndPaid() {
        merchant();
        Activity qty = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RewenQtyActivity.class)
                .putExtra("productName", "春季新品").putExtra("et_homepage", "http://shop.example/spring").putExtra("productType", "3")
                .putExtra("productTimeType", "1").putExtra("productStartTime", "2030-01-01 10:00:00")
                .putExtra("productEndTime", "2030-01-08 10:00:00").putExtra("telphone", MERCHANT));
        type(qty, R.id.et_qty, "2000");
        assertEquals("200.0", text(qty, R.id.dt_money));
        OldPayTest.click(qty, R.id.tv_next);
        Activity confirm = Screens.open(OldPayTest.next(qty, ActivityNewReWenPlatformConfirm.class));
        assertEquals("200.0", text(confirm, R.id.tv_price));
        JsonObject o = pay(confirm, "200.00");
        assertEquals("春季新品", Store.str(o, "productName"));
        assertEquals("2000", Store.str(o, "productTipNum"));
    }

    /** A super-image order (StbHdxqActivity, with ActivityStb's settings): (2 + 3) × 100 → paid. */
    @Test
    public void superImageOrderIsPricedBySettingsAndPaid() {
        merchant();
        Activity details = Screens.open(new Intent(RuntimeEnvironment.getApplication(), StbHdxqActivity.class)
                .putExtra("taskTitle", "扫图领红包").putExtra("agreeOrder", "0").putExtra("SumPrice", "10000.00")
                .putExtra("message", "[{\"advImg\":\"a.png\",\"linkType\":\"网页\",\"link\":\"http://shop.example\","
                        + "\"redPrice\":\"2\",\"sharPrice\":\"3\",\"taskNum\":\"100\"}]"));
        type(details, R.id.et_Task, "北京");
        type(details, R.id.et_Mobile, MERCHANT);
        type(details, R.id.et_Remarks, "拍图后分享");
        OldPayTest.click(details, R.id.tv_next);
        Activity pay = Screens.open(OldPayTest.next(details, ActivityNewPlatformPayconfirm.class));
        assertEquals("500.00元", text(pay, R.id.tv_Paymoney));
        JsonObject o = OldPayTest.order();
        assertEquals("扫图领红包", Store.str(o, "activityName"));
        assertEquals("北京", Store.str(o, "task"));
        assertEquals("0", Store.str(o, "payState"));
    }

    /** Empty or too small quantities are refused on each quantity screen with its message; nothing is stored. */
    @Test
    public void quantityScreensRefuseMissingOrSmallValues() {
        OldPayTest.signIn(MERCHANT);
        Activity form = pick(R.id.rl_task_afgr, ActivityCoverLaunchTask.class);
        type(form, R.id.et_Task, "新品覆盖");
        OldPayTest.click(form, R.id.btn_tasknext);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        noScreen(form);

        Intent cover = new Intent(RuntimeEnvironment.getApplication(), LaunchQtyActivity.class).putExtra("bool", "false")
                .putExtra("PYQEntity", new net.brasarex.entity.FriendsOrder());
        ((net.brasarex.entity.FriendsOrder) cover.getSerializableExtra("PYQEntity")).setActivityType(1);
        Activity qty = Screens.open(cover);
        type(qty, R.id.et_qty, "4000");
        OldPayTest.click(qty, R.id.tv_next);
        assertEquals("粉丝量最少5000起!", ShadowToast.getTextOfLatestToast());

        Activity reads = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RewenQtyActivity.class));
        type(reads, R.id.et_qty, "");
        OldPayTest.click(reads, R.id.tv_next);
        assertEquals("文章阅读量不能为空!", ShadowToast.getTextOfLatestToast());

        Activity details = Screens.open(new Intent(RuntimeEnvironment.getApplication(), StbHdxqActivity.class).putExtra("taskTitle", "扫图"));
        OldPayTest.click(details, R.id.tv_next);
        assertEquals("广告投放地域不能为空!", ShadowToast.getTextOfLatestToast());
        noScreen(details);
        assertTrue(Store.all("oldOrder").isEmpty());
    }
}
