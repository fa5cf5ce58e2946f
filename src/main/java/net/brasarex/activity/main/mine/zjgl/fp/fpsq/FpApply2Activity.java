/*
 * Address entry form that loads area records from a local xUtils database and offers them in a
 * three-level picker, then sends the entered address to the presenter. The order matters: init
 * posts MSG_LOAD_DATA, the handler starts one worker thread, and the worker builds the nested
 * option lists and posts MSG_LOAD_SUCCESS. The handler then creates the picker, and the city field
 * opens it only after that step. On submit the fields are checked in turn, copied into a
 * NewAddressBean together with the district id chosen in the picker, and passed to
 * presenter.addAddress.
 */
package net.brasarex.activity.main.mine.zjgl.fp.fpsq;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.prestener.FPPresenter;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.view.IFPView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.GlobalPoiInfo;
import net.brasarex.bean.NewAddressBean;
import net.brasarex.sql.DbUtils;
import net.brasarex.ui.MyOptionsPickerViewBuilder;
import net.brasarex.utils.G;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class FpApply2Activity extends BaseMvpActivity<IFPView, FPPresenter> implements IFPView {

    /**
     * These view fields are filled by FpApply2Activity_ViewBinding and are null again after it
     * unbinds.
     */
    TextView tvTitle;
    TextView tvGl;
    TextView tvChoosecity;
    EditText editAddr;
    EditText editPeople;
    EditText editPhone;
    EditText editDianhua;
    EditText editEmail;
    ImageView ivFlag;
    LinearLayout llDefault;
    TextView tvOk;

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Holds the single loader thread; a non-null value means loading has already started.
     */
    private Thread thread;
    /**
     * Set only on the handler's thread after the lists are built, and it gates opening the picker.
     */
    private boolean isLoaded;
    private ArrayList<GlobalPoiInfo> proList;
    private ArrayList<GlobalPoiInfo> cityList;
    private ArrayList<GlobalPoiInfo> disList;

    private OptionsPickerView cityView;

    @Override
    protected void init() {
        ButterKnife.bind(context);
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    public FPPresenter initPresenter() {
        return new FPPresenter();
    }

    /**
     * A Handler built without a Looper uses the looper of the constructing thread, here the
     * activity's thread, so the worker's success message is handled where views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check means a repeated MSG_LOAD_DATA starts no second thread.
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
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
            }
        }
    };

    /**
     * The selection callback joins the three chosen names into the city label and stores the
     * chosen district's poi id in disId.
     */
    private void setInitPickerView() {
        cityView = new MyOptionsPickerViewBuilder(context,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // For picks 0, 1, 2 it reads province 0, that province's second city and
                        // that city's third district, so all three lists must share the same index
                        // structure.
                        String tx = options1Items.get(options1).getPickerViewText()
                                + options2Items.get(options1).get(option2).getPickerViewText()
                                + options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                        tvChoosecity.setText(tx);
                        disId = options3Items.get(options1).get(option2).get(options3).getPoiId();
                    }
                }).build();

        cityView.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Opened once when the activity is constructed, from the shared DbUtils.daoConfig.
     */
    DbManager db = x.getDb(DbUtils.daoConfig);

    /**
     * Three parallel levels: provinces, the cities of each province, and the districts of each of
     * those cities.
     */
    private ArrayList<GlobalPoiInfo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<GlobalPoiInfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<GlobalPoiInfo>>> options3Items = new ArrayList<>();

    /**
     * Runs on the worker thread and queries the three type values that the inline comments label
     * province, city and district. It then nests them by matching each record's parent id against
     * the poi id one level up.
     */
    private void initJsonData() {
        try {
            proList = (ArrayList<GlobalPoiInfo>) db.selector(GlobalPoiInfo.class)
                    .where("type", "=", "3").findAll();//省
            cityList = (ArrayList<GlobalPoiInfo>) db.selector(GlobalPoiInfo.class)
                    .where("type", "=", "4").findAll();//市
            disList = (ArrayList<GlobalPoiInfo>) db.selector(GlobalPoiInfo.class)
                    .where("type", "=", "5").findAll();//区
            // options1Items becomes the same list object as proList, not a copy.
            options1Items = proList;
            if (!G.isListNullOrEmpty(options1Items)) {
                for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                    ArrayList<GlobalPoiInfo> cityList2 = new ArrayList<>();//该省的城市列表
                    ArrayList<ArrayList<GlobalPoiInfo>> proList2 = new ArrayList<>();//该省的所有地区列表

                    if (G.isListNullOrEmpty(cityList)) {
                        continue;
                    }

                    for (int subI = 0; subI < cityList.size(); subI++) {
                        // A city is kept for this province only when its parent id equals the
                        // province's poi id; each province rescans the whole city list.
                        if (options1Items.get(i).getPoiId() != cityList.get(subI).getParentPoiId()) {
                            continue;
                        }
                        cityList2.add(cityList.get(subI));

                        if (G.isListNullOrEmpty(disList)) {
                            continue;
                        }
                        // The districts are gathered afresh for each matching city by scanning the
                        // full district list.
                        ArrayList<GlobalPoiInfo> proList3 = new ArrayList<>();
                        for (int subI2 = 0; subI2 < disList.size(); subI2++) {
                            if (cityList.get(subI).getPoiId() != disList.get(subI2).getParentPoiId()) {
                                continue;
                            }
                            proList3.add(disList.get(subI2));
                        }

                        proList2.add(proList3);
                    }
                    // Both outer lists are appended together so that they stay indexed by the same
                    // province position as options1Items.
                    options2Items.add(cityList2);
                    options3Items.add(proList2);
                }
            }
            // This is reached only when no DbException is thrown; on failure isLoaded stays false
            // and tapping the city field does nothing.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * One bean is reused for every submit attempt and is overwritten field by field.
     */
    private NewAddressBean bean = new NewAddressBean();
    private boolean isDefault = false;
    /**
     * Stays 0 until a district is picked.
     */
    long disId;

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_choosecity://所在位置
                if (cityView != null && isLoaded) {
                    cityView.show(tvChoosecity, true);
                }
                break;
            case R.id.ll_default:
                // Flips the default flag and swaps the icon to match.
                if (!isDefault) {
                    isDefault = true;
                    ivFlag.setBackgroundResource(R.mipmap.rd_s);
                } else {
                    isDefault = false;
                    ivFlag.setBackgroundResource(R.mipmap.rd_n);
                }
                break;
            case R.id.tv_ok:
                // Blocks submission only while the label is non-empty and still contains 选择; an
                // empty label passes this check.
                if (!G.isEmpty(tvChoosecity.getText().toString()) && tvChoosecity.getText().toString().indexOf("选择") > -1) {
                    G.toast("请选择城市");
                    return;
                }

                // The checks run in order and stop at the first empty field, so only one toast is
                // shown.
                if (G.isEmpty(editAddr)) {
                    G.toast("请填写详细地址");
                    return;
                }
                if (G.isEmpty(editPeople)) {
                    G.toast("请填写收货人");
                    return;
                }
                if (G.isEmpty(editPhone)) {
                    G.toast("请填写手机号码");
                    return;
                }
                if (G.isEmpty(editDianhua)) {
                    G.toast("请填写电话");
                    return;
                }
                // editEmail holds the postal code, as the toast and setZipCode show.
                if (G.isEmpty(editEmail)) {
                    G.toast("请填写邮政编码");
                    return;
                }

                bean.setDistrict(disId);
                bean.setReceiveAddress(editAddr.getText().toString());
                bean.setReceiver(editPeople.getText().toString());
                bean.setPhoneNo(editPhone.getText().toString());
                bean.setTel(editDianhua.getText().toString());
                bean.setZipCode(editEmail.getText().toString());
                bean.setDefaultFlag(isDefault);
                // The result comes back through the view callbacks below.
                presenter.addAddress(bean);
                //添加地址信息
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_fp_apply2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * No handling here for the empty or no-network callbacks.
     */
    @Override
    public void isEmpty() {
    }

    @Override
    public void onErrorMsg(String text) {
        G.toast(text);
    }

    @Override
    public void noNetWork() {

    }

    /**
     * On success the page shows a toast and then closes.
     */
    @Override
    public void onSuccess() {
        //添加地址成功后关闭页面
        G.toast("添加地址成功");
        finish();

    }
}
