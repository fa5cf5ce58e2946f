/*
 * Gathers the settings for an order (unit price, per-channel amounts, audience filters and region)
 * and passes them on to a confirmation screen. The unit price in et_Task starts at 2, and
 * jdrstaskprice holds its floor. Each of the four filters (age, sex, industry, area) raises both
 * by 1 when it is first set and lowers both by 1 when it is cleared. The three channel rows each
 * have an amount field, and edits to any amount or to the price recompute dt_money as the sum of
 * the amounts times the unit price. Option lists and the account reply arrive as messages on
 * mHandler. Region choices come back through onActivityResult. Tapping next validates the inputs,
 * fills PYQEntity and starts DialogAccountAllMoneyTask; a later message 33 opens the confirmation
 * page with everything collected here.
 */
package net.brasarex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.adapter.MoreMessageAdapter2;
import net.brasarex.adapter.jdrsMessageAdapter;
import net.brasarex.adapter.jdrsMessageAdapterhy;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.Configure;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.DialogAccountAllMoneyTask;
import net.brasarex.task.GetfriendsAddressTask;
import net.brasarex.task.agegetZbTypesTask;
import net.brasarex.task.hygetZbTypesTask;
import net.brasarex.task.xbgetZbTypesTask;
import net.brasarex.utils.JsonUtils;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.framwork.widget.MyGridView;

/**
 * The activity is its own click and checked-change listener, so onClick and onCheckedChanged route
 * every tap by view id through one switch each.
 */
public class LaunchOlderActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private TextView text_title, statu_regional, tv_setting, tv_tv7;
    private EditText et_Task ;
    private ImageView iv_back;
    private Button tv_next;
    private CheckBox cb_regional;
    private LinearLayout lltqq, lltpyq, lltwb;
    private LinearLayout llt_nl, llt_xb, llt_hy, llt_dq, wechat_toufa,
            microblog_toufa, qq_toufa;
    private ImageView iv_imagepyq, iv_imagewb, qq_imagejia, qq_imagejian,
            microblog_imagejia, microblog_imagejian, rwdj_imagejian,
            rwdj_imagejia, wechat_imagejia,wechat_imagejian, iv_imageqq;
    private EditText et_microblog, et_qq, et_wechat;
    private TextView tv_nl, tv_xb, tv_hy, tv_dq;
    private MoreMessageAdapter2 xbAdapter;
    private jdrsMessageAdapter ageAdapter;
    private jdrsMessageAdapterhy hyAdapter;
    private MyGridView grid_xb, age, grid_hy;
    /**
     * The info_ lists hold the confirmed filter choices as fresh Configure copies and are created
     * empty in initview. The configures_ lists hold full option lists and stay null until the
     * first fetch, which is how onClick decides between fetching and opening the dialog.
     */
    private List<Configure> info_xb, info_hy, info_1;
    private List<Configure> configures_xb, configures_hy, configures_age;
    /**
     * Holds the area result parsed from JSON and is read through the keys data, province, city,
     * area and show_value. A "data" string longer than 2 characters counts as a chosen area, so
     * "[]" means none.
     */
    public Map mapresult = new HashMap();
    private String agreeOrder="";
    BigDecimal b2decimal = new BigDecimal(1.5);
    BigDecimal bjer = new BigDecimal(2);
    BigDecimal bjsan = new BigDecimal(3);
    BigDecimal five = new BigDecimal(5);
    /**
     * btnrelease and bool are read from the launching intent in initview and forwarded unchanged
     * to the confirmation page.
     */
    public String taskid="";
    public String SumPrice="";
    public String btnrelease="";
    public String bool="";
    /**
     * These are the toggle flags for the three channel rows. A row can only be switched while
     * another flag is true, and boolpyq starts true, so at least one flag always stays on.
     */
    private Boolean boolpyq=true;
    private Boolean boolwb=false;
    private Boolean boolqq=false;
    private TextView tvhangxian;
    /**
     * These are the last amounts used in the totals, kept as text and parsed with Double.valueOf.
     * The et_Task watcher leaves them alone for hidden rows, while the amount watchers reset the
     * other hidden rows to "0".
     */
    private String microblogMoney = "0";
    private String qqMoney = "0";
    private String wechatMoney = "0";
    public String et_Task_ischeck="0";
    private String provinces;
    private String cities;
    private TextView dt_money;
    private String provincesName;
    /**
     * Reach counts per channel come back from RegionalActivity. selectedReach is their sum over
     * the enabled channels, shown in tv_sum, and the channel toggles add or subtract a count as
     * each channel is switched.
     */
    private int friendsCount;
    private int weiboCount;
    private int qqCount;
    private int selectedReach;
    private TextView tv_sum;
    private RelativeLayout rl_sb;
    /**
     * These are pipe-joined option indices built by the dialog save buttons, with a trailing pipe:
     * indices 3 and 7 give "3|7|". An empty string means no choice.
     */
    private String info_nl_json="";
    private String info_xb_json="";
    private String info_hy_json="";
    /**
     * PYQEntity comes serialized in the launching intent's extras. The next button fills in counts
     * and price, and message 33 forwards it in a Bundle.
     */
    private FriendsOrder PYQEntity;
    /**
     * This is the lowest unit price allowed: 2 plus 1 for each filter set. With age and area set
     * it is 4. The minus button stops at it and the next button rejects any price below it.
     */
    public int jdrstaskprice=2;
    /**
     * The region list for RegionalActivity. When it loads through message 4, a "not limit" entry
     * with id -1 is put at index 0. A RegionalActivity result replaces the list.
     */
    private ArrayList<Configure> listaddressId;
    public String sg="";
    public WeiboOrder weiboEntity;
    /**
     * Returning false from this callback lets the Handler's own handleMessage run as well; the
     * class does not override it.
     */
    private Handler mHandler=new Handler(new Handler.Callback() {

        @SuppressWarnings("unchecked")
        @Override
        public boolean handleMessage(Message msg) {
            // The message codes route replies: 33 opens the confirmation page, 304/305/306 deliver
            // age, sex and industry option lists, and 4 delivers the region list.
            switch (msg.what) {
            case 33:
                // This local shadows the SumPrice field; only msg.obj's toString() is sent on.
                Object SumPrice = msg.obj;
                Intent intent = new Intent(LaunchOlderActivity.this,
                        ActivityNewOrderReceivingPlatformConfirm.class);
                intent.putExtra("info_1", info_nl_json);
                LogUtils.logd("info_nl_json---"+info_nl_json);
                intent.putExtra("info_xb", info_xb_json);
                LogUtils.logd("info_xb_json---"+info_xb_json);
                intent.putExtra("info_hy", info_hy_json);
                LogUtils.logd("info_hy_json---"+info_hy_json);
                // isArea is "1" with province, city and area only when a result map exists and its
                // data is longer than "[]". An empty map or data of "[]" sends "0".
                if(mapresult.size()>0){
					if (mapresult.get("data").toString().length()>2) {
	                        intent.putExtra("isArea", "1");
	                        intent.putExtra("province", mapresult.get("province").toString());
	                        intent.putExtra("city", mapresult.get("city").toString());
	                        intent.putExtra("area", mapresult.get("area").toString());
					}else{
						intent.putExtra("isArea", "0");
					}
                }else{
                	intent.putExtra("isArea", "0");
                }
                    // Any bool value other than the text "true" is forwarded as "false".
                    if(bool.toString().equals("true")){
                        intent.putExtra("bool", "true");
                    }	else{
                        intent.putExtra("bool", "false");
                    	
                    }
                intent.putExtra("SumPrice", SumPrice.toString());
                // Activity type 0 sends selecttype "zhifa" and type 1 sends "fenxiang". Any other
                // type sends no selecttype extra.
                if(PYQEntity.getActivityType()==0){
                    intent.putExtra("selecttype", "zhifa");
                }else if(PYQEntity.getActivityType()==1){
                    intent.putExtra("selecttype", "fenxiang");
                }
                Bundle bundle = new Bundle();//该类用作携带数据
                bundle.putSerializable("PYQEntity", PYQEntity);
                intent.putExtras(bundle);
                // The remaining extras are copied from the launching intent and the region result
                // so the confirmation page receives the whole order.
                intent.putExtra("agreeOrder", agreeOrder);
                intent.putExtra("btnrelease", btnrelease);
                intent.putExtra("provincesName",provincesName);
                startActivity(intent);// 多任务订单确认页面
                break;
               // Each option-list reply stores the list and opens its dialog at once. The first
               // tap on a filter row therefore fetches and then shows, and later taps reuse the
               // stored list.
               case 305:
                configures_xb = (List<Configure>) msg.obj;
                // 性别
           	        xb_platformName();
                    break;
               case 306:
                configures_hy = (List<Configure>) msg.obj;
                // 行业
           	        hy_platformName();
                break;
               case 304:
                configures_age = (List<Configure>) msg.obj;
                age_platformName();
            	break;
            // Message 4 carries the fetched region list. The list is stored so later taps on
            // tv_setting open the region page without fetching again.
            case 4:
                listaddressId = (ArrayList<Configure>) msg.obj;
                // The id -1 entry is added on each message 4, so it ends up at the front of every
                // freshly loaded list.
                listaddressId.add(0, new Configure(Integer.valueOf(-1),
                        getResources().getString(R.string.notlimit)));
                // 跳转到选择地区的页面
                Intent regionalIntent = new Intent(LaunchOlderActivity.this,
                        RegionalActivity.class);
                regionalIntent.putExtra("addressId", listaddressId);
                // Request code 0; the result is told apart by RegionalActivity.CODE_RESULT in
                // onActivityResult, not by this code.
                LaunchOlderActivity.this
                        .startActivityForResult(regionalIntent, 0);
                break;
            }
            return false;
        }
    });
