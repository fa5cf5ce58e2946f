/*
 * Confirms a task order before payment. It reads a serialized order entity, a list of resources
 * and several string extras from the launching intent, and fills the price, balance, schedule and
 * remark labels. The value of isChoose on the order entity (1, 0 or 2), together with selecttype,
 * decides which branch fills the labels and which background task the next button starts. The text
 * of tvPrice serves as a running total: three platform toggles add or subtract savetvPrice from
 * it. The tasks get this activity's handler, and the handler's messages carry an Order that,
 * together with the category string str, is forwarded to the next payment screen. A payment result
 * for request code 1000 is checked through AppRequestHelper before ylOrderPayCallbackTask is
 * started.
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

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.adapter.ResourcesTypeListAdapter;
import net.brasarex.config.Constant;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.BatchGenerateOrderPlatformFXZFTask;
import net.brasarex.task.BatchGenerateOrderPlatformTask;
import net.brasarex.task.NewResourcesTypeConfirmTask;
import net.brasarex.task.ReleaseRecruitmentTask;
import net.brasarex.task.ylOrderPayCallbackTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.framwork.widget.NoScrollListview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single onClick routes every tap by view id, so each clickable view registered in initview must
 * have a case there or its taps are ignored.
 */
public class ActivityNewPlatformConfirm extends BaseActivity implements View.OnClickListener{
    private ImageView iv_back;
    private Button btn_next;
    private TextView tvBalance, tvPrice, tvTitle, tv_Friends, tvrwbz, tv_fgfsl, tv_task3_type1;
    private LinearLayout lltpyq,lltwb,lltqq;
    /**
     * Order entity passed under the "PYQEntity" extra. Its isChoose value picks the set-up branch
     * in initview and the submit branch in onClick, and its activity type and task type narrow the
     * choice further.
     */
    public FriendsOrder PYQEntity;
    /**
     * Filled from same-named intent extras in initview, so any of them can be null when the extra
     * is absent. SumPrice is parsed as the balance, and selecttype chooses the pricing branch.
     */
    public String btnrelease = "", SumPrice = "", selecttype = "", addressId = "", bool = "",
            orderType = "", agreeOrder = "";
    /**
     * Accumulators used only in the isChoose 1 set-up. pricesum adds every resource's direct
     * price, pricezf repeats that sum for activity type 0, and pricefx sums forward prices for
     * type 1. All three start at zero.
     */
    BigDecimal pricesum = new BigDecimal("0"), pricefx = new BigDecimal("0"), pricezf = new BigDecimal("0");
    /**
     * Sum of getResourceFans() over the selected resources, shown in tv_Friends.
     */
    private int Fans = 0;
    private TextView tv_remark, tv_task_stop, tv_task_start, tv_task_type, explain, tv_task_criterion,
            tv_task_type1, tv_task_type2, tv_task_money;
    /**
     * Serialized form of jsonarray. ToJson rewrites it after every append, so it always holds the
     * whole array built so far, and it is what NewResourcesTypeConfirmTask receives.
     */
    public String jsonresult = "";
    public JSONArray jsonarray = new JSONArray();
    public JSONObject object = new JSONObject();
    /**
     * Semicolon-terminated resource id lists. sourceIds collects ids from every category; the
     * other three collect ids for one category each, named by their suffix.
     */
    public String sourceIds = "";
    public String sourceId68 = "";
    public String sourceId69 = "";
    public String sourceId88 = "";

    private LinearLayout lltfg, llfg, lltrwbz, llttasktype;
    private LinearLayout lltlist;
    private NoScrollListview mlistview;

    /**
     * Only the lltpyq toggle starts selected. The first price shown therefore already counts one
     * savetvPrice, and the first tap on lltpyq subtracts it.
     */
    private Boolean boolpyq = true;
    private Boolean boolwb = false;
    private Boolean boolqq = false;
    /**
     * Comma-terminated category codes such as "68,69,". The handler and the submit code drop the
     * final character before sending, so str must not be empty when they read it.
     */
    public String str = "";
    private ImageView iv_imagepyq, iv_imagewb,iv_imageqq;
    private String accountId;
    private String data = "";
    public Order morder;
    public WeiboOrder mWeiboOrder;
    /**
     * Price of one platform selection, set by the isChoose 0 and 2 set-ups. Each toggle adds or
     * subtracts this amount from the tvPrice text.
     */
    public Float savetvPrice;
    /**
     * Bill number kept between the payment query callback and the later check in onActivityResult,
     * which sends it back with dataType "08".
     */
    private String billId;
    private String orderId;

