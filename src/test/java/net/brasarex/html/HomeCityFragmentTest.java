package net.brasarex.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.baidu.location.BDLocation;

import net.brasarex.R;
import net.brasarex.entity.RedSkinNear;
import net.brasarex.html.activity.ActivityPersonalDetails;
import net.brasarex.html.activity.ChatActivity;
import net.brasarex.html.fragment.HomeCityFragment;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nearby people: HomeCityFragment reports the user's city and lists the others there (redSkinNearAction/*.do). */
@RunWith(RobolectricTestRunner.class)
public class HomeCityFragmentTest {
    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
    }

    /** Signs the phone in, opens the list and gives it a fix. */
    static ListView nearbyFor(String phone, double lng, double lat) {
        long id = HtmlTesting.signIn(phone);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeCityFragment f = new HomeCityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.new BaiduLocation().onReceiveLocation(new BDLocation() {
            @Override public String getCity() { return "杭州市"; }
            @Override public double getLongitude() { return lng; }
            @Override public double getLatitude() { return lat; }
        });
        ListView lv = f.getView().findViewById(R.id.lv);
        Backend.waitFor(() -> lv.getAdapter() != null && lv.isEnabled() && f.getView().findViewById(R.id.tv_all).isEnabled());
        return lv;
    }

    static int rows(ListView lv) {
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    @Test
    public void usersInTheSameCitySeeEachOther() {
        ListView first = nearbyFor("13800000041", 120.15, 30.28);
        assertEquals(0, rows(first));
        long bob = net.brasarex.utils.UserInfoSaver.getAccountId();

        ListView second = nearbyFor("13800000042", 120.16, 30.29);
        assertEquals(1, rows(second));
        RedSkinNear row = (RedSkinNear) second.getAdapter().getItem(second.getHeaderViewsCount());
        assertEquals(bob, row.getAccountId().longValue());
        assertEquals(View.VISIBLE, second.getVisibility());
    }

    /** A person's row opens their page (redSkinTaskAction/personalDetails.do); 私信 (chatRecordAction/checkChatRecord.do) opens the chat with them. */
    @Test
    public void aPersonsPageLeadsToAChat() {
        nearbyFor("13800000041", 120.15, 30.28);
        long bob = net.brasarex.utils.UserInfoSaver.getAccountId();
        ListView lv = nearbyFor("13800000042", 120.16, 30.29);
        lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.rl_root).performClick();
        Intent page = Screens.nextStarted(2);
        assertEquals(ActivityPersonalDetails.class.getName(), page.getComponent().getClassName());
        Activity person = Screens.open(page);
        TextView name = person.findViewById(R.id.tv_name);
        Backend.waitFor(() -> "138****0041".contentEquals(name.getText()));
        assertTrue(((TextView) person.findViewById(R.id.tv_note)).getText().toString().startsWith("1.47km | "));
        person.findViewById(R.id.bt_send_message).performClick();
        Intent chat = Screens.nextStarted(5);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(bob), chat.getStringExtra("accountId"));
    }

    /** A man's page (男 in his profile) shows the male sign on his age badge. */
    @Test
    public void aMansPageShowsTheMaleSign() {
        nearbyFor("13800000041", 120.15, 30.28);
        Store.get("account", net.brasarex.utils.UserInfoSaver.getAccountId()).addProperty("sex", 101); // 男 in the dictionary
        ListView lv = nearbyFor("13800000042", 120.16, 30.29);
        lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.rl_root).performClick();
        Activity person = Screens.open(Screens.nextStarted(2));
        TextView age = person.findViewById(R.id.tv_age);
        Backend.waitFor(() -> age.getText().length() > 0);
        assertEquals("♂未知", age.getText().toString());
    }

    /** A load-more that fails (no network) asks for the same page again the next time, so its rows still show. */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        for (int i = 0; i < 11; i++) nearbyFor("138000001" + (10 + i), 120.15, 30.28 + i / 1000.0);
        HtmlTesting.signIn("13800000130");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeCityFragment f = new HomeCityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.new BaiduLocation().onReceiveLocation(new BDLocation() {
            @Override public String getCity() { return "杭州市"; }
            @Override public double getLongitude() { return 120.15; }
            @Override public double getLatitude() { return 30.27; }
        });
        ListView lv = f.getView().findViewById(R.id.lv);
        View tabs = f.getView().findViewById(R.id.tv_all);
        Backend.waitFor(() -> lv.getAdapter() != null && lv.isEnabled() && tabs.isEnabled());
        assertEquals(10, rows(lv));

        String server = net.brasarex.network.NetAide.NETURL;
        net.brasarex.network.NetAide.NETURL = "http://127.0.0.1:1/api/"; // the network is down
        f.onLoadMore();
        Backend.waitFor(tabs::isEnabled);
        net.brasarex.network.NetAide.NETURL = server;
        f.onLoadMore();
        Backend.waitFor(tabs::isEnabled);
        assertEquals(11, rows(lv));
    }
}
