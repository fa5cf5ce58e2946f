/*
 * Runs a guided newcomer task screen: the user copies the share text, shares a link to WeChat
 * Moments, then attaches a screenshot and submits it, while overlay masks highlight one step at a
 * time. Button handlers and background tasks report back through one Handler, mHandler, keyed by
 * message code: 1 for a fetched task detail, 2 for the submission result, 5 and 4 for each image
 * upload's success or failure, and 104 for a WeChat code. Picked or captured images are kept as
 * local paths in imags. submit uploads them one at a time, each success appending its reported
 * value to images, and after the last one submint posts the joined list. The show* helpers toggle
 * mask views, and state decides which of them appear and what the share button does.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.WebViewActivity;
import net.brasarex.activity.main.MainActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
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
import net.brasarex.framwork.util.ImageUtils;
import net.brasarex.task.PostNewTaskTask;
import net.brasarex.task.ReceiverTaskDetailTask;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.DialogView;
import net.brasarex.html.widget.CustomDialog;

/**
 * Acts as its own click listener for the back and copy buttons, and as the grid's item listener so
 * a tapped slot becomes the target for the next captured image.
 */
public class NewerTaskDetailActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Message codes the upload task posts to mHandler; on success msg.obj carries the value to be
     * added to images.
     */
    public static final int IMAGE_UPLOAD_ERROR = 4;
    public static final int IMAGE_UPLOAD_SUCCEED = 5;
    /**
     * Broadcast actions for the WeChat binding result; MyReceiver acts only on the OK action, and
     * any other broadcast it receives just closes the loading dialog.
     */
    public static final String KEY_INTENT_BIND_STATE_NO = "weixinbind.receiver.no";
    public static final String KEY_INTENT_BIND_STATE_OK = "weixinbind.receiver.ok";
    /**
     * Request codes for camera capture, crop start and crop result, matched in onActivityResult.
     */
    public static final int P_CAMERA = 1;// 拍照
    public static final int P_ZOOM = 2;// 缩放
    public static final int P_RESULT = 3;// 结果
    private ClipboardManager clipboardManager;
    private TextView tv_link, tv_content, tv_task_terrace;
    private GridView gv_image;
    private Button btn_submit;
    private Button btn_task_share;
    private RedSkinTask redSkinTask;
    private SharedPreferencesDB sharedDB;
    /**
     * Task state copied from redSkinTask; 0 hides the image area and makes the share mask button
     * bind or fetch instead of sharing, and case 1 of mHandler raises it to 1.
     */
    private int state;
    private Context mContext;
    /**
     * Values reported by successful uploads, each followed by a comma, e.g. "a,b,"; submint drops
     * the trailing comma before posting.
     */
    private StringBuffer images = new StringBuffer();
    /**
     * Local file paths of the images to upload, shown by newTaskImageAdapter; every change here is
     * followed by notifyDataSetChanged so the grid matches the list.
     */
    private List<String> imags = new ArrayList<String>();
    private NewTaskImageAdapter newTaskImageAdapter;
    private int taskId;
    private ExecutorThread executorThread;
    /**
     * Index in imags of the upload in flight; it only advances on a success message, so a failure
     * leaves the chain stopped at that image.
     */
    private int upload_index = 0;
    private File f;
    private Bitmap image;
    private String imageDir;
    private String imageName;
    /**
     * Created as a field, so it is bound to the main thread's Looper and every case may touch
     * views directly.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Fetched task detail: keeps its id for the later submission, marks the task as
                // started, and opens the share sheet with the detail's own word, link and image.
                case 1:
                    NewTaskDetail newTaskDetail = (NewTaskDetail) msg.obj;
                    taskId = newTaskDetail.getId();
                    state = 1;
                    // The caller sees this task as changed.
                    setResult(RESULT_OK);
                    sharePop(newTaskDetail.getSharWord(), newTaskDetail.getSharLink(), newTaskDetail.getSharImg());
                    break;
                case 2:
                    // Submission result string: "-1" means rejected; anything else is read as
                    // "flag|amount".
                    String obj = (String) msg.obj;
                    // Rejection resets to the upload step: clears the chosen images, shows the
                    // submit button and image area, and swaps the upload mask to the error image
                    // so the user picks again.
                    if (TextUtils.equals("-1", obj)) {
                        iv_mask_zhyb.setVisibility(View.GONE);
                        ll_image.setVisibility(View.VISIBLE);
                        btn_submit.setVisibility(View.VISIBLE);
                        imags.clear();
                        newTaskImageAdapter.notifyDataSetChanged();
                        showLjfx(false);
                        iv_upload_mask.setImageResource(R.drawable.new_er_scjtcw);
                        showUpload(true);
                    } else {
                        setResult(RESULT_OK);
                        sharedDB.setString("taskHallNum", "");
                        ToastUtil.show(mContext, "提交完成");
                        btn_task_share.setText("再次分享");
                        ll_foot_view.setVisibility(View.GONE);
                        ll_foot_view_mask.setVisibility(View.INVISIBLE);
                        // For example "1|8" splits to ["1","8"], so the reward panel shows
                        // "+8红人比"; any other first part shows the no-reward dialog, whose buttons
                        // go to the account screen or main screen and close this one.
                        String[] objs = obj.split("\\|");
                        if (objs[0].equals("1")) {
                            showLostGxn(objs[1]);
                        } else {
                            iv_mask_zhyb.setVisibility(View.GONE);
                            fl_btn_submit_mask.setVisibility(View.INVISIBLE);
                            ll_foot_view_mask.setVisibility(View.INVISIBLE);
                            final CustomDialog customDialog = new CustomDialog(NewerTaskDetailActivity.this)
                                    .setTitleHide()
                                    .setDialogContentC(Color.BLACK)
                                    .setDialogContent("该资源已被多次绑定\n此次任务无奖励")
                                    .setLeftButtonText("去钱库看看")
                                    .setRightButtonText("继续赚钱")
                                    .setDialogLeftBtListener(new CustomDialog.DialogLeftBtListener() {
                                        @Override
                                        public void onLeftBtOnClick(CustomDialog dialog, View v) {
                                            Intent intent = new Intent(NewerTaskDetailActivity.this, AccountNewActivity.class);
                                            intent.putExtra("intent.key.from.type", 12);
                                            startActivity(intent);
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).setDialogRightBtListener(new CustomDialog.DialogRightBtListener() {
                                        @Override
                                        public void onRightBtOnClick(CustomDialog dialog, View v) {
                                            Intent intent = new Intent(NewerTaskDetailActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                            customDialog.setCancelable(false);
                            customDialog.show();

                        }
                    }
                    break;
                // Chains uploads one after another: with three images, success for 0 starts 1,
                // success for 1 starts 2, and success for 2 (index equals size-1) calls submint.
                // With a single image the first success submits at once.
                case IMAGE_UPLOAD_SUCCEED:
                    images.append(msg.obj.toString()).append(",");
                    if (upload_index < imags.size() - 1) {
                        upload_index++;
                        uploadImage(upload_index);
                    } else {
                        submint();
                    }
                    break;
                // Only reports the failure; images keeps the parts already uploaded, and the next
                // submit clears it before starting over at index 0.
                case IMAGE_UPLOAD_ERROR:
                    ToastUtil.show(mContext, "图片上传失败");
                    break;
                // A code of "3" fetches the task detail, which comes back as case 1; any other
                // code starts WeChat authorisation if the WeChat app is installed, otherwise asks
                // the user to install it.
                case 104: //微信返回码的情况
                    if (msg.obj.equals("3")) {
                        new ReceiverTaskDetailTask(NewerTaskDetailActivity.this, mHandler, 1).execute();
                    } else {
                        if (Tools.isAvilible(NewerTaskDetailActivity.this, "com.tencent.mm")) {
                            // send oauth request
                            final SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo_test";
                            RedPeopleApp.api.sendReq(req);
                            Constant.WEIXINFENXIANG = false;
                        } else {
                            ToastUtil.show(NewerTaskDetailActivity.this, "你未安装微信，请安装");
                        }
                    }
                    break;
            }
        }
    };

    private View ll_foot_view, fl_copy, fl_btn_task_share_mask;
    private Button btn_task_share_mask;
    private View ll_image, ll_image_mask;
    DialogView dialog;
    private TextView tv_preview;
    private String temp;
    ImageView iv_copy_mask, iv_upload_mask;
    private View ll_foot_view_mask, rl_mask_upload, rl_mask_copy, rl_gxn, iv_mask_zhyb, fl_btn_submit_mask;
    private ImageView iv_mask_ljfx;
    View mask;
    MyReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Fills the text fields from redSkinTask and attaches the image grid. It must run after the
     * view fields are found, and initView calls it last for that reason.
     */
    private void initData() {
        tv_link.setText(redSkinTask.getSharLink());
        tv_task_terrace.setText("微信朋友圈/分享链接");
        tv_content.setText(redSkinTask.getSharWord());
        state = redSkinTask.getState();
        taskId = redSkinTask.getId();
        newTaskImageAdapter = new NewTaskImageAdapter(mContext, imags);
        gv_image.setOnItemClickListener(this);
        gv_image.setAdapter(newTaskImageAdapter);
        // Before the task is started there is nothing to attach, so the image area and submit
        // button stay hidden; afterwards the share button is relabelled as share again.
        if (state == 0) {
            ll_image.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
        } else {
            ll_image.setVisibility(View.VISIBLE);
            btn_task_share.setText("再次分享");
            btn_submit.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        ll_foot_view = findViewById(R.id.ll_foot_view);
        tv_link = (TextView) findViewById(R.id.tv_link);
        tv_preview = (TextView) findViewById(R.id.tv_preview);
        TextView tv_copy = (TextView) findViewById(R.id.tv_copy);
        TextView tv_content_copy = (TextView) findViewById(R.id.tv_content_copy);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_task_terrace = (TextView) findViewById(R.id.tv_task_terrace);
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
     * Uploads the single image at position i, keyed by its path, with fileType 2; the result
     * arrives in mHandler as IMAGE_UPLOAD_SUCCEED or IMAGE_UPLOAD_ERROR, which drives the next
     * step.
     */
    private void uploadImage(int i) {
        LogUtil.d("  imags  " + imags);
        Map<String, File> filMap = new HashMap<String, File>();
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("fileType", "2");
        filMap.put(imags.get(i), new File(imags.get(i)));
        executorThread.ImageUploadTask(mContext, parms, filMap, IMAGE_UPLOAD_SUCCEED,
                IMAGE_UPLOAD_ERROR, mHandler, i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the image picker: only the first selected image is used, re-encoded into a
        // cache file, and it replaces everything in imags, so the grid then holds exactly one
        // image.
        if (resultCode == 81) {// 上传图片返回结果
            List<String> list = data.getStringArrayListExtra("mSelectedImage");
            LogUtil.d("list :  " + list);
            if (list.size() > 0) {
                if (photoTempFile == null) {
                    photoTempFile = new File(getCacheDir(), "upload_temp.jpg");
                }
                // Decodes the picked file and saves it under the fixed name upload_temp.jpg, so
                // each new pick overwrites the previous temporary copy.
                boolean bolean = ImageUtils.saveImage(ImageUtils.decodeImageFormLocalFile(NewerTaskDetailActivity.this, list.get(0)), photoTempFile.getAbsolutePath());
                LogUtil.d("onActivityResult  save img bolean:  " + bolean);
                imags.clear();
                imags.add(photoTempFile.getAbsolutePath());
                newTaskImageAdapter.notifyDataSetChanged();
                showUpload(false);
                showSubmitMask();
                // Returning here keeps the camera and crop branches below from also handling this
                // result.
                return;
            }
        }
        // The camera wrote to temp.jpg in external storage, the same path set in takephotos; that
        // file is handed to the crop step only if it exists.
        if (requestCode == P_CAMERA && resultCode == RESULT_OK) {
            File picture = new File(Environment.getExternalStorageDirectory()
                    + "/temp.jpg");
            if (picture.exists()) {
                ViewUits.startPhotoZoom(this, Uri.fromFile(picture));
            }
        }

        if (data != null) {
            // Starts cropping the image returned by this request's Uri.
            if (requestCode == P_ZOOM) {
                ViewUits.startPhotoZoom(this, data.getData());
            }
            // Crop result: uses the Uri if present, otherwise the thumbnail Bitmap in the "data"
            // extra; any failure while loading or saving is printed and ignored.
            if (data != null && requestCode == P_RESULT) {
                if (data != null) {
                    // 取得返回的Uri,基本上选择照片的时候返回的是以Uri形式，但是在拍照中有得机子呢Uri是空的，所以要特别注意
                    Uri mImageCaptureUri = data.getData();
                    // 返回的Uri不为空时，那么图片信息数据都会在Uri中获得。如果为空，那么我们就进行下面的方式获取
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    LogUtil.d("  mImageCaptureUri  " + mImageCaptureUri);
                    try {
                        if (mImageCaptureUri != null) {
                            // 这个方法是根据Uri获取Bitmap图片的静态方法
                            image = MediaStore.Images.Media
                                    .getBitmap(getContentResolver(), mImageCaptureUri);
                            captureBitmap(stream);
                        } else {
                            Bundle extras = data.getExtras();
                            if (extras != null) {
                                // 取得ImageCapture返回的缩略图
                                image = extras.getParcelable("data");
                                captureBitmap(stream);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Saves image as a JPEG named from the stored account id and today's date, and puts its path
     * into imags at the slot chosen in onItemClick. The guide then moves from the upload step to
     * the submit step. Does nothing when image is null.
     */
    private void captureBitmap(ByteArrayOutputStream stream) throws Exception {
        if (image != null) {
            image.compress(Bitmap.CompressFormat.JPEG, 50,
                    stream);

            imageName = sharedDB.getString("accountId",
                    "")
                    + "_" + DatetimeUtil.getTodayStr() + ".jpg";
            // 创建image文件
            f = new File(imageDir, imageName);
            File parentDir = f.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }
            //将Bitmap保存到文件中
            FiledUtil.saveBitmap(image, f);
            // Appends when the tapped slot is one past the end and otherwise replaces: with 2
            // images, tapping position 2 adds a third, tapping 0 replaces the first.
            if (index == imags.size()) {
                imags.add(f.getAbsolutePath());
            } else {
                imags.set(index, f.getAbsolutePath());
            }
            LogUtil.d("f.getAbsolutePath() " + f.getAbsolutePath());
            newTaskImageAdapter.notifyDataSetChanged();
            showUpload(false);
            showSubmitMask();
        }
    }


    /**
     * Clears results of any earlier attempt before uploading from the first image; with no images
     * it goes straight to submint, which then asks for an image.
     */
    private void submit() {
        images.setLength(0);
        upload_index = 0;
        if (imags.size() > 0) {
            uploadImage(0);
        } else {
            submint();
        }
    }

    /**
     * Posts the task id and the uploaded values; the result comes back to mHandler as case 2.
     */
    private void submint() {
        if (images == null || images.length() < 1) {
            ToastUtil.show(mContext, "请上传图片");
            return;
        }

        // Strips the final comma, e.g. "a,b," becomes "a,b"; the length check above keeps this
        // from running on an empty buffer.
        new PostNewTaskTask(NewerTaskDetailActivity.this, mHandler, taskId + "", images.toString().substring(0, images.length() - 1), 2).execute();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Confirms leaving: the left button goes to the main screen and closes this one, the
            // right button only closes the dialog. The dialog cannot be cancelled by tapping
            // outside.
            case R.id.btn_back:
                final CustomDialog customDialog = new CustomDialog(this)
                        .setTitleHide()
                        .setDialogContentC(Color.BLACK)
                        .setDialogContent("亲,新手任务完成有大把奖励哦!\n确定要中途退出吗?")
                        .setLeftButtonText("继续退出")
                        .setRightButtonText("立即完成")
                        .setDialogLeftBtListener(new CustomDialog.DialogLeftBtListener() {
                            @Override
                            public void onLeftBtOnClick(CustomDialog dialog, View v) {
                                Intent intent = new Intent(NewerTaskDetailActivity.this, MainActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                                finish();
                            }
                        }).setDialogRightBtListener(new CustomDialog.DialogRightBtListener() {
                            @Override
                            public void onRightBtOnClick(CustomDialog dialog, View v) {
                                dialog.dismiss();
                            }
                        });
                customDialog.setCancelable(false);
                customDialog.show();
                break;
            // Copies the share link; the next case copies the share text instead.
            case R.id.tv_copy:
                clipboardManager.setText(redSkinTask.getSharLink());
                ToastUtil.show(mContext, "复制成功!");
                break;
            case R.id.tv_content_copy:
                ToastUtil.show(mContext, "复制成功!");
                clipboardManager.setText(redSkinTask.getSharWord());
                break;
        }
    }

    private void getSumReceiveResource() {
        Map<String, String> parms = new HashMap<String, String>();
        parms.put("categoryid", "69");
        parms.put("accid", sharedDB.getString("accountId",
                ""));
        executorThread.getSumReceiveResource(parms, mHandler);
    }

    /**
     * Grid slot chosen by the last onItemClick; captureBitmap writes the new image into this slot.
     */
    private int index = 0;

    /**
     * Shows a two-button chooser, camera or gallery, styled with a custom layout and 87% of the
     * screen width; each button closes the dialog after starting its action.
     */
    public void changePhotos() {
        LayoutInflater factory = LayoutInflater.from(mContext);
        // 带有样式的自定义dialog
        final View selectinputDialog = factory.inflate(
                R.layout.choicesex_dialog, null);

        Button radio1 = (Button) selectinputDialog
                .findViewById(R.id.radio1);

        Button radio2 = (Button) selectinputDialog
                .findViewById(R.id.radio2);

        final AlertDialog builder = new AlertDialog.Builder(mContext)
                .create();

        radio1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The camera output is written to external storage, so capture is refused unless
                // storage is mounted.
                if (!Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    ToastUtil.show(mContext,
                            "SD卡不可用，无法使用拍照功能");
                    builder.dismiss();
                } else {
                    takephotos();
                    builder.dismiss();
                }
            }
        });

        radio2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choicephotos();
                builder.dismiss();
            }
        });

        Window w = builder.getWindow();
        w.setWindowAnimations(R.style.mystyle1);
        builder.show();
        // Content is set after show() because AlertDialog installs its own layout when first
        // shown, which would replace a view set earlier.
        builder.getWindow().setContentView(selectinputDialog);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Integer cast truncates, e.g. a 1080 px wide display gives 939 px.
        lp.width = (int) (display.getWidth() * 0.87); // 设置宽度
        builder.getWindow().setAttributes(lp);
    }

    /**
     * 选取照片上传
     */
    public void choicephotos() {
        // Opens the image picker with a limit of 8 and request code 80.
        Intent intent = new Intent(this, NightImgUploadActivity.class);
        intent.putExtra("selectedAmount", 8);
        startActivityForResult(intent, 80);
    }

    File tempFile;
    File photoTempFile;

    /**
     * 拍照上传
     */
    public void takephotos() {
        // 用户点击了从照相机获取
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // Tells the camera app to write the full picture to temp.jpg in external storage, which
        // onActivityResult reads back for P_CAMERA.
        cameraIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), "temp.jpg")));
        startActivityForResult(cameraIntent, P_CAMERA);
    }

    /**
     * Opens a URL in the in-app web view. NEW_TASK is added because the given context need not be
     * an Activity; nothing is launched for a null context or an empty URL.
     */
    public void intentToWeb(Context activity, String title, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);

    }

    /**
     * Moves the guide to the upload step and opens the WeChat Moments share; only a completed
     * share gives feedback, while errors and cancels are ignored.
     */
    private void sharePop(String shareWord, String shareUrl, String imgurl) {
        ll_image.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.VISIBLE);
        showLjfx(false);
        showUpload(true);
        // Falls back to a fixed image URL when the task has no share image.
        if (TextUtils.isEmpty(imgurl))
            imgurl = "http://app.example/images/ppp_03.jpg";

        ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, shareUrl, shareWord, imgurl, shareWord, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
    }

    /**
     * Remembers the tapped slot before opening the chooser, so the captured image lands in that
     * slot.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        index = position;
        changePhotos();
    }


    /**
     * Wires the guide overlay: copy buttons, the share or bind button, upload and submit targets.
     * The starting masks are picked from state, so state must already be set.
     */
    private void initMask() {
        mask = findViewById(R.id.mask);
        // 拦截遮罩层上的点击
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        iv_upload_mask = (ImageView) findViewById(R.id.iv_upload_mask);

        rl_mask_copy = findViewById(R.id.rl_mask_copy);

        iv_mask_zhyb = findViewById(R.id.iv_mask_zhyb);

        iv_copy_mask = (ImageView) findViewById(R.id.iv_copy_mask);

        fl_btn_submit_mask = findViewById(R.id.fl_btn_submit_mask);

        fl_btn_task_share_mask = findViewById(R.id.fl_btn_task_share_mask);

        fl_copy = findViewById(R.id.fl_copy);
        // Copying the text completes the first guide step: the copy mask hides and the share hint
        // appears.
        fl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(mContext, "复制成功!");
                clipboardManager.setText(redSkinTask.getSharWord());

                showCopyMask(false);

                showLjfx(true);
            }
        });
        findViewById(R.id.tv_content_copy_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(mContext, "复制成功!");
                clipboardManager.setText(redSkinTask.getSharWord());
                showCopyMask(false);
                showLjfx(true);
                // Without a bound resource and before the task starts, the next step is WeChat
                // authorisation, so that image is shown; otherwise the share image is shown.
                if (!redSkinTask.ismHaveRes() && redSkinTask.getState() == 0) {
                    iv_mask_ljfx.setImageResource(R.drawable.new_er_wxsq);
                } else {
                    iv_mask_ljfx.setImageResource(R.drawable.new_er_ljfx);
                }
            }
        });
        rl_mask_upload = findViewById(R.id.rl_mask_upload);

        ll_foot_view_mask = findViewById(R.id.ll_foot_view_mask);

        iv_mask_ljfx = (ImageView) findViewById(R.id.iv_mask_ljfx);

        btn_task_share_mask = (Button) findViewById(R.id.btn_task_share_mask);

        // Started tasks share again. For a new task, a bound resource fetches the detail (case 1
        // of mHandler), and otherwise WeChat authorisation starts with a loading dialog.
        btn_task_share_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state != 0) {

                    sharePop(redSkinTask.getSharWord(),
                            redSkinTask.getSharLink(),
                            redSkinTask.getSharImg());
                } else {
                    if (redSkinTask.ismHaveRes()) {
                        new ReceiverTaskDetailTask(NewerTaskDetailActivity.this, mHandler, 1).execute();
                    } else {
                        if (Tools.isAvilible(NewerTaskDetailActivity.this, "com.tencent.mm")) {
                            // send oauth request
                            if (dialog == null || !dialog.isShowing()) {
                                dialog = new DialogView(NewerTaskDetailActivity.this);
                                dialog.show();
                                dialog.setMessage(R.string.text_loading);
                                final SendAuth.Req req = new SendAuth.Req();
                                req.scope = "snsapi_userinfo";
                                req.state = "wechat_sdk_demo_test";
                                RedPeopleApp.api.sendReq(req);
                                Constant.WEIXINFENXIANG = false;
                            }
                        } else {
                            ToastUtil.show(NewerTaskDetailActivity.this, "你未安装微信，请安装");
                        }
                    }
                }
            }
        });

        ll_image_mask = findViewById(R.id.ll_image_mask);

        // Both states start on the copy step with submit hidden; a started task also relabels both
        // share buttons and hides the upload mask.
        if (state == 0) {
            showCopyMask(true);

            ll_image_mask.setVisibility(View.GONE);

            btn_submit.setVisibility(View.GONE);

            fl_btn_submit_mask.setVisibility(View.GONE);

            showLjfx(false);
        } else {
            btn_task_share_mask.setText("再次分享");
            btn_task_share.setText("再次分享");

            showCopyMask(true);

            ll_image_mask.setVisibility(View.GONE);

            btn_submit.setVisibility(View.GONE);

            fl_btn_submit_mask.setVisibility(View.GONE);

            rl_mask_upload.setVisibility(View.INVISIBLE);

            ll_image_mask.setVisibility(View.INVISIBLE);

            showLjfx(false);
        }

        // Tapping the masked grid opens the chooser without setting index, so the image goes to
        // the slot last recorded.
        findViewById(R.id.gv_image_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePhotos();
            }
        });
        findViewById(R.id.btn_submit_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        fl_btn_submit_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });


        rl_gxn = findViewById(R.id.rl_gxn);
    }

    /**
     * Switches the guide to the submit step: shows the submit mask, hides the share mask button
     * and clears its highlight so only submit stands out.
     */
    public void showSubmitMask() {
        fl_btn_submit_mask.setVisibility(View.VISIBLE);

        ll_foot_view_mask.setVisibility(View.VISIBLE);

        btn_submit.setVisibility(View.VISIBLE);

        btn_task_share_mask.setVisibility(View.INVISIBLE);

        // Colour 0 is fully transparent, removing the highlight behind the share button.
        fl_btn_task_share_mask.setBackgroundColor(0);

        fl_btn_submit_mask.setBackgroundResource(R.drawable.new_er_bg_btn_ljfx);

        iv_mask_zhyb.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the submit guide and shows the reward panel; both panel buttons close this screen and
     * open either the account screen or the main screen.
     */
    private void showLostGxn(String money) {
        iv_mask_zhyb.setVisibility(View.GONE);

        fl_btn_submit_mask.setVisibility(View.INVISIBLE);

        ll_foot_view_mask.setVisibility(View.INVISIBLE);

        TextView textView = (TextView) findViewById(R.id.new_er_tv_money);

        // For money "8" the label reads "+8红人比".
        textView.setText("+" + money + "红人比");
        rl_gxn.setVisibility(View.VISIBLE);

        findViewById(R.id.new_er_btn_qqkkk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(NewerTaskDetailActivity.this, AccountNewActivity.class);
                intent.putExtra("intent.key.from.type", 12);
                startActivity(intent);
            }
        });
        findViewById(R.id.new_er_btn_jxzq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(NewerTaskDetailActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Toggles the copy step; hiding keeps the container's layout space (INVISIBLE) but removes the
     * hint image from layout (GONE).
     */
    private void showCopyMask(boolean isShow) {
        if (isShow) {
            rl_mask_copy.setVisibility(View.VISIBLE);
            iv_copy_mask.setVisibility(View.VISIBLE);
        } else {
            rl_mask_copy.setVisibility(View.INVISIBLE);
            iv_copy_mask.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the share step hint and its footer overlay together; both stay in layout while
     * hidden.
     */
    private void showLjfx(boolean isShow) {
        if (isShow) {
            ll_foot_view_mask.setVisibility(View.VISIBLE);
            iv_mask_ljfx.setVisibility(View.VISIBLE);
        } else {
            ll_foot_view_mask.setVisibility(View.INVISIBLE);
            iv_mask_ljfx.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Toggles the upload step's three views together, keeping their layout space while hidden.
     */
    private void showUpload(boolean isShow) {
        if (isShow) {
            rl_mask_upload.setVisibility(View.VISIBLE);
            ll_image_mask.setVisibility(View.VISIBLE);
            iv_upload_mask.setVisibility(View.VISIBLE);
        } else {
            rl_mask_upload.setVisibility(View.INVISIBLE);
            ll_image_mask.setVisibility(View.INVISIBLE);
            iv_upload_mask.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Back key shows the same leave confirmation as the back button; other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final CustomDialog customDialog = new CustomDialog(this)
                    .setTitleHide()
                    .setDialogContentC(Color.BLACK)
                    .setDialogContent("亲,新手任务完成有大把奖励哦!\n确定要中途退出吗?")
                    .setLeftButtonText("继续退出")
                    .setRightButtonText("立即完成")
                    .setDialogLeftBtListener(new CustomDialog.DialogLeftBtListener() {
                        @Override
                        public void onLeftBtOnClick(CustomDialog dialog, View v) {
                            Intent intent = new Intent(NewerTaskDetailActivity.this, MainActivity.class);
                            startActivity(intent);
                            dialog.dismiss();
                            finish();
                        }
                    }).setDialogRightBtListener(new CustomDialog.DialogRightBtListener() {
                        @Override
                        public void onRightBtOnClick(CustomDialog dialog, View v) {
                            dialog.dismiss();
                        }
                    });
            customDialog.setCancelable(false);
            customDialog.show();
            // Returning true consumes the back press, so the activity does not close unless the
            // user confirms.
            bool = true;
        } else {
            bool = super.onKeyDown(keyCode, event);
        }
        return bool;
    }

    /**
     * Unregisters the binding receiver if one was set, so it does not outlive this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Handles the WeChat binding broadcast: always closes the loading dialog, and on the OK action
     * marks the task's resource as bound and switches the guide image to sharing, so the next tap
     * on the share mask button fetches the task detail.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (TextUtils.equals(KEY_INTENT_BIND_STATE_OK, intent.getAction())) {
                redSkinTask.setmHaveRes(true);
                iv_mask_ljfx.setImageResource(R.drawable.new_er_ljfx);
            }
        }
    }
}
