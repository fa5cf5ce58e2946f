/*
 * Shows a confirmation screen for a task order whose details arrive in the launching Intent, lets
 * the user choose publishing platforms, and submits the order through one of several background
 * tasks. initview reads the extras and the FriendsOrder stored under "PYQEntity", fills the labels
 * and computes the shown price according to isChoose (1 directed, 0 free, 2 venue, per the inline
 * comments) and the selecttype string. onClick toggles three platform flags, adding or removing
 * savetvPrice from the shown price, and on btn_next turns the flags into a comma-separated
 * category id list in str before starting a task. The tasks report back through handler, which
 * either runs the submission again, opens AlternatePassword, or forwards the returned Order to
 * ActivityNewPlatformPayconfirm with str as the "mtype" extra.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.adapter.ResourcesTypeListAdapter;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.BatchGenerateOrderPlatformFXZFTask;
import net.brasarex.task.BatchGenerateOrderPlatformTask;
import net.brasarex.task.ReleaseRecruitmentTask;
import net.brasarex.task.ResourcesTypeConfirmTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.framwork.widget.NoScrollListview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for its own clicks: iv_back, btn_next and the three platform rows all route to onClick,
 * which branches on the view id.
 */
public class ActivityPlatformConfirm extends BaseActivity implements View.OnClickListener {

    private Button btn_next;
    public Order morder;// 订单实体类
    public String btnrelease = "";
    public String SumPrice = "";   //总价格
    public String selecttype = "";
    public String addressId = "";
    public String bool = "";
    public String agreeOrder = "";
    /**
     * pricesum adds every resource's direct price whatever the activity type, while pricezf and
     * pricefx add only direct or only forward prices; for a directed task the one matching the
     * activity type is displayed last and replaces pricesum's text.
     */
    BigDecimal pricesum = new BigDecimal("0");  //总价格
    BigDecimal pricefx = new BigDecimal("0");    //分享价格
    BigDecimal pricezf = new BigDecimal("0");    //直发价格
    /**
     * Sum of getResourceFans over every received resource, including rows left out of sourceIds;
     * shown in tv_Friends.
     */
    private int Fans = 0;       //总粉丝数

    /**
     * Rebuilt by ToJson from the whole jsonarray after each append, so it always holds every
     * category added so far; only directed tasks fill it, and it is passed to
     * ResourcesTypeConfirmTask.
     */
    public String jsonresult = "";
    public JSONArray jsonarray = new JSONArray();
    public JSONObject object = new JSONObject();
    /**
     * Each id is followed by ";" as it is appended, e.g. "a;b;". The per-category strings lose
     * their final ";" before ToJson, while sourceIds keeps it.
     */
    public String sourceIds = "";   //资源id
    public String sourceId68 = "";
    public String sourceId69 = "";
    public String sourceId88 = "";

    /**
     * Only boolpyq starts selected, so the first price shown stands for one platform and each
     * extra platform adds one more savetvPrice through onClick.
     */
    private Boolean boolpyq = true;  //朋友圈
    private Boolean boolwb = false;   //微博
    private Boolean boolqq = false;   //qq空间

    /**
     * Ids are appended with a trailing comma ("68,69,"), and every reader cuts off the last
     * character before sending, giving "68,69". In onClick and handler, boolwb adds 68, boolpyq
     * adds 69 and boolqq adds 88.
     */
    public String str = "";   //平台分类id，以逗号结尾

    private ImageView iv_imagepyq, iv_imagewb, iv_imageqq; //朋友圈，微博，qq空间
    private ImageView list_iv;   //列表
    private ResourcesTypeListAdapter adapter;
    private TextView tvPrice;   //价格
    private TextView tv_task_type1, tv_task_type2;  //指定任务、会场任务等
    private TextView tv_Friends;       //总粉丝数
    private ImageView iv_back;      //返回
    private TextView tvBalance, tvrwbz;//余额
    private TextView tvTitle;       //标题
    private TextView tv_task_start, tv_task_stop; //开始时间     结束时间
    private TextView tv_remark;
    private TextView tv_task_criterion, tv_task_type, explain;    //价格
    private TextView tv_task_money;   //人数要求
    private LinearLayout lltpyq, lltwb, lltqq, llttasktype;     //朋友圈，微博，qq空间
    private LinearLayout lltfg, lltlist;     //分割            列表
    private NoScrollListview mlistview;
    private Intent intent;

