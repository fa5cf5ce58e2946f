/*
 * Lets the user edit an existing forwarding task order of one of three kinds: a link, a text with
 * pictures, or a video. On create it reads the order id and task type from the intent and lays out
 * the form for that type. It then fetches the order and fills the fields, the date pickers and the
 * authorization box. On submit it checks the shared input, then the type-specific input, builds
 * the matching modify request, disables the button and hands the request to the presenter. The
 * presenter answers through vUpdateSucess, which finishes with RESULT_OK, or through vOnFail,
 * which re-enables the button.
 */
package net.brasarex.activity.main.popularize.zfrc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.zfrc.presenter.ZfrcTaskUpdatePresenter;
import net.brasarex.activity.main.popularize.zfrc.view.IZfrcTaskUpdateView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.util.Utils;
import net.brasarex.framwork.task.LoadVideoImgTask;
import net.brasarex.framwork.task.VideoUploadTask;
import net.brasarex.framwork.widget.TaskSendAuthView;
import net.brasarex.framwork.widget.Video;
import net.brasarex.framwork.widget.uploadView.UploadImgView;
import net.brasarex.network.common.GetOrderInfoUtil;
import net.brasarex.network.req.bean.ReqModifyPayPerTransmitShareLinkOrder;
import net.brasarex.network.req.bean.ReqModifyPayPerTransmitShareTextOrder;
import net.brasarex.network.req.bean.ReqModifyPayPerTransmitShareVideoOrder;
import net.brasarex.network.req.bean.ReqOrderId;
import net.brasarex.network.resp.bean.RespOrderDetailInfo;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespPicUrlInfo;
import net.brasarex.network.resp.bean.RespShareLinkInfo;
import net.brasarex.network.resp.bean.RespShareTextInfo;
import net.brasarex.network.resp.bean.RespShareVideoInfo;
import net.brasarex.network.resp.bean.RespUploadVideo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.MyTimePickerViewBuilder;

/**
 * Serves both as the view the presenter reports back to and as the click listener for its own
 * date, phone, video and submit views.
 */
public class ZfrcTaskUpdateActivity extends AbsActivity<IZfrcTaskUpdateView, ZfrcTaskUpdatePresenter> implements IZfrcTaskUpdateView, View.OnClickListener {

    /**
     * Callers must pass a positive long order id and a positive task type under these keys, or
     * onViewCreate finishes the activity and throws.
     */
    public static final String KEY_INTENT_ORDERID = "key.intent.orderid";
    public static final String KEY_INTENT_TASK_TYPE = "key.intent.task.type";

    /**
     * The task type chosen here decides the form layout, the share-text limit, how the loaded
     * order is read and which request kind submit builds.
     */
    public static final int TASK_TYPE_LINK = 1;
    public static final int TASK_TYPE_TEXT = 2;
    public static final int TASK_TYPE_VIDEO = 3;

    public static final int REQUEST_ACTIVITY_SELECT_ACTIVITY = 270;
    /**
     * Passed to the video picker, and onActivityResult uses it to tell a video result from an
     * image-picker result; every other request code goes to the image upload view.
     */
    public static final int REQUEST_CODE_VIDEO = 101;

    /**
     * Share-text length limits per task type: text 1500, video 140, link 140.
     */
    private static final int SHARE_WORD_TW_MAX_NUM = 1500;
    private static final int SHARE_WORD_SP_MAX_NUM = 140;
    private static final int SHARE_WORD_LJ_MAX_NUM = 140;

    EditText edit_link;
    UploadImgView v_upload_img;
    EditText edit_share_content;
    EditText edit_phone;
    TaskSendAuthView auth_view;
    /**
     * Both pickers are built in initTimeView, which runs only after the order details arrive.
     */
    TimePickerView end_time_view, start_time_view;
    TextView tv_starttime, tv_endtime, btn_submit,
            tv_shsm, tv_tab_fxsp, tv_tab_fxlj, tv_tab_fxtw, tv_word_num;
    TextView tv_share_tag, tv_upload_tag, tv_word_tag;
    View ll_sharelink,fl_video,delete_video;
    ImageView iv_upload_vedio,video_v;

    /**
     * Start and end dates sent with every modify request; they first come from the loaded order,
     * and a picker selection replaces them.
     */
    Date startTime;
    Date endTime;
    ZfrcTaskUpdatePresenter zfrcTaskUpdatePresenter;

