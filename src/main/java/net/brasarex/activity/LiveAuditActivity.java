/*
 * An Android screen where the user fills in a fan count, a price offer, an option picked from a
 * server-supplied list, a link and an uploaded screenshot, then submits them through a background
 * task. The intent picks the mode: a serializable "res" bean makes the page editable, while an
 * "id" string alone makes it read-only and loads an existing record. Every task started here gets
 * mhandler, and results come back to it as message codes: 4 for an upload, 999 for the option
 * list, 556 after submitting and 666 for the loaded record. The submit button is enabled only
 * while isTool reports that all five inputs, including imgUrl, are non-empty, and that check
 * re-runs after each edit, pick or upload.
 */
package net.brasarex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.Configure;
import net.brasarex.entity.LiveResBean;
import net.brasarex.entity.LiveResource;
import net.brasarex.fragment.FragementResoures;
import net.brasarex.framwork.util.ImageUtils;
import net.brasarex.task.BingDingLiveResoureTask;
import net.brasarex.task.FengCImageUploadTask;
import net.brasarex.task.LiveAddXiangTask;
import net.brasarex.task.PlatforNameTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.widget.RoundedDrawable;

/*
 * 【直播】资源认证
 */
public class LiveAuditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned only when the intent carries the "res" extra. The submit handler and the option
     * picker write their values into it before it is sent.
     */
    private LiveResBean bean;
    private ImageView ivScreenshots;
    private RelativeLayout rl_up_ggqr_code;
    /* 拍照输出 */
    private Uri capture_pic;
    /**
     * Request code 100 for the camera. PIC_PICK below is 101, so onActivityResult can tell the two
     * results apart.
     */
    private static int PIC_CAPTURE = 100;
    private static int PIC_PICK = PIC_CAPTURE+1;
    private Button comit, bt_aduit_comittwo;
    /**
     * Filled only by handler message 666, and then read by initFrienddata.
     */
    private LiveResource resource;
    private ImageView btn_back,delete;
    private ClearEditText etWay, tvFansNumber, etOffer;
    /**
     * Shared Universal Image Loader singleton. It is initialised in onCreate before UndapterHeat
     * can use it.
     */
    private ImageLoader im = ImageLoader.getInstance();
    private LinearLayout llGgFs;
    private ImageView ivCamera;
    private View viewTink;
    private View viewTwoTink;
    private Intent intent;
    private LinearLayout llScreenshots;
    private EditText et_sina_link;

    /* 获取sd卡图片 */
    private Uri capture_make_pic = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "make.jpg"));
    private String accountId;
    /**
     * Option list from handler message 999. The dialog adapter shows it, and the item click reads
     * it by the same position.
     */
    private List<Configure> configures;
    /**
     * Remote address of the uploaded screenshot. It stays empty until an upload succeeds, and
     * isTool treats empty as incomplete. The delete button clears it again.
     */
    private String imgUrl = "";
    private String sourceId;
    private TextView tvAduitCertification;
    private TextView tvScreenshots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_aduit_layout);
        tvAduitCertification = (TextView) findViewById(R.id.tv_aduit_certification);
        tvScreenshots = (TextView) findViewById(R.id.tv_screenshots);
        // Falls back to an empty string when no account is stored; the value is passed on to the
        // tasks as given.
        accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
        viewTink = findViewById(R.id.view_tink);
        // Configures the image loader with library defaults before any screenshot is displayed.
        im.init(ImageLoaderConfiguration.createDefault(this));
        intent = getIntent();
        rl_up_ggqr_code = (RelativeLayout) findViewById(R.id.rl_up_ggqr_code);
        et_sina_link = (ClearEditText) findViewById(R.id.et_sina_link);
        viewTwoTink = findViewById(R.id.view_two_tink);
        tvFansNumber = (ClearEditText) findViewById(R.id.tv_fans_number);
        bt_aduit_comittwo = (Button) findViewById(R.id.bt_aduit_comit_two);
        ivScreenshots = (ImageView) findViewById(R.id.iv_screenshots);
        ivCamera = (ImageView) findViewById(R.id.iv_camera);
        etWay = (ClearEditText) findViewById(R.id.et_way);
        etOffer = (ClearEditText) findViewById(R.id.et_offer);
        llGgFs = (LinearLayout) findViewById(R.id.ll_gg_fs);
        comit = (Button) findViewById(R.id.bt_aduit_comit);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        delete = (ImageView) findViewById(R.id.delete);
        llScreenshots = (LinearLayout) findViewById(R.id.ll_screenshots);
        // All clickable views share this activity's onClick, which dispatches on the view id.
        comit.setOnClickListener(this);
        llScreenshots.setOnClickListener(this);
        delete.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        llGgFs.setOnClickListener(this);
        bt_aduit_comittwo.setOnClickListener(this);
        // Each of the four field watchers does the same thing: after any edit it re-runs isTool
        // and switches the submit button between its enabled style (white text) and its disabled
        // style.
        et_sina_link.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enabled only when every required input is filled; otherwise the button is greyed
                // and cannot be clicked.
                if (isTool().equals("成功")) {
                    comit.setEnabled(true);
                    comit.setClickable(true);
                    comit.setBackgroundResource(R.drawable.new_ziyuan_bg);
                    comit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    comit.setEnabled(false);
                    comit.setClickable(false);
                    comit.setBackgroundResource(R.drawable.live_audio_comit);
                    comit.setTextColor(getResources().getColor(R.color.lt_color));
                }
            }
        });
        tvFansNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isTool().equals("成功")) {
                    comit.setEnabled(true);
                    comit.setClickable(true);
                    comit.setBackgroundResource(R.drawable.new_ziyuan_bg);
                    comit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    comit.setEnabled(false);
                    comit.setClickable(false);
                    comit.setBackgroundResource(R.drawable.live_audio_comit);
                    comit.setTextColor(getResources().getColor(R.color.lt_color));
                }
            }
        });
        etWay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isTool().equals("成功")) {
                    comit.setEnabled(true);
                    comit.setClickable(true);
                    comit.setBackgroundResource(R.drawable.new_ziyuan_bg);
                    comit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    comit.setEnabled(false);
                    comit.setClickable(false);
                    comit.setBackgroundResource(R.drawable.live_audio_comit);
                    comit.setTextColor(getResources().getColor(R.color.lt_color));
                }

            }
        });
        etOffer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isTool().equals("成功")) {
                    comit.setEnabled(true);
                    comit.setClickable(true);
                    comit.setBackgroundResource(R.drawable.new_ziyuan_bg);
                    comit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    comit.setEnabled(false);
                    comit.setClickable(false);
                    comit.setBackgroundResource(R.drawable.live_audio_comit);
                    comit.setTextColor(getResources().getColor(R.color.lt_color));
                }
            }
        });

        // The "res" extra is checked first, so if both extras are present the read-only branch is
        // never taken.
        if (intent.getExtras().getSerializable("res") != null) {
            bean = (LiveResBean) intent.getExtras().getSerializable("res");
            // Starts disabled, because a fresh form is empty and the watchers turn it on once
            // isTool succeeds.
            comit.setClickable(false);
            comit.setEnabled(false);
        } else if (intent.getStringExtra("id") != null) {
            // Read-only mode: the record id is kept and the second button, which only closes the
            // page, replaces the submit button.
            sourceId = intent.getStringExtra("id");
            bt_aduit_comittwo.setVisibility(View.VISIBLE);
            comit.setVisibility(View.GONE);
            // Making the fields non-focusable and the pickers non-clickable stops any edit, while
            // the loaded values stay visible.
            tvFansNumber.setFocusable(false);
            etOffer.setFocusable(false);
            llScreenshots.setEnabled(false);
            llScreenshots.setClickable(false);
            etWay.setFocusable(false);
            et_sina_link.setFocusable(false);
            llGgFs.setEnabled(false);
            llGgFs.setClickable(false);
            delete.setVisibility(View.GONE);
            // Uses the same highlighted styling as the after-submit state of message 556.
            viewTink.setBackgroundResource(R.color.mred);
            viewTwoTink.setBackgroundResource(R.color.mred);
            tvAduitCertification.setBackgroundResource(R.drawable.live_certification_bg);
            comit.setTextColor(getResources().getColor(R.color.lt_color));
            tvAduitCertification.setTextColor(getResources().getColor(R.color.mred));
            comit.setText("返回");
            try {
                // Loads the existing record in the background; the result arrives as message 666
                // and fills the form.
                new LiveAddXiangTask(LiveAuditActivity.this, accountId, sourceId, mhandler).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.delete: //删除图片
                // Removing the screenshot only clears the stored address and swaps the preview
                // back to the camera icon.
                imgUrl = "";
                rl_up_ggqr_code.setVisibility(View.GONE);
                ivCamera.setVisibility(View.VISIBLE);
                // With imgUrl now empty isTool cannot succeed, so this branch always disables the
                // button.
                if (!isTool().equals("成功")) {
                    comit.setEnabled(false);
                    comit.setClickable(false);
                    comit.setBackgroundResource(R.drawable.live_audio_comit);
                    comit.setTextColor(getResources().getColor(R.color.lt_color));
                }
                break;
            case R.id.ll_screenshots:
                // The camera target must be set before the chooser, because takephotos reads
                // capture_pic.
                capture_pic = capture_make_pic;
                changePhotos();
                break;
            case R.id.ll_gg_fs: //平台
                try {
                    // The list is fetched asynchronously, and the choice dialog opens only when
                    // message 999 arrives.
                    new PlatforNameTask(LiveAuditActivity.this, "32", mhandler).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_aduit_comit:
                // Checks run in order and the first failure stops the submit. For example, fans
                // "0" stops at once, while fans "500" with offer "1.5" rewrites the offer field to
                // "2" without submitting, so the user has to tap again.
                if (Double.valueOf(tvFansNumber.getText().toString().trim()) <= 0) {
                    ToastUtil.show(LiveAuditActivity.this, "粉丝数量必须大于0");
                } else if (Double.valueOf(etOffer.getText().toString().trim()) < 2) {
                    etOffer.setText("2");
                    ToastUtil.show(LiveAuditActivity.this, "粉丝数量必须大于0");
                } else if (!CheckMobileAndEmail.isWebsiteChain(et_sina_link.getText().toString().trim())) {
                    ToastUtil.show(LiveAuditActivity.this, "微博链接格式不正确");
                } else {
                    // Trimmed field values are copied into the bean first, so the task below
                    // receives the current form and not older bean values.
                    bean.uploadImg = imgUrl;
                    bean.priceChengben = String.valueOf(etOffer.getText().toString().trim());
                    bean.fans = tvFansNumber.getText().toString().trim();
                    bean.weiboLink = et_sina_link.getText().toString().trim();
                    bean.downPriceChengben = etWay.getText().toString().trim(); //报价方式
                    try {
                        // Arguments are passed positionally from the bean. The result is delivered
                        // to mhandler.
                        new BingDingLiveResoureTask(this,
                                bean.platformType,
                                bean.platform_id,
                                bean.self_link, //直播链接
                                bean.uname,
                                bean.sex,
                                bean.fans,
                                bean.priceChengben,
                                bean.qianming,
                                bean.uploadImg,
                                bean.headImg,
                                accountId,
                                bean.jobId,
                                bean.downPriceChengben,
                                bean.weiboLink,
                                mhandler).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.bt_aduit_comit_two:
                finish();
                break;
        }
    }

    /* 直播 */
    private void initFrienddata() {
        // A stored screenshot path that lacks the image host prefix gets the prefix added; one
        // that already has it is used as is. Either way the preview replaces the camera icon.
        if (!TextUtils.isEmpty(resource.getUploadImg())) { //展示认证截图
            if (resource.getUploadImg().contains("http://images.example/")) {
                ivCamera.setVisibility(View.GONE);
                rl_up_ggqr_code.setVisibility(View.VISIBLE);
                UndapterHeat(resource.getUploadImg());
            } else {
                ivCamera.setVisibility(View.GONE);
                rl_up_ggqr_code.setVisibility(View.VISIBLE);
                UndapterHeat("http://images.example/" + resource.getUploadImg());
            }
        }
        // A fan count of zero or less is shown as "0" rather than left blank.
        if (resource.getFans() > 0) {
            tvFansNumber.setText(resource.getFans() + ""); //粉丝数
        } else {
            tvFansNumber.setText("0");
        }
        // A value of -1 is treated as "not set", and the field is left untouched.
        if (resource.getDownPriceChengben() != -1) {
            etWay.setText(resource.getDownPriceChengben() + "");  //报价方式
        }
        if (!TextUtils.isEmpty(resource.getWeiboLink())) {
            et_sina_link.setText(resource.getWeiboLink());  //新浪微博链接
        }
        if (!TextUtils.isEmpty(resource.getPriceChengben().toString())) {
            etOffer.setText(resource.getPriceChengben().toString());  //我的报价
        }
    }

    /**
     * Created during activity construction on the main thread, so it is bound to the main looper
     * and its UI updates are safe. It dispatches on msg.what.
     */
    public Handler mhandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // Code 4 matches the value passed to FengCImageUploadTask. The Pair's first item is
            // the local file path and its second item is the remote address kept in imgUrl.
            if (msg.what == 4) {/* 上传截图 */
                Pair<String, String> pair = (Pair<String, String>) msg.obj;
                imgUrl = pair.second;
                ivCamera.setVisibility(View.GONE);
                rl_up_ggqr_code.setVisibility(View.VISIBLE);
                LogUtils.logd("path:"+pair.first);
                // The preview is decoded from the local file, so showing it needs no download of
                // the uploaded copy.
                Bitmap bitmap = ImageUtils.decodeImageFormLocalFile(LiveAuditActivity.this, pair.first);
                ivScreenshots.setImageDrawable(new RoundedDrawable(bitmap, 15, 0));
                // A finished upload may complete the form, so the submit button state is
                // re-evaluated here too.
                if (isTool().equals("成功")) {
                    comit.setEnabled(true);
                    comit.setClickable(true);
                    comit.setBackgroundResource(R.drawable.new_ziyuan_bg);
                    comit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    comit.setEnabled(false);
                    comit.setClickable(false);
                    comit.setBackgroundResource(R.drawable.live_audio_comit);
                    comit.setTextColor(getResources().getColor(R.color.lt_color));
                }
            } else if (msg.what == 999) {
                // Keeps the list for the adapter and the item-click handler, then opens the choice
                // dialog.
                configures = (List<Configure>) msg.obj;
                platformName();
            } else if (msg.what == 556) { // 资源提交
                String msgObj = (String) msg.obj;
                // Restyles the page as submitted, relabels the button, and then shows the success
                // dialog.
                viewTink.setBackgroundResource(R.color.mred);
                viewTwoTink.setBackgroundResource(R.color.mred);
                tvAduitCertification.setBackgroundResource(R.drawable.live_certification_bg);
                comit.setTextColor(getResources().getColor(R.color.lt_color));
                comit.setText("已提交");
                comit.setBackgroundResource(R.drawable.live_audio_comit);
                tvAduitCertification.setTextColor(getResources().getColor(R.color.mred));
                choiceSucces();
            } else if (msg.what == 666) { //资源回查
                // Stores the loaded record before initFrienddata reads it.
                resource = (LiveResource) msg.obj;
                initFrienddata();
            }
        }
    };

    /* 拍照 */
    public void takephotos() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, capture_pic);
        startActivityForResult(intent, PIC_CAPTURE);
    }

    /* 选择相片 */
    public void choicephotos() {
        // Opens the system picker over external images; the chosen content address comes back with
        // PIC_PICK.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PIC_PICK);
    }

    /* 显示截图 */
    public void UndapterHeat(String string) {
        if (!TextUtils.isEmpty(string)) {
            DisplayImageOptions.Builder mOptions = new DisplayImageOptions.Builder();
            mOptions.displayer(new RoundedBitmapDisplayer(20)).build();
            im.displayImage(string, ivScreenshots, mOptions.build());
        }
    }

    /* 选择相机，相册 */
    private void changePhotos() {
        LayoutInflater inflaters = getLayoutInflater();
        View view = inflaters.inflate(R.layout.choicesex_dialog, null);
        Button radio1 = (Button) view.findViewById(R.id.radio1);
        Button radio2 = (Button) view.findViewById(R.id.radio2);
        radio1.setText("拍照");
        radio2.setText("相册");
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takephotos();
                builder.dismiss();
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
        // show() runs before setContentView, because AlertDialog installs its own layout when
        // first shown and would replace content set earlier.
        builder.show();
        builder.getWindow().setContentView(view);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = w.getAttributes();
        // The dialog width is 87% of the screen width, truncated to an int; for example, 1080 px
        // gives 939.
        params.width = (int) (display.getWidth() * 0.87);
        builder.getWindow().setAttributes(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here and keeps whatever screenshot was already there.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == PIC_CAPTURE || requestCode == PIC_PICK) {
            File file = null;
            if (requestCode == PIC_CAPTURE) {
                // The camera wrote to the file behind capture_pic, so its path is the upload
                // source.
                file = new File(capture_pic.getPath());
                try {
                    // Uploads with code 4, and the handler shows the preview when the upload
                    // finishes.
                    new FengCImageUploadTask(LiveAuditActivity.this, file, mhandler, 4).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == PIC_PICK) {
                // Gallery result: the file path is first looked up through the media DATA column.
                // managedQuery leaves the cursor's lifecycle to the activity.
                Uri originalUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = this.managedQuery(originalUri, proj, null, null, null);
                if (cursor != null) {
                    // 图片路径所在列的索引
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    String path = cursor.getString(column_index);
                    // No readable file path means nothing can be uploaded, so the user is told and
                    // the method stops.
                    if (path == null) {
                        ToastUtil.show(LiveAuditActivity.this, "获取图片失败");
                        return;
                    }
                    file = new File(path);
                } else {
                    // With no cursor, the bitmap is decoded from the content address and re-saved
                    // to a fixed temp file in storage root, removing any older copy first.
                    Bitmap photo = null;
                    try {
                        photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), originalUri);
                        file = new File(Environment.getExternalStorageDirectory(), "temp111.jpg");
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                        if (file.exists()) {
                            file.delete();
                        }
                        // saveImage reports success as a boolean; if it fails, nothing is
                        // uploaded.
                        boolean issave = ImageUtils.saveImage(photo, file.getAbsolutePath());
                        if (!issave) {
                            ToastUtil.show(LiveAuditActivity.this, "获取图片失败");
                            return;
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        ToastUtil.show(LiveAuditActivity.this, "获取图片失败");
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.show(LiveAuditActivity.this, "获取图片失败");
                        return;
                    }
                }
                // A single upload call serves both gallery paths, once file points at a readable
                // image.
                new FengCImageUploadTask(LiveAuditActivity.this, file, mhandler, 4).execute();
            }
        }
    }

    /* 平台名 */
    public void platformName() {
        LayoutInflater inflaters = LayoutInflater.from(this);
        View view = inflaters.inflate(R.layout.platform_dialog, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_platform);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        listView.setAdapter(new PlatformAdapter(configures));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting etWay's text also fires its watcher, which runs the same isTool check as
                // the block below.
                etWay.setText(configures.get(position).getConfigureName());
                bean.advert = configures.get(position).getConfigureName();
                bean.advertId = configures.get(position).getId() + "";
                if (isTool().equals("成功")) {
                    comit.setEnabled(true);
                    comit.setClickable(true);
                    comit.setBackgroundResource(R.drawable.new_ziyuan_bg);
                    comit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    comit.setEnabled(false);
                    comit.setClickable(false);
                    comit.setBackgroundResource(R.drawable.live_audio_comit);
                    comit.setTextColor(getResources().getColor(R.color.lt_color));
                }
                builder.dismiss();
            }
        });
        Window w = builder.getWindow();
        w.setWindowAnimations(R.style.mystyle1);
        builder.show();
        builder.getWindow().setContentView(view);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = w.getAttributes();
        params.width = (int) (display.getWidth() * 0.87);
        builder.getWindow().setAttributes(params);
    }

    @Override
    protected void onStart() {
        // Adds nothing to the default start behaviour.
        super.onStart();
    }

    /**
     * Non-cancelable success dialog, so its button is the only way out. The button closes this
     * page and the static LivePerfectActivity instance, and asks the resource fragment to reload
     * with "98" when that fragment exists.
     */
    public void choiceSucces() {
        LayoutInflater inflaters = LayoutInflater.from(this);
        View view = inflaters.inflate(R.layout.succes_dialog, null);
        Button radio1 = (Button) view.findViewById(R.id.btn_radio1);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                LivePerfectActivity.instance.finish();
                if (null != FragementResoures.instance) {
                    FragementResoures.instance.BackLoad("98");
                }
                builder.dismiss();
            }
        });
        Window w = builder.getWindow();
        w.setWindowAnimations(R.style.mystyle1);
        // Back and outside touches are blocked, so the closing steps in the button handler always
        // run.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.show();
        builder.getWindow().setContentView(view);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = w.getAttributes();
        params.width = (int) (display.getWidth() * 0.87);
        builder.getWindow().setAttributes(params);
    }

    /**
     * Returns "成功" only when fans, offer, option text, imgUrl and link are all non-empty after
     * trimming; otherwise it returns "失败". The first empty input decides, and numbers are not
     * validated here. For example, fans "100", offer "5" and an option set but no upload yet gives
     * "失败".
     */
    public String isTool() {
        String result = "";
        if (TextUtils.isEmpty(tvFansNumber.getText().toString().trim())) {
            result = "失败";
        } else if (TextUtils.isEmpty(etOffer.getText().toString().trim())) {
            result = "失败";
        } else if (TextUtils.isEmpty(etWay.getText().toString().trim())) {
            result = "失败";
        } else if (TextUtils.isEmpty(imgUrl)) {
            result = "失败";
        } else if (TextUtils.isEmpty(et_sina_link.getText().toString().trim())) {
            result = "失败";
        } else {
            result = "成功";
        }
        return result;
    }

    /**
     * List adapter over the option list that shows each option's name in one text row.
     */
    class PlatformAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<Configure> data;

        public PlatformAdapter(List<Configure> data) {
            this.data = data;
            inflater = LayoutInflater.from(LiveAuditActivity.this);
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero rows, so the dialog opens empty instead of reading a
            // missing list.
            return data != null && data.size() > 0 ? data.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is also the id, and the item click handler relies on position
            // alone.
            return position;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            ViewHolder holder;
            Configure citylv = data.get(position);
            // Recycled rows reuse the holder stored in the view tag, so only new rows are inflated
            // and looked up.
            if (v == null) {
                v = inflater.inflate(R.layout.perfect_item, null);
                holder = new ViewHolder();
                holder.city = (TextView) v.findViewById(R.id.perfect_name);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            holder.city.setText(citylv.getConfigureName());
            return v;
        }

        /**
         * Caches the row's text view so it is looked up only once per inflated row.
         */
        class ViewHolder {
            public TextView city;
        }
    }
}
