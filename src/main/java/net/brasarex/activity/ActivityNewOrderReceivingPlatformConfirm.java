/*
 * Shows a read-only summary of a sharing order passed in by the launching intent and, on confirm,
 * submits it and routes the outcome to the next screens. onCreate loads the account id and calls
 * initview, which copies the intent extras and the serialized FriendsOrder into fields, fills the
 * labels and works out the displayed price; along the way it builds sumqty and the
 * comma-terminated typeid. onClick trims typeid and passes it, with the ToJson filter string, to
 * newjiedanOrderPlatformTask, which also receives handler. The handler's message codes store the
 * returned Order in morder and open the next activity, and onActivityResult checks a bill's status
 * and, when it is paid, runs ylOrderPayCallbackTask with morder and billId.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsaza.AppHelper;
import com.dorsaza.tms.SDK.main.AppRequestHelper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.newjiedanOrderPlatformTask;
import net.brasarex.task.ylOrderPayCallbackTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.framwork.widget.NoScrollListview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener; initview registers it for both the back icon and the next
 * button.
 */
public class ActivityNewOrderReceivingPlatformConfirm extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back,list_iv;
    private TextView tv_Friends,explain,tvPrice,tv_task_type1,tv_task_type2,tv_task_criterion,tv_task3_type1,tv_task3_type2,tv_task3_type3,tvzddq,tvrwbz;
    private Intent intent;
    public FriendsOrder PYQEntity;
    public WeiboOrder mWeiboOrder;
    private Button btn_next;
    private TextView tv_task_type,tv_task_money,tv_remark,tv_task_stop,tv_task_start,tv_dq,tvTitle,tvBalance,tv_nl,tv_xb,tv_hy,tv_dq1,tv_fgfsl;
    public String btnrelease="";
    public String provincesName="";
    /**
     * Parsed as a double for the balance label and forwarded unchanged as the SumPrice extra to
     * the pay-confirm screen.
     */
    public String SumPrice="";
    public String selecttype="";
    /**
     * Set only by handler messages 112 and 113; cases 34/324 and the payment callback read it, so
     * they expect one of those messages to have arrived first.
     */
    public Order morder;
    public String addressId="";
    public String bool="";
    public String orderType="";
    public String agreeOrder="";
    private NoScrollListview mlistview;

    BigDecimal pricesum = new BigDecimal("0");
    BigDecimal pricefx = new BigDecimal("0");
    BigDecimal pricezf = new BigDecimal("0");
    private LinearLayout lltfg,llfg,lltrwbz,lltlist;
    private int Fans = 0;
    /**
     * Total of the positive per-platform counts added up in initview, used both as the shown
     * quantity and as the price multiplier.
     */
    private int sumqty = 0;
    public String jsonresult = "";
    public JSONArray jsonarray = new JSONArray();
    public JSONObject object = new JSONObject();
    public String sourceIds = "";
    private String accountId;
    /**
     * Comma-terminated list of platform codes appended in initview, e.g. "69,88,"; every reader
     * strips the last character before use.
     */
    private String typeid = "";
    private String data ="";
    private String int_info_1 = "" ;
    private String int_info_xb = "" ;
    private String int_info_hy = "" ;

    private String isArea = "";
    private String province="";
    private String city = "";
    private String area = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityneworderreceivingplatformconfirm);
        accountId = SharedPreferencesDB.getInstance(ActivityNewOrderReceivingPlatformConfirm.this)
                .getString("accountId", "");
        // Must run after setContentView, since initview looks up views in that layout.
        initview();
    }


    /**
     * One shared instance: each ToJson call overwrites its three keys and appends the same object
     * to jsonarray again, rather than creating a new one.
     */
    JSONObject jsonObj = new JSONObject();

    /**
     * Builds the audience filter sent with the order, using age, sex and industry keys taken from
     * the three intent strings.
     */
    private String ToJson(String int_info_1,String int_info_xb,String int_info_hy){

        try {

            // A non-empty value loses its final character, e.g. "1,2," becomes "1,2"; a null or
            // empty value becomes "", so all three keys are always present.
            if (!TextUtils.isEmpty(int_info_1)){
                jsonObj.put("age",   int_info_1.substring(0, int_info_1.length()-1));
            }  else {
                jsonObj.put("age", "" );
            }

            if (!TextUtils.isEmpty(int_info_xb)){
                jsonObj.put("sex",   int_info_xb.substring(0, int_info_xb.length() - 1));
            }  else {
                jsonObj.put("sex", "" );
            }

            if ( !TextUtils.isEmpty(int_info_hy)){
                jsonObj.put("industry",  int_info_hy.substring(0, int_info_hy.length()-1) );
            }else {
                jsonObj.put("industry",  "" );
            }


            // jsonarray grows with every call and jsonresult mirrors it, while the return value is
            // only this single object's text.
            jsonarray.put(jsonObj);
            jsonresult = jsonarray.toString();
            jsonObj.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj.toString();
    }


    /**
     * Goes through the decimal text of each double so the product matches decimal arithmetic: 0.1
     * times 3 gives 0.3 here, whereas plain double multiplication gives 0.30000000000000004.
     */
    public  static  double mul(double v1,double v2){
        BigDecimal b1=new BigDecimal((Double.toString(v1)));
        BigDecimal b2=new BigDecimal((Double.toString(v2)));
        return b1.multiply(b2).doubleValue();
    }

    private void initview()
    {
        // Every setup step shares this one try, so any exception, such as an unparsable SumPrice,
        // is printed and the remaining labels stay unfilled.
        try{

            // These extras may be absent; TextUtils.isEmpty treats null as empty, so a missing
            // filter is labelled "不限" (no limit) rather than "已选择" (selected).
            int_info_1 = getIntent().getStringExtra("info_1");
            int_info_xb = getIntent().getStringExtra("info_xb");
            int_info_hy = getIntent().getStringExtra("info_hy");

            isArea = getIntent().getStringExtra("isArea");//是否分区发
            province = getIntent().getStringExtra("province");
            city = getIntent().getStringExtra("city");
            area = getIntent().getStringExtra("area");

            tv_nl = (TextView) findViewById(R.id.tv_nl);
            tv_xb = (TextView) findViewById(R.id.tv_xb);
            tv_hy = (TextView) findViewById(R.id.tv_hy);
            tv_dq1 = (TextView) findViewById(R.id.tv_dq1);


            if (!TextUtils.isEmpty(int_info_1)){
                tv_nl.setText("已选择");
            }  else {
                tv_nl.setText("不限");
            }

            if (!TextUtils.isEmpty(int_info_xb)){
                tv_xb.setText("已选择");
            }  else {
                tv_xb.setText("不限");
            }

            if (!TextUtils.isEmpty(int_info_hy)){
                tv_hy.setText("已选择");
            }  else {
                tv_hy.setText("不限");
            }

            // The region reads as unrestricted only when province, city and area are all empty;
            // any one of them counts as a selection.
            if (TextUtils.isEmpty(province)&&TextUtils.isEmpty(city)&&TextUtils.isEmpty(area)){
                tv_dq1.setText("不限");
            } else {
                tv_dq1.setText("已选择");
            }



            // If the intent has no extras, the getSerializable calls throw and control jumps to
            // the catch at the end.
            Bundle bundleObject = getIntent().getExtras();
            ArrayList das = (ArrayList) bundleObject.getSerializable("das");
            bool = getIntent().getStringExtra("bool");
            btnrelease = getIntent().getStringExtra("btnrelease");
            provincesName = getIntent().getStringExtra("provincesName");
            SumPrice = getIntent().getStringExtra("SumPrice");
            addressId = getIntent().getStringExtra("addressId");
            selecttype = getIntent().getStringExtra("selecttype");
            orderType = getIntent().getStringExtra("orderType");
            agreeOrder = getIntent().getStringExtra("agreeOrder");
            data = getIntent().getStringExtra("data");
            iv_back = (ImageView) findViewById(R.id.iv_back);
            tv_remark = (TextView) findViewById(R.id.tv_remark);
            tv_task_stop = (TextView) findViewById(R.id.tv_task_stop);
            tv_task_start = (TextView) findViewById(R.id.tv_task_start);
            tv_task_type = (TextView) findViewById(R.id.tv_task_type);
            explain = (TextView) findViewById(R.id.explain);
            tvBalance = (TextView) findViewById(R.id.tv_balance);
            tvPrice = (TextView) findViewById(R.id.tv_price);
            tv_task_criterion = (TextView) findViewById(R.id.tv_task_criterion);
            tvrwbz = (TextView) findViewById(R.id.tvrwbz);
            tv_fgfsl = (TextView) findViewById(R.id.tv_fgfsl);
            tv_task3_type1 = (TextView) findViewById(R.id.tv_task3_type1);
            tv_task3_type2 = (TextView) findViewById(R.id.tv_task3_type2);
            tv_task3_type3 = (TextView) findViewById(R.id.tv_task3_type3);
            tvzddq = (TextView) findViewById(R.id.tvzddq);
            tv_dq = (TextView) findViewById(R.id.tv_dq);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tv_task_type1 = (TextView) findViewById(R.id.tv_task_type1);
            tv_task_type2 = (TextView) findViewById(R.id.tv_task_type2);
            btn_next = (Button) findViewById(R.id.btn_next);
            tv_task_money = (TextView) findViewById(R.id.tv_task_money);
            lltfg = (LinearLayout) findViewById(R.id.lltfg);
            lltlist = (LinearLayout) findViewById(R.id.lltlist);
            llfg = (LinearLayout) findViewById(R.id.llfg);
            lltrwbz = (LinearLayout) findViewById(R.id.lltrwbz);
            tv_Friends = (TextView) findViewById(R.id.tv_Friends);
            mlistview = (NoScrollListview) findViewById(R.id.mlistView);
            iv_back.setOnClickListener(this);
            btn_next.setOnClickListener(this);
            // Only an entity whose isChoose is 0 is rendered; task type 0 uses the per-task panel
            // and task type 7 the coverage panel.
            PYQEntity = (FriendsOrder) bundleObject.getSerializable("PYQEntity");
            if (PYQEntity!=null){
                if (PYQEntity.getIsChoose().intValue() == 0) {
                    if ( PYQEntity.getTaskType().intValue() == 0){
                        llfg.setVisibility(View.GONE);
                        lltrwbz.setVisibility(View.VISIBLE);

                        // Each positive count adds to sumqty and appends its code, e.g. taskNum
                        // 10, weiboNum 0 and qqNum 5 give sumqty 15 and typeid "69,88,".
                        if (PYQEntity.getTaskNum()!=null&& PYQEntity.getTaskNum().intValue()>0){
                            tv_task3_type1.setVisibility(View.VISIBLE);
                            sumqty += PYQEntity.getTaskNum().intValue();
                            typeid += "69" + ",";
                        }

                        if (PYQEntity.getWeiboNum()!=null&& PYQEntity.getWeiboNum().intValue()>0){
                            tv_task3_type2.setVisibility(View.VISIBLE);
                            sumqty += PYQEntity.getWeiboNum().intValue();
                            typeid += "68" + ",";
                        }

                        if (PYQEntity.getQqNum()!=null&& PYQEntity.getQqNum().intValue()>0){
                            tv_task3_type3.setVisibility(View.VISIBLE);
                            sumqty += PYQEntity.getQqNum().intValue();
                            typeid += "88" + ",";
                        }

                        tv_task_money.setText(""+sumqty);

                        // The link or image-text label is set only when selecttype and the
                        // activity type agree: "fenxiang" with type 1, or "zhifa" with type 0.
                        if(selecttype != null){
                            if (selecttype.toString().equals("fenxiang")){
                                if (PYQEntity.getActivityType().intValue() == 1){
                                    tv_task_type.setText("分享链接：");
                                }
                            }else if(selecttype.toString().equals("zhifa")){
                                if (PYQEntity.getActivityType().intValue() == 0){
                                    tv_task_type.setText("分享图文：");
                                }
                            }

                            // Price equals unit price times total count. For example, 0.5 × 30
                            // gives "15.00". With "0.00", values below 1 keep the leading zero, so
                            // 0.5 shows as "0.50".
                            DecimalFormat df = new DecimalFormat("0.00");
                            if (PYQEntity.getTaskPrice() != null) {
                                tvPrice.setText(df.format(mul(PYQEntity.getTaskPrice().doubleValue(),Double.parseDouble(""+sumqty))));
                            }

                        }

                        // Shows the unit price on its own, independent of selecttype, whereas the
                        // total above needs a non-null selecttype.
                        if (PYQEntity.getTaskPrice() != null){
                            DecimalFormat df = new DecimalFormat("0.00");
                            tv_task_criterion.setText(df.format(PYQEntity.getTaskPrice()));
                        }

                    } else if (PYQEntity.getTaskType().intValue() == 7){
                        llfg.setVisibility(View.VISIBLE);
                        lltrwbz.setVisibility(View.GONE);

                        if(selecttype != null){
                            if (selecttype.toString().equals("fenxiang")){
                                if (PYQEntity.getActivityType().intValue() == 1){
                                    tv_task_type.setText("分享链接：");
                                }
                            }else if(selecttype.toString().equals("zhifa")){
                                if (PYQEntity.getActivityType().intValue() == 0){
                                    if (PYQEntity.getCoverCount()!=null) {

                                    }
                                    tv_task_type.setText("分享图文：");
                                }
                            }

                            // Rate 0.03 applies only when the entity is area-limited and a
                            // province name was passed, otherwise 0.02; e.g. 1000 covers give
                            // "30.00" or "20.00". With "#.00" a result below 1, such as 10 × 0.02,
                            // prints as ".20".
                            DecimalFormat df = new DecimalFormat("#.00");
                            if (PYQEntity.getIsArea().intValue() == 1 && !TextUtils.isEmpty(provincesName)){
                                tvPrice.setText(df.format(mul(PYQEntity.getCoverCount().intValue(),Double.parseDouble("0.03"))));
                            }else{
                                tvPrice.setText(df.format(mul(PYQEntity.getCoverCount().intValue(),Double.parseDouble("0.02"))));
                            }
                            tv_fgfsl.setText(PYQEntity.getCoverCount().toString());
                            tv_task3_type1.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // provincesName is shown as is; only a null value gets the "未指定" (unspecified) text,
            // while an empty string shows blank.
            if(provincesName != null){
                tv_dq.setText(provincesName);
            }else{
                tv_dq.setText("未指定");
            }
            // Keeps two to three decimals: 12.5 shows "12.50", 12.345 stays "12.345" and 12.3456
            // rounds to "12.346".
            DecimalFormat df = new DecimalFormat("0.00#");
            tvBalance.setText(df.format(Double.parseDouble(SumPrice)));
            // These run after both task-type branches and read PYQEntity directly; an exception
            // here lands in the catch below.
            tvTitle.setText(PYQEntity.getActivityName());
            tv_task_start.setText(PYQEntity.getStartTime().toString());
            tv_task_stop.setText(PYQEntity.getEndTime().toString());
            tv_remark.setText(PYQEntity.getRemark().toString());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it is bound
     * to that thread's looper; messages and posted runnables run there.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Codes 34 and 324 open the order-confirmation screen from morder, sending an
                // empty string for any missing name, number or amount.
                case 34:
                case 324:
                    Intent intent = new Intent(ActivityNewOrderReceivingPlatformConfirm.this, ActivityConfirmorders.class);
                    if (!TextUtils.isEmpty(morder.getpName())) {
                        intent.putExtra("str1", morder.getpName());
                    } else {
                        intent.putExtra("str1", "");
                    }
                    if (morder.getOrderNo() != null) {
                        intent.putExtra("str2", morder.getOrderNo());
                    }else {
                        intent.putExtra("str2","");
                    }
                    if (morder.getYfMoney() != null) {
                        intent.putExtra("str3", morder.getYfMoney().toString().trim());
                    } else {
                        intent.putExtra("str3", "");
                    }
                    intent.putExtra("allplatform", "all");
                    startActivity(intent);
                    break;
                // Stores the returned order and opens the pay-confirm screen with mtype fixed to
                // "69", no matter which platforms were chosen.
                case 112:
                    morder = (Order) msg.obj;
                    Intent payconfirmIntent = new Intent(ActivityNewOrderReceivingPlatformConfirm.this, ActivityNewPlatformPayconfirm.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("orderEntity", morder);
                    payconfirmIntent.putExtras(mBundle);
                    payconfirmIntent.putExtra("SumPrice", SumPrice);
                    payconfirmIntent.putExtra("mtype", "69");
                    startActivity(payconfirmIntent);
                    break;
                case 113:
                    morder = (Order) msg.obj;
                    if("7".toString().equals("43")){
                        AppRequestHelper appRequesrHelper = new AppRequestHelper();
                        final JSONObject paramData = new JSONObject();
                        try {
                            paramData.put("dataType", "07");
                            paramData.put("appKey", "YOUR_APP_KEY");//APP_KEY
                            paramData.put("packName",getPackageName());
                            paramData.put("amount", mul(PYQEntity.getTaskPrice().doubleValue(),Double.parseDouble(""+sumqty)));
                            SimpleDateFormat df = new SimpleDateFormat( "yyyy/MM/dd HH:mm:ss"); //设置日期格式
                            paramData.put("curtime", df.format(new Date()));// new Date()为获取当前系统时间
                            appRequesrHelper.queryData(getApplicationContext(), paramData.toString(),
                                    new AppRequestHelper.IRequestCallback() {
                                        @Override
                                        public void getCallbackData(String dataReturn) {
                                            try {
                                                JSONObject dataReturnJson = new JSONObject(dataReturn);
                                                String state = dataReturnJson.getString("state");
                                                JSONObject data = (JSONObject) dataReturnJson.get("data");
                                                if(state.toString().equals("01")){
                                                    billId  = data.getString("billId");
                                                    orderId = data.getString("orderId");
                                                    try {
                                                        JSONObject jsonObj = new JSONObject();
                                                        jsonObj.put("billNo", billId);
                                                        AppHelper.callTrans(ActivityNewOrderReceivingPlatformConfirm.this, "全民付", "账单号支付", jsonObj);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }else {
                                                    Toast.makeText(ActivityNewOrderReceivingPlatformConfirm.this,data.getString("msg"),Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        morder = (Order) msg.obj;
                        Intent intent13 = new Intent(ActivityNewOrderReceivingPlatformConfirm.this, ActivityNewPlatformPayconfirm.class);
                        Bundle mBundle1 = new Bundle();
                        mBundle1.putSerializable("orderEntity", morder);
                        intent13.putExtras(mBundle1);
                        intent13.putExtra("SumPrice", SumPrice);
                        // Unlike case 112, mtype here is the full trimmed typeid, e.g. "69,88".
                        intent13.putExtra("mtype", typeid.substring(0, typeid.length() - 1));
                        startActivity(intent13);
                    }
                    break;

            }
        }
    };

    /**
     * Field reused by every toMap call and never cleared, so keys from an earlier parse stay
     * present unless a later one overwrites them.
     */
    Map mapjsfresult = new HashMap();
    /**
     * Copies each top-level key of a JSON object into mapjsfresult with its value as a string; on
     * a parse error it returns the map as it already was.
     */
    public Map toMap(String jsonString){
        try {
            JSONObject  jsonObject = new JSONObject(jsonString);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            String value ;
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.getString(key);
                mapjsfresult.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mapjsfresult;
    }


    /**
     * orderId and billId are filled from the data object of the bill-creation response;
     * onActivityResult later sends billId in the status query and the pay callback.
     */
    private String orderId;
    private String billId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1000 is handled here; other codes go straight to the superclass call
        // at the end.
        if(1000 == requestCode){
            if(RESULT_OK == resultCode){
                if(null != data){
                    StringBuilder result = new StringBuilder();
                    // The result text is assembled from the filtered map, but only transData is
                    // parsed further, and a missing transData makes toMap fail and return the
                    // shared map unchanged.
                    Map<String, String> map = AppHelper.filterTransResult(data);

                    result.append("appName:"+map.get("appName")+"\r\n");
                    result.append("transId:"+map.get("transId")+"\r\n");
                    result.append("resultCode:"+map.get("resultCode")+"\r\n");
                    result.append("resultMsg:"+map.get("resultMsg")+"\r\n");
                    result.append("transData:"+map.get("transData")+"\r\n");

                    if(result!=null){
                        Map map1 = toMap(map.get("transData"));
                        // resCode "00" starts a status query for the bill; any other code shows
                        // resDesc as a toast and stops.
                        if(map1.get("resCode").toString().equals("00")){
                            AppRequestHelper appRequesrHelper3 = new AppRequestHelper();
                            JSONObject paramData3 = new JSONObject();
                            try {
                                // dataType "08" with billId asks for that bill's payment state,
                                // which comes back asynchronously through the callback.
                                paramData3.put("dataType", "08");
                                paramData3.put("appKey", "YOUR_APP_KEY");//APP_KEY
                                paramData3.put("packName",getPackageName());
                                paramData3.put("billId", billId);
                                appRequesrHelper3.queryData(getApplicationContext(), paramData3.toString(),
                                        new AppRequestHelper.IRequestCallback() {
                                            @Override
                                            public void getCallbackData(String dataReturn) {
                                                try {
                                                    JSONObject dataReturnJson = new JSONObject(dataReturn);
                                                    String state = dataReturnJson.getString("state");
                                                    JSONObject data = (JSONObject) dataReturnJson.get("data");
                                                    // Both state "01" and payResult "01" must hold
                                                    // before the order is reported as paid; a different
                                                    // state shows the server message, and an unpaid
                                                    // result does nothing.
                                                    if(state.toString().equals("01")){
                                                        Map mm = toMap(data.toString());
                                                        if(mm.get("payResult").toString().equals("01")){
                                                            // Posting to handler starts the AsyncTask on the
                                                            // handler's thread rather than on whatever thread
                                                            // runs this callback.
                                                            handler.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    new ylOrderPayCallbackTask(ActivityNewOrderReceivingPlatformConfirm.this,
                                                                            morder.getOrderIds().toString(),morder.getOrderPrice().toString(),billId,handler).execute();
                                                                }
                                                            });
                                                        }

                                                    }else {
                                                        Toast.makeText(ActivityNewOrderReceivingPlatformConfirm.this,data.getString("msg"),Toast.LENGTH_SHORT).show();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else{
                            Toast.makeText(this,map1.get("resDesc").toString(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    // RESULT_OK without data and any non-OK result code both show "取消支付" (payment
                    // cancelled).
                    Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
            }

        }
        // Called on every path, including request codes this method does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        try{
            switch (v.getId()) {
                case R.id.btn_next:
                    // Same conditions as the type-0 display branch in initview; a type-7 order
                    // gets no submission from this button.
                    if (PYQEntity != null && PYQEntity.getIsChoose().intValue() == 0) {
                        if ( PYQEntity.getTaskType().intValue() == 0) {
                            if(selecttype != null){
                                if (selecttype.toString().equals("fenxiang")){
                                    if (PYQEntity.getActivityType().intValue() == 1){
                                        try {
                                            // The trailing comma is stripped here; if no count was
                                            // positive, typeid is empty, the substring throws, and
                                            // the inner catch prints it without starting the task.
                                            new newjiedanOrderPlatformTask(ActivityNewOrderReceivingPlatformConfirm.this,
                                                    typeid.substring(0, typeid.length() - 1),
                                                    PYQEntity,bool,ToJson(int_info_1,int_info_xb,int_info_hy),agreeOrder,isArea,province,city,area,handler).execute();
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }else if(selecttype.toString().equals("zhifa")){
                                    // The "zhifa" path submits the same arguments as "fenxiang";
                                    // only the required activity type differs (0 here, 1 there).
                                    if (PYQEntity.getActivityType().intValue() == 0){
                                        try {
                                            new newjiedanOrderPlatformTask(ActivityNewOrderReceivingPlatformConfirm.this,
                                                    typeid.substring(0, typeid.length() - 1),
                                                    PYQEntity,bool,ToJson(int_info_1,int_info_xb,int_info_hy),agreeOrder,isArea,province,city,area,handler).execute();
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Closes this screen without sending anything.
                case R.id.iv_back:
                    finish();
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
