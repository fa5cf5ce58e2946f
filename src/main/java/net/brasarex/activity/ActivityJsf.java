/*
 * Collects a promotion order on one screen and hands it to JsfQtyActivity. The order holds share
 * text, promo copy, a contact phone, an optional homepage, a platform type picked from a list
 * loaded in the background, a time window and up to Constant.maxImgNum images. Images come from
 * the camera followed by cropping, or from a multi-select picker. Each one is compressed, saved
 * under an external cache directory and uploaded. Three index-aligned lists track the images: list
 * drives the grid and ends in a placeholder while below the limit, listImageUpload holds server
 * paths and mSelectedImage holds local paths; the last two are joined with "|" into images and
 * images2. Picker uploads run one at a time on a HandlerThread, which reports to the main-thread
 * handler that owns the progress dialog and refreshes the grid.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import net.brasarex.R;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.adapter.TaskImageGridUploadedAdapter.ChangePhotos;
import net.brasarex.adapter.TaskImageGridUploadedAdapter.DeleteImage;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.config.Constant;
import net.brasarex.entity.Configure;
import net.brasarex.entity.LiveResource;
import net.brasarex.entity.Order;
import net.brasarex.task.ImageUtil;
import net.brasarex.task.NightImageUploadTask;
import net.brasarex.task.NotPlatforNameTask;
import net.brasarex.task.PlatforNameTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.ScreenInfo;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.WheelMain;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.DialogView;
import net.brasarex.framwork.widget.MyGridView;
import net.brasarex.html.widget.UploadImgView;

/**
 * Serves as click listener for btn_next, btn_Preview and llt_ptyh, and as both the change and the
 * delete callback of the upload grid's adapter, so taps on grid cells come back as
 * changePhotos(int) and deleteImage(int).
 */
public class ActivityJsf extends BaseActivity implements OnClickListener, ChangePhotos, DeleteImage {
    public static final String JSF_XD = "jsf.xd";
    public final static int P_NONE = 0;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult: P_CAMERA is the
     * capture intent, P_RESULT the crop intent, and a P_ZOOM result has its data URI sent on to
     * cropping.
     */
    public final static int P_CAMERA = 1;

    public final static int P_ZOOM = 2;
    public final static int P_RESULT = 3;
    private LinearLayout lltljks, lltsjzdy, llttime, lltjkyl, llt_ptyh;
    private ImageView iv1, iv2, back, iv_okmodify;
    /**
     * Wraps list, the same list object that every add, remove and placeholder step changes, so
     * each of those steps must be followed by notifyDataSetChanged before the grid shows it.
     */
    private TaskImageGridUploadedAdapter adapter;
    /**
     * Bound to uploadThread's looper and rebuilt for each picker result; both compress-and-upload
     * requests and upload results pass through it.
     */
    private Handler uploadHandler;
    private Button btn_next, btn_Preview;
    LayoutInflater inflater;
    private String imgsjzz;
    private int imageCount = 0;
    private Bitmap image;
    private HandlerThread uploadThread;
    /**
     * Most recently saved compressed file. It is written on the upload thread and read by both
     * success paths to build the grid entry, so it must still point at the file just uploaded when
     * the success message is handled.
     */
    private File f;
    private String startTimeText, endTimeText;
    public TextView et_starttime, et_endtime, tv_jkyl, tv_tv2;
    private DialogView dialog;
    WheelMain wheelMain;
    private MyGridView gridViewUpload;// 已经上传的图片gridview
    /**
     * Grid entries: image URIs, plus the literal "R.drawable.img_add" as the last entry while the
     * count is below Constant.maxImgNum. Code finds the placeholder by comparing that string,
     * ignoring case.
     */
    private List<String> list;
    private List<Configure> configures;// 推广平台
    /**
     * Server-side paths, kept at the same indexes as the real images in list.
     */
    private List<String> listImageUpload;
    private List<String> listImages;
    /**
     * Cleared before each save, so every upload task gets a list holding only the file just
     * written.
     */
    private List<File> files;// 计划上传的文件
    /**
     * Assigned in onActivityResult before any branch that saves a file; captureBitmap and the
     * upload thread build their target File from it.
     */
    private String imageDir;
    private String imageName;
    /**
     * Turns into the agreeOrder extra at submit: "0" while true, "1" while false.
     */
    public Boolean boolwenan = true;// 协议默认同意，true同意，false不同意

    ClearEditText et_Taskname, et_hbqty, et_HomePage, et_mobile;
    UploadImgView task_img_grid_upload;
    private String productName, productType, productDetail, productTimeType, productStartTime,
            productEndTime, productImageUrls, et_homepage, telphone;
    /**
     * Money of the chosen platform as a plain string, sent as the "money" extra; it stays empty
     * until a row is picked in platformName.
     */
    private String db = "";
    private ScrollView sview;
    private SharedPreferencesDB sharedDB;
    TextView tv1;
    /**
     * Added to the share text length in the counter tv1.
     */
    int num1 = 0;
    /**
     * onCreate pre-fills the form from saved share values only while this is null.
     */
    public String OrderId;// 订单Id
    public Order Orderdata;
    public Order morder;
    public Order order;
    /**
     * Local paths of chosen images, aligned index for index with listImageUpload.
     */
    private ArrayList<String> mSelectedImage = new ArrayList<String>();
    /**
     * Slot where the next uploaded image goes in all three lists. changePhotos(int) sets it to the
     * tapped cell, each chained picker upload moves it up by one, and deleteImage moves it down by
     * one.
     */
    private int index = 0;
    /**
     * listImageUpload joined with "|" and no trailing separator; sent as productImageUrls and as
     * the preview's "images". images2 is the same for mSelectedImage and is split back into a list
     * at submit.
     */
    private StringBuffer images = new StringBuffer();
    private StringBuffer images2 = new StringBuffer();
    private ArrayList<String> selectedImages = new ArrayList<String>();
    private ArrayList<String> selectedImagenull = new ArrayList<String>();
    private ArrayList<String> selectedImage;
    /**
     * Local path now being uploaded in a picker batch; its position in selectedImage decides which
     * path is sent next.
     */
    private String uri = null;
    /**
     * Set when a batch starts (message 99). The first successful upload then replaces the slot at
     * index and clears the flag, so later images in the batch are inserted, not replaced.
     */
    private AtomicBoolean startUpload = new AtomicBoolean(false);
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private ArrayList<LiveResource> LiveResourceS = new ArrayList<LiveResource>();
    public String jsonresult = "";

