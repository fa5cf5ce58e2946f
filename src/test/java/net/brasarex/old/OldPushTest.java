package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Records;
import backend.Store;

import cn.jpush.android.api.JPushInterface;


import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.brasarex.R;
import net.brasarex.activity.ActivityAdvancedVIP;
import net.brasarex.activity.ActivityErweimaSave;
import net.brasarex.activity.ActivityPartnerNotice;
import net.brasarex.activity.AddWxPublicActivity;
import net.brasarex.activity.ActivitySameCity;
import net.brasarex.activity.MYMessageActivity2;
import net.brasarex.activity.MessageCenterChirder;
import net.brasarex.activity.MessageCenterPager;
import net.brasarex.activity.TaskMenuActivity;
import net.brasarex.activity.WebViewActivityZSJM;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.notificationByIdActivity;
import net.brasarex.entity.NotificationInfo;
import net.brasarex.entity.SaveImageEntity;
import net.brasarex.task.TaskDetailTask;
import net.brasarex.fragment.FragmentFind2;
import net.brasarex.html.fragment.HomeCityFragment;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Older screens: push routing (receiver.JPushReceiver), the message centre's second tab, partner notices; FragmentFind2's pages. */
@RunWith(RobolectricTestRunner.class)
public class OldPushTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    static Application app() { return RuntimeEnvironment.getApplication(); }

    /** A signed-in user whose account the older screens read; its accountId. */
    static String signIn(String phone) {
        return OldTaskHallTest.signIn(phone);
    }

    /** A tapped notification, as JPush broadcasts it with the payload's extras. */
    static void tapNotification(String extras) {
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        push.putExtra(JPushInterface.EXTRA_TITLE, "红人");
        push.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        app().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started screen that isn't the main screen (which the current receiver reopens); null if none. */
    static Intent startedBesidesMain() {
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
            if (!MainActivity.class.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    static ListView loaded(Activity screen, int id) {
        ListView rows = screen.findViewById(id);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getVisibility() == View.VISIBLE);
        return rows;
    }

    @Test
    public void pushOpensMyMessages() {
        signIn("13800000371");
        Records.pushMessage("13800000371", "系统维护", "今晚维护", -1, null);
        Records.pushMessage("13800000371", "任务审核通过", "奖励已到账", 0, null);
        Screens.open(new Intent(app(), MainActivity.class));
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        tapNotification("{\"jsonType\":12}");
        Intent next = startedBesidesMain();
        assertEquals(MYMessageActivity2.class.getName(), next.getComponent().getClassName());
        ListView rows = loaded(Screens.open(next), R.id.task_list);
        Set<String> seen = new HashSet<>();
        for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount() - rows.getFooterViewsCount(); i++) {
            NotificationInfo n = (NotificationInfo) rows.getAdapter().getItem(i);
            seen.add(n.getType() + n.getTitle());
        }
        assertEquals(Set.of("1系统维护", "0任务审核通过"), seen); // the notice opens MyMesDetailActivity, the push message MessageCenterChirder
    }

    /** A resource push (jsonType 23) opens the pushed account's page, the app in front or behind another app. */
    @Test
    public void resourcePushOpensTheAccountInFrontAndBehind() {
        signIn("13800000378");
        String id = OldSelfMediaTest.publicAccount("小红科技", "xh_tech", 9);
        Screens.open(new Intent(app(), MainActivity.class));
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        String push = "{\"jsonType\":23,\"categoryid\":67,\"sourceId\":\"" + id + "\"}";
        tapNotification(push);
        Intent front = startedBesidesMain();
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("org.example.other", "org.example.other.Home");
        shadowOf(app().getSystemService(ActivityManager.class)).setTasks(List.of(other));
        tapNotification(push);
        for (Intent next : new Intent[] {front, startedBesidesMain()}) {
            assertEquals(AddWxPublicActivity.class.getName(), next.getComponent().getClassName());
            EditText name = Screens.open(next).findViewById(R.id.et_weixinname);
            Backend.waitFor(() -> "xh_tech".equals(name.getText().toString()));
        }
    }

    @Test
    public void secondTabListsPushMessagesAndReadsOne() {
        signIn("13800000372");
        long id = Records.pushMessage("13800000372", "任务审核通过", "奖励已到账", 0, null);
        Activity centre = Screens.open(new Intent(app(), MessageCenterPager.class));
        centre.findViewById(R.id.btn_Chat).performClick();
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.pager)).getCurrentItem());
        ListView rows = loaded(centre, R.id.lv_list);
        int at = rows.getHeaderViewsCount();
        assertEquals("任务审核通过", ((TextView) rows.getAdapter().getView(at, null, rows).findViewById(R.id.tv_title)).getText().toString());
        rows.performItemClick(null, at, 0);
        Intent next = Screens.nextStarted(centre, 5);
        assertEquals(MessageCenterChirder.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.open(next);
        TextView title = detail.findViewById(R.id.message_title);
        Backend.waitFor(() -> title.getText().toString().equals("任务审核通过"));
        assertEquals("奖励已到账", shadowOf((WebView) detail.findViewById(R.id.webview_attribute)).getLastLoadDataWithBaseURL().data);
        assertTrue(Store.get("pushMsg", id).get("readFlag").getAsBoolean());
    }

    @Test
    public void partnerNoticeOpensItsDetail() {
        signIn("13800000373");
        long id = Records.partnerNotice("13800000373", "合伙人分红规则", "每月1日结算");
        Activity list = Screens.open(new Intent(app(), ActivityPartnerNotice.class));
        ListView rows = loaded(list, R.id.task_list);
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent next = Screens.nextStarted(list, 5);
        assertEquals(notificationByIdActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.open(next);
        TextView content = detail.findViewById(R.id.tv_content);
        Backend.waitFor(() -> content.length() > 0);
        assertEquals("每月1日结算", content.getText().toString());
        assertEquals("合伙人分红规则", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(Store.get("partnerNotice", id).get("readFlag").getAsBoolean());
    }

    /** FragmentFind2's tiles: 招商加盟 opens its web page, 同城交友 the nearby people */
    @Test
    public void findPagesOpen() {
        signIn("13800000374");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentFind2 find = new FragmentFind2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        Backend.waitFor(() -> find.getView().findViewById(R.id.sv).getVisibility() == View.VISIBLE); // its FindData came
        find.getView().findViewById(R.id.rl_zsjm).performClick();
        Activity web = Screens.open(startedBesidesMain());
        assertEquals(WebViewActivityZSJM.class, web.getClass());
        assertEquals("招商加盟", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://www.company.example/red/hongren_single/index.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        find.getView().findViewById(R.id.rl_tcjy).performClick();
        FragmentActivity city = (FragmentActivity) Screens.open(startedBesidesMain());
        assertEquals(ActivitySameCity.class, city.getClass());
        assertTrue(city.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeCityFragment);
        assertNotNull(city.findViewById(R.id.lv));
    }

    /** The advanced-certification screen's 重新认证 shows the service WeChat account to add. */
    @Test
    public void serviceWeChatQrOpens() {
        signIn("13800000377");
        SaveImageEntity vip = new SaveImageEntity();
        vip.setSeniorCheckStatus(1); // pending
        vip.setServiceWeixinAccount("hongren_kf");
        vip.setServiceWeixinCode("http://www.company.example/kf.png");
        Activity apply = Screens.open(new Intent(app(), ActivityAdvancedVIP.class).putExtra("saveImageEntity", vip));
        apply.findViewById(R.id.bt_repalce_certification).performClick();
        Activity qr = Screens.open(startedBesidesMain());
        assertEquals(ActivityErweimaSave.class, qr.getClass());
        assertEquals("客服微信：hongren_kf", ((TextView) qr.findViewById(R.id.tv_weixin_code)).getText().toString());
        assertTrue(apply.isFinishing());
    }

    /** A push of no known type opens no screen; empty lists show their empty view; another account's notice is refused. */
    @Test
    public void unknownPushEmptyListsAndForeignNotice() {
        assertNotNull(Users.register("13800000376", "abc123"));
        long other = Records.partnerNotice("13800000376", "合伙人分红规则", "每月1日结算");
        signIn("13800000375");
        Screens.open(new Intent(app(), MainActivity.class));
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        tapNotification("{\"jsonType\":21}");
        tapNotification("{\"jsonType\":\"\"}");
        assertNull(startedBesidesMain());

        Activity partner = Screens.open(new Intent(app(), ActivityPartnerNotice.class));
        Backend.waitFor(() -> partner.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        Activity centre = Screens.open(new Intent(app(), MessageCenterPager.class).putExtra("MessageType", "12"));
        Backend.waitFor(() -> centre.findViewById(R.id.lv_list).getVisibility() == View.GONE);

        Activity detail = Screens.open(new Intent(app(), notificationByIdActivity.class).putExtra("notificationId", (int) other));
        Backend.waitFor(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(Store.get("partnerNotice", other).get("readFlag").getAsBoolean());
    }

    /** A task push (jsonType 17) opens my tasks (TaskMenuActivity) of the account signed in on the current screens → the claimed task's detail. */
    @Test
    public void taskPushOpensMyClaimedTask() {
        OldOrderActionsTest.signIn("13800000379");
        String orderId = OldOrderActionsTest.order(true);
        OldOrderActionsTest.signIn("13800000380");
        assertEquals(10, OldOrderActionsTest.call(h -> new TaskDetailTask(app(), orderId, 69, 1, h, 1)).what); // claimed
        tapNotification("{\"jsonType\":17}");
        Intent next = startedBesidesMain();
        assertEquals(TaskMenuActivity.class.getName(), next.getComponent().getClassName());
        Activity mine = Screens.open(next);
        ListView rows = mine.findViewById(R.id.xlv_my_task);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        rows.performItemClick(null, 1, 0); // the list's header takes position 0
        Activity detail = Screens.open(shadowOf(mine).getNextStartedActivity());
        TextView go = detail.findViewById(R.id.task_detail_btn);
        Backend.waitFor(() -> "提交审核".contentEquals(go.getText()));
    }

    /** A symx push (jsonType 27) tapped with the app in front opens the symx screen with type "4". */
    @Test
    public void symxPushInFrontOpensItsScreen() {
        signIn("13800000381");
        Screens.open(new Intent(app(), MainActivity.class));
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        tapNotification("{\"jsonType\":27}");
        Intent next = startedBesidesMain();
        assertEquals(net.brasarex.activity.ActivitySymx.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("type"));
    }
}
