package net.brasarex.old;

import static net.brasarex.old.OldSelfMediaMoreTest.avatar;
import static net.brasarex.old.OldSelfMediaMoreTest.screen;
import static net.brasarex.old.OldSelfMediaTest.into;
import static net.brasarex.old.OldSelfMediaTest.opened;
import static net.brasarex.old.OldSelfMediaTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import backend.Store;

import com.google.gson.JsonObject;

import net.brasarex.R;
import net.brasarex.activity.ActivityCenterChangeInfo;
import net.brasarex.activity.AddWxActivity;
import net.brasarex.activity.InterestLabelActivity;
import net.brasarex.activity.RecardActivity;
import net.brasarex.activity.WxMoreMessage;
import net.brasarex.activity.main.mine.addzmt.model.AddZMediaModel;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.entity.RedSourceLable;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Got;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Older self-media accounts, last part: the WeChat moments account changed on AddWxActivity, its price rises applied for
 * and listed on RecardActivity, and the older profile (ActivityCenterChangeInfo with WxMoreMessage's labels).
 */
@RunWith(RobolectricTestRunner.class)
public class OldProfileTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** A moments account bound on the current screens, passed by the operator with 1000 friends, a region and an 8-yuan price; its resId. */
    static String moments(String unionId) {
        ZMediaInfoBean b = new ZMediaInfoBean();
        b.setUnionid(unionId);
        b.setNickname("小红朋友圈");
        b.setIcon("http://127.0.0.1/files/" + unionId + ".png");
        Got<ZMediaInfoBean> got = new Got<>();
        new AddZMediaModel().bindWeixin(b, into(got));
        String id = "" + got.await().getResId();
        JsonObject r = Store.get("res", id);
        r.addProperty("authStatus", 2);
        r.addProperty("fansCount", 1000);
        r.addProperty("province", "广东");
        r.addProperty("city", "广州");
        r.addProperty("price", "8.00");
        return id;
    }

    /** AddWxActivity with the sex picked, a new head uploaded and the price typed. */
    static Activity momentsForm(String id, String price) throws Exception {
        Activity wx = screen(AddWxActivity.class, id, R.id.et_zhifa);
        wx.findViewById(R.id.ll_sex).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 女
        avatar(wx, R.id.iv_addpics);
        ((EditText) wx.findViewById(R.id.et_zhifa)).setText(price);
        return wx;
    }

    /** The pricing rules dialog's record button: RecardActivity for the account. */
    static Activity records(Activity wx) {
        wx.findViewById(R.id.tv_canzhao).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_record).performClick();
        return opened(Screens.nextStarted(5), RecardActivity.class);
    }

    static Activity profile(String phone) {
        Activity info = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityCenterChangeInfo.class));
        Backend.waitFor(() -> phone.equals(((EditText) info.findViewById(R.id.et_dlm)).getText().toString()));
        return info;
    }

    static void pick(Activity screen, int grid, int at) {
        GridView g = screen.findViewById(grid);
        Backend.waitFor(() -> g.getAdapter() != null);
        g.getAdapter().getView(at, null, g).findViewById(R.id.rb_ad_type).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void momentsAccountIsChanged() throws Exception {
        signIn("13800000301");
        String id = moments("wx-301");
        Activity wx = momentsForm(id, "9.5"); // within friends x 1%: no application
        assertEquals("广东-广州", text(wx, R.id.et_address));
        wx.findViewById(R.id.bt_friends_amend).performClick();
        Backend.waitFor(wx::isFinishing);
        assertEquals(1, shadowOf(wx).getResultCode()); // the list reloads
        JsonObject r = Store.get("res", id);
        assertEquals("9.50", Store.str(r, "price"));
        assertEquals("女", Store.str(r, "sex"));
        assertEquals("广东", Store.str(r, "province"));
        assertEquals("wx-301", Store.str(r, "weChatId"));
        assertTrue(Store.str(r, "icon").contains("/files/"));
    }

    @Test
    public void priceRiseIsAppliedAndListed() throws Exception {
        signIn("13800000302");
        String id = moments("wx-302");
        Activity wx = momentsForm(id, "30");
        wx.findViewById(R.id.bt_friends_amend).performClick(); // above 8 and friends x 1%: the reason is asked
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason_pay_password)).setText("粉丝活跃度高");
        reason.findViewById(R.id.bt_reason_affirm).performClick();
        Backend.waitFor(wx::isFinishing);
        assertEquals("8.00", Store.str(Store.get("res", id), "price")); // till the operator passes it
        JsonObject apply = Store.all("priceApply").get(0);
        assertEquals("30.00", Store.str(apply, "priceZhifa"));
        assertEquals("粉丝活跃度高", Store.str(apply, "applyReason"));

        Activity list = records(screen(AddWxActivity.class, id, R.id.et_zhifa));
        ListView rows = list.findViewById(R.id.lv_recard);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1);
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("申请价格：30.00元", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("[申请中]", ((TextView) row.findViewById(R.id.tv_recard_status)).getText().toString());
    }

    @Test
    public void profileLabelsAndNameAreChangedAndShown() {
        String me = signIn("13800000303");
        Activity info = profile("13800000303");
        info.findViewById(R.id.ll_age).performClick();
        Intent more = Screens.nextStarted(5);
        Activity labels = opened(more, WxMoreMessage.class);
        pick(labels, R.id.gv_age, 2);   // 26-35岁
        pick(labels, R.id.gv_hobby, 0); // 阅读
        pick(labels, R.id.gv_hobby, 2); // 音乐
        labels.findViewById(R.id.btn_pin_save).performClick();
        Backend.waitFor(labels::isFinishing);
        shadowOf(info).receiveResult(more, shadowOf(labels).getResultCode(), null); // 169: the profile reloads
        Backend.waitFor(() -> text(info, R.id.tv_age).equals("26-35岁"));
        assertEquals("阅读,音乐", text(info, R.id.tv_love));
        JsonObject kept = Store.get("account", me).getAsJsonObject("oldLable");
        assertEquals(3, kept.get("userAge").getAsInt());
        assertEquals(5, kept.get("usetXingqu").getAsInt());

        ((EditText) info.findViewById(R.id.et_nice)).setText("小红");
        info.findViewById(R.id.bt_comit).performClick();
        Backend.waitFor(() -> Store.get("account", me).has("oldProfile"));
        assertEquals("小红", Store.str(Store.get("account", me).getAsJsonObject("oldProfile"), "name"));
        assertEquals("小红", text(profile("13800000303"), R.id.et_nice));
    }

    @Test
    public void unfinishedPriceRiseAndProfileAreRefused() throws Exception {
        signIn("13800000304");
        String id = moments("wx-304");
        Activity wx = momentsForm(id, "30");
        wx.findViewById(R.id.bt_friends_amend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_reason_affirm).performClick();
        assertEquals("涨价原因不能为空。", ShadowToast.getTextOfLatestToast());
        Activity list = records(wx); // no applications: the empty view
        Backend.waitFor(() -> list.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertTrue(Store.all("priceApply").isEmpty());
        assertEquals("8.00", Store.str(Store.get("res", id), "price"));

        Activity info = profile("13800000304");
        info.findViewById(R.id.ll_love).performClick();
        Activity labels = opened(Screens.nextStarted(5), WxMoreMessage.class);
        for (int i = 0; i < 6; i++) pick(labels, R.id.gv_hobby, i);
        assertEquals("最多选择五项", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.btn_back).performClick(); // little filled in: asked to stay
        AlertDialog stay = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("完善资料做有身份的红人，更能彰显自己价值！商家也愿意把更多更大的广告派发给您！", shadowOf(stay).getTitle().toString());
        assertFalse(info.isFinishing());
    }

    /** The interests picker (InterestLabelActivity): labels checked, then 重置, then one checked again: only that one is saved. */
    @Test
    public void resetInterestsAreNotSaved() {
        signIn("13800000305");
        Activity labels = Screens.open(new Intent(RuntimeEnvironment.getApplication(), InterestLabelActivity.class));
        pick(labels, R.id.gv_label, 0); // 阅读
        pick(labels, R.id.gv_label, 2); // 音乐
        labels.findViewById(R.id.bt_reset).performClick();
        pick(labels, R.id.gv_label, 0);
        labels.findViewById(R.id.bt_save).performClick();
        assertTrue(labels.isFinishing());
        List<RedSourceLable> saved = (List<RedSourceLable>) shadowOf(labels).getResultIntent().getSerializableExtra("key.save.lable.two");
        assertEquals(1, saved.size());
        assertEquals("阅读", saved.get(0).getConfiguName());
    }
}
