/*
 * Collects a cooperation request for the package ids passed in the intent: a district, an optional
 * industry, a contact phone and an optional budget. District choices come from local database
 * rows, sorted into province, city and district lists on a worker thread. The main-thread handler
 * then builds the region picker and only after that attaches the submit listener, so tapping
 * submit does nothing until region data has loaded. Industry names come from a remote config call
 * that fills a second picker. Submission goes through TgyxbPresenter, which calls onSubmitSucess
 * on success.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.qytc.presenter.TgyxbPresenter;
import net.brasarex.activity.main.popularize.qytc.view.ITgyxbView;
import net.brasarex.activity.main.popularize.zfrc.model.ZfrcTaskSendSelectModel;
import net.brasarex.base.BaseMvpPresenter;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.GlobalPoiInfo;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.util.Utils;
import net.brasarex.network.req.bean.ReqSubmitPackageCooperationDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;
import net.brasarex.ui.MyOptionsPickerViewBuilder;
import net.brasarex.utils.G;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class TgyxbActivity extends AbsActivity<ITgyxbView, TgyxbPresenter> implements
        ITgyxbView {
    /**
     * Extra key that QytcActivity uses for the ";"-joined package ids.
     */
    public static final String KEY_INTENT_STR_DATA = "key.intent.data";


    /**
     * Message codes for mHandler: start loading, then build the picker once loading is done.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    TextView tv_address;
    TextView tv_hy;
    EditText et_ys;
    TextView tv_post;
    EditText et_phone;
    String pro, city, dis;
    /**
     * Id of the picked district; it stays 0 until a district is chosen, and submit refuses 0.
     */
    long disId;
    TgyxbPresenter tgyxbPresenter;
    /**
     * The worker thread is created at most once, even if MSG_LOAD_DATA arrives again.
     */
    private Thread thread;
    private boolean isLoaded;
    DbManager db = x.getDb(DbUtils.daoConfig);
    private ArrayList<GlobalPoiInfo> proList;
    private ArrayList<GlobalPoiInfo> cityList;
    private ArrayList<GlobalPoiInfo> disList;
    private OptionsPickerView cityView;
    OptionsPickerView hyView;
    /**
     * These three lists run in parallel: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the districts of city j in that province.
     */
    private ArrayList<GlobalPoiInfo> options1Items = new
            ArrayList<GlobalPoiInfo>();
    private ArrayList<ArrayList<GlobalPoiInfo>>
            options2Items = new ArrayList<ArrayList<GlobalPoiInfo>>();
    private ArrayList<ArrayList<ArrayList<GlobalPoiInfo>>>
            options3Items = new ArrayList<ArrayList<ArrayList<GlobalPoiInfo>>>();
    /**
     * The picked industry; it stays null until the user chooses one, and then no industry is sent.
     */
    DictionaryDataInfoBean dictionaryDataInfoBean;
    List<DictionaryDataInfoBean> dictionaryDataInfoBeans;
    String selectPackageIds;

    @Override
    public void onSubmitSucess() {
        UiUtil.showToast(getApplication(),"提交成功");
        finish();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // Without package ids the screen closes before any listener or loading is set up.
        selectPackageIds = getIntent().getStringExtra(KEY_INTENT_STR_DATA);
        if(TextUtils.isEmpty(selectPackageIds)){
            finish();
            return;
        }
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cityView is still null until region data loads, so taps before then only close
                // the keyboard.
                G.closeKeyboard(context);
                if (cityView != null) {
                    cityView.show();
                }
            }
        });
        tv_hy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                G.closeKeyboard(context);
                if (hyView != null) {
                    hyView.show();
                }
            }
        });
        // Region loading and the industry request are started together; each one fills its own
        // picker when done.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        initHyPickerView();
    }

    private void initHyPickerView() {
        // Names are added in response order, so the picker index options1 points straight into
        // response. On failure hyView stays null and tapping tv_hy does nothing.
        new ZfrcTaskSendSelectModel().getIndustryConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {
            @Override
            public void onSuccess(List<DictionaryDataInfoBean> response, RespPageInfo pageInfo) {
                final List<String> data = new ArrayList<>();
                dictionaryDataInfoBeans = response;
                for (DictionaryDataInfoBean dictionaryDataInfoBean : response) {
                    data.add(dictionaryDataInfoBean.getName());
                }

                hyView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tv_hy.setTextColor(getResources().getColor(R.color.color4a));
                        dictionaryDataInfoBean = response.get(options1);
                        tv_hy.setText(dictionaryDataInfoBean.getName());
                    }
                }).setTitleText("选择行业").build();
                hyView.setPicker(data);
            }

            @Override
            public void onFail(String code, String msg) {

            }
        });


    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    setInitPickerView();
                    break;

                case MSG_LOAD_FAILED:

                    break;
            }
        }
    };

    private void setInitPickerView() {
        // The label joins the three level names with no separator; for example, province "A", city
        // "B" and district "C" give "ABC". disId takes the district's poi id.
        cityView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2).getPickerViewText()
                        + options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                tv_address.setText(tx);
                disId = options3Items.get(options1).get(option2).get(options3).getPoiId();
            }
        }).build();
        cityView.setPicker(options1Items, options2Items, options3Items);
        // The submit listener is attached only here, after the region picker exists.
        initCityPickerView();
    }


    /**
     * Runs on the worker thread. Rows of type "3", "4" and "5" fill the three picker levels, and
     * children are matched to parents by comparing parent poi ids. When the city list is null or
     * empty, no per-province lists are added. A DbException is only printed, so MSG_LOAD_SUCCESS
     * is never sent, and the region picker and submit listener are never set up.
     */
    private void initJsonData() {

        try {
            proList = (ArrayList<GlobalPoiInfo>) db.selector(GlobalPoiInfo.class).where("type", "=", "3").findAll();
            cityList = (ArrayList<GlobalPoiInfo>) db.selector(GlobalPoiInfo.class).where("type", "=", "4").findAll();
            disList = (ArrayList<GlobalPoiInfo>) db.selector(GlobalPoiInfo.class).where("type", "=", "5").findAll();
            // options1Items now points to the same list object as proList, replacing the empty
            // list it started with.
            options1Items = proList;
            if (!G.isListNullOrEmpty(options1Items)) {
                for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                    ArrayList<GlobalPoiInfo> childCity = new ArrayList<>();
                    ArrayList<ArrayList<GlobalPoiInfo>> area = new ArrayList<>();//该省各城市的地区列表（第三级）
                    if (!G.isListNullOrEmpty(cityList)) {
                        for (int a = 0; a < cityList.size(); a++) {
                            if (options1Items.get(i).getPoiId() == cityList.get(a).getParentPoiId()) {
                                childCity.add(cityList.get(a));
                                if (!G.isListNullOrEmpty(disList)) {
                                    ArrayList<GlobalPoiInfo> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                                    for (int m = 0; m < disList.size(); m++) {
                                        if (cityList.get(a).getPoiId() == disList.get(m).getParentPoiId()) {
                                            cityAreaList.add(disList.get(m));
                                        }
                                    }
                                    area.add(cityAreaList);
                                }
                            }
                        }
                        options2Items.add(childCity);
                        options3Items.add(area);
                    }
                }
            }
            // Posted to mHandler so the picker is built on the main thread.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    private void initCityPickerView() {


        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: phone present, phone format, district chosen, then
                // budget parse. Each failure shows a toast and sends nothing.
                if (et_phone.getText() == null || TextUtils.isEmpty(et_phone.getText().toString())) {
                    UiUtil.showToast(getApplication(), "请填写联系电话");
                    return;
                }
                String phone = et_phone.getText().toString();
                long distid = disId;
                if (!Utils.checkPhone(phone)) {
                    UiUtil.showToast(getApplication(), "联系电话格式错误");
                    return;
                }

                if (distid == 0) {
                    UiUtil.showToast(getApplication(), "请选择地址");
                    return;
                }
                BigDecimal ysdecimal = new BigDecimal(0);
                // An empty budget is sent as 0. Other text is parsed with BigDecimal(String); text
                // that is not numeric shows a toast and nothing is sent.
                if (et_ys.getText() == null || TextUtils.isEmpty(et_ys.getText().toString())) {

                }else{
                    try {
                        ysdecimal= new BigDecimal(et_ys.getText().toString());
                    } catch (NumberFormatException e) {
                        UiUtil.showToast(getApplication(), "预算格式错误");
                        return;
                    }
                }
                ReqSubmitPackageCooperationDto respPackageCooperationDto = new ReqSubmitPackageCooperationDto();
                respPackageCooperationDto.setDistrict(disId);
                respPackageCooperationDto.setContactTel(phone);
                // The pay amount is always sent as 0; only the budget comes from user input.
                respPackageCooperationDto.setPayAmt(new BigDecimal(0));
                respPackageCooperationDto.setBudgetAmt(ysdecimal);
                if(dictionaryDataInfoBean!=null)
                  respPackageCooperationDto.setIndustry(dictionaryDataInfoBean.getDicId());
                respPackageCooperationDto.setSelectPackageIds(selectPackageIds);
                // The result arrives through onSubmitSucess.
                tgyxbPresenter.submit(respPackageCooperationDto);
            }
        });
    }

    @Override
    public BaseMvpPresenter initPresenter() {
        // Kept in a field so the submit handler can call it.
        tgyxbPresenter = new TgyxbPresenter();
        return tgyxbPresenter;
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_tgyc;
    }


}