    /**
     * The limit for the current task type, set by tabCheckViewChange and read by the text watcher
     * and by the submit checks.
     */
    public int maxWordNum = SHARE_WORD_LJ_MAX_NUM;
    /**
     * This default is always overwritten from the intent in onViewCreate.
     */
    int taskType = TASK_TYPE_TEXT;
    long mOrderId;
    /**
     * Stays null until the fetch succeeds; while it is null, submit re-fetches instead of sending.
     */
    RespOrderDetailInfo respOrderDetailInfo;//订单详情
    /**
     * Remote URL of the video, taken from the loaded order or from a finished upload; delete sets
     * it to null, and a video submit requires it.
     */
    String videoUrl;//视频Url

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // A missing extra reads as 0 for the order id and -1 for the type, and the check below
        // rejects both.
        mOrderId = getIntent().getLongExtra(KEY_INTENT_ORDERID, 0L);
        taskType = getIntent().getIntExtra(KEY_INTENT_TASK_TYPE, -1);
        if (mOrderId <= 0l || taskType <= 0) {
            finish();
            throw new RuntimeException("not orderId or taskType");
        }

        auth_view.setEnbleChange(true);
        // Configures the form for the task type. It clears the share text and link fields, so it
        // must run before the loaded order values are written into them.
        tabCheckViewChange();

