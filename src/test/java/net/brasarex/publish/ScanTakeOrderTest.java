package net.brasarex.publish;

import static net.brasarex.publish.OrderPayTest.assertOpens;
import static net.brasarex.publish.OrderPayTest.click;
import static net.brasarex.publish.OrderPayTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import backend.Store;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.syd.OrderSucessActivity;
import net.brasarex.activity.main.popularize.syd.SydTaskSendActivity;
import net.brasarex.framwork.activity.PhotoChoiceActivity;
import net.brasarex.activity.order.detail.AddRedPacketActivity;
import net.brasarex.activity.order.detail.OrderPayActivity;
import net.brasarex.activity.order.list.OrderListActivity;
import net.brasarex.framwork.widget.uploadView.UploadImgView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A scan-take order: the picture to scan, the link, then its red packets, and on to payment. */
@RunWith(RobolectricTestRunner.class)
public class ScanTakeOrderTest {
    static final String PHONE = "13800000068";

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

    /** Taps the add cell of the upload grid, picks 从相册选择, and returns a picture from the gallery. */
    static void addPicture(Activity a, String name) throws Exception {
        GridView grid = a.findViewById(R.id.upload);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.imageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fromphoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertOpens(PhotoChoiceActivity.class, next(a, 1)); // the gallery
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(f.getPath());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("mSelectedImage", chosen));
    }

    @Test
    public void scanPictureWithRedPacketsIsOrderedAndGoesToPay() throws Exception {
        Users.register(PHONE, "secret1");
        Activity syd = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SydTaskSendActivity.class));
        click(syd, R.id.tv_post_task);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        addPicture(syd, "poster.jpg");
        UploadImgView upload = syd.findViewById(R.id.upload);
        Backend.waitFor(() -> upload.getUploadData().length() > 0);
        click(syd, R.id.tv_post_task);
        assertEquals("请填写推广链接", ShadowToast.getTextOfLatestToast());
        ((EditText) syd.findViewById(R.id.edit_link)).setText("www.example.com/shop");
        click(syd, R.id.tv_post_task);
        assertEquals("请填写以http开头的链接地址", ShadowToast.getTextOfLatestToast());
        ((EditText) syd.findViewById(R.id.edit_link)).setText("http://www.example.com/shop");
        click(syd, R.id.tv_post_task); // red packets: yes, the default
        Intent packetsIntent = next(syd, 2);
        assertOpens(AddRedPacketActivity.class, packetsIntent);

        Activity packets = Screens.open(packetsIntent);
        click(packets, R.id.tv_agree); // agreed at first: untick
        click(packets, R.id.btn_submit);
        assertEquals("请同意《星桥推广规则》", ShadowToast.getTextOfLatestToast());
        click(packets, R.id.tv_agree);
        click(packets, R.id.ll_ptred);
        ((EditText) packets.findViewById(R.id.edit_ptje)).setText("0.5");
        ((EditText) packets.findViewById(R.id.edit_ptnums)).setText("100");
        click(packets, R.id.btn_submit);
        assertEquals("订单金额不能少于100", ShadowToast.getTextOfLatestToast());
        ((EditText) packets.findViewById(R.id.edit_ptnums)).setText("400");
        click(packets, R.id.btn_submit);
        assertOpens(OrderPayActivity.class, next(packets, 10));
        JsonObject order = Store.all("order").get(0);
        assertEquals("http://www.example.com/shop", Store.str(order, "spreadUrl"));
        assertEquals("200.00", Store.money(order, "totOrderAmt").toString());
        assertEquals(1, order.getAsJsonArray("picUrls").size());

        Activity free = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SydTaskSendActivity.class)); // one without red packets
        addPicture(free, "free.jpg");
        UploadImgView freeUpload = free.findViewById(R.id.upload);
        Backend.waitFor(() -> freeUpload.getUploadData().length() > 0);
        ((EditText) free.findViewById(R.id.edit_link)).setText("http://www.example.com/free");
        click(free, R.id.tv_no);
        click(free, R.id.tv_post_task);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertOpens(OrderSucessActivity.class, next(free, 10));
        Activity orders = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        assertEquals("进行中", ((TextView) MediaOrderTest.rows(orders, R.id.rlv, 2).getChildAt(0).findViewById(R.id.tv_status)).getText().toString()); // nothing to pay: not 未支付
    }

    @Test
    public void aScanOrderWithRedPacketsKeepsItsPictureTargets() {
        Users.register(PHONE, "secret1");
        ArrayList<String> pics = new ArrayList<>(), targets = new ArrayList<>();
        pics.add("http://www.example.com/poster.jpg");
        targets.add("target-1");
        Activity packets = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AddRedPacketActivity.class) // as SydTaskSendActivity starts it
                .putExtra("needZf", true).putExtra("linkUrl", "http://www.example.com/shop").putExtra("type", 4)
                .putExtra("picPath", pics).putExtra("fromorder", false).putExtra("picTargetIds", targets));
        click(packets, R.id.ll_ptred);
        ((EditText) packets.findViewById(R.id.edit_ptje)).setText("0.5");
        ((EditText) packets.findViewById(R.id.edit_ptnums)).setText("400");
        click(packets, R.id.btn_submit);
        assertOpens(OrderPayActivity.class, next(packets, 10));
        assertEquals("target-1", Store.all("order").get(0).getAsJsonArray("targetIds").get(0).getAsString());
    }
}
