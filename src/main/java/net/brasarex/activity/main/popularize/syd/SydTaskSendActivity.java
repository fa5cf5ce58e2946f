/*
 * Screen for publishing or re-publishing a ScanTake promotion order: the user uploads images,
 * enters a promotion link and picks yes or no with a pair of toggles. With no order id in the
 * intent it starts blank; with one it asks the presenter for that order, and getOrderSucess copies
 * the reply into reqCreateScanTakeOrder and prefills the images, link and toggles. On submit the
 * input is checked and written into that request. The yes choice then forwards to
 * AddRedPacketActivity, while the no choice opens a confirmation dialog whose ok() sends the
 * request through the presenter. A created order leads on to OrderSucessActivity.
 */
package net.brasarex.activity.main.popularize.syd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.syd.presenter.SydTaskSendPresenter;
import net.brasarex.activity.main.popularize.syd.view.ISydTaskSendView;
import net.brasarex.activity.order.detail.AddRedPacketActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.common.LogUtils;
import net.brasarex.framwork.common.MyClickableSpan;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.widget.SydConfirmDialog;
import net.brasarex.framwork.widget.uploadView.TaskImageGridUploadedAdapter;
import net.brasarex.framwork.widget.uploadView.UploadImgView;
import net.brasarex.network.req.bean.ReqCreateScanTakeOrder;
import net.brasarex.network.req.bean.ReqOrderId;
import net.brasarex.network.req.bean.ReqTaskMatchLabel;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespGetSydOrderInfo;
import net.brasarex.network.resp.bean.RespOrderTaskLabelMatchInfo;
import net.brasarex.network.resp.bean.RespScanPicUrlInfoDto;
import net.brasarex.utils.G;

