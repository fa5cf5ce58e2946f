/*
 * Shows one bound WeChat friends-account resource, lets the user edit its ad price, sex, area and
 * avatar, and sends the changes back through background tasks. Network tasks get the Myhandler
 * instance, and its message codes drive the screen. Message 10 stores the area list and calls
 * Huoqu, which requests the record. Message 6 passes that record to initFrienddata, which fills
 * the form. Udapter checks the form and submits it, and several result codes close the activity
 * with result 1. Fields such as mfriends, data, isTool, isGG and isRenzhen carry state between
 * these callbacks, and onSaveInstanceState keeps the list and the record so the form can be
 * refilled after recreation without a new request.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.Address;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zbar.lib.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.Configure;
import net.brasarex.entity.Friends;
import net.brasarex.entity.RedEvaluateApp;
import net.brasarex.entity.RedSourceLable;
import net.brasarex.entity.SaveImageEntity;
import net.brasarex.entity.SourceInformation;
import net.brasarex.task.AdupterWxResoureTask;
import net.brasarex.task.ResourceApproveTask;
import net.brasarex.task.ResouresDeleteTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.task.WxAddXiangTask;
import net.brasarex.task.WxPublicFenleiTask;
import net.brasarex.task.WxResoureJieBangTask;
import net.brasarex.utils.ChangePhotosUtils;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.DialogView;

/**
 * 绑定微信号
 */
@SuppressLint({"ResourceAsColor", "HandlerLeak"})
public class AddWxActivity extends BaseActivity implements OnClickListener {

    public static final String IMAGE_UNSPECIFIED = "image/*";
    public static final String KEY_CATEID = "key.categoryid";
    public static final String KEY_SAVE_LABLE = "key.save.lable";
    public static final String KEY_SAVE_LABLE_TWO = "key.save.lable.two";
    public static final String KEY_SOURCEID = "key.sourceid";
    // Request codes for the avatar flow. P_CAMERA crops the camera's temp.jpg, P_ZOOM crops the
    // URI a picker returns, and P_RESULT receives the cropped bitmap in onActivityResult.
    public static final int P_CAMERA = 1;
    public static final int P_NONE = 0;
    public static final int P_RESULT = 3;
    public static final int P_ZOOM = 2;
    // Request code whose RESULT_OK answer hides the wechat panel, reloads the area list and passes
    // RESULT_OK on to this activity's caller.
    public static final int REQUEST_WX_AUTH = 200;
    // Result code returned by Myhandler's message 1 when the launching intent carries the extra
    // "type" with the value "type".
    public static final int RESULT_CL = 69;
    // Same value, -1, as the platform's Activity.RESULT_OK, so the checks in onActivityResult
    // match the standard success code.
    public static final int RESULT_OK = -1;
    // Bundle keys for the record, its avatar URL, the picture-changed flag and the area list that
    // onSaveInstanceState writes and onCreate reads back.
    public static final String KEY_SAVE_MY_WECHAT_FRIENDS = "key.save.myfriends";
    public static final String KEY_SAVE_MY_WECHAT_IMGURL = "key.save.myimgurl";
    public static final String KEY_SAVE_MY_WECHAT_ISUPDATEPICTURE = "key.save.myisUpdatePicture";
    public static final String KEY_SAVE_BUUNDLE_WECHAT_DATA = "key.save.data";
    private EditText et_zhifa;
    private EditText et_wechat_friend;
    private EditText et_total_number;
    private LinearLayout wechat;
    private TextView et_address;
    private TextView tx_sex;
    private RelativeLayout rl_addpics;
    private LinearLayout ll_friends_amend, llEvaluateWx, llReport, llSex, ll_beizhu;
    public Button btLocation;
    private Button friendsAmend, friendsDahua, expert_anew, anew;
    private ImageView iv_addpic, btn_back;

    private Intent intent;
    // Holds the latest created instance statically until it is destroyed or another onCreate
    // replaces it.
    public static AddWxActivity instance;
    private Myhandler mhandler;
    private Friends mfriends;
    private Bitmap photo;
    private ArrayList<Configure> data;
    private SourceInformation information;
    // Cached strings copied from the Friends record. The ones ending in s feed the views in
    // setweixin, and the ones ending in 1 are what Udapter sends.
    private String frindesCounts, uname, frindesCounts1;
    private String weixinAccount, weixinAccounts, unames, unames1, weixinAccounts1,
            img;
    // rids holds the record's rid as a decimal string and is sent as the resource id by
    // AdupterWxResoureTask.
    private String provice, sourceId, rids;
    private String addressid, wordid;
    // Despite its name, price holds a province name, taken from the record's address or from the
    // located address, and is sent as the province in the update.
    private String zhifaPrice, friendsCount, address, fenxiangPrice, fenxiangPrices, zhifaPrices, zhifaPrices1;
    private String message, accountId, jiedanmaxs, jiedanmaxss, jiedanmaxss1;
    private TextView tv_canzhao, tv_py_canzhao, text_title, et_report, bt_evaluate, tv_authentication;
    private List<File> files;
    private String imageDir, imageName, messages, uPhonenum;
    private boolean iskai, isfriendsAmend = false;
    // Check status copied from the record in message 1. Like a senior check status of 2, a value
    // of 2 allows prices under 2 to be reset and keeps the price field editable.
    private int status;
    private View view;
    private LinearLayout zhifa, fenxiang;
    public final int ACTIVITY_CODE = 1;
    public final int ACTIVITY_MORE_MESSAGE = 169;
    private List<RedEvaluateApp> redEvaluateAppList;
    private AlertDialog dialog;

