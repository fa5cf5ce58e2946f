package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import backend.Store;

import com.google.gson.JsonObject;

import net.brasarex.R;
import net.brasarex.activity.ActivityFengCTask;
import net.brasarex.activity.ActivityFengclist;
import net.brasarex.activity.ActivityTopList;
import net.brasarex.activity.PostTaskActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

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
 * Older screens: FengChuan ad templates from the publish grid (PostTaskActivity, fengChuangAction/createFengChuang.do): the first one
 * chosen and saved (ActivityFengCTask, saveOrUpdateTemplate.do) → ActivityTopList; with templates saved, their list (ActivityFengclist).
 */
@RunWith(RobolectricTestRunner.class)
public class OldPayFengchuanTest {
    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** The publish grid's FengChuan entry, signed in as the phone: the screen it opens. */
    static Intent fengchuan(String phone) {
        if (phone != null) OldPayTest.signIn(phone);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // what the main screen opened
        Activity grid = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PostTaskActivity.class));
        OldPayTest.click(grid, R.id.rl_task_azs);
        Intent next = Screens.nextStarted(grid, 5);
        while (next != null && next.getComponent() == null) next = Screens.nextStarted(grid, 5);
        return next;
    }

    /** A download template (the third kind) filled in on the template screen, the title as given; the screen. */
    static Activity download(Intent open, String title) {
        Activity temp = Screens.open(open);
        OldPayTest.click(temp, R.id.tv_select_temp);
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_content);
        kinds.performItemClick(kinds.getAdapter().getView(2, null, kinds), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载模版", ((TextView) temp.findViewById(R.id.tv_select_temp)).getText().toString());
        ((EditText) temp.findViewById(R.id.et_gg_title)).setText(title);
        ((EditText) temp.findViewById(R.id.et_gg_content)).setText("一键下载，新人有礼");
        ((EditText) temp.findViewById(R.id.et_gg_option_link)).setText("shop.example/app");
        ((EditText) temp.findViewById(R.id.et_gg_detaill_nick)).setText("小店");
        return temp;
    }

    @Test
    public void chosenTemplateIsSavedAndGoesToArticles() {
        Intent open = fengchuan("13800000341");
        assertEquals(ActivityFengCTask.class.getName(), open.getComponent().getClassName());
        Activity temp = download(open, "下载APP领红包");
        assertEquals("13800000341", ((EditText) temp.findViewById(R.id.et_gg_detaill_phone)).getText().toString());
        OldPayTest.click(temp, R.id.bt_save);
        Intent articles = OldPayTest.next(temp, ActivityTopList.class);
        JsonObject saved = Store.all("fengTemplate").get(0);
        assertEquals(Store.str(saved, "id"), "" + articles.getIntExtra("key.intent.feng.c.id", 0));
        assertEquals("3", Store.str(saved, "templateType"));
        assertEquals("下载APP领红包", Store.str(saved, "title"));
        assertEquals("http://shop.example/app", Store.str(saved, "link"));
    }

    @Test
    public void savedTemplatesAreListed() {
        Activity first = download(fengchuan("13800000342"), "第一个模板");
        OldPayTest.click(first, R.id.bt_save);
        OldPayTest.next(first, ActivityTopList.class);
        Intent open = fengchuan(null);
        assertEquals(ActivityFengclist.class.getName(), open.getComponent().getClassName());
        Activity list = Screens.open(open);
        ListView lv = list.findViewById(R.id.lv);
        ListAdapter a = lv.getAdapter() instanceof WrapperListAdapter ? ((WrapperListAdapter) lv.getAdapter()).getWrappedAdapter() : lv.getAdapter();
        assertEquals(1, a.getCount());
        android.view.View row = a.getView(0, null, lv);
        assertEquals("第一个模板", ((TextView) row.findViewById(R.id.tv_gg_top_title)).getText().toString());
        row.findViewById(R.id.tv_inster).performClick(); // use it
        Intent articles = OldPayTest.next(list, ActivityTopList.class);
        assertEquals(Store.str(Store.all("fengTemplate").get(0), "id"), "" + articles.getIntExtra("key.intent.feng.c.id", 0));
    }

    @Test
    public void templateWithoutTypeIsListed() {
        Activity first = download(fengchuan("13800000344"), "没有类型的模板");
        OldPayTest.click(first, R.id.bt_save);
        OldPayTest.next(first, ActivityTopList.class);
        Store.all("fengTemplate").get(0).remove("templateType"); // a template kept with no type, which the edit screen takes as 4
        Activity list = Screens.open(fengchuan(null));
        ListView lv = list.findViewById(R.id.lv);
        ListAdapter a = lv.getAdapter() instanceof WrapperListAdapter ? ((WrapperListAdapter) lv.getAdapter()).getWrappedAdapter() : lv.getAdapter();
        android.view.View row = a.getView(0, null, lv);
        assertEquals("没有类型的模板", ((TextView) row.findViewById(R.id.tv_gg_top_title)).getText().toString());
    }

    @Test
    public void incompleteTemplateIsRefused() {
        Activity temp = download(fengchuan("13800000343"), "");
        OldPayTest.click(temp, R.id.bt_save);
        assertEquals("广告标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) temp.findViewById(R.id.et_gg_title)).setText("下载APP领红包");
        ((EditText) temp.findViewById(R.id.et_gg_option_link)).setText("");
        OldPayTest.click(temp, R.id.bt_save);
        assertEquals("链接地址不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) temp.findViewById(R.id.et_gg_option_link)).setText("shop.example/app");
        ((EditText) temp.findViewById(R.id.et_gg_detaill_nick)).setText("");
        OldPayTest.click(temp, R.id.bt_save);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        Backend.settle();
        assertTrue(Store.all("fengTemplate").isEmpty());
    }
}
