/*
 * Confirmation step for a task order. It receives the filled-in request from the previous screen
 * through the intent and shows its money, dates, age, sex, vocation, address and requirement
 * fields. On submit it asks the presenter to create the order matching the request's concrete
 * type. A created order is returned to the caller as the activity result, and a failure re-enables
 * submit so it can be tried again.
 */
package net.brasarex.activity.main.popularize.zfrc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.zfrc.presenter.ZfrcTaskSendConfimPresenter;
import net.brasarex.activity.main.popularize.zfrc.view.IZfrcTaskSendConfimView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.widget.TaskSendAuthView;
import net.brasarex.network.req.bean.ReqBaseCreateZfrcTask;
import net.brasarex.network.req.bean.ReqCPayPerTransmitShareLinkOrderRequestType;
import net.brasarex.network.req.bean.ReqCreatePayPerTransmitShareTextOrderRequestTypeReq;
import net.brasarex.network.req.bean.ReqCreatePayPerTransmitShareVedioOrderReq;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.utils.G;
import net.brasarex.utils.SpanablestyleUtils;

public class ZfrcTaskSendConfimActivity extends AbsActivity<IZfrcTaskSendConfimView, ZfrcTaskSendConfimPresenter> implements IZfrcTaskSendConfimView {


    /**
     * Assigned by ZfrcTaskSendConfimActivity_ViewBinding; onViewCreate dereferences these, so
     * binding must happen before it runs.
     */
    TextView tv_money;
    TextView tv_tfbz;
    TextView tv_share_type;
    TextView tv_start_time;
    TextView tv_end_time;
    TextView tv_age;
    TextView tv_sex;
    TextView tv_vocation;
    TextView tv_address;
    TextView tv_shsm;
    TaskSendAuthView auth_view;
    View btn_submit;

    ZfrcTaskSendConfimPresenter zfrcTaskSendConfimPresenter;

    /**
     * Read from the intent in onViewCreate and shared with the submit handlers, which cast it to
     * the subtype matched there.
     */
    ReqBaseCreateZfrcTask reqBaseCreateZfrcTask;

    /**
     * Callers must put a ReqBaseCreateZfrcTask or subtype under this key, and the screen closes at
     * once if it is absent. KEY_RESPONSE_ORDER carries the created order back in the result
     * intent.
     */
    public static String KEY_INTENT_EXTRAS_OBJ="key.intnet.extras.obj";
    public static String KEY_RESPONSE_ORDER="response.orderid";

    @Override
    public MyBasePresenter initPresenter() {
        zfrcTaskSendConfimPresenter=new ZfrcTaskSendConfimPresenter();
        return zfrcTaskSendConfimPresenter;
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_zfrc_confim;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        reqBaseCreateZfrcTask= (ReqBaseCreateZfrcTask) getIntent().getSerializableExtra(KEY_INTENT_EXTRAS_OBJ);
        // The return after finish() matters: finish() does not stop this method, and the code
        // below would dereference the null request.
        if (reqBaseCreateZfrcTask==null){
            finish();
            return;
        }
        String agreement = context.getResources().getString(R.string.tuiguangaggrement);
        int start = agreement.indexOf("《");
        G.look("start="+start);
        int end = agreement.indexOf("》");
        G.look("end="+end);
        // The clickable span is added only when both brackets are present. For a text such as
        // "Read 《Terms》", start is 5 and end is 11, and those indices are passed to
        // SpanablestyleUtils.
        if (start != -1 && end != -1) {
            SpanablestyleUtils.setTuiguangClickSpan(context, auth_view.getTv_auth2(), agreement, start, end);
        }


        tv_money.setText(reqBaseCreateZfrcTask.getV_total_money());
        tv_tfbz.setText(reqBaseCreateZfrcTask.getV_tv_tfbz());
        tv_start_time.setText(DateUtils.dateForString(reqBaseCreateZfrcTask.getStartDate(),"yyyy-MM-dd"));
        tv_end_time.setText(DateUtils.dateForString(reqBaseCreateZfrcTask.getEndDate(),"yyyy-MM-dd"));
        tv_age.setText(reqBaseCreateZfrcTask.getV_age());
        tv_sex.setText(reqBaseCreateZfrcTask.getV_sex());
        tv_address.setText(reqBaseCreateZfrcTask.getV_address());
        tv_vocation.setText(reqBaseCreateZfrcTask.getV_vocation());
        tv_shsm.setText(reqBaseCreateZfrcTask.getSpreadDemand());
        // The order name is blanked on the request before any submit handler can send it.
        reqBaseCreateZfrcTask.setOrderName("");
        // The concrete request type decides the share-type label and which presenter method the
        // button calls. A request of none of these three types leaves the label unset and the
        // button without a listener.
        if (reqBaseCreateZfrcTask instanceof ReqCPayPerTransmitShareLinkOrderRequestType){
            tv_share_type.setText("分享链接");
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabling first blocks repeat taps while the request is in flight; vOnFail
                    // turns the button back on.
                    btn_submit.setEnabled(false);
                    zfrcTaskSendConfimPresenter.createLinkOrder((ReqCPayPerTransmitShareLinkOrderRequestType) reqBaseCreateZfrcTask);
                }
            });
        }else if (reqBaseCreateZfrcTask instanceof ReqCreatePayPerTransmitShareVedioOrderReq){
            tv_share_type.setText("分享视频");
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btn_submit.setEnabled(false);
                    zfrcTaskSendConfimPresenter.createVedioOrder((ReqCreatePayPerTransmitShareVedioOrderReq) reqBaseCreateZfrcTask);
                }
            });
        }else if (reqBaseCreateZfrcTask instanceof ReqCreatePayPerTransmitShareTextOrderRequestTypeReq){
            tv_share_type.setText("分享图文");
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btn_submit.setEnabled(false);
                    zfrcTaskSendConfimPresenter.createTextOrder((ReqCreatePayPerTransmitShareTextOrderRequestTypeReq) reqBaseCreateZfrcTask);
                }
            });
        }
    }



    @Override
    public void onConfimSucess(RespCreateOrder respCreateOrder) {
        // The order goes back to the starting activity under KEY_RESPONSE_ORDER with RESULT_OK,
        // then this screen closes.
        Intent intent=new Intent();
        intent.putExtra(KEY_RESPONSE_ORDER,respCreateOrder);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void vOnFail(String errCode, String errMsg, long duration) {
        // Re-enabled before the base handling so a failed submit can be retried.
        btn_submit.setEnabled(true);
        super.vOnFail(errCode, errMsg, duration);
    }

    @Override
    public void onConfimOnError(String errCode, String errMsg) {
        // Reports the error code and message as a toast.
        UiUtil.showToast(getApplicationContext(),"创建订单失败 errCode："+errCode+"   errMsg："+errMsg);
    }
}
