/*
 * Drives a screen where the user enters and submits real-name verification data. It works in one
 * of two modes, held in invoiceType: "0" asks for a person's name, an ID number and a front ID
 * photo, and "1" asks only for a company name. On start, GetRealNameMessageTask fetches the
 * current record and hands it to mhandler, which fills the form and locks or unlocks fields
 * according to the record's type and review state. Tapping the photo view runs pick, crop, save
 * and upload; the upload result sets cardUpside, which the submit button then sends with the typed
 * fields through SubmitRealNameTask. The remove button runs BindRealNameTask after a confirmation
 * dialog, and every result message ends in mhandler by cancelling the shared progress dialog.
 */
package net.brasarex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.BrasarexUsers;
import net.brasarex.task.BindRealNameTask;
import net.brasarex.task.GetRealNameMessageTask;
import net.brasarex.task.SubmitRealNameTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.utils.ChangePhotosUtils;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.SuchAsScalingImgUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.DialogView;

/**
 * 实名验证
 */
public class RealNameAuth extends BaseActivity implements View.OnClickListener {

    /**
     * Back arrow; a tap finishes the activity.
     */
    private ImageView btnRealBack;
    /**
     * The ID-photo view. It is the only view ever stored in imv_head, and it is shown or hidden
     * together with the ID-number field when the mode changes.
     */
    private ImageView addPositive;

    private Button btnSubmitRealName;
    private TextView realnameCheckedStatus;//实名认证状态
    private TextView realnameFailedRemark;//实名失败备注
    private EditText authenticationName;//真实姓名
    private EditText authenticationNumber;//身份证
    private Button btn_Remove;
    /**
     * These two check boxes act as a radio pair. Every handler that checks one unchecks the other
     * and flips both clickable flags, so the checked box cannot be tapped again.
     */
    private CheckBox ck_no_invoice;
    private CheckBox ck_provide_invoice;

    /**
     * Bitmap from the last crop result. mhandler reuses it to fill the photo view after an upload
     * reports back, so it must be set before that message arrives.
     */
    private Bitmap photo;

    private String accountId;
    private InputMethodManager imm;
    /**
     * Set to false when a photo pick starts and to true once the cropped bitmap has been saved.
     */
    private boolean isHead = false;
    private ImageLoader im = ImageLoader.getInstance();
    private String imageDir;
    private String imageName;
    /**
     * Starts at 2 and changes only to 1, right after a cropped photo is saved.
     */
    private int isUpdatePicture = 2;
    /**
     * Upload list for TaskDetailImageUploadTask. onActivityResult removes the head before adding,
     * so it holds at most one file, the latest crop.
     */
    private List<File> files;
    private String uPhonenum;
    /**
     * String delivered with message 4 after a photo upload. It starts empty so that its length
     * check in the submit path works before any upload.
     */
    private String cardUpside = "";
    /**
     * Progress dialog that mhandler cancels at the end of every message. The AlertDialog locals of
     * the same name in the dialog methods shadow it and do not touch it.
     */
    DialogView dialog = null;
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Current form mode, "0" for the personal ID form or "1" for the company-name form. Submit
     * validation and the submitted payload both branch on it.
     */
    private String invoiceType = "0";
    private BrasarexUsers users;
    /**
     * Photo addresses copied from the loaded record. In ID mode, submit accepts them in place of a
     * fresh upload.
     */
    private String cardLogoUpside;//身份证正面图片地址
    private String cardLogoUnderside;
    private TextView tv_xp1;
    private String tempText = "";
    Display display;
    /**
     * Request codes tested in onActivityResult. P_NONE is compared with resultCode, and its value
     * 0 equals Activity.RESULT_CANCELED, so a cancelled pick or crop is ignored.
     */
    public static final int P_NONE = 0;
    public static final int P_CAMERA = 1;
    public static final int P_ZOOM = 2;
    public static final int P_RESULT = 3;

