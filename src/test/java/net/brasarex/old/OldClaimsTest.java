package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.app.FragmentActivity;

import backend.OldTasks;
import backend.Store;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ActivityLiveTaskDetail;
import net.brasarex.activity.ActivityRedTask;
import net.brasarex.activity.ActivitySaotuDetail;
import net.brasarex.activity.ActivitySaotuRedList;
import net.brasarex.activity.ActivitySelectClaimResource;
import net.brasarex.activity.ClaimListActivity;
import net.brasarex.activity.QianggouReceivedActivity;
import net.brasarex.activity.TaskDetailActivity;
import net.brasarex.activity.TaskMenuActivity;
import net.brasarex.fragment.FragmentGetTaskHome;
import net.brasarex.framwork.activity.PhotoChoiceActivity;
import net.brasarex.task.TaskDetailTask;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Older screens: my tasks' filters, claiming with one of my accounts, who took an order (claims, rush-task takers, scan red packets), the live task's submit, a red-packet task. */
@RunWith(RobolectricTestRunner.class)
public class OldClaimsTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** The signed-in taker claims the order (TaskDetailTask, the claim the task screens send), with the account given. */
    static void claim(String orderId, String sourceId) {
        List<Message> got = new ArrayList<>();
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override public void handleMessage(Message msg) { got.add(Message.obtain(msg)); }
        };
        new TaskDetailTask(RuntimeEnvironment.getApplication(), orderId, 69, 0, h, sourceId, "小红", "", 1).execute();
        Backend.waitFor(() -> !got.isEmpty());
        assertEquals(10, got.get(0).what);
    }

    /** The taker's WeChat-moments account. */
    static String myRes(String me) {
        for (JsonObject r : Store.all("res")) if (me.equals(Store.str(r, "accountId"))) return Store.str(r, "resId");
        return null;
    }

    /** The list's rows once loaded (an XListView: its header first). */
    static ListView rows(Activity a, int id, int count) {
        ListView lv = a.findViewById(id);
        Backend.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == count);
        return lv;
    }

    /** My tasks opens on its pending filter (1): unclaimed and claimed orders; 待认领 (2, as FragmentCenter opens it): the unclaimed one. */
    @Test
    public void myTasksFilters() {
        String first = OldTaskKindsTest.order(69, 1, "转发新品海报");
        OldTasks.publish("13800000311", 69, 1, "转发店庆海报", "0.80", 5);
        OldTaskKindsTest.taker(false);
        claim(first, "");
        Activity mine = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskMenuActivity.class));
        rows(mine, R.id.xlv_my_task, 3);
        Activity unclaimed = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskMenuActivity.class).putExtra("state", 2));
        ListView lv = rows(unclaimed, R.id.xlv_my_task, 2);
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("未认领", ((TextView) row.findViewById(R.id.task_description)).getText().toString());
    }

    /** Claiming with an account: 去完成 → findSourceNum "1" → ActivitySelectClaimResource lists mine → the one picked claims the task. */
    @Test
    public void claimWithMyAccount() {
        String orderId = OldTaskKindsTest.order(69, 1, "转发新品海报");
        String me = OldTaskKindsTest.taker(true);
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("id", Integer.parseInt(orderId)).putExtra("categoryid", 69));
        TextView go = detail.findViewById(R.id.task_detail_btn);
        Backend.waitFor(() -> "去完成".contentEquals(go.getText()));
        go.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent pick = Screens.nextStarted(detail, 20);
        assertEquals(ActivitySelectClaimResource.class.getName(), pick.getComponent().getClassName());
        Activity select = Screens.open(pick);
        ListView mine = rows(select, R.id.lv, 1);
        assertEquals("小红", ((TextView) mine.getAdapter().getView(0, null, mine)).getText().toString());
        mine.performItemClick(null, 0, 0);
        assertTrue(select.isFinishing());
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        Backend.waitFor(() -> "提交审核".contentEquals(go.getText()));
        JsonObject claim = Store.all("oldTask").get(0);
        assertEquals(me, Store.str(claim, "accountId"));
        assertEquals(myRes(me), Store.str(claim, "sourceId"));
    }

    /** ClaimListActivity (as TaskDetailActivity's claim grid opens it): the accounts the order was done with; 收藏 keeps one. */
    @Test
    public void claimListKeep() {
        String orderId = OldTaskKindsTest.order(69, 1, "转发新品海报");
        String taker = OldTaskKindsTest.taker(true);
        claim(orderId, myRes(taker));
        String me = OldTaskHallTest.signIn("13800000313");
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ClaimListActivity.class)
                .putExtra("orderId", orderId).putExtra("accountId", me).putExtra("categoryId", 69));
        ListView lv = rows(list, R.id.lv_list_claim, 2);
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("小红", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        CheckBox keep = row.findViewById(R.id.cb_is_collection);
        assertTrue(!keep.isChecked());
        keep.performClick();
        Backend.waitFor(() -> Store.get("oldFavorite", me + "-" + myRes(taker)) != null);
        Backend.waitFor(() -> ((CheckBox) lv.getAdapter().getView(1, null, lv).findViewById(R.id.cb_is_collection)).isChecked());
    }

    /** QianggouReceivedActivity (a rush task's 更多): everyone who took the order. */
    @Test
    public void rushTaskTakers() {
        String orderId = OldTaskKindsTest.order(69, 5, "限时抢购");
        String taker = OldTaskKindsTest.taker(false);
        claim(orderId, "");
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), QianggouReceivedActivity.class)
                .putExtra("orderId", orderId));
        ListView lv = rows(list, R.id.list_task_mine, 2);
        Backend.waitFor(() -> lv.getFooterViewsCount() == 0); // before the page came, the 2 were header and loading footer
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals(Store.str(Store.get("account", taker), "nickname"), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }

    /** The scan task's 看看谁抢了红包 → ActivitySaotuRedList: who got its red packets, and how much. */
    @Test
    public void scanRedPackets() {
        String orderId = OldTaskKindsTest.order(91, 1, "扫图领红包");
        OldTaskKindsTest.taker(true);
        claim(orderId, "");
        OldTasks.pass(orderId, "13800000312");
        Activity scan = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivitySaotuDetail.class)
                .putExtra("key.intent.from.type", 1).putExtra("key.intent.id", Integer.parseInt(orderId)));
        Backend.waitFor(() -> "扫图领红包".contentEquals(((TextView) scan.findViewById(R.id.tv_fxy)).getText()));
        scan.findViewById(R.id.tv_kkdjsq).performClick();
        Activity list = OldTaskKindsTest.next(scan, ActivitySaotuRedList.class);
        ListView lv = rows(list, R.id.lv, 2);
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("0.50元", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
    }

    /** The claimed live task: video link, note and a screenshot from the album (UploadImgView → PhotoChoiceActivity, uploaded) → 提交审核. */
    @Test
    public void liveSubmit() throws IOException {
        OldTaskKindsTest.gallery();
        String orderId = OldTaskKindsTest.order(98, 1, "新品直播");
        OldTaskKindsTest.taker(false);
        claim(orderId, "");
        Activity live = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityLiveTaskDetail.class)
                .putExtra("id", Integer.parseInt(orderId)).putExtra("categoryid", 98).putExtra("choose", 1).putExtra("State", 2));
        TextView ok = live.findViewById(R.id.tv_ok);
        Backend.waitFor(() -> "提交审核".contentEquals(ok.getText()));
        ((EditText) live.findViewById(R.id.et_link)).setText("http://live.example/v/1");
        ((EditText) live.findViewById(R.id.et_submit_remark)).setText("直播两小时，观看五百人");
        ok.performClick();
        assertEquals("请上传视频截图!", ShadowToast.getTextOfLatestToast());
        GridView shots = live.findViewById(R.id.task_img_grid_upload);
        OldTaskKindsTest.waitForCells(shots, 1);
        shots.getChildAt(0).findViewById(R.id.imageView).performClick(); // the add button
        ShadowDialog.getLatestDialog().findViewById(R.id.radio2).performClick(); // 相册
        Intent pick = shadowOf(live).getNextStartedActivityForResult().intent;
        assertEquals(PhotoChoiceActivity.class.getName(), pick.getComponent().getClassName());
        Activity album = Screens.open(pick);
        GridView photos = album.findViewById(R.id.id_gridView);
        OldTaskKindsTest.waitForCells(photos, 1);
        photos.getChildAt(0).findViewById(R.id.id_item_image).performClick();
        album.findViewById(R.id.yulan).performClick();
        shadowOf(live).receiveResult(pick, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        Backend.waitFor(() -> { // the uploaded shot and the add button, shown half a second after the upload
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shots.getAdapter().getCount() == 2;
        });
        ok.performClick();
        JsonObject claim = Store.all("oldTask").get(0);
        Backend.waitFor(() -> "3".equals(Store.str(claim, "state")));
        assertTrue(Store.str(claim, "images").startsWith("http"));
        assertEquals("http://live.example/v/1", Store.str(claim, "link"));
    }

    /** A red-packet task of the hall (ActivityRedTask, as FragmentGetTaskHome opens it): 领取红包 claims it; no screenshot yet: refused. */
    @Test
    public void redPacketTask() {
        String orderId = OldTaskKindsTest.order(69, 4, "转发领红包");
        String me = OldTaskKindsTest.taker(false);
        Activity red = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivityRedTask.class).putExtra("taskId", Integer.parseInt(orderId))
                .putExtra("categoryid", 69).putExtra("choose", 0).putExtra("State", 0).putExtra("isInvalid", false));
        TextView ok = red.findViewById(R.id.tv_ok);
        Backend.waitFor(() -> "领取红包".contentEquals(ok.getText()));
        assertEquals("转发领红包", ((TextView) red.findViewById(R.id.tv_title)).getText().toString());
        ok.performClick();
        Backend.waitFor(() -> "提交审核".contentEquals(ok.getText()));
        assertEquals(me, Store.str(Store.all("oldTask").get(0), "accountId"));
        ok.performClick();
        assertEquals("上传图片不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Store.str(Store.all("oldTask").get(0), "state"));
    }

    /** The hall's confirm popup after a red-packet share: a photo picked there is cropped, uploaded and shown, and the task is submitted with it. */
    @Test
    public void hallConfirmPopupSubmitsAPickedPhoto() {
        OldTaskKindsTest.order(69, 1, "转发朋友圈");
        String orderId = OldTasks.publish("13800000311", 69, 4, "转发领红包", "0.50", 10); // the hall's second row: its red packet button
        String me = OldTaskKindsTest.taker(false);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentGetTaskHome hall = new FragmentGetTaskHome();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        Backend.waitFor(() -> hall.getView().findViewById(R.id.ivnewtask).getAnimation() != null); // the red packet's button
        claim(orderId, "");
        hall.affirmbindingfriendPopup("转发语", "转发领红包", "http://share.example/r"); // as a finished share (message 23) opens it
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ImageView shot = pop.findViewById(R.id.iv_addpics);
        shot.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 相册
        Intent gallery = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(host).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(host).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        Backend.waitFor(() -> shot.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shot.getDrawable()).getBitmap() == cropped);
        pop.findViewById(R.id.btn_affirmbangding).performClick();
        JsonObject claim = Store.all("oldTask").get(0);
        Backend.waitFor(() -> "3".equals(Store.str(claim, "state")));
        assertEquals(me, Store.str(claim, "accountId"));
        assertTrue(Store.str(claim, "images").startsWith("http"));
    }

    /** Empty lists: an order no one took with an account of theirs, a rush task no one took, a scan task whose red packets no one got. */
    @Test
    public void emptyLists() {
        String orderId = OldTaskKindsTest.order(91, 1, "扫图领红包");
        String me = OldTaskKindsTest.taker(true);
        claim(orderId, "");
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ClaimListActivity.class)
                .putExtra("orderId", orderId).putExtra("accountId", me).putExtra("categoryId", 91));
        Activity takers = Screens.open(new Intent(RuntimeEnvironment.getApplication(), QianggouReceivedActivity.class)
                .putExtra("orderId", OldTasks.publish("13800000311", 69, 5, "限时抢购", "1.00", 20)));
        Backend.waitFor(() -> takers.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        Activity red = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ActivitySaotuRedList.class)
                .putExtra("accountId", me).putExtra("orderId", orderId));
        Backend.waitFor(() -> red.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        ListView none = list.findViewById(R.id.lv_list_claim);
        assertEquals(0, ((HeaderViewListAdapter) none.getAdapter()).getWrappedAdapter().getCount());
    }
}
