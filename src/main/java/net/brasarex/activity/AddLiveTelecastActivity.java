/*
 * Activity that loads one live-stream resource for the signed-in account, shows it in an editable
 * form, and submits either edits or an unbind-and-delete request. onCreate reads the account id
 * from SharedPreferences and the resource id from the "id" extra, then either restores the
 * resource from saved state or starts LiveAddXiangTask. Every background task reports back through
 * the shared Myhandler, which branches on msg.what: 666 fills the form, 999 opens the platform
 * picker, 4 stores an uploaded image path, and 8 sets a result and finishes. Picking an image runs
 * through ChangePhotosUtils, a crop intent and onActivityResult, which saves the bitmap and
 * uploads it. The field `string` remembers which image slot the upload belongs to. On the back
 * key, isToolWx compares the loaded resource with the form to decide whether to ask before
 * leaving.
 */
package net.brasarex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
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
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.TwoEssayAdapter;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.Configure;
import net.brasarex.entity.LiveResource;
import net.brasarex.entity.NBentity;
import net.brasarex.task.AdupterLiveResoureTask;
import net.brasarex.task.LiveAddXiangTask;
import net.brasarex.task.PlatforNameTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.utils.ChangePhotosUtils;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.RoundImageView;

/**
 * 修改直播资源
 */
