package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.provider.MediaStore;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import backend.OldTasks;
import backend.Store;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivityHotTextDetail;
import net.brasarex.activity.ActivityHotTextGetDetail;
import net.brasarex.activity.ActivityJdCpsTaskDetail;
import net.brasarex.activity.ActivityJdMoneyList;
import net.brasarex.activity.ActivityLiveTaskDetail;
import net.brasarex.activity.ActivitySaotuDetail;
import net.brasarex.activity.NightImgUploadActivity;
import net.brasarex.activity.TaskDetailActivity;
import net.brasarex.activity.TaskMenuActivity;
import net.brasarex.activity.saotu.PatFigureTaskDetailActivity;
import net.brasarex.activity.saotu.model.SuperImageTaskLinkInfo;
import net.brasarex.fragment.FragmentGetTaskHotText;
import net.brasarex.task.AdupterWxResoureTask;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Older screens: the task hall's other task kinds and the proof-image picker the task screens open. */
@RunWith(RobolectricTestRunner.class)
public class OldTaskKindsTest {
    static File photo;

    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** The device's gallery (MediaStore) with one photo. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA});
            c.addRow(new Object[] {photo.getAbsolutePath()});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static void gallery() throws IOException {
        photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/Camera/IMG_0001.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** Runs the main looper, frames included, until the grid shows cells. */
    static void waitForCells(AbsListView grid, int n) {
        Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return grid.getChildCount() >= n;
        });
    }

    /** A claimed friend-circle task: its screenshot picked from the album (NightImgUploadActivity), uploaded, submitted. */
    @Test
    public void proofFromAlbum() throws IOException {
        gallery();
        String orderId = OldTaskHallTest.paidOrder();
        String me = OldTaskHallTest.signIn("13800000302");
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("id", Integer.parseInt(orderId)).putExtra("categoryid", 69));
        TextView go = detail.findViewById(R.id.task_detail_btn);
        Backend.waitFor(() -> "去完成".contentEquals(go.getText()));
        go.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Backend.waitFor(() -> "提交审核".contentEquals(go.getText()));

        GridView shots = detail.findViewById(R.id.task_img_grid_upload);
        waitForCells(shots, 1);
        shots.getChildAt(0).findViewById(R.id.imageView).performClick(); // the add button
        ShadowDialog.getLatestDialog().findViewById(R.id.radio2).performClick(); // 相册
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(NightImgUploadActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Screens.open(pick);
        GridView album = picker.findViewById(R.id.gv_img);
        waitForCells(album, 1);
        album.performItemClick(album.getChildAt(0), 0, 0);
        TextView ok = picker.findViewById(R.id.tv_ok);
        assertEquals("完成(1/9)", ok.getText().toString());
        ok.performClick();
        assertEquals(81, shadowOf(picker).getResultCode());
        shadowOf(detail).receiveResult(pick, 81, shadowOf(picker).getResultIntent());
        Backend.waitFor(() -> { // the uploaded shot and the add button, shown half a second after the upload
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shots.getAdapter().getCount() == 2;
        });
        go.performClick();
        Backend.waitFor(detail::isFinishing);
        JsonObject claim = Store.all("oldTask").get(0);
        assertEquals(me, Store.str(claim, "accountId"));
        assertEquals("3", Store.str(claim, "state"));
        assertTrue(Store.str(claim, "images").startsWith("http"));
    }

    /** A merchant's paid order of the kind (categoryid, taskType), put up through the stand-in's hook; then the taker signs in. */
    static String order(int categoryid, int taskType, String title) {
        OldTaskHallTest.signIn("13800000311");
        String id = OldTasks.publish("13800000311", categoryid, taskType, title, "0.50", 10);
        return id;
    }

    /** The taker, with a WeChat-moments resource of its own when wechat (AdupterWxResoureTask, as AddWxActivity sends it). */
    static String taker(boolean wechat) {
        String me = OldTaskHallTest.signIn("13800000312");
        if (!wechat) return me;
        List<Message> got = new ArrayList<>();
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) { got.add(Message.obtain(msg)); }
        };
        new AdupterWxResoureTask(RuntimeEnvironment.getApplication(), me, "", "小红", "xiaohong01", "300", "5", "5", "杭州",
                "", "", "女", "", "", "0", "", "", "", h).execute();
        Backend.waitFor(() -> !got.isEmpty());
        assertEquals(1, got.get(0).what);
        return me;
    }

    /** The next screen started by the activity, opened. */
    static Activity next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Screens.open(i);
    }

    /** Hot text: the hall's hot-text tab → detail → share (claims it, my own link) → my tasks → its detail shows the link. */
    @Test
    public void hotTextShare() {
        String orderId = order(69, 15, "春季新品热文");
        String me = taker(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentGetTaskHotText hall = new FragmentGetTaskHotText();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        hall.setUserVisibleHint(true); // the hall's pager shows the tab
        ListView rows = hall.getView().findViewById(R.id.xlistView);
        Backend.waitFor(() -> rows.getAdapter().getCount() > 1 && rows.getAdapter().getItem(1) != null); // the list's header takes position 0
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("春季新品热文", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.findViewById(R.id.tv_title).performClick();

        Activity detail = next(host, ActivityHotTextGetDetail.class);
        assertEquals("春季新品热文", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());
        detail.findViewById(R.id.task_weixin_share).performClick();
        Backend.waitFor(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK); // the share link came: the share sheet
        JsonObject claim = Store.all("oldTask").get(0);
        assertEquals(me, Store.str(claim, "accountId"));
        assertEquals(orderId, Store.str(claim, "orderId"));

        Activity hot = myHotText();
        assertEquals(Store.str(claim, "shareLink"), ((TextView) hot.findViewById(R.id.tv_wzlj)).getText().toString());
        assertEquals("进行中", ((TextView) hot.findViewById(R.id.tv_rlzt)).getText().toString());
        assertEquals("1/10", ((TextView) hot.findViewById(R.id.tv_rlqk)).getText().toString());
    }

    /** Hot text not yet claimed, opened from my tasks (all): its detail shows no income yet. */
    @Test
    public void unclaimedHotTextDetail() {
        order(69, 15, "春季新品热文");
        taker(false);
        Activity hot = myHotText();
        assertEquals("0.00元", ((TextView) hot.findViewById(R.id.tv_yjsy)).getText().toString());
        assertEquals("未认领", ((TextView) hot.findViewById(R.id.tv_rlzt)).getText().toString());
    }

    /** My tasks (all) → its first row: the hot text's detail, once shown. */
    static Activity myHotText() {
        Activity mine = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskMenuActivity.class));
        mine.findViewById(R.id.rb_all).performClick();
        ListView my = mine.findViewById(R.id.xlv_my_task);
        Backend.waitFor(() -> my.getAdapter() != null && my.getAdapter().getCount() > 1);
        my.performItemClick(null, 1, 0);
        Activity hot = next(mine, ActivityHotTextDetail.class);
        TextView income = hot.findViewById(R.id.tv_yjsy);
        Backend.waitFor(() -> income.getText().length() > 0);
        return hot;
    }

    /** Scan: the hall opens the scan task → 分享 claims it (GetSaotuTask) → the screen offers to share again. */
    @Test
    public void scanClaim() {
        String orderId = order(91, 1, "扫图领红包");
        String me = taker(true);
        Activity scan = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivitySaotuDetail.class)
                .putExtra("key.intent.from.type", 1).putExtra("key.intent.id", Integer.parseInt(orderId))); // as FragmentGetTaskHome puts them
        TextView ok = scan.findViewById(R.id.tv_ok);
        Backend.waitFor(() -> "扫图领红包".contentEquals(((TextView) scan.findViewById(R.id.tv_fxy)).getText()));
        assertEquals("0/10", ((TextView) scan.findViewById(R.id.tv_rlqk)).getText().toString());
        ok.performClick();
        Backend.waitFor(() -> "再次分享".contentEquals(ok.getText()));
        JsonObject claim = Store.all("oldTask").get(0);
        assertEquals(me, Store.str(claim, "accountId"));
        assertEquals("2", Store.str(claim, "state"));
        assertEquals("1", Store.str(Store.get("oldOrder", orderId), "completeTasknum"));
    }

    /** Scan, its red-packet page (opened with the extra its copies read): once loaded, 领红包 → 领取 claims the order for me. */
    @Test
    public void scanRedPacketClaim() {
        String orderId = order(91, 1, "扫图领红包");
        String me = taker(false);
        SuperImageTaskLinkInfo info = new SuperImageTaskLinkInfo();
        info.setOrderId(orderId);
        info.setReviewUrl("//web.api.app.example/h5/index.html");
        Activity page = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PatFigureTaskDetailActivity.class).putExtra("info", info));
        WebView web = page.findViewById(R.id.wv_pat_figure);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        page.findViewById(R.id.btn_get_red_packet).performClick();
        int toasts = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_red_packet_share).performClick();
        Backend.waitFor(() -> !Store.all("oldTask").isEmpty() || ShadowToast.shownToastCount() > toasts); // claimed, or refused
        assertEquals(1, Store.all("oldTask").size());
        assertEquals(me, Store.str(Store.all("oldTask").get(0), "accountId"));
    }

    /** Live: my tasks → the live task → 认领任务 → 提交审核 with the video's link and an account of it. */
    @Test
    public void liveClaim() {
        order(98, 1, "新品直播");
        String me = taker(false);
        Activity mine = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskMenuActivity.class));
        mine.findViewById(R.id.rb_all).performClick();
        ListView my = mine.findViewById(R.id.xlv_my_task);
        Backend.waitFor(() -> my.getAdapter() != null && my.getAdapter().getCount() > 1);
        my.performItemClick(null, 1, 0);
        Activity live = next(mine, ActivityLiveTaskDetail.class);
        TextView ok = live.findViewById(R.id.tv_ok);
        Backend.waitFor(() -> "认领任务".contentEquals(ok.getText()));
        assertEquals("新品直播", ((TextView) live.findViewById(R.id.tv_tgmc)).getText().toString());
        ok.performClick();
        Backend.waitFor(() -> "提交审核".contentEquals(ok.getText()));
        assertEquals("认领成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(me, Store.str(Store.all("oldTask").get(0), "accountId"));
        assertEquals("进行中", ((TextView) live.findViewById(R.id.tv_rlzt)).getText().toString());
        ok.performClick(); // no video link yet
        assertEquals("最少填写一个视频地址!", ShadowToast.getTextOfLatestToast());
        ((EditText) live.findViewById(R.id.et_link)).setText("http://live.example/v/1");
        ok.performClick();
        assertEquals("请填写任务说明!", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Store.str(Store.all("oldTask").get(0), "state")); // nothing submitted
    }

    /** Refusals: sharing a scan task with no WeChat account bound, and the album picker closed with nothing picked. */
    @Test
    public void refusals() throws IOException {
        String orderId = order(91, 1, "扫图领红包");
        taker(false);
        Activity scan = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivitySaotuDetail.class)
                .putExtra("key.intent.from.type", 1).putExtra("key.intent.id", Integer.parseInt(orderId)));
        Backend.waitFor(() -> "扫图领红包".contentEquals(((TextView) scan.findViewById(R.id.tv_fxy)).getText()));
        scan.findViewById(R.id.tv_ok).performClick();
        Backend.waitFor(() -> "你未安装微信，请安装".equals(ShadowToast.getTextOfLatestToast())); // to bind WeChat first
        assertTrue(Store.all("oldTask").isEmpty());

        gallery();
        Activity picker = Screens.open(new Intent(RuntimeEnvironment.getApplication(), NightImgUploadActivity.class).putExtra("selectedAmount", 8));
        TextView ok = picker.findViewById(R.id.tv_ok);
        assertEquals("完成(0/1)", ok.getText().toString());
        ok.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertTrue(!picker.isFinishing());
    }

    /** JD-CPS: the goods' detail (no screen in the checkout opens it) → 推荐给好友 gets my link → my commissions list. */
    @Test
    public void jdCpsShareAndIncome() {
        String me = taker(true);
        String goods = OldTasks.jdGoods("京东蓝牙耳机", "199.00", "9.90");
        for (int i = 0; i < 6; i++) OldTasks.jdSale("13800000312", goods);
        Activity jd = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityJdCpsTaskDetail.class)
                .putExtra(ActivityJdCpsTaskDetail.INTENT_TASK_ID, goods).putExtra(ActivityJdCpsTaskDetail.INTENT_FROM_TYPE, "1"));
        TextView name = jd.findViewById(R.id.tv_spmc);
        Backend.waitFor(() -> "京东蓝牙耳机".contentEquals(name.getText()));
        assertEquals("59.40元", ((TextView) jd.findViewById(R.id.tv_jjhjsy)).getText().toString());
        jd.findViewById(R.id.tv_ok).performClick();
        Backend.waitFor(() -> Store.get("jdShare", me + "-" + goods) != null);
        jd.findViewById(R.id.ll_all).performClick(); // five shown: all of them
        Activity list = next(jd, ActivityJdMoneyList.class);
        ListView rows = list.findViewById(R.id.xlv);
        Backend.waitFor(() -> rows.getAdapter().getCount() >= 6);
    }
}