// 性别
    public  void xb_platformName() {
        // Shows the sex-filter dialog over configures_xb. It first re-marks options whose index
        // matches an earlier confirmed choice, so reopening shows the last selection. Cancel and
        // reset call the adapter's setResetRdio. Save copies the checked entries into info_xb and
        // adjusts the price floor.
        final View view = LayoutInflater.from(LaunchOlderActivity.this).inflate(R.layout.xb_platform_dialog, null);
        grid_xb = (MyGridView) view.findViewById(R.id.gv_age);
        final AlertDialog builder = new AlertDialog.Builder(LaunchOlderActivity.this).create();
        // Options are matched to earlier choices by getConfiguIndex compared with ==. Matched
        // options are only ever set to checked here, never cleared.
        if(info_xb!=null&&info_xb.size()>0){
           for(int i=0;i<info_xb.size();i++){
               if(info_xb.get(i).isChecK()){
                   for(int j=0;j<configures_xb.size();j++)
                       if(info_xb.get(i).getConfiguIndex()==configures_xb.get(j).getConfiguIndex()){
                           configures_xb.get(j).setChecK(true);
                       }
               }
           }
        }
        // The adapter is only built for a non-empty list, so xbAdapter may be null. That is why
        // cancel and reset test it, and why save falls back to configures_xb.
        if (configures_xb.size() > 0) {
            xbAdapter = new MoreMessageAdapter2(this,configures_xb);
            grid_xb.setAdapter(xbAdapter);
        }
        TextView btn_exit = (TextView) view.findViewById(R.id.btn_exit);
        btn_exit.setOnClickListener(new View.OnClickListener() { // 取消
            public void onClick(View v) {
                if (xbAdapter != null) xbAdapter.setResetRdio();
                builder.dismiss();
            }
        });
        TextView tv_qk = (TextView) view.findViewById(R.id.tv_qk);
        tv_qk.setOnClickListener(new View.OnClickListener() { // 重置
            public void onClick(View v) {
                if (xbAdapter != null) xbAdapter.setResetRdio();

            }
        });
        TextView btn_pin_save = (TextView) view.findViewById(R.id.btn_pin_save);
        btn_pin_save.setOnClickListener(new View.OnClickListener() { // 确定

            public void onClick(View v) {
                List<Configure> info=xbAdapter != null ? xbAdapter.getData() : configures_xb;
            	// info_xb is rebuilt from scratch with new Configure objects holding only the
            	// checked entries. Later changes to the adapter's objects therefore do not alter
            	// the confirmed list.
            	info_xb.clear();
                info_xb_json="";
        		for(int i=0;i<info.size();i++){
        			if(info.get(i).isChecK()){
        				final Configure configure=info.get(i);
        				Configure newConfig=new Configure();
        				newConfig.setChecK(configure.isChecK());
        				newConfig.setConfiguIndex(configure.getConfiguIndex());
        				newConfig.setConfigureName(configure.getConfigureName());
        				info_xb.add(newConfig);
        				info_xb_json+=newConfig.getConfiguIndex()+"|";
        			}
        		}
                // The label text 不限 marks the filter as unset. Going from unset to set adds 1 to
                // both floor and price, and the reverse removes 1. Example: floor 2 and price 2
                // become 3 and 3 after choosing a sex, then 2 and 2 again after clearing it. Set
                // to set changes nothing.
                if(info_xb.size()>0) {
                    if (tv_xb.getText().toString().equals("不限")) {
                        jdrstaskprice = jdrstaskprice + 1;
                        // Requires et_Task to hold a whole number; Integer.parseInt throws
                        // otherwise, and this listener has no catch of its own.
                        et_Task.setText("" + (Integer.parseInt(et_Task.getText().toString().trim()) + 1));
                    }
                    // Only the first chosen name is shown, without the "..." suffix that the
                    // industry and age labels add.
                    tv_xb.setText(info_xb.get(0).getConfigureName());
                }else{
                    if(!tv_xb.getText().toString().equals("不限")){
                        jdrstaskprice = jdrstaskprice - 1;
                        et_Task.setText("" + (Integer.parseInt(et_Task.getText().toString().trim()) - 1));
                    }
                    tv_xb.setText("不限");
                }
                builder.dismiss();
            }
        });
        // Because setCancelable(false) is used, the back key does not close the dialog; only
        // cancel and save dismiss it.
        final Window w = builder.getWindow();
        w.setWindowAnimations(R.style.mystyle1);
        builder.setCancelable(false);
        builder.show(); //对话框显示
        // The custom view is installed on the window after show(), once the dialog has built its
        // own layout, so the custom view replaces that layout.
        builder.getWindow().setContentView(view);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = w.getAttributes();
        // The width is 87% of the display width, truncated: a 1080-pixel display gives 939.
        lp.width = (int) (display.getWidth() * 0.87); //对话框对象的宽度
        builder.getWindow().setAttributes(lp);
    }
