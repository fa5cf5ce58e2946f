package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.OldMessages;
import backend.Records;
import backend.Store;

import net.brasarex.R;
import net.brasarex.activity.CenterSetActivity;
import net.brasarex.activity.MessageCenterPager;
import net.brasarex.activity.MyMesDetailActivity;
import net.brasarex.activity.SettingWithdrawlsPasswd;
import net.brasarex.activity.TaskMenuActivity;
import net.brasarex.activity.UpdateWithdrawlsPasswd;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Older screens: the message centre (MessageCenterPager → MYMessageActivity → MyMesDetailActivity) and settings (CenterSetActivity → pay password). */
@RunWith(RobolectricTestRunner.class)
public class OldMessageSettingsTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    @Test
    public void noticeListedAndDetailOpens() {
        OldTaskHallTest.signIn("13800000341");
        Records.pushMessage("13800000341", "系统维护", "今晚维护", -1, null);
        Activity centre = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MessageCenterPager.class));
        ListView rows = centre.findViewById(R.id.task_list);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        int at = rows.getHeaderViewsCount();
        assertEquals("系统维护", ((TextView) rows.getAdapter().getView(at, null, rows).findViewById(R.id.tv_title)).getText().toString());
        rows.performItemClick(null, at, 0);
        Intent next = Screens.nextStarted(centre, 5);
        assertEquals(MyMesDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.open(next);
        TextView content = detail.findViewById(R.id.tv_content);
        Backend.waitFor(() -> content.getText().length() > 0);
        assertEquals("今晚维护", content.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_next).getVisibility()); // a plain notice leads nowhere
    }

    /** A notice of the task kind (typeFlag 3) offers its onward button, which opens my tasks. */
    @Test
    public void taskNoticeLeadsToMyTasks() {
        OldTaskHallTest.signIn("13800000343");
        long id = OldMessages.notice("13800000343", "新任务上线", "快去领取", 3);
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MyMesDetailActivity.class)
                .putExtra(MyMesDetailActivity.INTENT_KEY_DATA, (int) id)); // as MYMessageActivity opens it
        TextView content = detail.findViewById(R.id.tv_content);
        Backend.waitFor(() -> content.getText().length() > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_next).getVisibility());
        detail.findViewById(R.id.btn_next).performClick();
        assertEquals(TaskMenuActivity.class.getName(), Screens.nextStarted(detail, 5).getComponent().getClassName());
    }

    @Test
    public void payPasswordIsSetThenChanged() {
        String me = OldTaskHallTest.signIn("13800000342");
        Activity set = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CenterSetActivity.class));
        set.findViewById(R.id.ll_passwd).performClick();
        Intent first = Screens.nextStarted(set, 5); // none yet: the setting screen
        assertEquals(SettingWithdrawlsPasswd.class.getName(), first.getComponent().getClassName());
        Activity pwd = Screens.open(first);
        ((EditText) pwd.findViewById(R.id.et_login_passwd)).setText("abc123");
        ((EditText) pwd.findViewById(R.id.et_withdrawls_passwd)).setText("654321");
        ((EditText) pwd.findViewById(R.id.comfirm_withdrawls_passwd)).setText("654321");
        pwd.findViewById(R.id.btn_commit_setting).performClick();
        Backend.waitFor(() -> !Store.str(Store.get("account", me), "payPwd").isEmpty());
        assertFalse(Store.str(Store.get("account", me), "payPwd").equals("654321"));

        set.findViewById(R.id.ll_passwd).performClick();
        assertEquals(UpdateWithdrawlsPasswd.class.getName(), Screens.nextStarted(set, 5).getComponent().getClassName());
    }
}
