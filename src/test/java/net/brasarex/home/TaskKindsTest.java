package net.brasarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Records;
import backend.Store;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import net.brasarex.R;
import net.brasarex.activity.hometask.HomeTaskDDQActivity;
import net.brasarex.activity.main.popularize.zfrc.model.ZfrcTaskSendConfimModel;
import net.brasarex.activity.order.detail.model.OrderPayModel;
import net.brasarex.activity.task.MyTaskListActivity;
import net.brasarex.activity.task.NewTaskDetailRenciActivity;
import net.brasarex.activity.task.adapter.TaskListAdapter;
import net.brasarex.bean.ResChargeBean;
import net.brasarex.bean.ResultOrderRecharge;
import net.brasarex.network.req.bean.ReqCreatePayPerTransmitShareTextOrderRequestTypeReq;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Got;
import net.brasarex.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A pay-per-forward (转发人次) task: claimed from its order on its detail screen, then submitted with a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class TaskKindsTest {
    static final String RED = "13800000031", SELLER = "13800000032", SHOP = "13800000034", SHARER = "13800000035";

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

    /** The seller's paid share-text order, as the forward-order screen creates it; the red man is signed in at the end. */
    static long forwardOrder() {
        ReqCreatePayPerTransmitShareTextOrderRequestTypeReq req = new ReqCreatePayPerTransmitShareTextOrderRequestTypeReq();
        req.setOrderName("");
        req.setResType(1);
        req.setPrice(new BigDecimal("0.50"));
        req.setQty(100);
        req.setStartDate(new Date());
        req.setEndDate(new Date(System.currentTimeMillis() + 86400000L * 3));
        req.setSpreadDemand("发布后保留2小时");
        req.setContactTel(SELLER);
        req.setContext("转发有奖，人人可领");
        return paidOrder(back -> new ZfrcTaskSendConfimModel().createTextOrder(req, back));
    }

    /** The seller's order as create makes it, paid; the red man is signed in at the end. */
    static long paidOrder(Consumer<ResultCallback<RespCreateOrder>> create) {
        TaskFlowTest.register(RED);
        TaskFlowTest.signOut();
        TaskFlowTest.register(SELLER);
        Got<RespCreateOrder> created = new Got<>();
        create.accept(new ResultCallback<RespCreateOrder>() {
            @Override public void onSuccess(RespCreateOrder o, RespPageInfo p) { created.set(o); }
            @Override public void onFail(String code, String msg) { created.fail(msg); }
        });
        long orderId = created.await().getOrderId();
        ResChargeBean charge = new ResChargeBean();
        List<Long> ids = new ArrayList<>();
        ids.add(orderId);
        charge.setOrderIds(ids);
        charge.setPayType(1);
        Got<ResultOrderRecharge> paying = new Got<>();
        new OrderPayModel().rechargeMoney(charge, new ResultCallback<ResultOrderRecharge>() {
            @Override public void onSuccess(ResultOrderRecharge o, RespPageInfo p) { paying.set(o); }
            @Override public void onFail(String code, String msg) { paying.fail(msg); }
        });
        assertTrue(Records.markPaid(paying.await().getTranNumber()));
        TaskFlowTest.login(RED);
        return orderId;
    }

    static Activity openFirstTask() {
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MyTaskListActivity.class));
        RecyclerView rv = list.findViewById(R.id.rlv);
        Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.getChildAt(0).findViewById(R.id.ll_content).performClick();
        Intent detail = Screens.nextStarted(list, 2);
        assertEquals(NewTaskDetailRenciActivity.class.getName(), detail.getComponent().getClassName());
        return Screens.open(detail);
    }

    @Test
    public void claimAndSubmitAForwardTask() throws IOException {
        long orderId = forwardOrder();
        // as the task hall opens an order not yet claimed
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), NewTaskDetailRenciActivity.class)
                .putExtra("orderId", orderId).putExtra("defineId", 0L));
        TextView words = detail.findViewById(R.id.tv_sharewords);
        Backend.waitFor(() -> "转发有奖，人人可领".equals(words.getText().toString()));
        detail.findViewById(R.id.ll_dairenling).performClick();
        TextView status = detail.findViewById(R.id.tv_status);
        Backend.waitFor(() -> "进行中".equals(status.getText().toString()));
        detail.findViewById(R.id.tv_submitcheck).performClick();
        assertEquals("你还未选择任务截图，不能提交", ShadowToast.getTextOfLatestToast());
        TaskFlowTest.choosePicture(detail, "forward1.png");
        detail.findViewById(R.id.tv_submitcheck).performClick();
        Backend.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());

        Activity again = openFirstTask();
        Backend.waitFor(() -> "待审核".equals(((TextView) again.findViewById(R.id.tv_status)).getText().toString()));
    }

    @Test
    public void storeCouponTaskIsAmongAllTypes() {
        TaskFlowTest.register(SHOP);
        long storeId = Records.openStore(SHOP, "小面馆", "10元代金券", "8", "10");
        TaskFlowTest.signOut();
        TaskFlowTest.register(SHARER);
        Activity store = Screens.open(new Intent(RuntimeEnvironment.getApplication(), HomeTaskDDQActivity.class).putExtra("storeId", storeId));
        ViewGroup coupons = store.findViewById(R.id.ll_ddq);
        Backend.waitFor(() -> coupons.getChildCount() == 1);
        store.findViewById(R.id.ll_finish).performClick(); // 领取到店券: the task of sharing the store's coupons
        Backend.waitFor(() -> Store.all("task").stream().anyMatch(t -> Store.str(t, "sharedStoreId").equals("" + storeId)));
        for (JsonObject t : Store.all("task")) if (Store.str(t, "sharedStoreId").equals("" + storeId)) t.addProperty("orderType", 5); // 到店券
        Activity list = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MyTaskListActivity.class));
        RecyclerView rv = list.findViewById(R.id.rlv);
        Backend.settle();
        assertEquals(1, ((TaskListAdapter) rv.getAdapter()).getData().size());
        assertEquals("券", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
    }
}