    /**
     * Id of the chosen Configure, sent as productType; 0 until a platform is picked.
     */
    private int jkyl = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsf);
        inflater = LayoutInflater.from(this);
        listImageUpload = new ArrayList<String>();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        sharedDB = SharedPreferencesDB.getInstance(this);
        // Must come before anything that touches views or list: initview creates list and files,
        // and the list.add below would fail without it.
        initview();
        UiUtil.setServicePhone(tv_tv2, "3.下单时有任何问题，可随时拨打客服电话：", "。");
        task_img_grid_upload = (UploadImgView) findViewById(R.id.task_img_grid_upload);
        // A second, separate image area. Its state is restored here from savedInstanceState, saved
        // again in onSaveInstanceState, and its request codes are routed to it in
        // onActivityResult.
        task_img_grid_upload.initData(this, savedInstanceState, 9, 9, null, true);
        // Global limit read by the placeholder logic, deleteImage, captureBitmap and choicephotos;
        // setting it here makes those checks use 9 for this screen.
        Constant.maxImgNum = 9;
        // The grid starts with just the placeholder, so an empty form shows one add cell.
        list.add("R.drawable.img_add");
        adapter = new TaskImageGridUploadedAdapter(ActivityJsf.this, list, this, this);
        gridViewUpload.setAdapter(adapter);

        // Fills both time fields now, so startTimeText and endTimeText hold parseable text before
        // any picker reads them.
        setdatetime();
        // Pre-fill for a new order when the "sdklogintype" preference is non-empty: shareTitle
        // goes to the share text, shareWord to the copy, and one image is added from shareThumb
        // or, if that is empty, from a fixed default address.
        if ((OrderId == null) && !sharedDB.getString("sdklogintype", "").toString().equals("")) {

            if (!sharedDB.getString("shareTitle", "").toString().equals("")) {
                et_Taskname.setText(sharedDB.getString("shareTitle", "").toString());
            }
            if (!sharedDB.getString("shareWord", "").toString().equals("")) {
                et_hbqty.setText(sharedDB.getString("shareWord", "").toString());
            }

            if (!sharedDB.getString("shareThumb", "").toString().equals("")) {

                ArrayList<String> listsdk = new ArrayList<String>();
                listsdk.add(sharedDB.getString("shareThumb", "").toString());
                // Takes the placeholder off so the image lands before it; setImage puts the
                // placeholder back afterwards.
                if (list.size() > 0) {
                    list.remove(list.size() - 1);
                }
                for (String url : listsdk) {

                    list.add(url);
                    // Keeps only the server-relative part of the URL, which is what gets joined
                    // into images and sent on.
                    addUpLoadedImg(url);
                    mSelectedImage.add(url);
                    images.delete(0, images.length());
                    images2.delete(0, images2.length());
                    for (int i = 0; i < listImageUpload.size(); i++) {
                        images.append(listImageUpload.get(i)).append("|");
                    }
                    for (int i = 0; i < mSelectedImage.size(); i++) {
                        images2.append(mSelectedImage.get(i)).append("|");
                    }
                    // Drops the trailing "|" left by the join loop; for listImageUpload
                    // ["a/b.jpg"] the loop gives "a/b.jpg|" and this leaves "a/b.jpg".
                    images.deleteCharAt(images.length() - 1).toString();
                    images2.deleteCharAt(images2.length() - 1).toString();
                    imageCount++;
                }
                setImage();
            } else {
                // Same steps as the branch above, using a fixed default image when no shareThumb
                // is saved.
                ArrayList<String> listsdk = new ArrayList<String>();
                listsdk.add("http://app-host.example/images/ppp_03.jpg");
                if (list.size() > 0) {
                    list.remove(list.size() - 1);
                }
                for (String url : listsdk) {

                    list.add(url);
                    addUpLoadedImg(url);
                    mSelectedImage.add(url);
                    images.delete(0, images.length());
                    images2.delete(0, images2.length());
                    for (int i = 0; i < listImageUpload.size(); i++) {
                        images.append(listImageUpload.get(i)).append("|");
                    }
                    for (int i = 0; i < mSelectedImage.size(); i++) {
                        images2.append(mSelectedImage.get(i)).append("|");
                    }
                    images.deleteCharAt(images.length() - 1).toString();
                    images2.deleteCharAt(images2.length() - 1).toString();
                    imageCount++;
                }
                setImage();
            }
        }
        try {// 查询配置价格数组
            // Loads the platform configuration list in the background with handler as callback, so
            // configures can still be null when the user first taps lltjkyl.
            new PlatforNameTask(this, "35", handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets both time fields: start is now and end is exactly 7 days later, both as "yyyy-MM-dd
     * HH:mm:ss". The pickers read startTimeText and endTimeText at fixed character positions, so this format must
     * not change. Formatting and parsing again drops the milliseconds.
     */
    private void setdatetime() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        Date d1 = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateNowStr = sdf.format(d1);
        Date et_time = null;
        try {
            // Formatting and parsing the current time again gives a Date with whole seconds and no
            // milliseconds.
            et_time = df.parse(dateNowStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(et_time);
        Date starttime = calendar.getTime();
        SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTimeText = sft.format(starttime);

        et_starttime.setText(startTimeText.toString());

        Calendar calendar2 = new GregorianCalendar();
        calendar2.setTime(et_time);
        // Calendar.add carries past month and year ends, so the end is always exactly seven
        // calendar days after the start.
        calendar2.add(calendar2.DATE, 7);
        Date endDate = calendar2.getTime();
        SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTimeText = sft.format(endDate);

        et_endtime.setText((endTimeText).toString());
    }

    /**
     * Lists configures in a dialog that is 87% of the screen width. Picking a row fills tv_jkyl,
     * db and jkyl, which submit later reads.
     */
    public void platformName() {
        View view = LayoutInflater.from(this).inflate(R.layout.platform_dialog, null);

        ListView listView = (ListView) view.findViewById(R.id.lv_platform);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        listView.setAdapter(new PlatformAdapter(configures));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_jkyl.setText(configures.get(position).getConfigureName());
                // stripTrailingZeros and toPlainString give compact decimal text without exponent
                // notation: 10.500 becomes "10.5" and 20.00 becomes "20".
                db = configures.get(position).getMoney().stripTrailingZeros().toPlainString();
                jkyl = configures.get(position).getId();
                builder.dismiss();

            }
        });
        Window w = builder.getWindow();
        w.setWindowAnimations(R.style.mystyle1);
        builder.show();
        // Content is set after show(), once the dialog has built its own layout, so the custom
        // view replaces that layout.
        builder.getWindow().setContentView(view);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Cast truncates: on a 1080 px wide display 1080 × 0.87 = 939.6, so the width is 939.
        lp.width = (int) (display.getWidth() * 0.87);
        builder.getWindow().setAttributes(lp);

    }

    /**
     * Shows each Configure's name in its own row and reuses row views through ViewHolder; the row
     * position is used as the item id.
     */
    class PlatformAdapter extends BaseAdapter {

        private List<Configure> data;
        private LayoutInflater inflater;

        public PlatformAdapter(List<Configure> data) {
            this.data = data;
            this.inflater = LayoutInflater.from(ActivityJsf.this);
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero rows, so the dialog opens empty.
            return data != null && data.size() > 0 ? data.size() : 0;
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
        public View getView(int position, View v, ViewGroup parent) {
            final Configure citylv = data.get(position);
            ViewHolder holder;
            // Inflates and tags a holder only for a new row; a recycled row reuses its holder and
            // just gets new text.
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


    private void initview() {
        btn_Preview = (Button) findViewById(R.id.btn_Preview);
        btn_Preview.setOnClickListener(this);
        iv_okmodify = (ImageView) findViewById(R.id.iv_okmodify);
        llt_ptyh = (LinearLayout) findViewById(R.id.llt_ptyh);
        llt_ptyh.setOnClickListener(this);
        tv1 = (TextView) findViewById(R.id.tv1);
        lltljks = (LinearLayout) findViewById(R.id.lltljks);
        lltsjzdy = (LinearLayout) findViewById(R.id.lltsjzdy);
        llttime = (LinearLayout) findViewById(R.id.llttime);
        lltjkyl = (LinearLayout) findViewById(R.id.lltjkyl);
        et_mobile = (ClearEditText) findViewById(R.id.et_Mobile);
        et_HomePage = (ClearEditText) findViewById(R.id.et_HomePage);
        et_Taskname = (ClearEditText) findViewById(R.id.et_Taskname);// 分享语
        et_starttime = (TextView) findViewById(R.id.et_starttime);
        et_endtime = (TextView) findViewById(R.id.et_endtime);
        tv_jkyl = (TextView) findViewById(R.id.tv_jkyl);
        tv_tv2 = (TextView) findViewById(R.id.tv_tv2);
        back = (ImageView) findViewById(R.id.btn_back);
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        btn_next = (Button) findViewById(R.id.btn_next);
        et_hbqty = (ClearEditText) findViewById(R.id.et_hbqty);
        sview = (ScrollView) findViewById(R.id.sview);

        btn_next.setOnClickListener(this);
        gridViewUpload = (MyGridView) findViewById(R.id.task_img_grid_uploads);
        // These lists are created here, not at their declarations, so onCreate relies on this
        // method running first.
        list = new ArrayList<String>();
        files = new ArrayList<File>();

        // Opens the dialog if the list is already loaded; otherwise it asks again, and the
        // handler's 9999 case stores the list and opens the dialog.
        lltjkyl.setOnClickListener(new View.OnClickListener() {// 推广平台弹框
            @Override
            public void onClick(View arg0) {
                if (configures != null) {
                    platformName();
                } else {
                    try {
                        new NotPlatforNameTask(ActivityJsf.this, "35", handler).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        // Immediate mode: bool true hides the time fields. At submit the times are then computed
        // fresh (now and seven days later) and no range check runs.
        lltljks.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                iv1.setImageResource(R.drawable.iconfont_chenggong);
                iv2.setImageResource(R.drawable.iconfont_tuoyuan);
                bool = true;
                llttime.setVisibility(View.GONE);
                setdatetime();
            }
        });
        // Custom mode: bool false shows the time fields and resets them to now and seven days
        // later, and the typed times are range-checked at submit.
        lltsjzdy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                iv1.setImageResource(R.drawable.iconfont_tuoyuan);
                iv2.setImageResource(R.drawable.iconfont_chenggong);
                bool = false;
                llttime.setVisibility(View.VISIBLE);
                setdatetime();
            }
        });

        // While a finger is down in the multi-line copy field, the ScrollView is told not to take
        // the gesture, so the field scrolls its own text; ACTION_UP hands scrolling back.
        // Returning false lets the EditText still handle the event.
        et_hbqty.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) // 松开手时执行
                {
                    sview.requestDisallowInterceptTouchEvent(false);
                } else // 否则禁止
                {
                    sview.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();

            }
        });

        // 开始日期
        et_starttime.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // 执行日期插件
                final View timepickerview = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(ActivityJsf.this);
                wheelMain = new WheelMain(timepickerview, 0);
                wheelMain.screenheight = screenInfo.getHeight();
                // Reads fixed positions of "yyyy-MM-dd HH:mm:ss": 0–4 year, 5–7 month, 8–10 day,
                // 11–13 hour, 14–16 minute. The month is lowered by one for the zero-based
                // Calendar month, so month text "03" gives 2.
                wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0, 4)),
                        Integer.valueOf(startTimeText.substring(5, 7)) - 1,
                        Integer.valueOf(startTimeText.substring(8, 10)), Integer.valueOf(startTimeText.substring(11, 13)),
                        Integer.valueOf(startTimeText.substring(14, 16)));
                new AlertDialog.Builder(ActivityJsf.this).setTitle("选择开始时间").setView(timepickerview)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 获取到点击后的time值，在text中进行回显
                                String startTime = wheelMain.getTime();
                                // The picker gives minutes only; ":00" restores the seconds so
                                // startTimeText keeps the format the offsets expect.
                                et_starttime.setText(startTime + ":00");

                                startTimeText = et_starttime.getText().toString();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                            }
                        }).setNegativeButton("取消", null).show();

            }
        });

        // 结束日期
        et_endtime.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // 执行日期插件
                final View timepickerview = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(ActivityJsf.this);
                wheelMain = new WheelMain(timepickerview, 0);
                wheelMain.screenheight = screenInfo.getHeight();
                // Falls back to the start time only when the end text is empty; since setdatetime
                // fills both fields, the end text is normally used.
                if (TextUtils.isEmpty(endTimeText)) {
                    wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0, 4)),
                            Integer.valueOf(startTimeText.substring(5, 7)) - 1,
                            Integer.valueOf(startTimeText.substring(8, 10)), Integer.valueOf(startTimeText.substring(11, 13)),
                            Integer.valueOf(startTimeText.substring(14, 16)));
                } else {
                    wheelMain.initDateTimePicker(Integer.valueOf(endTimeText.substring(0, 4)),
                            Integer.valueOf(endTimeText.substring(5, 7)) - 1,
                            Integer.valueOf(endTimeText.substring(8, 10)), Integer.valueOf(endTimeText.substring(11, 13)),
                            Integer.valueOf(endTimeText.substring(14, 16)));
                }
                new AlertDialog.Builder(ActivityJsf.this).setTitle("选择结束时间").setView(timepickerview)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 获取到点击后的time值，在text中进行回显
                                et_endtime.setText(wheelMain.getTime() + ":00");
                                // endTimeText keeps the full format the offsets above expect.
                                endTimeText = et_endtime.getText().toString();
                            }
                        }).setNegativeButton("取消", null).show();

            }
        });

        et_Taskname.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
            private CharSequence temp;

            /**
             * EditText正在输入时调用方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * EditText输入前调用方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * EditText输入后调用方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Counter shows num1 plus the current text length; the watcher then rechecks
                // whether Next may be enabled.
                int number = num1 + s.length();
                tv1.setText("" + number);

                btn_visibility();

            }
        });
        et_mobile.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
            private CharSequence temp;

            /**
             * EditText正在输入时调用方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * EditText输入前调用方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * EditText输入后调用方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Each of the three required fields rechecks the Next button after every edit.
                btn_visibility();

            }
        });
        et_hbqty.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
            private CharSequence temp;

            /**
             * EditText正在输入时调用方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * EditText输入前调用方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * EditText输入后调用方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                btn_visibility();

            }
        });
        // Pre-fills the contact phone from the "phone" preference; the "" default leaves the field
        // empty when nothing is saved.
        if (sharedDB.getString("phone", "") != null) {
            et_mobile.setText(sharedDB.getString("phone", ""));// 联系电话
        }

        // 蒙板
        final View mask = findViewById(R.id.rl_jsf_ntf);
        // Hides the overlay view rl_jsf_ntf when tv_ok is tapped.
        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mask.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Enables Next only when share text, copy and phone are all non-blank after trimming, and
     * greys it out otherwise. onClick checks these fields again along with the others.
     */
    public void btn_visibility() {
        if (et_Taskname.getText().toString().trim().equals("") || et_hbqty.getText().toString().trim()
                .equals("") || et_mobile.getText().toString().trim().equals("")

                ) {

            btn_next.setEnabled(false);
            btn_next.setBackgroundResource(R.drawable.bg_gray3);
        } else {
            btn_next.setEnabled(true);
            btn_next.setBackgroundResource(R.drawable.btn_login_selector);

        }
    }

    /**
     * Loads the bitmap at position off the main thread, then passes it to SaveImagesUtil with
     * handler, so any reply from the save arrives on the main thread.
     */
    private void mThread(final int position) {// 保存图片到本地
        new Thread() {
            public void run() {
                Bitmap b;
                b = SaveImagesUtil.getBitMap(listImages.get(position));
                SaveImagesUtil.saveImageToGallery(ActivityJsf.this, b, handler);
            }
        }.start();
    }

    /**
     * Offers camera (radio1) or picker (radio2) in a dialog that is 87% of the screen width; both
     * buttons close the dialog after starting their flow.
     */
    public void changePhotos() {
        View view = getLayoutInflater().inflate(R.layout.choicesex_dialog, null);
        Button radio1 = (Button) view.findViewById(R.id.radio1);
        Button radio2 = (Button) view.findViewById(R.id.radio2);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        radio1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Capture writes to temp.jpg on external storage, so without mounted storage the
                // camera is never started.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    ToastUtil.show(ActivityJsf.this, "SD卡不可用，无法使用拍照功能");
                    builder.dismiss();
                    return;
                }
                takephotos();
                builder.dismiss();
            }
        });
        radio2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                choicephotos();
                builder.dismiss();
            }
        });
        Window w = builder.getWindow();
        w.setWindowAnimations(R.style.mystyle1);
        builder.show();
        builder.getWindow().setContentView(view);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = (int) (display.getWidth() * 0.87); // 设置宽度
        builder.getWindow().setAttributes(lp);
    }

    /**
     * 跳转到选择图片activity
     */
    public void choicephotos() {
        Intent intent = new Intent(this, NightImgUploadActivity.class);
        intent.putExtra("selectedAmount", mSelectedImage.size());
        // && binds before ||. When the slot at index already holds an image, or index is 8, the
        // picker gets maxImgNum − 1 (8); otherwise it gets the current count. With three images,
        // tapping cell 1 sends 8 and tapping the add cell (index 3) sends 3.
        if (mSelectedImage.size() > 0 && index <= mSelectedImage.size() - 1 || index == (8)) {
            intent.putExtra("selectedAmount", Constant.maxImgNum - 1);
        } else {
            intent.putExtra("selectedAmount", mSelectedImage.size());
        }
        // Picker results come back with result code 81 and are handled in onActivityResult.
        startActivityForResult(intent, 80);

    }

    /**
     * 调用手机拍照功能
     */
    public void takephotos() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // "output" is the value of MediaStore.EXTRA_OUTPUT, so the camera writes the full image to
        // temp.jpg, where onActivityResult reads it back for cropping.
        intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
        startActivityForResult(intent, P_CAMERA);

    }

    /**
     * 更换照片
     */
    @Override
    public void changePhotos(int position) {
        // The dialog is non-blocking, so index is set before the user chooses; the upload then
        // lands in the tapped slot.
        changePhotos();
        index = position;
    }

    /** 删除照片 */
    @Override
    public void deleteImage(int position) {
        // Removes the same position from all three lists so they stay aligned.
        list.remove(position);
        if (list.size() == 0) {
            list.add("R.drawable.img_add");
        }
        listImageUpload.remove(position);// 已经上传的图片
        mSelectedImage.remove(position);// 已经选择的本地图片
        // Puts the add cell back once the grid drops below the limit; with nine images and no
        // placeholder, deleting one leaves eight and appends the placeholder.
        if (list.size() < Constant.maxImgNum
                && !list.get(list.size() - 1).equalsIgnoreCase("R.drawable.img_add")) {
            list.add("R.drawable.img_add");
        }

        index--;

        images.delete(0, images.length());
        images2.delete(0, images2.length());
        for (int i = 0; i < listImageUpload.size(); i++) {
            images.append(listImageUpload.get(i)).append("|");
        }
        for (int i = 0; i < mSelectedImage.size(); i++) {
            images2.append(mSelectedImage.get(i)).append("|");
        }
        // Guards the trailing-separator trim, since removing the last image leaves the joined
        // strings empty.
        if (images.length() > 0)
            images.deleteCharAt(images.length() - 1).toString();
        if (images2.length() > 0) {
            images2.deleteCharAt(images2.length() - 1).toString();
        }
        imageCount--;
    }

    /** 还原网络或者本地图片 */
    private void setImage() {
        if (list.size() > 0) {
            if (list.size() < Constant.maxImgNum
                    && !list.get(list.size() - 1).equalsIgnoreCase("R.drawable.img_add"))
                list.add("R.drawable.img_add");
        } else {
            if (list.size() < Constant.maxImgNum)
                list.add("R.drawable.img_add");
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Keeps the text after "source_path=/" when present; for example "…?source_path=/a/b.jpg"
     * gives "a/b.jpg". Otherwise it strips one of two fixed host prefixes, or keeps the URL whole.
     * An empty URL adds nothing.
     */
    private void addUpLoadedImg(String url) {
        if (!url.isEmpty()) {
            if (url.length() >= 1) {
                String path = "source_path=/";
                int index = url.indexOf(path);
                if (index >= 0) {
                    listImageUpload.add(url.substring(url.indexOf(path) + path.length(), url.length()));
                } else if (url.startsWith("http://showimg.example")) {
                    listImageUpload.add(url.substring("http://showimg.example".length()));
                } else if (url.startsWith("http://rs.example")) {
                    listImageUpload.add(url.substring("http://rs.example".length()));
                } else {
                    listImageUpload.add(url);
                }
            }
        }
    }

    /**
     * 点击已上传的图片时更换照片
     */
    class UploadedItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Remembers the tapped cell so the next upload replaces the image in it.
            changePhotos();
            index = position;

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Pairs with the savedInstanceState passed to initData in onCreate, so the second image
        // area survives recreation.
        task_img_grid_upload.onSaveInstanceState(outState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes that belong to UploadImgView go to it; every other result is handled here.
        if (task_img_grid_upload.isActivityResult(requestCode)) {
            task_img_grid_upload.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtils.logd(" onActivityResult requestCode:" + requestCode + "   resultCode:" + resultCode);


            // Set before any branch that saves, since both the upload thread and captureBitmap
            // build file paths from it.
            imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache";
            // The picker returns the chosen local paths as an ArrayList under "mSelectedImage".
            if (resultCode == 81) {// 从图片选择页返回
                try {
                    selectedImage = (ArrayList<String>) data
                            .getSerializableExtra("mSelectedImage");

                    if (selectedImage.size() > 0) {
                        // A new thread for each batch; it is quit when the batch ends, when an
                        // upload fails, or when the progress dialog is cancelled.
                        uploadThread = new HandlerThread("uploadThread");
                        uploadThread.start();
                        uploadHandler = new Handler(uploadThread.getLooper(), new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                switch (msg.what) {

                                    case 96: {// 压缩并上传一张图片
                                        String uri = (String) msg.obj;
                                        try {
                                            // File name is accountId, "_", today's string and
                                            // index, e.g. account "42" with index 2 gives
                                            // "42_<today>2.jpg", so each slot uploaded the same
                                            // day gets its own file.
                                            imageName = SharedPreferencesDB.getInstance(ActivityJsf.this)
                                                    .getString("accountId", "") + "_" + DatetimeUtil
                                                    .getTodayStr() + index + ".jpg";

                                            // 压缩图片
                                            Bitmap loadedImage = ImageUtil.comp(new File(uri));
                                            // 自定义上传目录
                                            f = new File(imageDir, imageName);
                                            if (!f.exists()) {
                                                f.getParentFile().mkdirs();
                                            }
                                            // The upload task receives only the file just saved.
                                            if (files.size() > 0) {
                                                files.clear();
                                            }
                                            // 保存到本地
                                            FiledUtil.saveBitmap(loadedImage, f);
                                            // The compressed bitmap is not used after saving, so
                                            // its pixel memory is released right away.
                                            loadedImage.recycle();
                                            files.add(f);

                                            // 上传
                                            new NightImageUploadTask(ActivityJsf.this, files, uploadHandler)
                                                    .executeOnExecutor(Executors.newCachedThreadPool());

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            handler.sendEmptyMessage(98);
                                            uploadThread.quit();// 停止接收
                                        }
                                        break;
                                    }

                                    // Arrives on uploadThread once NightImageUploadTask reports one
                                    // image as stored and is handled on the main thread; msg.obj
                                    // is its server path. Uploads are
                                    // chained: each success queues the next selected path as
                                    // message 96, so images go up one at a time, in selection
                                    // order.
                                    case 4: {// 单张图片上传成功
                                        final String sPath = (String) msg.obj;
                                        runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        // Position of the current path in the batch; it feeds the
                                        // progress message and picks the next path.
                                        int dex = selectedImage.indexOf(uri);    //当前被处理的图片位置

                                        // Only the first success of a batch replaces the slot at
                                        // index, and only when index points at an existing image.
                                        // A tap on the add cell leaves index past the end once
                                        // message 99 removes the placeholder, so nothing is
                                        // removed.
                                        if (startUpload.get()) {
                                            if (index <= list.size() - 1)
                                                list.remove(index);// 本地和网络图片数组要同时修改
                                            if (listImageUpload.size() > 0
                                                    && index <= listImageUpload.size() - 1) {// 保存已经添加网络图片
                                                listImageUpload.remove(index);
                                            }

                                            if (mSelectedImage.size() > 0
                                                    && index <= mSelectedImage.size() - 1) {// 保存已经添加本地图片
                                                mSelectedImage.remove(index);
                                            }

                                            startUpload.set(false);
                                        }
                                        try {
                                            LogUtil.d("imageLoader", "Add " + index + f.toString());
                                            // Grid shows the compressed copy as a decoded file
                                            // URI, so a name with "%20" is stored with a space.
                                            list.add(index,
                                                    URLDecoder.decode(Uri.fromFile(f).toString(), "UTF-8"));
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }

                                        // Server path and source path are inserted at the same
                                        // index as the grid entry to keep the three lists aligned.
                                        listImageUpload.add(index, sPath);// 保存已经添加网络图片
                                        mSelectedImage.add(index, uri);// 保存已经添加本地图片

                                        // The next image in the batch goes right after this one.
                                        index++;
                                        images.delete(0, images.length());
                                        images2.delete(0, images2.length());
                                        for (int i = 0; i < listImageUpload.size(); i++) {
                                            images.append(listImageUpload.get(i)).append("|");
                                        }

                                        for (int i = 0; i < mSelectedImage.size(); i++) {
                                            images2.append(mSelectedImage.get(i)).append("|");
                                        }
                                        // images 返回给服务器
                                        images.deleteCharAt(images.length() - 1).toString();
                                        images2.deleteCharAt(images2.length() - 1).toString();
                                        imageCount++;
                                        // Main-thread progress update; dex 0 is shown as the first
                                        // image.
                                        handler.sendMessage(handler.obtainMessage(100, Integer.valueOf(dex)));
                                        //  判断图片list集合是否遍历完成
                                        if (!(selectedImage.indexOf(uri) == (selectedImage.size() - 1))) {
                                            uri = selectedImage.get(++dex);
                                            uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));

                                        } else {
                                            handler.sendEmptyMessageDelayed(98, 500);
                                            uploadThread.quit();// 停止接收
                                        }
                                        }
                                        });
                                        break;
                                    }

                                    // Upload failure ends the batch the same way as a compress
                                    // error: dialog closed, grid restored, thread stopped.
                                    case 97: {// 上传失败
                                        handler.sendEmptyMessage(98);
                                        uploadThread.quit();
                                        break;
                                    }

                                }
                                return false;
                            }

                        });

                        // Starts the chain: 99 opens the dialog and removes the placeholder, and
                        // 96 uploads the first path.
                        uri = selectedImage.get(0);
                        // 显示progressDialog
                        handler.sendEmptyMessage(99);
                        uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));

                    }
                } catch (Exception e) {
                    // Covers a null data or a missing extra; the thread is quit and 98 sent only
                    // when a thread was already created.
                    e.printStackTrace();
                    if (uploadThread != null) {
                        uploadThread.quit();
                        handler.sendEmptyMessage(98);
                    }
                }
                return;
            } else if (resultCode == RESULT_OK) {

                // The capture is sent to cropping before the null check, because a capture written
                // to EXTRA_OUTPUT can return no Intent.
                if (requestCode == P_CAMERA) {
                    // 从相机返回的数据
                    File picture = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                    startPhotoZoom(Uri.fromFile(picture));
                }
                if (data == null) {
                    return;
                }
                if (requestCode == P_ZOOM) {

                    // 从相册返回的数据
                    startPhotoZoom(data.getData());
                }
                // Cropped output comes as a content URI or, because return-data is requested, as a
                // Bitmap in the "data" extra; either way captureBitmap saves and uploads it.
                if (requestCode == P_RESULT) {
                    if (data == null) {
                        return;
                    }
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // 压缩图片
                    Uri mImageCaptureUri = data.getData();
                    try {
                        if (mImageCaptureUri != null) {
                            image = MediaStore.Images.Media.getBitmap(getContentResolver(), mImageCaptureUri);
                            captureBitmap(stream);
                        } else {
                            Bundle extras = data.getExtras();
                            if (extras != null) {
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
     * Saves the cropped bitmap and uploads it through TaskDetailImageUploadTask. The handler's
     * case 4 then places the result at index and restores the placeholder.
     */
    private void captureBitmap(ByteArrayOutputStream stream)
            throws Exception
    {
        if (image != null) {
            // Takes the placeholder off while below the limit, so the handler's insertion lands
            // before it.
            if (list.size() < Constant.maxImgNum)
                list.remove(list.size() - 1);// 本地和网络图片数组要同时修改

            image.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            // 保存到本地：账号ID+日期.jpg
            imageName = SharedPreferencesDB.getInstance(ActivityJsf.this)
                    .getString("accountId", "") + "_" + DatetimeUtil
                    .getTodayStr() + ".jpg";

            // The name has no index, so every crop uploaded on the same day by one account writes
            // to the same file.
            f = new File(imageDir, imageName);
            if (!f.exists()) {
                f.getParentFile().mkdirs();
            }
            if (files.size() > 0) {
                files.clear();
            }
            // 保存到本地
            FiledUtil.saveBitmap(image, f);
            files.add(f);
            // 上传
            new TaskDetailImageUploadTask(ActivityJsf.this, files, 2, handler).execute();
        }
    }

    /**
     * Asks the system crop activity for a 2:3 selection scaled to 250 × 400, with the bitmap
     * returned in the result; the result comes back as P_RESULT.
     */
    public void startPhotoZoom(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 3);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, P_RESULT);
    }

    /**
     * Selected by lltljks (true) and lltsjzdy (false); it decides both the submit-time range check
     * and productTimeType.
     */
    private Boolean bool = false; // true立即执行false上架开始

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                case R.id.llt_ptyh:
                    // Toggles agreement and its tick icon; the value is read only at submit.
                    if (boolwenan) {
                        boolwenan = false;
                        iv_okmodify.setImageResource(R.drawable.iconfont_tuoyuan);

                    } else {
                        boolwenan = true;
                        iv_okmodify.setImageResource(R.drawable.iconfont_chenggong);
                    }
                    break;
                case R.id.btn_next:

                    // Checks run in this order and stop at the first failure with a toast, so only
                    // one message shows at a time.
                    if (TextUtils.isEmpty(et_Taskname.getText().toString().trim())) {
                        ToastUtil.show(ActivityJsf.this, "分享语不能为空");
                        return;
                    }
                    // Limit is on the trimmed text, so spaces at either end do not count toward
                    // the 140 characters.
                    if (et_Taskname.getText().toString().trim().length() > 140) {
                        ToastUtil.show(ActivityJsf.this, "分享语不能超过140个字");
                        return;
                    }
                    if (TextUtils.isEmpty(tv_jkyl.getText().toString().trim())) {
                        ToastUtil.show(ActivityJsf.this, "推广类型不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(et_hbqty.getText().toString().trim())) {
                        ToastUtil.show(ActivityJsf.this, "推广文案不能为空");
                        return;
                    }

                    // Homepage is optional and checked only when non-blank.
                    if ((!TextUtils.isEmpty(et_HomePage.getText().toString().trim()))
                            && (!CheckMobileAndEmail.isWebsiteChain(et_HomePage.getText().toString())))
                    {
                        ToastUtil.show(ActivityJsf.this, "宣传主页格式不正确");
                        return;
                    }
                    if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
                        ToastUtil.show(ActivityJsf.this, "联系电话不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(et_starttime.getText().toString())) {
                        ToastUtil.show(ActivityJsf.this, "请输入开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(et_endtime.getText().toString())) {
                        ToastUtil.show(ActivityJsf.this, "请输入结束时间");
                        return;
                    }


                    // Custom times must satisfy: start not before today's midnight, end at least
                    // two days after start, and end at most two calendar months after start. With
                    // a 10:00 start, an end two days later at 09:59 is rejected and one at 10:00
                    // is accepted.
                    if (!bool) {
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date et_starttime1 = df.parse(et_starttime.getText().toString());
                        Date et_endtime1 = df.parse(et_endtime.getText().toString());
                        //获取当前时间
                        Date d1 = new Date();
                        // The literal "00:00:00" in the pattern truncates now to midnight, so any
                        // start time earlier today still passes.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                        String dateNowStr = sdf.format(d1);
                        Date et_time = df.parse(dateNowStr);
                        //获取开始执行时间的后两天
                        Calendar calendar = new GregorianCalendar();
                        calendar.setTime(et_starttime1);
                        calendar.add(calendar.DATE, 2);
                        Date et_time1 = calendar.getTime();
                        //获取开始执行时间的后两个月
                        Calendar calendar4 = new GregorianCalendar();
                        calendar4.setTime(et_starttime1);
                        // Month addition clamps to the last day of the target month, so a start on
                        // the 31st can have an end on a shorter month's final day.
                        calendar4.add(calendar4.MONTH, 2);
                        Date et_time4 = calendar4.getTime();
                        if (et_starttime1.getTime() < et_time.getTime()) {
                            ToastUtil.show(ActivityJsf.this, "起始日期必须大于当前时间!");
                            return;
                        } else if (et_endtime1.getTime() < et_time1.getTime()) {
                            ToastUtil.show(ActivityJsf.this, "结束日期必须大于开始时间2天!");
                            return;
                        } else if (et_endtime1.getTime() > et_time4.getTime()) {
                            ToastUtil.show(ActivityJsf.this, "开始时间与结束日期间隔不能超过2个月!");
                            return;
                        }
                    }
                    // Type "2" sends the typed custom times; type "1" ignores the fields and sends
                    // now and exactly seven days later.
                    if (!bool) {
                        productTimeType = "2";
                        productStartTime = et_starttime.getText().toString();
                        productEndTime = et_endtime.getText().toString();
                    } else {
                        productTimeType = "1";
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
                        Date d1 = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateNowStr = sdf.format(d1);
                        Date et_time = null;
                        try {
                            et_time = df.parse(dateNowStr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String startTime = sft.format(et_time);

                        productStartTime = (startTime);

                        Calendar calendar2 = new GregorianCalendar();
                        calendar2.setTime(et_time);
                        calendar2.add(calendar2.DATE, 7);
                        Date endDate = calendar2.getTime();
                        SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String endTime = sft2.format(endDate);

                        productEndTime = (endTime);
                    }

                    productName = et_Taskname.getText().toString().trim();
                    productType = jkyl + "";
                    productDetail = et_hbqty.getText().toString().trim();
                    productImageUrls = images.toString();
                    telphone = et_mobile.getText().toString().trim();
                    et_homepage = et_HomePage.getText().toString().trim();


                    // Commas in the second image area's data become "|", matching the separator
                    // used in images.
                    if (TextUtils.isEmpty(task_img_grid_upload.getUploadData().toString())) {
                        imgsjzz = "";
                    } else {
                        imgsjzz = task_img_grid_upload.getUploadData().toString().replace(",", "|");
                    }
                    Intent intent = new Intent(ActivityJsf.this, JsfQtyActivity.class);
                    intent.putExtra("productName", productName);
                    intent.putExtra("productType", productType);
                    intent.putExtra("money", db);
                    intent.putExtra("productDetail", productDetail);
                    intent.putExtra("productImageUrls", productImageUrls);
                    intent.putExtra("et_homepage", et_homepage);
                    intent.putExtra("imgsjzz", imgsjzz);

                    images2.toString();
                    selectedImages.clear();
                    if (!images2.toString().toString().equals("")) {
                        if (images2.toString().contains("|")) {
                            String sourceString = images2.toString();
                            // "|" is escaped because split takes a regex, where a bare "|" means
                            // alternation; "a|b" gives [a, b]. Text without "|" is added as one
                            // entry, and with no local images an empty list is attached instead.
                            String[] sourceStrArray = sourceString.split("\\|");
                            for (int i = 0; i < sourceStrArray.length; i++) {
                                selectedImages.add(sourceStrArray[i]);
                            }
                        } else {
                            String sourceString = images2.toString();
                            selectedImages.add(sourceString);
                        }
                        intent.putStringArrayListExtra("selectedImage", selectedImages);
                    } else {
                        intent.putStringArrayListExtra("selectedImage ", selectedImagenull);
                    }
                    intent.putExtra("productTimeType", productTimeType);
                    intent.putExtra("productStartTime", productStartTime);
                    intent.putExtra("productEndTime", productEndTime);
                    intent.putExtra("telphone", telphone);
                    if (boolwenan)
                        intent.putExtra("agreeOrder", "0");
                    else
                        intent.putExtra("agreeOrder", "1");
                    startActivity(intent);
                    break;

                // Preview needs only the share text and sends the joined server paths along with
                // it.
                case R.id.btn_Preview:
                    if (TextUtils.isEmpty(et_Taskname.getText().toString().trim())) {
                        ToastUtil.show(ActivityJsf.this, "请输入要分享的文字");
                        return;
                    }

                    Intent previewImageTextIntent = new Intent(this, ActivityPreviewimagetext.class);
                    previewImageTextIntent.putExtra("et_Content", et_Taskname.getText().toString().trim());
                    previewImageTextIntent.putExtra("images", images.toString());
                    startActivity(previewImageTextIntent);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Main-thread handler used by the tasks, the upload thread and the gallery save. Every case
     * returns false.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // 999 only stores the platform list; 9999 also opens the picker dialog, which
                // lltjkyl relies on when it had to reload.
                case 999:
                    configures = (List<Configure>) msg.obj;
                    break;
                case 9999:
                    configures = (List<Configure>) msg.obj;

                    platformName();
                    break;

                // Unlike the batch path, this runs with no startUpload check: an image already at
                // index is always replaced, and index is not advanced afterwards.
                case 4:// 拍照裁剪后的图片上传完成
                    String sPath = (String) msg.obj;

                    // With three images, tapping the add cell gives index 3; captureBitmap has
                    // already removed the placeholder, so size 3 skips removal and the image is
                    // appended at 3.
                    if (index <= list.size() - 1)
                        list.remove(index);// 本地和网络图片数组要同时修改
                    if (listImageUpload.size() > 0
                            && index <= listImageUpload.size() - 1) {// 保存已经添加网络图片
                        listImageUpload.remove(index);
                    }

                    if (mSelectedImage.size() > 0 && index <= mSelectedImage.size() - 1) {// 保存已经添加本地图片
                        mSelectedImage.remove(index);
                    }

                    try {
                        LogUtil.d("imageLoader", "Add " + index + f.toString());
                        list.add(index, URLDecoder.decode(Uri.fromFile(f).toString(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    listImageUpload.add(index, sPath);// 保存已经添加网络图片
                    // The local path stored is the saved copy f, not the cropped source.
                    mSelectedImage.add(index, f.toString());// 保存已经添加本地图片

                    images.delete(0, images.length());
                    images2.delete(0, images2.length());
                    for (int i = 0; i < listImageUpload.size(); i++) {
                        images.append(listImageUpload.get(i)).append("|");
                    }

                    for (int i = 0; i < mSelectedImage.size(); i++) {
                        images2.append(mSelectedImage.get(i)).append("|");
                    }
                    // images 返回给服务器
                    images.deleteCharAt(images.length() - 1).toString();
                    images2.deleteCharAt(images2.length() - 1).toString();
                    imageCount++;
                    setImage();
                    break;
                case 6:
                    //更新媒体库
                    try {
                        // Registers the saved file from brasarex_images, with its file name as
                        // title. The media scanner is then asked to index the same file so it
                        // appears in the gallery.
                        MediaStore.Images.Media.insertImage(getContentResolver(), Environment.getExternalStorageDirectory() + "/brasarex_images/" + (String) msg.obj, (String) msg.obj, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/brasarex_images/" + (String) msg.obj))));

                    //关闭后弹出toast提示并隐藏dialog
                    if (dialog != null) {
                        dialog.close();
                    }
                    ToastUtil.show(ActivityJsf.this, "保存完成");
                    break;

                // Clearing startUpload keeps a late success from replacing a slot. The dismissed
                // dialog and setImage restore the placeholder that 99 removed.
                case 98:// 上传结束，刷新列表
                    startUpload.set(false);
                    if (dialog != null)
                        dialog.dismiss();
                    setImage();
                    break;

                // Removing the placeholder first lets uploaded images insert before it. Cancelling
                // the dialog stops a live upload thread and restores the placeholder.
                case 99:// 开始上传，显示进度框
                    if (list.size() < Constant.maxImgNum)
                        list.remove(list.size() - 1);// 本地和网络图片数组要同时修改
                    startUpload.set(true);
                    dialog = new DialogView(ActivityJsf.this);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (null != uploadThread && uploadThread.isAlive()) {
                                uploadThread.quit();
                                setImage();
                            }
                        }
                    });
                    dialog.show();
                    dialog.setMessage("开始上传图片");
                    break;

                // The message shows a 1-based count: dex 0 reads as image 1.
                case 100:// 单张图片上传完成
                    adapter.notifyDataSetChanged();
                    dialog.setMessage("第" + ((Integer) msg.obj + 1) + "张图片上传完成");
                    break;
            }
            return false;
        }
    });

}