    private String url;
    public final int CATA_RESULT = 153;
    private RedPeopleApp app;
    private String imgUrl;
    // Handler given to ResourceApproveTask instead of Myhandler. Message 1 opens the scan screen
    // with scan type 2, and message 2 shows the String in msg.obj as a toast.
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Intent scanIntent = new Intent(AddWxActivity.this, CaptureActivity.class);
                    scanIntent.putExtra("intent.key.scan.type", 2);
                    startActivity(scanIntent);
                    break;
                case 2:
                    messages = (String) msg.obj;
                    ToastUtil.show(AddWxActivity.this, "" + messages);
                    break;
                default:
                    break;
            }
        }
    };
    // Read from the "not_prompt" preference. When false, initFrienddata sets isGG so the next
    // price edit pops the pricing hint.
    private boolean prompt;
    private SharedPreferencesDB sharedDB;

    // Set to 1 by upload message 4. initFrienddata then keeps the uploaded imgUrl instead of the
    // record's image and resets the flag to 0, and while it is 1 isToolWx reports an unsaved
    // change.
    private int isTool = 0;
    private boolean isHead = false;
    // "2" means the avatar was not replaced and "1" means a new cropped photo was saved. It is
    // sent with the update and kept across recreation.
    private String isUpdatePicture = "2";
    // Shared ImageLoader singleton. onCreate initialises it before UndapterHeat can display
    // anything.
    private ImageLoader im = ImageLoader.getInstance();

    // Stays empty until the price-increase reason dialog fills it. Udapter asks for a reason only
    // while it is empty, so one reason is reused for later submissions in this activity.
    private String applyReason = "";
    private String price = "";
    private String cityName = "";
    private String districe = "";
    private String addresss1 = "";
    // When isGG and isRenzhen are both true, the price watcher shows the pricing hint once and
    // then resets isRenzhen to true and isGG to false. The hint therefore appears only on the
    // first price change after initFrienddata enables it.
    private boolean isGG = false;
    private boolean isRenzhen = true;

    // Default sex shown until a record supplies its own. isToolWx compares this value with the sex
    // view to detect an edit.
    private String sex = "女";
    private List<RedSourceLable> lablesTH;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_binding_wxhr_account);
        // Publishes this activity statically. Other code can reach the running screen through it
        // until onDestroy clears it.
        instance = this;
        sharedDB = SharedPreferencesDB.getInstance(this);
        accountId = sharedDB.getString("accountId", "");
        prompt = sharedDB.getBoolean("not_prompt", false);

        redEvaluateAppList = new ArrayList<RedEvaluateApp>();
        lablesTH = new ArrayList<RedSourceLable>();

        mhandler = new Myhandler();

        intent = this.getIntent();
        // Record id from the launching intent. The fetch, approve, delete, evaluation and report
        // requests all use it.
        sourceId = intent.getStringExtra("id");

        initView();

        // Keeps the keyboard hidden on entry, even though initView has just focused the price
        // field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        im.init(ImageLoaderConfiguration.createDefault(AddWxActivity.this));
        // The list must exist before a P_RESULT crop result adds the saved image file to it.
        files = new ArrayList<File>();
        // Runs after initView, because every listener attaches to views that initView looked up.
        initLiten();

        // After recreation, the form is rebuilt locally only when both the area list and the
        // record were saved. Otherwise the list is fetched again and the record request follows
        // from message 10.
        if (savedInstanceState != null) {
            data = (ArrayList<Configure>) savedInstanceState.getSerializable(KEY_SAVE_BUUNDLE_WECHAT_DATA);
            mfriends = (Friends) savedInstanceState.getSerializable(KEY_SAVE_MY_WECHAT_FRIENDS);
            imgUrl = savedInstanceState.getString(KEY_SAVE_MY_WECHAT_IMGURL);
            isUpdatePicture = savedInstanceState.getString(KEY_SAVE_MY_WECHAT_ISUPDATEPICTURE);
            if (data != null && mfriends != null) {
                if (intent.getStringExtra("type") == null) {

                } else {

                }
                Log.d("addWx", "onActivityResult " + " data!=null&&mfriends!=null");
                ll_friends_amend.setVisibility(View.VISIBLE);
                // Locks the count, report and score fields before initFrienddata writes into them,
                // as Huoqu does on the normal path.
                setEditTextReadOnly();
                initFrienddata();

            } else {
                try {
                    // Requests the area label list for the account. The answer arrives on
                    // mhandler, and any exception while starting the task is only printed.
                    new WxPublicFenleiTask(AddWxActivity.this, accountId, mhandler)
                            .execute("http://api.service.example/configureAction/getFriendsLabel.do");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                new WxPublicFenleiTask(AddWxActivity.this, accountId, mhandler)
                        .execute("http://api.service.example/configureAction/getFriendsLabel.do");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Only non-null values are stored, so onCreate sees null for anything missing. The picture
    // flag is always written so a new, unsaved avatar is still marked after rotation.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (data != null) {
            outState.putSerializable(KEY_SAVE_BUUNDLE_WECHAT_DATA, data);
        }
        if (mfriends != null) {
            outState.putSerializable(KEY_SAVE_MY_WECHAT_FRIENDS, mfriends);
        }
        if (imgUrl != null) {
            outState.putString(KEY_SAVE_MY_WECHAT_IMGURL, imgUrl);
        }
        outState.putString(KEY_SAVE_MY_WECHAT_ISUPDATEPICTURE, isUpdatePicture);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance created
        // first is not cleared by this one's destroy.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    // Copies the cached record strings into the title, friends count, price, area and sex views.
    // initFrienddata calls it after it has filled those caches.
    private void setweixin() {
        if (intent.getStringExtra("gone") != null && !weixinAccounts.equals("") && weixinAccounts.length() > 1) {
            weixinAccounts = weixinAccounts.substring(0, weixinAccounts.length() - 1);
            String s = "";
            for (int i = 0; i < weixinAccounts.length() - 1; i++) {
                s += "*";
            }
        }
        text_title.setText(unames);
        et_wechat_friend.setText(frindesCounts);
        et_zhifa.setText(zhifaPrices);

        // addresss1 can still be null when the record had neither province nor city data. In that
        // case the area view is blanked instead of showing "null".
        if (addresss1 != null) {
            et_address.setText(addresss1 + "");
        } else {
            et_address.setText("");
        }

        tx_sex.setText(sex);
    }

    // Copies the record in mfriends into cached fields and views. Both mfriends and the area list
    // in data must be non-null, because this method reads both without checks.
    public void initFrienddata() {
        wechat.setVisibility(View.VISIBLE);
        weixinAccounts = mfriends.getWeixinAccount();
        LogUtil.e("weixinAccounts", weixinAccounts);

        rids = Integer.toString(mfriends.getRid());
        unames = mfriends.getUname();

        // The friends count is a nullable Integer. When it is null, the cached string keeps its
        // earlier value.
        if (mfriends.getFriendsCount() != null) {
            frindesCounts = Integer.toString(mfriends.getFriendsCount());
        }

        // A pass count of -1 means there is nothing to show. For example, 12 passed tasks and a
        // completion of "80%" display as "12(完成率：80%)".
        if (mfriends.getPassTaskNum() != -1 && !TextUtils.isEmpty(mfriends.getTaskCompletion())) {
            et_total_number.setText(mfriends.getPassTaskNum() + "(完成率：" + mfriends.getTaskCompletion() + ")");
        }

        if (mfriends.getZhifaPrice() != null) {
            zhifaPrices = mfriends.getZhifaPrice().toString();
        } else {
            zhifaPrices = "";
        }
        fenxiangPrices = mfriends.getFenxiangPrice().toString();

        // The area text is built from province and city. For example, "广东" and "深圳" give "广东-深圳",
        // and an empty city gives the province alone. An empty province with a city present leaves
        // addresss1 unchanged.
        price = mfriends.getAddress();
        cityName = mfriends.getCityName();
        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(price)) {
            addresss1 = price + "-" + cityName;
        } else if (TextUtils.isEmpty(cityName)) {
            addresss1 = price;
        }

        // Both branches set the same button label. Only when neither the check status nor the
        // senior check status is 2 is the price field also locked.
        if (status == 2 || mfriends.getSeniorCheckStatus() == 2) {
            this.anew.setText("更新好友数");
        } else {
            this.anew.setText("更新好友数");

            AddWxPublicActivity.setEditTextReadOnly(et_zhifa);
        }
        // A non-null certification date above -1 is formatted by DatetimeUtil. Otherwise the view
        // shows the not-yet-certified text.
        if (mfriends.getRenzhenDate() != null && mfriends.getRenzhenDate() > -1) {
            tv_authentication.setText(DatetimeUtil.getDateToString(mfriends.getRenzhenDate()));
        } else {
            tv_authentication.setText("尚未认证");
        }

        // Shows the name of the Configure entry whose id equals the record's address, and the last
        // match wins. setweixin runs later in this method and sets the area view again from
        // addresss1, so that later text is what stays on screen.
        if (mfriends.getAddress() != null) {
            for (int i = 0; i < data.size(); i++) {
                if (mfriends.getAddress().toString().equals(data.get(i).getId().toString())) {
                    if (data.get(i).getConfigureName() != null) {
                        et_address.setText(data.get(i).getConfigureName());
                    } else {
                        et_address.setText("");
                    }
                }
            }
        }

        // A report count of -1 leaves the view untouched. Otherwise it shows the count with the 次
        // suffix, for example "3次".
        if (mfriends.getReportCount() != -1) {
            et_report.setText(mfriends.getReportCount() + "次");
        }

        if (mfriends.getJiedanmax() != null) {
            jiedanmaxss = Integer.toString(mfriends.getJiedanmax());
        } else {
            jiedanmaxss = "";
        }
        sex = mfriends.getSex();

        // A null list keeps the earlier one, which is never null, so the evaluation click handler
        // can always check its size.
        if (mfriends.getRedEvaluateAppList() != null) {
            redEvaluateAppList = mfriends.getRedEvaluateAppList();
        }

        if (mfriends.getEvaluateScore() != null) {
            if (!TextUtils.isEmpty(mfriends.getEvaluateScore().toString())) {
                bt_evaluate.setText("" + mfriends.getEvaluateScore().toString());
            } else {
                bt_evaluate.setText("0.0");
            }

        }

        // Unless an avatar was just uploaded (isTool 1), the record's image becomes imgUrl and is
        // displayed. A size of 80 is appended when the URL lacks "&size=", so "...?id=5" becomes
        // "...?id=5&size=80".
        if (isTool != 1) {
            imgUrl = mfriends.getImg();
            if (!TextUtils.isEmpty(mfriends.getImg())) {
                if (mfriends.getImg().contains("&size=")) {
                    UndapterHeat(mfriends.getImg());
                } else {
                    UndapterHeat(mfriends.getImg() + "&size=80");
                }
            }
        }
        // Resets the upload flag so the next record refresh shows the record's image again.
        isTool = 0;
        this.setweixin();
        // setweixin has already written the price field above, so that write was seen by the
        // watcher before this point. Enabling isGG here makes only the user's next price edit show
        // the hint.
        if (prompt) {
            isGG = false;
        } else {
            isGG = true;
        }
    }

    // Shows the URL in the avatar view with corners rounded by 20 pixels. An empty URL leaves the
    // current image as it is.
    public void UndapterHeat(String url) {
        Log.d("addWx", "onActivityResult " + " UndapterHeat  url: " + url);
        if (!TextUtils.isEmpty(url)) {
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            DisplayImageOptions mOptions = builder.displayer(new RoundedBitmapDisplayer(20)).build();
            im.displayImage(url, iv_addpic, mOptions);
        }
    }

    // Asks for a reason for the price increase. Confirming with blank text shows a toast and keeps
    // the dialog open. Non-blank text is stored in applyReason, and Udapter is run again, which
    // now goes past the reason check.
    public void showChoicePlatformDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.the_reason);
        Button okBtn = (Button) dialog.findViewById(R.id.bt_reason_affirm);
        Button canclebtn = (Button) dialog.findViewById(R.id.bt_reason_cancel);
        final ClearEditText editText = (ClearEditText) dialog.findViewById(R.id.et_reason_pay_password);

        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.the_reason, null);
        int width = getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕宽度
        // The dialog is 90% of the screen width, so a 1080-pixel display gives 972 pixels, and its
        // height wraps its content.
        dialog.getWindow().setLayout((int) (width * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        okBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtil.show(AddWxActivity.this, "涨价原因不能为空。");
                } else {
                    applyReason = editText.getText().toString();
                    Udapter();
                    dialog.dismiss();
                }

            }
        });

        canclebtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    // Looks up every view that the other methods use, then puts focus on the price field and
    // attaches the price hint watcher.
    private void initView() {

        rl_addpics = (RelativeLayout) findViewById(R.id.rl_addpics);
        expert_anew = (Button) findViewById(R.id.expert_anew);
        et_total_number = (EditText) findViewById(R.id.et_total_number);
        llReport = (LinearLayout) findViewById(R.id.ll_report);

        llEvaluateWx = (LinearLayout) findViewById(R.id.ll_evaluate_wx);
        et_report = (TextView) findViewById(R.id.et_report);
        tv_authentication = (TextView) findViewById(R.id.tv_authentication);
        anew = (Button) findViewById(R.id.anew);
        bt_evaluate = (TextView) findViewById(R.id.bt_evaluate_wx);
        wechat = (LinearLayout) findViewById(R.id.wechat);
        et_wechat_friend = (EditText) findViewById(R.id.et_wechat_friend);
        et_zhifa = (EditText) findViewById(R.id.et_zhifa);
        et_address = (TextView) findViewById(R.id.et_address);
        btLocation = (Button) findViewById(R.id.bt_location);
        iv_addpic = (ImageView) findViewById(R.id.iv_addpics);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        ll_friends_amend = (LinearLayout) findViewById(R.id.ll_friends_amend);
        friendsAmend = (Button) findViewById(R.id.bt_friends_amend);
        friendsDahua = (Button) findViewById(R.id.bt_friends_dahua);
        tx_sex = (TextView) findViewById(R.id.tx_sex);
        llSex = (LinearLayout) findViewById(R.id.ll_sex);
        ll_beizhu = (LinearLayout) findViewById(R.id.ll_beizhu);

        tv_canzhao = (TextView) findViewById(R.id.tv_canzhao);
        tv_py_canzhao = (TextView) findViewById(R.id.tv_py_canzhao);

        text_title = (TextView) findViewById(R.id.text_title);

        zhifa = (LinearLayout) findViewById(R.id.zhifa);
        fenxiang = (LinearLayout) findViewById(R.id.fenxiang);

        et_zhifa.requestFocus();
        InputMethodManager imm = (InputMethodManager) et_zhifa.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard for the focused price field. onCreate then forces the window's
        // keyboard state to hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        et_zhifa.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The dialog text depends on the senior check status. mfriends is non-null here,
                // because isGG only becomes true at the end of initFrienddata, after the record is
                // set.
                if (isGG && isRenzhen) {
                    if (mfriends.getSeniorCheckStatus() == 2) {
                        showinputPassdialogNew(
                                "1).价格低于高级认证时平台定价，无需审核;\n2).价格高于高级认证时平台定价，需人工审核;\n3).输入价格后点击确认修改！");
                    } else {
                        showinputPassdialogNew(
                                "1).价格低于粉丝数的1%，无需审核;\n2).价格高于粉丝数的1%，需人工审核;\n3).输入价格后点击确认修改！若想获得更高的定价，请进行高级认证。");
                    }
                }
                isRenzhen = true;
                isGG = false;
            }
        });
    }

    // Requests the full record for sourceId with a fixed "1" argument, and the result arrives on
    // mhandler. It then shows the amend panel and locks the display-only fields without waiting
    // for that result.
    private void Huoqu() {

        try {
            new WxAddXiangTask(AddWxActivity.this, accountId, sourceId, "1", mhandler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ll_friends_amend.setVisibility(View.VISIBLE);
        setEditTextReadOnly();
    }

    // Locks the friends count, total tasks, report count and evaluation score fields through
    // AddWxPublicActivity's static helper.
    private void setEditTextReadOnly() {
        AddWxPublicActivity.setEditTextReadOnly(et_total_number);
        AddWxPublicActivity.setEditTextReadOnly(et_report);
        AddWxPublicActivity.setEditTextReadOnly(bt_evaluate);
        AddWxPublicActivity.setEditTextReadOnly(et_wechat_friend);
    }

    // Locks friends count, price and sex and hides the location button. It also replaces the sex
    // and avatar click listeners set in initLiten with ones that only clear iskai, so the sex
    // chooser and photo change no longer open.
    private void setEditTextReadOnly2() {
        AddWxPublicActivity.setEditTextReadOnly(et_wechat_friend);
        AddWxPublicActivity.setEditTextReadOnly(et_zhifa);
        AddWxPublicActivity.setEditTextReadOnly(tx_sex);
        llSex.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                iskai = false;

            }
        });
        btLocation.setVisibility(View.GONE);

        rl_addpics.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                iskai = false;
            }
        });
    }

    @SuppressWarnings("unused")
    private void Udapter() {

        String updateTime = "";
        unames1 = text_title.getText().toString().trim();
        frindesCounts1 = et_wechat_friend.getText().toString().trim();
        zhifaPrices1 = et_zhifa.getText().toString().trim();

        if (TextUtils.isEmpty(tx_sex.getText().toString())) {
            ToastUtil.show(AddWxActivity.this, "请输入性别");
            return;
        } else if (zhifaPrices1.equals("")) {
            ToastUtil.show(AddWxActivity.this, "广告价不能为空");
            return;
        } else if (Double.valueOf(zhifaPrices1) < 2) {
            if (status == 2 || mfriends.getSeniorCheckStatus() == 2) {
                et_zhifa.setText("2.00");
                ToastUtil.show(AddWxActivity.this, "请输入大于2元的广告价");
                return;
            } else {

            }
        } else if (mfriends.getSeniorCheckStatus() == 2
                && (Double.valueOf(mfriends.getZhifaPrice().toString()) < (Double.valueOf(zhifaPrices1)))
                && (Double.valueOf(mfriends.getFriendsCount() * 0.02) < (Double.valueOf(zhifaPrices1)))) {
            if (TextUtils.isEmpty(applyReason)) {
                showChoicePlatformDialog(this);
                return;
            }
        } else if (mfriends.getSeniorCheckStatus() != 2
                && (Double.valueOf(mfriends.getZhifaPrice().toString()) < (Double.valueOf(zhifaPrices1)))
                && (Double.valueOf(mfriends.getFriendsCount() * 0.01) < (Double.valueOf(zhifaPrices1)))) {
            if (TextUtils.isEmpty(applyReason)) {
                showChoicePlatformDialog(this);
                return;
            }
        }
        // Both a shown avatar and a non-empty record image URL are required. After an upload,
        // message 4 sets that URL.
        if (iv_addpic.getDrawable() == null || TextUtils.isEmpty(mfriends.getImg())) {
            ToastUtil.show(AddWxActivity.this, "头像不能为空");
            return;
        } else if (TextUtils.isEmpty(et_address.getText().toString())) {
            ToastUtil.show(AddWxActivity.this, "请重新选择地区");
            return;
        }

        // Turns the shown area name back into its Configure id when a name matches exactly. If
        // nothing matches, addresss1 keeps its current value.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getConfigureName().toString().equals(et_address.getText().toString())) {
                addresss1 = data.get(i).getId().toString();
            }
        }

        sex = tx_sex.getText().toString();

        try {
            // Sends the edited name, friends count and price, along with province, city and
            // district from price, cityName and districe, plus sex, avatar URL, picture flag and
            // reason. weixinAccounts1 is only filled by message 8.
            new AdupterWxResoureTask(AddWxActivity.this, accountId, rids, unames1, weixinAccounts1, frindesCounts1,
                    zhifaPrices1, price, cityName, "", wordid, sex, imgUrl, updateTime, isUpdatePicture, applyReason,
                    "", districe, mhandler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Wires the click, focus and back-button handlers. It relies on the views that initView found.
    private void initLiten() {
        this.friendsAmend.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting this before Udapter makes isToolWx report no pending changes from then
                // on, even if validation stops the submission.
                isfriendsAmend = true;
                Udapter();
            }
        });
        llEvaluateWx.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the rating details only when evaluations exist, passing the shown score,
                // the source id and category 69.
                if (redEvaluateAppList != null && redEvaluateAppList.size() > 0) {
                    Intent intent = new Intent(AddWxActivity.this, ActivityPingfenDetails.class);
                    intent.putExtra("evaluate", bt_evaluate.getText().toString().trim());
                    intent.putExtra("idTwo", sourceId);
                    intent.putExtra("categoryIdTwo", 69);
                    startActivity(intent);
                } else {
                    ToastUtil.show(AddWxActivity.this, "暂无评分内容。");
                }
            }
        });

        llReport.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The report list opens only for a positive report count. A count of 0 or the -1
                // placeholder shows the never-reported toast.
                if (mfriends.getReportCount() > 0) {
                    Intent intent = new Intent(AddWxActivity.this, ActivityJubao.class);
                    Bundle buddle = new Bundle();
                    buddle.putString("key.sourceid", sourceId);
                    buddle.putInt("key.categoryid", 69);
                    intent.putExtras(buddle);
                    startActivity(intent);
                } else {
                    ToastUtil.show(AddWxActivity.this, "您没有被举报过！");
                }
            }
        });

        this.anew.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // This request reports to the scan/toast handler field rather than to
                    // Myhandler, so its results never close this screen.
                    new ResourceApproveTask(AddWxActivity.this, sourceId, "1", "1", handler).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

        this.expert_anew.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Copies only the non-empty senior-check fields of the record into the entity
                // passed to the advanced-certification screen. The senior status itself is always
                // copied.
                SaveImageEntity saveImageEntity = new SaveImageEntity();

                if (!TextUtils.isEmpty(mfriends.getFansNumImg())) {
                    saveImageEntity.setFansNumImg(mfriends.getFansNumImg());
                }
                if (mfriends.getIsSaveImg() != null) {
                    saveImageEntity.setIsSaveImg(mfriends.getIsSaveImg());
                }
                if (mfriends.getResourcesGrade() != null) {
                    saveImageEntity.setResourcesGrade(Double.valueOf(mfriends.getResourcesGrade().toString()));
                }
                if (!TextUtils.isEmpty(mfriends.getSeniorCheckReason())) {
                    saveImageEntity.setSeniorCheckReason(mfriends.getSeniorCheckReason());
                }
                saveImageEntity.setSeniorCheckStatus(mfriends.getSeniorCheckStatus());
                if (!TextUtils.isEmpty(mfriends.getServiceWeixinAccount())) {
                    saveImageEntity.setServiceWeixinAccount(mfriends.getServiceWeixinAccount());
                }
                if (!TextUtils.isEmpty(mfriends.getServiceWeixinCode())) {
                    saveImageEntity.setServiceWeixinCode(mfriends.getServiceWeixinCode());
                }

                Intent intent = new Intent();
                Bundle buddle = new Bundle();
                buddle.putSerializable("saveImageEntity", saveImageEntity);
                intent.putExtra("sourceId", sourceId);
                intent.putExtras(buddle);
                intent.setClass(AddWxActivity.this, ActivityAdvancedVIP.class);
                // Request code 556 comes back to onActivityResult, which reloads the list on
                // RESULT_OK.
                startActivityForResult(intent, 556);
            }

        });
        this.friendsDahua.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialogDelete();
            }
        });
        this.rl_addpics.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ChangePhotosUtils.changePhotos(AddWxActivity.this);
            }
        });
        this.btn_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes directly when isToolWx finds no unsaved edit. Otherwise it asks whether
                // to submit first.
                if (isToolWx().equals("成功")) {
                    AddWxActivity.this.finish();
                } else {
                    showDialogback();
                }
            }
        });

        btLocation.setOnClickListener(this);
        llSex.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Marks the sex chooser as open before ChangePhotosUtils writes the chosen value
                // into the sex view.
                iskai = true;
                ChangePhotosUtils.choiceSex(AddWxActivity.this, tx_sex);
            }
        });
        tv_canzhao.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mfriends.getSeniorCheckStatus() == 2) {
                    showinputPassdialogNew("1).价格低于高级认证时平台定价，无需审核;\n2).价格高于高级认证时平台定价，需人工审核;\n3).输入价格后点击确认修改！");
                } else {
                    showinputPassdialogNew(
                            "1).价格低于粉丝数的1%，无需审核;\n2).价格高于粉丝数的1%，需人工审核;\n3).输入价格后点击确认修改！若想获得更高的定价，请进行高级认证。");
                }
            }
        });
        tv_py_canzhao.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showinputPassdialogs("py");
            }
        });

        // On any focus change, a non-empty price below 2 is replaced with "2.00". For example,
        // "1.5" becomes "2.00" and a toast explains the minimum.
        et_zhifa.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!TextUtils.isEmpty(et_zhifa.getText().toString().trim())) {
                    String zhifa = et_zhifa.getText().toString().trim();
                    if (Double.valueOf(zhifa) < 2) {
                        et_zhifa.setText("2.00");
                        ToastUtil.show(AddWxActivity.this, "请输入大于2元的广告价");
                    }
                }
            }
        });
    }

    // Shows the fixed pricing guideline texts in a dialog 90% of the screen wide. The custom view
    // and size are applied after show().
    public void showinputPassdialog() {
        view = getLayoutInflater().inflate(R.layout.canzhao, null);
        TextView text = (TextView) view.findViewById(R.id.text);
        TextView text2 = (TextView) view.findViewById(R.id.text_two);
        TextView text3 = (TextView) view.findViewById(R.id.text_three);
        text.setText("建议单价为 好友数 X 1%，最低2元");
        text2.setText("您可根据粉丝数量、粉丝质量等因素自行定价，低价更能吸引客户");
        text3.setText("单价超过好友数 X 3%，需要填写涨价原因");
        int width = getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕宽度
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setWindowAnimations(R.style.mystyle1);
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setLayout((int) (width * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    // Shows the given pricing rules in a dialog that back and outside touches cannot close. Only
    // the close icon, the close button or the record button dismiss it, and the record button
    // first opens RecardActivity for this source.
    public void showinputPassdialogNew(String text) {
        view = getLayoutInflater().inflate(R.layout.canzhao_new, null);
        TextView text_two = (TextView) view.findViewById(R.id.text_two);
        ImageView iv_xx = (ImageView) view.findViewById(R.id.iv_xx);
        Button btn_close = (Button) view.findViewById(R.id.btn_close);
        Button btn_record = (Button) view.findViewById(R.id.btn_record);

        text_two.setText(text);

        int width = getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕宽度
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setWindowAnimations(R.style.mystyle1);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setLayout((int) (width * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        iv_xx.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        btn_close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        btn_record.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(AddWxActivity.this, RecardActivity.class);
                intent.putExtra("sourceId", sourceId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    // Shows a full-image help dialog chosen by type: "wxh", "py" or the empty string. Any other
    // type leaves the layout's own image. The dialog is kept in the field so tapping the image can
    // dismiss it.
    public void showinputPassdialogs(String type) {

        view = getLayoutInflater().inflate(R.layout.imageviews, null);
        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        if (type.toString().equals("wxh")) {
            iv_image.setImageResource(R.drawable.wxh);
        } else if (type.toString().equals("py")) {
            iv_image.setImageResource(R.drawable.py);
        } else if (type.toString().equals("")) {
            iv_image.setImageResource(R.drawable.weixin33);
        }
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        iv_image.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    // Returns the view inflated by the most recent help dialog, or null if none has been shown
    // yet.
    public View getDefaultView() {
        return view;
    }

    // Confirming runs Udapter, which may stop on a validation toast and leave the screen open.
    // Declining discards the edits by finishing.
    @SuppressWarnings("deprecation")
    private void showDialogback() {
        DialogUtil.createDialog(this, -1, "您的资源信息发生了修改，请问是否要提交修改？", "", "确定修改",
                "不用了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Udapter();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        AddWxActivity.this.finish();
                    }
                });
    }

    // Confirming sends the delete request for sourceId to mhandler. The null cancel listener means
    // cancel only closes the dialog.
    @SuppressWarnings("deprecation")
    private void showDialogDelete() {
        DialogUtil.createDialog(this, -1, "提示", "资源解绑及删除资源，确定解绑吗？", "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            new ResouresDeleteTask(AddWxActivity.this, sourceId, mhandler)
                                    .execute("http://api.service.example/friendsAction/friendsDelete.do");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, null);
    }

    // The order of the checks matters. The auth and certification results are handled first, a
    // cancelled result then stops everything, and the camera crop runs before the null-data guard
    // because a camera result may come back without an Intent.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("addWx", "onActivityResult " + " requestCode: " + requestCode + "  resultCode:" + resultCode);

        super.onActivityResult(requestCode, resultCode, data);
        // A successful auth hides the wechat panel, turns off the next price hint through
        // isRenzhen, reloads the list so the record is fetched again, and forwards RESULT_OK.
        if (requestCode == REQUEST_WX_AUTH) {
            if (resultCode == RESULT_OK) {
                wechat.setVisibility(View.GONE);
                isRenzhen = false;
                try {
                    new WxPublicFenleiTask(AddWxActivity.this, accountId, mhandler)
                            .execute("http://api.service.example/configureAction/getFriendsLabel.do");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                setResult(RESULT_OK);
            }
        }

        if (requestCode == 556) {
            if (resultCode == RESULT_OK) {
                wechat.setVisibility(View.GONE);
                isRenzhen = false;
                try {
                    new WxPublicFenleiTask(AddWxActivity.this, accountId, mhandler)
                            .execute("http://api.service.example/configureAction/getFriendsLabel.do");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Compares against the platform's RESULT_CANCELED, 0. A cancelled camera, picker or crop
        // therefore never starts a crop or upload.
        if (resultCode == RESULT_CANCELED) {
            return;
        } else if (resultCode == 10) {
            Bundle bundle = data.getExtras();
            addressid = bundle.getString("proviceId");
            provice = bundle.getString("provice");
            addresss1 = provice;
            if (provice != null) {
                et_address.setText(provice);
            } else {
                et_address.setText("");
            }
        }
        if (requestCode == P_CAMERA) {
            // The camera is expected to have written temp.jpg at the external storage root, and
            // that file is sent to the crop activity.
            File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
            this.startPhotoZoom(Uri.fromFile(picture));
        }

        if (data == null) {
            return;
        }
        // A picked image's URI is cropped. The crop result returns with request code P_RESULT.
        if (requestCode == P_ZOOM) {
            this.startPhotoZoom(data.getData());
        }
        if (requestCode == P_RESULT) {
            // The crop's "data" extra holds the bitmap, because startPhotoZoom asks for
            // return-data.
            Bundle extras = data.getExtras();
            if (extras != null) {
                photo = extras.getParcelable("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache/";
                // The file is named after the account id and today's date string, so a second crop
                // on the same day writes to the same name.
                imageName = accountId + "_" + DatetimeUtil.getTodayStr() + ".jpg";
                File imageFile = new File(imageDir, imageName);
                if (!imageFile.exists()) {
                    imageFile.getParentFile().mkdirs();
                }
                // Keeps at most one pending file. The earlier crop is dropped before the new one
                // is added.
                if (files.size() > 0) {
                    files.remove(0);
                }
                isUpdatePicture = "1";
                FiledUtil.saveBitmap(photo, imageFile);
                isHead = true;
                files.add(imageFile);
                uPhonenum = SharedPreferencesDB.getInstance(AddWxActivity.this).getString("userPictureurl", "");
                String url = imageDir + "/" + imageName;
                SharedPreferencesDB.getInstance(AddWxActivity.this).setString("img", url);

                try {
                    // Uploads the single saved file. Message 4 then delivers the image URL and
                    // shows the cropped bitmap.
                    new TaskDetailImageUploadTask(AddWxActivity.this, files, 1, mhandler).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    // Same as the auth-success path in onActivityResult, but without setting a result for the
    // caller.
    public void hao() {
        wechat.setVisibility(View.GONE);
        isRenzhen = false;
        try {
            new WxPublicFenleiTask(AddWxActivity.this, accountId, mhandler)
                    .execute("http://api.service.example/configureAction/getFriendsLabel.do");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Asks the system crop activity for a square crop of 95 dp per side, converted to pixels,
    // returned inline as a bitmap under request code P_RESULT.
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", UiUtil.dip2px(this, 95));
        intent.putExtra("outputY", UiUtil.dip2px(this, 95));
        intent.putExtra("return-data", true);
        startActivityForResult(intent, P_RESULT);
    }

    // Joins the picker's ";"-separated parts into one area name. It skips the generic district,
    // city and county words and any part already contained in the text so far. For example,
    // "北京;北京;东城区" becomes "北京东城区".
    public void confirmCityEvent() {

        String[] str = cityPicker.getCity_string().split(";");
        String lastStr = "";
        for (String s : str) {
            if (!"市辖区".equals(s) && !"市".equals(s) && !"县".equals(s) && !lastStr.contains(s)) {
                lastStr += s;
            }
        }
        et_address.setTextColor(getResources().getColor(R.color.black2));
        // lastStr starts as "" and only grows, so the else branch never runs.
        if (lastStr != null) {
            et_address.setText(lastStr);
        } else {
            et_address.setText("");
        }
    }

    private DialogCityPickerView cityDialog;
    private CityPicker cityPicker;

    // Shows the city picker docked at the bottom and closable by an outside touch. Both buttons
    // share DialogOnclickListener, and the picker is stored for confirmCityEvent.
    public void showCitySelectDialog() {
        cityDialog = new DialogCityPickerView(this);
        Window dialogWindow = cityDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.mystyle);
        dialogWindow.setAttributes(lp);
        cityDialog.setCanceledOnTouchOutside(true);
        cityDialog.show();

        cityDialog.btnCancelSelect.setOnClickListener(new DialogOnclickListener());
        cityDialog.btnConfirmSelect.setOnClickListener(new DialogOnclickListener());
        cityPicker = cityDialog.cityPicker;
    }

    // Distinguishes the picker's buttons by view id. Cancel only closes the dialog, and confirm
    // first writes the chosen area into the area view.
    public class DialogOnclickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel_select:
                    cityDialog.close();
                    break;
                case R.id.btn_confirm_select:
                    confirmCityEvent();
                    cityDialog.close();
                    break;
                default:
                    break;
            }
        }
    }

    private DialogView locatingDialog;
    private Address address2;

    // Handles only the location button. It copies the application's last known province, city and
    // district into the fields that Udapter sends.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_location:
                locatingDialog = new DialogView(this);
                locatingDialog.show();
                locatingDialog.setMessage("正在定位中。");
                // A second locating dialog is shown while the first is visible. The background
                // thread closes it after 500 ms.
                final DialogView briefLocatingDialog = new DialogView(this);
                if (locatingDialog.isShowing()) {
                    briefLocatingDialog.show();
                    briefLocatingDialog.setMessage("正在定位中。");
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            if (briefLocatingDialog != null) {
                                briefLocatingDialog.close();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();

                app = (RedPeopleApp) getApplication();

                address2 = app.address;
                if (address2 != null) {
                    price = address2.province;
                    cityName = address2.city;
                    districe = address2.district;

                    if (locatingDialog != null) {
                        locatingDialog.close();
                    }
                } else {
                    // When no address is cached, location is restarted and the address is read
                    // again straight away. If it is still null, a failure toast is shown and the
                    // fields keep their old values.
                    app.restartLocation();
                    address2 = app.address;
                    if (address2 != null) {
                        price = address2.province;
                        cityName = address2.city;
                        districe = address2.district;
                        if (locatingDialog != null) {
                            locatingDialog.close();
                        }
                    } else {
                        ToastUtil.show(this, "定位失败");
                        if (locatingDialog != null) {
                            locatingDialog.close();
                        }
                    }

                }

                // The area view changes only when both province and city are known, for example
                // "浙江-杭州". Otherwise it keeps its current text.
                if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(cityName)) {
                    et_address.setText(price + "-" + cityName);
                }

                break;
            default:
                break;
        }
    }

    // Returns "成功" when there is nothing unsaved and "失败" when something was changed: a new
    // avatar, a different sex, a numerically different price, or area text that differs from
    // addresss1. A missing record or an amend press always counts as nothing unsaved.
    public String isToolWx() {
        if (mfriends == null) {
            return "成功";
        } else {
            if (isfriendsAmend) {
                return "成功";
            } else {
                if (isTool == 1) {
                    return "失败";
                } else if (!sex.equals(tx_sex.getText().toString().trim())) {
                    return "失败";
                } else if (Double.parseDouble(TextUtils.isEmpty(mfriends.getZhifaPrice().toString()) ? "0"
                        : mfriends.getZhifaPrice().toString()) != (Double
                        .parseDouble(TextUtils.isEmpty(et_zhifa.getText().toString().trim()) ? "0"
                                : et_zhifa.getText().toString().trim()))) {
                    return "失败";

                } else if (!(addresss1 == null ? "" : addresss1).equals(et_address.getText().toString().trim())) {
                    return "失败";
                } else {
                    return "成功";
                }
            }

        }
    }

    // Intercepts only the first back press event. Key repeats and other keys go to the default
    // handling.
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
            if (isToolWx().equals("成功")) {
                AddWxActivity.this.finish();
            } else {
                showDialogback();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    // Receives the results of the tasks this screen starts, keyed by message code. Codes 1, 3, 8
    // and 15 finish the activity, while 2, 4, 6 and 10 keep it open.
    public class Myhandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When the launching intent's "type" extra equals "type", this screen returns
            // RESULT_CL at once. Otherwise the record in msg.obj is cached and the screen finishes
            // with result 1.
            if (msg.what == 1) {
                if ("type".equals(intent.getStringExtra("type"))) {
                    Intent resultIntent = new Intent();
                    resultIntent.setClass(AddWxActivity.this, TaskDetailActivity.class);
                    setResult(RESULT_CL, resultIntent);
                    finish();
                } else {
                    mfriends = (Friends) msg.obj;
                    weixinAccount = mfriends.getWeixinAccount();
                    status = mfriends.getCheckStatus();
                    rids = Integer.toString(mfriends.getRid());
                    uname = mfriends.getUname();
                    if (mfriends.getFriendsCount() != null) {
                        friendsCount = Integer.toString(mfriends.getFriendsCount());
                    }
                    zhifaPrice = "" + mfriends.getZhifaPrice();
                    fenxiangPrice = mfriends.getFenxiangPrice().toString();
                    address = mfriends.getAddress();
                    addressid = Integer.toString(mfriends.getAddressid());
                    if (mfriends.getJiedanmax() != null) {
                        jiedanmaxs = Integer.toString(mfriends.getJiedanmax());
                    } else {
                        jiedanmaxss = "";
                    }
                    sex = mfriends.getSex();
                    img = mfriends.getImg();
                    Intent resultIntent = new Intent();
                    setResult(1, resultIntent);
                    finish();
                }
            }
            // The account already exists. The negative button asks the server to unbind it, using
            // the account of the current record.
            if (msg.what == 2) {
                if (mfriends != null) {
                    weixinAccount = mfriends.getWeixinAccount();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(AddWxActivity.this);
                builder.setMessage("已存在,请勿重复提交").setTitle("提示")
                        .setPositiveButton("重新添加", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton("请求解绑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            new WxResoureJieBangTask(AddWxActivity.this, accountId, weixinAccount, mhandler)
                                    .execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                builder.create().show();
            } else if (msg.what == 6) {
                // A record delivered under code 6 replaces mfriends and refills the whole form.
                mfriends = (Friends) msg.obj;
                initFrienddata();
            } else if (msg.what == 4) {
                // The uploaded image URL becomes imgUrl, and isTool is set to 1 so a later refill
                // keeps it and back navigation reports the new avatar as unsaved.
                imgUrl = (String) msg.obj;
                isTool = 1;
                Log.d("addWx", "onActivityResult imgUrl: " + imgUrl);
                if (photo != null) {
                    iv_addpic.setImageBitmap(photo);
                }
                // relative upload paths are completed with the image host
                if (!imgUrl.startsWith("http://")) {
                    String mUrl = "http://images.service.example" + imgUrl;
                    mfriends.setImg(mUrl);
                }
            } else if (msg.what == 8) {
                // Successful-update result. The returned record is cached, the addressid stays
                // empty when the record has none, and the screen closes with result 1.
                mfriends = (Friends) msg.obj;
                weixinAccounts1 = Integer.toString(mfriends.getAccountId());
                rids = Integer.toString(mfriends.getRid());
                unames1 = mfriends.getUname();
                zhifaPrices1 = mfriends.getZhifaPrice().toString();
                if (mfriends.getAddressid() == null) {
                    addressid = "";
                } else {
                    addressid = Integer.toString(mfriends.getAddressid());
                }
                sex = mfriends.getSex();
                img = mfriends.getImg();
                Intent resultIntent = new Intent();
                setResult(1, resultIntent);
                finish();
            } else if (msg.what == 10) {
                if (msg.obj != null) {
                    data = (ArrayList<Configure>) msg.obj;
                }
                Huoqu();
            } else if (msg.what == 3) {
                if (msg.obj != null) {
                    String obj = (String) msg.obj;
                }
                Intent resultIntent = new Intent();
                setResult(1, resultIntent);
                finish();
            } else if (msg.what == 15) {
                ToastUtil.show(AddWxActivity.this, "解绑成功！");
                Intent resultIntent = new Intent();
                setResult(1, resultIntent);
                finish();
            }
        }
    }

}