public class SydTaskSendActivity extends AbsActivity<ISydTaskSendView, SydTaskSendPresenter>implements
        ISydTaskSendView, View.OnClickListener,SydConfirmDialog.DialogOkListener{
    /**
     * Intent extra holding the id of the order to reload; if it is absent or 0, the screen treats
     * the order as new.
     */
    public static final String KEY_INTENT_ORDERID="key.intent.orderid";
    /**
     * Created on the first no-path submit and reused afterwards; this activity is its
     * DialogOkListener, so confirming the dialog calls ok().
     */
    SydConfirmDialog sysConfimDialog;

    TextView tv_post_task;
    TextView tv_yes;
    TextView tv_no;
    UploadImgView upload;
    EditText edit_link;
    TextView tv_phone;
    /**
     * Warning row about uploaded images that already carry links; the image check drives its
     * visibility, and submission is blocked while it is shown.
     */
    View rl_invaild_img;

    /**
     * The request that is submitted or forwarded: filled from the loaded order in edit mode,
     * otherwise created on the first submit with an empty order name.
     */
    ReqCreateScanTakeOrder reqCreateScanTakeOrder;
    /**
     * Set by initPresenter and used both for the order lookup and for the create call.
     */
    SydTaskSendPresenter sydTaskSendPresenter;

    @Override
    protected int getlayouts() {
        return R.layout.activity_syd_send;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        tv_post_task.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
        // The yes option starts selected; in edit mode getOrderSucess later resets both toggles
        // from the loaded order.
        changeSelect(tv_yes,true);
        changeSelect(tv_no,false);
        orderId=getIntent().getLongExtra(KEY_INTENT_ORDERID,0);
        // 0 is the default when the extra is missing, so 0 marks a new order.
        if(orderId==0){
            // Empty grid with savedInstanceState passed through; edit mode instead preloads the
            // order's images in getOrderSucess.
            upload.initData(this,savedInstanceState,9,0,null,true,true);
            upload.setCheckImg(true, new TaskImageGridUploadedAdapter.AdapterNotify() {
                @Override
                public void notifyCheck() {
                    // isAllPass turns false at the first false item and the loop stops there; for
                    // example [true,false,true] stops at the second item, while an empty list
                    // leaves it true and hides the warning.
                    boolean isAllPass=true;
                    for(boolean itemcheck:upload.getCheckList()){
                        isAllPass=itemcheck;
                        if(!isAllPass){
                            break;
                        }
                    }
                    if(isAllPass){
                        rl_invaild_img.setVisibility(View.GONE);
                    }else{
                        rl_invaild_img.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else {
            // Edit mode: the upload grid is set up only once the order arrives in getOrderSucess.
            ReqOrderId reqOrderId = new ReqOrderId();
            reqOrderId.setOrderId(orderId);
            sydTaskSendPresenter.getOrderInfo(reqOrderId);
        }
        // The phone number is appended last, so its clickable span starts at the combined length
        // of both notice texts, and the span end adds 12, the length of that number string.
        SpannableString spannableString = new SpannableString(NOTIFY_TEXT1+NOTIFY_TEXT2+"400-123-4567");
        ImageSpan imageSpan=new ImageSpan(this, R.drawable.gth);
        spannableString.setSpan(new MyClickableSpan("tel:4001234567"),NOTIFY_TEXT1.length()+NOTIFY_TEXT2.length(),NOTIFY_TEXT1.length()+NOTIFY_TEXT2.length()+12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // the icon replaces the two spaces at the start of NOTIFY_TEXT2
        spannableString.setSpan(imageSpan,NOTIFY_TEXT1.length(),NOTIFY_TEXT1.length()+2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_phone.setText(spannableString);
        // LinkMovementMethod lets taps reach the ClickableSpan; without it the number is not
        // clickable.
        tv_phone.setMovementMethod(new LinkMovementMethod());
        // Paired with unregisterFinishReceiver in onDestroy.
        registerFinishReceiver();
    }
    @Override
    public void getOrderSucess(RespGetSydOrderInfo info) {
        // A new request replaces any earlier one and copies the loaded order's fields one by one.
        reqCreateScanTakeOrder=new ReqCreateScanTakeOrder();
        reqCreateScanTakeOrder.setOrderName(info.getOrderName());
        List<String> url = new ArrayList<>();
        List<String> picId = new ArrayList<>();
        // url and picId grow in step, so index i of each refers to the same picture; the numeric
        // pic id is turned into a String by concatenation.
        for (RespScanPicUrlInfoDto dto : info.getOrderTaskDefines().getScanTakeInfo().getPicUrls()) {
            url.add(dto.getUrl());
            picId.add(dto.getScanTakePicId() + "");
        }
        reqCreateScanTakeOrder.setPicUrls(url);
        reqCreateScanTakeOrder.setTargetIds(picId);
        reqCreateScanTakeOrder.setSpreadUrl(info.getOrderTaskDefines().getScanTakeInfo().getSpreadUrl());
        // The transmit flag is derived from the red-packet type: 0 gives false and any other value
        // gives true, and the flag later decides which toggle is selected.
        reqCreateScanTakeOrder.setNeedUserTransmitFlag(info.getOrderTaskDefines().getScanTakeInfo().getRedPacketType()!=0);
        reqCreateScanTakeOrder.setRedPacketType(info.getOrderTaskDefines().getScanTakeInfo().getRedPacketType());
        reqCreateScanTakeOrder.setPrice(info.getOrderTaskDefines().getScanTakeInfo().getPrice());
        reqCreateScanTakeOrder.setTotalQty(info.getOrderTaskDefines().getScanTakeInfo().getTotalQty());
        reqCreateScanTakeOrder.setAmt(info.getOrderTaskDefines().getScanTakeInfo().getAmt());
        reqCreateScanTakeOrder.setStartDate(info.getOrderTaskDefines().getStartDate());
        reqCreateScanTakeOrder.setEndDate(info.getOrderTaskDefines().getEndDate());
        reqCreateScanTakeOrder.setSpreadDemand(info.getOrderTaskDefines().getSpreadDemand());
        reqCreateScanTakeOrder.setContactMan(info.getContactMan());
        reqCreateScanTakeOrder.setContactTel(info.getContactTel());
        // Labels are copied only when the order has at least one; otherwise the request's label
        // list is left unset.
        if (info.getOrderTaskDefines().getOrderTaskLabelMatchInfos() != null && info.getOrderTaskDefines().getOrderTaskLabelMatchInfos().size() > 0) {
            List<ReqTaskMatchLabel> reqTaskMatchLabels = new ArrayList<ReqTaskMatchLabel>();
            for (RespOrderTaskLabelMatchInfo respOrderTaskLabelMatchInfo : info.getOrderTaskDefines().getOrderTaskLabelMatchInfos()) {
                ReqTaskMatchLabel reqTaskMatchLabel = new ReqTaskMatchLabel();
                reqTaskMatchLabel.setLabelValueId(respOrderTaskLabelMatchInfo.getLabelValueId());
                reqTaskMatchLabel.setPropertyLabelName(respOrderTaskLabelMatchInfo.getPropertyLabelName());
                reqTaskMatchLabel.setLabelType(respOrderTaskLabelMatchInfo.getLabelType());
                reqTaskMatchLabel.setAutoLabelId(respOrderTaskLabelMatchInfo.getAutoLabelId());
                reqTaskMatchLabels.add(reqTaskMatchLabel);
            }
            reqCreateScanTakeOrder.setReqTaskMatchLabel(reqTaskMatchLabels);
        }
        // The cast holds because getPicUrls returns the ArrayList stored just above;
        // savedInstanceState is passed as null because the grid is filled from the order.
        upload.initData(this,null,9,0,(ArrayList<String>)reqCreateScanTakeOrder.getPicUrls(),true,true);
        // Target ids are handed over in the same order as the urls, so each preloaded image keeps
        // its pic id.
        upload.setImageTargetId(reqCreateScanTakeOrder.getTargetIds());
        upload.setCheckImg(true, new TaskImageGridUploadedAdapter.AdapterNotify() {
            @Override
            public void notifyCheck() {
                boolean isAllPass=true;
                for(boolean itemcheck:upload.getCheckList()){
                    isAllPass=itemcheck;
                    if(!isAllPass){
                        break;
                    }
                }
                if(isAllPass){
                    rl_invaild_img.setVisibility(View.GONE);
                }else{
                    rl_invaild_img.setVisibility(View.VISIBLE);
                }
            }
        });
        edit_link.setText(reqCreateScanTakeOrder.getSpreadUrl());
        // Puts the cursor after the prefilled link.
        edit_link.setSelection(reqCreateScanTakeOrder.getSpreadUrl().length());
        // The toggles follow the loaded flag; for example, red-packet type 0 selects no and clears
        // yes.
        changeSelect(tv_yes,reqCreateScanTakeOrder.isNeedUserTransmitFlag());
        changeSelect(tv_no,!reqCreateScanTakeOrder.isNeedUserTransmitFlag());
        LogUtils.logd("reqCreateScanTakeOrder:"+reqCreateScanTakeOrder.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the upload view.
        upload.onActivityResult( requestCode,resultCode, data);
    }

    /**
     * Keeps the selected state and the left icon in step (rd_s when selected, rd_n otherwise);
     * every caller switches yes and no together, so exactly one of them is selected.
     */
    public void changeSelect(TextView select,boolean isSelect){
        select.setSelected(isSelect);
        if(isSelect){
            select.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_s,0,0,0);
        }else{
            select.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.rd_n,0,0,0);
        }
    }
    String link;
    long orderId=0;
    //上传图片回传ID
    ArrayList<String> picTargetIds;
    ArrayList<String> picPath;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_post_task: {
                // An image still flagged by the check blocks submission before any other
                // validation runs.
                if(rl_invaild_img.getVisibility()==View.VISIBLE){
                    UiUtil.showToast(getApplication(),"您上传的图片已存在链接");
                    return;
                }
                // Upload data is read as one comma-separated string and split below; for example
                // "a.jpg,b.jpg" gives two paths.
                String uploadimg = upload.getUploadData().toString();
                if (TextUtils.isEmpty(uploadimg)) {
                    UiUtil.showToast(getApplication(), "请上传图片");
                    return;
                }
                link = edit_link.getText().toString();
                if (TextUtils.isEmpty(link)) {
                    UiUtil.showToast(getApplication(), "请填写推广链接");
                    return;
                }
                if (G.isSydLinkRight(link)) {
                    UiUtil.showToast(getApplication(), "请填写以http开头的链接地址");
                    return;
                }
                picPath = new ArrayList<>();
                // The ids are taken from the upload view, not from the split string.
                picTargetIds= (ArrayList<String>) upload.getImageTargetId();

                String[] urls = uploadimg.split(",");
                for (String dto : urls) {
                    picPath.add(dto);
                    LogUtils.logd("url:" + dto);
                }
                for(String picTargetId:picTargetIds){
                    LogUtils.logd("targetId:" + picTargetId);
                }
                // The yes toggle decides the path: yes forwards to the red-packet screen, and no
                // goes to the confirmation dialog.
                boolean needAddMoney = tv_yes.isSelected();
                // In create mode no request exists yet, so one is made here with an empty order
                // name.
                if(reqCreateScanTakeOrder==null){
                    reqCreateScanTakeOrder=new ReqCreateScanTakeOrder();
                    reqCreateScanTakeOrder.setOrderName("");
                }
                // Only these four fields are refreshed on each submit; in edit mode the remaining
                // fields still come from the loaded order.
                reqCreateScanTakeOrder.setCanPlatformModifyCopy(needAddMoney);
                reqCreateScanTakeOrder.setPicUrls(picPath);
                reqCreateScanTakeOrder.setTargetIds(picTargetIds);
                reqCreateScanTakeOrder.setSpreadUrl(link);
                // Create mode forwards the pieces as separate extras with type 4, while edit mode
                // forwards the whole request as scanOrderInfo.
                if (needAddMoney&&orderId==0) {
                    Intent intent = new Intent(SydTaskSendActivity.this, AddRedPacketActivity.class);
                    intent.putExtra("needZf", needAddMoney);
                    intent.putExtra("linkUrl", link);
                    intent.putExtra("type", 4);
                    intent.putExtra("picPath", picPath);
                    intent.putExtra("fromorder",false);
                    intent.putExtra("picTargetIds", picTargetIds);
                    startActivity(intent);
                }else if(needAddMoney&&orderId!=0){
                    Intent intent = new Intent(SydTaskSendActivity.this, AddRedPacketActivity.class);
                    intent.putExtra("scanOrderInfo",reqCreateScanTakeOrder);
                    intent.putExtra("fromorder",false);
                    startActivity(intent);
                } else {
                    // No path: the order is created only after the dialog is confirmed, through
                    // ok().
                    if(sysConfimDialog==null){
                        sysConfimDialog=new SydConfirmDialog(this,this);
                    }
                    sysConfimDialog.show();
                }
            }
            break;
            //不需要
            case R.id.tv_no:
                // Tapping the option that is already selected does nothing.
                if (!view.isSelected()) {
                    changeSelect(tv_yes,false);
                    changeSelect(tv_no,true);
                    // The submit button's label switches to match the path this choice leads to.
                    tv_post_task.setText("提交订单");
                }
                break;
            case R.id.tv_yes:
                if (!view.isSelected()) {
                    changeSelect(tv_yes,true);
                    changeSelect(tv_no,false);
                    tv_post_task.setText("下一步");
                }
                break;
            default:
                break;
        }
    }
    /**
     * Both span offsets in onViewCreate are computed from the lengths of these texts, so editing
     * either one moves the icon and link ranges with it.
     */
    private static final String NOTIFY_TEXT1 = "您上传的图片已存在链接，请替换带";
    private static final String NOTIFY_TEXT2 = "  的图片，或联系客服：";
    @Override
    public MyBasePresenter initPresenter() {
        sydTaskSendPresenter=new SydTaskSendPresenter();
        return sydTaskSendPresenter;
    }
    @Override
    public void ok() {
        // Sends whatever the request holds at the moment the dialog is confirmed.
        sydTaskSendPresenter.creatSysOder(reqCreateScanTakeOrder);
    }

    @Override
    public void createOrderSucess(RespCreateOrder cpcOrder) {
        // Only the new order id is passed on, wrapped in an OrderInfo; this screen then finishes,
        // so going back does not return to the form.
        Intent intent=new Intent(SydTaskSendActivity.this,OrderSucessActivity.class);
        OrderInfo orderInfo=new OrderInfo();
        orderInfo.setOrderId(Long.valueOf(cpcOrder.getOrderId()));
        intent.putExtra(OrderSucessActivity.KEY_INTENT_OBJ,orderInfo);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterFinishReceiver();
    }
}
