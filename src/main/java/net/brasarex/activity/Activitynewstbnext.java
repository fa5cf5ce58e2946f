/*
 * Collects the settings for a red-packet campaign: an amount, a packet count, optional share text,
 * a contact phone, a start and end time and an optional region. It then validates them and hands
 * them to a confirm screen. strDdlx picks one of two modes, total amount (1) or amount per packet
 * (0), and the mode drives the default values, labels, the dt_money summary, the stepper buttons
 * and the validation limits. The next button checks every field, fixes productStartTime and
 * productEndTime, and starts DialogAccountAllMoneyTask with handler. The handler's case 33 builds
 * the confirm Intent. Region selection goes through handler case 4, RegionalActivity or
 * ThreeRegionalActivity, and comes back through onActivityResult.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import net.brasarex.R;
import net.brasarex.entity.Configure;
import net.brasarex.entity.Order;
import net.brasarex.task.DialogAccountAllMoneyTask;
import net.brasarex.task.GetfriendsAddressTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ScreenInfo;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.WheelMain;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.saoyideDialog;

public class Activitynewstbnext extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private ImageView back;
    private Button btn_next;
    private RadioGroup rgInvoice; //开具发票
    /**
     * startTimeText and endTimeText hold "yyyy-MM-dd HH:mm:ss" strings that the pickers read back
     * by fixed character offsets. provinces and cities stay null until a region result arrives,
     * and null on both means no region is chosen.
     */
    private String str_next_Home, startTimeText, endTimeText, provinces, cities, provincesName;
    private RadioButton rbAdded; //vip
    private RadioButton rbCommon;//普通
    private EditText et_Task, et_wechat;
    /**
     * Holds a copy of et_wechat's text, taken just before it is multiplied by the per-packet
     * amount in mode 0.
     */
    private String wechatMoney = "0";
    public Boolean boolwenan = true; //true 隐藏分享语 false 显示分享语
    private LinearLayout lltstarttime; //开始时间
    private LinearLayout lltendtime;//结束时间
    public TextView et_starttime, et_endtime; //页面中的开始时间和结束时间
    public TextView text_title;
    /**
     * Set by the rgInvoice listener. Only when it is true are the picked times validated and
     * submitted; otherwise the times are recomputed at submit.
     */
    private Boolean bool = false;  //是否是vip true 代表 vip false 代表普通
    private ImageView wechat_imagejia, wechat_imagejian, mdfd_imagejian, mdfd_imagejia;
    /**
     * Added to the share text's length before it is shown in tv1. Nothing shown here changes it
     * from 0.
     */
    int num1 = 0;
    private int index = 0;
    WheelMain wheelMain;
    LayoutInflater inflater;
    ClearEditText et_Remarks;//备注
    private ImageView iv_okmodify;
    TextView tv1;
    ClearEditText et_Taskname;
    ClearEditText et_mobile;
    private LinearLayout llt_ptyh;
    private LinearLayout llt_zsbgl;
    private LinearLayout llt_smgzl;
    private ImageView iv1;
    private ImageView iv2;
    private SharedPreferencesDB sharedDB;
    private String str_wenan;
    private RelativeLayout rl_sb;
    private String str_nextimage;
    public Order Orderdata;
    public String OrderId;
    private TextView tv_1;
    private TextView tv_2;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Every listener branches only on 1 or 0, so any other value would match neither branch and
     * leave the fields untouched.
     */
    private  int strDdlx = 1;  //1 按总金额发放，0 按单个金额发放
    /**
     * Lower limits used in validation: a campaign must total at least 100, and a packet must
     * average at least 2.
     */
    private BigDecimal big100 = new BigDecimal("100");
    private BigDecimal big2 = new BigDecimal("2");

    private ScrollView sview;
    public String AgainOrderId;
    private LinearLayout lltfxy;
    private String productTimeType;
    private CheckBox cb_hrdd;
    private TextView tv_setting;
    /**
     * Filled either by handler case 4 or by the list returned in onActivityResult. While it is
     * non-empty, tv_setting reuses it instead of loading it again.
     */
    private ArrayList<Configure> listaddressId;//地区
    private TextView statu_regional;//地区状态
    private CheckBox cb_regional;
    public Order order;
    public Order morder;
    /**
     * productStartTime and productEndTime are set only after btn_next validation passes, and are
     * read in handler case 33.
     */
    private String productStartTime;
    private String productEndTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initview must run before the setText calls below, because it binds dt_money and installs
        // the et_Task watcher that writes to it on every text change.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newstbnext);
        inflater = LayoutInflater.from(this);
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        sharedDB = SharedPreferencesDB.getInstance(this);
        initview();

        // Overwritten by the mode branch below. Each setText fires the watcher, so dt_money ends
        // up matching the last value written.
        et_Task.setText("2");
        if (sharedDB.getString("phone", "") != null) {
            et_mobile.setText(sharedDB.getString("phone", ""));
        }

        // strDdlx starts at 1, so the total-amount defaults of 100 and 50 are what load first.
        if (strDdlx==1) {
            iv1.setImageResource(R.drawable.iconfont_chenggong);
            iv2.setImageResource(R.drawable.iconfont_tuoyuan);
            tv_1.setText("总金额(元):  ");
            tv_2.setText("红包个数(个)");
            et_Task.setText("100");
            et_wechat.setText("50");
        } else if(strDdlx==0){
            iv1.setImageResource(R.drawable.iconfont_tuoyuan);
            iv2.setImageResource(R.drawable.iconfont_chenggong);
            tv_1.setText("单个金额(元):");
            tv_2.setText("红包个数(个)");
            et_Task.setText("2");
            et_wechat.setText("500");
        }
        // Fills both time views and both time strings, so the pickers have a valid text to read
        // their offsets from.
        setdatetime();
        // These three extras are not used on this screen; they are only forwarded to the confirm
        // screen in handler case 33.
        OrderId = getIntent().getStringExtra("OrderId");
        str_nextimage = getIntent().getStringExtra("str_image");
        str_next_Home = getIntent().getStringExtra("et_HomePage");

    }

    /**
     * Builds the default window: start is now, and end is the same clock time seven calendar days
     * later. The current time is formatted and parsed back, which drops milliseconds, so both
     * texts end in whole seconds.
     */
    private void setdatetime() {
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateNowStr1 = sdf1.format(d1);
        Date et_time1 = null;
        try {
            // The string was produced with the same pattern, so the parse is expected to succeed.
            // If it failed, et_time1 would stay null and setTime would throw.
            et_time1 = df1.parse(dateNowStr1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // calendar1 is used only to copy et_time1, so the start text equals the time just
        // formatted.
        Calendar calendar1 = new GregorianCalendar();
        calendar1.setTime(et_time1);

        Date startDate = calendar1.getTime();
        SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //将时间转化成字符串
        startTimeText = sft1.format(startDate);
        et_starttime.setText(startTimeText.toString());

        Calendar calendar2 = new GregorianCalendar();
        calendar2.setTime(et_time1);
        // Calendar.DATE addition rolls over month and year ends, so seven days past a month's last
        // days lands in the next month.
        calendar2.add(Calendar.DATE, 7);//七天后
        Date endDate = calendar2.getTime();
        SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //将时间转化成字符串
        endTimeText = sft1.format(endDate);
        et_endtime.setText(endTimeText.toString());
    }

    /**
     * Binds every view and installs all listeners. The text watchers read dt_money and the other
     * fields, so every view they touch is bound here before any text is set.
     */
    private void initview() {
        et_Remarks = (ClearEditText) findViewById(R.id.et_Remarks);
        rl_sb = (RelativeLayout) findViewById(R.id.rl_sb);
        statu_regional = (TextView) findViewById(R.id.statu_regional);
        tv_setting = (TextView) findViewById(R.id.tv_setting);
        tv_setting.setOnClickListener(this);
        cb_regional = (CheckBox) findViewById(R.id.cb_regional);
        cb_regional.setOnCheckedChangeListener(this);
        cb_hrdd = (CheckBox) findViewById(R.id.cb_hrdd);
        cb_hrdd.setOnCheckedChangeListener(this);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        et_mobile = (ClearEditText) findViewById(R.id.et_Mobile);

        llt_zsbgl = (LinearLayout) findViewById(R.id.llt_zsbgl);
        llt_smgzl = (LinearLayout) findViewById(R.id.llt_smgzl);
        lltfxy = (LinearLayout) findViewById(R.id.lltfxy);
        llt_zsbgl.setOnClickListener(this);
        llt_smgzl.setOnClickListener(this);
        dt_money = (TextView) findViewById(R.id.dt_money);
        et_Task = (EditText) findViewById(R.id.et_Task);
        et_wechat = (EditText) findViewById(R.id.et_wechat);
        mdfd_imagejian = (ImageView) findViewById(R.id.mdfd_imagejian);
        mdfd_imagejia = (ImageView) findViewById(R.id.mdfd_imagejia);
        mdfd_imagejian.setOnClickListener(this);
        mdfd_imagejia.setOnClickListener(this);
        wechat_imagejian = (ImageView) findViewById(R.id.wechat_imagejian);
        wechat_imagejia = (ImageView) findViewById(R.id.wechat_imagejia);
        wechat_imagejian.setOnClickListener(this);
        wechat_imagejia.setOnClickListener(this);
        text_title = (TextView) findViewById(R.id.text_title);
        lltstarttime = (LinearLayout) findViewById(R.id.lltstarttime);
        lltendtime = (LinearLayout) findViewById(R.id.lltendtime);
        rgInvoice = (RadioGroup) findViewById(R.id.rg_invoice);
        rbAdded = (RadioButton) findViewById(R.id.rb_added);
        rbCommon = (RadioButton) findViewById(R.id.rb_common);

        iv_okmodify = (ImageView) findViewById(R.id.iv_okmodify);
        llt_ptyh= (LinearLayout) findViewById(R.id.llt_ptyh);
        llt_ptyh.setOnClickListener(this);

        tv1 = (TextView) findViewById(R.id.tv1);
        et_Taskname = (ClearEditText) findViewById(R.id.et_Taskname);
        et_starttime = (TextView) findViewById(R.id.et_starttime);
        et_endtime = (TextView) findViewById(R.id.et_endtime);
        back = (ImageView) findViewById(R.id.btn_back);
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        btn_next = (Button) findViewById(R.id.btn_next);
        sview = (ScrollView) findViewById(R.id.sview);
        btn_next.setOnClickListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
//发票
        rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_added:
                        // rb_added shows the time rows so the user can edit them; rb_common hides
                        // them because its times are recomputed at submit.
                        bool = true;
                        lltstarttime.setVisibility(View.VISIBLE);
                        lltendtime.setVisibility(View.VISIBLE);
                        setdatetime();
                        break;
                    case R.id.rb_common:
                        bool = false;
                        lltstarttime.setVisibility(View.GONE);
                        lltendtime.setVisibility(View.GONE);
                        setdatetime();
                        break;

                    default:
                        break;
                }
            }
        });

        // Opens a wheel picker seeded from the current start text and writes the confirmed value
        // back to both the view and startTimeText. Cancel leaves both unchanged.
        et_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View timepickerview = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(Activitynewstbnext.this);
                // A new WheelMain is created on each tap and kept in the shared field, which the
                // positive button reads when it is pressed.
                wheelMain = new WheelMain(timepickerview, 0);
                wheelMain.screenheight = screenInfo.getHeight();
                // Reads fixed offsets of "yyyy-MM-dd HH:mm:ss": year 0–4, month 5–7, day 8–10,
                // hour 11–13, minute 14–16. startTimeText must keep exactly that layout. The month is
                // passed one lower than written.
                wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0,4)),Integer.valueOf(startTimeText.substring(5,7))-1, Integer.valueOf(startTimeText.substring(8,10)), Integer.valueOf(startTimeText.substring(11,13)), Integer.valueOf(startTimeText.substring(14,16)));

                new AlertDialog.Builder(Activitynewstbnext.this).setTitle("选择开始时间").setView(
                        timepickerview).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String startTime = wheelMain.getTime();
                                // Seconds are appended so startTimeText keeps the full layout that the
                                // substring offsets and the submit-time parse rely on.
                                et_starttime.setText(startTime + ":00");
                                startTimeText = et_starttime.getText().toString();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                            }
                        }).setNegativeButton("取消", null).show();
            }

        });

        // Seeds the picker from endTimeText, or from startTimeText when no end has been set yet.
        // It uses the same offsets as the start picker.
        et_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View timepickerview = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(Activitynewstbnext.this);
                wheelMain = new WheelMain(timepickerview, 0);

                wheelMain.screenheight = screenInfo.getHeight();
                if(TextUtils.isEmpty(endTimeText)){
                    wheelMain.initDateTimePicker(Integer.valueOf(startTimeText.substring(0,4)),Integer.valueOf(startTimeText.substring(5,7))-1, Integer.valueOf(startTimeText.substring(8,10)), Integer.valueOf(startTimeText.substring(11,13)), Integer.valueOf(startTimeText.substring(14,16)));
                }else{
                    wheelMain.initDateTimePicker(Integer.valueOf(endTimeText.substring(0,4)),Integer.valueOf(endTimeText.substring(5,7))-1, Integer.valueOf(endTimeText.substring(8,10)), Integer.valueOf(endTimeText.substring(11,13)), Integer.valueOf(endTimeText.substring(14,16)));
                }

                new AlertDialog.Builder(Activitynewstbnext.this).setTitle("选择结束时间").setView(
                        timepickerview).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Seconds are appended here too, so endTimeText keeps the full
                                // layout that the next picker and the submit-time parse need.
                                et_endtime.setText(wheelMain.getTime() + ":00");
                                endTimeText = et_endtime.getText().toString();
                            }
                        }).setNegativeButton("取消", null).show();

            }
        });

