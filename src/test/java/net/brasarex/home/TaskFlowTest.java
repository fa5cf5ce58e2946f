package net.brasarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import net.brasarex.R;
import net.brasarex.activity.order.pub.model.ConfirmZhidingModel;
import net.brasarex.activity.task.MyTaskListActivity;
import net.brasarex.activity.task.NewTaskDetailZhidingActivity;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.ResourceInfo;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.publish.TaskReviewTest;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Got;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.UserInfoSaver;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My task list and an appointed (指定) task: claim, submit screenshots, resubmit, cancel. */
@RunWith(RobolectricTestRunner.class)
public class TaskFlowTest {
    static final String RED = "13800000021", SELLER = "13800000022", PWD = "secret1";

    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
    }


    /** Registers and lands on the main screen, which loads the account. */
    static void register(String phone) {
        Screens.open(Users.register(phone, PWD));
        Backend.waitFor(() -> UserInfoSaver.getAccountId() != 0);
        Users.steadyToken();
    }

    static void signOut() {
        Users.signOut();
    }

    static void login(String phone) {
        assertNotNull(Users.login(phone, PWD));
    }

    /** A red man (signed in at the end) with a WeChat-moments task a seller has paid for, as the seller's app orders it. */
    static void appointedTask() {
        register(RED);
        long red = UserInfoSaver.getAccountId();
        signOut();
        register(SELLER);
        OrderInfo order = new OrderInfo();
        order.setBinType(1);
        order.setContext("新店开业，转发有礼");
        order.setStartDate(new Date());
        order.setEndDate(new Date(System.currentTimeMillis() + 86400000L * 3));
        order.setSpreadDemand("发布后保留2小时");
        order.setContactTel(SELLER);
        ResourceInfo res = new ResourceInfo();
        res.setType(1);
        res.setAccountId(red);
        res.setAppointResId(7L);
        res.setCostPrice(5f);
        res.setShowPrice(8f);
        ArrayList<ResourceInfo> list = new ArrayList<>();
        list.add(res);
        order.setResources(list);
        Got<RespCreateOrder> created = new Got<>();
        new ConfirmZhidingModel().createZhidingOrder(order, new ResultCallback<RespCreateOrder>() {
            @Override public void onSuccess(RespCreateOrder o, RespPageInfo p) { created.set(o); }
            @Override public void onFail(String code, String msg) { created.fail(msg); }
        });
        TaskReviewTest.pay(created.await().getOrderId());
        login(RED);
    }

    static Activity openFirstTask() {
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MyTaskListActivity.class));
        RecyclerView rv = list.findViewById(R.id.rlv);
        Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.getChildAt(0).findViewById(R.id.ll_content).performClick();
        Intent detail = Screens.nextStarted(list, 2);
        assertEquals(NewTaskDetailZhidingActivity.class.getName(), detail.getComponent().getClassName());
        return Screens.open(detail);
    }

    static void choosePicture(Activity detail, String name) throws IOException {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ImageInfoBean img = new ImageInfoBean();
        img.path = png.getAbsolutePath();
        ArrayList<ImageInfoBean> chosen = new ArrayList<>();
        chosen.add(img);
        detail.sendBroadcast(new Intent("self.image.muilt.choose").putExtra("images", chosen));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void claimSubmitAndResubmitAnAppointedTask() throws IOException {
        appointedTask();
        Activity detail = openFirstTask();
        TextView status = detail.findViewById(R.id.tv_status);
        Backend.waitFor(() -> "待认领".equals(status.getText().toString()));
        detail.findViewById(R.id.ll_dairenling).performClick();
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        Backend.waitFor(() -> "新店开业，转发有礼".equals(String.valueOf(clip.getText()))); // the share words, ready to post
        detail.onBackPressed();

        Activity doing = openFirstTask();
        Backend.waitFor(() -> "进行中".equals(((TextView) doing.findViewById(R.id.tv_status)).getText().toString()));
        doing.findViewById(R.id.tv_submitcheck).performClick();
        assertEquals("你还未选择任务截图，不能提交", ShadowToast.getTextOfLatestToast());
        choosePicture(doing, "shot1.png");
        doing.findViewById(R.id.tv_submitcheck).performClick();
        Backend.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = openFirstTask();
        Backend.waitFor(() -> "待审核".equals(((TextView) again.findViewById(R.id.tv_status)).getText().toString()));
        again.findViewById(R.id.ll_resubmit).performClick();
        assertEquals("图片未做变更，不能重新提交", ShadowToast.getTextOfLatestToast());
        choosePicture(again, "shot2.png");
        again.findViewById(R.id.ll_resubmit).performClick();
        Backend.waitFor(() -> "重新提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aClaimedTaskIsCancelledAfterConfirming() {
        appointedTask();
        Activity detail = openFirstTask();
        TextView status = detail.findViewById(R.id.tv_status);
        Backend.waitFor(() -> "待认领".equals(status.getText().toString()));
        detail.findViewById(R.id.ll_dairenling).performClick();
        detail.onBackPressed();

        Activity doing = openFirstTask();
        Backend.waitFor(() -> "进行中".equals(((TextView) doing.findViewById(R.id.tv_status)).getText().toString()));
        doing.findViewById(R.id.tv_cancel).performClick();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_ok).performClick(); // thinks again: the dialog closes, the task stays
        assertTrue(!ask.isShowing() && !doing.isFinishing());
        doing.findViewById(R.id.tv_cancel).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick(); // the layout's confirm
        Backend.waitFor(() -> "取消认领成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(doing.isFinishing());
    }
}
