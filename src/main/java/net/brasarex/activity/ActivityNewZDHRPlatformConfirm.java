/*
 * Shows a confirmation screen for a task before payment. It takes the task entity, the chosen
 * sources, the balance and several flags from the launching Intent, shows the price and task
 * details, and lets the user toggle three platforms on and off. On the next button it starts one
 * of four background tasks. Each task reports back through the Handler with message 38, 39 or 40,
 * which opens a payment confirmation screen. State is shared across these steps: initview sets
 * savetvPrice, the id strings and jsonresult; onClick reads them and rebuilds str; the Handler
 * then trims the trailing comma from str, so str must be non-empty by then.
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
import net.brasarex.entity.Source;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.BatchGenerateOrderPlatformFXZFTask;
import net.brasarex.task.BatchGenerateOrderPlatformTask;
import net.brasarex.task.NewResourcesTypeConfirmTask;
import net.brasarex.task.ReleaseRecruitmentTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.framwork.widget.NoScrollListview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityNewZDHRPlatformConfirm extends BaseActivity implements
        View.OnClickListener {
    /**
     * Platform icons; onClick swaps each between its check and notcheck drawable to match boolpyq,
     * boolwb and boolqq.
     */
    private ImageView iv_imagepyq, iv_imagewb, iv_imageqq;
    private LinearLayout lltpyq, lltwb, lltqq, llttasktype, llfg, lltrwbz,
            lltfg, lltlist;
    private ImageView iv_back, list_iv;
    private TextView tv_remark, tv_task_stop, tv_task_start, tv_task_type,
            tvBalance, tvPrice, tv_task_criterion, tvrwbz, tv_fgfsl,
            tv_task3_type1, tvTitle, tv_task_type1, tv_task_type2,tv_Friends;
    /**
     * This and the other public String extras are filled from the Intent in initview and passed on
     * to the tasks; getStringExtra returns null for any extra the caller did not set.
     */
    public String btnrelease = "";
    public String SumPrice = "";
    public String ProductCategoryId = "";
    public String selecttype = "";
    private TextView explain;
    private Button btn_next;
    private NoScrollListview mlistview;
    public String addressId = "";
    public String bool = "";
    public String orderType = "";
    public String agreeOrder = "";
    private String accountId;
    /**
     * Running totals, all starting at zero. pricesum covers every source in the choose-1 list;
     * pricezf and pricefx sum the same list again for activity type 0 and 1 respectively.
     */
    BigDecimal pricesum = new    BigDecimal("0");
    BigDecimal pricefx = new    BigDecimal("0");
    BigDecimal pricezf = new    BigDecimal("0");
    /**
     * Total fans across the choose-1 sources, shown in tv_Friends.
     */
    private int Fans =0;
    private TextView tv_task_money;
    private ResourcesTypeListAdapter adapter;
    private ArrayList<Source> ResourceInformations;
    /**
     * Amount for one platform, added to or subtracted from the shown price on each toggle. It is
     * only assigned in the choose-0 fenxiang, zhaopin, toupiao and hongbao branches and in the
     * choose-2 huichang branch.
     */
    public Float savetvPrice;
    public WeiboOrder mWeiboOrder;
    public FriendsOrder PYQEntity;
    public Order morder;
    /**
     * JSON array text rebuilt by ToJson after each append; it is sent only in the choose-1 path of
     * onClick.
     */
    public String jsonresult = "";
    public JSONArray jsonarray = new JSONArray();
    public JSONObject object = new JSONObject();
    /**
     * Each id string is built as "id;id;" with a trailing semicolon, which is cut off before
     * ToJson receives it.
     */
    public String sourceIds = "";
    public String sourceId68 = "";
    public String sourceId69 = "";
    public String sourceId88 = "";
    /**
     * Only the platform paired with 69 starts selected, so the price shown by initview counts one
     * platform.
     */
    private Boolean boolpyq = true;
    private Boolean boolwb = false;
    private Boolean boolqq = false;
    /**
     * Comma-terminated category id list such as "69,88,"; every consumer removes the last
     * character before use.
     */
    public String str = "";
    private String data="";

    /**
     * One map per source, holding the keys the ResourcesTypeListAdapter rows read.
     */
    private ArrayList<Map<String, Object>> list = null;
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitynewzdhrplatformconfirm);
        // Defaults to an empty string when no account id is stored.
        accountId = SharedPreferencesDB.getInstance(this).getString( "accountId", "");
        initview();
    }

    /**
     * Appends one object with categoryId and sourceIds to jsonarray, then re-serializes the whole
     * array. For example, ToJson("68","5;7") on an empty array leaves jsonresult holding one
     * object with categoryId 68 and sourceIds 5;7; a second call adds a second object.
     */
    private void ToJson(String categoryId, String sourceId){
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("categoryId",categoryId);
            jsonObj.put("sourceIds",sourceId );
            jsonarray.put(jsonObj);
            // Reassigned on every call, so jsonresult always mirrors the full array and not just
            // the last object.
            jsonresult = jsonarray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads the extras, binds the views and picks a display by PYQEntity.getIsChoose(): 1 lists
     * self-selected sources, 0 branches on selecttype, 2 handles the huichang case. The whole body
     * sits in one try, so the first exception stops the remaining setup after printing its stack
     * trace.
     */
    private void initview() {
        try {
            Bundle bundleObject = getIntent().getExtras();
            // Unchecked cast of the "das" extra; a missing bundle makes this line throw and skip
            // all setup below.
            ResourceInformations=(ArrayList<Source>) bundleObject.getSerializable("das");
            bool = getIntent().getStringExtra("bool");
            btnrelease = getIntent().getStringExtra("btnrelease");
            SumPrice = getIntent().getStringExtra("SumPrice");
            addressId = getIntent().getStringExtra("addressId");
            selecttype = getIntent().getStringExtra("selecttype");
            data = getIntent().getStringExtra("data");
            orderType = getIntent().getStringExtra("orderType");
            agreeOrder = getIntent().getStringExtra("agreeOrder");
            ProductCategoryId = getIntent().getStringExtra("ProductCategoryId");
            lltpyq = (LinearLayout) findViewById(R.id.lltpyq);
            lltwb = (LinearLayout) findViewById(R.id.lltwb);
            lltqq = (LinearLayout) findViewById(R.id.lltqq);
            llttasktype = (LinearLayout) findViewById(R.id.llttasktype);
            iv_imagepyq = (ImageView) findViewById(R.id.iv_imagepyq);
            iv_imagewb = (ImageView) findViewById(R.id.iv_imagewb);
            iv_imageqq = (ImageView) findViewById(R.id.iv_imageqq);
            iv_back = (ImageView) findViewById(R.id.iv_back);
            tv_remark = (TextView) findViewById(R.id.tv_remark);
            tv_task_stop = (TextView) findViewById(R.id.tv_task_stop);
            tv_task_start = (TextView) findViewById(R.id.tv_task_start);
            tv_task_type = (TextView) findViewById(R.id.tv_task_type);
            explain = (TextView) findViewById(R.id.explain);
            tvBalance = (TextView) findViewById(R.id.tv_balance);
            tvPrice = (TextView) findViewById(R.id.tv_price);// 金额总数
            tv_task_criterion = (TextView) findViewById(R.id.tv_task_criterion);
            tvrwbz = (TextView) findViewById(R.id.tvrwbz);
            tv_fgfsl = (TextView) findViewById(R.id.tv_fgfsl);
            tv_task3_type1 = (TextView) findViewById(R.id.tv_task3_type1);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tv_task_type1 = (TextView) findViewById(R.id.tv_task_type1);// 发布类型
            tv_task_type2 = (TextView) findViewById(R.id.tv_task_type2);// 发布类型
            btn_next = (Button) findViewById(R.id.btn_next);
            tv_task_money = (TextView) findViewById(R.id.tv_task_money);
            lltfg = (LinearLayout) findViewById(R.id.lltfg);
            lltlist = (LinearLayout) findViewById(R.id.lltlist);
            llfg = (LinearLayout) findViewById(R.id.llfg);
            lltrwbz = (LinearLayout) findViewById(R.id.lltrwbz);
            tv_Friends=(TextView) findViewById(R.id.tv_Friends);
            mlistview=(NoScrollListview) findViewById(R.id.mlistView);
            iv_back.setOnClickListener(this);
            btn_next.setOnClickListener(this);
            lltpyq.setOnClickListener(this);
            lltwb.setOnClickListener(this);
            lltqq.setOnClickListener(this);
            // Read from the same bundle as the source list; the code after the choose branches
            // uses it without a null check.
            PYQEntity = (FriendsOrder) bundleObject
                    .getSerializable("PYQEntity");
            if (PYQEntity != null) {
                // Choose 1: the task type row is hidden and the source list is shown instead.
                if (PYQEntity.getIsChoose() == 1) {
                    llttasktype.setVisibility(View.GONE);
                    lltfg.setVisibility(View.VISIBLE);
                    lltlist.setVisibility(View.VISIBLE);
                    list = new ArrayList<Map<String, Object>>();
                    // For each source this builds one adapter row, adds its price and fans to the
                    // totals and appends its id. ProductCategoryId is the same on every pass and
                    // must be non-null, so at most one of sourceId68, sourceId69 and sourceId88
                    // gets filled.
                    for (Source userScore : ResourceInformations) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("mCategoryId", ProductCategoryId);
                        map.put("mResourceId", userScore.getSourceId());
                        map.put("mUname", userScore.getSourceName());
                        map.put("mResourceFans", userScore.getFans());
                        map.put("mResourcePrice", userScore.getSourcePrice().toString());
                        pricesum=pricesum.add(userScore.getSourcePrice());
                        Fans+=userScore.getFans();
                        // Only sourceIds skips a source named exactly 名称; the per-category strings
                        // below still include it.
                        if(!userScore.getSourceName().equals("名称")) {
                            sourceIds+=userScore.getSourceId() + ";";
                        }
                        if(ProductCategoryId.equals("68")){
                            sourceId68+=userScore.getSourceId()+";";
                        }
                        if(ProductCategoryId.equals("69")){
                            sourceId69+=userScore.getSourceId()+";";
                        }
                        if(ProductCategoryId.equals("88")){
                            sourceId88+=userScore.getSourceId()+";";
                        }
                        list.add(map);
                    }
                    // str is rebuilt from whichever category strings are non-empty. Example:
                    // ProductCategoryId "69" with sources 5 and 7 gives sourceId69 "5;7;",
                    // ToJson("69","5;7") and str "69,".
                    str = "";
                    if(!sourceId68.toString().equals("")){
                        ToJson("68",sourceId68.substring(0,sourceId68.length()-1));
                        str += "68,";
                    }
                    if(!sourceId69.toString().equals("")){
                        ToJson("69",sourceId69.substring(0,sourceId69.length()-1));
                        str += "69,";
                    }
                    if(!sourceId88.toString().equals("")){
                        ToJson("88",sourceId88.substring(0,sourceId88.length()-1));
                        str += "88,";
                    }
                    // Shown first from pricesum; for activity type 0 or 1 it is overwritten below
                    // with a sum over the same list, which gives the same total.
                    tvPrice.setText(pricesum.floatValue()+"");
                    tv_Friends.setText(Fans+"");
                    adapter = new ResourcesTypeListAdapter(this, list);
                    mlistview.setAdapter(adapter);
                    if(PYQEntity.getActivityType()==0){
                        tv_task_type.setText("分享图文");
                        if(ResourceInformations!=null){
                            for(int i=0;i<ResourceInformations.size();i++){
                                pricezf=pricezf.add(ResourceInformations.get(i).getSourcePrice());
                            }
                            tvPrice.setText(pricezf.floatValue()+"");
                        }
                    }
                    else if(PYQEntity.getActivityType()==1){
                        tv_task_type.setText("分享链接");
                        if(ResourceInformations!=null){
                            for(int i=0;i<ResourceInformations.size();i++){
                                pricefx=pricefx.add(ResourceInformations.get(i).getSourcePrice());
                            }
                            tvPrice.setText(pricefx.floatValue()+"");
                        }
                    }
                    // This count text is replaced further down whenever getTaskPrice() is
                    // non-null, because that step runs for every choose value.
                    if(list.size()>0){
                        tv_task_criterion.setText("自选"+list.size()+"人");
                    }
                    // Hides the per-person amount and its labels, which only apply when a task
                    // price and count define the cost.
                    tv_task_money.setVisibility(View.GONE);
                    findViewById(R.id.tv_xx).setVisibility(View.GONE);
                    findViewById(R.id.tv_yuan).setVisibility(View.GONE);
                    findViewById(R.id.tv_ren).setVisibility(View.GONE);
                } else if (PYQEntity.getIsChoose() == 0) {
                    // Choose 0: each selecttype branch also checks the matching task or activity
                    // type; if the check fails, the price text and savetvPrice stay unset.
                    if (selecttype != null) {
                        if (selecttype.toString().equals("fenxiang")) {
                            if (PYQEntity.getActivityType() == 1
                                    && PYQEntity.getIsChoose() == 0) {
                                // Price times count is computed in float and passed through its
                                // string form. For example, price "0.5" and 20 tasks give 10.0,
                                // shown as "10.0", and savetvPrice holds the same float.
                                BigDecimal bg = new BigDecimal("" + Float.valueOf(
                                        PYQEntity.getTaskPrice().toString())
                                        * PYQEntity.getTaskNum());

                                tvPrice.setText(bg.toPlainString() + "");// 金额
                                tv_task_type.setText("分享任务");// 任务类型
                                savetvPrice = Float.valueOf(PYQEntity
                                        .getTaskPrice().toString())
                                        * PYQEntity.getTaskNum();

                            }
                        } else if (selecttype.toString().equals("zhaopin")) {
                            if (PYQEntity.getTaskType() != null
                                    && PYQEntity.getTaskType() == 3) {
                                tv_task_type2.setText("招聘任务");
                                explain.setText("说明 : ");
                                BigDecimal bg = new BigDecimal("" + Float.valueOf(
                                        PYQEntity.getTaskPrice().toString())
                                        * PYQEntity.getTaskNum());

                                tvPrice.setText(bg.toPlainString() + "");// 金额
                                savetvPrice = Float.valueOf(PYQEntity
                                        .getTaskPrice().toString())
                                        * PYQEntity.getTaskNum();

                            }
                        } else if (selecttype.toString().equals("toupiao")) {
                            if (PYQEntity.getTaskType() != null
                                    && PYQEntity.getTaskType() == 2) {
                                tv_task_type2.setText("投票任务");

                                BigDecimal bg = new BigDecimal("" + Float.valueOf(
                                        PYQEntity.getTaskPrice().toString())
                                        * PYQEntity.getTaskNum());

                                tvPrice.setText(bg.toPlainString() + "");// 金额
                                savetvPrice = Float.valueOf(PYQEntity
                                        .getTaskPrice().toString())
                                        * PYQEntity.getTaskNum();
                            }

                        } else if (selecttype.toString().equals("hongbao")) {
                            if (PYQEntity.getTaskType() != null
                                    && PYQEntity.getTaskType() == 4) {
                                tv_task_type2.setText("红包任务/");
                                // For a random envelope the total is getEnvelopePrice() itself,
                                // not multiplied by the task count.
                                if (PYQEntity.getIsRandomEnvelope() == 0) {
                                    tv_task_type.setText("普通红包");// 任务类型
                                    BigDecimal bg = new BigDecimal("" + Float.valueOf(
                                            PYQEntity.getTaskPrice().toString())
                                            * PYQEntity.getTaskNum());
                                    tvPrice.setText(bg.toPlainString() + "");// 金额
                                    savetvPrice = Float.valueOf(PYQEntity
                                            .getTaskPrice().toString())
                                            * PYQEntity.getTaskNum();
                                } else if (PYQEntity.getIsRandomEnvelope() == 1) {
                                    tv_task_type.setText("随机红包");// 任务类型
                                    BigDecimal bg = new BigDecimal("" + PYQEntity
                                            .getEnvelopePrice());
                                    tvPrice.setText(bg.toPlainString() + "");// 金额
                                    savetvPrice = Float.valueOf(PYQEntity
                                            .getEnvelopePrice().toString());
                                }
                            }
                        }else if (selecttype.toString().equals("zhifa")) {
                            if(PYQEntity.getActivityType()==0&&PYQEntity.getIsChoose()==0){
                                // Price is task count times 0.02 in double; 100 tasks show "2.0".
                                // This branch does not assign savetvPrice.
                                tvPrice.setText(Double.parseDouble(PYQEntity.getTaskNum().toString())*Double.parseDouble("0.02")+"");//计算金额
                                llfg.setVisibility(View.VISIBLE);
                                lltrwbz.setVisibility(View.GONE);

                                if(PYQEntity.getTaskNum()!=null) {
                                    tv_fgfsl.setText(PYQEntity.getTaskNum().toString());
                                }
                                tv_task_type.setText("分享图文");
                                tv_task3_type1.setVisibility(View.VISIBLE);
                                llttasktype.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (PYQEntity.getIsChoose() == 2) {
                    // Choose 2 only acts when selecttype is "huichang"; a null selecttype throws
                    // here, which ends setup.
                    if (selecttype.toString().equals("huichang")) {
                        if (PYQEntity.getIsChoose() == 2) {
                            // 价格
                            tvPrice.setText(Float.valueOf(PYQEntity
                                    .getTaskPrice().toString())
                                    * PYQEntity.getTaskNum() + "");
                            tv_task_type2.setText("会场任务  / ");
                            // 任务类型
                            if (PYQEntity.getActivityType() == 0) {
                                tv_task_type.setText("直发任务");
                            } else if (PYQEntity.getActivityType() == 1) {
                                tv_task_type.setText("分享任务");
                            }
                            savetvPrice = Float.valueOf(PYQEntity.getTaskPrice()
                                    .toString())
                                    * PYQEntity.getTaskNum();
                        }
                    }
                }
            }
            // 余额
            DecimalFormat df = new DecimalFormat("0.00#");
            tvBalance.setText(df.format(Double.parseDouble(SumPrice))); // 余额
            // 参考价格
            if (PYQEntity.getTaskPrice() != null) {
                tv_task_criterion.setText(PYQEntity.getTaskPrice().toString());
            }
            if (PYQEntity.getTaskNum() != null) {
                tv_task_money.setText(PYQEntity.getTaskNum().toString());

            }
            // These lines require non-null name, start time, end time and remark; the first null
            // throws and the catch below skips the remaining fields.
            tvTitle.setText(PYQEntity.getActivityName()); // 标题
            tv_task_start.setText(PYQEntity.getStartTime().toString());
            tv_task_stop.setText(PYQEntity.getEndTime().toString());
            tv_remark.setText(PYQEntity.getRemark().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three platform rows flip their flag, swap the icon and shift the shown price by
     * savetvPrice. For example, 10.0 with one platform plus a second toggled on shows 20.0;
     * toggling it off again returns 10.0. The price text must parse as a Float.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.lltpyq:
                    if(boolpyq){
                        boolpyq = false;
                        iv_imagepyq.setImageResource(R.drawable.pyqnotcheck);
                        tvPrice.setText((Float.valueOf(tvPrice.getText().toString())-savetvPrice)+"");
                    }else{
                        boolpyq = true;
                        iv_imagepyq.setImageResource(R.drawable.pyqcheck);
                        tvPrice.setText((Float.valueOf(tvPrice.getText().toString())+savetvPrice)+"");
                    }
                    break;
                case R.id.lltwb:
                    if(boolwb){
                        boolwb = false;
                        iv_imagewb.setImageResource(R.drawable.wbnotcheck);
                        tvPrice.setText((Float.valueOf(tvPrice.getText().toString())-savetvPrice)+"");
                    }else{
                        boolwb = true;
                        iv_imagewb.setImageResource(R.drawable.wbcheck);
                        tvPrice.setText((Float.valueOf(tvPrice.getText().toString())+savetvPrice)+"");
                    }
                    break;
                case R.id.lltqq:
                    if(boolqq){
                        boolqq = false;
                        iv_imageqq.setImageResource(R.drawable.qqnotcheck);
                        tvPrice.setText((Float.valueOf(tvPrice.getText().toString())-savetvPrice)+"");
                    }else{
                        boolqq = true;
                        iv_imageqq.setImageResource(R.drawable.qqcheck);
                        tvPrice.setText((Float.valueOf(tvPrice.getText().toString())+savetvPrice)+"");
                    }
                    break;

                case R.id.btn_next:
                    // 下一步操作
                    if(!boolpyq && !boolwb && !boolqq){
                        ToastUtil.show(this, "请您选择发布平台");
                    }else{
                        if (PYQEntity != null) {
                            // Choose 1 sends the per-category jsonresult built in initview and
                            // ignores the toggles; str keeps the value initview gave it, which the
                            // Handler later trims.
                            if (PYQEntity.getIsChoose() == 1) {
                                // 调用接口
                                try {
                                    new NewResourcesTypeConfirmTask(this,jsonresult, PYQEntity,
                                            bool, orderType, agreeOrder, handler).execute();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (PYQEntity.getIsChoose() == 0) {//智发 转发 投票 招聘 任务
                                // str is rebuilt from the toggles in the fixed order 68, 69, 88,
                                // whatever order they were clicked in. With the 69 and 88
                                // platforms on, str is "69,88," and the task receives "69,88".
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
                                // fenxiang and zhifa both use the FXZF task, gated on activity
                                // type 1 and 0 respectively; zhaopin, toupiao and hongbao are
                                // gated on task type 3, 2 and 4.
                                if (selecttype != null) {
                                    if (selecttype.toString().equals("fenxiang")) {
                                        if (PYQEntity.getActivityType() == 1) {
                                            try {
                                                new BatchGenerateOrderPlatformFXZFTask(
                                                        this,
                                                        str.substring(0, str.length() - 1),
                                                        PYQEntity, bool, handler)
                                                        .execute();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    } else if (selecttype.toString().equals("zhifa")) {
                                        if (PYQEntity.getActivityType() == 0) {
                                            try {
                                                new BatchGenerateOrderPlatformFXZFTask(
                                                        this,
                                                        str.substring(0, str.length() - 1),
                                                        PYQEntity, bool, handler)
                                                        .execute();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    } else if (selecttype.toString().equals("zhaopin")) {
                                        //招聘任务
                                        if (PYQEntity.getTaskType() != null
                                                && PYQEntity.getTaskType() == 3) {
                                            try {
                                                // The recruitment task receives the raw "data" extra
                                                // instead of the task entity, together with the
                                                // platform list.
                                                new ReleaseRecruitmentTask(this, data,
                                                        str.substring(0, str.length() - 1),
                                                        handler).execute();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if ((selecttype.toString().equals("toupiao") && PYQEntity.getTaskType() != null && PYQEntity.getTaskType() == 2)
                                            || (selecttype.toString().equals("hongbao") && PYQEntity.getTaskType() != null && PYQEntity.getTaskType() == 4)) {
                                        //投票任务
                                        try {
                                            new BatchGenerateOrderPlatformTask(this,
                                                    str.substring(0, str.length() - 1),
                                                    PYQEntity, bool, agreeOrder, handler)
                                                    .execute();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            } else if (PYQEntity.getIsChoose() == 2) {
                                // Choose 2 builds str the same way as choose 0 but starts a task
                                // only for selecttype "huichang"; a null selecttype throws and is
                                // caught by the outer catch.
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
                                if (selecttype.toString().equals("huichang")) {
                                    try {
                                        new BatchGenerateOrderPlatformTask(this,
                                                str.substring(0, str.length() - 1),
                                                PYQEntity, bool, agreeOrder, handler)
                                                .execute();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                            }

                        }
                    }
                break;
                default:
                    break;
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is tied to
     * that thread's looper and handleMessage runs there when the tasks post their results.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 38 and 40 open ActivityPlatformPayconfirm and 39 opens
            // ActivityNewPlatformPayconfirm. Only 38 and 39 set RedPeopleApp.isclear, and only when the
            // order's choose flag is 1. msg.obj must be an Order for all three codes.
            switch (msg.what) {
                // Each case stores the Order in morder, so the last received order stays on the
                // activity after navigation.
                case 38:
                    morder = (Order) msg.obj;
                    if (morder.getChoose() == 1) {
                        RedPeopleApp.isclear = "true";
                    }
                    Intent intent3 = new Intent(ActivityNewZDHRPlatformConfirm.this,
                            ActivityPlatformPayconfirm.class);
                    Bundle mBundle3 = new Bundle();
                    mBundle3.putSerializable("orderEntity", morder);
                    intent3.putExtras(mBundle3);
                    intent3.putExtra("SumPrice", SumPrice);
                    // Passes the platform list without its trailing comma, e.g. "69,88," becomes
                    // "69,88"; an empty str would make substring throw here.
                    intent3.putExtra("mtype", str.substring(0, str.length() - 1));
                    startActivity(intent3);
                    break;
                case 39:
                    morder = (Order) msg.obj;
                    if (morder.getChoose() == 1) {
                        RedPeopleApp.isclear = "true";
                    }
                    Intent intent = new Intent(ActivityNewZDHRPlatformConfirm.this,
                            ActivityNewPlatformPayconfirm.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("orderEntity", morder);
                    intent.putExtras(mBundle);
                    intent.putExtra("SumPrice", SumPrice);
                    intent.putExtra("mtype", str.substring(0, str.length() - 1));
                    startActivity(intent);
                    break;
                // Unlike 38 and 39, this case never touches RedPeopleApp.isclear, even when the
                // order's choose flag is 1.
                case 40:
                    morder = (Order) msg.obj;
                    Intent intent2 = new Intent(ActivityNewZDHRPlatformConfirm.this,
                            ActivityPlatformPayconfirm.class);
                    Bundle mBundle2 = new Bundle();
                    mBundle2.putSerializable("orderEntity", morder);
                    intent2.putExtras(mBundle2);
                    intent2.putExtra("SumPrice", SumPrice);
                    intent2.putExtra("mtype", str.substring(0, str.length() - 1));
                    startActivity(intent2);
                    break;
                default:
                    break;
            }
        }
    };


}
