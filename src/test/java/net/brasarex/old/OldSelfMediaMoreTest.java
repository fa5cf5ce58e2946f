package net.brasarex.old;

import static net.brasarex.old.OldSelfMediaTest.into;
import static net.brasarex.old.OldSelfMediaTest.opened;
import static net.brasarex.old.OldSelfMediaTest.pick;
import static net.brasarex.old.OldSelfMediaTest.publicAccount;
import static net.brasarex.old.OldSelfMediaTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.OldMedia;
import backend.Store;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import net.brasarex.R;
import net.brasarex.activity.ActivityAdvancedVIP;
import net.brasarex.activity.ActivityJubao;
import net.brasarex.activity.AddLiveTelecastActivity;
import net.brasarex.activity.AddQQActivity;
import net.brasarex.activity.AddWbActivity;
import net.brasarex.activity.AddWxActivity;
import net.brasarex.activity.AddWxPublicActivity;
import net.brasarex.activity.WorkList;
import net.brasarex.activity.main.mine.addzmt.model.AddZMediaModel;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.task.BingDingLiveResoureTask;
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
 * Older self-media accounts, continued: the Weibo, QQ zone, WeChat moments and live accounts' details and changes on
 * AddWb/AddQQ/AddWx/AddLiveTelecastActivity, the "已存在" dialog's unbind request, the reports of an account (ActivityJubao) and
 * the moments account's senior audit (ActivityAdvancedVIP).
 */
