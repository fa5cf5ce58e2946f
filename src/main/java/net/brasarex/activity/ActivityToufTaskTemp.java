/*
 * Runs an Android screen where the user builds an ad placement for either a list of articles or
 * one article URL, then saves it or previews it. The user picks a template (picture-and-text with
 * an avatar, or a single custom image), a jump mode (link or uploaded picture) and contact
 * details. A picture click records a target slot in IMG_UP_HANDLER_WHAT and starts a pick.
 * onActivityResult sends the image through the system crop, writes the cropped bitmap to a file
 * and starts an upload task with mHandler and that slot. mHandler stores the returned URL in the
 * slot's field, and its 8885 and 8886 cases open the result page or a web preview for the save and
 * preview tasks. The static instance is set in onCreate and cleared in onDestroy.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.WebViewActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.ArticleDataInfo;
import net.brasarex.entity.FengChuang;
import net.brasarex.entity.ReturnAdvInfo;
import net.brasarex.entity.ShareIcon;
import net.brasarex.entity.ToufBean;
import net.brasarex.task.CopyOfTaskDetailImageUploadTask;
import net.brasarex.task.ToufCustomSaveTask;
import net.brasarex.task.ToufYuLangSaveTask;
import net.brasarex.utils.ChangePhotosUtils;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.SuchAsScalingImgUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.RoundImageView;
import net.brasarex.view.widget.FengCDemoDialog;
import net.brasarex.view.widget.RoundedDrawable;

/**
 * 投放呈现页(包括自定义和预览功能)
 */
public class ActivityToufTaskTemp extends BaseActivity implements View.OnClickListener {

    public static final String KEY_INTENT_TEMP_INDEX = "key.intent.temp.index";
    /**
     * 当前自定义通投任务的实例
     */
    public static ActivityToufTaskTemp instance = null;
    /**
     * 图片的最大大小
     */
    private static final long MAX_SIZE = 1024L * 1024 * 2;
    /**
     * 图片尺寸提示信息
     */
    public final static String NOTIFY_TEXT_1 = "(建议尺寸200*200,大小 < 2MB)";
    /**
     * 图片尺寸提示信息
     */
    public final static String NOTIFY_TEXT_2 = "(建议尺寸750*150,大小 < 2MB)";
    /**
     * 自定义广告的图片提示信息
     */
    public final static String NOTIFY_TEXT_3 = "(客户可自定义,若不上传,保持默认图片.)";
    /**
     * 广告头像的图片提示信息
     */
    public final static String NOTIFY_TEXT_4 = "(广告头像建议尺寸200*200)";
    /**
     * 更换文章的请求码
     */
    public final int AD_CODE = 8;
    /**
     * 图片类型
     */
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * 广告类型： 1 链接
     */
    public static final int ADVERT_TYPE_LINK = 1;;
    /**
     * 广告类型： 2 图片
     */
    public static final int ADVERT_TYPE_PIC = 2;
    /**
     * 普通图片
     */
    public static final int P_NONE = 0;
    /**
     * 拍照
     */
    public static final int P_CAMERA = 1;
    /**
     * 裁剪
     */
    public static final int P_ZOOM = 2;
    /**
     * 结果
     */
    public static final int P_RESULT = 3;
    /**
     * Created in the instance initializer, so it exists before onCreate. It is handed to the
     * upload, save and preview tasks, and their results reach this screen through its messages.
     */
    private Handler mHandler;
    /**
     * Image URLs for the QR code, the jump picture, the avatar sent on save and the last uploaded
     * avatar; each is empty until mHandler stores one. mCustomImgUrl starts as the first preset
     * icon's URL and moves between the presets and mCustomImgUrl2. Save and preview stop with a
     * toast when the avatar or jump picture they need is empty, while the QR URL is passed as it
     * is, empty or not.
     */
    String mQrCodeImgUrl = "",mOptionImgUrl = "",mCustomImgUrl = "",mCustomImgUrl2 = "";
    /**
     * Image URL for the custom template. Choosing that template fills it from the four_nol string
     * when it is empty, an upload replaces it, and the zdy_delete click clears it, which blocks
     * save and preview until a new value arrives.
     */
    String mZDYImgUrl = "";
    /**
     * tv_toufa_type labels the article mode, tv_toufa_number shows the article count in list mode,
     * and tflink shows the URL in single-URL mode. initData and onActivityResult switch which of
     * the last two is visible.
     */
    private TextView tv_toufa_type, tv_toufa_number,tflink;
    ClearEditText et_gg_title;
    ClearEditText   et_gg_content;
    View   ff_gg_option_pic;
    ImageView  iv_gg_option_pic, iv_gg_detaill_upload_2code;
    View   iv_gg_option_pic_delete, iv_gg_detaill_upload_2code_delete;
    /**
     * 通用文本提示器
     */
    TextView tv1,tv2,tv3, tv_link_istool, tv_gg_detail_all;
    TextView tv_tv6, tv_notify;
    /**
     * 广告落地页 ,二维码
     */
    View   ff_gg_detaill_upload_2code,  fl_gg_detail_demo,v_gg_option_pic;
    View   v_gg_detail_all;
    /**
     * 弹出下拉窗口
     */
    View   rl_gg_detaill_all;

    /**
     * 底部Banner编辑
     */
   View   rl_up_banner, rl_pv_banner, v_gg_line, upload_delete_iv, banner_delete_iv,rl_iv_gg_option_pic, ff_up_img_banner;
    /**
     * 广告的单选框
     */
    RadioButton rb_gg_option_pic,  rb_gg_option_link,rb_moban_min,rb_moban_tu;
    /**
     * 广告单选组
     */
    RadioGroup  rg_gg_option,rg_moban;
    /**
     * 广告联系相关属性
     */
    ClearEditText   et_gg_detaill_phone,   et_gg_detaill_nick, et_gg_detaill_qq, et_gg_detaill_weinxin,et_share ;
    /**
     * image_zdy shows the uploaded custom-template picture and deletezdy clears it. showImage
     * makes both visible, and the zdy_delete click hides both again.
     */
    private ImageView image_zdy,  deletezdy;
    boolean isEdit;
    /**
     * Preference store read for accountId, the stored phone number and the prefill values used in
     * onCreate.
     */
    SharedPreferencesDB sharedDB;
    /**
     * Three preset avatar icons built in onCreate. Indices 0 to 2 are read directly by initView,
     * showImage and the icon clicks, so the list must keep at least three entries.
     */
    private      List<ShareIcon>     shareIcons;
    /**
     * 广告分享图标
     */
    private ImageView  imageview_one, imageview_two, image_gg, imageview_three, delete;
    /**
     * Shows the uploaded avatar. Tapping it either reselects an earlier upload or starts a new
     * pick.
     */
    private RoundImageView  imageview_four;
    private Button   bt_save, bt_preview;
    Button   btn_give, btn_replace;
    /**
     * Scrolled down 50 pixels each time the detail panel is opened.
     */
    ScrollView  sv_root;
    /**
     * 上传Banner广告位
     */
    ImageView  iv_up_img_banner;
    /**
     * 裁剪得到的图片
     */
    private Bitmap photo;
    private ImageLoader imageLoader;
    /**
     * Holds at most one file: each crop result removes the previous entry before adding the new
     * file, so the upload task receives only the latest picture.
     */
    private List<File>              files;
    /**
     * Article list last received in an intent extra; its entries are copied into list rather than
     * used directly.
     */
    private List<ArticleDataInfo>   infos;
    /**
     * rl_up gets the share_the_icon background while the uploaded avatar is selected and no
     * background while a preset icon is selected. rl_image_link and rl_zdy_link are the two
     * template areas shown by the template choice.
     */
    private RelativeLayout          rl_up, rl_image_link, rl_zdy_link;
    /**
     * Directory and file name of the last cropped image, set again on each crop result.
     */
    private String                  imageDir;
    private String                  imageName;
    /**
     * Snapshot of the last validated save input. It is built just before ToufCustomSaveTask starts
     * and is attached under "bean" when message 8885 opens NewInsaneSpread; preview does not set
     * it.
     */
    private ToufBean                bean;
    private             LinearLayout llt_ptyh;//普通用户
    private ImageView iv_okmodify;
    /**
     * Starts true; each tap on the llt_ptyh row flips it and swaps the iv_okmodify icon. Save
     * passes it as the last argument of ToufCustomSaveTask.
     */
    public           Boolean boolwenan = true;

