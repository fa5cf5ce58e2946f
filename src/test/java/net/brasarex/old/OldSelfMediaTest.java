package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import net.brasarex.R;
import net.brasarex.activity.ActivityBindCenter;
import net.brasarex.activity.AddNewYorkActivity;
import net.brasarex.activity.AddWbActivity;
import net.brasarex.activity.AddWxPublicActivity;
import net.brasarex.activity.LiveAuditActivity;
import net.brasarex.activity.LivePerfectActivity;
import net.brasarex.activity.NewList;
import net.brasarex.activity.TheCategoryActivity;
import net.brasarex.activity.WorkList;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.main.mine.addzmt.model.AddZMediaModel;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.fragment.FragementResoures;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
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
 * Older self-media accounts: a live account added (LivePerfectActivity, TheCategoryActivity, LiveAuditActivity) and the
 * accounts listed in fragment.FragementResoures, changed on Add*Activity
 * (news media through NewList, WeChat public account through WorkList's labels), unbound, and ActivityBindCenter.
 */
@RunWith(RobolectricTestRunner.class)
public class OldSelfMediaTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    static String signIn(String phone) {
        return OldTaskHallTest.signIn(phone);
    }

    static ResultCallback<ZMediaInfoBean> into(Got<ZMediaInfoBean> got) {
        return new ResultCallback<ZMediaInfoBean>() {
            @Override public void onSuccess(ZMediaInfoBean t, RespPageInfo p) { got.set(t); }
            @Override public void onFail(String code, String msg) { got.fail(msg); }
        };
    }

    /** A news-media account, named by its address, bound with the current screens' model (AddZmtActivity); its resId. */
    static String news(String url, float price) {
        ZMediaInfoBean b = new ZMediaInfoBean();
        b.setNewsName(url);
        b.setNewsUrl(url);
        b.setPrice(price);
        Got<ZMediaInfoBean> got = new Got<>();
        new AddZMediaModel().addNewsMedia(b, into(got));
        return "" + got.await().getResId();
    }

    /** A WeChat public account bound the same way; its resId. */
    static String publicAccount(String name, String weChatNo, float price) {
        ZMediaInfoBean b = new ZMediaInfoBean();
        b.setWeChatPubNumName(name);
        b.setWeChatNo(weChatNo);
        b.setFansCount(3000);
        b.setdTWRGPrice(price);
        Got<ZMediaInfoBean> got = new Got<>();
        new AddZMediaModel().addWxgzh(b, into(got));
        return "" + got.await().getResId();
    }

    /** FragementResoures as the older main screen's resource tab showed it, on the main screen. */
    static FragementResoures resources() {
        Activity main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        FragementResoures tab = new FragementResoures();
        ((MainActivity) main).getSupportFragmentManager().beginTransaction().add(R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        return tab;
    }

    static ListView rows(FragementResoures tab, int n) {
        ListView list = tab.getView().findViewById(R.id.list_resouer_new);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - 1 - list.getFooterViewsCount() == n);
        return list;
    }

    static String name(ListView list, int at) {
        return ((TextView) list.getAdapter().getView(at, null, list).findViewById(R.id.dahao_name)).getText().toString();
    }

    static Activity opened(Intent next, Class<?> want) {
        assertEquals(want.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    static Activity newsScreen(String id) {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AddNewYorkActivity.class).putExtra("id", id));
        EditText name = screen.findViewById(R.id.tv_select_classification);
        Backend.waitFor(() -> name.getText().length() > 0);
        return screen;
    }

    static Activity publicScreen(String id) {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AddWxPublicActivity.class).putExtra("id", id));
        EditText name = screen.findViewById(R.id.et_id);
        Backend.waitFor(() -> name.getText().length() > 0);
        return screen;
    }

    /** The next dialog shown after the one given. */
    static Dialog newDialog(Dialog before) {
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** Picks row at in a list screen opened for a result, and hands its answer back to the screen that asked. */
    static void pick(Activity asker, Intent picker, Class<?> want, int listId, int at) {
        Activity list = opened(picker, want);
        ListView rows = list.findViewById(listId);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > at);
        rows.performItemClick(null, at, 0);
        shadowOf(asker).receiveResult(picker, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void boundAccountsAreListedByCategory() {
        signIn("13800000281");
        String newsId = news("http://news.example/tech", 6);
        publicAccount("小红科技", "xh_tech", 9);
        FragementResoures tab = resources();
        ListView list = rows(tab, 2);
        assertEquals("http://news.example/tech", name(list, 1)); // the list's header takes position 0
        assertEquals("小红科技", name(list, 2));

        tab.getView().findViewById(R.id.expandtab_view).performClick(); // the category drop-down: news media
        ((FragementResoures.DefaultPop) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow())
                .defaultView.findViewById(R.id.btn4).performClick();
        list = rows(tab, 1);
        assertEquals("http://news.example/tech", name(list, 1));
        list.performItemClick(null, 1, 0);
        Intent next = Screens.nextStarted(5);
        assertEquals(AddNewYorkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(newsId, next.getStringExtra("id"));
    }

    @Test
    public void liveAccountIsAddedAndListed() throws Exception {
        signIn("13800000287");
        FragementResoures tab = resources();
        Dialog bindFirst = newDialog(null); // no accounts yet: the main screen asks to bind one
        Activity perfect = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LivePerfectActivity.class));
        perfect.findViewById(R.id.ll_sex).performClick();
        newDialog(bindFirst).findViewById(R.id.radio2).performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        perfect.findViewById(R.id.ll_perfect_name).performClick(); // the live platforms
        ((ListView) newDialog(sex).findViewById(R.id.lv_platform)).performItemClick(null, 1, 0);
        ((EditText) perfect.findViewById(R.id.et_live_nickname)).setText("小红直播");
        ((EditText) perfect.findViewById(R.id.et_live_link)).setText("http://live.example/room/287");
        ((EditText) perfect.findViewById(R.id.et_live_sign)).setText("每晚八点");
        perfect.findViewById(R.id.ll_evaluate_fl).performClick(); // TheCategoryActivity: the categories chosen
        Intent cats = Screens.nextStarted(5);
        Activity category = opened(cats, TheCategoryActivity.class);
        GridView grid = category.findViewById(R.id.gv_cate);
        Backend.waitFor(() -> grid.getAdapter() != null);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.rb_ad_type).performClick();
        category.findViewById(R.id.btn_confrim).performClick();
        shadowOf(perfect).receiveResult(cats, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        Method result = LivePerfectActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true); // the crop screen hands the avatar back
        result.invoke(perfect, 3, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        Backend.waitFor(() -> perfect.findViewById(R.id.bt_live_next).isEnabled());
        perfect.findViewById(R.id.bt_live_next).performClick();

        Activity audit = opened(Screens.nextStarted(5), LiveAuditActivity.class);
        ((EditText) audit.findViewById(R.id.tv_fans_number)).setText("5000");
        ((EditText) audit.findViewById(R.id.et_offer)).setText("300");
        ((EditText) audit.findViewById(R.id.et_sina_link)).setText("http://weibo.example/xh287");
        Dialog platforms = ShadowDialog.getLatestDialog();
        audit.findViewById(R.id.ll_gg_fs).performClick(); // the quote modes
        Dialog quotes = newDialog(platforms);
        ((ListView) quotes.findViewById(R.id.lv_platform)).performItemClick(null, 0, 0);
        audit.findViewById(R.id.ll_screenshots).performClick();
        newDialog(quotes).findViewById(R.id.radio2).performClick(); // the gallery
        Intent gallery;
        while (!Intent.ACTION_PICK.equals((gallery = Screens.nextStarted(5)).getAction())) { }
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fans.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(audit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        Backend.waitFor(() -> audit.findViewById(R.id.bt_aduit_comit).isEnabled());
        Dialog photos = ShadowDialog.getLatestDialog();
        audit.findViewById(R.id.bt_aduit_comit).performClick();
        newDialog(photos).findViewById(R.id.btn_radio1).performClick(); // submitted: back to the list

        JsonObject live = Store.all("res").get(0);
        assertEquals("小红直播", Store.str(live, "name"));
        assertEquals("虎牙", Store.str(live, "platformName"));
        assertEquals("300.00", Store.str(live, "price"));
        ListView list = rows(tab, 1); // the resource tab reloads its live accounts
        assertEquals("小红直播", name(list, 1));
        assertEquals("审核中", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.bt_bang)).getText().toString());
    }

    @Test
    public void newsAccountIsChanged() {
        signIn("13800000282");
        String id = news("http://news.example/city", 6);
        Activity screen = newsScreen(id);
        ((EditText) screen.findViewById(R.id.tv_select_classification)).setText("城市早报");
        screen.findViewById(R.id.et_wbname).performClick(); // the channel list
        pick(screen, Screens.nextStarted(5), NewList.class, R.id.lv_city, 1);
        assertEquals("地方新闻", ((TextView) screen.findViewById(R.id.et_wbname)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_zhifa)).setText("8.5");
        screen.findViewById(R.id.bt_new_amend).performClick();
        Backend.waitFor(screen::isFinishing);
        JsonObject r = Store.get("res", id);
        assertEquals("城市早报", Store.str(r, "name"));
        assertEquals("8.50", Store.str(r, "price"));
        assertEquals("61", Store.str(r, "newsType"));
        assertEquals(1, shadowOf(screen).getResultCode()); // the list reloads on this answer
    }

    @Test
    public void publicAccountGetsLabelAndPrice() {
        signIn("13800000283");
        String id = publicAccount("小红美食", "xh_food", 9);
        Activity screen = publicScreen(id);
        assertEquals("9.00", ((EditText) screen.findViewById(R.id.et_kan)).getText().toString());
        screen.findViewById(R.id.tv_fen).performClick(); // WorkList with the WeChat public account labels
        Intent labels = Screens.nextStarted(5);
        assertEquals(67, labels.getIntExtra("type", 0));
        pick(screen, labels, WorkList.class, R.id.city_list, 2);
        assertEquals("娱乐", ((TextView) screen.findViewById(R.id.tv_fen)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_kan)).setText("12");
        screen.findViewById(R.id.bt_amend).performClick();
        Backend.waitFor(screen::isFinishing);
        JsonObject r = Store.get("res", id);
        assertEquals("娱乐", Store.str(r, "label"));
        assertEquals("22", Store.str(r, "labelId"));
        assertEquals("12.00", Store.str(r, "kanliPrice"));
    }

    @Test
    public void unbindDeletesTheAccount() {
        signIn("13800000284");
        String newsId = news("http://news.example/old", 6), pubId = publicAccount("小红旧号", "xh_old", 9);
        for (Activity screen : new Activity[] {newsScreen(newsId), publicScreen(pubId)}) {
            screen.findViewById(screen instanceof AddNewYorkActivity ? R.id.bt_new_dahua : R.id.bt_dahua).performClick();
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Backend.waitFor(screen::isFinishing);
        }
        assertEquals("解绑成功！", ShadowToast.getTextOfLatestToast());
        assertNull(Store.get("res", newsId));
        assertNull(Store.get("res", pubId));
    }

    @Test
    public void bindCentreShowsBoundKindsAndOpensThem() {
        signIn("13800000285");
        ZMediaInfoBean weibo = new ZMediaInfoBean();
        weibo.setUserID("wb-285");
        weibo.setNickname("小红微博");
        weibo.followerCount = "1200";
        Got<ZMediaInfoBean> got = new Got<>();
        new AddZMediaModel().bindSinaWeibo(weibo, into(got));
        String id = "" + got.await().getResId();
        MainActivity.instance.logiMecroBlog(); // the older pages' way in from the signed-in main screen
        Intent open = Screens.nextStarted(5);
        assertEquals(ActivityBindCenter.class.getName(), open.getComponent().getClassName());
        Activity centre = Screens.open(open);
        ListView lv = centre.findViewById(R.id.lv);
        Backend.waitFor(() -> lv.getAdapter() != null && lv.getChildCount() == 5);
        View wb = lv.getChildAt(1), qq = lv.getChildAt(2);
        assertEquals("微博", ((TextView) wb.findViewById(R.id.tv_resour_type)).getText().toString());
        assertEquals(View.VISIBLE, wb.findViewById(R.id.tv_ybd).getVisibility()); // bound
        assertEquals(View.VISIBLE, qq.findViewById(R.id.tv_qbd).getVisibility()); // QQ zone not bound
        lv.performItemClick(wb, 1, 0);
        Intent next = Screens.nextStarted(5);
        assertEquals(AddWbActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    /** A refused read (no account signed in) leaves the bind centre open with no list. */
    @Test
    public void refusedReadLeavesBindCentreOpen() {
        Activity centre = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityBindCenter.class));
        boolean[] answered = {false};
        new AsyncTask<Void, Void, Void>() { // after the centre's request on the same serial executor: its refusal is handled first
            @Override protected Void doInBackground(Void... v) { return null; }
            @Override protected void onPostExecute(Void v) { answered[0] = true; }
        }.execute();
        Backend.waitFor(() -> answered[0]);
        assertFalse(centre.isFinishing());
        assertNull(((ListView) centre.findViewById(R.id.lv)).getAdapter());
    }

    @Test
    public void emptyOrLowFieldsAreRefused() {
        signIn("13800000286");
        String newsId = news("http://news.example/a", 6), pubId = publicAccount("小红号", "xh_a", 9);
        Activity screen = newsScreen(newsId);
        ((EditText) screen.findViewById(R.id.tv_select_classification)).setText("");
        screen.findViewById(R.id.bt_new_amend).performClick();
        assertEquals("门户名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.tv_select_classification)).setText("早报");
        screen.findViewById(R.id.bt_new_amend).performClick();
        assertEquals("门户频道不能为空", ShadowToast.getTextOfLatestToast()); // bound on the current screens: no channel yet

        Activity pub = publicScreen(pubId);
        ((EditText) pub.findViewById(R.id.et_kan)).setText("");
        pub.findViewById(R.id.bt_amend).performClick();
        assertEquals("广告价格不能为空", ShadowToast.getTextOfLatestToast());
        Backend.settle();
        assertEquals("http://news.example/a", Store.str(Store.get("res", newsId), "name")); // nothing was sent
        assertEquals("", Store.str(Store.get("res", pubId), "kanliPrice"));
    }

    /** A news account whose channel is stored shows the channel's name, not its id. */
    @Test
    public void newsAccountShowsItsChannel() {
        signIn("13800000287");
        String id = news("http://news.example/b", 6);
        Store.get("res", id).addProperty("newsType", "61");
        Activity screen = newsScreen(id);
        assertEquals("地方新闻", ((TextView) screen.findViewById(R.id.et_wbname)).getText().toString());
    }
}