@RunWith(RobolectricTestRunner.class)
public class OldSelfMediaMoreTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** A Weibo account bound with the current screens' model; its resId. */
    static String weibo(String uid, String name, String link) {
        ZMediaInfoBean b = new ZMediaInfoBean();
        b.setUserID(uid);
        b.setNickname(name);
        b.setIcon("http://127.0.0.1/files/" + uid + ".png");
        b.snsUserUrl = link;
        b.followerCount = "1200";
        Got<ZMediaInfoBean> got = new Got<>();
        new AddZMediaModel().bindSinaWeibo(b, into(got));
        return "" + got.await().getResId();
    }

    static Activity screen(Class<?> kind, String id, int nameView) {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), kind).putExtra("id", id).putExtra("types", "xz"));
        TextView name = screen.findViewById(nameView);
        Backend.waitFor(() -> name.getText().length() > 0);
        return screen;
    }

    /** The crop screen hands a new avatar back; it is uploaded and shown. */
    static void avatar(Activity screen, int view) throws Exception {
        Method result = screen.getClass().getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(screen, 3, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        Backend.waitFor(() -> ((android.widget.ImageView) screen.findViewById(view)).getDrawable() != null);
    }

    @Test
    public void weiboAccountIsChanged() throws Exception {
        signIn("13800000291");
        String id = weibo("wb-291", "小红微博", "http://weibo.example/xh291");
        Activity screen = screen(AddWbActivity.class, id, R.id.et_wbname);
        assertEquals("小红微博", ((TextView) screen.findViewById(R.id.et_wbname)).getText().toString());
        assertEquals("http://weibo.example/xh291", ((EditText) screen.findViewById(R.id.et_http)).getText().toString());
        screen.findViewById(R.id.ll_type).performClick(); // WorkList with the Weibo labels
        pick(screen, Screens.nextStarted(5), WorkList.class, R.id.city_list, 3);
        assertEquals("汽车", ((TextView) screen.findViewById(R.id.tv_fen)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_http)).setText("http://weibo.example/xiaohong");
        avatar(screen, R.id.iv_addpics);
        screen.findViewById(R.id.bt_wb_amend).performClick();
        Backend.waitFor(screen::isFinishing);
        JsonObject r = Store.get("res", id);
        assertEquals("http://weibo.example/xiaohong", Store.str(r, "microblogUrl"));
        assertEquals("汽车", Store.str(r, "label"));
        assertEquals("33", Store.str(r, "labelId"));
        assertEquals(1, shadowOf(screen).getResultCode()); // the resource list reloads
    }

    @Test
    public void liveAccountIsChangedThenUnbound() {
        String me = signIn("13800000292");
        new BingDingLiveResoureTask(RuntimeEnvironment.getApplication(), "虎牙", "301", "http://live.example/room/292", "小红直播", "1", "5000",
                "300", "每晚八点", "http://127.0.0.1/files/shot.jpg", "http://127.0.0.1/files/head.jpg", me, "310", "按场次",
                "http://weibo.example/xh292", null).execute();
        Backend.waitFor(() -> Store.all("res").size() == 1);
        JsonObject live = Store.all("res").get(0);
        String id = Store.str(live, "resId");
        live.addProperty("authStatus", 2); // the operator passes it: the list opens the edit screen
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddLiveTelecastActivity.class).putExtra("id", id).putExtra("stat", "2");
        Activity screen = Screens.open(open);
        TextView sign = screen.findViewById(R.id.tv_gx_sign);
        Backend.waitFor(() -> sign.getText().length() > 0);
        assertEquals("虎牙", ((TextView) screen.findViewById(R.id.tv_the_platform)).getText().toString());
        assertEquals("女", ((TextView) screen.findViewById(R.id.tv_telecast_sex)).getText().toString());
        ((EditText) screen.findViewById(R.id.tv_offline_money)).setText("50");
        ((EditText) screen.findViewById(R.id.tv_advertising_quotation)).setText("400");
        ((EditText) screen.findViewById(R.id.tv_fans_the_number)).setText("6000");
        screen.findViewById(R.id.bt_live_amend).performClick();
        Backend.waitFor(screen::isFinishing);
        assertEquals("400.00", Store.str(live, "price"));
        assertEquals("50.00", Store.str(live, "offlinePrice"));
        assertEquals(6000, live.get("fansCount").getAsInt());
        assertEquals("310", Store.str(live, "jobId"));
        assertEquals("98", shadowOf(screen).getResultIntent().getStringExtra("productCategoryId"));

        Activity again = Screens.open(open);
        TextView sign2 = again.findViewById(R.id.tv_gx_sign);
        Backend.waitFor(() -> sign2.getText().length() > 0);
        again.findViewById(R.id.bt_live_dahua).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(again::isFinishing);
        assertNull(Store.get("res", id));
    }

    @Test
    public void takenPublicAccountAsksTheOtherUserToRelease() {
        signIn("13800000293");
        String theirs = publicAccount("小红科技", "xh_same", 9);
        String me = signIn("13800000294");
        String mine = publicAccount("小红科技", "xh_same", 9);
        Activity screen = screen(AddWxPublicActivity.class, mine, R.id.et_id);
        screen.findViewById(R.id.tv_fen).performClick();
        pick(screen, Screens.nextStarted(5), WorkList.class, R.id.city_list, 0);
        screen.findViewById(R.id.bt_amend).performClick(); // refused while another user holds the WeChat number
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog taken = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已存在,请勿重复提交", shadowOf(taken).getMessage().toString());
        taken.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 请求解绑
        Backend.waitFor(screen::isFinishing);
        JsonObject request = Store.all("unbindRequest").get(0);
        assertEquals(theirs, Store.str(request, "resId"));
        assertEquals(me, Store.str(request, "accountId"));
    }

    @Test
    public void reportsOfAnAccountAreListed() {
        String me = signIn("13800000295");
        String id = weibo("wb-295", "小红微博", "http://weibo.example/xh295");
        OldMedia.reported(id, me, "虚假转发", "转发后立即删除");
        Activity screen = screen(AddWbActivity.class, id, R.id.et_wbname);
        assertEquals("1次", ((TextView) screen.findViewById(R.id.et_report)).getText().toString());
        screen.findViewById(R.id.ll_report).performClick();
        Activity list = opened(Screens.nextStarted(5), ActivityJubao.class);
        ListView rows = list.findViewById(R.id.jubao_lv);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 1);
        android.view.View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("虚假转发", ((TextView) row.findViewById(R.id.jubao_content)).getText().toString());
        assertEquals("转发后立即删除", ((TextView) row.findViewById(R.id.shangjiahuifu)).getText().toString());
    }

    @Test
    public void detailsShowAndUnfinishedFormsAreRefused() {
        signIn("13800000296");
        ZMediaInfoBean b = new ZMediaInfoBean();
        b.setUserID("qq-296");
        b.setNickname("小红空间");
        Got<ZMediaInfoBean> got = new Got<>();
        new AddZMediaModel().bindQQzone(b, into(got));
        String qq = "" + got.await().getResId();
        Activity qqScreen = screen(AddQQActivity.class, qq, R.id.et_wxname);
        qqScreen.findViewById(R.id.bt_friends_amend).performClick();
        assertEquals("请输入朋友描述", ShadowToast.getTextOfLatestToast());

        b = new ZMediaInfoBean();
        b.setUnionid("wx-296");
        b.setNickname("小红朋友圈");
        got = new Got<>();
        new AddZMediaModel().bindWeixin(b, into(got));
        Activity wx = screen(AddWxActivity.class, "" + got.await().getResId(), R.id.et_zhifa);
        assertEquals("小红朋友圈", ((TextView) wx.findViewById(R.id.text_title)).getText().toString());
        assertEquals("0.00", ((EditText) wx.findViewById(R.id.et_zhifa)).getText().toString());
        wx.findViewById(R.id.bt_friends_amend).performClick();
        assertEquals("请输入性别", ShadowToast.getTextOfLatestToast());
        assertEquals("", Store.str(Store.get("res", qq), "introduction"));
    }

    @Test
    public void momentsAccountAsksForTheSeniorAudit() throws Exception {
        signIn("13800000297");
        ZMediaInfoBean b = new ZMediaInfoBean();
        b.setUnionid("wx-297");
        b.setNickname("小红朋友圈");
        Got<ZMediaInfoBean> got = new Got<>();
        new AddZMediaModel().bindWeixin(b, into(got));
        String id = "" + got.await().getResId();
        Activity wx = screen(AddWxActivity.class, id, R.id.et_zhifa);
        wx.findViewById(R.id.expert_anew).performClick();
        Activity vip = opened(Screens.nextStarted(5), ActivityAdvancedVIP.class);
        assertEquals("未进行高级认证", ((TextView) vip.findViewById(R.id.text_statu_vip)).getText().toString());
        vip.findViewById(R.id.rl_id_card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radio2).performClick(); // the gallery
        Intent gallery;
        while (!Intent.ACTION_PICK.equals((gallery = Screens.nextStarted(5)).getAction())) { }
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "friends.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(vip).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        Backend.waitFor(() -> vip.findViewById(R.id.iv_id_card_two).getVisibility() == android.view.View.GONE); // uploaded and shown
        vip.findViewById(R.id.btn_vip_pay).performClick();
        Backend.waitFor(vip::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject r = Store.get("res", id);
        assertEquals("1", Store.str(r, "seniorCheckStatus"));
        assertEquals(true, Store.str(r, "fansNumImg").contains("/files/"));
    }

    /** Back on the live account's screen with the fans field emptied asks whether to save, and 不用了 leaves. */
    @Test
    public void liveAccountBackWithEmptiedFansAsks() {
        String me = signIn("13800000296");
        new BingDingLiveResoureTask(RuntimeEnvironment.getApplication(), "虎牙", "301", "http://live.example/room/296", "小红直播", "1", "5000",
                "300", "每晚八点", "http://127.0.0.1/files/shot.jpg", "http://127.0.0.1/files/head.jpg", me, "310", "按场次",
                "http://weibo.example/xh296", null).execute();
        Backend.waitFor(() -> Store.all("res").size() == 1);
        Activity screen = screen(AddLiveTelecastActivity.class, Store.str(Store.all("res").get(0), "resId"), R.id.tv_gx_sign);
        ((EditText) screen.findViewById(R.id.tv_fans_the_number)).setText("");
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的资源信息发生了修改，请问是否要提交修改？", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Backend.waitFor(screen::isFinishing);
    }
}
