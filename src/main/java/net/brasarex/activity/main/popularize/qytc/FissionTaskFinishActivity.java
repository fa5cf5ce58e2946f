/*
 * Shows the detail of one order fetched from the server and offers the actions that fit its state.
 * init reads orderId and defineId from the launching intent and the account id from the saved
 * user, then calls getOrderInfo. getOrderInfo posts a request, stores the response in infos and
 * hands it to initOrderData, which fills the views and decides which action views appear. Any
 * broadcast with ACTION_REFRESH repeats that fetch. The download button first asks the server to
 * create an account task, and only after a non-null reply builds a QR bitmap from infos and saves
 * it as a JPEG.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.order.detail.OrderPayActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.FissionFinishInfo;
import net.brasarex.bean.FissionOrderInfo;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.TaskInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.AdvanceEndDialog;
import net.brasarex.utils.CreateCodeUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

public class FissionTaskFinishActivity extends BaseActivity {
    /**
     * Action the refresh receiver is registered for in init; sending a broadcast with it makes
     * this screen reload the order and rebuild every view.
     */
    public static final String ACTION_REFRESH = "net.brasarex.refresh.order.fission.status";
    TextView tvTitle;
    Toolbar toolBar;
    TextView tvStatus;
    TextView tvLink;
    TextView tvOrderInfo;
    TextView tvPreCount;
    TextView tvCount;
    TextView tvPreReadCount;
    TextView tvReadCount;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvContactPhone;
    TextView tvOrderNo;
    TextView tvOrderAmt;
    TextView tvPayAlready;
    TextView tvPayBack;
    TextView tvSystemFrozen;
    TextView tvReleaseAgain;
    LinearLayout llMain;
    ImageView ivSeeEffect;
    LinearLayout llStateOpr;
    TextView tvFinishBefore;
    TextView tvSeeEffect;
    TextView tvBaoguangCount;
    TextView tvFinishBaoguang;
    TextView tvClickState;
    TextView btnDownload;
    TextView tvNeibuState;

    /**
     * Stays 0 when no saved user exists; orderId and defineId likewise default to 0 when the
     * intent lacks those extras.
     */
    private long accountId;
    private long orderId;
    private long defineId;
    /**
     * Last successful server response; null until the first fetch succeeds, and read later by the
     * click handlers and downLoadImage.
     */
    private FissionFinishInfo infos;
    /**
     * The intent's contents are not read beyond the null check, so any matching broadcast triggers
     * a full reload through getOrderInfo.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                getOrderInfo();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fission_finish;
    }

    @Override
    protected void init() {
        // Binding runs first so the view fields are set before any response reaches initOrderData.
        ButterKnife.bind(this);
        orderId = getIntent().getLongExtra("orderId", 0);
        defineId = getIntent().getLongExtra("defineId", 0);
        User user = UserInfoSaver.getUserInfo();
        if (user != null) {
            accountId = user.getAccountId();
        }
        getOrderInfo();
        IntentFilter filter = new IntentFilter(ACTION_REFRESH);
        // Registered on context and removed again in onDestroy; the receiver stays active for this
        // activity's whole life.
        context.registerReceiver(refreshReceiver, filter);

    }


    /**
     * Called by the binding class for the three ids handled below. Both effect branches read
     * infos, so they depend on a fetch having succeeded.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_download:
                createTask();
                break;
            case R.id.iv_see_effect: {
                Intent intent = new Intent(context, H5JSNativeActivity.class);
                // With orderType 2 and orderId 15 the URL becomes RESULT_FENXI followed by
                // "?orderType=2&orderId=15".
                String url = RedContant.RESULT_FENXI + "?orderType=" + infos.getOrderType()
                        + "&orderId=" + infos.getOrderId();
                G.look("url=" + url);
                intent.putExtra("url", url);
                intent.putExtra("title", "效果分析");
                context.startActivity(intent);
                break;
            }
            case R.id.tv_see_effect: {
                Intent intent = new Intent(context, LbtStatisticsActivity.class);
                intent.putExtra("info", infos);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Posts CreateAccountTask with orderId and defineId. Only a success with non-null data
     * continues to downLoadImage; a failure passes the server message on and saves nothing.
     */
    private void createTask() {
        RedRequestBody redRequestBody = new RedRequestBody("CreateAccountTask");
        redRequestBody.put("orderId", orderId);
        redRequestBody.put("defineId", defineId);
        RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody
                .toString());
        NetAide.getRequestServes()
                .post(redRequestBody.getV_name(),
                        redRequestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<TaskInfo>(new ResultCallback<TaskInfo>() {

                    @Override
                    public void onSuccess(TaskInfo data, RespPageInfo pageInfo) {
                        if (data != null) {
                            downLoadImage();
                        }
                    }

                    @Override
                    public void onFail(String msgCode, String message) {
                        G.toast(message);
                    }
                }));
    }

    /**
     * Keeps the last generated QR bitmap; each download replaces it.
     */
    Bitmap qrBm;

    /**
     * Appends orderId and accountId as query parameters to the QR URL from infos. For example, a
     * URL of ".../qr" with orderId 15 and accountId 7 gives ".../qr?hrtaskid=15&hrtaskuid=7",
     * which is encoded into a 400 by 400 image with the app icon passed as the last argument.
     * Nothing happens while infos is still null.
     */
    private void downLoadImage() {
        if (infos != null) {
            String realUrl = infos.getQrCodeUrl() + "?hrtaskid=" + orderId + "&hrtaskuid=" + accountId;
            qrBm = CreateCodeUtil.createQRImage(realUrl, 400, 400, BitmapFactory.decodeResource(context.getResources(), R.mipmap.rdicon));
            downLoadBitmap(qrBm);
        }
    }

    /**
     * The file name is DIR_PATH joined directly with the current milliseconds and ".jpg", so
     * DIR_PATH must end with a path separator for the file to land inside that directory.
     */
    private void downLoadBitmap(Bitmap bm) {
        try {
            File dirFile = new File(RedContant.DIR_PATH);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            File myCaptureFile = new File(RedContant.DIR_PATH + System.currentTimeMillis() + ".jpg");
            if (!myCaptureFile.exists()) {
                // mkdirs creates every missing level of the parent path, which the single-level
                // mkdir above cannot do.
                myCaptureFile.getParentFile().mkdirs();
                myCaptureFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            // The finally block closes the stream even when compress or flush throws; quality 100
            // is the highest JPEG setting.
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // The media scanner broadcast makes the new file show up in gallery apps without
            // waiting for a rescan.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(myCaptureFile);
            intent.setData(uri);
            context.sendBroadcast(intent);
            G.toast("下载成功，图片保存在相册redpeople目录下");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null input changes nothing. Otherwise every text field is rewritten, so a refresh fully
     * replaces the previous values.
     */
    private void initOrderData(FissionFinishInfo infos) {
        if (infos != null) {
            FissionOrderInfo orderInfo = infos.getOrderInfo();
            tvLink.setText(orderInfo.getShareUrl());
            tvOrderInfo.setText(infos.getOrderName());
            tvPreCount.setText(orderInfo.getShareQuantity() + "次");
            tvPreReadCount.setText(orderInfo.getReadQuantity() + "次");
            tvCount.setText(orderInfo.getFinishShareQuantity() + "次");
            tvReadCount.setText(orderInfo.getFinnishReadQuantity() + "次");
            // Both counts are the share quantity multiplied by 75; for example, 10 planned shares
            // display as "750次".
            tvBaoguangCount.setText(orderInfo.getShareQuantity() * 75 + "次");
            tvFinishBaoguang.setText(orderInfo.getFinishShareQuantity() * 75 + "次");
            // Only the value 1 shows "是"; any other value shows "否".
            tvClickState.setText(orderInfo.getProfitAfterRead() == 1 ? "是" : "否");
            // The label is the inverse of showFlag. A true showFlag also hides the download
            // button, and with showFlag false the button still hides when orderStatus is -1.
            tvNeibuState.setText(infos.isShowFlag() ? "否" : "是");
            if (infos.isShowFlag()) {
                btnDownload.setVisibility(View.GONE);
            } else if (infos.getOrderStatus() != -1) {
                btnDownload.setVisibility(View.VISIBLE);
            } else {
                btnDownload.setVisibility(View.GONE);
            }
            tvContactPhone.setText(infos.getContactTel());
            // Start and end times are formatted in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String start = format.format(orderInfo.getStartDate());
            tvStartTime.setText(start);
            String end = format.format(orderInfo.getEndDate());
            tvEndTime.setText(end);
            tvOrderNo.setText(infos.getOrderNo() + "");
            BigDecimal orderAmount = infos.getOrderAmount();
            // A null amount shows as ¥0. doubleValue drops trailing zeros, so 12.50 displays as
            // "¥12.5".
            tvOrderAmt.setText("¥" + (orderAmount == null ? 0 : orderAmount.doubleValue()));
            BigDecimal freezeAmount = infos.getFreezeAmount();
            tvSystemFrozen.setText("¥" + (freezeAmount == null ? 0 : freezeAmount.doubleValue()));
            BigDecimal hasPayAmount = infos.getHasPayAmount();
            tvPayAlready.setText("¥" + (hasPayAmount == null ? 0 : hasPayAmount.doubleValue()));
            BigDecimal consumerAmount = infos.getConsumerAmount();
            tvPayBack.setText("¥" + (consumerAmount == null ? 0 : consumerAmount.doubleValue()));
            int orderStatus = infos.getOrderStatus();
            int payStatus = infos.getPayStatus();
            String orderName = "未开始";
            int llSeeEffectState = View.INVISIBLE;
            int tvFinishState = View.INVISIBLE;
            // 1: pay now, 2: publish again, 3: no action
            int oprType = 3;
            // With payStatus 1, statuses 1 to 5 all choose "pay now". Otherwise statuses 4 and 5
            // choose "publish again" and statuses 1 to 3 choose no action. The effect entry shows
            // for statuses 2 to 5, and the early-finish entry only for status 2. Status 1 keeps
            // the "未开始" label, and any unlisted status shows "未知".
            switch (orderStatus) {
                case 1:
                    if (payStatus == 1) {
                        llSeeEffectState = View.INVISIBLE;
                        tvFinishState = View.INVISIBLE;
                        oprType = 1;
                    } else {
                        llSeeEffectState = View.INVISIBLE;
                        tvFinishState = View.INVISIBLE;
                    }
                    break;
                case 2:
                    if (payStatus == 1) {
                        orderName = "进行中";
                        llSeeEffectState = View.VISIBLE;
                        tvFinishState = View.VISIBLE;
                        oprType = 1;
                    } else {
                        orderName = "进行中";
                        llSeeEffectState = View.VISIBLE;
                        tvFinishState = View.VISIBLE;
                    }
                    break;
                case 3:
                    if (payStatus == 1) {
                        orderName = "暂缓";
                        llSeeEffectState = View.VISIBLE;
                        tvFinishState = View.INVISIBLE;
                        oprType = 1;
                    } else {
                        orderName = "暂缓";
                        llSeeEffectState = View.VISIBLE;
                        tvFinishState = View.INVISIBLE;
                    }
                    break;
                case 4:
                    if (payStatus == 1) {
                        orderName = "提前结束";
                        llSeeEffectState = View.VISIBLE;
                        tvFinishState = View.INVISIBLE;
                        oprType = 1;
                    } else {
                        orderName = "提前结束";
                        llSeeEffectState = View.VISIBLE;
                        tvFinishState = View.INVISIBLE;
                        oprType = 2;
                    }
                    break;
                case 5:
                    if (payStatus == 1) {
                        orderName = "已结束";
                        llSeeEffectState = View.VISIBLE;
                        tvFinishState = View.INVISIBLE;
                        oprType = 1;
                    } else {
                        orderName = "已结束";
                        llSeeEffectState = View.VISIBLE;
                        tvFinishState = View.INVISIBLE;
                        oprType = 2;
                    }
                    break;
                default:
                    llSeeEffectState = View.INVISIBLE;
                    tvFinishState = View.INVISIBLE;
                    orderName = "未知";
                    break;
            }
            tvStatus.setText(orderName);
            // The image entry is hidden on every call; only the text entry follows the state
            // chosen above.
            ivSeeEffect.setVisibility(View.GONE);
            tvSeeEffect.setVisibility(llSeeEffectState);
            // With oprType 3 neither branch runs, so tvReleaseAgain keeps whatever visibility and
            // text it already had.
            if (oprType == 1) {
                tvReleaseAgain.setText("立即支付");
                tvReleaseAgain.setVisibility(View.VISIBLE);
            } else if (oprType == 2) {
                tvReleaseAgain.setText("再次发布");
                tvReleaseAgain.setVisibility(View.VISIBLE);
            }
            // The choice is copied into a final local for the listener, and the listener is
            // replaced on every refresh.
            final int clickType = oprType;
            tvReleaseAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The payment request is built from the current infos field rather than the
                    // argument. orderDate is read as epoch milliseconds, and the amount is copied
                    // through its string form into a new BigDecimal, with null becoming zero.
                    if (clickType == 1) {
                        if (FissionTaskFinishActivity.this.infos != null) {
                            Intent intent = new Intent(context, OrderPayActivity.class);
                            RespCreateOrder order = new RespCreateOrder();
                            ArrayList<Long> orderIds = new ArrayList<>();
                            orderIds.add(FissionTaskFinishActivity.this.infos.getOrderId());
                            order.setOrderIds(orderIds);
                            order.setOrderNo(FissionTaskFinishActivity.this.infos.getOrderNo() + "");
                            order.setOrderName(FissionTaskFinishActivity.this.infos.getOrderName());
                            order.setOrderDate(new Date(FissionTaskFinishActivity.this.infos.getOrderDate()));
                            order.setTotOrderAmt(FissionTaskFinishActivity.this.infos.getOrderAmount() == null ? BigDecimal.ZERO
                                    : new BigDecimal(FissionTaskFinishActivity.this.infos.getOrderAmount() + ""));
                            intent.putExtra("fromorderlist", true);
                            intent.putExtra("key.intent.order", order);
                            startActivity(intent);
                        }
                    } else if (clickType == 2) {
                        Intent intent = new Intent(context, FissionTaskPublishActivity.class);
                        startActivity(intent);
                        // This screen finishes after opening the publish screen, so going back
                        // does not return to this order.
                        finish();
                    }
                }
            });
            if (tvFinishState == View.VISIBLE) {
                tvFinishBefore.setVisibility(View.VISIBLE);
                tvFinishBefore.setText("提前结束");
                tvFinishBefore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 提前结束订单
                        if (FissionTaskFinishActivity.this.infos == null) {
                            return;
                        }
                        OrderInfo info = new OrderInfo();
                        info.setOrderId(FissionTaskFinishActivity.this.infos.getOrderId());
                        G.look("orderId:" + FissionTaskFinishActivity.this.infos.getOrderId());
                        // The dialog receives an OrderInfo that carries only the order id.
                        new AdvanceEndDialog(context, info).show();
                    }
                });
            } else {
                tvFinishBefore.setVisibility(View.INVISIBLE);
            }
            // The action row collapses only when all three action views are INVISIBLE; if any one
            // is shown, the row stays visible.
            if (tvSeeEffect.getVisibility() == View.INVISIBLE && tvReleaseAgain.getVisibility() == View.INVISIBLE
                    && tvFinishBefore.getVisibility() == View.INVISIBLE) {
                llStateOpr.setVisibility(View.GONE);
            } else {
                llStateOpr.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts the detail request with orderId, accountId and dataOption 7. On success, infos is
     * assigned before initOrderData runs so the click handlers see the same data. On failure,
     * infos and the views stay as they were.
     */
    private void getOrderInfo() {
        RedRequestBody redRequestBody = new RedRequestBody("GetOrderInfoDetail2Advertiser");
        redRequestBody.put("orderId", orderId);
        redRequestBody.put("accountId", accountId);
        redRequestBody.put("dataOption", 7);
        RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody
                .toString());
        NetAide.getRequestServes()
                .post(redRequestBody.getV_name(),
                        redRequestBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<FissionFinishInfo>(new ResultCallback<FissionFinishInfo>() {

                    @Override
                    public void onSuccess(FissionFinishInfo data, RespPageInfo pageInfo) {
                        infos = data;
                        initOrderData(data);
                    }

                    @Override
                    public void onFail(String msgCode, String message) {
                        G.look("失败了:" + message + ",errorCode:" + msgCode);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