//任务名称监听
        et_Taskname.setTextMyWatcher(new ClearEditText.TextMyWatcher() {

            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = num1 + s.length();
                tv1.setText(number + "");
            }
        });
        if (sharedDB.getString("phone", "") != null) {
            et_mobile.setText(sharedDB.getString("phone", ""));
        }
        // hasFocus is not checked, so the default is refilled both when the field gains focus and
        // when it loses focus while empty: 100 in total mode, 2 in per-packet mode.
        et_Task.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    if (strDdlx==1) {
                        if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
                            et_Task.setText("100");
                        }

                    } else if(strDdlx==0){
                        if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
                            et_Task.setText("2");
                        }
                    }
                    }
                }
        );

        // Keeps dt_money in step with the amount. In mode 1 it shows the total itself, so "150"
        // becomes "150.00". In mode 0 it shows count times per-packet amount, so 500 × 2 becomes
        // "1000.00". Empty or non-numeric text shows "0.00".
        et_Task.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged reads the field through et_Task rather than s. The Editable
                // already holds the new text at this point, so both give the same value.
                if (strDdlx==1) {
                    if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
                        dt_money.setText("0.00");
                    } else {
                        DecimalFormat df = new DecimalFormat("0.00");
                        try {
                            dt_money.setText(df.format(Double.valueOf(et_Task.getText().toString())));
                        } catch (NumberFormatException e) {
                            dt_money.setText("0.00");
                        }
                    }

                } else if (strDdlx==0) {
                    if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
                        dt_money.setText("0.00");
                    } else {
                        wechatMoney = et_wechat.getText().toString();
                        DecimalFormat df = new DecimalFormat("0.00");
                        try {
                            // mul converts through Double.toString, so for example 3 × 0.1 gives
                            // 0.3 rather than a binary rounding residue before formatting.
                            dt_money.setText(df.format(mul(Double.parseDouble(wechatMoney),Double.parseDouble(et_Task.getText().toString()))));
                        } catch (NumberFormatException e) {
                            dt_money.setText("0.00");
                        }
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same refill rule as et_Task's focus listener, using the count defaults: 50 in total mode
        // and 500 in per-packet mode.
        et_wechat.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    if (strDdlx==1){

                        if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                            et_wechat.setText("50");
                        }

                    }else if(strDdlx==0){
                        if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                            et_wechat.setText("500");
                        }
                    }
                    }
                }
        );
        // Refreshes dt_money when the count changes. In mode 1 the total does not depend on the
        // count, so only the amount is formatted again.
        et_wechat.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (strDdlx==1) {
                    if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
                        dt_money.setText("0.00");
                    } else {
                        DecimalFormat df = new DecimalFormat("0.00");
                        dt_money.setText(df.format(Double.valueOf(et_Task.getText().toString())));
                    }

                } else if (strDdlx==0) {
                    if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
                        dt_money.setText("0.00");
                    } else {
                        // With the count cleared in mode 0, the summary shows the single
                        // per-packet amount instead of a product.
                        if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                            //红包个数为空时显示单个金额
                            DecimalFormat df = new DecimalFormat("0.00");
                            dt_money.setText(df.format(Double.valueOf(et_Task.getText().toString())));
                        } else {
                            wechatMoney = et_wechat.getText().toString();
                            // The "#.00" pattern has no required integer digit, so a product below
                            // 1, such as 0.5, is shown as ".50". The "0.00" pattern in the amount
                            // watcher shows "0.50".
                            DecimalFormat df = new DecimalFormat("#.00");
                            dt_money.setText(df.format(mul(Double.parseDouble(wechatMoney),Double.parseDouble(et_Task.getText().toString()))));
                        }

                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 提供（相对）精确的加法运算。
     * @param v1  被加数
     * @param v2 加数
     * @return  两个参数的和
     */

    public static double add(double v1, double v2) {
        // Converting through Double.toString gives the shortest decimal form of each value, so the
        // sum works on 0.1 rather than its binary expansion. add(0.1, 0.2) returns 0.3.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的乘法运算。
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */

    public static double mul(double v1, double v2) {
        // Same decimal-string conversion as add. mul(2, 500) returns 1000.0, and mul(0.1, 3)
        // returns 0.3.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Keeps the exact BigDecimal product without converting back to double, so btn_next can
     * compare it with big100 without rounding.
     */
    public static BigDecimal mul2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2);
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param value1 被除数
     * @param value2 除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     * @throws IllegalAccessException
     */

    public static BigDecimal div(double value1, double value2, int scale) throws IllegalAccessException {
        //如果精确范围小于0，抛出异常信息
        if (scale < 0) {
            // Negative scale is rejected before any division. A zero divisor is not checked here,
            // so divide raises ArithmeticException.
            throw new IllegalAccessException("精确度不能小于0");
        }
        // Unlike add and mul, this uses the BigDecimal(double) constructor, which takes the exact
        // binary value of each double.
        BigDecimal b1 = new BigDecimal(Double.valueOf(value1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(value2));

        // Rounds half up at scale places: div(10, 3, 2) gives 3.33 and div(2, 3, 2) gives 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by finishing; every other key goes to the default Activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Reacts only to result code 0x000A1, whatever the request code, and expects data to be
     * non-null in that case. The stored region and the returned list replace any earlier
     * selection, and the status text shows no_regional only when both provinces and cities came
     * back null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0x000A1) {
            String provincesTemp = data.getStringExtra("provinces");
            String provincesNameTemp = data.getStringExtra("provincesName");
            String citiesTemp = data.getStringExtra("cities");
            this.provincesName = provincesNameTemp;
            this.provinces = provincesTemp;
            this.cities = citiesTemp;
            LogUtil.d("cities", cities != null ? cities : "");
            LogUtil.d("provinces", provinces != null ? provinces : "");
            statu_regional.setText((cities == null && provinces == null) ? R.string.no_regional : R.string.selected_regional);
            listaddressId = (ArrayList<Configure>) data.getSerializableExtra("listaddressId");
        }
    }

    /**
     * All branches run inside one try. Any exception, such as a NumberFormatException from a
     * non-numeric field, an ArithmeticException from division or a ParseException, is only
     * printed, and the tap has no visible effect.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.llt_ptyh:
                    // Flips boolwenan and its icon. The value is read only when handler case 33
                    // maps it to the str_wenan extra.
                    if (boolwenan) {
                        boolwenan = false;
                        iv_okmodify.setImageResource(R.drawable.iconfont_tuoyuan);

                    } else {
                        boolwenan = true;
                        iv_okmodify.setImageResource(R.drawable.iconfont_chenggong);
                    }
                    break;
                // Checks the fields in a fixed order: amount, count, share text, phone, times,
                // then region. The first failure shows a message and returns, so later checks
                // never run and the account task is not started.
                case R.id.btn_next:
                    if (strDdlx==1) {
                        if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
                            ToastUtil.show(this, "总金额不能为空!");
                            return;
                        }
                        // A compareTo of -1 means the value is below 100, so "99.99" is rejected
                        // and "100" passes. Text that BigDecimal cannot parse throws, and the
                        // outer catch ignores it.
                        if (new BigDecimal(et_Task.getText().toString().trim()).compareTo(big100) ==-1  ) {
                            ToastUtil.show(this, "总金额不能低于100元!");
                            return;
                        }
                        if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                            ToastUtil.show(this, "红包个数不能为空!");
                            return;
                        }
                        // In total-amount mode each packet must average at least 2 yuan. The
                        // quotient is truncated to two places, so 100 / 50 = 2.00 passes and
                        // 100 / 51 = 1.96 is rejected. A count of 0 makes divide throw, which the
                        // outer catch swallows, so the click does nothing.
                        if(new BigDecimal(et_Task.getText().toString().trim()).divide(new BigDecimal(et_wechat.getText().toString().trim()),2,BigDecimal.ROUND_DOWN).compareTo(big2)== -1){
                            new saoyideDialog(Activitynewstbnext.this).setDialogContent("请增加总金额或减少红包个数").setLeftButtonHide().setRightButtonText("我知道了").setDialogRightBtListener(new saoyideDialog.DialogRightBtListener() {
                                @Override
                                public void onRightBtOnClick(saoyideDialog dialog, View v) {
                                    dialog.dismiss();
                                }
                            }).show();
                            return;
                        }
                    } else if (strDdlx==0) {
                        if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
                            ToastUtil.show(this, "单个金额不能为空!");
                            return;
                        }
                        if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                            ToastUtil.show(this, "红包个数不能为空!");
                            return;
                        }
                        // Mode 0 rejects a per-packet amount below 2: "1.5" fails and "2" passes.
                        if(Double.valueOf(et_Task.getText().toString().trim())<Double.valueOf(2)){
                            ToastUtil.show(this, "单个金额不能低于2元!");
                            return;
                        }
                        // Count times per-packet amount must reach 100: 50 × 2 = 100 passes, and
                        // 49 × 2 = 98 is rejected.
                        if(mul2(Double.parseDouble(et_wechat.getText().toString()),Double.parseDouble(et_Task.getText().toString())).compareTo(big100)==-1) {
                            ToastUtil.show(this, "本次活动金额不能低于100元!");
                            return;
                        }
                    }
                    // Share text is required only when cb_hrdd is checked. Unchecking it clears
                    // the text in onCheckedChanged, so an empty name is then sent on.
                    if (cb_hrdd.isChecked()) {
                        if (TextUtils.isEmpty(et_Taskname.getText().toString().trim())) {
                            ToastUtil.show(this, "分享语不能为空");
                            return;
                        }
                        if (et_Taskname.getText().toString().trim().length() > 140) {
                            ToastUtil.show(this, "分享语不能超过140个字");
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
                        ToastUtil.show(this, "请输入联系电话");
                        return;
                    }

                    // Both the empty check and the format check run on the trimmed text, and the
                    // trimmed value is the one sent in handler case 33.
                    if (CheckMobileAndEmail.isMobileNO(et_mobile.getText().toString().trim()) == false) {
                        ToastUtil.show(this,"联系电话格式错误");
                        return;
                    }
                    if (TextUtils.isEmpty(et_starttime.getText().toString())) {
                        ToastUtil.show(this, "请输入开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(et_endtime.getText().toString())) {
                        ToastUtil.show(this, "请输入结束时间");
                        return;
                    }

                    // Custom window rules: the start must not be earlier than today's midnight,
                    // the end must be at least two days after the start, and the end must be no
                    // more than two calendar months after the start.
                    if (bool == true) {
                        if (TextUtils.isEmpty(et_starttime.getText().toString())) {
                            ToastUtil.show(this, "请输入开始时间");
                            return;
                        }
                        if (TextUtils.isEmpty(et_endtime.getText().toString())) {
                            ToastUtil.show(this, "请输入结束时间");
                            return;
                        }
                        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date et_starttime1 = df1.parse(et_starttime.getText().toString());
                        Date et_endtime1 = df1.parse(et_endtime.getText().toString());
                        Date d1 = new Date();
                        // The literal 00:00:00 in the pattern turns now into today's midnight. As
                        // a result, a start earlier today than the current time still passes the
                        // first check.
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                        String dateNowStr1 = sdf1.format(d1);
                        Date et_time1 = df1.parse(dateNowStr1);
                        Calendar calendar1 = new GregorianCalendar();
                        calendar1.setTime(et_starttime1);
                        // For example, a start of day 10 at 12:00 needs an end no earlier than day
                        // 12 at 12:00, and no later than the same day and time two months on.
                        calendar1.add(Calendar.DATE, 2);//开始日期两天后
                        Date et_time12 = calendar1.getTime();

                        Calendar calendar4 = new GregorianCalendar();
                        calendar4.setTime(et_starttime1);//用开始日期
                        // Calendar.MONTH addition clamps to the target month's last day, so a
                        // start on a 31st can reach at most the last day of that later month.
                        calendar4.add(Calendar.MONTH, 2);//进行2月增加
                        Date et_time44 = calendar4.getTime();   //开始日期经两个月增加后的日期

                        if (et_starttime1.getTime() < et_time1.getTime()) {
                            ToastUtil.show(this, "起始日期必须大于当前时间!");
                            return;
                        }
                        if (et_endtime1.getTime() < et_time12.getTime()) {
                            ToastUtil.show(this, "结束日期必须大于开始时间2天!");
                            return;
                        }
                        if (et_endtime1.getTime() > et_time44.getTime()) {
                            ToastUtil.show(this, "开始时间与结束日期间隔不能超过2个月!");
                            return;
                        }
                    }
                    // For the common choice the displayed times are ignored and recomputed from
                    // the moment of submission: start is now, end is seven days later.
                    if (bool == true) {
                        productStartTime = et_starttime.getText().toString();
                        productEndTime = et_endtime.getText().toString();
                    } else {
                        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date d1 = new Date();
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateNowStr1 = sdf1.format(d1);
                        Date et_time1 = null;

                        try {
                            et_time1 = df1.parse(dateNowStr1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        //将时间转化成字符串
                        String startTime = sft1.format(et_time1);
                        productStartTime = startTime;
                        Calendar calendar2 = new GregorianCalendar();
                        calendar2.setTime(et_time1);
                        calendar2.add(Calendar.DATE, 7);//七天后
                        Date endDate = calendar2.getTime();
                        SimpleDateFormat sft2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String endTime = sft2.format(endDate);
                        productEndTime = endTime;
                    }
                    // This check runs after the product times are set. It blocks submission only
                    // when the region box is checked and nothing has been selected.
                    if (cb_regional.isChecked() && provinces == null && cities == null) {
                        ToastUtil.show(this, "请选择指定地区");
                        return;
                    }

                    // The submission continues in handler: case 33 reads msg.obj as the account
                    // total and opens the confirm screen.
                    new DialogAccountAllMoneyTask(Activitynewstbnext.this, handler).execute("http://android.app.example/accountSystemAction/accountAllMoney.do");

                    break;
                // strDdlx is changed before the fields are reset, so the text watchers fired by
                // setText already compute dt_money in the new mode.
                case R.id.llt_zsbgl:
                    strDdlx = 1;
                    iv1.setImageResource(R.drawable.iconfont_chenggong);
                    iv2.setImageResource(R.drawable.iconfont_tuoyuan);
                    tv_1.setText("总金额(元):  ");
                    tv_2.setText("红包个数(个):");
                    et_Task.setText("100");
                    et_wechat.setText("50");
                    break;
                case R.id.llt_smgzl:
                    strDdlx = 0;
                    iv1.setImageResource(R.drawable.iconfont_tuoyuan);
                    iv2.setImageResource(R.drawable.iconfont_chenggong);
                    tv_1.setText("单个金额(元):");
                    tv_2.setText("红包个数(个):");
                    et_Task.setText("2");
                    et_wechat.setText("500");
                    break;
                //活动
                case R.id.mdfd_imagejian:
                    if (strDdlx==1) {
                        if (TextUtils.isEmpty(et_Task.getText())) {
                            et_Task.setText("100");
                            return;
                        }
                        // The step is blocked when it would go below 100. parseInt fails on
                        // decimals, and the outer catch ignores the tap.
                        if (Double.valueOf(et_Task.getText().toString().trim()) - 10 < Double.valueOf(100)) {
                            return;
                        }
                        et_Task.setText("" + (Integer.parseInt(et_Task.getText().toString().trim()) - 10));

                    } else if(strDdlx==0){
                        if (TextUtils.isEmpty(et_Task.getText())) {
                            et_Task.setText("2");
                            return;
                        }
                        // The per-packet amount steps down by 1 but never below 2: 3 becomes 2,
                        // and at 2 the tap does nothing.
                        if (Double.valueOf(et_Task.getText().toString().trim()) <= Double.valueOf(2)) {
                            return;
                        }
                        et_Task.setText("" + (Integer.parseInt(et_Task.getText().toString().trim()) - 1));
                    }
                    break;
                // Steps up by 10 in total mode or by 1 in per-packet mode, with no upper limit.
                // parseInt throws on decimal text, and the outer catch ignores the tap.
                case R.id.mdfd_imagejia:
                    if (strDdlx==1) {
                        if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
                            et_Task.setText("100");
                            return;
                        }
                        et_Task.setText("" + (Integer.parseInt(et_Task.getText().toString().trim()) + 10));

                    } else if(strDdlx==0){
                        if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
                            et_Task.setText("2");
                            return;
                        }
                        et_Task.setText("" + (Integer.parseInt(et_Task.getText().toString().trim()) + 1));

                    }
                    break;
                // In both modes the count steps down by 10 only while it is above 10: 15 becomes
                // 5, and 10 or less stays as it is.
                case R.id.wechat_imagejian:
                    if (strDdlx==1) {
                        if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                            et_wechat.setText("50");
                            return;
                        }
                        if (Integer.parseInt(et_wechat.getText().toString().trim()) > 10) {
                            et_wechat.setText("" + (Integer.parseInt(et_wechat.getText().toString().trim()) - 10));
                        } else {
                            return;
                        }
                    } else if(strDdlx==0){
                        if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                            et_wechat.setText("500");
                            return;
                        }
                        if (Integer.parseInt(et_wechat.getText().toString().trim()) > 10) {
                            et_wechat.setText("" + (Integer.parseInt(et_wechat.getText().toString().trim()) - 10));
                        } else {
                            return;
                        }
                    }
                    break;
                // In total mode the count is raised only if the total divided by the new count,
                // truncated to two places, stays at 2 or more. With 100 and 50, the new count 60
                // gives 1.66, so the dialog is shown and the count stays at 50. Mode 0 adds 10
                // without a limit.
                case R.id.wechat_imagejia:
                    if (strDdlx==1) {
                        if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                            et_wechat.setText("50");
                            return;
                        }
                        if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
                            et_Task.setText("100");
                            return;
                        }else{
                            if(new BigDecimal(et_Task.getText().toString().trim()).divide(new BigDecimal(Integer.parseInt(et_wechat.getText().toString().trim()) + 10),2,BigDecimal.ROUND_DOWN).compareTo(big2)== -1){
                                new saoyideDialog(Activitynewstbnext.this).setDialogContent("请增加总金额或减少红包个数").setLeftButtonHide().setRightButtonText("我知道了").setDialogRightBtListener(new saoyideDialog.DialogRightBtListener() {
                                    @Override
                                    public void onRightBtOnClick(saoyideDialog dialog, View v) {
                                        dialog.dismiss();
                                    }
                                }).show();
                                return;
                            }else{
                                et_wechat.setText("" + (Integer.parseInt(et_wechat.getText().toString().trim()) + 10));
                            }
                        }
                    } else if(strDdlx==0){
                        if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                            et_wechat.setText("500");
                            return;
                        }
                        et_wechat.setText("" + (Integer.parseInt(et_wechat.getText().toString().trim()) + 10));
                    }
                    break;
                // The first tap loads the region list through GetfriendsAddressTask, and handler
                // case 4 opens RegionalActivity. Once listaddressId is filled, later taps pass it
                // to ThreeRegionalActivity. Both activities are started with request code 0.
                case R.id.tv_setting:
                    if (listaddressId == null || listaddressId.size() == 0) {
                        new GetfriendsAddressTask(this, handler).execute();
                    } else {
                        Intent intent = new Intent(this, ThreeRegionalActivity.class);
                        intent.putExtra("addressId", listaddressId);
                        startActivityForResult(intent, 0);
                    }
                    break;
                default:
                    break;


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Read-only summary written by the amount and count watchers: the total in mode 1, or count
     * times per-packet amount in mode 0.
     */
    public TextView dt_money;
    /**
     * Built with a Callback and no Looper, so messages are handled on the thread that created the
     * activity, which is where the Intents are started.
     */
    Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                //地区列表加载完成，打开地区选择
                case 4:
                    listaddressId = (ArrayList<Configure>) msg.obj;
                    // Index 0 gets a Configure with id -1 and the notlimit label. The list is kept
                    // in listaddressId with this entry, so later taps on tv_setting pass it along
                    // again.
                    listaddressId.add(0, new Configure(-1, getResources().getString(R.string.notlimit)));
                    Intent regionalIntent = new Intent(Activitynewstbnext.this, RegionalActivity.class);
                    regionalIntent.putExtra("addressId", listaddressId);
                    startActivityForResult(regionalIntent, 0);
                    break;
                //账户金额查询返回，进入确认页
                case 33:
                    Object SumPrice = msg.obj;
                    Intent intent = new Intent(Activitynewstbnext.this, ActivityNewStbPlatformConfirm.class);
                    // cb_hrdd is sent as "1" or "0", and strDdlx is sent as its number in text.
                    if (cb_hrdd.isChecked()) {
                        intent.putExtra("cb_hrdd","1");
                    } else {
                        intent.putExtra("cb_hrdd","0");
                    }
                    intent.putExtra("strDdlx",strDdlx+"");
                    // Both values are sent as Integer, so the fields must hold whole numbers here.
                    // This runs in the handler, outside the onClick try block, so a value such as
                    // "100.5" is reported to the user and the confirm screen is not opened.
                    try {
                        intent.putExtra("yongjin", Integer.valueOf(et_Task.getText().toString()));
                        intent.putExtra("toufang", Integer.valueOf(et_wechat.getText().toString()));
                    } catch (NumberFormatException e) {
                        ToastUtil.show(Activitynewstbnext.this, "金额和红包个数须为整数!");
                        break;
                    }
                    intent.putExtra("productName", et_Taskname.getText().toString().trim());
                    intent.putExtra("telphone", et_mobile.getText().toString().trim());
                    intent.putExtra("et_Remarks", et_Remarks.getText().toString());
                    intent.putExtra("productStartTime", productStartTime);
                    intent.putExtra("productEndTime", productEndTime);
                    if (boolwenan == true) {//0表示隐藏分享语
                        intent.putExtra("str_wenan","0");
                    } else {
                        intent.putExtra("str_wenan","1");
                    }
                    // msg.obj is sent as its toString form.
                    intent.putExtra("SumPrice", SumPrice.toString());
                    intent.putExtra("str_nextimage", str_nextimage);
                    intent.putExtra("str_next_Home", str_next_Home);
                    intent.putExtra("OrderId", OrderId);
                    intent.putExtra("provincesName", provincesName);
                    // provinces and cities are sent only when the region box is checked.
                    // provincesName is sent either way and is set to "" when the box is unchecked.
                    if (cb_regional.isChecked()) {
                        intent.putExtra("setIsArea", "1");
                        intent.putExtra("provinces", provinces);
                        intent.putExtra("cities", cities);
                    } else {

                        intent.putExtra("setIsArea", "0");

                    }
                    startActivity(intent);
                    break;
                default:
                    break;
            }
            // Returning false tells Handler the message was not consumed by the callback, so it
            // also passes the message to its own handleMessage.
            return false;
        }

    });
    /**
     * Unchecking cb_hrdd hides the share-text row and clears its text. Unchecking cb_regional
     * clears provinces, cities and provincesName and hides the region rows, but keeps
     * listaddressId. Checking it again shows the rows with the no_regional status until a new
     * result arrives.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_hrdd:
                if(isChecked){
                    lltfxy.setVisibility(View.VISIBLE);
                }else {
                    lltfxy.setVisibility(View.GONE);
                    et_Taskname.setText("");
                } break;
            case R.id.cb_regional:
                if (isChecked) {
                    findViewById(R.id.view_diliter).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_regional).setVisibility(View.VISIBLE);
                    statu_regional.setText((cities == null && provinces == null) ? R.string.no_regional : R.string.selected_regional);
                } else {
                    cities = null;
                    provinces = null;
                    provincesName = "";
                    findViewById(R.id.view_diliter).setVisibility(View.GONE);
                    findViewById(R.id.ll_regional).setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
