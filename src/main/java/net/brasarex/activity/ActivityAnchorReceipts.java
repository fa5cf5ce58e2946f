/*
 * Runs an order form: the user enters a name, description, broadcast mode and count, time window
 * and phone, picks LiveResource entries and attaches images, then submits a new order or, when an
 * OrderId extra is present, edits that order. Background tasks report to the main-thread handler,
 * whose message codes drive image bookkeeping, progress dialogs and navigation. Image state is
 * kept in parallel lists (list for the grid, listImageUpload for server paths, mSelectedImage for
 * sources), the joined images string and the index cursor, all shared by onActivityResult, the
 * handler, deleteImage and setImage. Picker uploads run on a HandlerThread one image at a time,
 * each success starting the next.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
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
import net.brasarex.html.common.UiUtil;
import net.brasarex.config.Constant;
import net.brasarex.entity.Configure;
import net.brasarex.entity.LiveResource;
import net.brasarex.entity.Order;
import net.brasarex.task.AnchorPayOrderTask;
import net.brasarex.task.DialogAccountAllMoneyTask;
import net.brasarex.task.ImageUtil;
import net.brasarex.task.NightImageUploadTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.task.ZHIBOSCHTask;
import net.brasarex.task.editZbOrderInfoTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.DialogUtil;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with TaskImageGridUploadedAdapter as both its ChangePhotos and DeleteImage callback,
 * so taps on grid tiles arrive in changePhotos(int) and deleteImage(int). It is also the
 * OnClickListener for the mode row, the LiveResource row, the checkbox row and btn_next,
 * dispatched by view id in onClick.
 */
public class ActivityAnchorReceipts extends BaseActivity implements View.OnClickListener,TaskImageGridUploadedAdapter.ChangePhotos,TaskImageGridUploadedAdapter.DeleteImage {
    private LinearLayout llybbcs, llybbchangs, llbbfs, llt_item_bbchishu, llt_item_bbchangshu, llt1_item_rwsj, llt_item_shfs, llt_item_lxfs, llt_item_dfje,llt_ptyh;
    public TextView et_starttime, et_endtime;
    TextView tv_bbchangshu, et_bbcs, et_bbfs, tv_item_dfje, tv_item_dztgy,tv1;
    private Button btn_next;
    private ImageView back,iv_okmodify;
    /**
     * Replaced by a new WheelMain each time a date picker opens; the picker's confirm button reads
     * the time from whichever instance was created last.
     */
    WheelMain wheelMain;
    private View view1, view2, view3, view4;
    private MyGridView gridViewUpload;
    ClearEditText et_Taskname, et_hbqty, et_dfje, et_qty, et_bbchangshu, et_Mobile;
    private TaskImageGridUploadedAdapter adapter;
    /**
     * Grid data source, shared by reference with the adapter, so each change must be followed by
     * notifyDataSetChanged, which setImage does. Entries are image uris or urls, and setImage
     * keeps the marker string "R.drawable.img_add" for the add tile as the last entry whenever the
     * list is below Constant.maxImgNum.
     */
    private List<String> list;
    /**
     * Server paths of uploaded images, kept at the same positions as their entries in list and
     * mSelectedImage; it is the source for the pipe-joined images string sent with the order.
     */
    private List<String> listImageUpload;
    private List<String> listImages;
    TextView text_title;
    private DialogView dialog;
    /**
     * Checkbox state toggled by the llt_ptyh row and passed to both the create and the edit task;
     * setOrderData maps agreeOrder 0 to true and 1 to false.
     */
    public Boolean boolwenan=true;
    // 照片属性
    public static final int P_NONE = 0;
    /**
     * Request codes for startActivityForResult: P_CAMERA for the capture intent and P_RESULT for
     * the crop intent; P_ZOOM is also checked in onActivityResult to send a returned image on to
     * cropping.
     */
    public static final int P_CAMERA = 1;
    public static final int P_ZOOM = 2;
    public static final int P_RESULT = 3;
    /**
     * Last local file written for upload. Both places that handle an upload success (case 4 of
     * handler and of uploadHandler) read it to put the local file uri into list, so it must be set
     * before the upload task starts.
     */
    private File f;
    private Bitmap image;
    /**
     * Each upload task is handed this list after it is cleared and refilled with the single file
     * f, so one task uploads one file.
     */
    private List<File> files;
    private String startTimeText;
    private String endTimeText;
    int num1 = 0;
    /**
     * Source path or url of each image, at the same positions as listImageUpload; its size tells
     * the picker in choicephotos how many images are already present.
     */
    private ArrayList<String> mSelectedImage = new ArrayList<String>();
    // 图片上传
    private int imageCount = 0;
    /**
     * Also the grid position chosen by the last tile tap; upload results replace or insert at this
     * position, and the batch upload advances it by one per image.
     */
    private int index = 0;//图片上传下标
    /**
     * Rebuilt from listImageUpload after each change as the paths joined by "|", e.g.
     * ["a.jpg","b.jpg"] gives "a.jpg|b.jpg"; the string is sent as the order's image field.
     */
    private StringBuffer images = new StringBuffer();
    /**
     * Source path of the image the upload thread is working on; read back on the main thread after
     * each success to find the next one in selectedImage.
     */
    private String uri = null;//全图片路径uri
    private Handler uploadHandler;
    private HandlerThread uploadThread;
    /**
     * Set by message 99 and cleared either by message 98 or by the first successful upload of a
     * batch, which uses it to decide whether to replace the entry at index before inserting.
     */
    private AtomicBoolean startUpload = new AtomicBoolean(false);//是否开始上传线程
    private SharedPreferencesDB sharedDB;

    /**
     * Paths returned by the picker with result code 81, uploaded in this order.
     */
    private ArrayList<String> selectedImage;//imageLoader获取图片地址数组
    /**
     * Cache directory under external storage; assigned at each onActivityResult before the upload
     * code and captureBitmap build files in it.
     */
    private String imageDir;//保存目录
    private String imageName;//保存图片名字
    private ImageLoader imageLoader = ImageLoader.getInstance();
    LayoutInflater inflater;
    /**
     * LiveResource entries chosen for the order: first taken from the das extra, then replaced by
     * the list AnchorScreeningList returns, and walked by btn_next to build the source_id/zb_num
     * JSON.
     */
    private ArrayList<LiveResource> LiveResourceS=new ArrayList<LiveResource>();
    /**
     * Totals recomputed in onActivityResult: itcount is the sum of getSzcc, and SelectCount counts
     * the entries whose getSzcc is nonzero.
     */
    public int itcount=0;
    public int SelectCount=0;
    /**
     * dbl is the price total from onActivityResult; db2 and db2xxtg are the sums of getPriceSell
     * and getDownPrice over the das list, recomputed when a broadcast mode is picked.
     */
    public Double dbl=(double) 0;
    public Double db2=(double) 0;
    public Double db2xxtg=(double) 0;
    public JSONObject object = new JSONObject();
    /**
     * Holds the serialized form of jsonarray, which ToJson appends to and btn_next resets before
     * each create request.
     */
    public  String jsonresult="";
    public JSONArray jsonarray= new JSONArray() ;
    /**
     * Filled by message 999 and read by PlatformAdapter and the platformName picker; it stays null
     * until that message arrives.
     */
    private List<Configure> configures;//配置文件实体集合
    private ScrollView sview;
    /**
     * Id of the Configure picked in platformName.
     */
    private int configuresid=0;
    public Order order;
    public Order morder;
    /**
     * A non-null value switches the screen to edit mode: it changes the title and button text,
     * asks before leaving, blocks the mode and LiveResource pickers and routes btn_next to
     * editZbOrderInfoTask.
     */
    public String OrderId;//重新编辑的订单id
    public Order Orderdata;//重新编辑的订单实体类
    TextView tv_tv1;
    TextView tvselect;//选红人标题右侧显示选中主播数
    /**
     * Picks which price onActivityResult multiplies by getSzcc, and is passed on to
     * AnchorScreeningList.
     */
    private String jkyl="1";//播报方式：1 口头播报 2 线下推广 3 定制推广

