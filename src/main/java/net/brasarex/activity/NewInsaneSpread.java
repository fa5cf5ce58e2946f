/*
 * Collects the settings for a paid promotion order and hands them to background tasks, whose
 * replies come back through mHandler. The settings are two per-unit prices, an optional region, an
 * optional start and end time, and a prepaid amount. initview wires the views and reads the "bean"
 * and "data" extras. The plus, minus and text-watcher logic keeps each price at or above its
 * floor, and ticking the region box raises both prices by half and makes those values the new
 * floors. Pressing next validates the input, fills the shared PYQEntity and starts
 * AccountAllMoneyTask; handler message 33 then submits the order, and message 38 opens the payment
 * confirmation. Region choice goes through RegionalActivity, whose result comes back to
 * onActivityResult with result code 161.
 */
package net.brasarex.activity;

import net.brasarex.html.activity.WebViewActivity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.TextView;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.entity.Configure;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.entity.ReturnAdvInfo;
import net.brasarex.entity.ToufBean;
import net.brasarex.task.AccountAllMoneyTask;
import net.brasarex.task.GetfriendsAddressTask;
import net.brasarex.task.NewBatchGenerateOrderPlatformFXZFTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DES3Util;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ScreenInfo;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.WheelMain;

public class NewInsaneSpread extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private TextView tv_llwz, tv_djgg, tv_setting;
    private CheckBox cb_regional;
    private TextView statu_regional;
    private RelativeLayout rl_sb;
    private TextView tv_sum;
    private ImageView iv_back, imv_arrow;
    private Button tv_next;
    private LinearLayout order_datail_show, lltsm;
    private String accountId;
    private RadioGroup rgInvoice;
    private RadioButton rbAdded, rbCommon;
    private LinearLayout lltstarttime, lltendtime;
    public TextView et_starttime, et_endtime;
    LayoutInflater inflater;
    WheelMain wheelMain;
    /**
     * Hold "yyyy-MM-dd HH:mm:ss" strings that seed the two picker dialogs; they are set by
     * setdatetime or by confirming a pick, and the fixed substring offsets in the pickers depend
     * on that exact layout.
     */
    private String startTimeText, endTimeText;
    private EditText tv_MicroBlog;
    private ImageView wechat_imagejian, wechat_imagejia, microblog_imagejian, microblog_imagejia;
    private EditText et_microblog, et_wechat;
    public String et_wechat_ischeck = "0";  //浏览文章指定地区后最小值。
    public String et_microblog_ischeck = "0";  //点击广告指定地区后最小值。
    private String provinces;
    private String cities;
    /**
     * Region list passed to RegionalActivity; while it is null or empty, tapping tv_setting
     * fetches it first through GetfriendsAddressTask and handler message 4.
     */
    private ArrayList<Configure> listaddressId;
    /**
     * 1.5 is exact in binary, so this BigDecimal is exactly 1.5; it multiplies both prices when
     * the region box is ticked, e.g. 0.04 becomes 0.06 and 0.3 becomes 0.45.
     */
    BigDecimal b2big = new BigDecimal(1.5);
    public Order morder;
    /**
     * Filled by handler message 33 from msg.obj; message 38 forwards its toString() as the
     * "SumPrice" extra of the payment screen.
     */
    public Object SumPrice;
    public ReturnAdvInfo returnAdvInfo;
    public ToufBean article;
    public boolean bools = true;  //显示或者隐藏活动流程说明标志位
    /**
     * Created once in initview and refilled on every press of next, so a field that is set only
     * under a condition keeps whatever an earlier press put there.
     */
    public FriendsOrder PYQEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.newinsanespread);
        accountId = SharedPreferencesDB.getInstance(NewInsaneSpread.this).getString("accountId",
                "");
        initview();
    }

    private void initview() {
        tv_llwz = (TextView) findViewById(R.id.tv_llwz);
        tv_djgg = (TextView) findViewById(R.id.tv_djgg);
        tv_setting = (TextView) findViewById(R.id.tv_setting);
        cb_regional = (CheckBox) findViewById(R.id.cb_regional);
        statu_regional = (TextView) findViewById(R.id.statu_regional);
        rl_sb = (RelativeLayout) findViewById(R.id.rl_sb);
        tv_sum = (TextView) findViewById(R.id.tv_sum);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        imv_arrow = (ImageView) findViewById(R.id.imv_arrow);
        tv_next = (Button) findViewById(R.id.tv_next);
        order_datail_show = (LinearLayout) findViewById(R.id.order_datail_show);
        lltsm = (LinearLayout) findViewById(R.id.lltsm);
        rgInvoice = (RadioGroup) findViewById(R.id.rg_invoice);
        rbAdded = (RadioButton) findViewById(R.id.rb_added);
        rbCommon = (RadioButton) findViewById(R.id.rb_common);
        lltstarttime = (LinearLayout) findViewById(R.id.lltstarttime);
        lltendtime = (LinearLayout) findViewById(R.id.lltendtime);
        et_starttime = (TextView) findViewById(R.id.et_starttime);
        et_endtime = (TextView) findViewById(R.id.et_endtime);
        tv_MicroBlog = (EditText) findViewById(R.id.tv_MicroBlog);
        wechat_imagejia = (ImageView) findViewById(R.id.wechat_imagejia);
        wechat_imagejian = (ImageView) findViewById(R.id.wechat_imagejian);
        microblog_imagejia = (ImageView) findViewById(R.id.microblog_imagejia);
        microblog_imagejian = (ImageView) findViewById(R.id.microblog_imagejian);
        et_microblog = (EditText) findViewById(R.id.et_microblog);
        et_wechat = (EditText) findViewById(R.id.et_wechat);

        microblog_imagejian.setOnClickListener(this);
        wechat_imagejia.setOnClickListener(this);
        wechat_imagejian.setOnClickListener(this);
        microblog_imagejia.setOnClickListener(this);

        // The "bean" and "data" extras are both dereferenced later in the next handler without a
        // null check, so the starting intent must supply both.
        PYQEntity = new FriendsOrder();
        //朋友圈传过来的实体类
        Bundle bundleObject = getIntent().getExtras();
        article = (ToufBean) bundleObject.getSerializable("bean");
        returnAdvInfo = (ReturnAdvInfo) bundleObject
                .getSerializable("data");
        // The choice sets bool: the common option hides the time rows and the order gets an
        // automatic window, while the added option shows them and tv_next validates them. Either
        // way setdatetime resets both fields, so the pickers always find a full date-time string
        // to split.
        rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_common:
                        // bool starts as false, so until the added option is chosen the order
                        // takes the automatic time window built in tv_next.
                        bool = false;
                        lltstarttime.setVisibility(View.GONE);
                        lltendtime.setVisibility(View.GONE);
                        setdatetime();
                        break;
                    case R.id.rb_added:
                        bool = true;
                        lltstarttime.setVisibility(View.VISIBLE);
                        lltendtime.setVisibility(View.VISIBLE);
                        setdatetime();
                        break;
                }
            }
        });

        inflater = LayoutInflater.from(NewInsaneSpread.this);
        et_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                final View timepickerview = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(NewInsaneSpread.this);
                // A new WheelMain replaces the field each time, and the confirm listener reads the
                // field, so it always reads the picker of the dialog just shown.
                wheelMain = new WheelMain(timepickerview, 0);
                wheelMain.screenheight = screenInfo.getHeight();
                // Offsets follow "yyyy-MM-dd HH:mm:ss": year 0-4, month 5-7, day 8-10, hour 11-13,
                // minute 14-16. The month is passed as value minus one, i.e. zero-based. startTimeText must
                // already hold such a string, set by setdatetime or an earlier pick.
                wheelMain.initDateTimePicker(
                        Integer.valueOf(startTimeText.substring(0, 4)), Integer.valueOf(startTimeText.substring(5, 7)) - 1, Integer.valueOf(startTimeText.substring(8, 10)), Integer.valueOf(startTimeText.substring(11, 13)), Integer.valueOf(startTimeText.substring(14, 16)));
                new AlertDialog.Builder(NewInsaneSpread.this)
                        .setTitle("选择时间")
                        .setView(timepickerview)
                        .setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        String startTime = wheelMain.getTime();
                                        // The ":00" suffix gives the field a seconds part, so it
                                        // matches the "yyyy-MM-dd HH:mm:ss" pattern that tv_next
                                        // parses and the offsets the pickers cut.
                                        et_starttime.setText(startTime + ":00");
                                        startTimeText = et_starttime.getText().toString();
                                        SimpleDateFormat sdf2 = new SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm");
                                        // Keeps endTimeText in step with the end field, so the next
                                        // end-time picker opens at the value shown.
                                        endTimeText = et_endtime.getText().toString();
                                    }
                                }).setNegativeButton("取消", null).show();
            }
        });
        et_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                final View timepickerview = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(NewInsaneSpread.this);
                wheelMain = new WheelMain(timepickerview, 0);
                wheelMain.screenheight = screenInfo.getHeight();
                // Same offsets as the start picker, taken from endTimeText.
                wheelMain.initDateTimePicker(
                        Integer.valueOf(endTimeText.substring(0, 4)), Integer.valueOf(endTimeText.substring(5, 7)) - 1, Integer.valueOf(endTimeText.substring(8, 10)), Integer.valueOf(endTimeText.substring(11, 13)), Integer.valueOf(endTimeText.substring(14, 16)));
                new AlertDialog.Builder(NewInsaneSpread.this)
                        .setTitle("选择时间")
                        .setView(timepickerview)
                        .setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Same ":00" suffix as the start picker, keeping
                                        // endTimeText in the layout the next end-time picker
                                        // splits.
                                        et_endtime.setText(wheelMain.getTime() + ":00");
                                        endTimeText = et_endtime.getText().toString();
                                    }
                                }).setNegativeButton("取消", null).show();
            }
        });

        order_datail_show.setOnClickListener(this);
        cb_regional.setOnCheckedChangeListener(this);//地区开关
        tv_setting.setOnClickListener(this);//地区点击
        iv_back.setOnClickListener(this);
        tv_next.setOnClickListener(this);

        // Calling setText inside onTextChanged runs this watcher again with the new text. With a
        // floor of 0.45, clearing the field sets "0.3"; the nested call then sees 0.3 below 0.45
        // and sets "0.45", and that text passes, which ends the chain.
        et_microblog.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (TextUtils.isEmpty(et_microblog.getText().toString().trim())) {
                    // Empty input snaps back to the default click price, the same value used when
                    // the region box is cleared.
                    et_microblog.setText("0.3");
                } else {
                    if (cb_regional.isChecked()) {
                        try {
                            BigDecimal bj1 = new BigDecimal(et_microblog_ischeck);
                            BigDecimal bj2 = new BigDecimal(et_microblog.getText().toString().trim());
                            // compareTo is used instead of equals so that scale does not matter;
                            // "0.450" and "0.45" count as equal, and only a value strictly below
                            // the floor is replaced.
                            if (bj2.compareTo(bj1) == -1) {
                                et_microblog.setText("" + et_microblog_ischeck);
                            }
                        } catch (NumberFormatException e) {
                            // A partial entry such as "." is left as typed.
                        }
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same floor logic as the click-price watcher, with "0.04" as the default browse price and
        // et_wechat_ischeck as the floor.
        et_wechat.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                    et_wechat.setText("0.04");
                } else {
                    if (cb_regional.isChecked()) {
                        try {
                            BigDecimal bj1 = new BigDecimal(et_wechat_ischeck);
                            BigDecimal bj2 = new BigDecimal(et_wechat.getText().toString().trim());
                            if (bj2.compareTo(bj1) == -1) {
                                et_wechat.setText("" + et_wechat_ischeck);
                            }
                        } catch (NumberFormatException e) {
                            // A partial entry such as "." is left as typed.
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Resets both time fields: the start becomes now plus one hour, and the end becomes now plus
     * one hour plus two days. For example, at 10:15:30.5 the start is 11:15:30 and the end is
     * 11:15:30 two days later.
     */
    private void setdatetime() {
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        String dateNowStr1 = df1.format(d1);
        Date et_time1=null;
        try {
            // Formatting and then parsing again drops the milliseconds, so the stored times are
            // whole seconds; if the parse failed, et_time1 would stay null.
            et_time1 = df1.parse(dateNowStr1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar1 = new GregorianCalendar();
        calendar1.setTime(et_time1);
        // calendar1.HOUR_OF_DAY reads the static Calendar constant through an instance, so it is
        // the same as Calendar.HOUR_OF_DAY.
        calendar1.add(calendar1.HOUR_OF_DAY, 1);
        Date startDate = calendar1.getTime();
        startTimeText = df1.format(startDate);
        et_starttime.setText(startTimeText.toString());
        Calendar calendar2 = new GregorianCalendar();
        calendar2.setTime(et_time1);
        calendar2.add(calendar2.HOUR_OF_DAY, 1);
        // Adding the hour first and then two days gives the same instant as doing it in the other
        // order, except across a daylight-saving change in the default time zone.
        calendar2.add(calendar2.DATE, 2);
        Date endDate = calendar2.getTime();
        endTimeText = df1.format(endDate);
        et_endtime.setText(endTimeText.toString());
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 161 is handled, and requestCode is not checked, so a result from either
        // screen started for a result takes this branch if it carries 161.
        if (resultCode == 161) {
            String provincesTemp = data.getStringExtra("provinces");
            String citiesTemp = data.getStringExtra("cities");
            int friendsCount = data.getIntExtra("friendsCount", 0);
            // Both values are overwritten even when null; if both are null, the next handler
            // treats the region as not chosen and blocks submission while the box is ticked.
            provinces = provincesTemp;
            cities = citiesTemp;
            LogUtil.d("cities", cities != null ? cities : "");
            LogUtil.d("provinces", provinces != null ? provinces : "");
            statu_regional.setText(cities == null && provinces == null ? R.string.no_regional : R.string.selected_regional);
            // The friend-count row appears only when the shown status text equals this literal, so
            // the branch depends on the text of the selected_regional resource.
            if (statu_regional.getText().toString().equals("已指定地区")) {
                rl_sb.setVisibility(View.VISIBLE);
                tv_sum.setText(friendsCount + "");
            } else {
                rl_sb.setVisibility(View.GONE);
            }
            // Replaces the cached list with the one RegionalActivity returns; a null here makes
            // the next tap on tv_setting fetch the list again.
            listaddressId = (ArrayList<Configure>) data.getSerializableExtra("listaddressId");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the region checkbox is registered with this listener, so only its id is handled.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_regional:
                if (isChecked) {
                    findViewById(R.id.view_diliter).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_regional).setVisibility(View.VISIBLE);
                    statu_regional.setText(cities == null && provinces == null ? R.string.no_regional : R.string.selected_regional);
                    // Each price is multiplied by 1.5 and shown as a double string; for example,
                    // 0.04 becomes "0.06". Setting the text fires the watcher while the old floor
                    // still applies, and then the same string becomes the new floor, so the minus
                    // button's compareTo sees it as equal.
                    BigDecimal b1 = new BigDecimal(et_wechat.getText().toString());
                    et_wechat.setText(b1.multiply(b2big).doubleValue() + "");
                    BigDecimal b3 = new BigDecimal(et_microblog.getText().toString());
                    et_microblog.setText(b3.multiply(b2big).doubleValue() + "");
                    et_wechat_ischeck = b1.multiply(b2big).doubleValue() + "";
                    et_microblog_ischeck = b3.multiply(b2big).doubleValue() + "";
                    ToastUtil.show(NewInsaneSpread.this, "指定地区，价格增加到1.5倍。");
                } else {
                    // Clearing the box drops the floors to "0", restores the default prices,
                    // forgets the chosen region and hides the region rows, so ticking it again
                    // starts from 0.04 and 0.3.
                    et_wechat_ischeck = "0";
                    et_microblog_ischeck = "0";
                    et_wechat.setText("0.04");
                    et_microblog.setText("0.3");
                    cities = null;
                    provinces = null;
                    findViewById(R.id.view_diliter).setVisibility(View.GONE);
                    findViewById(R.id.ll_regional).setVisibility(View.GONE);
                    rl_sb.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * DES3加密
     *
     * @param url
     * @return
     * @throws Exception
     */
    private String toDES(String url) throws Exception {
        // The result and any exception come straight from DES3Util.encrypt.
        String base64Encode = DES3Util.encrypt(url);
        return base64Encode;
    }

    /**
     * Does nothing when context is null or url is empty. The intent names this activity as its
     * source but is started through the given context, and FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start it.
     */
    public void intentToWeb(Context context, String title, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(NewInsaneSpread.this,
                    WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    /**
     * The input is parsed as a decimal string rather than a double so the sum is exact;
     * add2("0.2") gives 0.3, while 0.2 + 0.1 in double gives 0.30000000000000004. add2 and sub2
     * step the click price by 0.1, and add1 and sub1 step the browse price by 0.01.
     */
    public static double add2(String d1) {
        BigDecimal b1 = new BigDecimal(d1);// double不行
        BigDecimal b2 = new BigDecimal("0.1");
        return b1.add(b2).doubleValue();
    }

    public static double sub2(String d1) {
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal("0.1");
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Used only for the browse price; sub1("0.05") returns 0.04.
     */
    public static double add1(String d1) {
        BigDecimal b1 = new BigDecimal(d1);// double不行
        BigDecimal b2 = new BigDecimal("0.01");
        return b1.add(b2).doubleValue();
    }

    public static double sub1(String d1) {
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal("0.01");
        return b1.subtract(b2).doubleValue();
    }

    /**
     * Boxed Boolean that starts false; it becomes true only when the added-time radio option is
     * checked.
     */
    private Boolean bool = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.wechat_imagejian:
                // Acts only while the browse price is above its 0.04 default. With the region box
                // ticked, a value equal to the floor gets a toast and no change; for example, with
                // a floor of 0.06, 0.07 steps to 0.06 and the next press only toasts.
                if (!TextUtils.isEmpty(et_wechat.getText().toString().trim()) && !(Double.parseDouble(et_wechat.getText().toString().trim()) <= Double.parseDouble("0.04"))) {
                    if (cb_regional.isChecked()) {
                        BigDecimal bj1 = new BigDecimal(et_wechat_ischeck);
                        BigDecimal bj2 = new BigDecimal(et_wechat.getText().toString().trim());
                        if (bj2.compareTo(bj1) == 0) {
                            ToastUtil.show(NewInsaneSpread.this, "取消指定地区后，可降低价格。");
                            return;
                        } else {
                            et_wechat.setText(sub1(et_wechat.getText().toString().trim()) + "");
                        }
                    } else {
                        et_wechat.setText(sub1(et_wechat.getText().toString().trim()) + "");
                    }
                }
                break;
            case R.id.wechat_imagejia:
                // There is no upper bound; each press adds 0.01 to the current text.
                if (!TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                    et_wechat.setText(add1(et_wechat.getText().toString().trim()) + "");
                }
                break;
            case R.id.tv_setting:
                // The first tap fetches the list in the background, and handler message 4 opens
                // RegionalActivity once it arrives. Later taps open it at once with the cached
                // list and taskid "69", using request code 0.
                if (listaddressId == null || listaddressId.size() == 0) {
                    GetfriendsAddressTask mtask = new GetfriendsAddressTask(NewInsaneSpread.this, mHandler);
                    mtask.execute();
                    return;
                } else {
                    Intent intent = new Intent(NewInsaneSpread.this, RegionalActivity.class);
                    intent.putExtra("addressId", listaddressId);
                    intent.putExtra("taskid","69");
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.order_datail_show:
                // bools is true while the explanation panel is hidden, so each tap flips both the
                // panel and the arrow icon.
                if (bools) {
                    lltsm.setVisibility(View.VISIBLE);
                    imv_arrow.setImageResource(R.drawable.fchuishang);
                    bools = false;
                } else {
                    lltsm.setVisibility(View.GONE);
                    imv_arrow.setImageResource(R.drawable.huixia);
                    bools = true;
                }
                break;
            case R.id.tv_next:
                // Checks run in order, and the first failure shows a toast and returns: region
                // chosen when required, both prices non-empty, prepaid amount present and accepted
                // by isMoney1, then the time window when bool is set.
                if (cb_regional.isChecked()) {//判斷選者了厘地区没有
                    if (provinces == null && cities == null) {
                        ToastUtil.show(NewInsaneSpread.this, "请选择指定地区");
                        return;
                    }
                }
                if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                    ToastUtil.show(NewInsaneSpread.this, "浏览文章价格不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_microblog.getText().toString().trim())) {
                    ToastUtil.show(NewInsaneSpread.this, "点击广告价格不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tv_MicroBlog.getText().toString())) {
                    ToastUtil.show(NewInsaneSpread.this, "请输入预存款");
                    return;
                }
                if (!CheckMobileAndEmail.isMoney1(tv_MicroBlog.getText().toString().trim())) {
                    ToastUtil.show(NewInsaneSpread.this, "请输入正确的预存款");
                    return;
                }
                if (bool == true) {
                    try {
                        if (TextUtils.isEmpty(et_starttime.getText().toString().trim())) {

                            ToastUtil.show(NewInsaneSpread.this, "请输入开始时间");
                            return;
                        }
                        if (TextUtils.isEmpty(et_endtime.getText().toString().trim())) {

                            ToastUtil.show(NewInsaneSpread.this, "请输入结束时间");
                            return;
                        }
                        // The end must be at least three hours after the start, the start must not
                        // be earlier than now, and the end must be no more than 30 days after the
                        // start. For example, a start at 11:00 and an end at 13:00 the same day
                        // fail the first test, because 13:00 is before 14:00.
                        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date et_starttime1 = df1.parse(et_starttime.getText().toString());
                        Date et_endtime1 = df1.parse(et_endtime.getText().toString());
                        Date d1 = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateNowStr = sdf.format(d1);
                        Date et_time1 = df1.parse(dateNowStr);

                        Calendar calendar1 = new GregorianCalendar();
                        calendar1.setTime(et_starttime1);
                        calendar1.add(calendar1.HOUR_OF_DAY, 3);
                        Date et_time12 = calendar1.getTime();
                        Calendar calendar4 = new GregorianCalendar();
                        calendar4.setTime(et_starttime1);
                        calendar4.add(calendar4.DATE, 30);
                        Date et_time44 = calendar4.getTime();
                        if (et_endtime1.getTime() < et_time12.getTime()) {
                            ToastUtil.show(NewInsaneSpread.this, "结束日期必须大于开始时间3小时!");
                            return;
                        } else if (et_starttime1.getTime() < et_time1.getTime()) {
                            ToastUtil.show(NewInsaneSpread.this, "起始日期必须大于当前时间!");
                            return;
                        } else if (et_starttime1.getTime() >= et_endtime1.getTime()) {
                            ToastUtil.show(NewInsaneSpread.this, "起始日期必须小于结束日期!");
                            return;
                        } else if (et_endtime1.getTime() > et_time44.getTime()) {
                            ToastUtil.show(NewInsaneSpread.this, "开始时间与结束日期间隔不能超过30天!");
                            return;
                        }
                    } catch (ParseException e1) {
                        // A parse failure is only printed, and the order is still built and
                        // submitted below.
                        e1.printStackTrace();
                    }
                }
                // Missing identifiers and titles are stored as empty strings, while the image and
                // phone are set only when present.
                if (returnAdvInfo.getArticleId() != null) {
                    PYQEntity.setRenwenArticleId(returnAdvInfo.getArticleId());
                } else {
                    PYQEntity.setRenwenArticleId("");
                }
                if (returnAdvInfo.getTitle() != null) {
                    PYQEntity.setRewenArticleTitle(returnAdvInfo.getTitle());
                } else {
                    PYQEntity.setRewenArticleTitle("");
                }
                if (returnAdvInfo.getId() != null) {
                    PYQEntity.setAdvId(returnAdvInfo.getId());
                } else {
                    PYQEntity.setAdvId("");
                }
                if (article.getAdvImg() != null) {
                    PYQEntity.setImg(article.getAdvImg());
                }
                BigDecimal currentAmount = new BigDecimal(et_wechat.getText().toString().trim());
                PYQEntity.setBrowseOnePrice(currentAmount);
                BigDecimal currentAmount1 = new BigDecimal(et_microblog.getText().toString().trim());
                PYQEntity.setClickOnePrice(currentAmount1);
                if (article.getAdvTemplate() != null) {
                    // Template "2" takes the activity name from the ad info title and "1" from the
                    // article's own title; any other value leaves the name unset.
                    if (article.getAdvTemplate().equals("2")) {
                        PYQEntity.setActivityName(returnAdvInfo.getTitle());
                    } else if (article.getAdvTemplate().equals("1")) {
                        PYQEntity.setActivityName(article.getAdvTitle().toString());
                    }
                }
                PYQEntity.setActivityType(1);
                PYQEntity.setZfType("0");
                PYQEntity.setZflanguage("");
                try {
                    if (article.getAdvOpenType() != null) {
                        if (article.getAdvOpenType().equals("1")) {
                            //链接转码utf-8后传给后台
                            if (article.getAdvLink() != null) {
                                // Android's default charset is UTF-8, so this byte round trip
                                // returns the same string; URLEncoder then percent-encodes it for
                                // the server, turning a space into "+", for example.
                                String advLink = new String(article.getAdvLink().toString().trim().toString().getBytes("UTF-8"));
                                PYQEntity.setShareLink(URLEncoder.encode(advLink, "UTF-8"));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PYQEntity.setShareWord(article.getShareWord());
                if (bool == true) {
                    PYQEntity.setStartTime(et_starttime.getText().toString());
                    PYQEntity.setEndTime(et_endtime.getText().toString());
                } else {
                    // Without chosen times the window starts now, in whole seconds, and ends one
                    // hour plus two days later; unlike setdatetime, the start is not moved an hour
                    // ahead.
                    DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                    Date d1 = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateNowStr = sdf.format(d1);
                    Date et_time1 = null;
                    try {
                        et_time1 = df1.parse(dateNowStr);
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                    SimpleDateFormat sft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String startTime = sft.format(et_time1);
                    PYQEntity.setStartTime(startTime);

                    Calendar calendar2 = new GregorianCalendar();
                    calendar2.setTime(et_time1);
                    calendar2.add(calendar2.HOUR_OF_DAY, 1);
                    calendar2.add(calendar2.DATE, 2);
                    Date endDate = calendar2.getTime();
                    String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(endDate);
                    PYQEntity.setEndTime(endTime);
                }
                if (article.getuTelphone() != null) {
                    PYQEntity.setPhone(article.getuTelphone());
                }
                PYQEntity.setRemark("");
                PYQEntity.setTaskType(8);
                PYQEntity.setIsChoose(0);
                // The prepaid amount has already passed isMoney1, so it is parsed straight to a
                // double.
                PYQEntity.setTaskPrice(Double.parseDouble(tv_MicroBlog.getText().toString()));
                PYQEntity.setTaskNum(1);
                // Province and city are sent only when the region box is ticked; otherwise isArea
                // is 0 and the values from an earlier press stay in the entity.
                if (cb_regional.isChecked()) {
                    PYQEntity.setIsArea(1);
                    PYQEntity.setProvince(provinces);
                    PYQEntity.setCity(cities);
                } else {
                    PYQEntity.setIsArea(0);
                }
                PYQEntity.setIsChoose(0);
                try {
                    // Order creation continues in mHandler: message 33 stores the amount and
                    // submits PYQEntity.
                    AccountAllMoneyTask task = new AccountAllMoneyTask(this, mHandler);
                    task.execute(new String[]{"http://api.example/accountSystemAction/accountAllMoney.do"});
                } catch (Exception e) {
                }
                break;
            case R.id.microblog_imagejian:
                // Same floor logic as the browse-price minus button, with 0.3 as the lower limit
                // and a step of 0.1; for example, with a floor of 0.45, 0.55 steps to 0.45 and the
                // next press only toasts.
                if (!TextUtils.isEmpty(et_microblog.getText().toString().trim()) && !(Double.parseDouble(et_microblog.getText().toString().trim()) <= Double.parseDouble("0.3"))) {
                    if (cb_regional.isChecked()) {
                        BigDecimal bj1 = new BigDecimal(et_microblog_ischeck);
                        BigDecimal bj2 = new BigDecimal(et_microblog.getText().toString().trim());
                        if (bj2.compareTo(bj1) == 0) {
                            ToastUtil.show(NewInsaneSpread.this, "取消指定地区后，可降低价格。");
                            return;
                        } else {
                            et_microblog.setText(sub2(et_microblog.getText().toString().trim()) + "");
                        }
                    } else {
                        et_microblog.setText(sub2(et_microblog.getText().toString().trim()) + "");
                    }
                }
                break;
            case R.id.microblog_imagejia:
                if (!TextUtils.isEmpty(et_microblog.getText().toString().trim())) {
                    // No upper bound; each press adds 0.1.
                    et_microblog.setText(add2(et_microblog.getText().toString().trim()) + "");
                }
                break;
        }
    }

    /**
     * Runs the message handling on the thread that created the Handler. Every branch returns
     * false, so each message is also passed on to the Handler's own handleMessage.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    // The "not limited" entry with id -1 is placed first and the list is cached,
                    // so the direct path in tv_setting reuses it without adding the entry a second
                    // time.
                    listaddressId = (ArrayList<Configure>) msg.obj;
                    listaddressId.add(0, new Configure(-1, getResources().getString(R.string.notlimit)));
                    Intent intent = new Intent(NewInsaneSpread.this, RegionalActivity.class);
                    intent.putExtra("addressId", listaddressId);
                    startActivityForResult(intent, 0);
                    break;
                case 5:
                    // Starts the same balance request that tv_next starts.
                    try {
                        AccountAllMoneyTask task = new AccountAllMoneyTask(NewInsaneSpread.this,
                                mHandler);
                        task.execute(new String[]{"http://api.example/accountSystemAction/accountAllMoney.do"});
                    } catch (Exception e) {
                    }
                    break;
                case 6:
                    // Opens AlternatePassword with request code 8; its result returns through
                    // onActivityResult, which reacts only to result code 161.
                    Intent passwordIntent = new Intent(NewInsaneSpread.this, AlternatePassword.class);
                    startActivityForResult(passwordIntent, 8);
                    break;
                case 33:
                    NewInsaneSpread.this.SumPrice = msg.obj;
                    try {
                        // bool picks the "true" or "false" argument for the generate task,
                        // matching whether user-chosen times were sent.
                        if (bool) {
                            NewBatchGenerateOrderPlatformFXZFTask generatetask = new NewBatchGenerateOrderPlatformFXZFTask(NewInsaneSpread.this,
                                    "69", PYQEntity, "true", NewInsaneSpread.this.mHandler);
                            generatetask.execute();
                        } else {
                            NewBatchGenerateOrderPlatformFXZFTask generatetask = new NewBatchGenerateOrderPlatformFXZFTask(NewInsaneSpread.this,
                                    "69", PYQEntity, "false", NewInsaneSpread.this.mHandler);
                            generatetask.execute();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 38:
                    // An order whose choose value is 1 sets RedPeopleApp.isclear to "true" before the
                    // payment confirmation opens.
                    NewInsaneSpread.this.morder = (Order) msg.obj;
                    // The order and SumPrice from message 33 travel to the payment screen together
                    // with type "69", the same task id used for RegionalActivity.
                    if (NewInsaneSpread.this.morder.getChoose() == 1) {
                        RedPeopleApp.isclear = "true";
                    }
                    Intent payconfirmIntent = new Intent(NewInsaneSpread.this, ActivityNewPlatformPayconfirm.class);
                    Bundle mBundle3 = new Bundle();
                    mBundle3.putSerializable("orderEntity", morder);
                    payconfirmIntent.putExtras(mBundle3);
                    payconfirmIntent.putExtra("SumPrice", NewInsaneSpread.this.SumPrice.toString());
                    payconfirmIntent.putExtra("mtype", "69");
                    startActivity(payconfirmIntent);
                    break;
            }
            return false;
        }
    });
}