        tv_starttime.setOnClickListener(this);
        tv_endtime.setOnClickListener(this);
        edit_phone.setOnClickListener(this);
        delete_video.setOnClickListener(this);
        iv_upload_vedio.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        setlistener();
        // The fetch is asynchronous; the fields are filled in its callback.
        getOrderInfo();
    }

    /**
     * Attaches a live character counter to the share text field. The counter shows the full length
     * and never truncates the text. It turns colorPrimary only when the length exceeds maxWordNum:
     * for a text task, 1501 characters shows "1501" in colorPrimary, while 1500 stays color9b.
     */
    private void setlistener() {
        edit_share_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field resets the counter to "0" in the normal colour and returns early.
                if (TextUtils.isEmpty(s.toString())) {
                    tv_word_num.setText("0");
                    tv_word_num.setTextColor(getResources().getColor(R.color.color9b));
                    return;
                }

                int content_len = s.toString().length();

                tv_word_num.setText(""+s.toString().length());
                if(content_len>maxWordNum){
                    tv_word_num.setTextColor(getResources().getColor(R.color.colorPrimary));
                }else{
                    tv_word_num.setTextColor(getResources().getColor(R.color.color9b));
                }
            }
        });
    }

    /**
     * 获取订单详情
     */
    private void getOrderInfo() {
        // The loading indicator is dismissed in both the success and the failure callback.
        loading("",0l);
        ReqOrderId reqOrderId = new ReqOrderId();
        reqOrderId.setOrderId(mOrderId);
        GetOrderInfoUtil.getOrderInfo(reqOrderId, new ResultCallback<RespOrderDetailInfo>() {
            @Override
            public void onSuccess(RespOrderDetailInfo result, RespPageInfo respPageInfo) {
                missLoad();
                // Kept so that submit can copy the order, define and share item ids into the
                // modify request.
                respOrderDetailInfo = result;
                //初始化时间
                initTimeView(result.getOrderTaskDefines().getStartDate(),result.getOrderTaskDefines().getEndDate());
                //初始化授权框
                auth_view.setAuth1Select(result.getOrderTaskDefines().isCanPlatformModifyCopy());
                //初始化手机
                edit_phone.setText(result.getContactTel());
                //初始化不同数据
                switch (taskType){
                    // For link tasks the icon list stays null when the order has no icon URL, so
                    // the upload view is initialised with no image.
                    case TASK_TYPE_LINK://转发链接
                        RespShareLinkInfo shareLinkInfo = result.getOrderTaskDefines().getShareLinkInfo();
                        ArrayList<String> urlList=null;
                        if(!TextUtils.isEmpty(shareLinkInfo.getIconUrl())) {
                            urlList = new ArrayList<>();
                            urlList.add(shareLinkInfo.getIconUrl());
                        }
                        if(!TextUtils.isEmpty(shareLinkInfo.getLinkUrl()))
                        {
                            edit_link.setText(shareLinkInfo.getLinkUrl());
                        }
                        edit_link.setSelection(shareLinkInfo.getLinkUrl().length());
                        if(!TextUtils.isEmpty(shareLinkInfo.getTitle()))
                        {
                            edit_share_content.setText(shareLinkInfo.getTitle());
                        }
                        // Link tasks pass 1 as the third argument and text tasks pass 9, which
                        // matches the "at most 9 pictures" label shown for text tasks.
                        v_upload_img.initData(ZfrcTaskUpdateActivity.this, null, 1, 0, urlList, true);
                        break;
                    case TASK_TYPE_TEXT://直发文案
                        RespShareTextInfo shareTextInfo = result.getOrderTaskDefines().getShareTextInfo();
                        // Reduces the picture objects to their URL strings. When arrayIsEmpty
                        // reports no pictures, the list stays empty but is not null.
                        List<RespPicUrlInfo> picUrls = shareTextInfo.getPicUrls();
                        ArrayList<String> picUrlList = new ArrayList<>();
                        if(!Utils.arrayIsEmpty(picUrls)){
                            for (RespPicUrlInfo picUrl : picUrls) {
                                picUrlList.add(picUrl.getUrl());
                            }
                        }
                        if(!TextUtils.isEmpty(shareTextInfo.getContext()))
                        {
                            edit_share_content.setText(shareTextInfo.getContext());
                        }
                        edit_share_content.setSelection(shareTextInfo.getContext().length());
                        v_upload_img.initData(ZfrcTaskUpdateActivity.this, null, 9, 0, picUrlList, true);
                        break;
                    case TASK_TYPE_VIDEO://转发视频
                        RespShareVideoInfo shareVideoInfo = result.getOrderTaskDefines().getShareVideoInfo();
                        if(!TextUtils.isEmpty(shareVideoInfo.getTitle()))
                        {
                            edit_share_content.setText(shareVideoInfo.getTitle());
                            edit_share_content.setSelection(shareVideoInfo.getTitle().length());
                        }
                        // Keeping the loaded URL means submitting without touching the video
                        // resends the same URL.
                        videoUrl=shareVideoInfo.getVideoUrl();
                        // Hides the upload button and loads a thumbnail from the URL in the
                        // background, sized 90 by 60 dp converted to pixels. The delete button
                        // appears only once that thumbnail arrives.
                        iv_upload_vedio.setVisibility(View.GONE);
                        new LoadVideoImgTask(ZfrcTaskUpdateActivity.this, new LoadVideoImgTask.LoadVideoBitmapSucess() {
                            @Override
                            public void onSucess(Bitmap b) {
                                video_v.setImageBitmap(b);
                                delete_video.setVisibility(View.VISIBLE);
                            }
                        },videoUrl, UiUtil.dip2px(ZfrcTaskUpdateActivity.this,90),UiUtil.dip2px(ZfrcTaskUpdateActivity.this,60)).execute();
                        break;
                }

                // The right-hand title button is shown only after a successful load, and clicking
                // it only shows a toast.
                getRightTv().setVisibility(View.VISIBLE);
                getRightTv().setText("预览");
                getRightTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiUtil.showToast(getApplication(),"预览");
                    }
                });

            }
            @Override
            public void onFail(String code, String message) {
                missLoad();
                vOnFail(code,message,0l);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Hands the same bundle to the upload view so it can write its own state alongside the
        // activity's.
        v_upload_img.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same forwarding as the two-argument overload, for the single-bundle save path.
        v_upload_img.onSaveInstanceState(outState);
    }

    /*
    * 点击事件（含保存订单）
    * */
    @Override
    public void onClick(View view) {
        // Routes clicks on the date fields, submit, the video upload button and the video delete
        // button; other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_starttime://开始时间
                start_time_view.show(tv_starttime, true);
                break;
            case R.id.tv_endtime://结束时间
                end_time_view.show(tv_endtime, true);
                break;
            case R.id.btn_submit:
                // If the first fetch failed or has not finished, pressing submit retries the fetch
                // and does not validate anything.
                if (respOrderDetailInfo == null) {
                    getOrderInfo();
                    return;
                }
                // The pair's first value is sent as the platform-modify-copy flag, and the second
                // is the protocol agreement that submit requires.
                Pair<Boolean, Boolean> isAuthData = auth_view.isAuth();
                boolean isScreenShotAuth = isAuthData.first;
                boolean isProtocolAuth = isAuthData.second;
                String linkUrl = edit_link.getText().toString();
                String share_content = edit_share_content.getText().toString();//分享语
                // Text tasks split this string on commas into picture URLs, while link tasks send
                // it unchanged as the icon URL.
                String iconUrls = v_upload_img.getUploadData().toString();//图标路径
                String contactTel = edit_phone.getText().toString();//联系电话
                // Shared checks run in order, protocol and then phone, before any type check. Each
                // failure shows a toast and returns while the button is still enabled.
                if(!isProtocolAuth){//是否同意协议
                    UiUtil.showToast(getApplication(),"请同意示例应用推广规则");
                    return;
                }
                if (!Utils.checkPhone(contactTel)) {//电话格式
                    UiUtil.showToast(getApplication(),"联系电话格式错误");
                    return;
                }
                switch (taskType){
                    case TASK_TYPE_LINK://转发链接
                        if(TextUtils.isEmpty(linkUrl)){//链接地址
                            UiUtil.showToast(getApplication(),"请填写链接地址");
                            return;
                        }
                        if(!linkUrl.startsWith("http://")&&!linkUrl.startsWith("https://")){
                            UiUtil.showToast(getApplication(),"请填写正确的链接地址");
                            return;
                        }
                        // For link tasks the share text is optional, so its length is checked only
                        // when it is non-empty.
                        if(!TextUtils.isEmpty(share_content)&&share_content.length()>maxWordNum){//分享语
                            UiUtil.showToast(getApplication(),"分享语超过了字数");
                            return;
                        }

                        ReqModifyPayPerTransmitShareLinkOrder reqModifyPayPerTransmitShareLinkOrder = new ReqModifyPayPerTransmitShareLinkOrder();
                        reqModifyPayPerTransmitShareLinkOrder.setOrderId(respOrderDetailInfo.getOrderId());//订单ID
                        reqModifyPayPerTransmitShareLinkOrder.setDefineId(respOrderDetailInfo.getOrderTaskDefines().getDefineId());//任务ID
                        reqModifyPayPerTransmitShareLinkOrder.setCanPlatformModifyCopy(isScreenShotAuth);//是否平台有修改权
                        reqModifyPayPerTransmitShareLinkOrder.setShareLinkId(respOrderDetailInfo.getOrderTaskDefines().getShareLinkInfo().getShareLinkId());
                        reqModifyPayPerTransmitShareLinkOrder.setTitle(share_content);
                        reqModifyPayPerTransmitShareLinkOrder.setLinkUrl(linkUrl);
                        reqModifyPayPerTransmitShareLinkOrder.setIconUrl(iconUrls);
                        reqModifyPayPerTransmitShareLinkOrder.setStartDate(startTime);
                        reqModifyPayPerTransmitShareLinkOrder.setEndDate(endTime);
                        reqModifyPayPerTransmitShareLinkOrder.setContactTel(contactTel);
                        // The button is disabled before the presenter call and comes back only
                        // through vOnFail; success finishes the activity.
                        btn_submit.setEnabled(false);
                        zfrcTaskUpdatePresenter.updateLink(reqModifyPayPerTransmitShareLinkOrder);
                        break;
                    case TASK_TYPE_TEXT://直发文案
                        // Text tasks require non-empty share text within 1500 characters, while
                        // their pictures are optional.
                        if(TextUtils.isEmpty(share_content)){
                            UiUtil.showToast(getApplication(),"请填写分享语");
                            return;
                        }
                        if(share_content.length()>maxWordNum){//分享语
                            UiUtil.showToast(getApplication(),"分享语超过了字数");
                            return;
                        }

                        ReqModifyPayPerTransmitShareTextOrder reqModifyPayPerTransmitShareTextOrder = new ReqModifyPayPerTransmitShareTextOrder();
                        reqModifyPayPerTransmitShareTextOrder.setOrderId(respOrderDetailInfo.getOrderId());//订单ID
                        reqModifyPayPerTransmitShareTextOrder.setDefineId(respOrderDetailInfo.getOrderTaskDefines().getDefineId());//任务ID
                        reqModifyPayPerTransmitShareTextOrder.setCanPlatformModifyCopy(isScreenShotAuth);//是否平台有修改权
                        reqModifyPayPerTransmitShareTextOrder.setShareTextId(respOrderDetailInfo.getOrderTaskDefines().getShareTextInfo().getShareTextId());
                        reqModifyPayPerTransmitShareTextOrder.setContext(share_content);
                        // For text tasks, picture URLs come from the upload view's data split on
                        // commas, so "a,b" gives ["a","b"]. When that data is empty, setPicUrls is
                        // not called at all.
                        if(!TextUtils.isEmpty(iconUrls)){
                            String[] split = iconUrls.split(",");
                            List<String> picUrls = new ArrayList<>();
                            for(String l:split){
                                picUrls.add(l);
                            }
                            reqModifyPayPerTransmitShareTextOrder.setPicUrls(picUrls);
                        }
                        reqModifyPayPerTransmitShareTextOrder.setStartDate(startTime);
                        reqModifyPayPerTransmitShareTextOrder.setEndDate(endTime);
                        reqModifyPayPerTransmitShareTextOrder.setContactTel(contactTel);
                        btn_submit.setEnabled(false);
                        zfrcTaskUpdatePresenter.updateText(reqModifyPayPerTransmitShareTextOrder);
                        break;
                    case TASK_TYPE_VIDEO://转发视频
                        // Video checks run in this order: share text present, video URL present,
                        // then length within 140.
                        if(TextUtils.isEmpty(share_content)){
                            UiUtil.showToast(getApplication(),"请填写分享语");
                            return;
                        }
                        if(TextUtils.isEmpty(videoUrl)){
                            UiUtil.showToast(getApplication(),"请上传视频");
                            return;
                        }
                        if(share_content.length()>maxWordNum){//分享语
                            UiUtil.showToast(getApplication(),"分享语超过了字数");
                            return;
                        }
                        // Unlike the link and text requests, this one carries no picture or icon
                        // data, only the video URL.
                        ReqModifyPayPerTransmitShareVideoOrder reqModifyPayPerTransmitShareVideoOrder = new ReqModifyPayPerTransmitShareVideoOrder();
                        reqModifyPayPerTransmitShareVideoOrder.setOrderId(respOrderDetailInfo.getOrderId());//订单ID
                        reqModifyPayPerTransmitShareVideoOrder.setDefineId(respOrderDetailInfo.getOrderTaskDefines().getDefineId());//任务ID
                        reqModifyPayPerTransmitShareVideoOrder.setCanPlatformModifyCopy(isScreenShotAuth);//是否平台有修改权
                        reqModifyPayPerTransmitShareVideoOrder.setStartDate(startTime);
                        reqModifyPayPerTransmitShareVideoOrder.setEndDate(endTime);
                        reqModifyPayPerTransmitShareVideoOrder.setContactTel(contactTel);
                        reqModifyPayPerTransmitShareVideoOrder.setShareVideoId(respOrderDetailInfo.getOrderTaskDefines().getShareVideoInfo().getShareVideoId());
                        reqModifyPayPerTransmitShareVideoOrder.setTitle(share_content);
                        reqModifyPayPerTransmitShareVideoOrder.setVideoUrl(videoUrl);
                        btn_submit.setEnabled(false);
                        zfrcTaskUpdatePresenter.updateVideo(reqModifyPayPerTransmitShareVideoOrder);
                        break;
                }
                break;
            case R.id.iv_upload_vedio://上传视频
                // Opens the video picker for a single selection, and its result comes back to
                // onActivityResult under REQUEST_CODE_VIDEO.
                Video video = new Video(this);
                video.choicephotos(1,"MP4,flv,rmvb,avi,mkv","11", REQUEST_CODE_VIDEO);
                break;
            // The views change and videoUrl is cleared, so the video check at submit asks for a
            // new upload.
            case R.id.delete_video:
                // Because videoUrl is cleared, the video check at submit fails until a new upload
                // finishes.
                videoUrl = null;
                delete_video.setVisibility(View.GONE);
                video_v.setVisibility(View.GONE);
                iv_upload_vedio.setVisibility(View.VISIBLE);
                break;
        }

    }

    /*
    * 初始化时间
    * */
    public void initTimeView(Date startTime, Date endTime) {
        this.startTime=startTime;
        this.endTime=endTime;
        tv_starttime.setText(DateUtils.dateForString(startTime,"yyyy-MM-dd"));
        tv_endtime.setText(DateUtils.dateForString(endTime,"yyyy-MM-dd"));
        //时间最大限制年份
        Calendar star_calendar = Calendar.getInstance();
        star_calendar.setTime(new Date());
        star_calendar.set(star_calendar.get(Calendar.YEAR), star_calendar.get(Calendar.MONTH), star_calendar.get(Calendar.DAY_OF_MONTH)
                , star_calendar.get(Calendar.HOUR_OF_DAY), star_calendar.get(Calendar.MINUTE), star_calendar.get(Calendar.SECOND));

        Calendar endDate = Calendar.getInstance();
        // Calendar.set is lenient, so adding 10 to the year gives the same month, day and time ten
        // years ahead.
        endDate.set(star_calendar.get(Calendar.YEAR) + 10, star_calendar.get(Calendar.MONTH), star_calendar.get(Calendar.DAY_OF_MONTH)
                , star_calendar.get(Calendar.HOUR_OF_DAY), star_calendar.get(Calendar.MINUTE), star_calendar.get(Calendar.SECOND));
        // Each selection from this picker replaces startTime and the label; the end date is not
        // compared with it.
        start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ZfrcTaskUpdateActivity.this.startTime = date;
                tv_starttime.setText(DateUtils.dateForString(date,"yyyy-MM-dd"));
            }
        }).setRangDate(star_calendar, endDate).build();

        //结束时间从明天开始
        star_calendar.set(Calendar.DAY_OF_MONTH, star_calendar.get(Calendar.DAY_OF_MONTH) + 1);
        // The day shift above relies on the same leniency: on day 31 of a month, 31 + 1 = 32 rolls
        // over to the first of the next month.
        end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Each selection from this picker replaces endTime and the label that submit later
                // sends.
                ZfrcTaskUpdateActivity.this.endTime = date;
                tv_endtime.setText(DateUtils.dateForString(date,"yyyy-MM-dd"));
            }
        }).setDate(DateUtils.getWekkTimeCalendar()).setRangDate(star_calendar, endDate).build();

    }


    /**
     * Sets up the form for the current task type: the word limit and counter labels, the share
     * text hint, which of the link row, image uploader and video area is visible, and which tab is
     * highlighted. For every known type it also empties the share text and link fields and resets
     * the counter to 0. Any other type value changes nothing, and maxWordNum keeps its initial
     * 140.
     */
    public void tabCheckViewChange() {

        switch (taskType){
            case TASK_TYPE_TEXT://分享图文
                tv_word_num.setTextColor(getResources().getColor(R.color.color9b));
                maxWordNum = SHARE_WORD_TW_MAX_NUM;
                ll_sharelink.setVisibility(View.GONE);
                tv_share_tag.setText("分享语:");
                edit_share_content.setText("");
                edit_share_content.setHint("输入直发内容，不超过1500字！");
                edit_share_content.setMaxLines(SHARE_WORD_TW_MAX_NUM);
                tv_word_tag.setText("/1500");
                tv_word_num.setText("0");
                tv_upload_tag.setText("请上传分享图片（最多上传9张）：");
                edit_link.setText("");
                edit_link.setHint("请输入分享链接");

                tv_tab_fxlj.setBackgroundResource(R.drawable.white_05r_right_bg);
                tv_tab_fxlj.setTextColor(getResources().getColor(R.color.color9b));

                tv_tab_fxtw.setBackgroundResource(R.drawable.center_red_bg);
                tv_tab_fxtw.setTextColor(getResources().getColor(R.color.white));

                tv_tab_fxsp.setBackgroundResource(R.drawable.white_05r_right_bg);
                tv_tab_fxsp.setTextColor(getResources().getColor(R.color.color9b));

                iv_upload_vedio.setVisibility(View.GONE);
                v_upload_img.setVisibility(View.VISIBLE);
                fl_video.setVisibility(View.GONE);
                break;
            case TASK_TYPE_LINK://分享链接
                tv_word_num.setTextColor(getResources().getColor(R.color.color9b));
                maxWordNum = SHARE_WORD_LJ_MAX_NUM;
                // Only the link type shows the link input row, and its share text is labelled
                // optional.
                ll_sharelink.setVisibility(View.VISIBLE);
                tv_share_tag.setText("分享语（选填）:");
                edit_share_content.setText("");
                edit_share_content.setHint("红人分享链接时，要说点什么呢～");
                tv_word_tag.setText("/140");
                tv_word_num.setText("0");
                tv_upload_tag.setText("请上传分享图标（可为空）：");
                edit_link.setText("");
                edit_link.setHint("请输入分享链接");

                tv_tab_fxlj.setBackgroundResource(R.drawable.red_05r_right_bg);
                tv_tab_fxlj.setTextColor(getResources().getColor(R.color.white));

                tv_tab_fxtw.setBackgroundResource(R.drawable.red_05r_left_bg);
                tv_tab_fxtw.setTextColor(getResources().getColor(R.color.color9b));

                tv_tab_fxsp.setBackgroundResource(R.drawable.white_05r_right_bg);
                tv_tab_fxsp.setTextColor(getResources().getColor(R.color.color9b));

                iv_upload_vedio.setVisibility(View.GONE);
                v_upload_img.setVisibility(View.VISIBLE);
                fl_video.setVisibility(View.GONE);
                break;
            case TASK_TYPE_VIDEO://分享视频
                tv_word_num.setTextColor(getResources().getColor(R.color.color9b));
                maxWordNum = SHARE_WORD_SP_MAX_NUM;
                ll_sharelink.setVisibility(View.GONE);
                tv_share_tag.setText("分享语:");
                edit_share_content.setText("");
                edit_share_content.setHint("红人分享链接时，要说点什么呢～");
                edit_share_content.setMaxLines(SHARE_WORD_SP_MAX_NUM);
                tv_word_tag.setText("/140");
                tv_word_num.setText("0");
                tv_upload_tag.setText("请上传分享视频（不超过10秒）：");
                // The video type swaps the image uploader for the video upload button and video
                // area.
                iv_upload_vedio.setVisibility(View.VISIBLE);
                v_upload_img.setVisibility(View.GONE);
                edit_link.setText("");
                edit_link.setHint("请输入分享链接");
                fl_video.setVisibility(View.VISIBLE);

                tv_tab_fxlj.setBackgroundResource(R.drawable.white_05r_right_bg);
                tv_tab_fxlj.setTextColor(getResources().getColor(R.color.color9b));

                tv_tab_fxtw.setBackgroundResource(R.drawable.center_white_bg);
                tv_tab_fxtw.setTextColor(getResources().getColor(R.color.color9b));

                tv_tab_fxsp.setBackgroundResource(R.drawable.red_05r_right_bg);
                tv_tab_fxsp.setTextColor(getResources().getColor(R.color.white));

                break;

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A video result reads the "mSelectedVideo" list and uploads only its first entry. Once
        // the upload succeeds, videoUrl takes the first returned URL and the thumbnail and delete
        // button appear. If the upload fails, the views and videoUrl stay as they were.
        super.onActivityResult(requestCode,resultCode,data);
        if (requestCode == REQUEST_CODE_VIDEO) {
            if (data != null) {
                ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra(
                        "mSelectedVideo");
                if (list != null&&list.size()>0) {
                    new VideoUploadTask(this, list.get(0), new VideoUploadTask.UploadVideoListener() {
                        @Override
                        public void onSucess(RespUploadVideo vs) {
                            LogUtils.logd("url:" + vs.getVideoUrls().get(0));
                            videoUrl = vs.getVideoUrls().get(0);
                            // video_v is made visible again here because deleting a video hides
                            // it.
                            video_v.setVisibility(View.VISIBLE);
                            delete_video.setVisibility(View.VISIBLE);
                            iv_upload_vedio.setVisibility(View.GONE);
                            video_v.setImageBitmap(vs.getvBitmap());
                        }
                        @Override
                        public void onError(String error) {
                        }
                    }).execute();
                }
            }
        }else {
            // Any request code other than the video one is handed to the image upload view.
            v_upload_img.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_zfrc_task_update_send;
    }

    @Override
    public MyBasePresenter initPresenter() {
        // The presenter is also kept in a field so the submit handler can call its update methods
        // directly.
        zfrcTaskUpdatePresenter = new ZfrcTaskUpdatePresenter();
        return zfrcTaskUpdatePresenter;
    }

    @Override
    public void vUpdateSucess(String message) {
        // Reports success to the caller with RESULT_OK and closes the editor.
        UiUtil.showToast(getApplication(),"编辑成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void vOnFail(String code, String message,long budget) {
        // Called when an update fails and also by the fetch failure path with budget 0.
        // Re-enabling the button lets the user submit again after an update failure.
        btn_submit.setEnabled(true);
        super.vOnFail(code, message,budget);
    }
}