//	行业
    public  void hy_platformName() {
        // Shows the industry-filter dialog over configures_hy, built the same way as the sex
        // dialog: re-mark earlier choices, then cancel or reset through the adapter, and save into
        // info_hy and info_hy_json. Its buttons call hyAdapter directly.
        final View view = LayoutInflater.from(LaunchOlderActivity.this).inflate(R.layout.hy_platform_dialog, null);
            grid_hy = (MyGridView) view.findViewById(R.id.gv_age);
            final AlertDialog builder = new AlertDialog.Builder(LaunchOlderActivity.this).create();
        // Options from earlier saves are re-checked by matching getConfiguIndex, so reopening the
        // dialog shows what was last confirmed.
        if(info_hy!=null&&info_hy.size()>0){
            for(int i=0;i<info_hy.size();i++){
                if(info_hy.get(i).isChecK()){
                    for(int j=0;j<configures_hy.size();j++)
                        if(info_hy.get(i).getConfiguIndex()==configures_hy.get(j).getConfiguIndex()){
                            configures_hy.get(j).setChecK(true);
                        }
                }
            }
        }
        // hyAdapter is only rebuilt when the list has entries. The save handler reads its data
        // rather than configures_hy.
        if (configures_hy.size() > 0) {
            hyAdapter = new jdrsMessageAdapterhy(this, configures_hy);
            grid_hy.setAdapter(hyAdapter);
        }
            TextView btn_exit = (TextView) view.findViewById(R.id.btn_exit);
            btn_exit.setOnClickListener(new View.OnClickListener() { // 取消
                public void onClick(View v) {
                    hyAdapter.setResetRdio();
                    builder.dismiss();
                }
            });
            TextView tv_qk = (TextView) view.findViewById(R.id.tv_qk);
            tv_qk.setOnClickListener(new View.OnClickListener() { // 重置
                public void onClick(View v) {
                    hyAdapter.setResetRdio();
                }
            });
            TextView btn_pin_save = (TextView) view.findViewById(R.id.btn_pin_save);
            btn_pin_save.setOnClickListener(new View.OnClickListener() { // 确定
                @SuppressWarnings("deprecation")
                public void onClick(View v) {
                    // Save collects the checked entries from the adapter into new Configure copies
                    // and builds the pipe-joined index string.
                    final List<Configure> info=hyAdapter.getData();
                    info_hy.clear();
                    info_hy_json="";
                    for(int i=0;i<info.size();i++){
                        if(info.get(i).isChecK()){
                            final Configure configure=info.get(i);
                            Configure newConfig=new Configure();
                            newConfig.setChecK(configure.isChecK());
                            newConfig.setConfiguIndex(configure.getConfiguIndex());
                            newConfig.setConfigureName(configure.getConfigureName());
                            info_hy.add(newConfig);
                            info_hy_json+=newConfig.getConfiguIndex()+"|";
                        }
                    }if(info_hy.size()>0) {
                        // The same floor rule as the sex dialog applies: the first industry chosen
                        // adds 1 to floor and price, and clearing all choices removes 1.
                        if (tv_hy.getText().toString().equals("不限")) {
                            jdrstaskprice = jdrstaskprice + 1;
                            et_Task.setText("" + (Integer.parseInt(et_Task.getText().toString().trim()) + 1));
                        }
                        // With more than one choice the label shows the first name plus "...":
                        // choosing A and B shows "A...".
                        if(info_hy.size()>1)
                        tv_hy.setText(info_hy.get(0).getConfigureName()+"...");
                        else
                            tv_hy.setText(info_hy.get(0).getConfigureName());
                    }else{
                        if(!tv_hy.getText().toString().equals("不限")){
                            jdrstaskprice = jdrstaskprice - 1;
                            et_Task.setText("" + (Integer.parseInt(et_Task.getText().toString().trim()) - 1));
                        }
                        tv_hy.setText("不限");
                    }

                    builder.dismiss();
                }
            });
            final Window w = builder.getWindow();
            w.setWindowAnimations(R.style.mystyle1);
            builder.setCancelable(false);
            builder.show();
                //对话框显示
                builder.getWindow().setContentView(view);
                WindowManager windowManager = getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                android.view.WindowManager.LayoutParams lp = w.getAttributes();
                lp.width = (int) (display.getWidth() * 0.87); //对话框对象的宽度
                builder.getWindow().setAttributes(lp);
    }
    //	年龄
    public  void age_platformName() {
        // Shows the age-filter dialog over configures_age. Saving writes info_1 and info_nl_json,
        // which message 33 sends as the info_1 extra. The age field is pointed at this dialog's
        // grid, replacing the grid bound in initview.
        final View view = LayoutInflater.from(LaunchOlderActivity.this).inflate(R.layout.age_platform_dialog, null);
        age = (MyGridView) view.findViewById(R.id.gv_age);
        final AlertDialog builder = new AlertDialog.Builder(LaunchOlderActivity.this).create();
        // Earlier age choices are matched by getConfiguIndex and marked checked before the adapter
        // is built.
        if(info_1!=null&&info_1.size()>0){
            for(int i=0;i<info_1.size();i++){
                if(info_1.get(i).isChecK()){
                    for(int j=0;j<configures_age.size();j++)
                        if(info_1.get(i).getConfiguIndex()==configures_age.get(j).getConfiguIndex()){
                            configures_age.get(j).setChecK(true);
                        }
                }
            }
        }
        // ageAdapter is only built for a non-empty list. The dialog's buttons use it directly.
        if (configures_age.size() > 0) {
            ageAdapter = new jdrsMessageAdapter(this, configures_age);
            age.setAdapter(ageAdapter);
        }
        TextView btn_pin_save = (TextView) view
                .findViewById(R.id.btn_pin_save);
        TextView btn_exit = (TextView) view
                .findViewById(R.id.btn_exit);
            btn_exit.setOnClickListener(new View.OnClickListener() {// 取消
                public void onClick(View v) {
                    ageAdapter.setResetRdio();
                    builder.dismiss();
                }
            });
            TextView tv_qk = (TextView) view
                    .findViewById(R.id.tv_qk);
            tv_qk.setOnClickListener(new View.OnClickListener() {// 重置
                public void onClick(View v) {
                    ageAdapter.setResetRdio();
                }
            });
        btn_pin_save.setOnClickListener(new View.OnClickListener() { // 确定
                                            @Override
                                            public void onClick(final View v) {
                                                // Save gathers the checked entries from ageAdapter
                                                // into new objects, so info_1 does not share objects
                                                // with the adapter.
                                                List<Configure> info=ageAdapter.getData();
                                                info_1.clear();
                                                info_nl_json="";
                                                for(int i=0;i<info.size();i++){
                                                    if(info.get(i).isChecK()){
                                                        final Configure configure=info.get(i);
                                                        Configure newConfig=new Configure();
                                                        newConfig.setChecK(configure.isChecK());
                                                        newConfig.setConfiguIndex(configure.getConfiguIndex());
                                                        newConfig.setConfigureName(configure.getConfigureName());
                                                        info_1.add(newConfig);
                                                        info_nl_json+=newConfig.getConfiguIndex()+"|";
                                                    }
                                                }
                                                // The same floor rule applies: the first age choice
                                                // adds 1 to floor and price, and clearing all
                                                // choices removes 1, using the 不限 label as the unset
                                                // marker.
                                                if(info_1.size()>0) {
                                                    if (tv_nl.getText().toString().equals("不限")) {
                                                        jdrstaskprice = jdrstaskprice + 1;
                                                        et_Task.setText("" + (Integer.parseInt(et_Task.getText().toString().trim()) + 1));
                                                    }
                                                    // Several ages show as the first name plus "...". A
                                                    // single age shows its name alone.
                                                    if(info_1.size()>1)
                                                    tv_nl.setText(info_1.get(0).getConfigureName()+"...");
                                                    else
                                                    tv_nl.setText(info_1.get(0).getConfigureName());
                                                }else{
                                                    if(!tv_nl.getText().toString().equals("不限")){
                                                        jdrstaskprice = jdrstaskprice - 1;
                                                        et_Task.setText("" + (Integer.parseInt(et_Task.getText().toString().trim()) - 1));
                                                    }
                                                    tv_nl.setText("不限");
                                                }
                                                builder.dismiss();
                                            }
                                        }
        );
            final Window w = builder.getWindow();
            w.setWindowAnimations(R.style.mystyle1);
            builder.setCancelable(false);
            builder.show();
                //对话框显示
                builder.getWindow().setContentView(view);
                WindowManager windowManager = getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                android.view.WindowManager.LayoutParams lp = w.getAttributes();
                lp.width = (int) (display.getWidth() * 0.87); //对话框对象的宽度
                builder.getWindow().setAttributes(lp);
    }

    /**
     * Handles two result codes. Code 320 comes from the area page and sets the area filter.
     * RegionalActivity.CODE_RESULT carries provinces, cities and per-channel reach counts. Only
     * the result code is checked; the request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only a 320 result with a non-empty area_str is applied, so backing out without a result
        // leaves the area filter as it was.
        if (resultCode==320&&!TextUtils.isEmpty(data.getStringExtra("area_str"))){
            mapresult.clear();
            // The map is replaced by the parsed result rather than filled, so keys from an earlier
            // result do not carry over.
            mapresult= JsonUtils.toMap(data.getStringExtra("area_str"));
            LogUtil.d("philips", mapresult.get("data").toString());
            // Data longer than 2 characters counts as an area choice. Moving from the 不限 label to
            // a choice adds 1 to floor and price, and "[]" after a choice removes 1.
            if(mapresult.get("data").toString().length()>2) {
                if (tv_dq.getText().toString().equals("不限")) {
                    jdrstaskprice = jdrstaskprice + 1;
                    et_Task.setText("" + (Integer.parseInt(et_Task.getText().toString().trim()) + 1));
                }
               tv_dq.setText(mapresult.get("show_value").toString());
            }else{
                if(!tv_dq.getText().toString().equals("不限")){
                    jdrstaskprice = jdrstaskprice - 1;
                    et_Task.setText("" + (Integer.parseInt(et_Task.getText().toString().trim()) - 1));
                }
                tv_dq.setText("不限");
            }
        }
        // 获取数据设置到文本框
        if (resultCode == RegionalActivity.CODE_RESULT) {
            // These values from RegionalActivity are stored for onCheckedChanged and message 33;
            // missing counts default to 0.
            String provincesTemp = data.getStringExtra("provinces");
            String provincesNameTemp = data.getStringExtra("provincesName");
            String citiesTemp = data.getStringExtra("cities");
            friendsCount = data.getIntExtra("friendsCount", 0);
            weiboCount = data.getIntExtra("weiboCount", 0);
            qqCount = data.getIntExtra("qqCount", 0);
            provincesName=provincesNameTemp;
            provinces = provincesTemp;
            cities = citiesTemp;
            LogUtil.d("cities", cities != null ? cities : "");
            LogUtil.d("provinces", provinces != null ? provinces : "");
            // The label reads no_regional only when both cities and provinces are null; any one of
            // them set gives selected_regional.
            statu_regional
                    .setText((cities == null && provinces == null) ? R.string.no_regional
                            : R.string.selected_regional);
            // This test compares the label with a literal, so it works only while
            // R.string.selected_regional has exactly that text.
            if (statu_regional
                    .getText()
                    .toString()
                    .equals("已指定地区")) {
                rl_sb.setVisibility(View.VISIBLE);
                // The reach total is rebuilt from zero over the enabled channels: friendsCount 120
                // and weiboCount 80 with boolpyq and boolwb on and boolqq off give 200.
                selectedReach = 0;
                if (boolpyq) {
                    selectedReach += friendsCount;
                }
                if (boolwb) {
                    selectedReach += weiboCount;
                }
                if (boolqq) {
                    selectedReach += qqCount;
                }
                tv_sum.setText("" + selectedReach);
            } else {
                rl_sb.setVisibility(View.GONE);
            }
            // The returned list replaces listaddressId, so the next tap on tv_setting opens the
            // region page with it instead of fetching.
            listaddressId = (ArrayList<Configure>) data
                    .getSerializableExtra("listaddressId");
        }
        // The superclass call comes after both branches, so they run first.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Inflates the layout, binds the views through initview and sets the starting price.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_older_activity);
        initview();
        // Setting the price after initview fires the et_Task watcher, which fills dt_money. The
        // value 2 matches the starting jdrstaskprice.
        et_Task.setText("2");
        UiUtil.setServicePhone(tv_tv7, "4.如有任何疑问请咨询客服：", "。");
    }

    /**
     * Binds views, creates the empty choice lists, registers this activity as click and
     * checked-change listener, reads the intent extras, and attaches the watchers and focus
     * listeners that keep dt_money current.
     */
    private void initview() {
        tvhangxian=(TextView) findViewById(R.id.tvhangxian);
        // Paint.setFlags replaces the whole flag set with the strike-through flag alone.
        tvhangxian.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        tv_tv7 = (TextView) findViewById(R.id.tv_tv7);
        tv_nl = (TextView) findViewById(R.id.tv_nl);
        tv_xb = (TextView) findViewById(R.id.tv_xb);
        tv_hy = (TextView) findViewById(R.id.tv_hy);
        tv_dq = (TextView) findViewById(R.id.tv_dq);
        // These lists must exist before any dialog saves, since the save handlers clear and refill
        // them without a null check.
        info_hy = new ArrayList<>();
        info_xb = new ArrayList<>();
        info_1 = new ArrayList<>();
        // This grid comes from the activity layout; age_platformName later points age at the grid
        // inside its dialog.
        age = (MyGridView) findViewById(R.id.gv_age);
        text_title = (TextView) findViewById(R.id.text_title);
        statu_regional = (TextView) findViewById(R.id.statu_regional);
        tv_setting = (TextView) findViewById(R.id.tv_setting);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_Task = (EditText) findViewById(R.id.et_Task);
        tv_next = (Button) findViewById(R.id.tv_next);

        lltpyq = (LinearLayout) findViewById(R.id.lltpyq_jd);
    	lltqq = (LinearLayout) findViewById(R.id.lltqq_jd);
    	lltwb = (LinearLayout) findViewById(R.id.lltwb_jd);


        llt_nl = (LinearLayout) findViewById(R.id.llt_nl);
        llt_xb = (LinearLayout) findViewById(R.id.llt_xb);
        llt_hy = (LinearLayout) findViewById(R.id.llt_hy);
        llt_dq = (LinearLayout) findViewById(R.id.llt_dq);
        llt_nl.setOnClickListener(this);
        llt_xb.setOnClickListener(this);
        llt_hy.setOnClickListener(this);
        llt_dq.setOnClickListener(this);

        wechat_toufa = (LinearLayout) findViewById(R.id.wechat_toufa);
        microblog_toufa = (LinearLayout) findViewById(R.id.microblog_toufa);
        qq_toufa = (LinearLayout) findViewById(R.id.qq_toufa);

        wechat_imagejian = (ImageView) findViewById(R.id.wechat_imagejian);
        rwdj_imagejian = (ImageView) findViewById(R.id.rwdj_imagejian);

        rwdj_imagejia = (ImageView) findViewById(R.id.rwdj_imagejia);
        wechat_imagejia = (ImageView) findViewById(R.id.wechat_imagejia);

        microblog_imagejian = (ImageView) findViewById(R.id.microblog_imagejian);
        microblog_imagejia = (ImageView) findViewById(R.id.microblog_imagejia);
        qq_imagejian = (ImageView) findViewById(R.id.qq_imagejian);
        qq_imagejia = (ImageView) findViewById(R.id.qq_imagejia);

        dt_money=(TextView) findViewById(R.id.dt_money);

        tv_sum = (TextView) findViewById(R.id.tv_sum);
        rl_sb = (RelativeLayout) findViewById(R.id.rl_sb);

        iv_imageqq = (ImageView) findViewById(R.id.iv_imageqq);
        iv_imagepyq = (ImageView) findViewById(R.id.iv_imagepyq);
        iv_imagewb = (ImageView) findViewById(R.id.iv_imagewb);

        cb_regional = (CheckBox) findViewById(R.id.cb_regional);
        iv_back.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        wechat_imagejian.setOnClickListener(this);
        rwdj_imagejian.setOnClickListener(this);
        rwdj_imagejia.setOnClickListener(this);
        wechat_imagejia.setOnClickListener(this);
        microblog_imagejian.setOnClickListener(this);
        microblog_imagejia .setOnClickListener(this);
        qq_imagejian.setOnClickListener(this);
        qq_imagejia.setOnClickListener(this);
        lltpyq.setOnClickListener(this);
        lltqq.setOnClickListener(this);
        lltwb.setOnClickListener(this);
        et_qq= (EditText) findViewById(R.id.et_qq);
        et_microblog = (EditText) findViewById(R.id.et_microblog);
        et_wechat = (EditText) findViewById(R.id.et_wechat);
        // These extras come from the launching intent. getExtras() must hold a FriendsOrder under
        // PYQEntity, because its activity type is read right after.
        btnrelease = getIntent().getStringExtra("btnrelease");
        bool = getIntent().getStringExtra("bool");
        PYQEntity= (FriendsOrder) getIntent().getExtras().getSerializable("PYQEntity");
        agreeOrder=getIntent().getStringExtra("agreeOrder");
        if(PYQEntity.getActivityType()==0 || PYQEntity.getActivityType()!=1) {
        }
        tv_setting.setOnClickListener(this);
        cb_regional.setOnCheckedChangeListener(this);
        // Recomputes the total whenever the unit price changes: sum of the three channel amounts
        // times the price, formatted with two decimals. Example: amounts 100, 0 and 100 at price 3
        // give 600.00. An empty price shows 0.00.
        et_Task.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A hidden row keeps its last stored amount instead of reading its
                // field.
                if (wechat_toufa.getVisibility()!=View.GONE)
                    wechatMoney = et_wechat.getText().toString();
                if (microblog_toufa.getVisibility()!=View.GONE)
                    microblogMoney = et_microblog.getText().toString();
                if (qq_toufa.getVisibility()!=View.GONE)
                    qqMoney = et_qq.getText().toString();
                // Double.valueOf is used on the stored amount texts, so each must be numeric text
                // at this point.
                DecimalFormat df = new DecimalFormat("0.00");
                if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
                    dt_money.setText("0.00");
                } else {
                    dt_money.setText(df.format((Double.valueOf(microblogMoney) + Double.valueOf(qqMoney) + Double.valueOf(wechatMoney))
                            * Double.valueOf(et_Task.getText().toString())));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When focus enters or leaves an empty amount field, the field is refilled with 100, so a
        // field is never left blank.
        et_wechat.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String wechat = et_wechat.getText().toString().trim();
                if (TextUtils.isEmpty(wechat)) {
                    et_wechat.setText("100");
                }
            }
        });
        et_microblog.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String microblog = et_microblog.getText().toString().trim();
                if (TextUtils.isEmpty(microblog)) {
                    et_microblog.setText("100");
                }
            }
        });
        et_qq.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String qq = et_qq.getText().toString().trim();
                if (TextUtils.isEmpty(qq)) {
                    et_qq.setText("100");
                }
            }
        });
        // Recomputes the total when the first channel's amount changes, counting the other rows as
        // 0 when they are hidden. Example: amounts 100 and 50 with the QQ row hidden at price 2
        // give 300.00.
        et_wechat.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Setting 100 from inside onTextChanged re-enters this watcher with the new text,
                // so the field does not stay empty and the outer pass then reads 100.
                if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                    et_wechat.setText("100");
                }
                if(TextUtils.isEmpty(et_Task.getText().toString().trim())){
                    dt_money.setText("0.00");
                }else {
                    // Unlike the price watcher, this watcher forces hidden rows to "0", so a
                    // hidden channel never adds to the total here.
                    if (microblog_toufa.getVisibility()!=View.GONE){
                        microblogMoney = et_microblog.getText().toString();
                    }else {
                        microblogMoney = "0";
                    }
                    if (qq_toufa.getVisibility()!=View.GONE){
                        qqMoney = et_qq.getText().toString();
                    }else {
                        qqMoney = "0";
                    }
                    if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
                        DecimalFormat df = new DecimalFormat("0.00");
                        dt_money.setText(df.format((Double.valueOf(microblogMoney) + Double.valueOf(qqMoney) + 0)
                                * Double.valueOf(et_Task.getText().toString())));
                    }else {
                        wechatMoney = et_wechat.getText().toString();
                        DecimalFormat df = new DecimalFormat("0.00");
                        dt_money.setText(df.format((Double.valueOf(microblogMoney) + Double.valueOf(qqMoney) + Double.valueOf(wechatMoney))
                                * Double.valueOf(et_Task.getText().toString())));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Does the same for the microblog amount: it refills an empty field with 100, zeroes
        // hidden rows and recomputes dt_money from all three amounts times the price.
        et_microblog.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An emptied field is set back to 100 at once, which runs this watcher again with
                // the new text.
                if (TextUtils.isEmpty(et_microblog.getText().toString().trim())) {
                    et_microblog.setText("100");
                }
                if(TextUtils.isEmpty(et_Task.getText().toString().trim())){
                    dt_money.setText("0.00");
                }else {
                    if (wechat_toufa.getVisibility()!=View.GONE){
                        wechatMoney = et_wechat.getText().toString();
                    }else {
                        wechatMoney = "0";
                    }
                    if (qq_toufa.getVisibility()!=View.GONE){
                        qqMoney = et_qq.getText().toString();
                    }else {
                        qqMoney = "0";
                    }
                    if (TextUtils.isEmpty(et_microblog.getText().toString().trim())) {
                        DecimalFormat df = new DecimalFormat("0.00");
                        dt_money.setText(df.format((Double.valueOf(wechatMoney) + Double.valueOf(qqMoney) + 0)
                                * Double.valueOf(et_Task.getText().toString())));
                    }else {
                        microblogMoney = et_microblog.getText().toString();
                        DecimalFormat df = new DecimalFormat("0.00");
                        dt_money.setText(df.format((Double.valueOf(microblogMoney) + Double.valueOf(qqMoney) + Double.valueOf(wechatMoney))
                                * Double.valueOf(et_Task.getText().toString())));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Does the same for the QQ amount, with the other two rows zeroed when hidden. This
        // watcher parses the QQ and wechat amounts with Integer.parseInt, so those must be whole
        // numbers.
        et_qq.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Refilling an empty field with 100 re-enters the watcher, so the following reads
                // see a numeric value.
                if (TextUtils.isEmpty(et_qq.getText().toString().trim())) {
                    et_qq.setText("100");
                }
                if(TextUtils.isEmpty(et_Task.getText().toString().trim())){
                    dt_money.setText("0.00");
                }else {
                    if (microblog_toufa.getVisibility()!=View.GONE){
                        microblogMoney = et_microblog.getText().toString();
                    }else {
                        microblogMoney = "0";
                    }
                    if (wechat_toufa.getVisibility()!=View.GONE){
                        wechatMoney = et_wechat.getText().toString();
                    }else {
                        wechatMoney = "0";
                    }
                    if (TextUtils.isEmpty(et_qq.getText().toString().trim())) {
                        DecimalFormat df = new DecimalFormat("0.00");
                        dt_money.setText(df.format((Double.valueOf(microblogMoney) + Integer.parseInt(wechatMoney) + 0)
                                * Double.valueOf(et_Task.getText().toString())));
                    }else {
                        qqMoney = et_qq.getText().toString();
                        DecimalFormat df = new DecimalFormat("0.00");
                        dt_money.setText(df.format((Double.valueOf(microblogMoney) + Integer.parseInt(qqMoney) + Double.valueOf(wechatMoney))
                                * Double.valueOf(et_Task.getText().toString())));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Routes each tap by view id. The whole switch sits in one try, so any parse failure on a
     * field is only logged, and the rest of that tap's work is skipped.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                // Minus 10 only applies above 10: 15 becomes 5 while 10 stays 10, so this button
                // never takes an amount below 1. An empty field becomes 100.
                case R.id.wechat_imagejian:
                    if(TextUtils.isEmpty(et_wechat.getText().toString().trim())){
                        et_wechat.setText("100");
                    }else {
                        if (Integer.parseInt(et_wechat.getText().toString().trim()) > 10) {
                            et_wechat.setText("" + (Integer.parseInt(et_wechat
                                    .getText().toString()
                                    .trim()) - 10));
                        }
                    }
                    break;
                // Plus 10 has no upper bound; an empty field becomes 100.
                case R.id.wechat_imagejia:
                    if(TextUtils.isEmpty(et_wechat.getText().toString().trim())){
                        et_wechat.setText("100");
                    }else {
                        et_wechat
                                .setText(""
                                        + (Integer.parseInt(et_wechat.getText()
                                        .toString().trim()) + 10));
                    }
                    break;
                // Opens the region picker, fetching the region list first when none is held.
                case R.id.tv_setting:
                    // The address list is fetched only while none is held. After it loads, or
                    // after a 161 result sets it, this tap opens the region page with the held list.
                    if (listaddressId == null || listaddressId.size() == 0) {
                        new GetfriendsAddressTask(LaunchOlderActivity.this,mHandler).execute();
                    } else {
                        Intent regionalIntent = new Intent(LaunchOlderActivity.this,
                                RegionalActivity.class);
                        regionalIntent.putExtra("addressId", listaddressId);
                        LaunchOlderActivity.this
                                .startActivityForResult(regionalIntent, 0);
                    }
                    break;
                // Checks in order: the price is present, the price is at least the floor, then for
                // each visible row the amount is present and price times amount is at least 200.
                // Example: price 2 with amount 100 gives 200 and passes, while amount 99 gives 198
                // and stops with a message.
                case R.id.tv_next:
                    // The price is parsed with Integer.parseInt, so a decimal price such as 2.5
                    // throws, and the outer catch ends the tap.
                    if(TextUtils.isEmpty(et_Task.getText().toString())){
                        ToastUtil.show(LaunchOlderActivity.this, "任务单价不能为空!");
                        return;
                    }else if(Integer.parseInt(et_Task.getText().toString())<jdrstaskprice){
                        ToastUtil.show(LaunchOlderActivity.this, "任务单价异常!");
                        return;
                    }else {
                        // b5 is the 200 minimum that each visible channel's price times amount
                        // must reach.
                        BigDecimal b5 = BigDecimal.valueOf(200);
                        BigDecimal b1 = new BigDecimal(et_Task.getText()
                                .toString().trim());
                        if (wechat_toufa.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(et_wechat.getText())) {
                                ToastUtil.show(this, "朋友圈投放数量不能为空!");
                                return;
                            } else {
                                BigDecimal b2 = new BigDecimal(et_wechat
                                        .getText().toString().trim());
                                BigDecimal big2 = BigDecimal.valueOf(b1.multiply(b2).doubleValue());
                                // compareTo returning -1 means the product is below 200.
                                if (big2.compareTo(b5) == -1) {
                                    ToastUtil.show(this, "朋友圈订单金额不能低于200元!");
                                    return;
                                }
                            }
                        }
                        if (microblog_toufa.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(et_microblog.getText())) {
                                ToastUtil.show(this, "微博投放数量不能为空!");
                                return;
                            } else {
                                BigDecimal b3 = new BigDecimal(et_microblog
                                        .getText().toString().trim());
                                BigDecimal big3 = BigDecimal.valueOf(b1.multiply(b3).doubleValue());
                                if (big3.compareTo(b5) == -1) {
                                    ToastUtil.show(this, "微博订单金额不能低于200元!");
                                    return;
                                }
                            }

                        }
                        if (qq_toufa.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(et_qq.getText())) {
                                ToastUtil.show(this, "QQ投放数量不能为空!");
                                return;
                            } else {
                                BigDecimal b4 = new BigDecimal(et_qq.getText()
                                        .toString().trim());
                                BigDecimal big4 = BigDecimal.valueOf(b1.multiply(b4).doubleValue());
                                if (big4.compareTo(b5) == -1) {
                                    ToastUtil.show(this, "QQ订单金额不能低于200元!");
                                    return;
                                }
                            }
                        }
                        // Only visible rows give counts; hidden rows are recorded as 0 whatever
                        // their fields hold.
                        PYQEntity.setTaskType(0);
                        if (wechat_toufa.getVisibility() != View.VISIBLE) {
                            PYQEntity.setTaskNum(0);
                        } else {
                            PYQEntity.setTaskNum(Integer.valueOf(et_wechat
                                    .getText().toString().trim()));//微信
                        }
                        if (microblog_toufa.getVisibility() != View.VISIBLE) {

                            PYQEntity.setWeiboNum(0);

                        } else {
                            PYQEntity.setWeiboNum(Integer.valueOf(et_microblog
                                    .getText().toString().trim()));//微博
                        }
                        if (qq_toufa.getVisibility() != View.VISIBLE) {
                            PYQEntity.setQqNum(0);
                        } else {
                            PYQEntity.setQqNum(Integer.valueOf(et_qq
                                    .getText().toString().trim()));//QQ
                        }
                        // The price is stored as a double even though it was validated as a whole
                        // number.
                        PYQEntity.setTaskPrice(Double.valueOf(et_Task
                                .getText().toString().trim()));//单价
                        PYQEntity.setIsChoose(0);

                        // The account task is given mHandler; the confirmation page opens only
                        // when message 33 arrives, using the prepared PYQEntity.
                        new DialogAccountAllMoneyTask(LaunchOlderActivity.this, mHandler)
                                .execute("http://android.app.example/accountSystemAction/accountAllMoney.do");
                    }
                    break;
                // Works like the wechat minus button: minus 10 only above 10, and an empty field
                // becomes 100.
                case R.id.microblog_imagejian:
                    if(TextUtils.isEmpty(et_microblog.getText().toString().trim())){
                        et_microblog.setText("100");
                    }else {
                        if (Integer.parseInt(et_microblog.getText().toString().trim()) > 10) {
                            et_microblog.setText("" + (Integer.parseInt(et_microblog
                                    .getText().toString()
                                    .trim()) - 10));
                        }
                    }
                    break;
                // Plus 10 for the microblog amount; an empty field is filled instead of
                // incremented.
                case R.id.microblog_imagejia:
                    if(TextUtils.isEmpty(et_microblog.getText().toString().trim())){
                        et_microblog.setText(""+(0.0+Integer.parseInt("100")));
                    }else {
                        et_microblog
                                .setText(""
                                        + (Integer
                                        .parseInt(et_microblog.getText()
                                                .toString().trim()) + 10));
                    }
                    break;
                // The toggle runs only while another channel flag is on, so at least one channel
                // stays selected.
                case R.id.lltpyq_jd:
                    if(boolqq==true||boolwb==true){
                        if(boolpyq==true){
                            // Switching off hides the row, sets its amount to "0" so the watcher
                            // drops it from the total, and subtracts friendsCount from the shown
                            // reach.
                            boolpyq=false;
                            iv_imagepyq.setImageResource(R.drawable.pyqnotcheck);
                            wechat_toufa.setVisibility(View.GONE);
                            findViewById(R.id.toufa_one).setVisibility(View.GONE);
                            et_wechat.setText("0");
                            selectedReach -= friendsCount;
                            tv_sum.setText("" + selectedReach);
                        }else{
                            // Switching on restores amount 100, which recomputes dt_money, and
                            // adds friendsCount back. The toufa_one view is shown only when one of
                            // the other two rows is visible.
                            boolpyq=true;
                            iv_imagepyq.setImageResource(R.drawable.pyqcheck);
                            wechat_toufa.setVisibility(View.VISIBLE);
                            if (microblog_toufa.getVisibility() == View.GONE
                                    && qq_toufa.getVisibility() == View.GONE) {
                                findViewById(R.id.toufa_one).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.toufa_one).setVisibility(View.VISIBLE);
                            }
                            et_wechat.setText("100");
                            selectedReach += friendsCount;
                            tv_sum.setText("" + selectedReach);
                        }
                    }
                    break;
                // Toggles the microblog channel under the same rule: allowed only while another
                // flag is on.
                case R.id.lltwb_jd:
                    if(boolqq==true||boolpyq==true){
                        if(boolwb==true){
                            boolwb=false;
                            iv_imagewb.setImageResource(R.drawable.wbnotcheck);
                            // Switching off always leaves toufa_two hidden; the two later checks
                            // set the same value again.
                            findViewById(R.id.toufa_two).setVisibility(View.GONE);
                            if (wechat_toufa.getVisibility() != View.GONE
                                    && qq_toufa.getVisibility() == View.GONE) {
                                findViewById(R.id.toufa_two).setVisibility(View.GONE);
                            }
                            if (wechat_toufa.getVisibility() != View.GONE
                                    && qq_toufa.getVisibility() != View.GONE) {
                                findViewById(R.id.toufa_two).setVisibility(View.GONE);
                            }
                            microblog_toufa.setVisibility(View.GONE);
                            et_microblog.setText("0");
                            selectedReach -= weiboCount;
                            tv_sum.setText("" + selectedReach);
                        }else{
                            // Switching on shows the row and toufa_one, and shows toufa_two only
                            // when the QQ row is visible. The amount is reset to 100 and
                            // weiboCount is added.
                            boolwb=true;
                            iv_imagewb.setImageResource(R.drawable.wbcheck);
                            microblog_toufa.setVisibility(View.VISIBLE);
                            findViewById(R.id.toufa_one).setVisibility(View.VISIBLE);
                            if (qq_toufa.getVisibility() == View.GONE) {
                                findViewById(R.id.toufa_two).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.toufa_two).setVisibility(View.VISIBLE);
                            }
                            et_microblog.setText("100");
                            selectedReach += weiboCount;
                            tv_sum.setText("" + selectedReach);
                        }
                    }
                    break;
                // Toggles the QQ channel; the toufa_one and toufa_two views are set from which of
                // the other two rows are visible.
                case R.id.lltqq_jd:
                    if(boolpyq==true||boolwb==true){
                        if(boolqq==true){
                            boolqq=false;
                            iv_imageqq.setImageResource(R.drawable.qqnotcheck);
                            qq_toufa.setVisibility(View.GONE);
                            findViewById(R.id.toufa_two).setVisibility(View.GONE);
                            // After hiding the QQ row, toufa_one stays visible only when both
                            // other rows are visible. With the wechat row alone, both views are
                            // hidden.
                            if (microblog_toufa.getVisibility() != View.GONE
                                    && wechat_toufa.getVisibility() != View.GONE) {
                                findViewById(R.id.toufa_one).setVisibility(View.VISIBLE);
                                findViewById(R.id.toufa_two).setVisibility(View.GONE);
                            } else if (wechat_toufa.getVisibility() != View.GONE
                                    && microblog_toufa.getVisibility() == View.GONE) {
                                findViewById(R.id.toufa_one).setVisibility(View.GONE);
                                findViewById(R.id.toufa_two).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.toufa_two).setVisibility(View.GONE);
                            }
                            // The amount "0" keeps the hidden row out of the total, and qqCount
                            // leaves the reach sum.
                            et_qq.setText("0");
                            selectedReach -= qqCount;
                            tv_sum.setText("" + selectedReach);
                        }else{
                            boolqq=true;
                            iv_imageqq.setImageResource(R.drawable.qqcheck);
                            // Before showing the QQ row, the two views are set from the other
                            // rows: both rows visible shows both views, neither shows none, and
                            // one row shows the view on its side.
                            if (microblog_toufa.getVisibility() != View.GONE
                                    && wechat_toufa.getVisibility() != View.GONE) {
                                findViewById(R.id.toufa_one).setVisibility(View.VISIBLE);
                                findViewById(R.id.toufa_two).setVisibility(View.VISIBLE);
                            } else if (wechat_toufa.getVisibility() == View.GONE
                                    && microblog_toufa.getVisibility() == View.GONE) {
                                findViewById(R.id.toufa_one).setVisibility(View.GONE);
                                findViewById(R.id.toufa_two).setVisibility(View.GONE);
                            } else if (wechat_toufa.getVisibility() == View.GONE
                                    && microblog_toufa.getVisibility() != View.GONE) {
                                findViewById(R.id.toufa_one).setVisibility(View.GONE);
                                findViewById(R.id.toufa_two).setVisibility(View.VISIBLE);
                            } else if (wechat_toufa.getVisibility() != View.GONE
                                    && microblog_toufa.getVisibility() == View.GONE) {
                                findViewById(R.id.toufa_one).setVisibility(View.VISIBLE);
                                findViewById(R.id.toufa_two).setVisibility(View.GONE);
                            }

                            // The row is shown after the view setup, so the checks above only read
                            // the other two rows.
                            qq_toufa.setVisibility(View.VISIBLE);
                            et_qq.setText("100");
                            selectedReach += qqCount;
                            tv_sum.setText("" + selectedReach);
                        }
                    }

                    break;
                // The age list is fetched once with a code string. The 304 reply stores it and
                // opens the dialog, and later taps open it directly.
                case R.id.llt_nl:
                    if (configures_age != null) {
                        age_platformName();
                    } else {
                        try {
                            new agegetZbTypesTask(this,"15", mHandler).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // The sex list is fetched the same way; the 305 reply stores it and opens the
                // dialog.
                case R.id.llt_xb:
                    if (configures_xb != null) {
                        xb_platformName();
                    } else {
                        try {
                            new xbgetZbTypesTask(this,"29", mHandler).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // The industry list is fetched once; the 306 reply stores it and opens the dialog.
                case R.id.llt_hy:
                    if (configures_hy != null) {
                        hy_platformName();
                    } else {
                        try {
                            new hygetZbTypesTask(this,"16", mHandler).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Sends the current area data, or "[]" when nothing is chosen, to the area page so
                // it can show the earlier choice. The reply is read under result code 320.
                case R.id.llt_dq:
                    Intent areaHtmlIntent = new Intent(LaunchOlderActivity.this,ActivityAreaHtml.class);
                    if(mapresult!=null){
                        if(mapresult.size()>0){
                            sg=mapresult.get("data").toString();
                        }else{
                            sg = "[]";
                        }
                    }else{
                        sg="[]";
                    }
                    areaHtmlIntent.putExtra("strsg", sg);
                    startActivityForResult(areaHtmlIntent, 320);

                    break;
                // Minus 1 stops at the floor: with jdrstaskprice 3 and price 3 nothing changes,
                // while price 5 becomes 4.
                case R.id.rwdj_imagejian:
                    if (Integer.parseInt(et_Task.getText().toString().trim()) > jdrstaskprice) {
                        et_Task.setText(""
                                + (Integer.parseInt(et_Task.getText()
                                .toString().trim()) - 1));
                    }
                    break;
                // Plus 1 has no upper bound; the et_Task watcher then recomputes dt_money.
                case R.id.rwdj_imagejia:
                    et_Task.setText(""
                            + (Integer
                            .parseInt(et_Task.getText().toString()
                                    .trim()) + 1));
                    break;
                // Minus 10 for the QQ amount only above 10; an empty field becomes 100.
                case R.id.qq_imagejian:
                    if(TextUtils.isEmpty(et_qq.getText().toString().trim())){
                        et_qq.setText("100");
                    }else {
                        if (Integer.parseInt(et_qq.getText().toString().trim()) > 10) {
                            et_qq.setText("" + (Integer.parseInt(et_qq
                                    .getText().toString()
                                    .trim()) - 10));
                        }
                    }
                    break;
                // Plus 10 for the QQ amount; an empty field is filled with 100 instead.
                case R.id.qq_imagejia:
                    if(TextUtils.isEmpty(et_qq.getText().toString().trim())){
                        et_qq.setText("100");
                    }else {
                        et_qq
                                .setText("" + (Integer.parseInt(et_qq
                                        .getText().toString().trim())+10));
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
     * Shows or hides the region section when cb_regional changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_regional:
                // Checking shows the region views and sets the label from whether provinces or
                // cities are held.
                if (isChecked) {
                    findViewById(R.id.view_diliter).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_regional).setVisibility(View.VISIBLE);
                    statu_regional
                            .setText((cities == null && provinces == null) ? R.string.no_regional
                                    : R.string.selected_regional);
                    new BigDecimal(et_Task.getText().toString());
                    ToastUtil.show(LaunchOlderActivity.this, "指定地区，价格增加到1.5倍。");
                } else {
                    // Unchecking drops the region choice and hides the reach row. selectedReach
                    // keeps its value until the next region result rebuilds it.
                    et_Task_ischeck="0";
                    cities=null;
                    provinces=null;
                    provincesName="";
                    findViewById(R.id.view_diliter).setVisibility(View.GONE);
                    findViewById(R.id.ll_regional).setVisibility(View.GONE);
                    rl_sb.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