    /**
     * Offsets added to the text length shown by the character counters: num2 for title and
     * content, num3 for the share text. At 0, a 12-character title shows 12.
     */
    int num3 = 0;
    int num1 = 0;
    int num2 = 0;
    int tempIndex = 0;
    int num = 0;

    /**
     * Read from preferences in onCreate, defaulting to empty. It forms the start of each cropped
     * image file name.
     */
    String accountId;
    View  rootView;


    /**
     * 拍照的照片存储位置
     */
    private Uri   capture_pic;
    ImageView  iv_gg_detaill_upload_2code_show;
    ImageView  iv_gg_option_pic_show;
    /**
     * Screen width in pixels from the default display. It is read in onCreate and used when
     * scaling the custom-template image.
     */
    private int width;

    // 照相机拍照得到的图片
    private static int PIC_CAPTURE = 0x64;
    // 手机相册选择图片
    private static int PIC_PICK    = PIC_CAPTURE + 1;

    /**
     * Hint text that the template choice switches between NOTIFY_TEXT_4 and NOTIFY_TEXT_3.
     */
    private TextView      tv_zdy;
    /**
     * Its checked state is sent as "1" or "0" on save; preview does not send it.
     */
    private CheckBox      cb_yc_phone;

    FengChuang data;
    private int        height;
    /**
     * Articles chosen for the placement. It is emptied and refilled in place rather than replaced,
     * so EssayAdapter, which reads this field, sees the current entries. Save joins their ids and
     * code names with "|".
     */
    private List<ArticleDataInfo> list = new ArrayList<ArticleDataInfo>();
    /**
     * Single article URL used in mode "2". It is sent with both save and preview and passed back
     * to AdListActivity when the user asks to replace the article.
     */
    private String                articleUrl;
    /**
     * Article mode: "1" when a list arrived under "data", "2" when a URL arrived under
     * "article_url". Save, preview and the replace click branch on it.
     */
    private String                reWenType;

    /**
     * 显示照片
     * @param what
     * @param photo
     */
    private void showImage(int what, Bitmap photo) {
        // Called by mHandler after an upload reports back, with the same code the upload used.
        // Each case reveals the container for that slot and draws the bitmap; the option, QR and
        // custom slots wrap it in RoundedDrawable with arguments 15 and 0. The head case also
        // shows the custom-avatar frame and resets all three preset icons to unchecked, matching
        // the uploaded URL now held in mCustomImgUrl.
        switch (what) {
            case IMG_UP_HANDLER_WHAT_HEAD:
                imageview_four.setImageBitmap(photo);
                delete.setVisibility(View.VISIBLE);
                image_gg.setVisibility(View.VISIBLE);
                rl_up.setBackgroundResource(R.drawable.share_the_icon);
                imageview_one.setImageResource(shareIcons.get(0).getIconNol());
                imageview_two.setImageResource(shareIcons.get(1).getIconNol());
                imageview_three.setImageResource(shareIcons.get(2).getIconNol());
                break;
            case IMG_UP_HANDLER_WHAT_OPTION:
                ff_gg_option_pic.setVisibility(View.VISIBLE);
                iv_gg_option_pic_show.setImageDrawable(new RoundedDrawable(photo, 15, 0));
                break;
            case IMG_UP_HANDLER_WHAT_QRCODE:
                ff_gg_detaill_upload_2code.setVisibility(View.VISIBLE);
                iv_gg_detaill_upload_2code_show.setImageDrawable(new RoundedDrawable(photo, 15, 0));
                break;
            case IMG_UP_HANDLER_WHAT_ZDY:
                deletezdy.setVisibility(View.VISIBLE);
                image_zdy.setVisibility(View.VISIBLE);
                SuchAsScalingImgUtil.zoomImg(photo, width - UiUtil.px2dip(this, 20), UiUtil.px2dip(this, 100));
                image_zdy.setImageDrawable(new RoundedDrawable(photo, 15, 0));
                break;

        }

    }

    /**
     * Target slot for the next upload. Every click that starts a pick sets it before
     * ChangePhotosUtils.changePhotos, the crop result passes it to the upload task, and mHandler
     * switches on the same value. Its starting value 0 matches no handler case.
     */
    private int IMG_UP_HANDLER_WHAT = 0;

