package net.brasarex.publish;

import static net.brasarex.publish.OrderPayTest.assertOpens;
import static net.brasarex.publish.OrderPayTest.click;
import static net.brasarex.publish.OrderPayTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Store;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.zfrc.ZfrcTaskSendActivity;
import net.brasarex.activity.main.popularize.zfrc.ZfrcTaskSendConfimActivity;
import net.brasarex.activity.main.popularize.zfrc.ZfrcTaskSendSelectActivity;
import net.brasarex.activity.order.detail.OrderPayActivity;
import net.brasarex.activity.poi.SelectPoiActivity;
import net.brasarex.framwork.activity.VideoChoiceActivity;
import net.brasarex.home.PhotoPickerTest;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A pay-per-forward picture-and-text order, aimed at a district chosen on the POI screen, goes to payment; a video order's video. */
@RunWith(RobolectricTestRunner.class)
public class ForwardOrderTest {
    static final String PHONE = "13800000067";

    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    static void pick(Activity a, int list, int row) {
        ListView lv = a.findViewById(list);
        Backend.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > row);
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
    }

    @Test
    public void textOrderAimedAtADistrictIsCreatedAndGoesToPay() {
        Users.register(PHONE, "secret1");
        Activity send = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ZfrcTaskSendActivity.class));
        click(send, R.id.tv_tab_fxtw);
        ((EditText) send.findViewById(R.id.edit_phone)).setText("1380000");
        click(send, R.id.btn_submit);
        assertEquals("联系电话格式错误", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.edit_phone)).setText(PHONE);
        click(send, R.id.btn_submit);
        assertEquals("请填写分享语", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.edit_share_content)).setText("新店开业，转发有礼");
        click(send, R.id.btn_submit);
        Intent selectIntent = next(send, 2);
        assertOpens(ZfrcTaskSendSelectActivity.class, selectIntent);

        Activity select = Screens.open(selectIntent);
        ((EditText) select.findViewById(R.id.et_num)).setText("500");
        click(select, R.id.tv_post_task);
        assertEquals("投放数量不能低于1000", ShadowToast.getTextOfLatestToast());
        click(select, R.id.ll_addr);
        Intent poiIntent = next(select, 2);
        assertOpens(SelectPoiActivity.class, poiIntent);
        Activity poi = Screens.open(poiIntent);
        pick(poi, R.id.lv_province, 1); // 广东省
        pick(poi, R.id.lv_city, 1); // 深圳市
        pick(poi, R.id.lv_q, 0); // 南山区
        click(poi, R.id.tv_ok);
        shadowOf(select).receiveResult(poiIntent, Activity.RESULT_OK, shadowOf(poi).getResultIntent());
        String where = ((TextView) select.findViewById(R.id.tv_addr_content)).getText().toString();
        assertTrue(where, where.contains("南山区"));
        ((EditText) select.findViewById(R.id.et_num)).setText("1000");
        click(select, R.id.tv_post_task);
        Intent confirmIntent = next(select, 2);
        assertOpens(ZfrcTaskSendConfimActivity.class, confirmIntent);

        Activity confirm = Screens.open(confirmIntent);
        assertEquals("分享图文", ((TextView) confirm.findViewById(R.id.tv_share_type)).getText().toString());
        click(confirm, R.id.btn_submit);
        Backend.waitFor(confirm::isFinishing);
        JsonObject order = Store.all("order").get(0);
        assertEquals("新店开业，转发有礼", Store.str(order, "context"));
        assertEquals("10000.00", Store.money(order, "totOrderAmt").toString());
        assertTrue(Store.str(order, "taskMatchLabel"), Store.str(order, "taskMatchLabel").contains("440305"));

        shadowOf(select).receiveResult(confirmIntent, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        shadowOf(send).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertOpens(OrderPayActivity.class, next(send, 2));
    }

    /** A video order: the video picked on the picker comes back, is uploaded and goes on with the order. */
    @Test
    public void videoPickedOnThePickerIsUploadedForTheOrder() throws IOException {
        Users.register(PHONE, "secret1");
        PhotoPickerTest.withVideo();
        Activity send = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ZfrcTaskSendActivity.class));
        click(send, R.id.tv_tab_fxsp);
        click(send, R.id.iv_upload_vedio);
        Intent pickIntent = next(send, 2);
        assertOpens(VideoChoiceActivity.class, pickIntent);
        Activity picker = Screens.open(pickIntent);
        GridView grid = picker.findViewById(R.id.id_gridView);
        Backend.waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.id_item_image).performClick();
        ArrayList<View> sure = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(send).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Backend.waitFor(() -> send.findViewById(R.id.delete_video).getVisibility() == View.VISIBLE);

        ((EditText) send.findViewById(R.id.edit_phone)).setText(PHONE);
        ((EditText) send.findViewById(R.id.edit_share_content)).setText("新品视频，转发有礼");
        click(send, R.id.btn_submit);
        Intent selectIntent = next(send, 2);
        assertOpens(ZfrcTaskSendSelectActivity.class, selectIntent);
        String videoUrl = Store.str(new Gson().toJsonTree(selectIntent.getSerializableExtra(ZfrcTaskSendConfimActivity.KEY_INTENT_EXTRAS_OBJ))
                .getAsJsonObject(), "videoUrl"); // the order's request, as it is sent
        assertTrue(videoUrl, videoUrl.contains("/files/"));
    }

    /** A quantity longer than an int is totalled on the select screen, not thrown. */
    @Test
    public void aLongQuantityIsTotalled() {
        Users.register(PHONE, "secret1");
        Activity send = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ZfrcTaskSendActivity.class));
        click(send, R.id.tv_tab_fxtw);
        ((EditText) send.findViewById(R.id.edit_phone)).setText(PHONE);
        ((EditText) send.findViewById(R.id.edit_share_content)).setText("新店开业，转发有礼");
        click(send, R.id.btn_submit);
        Activity select = Screens.open(next(send, 2));
        ((EditText) select.findViewById(R.id.et_num)).setText("10000000000");
        assertEquals("¥ 100000000000", ((TextView) select.findViewById(R.id.tv_total_money)).getText().toString());
    }
}