public class AddLiveTelecastActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvSign, liveCheckFailReasonp, tvThePlatform, totalNumber,
            bt_have_reported, et_live_total_number, tvTelecastSex;

    private ImageView btn_back;
    /**
     * sourceId is the "id" extra and goes to every task call; imgUrl and imgUrlTwo hold the server
     * paths returned for the avatar and voucher uploads, and only imgUrl is kept across
     * recreation.
     */
    private String sourceId, imgUrlTwo, accountId, uPhonenum, imgUrl;

    /**
     * Platform choices delivered by message 999; platformName and its item-click listener both
     * index into this list.
     */
    private List<Configure> configures;

    private RoundImageView iv_addpics, iv_pin;

    private RelativeLayout rl_pin, ll_evaluate_fl, rl_addpics;

    private LinearLayout ll_evaluate_pt, llSign, live, llEvaluateLive, ll_friends_amend, llSex, llNo;

    private Button bt_live_amend, bt_live_dahua;

    private TwoEssayAdapter essayAdapter;

    /**
     * One handler instance receives the results of every task started here, so the msg.what codes
     * must not overlap.
     */
    private Myhandler mhandler;

    private Intent intent;

    private View viewNo;

    private EditText tvSinaLink, tvOfflineMoney, tv_advertising_quotation, tv_fans_the_number;

    /**
     * isTool becomes 1 once a new avatar upload returns, which makes isToolWx report a change;
     * initFrienddata resets it to 0. isToolWx does not read isToolTwo.
     */
    private int isTool = 0, isToolTwo = 0;

    /**
     * Loaded resource, set by message 666 or restored state; the handler, Udapter and the platform
     * picker edit this object in place, and most click paths dereference it without a null check.
     */
    private LiveResource resource;

    /**
     * list holds the categories currently shown. initFrienddata makes listTwo point at the same
     * list object, so the two stay equal until the category picker assigns a new list to `list`.
     */
    private List<NBentity> list, listTwo;

    private GridView gvSchool;

    public final int ACTIVITY_CODE = 1; // 只是个ID

    /**
     * Request codes for the photo flow; P_NONE is 0, the same value as Activity.RESULT_CANCELED,
     * which is why onActivityResult skips results equal to it.
     */
    public static final int P_NONE = 0;

    public static final int P_CAMERA = 1;

    public static final int P_ZOOM = 2;

    public static final int P_RESULT = 3;

    /**
     * MIME type given to the crop intent along with the image URI.
     */
    public static final String IMAGE_UNSPECIFIED = "image/*";

    /**
     * Last cropped bitmap; the handler puts it into the matching image view only after the upload
     * for it returns.
     */
    private Bitmap photo;

    private String imageDir;
    private String imageName;
    /**
     * Upload queue that holds at most one file, because each new crop removes the previous entry
     * before adding.
     */
    private List<File> files;
    /**
     * Shared ImageLoader singleton, used for both remote images.
     */
    private ImageLoader im = ImageLoader.getInstance();

    // 上下选择类型
    private final int CATA_RESULT = 502;
    /**
     * Bundle keys used to save and restore the resource and the avatar path.
     */
    public static final String KEY_SAVE_MY_LIVE_RESOURCE = "key.save.resource";
    public static final String KEY_SAVE_MY_LIVE_IMGURL = "key.save.imager";

    public static final int RESULT_CL = 98;
    /**
     * Check status copied from the resource; -1 makes initFrienddata show the rejection reason
     * row.
     */
    private int stat = 0;
    /**
     * Image-slot tag, "tou" for avatar and "pin" for voucher, set before the picker opens; message
     * 4 treats any value other than "tou", including this initial empty string, as the voucher.
     */
    private String string = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty string is used when no account id is stored; it is passed on unchanged to every
        // task.
        accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");

        setContentView(R.layout.activity_live_telecast);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        tvSign = (TextView) findViewById(R.id.tv_gx_sign);
        llSign = (LinearLayout) findViewById(R.id.ll_sign_bijian);
        iv_addpics = (RoundImageView) findViewById(R.id.iv_addpics);
        iv_pin = (RoundImageView) findViewById(R.id.iv_pin); // 凭证
        llSex = (LinearLayout) findViewById(R.id.ll_sex);
        // Configures the singleton each time the activity is created, before UndapterHeat or
        // UndapterHeatTwo can display anything.
        im.init(ImageLoaderConfiguration.createDefault(AddLiveTelecastActivity.this));
        files = new ArrayList<File>();
        llEvaluateLive = (LinearLayout) findViewById(R.id.ll_evaluate_live);
        bt_have_reported = (TextView) findViewById(R.id.bt_have_reported);
        liveCheckFailReasonp = (TextView) findViewById(R.id.live_check_fail_reason); // 原因
        ll_evaluate_pt = (LinearLayout) findViewById(R.id.ll_evaluate_pt);
        tvThePlatform = (TextView) findViewById(R.id.tv_the_platform);
        rl_addpics = (RelativeLayout) findViewById(R.id.rl_addpics);
        rl_pin = (RelativeLayout) findViewById(R.id.rl_pin);

        // 编辑
        live = (LinearLayout) findViewById(R.id.live); // 直播编辑
        ll_friends_amend = (LinearLayout) findViewById(R.id.ll_friends_amend); // 是否展示修改，修改就不展示
        viewNo = findViewById(R.id.view_no);
        tvSinaLink = (EditText) findViewById(R.id.tv_sina_link); // 地址
        tvOfflineMoney = (EditText) findViewById(R.id.tv_offline_money); // 线下报价
        llNo = (LinearLayout) findViewById(R.id.ll_no); // 拒绝原因隐藏是可以
        gvSchool = (GridView) findViewById(R.id.gv_the_category);
        et_live_total_number = (TextView) findViewById(R.id.et_live_total_number);// 订单量
        mhandler = new Myhandler();

        // initFrienddata appends configured categories to this list, so it has to exist and start
        // empty before the resource arrives.
        list = new ArrayList<NBentity>();

        intent = getIntent();
        sourceId = intent.getStringExtra("id");
        bt_live_dahua = (Button) findViewById(R.id.bt_live_dahua);
        bt_live_amend = (Button) findViewById(R.id.bt_live_amend); // 直播编辑

        tv_fans_the_number = (EditText) findViewById(R.id.tv_fans_the_number); // 粉丝数量
        btn_back = (ImageView) findViewById(R.id.btn_back); // 返回箭头
        tv_advertising_quotation = (EditText) findViewById(R.id.tv_advertising_quotation); // 广告报价
        ll_evaluate_fl = (RelativeLayout) findViewById(R.id.ll_evaluate_fl); // 添加布局分类
        tvTelecastSex = (TextView) findViewById(R.id.tv_telecast_sex); // 性别

        btn_back.setOnClickListener(this);
        bt_live_amend.setOnClickListener(this);
        bt_live_dahua.setOnClickListener(this);
        llSex.setOnClickListener(this);
        ll_evaluate_fl.setOnClickListener(this);
        ll_evaluate_pt.setOnClickListener(this);
        rl_addpics.setOnClickListener(this);
        rl_pin.setOnClickListener(this);
        llEvaluateLive.setOnClickListener(this);

        // After recreation the saved resource is rendered directly and no network load is made; if
        // the bundle has no resource, execution falls through to a fresh load.
        if (null != savedInstanceState) {
            resource = (LiveResource) savedInstanceState.getSerializable(KEY_SAVE_MY_LIVE_RESOURCE);
            imgUrl = savedInstanceState.getString(KEY_SAVE_MY_LIVE_IMGURL); // 凭证
            if (null != resource) {
                stat = resource.getCheckStatus();
                initFrienddata();
                return;
            }

        }

        try {
            // The loaded resource comes back as message 666, which stores it and calls
            // initFrienddata.
            new LiveAddXiangTask(this, accountId, sourceId, mhandler).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        if (null != resource) {
            outState.putSerializable(KEY_SAVE_MY_LIVE_RESOURCE, resource);
        }
        if (null != imgUrl) {
            outState.putString(KEY_SAVE_MY_LIVE_IMGURL, imgUrl);
        }
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (null != resource) {
            outState.putSerializable(KEY_SAVE_MY_LIVE_RESOURCE, resource);
        }
        if (null != imgUrl) {
            outState.putString(KEY_SAVE_MY_LIVE_IMGURL, imgUrl);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {

            // 返回上一个页面
            case R.id.btn_back:

                finish();

                break;

            // 添加头像
            case R.id.rl_addpics:

                // Tags the upload as the avatar, so message 4 updates iv_addpics and headImg.
                string = "tou";
                ChangePhotosUtils.changePhotos(this);

                break;

            case R.id.ll_sex:

                ChangePhotosUtils.choiceSex(this, tvTelecastSex);

                break;

            case R.id.ll_evaluate_live:

                // The report list opens only when the resource has at least one report; otherwise
                // a toast says it was never reported.
                if (resource.getReportCount() > 0) {

                    Intent intent = new Intent(this, ActivityJubao.class);
                    Bundle extras = new Bundle();
                    extras.putString("key.sourceid", sourceId);
                    // The resource id and a fixed category id of 88 are passed to the report
                    // screen as extras.
                    extras.putInt("key.categoryid", 88);
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    ToastUtil.show(this, "您没有被举报过！");
                }
                break;

            case R.id.ll_evaluate_pt:
                try {
                    // Requests the platform list with the argument "30"; the reply arrives as
                    // message 999 and opens the picker dialog.
                    new PlatforNameTask(this, "30", mhandler).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // 平台
                break;

            case R.id.ll_evaluate_fl:
                // 分类
                Intent intentCate = new Intent(this, TheCategoryActivity.class);

                // The current selection is sent as "fList" only when it is non-empty; the picker's
                // answer comes back to onActivityResult under CATA_RESULT.
                if (null != list && list.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("fList", (Serializable) list);
                    intentCate.putExtras(bundle);
                }
                startActivityForResult(intentCate, CATA_RESULT);

                break;

            case R.id.rl_pin:
                // 凭证
                string = "pin";
                ChangePhotosUtils.changePhotos(this);
                break;
            case R.id.bt_live_dahua:

                // 解绑资源
                showDialogDelete();
                break;
            case R.id.bt_live_amend:

                // 编辑
                Udapter();

                break;



            default:
                break;
        }

    }

    // 添加头像的照片 最终返回的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != P_NONE) {
            if (requestCode == 502 && resultCode == 504) {
                // 分类
                list = (List<NBentity>) data.getExtras().getSerializable("list");
                essayAdapter = new TwoEssayAdapter(AddLiveTelecastActivity.this, list);
                gvSchool.setVisibility(View.VISIBLE);
                gvSchool.setAdapter(essayAdapter);
            }

            // 拍照
            if (requestCode == P_CAMERA) {
                // The camera result carries no image; the photo is read from a fixed temp.jpg in
                // external storage and sent on to cropping.
                File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                startPhotoZoom(Uri.fromFile(picture)); // 裁切照片
            }
            // Checked after the camera branch because the camera result can arrive without an
            // intent, while the gallery and crop steps need one.
            if (data == null) {
                return;
            }
            // 读取相册缩放图片
            if (requestCode == P_ZOOM) {
                startPhotoZoom(data.getData());
            }
            // 处理结果
            if (requestCode == P_RESULT) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    photo = extras.getParcelable("data");
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                    // 设置图片名称
                    imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache/";
                    // The name is the account id, an underscore and today's date, so two crops on
                    // the same day use the same file name.
                    imageName = accountId + "_"
                            + DatetimeUtil.getTodayStr() + ".jpg";
                    File f = new File(imageDir, imageName);

                    if (!f.exists()) {
                        f.getParentFile().mkdirs();
                    }

                    // Drops the earlier file so only the newest crop is uploaded.
                    if (files.size() > 0) {
                        files.remove(0); // 清除上次添加的图片
                    }

                    FiledUtil.saveBitmap(photo, f);

                    files.add(f);

                    uPhonenum = SharedPreferencesDB.getInstance(this).getString("userPictureurl",
                            "");

                    String url = imageDir + "/" + imageName;
                    // Records the local path of the saved image under the "img" preference key.
                    SharedPreferencesDB.getInstance(this).setString("img", url);

                    // 上传图片
                    try {
                        // Uploads the single queued file; the returned server path arrives as
                        // message 4 and is assigned according to `string`.
                        new TaskDetailImageUploadTask(this, files, 1, mhandler)
                                .execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * 拍照裁剪图片
     * 
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intent.putExtra("crop", "true");
        // 宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪的高度和宽度
        intent.putExtra("outputX", UiUtil.dip2px(this, 95));
        intent.putExtra("outputY", UiUtil.dip2px(this, 95));
        intent.putExtra("return-data", true);
        startActivityForResult(intent, P_RESULT);
    }

    // 编辑
    private void Udapter() {

        if (TextUtils.isEmpty(resource.getHeadImg())) {
            ToastUtil.show(this, "头像不能为空！");
        } else if (TextUtils.isEmpty(resource.getUploadImg())) {
            ToastUtil.show(this, "凭证上传不能为空");
        } else if (TextUtils.isEmpty(tvSign.getText().toString().trim())) {
            ToastUtil.show(this, "个性签名不能为空！");
        } else if (TextUtils.isEmpty(tvSinaLink.getText().toString().trim())) {
            ToastUtil.show(this, "微博链接不能为空！");
        } else if (!CheckMobileAndEmail.isWebsiteChain(tvSinaLink.getText().toString().trim())) {
            ToastUtil.show(this, "微博链接格式不正确！");
        } else if (TextUtils.isEmpty(tvOfflineMoney.getText().toString().trim())) {

            tvOfflineMoney.setText("2.00");

            ToastUtil.show(this, "请输入大于2元的线下推广价！");

        } else if (Double.valueOf(tvOfflineMoney.getText().toString().trim()) < 2.00) {


            tvOfflineMoney.setText("2.00");

            ToastUtil.show(this, "请输入大于2元的线下推广价！");


        } else if (TextUtils.isEmpty(tv_advertising_quotation.getText().toString().trim())) {
            tv_advertising_quotation.setText("2.00");
            ToastUtil.show(this, "请输入大于2元的成本价！");
        } else if (Double.valueOf(tv_advertising_quotation.getText().toString().trim()) < 2.00) {

            tv_advertising_quotation.setText("2.00");

            ToastUtil.show(this, "请输入大于2元的成本价！");

        } else if (TextUtils.isEmpty(tvThePlatform.getText().toString().trim())) {
            ToastUtil.show(this, "请选择所属平台！");
        } else if (TextUtils.isEmpty(tv_fans_the_number.getText().toString().trim())) {
            ToastUtil.show(this, "请输入粉丝数量！");
        } else if (Integer.parseInt(tv_fans_the_number.getText().toString().trim()) <= 0) {
            ToastUtil.show(this, "粉丝数量必须大于0！");
        } else if (TextUtils.isEmpty(tvTelecastSex.getText().toString().trim())) {
            ToastUtil.show(this, "请选择性别！");
        } else if (null == list || list.size() <= 0) {
            ToastUtil.show(this, "请选择所属分类！");
        } else {

            // Only the male label gives 0; any other non-empty label is stored as 1.
            if (tvTelecastSex.getText().toString().trim().equals("男")) {
                resource.setSex(0);
            } else {
                resource.setSex(1);
            }
            resource.setWeiboLink(tvSinaLink.getText().toString().trim());
            // The offline price is stored as a double, while the advertising price goes into a
            // BigDecimal built from the trimmed text.
            resource.setDownPriceChengben(Double.valueOf(tvOfflineMoney.getText().toString()
                    .trim()));
            resource.setPlatformType(tvThePlatform.getText().toString().trim());
            resource.setQianming(tvSign.getText().toString().trim());
            resource.setPriceChengben(new BigDecimal(tv_advertising_quotation.getText().toString()
                    .trim()));
            resource.setFans(Integer.valueOf(tv_fans_the_number.getText().toString().trim()));
            String jobid = "";

            // Joins the category job IDs with "|" and then removes the trailing separator; IDs 3
            // and 7 give "3|7|", which becomes "3|7". The validation above ensures the list is
            // non-empty here.
            if (null != list && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    jobid += list.get(i).jobID + "|";
                }
            }

            if (jobid.contains("|")) {
                resource.setJob(jobid.substring(0, jobid.length() - 1));
            } else {
                resource.setJob(jobid);
            }

            try {
                // Sends the edited resource with the flag "0"; the unbind dialog uses the same
                // task with the flag "1" and empty field values.
                new AdupterLiveResoureTask(this, resource.getPlatformType(), resource.getPlatformId()
                        + "", resource.getSelfLink(), resource.getUname(), resource.getSex() + "",
                        resource.getFans() + "", resource.getPriceChengben().toString(),
                        resource.getQianming(), resource.getUploadImg(), resource.getHeadImg(),
                        accountId, "0", sourceId, resource.getJob(), resource.getWeiboLink(),
                        resource.getDownPriceChengben() + "", mhandler).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // 直播
    public void initFrienddata() {
        live.setVisibility(View.VISIBLE);
        ll_friends_amend.setVisibility(View.VISIBLE);

        tvSinaLink
                .setText(TextUtils.isEmpty(resource.getWeiboLink()) ? "" : resource.getWeiboLink());
        // Concatenating with "" turns the stored price into text as-is, so a price of 2 shows as
        // "2.0".
        tvOfflineMoney.setText(resource.getDownPriceChengben() + "");

        if (resource.getReportCount() > 0) {
            bt_have_reported.setText(resource.getReportCount() + "");
        }

        // 头像
        if (!TextUtils.isEmpty(resource.getHeadImg())) {
            // A stored value that already contains the image host prefix is used as it is;
            // otherwise the prefix is added before loading.
            if (resource.getHeadImg().contains("http://img.host.example/")) {
                UndapterHeat(resource.getHeadImg());
            } else {
                UndapterHeat("http://img.host.example/" + resource.getHeadImg());
            }

        } else {
            iv_addpics.setImageResource(R.drawable.ic_default_fengc);
        }

        if (!TextUtils.isEmpty(resource.getUploadImg())) {
            if (resource.getUploadImg().contains("http://img.host.example/")) {
                UndapterHeatTwo(resource.getUploadImg());
            } else {
                UndapterHeatTwo("http://img.host.example/" + resource.getUploadImg());
            }

        } else {
            iv_pin.setImageResource(R.drawable.ic_default_fengc);
        }

        if (!TextUtils.isEmpty(resource.getQianming())) {
            tvSign.setText(resource.getQianming());
        }

        // A sex value of 0 shows the male label, any other value except -1 shows the female label,
        // and -1 leaves the field blank.
        if (resource.getSex() != -1) { // -1表示即没有男也没有女
            if (resource.getSex() == 0) {
                tvTelecastSex.setText("男");
            } else {
                tvTelecastSex.setText("女");
            }
        }


        // The order count is a nullable Integer, so it is null-checked before the comparison; zero
        // or null shows a fixed zero-rate text.
        if (resource.getJiedanCount() != null && resource.getJiedanCount() > 0) {
            et_live_total_number.setText(resource.getJiedanCount() + "(完成率" + resource.getJiedanRate() + ")");
        } else {
            et_live_total_number.setText("0(完成率：0%)");
        }


        if (!TextUtils.isEmpty(resource.getPlatformType())) {
            tvThePlatform.setText(resource.getPlatformType());
        }

        if (null != resource.getFans()) {
            tv_fans_the_number.setText(resource.getFans() + "");
        } else {
            tv_fans_the_number.setText("0");
        }

        if (null != resource.getPriceChengben()) {
            tv_advertising_quotation.setText(resource.getPriceChengben() + "");
        } else {
            tv_advertising_quotation.setText("0");
        }


        // -1 代表审核失败
        if (stat == -1) {
            viewNo.setVisibility(View.VISIBLE);
            llNo.setVisibility(View.VISIBLE);
            //设置审核失败原因
            if (!TextUtils.isEmpty(resource.getCheckReason())) {
                liveCheckFailReasonp.setText(resource.getCheckReason());
            }

        } else {
            viewNo.setVisibility(View.GONE);
            llNo.setVisibility(View.GONE);
        }

        isTool = 0;


        if (resource.getConfigures() != null) {
            if (resource.getConfigures().size() > 0) {

                // Turns each configure entry into a name/id pair appended to list. listTwo then
                // refers to the same object, so category edits count as changes only after the
                // picker replaces list.
                for (int i = 0; i < resource.getConfigures().size(); i++) {
                    NBentity item = new NBentity(
                            resource.getConfigures().get(i).getConfigureName(),
                            resource.getConfigures().get(i).getId());
                    list.add(item);
                }
                listTwo = list;
                essayAdapter = new TwoEssayAdapter(AddLiveTelecastActivity.this, list);
                // 设置适配器
                gvSchool.setAdapter(essayAdapter);
            }
        }

    }

    /**
     * Shown when leaving with unsaved changes: confirming runs Udapter, which can still stop on a
     * validation toast and keep the screen open, while declining finishes without saving.
     */
    private void showDialogback() {


        DialogUtil.createDialog(this, -1, "您的资源信息发生了修改，请问是否要提交修改？", "", "确定修改", "不用了",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Udapter(); // 提交修改

                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        finish();
                    }
                });

    }

    /**
     * Receives every task result on the main thread and routes it by msg.what; codes that have no
     * branch here are ignored.
     */
    public class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 返回图片处理
            if (msg.what == 4) {
                if (string.equals("tou")) {

                    AddLiveTelecastActivity.this.imgUrl = (String) msg.obj;
                    if (photo != null) {
                        iv_addpics.setImageBitmap(photo);
                    }
                    // Marks the avatar as changed so the back key asks for confirmation.
                    isTool = 1;
                    resource.setHeadImg(imgUrl);
                } else {
                    AddLiveTelecastActivity.this.imgUrlTwo = (String) msg.obj;
                    if (photo != null) {
                        iv_pin.setImageBitmap(photo);
                    }
                    isToolTwo = 1;
                    resource.setUploadImg(imgUrlTwo);


                }
            } else if (msg.what == 999) {
                // 平台请求数据
                configures = (List<Configure>) msg.obj;
                platformName();

            } else if (msg.what == 666) {
                // 直播 重新加载确认数据
                resource = (LiveResource) msg.obj;
                stat = resource.getCheckStatus();
                initFrienddata();

            } else if (msg.what == 8) {
                // 修改直播字段数据
                String message = (String) msg.obj;

                // Edit submitted: returns result code 1 with a "productCategoryId" extra of "98"
                // and closes the screen.
                Intent intent = new Intent();
                intent.putExtra("productCategoryId", 98 + "");
                AddLiveTelecastActivity.this.setResult(1, intent);

                finish();
            }
        }
    }

    /**
     * Loads the given URL into the avatar view through the shared ImageLoader and ignores empty
     * URLs; UndapterHeatTwo does the same for the voucher view.
     */
    public void UndapterHeat(String url) {

        if (!TextUtils.isEmpty(url)) {
            DisplayImageOptions.Builder mOptions = new DisplayImageOptions.Builder();
            mOptions.displayer(new RoundedBitmapDisplayer(20)).build();
            im.displayImage(url, iv_addpics);

        }

    }

    public void UndapterHeatTwo(String url) {

        if (!TextUtils.isEmpty(url)) {
            DisplayImageOptions.Builder mOptions = new DisplayImageOptions.Builder();
            mOptions.displayer(new RoundedBitmapDisplayer(20)).build();
            im.displayImage(url, iv_pin);

        }

    }

    // 解绑并删除资源
    private void showDialogDelete() {
        DialogUtil.createDialog(this, -1, "提示", "资源解绑及删除资源，确定解绑吗？", "确定", "取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            new AdupterLiveResoureTask(AddLiveTelecastActivity.this, "", "", "",
                                    "", "", "", "", "", "", "", accountId, "1", sourceId, "", "",
                                    "", mhandler).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, null);
    }

    /**
     * Builds a list dialog from configures. Picking a row shows that platform's name, stores its
     * configure type as the resource's platform id, and closes the dialog.
     */
    public void platformName() {

        View view;
        LayoutInflater inflater = LayoutInflater.from(this);
        view = inflater.inflate(R.layout.platform_dialog, null);
        final ListView listView = (ListView) view.findViewById(R.id.lv_platform);

        AlertDialog builder = new AlertDialog.Builder(this).create();

        listView.setAdapter(new PlatformAdapter(configures));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() { // 选择平台


            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                tvThePlatform.setText(configures.get(i).getConfigureName());
                resource.setPlatformId(configures.get(i).getConfigureType());

                builder.dismiss();
            }
        });

        Window w = builder.getWindow();// 获取Window

        // The animation is set on the window before show() so it applies when the dialog first
        // appears.
        w.setWindowAnimations(R.style.mystyle1);// 加载动画

        builder.show();

        // The custom view is set after show(), because AlertDialog installs its own layout when
        // first shown and would otherwise replace this one.
        builder.getWindow().setContentView(view);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Sets the width to 87% of the display, so a 1080 px wide screen gives a dialog 939 px
        // wide.
        lp.width = (int) (display.getWidth() * 0.87);

        builder.getWindow().setAttributes(lp);

    }

    /**
     * Returns "成功" when the form still matches the loaded resource and "失败" at the first
     * difference found. A missing resource counts as unchanged, so back simply finishes.
     */
    public String isToolWx() {
        if (resource == null) {
            return "成功";
        } else {

            String sex = "";

            String qingMing = "";

            String pt = "";

            String bj = "";

            String listone = "";
            String listtwo = "";

            // A sex of 1 compares as the female label, -1 as a blank field, and any other value
            // as the male label.
            if (resource.getSex() == 1) {
                sex = "女";
            } else if (resource.getSex() != -1) {
                sex = "男";
            }

            if (!TextUtils.isEmpty(resource.getQianming())) {
                qingMing = resource.getQianming();
            }


            if (!TextUtils.isEmpty(resource.getPlatformType())) {
                pt = resource.getPlatformType();
            }


            // A missing price is compared as "0", matching the "0" that initFrienddata writes for
            // it.
            if (null != resource.getPriceChengben()
                    && !TextUtils.isEmpty(resource.getPriceChengben().toString())) {
                bj = resource.getPriceChengben().toString();
            } else {
                bj = "0";
            }


            // Category names are joined without separators on both sides, so only the concatenated
            // text is compared.
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    listone += list.get(i).jobNAME;
                }

            }


            if (listTwo != null && listTwo.size() != 0) {
                for (int i = 0; i < listTwo.size(); i++) {
                    listtwo += listTwo.get(i).jobNAME;
                }

            }

            if (isTool == 1) {
                return "失败";

            } else if (!qingMing.equals(tvSign.getText().toString().trim())) {
                return "失败";
            } else if (!sex.equals(tvTelecastSex.getText().toString().trim())) {
                return "失败";
            } else if (!pt.equals(tvThePlatform.getText().toString().trim())) {
                return "失败";
            } else if (!String.valueOf(null != resource.getFans() ? resource.getFans() : 0)
                    .equals(tv_fans_the_number.getText().toString().trim())) {
                return "失败";
            } else if (Double.parseDouble(bj) != Double.parseDouble(tv_advertising_quotation
                    .getText().toString().trim())) {
                return "失败";
            } else if (!listone.equals(listtwo)) {
                return "失败";
            } else {
                return "成功";
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((KeyEvent.KEYCODE_BACK == keyCode) && (event.getRepeatCount() == 0)) {
            if (isToolWx().equals("成功")) {
                finish();
            } else {
                showDialogback();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // 平台适配器
    class PlatformAdapter extends BaseAdapter {

        private List<Configure> data;

        private LayoutInflater inflater;

        public PlatformAdapter(List<Configure> data) {
            this.data = data;
            inflater = LayoutInflater.from(AddLiveTelecastActivity.this);
        }

        @Override
        public int getCount() {
            if (data != null && data.size() > 0) {
                return data.size();
            } else
                return 0;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {

            ViewHolder holder;

            // The item is read before the view check, so recycled and newly inflated rows both get
            // the current name.
            Configure citylv = data.get(position);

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

        class ViewHolder {

            public TextView city;

        }

    }
}