    /**
     * Sets up the screen in a fixed order. The window feature must be requested before
     * setContentView, and the preset icons must exist before initView reads them. initView must
     * run before initData and the prefill, because both write into views that initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏

        this.setContentView(R.layout.activity_touf_task_temp);

        WindowManager wm = this.getWindowManager();

        Display display = wm.getDefaultDisplay();
        // Display.getWidth and getHeight give the pixel size of the default display; width later
        // sizes the custom-template image.
        width = display.getWidth();
        height = display.getHeight();

        sharedDB = SharedPreferencesDB.getInstance(this);
        accountId = sharedDB.getString("accountId", "");
        // Static handle to the live screen, cleared again in onDestroy.
        instance = this;
        //初始化分享图标
        shareIcons = new ArrayList<ShareIcon>();
        // The three preset icons must exist before initView, which reads shareIcons entries 0 to 2 to
        // set the first icon state. showImage and the icon clicks read the same three entries.
        ShareIcon icon5 = new ShareIcon();
        icon5.setIconNol(R.drawable.one_nol);
        icon5.setIconCheck(R.drawable.one_check);
        icon5.setUrl(getResources().getString(R.string.one_nol));

        ShareIcon icon6 = new ShareIcon();
        icon6.setIconNol(R.drawable.two_nol);
        icon6.setIconCheck(R.drawable.two_check);
        icon6.setUrl(getResources().getString(R.string.two_nol));

        ShareIcon icon7 = new ShareIcon();
        icon7.setIconNol(R.drawable.three_nol);
        icon7.setIconCheck(R.drawable.three_check);
        icon7.setUrl(getResources().getString(R.string.three_nol));

        shareIcons.add(icon5);
        shareIcons.add(icon6);
        shareIcons.add(icon7);

        this.initView();

        this.initData();

        UiUtil.setServicePhone(tv_tv6, "有任何疑问请拨打 ", "");

        // Matches initView, which shows the first preset icon as checked, so a save made without
        // touching the icons sends that icon's URL.
        mCustomImgUrl = shareIcons.get(0).getUrl();

        // When sdklogintype is stored and non-empty, the shareTitle, shareLink and shareWord
        // values prefill the title, jump link and text content. Each empty value is skipped, and
        // the view keeps what it already holds.
        if (!sharedDB.getString("sdklogintype", "").toString().equals("")) {
            if (!sharedDB.getString("shareTitle", "").toString().equals("")) {
                et_gg_title.setText(sharedDB.getString("shareTitle", "").toString());
            }
            if (!sharedDB.getString("shareLink", "").toString().equals("")) {
                et_gg_option_link.setText(sharedDB.getString("shareLink", "").toString());
            }
            if (!sharedDB.getString("shareWord", "").toString().equals("")) {
                et_gg_content.setText(sharedDB.getString("shareWord", "").toString());
            }
        }
    }

    /**
     * Reads the starting article choice from the launching intent. A "data" extra takes precedence
     * and switches to list mode; otherwise an "article_url" string switches to URL mode. With
     * neither extra, the mode and views stay as the layout set them. The stored phone then
     * prefills the contact field.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().get("data") != null) {
                reWenType="1";
                tv_toufa_type.setText("已选文章：");
                tflink.setVisibility(View.GONE);
                infos = (List<ArticleDataInfo>) intent.getExtras().get("data");
                // Clearing before addAll keeps list the same object while replacing its contents.
                // For example, 3 stored entries and 2 incoming ones leave 2, shown as "2篇".
                if (list.size() > 0) {
                    list.removeAll(list);
                }
                list.addAll(infos);
                tv_toufa_number.setText(list.size() + "篇");

            } else if (intent.getExtras().getString("article_url") != null) {
                reWenType="2";
                tv_toufa_type.setText("自选文章：");
                tv_toufa_number.setVisibility(View.GONE);
                tflink.setVisibility(View.VISIBLE);
                articleUrl=intent.getExtras().getString("article_url");
                tflink.setText(articleUrl);
            }
        }
        if (sharedDB.getString("phone","") != null) {
            et_gg_detaill_phone.setText(sharedDB.getString("phone",""));
        }

    }

    /**
     * 初始化所有页面组件
     */
    private void initView() {
        // Looks up every view, wires the text counters and the two radio-group listeners, shows
        // the first preset icon as selected and registers this activity as the click handler. It
        // must run before anything reads the fields it assigns.
        iv_okmodify = (ImageView) findViewById(R.id.iv_okmodify);
        //普通用户
        llt_ptyh = (LinearLayout) findViewById(R.id.llt_ptyh);
        tv3 = (TextView) findViewById(R.id.tv3);
        llt_ptyh.setOnClickListener(this);
        // Created here, before any crop result can add to it.
        files = new ArrayList<File>();

        tv_tv6 = (TextView) findViewById(R.id.tv_tv6);
        tv_notify = (TextView) findViewById(R.id.tv_title2);
        tflink=(TextView) findViewById(R.id.tv_tflink);
        // 自定义广告的图片展示
        image_zdy = (ImageView) findViewById(R.id.image_zdy);
        cb_yc_phone= (CheckBox) findViewById(R.id.cb_yc_phone);
        //图片提示文字
        tv_zdy = (TextView) findViewById(R.id.tv_zdy);
        tv_toufa_type = (TextView)findViewById(R.id.tv_toufa_type);;
        tv_toufa_number = (TextView)findViewById(R.id.tv_toufa_number);;
        // 广告标题
        et_gg_title = (ClearEditText) findViewById(R.id.et_gg_title);
        // 删除自定义广告图片
        deletezdy = (ImageView) findViewById(R.id.zdy_delete);
        // 广告文本内容
        et_gg_content = (ClearEditText) findViewById(R.id.et_gg_content);
        // 保存按钮
        bt_save = (Button) findViewById(R.id.bt_save);
        // 预览按钮
        bt_preview = (Button) findViewById(R.id.bt_preview);
        // 自定义头像区域
        rl_up = (RelativeLayout) findViewById(R.id.rl_up);
        // 图文模板区域
        rl_image_link = (RelativeLayout) findViewById(R.id.rl_image_link);
        // 自定义模板区域
        rl_zdy_link = (RelativeLayout) findViewById(R.id.rl_zdy_link);
        // 更换文章按钮
        btn_replace = (Button) findViewById(R.id.btn_replace);
        // 返回按钮
        btn_back = (ImageView) findViewById(R.id.btn_back);
        // 示例弹窗按钮
        btn_give = (Button) findViewById(R.id.btn_give);
        // 滑动区域
        sv_root = (ScrollView) findViewById(R.id.sv_root);
        // 广告标题已输入字数
        tv1 = (TextView) findViewById(R.id.tv1);
        // 文本内容已输入字数
        tv2 = (TextView) findViewById(R.id.tv2);
        // 跳转链接提示
        tv_link_istool = (TextView) findViewById(R.id.tv_link_istool);

        // 下拉展示
        tv_gg_detail_all = (TextView) findViewById(R.id.tv_gg_detail_all);
        v_gg_option_pic = findViewById(R.id.v_gg_option_pic);

        // 单选组
        rg_gg_option = (RadioGroup) findViewById(R.id.rg_gg_option);
        rg_moban = (RadioGroup) findViewById(R.id.rg_moban);
        rb_gg_option_pic = (RadioButton) findViewById(R.id.rb_gg_option_pic);
        rb_gg_option_link = (RadioButton) findViewById(R.id.rb_gg_option_link);
        // 图文模板
        rb_moban_tu = (RadioButton) findViewById(R.id.rb_moban_tu);
        // 自定义模板
        rb_moban_min = (RadioButton) findViewById(R.id.rb_moban_min);
        et_gg_option_link = (ClearEditText) findViewById(R.id.et_gg_option_link);
        iv_gg_option_pic = (ImageView) findViewById(R.id.iv_gg_option_pic);
        rl_iv_gg_option_pic = findViewById(R.id.rl_iv_gg_option_pic);
        // 监听跳转方式
        rg_gg_option.setOnCheckedChangeListener(new  RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Jump-mode switch. The picture option shows the image row and hides the link
                // field and its hint, and the link option does the reverse. Save and preview
                // decide the mode from rb_gg_option_link, not from these visibilities.
                switch (checkedId) {
                    case R.id.rb_gg_option_pic:// 上传图片
                        UiUtil.shwoViewGone(v_gg_option_pic, true);
                        UiUtil.shwoViewGone(et_gg_option_link, false);
                        UiUtil.shwoViewGone(rl_iv_gg_option_pic, true);
                        tv_link_istool.setVisibility(View.GONE);
                        break;
                    case R.id.rb_gg_option_link:// 链接

                        UiUtil.shwoViewGone(v_gg_option_pic, false);
                        UiUtil.shwoViewGone(et_gg_option_link, true);
                        UiUtil.shwoViewGone(rl_iv_gg_option_pic, false);
                        tv_link_istool.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }
            }
        });

        // 广告标题输入监听
        et_gg_title.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // After each edit the counter shows num2 plus the current length; with num2 at 0,
                // typing "abc" shows 3.
                int number = num2+s.length();//已输入的字数
                tv1.setText(number + "");
            }
        });

        // 文本内容输入监听
        et_gg_content.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = num2+s.length();//已输入的字数
                tv2.setText(number + "");
            }
        });
        // 模板选择(图文/自定义)
        rg_moban.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Template switch. The picture-and-text choice shows the avatar area with
                        // its hint, and the custom choice shows the custom image area with its
                        // hint. Save and preview decide the template from rb_moban_tu, not from
                        // these views.
                        switch (checkedId) {
                            case R.id.rb_moban_tu://图文
                                rl_image_link.setVisibility(View.VISIBLE);
                                rl_zdy_link.setVisibility(View.GONE);
                                tv_zdy.setText(NOTIFY_TEXT_4);
                                break;
                            case R.id.rb_moban_min://自定义
                                rl_image_link.setVisibility(View.GONE);
                                rl_zdy_link.setVisibility(View.VISIBLE);
                                tv_zdy.setText(NOTIFY_TEXT_3);
                                // Supplies a default custom image URL from the four_nol string
                                // when the field is empty, on first choice or after a delete, so
                                // save can pass without an upload. An uploaded URL is kept.
                                if(TextUtils.isEmpty(mZDYImgUrl)) {
                                    mZDYImgUrl = getResources().getString(R.string.four_nol);
                                }

                                break;
                        }
                    }
                });

        // 更多信息区域
        rl_gg_detaill_all = findViewById(R.id.rl_gg_detaill_all);
        // 凤创资源广告icon_1
        imageview_one = (ImageView) findViewById(R.id.imageview_one);
        // 凤创资源广告icon_2
        imageview_two = (ImageView) findViewById(R.id.imageview_two);
        // 自定义图片
        image_gg = (ImageView) findViewById(R.id.image_gg);
        // 凤创资源广告icon_3
        imageview_three = (ImageView) findViewById(R.id.imageview_three);
        // 上传的广告头像
        imageview_four = (RoundImageView) findViewById(R.id.imageview_four);
        // 删除图片
        delete = (ImageView) findViewById(R.id.code_delete_iv);
        // 拉伸铺满
        imageview_four.setScaleType(ImageView.ScaleType.FIT_XY);
        // 选中img
        imageview_one.setImageResource(shareIcons.get(0).getIconCheck());
        imageview_two.setImageResource(shareIcons.get(1).getIconNol());
        imageview_three.setImageResource(shareIcons.get(2).getIconNol());
        // 联系电话
        et_gg_detaill_phone = (ClearEditText) findViewById(R.id.et_gg_detaill_phone);
        // 昵称
        et_gg_detaill_nick = (ClearEditText) findViewById(R.id.et_gg_detaill_nick);
        et_share = (ClearEditText)findViewById(R.id.et_share);

        et_share.setTextMyWatcher(new ClearEditText.TextMyWatcher() {

            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The share-text counter uses num3 as its offset.
                int number = num3+s.length();//已输入的字数
                tv3.setText(number + "");
            }
        });

        // QQ
        et_gg_detaill_qq = (ClearEditText) findViewById(R.id.et_gg_detaill_qq);
        // 微信号
        et_gg_detaill_weinxin = (ClearEditText) findViewById(R.id.et_gg_detaill_weinxin);
        // 上传二维码
        iv_gg_detaill_upload_2code = (ImageView) findViewById(R.id.iv_gg_detaill_upload_2code);
        fl_gg_detail_demo = findViewById(R.id.fl_gg_detail_demo);
        // 输入文本上传Banner
        rl_up_banner = findViewById(R.id.rl_up_banner);
        // 输入文本编辑Banner
        rl_pv_banner = findViewById(R.id.rl_pv_banner);
        // 底部线显示
        v_gg_line = findViewById(R.id.v_gg_line);
        // 上传文本删除按钮
        upload_delete_iv = findViewById(R.id.upload_delete_iv);
        // 图片编辑删除按钮
        banner_delete_iv = findViewById(R.id.banner_delete_iv);
        iv_gg_option_pic_delete = findViewById(R.id.iv_gg_option_pic_delete);
        iv_gg_detaill_upload_2code_delete = findViewById(R.id.iv_gg_detaill_upload_2code_delete);

        ff_up_img_banner = findViewById(R.id.ff_up_img_banner);
        ff_gg_option_pic = findViewById(R.id.ff_gg_option_pic);
        ff_gg_detaill_upload_2code = findViewById(R.id.ff_gg_detaill_upload_2code);
        // 广告图片
        iv_gg_option_pic_show = (ImageView) findViewById(R.id.iv_gg_option_pic_show);
        iv_gg_detaill_upload_2code_show = (ImageView) findViewById(R.id.iv_gg_detaill_upload_2code_show);

        if (deletezdy.getVisibility()!=View.GONE) {
            rl_zdy_link.setClickable(false);
            rl_zdy_link.setFocusable(false);

        } else {
            rl_zdy_link.setClickable(true);
            rl_zdy_link.setFocusable(true);
        }

        iv_gg_option_pic_show.setOnClickListener(this);
        iv_gg_detaill_upload_2code_show.setOnClickListener(this);

        // 示例弹窗按钮
        btn_give.setOnClickListener(this);
        // 更换按钮
        btn_replace.setOnClickListener(this);
        // 自定义资源icon新增图片
        rl_zdy_link.setOnClickListener(this);
        // 返回
        btn_back.setOnClickListener(this);
        // 上传头像
        imageview_four.setOnClickListener(this);
        // 分享资源icon_1
        imageview_one.setOnClickListener(this);
        // 分享资源icon_2
        imageview_two.setOnClickListener(this);
        // 分享资源icon_3
        imageview_three.setOnClickListener(this);
        // 上传二维码
        iv_gg_detaill_upload_2code.setOnClickListener(this);
        // 删除自定义广告图片
        deletezdy.setOnClickListener(this);
        // 删除跳转图片
        iv_gg_option_pic_delete.setOnClickListener(this);
        // 删除广告二维码
        iv_gg_detaill_upload_2code_delete.setOnClickListener(this);
        //上传跳转图片
        iv_gg_option_pic.setOnClickListener(this);
        iv_gg_detaill_upload_2code_delete.setOnClickListener(this);
        iv_gg_option_pic.setOnClickListener(this);
        iv_gg_option_pic_delete.setOnClickListener(this);
        delete.setOnClickListener(this);
        // 更多
        tv_gg_detail_all.setOnClickListener(this);
        //保存 + 预览
        bt_save.setOnClickListener(this);
        bt_preview.setOnClickListener(this);
    }
    private ImageView btn_back;
    /**
     * Dispatches each registered click by view id. Picker clicks only record the upload slot and
     * start ChangePhotosUtils; the uploaded URL arrives later through mHandler. Save and preview
     * check their inputs in a fixed order. At the first failure they show a toast and leave the
     * switch with break, so no task starts.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_back:// 返回按钮
                this.finish();
                break;
            case R.id.llt_ptyh://普通/加V用户
                // Flips the boolwenan flag that save sends, and shows its state through the
                // iv_okmodify icon.
                if (boolwenan == true) {
                    boolwenan = false;
                    iv_okmodify.setImageResource(R.drawable.iconfont_tuoyuan);
                } else {
                    boolwenan = true;
                    iv_okmodify.setImageResource(R.drawable.iconfont_chenggong);
                }
                break;
            case R.id.bt_save://保存
                try {
                    // The detail panel's visibility decides whether the WeChat id is sent. While
                    // the panel is collapsed, the id is sent empty even if one was typed.
                    boolean noVisible = rl_gg_detaill_all.getVisibility() == View.VISIBLE;
                    String advOpenType = "";//1为链接传值2为图片传值
                    String advertType = "";//1为图文模板2为自定义模板
                    String advLink = "";
                    String assetTitle = "";
                    String assetContent = "";
                    String weinxincode = "";//微信号
                    String articleTypes = "";
                    String templateNames = "";

                    //拼接文章id和名称
                    if (reWenType.equals("1")) {
                        // Ids and names are each joined with a trailing "|". For example, ids 12
                        // and 34 give "12|34|", which the task arguments trim to "12|34". An empty
                        // list stays "", and the equals check keeps it away from substring(0, -1).
                        for (int i = 0; i < list.size(); i++) {
                            String codeId = list.get(i).getArticle_id() + "";
                            articleTypes += codeId + "|";
                        }

                        for (int i = 0; i < list.size(); i++) {
                            String Names = list.get(i).getCode_name() + "";
                            templateNames += Names + "|";
                        }
                    } else {
                        articleTypes = "";
                        templateNames = "";
                    }

                    //模板选择
                    if (rb_moban_tu.isChecked()) {
                        // The picture-and-text template needs a title, content and avatar, checked
                        // in that order. The custom template only needs mZDYImgUrl, and title and
                        // content are then sent as empty strings.
                        advertType = ADVERT_TYPE_LINK + "";
                        //广告标题
                        if (TextUtils.isEmpty(et_gg_title.getText().toString().trim())) {
                            ToastUtil.show(this, "请输入广告标题");
                            break;
                        }
                        //广告内容
                        if (TextUtils.isEmpty(et_gg_content.getText().toString().trim())) {
                            ToastUtil.show(this, "请输入文字内容");
                            break;
                        }
                        //广告头像
                        if (TextUtils.isEmpty(mCustomImgUrl)) {
                            ToastUtil.show(this, "请上传广告头像");
                            break;
                        }
                        assetTitle = et_gg_title.getText().toString().trim();
                        assetContent = et_gg_content.getText().toString().trim();
                    } else {
                        advertType = ADVERT_TYPE_PIC + "";
                        if (TextUtils.isEmpty(mZDYImgUrl)) {
                            ToastUtil.show(this, "请上传广告图片");
                            break;
                        }
                    }

                    //跳转方式
                    if (rb_gg_option_link.isChecked()) {
                        advOpenType = ADVERT_TYPE_LINK + "";
                        if (TextUtils.isEmpty(et_gg_option_link.getText().toString().trim())) {
                            ToastUtil.show(ActivityToufTaskTemp.this, "跳转链接不能为空");
                            break;
                        }
                        if (!CheckMobileAndEmail.isWebsiteChain(et_gg_option_link.getText().toString().trim())) {
                            ToastUtil.show(ActivityToufTaskTemp.this, "跳转链接格式不正确");
                            break;
                        }
                        if (et_gg_option_link.getText().toString().trim().startsWith("http")) {
                            advLink = et_gg_option_link.getText().toString().trim();
                        } else {
                            advLink = "http://" + et_gg_option_link.getText().toString().trim();
                        }
                    } else {
                        // In picture jump mode, the uploaded jump-picture URL is sent as the link.
                        advOpenType = ADVERT_TYPE_PIC + "";
                        if (TextUtils.isEmpty(mOptionImgUrl)) {
                            ToastUtil.show(this, "请上传广告图片");
                            break;
                        }
                        advLink = mOptionImgUrl;
                    }
                    // Save only checks that a phone number is present; preview also checks its
                    // format.
                    if (TextUtils.isEmpty(et_gg_detaill_phone.getText().toString().trim())) {
                        ToastUtil.show(this, "联系电话不能为空");
                        break;
                    }
                    if (noVisible) {
                        weinxincode = TextUtils.isEmpty(et_gg_detaill_weinxin.getText().toString().trim()) ? ""
                                : et_gg_detaill_weinxin.getText().toString().trim();
                    }
                    //数据面板传值进去
                    if (rb_moban_tu.isChecked()) {
                        // bean records the same values the task receives, except the article URL,
                        // the mode and boolwenan, and is kept for the NewInsaneSpread hand-off.
                        // The two branches differ only in the image sent: the avatar URL for the
                        // picture-and-text template, mZDYImgUrl for the custom one.
                        bean = new ToufBean(advertType, articleTypes.equals("") ? articleTypes : articleTypes.substring(0, articleTypes.length() - 1), assetTitle, assetContent, advOpenType, advLink, et_gg_detaill_phone.getText().toString().trim(),
                                weinxincode, mCustomImgUrl, mQrCodeImgUrl, templateNames.equals("") ? templateNames : templateNames.substring(0, templateNames.length() - 1), cb_yc_phone.isChecked() ? "1":"0" ,TextUtils.isEmpty(et_share.getText().toString().trim()) ? "" : et_share.getText().toString().trim());
                        // 投放保存
                        new ToufCustomSaveTask(this, mHandler, advertType, articleTypes.equals("") ? articleTypes : articleTypes.substring(0, articleTypes.length() - 1), assetTitle, assetContent, advOpenType, advLink,
                                et_gg_detaill_phone.getText().toString().trim(),weinxincode, mCustomImgUrl, mQrCodeImgUrl, templateNames.equals("") ? templateNames : templateNames.substring(0, templateNames.length() - 1 ),articleUrl,reWenType,cb_yc_phone.isChecked() ? "1":"0",TextUtils.isEmpty(et_share.getText().toString().trim()) ? "" : et_share.getText().toString().trim(),boolwenan).execute();
                    } else {
                        bean = new ToufBean(advertType, articleTypes.equals("") ? articleTypes : articleTypes.substring(0, articleTypes.length() - 1), assetTitle, assetContent, advOpenType, advLink, et_gg_detaill_phone.getText().toString().trim(),
                                weinxincode, mZDYImgUrl, mQrCodeImgUrl, templateNames.equals("") ? templateNames : templateNames.substring(0,templateNames.length() - 1 ), cb_yc_phone.isChecked() ? "1":"0" ,TextUtils.isEmpty(et_share.getText().toString().trim()) ? "" : et_share.getText().toString().trim());
                        // 投放保存
                        new ToufCustomSaveTask(this, mHandler, advertType, articleTypes.equals("") ? articleTypes : articleTypes.substring(0,articleTypes.length() - 1), assetTitle, assetContent, advOpenType, advLink,
                                et_gg_detaill_phone.getText().toString().trim(),weinxincode, mZDYImgUrl, mQrCodeImgUrl,templateNames.equals("") ? templateNames : templateNames.substring(0,templateNames.length() - 1),articleUrl,reWenType,cb_yc_phone.isChecked() ? "1":"0",TextUtils.isEmpty(et_share.getText().toString().trim()) ? "" : et_share.getText().toString().trim(),boolwenan).execute();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Opens AdListActivity with the current choice, either the list under "data" or the
            // URL under "article_url", and waits on AD_CODE. onActivityResult applies the answer
            // only when the result code is also AD_CODE.
            case R.id.btn_replace://更换
                Intent intent = new Intent(this, AdListActivity.class);
                if (reWenType.equals("1")) {
                    Bundle bun = new Bundle();
                    bun.putSerializable("data", (Serializable) list);
                    intent.putExtras(bun);
                } else {
                    intent.putExtra("article_url",articleUrl);
                }
                startActivityForResult(intent, AD_CODE);
                break;
            case R.id.btn_give:
                new FengCDemoDialog(ActivityToufTaskTemp.this).showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;

            // Preset icon taps hide the custom-avatar frame, mark only the tapped icon as checked
            // and point mCustomImgUrl at that icon's URL. mCustomImgUrl2 is kept, so tapping the
            // avatar later can reselect the upload.
            case R.id.imageview_one://资源分享
                image_gg.setVisibility(View.GONE);
                rl_up.setBackgroundResource(0);
                imageview_one.setImageResource(shareIcons.get(0).getIconCheck());
                imageview_two.setImageResource(shareIcons.get(1).getIconNol());
                imageview_three.setImageResource(shareIcons.get(2).getIconNol());
                mCustomImgUrl = shareIcons.get(0).getUrl();
                break;

            case R.id.imageview_two://资源分享
                image_gg.setVisibility(View.GONE);
                rl_up.setBackgroundResource(0);
                imageview_one.setImageResource(shareIcons.get(0).getIconNol());
                imageview_two.setImageResource(shareIcons.get(1).getIconCheck());
                imageview_three.setImageResource(shareIcons.get(2).getIconNol());
                mCustomImgUrl = shareIcons.get(1).getUrl();
                break;
            case R.id.imageview_three://资源分享
                image_gg.setVisibility(View.GONE);
                rl_up.setBackgroundResource(0);
                imageview_one.setImageResource(shareIcons.get(0).getIconNol());
                imageview_two.setImageResource(shareIcons.get(1).getIconNol());
                imageview_three.setImageResource(shareIcons.get(2).getIconCheck());
                mCustomImgUrl = shareIcons.get(2).getUrl();
                break;

            case R.id.imageview_four://上传头像
                // When an uploaded avatar exists but a preset is selected, the first tap only
                // reselects the upload. A tap while the upload is already selected, or when there
                // is no upload, starts a new pick into the head slot.
                if (image_gg.getVisibility() != View.VISIBLE && !TextUtils.isEmpty(mCustomImgUrl2)) {
                    image_gg.setVisibility(View.VISIBLE);
                    rl_up.setBackgroundResource(R.drawable.share_the_icon);
                    imageview_one.setImageResource(shareIcons.get(0).getIconNol());
                    imageview_two.setImageResource(shareIcons.get(1).getIconNol());
                    imageview_three.setImageResource(shareIcons.get(2).getIconNol());
                } else {
                    IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_HEAD;
                    ChangePhotosUtils.changePhotos(ActivityToufTaskTemp.this);
                }
                // Runs on both branches when a custom avatar exists. When a new picture is being
                // picked, mCustomImgUrl holds the previous upload's URL, or the selected preset
                // icon's URL if there was none, until the handler reports the new one.
                if (!TextUtils.isEmpty(mCustomImgUrl2)) {
                    mCustomImgUrl = mCustomImgUrl2;
                }
                break;

            // Deleting the avatar forgets the upload and falls back to the first preset, the same
            // state onCreate sets.
            case R.id.code_delete_iv://删除头像
                imageview_four.setImageResource(R.drawable.imagezdy);
                mCustomImgUrl2 = "";
                delete.setVisibility(View.GONE);
                image_gg.setVisibility(View.GONE);
                rl_up.setBackgroundResource(0);
                imageview_one.setImageResource(shareIcons.get(0).getIconCheck());
                imageview_two.setImageResource(shareIcons.get(1).getIconNol());
                imageview_three.setImageResource(shareIcons.get(2).getIconNol());
                mCustomImgUrl = shareIcons.get(0).getUrl();
                break;
            // Each picker click sets the slot before starting the pick, so the later crop result
            // is uploaded under the right code.
            case R.id.rl_zdy_link://自定义广告
                IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_ZDY;
                ChangePhotosUtils.changePhotos(ActivityToufTaskTemp.this);
                break;
            // Clears the custom image. Choosing the custom template again refills the default URL
            // through the template listener.
            case R.id.zdy_delete:
                mZDYImgUrl = "";
                deletezdy.setVisibility(View.GONE);
                image_zdy.setVisibility(View.GONE);
                break;
            case R.id.iv_gg_option_pic://上传跳转图片
                IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_OPTION;
                ChangePhotosUtils.changePhotos(ActivityToufTaskTemp.this);
                break;
            // Hides the jump-picture preview and clears its URL, so save and preview in picture
            // jump mode stop until a new upload arrives.
            case R.id.iv_gg_option_pic_delete://删除跳转图片
                ff_gg_option_pic.setVisibility(View.GONE);
                mOptionImgUrl = "";
                break;
            case R.id.tv_gg_detail_all://全部展示
                // Toggles the detail panel. Opening sets the label to 收起 and scrolls down 50
                // pixels; closing sets it to 全部.
                boolean noVisible = rl_gg_detaill_all.getVisibility() == View.VISIBLE;
                if (!noVisible) {
                    sv_root.scrollBy(0, 50);
                    tv_gg_detail_all.setText("收起");
                } else {
                    tv_gg_detail_all.setText("全部");
                }
                UiUtil.shwoViewGone(rl_gg_detaill_all, !noVisible);
                break;
            case R.id.iv_gg_detaill_upload_2code:
                IMG_UP_HANDLER_WHAT = IMG_UP_HANDLER_WHAT_QRCODE;
                ChangePhotosUtils.changePhotos(ActivityToufTaskTemp.this);
                break;
            // Hides the QR preview and clears its URL; save and preview then send an empty QR URL.
            case R.id.iv_gg_detaill_upload_2code_delete:
                ff_gg_detaill_upload_2code.setVisibility(View.GONE);
                mQrCodeImgUrl = "";
                break;
            // Preview checks inputs like save, with three differences: the avatar is checked
            // before title and content, the phone must also pass isPhoneNumber on the untrimmed
            // text, and title and content are read from the fields for both templates. Names, the
            // hide-phone flag, the share text and boolwenan are not sent, and bean is left as it
            // was.
            case R.id.bt_preview:
                try {
                    boolean noVisible1 = rl_gg_detaill_all.getVisibility() == View.VISIBLE;
                    String advOpenType1 = "";//1为链接传值2为图片传值
                    String advertType1 = "";//1为图文模板2为自定义模板
                    String advLink1 = "";
                    String weinxincode1 = "";//微信号
                    String articleTypes1 = "";

                    if (reWenType.equals("1")) {
                        for (int i = 0; i < list.size(); i++) {
                            String codeId1 = list.get(i).getArticle_id() + "";
                            articleTypes1 += codeId1 + "|";
                        }
                    } else {
                        articleTypes1 = "";
                    }


                    if (rb_moban_tu.isChecked()) {
                        advertType1 = ADVERT_TYPE_LINK + "";
                        if (TextUtils.isEmpty(mCustomImgUrl)) {
                            ToastUtil.show(this, "请上传广告头像");
                            break;
                        }
                        if (TextUtils.isEmpty(et_gg_title.getText().toString().trim())) {
                            ToastUtil.show(this, "请输入广告标题");
                            break;
                        }
                        if (TextUtils.isEmpty(et_gg_content.getText().toString().trim())) {
                            ToastUtil.show(this, "请输入广告内容");
                            break;
                        }

                    } else {
                        advertType1 = ADVERT_TYPE_PIC + "";
                        if (TextUtils.isEmpty(mZDYImgUrl)) {
                            ToastUtil.show(this, "请上传广告图片");
                            break;
                        }
                    }
                    //跳转方式
                    if (rb_gg_option_link.isChecked()) {
                        advOpenType1 = ADVERT_TYPE_LINK + "";
                        if (TextUtils.isEmpty(et_gg_option_link.getText().toString().trim())) {
                            ToastUtil.show(ActivityToufTaskTemp.this, "跳转链接不能为空");
                            break;

                        }
                        if (!CheckMobileAndEmail.isWebsiteChain(et_gg_option_link.getText().toString().trim())) {
                            ToastUtil.show(ActivityToufTaskTemp.this, "跳转链接格式不正确");
                            break;
                        }
                        if (et_gg_option_link.getText().toString().trim().startsWith("http")) {
                            advLink1 = et_gg_option_link.getText().toString().trim();
                        } else {
                            advLink1 = "http://" + et_gg_option_link.getText().toString().trim();
                        }

                    } else {
                        advOpenType1 = ADVERT_TYPE_PIC + "";
                        if (TextUtils.isEmpty(mOptionImgUrl)) {
                            ToastUtil.show(this, "请上传广告图片");
                            break;
                        }
                        advLink1 = mOptionImgUrl;
                    }



                    if (TextUtils.isEmpty(et_gg_detaill_phone.getText().toString().trim())) {
                        ToastUtil.show(this, "联系电话不能为空");
                        break;
                    }
                    if (!CheckMobileAndEmail.isPhoneNumber(et_gg_detaill_phone.getText()
                            .toString())) {
                        ToastUtil.show(this, "注册电话格式不对！");
                        break;
                    }

                    if (noVisible1) {
                        weinxincode1 = TextUtils.isEmpty(et_gg_detaill_weinxin.getText().toString().trim()) ? ""
                                : et_gg_detaill_weinxin.getText().toString().trim();
                    }
                    // The same task runs either way; only the image argument changes with the
                    // template.
                    if (rb_moban_tu.isChecked()) {
                        new ToufYuLangSaveTask(this, mHandler, articleTypes1.equals("") ? articleTypes1 : articleTypes1.substring(0, articleTypes1.length() - 1), et_gg_title.getText().toString().trim(), mCustomImgUrl, advertType1,
                                et_gg_content.getText().toString().trim(), advLink1, weinxincode1, et_gg_detaill_phone.getText().toString().trim(), mQrCodeImgUrl, advOpenType1,articleUrl,reWenType).execute();

                    } else {
                        new ToufYuLangSaveTask(this, mHandler, articleTypes1.equals("") ? articleTypes1 : articleTypes1.substring(0, articleTypes1.length() - 1), et_gg_title.getText().toString().trim(), mZDYImgUrl, advertType1,
                                et_gg_content.getText().toString().trim(), advLink1, weinxincode1, et_gg_detaill_phone.getText().toString().trim(), mQrCodeImgUrl, advOpenType1,articleUrl,reWenType).execute();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }
    /**
     * 调用系统的裁剪功能
     * @description uri表示的是图片的路径,aspectX,aspectY是宽高的比例,outputX,outputY是裁剪图片宽高
     */
    public void startPhotoZoom(Uri uri) {
        // The crop returns under P_RESULT. Because return-data is set, onActivityResult reads the
        // cropped bitmap from the "data" extra rather than from a file. Both output sides come
        // from UiUtil.dip2px of 95, which keeps the 1:1 ratio.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例，1：1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", UiUtil.dip2px(ActivityToufTaskTemp.this, 95));
        intent.putExtra("outputY", UiUtil.dip2px(ActivityToufTaskTemp.this, 95));
        intent.putExtra("return-data", true);
        startActivityForResult(intent, P_RESULT);
    }
    /**
     * 回调数据: 更换的文章, 拍照/相册选取的图片, 裁剪后的图片
     */
    
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Handles the request codes in separate blocks rather than one chain: AD_CODE for the
        // article list, P_CAMERA and P_ZOOM to send an image into the crop, and P_RESULT to save
        // and upload the crop. Since the codes 8, 1, 2 and 3 differ, at most one block acts per
        // call.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled article list, camera, picker or crop
        // changes nothing.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // 更换文章
        if (requestCode == AD_CODE && resultCode == AD_CODE) {
            // A list under "data" wins over "article_url", as in initData. Both label views are
            // set explicitly because the other mode may be showing.
            if (data.getExtras().get("data") != null) {
                reWenType = "1";
                tflink.setVisibility(View.GONE);
                tv_toufa_number.setVisibility(View.VISIBLE);
                tv_toufa_type.setText("已选文章：");
                infos = (List<ArticleDataInfo>) data.getExtras().get("data");
                if (list.size() > 0) {
                    list.removeAll(list);
                }
                list.addAll(infos);
                tv_toufa_number.setText(list.size() + "篇");
            } else if (data.getExtras().getString("article_url") != null) {
                reWenType = "2";
                tflink.setVisibility(View.VISIBLE);
                tv_toufa_type.setText("自选文章：");
                tv_toufa_number.setVisibility(View.GONE);
                articleUrl = data.getExtras().getString("article_url");
                tflink.setText(articleUrl);
            }

        }
        // The camera picture is read from temp.jpg at the root of external storage rather than
        // from the returned intent. This block runs before the null check on data.
        if (requestCode == P_CAMERA) {
            File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
            startPhotoZoom(Uri.fromFile(picture));
        }

        if (data != null) {

            // A picked image arrives as a URI in data and goes straight to the crop.
            if (requestCode == P_ZOOM) {
                startPhotoZoom(data.getData());
            }

            if (requestCode == P_RESULT) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The cropped bitmap is kept in photo because mHandler draws it when the
                    // upload for this slot reports back.
                    photo = extras.getParcelable("data");
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                    imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache/";
                    imageName = accountId + "_" + DatetimeUtil.getTodayStr() + ".jpg";
                    File f = new File(imageDir, imageName);
                    // Creates the cache directory when the file does not exist yet, before the
                    // bitmap is written into it.
                    if (!f.exists()) {
                        f.getParentFile().mkdirs();
                    }
                    // Drops the previous file so the list holds only this crop when the upload
                    // starts.
                    if (files.size() > 0) {
                        files.remove(0);
                    }
                    FiledUtil.saveBitmap(photo, f);
                    files.add(f);
                    String url = imageDir + "/" + imageName;
                    // The saved path is also stored under the "img" preference.
                    SharedPreferencesDB.getInstance(ActivityToufTaskTemp.this).setString("img", url);
                    try {
                        // The upload task gets the single-file list, mHandler and the slot
                        // recorded when the pick started. An exception thrown while starting it is
                        // printed, and the screen stays as it was.
                        new CopyOfTaskDetailImageUploadTask(ActivityToufTaskTemp.this, files, mHandler, IMG_UP_HANDLER_WHAT).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

    }

    /**
     * Upload slot codes, 177, 178, 179 and 188 in decimal. They are the message what values
     * mHandler and showImage switch on, so they must stay distinct from each other and from 8885
     * and 8886.
     */
    public static final int IMG_UP_HANDLER_WHAT_HEAD = 0xb1;
    public static final int IMG_UP_HANDLER_WHAT_OPTION = 0xb2;
    public static final int IMG_UP_HANDLER_WHAT_QRCODE = 0xb3;
    public static final int IMG_UP_HANDLER_WHAT_ZDY = 0xbc;

    {

        // Built in an instance initializer, so it exists before onCreate and binds to the looper
        // of the thread that constructs the activity. The upload cases store the returned URL in
        // the slot's field, then draw the last cropped photo through showImage.
        mHandler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case IMG_UP_HANDLER_WHAT_HEAD:

                        // An avatar upload both records the upload and selects it, so save sends
                        // it until a preset icon is tapped.
                        mCustomImgUrl2 = (String) msg.obj;
                        mCustomImgUrl = mCustomImgUrl2;
                        showImage(msg.what, photo);
                        break;
                    case IMG_UP_HANDLER_WHAT_OPTION:

                        mOptionImgUrl = (String) msg.obj;
                        showImage(msg.what, photo);
                        break;
                    case IMG_UP_HANDLER_WHAT_QRCODE:
                        mQrCodeImgUrl = (String) msg.obj;
                        showImage(msg.what, photo);
                        break;
                    case IMG_UP_HANDLER_WHAT_ZDY:
                        mZDYImgUrl = (String) msg.obj;
                        showImage(msg.what, photo);
                        break;

                  case 8885:
                      // 8885 carries a ReturnAdvInfo. It opens NewInsaneSpread with that object
                      // under "data" and, when a save has built one, bean under "bean". A null obj
                      // is ignored.
                      if (msg.obj != null) {
                          ReturnAdvInfo data = (ReturnAdvInfo) msg.obj;
                          Intent intent = new Intent(ActivityToufTaskTemp.this, NewInsaneSpread.class);
                          Bundle bundle = new Bundle();
                          bundle.putSerializable("data", data);
                          if (bean != null) {
                              bundle.putSerializable("bean", bean);
                          }
                          intent.putExtras(bundle);
                          startActivity(intent);
                      }
                      break;

                    // 8886 carries a URL that opens in WebViewActivity titled 文章预览; intentToWeb
                    // ignores an empty URL.
                    case 8886:

                        String url = (String) msg.obj;
                        intentToWeb(ActivityToufTaskTemp.this, "文章预览", url);
                        break;

                    default:
                        break;
                }
            };
        };
    }
    /**
     * Activity被回收时候执行
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle so it does not keep a finished activity reachable.
        instance = null;
    }
    /**
     * Jump link field, read by save and preview and prefilled from shareLink in onCreate.
     */
    ClearEditText et_gg_option_link;



    /**
     * 显示键盘
     * @param view
     */
    public void showKeybord(View view) {
        // SHOW_FORCED asks the input method to show the keyboard for view even though the user did
        // not request it.
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 跳转到网页显示
     * @param context
     * @param url
     */
    public void intentToWeb(Context context, String title, String url) {
        // Returns without starting anything when the context is null or the URL is null or empty.
        if (context == null || TextUtils.isEmpty(url))
            return;
        final Intent intent = new Intent(context, WebViewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * List adapter over list, the same field save reads, so rows removed here drop those articles
     * from the next save.
     */
    class EssayAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public EssayAdapter() {
            inflater = LayoutInflater.from(ActivityToufTaskTemp.this);
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list instead of failing.
            if (list != null && list.size() > 0) {
                return list.size();
            } else {
                return 0;
            }

        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh type_chacha row and attaches a new holder; convertView is
            // not reused.
            ViewHolder holder = null;

            // 每次都重新创建条目视图
            if (false) {
                holder = (ViewHolder) convertView.getTag();

            } else {
                holder = new ViewHolder();
                convertView = inflater.inflate((R.layout.type_chacha), null);

                holder.cha = (ImageView) convertView.findViewById(R.id.chacha);
                holder.type = (TextView) convertView.findViewById(R.id.text_type);

                convertView.setTag(holder);
            }

            // Row text is the article's code name.
            holder.type.setText(list.get(position).getCode_name());

            holder.cha.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removes the entry at index position and refreshes the list. When only one
                    // entry is left, a toast explains instead, so this button never empties list.
                    if (list.size() > 1) {
                        list.remove(position);
                        EssayAdapter.this.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(ActivityToufTaskTemp.this, "至少选择一个文章类型!");
                    }

                }
            });

            return convertView;
        }

        class ViewHolder {
            ImageView cha;
            TextView type;
        }
    }
}