    private ResourcesTypeListAdapter adapter;
    private ImageView list_iv;
    private ArrayList<ResourceInformation> ResourceInformations;
    /**
     * Row maps for ResourcesTypeListAdapter, one per resource, built only in the isChoose 1
     * set-up.
     */
    private ArrayList<Map<String, Object>> list = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initview runs after setContentView because every findViewById call in it needs the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitynewplatformconfirm);
        accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
        initview();
    }


    /**
     * Appends one {"categoryId","sourceIds"} object to jsonarray and reserializes the whole array.
     * For example, ToJson("68", "5;7") after an earlier ("69", "9") call leaves jsonresult as
     * [{"categoryId":"69","sourceIds":"9"},{"categoryId":"68","sourceIds":"5;7"}].
     */
    private void ToJson(String categoryId, String sourceId) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("categoryId", categoryId);
            jsonObj.put("sourceIds", sourceId);
            jsonarray.put(jsonObj);
            jsonresult = jsonarray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All set-up runs inside one try. Any exception, such as a missing extra or a null field on
     * the entity, stops the remaining steps and leaves later labels with their layout text.
     */
    private void initview(){
        try {
            Bundle bundleObject = getIntent().getExtras();
            // The resource list comes from the "das" extra. A missing bundle throws here, so
            // nothing below is set up, including the click listeners.
            ResourceInformations = (ArrayList<ResourceInformation>) bundleObject.getSerializable("das");

            bool = getIntent().getStringExtra("bool");
            btnrelease = getIntent().getStringExtra("btnrelease");
            SumPrice = getIntent().getStringExtra("SumPrice");
            addressId = getIntent().getStringExtra("addressId");
            selecttype = getIntent().getStringExtra("selecttype");
            data = getIntent().getStringExtra("data");
            orderType = getIntent().getStringExtra("orderType");
            agreeOrder = getIntent().getStringExtra("agreeOrder");

            lltpyq = (LinearLayout) findViewById(R.id.lltpyq);
            lltwb = (LinearLayout) findViewById(R.id.lltwb);
            lltqq = (LinearLayout) findViewById(R.id.lltqq);
            llttasktype = (LinearLayout) findViewById(R.id.llttasktype);

            iv_imagepyq = (ImageView) findViewById(R.id.iv_imagepyq);
            iv_imagewb = (ImageView) findViewById(R.id.iv_imagewb);

            iv_imageqq = (ImageView)findViewById(R.id.iv_imageqq);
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
            lltpyq.setOnClickListener(this);
            lltwb.setOnClickListener(this);
            lltqq.setOnClickListener(this);

            // The entity is read after the listeners are attached, so a null entity still leaves
            // back and next clickable. The branch on isChoose is skipped, but the later label code
            // dereferences it.
            PYQEntity = (FriendsOrder) bundleObject.getSerializable("PYQEntity");
            if (PYQEntity != null) {
                // Self-chosen resources: the task-type row is hidden and the resource list is
                // shown. The price here is a sum over resources, not a unit price times a count.
                if (PYQEntity.getIsChoose() == 1) {//自选
                    llttasktype.setVisibility(View.GONE);
                    lltfg.setVisibility(View.VISIBLE);
                    lltlist.setVisibility(View.VISIBLE);
                    list = new ArrayList<Map<String, Object>>();
                    Map<String, Object> map;
                    // A single pass builds the adapter rows, the price and fan totals, and the
                    // per-category id lists.
                    for (ResourceInformation userScore : ResourceInformations) {
                        map = new HashMap<String, Object>();
                        map.put("mCategoryId", userScore.getProductCategoryId());
                        map.put("mResourceId", userScore.getResourceId());
                        map.put("mUname", userScore.getUname());
                        map.put("mResourceFans", userScore.getResourceFans());
                        // The row shows the direct price for activity type 0 and the forward price
                        // otherwise.
                        if (PYQEntity.getActivityType() == 0) {//直发
                            map.put("mResourcePrice", userScore.getDirectprice());
                        } else {//转发
                            map.put("mResourcePrice", userScore.getForwardprice());
                        }
                        // pricesum always adds the direct price whatever the activity type. For
                        // activity types 0 and 1, the label it sets is replaced by pricezf or
                        // pricefx below.
                        BigDecimal price = new BigDecimal(userScore.getDirectprice());
                        pricesum = pricesum.add(price);

                        Fans += userScore.getResourceFans();
                        // A resource whose getUname() equals the literal compared here is left out
                        // of sourceIds but still counts in the category lists, totals and rows.
                        if (!userScore.getUname().equals("名称")) {
                            sourceIds = sourceIds + userScore.getResourceId() + ";";
                        }
                        // An id can land in at most one of the three category lists. A resource
                        // whose category is 68, 69 or 88 is also appended to the matching string.
                        // For example, ids 5 and 7 in category 68 give "5;7;".
                        if (userScore.getProductCategoryId() == 68) {
                            sourceId68 = sourceId68 + userScore.getResourceId() + ";";
                        }

                        if (userScore.getProductCategoryId() == 69) {
                            sourceId69 = sourceId69 + userScore.getResourceId() + ";";
                        }

                        if (userScore.getProductCategoryId() == 88) {
                            sourceId88 = sourceId88 + userScore.getResourceId() + ";";
                        }

                        list.add(map);
                    }

                    // str lists only categories that got at least one id, in the fixed order 68,
                    // 69, 88. If none did, str stays empty.
                    str = "";
                    if (!sourceId68.toString().equals("")) {
                        // substring drops the trailing semicolon, so "5;7;" is sent as "5;7".
                        ToJson("68", sourceId68.substring(0, sourceId68.length() - 1));
                        str += "68,";
                    }

                    if (!sourceId69.toString().equals("")) {
                        ToJson("69", sourceId69.substring(0, sourceId69.length() - 1));
                        str += "69,";
                    }

                    if (!sourceId88.toString().equals("")) {
                        ToJson("88", sourceId88.substring(0, sourceId88.length() - 1));
                        str += "88,";
                    }


                    DecimalFormat df = new DecimalFormat("0.00");
                    // Formatting goes through floatValue, so the BigDecimal total is rounded to
                    // float precision before "0.00" formatting.
                    tvPrice.setText(df.format(pricesum.floatValue()));
                    tv_Friends.setText(Fans + "");
                    adapter = new ResourcesTypeListAdapter(this, list);
                    mlistview.setAdapter(adapter);

                    // For activity type 0 the shown price becomes the direct-price sum; for type 1
                    // it becomes the forward-price sum. Direct prices 1.5 and 2.25 show "3.75".
                    if (PYQEntity.getActivityType() == 0) {
                        tv_task_type.setText("分享图文");
                        if (ResourceInformations != null) {
                            for (int i = 0; i < ResourceInformations.size(); i++) {
                                BigDecimal price = new BigDecimal(ResourceInformations.get(i).getDirectprice());
                                pricezf = pricezf.add(price);

                            }
                            tvPrice.setText(df.format(pricezf.floatValue()));
                        }
                    } else if (PYQEntity.getActivityType() == 1) {
                        tv_task_type.setText("分享链接");
                        if (ResourceInformations != null) {
                            for (int i = 0; i < ResourceInformations.size(); i++) {
                                BigDecimal price = new BigDecimal(ResourceInformations.get(i).getForwardprice());
                                pricefx = pricefx.add(price);

                            }
                            tvPrice.setText(df.format(pricefx.floatValue()));
                        }
                    }

                    // The criterion label shows the count of chosen rows. With an empty list, the
                    // label keeps the task price set further down.
                    if(list.size()>0){
                        tv_task_criterion.setText("自选" + list.size() + "人");
                    }
                    // In this mode the unit-count label and its neighbouring unit texts are
                    // hidden, because the price is a per-resource sum.
                    tv_task_money.setVisibility(View.GONE);
                    findViewById(R.id.tv_xx).setVisibility(View.GONE);
                    findViewById(R.id.tv_yuan).setVisibility(View.GONE);
                    findViewById(R.id.tv_ren).setVisibility(View.GONE);
                } else if (PYQEntity.getIsChoose() == 0) {
                    // Non-self-chosen tasks: price is a unit price times a count, and selecttype
                    // picks which task-type and label combination applies. Each branch also checks
                    // a matching field on the entity, so a mismatch leaves the price label and
                    // savetvPrice unset.
                    if (selecttype != null) {
                        if (selecttype.toString().equals("fenxiang")) {//分享
                            if (PYQEntity.getActivityType() == 1 && PYQEntity.getIsChoose() == 0) {
                                // The float product is turned into a string before building the
                                // BigDecimal. Task price 0.5 and task number 20 give 10.0, shown
                                // as "10.00". savetvPrice gets the same product for the platform
                                // toggles.
                                BigDecimal bg = new BigDecimal("" + Float.valueOf(PYQEntity.getTaskPrice().toString()).floatValue() * PYQEntity.getTaskNum());
                                DecimalFormat df = new DecimalFormat("0.00");
                                tvPrice.setText(df.format(bg));
                                tv_task_type.setText("分享任务");
                                savetvPrice =Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();
                            }
                        } else if (selecttype.toString().equals("zhaopin")) {//招聘
                            if (PYQEntity.getTaskType() != null && PYQEntity.getTaskType() == 3) {
                                tv_task_type2.setText("招聘任务");
                                explain.setText("说明 : ");
                                BigDecimal bg = new BigDecimal("" + Float.valueOf(PYQEntity.getTaskPrice().toString()).floatValue() * PYQEntity.getTaskNum());
                                DecimalFormat df = new DecimalFormat("0.00");
                                tvPrice.setText(df.format(bg));
                                savetvPrice =Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();
                            }
                        } else if (selecttype.toString().equals("toupiao")) {//投票
                            if (PYQEntity.getTaskType() != null && PYQEntity.getTaskType() == 2) {
                                tv_task_type2.setText("投票任务");
                                BigDecimal bg = new BigDecimal("" + Float.valueOf(PYQEntity.getTaskPrice().toString()).floatValue() * PYQEntity.getTaskNum());
                                DecimalFormat df = new DecimalFormat("0.00");
                                tvPrice.setText(df.format(bg));
                                savetvPrice =Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();
                            }
                        } else if (selecttype.toString().equals("hongbao")) {//红包
                            if (PYQEntity.getTaskType() != null && PYQEntity.getTaskType() == 4) {
                                tv_task_type2.setText("红包任务/");
                                // Envelope tasks split on isRandomEnvelope: 0 prices per unit
                                // times count, and 1 uses the envelope price as the whole amount.
                                if (PYQEntity.getIsRandomEnvelope() == 0) {//普通
                                    tv_task_type.setText("普通红包");
                                    BigDecimal bg = new BigDecimal("" + Float.valueOf(PYQEntity.getTaskPrice().toString()).floatValue() * PYQEntity.getTaskNum());
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    tvPrice.setText(df.format(bg));
                                    savetvPrice =Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();
                                } else if (PYQEntity.getIsRandomEnvelope() == 1) {
                                    tv_task_type.setText("随机红包");
                                    // A random envelope of 30 shows "30.00", and savetvPrice
                                    // becomes 30.0, not a per-unit amount.
                                    BigDecimal bg = new BigDecimal("" + PYQEntity.getEnvelopePrice());
                                    DecimalFormat df = new DecimalFormat("0.00");
                                    tvPrice.setText(df.format(bg));
                                    savetvPrice =Float.valueOf(PYQEntity.getEnvelopePrice().toString());
                                }
                            }
                        } else if (selecttype.toString().equals("zhifa")) {//直发
                            // Direct-post pricing ignores the task price and uses only the task
                            // number (see the comment below).
                            if (PYQEntity.getActivityType() == 0 && PYQEntity.getIsChoose() == 0) {
                                DecimalFormat df = new DecimalFormat("0.00");
                                // Direct posts cost 0.02 per unit of task number, so 500 shows
                                // 10.00. savetvPrice holds the same amount.
                                tvPrice.setText(df.format(Double.parseDouble(PYQEntity.getTaskNum().toString()) * Double.parseDouble("0.02")));
                                savetvPrice = (float) (Double.parseDouble(PYQEntity.getTaskNum().toString()) * Double.parseDouble("0.02"));
                                // The fan-count block replaces the criterion row, and tv_fgfsl
                                // repeats the task number.
                                llfg.setVisibility(View.VISIBLE);
                                lltrwbz.setVisibility(View.GONE);
                                if (PYQEntity.getTaskNum() != null) {
                                    tv_fgfsl.setText(PYQEntity.getTaskNum().toString());
                                }

                                tv_task_type.setText("分享图文");
                                tv_task3_type1.setVisibility(View.VISIBLE);
                                llttasktype.setVisibility(View.GONE);
                            }
                        }

                    }

                } else if (PYQEntity.getIsChoose() == 2) {//会场

                    // Unlike the isChoose 0 branch, selecttype is not null-checked here, so a
                    // missing extra throws and skips the remaining labels.
                    if (selecttype.toString().equals("huichang")) {//会场任务
                        if (PYQEntity.getIsChoose() == 2) {
                            DecimalFormat df = new DecimalFormat("0.00");

                            // Same unit price times count as the isChoose 0 branches. Activity
                            // type 0 or 1 only changes the type label.
                            tvPrice.setText(df.format(Float.valueOf(PYQEntity.getTaskPrice().toString()).floatValue() * PYQEntity.getTaskNum()));
                            tv_task_type2.setText("会场任务  / ");
                            if (PYQEntity.getActivityType() == 0) {
                                tv_task_type.setText("直发任务");
                            } else if (PYQEntity.getActivityType() == 1) {
                                tv_task_type.setText("分享任务");
                            }
                            savetvPrice =Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();

                        }

                    }
                }
            }
            // "0.00#" shows at least two and at most three decimals: 12.5 shows "12.50" and 12.345
            // shows "12.345". A null or non-numeric SumPrice throws here, and the later labels
            // stay unset.
            DecimalFormat df = new DecimalFormat("0.00#");
            tvBalance.setText(df.format(Double.parseDouble(SumPrice)));
            // Runs for every isChoose mode. In the isChoose 1 mode it overwrites the "自选…人" text
            // set above, whenever the entity carries a task price.
            if (PYQEntity.getTaskPrice() != null) {
                tv_task_criterion.setText(PYQEntity.getTaskPrice().toString());
            }
            if (PYQEntity.getTaskNum() != null) {
                tv_task_money.setText(PYQEntity.getTaskNum().toString());
            }
            tvTitle.setText(PYQEntity.getActivityName());
            // The start time, end time and remark are dereferenced without null checks. The first
            // null one ends set-up with the rest unset.
            tv_task_start.setText(PYQEntity.getStartTime().toString());
            tv_task_stop.setText(PYQEntity.getEndTime().toString());
            tv_remark.setText(PYQEntity.getRemark().toString());
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1,double v2){
        // Going through Double.toString keeps the short decimal form of each factor. So mul(0.1,
        // 0.2) returns 0.02 rather than the binary-product 0.020000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Shared across every toMap call and never cleared, so the map returned by one call still
     * holds keys from earlier parses unless they are overwritten.
     */
    Map mapjsfresult = new HashMap();
    /**
     * 将json 格式的字符串转成map 对象
     *
     * @param jsonString(如：{"key1":"value1","key2":"value2",...})
     * @return 累积了所有键值的 map
     */
    public Map toMap(String jsonString) {
        // Each top-level key is copied with getString, so nested objects and numbers are stored as
        // their string form. On a parse error, the map keeps whatever it already held, and that
        // same map is returned.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            for(Iterator iterator = jsonObject.keys();iterator.hasNext();){
                String key = (String)iterator.next();
                String value = jsonObject.getString(key);
                mapjsfresult.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mapjsfresult;
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so its messages
     * and posted runnables run on that thread's looper. Every task started in onClick and
     * onActivityResult is given this handler.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cases 38, 39 and 40 each expect msg.obj to be an Order and store it in morder. Case
            // 324 reads morder, so it relies on one of them having arrived first.
            switch(msg.what) {
                case 38:
                    // When getChoose() is 1, RedPeopleApp.isclear becomes the string "true". Nothing in
                    // this class resets it.
                    morder = (Order)msg.obj;
                    if(morder.getChoose() ==1){
                        RedPeopleApp.isclear="true";
                    }
                    // The payment screen gets the order, the balance string and the category
                    // codes.
                    Intent intent = new Intent(ActivityNewPlatformConfirm.this, ActivityPlatformPayconfirm.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("orderEntity", morder);
                    intent.putExtras(mBundle);

                    intent.putExtra("SumPrice", SumPrice);
                    // The trailing comma is dropped, so "68,69," becomes "68,69". An empty str
                    // throws here.
                    intent.putExtra("mtype", str.substring(0, str.length() - 1));
                    startActivity(intent);
                    break;
                case 39:
                    // Before moving on, the chosen resource list is broadcast under
                    // Constant.BROADCAST_HONGREN_XIADAN as the "xiadan" extra.
                    Intent intentB = new Intent(Constant.BROADCAST_HONGREN_XIADAN);
                    intentB.putExtra("xiadan", ResourceInformations);
                    sendBroadcast(intentB);
                    morder = (Order)msg.obj;
                    if(morder.getChoose() ==1){
                        RedPeopleApp.isclear="true";
                    }
                    if("7".toString().equals("43")){
                        AppRequestHelper appRequesrHelper=new AppRequestHelper();
                        JSONObject paramData=new JSONObject();
                        try {
                            paramData.put("dataType","07");
                            paramData.put("appKey","YOUR_APP_KEY");
                            paramData.put("packName", getPackageName());
                            paramData.put("amount",Double.parseDouble(tvPrice.getText().toString()));

                            SimpleDateFormat df=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            paramData.put("curtime", df.format(new Date()));
                            appRequesrHelper.queryData(getApplicationContext(), paramData.toString(), new AppRequestHelper.IRequestCallback() {
                                @Override
                                public void getCallbackData(String dataReturn) {
                                    try {
                                        JSONObject dataReturnJson=new JSONObject(dataReturn);
                                        String state=dataReturnJson.getString("state");
                                        JSONObject data=(JSONObject) dataReturnJson.get("data");
                                        if(state.toString().equals("01")){
                                            billId = data.getString("billId");//保存返回的账单号
                                            orderId = data.getString("orderId");//保存返回的订单号
                                            try {
                                                JSONObject jsonObj=new JSONObject();
                                                jsonObj.put("billNo", billId);
                                                AppHelper.callTrans(ActivityNewPlatformConfirm.this, "全民付", "账单号支付",jsonObj);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }else{
                                            Toast.makeText(ActivityNewPlatformConfirm.this, data.getString("msg"), Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }else{
                        // The order is forwarded to ActivityNewPlatformPayconfirm with the same
                        // three extras as case 38.
                        Intent intentN = new Intent(ActivityNewPlatformConfirm.this, ActivityNewPlatformPayconfirm.class);
                        Bundle mBundleN = new Bundle();
                        mBundleN.putSerializable("orderEntity", morder);
                        intentN.putExtras(mBundleN);
                        intentN.putExtra("SumPrice", SumPrice);
                        intentN.putExtra("mtype", str.substring(0, str.length() - 1));
                        startActivity(intentN);
                    }
                    break;

                case 40:
                    // Same hand-off as case 38 but without touching RedPeopleApp.isclear.
                    morder = (Order)msg.obj;

                    Intent intentPY = new Intent(ActivityNewPlatformConfirm.this, ActivityPlatformPayconfirm.class);
                    Bundle mBundlePY = new Bundle();
                    mBundlePY.putSerializable("orderEntity", morder);
                    intentPY.putExtras(mBundlePY);

                    intentPY.putExtra("SumPrice", SumPrice);
                    intentPY.putExtra("mtype", str.substring(0, str.length() - 1));
                    startActivity(intentPY);
                    break;
                case 324:
                    // Opens the order confirmation screen with name, number and amount under
                    // "str1" to "str3". Each falls back to an empty string when its field is
                    // missing or empty.
                    Intent itpp =  new Intent(ActivityNewPlatformConfirm.this,ActivityConfirmorders.class);
                    if(!TextUtils.isEmpty(morder.getpName())){
                        itpp.putExtra("str1",morder.getpName());//订单名字
                    }else{
                        itpp.putExtra("str1","");//订单名字
                    }
                    if(morder.getOrderNo() != null){
                        itpp.putExtra("str2",morder.getOrderNo());//订单号
                    }else{
                        itpp.putExtra("str2","");//订单号
                    }
                    if(morder.getYfMoney() != null){
                        itpp.putExtra("str3",morder.getYfMoney().toString().trim());//金额
                    }else{
                        itpp.putExtra("str3","");//金额
                    }
                    // Marks the confirmation as coming from this all-platform flow.
                    itpp.putExtra("allplatform","all");
                    startActivity(itpp);
                    break;
            }
        };
    };

    /***
     * 处理支付页面的返回结果
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 支付动作返回
        if (1000 == requestCode) {
            // A result counts only with RESULT_OK and a non-null intent. Every other result for
            // request code 1000 shows the cancel toast. Other request codes go straight to the
            // superclass.
            if (RESULT_OK == resultCode) {// 支付成功
                if (data != null) {
                    StringBuilder result = new StringBuilder();
                    // AppHelper.filterTransResult unpacks the returned intent. Only the
                    // "transData" entry drives the logic below; the rest is collected into a text
                    // that nothing reads.
                    Map<String, String> map = AppHelper.filterTransResult(data);
                    result.append("appName:" + map.get("appName") + "\r\n");
                    result.append("transId:" + map.get("transId") + "\r\n");
                    result.append("resultCode:" + map.get("resultCode") + "\r\n");
                    result.append("resultMsg:" + map.get("resultMsg") + "\r\n");
                    result.append("transData:" + map.get("transData") + "\r\n");
                    if (result != null) {
                        // transData must be a JSON object that carries "resCode". A missing key
                        // makes get() return null, and the toString call then throws outside any
                        // catch.
                        Map map1 = toMap(map.get("transData"));
                        // "00" moves on to a server-side check of the bill. Any other code shows
                        // the "resDesc" text from the same data.
                        if(map1.get("resCode").toString().equals("00")){
                            AppRequestHelper appRequesrHelper3=new AppRequestHelper();
                            JSONObject paramData3=new JSONObject();
                            try {
                                // dataType "08" queries the payment state of the stored billId.
                                paramData3.put("dataType","08");
                                paramData3.put("appKey","YOUR_APP_KEY");
                                paramData3.put("packName", getPackageName());
                                paramData3.put("billId", billId);
                                appRequesrHelper3.queryData(getApplicationContext(), paramData3.toString(), new AppRequestHelper.IRequestCallback() {
                                    @Override
                                    public void getCallbackData(String dataReturn) {
                                        try {
                                            JSONObject dataReturnJson=new JSONObject(dataReturn);
                                            String state=dataReturnJson.getString("state");
                                            JSONObject data=(JSONObject) dataReturnJson.get("data");
                                            if(state.toString().equals("01")){
                                                Map mapjg = toMap(data.toString());
                                                // Only payResult "01" triggers the order callback.
                                                // Other values end the flow silently.
                                                if(mapjg.get("payResult").toString().equals("01")){
                                                    // The task is started through handler.post so that
                                                    // it begins on the handler's looper rather than
                                                    // inside the request callback. It reads morder and
                                                    // billId as they are when the runnable runs.
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            new ylOrderPayCallbackTask(ActivityNewPlatformConfirm.this, morder.getOrderIds().toString(), morder.getOrderPrice().toString(), billId, handler).execute();
                                                        }
                                                    });

                                                }
                                            }else{
                                                Toast.makeText(ActivityNewPlatformConfirm.this, data.getString("msg"), Toast.LENGTH_SHORT).show();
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
                            Toast.makeText(ActivityNewPlatformConfirm.this, map1.get("resDesc").toString(), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
            }
        }
        // The superclass still receives every result, including the payment ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        try {
            // One try covers all cases, so an exception in any branch only prints its stack trace
            // and the tap has no further effect.
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.lltpyq:
                    // Each toggle flips its flag and icon, then adds or subtracts savetvPrice from
                    // the parsed label. With savetvPrice 10.0 and "10.00" shown, a tap on lltwb
                    // shows "20.00", and a tap on lltpyq then shows "10.00".
                    if (boolpyq) {
                        boolpyq = false;
                        iv_imagepyq.setImageResource(R.drawable.pyqnotcheck);
                        DecimalFormat df = new DecimalFormat("0.00");
                        // The running total is read back from the label text, so the label must
                        // keep the plain "0.00" form. savetvPrice is only set by the fenxiang,
                        // zhaopin, toupiao, hongbao, zhifa and huichang set-ups. When it is null,
                        // unboxing throws after the flag and icon have already changed, and the
                        // outer catch keeps the old price text.
                        tvPrice.setText(df.format(Float.valueOf(tvPrice.getText().toString()).floatValue() - savetvPrice.floatValue()));
                    } else {
                        boolpyq = true;
                        iv_imagepyq.setImageResource(R.drawable.pyqcheck);
                        DecimalFormat df = new DecimalFormat("0.00");
                        tvPrice.setText(df.format(Float.valueOf(tvPrice.getText().toString()).floatValue() + savetvPrice.floatValue()));
                    }
                    break;
                case R.id.lltwb:
                    // Same flag, icon and price steps as lltpyq. This toggle starts cleared, so
                    // its first tap adds.
                    if (boolwb) {
                        boolwb = false;
                        iv_imagewb.setImageResource(R.drawable.wbnotcheck);
                        DecimalFormat df = new DecimalFormat("0.00");
                        tvPrice.setText(df.format(Float.valueOf(tvPrice.getText().toString()).floatValue() - savetvPrice.floatValue()));
                    } else {
                        boolwb = true;
                        iv_imagewb.setImageResource(R.drawable.wbcheck);
                        DecimalFormat df = new DecimalFormat("0.00");
                        tvPrice.setText(df.format(Float.valueOf(tvPrice.getText().toString()).floatValue() + savetvPrice.floatValue()));
                    }
                    break;

                case R.id.lltqq:
                    if (boolqq) {
                        boolqq = false;
                        iv_imageqq.setImageResource(R.drawable.qqnotcheck);
                        DecimalFormat df = new DecimalFormat("0.00");
                        tvPrice.setText(df.format(Float.valueOf(tvPrice.getText().toString()).floatValue() - savetvPrice.floatValue()));
                    } else {
                        boolqq = true;
                        iv_imageqq.setImageResource(R.drawable.qqcheck);
                        DecimalFormat df = new DecimalFormat("0.00");
                        tvPrice.setText(df.format(Float.valueOf(tvPrice.getText().toString()).floatValue() + savetvPrice.floatValue()));
                    }
                    break;
                case R.id.btn_next:
                    // At least one platform must be selected. This guarantees that the str built
                    // below is non-empty before its last character is cut.
                    if (!boolpyq && !boolwb && !boolqq) {
                        ToastUtil.show(this, "请您选择发布平台");
                    } else {
                        if (PYQEntity != null) {
                            // The self-chosen mode sends the per-category JSON built in initview
                            // and leaves str as initview set it.
                            if (PYQEntity.getIsChoose() == 1) {//自选红人
                                try {
                                    new NewResourcesTypeConfirmTask(this, jsonresult, PYQEntity, bool, orderType, agreeOrder, handler).execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (PYQEntity.getIsChoose() == 0) {//非自选红人
                                // str is rebuilt from the toggles in the order 68, 69, 88. For
                                // example, lltwb and lltqq selected give "68,88,", which is sent
                                // as "68,88".
                                str = "";
                                if (boolwb) {
                                    str += "68,";
                                }
                                if (boolpyq) {
                                    str += "69,";
                                }
                                if (boolqq) {
                                    str += "88,";
                                }
                                if (selecttype != null) {
                                    if (selecttype.toString().equals("fenxiang")) {//分享任务
                                        if (PYQEntity.getActivityType() == 1) {
                                            try {
                                                // The share and direct-post branches start the same
                                                // task. Each checks the activity type that its own
                                                // set-up expects.
                                                new BatchGenerateOrderPlatformFXZFTask(this, str.substring(0, str.length() - 1), PYQEntity, bool, handler).execute();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (selecttype.toString().equals("zhifa")) {//直发任务
                                        if (PYQEntity.getActivityType() == 0) {
                                            try {
                                                new BatchGenerateOrderPlatformFXZFTask(this, str.substring(0, str.length() - 1), PYQEntity, bool, handler).execute();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (selecttype.toString().equals("zhaopin")) {//招聘任务
                                        if (PYQEntity.getTaskType() != null && PYQEntity.getTaskType() == 3) {
                                            try {
                                                // The recruitment task gets the raw "data" extra and
                                                // the category codes instead of the entity.
                                                new ReleaseRecruitmentTask(this, data, str.substring(0, str.length() - 1), handler).execute();

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    } else if (selecttype.toString().equals("toupiao") || selecttype.toString().equals("hongbao")) {//投票任务 红包任务
                                        if (PYQEntity.getTaskType() != null && (PYQEntity.getTaskType() == 2 || PYQEntity.getTaskType() == 4)) {
                                            try {
                                                // Vote and envelope tasks share one task class,
                                                // which also gets agreeOrder. The task type must be
                                                // 2 or 4.
                                                new BatchGenerateOrderPlatformTask(this, str.substring(0, str.length() - 1), PYQEntity, bool, agreeOrder, handler).execute();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } else if (PYQEntity.getIsChoose() == 2) {//会场任务
                                str = "";
                                if (boolwb) {
                                    str += "68,";
                                }
                                if (boolpyq) {
                                    str += "69,";
                                }
                                if (boolqq) {
                                    str += "88,";
                                }

                                // The venue mode submits only when selecttype is "huichang".
                                // Otherwise the tap does nothing after rebuilding str.
                                if (selecttype.toString().equals("huichang")) {//会场任务
                                    try {
                                        new BatchGenerateOrderPlatformTask(this, str.substring(0, str.length() - 1), PYQEntity, bool, agreeOrder, handler).execute();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