    /**
     * Receives results from every task started here. Message 2 fills the form from a user record,
     * message 4 records an uploaded photo, and every message ends by cancelling the progress
     * dialog.
     */
    public Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 73) {
                if (msg.obj != null) {

                }
            } else if (msg.what == 2) {
                // The record arrives in msg.obj. The name is written first, so the later emptiness
                // checks on the name field test the server's name, not anything the user typed.
                if (msg.obj != null) {
                    users = (BrasarexUsers) msg.obj;
                    authenticationName.setText(users.getIdentityName());
                    if (users.getType() != null) {
                        // Type 0 sets up the personal form with the ID number and photo visible,
                        // and type 1 sets up the company form with them hidden. A null type leaves
                        // the mode and check boxes unchanged.
                        if (users.getType().intValue() == 0) {
                            btnSubmitRealName.setText("提交审核");
                            realnameCheckedStatus.setVisibility(View.VISIBLE);
                            ck_no_invoice.setChecked(true);
                            ck_provide_invoice.setChecked(false);
                            tv_xp1.setVisibility(View.VISIBLE);
                            addPositive.setVisibility(View.VISIBLE);
                            authenticationNumber.setVisibility(View.VISIBLE);
                            authenticationNumber.setText(users.getIdentityNumber());
                            invoiceType = "0";
                        } else if (users.getType().intValue() == 1) {
                            btnSubmitRealName.setText("确认修改");
                            realnameCheckedStatus.setVisibility(View.GONE);
                            ck_no_invoice.setChecked(false);
                            ck_provide_invoice.setChecked(true);
                            invoiceType = "1";
                            tv_xp1.setVisibility(View.INVISIBLE);
                            addPositive.setVisibility(View.INVISIBLE);
                            authenticationNumber.setVisibility(View.INVISIBLE);
                        }

                    }

                    // Null addresses are skipped, so values from an earlier load stay in place.
                    if (users.getCardLogoUpside() != null) {
                        cardLogoUpside = users.getCardLogoUpside();

                    }
                    if (users.getCardLogoUnderside() != null) {
                        cardLogoUnderside = users.getCardLogoUnderside();

                    }

                    // Shows the stored front photo in the photo view if its address is non-empty.
                    UndapterHeat(cardLogoUpside);

                    // identityCheck selects the status text and whether the form stays editable. 0
                    // means waiting to be submitted, 1 waiting for review, 2 approved, 3 rejected
                    // with a reason, 4 incomplete, and null or any other value falls back to not
                    // submitted.
                    if (users.getIdentityCheck() != null) {
                        if (users.getIdentityCheck().intValue() == 0) {
                            realnameCheckedStatus.setText("状态：待提交");
                            realnameCheckedStatus.setVisibility(View.VISIBLE);
                            realnameFailedRemark.setVisibility(View.GONE);
                        } else if (users.getIdentityCheck().intValue() == 1) {
                            realnameCheckedStatus.setText("状态：待审核");
                            realnameCheckedStatus.setVisibility(View.VISIBLE);
                            realnameFailedRemark.setVisibility(View.GONE);
                            // Under review with no stored name, the fields reopen for entry while
                            // the mode check boxes stay disabled.
                            if (authenticationName.getText().toString().trim().equals("")) {
                                btnSubmitRealName.setVisibility(View.VISIBLE);
                                authenticationName.setFocusable(true);
                                authenticationName.setEnabled(true);
                                ck_no_invoice.setEnabled(false);
                                ck_provide_invoice.setEnabled(false);
                                authenticationNumber.setFocusable(true);
                                authenticationNumber.setEnabled(true);
                                addPositive.setClickable(true);

                            } else {
                                // A name with no stored front photo is shown as not submitted.
                                // Once a photo exists, the whole form is locked and the submit
                                // button hidden.
                                if (users.getCardLogoUpside() == null) {
                                    realnameCheckedStatus.setText("状态：未提交");
                                    realnameCheckedStatus.setVisibility(View.VISIBLE);
                                    realnameFailedRemark.setVisibility(View.GONE);
                                } else {
                                    realnameCheckedStatus.setVisibility(View.VISIBLE);
                                    btnSubmitRealName.setVisibility(View.GONE);
                                    authenticationName.setFocusable(false);
                                    authenticationName.setEnabled(false);
                                    ck_no_invoice.setEnabled(false);
                                    ck_provide_invoice.setEnabled(false);
                                    authenticationNumber.setFocusable(false);
                                    authenticationNumber.setEnabled(false);
                                    addPositive.setClickable(false);
                                }
                            }
                        } else if (users.getIdentityCheck().intValue() == 2) {
                            realnameCheckedStatus.setText("状态：审核通过");
                            realnameCheckedStatus.setVisibility(View.VISIBLE);
                            // Once approved, an empty name reopens the form with the remove button
                            // hidden. Otherwise the form is locked and the remove button shown
                            // instead of submit.
                            if (authenticationName.getText().toString().trim().equals("")) {
                                btnSubmitRealName.setVisibility(View.VISIBLE);
                                btn_Remove.setVisibility(View.GONE);
                                authenticationName.setFocusable(true);
                                authenticationName.setEnabled(true);
                                authenticationNumber.setFocusable(true);
                                authenticationNumber.setEnabled(true);
                                addPositive.setClickable(true);


                            } else {
                                ck_no_invoice.setEnabled(false);
                                ck_provide_invoice.setEnabled(false);
                                realnameCheckedStatus.setVisibility(View.VISIBLE);
                                btnSubmitRealName.setVisibility(View.GONE);
                                btn_Remove.setVisibility(View.VISIBLE);
                                authenticationName.setFocusable(false);
                                authenticationName.setEnabled(false);
                                authenticationNumber.setFocusable(false);
                                authenticationNumber.setEnabled(false);
                                addPositive.setClickable(false);
                            }

                            realnameFailedRemark.setVisibility(View.GONE);
                        } else if (users.getIdentityCheck().intValue() == 3) {
                            realnameCheckedStatus.setVisibility(View.VISIBLE);
                            // The reason text falls back to "none" when the server gives no
                            // message.
                            realnameCheckedStatus.setText("状态：审核不通过");
                            realnameFailedRemark.setVisibility(View.VISIBLE);
                            realnameFailedRemark.setText(users.getIdentityCheckMsg() == null ? "原因：无" : "原因：" + users.getIdentityCheckMsg());
                        } else if (users.getIdentityCheck().intValue() == 4) {
                            // For an incomplete record, the status line is hidden in company mode
                            // (type 1) and shown in every other case.
                            realnameCheckedStatus.setText("状态：信息未完善");
                            if (users.getType() != null && users.getType().intValue() == 1) {
                                realnameCheckedStatus.setVisibility(View.GONE);
                            } else {
                                realnameCheckedStatus.setVisibility(View.VISIBLE);
                            }
                            realnameFailedRemark.setVisibility(View.GONE);
                        } else {
                            realnameCheckedStatus.setText("状态：未提交");
                            realnameCheckedStatus.setVisibility(View.VISIBLE);
                            realnameFailedRemark.setVisibility(View.GONE);
                        }
                    } else {
                        realnameCheckedStatus.setText("状态：未提交");
                        realnameCheckedStatus.setVisibility(View.VISIBLE);
                        realnameFailedRemark.setVisibility(View.GONE);
                    }


                }
            } else if (msg.what == 4) {
                // Applies only when the last photo tap came from the ID-photo view. imv_head stays
                // null until the first tap, so message 4 before any tap stores nothing.
                if (imv_head == addPositive) {
                    cardUpside = (String) msg.obj;
                    if (photo != null) {
                        // The target size is the display width minus 20 and a height of 180, each
                        // passed through px2dip. Afterwards the cropped bitmap replaces the
                        // placeholder.
                        SuchAsScalingImgUtil.zoomImg(photo, (display.getWidth())
                                - UiUtil.px2dip(RealNameAuth.this, 20.0F), UiUtil.px2dip(RealNameAuth.this, 180.0F));
                        imv_head.setImageBitmap(photo);
                    }
                    LogUtil.e("cardUpside----", cardUpside);
                }
            }
            // Runs for every message code, including codes this handler does not otherwise handle.
            dialog.cancel();
        }
    };

    /**
     * The image view that started the current photo pick; message 4 compares it with addPositive.
     */
    private ImageView imv_head;

    /**
     * Reads a string preference and returns "" when the key is absent.
     */
    private String getSPDBValue(String spName) {

        return SharedPreferencesDB.getInstance(this).getString(spName, "");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.real_name_auth);
        WindowManager wm = this.getWindowManager();
        display = wm.getDefaultDisplay();
        // The stored account id keys every task and the saved photo name; it falls back to "" if
        // the id was never stored.
        accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
        // The image loader must be initialized before UndapterHeat calls displayImage, which can
        // happen as soon as the first record arrives.
        im.init(ImageLoaderConfiguration.createDefault(this));
        // Keeps the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initView();


    }

    private void initView() {

        ck_no_invoice = (CheckBox) findViewById(R.id.ck_no_invoice);
        ck_provide_invoice = (CheckBox) findViewById(R.id.ck_provide_invoice);
        btnRealBack = (ImageView) findViewById(R.id.btn_real_back);
        addPositive = (ImageView) findViewById(R.id.add_positive);

        btnSubmitRealName = (Button) findViewById(R.id.btn_submit_real_name);
        btn_Remove = (Button) findViewById(R.id.btn_Remove);
        realnameCheckedStatus = (TextView) findViewById(R.id.realname_checked_status);
        realnameFailedRemark = (TextView) findViewById(R.id.realname_failed_remark);
        tv_xp1 = (TextView) findViewById(R.id.tv_xp1);
        authenticationName = (EditText) findViewById(R.id.et_authentication_name);
        authenticationNumber = (EditText) findViewById(R.id.et_authentication_number);
        ck_no_invoice.setOnClickListener(this);
        ck_provide_invoice.setOnClickListener(this);
        btnRealBack.setOnClickListener(this);
        addPositive.setOnClickListener(this);
        btnSubmitRealName.setOnClickListener(this);
        btn_Remove.setOnClickListener(this);
        // Created before any photo can be picked, since onActivityResult reads its size.
        files = new ArrayList<File>();
        try {
            // Starts the initial load; its result reaches mhandler as message 2. Task construction
            // errors are only printed.
            new GetRealNameMessageTask(this, accountId, mhandler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The handler cancels this dialog for every message, so it is assigned here, after the
        // load task starts.
        dialog = new DialogView(RealNameAuth.this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ck_no_invoice:
                //无法开发票
                if (users != null) {
                    // With a typed record already loaded, switching to ID mode needs confirmation.
                    // The boxes are first set back to company mode so that cancelling dialog 3
                    // leaves them as they were.
                    if (users.getType() != null) {
                        ck_no_invoice.setChecked(false);
                        ck_provide_invoice.setChecked(true);
                        ck_provide_invoice.setClickable(false);
                        ck_no_invoice.setClickable(true);

                        showinputPassdialog3(RealNameAuth.this);
                    } else {
                        // With an untyped record, the form switches straight to ID mode, restores
                        // the stored name if there is one and resets the photo to the placeholder
                        // image.
                        ck_no_invoice.setChecked(true);
                        ck_provide_invoice.setChecked(false);
                        ck_provide_invoice.setClickable(true);
                        ck_no_invoice.setClickable(false);
                        invoiceType = "0";
                        authenticationNumber.setVisibility(View.VISIBLE);
                        tv_xp1.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(users.getIdentityName())) {
                            authenticationName.setText(users.getIdentityName());
                        }
                        btnSubmitRealName.setText("提交审核");
                        authenticationName.setHint("请输入姓名");
                        authenticationNumber.setHint("请输入身份证号码");
                        tv_xp1.setText("身份证正面照片：");
                        addPositive.setVisibility(View.VISIBLE);
                        addPositive.setImageResource(R.drawable.image1);
                    }

                } else {
                    // No record loaded yet: the form switches to ID mode at once without a dialog.
                    ck_no_invoice.setChecked(true);
                    ck_provide_invoice.setChecked(false);
                    ck_provide_invoice.setClickable(true);
                    ck_no_invoice.setClickable(false);
                    invoiceType = "0";
                    authenticationNumber.setVisibility(View.VISIBLE);
                    tv_xp1.setVisibility(View.VISIBLE);
                    btnSubmitRealName.setText("提交审核");

                    authenticationName.setHint("请输入姓名");
                    authenticationNumber.setHint("请输入身份证号码");
                    tv_xp1.setText("身份证正面照片：");
                    addPositive.setVisibility(View.VISIBLE);
                    addPositive.setImageResource(R.drawable.image1);
                }
                break;
            case R.id.ck_provide_invoice:
                //提供开发票
                if (users != null) {
                    if (users != null) {
                        // The same pattern for company mode: a typed record first shows dialog 2
                        // with the boxes set back to ID mode, and an untyped record switches
                        // immediately.
                        if (users.getType() != null) {
                            ck_no_invoice.setChecked(true);
                            ck_provide_invoice.setChecked(false);
                            ck_provide_invoice.setClickable(true);
                            ck_no_invoice.setClickable(false);
                            showinputPassdialog2(RealNameAuth.this);
                        } else {
                            ck_no_invoice.setChecked(false);
                            ck_provide_invoice.setChecked(true);
                            ck_provide_invoice.setClickable(false);
                            ck_no_invoice.setClickable(true);
                            invoiceType = "1";
                            authenticationName.setHint("请输入公司名称");
                            btnSubmitRealName.setText("确认修改");
                            tv_xp1.setVisibility(View.INVISIBLE);
                            authenticationNumber.setVisibility(View.INVISIBLE);
                            addPositive.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    // No record loaded yet: the form switches to company mode at once.
                    ck_no_invoice.setChecked(false);
                    ck_provide_invoice.setChecked(true);
                    ck_provide_invoice.setClickable(false);
                    ck_no_invoice.setClickable(true);
                    invoiceType = "1";
                    authenticationName.setHint("请输入公司名称");
                    btnSubmitRealName.setText("确认修改");
                    tv_xp1.setVisibility(View.INVISIBLE);
                    authenticationNumber.setVisibility(View.INVISIBLE);
                    addPositive.setVisibility(View.INVISIBLE);
                }


                break;
            case R.id.add_positive:
                isHead = false;
                // Stores which view asked for a photo so that message 4 updates it.
                // ChangePhotosUtils starts the picker, whose result returns through
                // onActivityResult.
                imv_head = addPositive;
                ChangePhotosUtils.changePhotos(this);
                break;
            case R.id.btn_real_back:
                RealNameAuth.this.finish();
                break;
            case R.id.btn_submit_real_name:
                // Checks run in order and stop at the first empty field. An empty name gets a
                // mode-specific message. An empty ID number is rejected only in mode "0". Only
                // when both are filled is the number checked against the 15- and 18-digit formats
                // in mode "0".
                if (TextUtils.isEmpty(authenticationName.getText().toString().trim())) {
                    if (invoiceType.equals("0")) {
                        ToastUtil.show(this, "姓名不能为空！");
                        return;
                    } else if (invoiceType.equals("1")) {
                        ToastUtil.show(this, "公司名称不能为空！");
                        return;
                    }
                } else if (TextUtils.isEmpty(authenticationNumber.getText().toString().trim())) {
                    // In company mode an empty number passes and control falls through to submit.
                    if (invoiceType.equals("0")) {
                        ToastUtil.show(this, "身份证号码不能为空！");
                        return;
                    }
                } else if (invoiceType.equals("0")) {
                    // The number is accepted if either format check passes; the empty branch just
                    // lets control reach the submit code.
                    if (CheckMobileAndEmail.isIdentify15(authenticationNumber.getText().toString()) || CheckMobileAndEmail.isIdentify18(authenticationNumber.getText().toString())) {

                    } else {
                        ToastUtil.show(this, "请输入正确的身份证号码");
                        return;
                    }
                }

                if (invoiceType != null) {
                    if (invoiceType.toString().equals("0")) {
                        // In ID mode a fresh upload (non-empty cardUpside) is enough. Otherwise
                        // both stored addresses must be non-null and at least one non-empty, for
                        // example "" and "a.jpg" passes. Two empty strings or any null prompt for
                        // a photo.
                        if (cardUpside.length() != 0) {
                            try {
                                new SubmitRealNameTask(this, accountId, authenticationName.getText().toString(), authenticationNumber.getText().toString(), cardUpside, invoiceType, mhandler).execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (cardLogoUpside != null && cardLogoUnderside != null) {
                                if (cardLogoUpside.length() != 0 || cardLogoUnderside.length() != 0) {
                                    try {
                                        new SubmitRealNameTask(this, accountId, authenticationName.getText().toString(), authenticationNumber.getText().toString(), cardUpside, invoiceType, mhandler).execute();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ToastUtil.show(this, "请上传身份证正面图片");
                                    return;
                                }
                            } else {
                                ToastUtil.show(this, "请上传身份证正面图片");
                                return;
                            }
                        }
                    } else if (invoiceType.toString().equals("1")) {
                        // Company mode submits with no photo check, sending whatever the number
                        // field and cardUpside hold.
                        try {
                            new SubmitRealNameTask(this, accountId, authenticationName.getText().toString(), authenticationNumber.getText().toString(), cardUpside, invoiceType, mhandler).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.btn_Remove:
                // Removal goes through a confirmation dialog before any task runs.
                showinputPassdialog(this);
                break;
        }

    }

    /**
     * Loads heatUrl into the photo view through the shared image loader. Null or empty addresses
     * leave the current image unchanged.
     */
    public void UndapterHeat(String heatUrl) {

        if (!TextUtils.isEmpty(heatUrl)) {

            new DisplayImageOptions.Builder();
            im.displayImage(heatUrl, addPositive);
        }


    }
    //上传截取的图片

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes the photo flow. A camera result is cropped from a fixed temp file, a gallery
        // result is cropped from its returned Uri, and a crop result is saved and uploaded.
        // Results equal to P_NONE are dropped.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != P_NONE) {
            if (requestCode == P_CAMERA) {
                // The camera path reads temp.jpg in the root of external storage, so the capture
                // must have been written there. No Intent data is needed, which is why this check
                // comes before the null check on data.
                File temp = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                startPhotoZoom(Uri.fromFile(temp));
            }

            if (data != null) {
                if (requestCode == P_ZOOM) {
                    startPhotoZoom(data.getData());
                }
                if (requestCode == P_RESULT) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        try {
                            // The crop result carries the bitmap in the "data" extra because
                            // startPhotoZoom asks for return-data.
                            photo = extras.getParcelable("data");
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                            //保存图片在本地
                            imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache/";
                            // The file name joins the account id, an underscore and today's date
                            // string, so repeated crops on the same day reuse one path.
                            imageName = accountId + "_" + DatetimeUtil.getTodayStr() + ".jpg";
                            File f = new File(imageDir, imageName);
                            if (!f.getParentFile().exists()) {
                                f.getParentFile().mkdirs();
                            }
                            // Removing the head before adding keeps the list at one entry. For
                            // example, a second crop replaces the first file rather than uploading
                            // both.
                            if (files.size() > 0) {
                                files.remove(0);
                            }
                            isUpdatePicture = 1;
                            FiledUtil.saveBitmap(photo, f);
                            isHead = true;

                            files.add(f);
                            // The local path is saved under the "url" preference key before the
                            // upload starts.
                            uPhonenum = SharedPreferencesDB.getInstance(RealNameAuth.this).getString("userPictureurl", "");
                            String url = imageDir + "/" + imageName;
                            SharedPreferencesDB.getInstance(RealNameAuth.this).setString("url", url);
                            // Uploads the single saved file with mhandler as the callback. Any
                            // failure in this block, such as a null bitmap or a failed save, shows
                            // a toast asking for another image or directory.
                            new TaskDetailImageUploadTask(this, files, 2, mhandler).execute();//上传图片
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(this, "请选择另一张图片，或者图片换一个目录。");
                        }

                    }
                }
            }
        }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {

        // Asks an external crop activity for a square result of 95 dp converted to pixels on each
        // side, returned inline. The result comes back to onActivityResult under P_RESULT.
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
            intent.putExtra("crop", "true");
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            // aspectX and aspectY are both 1, so the crop frame is locked to a square.
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", UiUtil.dip2px(this, 95.0F));
            // outputX and outputY are both dip2px(95), so the returned bitmap is sized in pixels
            // for the current screen density.
            intent.putExtra("outputY", UiUtil.dip2px(this, 95.0F));
            // return-data makes the crop app put the bitmap in the result extras, which
            // onActivityResult reads as "data".
            intent.putExtra("return-data", true);
            startActivityForResult(intent, P_RESULT);
        } catch (Exception e) {
            // Failing to start the crop, for example when no app handles the action, is reported
            // with the same toast as a failed save.
            e.printStackTrace();
            ToastUtil.show(this, "请选择另一张图片，或者图片换一个目录。");
        }

    }

    /**
     * Confirmation for switching a typed record to ID mode. Confirm applies the full ID-mode
     * layout and restores the stored name, and cancel puts the boxes back in company mode.
     */
    public void showinputPassdialog3(Context context) {
        View layout = getLayoutInflater().inflate(R.layout.real_delet, null);//获取自定义布局
        Button re_pass_confirm = (Button) layout.findViewById(R.id.btn_real_provide);
        Button re_pass_cancel = (Button) layout.findViewById(R.id.btn_real_dismiss);
        re_pass_confirm.setText("确定继续");
        // The dialog is shown before its window content is replaced with the custom layout, then
        // sized to 80% of the screen width. For example, a 1080-pixel-wide display gives 864.
        AlertDialog dialog = new AlertDialog.Builder(RealNameAuth.this).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);//设置弹出框加载的布局
        int width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        re_pass_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads users without a null check; it is reached only from the branch where users
                // and its type are non-null.
                ck_no_invoice.setChecked(true);
                ck_provide_invoice.setChecked(false);
                ck_provide_invoice.setClickable(true);
                ck_no_invoice.setClickable(false);
                invoiceType = "0";
                authenticationNumber.setVisibility(View.VISIBLE);
                tv_xp1.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(users.getIdentityName())) {
                    authenticationName.setText(users.getIdentityName());
                }
                authenticationName.setHint("请输入姓名");
                btnSubmitRealName.setText("提交审核");
                authenticationNumber.setHint("请输入身份证号码");
                tv_xp1.setText("身份证正面照片：");
                addPositive.setVisibility(View.VISIBLE);
                addPositive.setImageResource(R.drawable.image1);
                dialog.dismiss();

            }
        });
        re_pass_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel rechecks the company box, undoing the provisional flip made before the
                // dialog opened.
                ck_no_invoice.setChecked(false);
                ck_provide_invoice.setChecked(true);
                ck_provide_invoice.setClickable(false);
                ck_no_invoice.setClickable(true);
                dialog.dismiss();

            }
        });
    }

    /**
     * The mirror of dialog 3 for moving to company mode. Confirm hides the ID number and photo and
     * sets invoiceType to "1", and cancel puts the boxes back in ID mode.
     */
    public void showinputPassdialog2(Context context) {
        View layout = getLayoutInflater().inflate(R.layout.real_delet, null);//获取自定义布局
        Button re_pass_confirm = (Button) layout.findViewById(R.id.btn_real_provide);
        Button re_pass_cancel = (Button) layout.findViewById(R.id.btn_real_dismiss);
        re_pass_confirm.setText("确定继续");
        AlertDialog dialog = new AlertDialog.Builder(RealNameAuth.this).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);//设置弹出框加载的布局
        int width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        re_pass_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ck_no_invoice.setChecked(false);
                ck_provide_invoice.setChecked(true);
                ck_provide_invoice.setClickable(false);
                ck_no_invoice.setClickable(true);
                invoiceType = "1";
                authenticationName.setHint("请输入公司名称");
                btnSubmitRealName.setText("确认修改");
                tv_xp1.setVisibility(View.INVISIBLE);
                authenticationNumber.setVisibility(View.INVISIBLE);
                addPositive.setVisibility(View.INVISIBLE);
                dialog.dismiss();
            }
        });
        re_pass_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel rechecks the ID-mode box and keeps invoiceType unchanged.
                ck_no_invoice.setChecked(true);
                ck_provide_invoice.setChecked(false);
                ck_provide_invoice.setClickable(true);
                ck_no_invoice.setClickable(false);
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirmation before removal. It uses the same layout as the mode dialogs but keeps its
     * default button text.
     */
    public void showinputPassdialog(Context context) {
        View layout = getLayoutInflater().inflate(R.layout.real_delet, null);//获取自定义布局

        AlertDialog dialog = new AlertDialog.Builder(RealNameAuth.this).create();
        dialog.show();
        dialog.getWindow().setContentView(layout);//设置弹出框加载的布局
        int width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        layout.findViewById(R.id.btn_real_provide).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Confirm runs BindRealNameTask with the account id, reporting through
                    // mhandler. The dialog closes even if the task fails to start.
                    new BindRealNameTask(RealNameAuth.this, accountId, mhandler).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();

            }
        });
        layout.findViewById(R.id.btn_real_dismiss).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no state changes.
                dialog.dismiss();

            }
        });
    }

}