    /**
     * Created on the main thread, so every message below is handled there; background tasks and
     * the upload thread send their results here by message code. The callback returns false, which
     * lets the Handler's own empty handleMessage run afterwards.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                //单张图片上传完成
                case 4: {
                    // The bounds checks let this case both replace an image and append one:
                    // captureBitmap has already dropped the add tile, so with list [a,+] and index
                    // 1 the list is [a], nothing is removed, f is inserted at 1 giving [a,f], and
                    // setImage appends the tile again to give [a,f,+].
                    if (index <= list.size() - 1)
                        list.remove(index);
                    if (listImageUpload.size() > 0 && (index <= (listImageUpload.size() - 1)))
                        listImageUpload.remove(index);
                    if (mSelectedImage.size() > 0 && (index <= mSelectedImage.size() - 1))
                        mSelectedImage.remove(index);
                    try {
                        // URLDecoder undoes the percent-escaping in the file uri so the adapter
                        // gets the plain path.
                        LogUtil.d("imageLoader", "Add " + index + f.toString());
                        list.add(index, URLDecoder.decode(Uri.fromFile(f).toString(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    listImageUpload.add(index, (String) msg.obj);
                    mSelectedImage.add(index, uri);
                    // Rebuilds images from scratch; the loop leaves a trailing "|" that the next
                    // line strips, e.g. "p1|p2|" becomes "p1|p2".
                    images.delete(0, images.length());
                    for (int i = 0; i < listImageUpload.size(); i++) {
                        images.append(listImageUpload.get(i)).append("|");
                    }
                    images.deleteCharAt(images.length() - 1).toString();
                    imageCount++;
                    setImage();
                    break;
                }
                //图片保存到相册
                case 6:
                    // msg.obj is a file name inside brasarex_images on external storage. The file
                    // is inserted into the media store and a scan broadcast is sent so galleries
                    // list it.
                    try {
                        MediaStore.Images.Media.insertImage(getContentResolver(),
                                Environment.getExternalStorageDirectory() + "/brasarex_images/" + (String) msg.obj,
                                (String) msg.obj, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/brasarex_images/"
                                    + (String) msg.obj))));
                    if (dialog != null) {
                        dialog.close();
                    }
                    ToastUtil.show(ActivityAnchorReceipts.this, "保存完成");
                    break;
                //跳转支付确认
                case 33: {
                    // msg.obj is the total price; this case also depends on order, which in the
                    // shown code is set only in case 129.
                    Object SumPrice = msg.obj;
                    Intent intent = new Intent(ActivityAnchorReceipts.this, ActivityNewPlatformPayconfirm.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("orderEntity", order);
                    intent.putExtras(mBundle);
                    intent.putExtra("SumPrice", SumPrice.toString());
                    intent.putExtra("mtype", "ZHIBO");
                    startActivity(intent);
                    break;
                }
                //上传结束
                case 98:
                    // Ends an upload batch: clears the flag, closes the progress dialog and lets
                    // setImage put the add tile back.
                    startUpload.set(false);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    setImage();
                    break;
                //开始上传
                case 99: {
                    // The add tile is removed for the length of the upload so new images are
                    // inserted where it stood; a full list of Constant.maxImgNum entries ends in
                    // an image, not the tile, so nothing is removed then.
                    if (list.size() < Constant.maxImgNum) {
                        list.remove(list.size() - 1);
                    }
                    startUpload.set(true);
                    dialog = new DialogView(ActivityAnchorReceipts.this);
                    // Cancelling the progress dialog stops the upload thread and restores the add
                    // tile; images already uploaded stay in the lists.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (uploadThread != null && uploadThread.isAlive()) {
                                uploadThread.quit();
                                setImage();
                            }
                        }
                    });
                    dialog.show();
                    dialog.setMessage("开始上传图片");
                    break;
                }
                //上传进度
                case 100:
                    // msg.obj is the zero-based position in selectedImage, shown one-based, so 0
                    // is reported as the first image.
                    adapter.notifyDataSetChanged();
                    dialog.setMessage("第" + (((Integer) msg.obj).intValue() + 1) + "张图片上传完成");
                    break;
                //下单成功
                case 129:
                    // Sends one broadcast per chosen LiveResource with the entry under checkedRes,
                    // stores the returned Order for case 33, then starts DialogAccountAllMoneyTask
                    // with this handler as its callback.
                    if (LiveResourceS != null) {
                        for (LiveResource liveResource : LiveResourceS) {
                            Intent intent = new Intent(Constant.BROADCAST_HONGREN_ZHIBOGOUWUCHE);
                            intent.putExtra("checkedRes", liveResource);
                            sendBroadcast(intent);
                        }
                    }
                    order = (Order) msg.obj;
                    try {
                        new DialogAccountAllMoneyTask(ActivityAnchorReceipts.this, handler)
                                .execute("http://api.example/accountSystemAction/accountAllMoney.do");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
                //订单修改成功
                case 130: {
                    // Opens the detail screen for OrderId and finishes both this screen and any
                    // running OrderDetailActivity.instance, so the fresh detail screen replaces
                    // the old one in the back stack.
                    ToastUtil.show(ActivityAnchorReceipts.this, "订单修改成功!");
                    Intent orderDetailIntent = new Intent(ActivityAnchorReceipts.this, OrderDetailActivity.class);
                    orderDetailIntent.putExtra("orderId", OrderId);
                    startActivity(orderDetailIntent);
                    finish();
                    if (OrderDetailActivity.instance != null && !OrderDetailActivity.instance.isFinishing()) {
                        OrderDetailActivity.instance.finish();
                    }
                    break;
                }
                //得到重新编辑的订单信息
                case 131:
                    // Keeps the loaded order in Orderdata, which the edit branch of btn_next
                    // updates and resends.
                    Orderdata = (Order) msg.obj;
                    setOrderData(Orderdata);
                    setImage();
                    break;
                case 999:
                    configures = (List<Configure>) msg.obj;
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these steps matters: listImageUpload and, inside initview, list and files
        // must exist before the adapter is built, and the add marker is put into list before the
        // adapter first draws it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchorreceipts);
        inflater = LayoutInflater.from(this);
        listImageUpload = new ArrayList<String>();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        sharedDB = SharedPreferencesDB.getInstance(ActivityAnchorReceipts.this);
        initview();
        UiUtil.setServicePhone(tv_tv1,"3.任何问题可以联系客服","。");
        // Constant.maxImgNum is a static value, so this cap of nine also applies to any other code
        // that reads it.
        Constant.maxImgNum=9;
        //adapter默认加载图片资源加号图标
        list.add("R.drawable.img_add");
        adapter = new TaskImageGridUploadedAdapter(ActivityAnchorReceipts.this, list, ActivityAnchorReceipts.this,ActivityAnchorReceipts.this);
        gridViewUpload.setAdapter(adapter);
        // The screen expects an extras bundle. With a das list, the count shows the number of
        // entries and the amount the sum of getPriceSell, e.g. prices 10.5 and 20 give 2 and
        // "30.50".
        Bundle bundleObject = getIntent().getExtras();
        if((ArrayList<LiveResource>)bundleObject.getSerializable("das")!=null)
        {
            LiveResourceS = (ArrayList<LiveResource>)bundleObject.getSerializable("das");
            db2 = (double) 0;
            for (int i = 0; i <LiveResourceS.size() ; i++) {
                db2+=LiveResourceS.get(i).getPriceSell().doubleValue();
            }
            tv_bbchangshu.setText("" + LiveResourceS.size());
            DecimalFormat df = new DecimalFormat("0.00");
            et_dfje.setText("" + df.format(db2));
            tvselect.setText("(已选"+LiveResourceS.size()+"人)");
        }
        // Defaults are set first; in edit mode the loaded order later overwrites the time fields
        // through message 131.
        setdatetime();//设置默认显示时间
        OrderId=getIntent().getStringExtra("OrderId");
        if(OrderId!=null)
        {
            text_title.setText("重新编辑(直播)");
            btn_next.setText("确认修改");
            try {
                // Loads the order to edit; its result comes back as message 131.
                new ZHIBOSCHTask(this,OrderId,handler).execute();//得到订单信息
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //第三方登录时用分享标题和内容预填
        if(OrderId==null && !sharedDB.getString("sdklogintype", "").toString().equals(""))
        {
            if(!sharedDB.getString("shareTitle", "").toString().equals("")) {
                et_Taskname.setText(sharedDB.getString("shareTitle","").toString());//推广名称为分享标题
            }

            if(!sharedDB.getString("shareWord", "").toString().equals("")) {
                et_hbqty.setText(sharedDB.getString("shareWord","").toString());//任务描述为分享内容
            }
        }
    }
    /**
     * Start defaults to now and end to seven days later, both as "yyyy-MM-dd HH:mm:ss". The
     * format-then-parse step drops milliseconds. The pickers slice startTimeText and endTimeText at fixed offsets,
     * so both must keep this 19-character layout.
     */
    private void setdatetime() {
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateNowStr1;
        Date d1 = new Date();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateNowStr1 = sdf1.format(d1);
        Date endtimes1 = null;
        try {
            endtimes1 = df1.parse(dateNowStr1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar1 = new GregorianCalendar();
        calendar1.setTime(endtimes1);
        Date startDate = calendar1.getTime();
        SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTimeText= sft1.format(startDate);
        et_starttime.setText(startTimeText.toString());

        Calendar calendar2 = new GregorianCalendar();
        calendar2.setTime(endtimes1);
        calendar2.add(Calendar.DATE, 7);
        Date endDate = calendar2.getTime();
        SimpleDateFormat stt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        endTimeText =sft1.format(endDate);
        et_endtime.setText(endTimeText.toString());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (OrderId!=null) {
                DialogUtil.createDialog(ActivityAnchorReceipts.this, -1, "温馨提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityAnchorReceipts.this.finish();
                    }
                }, null);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Binds views and listeners; it also creates list and files, so it must run before anything in
     * onCreate touches them.
     */
    private void initview() {
        iv_okmodify = (ImageView) findViewById(R.id.iv_okmodify);
        llt_ptyh = (LinearLayout) findViewById(R.id.llt_ptyh);
        llt_ptyh.setOnClickListener(this);
        tv1 = (TextView) findViewById(R.id.tv1);
        et_Taskname = (ClearEditText) findViewById(R.id.et_Taskname);
        et_bbcs = (TextView) findViewById(R.id.et_bbcs);
        tvselect = (TextView) findViewById(R.id.tvselect);
        text_title= (TextView) findViewById(R.id.text_title);
        tv_bbchangshu = (TextView) findViewById(R.id.tv_bbchangshu);
        et_starttime = (TextView) findViewById(R.id.et_starttime);
        et_endtime = (TextView) findViewById(R.id.et_endtime);
        back = (ImageView) findViewById(R.id.btn_back);
        btn_next = (Button) findViewById(R.id.btn_next);
        llybbcs = (LinearLayout) findViewById(R.id.llybbcs);
        llbbfs = (LinearLayout) findViewById(R.id.llbbfs);
        llybbchangs = (LinearLayout) findViewById(R.id.llybbchangs);
        llt_item_bbchishu=(LinearLayout)findViewById(R.id.llt_item_bbchishu);
        llt_item_bbchangshu=(LinearLayout)findViewById(R.id.llt_item_bbchangshu);
        llt1_item_rwsj=(LinearLayout)findViewById(R.id.llt1_item_rwsj);
        llt_item_shfs=(LinearLayout)findViewById(R.id.llt_item_shfs);
        llt_item_lxfs=(LinearLayout)findViewById(R.id.llt_item_lxfs);
        llt_item_dfje=(LinearLayout)findViewById(R.id.llt_item_dfje);
        view1=findViewById(R.id.view1);
        view2=findViewById(R.id.view2);
        view3=findViewById(R.id.view3);
        view4=findViewById(R.id.view4);
        et_hbqty = (ClearEditText) findViewById(R.id.et_hbqty);
        et_dfje = (ClearEditText) findViewById(R.id.et_dfje);
        et_bbfs = (TextView) findViewById(R.id.et_bbfs);
        tv_item_dfje = (TextView) findViewById(R.id.tv_item_dfje);
        tv_item_dztgy = (TextView) findViewById(R.id.tv_item_dztgy);
        tv_tv1= (TextView) findViewById(R.id.tv_tv1);
        et_bbchangshu = (ClearEditText) findViewById(R.id.et_bbchangshu);
        et_Mobile = (ClearEditText) findViewById(R.id.et_Mobile);
        sview = (ScrollView) findViewById(R.id.sview);

        llybbcs.setOnClickListener(this);
        llbbfs.setOnClickListener(this);
        llybbchangs.setOnClickListener(this);

        btn_next.setOnClickListener(this);
        gridViewUpload = (MyGridView) findViewById(R.id.task_img_grid_uploads);
        list = new ArrayList<String>();
        files = new ArrayList<File>();
        // While a finger is down on the description box the ScrollView is told not to intercept,
        // so the box scrolls its own text; on release the parent takes over again. Returning false
        // leaves normal handling of the touch in place.
        et_hbqty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    sview.requestDisallowInterceptTouchEvent(false);
                } else {
                    sview.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // Same rule as onKeyDown: edit mode asks before closing, create mode closes at once.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrderId!=null) {
                    DialogUtil.createDialog(ActivityAnchorReceipts.this, -1, "温馨提示", "您确认要放弃当前正在编辑的内容么？", "确定", "取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityAnchorReceipts.this.finish();
                        }
                    }, null);
                } else {
                    ActivityAnchorReceipts.this.finish();
                }
            }
        });
        // 开始时间
        et_starttime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                View timepickerview = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo( ActivityAnchorReceipts.this);
                wheelMain = new WheelMain(timepickerview,0);
                wheelMain.screenheight = screenInfo.getHeight();
                // The offsets read year, month, day, hour and minute from the "yyyy-MM-dd
                // HH:mm:ss" layout; the seconds are not read.
                wheelMain.initDateTimePicker(
                        Integer.valueOf(startTimeText.substring(0, 4)).intValue(),
                        Integer.valueOf(startTimeText.substring(5, 7)).intValue()-1,
                        Integer.valueOf(startTimeText.substring(8, 10)).intValue(),
                        Integer.valueOf(startTimeText.substring(11, 13)).intValue(),
                        Integer.valueOf(startTimeText.substring(14, 16)).intValue());

                new AlertDialog.Builder(ActivityAnchorReceipts.this).setTitle("选择开始时间")
                        .setView(timepickerview)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String startTime = wheelMain.getTime();
                                // Appending ":00" gives the seconds field that the "yyyy-MM-dd
                                // HH:mm:ss" parse in btn_next requires; startTimeText is then
                                // updated so the next picker opens at the chosen time.
                                et_starttime.setText(startTime + ":00");
                                startTimeText = et_starttime.getText().toString();
                                SimpleDateFormat stt1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });
        // 结束时间
        et_endtime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                View timepickerview = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(ActivityAnchorReceipts.this);
                wheelMain = new WheelMain(timepickerview,0);
                wheelMain.screenheight = screenInfo.getHeight();
                // With no end time yet, the picker opens at the start time.
                if(TextUtils.isEmpty(endTimeText))
                {
                    wheelMain.initDateTimePicker(
                            Integer.valueOf(startTimeText.substring(0, 4)).intValue(),
                            Integer.valueOf(startTimeText.substring(5, 7)).intValue()-1,
                            Integer.valueOf(startTimeText.substring(8, 10)).intValue(),
                            Integer.valueOf(startTimeText.substring(11, 13)).intValue(),
                            Integer.valueOf(startTimeText.substring(14, 16)).intValue());
                }
                else
                {
                    wheelMain.initDateTimePicker(
                            Integer.valueOf(endTimeText.substring(0, 4)).intValue(),
                            Integer.valueOf(endTimeText.substring(5, 7)).intValue()-1,
                            Integer.valueOf(endTimeText.substring(8, 10)).intValue(),
                            Integer.valueOf(endTimeText.substring(11, 13)).intValue(),
                            Integer.valueOf(endTimeText.substring(14, 16)).intValue());
                }

                new AlertDialog.Builder(ActivityAnchorReceipts.this).setTitle("选择结束时间")
                        .setView(timepickerview)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                et_endtime.setText(wheelMain.getTime()
                                        + ":00");
                                endTimeText = et_endtime.getText().toString();
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });
        //监听推广名称输入框
        et_Taskname.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // num1 stays 0 in the shown code, so the counter shows the name's length, e.g. 12
                // characters show 12.
                int number = num1 + s.length();
                tv1.setText("" + number);
                btn_visibility();
            }
        });
        //监听任务描述输入框
        et_hbqty.setTextMyWatcher(new ClearEditText.TextMyWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the name or description re-checks whether btn_next may be enabled.
                btn_visibility();
            }
        });
        // Prefills the contact phone from the phone preference.
        if (sharedDB.getString("phone","")!=null) {
            et_Mobile.setText(sharedDB.getString("phone", ""));
        }
    }
    public void btn_visibility()
    {
        // Enables btn_next only when name, description, count and amount all have non-blank text;
        // the third mode choice in onClick disables the button directly instead.
        if(et_Taskname.getText().toString().trim().equals("")||et_hbqty.getText().toString().trim().equals("")|| tv_bbchangshu.getText().toString().trim().equals("")||et_dfje.getText().toString().trim().equals(""))
        {
            btn_next.setEnabled(false);
            btn_next.setBackgroundResource(R.drawable.bg_gray3);
        }
        else
        {

            btn_next.setEnabled(true);
            btn_next.setBackgroundResource(R.drawable.btn_login_selector);
        }
    }

    private void mThread(final int position) {
        // Saves one image on a new thread so bitmap decoding and writing stay off the main thread,
        // handing the main handler to SaveImagesUtil.
        new Thread() {
            @Override
            public void run() {
                SaveImagesUtil.saveImageToGallery(ActivityAnchorReceipts.this, SaveImagesUtil.getBitMap(listImages.get(position)), handler);
            }
        }.start();
    }

    // 拍照或从相册选择图片
    public void changePhotos() {
        // Shows a two-button chooser: the first starts the camera, but only when external storage
        // is mounted since the capture is written there, and the second opens the image picker.
        // The content view is set after show() so the AlertDialog's own layout, built when it is
        // first shown, does not replace it; the width is 87% of the display.
        View view = getLayoutInflater().inflate(R.layout.choicesex_dialog, null);
        Button radio1 = (Button) view.findViewById(R.id.radio1);
        Button radio2 = (Button) view.findViewById(R.id.radio2);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        radio1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    takephotos();
                    builder.dismiss();
                } else {
                    ToastUtil.show(ActivityAnchorReceipts.this, "SD卡不可用，无法使用拍照功能");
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

        builder.getWindow().setContentView(view);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = (int) (display.getWidth() * 0.87);
        builder.getWindow().setAttributes(lp);

    }

    /*选择图片*/
    public void choicephotos() {
        Intent intent = new Intent(this, NightImgUploadActivity.class);
        // selectedAmount tells the picker how many images exist already; this first value is
        // overwritten by the branch below. When index points at an existing image, or at slot 8,
        // it passes Constant.maxImgNum - 1, which is 8 with the value from onCreate.
        intent.putExtra("selectedAmount", mSelectedImage.size());
        if ((mSelectedImage.size() > 0 && index <= (mSelectedImage.size() - 1))||index==8) {
            intent.putExtra("selectedAmount", Constant.maxImgNum - 1);
        } else {
            intent.putExtra("selectedAmount", mSelectedImage.size());
        }
        // Request code 80 is not checked in onActivityResult; the picker's result code 81 selects
        // the upload path there.
        startActivityForResult(intent, 80);
    }

    /*拍照*/
    public void takephotos() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture is written to temp.jpg on external storage, the same path the P_CAMERA
        // branch of onActivityResult reads back.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
        startActivityForResult(intent, P_CAMERA);
    }

    @Override
    public void changePhotos(int position) {
        // Called by the adapter when a tile is tapped; index is recorded right after the chooser
        // opens and before any result can arrive, so later results land at this position.
        changePhotos();
        index = position;
    }

    @Override
    public void deleteImage(int position) {
        // Removes the image from all three parallel lists at the same position and makes sure the
        // add tile ends the grid again, e.g. a full grid of nine images drops to eight and gains
        // the tile.
        list.remove(position);
        if(list.size()==0){
            list.add("R.drawable.img_add");
        }
        listImageUpload.remove(position);
        mSelectedImage.remove(position);
        if (list.size() < Constant.maxImgNum) {
            if (!list.get(list.size() - 1)
                    .equalsIgnoreCase("R.drawable.img_add")) {
                list.add("R.drawable.img_add");
            }
        }
            /*删除*/
            index--;
        // images is rebuilt from the remaining paths; the guard keeps deleteCharAt off an empty
        // buffer when the last image is gone.
        images.delete(0, images.length());
        for (int i = 0; i < listImageUpload.size(); i++) {
            images.append(listImageUpload.get(i)).append("|");
        }
        if (images.length() > 0)
            images.deleteCharAt(images.length() - 1).toString();
        imageCount--;
    }

    private void setImage() {
        //判断Grid当前长度是否小于设置的长度
        if (list.size() > 0) {
            if (list.size() < Constant.maxImgNum) {
                if (!list.get(list.size() - 1)
                        .equalsIgnoreCase("R.drawable.img_add")) {
                    list.add("R.drawable.img_add");
                }
            }
        } else {
            //调整数据源
            if (list.size() < Constant.maxImgNum)
                list.add("R.drawable.img_add");
        }
        //刷新页面
        adapter.notifyDataSetChanged();
    }

    /**
     * add uploaded image url into images
     * 添加上传成功的url
     *
     * @param url uploaded url
     */
    private void addUpLoadedImg(String url) {
        // Normalizes a stored url to the relative form kept in listImageUpload: the text after
        // "source_path=/" is used when present, e.g. "x?source_path=/d/a.jpg" gives "d/a.jpg";
        // otherwise one of two known host prefixes is stripped, and any other url is kept whole.
        // An empty url adds nothing.
        if (url.isEmpty() || url.length() < 1) return;
        String path = "source_path=/";
        int index = url.indexOf(path);
        if (index >= 0) {
            listImageUpload.add(url.substring(url.indexOf(path) + path.length(), url.length()));
        } else if (url.startsWith("http://img1.example")) {
            listImageUpload.add(url.substring("http://img1.example".length()));
        } else if(url.startsWith("http://img2.example")) {
            listImageUpload.add(url.substring("http://img2.example".length()));
        }else{
            listImageUpload.add(url);
        }
    }
    @SuppressLint("ResourceAsColor")
    private void setOrderData(Order data) {
        //编辑图标状态
        if(data.getAgreeOrder()!=null)
        {
         if(data.getAgreeOrder().intValue()==0)
         {
             boolwenan=true;
             iv_okmodify.setImageResource(R.drawable.iconfont_chenggong);
         }
        else if(data.getAgreeOrder().intValue()==1)
         {
             boolwenan=false;
             iv_okmodify.setImageResource(R.drawable.iconfont_tuoyuan);
         }
        }
        et_Taskname.
                setText(data.getpName());//推广名称
        et_hbqty.setText(data.getDetailed());//任务描述
        // The add tile is removed first so the order's images append in its place; setImage adds
        // the tile back after the loop.
        if (list.size() > 0) {
            list.remove(list.size() - 1);
        }
        // Each url goes into list and mSelectedImage as is and into listImageUpload in normalized
        // form; images is rebuilt on every pass, ending with all paths joined.
        for (String url : data.getTaskImg()) {//图片
            list.add(url);
            addUpLoadedImg(url);
            mSelectedImage.add(url);
            images.delete(0, images.length());
            for (int i = 0; i < listImageUpload.size(); i++) {
                images.append(listImageUpload.get(i)).append("|");
            }
            images.deleteCharAt(images.length() - 1).toString();
            imageCount++;
        }
        setImage();
        et_starttime.setText(data.getTaskStartTime());//开始时间
        et_endtime.setText(data.getTaskEndTime());//结束时间
        et_bbfs.setText(data.getBroadcastType());//播报方式
        et_bbcs.setText(""+data.getBroadcastNum());//播报次数
        tv_bbchangshu.setText(""+data.getLiveNum());
        if(data.getTelPhone()!=null) {
            et_Mobile.setText(data.getTelPhone());//电话
        }
        // The amount is shown with two decimals, e.g. 12.5 becomes "12.50".
        DecimalFormat df = new DecimalFormat("0.00");
        et_dfje.setText("" + df.format(data.getOrderPrice()));//订单金额
        // The selected-count label is hidden and btn_next is enabled directly, without going
        // through btn_visibility.
        tvselect.setVisibility(View.GONE);
        btn_next.setEnabled(true);
        btn_next.setBackgroundResource(R.drawable.btn_login_selector);

    }
    public void platformName() {
        // Lists the Configure entries from message 999 in a dialog; a pick copies the entry's name
        // into the mode field and its remark into et_bbchangshu and keeps its id. The dialog
        // layout is set after show(), as in changePhotos.
        View view = LayoutInflater.from(this).inflate(R.layout.platform_dialog, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_platform);
        final AlertDialog builder = new AlertDialog.Builder(this)
                .create();
        listView.setAdapter(new PlatformAdapter(configures));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i,
                                    long id) {
                et_bbfs.setText(configures.get(i).getConfigureName());
                et_bbchangshu.setText(configures.get(i).getRemark());
                configuresid=configures.get(i).getId();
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
        lp.width = (int) (display.getWidth() * 0.87);
        builder.getWindow().setAttributes(lp);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three kinds of result: the LiveResource list from AnchorScreeningList (request
        // and result 100), picked images (result 81) and, for any other result code, the camera
        // and crop steps.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            Bundle bundleObject = getIntent().getExtras();
            LiveResourceS= null;
            LiveResourceS = (ArrayList<LiveResource>) data.getSerializableExtra("adapterredlist");
            dbl=0.0;//重置零 要不累加
            itcount=0;
            SelectCount=0;
            // Sums per entry: itcount adds getSzcc, dbl adds getSzcc times the price chosen by
            // jkyl (getPriceSell for 1, getDownPrice for 2, nothing for 3), and SelectCount counts
            // entries with a nonzero getSzcc. E.g. with jkyl 1, entries with getSzcc 2 at price 15
            // and getSzcc 0 at price 20 give itcount 2, dbl 30.00 and SelectCount 1.
            for (int i = 0; i <LiveResourceS.size() ; i++) {
                itcount=itcount+ LiveResourceS.get(i).getSzcc().intValue();
                BigDecimal b1=new BigDecimal(Double.parseDouble(LiveResourceS.get(i).getSzcc().toString()));
                if(!TextUtils.isEmpty(jkyl)) {
                    if (jkyl.toString().equals("1")) {
                        if(LiveResourceS.get(i).getPriceSell()!=null) {
                            dbl = dbl + b1.multiply(LiveResourceS.get(i).getPriceSell()).doubleValue();
                        }
                    } else if (jkyl.toString().equals("2")) {
                        if(LiveResourceS.get(i).getDownPrice()!=null) {
                            dbl = dbl + b1.multiply(LiveResourceS.get(i).getDownPrice()).doubleValue();
                        }
                    }
                }
                if( LiveResourceS.get(i).getSzcc().intValue()!=0){
                        SelectCount=SelectCount+1;
                    }
            }
            tv_bbchangshu.setText("" + itcount);
            DecimalFormat df = new DecimalFormat("0.00");
            et_dfje.setText("" + df.format(dbl));
            tvselect.setText("(已选"+SelectCount+"人)");
            btn_visibility();
        }
        // Set before either branch below so the upload and capture code write into this directory.
        imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache";
        if (resultCode == 81) {
            try {
                //遍历所选图片

                selectedImage = (ArrayList<String>) data.getSerializableExtra("mSelectedImage");
                if (selectedImage.size() > 0) {
                    // 开启图片上传处理线程
                    uploadThread = new HandlerThread("uploadThread");
                    // Each picker result gets a new HandlerThread whose looper runs uploadHandler;
                    // the upload task is given uploadHandler, so its replies (4 or 97) arrive on
                    // this thread.
                    uploadThread.start();
                    uploadHandler = new Handler(uploadThread.getLooper(), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            switch (msg.what) {
                                //上传图片到服务器
                                case 96: {
                                    String uri = (String) msg.obj;
                                    try {
                                        // The name joins the accountId preference,
                                        // DatetimeUtil.getTodayStr() and index, so images in one
                                        // batch, which have different index values, get different
                                        // file names.
                                        imageName = SharedPreferencesDB.getInstance(ActivityAnchorReceipts.this).getString("accountId", "")
                                                + "_"
                                                + DatetimeUtil.getTodayStr() + index + ".jpg";
                                        // The bitmap from ImageUtil.comp is written to f and
                                        // recycled right after, so it must not be used once
                                        // saveBitmap returns.
                                        Bitmap loadedImage = ImageUtil.comp(new File(uri));
                                        f = null;
                                        f = new File(imageDir, imageName);
                                        if (!f.exists()) {
                                            f.getParentFile().mkdirs();
                                        }
                                        if (files.size() > 0) {
                                            files.clear();
                                        }
                                        FiledUtil.saveBitmap(loadedImage, f);
                                        loadedImage.recycle();
                                        files.add(f);
                                        // Each upload runs on a fresh cached thread pool; only one
                                        // runs at a time because the next message 96 is sent only
                                        // after a success.
                                        new NightImageUploadTask(ActivityAnchorReceipts.this, files, uploadHandler).executeOnExecutor(Executors.newCachedThreadPool());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        //抛出异常，线程结束
                                        handler.sendEmptyMessage(98);
                                        uploadThread.quit();
                                    }
                                    break;
                                }
                                case 4: {
                                    final String sPath = (String) msg.obj;
                                    // List, adapter and view changes must happen on the main
                                    // thread, so the success work is posted there with
                                    // runOnUiThread.
                                    runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    //记录上传成功后的下标
                                    int dex = selectedImage.indexOf(uri);
                                    // The first success of a batch replaces the entry at index, if
                                    // there is one, and clears the flag so later images are
                                    // inserted instead. E.g. tapping the tile of [a,b,+] sets
                                    // index 2; message 99 removes the tile, the first image goes
                                    // to 2 giving [a,b,f1] and index 3, the second gives
                                    // [a,b,f1,f2], and message 98 adds the tile back.
                                    if (startUpload.get()) {
                                        if (index <= list.size() - 1)
                                            list.remove(index);
                                        if (listImageUpload.size() > 0 && (index <= (listImageUpload.size() - 1)))
                                            listImageUpload.remove(index);
                                        if (mSelectedImage.size() > 0 && (index <= mSelectedImage.size() - 1))
                                            mSelectedImage.remove(index);
                                        startUpload.set(false);
                                    }
                                    //填充图片
                                    try {
                                        LogUtil.d("imageLoader", "Add " + index + f.toString());
                                        list.add(index, URLDecoder.decode(Uri.fromFile(f).toString(), "UTF-8"));
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    listImageUpload.add(index, sPath);
                                    mSelectedImage.add(index, uri);
                                    index++;
                                    images.delete(0, images.length());
                                    for (int i = 0; i < listImageUpload.size(); i++) {
                                        images.append(listImageUpload.get(i)).append("|");
                                    }
                                    images.deleteCharAt(images.length() - 1).toString();
                                    imageCount++;
                                    // Reports progress with the position of the current image in
                                    // selectedImage. The batch then ends when that image is the
                                    // last one, with message 98 delayed 500 ms so the last
                                    // progress text shows before the dialog closes; otherwise the
                                    // next path is sent as message 96, so the images upload
                                    // strictly one after another.
                                    handler.sendMessage(handler.obtainMessage(100, dex));
                                    //上传结束
                                    if (selectedImage.indexOf(uri) == selectedImage.size() - 1) {
                                        handler.sendEmptyMessageDelayed(98, 500);
                                        uploadThread.quit();
                                    } else {
                                        //上传下一张
                                        uri = selectedImage.get(dex + 1);
                                        uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));
                                    }
                                    }
                                    });
                                    break;
                                }
                                //线程结束
                                case 97: {
                                    // A 97 reply ends the batch the same way as a failure.
                                    handler.sendEmptyMessage(98);
                                    uploadThread.quit();
                                    break;
                                }
                            }
                            return false;
                        }
                    });
                    //启动
                    uri = selectedImage.get(0);
                    // Message 99 reaches the main looper before any success can be posted there,
                    // so the flag and progress dialog are in place when the first result is
                    // handled; message 96 then starts the first upload on the upload thread.
                    handler.sendEmptyMessage(99);
                    uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while setting up stops the thread, if it was created, and closes the
                // batch.
                if (uploadThread != null) {
                    uploadThread.quit();
                    handler.sendEmptyMessage(98);
                }
            }
        } else
        // 照相
        {
            if (requestCode == P_CAMERA && resultCode == RESULT_OK) {
                // The camera result is read back from temp.jpg and sent to cropping.
                File picture = new File((Environment.getExternalStorageDirectory() + "/temp.jpg"));
                startPhotoZoom(Uri.fromFile(picture));
            }
            // 读取相册缩放图片
            if (data != null) {
                if (requestCode == P_ZOOM) {
                    startPhotoZoom(data.getData());
                }
                // The crop result carries either a uri of the cropped image or, as asked for by
                // return-data, the bitmap under the data extra; both go to captureBitmap.
                if (requestCode == P_RESULT && data != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Uri mImageCaptureUri = data.getData();
                    try {
                        if (mImageCaptureUri != null) {
                            image = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);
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
     * 压缩并保存裁剪后的图片，然后上传
     *
     * @param stream
     * @throws Exception
     */
    private void captureBitmap(ByteArrayOutputStream stream) throws Exception {
        if (image != null) {
            // Drops the add tile when below the cap so case 4 of handler can insert the image at
            // index and setImage can restore the tile.
            if (list.size() < Constant.maxImgNum)
                list.remove(list.size() - 1);
            image.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            // Unlike the batch path the name has no index, so it depends only on the accountId
            // preference and DatetimeUtil.getTodayStr().
            imageName = SharedPreferencesDB.getInstance(ActivityAnchorReceipts.this).getString("accountId", "")
                    + "_" + DatetimeUtil.getTodayStr() + ".jpg";
            f = null;
            f = new File(imageDir, imageName);
            if (!f.exists()) {
                f.getParentFile().mkdirs();
            }
            if (files.size() > 0) {
                files.clear();
            }
            FiledUtil.saveBitmap(image, f);
            files.add(f);
            // The task gets the main handler, so its result is handled by case 4 there rather than
            // on an upload thread.
            new TaskDetailImageUploadTask(ActivityAnchorReceipts.this, files, 2, handler).execute();
        }

    }

    /**
     * 裁剪图片
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a 2:3 crop scaled to 250 by 400 pixels, the same 2:3 ratio,
        // returned inside the result intent; the reply arrives as P_RESULT.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, P_RESULT);
    }

    /**
     * Appends {"source_id", "zb_num"} as strings to jsonarray, creating the array when it is null,
     * and re-serializes the whole array into jsonresult on each call, so two calls give a
     * two-element JSON array text.
     */
    private void ToJson(String sourceid,String Zbnum ) {
        try {
            if(jsonarray==null)
            {
                jsonarray= new JSONArray();
            }
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("source_id", sourceid);
            jsonObj.put("zb_num",Zbnum);
            jsonarray.put(jsonObj);
            jsonresult=jsonarray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //*点击事件
    @SuppressLint("NewApi") @Override
    public void onClick(View v) {
        // Every branch runs inside one try block, so any exception, including a date parse failure
        // in btn_next, is only printed and the click does nothing further.
        try{
            switch (v.getId()) {
                //直播播报方式
                case R.id.llbbfs:
                    // Mode choices are offered only for a new order. Each choice stores jkyl and
                    // sets the form to match it.
                    if(OrderId==null) {
                        LayoutInflater inflater= LayoutInflater.from( ActivityAnchorReceipts.this);
                        View view =inflater.inflate(R.layout.zhibo_jkyl_dialog, null);
                        Button  radio1 = (Button) view.findViewById(R.id.radio1);
                        Button  radio2 = (Button) view.findViewById(R.id.radio2);
                        Button  radio3 = (Button) view.findViewById(R.id.radio3);
                        radio1.setText("口头播报");
                        radio2.setText("线下推广");
                        radio3.setText("定制推广");
                        final AlertDialog builder = new AlertDialog.Builder(this)
                                .create();
                        //口头播报
                        radio1.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The first choice recomputes from the das extra, so a list
                                // changed in AnchorScreeningList is replaced by the opening list;
                                // the amount is the sum of getPriceSell, e.g. 10 and 25 give
                                // "35.00", and the count defaults to 3.
                                et_bbfs.setText("口头播报");
                                Bundle bundleObject = getIntent().getExtras();
                                if((ArrayList<LiveResource>)bundleObject.getSerializable("das")!=null)
                                {
                                    LiveResourceS = (ArrayList<LiveResource>)bundleObject.getSerializable("das");
                                    db2 = (double) 0;
                                    db2xxtg = (double) 0;
                                    for (int i = 0; i <LiveResourceS.size() ; i++) {
                                        if(LiveResourceS.get(i).getPriceSell()!=null) {
                                            db2 += LiveResourceS.get(i).getPriceSell().doubleValue();
                                        }
                                        if(LiveResourceS.get(i).getDownPrice()!=null) {
                                                db2xxtg += LiveResourceS.get(i).getDownPrice().doubleValue();
                                        }
                                    }
                                    tv_bbchangshu.setText("" + LiveResourceS.size());
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    et_dfje.setText("" + df.format(db2));
                                    tvselect.setText("(已选"+LiveResourceS.size()+"人)");
                                }



                                jkyl="1";

                                et_bbcs.setText("3");

                                btn_next.setEnabled(true);
                                btn_next.setBackgroundResource(R.drawable.btn_login_selector);
                                llybbcs.setVisibility(View.VISIBLE);
                                llybbchangs.setVisibility(View.VISIBLE);
                                et_hbqty.setEnabled(true);
                                et_Taskname.setEnabled(true);
                                tv_item_dztgy.setVisibility(View.GONE);
                                llt_item_bbchishu.setVisibility(View.VISIBLE);
                                llt_item_bbchangshu.setVisibility(View.VISIBLE);
                                llt1_item_rwsj.setVisibility(View.VISIBLE);
                                llt_item_shfs.setVisibility(View.VISIBLE);
                                llt_item_lxfs.setVisibility(View.VISIBLE);
                                llt_item_dfje.setVisibility(View.VISIBLE);
                                tv_item_dfje.setVisibility(View.VISIBLE);
                                view1.setVisibility(View.VISIBLE);
                                view2.setVisibility(View.VISIBLE);
                                view3.setVisibility(View.VISIBLE);
                                view4.setVisibility(View.VISIBLE);
                                builder.dismiss();

                            }
                        });
                        //线下推广
                        radio2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The second choice does the same but shows the sum of
                                // getDownPrice and defaults the count to 6.
                                et_bbfs.setText("线下推广");
                                Bundle bundleObject = getIntent().getExtras();
                                if((ArrayList<LiveResource>)bundleObject.getSerializable("das")!=null)
                                {
                                    LiveResourceS = (ArrayList<LiveResource>)bundleObject.getSerializable("das");
                                    db2 = (double) 0;
                                    db2xxtg = (double) 0;
                                    for (int i = 0; i <LiveResourceS.size() ; i++) {
                                        if(LiveResourceS.get(i).getPriceSell()!=null) {
                                            db2 += LiveResourceS.get(i).getPriceSell().doubleValue();
                                        }
                                        if(LiveResourceS.get(i).getDownPrice()!=null) {
                                            db2xxtg += LiveResourceS.get(i).getDownPrice().doubleValue();
                                        }
                                        LogUtil.d(" zhiboshuju : " + db2xxtg);
                                    }
                                    tv_bbchangshu.setText("" + LiveResourceS.size());
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    et_dfje.setText("" + df.format(db2xxtg));
                                    tvselect.setText("(已选"+LiveResourceS.size()+"人)");
                                }


                                jkyl="2";
                                et_bbcs.setText("6");
                                btn_next.setEnabled(true);
                                btn_next.setBackgroundResource(R.drawable.btn_login_selector);
                                llybbcs.setVisibility(View.VISIBLE);
                                llybbchangs.setVisibility(View.VISIBLE);
                                et_hbqty.setEnabled(true);
                                et_Taskname.setEnabled(true);
                                tv_item_dztgy.setVisibility(View.GONE);
                                llt_item_bbchishu.setVisibility(View.VISIBLE);
                                llt_item_bbchangshu.setVisibility(View.VISIBLE);
                                llt1_item_rwsj.setVisibility(View.VISIBLE);
                                llt_item_shfs.setVisibility(View.VISIBLE);
                                llt_item_lxfs.setVisibility(View.VISIBLE);
                                llt_item_dfje.setVisibility(View.VISIBLE);
                                tv_item_dfje.setVisibility(View.VISIBLE);
                                view1.setVisibility(View.VISIBLE);
                                view2.setVisibility(View.VISIBLE);
                                view3.setVisibility(View.VISIBLE);
                                view4.setVisibility(View.VISIBLE);
                                builder.dismiss();

                            }
                        });
                        //定制推广
                        radio3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The third choice hides the count, LiveResource, time, contact
                                // and amount rows, disables name, description and btn_next;
                                // choosing one of the other two shows and enables them again.
                                et_bbfs.setText("定制推广");
                                jkyl="3";
                                btn_next.setEnabled(false);
                                btn_next.setBackgroundResource(R.drawable.bg_gray3);
                                llybbcs.setVisibility(View.GONE);
                                llybbchangs.setVisibility(View.GONE);
                                et_hbqty.setEnabled(false);
                                et_Taskname.setEnabled(false);
                                tv_item_dztgy.setVisibility(View.VISIBLE);
                                llt_item_bbchishu.setVisibility(View.GONE);
                                llt_item_bbchangshu.setVisibility(View.GONE);
                                llt1_item_rwsj.setVisibility(View.GONE);
                                llt_item_shfs.setVisibility(View.GONE);
                                llt_item_lxfs.setVisibility(View.GONE);
                                llt_item_dfje.setVisibility(View.GONE);
                                tv_item_dfje.setVisibility(View.GONE);
                                view1.setVisibility(View.GONE);
                                view2.setVisibility(View.GONE);
                                view3.setVisibility(View.GONE);
                                view4.setVisibility(View.GONE);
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
                        lp.width = (int) (display.getWidth() * 0.87);
                        builder.getWindow().setAttributes(lp);
                    }
                    break;
                case R.id.llybbchangs:
                    // The LiveResource list can be changed only for a new order; the current list
                    // and jkyl go to AnchorScreeningList and the result returns as request 100.
                    if(OrderId==null)
                    {
                        Intent intent =new Intent(this,AnchorScreeningList.class);
                        Bundle   mBundle  = new Bundle();
                        mBundle.putSerializable("das",LiveResourceS);
                        intent.putExtras(mBundle);
                        intent.putExtra("jkyl",jkyl);
                        startActivityForResult(intent,100);
                    }
                    break;
                //切换勾选状态
                case R.id.llt_ptyh:
                    // Only the flag and icon change here; the value is read when the order is
                    // sent.
                    if(boolwenan) {
                        boolwenan=false;
                        iv_okmodify.setImageResource(R.drawable.iconfont_tuoyuan);
                    }else {
                        boolwenan=true;
                        iv_okmodify.setImageResource(R.drawable.iconfont_chenggong);
                    }
                    break;
                case R.id.btn_next:
                    // Checks run in order and the first failing one shows its message and returns:
                    // name, description, count, mode, start time, end time, phone presence and
                    // phone format.
                    if(et_Taskname.getText().toString().trim().equals("")){
                        ToastUtil.show(this, "推广名称不能为空");
                        return;
                    }
                       if(et_hbqty.getText().toString().trim().equals("")){
                           ToastUtil.show(this, "任务描述不能为空");
                           return;
                       }
                       if( tv_bbchangshu.getText().toString().trim().equals("")){
                           ToastUtil.show(this, "播报场数不能为空");
                           return;
                       }
                    if(et_bbfs.getText().toString().equals(""))
                    {
                        ToastUtil.show(ActivityAnchorReceipts.this, "播报方式不能为空");
                        return;
                    }
                        if(TextUtils.isEmpty(et_starttime.getText().toString()))
                    {
                        ToastUtil.show(ActivityAnchorReceipts.this, "请输入开始时间");
                        return;
                    }
                        if(TextUtils.isEmpty(et_endtime.getText().toString()))
                        {
                            ToastUtil.show(this, "请输入结束时间");
                            return;
                        }
                        if(TextUtils.isEmpty(et_Mobile.getText().toString().trim())) {
                            ToastUtil.show(this, "请输入联系电话");
                            return;
                        }
                        if(!CheckMobileAndEmail.isMobileNO(et_Mobile.getText().toString().trim()))
                        {
                            ToastUtil.show(this, "联系电话格式错误");
                            return;
                        }

                        // Date rules: the start must not be before midnight today, the end at
                        // least two days after the start and at most two months after it. The
                        // today pattern writes 00:00:00 as literal digits, so parsing it gives
                        // midnight. E.g. a start at day D 10:00 allows ends from D+2 10:00 up to
                        // the same time two months later; the seven-day default from setdatetime
                        // satisfies these on the day it is set.
                        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date et_starttime1 = df1.parse(et_starttime.getText().toString());
                        Date et_endtime1 = df1.parse(et_endtime.getText().toString());
                        String dateNowStr1;
                        Date d1 = new Date();
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                        dateNowStr1 = sdf1.format(d1);
                        Date et_time1 =  df1.parse(dateNowStr1);
                        Calendar calendar1 = new GregorianCalendar();
                        calendar1.setTime(et_starttime1);
                        //计算两天之后
                        calendar1.add(Calendar.DATE, 2);
                        Date et_time12 = calendar1.getTime();
                        Calendar calendar4 = new GregorianCalendar();
                        calendar4.setTime(et_starttime1);
                        // 计算两个月后
                        calendar4.add(Calendar.MONTH, 2);
                        Date et_time44 = calendar4.getTime();

                        if(et_starttime1.getTime()<et_time1.getTime()){
                            ToastUtil.show(ActivityAnchorReceipts.this, "起始日期必须大于当前时间!");
                            return;
                        }
                        if(et_endtime1.getTime()<et_time12.getTime()){
                            ToastUtil.show(ActivityAnchorReceipts.this, "结束日期必须大于开始时间2天!");
                            return;
                        }
                        if(et_endtime1.getTime()>et_time44.getTime()){
                            ToastUtil.show(ActivityAnchorReceipts.this, "开始时间与结束日期间隔不能超过2个月!");
                            return;
                        }
                        if(OrderId!=null) {
                            // Edit mode copies the form into the loaded Orderdata and sends it
                            // with the mode text and checkbox state; the count field must hold an
                            // integer for parseInt.
                            Orderdata.setTelPhone(et_Mobile.getText().toString().trim());
                            Orderdata.setOrderId(Integer.parseInt(OrderId));
                            Orderdata.setpName(et_Taskname.getText().toString().trim());
                            Orderdata.setDetailed(et_hbqty.getText().toString().trim());
                            Orderdata.setImg(images.toString());
                            Orderdata.setBroadcastNum(Integer.parseInt(et_bbcs.getText().toString().trim()));
                            Orderdata.setTaskStartTime(et_starttime.getText().toString().trim());
                            Orderdata.setTaskEndTime(et_endtime.getText().toString().trim());
                            new editZbOrderInfoTask(this, Orderdata, et_bbfs.getText().toString().trim(), boolwenan, handler).execute();
                        }
                        else
                        {
                            // Create mode rebuilds the JSON from scratch: clearing both fields
                            // keeps repeated taps from piling up entries, and ToJson makes a new
                            // array. Only entries with a nonzero getSzcc are sent, e.g. id 5 with
                            // 2 gives [{"source_id":"5","zb_num":"2"}].
                            jsonresult = "";
                            jsonarray = null;
                            for (LiveResource userScore : LiveResourceS) {
                                if( userScore.getSzcc().intValue()!=0){
                                    ToJson( userScore.getId().toString(), userScore.getSzcc().toString());
                                }
                            }
                            new AnchorPayOrderTask(this, et_Taskname.getText().toString().trim(), et_bbfs.getText().toString().trim(), et_hbqty.getText().toString().trim(), images.toString(), et_bbcs.getText().toString().trim(), et_starttime.getText().toString(),et_endtime.getText().toString(), jsonresult,boolwenan,et_Mobile.getText().toString().trim(),handler).execute();
                        }
                    break;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
/**
 * Shows a stepper dialog for the broadcast count, starting from et_bbcs: minus stops at 1, plus
 * stops at 8, and an empty field becomes 1. Confirm accepts only values from 1 to 8 and copies
 * them into et_bbcs; otherwise a toast explains the limit.
 */
public void  showinputPassdialog()
{
    // 自定义Dialog
    View view = getLayoutInflater().inflate(R.layout.my_dialog_bbcs, null);
    et_qty=(ClearEditText) view.findViewById(R.id.et_qty);
    final Dialog dialog = new Dialog(this);
    // ColorDrawable(0) is fully transparent, so only the custom layout is visible; the title
    // feature is dropped before show() because window features must be requested before content is
    // added.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // 设置宽度为屏幕的0.8
    dialog.show();
    WindowManager windowManager = getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    lp.width = (int) (display.getWidth() * 0.8);
    dialog.getWindow().setAttributes(lp);
    dialog.getWindow().setContentView(view);
    et_qty.setText(""+et_bbcs.getText().toString());
    view.findViewById(R.id.iv_imagejian).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (et_qty.getText().toString().trim().equals(""))
            {
                et_qty.setText("1");
            }
            else
            {
                // E.g. 3 becomes 2, while 1 stays 1.
                if(Double.parseDouble(et_qty.getText().toString().trim())<=Double.parseDouble("1"))
                {

                }
                else
                {
                    et_qty.setText(""+(Integer.parseInt(et_qty.getText().toString().trim())-Integer.parseInt("1")));
                }
            }
        }
    });
    view.findViewById(R.id.iv_imagejia).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (et_qty.getText().toString().trim().equals(""))
            {
                et_qty.setText("1");
            }
            else
            {
                // E.g. 7 becomes 8, while 8 stays 8.
                if(Double.parseDouble(et_qty.getText().toString().trim())>=Double.parseDouble("8"))
                {

                }
                else
                {
                    et_qty.setText(""+(Integer.parseInt(et_qty.getText().toString().trim())+Integer.parseInt("1")));
                }

            }

        }
    });
    view.findViewById(R.id.btn_confrim).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if ((et_qty.getText().toString().trim().equals("")))
            {

                // Only a value from 1 to 8 is accepted.
                Toast.makeText(ActivityAnchorReceipts.this, "播报次数不能为空", Toast.LENGTH_SHORT).show();

            }
            else if(Double.parseDouble(et_qty.getText().toString().trim())>Double.parseDouble("8"))
            {
                Toast.makeText(ActivityAnchorReceipts.this, "播报次数最多8次", Toast.LENGTH_SHORT).show();
            }
            else if(Double.parseDouble(et_qty.getText().toString().trim())<Double.parseDouble("1"))
            {
                Toast.makeText(ActivityAnchorReceipts.this, "播报次数最少1次", Toast.LENGTH_SHORT).show();
            }
            else
            {
                dialog.dismiss();
                et_bbcs.setText("" + et_qty.getText().toString().trim());
            }
        }
    });
}
    /**
     * Does the same as changePhotos(int): opens the chooser and records the tapped position as
     * index.
     */
    class UploadedItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            changePhotos();
            index = position;
        }
    }
/**
 * Adapter for the platformName dialog that shows each Configure's name in a perfect_item row.
 */
class PlatformAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Configure> data;

    public PlatformAdapter(List<Configure> data) {
        this.data = data;
        inflater = LayoutInflater.from(ActivityAnchorReceipts.this);
    }

    @Override
    public int getCount() {
        // Null and empty lists both count as zero, so the dialog opens empty when message 999 has
        // not arrived yet.
        return data != null && data.size() > 0 ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        Configure citylv = data.get(position);
        ViewHolder holder;
        // Rows are reused: a new row stores its TextView in a ViewHolder tag, and a recycled row
        // reads it back instead of searching the layout again.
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
