package net.brasarex.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import net.brasarex.R;
import net.brasarex.activity.ActivityChat;
import net.brasarex.html.activity.ChatActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.utils.UserInfoSaver;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat: one user writes to another in ChatActivity; the other finds it in the recent chats and the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
    }

    static Activity chatWith(long accountId) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChatActivity.class);
        i.putExtra("accountId", String.valueOf(accountId));
        i.putExtra("Customer", "");
        return Screens.open(i);
    }

    static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_edit_text)).setText(text);
        chat.findViewById(R.id.chat_send_btn).performClick();
    }

    /** Messages the chat screen lists. */
    static int shown(Activity chat) {
        return ((ListView) chat.findViewById(R.id.chat_message_list)).getAdapter().getCount()
                - ((ListView) chat.findViewById(R.id.chat_message_list)).getHeaderViewsCount()
                - ((ListView) chat.findViewById(R.id.chat_message_list)).getFooterViewsCount();
    }

    @Test
    public void messageSentInTheChatReachesTheOtherUsersRecentChatsAndChat() {
        long bob = HtmlTesting.signIn("13800000021");
        long ann = HtmlTesting.signIn("13800000022");
        Activity chat = chatWith(bob);
        int before = shown(chat);
        send(chat, "你好，周末有空吗");
        Backend.waitFor(() -> shown(chat) == before + 1);
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_edit_text)).getText().toString());
        assertEquals(String.valueOf(bob), Store.str(Store.all("chat").get(0), "toId")); // stored by the server

        UserInfoSaver.clear(); // signs out: a new token, then the login screen
        Activity login = Screens.open(shadowOf(chat).getNextStartedActivity());
        Backend.waitFor(() -> !TextUtils.isEmpty(UserInfoSaver.getToken()));
        ((EditText) login.findViewById(R.id.edit_zh)).setText("13800000021");
        ((EditText) login.findViewById(R.id.edit_zhpwd)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        Screens.open(Screens.nextStarted(login, 10));
        Backend.waitFor(() -> UserInfoSaver.getAccountId() == bob);

        Activity recent = buildActivity(ActivityChat.class).setup().get();
        ListView list = recent.findViewById(R.id.lv);
        Backend.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("你好，周末有空吗", ((TextView) row.findViewById(R.id.recent_list_item_msg)).getText().toString());
        list.performItemClick(row, list.getHeaderViewsCount(), 0);
        Intent open = Screens.nextStarted(recent, 2);
        assertEquals(String.valueOf(ann), open.getStringExtra("accountId"));
        Activity reply = Screens.open(open);
        Backend.waitFor(() -> shown(reply) > 0);
    }

    @Test
    public void blankMessageIsNotSent() {
        long bob = HtmlTesting.signIn("13800000023");
        HtmlTesting.signIn("13800000024");
        Activity chat = chatWith(bob);
        int before = shown(chat);
        send(chat, "   ");
        Backend.waitFor(() -> true);
        assertEquals(before, shown(chat));
        assertEquals("   ", ((EditText) chat.findViewById(R.id.chat_edit_text)).getText().toString());
    }
}