    /**
     * Price of one platform, set by the free and venue branches of initview; onClick adds it to or
     * subtracts it from the number shown in tvPrice when a platform is toggled.
     */
    public Float savetvPrice;

    private String accountId;
    /**
     * Raw string from the "data" extra, handed unchanged to ReleaseRecruitmentTask for the zhaopin
     * case.
     */
    private String data = "";   //接收json字符串

    //接收微博订单实体
    public WeiboOrder mWeiboOrder;
    //接收朋友圈订单实体
    public FriendsOrder PYQEntity;

    /**
     * One map per received resource, keyed mCategoryId, mResourceId, mUname, mResourceFans and
     * mResourcePrice, and fed to ResourcesTypeListAdapter.
     */
    private ArrayList<Map<String, Object>> list = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityplatformconfirm);
        accountId = SharedPreferencesDB.getInstance(ActivityPlatformConfirm.this).getString("accountId", "");
        initview();
    }

    /**
     * ToJson(将资源id的固定格式转化为json字符串)
     */
    private void ToJson(String categoryId, String sourceId) {
        // Appends one {"categoryId", "sourceIds"} object to the shared jsonarray and reserializes
        // the whole array. For example, sourceId68 "a;b;" is trimmed by the caller and produces
        // {"categoryId":"68","sourceIds":"a;b"}. Calling it twice for the same category adds a
        // second object, because nothing is deduplicated.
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
     * Reads all Intent extras, binds the views and fills labels and prices. Most derived fields
     * used later by onClick and handler (str, jsonresult, savetvPrice) are set here, so it must
     * run before any click is handled.
     */
    private void initview() {
        // One try covers the whole setup. Any exception, such as a missing extra or a failed
        // number parse, stops the remaining steps and is only printed, leaving the labels set so
        // far.
        try {
            Bundle bundleObject = getIntent().getExtras();
            // List of ResourceInformation stored under "das"; only the directed branch iterates
            // it.
            ArrayList<ResourceInformation> ResourceInformations = (ArrayList<ResourceInformation>) bundleObject.getSerializable("das");    //列表
            bool = getIntent().getStringExtra("bool");    //是否定向任务
            btnrelease = getIntent().getStringExtra("btnrelease");
            SumPrice = getIntent().getStringExtra("SumPrice");     //总价格
            addressId = getIntent().getStringExtra("addressId");   //任务地址id
            selecttype = getIntent().getStringExtra("selecttype");
            data = getIntent().getStringExtra("data");
            agreeOrder = getIntent().getStringExtra("agreeOrder");

            lltpyq = (LinearLayout) findViewById(R.id.lltpyq); //朋友圈
            lltwb = (LinearLayout) findViewById(R.id.lltwb);    //微博
            lltqq = (LinearLayout) findViewById(R.id.lltqq);    //Qq空间
            llttasktype = (LinearLayout) findViewById(R.id.llttasktype);   //任务类型

            iv_imagepyq = (ImageView) findViewById(R.id.iv_imagepyq);   //图标
            iv_imagewb = (ImageView) findViewById(R.id.iv_imagewb);
            iv_imageqq = (ImageView) findViewById(R.id.iv_imageqq);
            iv_back = (ImageView) findViewById(R.id.iv_back);

            tv_remark = (TextView) findViewById(R.id.tv_remark);         //任务描述
            tv_task_stop = (TextView) findViewById(R.id.tv_task_stop);         //任务结束时间
            tv_task_start = (TextView) findViewById(R.id.tv_task_start);         //任务开始
            tv_task_type = (TextView) findViewById(R.id.tv_task_type);       //接收任务类型（分享图文  直发等）
            explain = (TextView) findViewById(R.id.explain);
            tvBalance = (TextView) findViewById(R.id.tv_balance);       //余额
            tvPrice = (TextView) findViewById(R.id.tv_price);          //总价

            tv_task_criterion = (TextView) findViewById(R.id.tv_task_criterion);       //每个账号任务奖励标准
            tvrwbz = (TextView) findViewById(R.id.tvrwbz);       //任务标准
            tvTitle = (TextView) findViewById(R.id.tv_title);          //标题

            tv_task_type1 = (TextView) findViewById(R.id.tv_task_type1);     //任务类型名称
            tv_task_type2 = (TextView) findViewById(R.id.tv_task_type2);     //指定任务、会场任务等


            btn_next = (Button) findViewById(R.id.btn_next);
            tv_task_money = (TextView) findViewById(R.id.tv_task_money);        //人数限制--指定任务的属性

            lltfg = (LinearLayout) findViewById(R.id.lltfg);
            lltlist = (LinearLayout) findViewById(R.id.lltlist);
            tv_Friends = (TextView) findViewById(R.id.tv_Friends); //粉丝数
            mlistview = (NoScrollListview) findViewById(R.id.mlistView);   //列表

            iv_back.setOnClickListener(this);
            btn_next.setOnClickListener(this);
            lltpyq.setOnClickListener(this);
            lltwb.setOnClickListener(this);
            lltqq.setOnClickListener(this);

            //朋友圈实体类
            PYQEntity = (FriendsOrder) bundleObject.getSerializable("PYQEntity");
            // The pricing branch depends on isChoose. Values other than 0, 1 and 2 skip pricing
            // and leave savetvPrice null.
            if (PYQEntity != null) {
                if (PYQEntity.getIsChoose() == 1) {   //指定任务     定向任务
                    llttasktype.setVisibility(View.GONE);
                    lltfg.setVisibility(View.VISIBLE);
                    lltlist.setVisibility(View.VISIBLE);
                    list = new ArrayList<Map<String, Object>>();

                    // Each resource goes into the adapter list and the totals, and is also sorted
                    // into the per-category id strings used to build jsonresult.
                    for (ResourceInformation userScore : ResourceInformations) {

                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("mCategoryId", userScore.getProductCategoryId());    //产品分类
                        map.put("mResourceId", userScore.getResourceId());
                        map.put("mUname", userScore.getUname());
                        map.put("mResourceFans", userScore.getResourceFans());
                        // The list row shows the direct price when activityType is 0 and the
                        // forward price otherwise, matching the total that is chosen further down.
                        if (PYQEntity.getActivityType() == 0) {
                            map.put("mResourcePrice", userScore.getDirectprice());
                        } else {
                            map.put("mResourcePrice", userScore.getForwardprice());
                        }

                        // Prices are getter strings turned into BigDecimal, so their sums are
                        // exact until floatValue is called for display.
                        BigDecimal price = new BigDecimal(userScore.getDirectprice());    //获取直发价格
                        pricesum = pricesum.add(price);     //总价格
                        Fans += userScore.getResourceFans();    //总粉丝数

                        // A row whose uname is exactly "名称" is kept out of sourceIds but still
                        // counts toward the totals, the fans and the category strings.
                        if (!userScore.getUname().equals("名称")) {
                            sourceIds += userScore.getResourceId() + ";";  //获取资源Id
                        }

                        // Only categories 68, 69 and 88 are collected. A resource with any other
                        // category id reaches the list and the totals but not jsonresult.
                        if (userScore.getProductCategoryId() == 68) {
                            sourceId68 += userScore.getResourceId() + ";";
                        }
                        if (userScore.getProductCategoryId() == 69) {
                            sourceId69 += userScore.getResourceId() + ";";
                        }
                        if (userScore.getProductCategoryId() == 88) {
                            sourceId88 += userScore.getResourceId() + ";";
                        }

                        list.add(map);
                    }

                    // Rebuilds str from the categories that actually appeared, in the fixed order
                    // 68, 69, 88. For example, resources only in 88 and 68 give str "68,88," and
                    // two JSON objects, 68 first.
                    str = "";
                    if (!sourceId68.toString().equals("")) {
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

                    //微博、空间、朋友圈 总的信息
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    // First display of the total; the activity-type branch below replaces it.
                    // Example: two resources with direct 2.00 and 3.50 and forward 1.00 and 1.50,
                    // with activityType 1, show 5.50 here and then 2.50.
                    tvPrice.setText(df.format(pricesum.floatValue()));
                    tv_Friends.setText(Fans + "");

                    adapter = new ResourcesTypeListAdapter(this, list);
                    mlistview.setAdapter(adapter);

                    tv_task_type2.setText("指定任务  / ");
                    // Only activity types 0 and 1 are handled; any other value keeps the pricesum
                    // text and the type label from the layout.
                    if (PYQEntity.getActivityType() == 0) {
                        tv_task_type.setText("直发");
                        if (ResourceInformations != null) {
                            for (int i = 0; i < ResourceInformations.size(); i++) {
                                BigDecimal price = new BigDecimal(ResourceInformations.get(i).getDirectprice());
                                pricezf = pricezf.add(price);
                            }
                            tvPrice.setText(df.format(pricezf.floatValue()));
                        }
                    } else if (PYQEntity.getActivityType() == 1) {
                        tv_task_type.setText("分享");
                        if (ResourceInformations != null) {
                            for (int i = 0; i < ResourceInformations.size(); i++) {
                                BigDecimal price = new BigDecimal(ResourceInformations.get(i).getForwardprice());
                                pricefx = pricefx.add(price);
                            }
                            tvPrice.setText(df.format(pricefx.floatValue()));
                        }
                    }


                    // Shows how many resources were picked, e.g. "自选3人". The taskPrice text set
                    // after the branches replaces it whenever getTaskPrice is non-null.
                    if (list.size() > 0) {
                        tv_task_criterion.setText("自选" + list.size() + "人");
                    }


                    // Directed tasks hide the per-person count and its unit labels, because the
                    // number of people comes from the chosen list.
                    tv_task_money.setVisibility(View.GONE);
                    findViewById(R.id.tv_xx).setVisibility(View.GONE);
                    findViewById(R.id.tv_yuan).setVisibility(View.GONE);
                    findViewById(R.id.tv_ren).setVisibility(View.GONE);
                } else if (PYQEntity.getIsChoose() == 0) {     //自由任务
                    // For free tasks selecttype picks both the label and the price formula. Each
                    // case also checks the matching activityType or taskType, and a mismatch
                    // leaves the price and savetvPrice unset.
                    if (selecttype != null) {
                        if (selecttype.toString().equals("fenxiang")) {
                            if (PYQEntity.getActivityType() == 1 && PYQEntity.getIsChoose() == 0) {
                                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                                // The price times count is multiplied exactly in BigDecimal. The
                                // display rounds to two decimals: a price of "1.5" with 10 tasks
                                // shows 15.00, and the nearest float is kept as the toggle step.
                                BigDecimal bg = new BigDecimal(PYQEntity.getTaskPrice().toString()).multiply(new BigDecimal(PYQEntity.getTaskNum()));
                                tvPrice.setText(df.format(bg));
                                tv_task_type.setText("分享链接");
                                savetvPrice = bg.floatValue();
                            }
                        } else if (selecttype.toString().equals("zhaopin")) {
                            // Recruitment tasks need taskType 3; a null taskType is checked first
                            // so the comparison cannot fail on unboxing.
                            if (PYQEntity.getTaskType() != null && PYQEntity.getTaskType() == 3) {
                                tv_task_type2.setText("招聘任务");
                                explain.setText("说明 : ");
                                // The product is taken in float and then turned into a string, so
                                // the decimal shown is the float's shortest text. Example: 2.5 × 4
                                // = 10.0, giving "10.0" and then 10.00.
                                BigDecimal bg = new BigDecimal(Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum() + "");
                                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                                tvPrice.setText(df.format(bg));
                                savetvPrice = Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();
                            }
                        } else if (selecttype.toString().equals("toupiao")) {
                            if (PYQEntity.getTaskType() != null && PYQEntity.getTaskType() == 2) {

                                llttasktype.setVisibility(View.GONE);
                                tv_task_type2.setText("投票任务");
                                BigDecimal bg = new BigDecimal(PYQEntity.getTaskPrice().toString());
                                // Unlike most other branches, the vote total is multiplied exactly
                                // in BigDecimal. savetvPrice below is still computed in float.
                                BigDecimal big2 = new BigDecimal(PYQEntity.getTaskNum());
                                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                                tvPrice.setText(df.format(bg.multiply(big2).doubleValue()));

                                savetvPrice = Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();
                            }
                        } else if (selecttype.toString().equals("hongbao")) {

                            // Red-packet tasks need taskType 4. A normal packet (isRandomEnvelope
                            // 0) costs price × count, while a random one (1) uses envelopePrice as
                            // the total without multiplying by taskNum.
                            if (PYQEntity.getTaskType() != null && PYQEntity.getTaskType() == 4) {
                                tv_task_type2.setText("红包任务/");
                                if (PYQEntity.getIsRandomEnvelope() == 0) {
                                    tv_task_type.setText("普通红包");

                                    BigDecimal bg = new BigDecimal(Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum() + "");
                                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                                    tvPrice.setText(df.format(bg));

                                    savetvPrice = Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();
                                } else if (PYQEntity.getIsRandomEnvelope() == 1) {
                                    tv_task_type.setText("随机红包");

                                    // envelopePrice goes through string concatenation, so a null
                                    // getter yields the text "null" and the BigDecimal constructor
                                    // throws, which ends initview through the outer catch.
                                    BigDecimal bg = new BigDecimal(PYQEntity.getEnvelopePrice() + "");
                                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                                    tvPrice.setText(df.format(bg));

                                    savetvPrice = Float.valueOf(PYQEntity.getEnvelopePrice().toString());
                                }
                            }
                        } else if (selecttype.toString().equals("zhifa")) {

                            // The direct free task needs activityType 0; its product is formatted
                            // straight from float, e.g. 0.5 × 20 gives 10.00.
                            if (PYQEntity.getActivityType() == 0 && PYQEntity.getIsChoose() == 0) {
                                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                                tvPrice.setText(df.format(Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum()));
                                tv_task_type.setText("分享图文");
                                savetvPrice = Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();
                            }
                        }
                    }
                } else if (PYQEntity.getIsChoose() == 2) {       //会场任务
                    // Venue tasks are priced only when selecttype is "huichang"; the repeated
                    // isChoose check inside is always true in this branch.
                    if (selecttype.toString().equals("huichang")) {

                        if (PYQEntity.getIsChoose() == 2) {
                            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                            tvPrice.setText(df.format(Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum()));
                            tv_task_type2.setText("会场任务  / ");
                            if (PYQEntity.getActivityType() == 0) {
                                tv_task_type.setText("分享图文");
                            } else if (PYQEntity.getActivityType() == 1) {
                                tv_task_type.setText("分享链接");
                            }
                            savetvPrice = Float.valueOf(PYQEntity.getTaskPrice().toString()) * PYQEntity.getTaskNum();
                        }
                    }
                }
            }

            // The balance pattern shows at least two and at most three decimals: "12" gives 12.00
            // and "12.3456" gives 12.346.
            DecimalFormat df = new DecimalFormat("0.00#"); //格式化小数
            tvBalance.setText(df.format(Double.parseDouble(SumPrice)));
            // These shared labels run after every branch. The null guards cover only taskPrice and
            // taskNum; a null start time, end time or remark throws in toString and is caught
            // below.
            if (PYQEntity.getTaskPrice() != null) {
                tv_task_criterion.setText(PYQEntity.getTaskPrice().toString());   //每个用户的价格标准
            }
            if (PYQEntity.getTaskNum() != null) {
                tv_task_money.setText(PYQEntity.getTaskNum().toString());   //派发人数
            }
            tvTitle.setText(PYQEntity.getActivityName());   //任务标题
            tv_task_start.setText(PYQEntity.getStartTime().toString());  //任务开始时间
            tv_task_stop.setText(PYQEntity.getEndTime().toString());     //任务结束时间
            tv_remark.setText(PYQEntity.getRemark().toString());      //任务描述
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives results from the background tasks, which get this handler in their constructors.
     * Codes 5, 6, 38, 39 and 40 are acted on, and any other code is ignored.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Repeats the submission that btn_next performs, from the current flags and
                // selecttype, but without the check that a platform is selected.
                case 5:

                    if (PYQEntity != null) {
                        if (PYQEntity.getIsChoose() == 1) {  //定向任务
                            try {
                                new ResourcesTypeConfirmTask(ActivityPlatformConfirm.this, jsonresult, PYQEntity, bool, handler).execute();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (PYQEntity.getIsChoose() == 0) {   //自由任务
                            // If no platform flag is set, str stays empty and substring(0, -1)
                            // throws; the catch around each task call handles it and no task
                            // starts.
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
                            // Dispatch table: fenxiang and zhifa go to
                            // BatchGenerateOrderPlatformFXZFTask, zhaopin to
                            // ReleaseRecruitmentTask with the raw data string, and toupiao or
                            // hongbao to BatchGenerateOrderPlatformTask with agreeOrder.
                            if (selecttype != null) {
                                if (selecttype.toString().equals("fenxiang")) {

                                    if (PYQEntity.getActivityType() == 1) {
                                        try {
                                            new BatchGenerateOrderPlatformFXZFTask(ActivityPlatformConfirm.this, str.substring(0, str.length() - 1), PYQEntity, bool, handler).execute();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (selecttype.toString().equals("zhaopin")) {

                                    if (PYQEntity.getTaskType() != null && PYQEntity.getTaskType() == 3) {
                                        try {
                                            new ReleaseRecruitmentTask(ActivityPlatformConfirm.this, data, str.substring(0, str.length() - 1), handler).execute();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (selecttype.toString().equals("toupiao") || selecttype.toString().equals("hongbao")) {
                                    // Both toupiao and hongbao go to the same task, provided
                                    // taskType is 2 or 4; the pairing between selecttype and
                                    // taskType is not checked.
                                    if (PYQEntity.getTaskType() != null && (PYQEntity.getTaskType() == 2 || PYQEntity.getTaskType() == 4)) {
                                        try {
                                            new BatchGenerateOrderPlatformTask(ActivityPlatformConfirm.this, str.substring(0, str.length() - 1), PYQEntity, bool, agreeOrder, handler).execute();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (selecttype.toString().equals("zhifa")) {

                                    if (PYQEntity.getActivityType() == 0) {
                                        try {
                                            new BatchGenerateOrderPlatformFXZFTask(ActivityPlatformConfirm.this, str.substring(0, str.length() - 1), PYQEntity, bool, handler).execute();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                        } else if (PYQEntity.getIsChoose() == 2) {       //会场任务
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

                            // Venue tasks always use BatchGenerateOrderPlatformTask, with the same
                            // category list built from the flags.
                            if (selecttype.toString().equals("huichang")) {
                                try {
                                    new BatchGenerateOrderPlatformTask(ActivityPlatformConfirm.this, str.substring(0, str.length() - 1), PYQEntity, bool, agreeOrder, handler).execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    break;
                case 6:

                    // Opens the password screen with request code 8; onActivityResult does not
                    // handle the reply.
                    Intent intent = new Intent(ActivityPlatformConfirm.this, AlternatePassword.class);
                    startActivityForResult(intent, 8);

                    break;
                case 38:
                    // msg.obj must be an Order. The pay screen receives it as "orderEntity", along
                    // with the balance string and str without its trailing comma as "mtype".
                    morder = (Order) msg.obj;

                    // An order with choose == 1 sets RedPeopleApp.isclear before the payment screen opens.
                    // Message 40 goes to the same screen without setting it.
                    if (morder.getChoose() == 1) {
                        RedPeopleApp.isclear = "true";
                    }
                    Intent mintent1 = new Intent(ActivityPlatformConfirm.this, ActivityNewPlatformPayconfirm.class);
                    Bundle mBundle1 = new Bundle();
                    mBundle1.putSerializable("orderEntity", morder);
                    mintent1.putExtras(mBundle1);
                    mintent1.putExtra("SumPrice", SumPrice);
                    mintent1.putExtra("mtype", str.substring(0, str.length() - 1));
                    startActivity(mintent1);
                    break;
                // Behaves the same as code 38: it sets the clear flag when choose is 1 and opens
                // the pay screen with the same extras.
                case 39:

                    morder = (Order) msg.obj;
                    if (morder.getChoose() == 1) {
                        RedPeopleApp.isclear = "true";
                    }
                    Intent mintent = new Intent(ActivityPlatformConfirm.this, ActivityNewPlatformPayconfirm.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("orderEntity", morder);
                    mintent.putExtras(mBundle);
                    mintent.putExtra("SumPrice", SumPrice);
                    mintent.putExtra("mtype", str.substring(0, str.length() - 1));
                    startActivity(mintent);
                    break;
                // Opens the same pay screen with the same extras but never sets
                // RedPeopleApp.isclear.
                case 40:

                    morder = (Order) msg.obj;
                    Intent mIntent = new Intent(ActivityPlatformConfirm.this, ActivityNewPlatformPayconfirm.class);
                    Bundle mmBundle = new Bundle();
                    mmBundle.putSerializable("orderEntity", morder);
                    mIntent.putExtras(mmBundle);
                    mIntent.putExtra("SumPrice", SumPrice);
                    mIntent.putExtra("mtype", str.substring(0, str.length() - 1));
                    startActivity(mIntent);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.btn_next:
                    // At least one platform must be selected before any task is started; otherwise
                    // a toast asks the user to pick one.
                    if (boolpyq == true || boolwb == true || boolqq == true) {

                        if (PYQEntity != null) {
                            // Directed tasks submit the prebuilt jsonresult and ignore the flags,
                            // so str keeps the categories found in initview for the pay screen's
                            // mtype.
                            if (PYQEntity.getIsChoose() == 1) {    //定向任务
                                try {

                                    new ResourcesTypeConfirmTask(ActivityPlatformConfirm.this, jsonresult, PYQEntity, bool, handler).execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (PYQEntity.getIsChoose() == 0) {    //自由任务
                                // Free and venue tasks rebuild str from the flags at click time,
                                // so the categories sent match what is selected now.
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
                                    if (selecttype.toString().equals("fenxiang")) {
                                        if (PYQEntity.getActivityType() == 1) {
                                            try {
                                                new BatchGenerateOrderPlatformFXZFTask(ActivityPlatformConfirm.this, str.substring(0, str.length() - 1), PYQEntity, bool, handler).execute();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (selecttype.toString().equals("zhifa")) {
                                        if (PYQEntity.getActivityType() == 0) {
                                            try {
                                                new BatchGenerateOrderPlatformFXZFTask(ActivityPlatformConfirm.this, str.substring(0, str.length() - 1), PYQEntity, bool, handler).execute();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    } else if (selecttype.toString().equals("zhaopin")) {
                                        if (PYQEntity.getTaskType() != null && PYQEntity.getTaskType() == 3) {
                                            try {
                                                new ReleaseRecruitmentTask(ActivityPlatformConfirm.this, data, str.substring(0, str.length() - 1), handler).execute();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (selecttype.toString().equals("toupiao") || selecttype.toString().equals("hongbao")) {
                                        if (PYQEntity.getTaskType() != null && (PYQEntity.getTaskType() == 2 || PYQEntity.getTaskType() == 4)) {
                                            try {
                                                new BatchGenerateOrderPlatformTask(ActivityPlatformConfirm.this, str.substring(0, str.length() - 1), PYQEntity, bool, agreeOrder, handler).execute();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } else if (PYQEntity.getIsChoose() == 2) {       //会场任务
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
                                // Venue tasks submit only when selecttype is "huichang"; any other
                                // value does nothing on click.
                                if (selecttype.toString().equals("huichang")) {
                                    try {
                                        new BatchGenerateOrderPlatformTask(ActivityPlatformConfirm.this, str.substring(0, str.length() - 1), PYQEntity, bool, agreeOrder, handler).execute();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtil.show(ActivityPlatformConfirm.this, "请您选择发布平台");
                    }

                    break;
                case R.id.lltpyq:

                    //朋友圈

                    if (boolpyq) {
                        // Each platform toggle reparses the price currently shown and adds or
                        // subtracts one savetvPrice. Example: with savetvPrice 15.0 and 15.00
                        // shown, checking another platform shows 30.00, and unchecking this one
                        // brings it back to 15.00.
                        boolpyq = false;
                        iv_imagepyq.setImageResource(R.drawable.pyqnotcheck);

                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        // Working from the displayed text means any earlier two-decimal rounding
                        // carries into the next toggle.
                        tvPrice.setText(df.format(Float.valueOf(tvPrice.getText().toString()) - savetvPrice));
                    } else {
                        boolpyq = true;
                        iv_imagepyq.setImageResource(R.drawable.pyqcheck);

                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        tvPrice.setText(df.format(Float.valueOf(tvPrice.getText().toString()) + savetvPrice));
                    }
                    break;
                case R.id.lltwb:
                    //微博
                    if (boolwb) {
                        // Same toggle arithmetic for boolwb; its category id 68 is added to str
                        // only at submission time.
                        boolwb = false;
                        iv_imagewb.setImageResource(R.drawable.wbnotcheck);
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        tvPrice.setText(df.format(Float.valueOf(tvPrice.getText().toString()) - savetvPrice));
                    } else {
                        boolwb = true;
                        iv_imagewb.setImageResource(R.drawable.wbcheck);
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        tvPrice.setText(df.format(Float.valueOf(tvPrice.getText().toString()) + savetvPrice));
                    }
                    break;
                case R.id.lltqq:
                    //qQ空间
                    if (boolqq) {
                        // Same toggle arithmetic for boolqq, which maps to category id 88 when
                        // submitting.
                        boolqq = false;
                        iv_imageqq.setImageResource(R.drawable.qqnotcheck);
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        tvPrice.setText(df.format(Float.valueOf(tvPrice.getText().toString()) - savetvPrice));
                    } else {
                        boolqq = true;
                        iv_imageqq.setImageResource(R.drawable.qqcheck);
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        tvPrice.setText(df.format(Float.valueOf(tvPrice.getText().toString()) + savetvPrice));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
