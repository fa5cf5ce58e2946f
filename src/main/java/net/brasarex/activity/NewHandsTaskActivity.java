/*
 * Shows one task record passed in the intent under "info", lets the user copy or preview its share
 * link and text, claim or share the task, and attach screenshots before submitting it. The task's
 * state picks the layout once in initData, and claim and submit results arriving on mHandler
 * update state, taskId and the visible views afterwards. Images come from a picker activity or the
 * camera and are kept as file paths in imags, placed at the grid slot held in index. Submitting
 * uploads these paths one at a time through mHandler, collects each returned value in images, then
 * sends them comma-joined with PostNewTaskTask.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.WebViewActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.adapter.NewTaskImageAdapter;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.config.Constant;
import net.brasarex.entity.NewTaskDetail;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.task.PostNewTaskTask;
import net.brasarex.task.ReceiverTaskDetailTask;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.SignWarnningPopupwindow;
import net.brasarex.html.widget.DetailTaskSharePop;

public class NewHandsTaskActivity extends Activity implements View.OnClickListener , AdapterView.OnItemClickListener {
    private TextView tv_content,tv_preview,tv_copy,tv_task_state ,tv_link ,tv_task_terrace,tv_silver_title;
    private GridView gv_image;
    private Button btn_submit , btn_task_share;
    private NewTaskImageAdapter newTaskImageAdapter;
    public static final int RESULT_CODE = 0x9 ;
    /**
     * Request codes matched in onActivityResult; takephotos starts the camera with P_CAMERA, while
     * P_ZOOM and P_RESULT are only checked when results come back.
     */
    public static final int P_CAMERA = 0x1;
    public static final int P_ZOOM = 0x2;
    public static final int P_RESULT = 0x3;
    private Context mContext;
    private SharedPreferencesDB sharedDB;
    private RedSkinTask redSkinTask;
    private ClipboardManager clipboardManager;
    /**
     * state mirrors the task's state and decides whether the share button claims (0) or shares
     * (any other value); taskId is replaced by the id returned when a claim succeeds.
     */
    private int state , taskId;
    private View ll_foot_view , ll_image;
    private static final int SUBMIT_REPRESEN_SUCCEED_CODE = 0x7;
    private static final int SUBMIT_REPRESEN_ERROR_CODE = 0x8;
    private String imageDir;
    private String imageName, temp;
    private Bitmap image;
    private File f;
    /**
     * Values returned by image uploads, each followed by a comma; cleared at the start of every
     * submit.
     */
    private StringBuffer images = new StringBuffer();
    /**
     * Local file paths shown in the grid; the adapter is built over this same list, so
     * notifyDataSetChanged reflects additions and replacements.
     */
    private List<String> imags = new ArrayList<String>();
    /**
     * Position in imags of the upload currently in flight.
     */
    private int upload_index = 0;
    private ExecutorThread executorThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        executorThread = ExecutorThread.getExecutorThread();
        setContentView(R.layout.new_hands_task_layout);
        sharedDB = SharedPreferencesDB.getInstance(this);
        // Folder under external storage where captured or cropped bitmaps are saved by
        // captureBitmap.
        imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache";
        // The intent must carry a RedSkinTask under "info"; initData reads its getters without a
        // null check.
        redSkinTask = (RedSkinTask) getIntent().getSerializableExtra("info");
        // initView ends by calling initData, so every view field is bound before task values are
        // written into it.
        initView();
    }
    /**
     * 初始化数据
     */
    private void initData() {
        tv_link.setText(redSkinTask.getSharLink());
        tv_task_terrace.setText("微信朋友圈/分享链接");
        tv_content.setText(redSkinTask.getSharWord());
        state = redSkinTask.getState();
        taskId = redSkinTask.getId() ;
        newTaskImageAdapter = new NewTaskImageAdapter(mContext, imags);
        gv_image.setOnItemClickListener(this);
        gv_image.setAdapter(newTaskImageAdapter);
        tv_silver_title.setText(redSkinTask.getActivityname());
        // State 0 shows "not claimed" and hides the image area and submit button; 6 hides the
        // image area and footer and reveals tv_over, leaving tv_task_state with its layout text;
        // any other value, such as 1, shows the claimed layout with images and submit visible.
        if(state == 0){
            tv_task_state.setText("未认领");
            ll_image.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        }else  if(state == 6){
            findViewById(R.id.ll_image).setVisibility(View.GONE);
            findViewById(R.id.ll_foot_view).setVisibility(View.GONE);
            findViewById(R.id.tv_over).setVisibility(View.VISIBLE);
        }else{
            tv_task_state.setText("已认领");
            ll_image.setVisibility(View.VISIBLE);
            btn_task_share.setText("再次分享");
            btn_submit.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 初始化控件
     */
    private void initView() {
        ll_foot_view = findViewById(R.id.ll_foot_view);
        tv_silver_title = (TextView) findViewById(R.id.tv_silver_title);
        tv_link = (TextView) findViewById(R.id.tv_link);
        tv_preview = (TextView) findViewById(R.id.tv_preview);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        TextView tv_content_copy = (TextView) this.findViewById(R.id.tv_content_copy);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_task_terrace = (TextView) findViewById(R.id.tv_task_terrace);
        tv_task_state = (TextView) findViewById(R.id.tv_task_state);
        gv_image = (GridView) findViewById(R.id.gv_image);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_task_share = (Button) findViewById(R.id.btn_task_share);
        ll_image = findViewById(R.id.ll_image);
        btn_task_share.setOnClickListener(this);
        tv_content_copy.setOnClickListener(this);
        tv_preview.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        initData();
    }
    /**
     * 上传图片
     */
    private void uploadImage(int position){
        LogUtil.d("  imags  "+imags);
        // The file map is keyed by the path itself, so each call sends exactly one file, with
        // fileType "2" as the only form parameter.
        Map<String, File> filMap = new HashMap<String, File>();
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("fileType","2");
        filMap.put(imags.get(position), new File(imags.get(position)));
        // Success is expected back on mHandler as IMAGE_UPLOAD_SUCCEED, which starts the next
        // upload; the position is passed along with the request.
        executorThread.ImageUploadTask(mContext, parms, filMap, IMAGE_UPLOAD_SUCCEED, IMAGE_UPLOAD_ERROR, mHandler, position);
    }
    /**
     * Message codes handed to ExecutorThread for image uploads; only the success code has a case
     * in mHandler.
     */
    public static final int IMAGE_UPLOAD_ERROR = 0x4 ;
    public static final int IMAGE_UPLOAD_SUCCEED = 0x5 ;
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // When obj equals "3", ReceiverTaskDetailTask runs with code 1 and its result
                // arrives as case 1; any other value sends a WeChat authorization request, or
                // shows an install prompt if the WeChat package is absent.
                case 104:
                    if (msg.obj.equals("3")){

                        new ReceiverTaskDetailTask(NewHandsTaskActivity.this,mHandler,1).execute();
                    }else {
                        if (Tools.isAvilible(NewHandsTaskActivity.this,"com.tencent.mm")){
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo_test";
                            RedPeopleApp.api.sendReq(req);
                            Constant.WEIXINFENXIANG =false;
                        }else{
                            ToastUtil.show(NewHandsTaskActivity.this, "你未安装微信，请安装");
                        }
                    }
                    break;
                // Uploads are chained so only one is in flight and images keeps the order of
                // imags. With three paths: index 0 succeeds, 0 < 2 so upload 1; then 1 < 2 so
                // upload 2; at index 2 the test fails and submint runs.
                case IMAGE_UPLOAD_SUCCEED:
                    images.append(msg.obj.toString()).append(",");
                    if(upload_index < imags.size()-1){
                        upload_index++;
                        uploadImage(upload_index);
                    }else{
                        submint();
                    }
                    break;
                // Claim succeeded: state becomes 1 so the next share button tap shares instead of
                // claiming, RESULT_OK tells the caller something changed, and the share popup
                // opens with the task's link and QR code URL.
                case 1:
                    NewTaskDetail newTaskDetail = (NewTaskDetail) msg.obj;
                    taskId = newTaskDetail.getId();
                    state = 1;
                    setResult(RESULT_OK);
                    tv_task_state.setText("已认领");
                    ll_image.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.VISIBLE);
                    sharePop(redSkinTask.getSharLink(), redSkinTask.getQrCodeUrl());
                    break;
                case 2:
                    // A result of "-1" leaves the screen unchanged; any other value marks the task
                    // in progress and hides the footer so it cannot be submitted again.
                    String ss=(String) msg.obj;
                    if (!TextUtils.equals("-1",ss)) {
                        setResult(RESULT_OK);
                        tv_task_state.setText("进行中");
                        ToastUtil.show(mContext,"提交完成");
                        btn_task_share.setText("再次分享");
                        ll_foot_view.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    /**
     * Shows a claim-failure popup centred over the window's decor view.
     */
    public void showSignWarnningPopup(){
        SignWarnningPopupwindow tview = new SignWarnningPopupwindow(this, R.layout.sign_popup_warning, 1, "认领失败！");
        tview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tview.setAnimationStyle(R.style.mystyle);
        tview.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
    /**
     * Grid slot the user last tapped; when it equals imags.size() new images are appended,
     * otherwise they replace that slot. For example, with two images, tapping position 2 appends
     * and tapping position 0 replaces the first.
     */
    private int index = 0 ;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker is recognised by its result code 0x51 rather than by request code. When
        // appending, every selected path is added; when replacing, only the first selected path is
        // used.
        if(resultCode == 0x51){
            List<String> list = data.getStringArrayListExtra("mSelectedImage");
            LogUtil.d("list :  "+list);
            if(list.size() >0){
                if(index == imags.size()){
                    imags.addAll(list);
                }else{
                    imags.set(index , list.get(0));
                }
                newTaskImageAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode==P_CAMERA && resultCode == RESULT_OK){
            // Rebuilds the capture file from the name stored in temp by takephotos, then hands it
            // to the crop step if the camera wrote it.
            File temp=new File(Environment.getExternalStorageDirectory() + "/"+ this.temp);
            if( temp.exists() ){
                ViewUits.startPhotoZoom(this,Uri.fromFile(temp));
            }
        }
        if (data!=null) {
            if (requestCode==P_ZOOM){
                // A P_ZOOM result is cropped again from its returned URI.
                ViewUits.startPhotoZoom(this,data.getData());
            }
            // Crop result: the bitmap is read from the returned URI through MediaStore, or from
            // the "data" extra when no URI is given.
            if (data!=null && requestCode==P_RESULT && data!=null){
                ByteArrayOutputStream baos = new ByteArrayOutputStream();;
                Uri mImageCaptureUri = data.getData();
                LogUtil.d("  mImageCaptureUri  "+mImageCaptureUri);
                try{
                    if(mImageCaptureUri != null){
                        image  = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);
                        captureBitmap( baos) ;
                    }else {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            image = extras.getParcelable("data");
                            captureBitmap( baos);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Compresses the bitmap at JPEG quality 50 into baos, saves it under imageDir as
     * accountId_today.jpg, and puts its path into imags at index, as the picker branch does.
     * Because the name comes only from the account id and today's date, two captures on the same
     * day share one file path.
     */
    private void captureBitmap(ByteArrayOutputStream baos) throws Exception {
        if(image!=null) {
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            imageName = sharedDB.getString("accountId", "") + "_" + DatetimeUtil.getTodayStr() + ".jpg";
            f = new File(imageDir, imageName);
            // Creates the folder tree when the target file is missing, so saveBitmap has a parent
            // directory to write into.
            if (!f.exists())
                f.getParentFile().mkdirs();
            FiledUtil.saveBitmap(image, f);
            if(index == imags.size()){
                imags.add(f.getAbsolutePath());
            }else{
                imags.set(index, f.getAbsolutePath());
            }
            LogUtil.d("f.getAbsolutePath() "+f.getAbsolutePath());
            newTaskImageAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 任务提交
     */
    private void submit() {
        // Resets the upload cursor and collected values so that pressing submit again starts from
        // the first image.
        upload_index = 0;
        images.setLength(0);
        if(imags.size()>0){
            uploadImage(0);
        }else{
            // With no images, submint runs with an empty buffer and only shows the upload prompt.
            submint();
        }
    }
    /**
     * Needs at least one collected value. The trailing comma is cut before sending, so "a,b,"
     * becomes "a,b", and code 2 routes the result to case 2 of mHandler.
     */
    private void submint() {

        if (images==null || images.length()<1){

            ToastUtil.show(mContext,"请上传图片");
            return;
        }

        new PostNewTaskTask(this, mHandler,taskId+"",images.toString().substring(0, images.length()-1), 2).execute();
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_copy :
                // Copies the share link to the clipboard.
                clipboardManager.setText(redSkinTask.getSharLink());
                ToastUtil.show(mContext,"复制成功!");
                break;
            case R.id.tv_preview:
                intentToWeb(mContext, redSkinTask.getActivityname(), redSkinTask.getSharLink());
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_content_copy:
                ToastUtil.show(mContext,"复制成功!");
                clipboardManager.setText(redSkinTask.getSharWord());
                break;
            case R.id.btn_task_share:
                // Tasks in state 0 are claimed first; claimed tasks open the WeChat moments share.
                if(state != 0){
                    sharePop(redSkinTask);
                }else{
                    getSumReceiveResource();
                }

                break;
            default:
                break;
        }
    }
    private void getSumReceiveResource() {
        // Requests with category id "69" and the stored account id; the reply is delivered to
        // mHandler.
        Map<String,String> parms=new HashMap<String, String>();
        parms.put("categoryid","69");
        parms.put("accid",sharedDB.getString("accountId",""));
        executorThread.getSumReceiveResource(parms, mHandler);
    }
    /**
     * 拍照、相册
     */
    public void changePhotos() {
        // Builds a two-button dialog: the first takes a photo and needs mounted external storage,
        // the second opens the multi-image picker.
        View view = LayoutInflater.from(mContext).inflate(R.layout.choicesex_dialog, null);
        Button radio1 = (Button) view.findViewById(R.id.radio1);
        Button radio2 = (Button) view.findViewById(R.id.radio2);
        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        radio1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                    ToastUtil.show(mContext, "SD卡不可用，无法使用拍照功能");
                    builder.dismiss();
                }else{
                    takephotos();
                    builder.dismiss();
                }
            }
        });
        radio2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choicephotos();
                builder.dismiss();
            }
        });
        Window window = builder.getWindow();
        window.setWindowAnimations(R.style.mystyle1);
        // The content view and width are applied after show; the width is 87% of the display
        // width, so a 1080-pixel screen gives 939 after truncation.
        builder.show();
        builder.getWindow().setContentView(view);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 0.87);
        builder.getWindow().setAttributes(p);
    }
    /**
     * 本地图片上传
     */
    public void choicephotos(){
        Intent intent=new Intent(this,NightImgUploadActivity.class);
        // Allows up to 8 images; the picker's answer is recognised in onActivityResult by result
        // code 0x51.
        intent.putExtra("selectedAmount",8);
        startActivityForResult(intent, 0x50);
    }


    /**
     * 拍照上传
     */
    public void takephotos(){
        // temp must hold the same name as the EXTRA_OUTPUT file so onActivityResult can find the
        // photo at the external storage root.
        temp = "temp.jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
        startActivityForResult(intent, P_CAMERA);
    }

    public void intentToWeb(Context context, String title, String url) {
        // Does nothing when the context is null or the URL is empty; the new-task flag allows
        // starting from a non-activity context.
        if ((null != context) && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }
    /**
     * Popup for a freshly claimed task. Action 100 copies the link and launches WeChat if it is
     * installed; action 102 opens the link with a VIEW intent after StringUtil.IspanUrl accepts
     * it, otherwise it shows a format warning.
     */
    private void sharePop(String sharelink,String  qrCodeUrl) {
        if (!((Activity) mContext).isFinishing()) {
            DetailTaskSharePop detailTaskSharePop = new DetailTaskSharePop(mContext, sharelink, qrCodeUrl);
            detailTaskSharePop.showAtLocationGoneBottomNoty(getWindow().getDecorView(),
                    Gravity.CENTER, 0, 0);
            detailTaskSharePop.setDetailTaskShareOkListener(new DetailTaskSharePop.DetailTaskShareListener() {
                @Override
                public void onClick(int what, TextView textlink, DetailTaskSharePop pop, Bitmap qrCordImage) {
                    if (what == 100) {
                        clipboardManager.setText(textlink.getText().toString());
                        ToastUtil.show(mContext, "保存成功!");
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        if (intent != null) {
                            startActivity(intent);
                        }
                    } else if (what == 102) {//打开链接地址
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        if (!StringUtil.IspanUrl(textlink.getText().toString())) {
                            ToastUtil.show(mContext, "链接格式不正确!");
                        } else {
                            Uri content_url = Uri.parse(textlink.getText().toString());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
                @Override
                public void LinkOnClick(TextView textlink) {
                }
            });
        }
    }
    /**
     * One-key share to WeChat moments with the task's link, text and image; only completion gives
     * feedback, while errors and cancellation are silent.
     */
    private void sharePop(RedSkinTask redSkinTask) {
        if (!((Activity) mContext).isFinishing()) {
            ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, redSkinTask.getSharLink(), redSkinTask.getSharWord(), redSkinTask.getSharImg(), redSkinTask.getSharWord(), new PlatformActionListener() {

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {

                }

                @Override
                public void onComplete(Platform platform, int action,
                                       HashMap<String, Object> result) {
                    Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(Platform platform, int action) {

                }
            });
        }
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped position is stored before the dialog opens, so the chosen or captured image
        // lands in that grid slot.
        index = position;
        changePhotos();
    }
}
