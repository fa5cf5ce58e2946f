/*
 * Collects the inputs for an order (start and end time, a chosen POI area, a link, a contact
 * phone, a share quantity and an uploaded icon image) and passes them as a FissionOrderInfo to
 * CheckFissionPublishActivity. init fetches a CreateFissionOrderConfig from the server. Its
 * minimum quantity, read rate, exposure and price drive both the live preview labels and the final
 * amounts. The icon comes either from the image chooser, through image_receiver, or from the
 * camera, through onActivityResult. Both paths call uploadImage, whose listener stores the
 * returned URL in iconUrl and clears isUploadPic. Submission is refused until iconUrl is set, and
 * handleParam then validates the fields in a fixed order.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.image.ChooseImageMainActivity;
import net.brasarex.activity.poi.SelectPoiActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.base.BaseActivity2;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.CreateFissionOrderConfig;
import net.brasarex.bean.FissionOrderInfo;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespGlobalPoi;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.MyTimePickerViewBuilder;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.CommonUtils;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.SoftHideKeyBoardUtil;
import net.brasarex.utils.StatusBarUtil2;
import net.brasarex.utils.TakePhotoUtil;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

public class FissionTaskPublishActivity extends BaseActivity2 {

    LinearLayout llStatusbar;
    Toolbar toolBar;
    TextView tvTitle;
    TextView tvSubmit;
    ScrollView scrollView;
    LinearLayout llStartDate;
    TextView tvStartTime;
    LinearLayout llEndDate;
    TextView tvEndTime;
    TextView tvArea;
    EditText etInputLink;
    EditText etContactPhone;
    EditText etZhuanfa;
    TextView tvReadCount;
    TextView tvMoney;
    TextView tvCount;
    ImageView ivBg;
    ImageView ivLeftBg;
    ImageView ivRightBg;
    ImageView ivNeibuBg;
    ImageView ivNeibuleftBg;
    ImageView ivNeiburightBg;
    TextView tvBaoguangCount;
    FrameLayout flClickSetting;
    FrameLayout flClickNeibu;
    LinearLayout ll_tips;
    ImageView ivAddImage;

    /**
     * The selected time window. initPickerView seeds it to now and to now plus seven days, and
     * each picker callback accepts a date only if it lies on the correct side of the other value,
     * so start stays before end.
     */
    private Date startTime;
    private Date endTime;
    /**
     * Display text for the area: the comma-joined POI names, or 不限 when nothing is selected. It is
     * sent as locationStr, while handleParam sends the POI ids separately as the location.
     */
    private String locationStr;//地址
    /**
     * First URL from a successful upload. It stays null until then, and tv_submit refuses to
     * continue while it is null.
     */
    private String iconUrl;//分享图标
    /**
     * Current POI selection. It is sent to SelectPoiActivity as key.intent.obj, replaced by
     * setAddrContent, and turned into the id list in handleParam.
     */
    List<RespGlobalPoi> respGlobalPois=new ArrayList<>();

    /**
     * A RESULT_OK result for this request code is forwarded unchanged to this screen's caller, and
     * this screen then closes.
     */
    public static final int REQUEST_ACTIVITY_SELECT_ACTIVITY = 270;
    private static final int REQUEST_POI_ACTIVITY = 1001;
    /**
     * True from the moment an image is handed to uploadImage until the upload succeeds, fails, or
     * the file is found missing. While it is true, iv_add_image shows a toast instead of opening
     * the photo dialog.
     */
    private boolean isUploadPic=false;
    /**
     * Null until GetCreateOrderConfig succeeds. While it is null, the text watcher blanks the
     * preview labels and handleParam stops with a toast.
     */
    private CreateFissionOrderConfig orderConfig;
    /**
     * Closes this screen when a CLOSE_ACTION broadcast arrives. It is registered in init and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Local path of the chosen or captured image. The camera branch sets it before launching the
     * capture so that the 10086 result can upload it, and the upload success callback loads it
     * into ivAddImage again.
     */
    private String path;
    private ArrayList<ImageInfoBean> singleimagelist = new ArrayList<>();
    private ArrayList<ImageInfoBean> photolist = new ArrayList<>();
    /**
     * Toggled by fl_click_setting and sent as profitAfterRead: 1 when on, 0 when off.
     */
    private boolean isClickSetting=false;
    /**
     * Starts true. fl_click_neibu flips it, and handleParam sends it unchanged.
     */
    private boolean showFlag=true;
    public static final String CLOSE_ACTION = "com.pub.close";

    // 时间选择器
    TimePickerView end_time_view;
    TimePickerView start_time_view;

    @Override
    protected void init() {
        ButterKnife.bind(context);
        StatusBarUtil2.setStatusBarTrans(context);
        SoftHideKeyBoardUtil.assistActivity(this);
        respGlobalPois=new ArrayList<>();
        initPickerView();
        // Asks for the config of orderType 9 asynchronously, so orderConfig stays null until
        // onSuccess runs.
        RedRequestBody body = new RedRequestBody("GetCreateOrderConfig");
        body.put("orderType", Integer.valueOf(9));
        RequestBody bd = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(),
                        body.getInterfacename(), bd)
                .enqueue(
                        new RespWrapperCallback<>(
                                new ResultCallback<CreateFissionOrderConfig>() {
                                    @Override
                                    public void onSuccess(CreateFissionOrderConfig content, RespPageInfo pageInfo) {
                                        CommonUtils.look("成功了");
                                        // The callback runs only after the request completes, so
                                        // the watcher added below is normally attached by then,
                                        // and setText also fills the preview labels for the
                                        // minimum quantity.
                                        orderConfig=content;
                                        etZhuanfa.setHint("最低" + orderConfig.getShareMinQuantity() + "次起");
                                        etZhuanfa.setText(orderConfig.getShareMinQuantity()+"");
                                    }
                                    @Override
                                    public void onFail(String code, String error) {
                                        CommonUtils.look("失败了:" + error + ",errorCode:" + code);
                                    }
                                }));
        etZhuanfa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text=s.toString();
                CommonUtils.look("s:"+text);
                // 下单配置未加载时无法计算，按空处理
                if (!CommonUtils.isEmpty(text) && orderConfig != null){
                    int zhuanfanum= Integer.parseInt(text);
                    tvReadCount.setText(((int)(zhuanfanum*orderConfig.getReadRate()))+"次");
                    tvMoney.setText((zhuanfanum*orderConfig.getOrderPrice())+"元");
                    tvBaoguangCount.setText(((int)(zhuanfanum*orderConfig.getExposure()))+"次");
                }else {
                    tvReadCount.setText("");
                    tvMoney.setText("");
                    tvBaoguangCount.setText("");
                }
            }
        });
        // From TIRAMISU on, the receiver is registered with RECEIVER_NOT_EXPORTED, so only this
        // app can deliver the chooser broadcast. Below that version, senders must hold
        // BaseMvpActivity.BROADCAST_PERMISSION instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
        registerReceiver(finishReceiver, new IntentFilter(CLOSE_ACTION));
        // Prefills the contact phone from the stored user. A missing bound mobile becomes an empty
        // string, so the field starts blank rather than showing "null".
        User user = UserInfoSaver.getUserInfo();
        String phoe = user.getBindedMobilephone();
        if (phoe==null){
            phoe="";
        }
        etContactPhone.setText(phoe);
        CommonUtils.look("account:"+user.getAccountId());
        // Matches the text setAddrContent shows for an empty selection, so an order submitted
        // without opening the area picker still carries a display value.
        locationStr="不限";
    }

    /**
     * Dispatches on the clicked view's id. The two date rows do nothing if their picker has not
     * been built.
     */
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_start_date:
                if (start_time_view != null) {
                    start_time_view.show(tvStartTime, true);
                }
                break;
            case R.id.ll_end_date:
                if (end_time_view != null) {
                    end_time_view.show(tvEndTime, true);
                }
                break;
            case R.id.tv_area:
                Intent intent=new Intent(context, SelectPoiActivity.class);
                // The selection goes out as a Serializable extra. The new choice comes back in
                // onActivityResult under key.result.obj.
                intent.putExtra("key.intent.obj", (ArrayList)respGlobalPois);
                startActivityForResult(intent,REQUEST_POI_ACTIVITY);
                break;
            case R.id.tv_submit:
                // Checked before handleParam, so no order is built without an uploaded icon. This
                // also covers the time while an upload is still running, because iconUrl is set
                // only on success.
                if (iconUrl==null){
                    CommonUtils.toast("分享图标还未上传成功");
                    return;
                }
                handleParam();
                break;
            case R.id.fl_click_setting:
                // Each tap flips the flag and swaps the switch image, showing exactly one of the
                // left and right images.
                if (isClickSetting){
                    isClickSetting=false;
                    ivBg.setBackgroundResource(R.mipmap.btn_off);
                    ivLeftBg.setVisibility(View.VISIBLE);
                    ivRightBg.setVisibility(View.GONE);
                } else {
                    isClickSetting=true;
                    ivBg.setBackgroundResource(R.mipmap.btn_on);
                    ivLeftBg.setVisibility(View.GONE);
                    ivRightBg.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fl_click_neibu:
                // The sense is the reverse of the setting toggle: showFlag true shows the off
                // image and hides ll_tips, and false shows the on image and ll_tips.
                if (!showFlag) {
                    showFlag = true;
                    ivNeibuBg.setBackgroundResource(R.mipmap.btn_off);
                    ivNeibuleftBg.setVisibility(View.VISIBLE);
                    ivNeiburightBg.setVisibility(View.GONE);
                    ll_tips.setVisibility(View.GONE);
                } else {
                    showFlag = false;
                    ivNeibuBg.setBackgroundResource(R.mipmap.btn_on);
                    ivNeibuleftBg.setVisibility(View.GONE);
                    ivNeiburightBg.setVisibility(View.VISIBLE);
                    ll_tips.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_add_image:
                // Blocks a second pick while an upload is running, because both pick paths
                // overwrite path and start a new upload.
                if (!isUploadPic){
                    new ChoosePhotoUtil(context, listener).showDialog();
                }else {
                    CommonUtils.toast("正在上传分享图片");
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The POI and pass-through branches exclude each other. The 10086 camera check below is
        // separate, and super is called last for every request that reaches the end; the early
        // return for an empty path skips it.
        if (requestCode == REQUEST_POI_ACTIVITY && resultCode == Activity.RESULT_OK) {
            List<RespGlobalPoi> respGlobalPoi = (List<RespGlobalPoi>) data
                    .getSerializableExtra("key.result.obj");
            setAddrContent(respGlobalPoi);
        }else if (requestCode == REQUEST_ACTIVITY_SELECT_ACTIVITY && Activity.RESULT_OK == resultCode) {
            setResult(RESULT_OK, data);
            finish();
        }

        // 10086 is the camera request code used in mPermissionGrant. An empty path stops with a
        // toast even when the result is not OK, and a non-OK result with a path leaves the image
        // unchanged.
        if(requestCode == 10086){
            CommonUtils.look("10086");
            if(CommonUtils.isEmpty(path)){
                CommonUtils.toast(context,"拍照失败");
                return;
            }
            if(resultCode == Activity.RESULT_OK){
                // isUploadPic is set before the upload starts, and uploadImage clears it again if
                // the file does not exist.
                isUploadPic=true;
                uploadImage(path);
                Glide.with(context).load(path).into(ivAddImage);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择区域后，设置区域内容
     */
    public void setAddrContent(List<RespGlobalPoi> respGlobalPoi){
        // Replaces the stored selection, then joins the POI names with commas and drops the final
        // comma. For example, names A and B build "A,B," and display "A,B".
        respGlobalPois=respGlobalPoi;
        StringBuilder sb = new StringBuilder();
        for (RespGlobalPoi r : respGlobalPoi) {
            String pl = r.getPoiName();
            CommonUtils.look("tab_name=" + pl);
            sb.append(pl);
            sb.append(",");
        }
        // An empty list leaves the builder empty. The area then falls back to 不限, and substring is
        // never called with length minus one on an empty string.
        if (TextUtils.isEmpty(sb.toString())) {
            tvArea.setText("不限");
            locationStr="不限";
            return;
        }
        String s = sb.toString().substring(0, sb.toString().length() - 1);
        tvArea.setText(s);
        locationStr=s;
    }


     /**
      * Handles the upload outcome. Success takes the first returned URL as iconUrl, and both
      * outcomes clear isUploadPic so the photo dialog can be opened again.
      */
     private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String from) {
            CommonUtils.look("Pre:" + from);
        }

        @Override
        public void uploadSucess(List<String> urls, String from) {
            CommonUtils.look("图片上传成功，对应的路径为:" + urls);
            iconUrl=urls.get(0);
            isUploadPic=false;
            Glide.with(context).load(path).into(ivAddImage);
        }

        @Override
        public void uploadOnError(String error, String from) {
            CommonUtils.toast(error);
            isUploadPic=false;
        }
    };

    /**
     * Reads the images extra from a self.image.muilt.choose broadcast. Only the first image is
     * used: it is shown at once and uploaded. A null or empty list is ignored.
     */
    private BroadcastReceiver image_receiver = new BroadcastReceiver() {

        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            ArrayList<ImageInfoBean> imagelist = (ArrayList<ImageInfoBean>) arg1.getSerializableExtra("images");
            if (!CommonUtils.isListNullOrEmpty(imagelist)) {
                path=imagelist.get(0).path;
                isUploadPic=true;
                Glide.with(arg0).load(path).into(ivAddImage);
                uploadImage(path);
            }
        }
    };

    private List<File> fileList = new ArrayList<File>();
    /**
     * Stops with a toast if the file does not exist. Otherwise it rebuilds fileList with exactly
     * this one file and starts one BinImageUploadTask per entry, tagged "0". Each task runs on a
     * newly created cached thread pool.
     */
    private void uploadImage(String string) {
        File f = new File(string);
        if(!f.exists()){
            isUploadPic=false;
            CommonUtils.toast("图片不存在");
            return;
        }
        this.fileList = new ArrayList<>();
        this.fileList.add(f);
        CommonUtils.look("所选择的图片大小为:" + f.length());
        if (!CommonUtils.isListNullOrEmpty(fileList)) {
            for (File file : fileList) {
                CommonUtils.look("f=" + file.length());
                ArrayList<File> files = new ArrayList<>();
                files.add(file);
                new BinImageUploadTask(context, files, uploadImageListener, "0")
                        .executeOnExecutor(Executors.newCachedThreadPool());
            }
        }
    }

    /**
     * Maps the label chosen in the dialog to a permission request: fromphoto asks with code 8 and
     * takephoto with code 4. mPermissionGrant then opens the gallery or the camera.
     */
    private ChooseDilogListener listener = new ChooseDilogListener() {
        @Override
        public void getText(String showText) {
            if (getString(R.string.fromphoto).equals(showText)) {
                PermissionUtils.requestPermission(context, 8, mPermissionGrant);
            } else if (getString(R.string.takephoto).equals(showText)) {
                PermissionUtils.requestPermission(context, 4, mPermissionGrant);
            }
        }

        @Override
        public void getIntCode(int code) {

        }
    };

    /**
     * Runs after PermissionUtils reports a grant. Each branch checks the actual permission again
     * and shows a toast instead of continuing if it is still missing.
     */
    public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 8://允许访问存储权限
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        CommonUtils.toast(context, "您没有打开相册权限，请打开权限");
                        return;
                    }
                    Intent intent = new Intent(context, ChooseImageMainActivity.class);
                    intent.putExtra("images", singleimagelist);
                    // Limits the shared chooser to one image before it is launched. image_receiver
                    // takes only the first image it receives in any case.
                    ChooseUtils.setMaxCount(1);
                    startActivity(intent);
                    break;
                case 4: //允许访问相机权限
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        CommonUtils.toast(context, "您没有打开相机权限，请打开权限");
                        return;
                    }
                    Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The capture writes into this file through EXTRA_OUTPUT, and path is stored
                    // first so onActivityResult can upload the file. A null file shows the
                    // noSdcard toast, and the camera is not opened.
                    File file = TakePhotoUtil.createNewFile();
                    if (file != null) {
                        CommonUtils.look("file.getAbsolutePath():"+file.getAbsolutePath());
                        path=file.getAbsolutePath();
                        iCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(iCamera, 10086);
                    } else {
                            CommonUtils.toast(context,getResources().getString(R.string.noSdcard));
                    }
                    break;
            }
        }

    };

    //选择开始、结束时间
    private void initPickerView() {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //起始时间
        Date startD = new Date();
        startDate.setTime(startD);
        // Sets the calendar to its own current fields, which leaves the moment unchanged.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH)
                , startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));
        //结束时间
        endDate.set(startDate.get(Calendar.YEAR) + 10, startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY),
                startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));

        Calendar endCalendar = Calendar.getInstance();
        // The default end is seven days after now. Calendar is lenient by default, so day plus 7
        // rolls past the month end; for example, the 28th of a 30-day month becomes the 5th of the
        // next month.
        endCalendar.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH) + 7, startDate.get(Calendar.HOUR_OF_DAY),
                startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));

        startTime = startDate.getTime();
        endTime = endCalendar.getTime();
        tvStartTime.setText(DateUtils.dateForString(startTime, "yyyy-MM-dd HH:mm:ss"));
        tvEndTime.setText(DateUtils.dateForString(endTime, "yyyy-MM-dd HH:mm:ss"));
        start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A date is accepted only if it is before the current endTime. Otherwise a toast
                // is shown and startTime keeps its old value.
                if (date.before(endTime)) {
                    startTime = date;
                    tvStartTime.setText(DateUtils.dateForString(date, true));
                } else {
                    CommonUtils.toast("开始时间必须小于结束时间");
                }
            }
        }, true).setRangDate(startDate, endDate)
                .build();
        // Moved forward only after the start picker is built and before the end picker is, so the
        // end picker is given a lower bound two days from now.
        startDate.set(Calendar.DAY_OF_MONTH,startDate.get(Calendar.DAY_OF_MONTH)+2);
        end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A date is accepted only if it is after the current startTime, which keeps the
                // window non-empty. This holds whichever picker the user changes first.
                if (date.after(startTime)) {
                    endTime = date;
                    tvEndTime.setText(DateUtils.dateForString(date, true));
                } else {
                    CommonUtils.toast("结束时间必须大于开始时间");
                }
            }
        }, true).setDate(DateUtils.getWekkTimeCalendar())
                .setRangDate(startDate, endDate)
                .build();
    }

    /**
     * Fills a FissionOrderInfo and stops with a toast at the first invalid input, checking in this
     * order: link, phone, config, then share count. Only when every check passes does it open
     * CheckFissionPublishActivity and finish this screen.
     */
    private void handleParam() {
        FissionOrderInfo fissionOrderInfo=new FissionOrderInfo();
        fissionOrderInfo.setStartTime(DateUtils.dateForString(startTime,true));
        fissionOrderInfo.setEndTime(DateUtils.dateForString(endTime,true));
        // Location is the POI ids joined by commas without a trailing comma; ids 12 and 34 give
        // "12,34". With no selection it is an empty string, while locationStr still carries 不限.
        int size=respGlobalPois.size();
        if (size==0){
            fissionOrderInfo.setLocation("");
        }else{
            StringBuffer buffer=new StringBuffer();
            for (int i = 0; i <size; i++) {
                long id=respGlobalPois.get(i).getPoiId();
                if (i==size-1){
                    buffer.append(id);
                }else {
                    buffer.append(id+",");
                }
            }
            fissionOrderInfo.setLocation(buffer.toString());
        }
        String contexturl=etInputLink.getText().toString();
        if (CommonUtils.isEmpty(contexturl)){
            CommonUtils.toast("链接不能为空");
            return;
        }
        if (CommonUtils.isSydLinkRight(contexturl)) {
            CommonUtils.toast(getResources().getString(R.string.link_jungle));
            return;
        }
        fissionOrderInfo.setContextUrl(contexturl);
        String phoe=etContactPhone.getText().toString();
        if (CommonUtils.isEmpty(phoe)){
            CommonUtils.toast("号码不能为空");
            return;
        }
        fissionOrderInfo.setContactTel(phoe);
        if (orderConfig==null){
            CommonUtils.toast("下单配置信息加载失败");
            return;
        }
        String zhuanfaStr=etZhuanfa.getText().toString();
        // The minimum comes from the loaded config. With a minimum of 50, input 49 is rejected and
        // 50 is accepted.
        int shareMinQuantity=orderConfig.getShareMinQuantity();
        if (CommonUtils.isEmpty(zhuanfaStr)){
            CommonUtils.toast("分享数量必须大于等于"+shareMinQuantity);
            return;
        }
        int zhuanfaNum= Integer.parseInt(zhuanfaStr);
        if (zhuanfaNum<shareMinQuantity){
            CommonUtils.toast("转发次数必须大于等于"+shareMinQuantity);
            return;
        }
        fissionOrderInfo.setShareQuantity(zhuanfaNum);
        // Uses the same formulas as the preview labels, so the confirm screen matches what was
        // shown. For example, 100 shares with an exposure of 3.2 give (int)320.0, which is 320.
        fissionOrderInfo.setReadQuantity((int)(zhuanfaNum*orderConfig.getReadRate()));
        fissionOrderInfo.setBaoguangQuantity((int)(zhuanfaNum*orderConfig.getExposure()));
        fissionOrderInfo.setAmt(zhuanfaNum*orderConfig.getOrderPrice());
        fissionOrderInfo.setIconUrl(iconUrl);
        fissionOrderInfo.setTitle("裂变通转发点击");
        fissionOrderInfo.setLocationStr(locationStr);
        fissionOrderInfo.setProfitAfterRead(isClickSetting?1:0);
        fissionOrderInfo.setShowFlag(showFlag);
        Intent intent=new Intent(context,CheckFissionPublishActivity.class);
        intent.putExtra("info",fissionOrderInfo);
        startActivity(intent);
        // This screen closes right after the confirm screen opens, so leaving the confirm screen
        // does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(image_receiver);
        unregisterReceiver(finishReceiver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fission_task_publish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
