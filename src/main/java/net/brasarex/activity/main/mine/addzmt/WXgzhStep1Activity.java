/*
 * Collects a WeChat public account's name, account number, avatar, proof image, district,
 * industries and counts. It checks the required fields and hands a ZMediaInfoBean to
 * WXgzhStep2Activity. A "zmt" extra switches it to update mode: the presenter loads the record,
 * setWxgzh1Data fills the form, and the update button edits that bean. Province, city and county
 * rows are read from the local database on a worker thread, nested into parallel lists, and passed
 * back through mHandler to build the region picker. Photo and industry results arrive in
 * onActivityResult, which sets the fields the view getters return.
 */
package net.brasarex.activity.main.mine.addzmt;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.check.MultiSelectActivity;
import net.brasarex.activity.main.mine.addzmt.presenter.IWXgzhStep1Presenter;
import net.brasarex.activity.main.mine.addzmt.view.IWXgzhStep1View;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.GlobalPoiInfo;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.sql.DbUtils;
import net.brasarex.ui.MyOptionsPickerViewBuilder;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.TakePhotoUtil;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 我的 公众号 步骤一
 */

public class WXgzhStep1Activity extends BaseMvpActivity<IWXgzhStep1View, IWXgzhStep1Presenter> implements IWXgzhStep1View {
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jubaonums)
    TextView tvJubaonums;
    @BindView(R.id.iv_icon)
    RoundCornerImageView ivIcon;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_pz)
    TextView tvPz;
    @BindView(R.id.iv_yyaddimage)
    ImageView ivYyaddimage;
    @BindView(R.id.ll_bjb)
    LinearLayout llBjb;
    @BindView(R.id.edit_wechatno)
    EditText editWechatno;
    @BindView(R.id.edit_gzh)
    EditText editGzh;
    @BindView(R.id.edit_fancount)
    EditText editFancount;
    @BindView(R.id.edit_readcount)
    EditText editReadcount;
    @BindView(R.id.edit_digcount)
    EditText editDigcount;
    @BindView(R.id.edit_introduce)
    EditText editIntroduce;
    @BindView(R.id.tv_updateadd)
    TextView tvUpdateadd;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    String pro;
    String city;
    /**
     * County name of the loaded record, set by setWxgzh1Data; getDisIdByName matches it against
     * disList by poiName to recover an id when the picker was not used.
     */
    String dis;
    /**
     * Rows of type 4, 3 and 5 from the local table, assigned on the worker thread by initJsonData;
     * they stay null until that query has run.
     */
    private ArrayList<GlobalPoiInfo> cityList;
    private ArrayList<GlobalPoiInfo> proList;
    private ArrayList<GlobalPoiInfo> disList;
    private OptionsPickerView cityView;
    DbManager db = x.getDb(DbUtils.daoConfig);
    /**
     * The loader thread; the null check in MSG_LOAD_DATA means a repeated load message never
     * starts a second query.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private boolean isLoaded;
    /**
     * 0 means no county has been picked in the region picker during this session.
     */
    long disId;
    private GlobalPoiInfo global;
    private ArrayList<DictionaryDataInfoBean> fenleiList = new ArrayList<>();
    /**
     * A Handler built with no Looper binds to the thread that creates it. Here that is the
     * activity's UI thread, so MSG_LOAD_SUCCESS builds the picker on the UI thread after the
     * worker posts it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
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
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };
    /**
     * Parallel picker data: options2Items.get(i) holds the cities of province i and
     * options3Items.get(i).get(j) the counties of city j in it; the picker indexes all three with
     * the same positions, so they must stay aligned.
     */
    private ArrayList<GlobalPoiInfo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<GlobalPoiInfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<GlobalPoiInfo>>> options3Items = new ArrayList<>();

    /**
     * Must run only after initJsonData has filled the three lists; until then cityView is null and
     * the address tap is ignored.
     */
    private void setInitPickerView() {
        cityView = new MyOptionsPickerViewBuilder(context, new
                OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2,
                                        int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2).getPickerViewText()
                        + options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                tvAddr.setText(tx);
                // Only the picker sets disId. The add path stores it on the bean; the update path
                // falls back to getDisId() while it is still 0.
                disId = options3Items.get(options1).get(option2).get(options3).getPoiId();
            }
        }).build();
        cityView.setPicker(options1Items, options2Items, options3Items);
    }


    /**
     * Links rows by parent id. A province with poiId 10 collects each city whose parentPoiId is
     * 10, and a city with poiId 20 collects each county whose parentPoiId is 20, so
     * options2Items[0] = [that city] and options3Items[0] = [[its counties]]. The work grows as
     * provinces × cities × counties. On DbException the trace is printed and no success message is
     * posted, so the picker is never built.
     */
    private void initJsonData() {
        try {
            proList = (ArrayList<GlobalPoiInfo>) db.selector(GlobalPoiInfo.class).where("type", "=", "3").findAll();//所有省
            cityList = (ArrayList<GlobalPoiInfo>) db.selector(GlobalPoiInfo.class).where("type", "=", "4").findAll();//所有市
            disList = (ArrayList<GlobalPoiInfo>) db.selector(GlobalPoiInfo.class).where("type", "=", "5").findAll();//所有县
            // options1Items now refers to the same list object as proList.
            options1Items = proList;
            if (!G.isListNullOrEmpty(options1Items)) {
                for (int f = 0; f < options1Items.size(); f++) {
                    ArrayList<GlobalPoiInfo> tempList2 = new ArrayList<>();
                    ArrayList<ArrayList<GlobalPoiInfo>> tmep3 = new ArrayList<>();
                    if (!G.isListNullOrEmpty(cityList)) {
                        for (int i2 = 0; i2 < cityList.size(); i2++) {
                            GlobalPoiInfo global = options1Items.get(f);
                            if (global.getPoiId() == cityList.get(i2).getParentPoiId()) {
                                tempList2.add(cityList.get(i2));
                                // A city's county list is appended only when disList is non-empty.
                                if (!G.isListNullOrEmpty(disList)) {
                                    ArrayList<GlobalPoiInfo> temp = new ArrayList<GlobalPoiInfo>();
                                    for (int p = 0; p < disList.size(); p++) {
                                        GlobalPoiInfo temp3 = cityList.get(i2);
                                        if (temp3.getPoiId() == disList.get(p).getParentPoiId()) {
                                            temp.add(disList.get(p));
                                        }

                                    }
                                    tmep3.add(temp);

                                }
                            }

                        }

                        // Appended once per province, even one with no matching city, which keeps
                        // index f aligned with options1Items; this happens only when cityList is
                        // non-empty.
                        options2Items.add(tempList2);
                        options3Items.add(tmep3);
                    }


                }
            }
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Last county matched by name; as a field it keeps a match from an earlier call.
     */
    private GlobalPoiInfo poiInfo;

    /**
     * Scans every county and keeps the last one whose name equals dis. It returns 0 when disList
     * is not loaded, dis is null, or nothing has matched yet.
     */
    private long getDisIdByName() {
        G.look("dis=" + dis);
        if (!G.isListNullOrEmpty(disList)) {
            for (GlobalPoiInfo temp : disList) {
                G.look("temp=" + temp.getPoiName());
                if (!G.isEmpty(temp.getPoiName())) {
                    if (temp.getPoiName().equals(dis)) {
                        poiInfo = temp;
                        G.look("相等");
                    }
                }
            }
            if (poiInfo != null) {
                long id = poiInfo.getPoiId();
                G.look("id==" + id);
                return id;
            }
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called after a delete succeeds; it shows a toast and closes the screen.
     */
    @Override
    public void delSuccess() {
        G.toast("删除资源成功");
        finish();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * Returns the file path of a newly picked avatar, or the stored icon URL loaded by
     * setWxgzh1Data; null in add mode until a photo is chosen.
     */
    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getWXgzh() {
        return editGzh.getText().toString();
    }

    @Override
    public String getWechatNo() {
        return editWechatno.getText().toString();
    }

    @Override
    public String getIndustry() {

        return industryIds;
    }

    /**
     * Resolves the county through its name (getDisIdByName), not through the picker's disId field.
     */
    @Override
    public long getDisId() {
        return getDisIdByName();
    }

    /**
     * An empty field gives 0. Text that is not an int, such as "3000000000", which is above int
     * range, makes Integer.parseInt throw NumberFormatException. The two counters below behave the
     * same way.
     */
    @Override
    public int getFansCount() {
        if (!G.isEmpty(editFancount)) {
            return Integer.parseInt(editFancount.getText().toString());
        }
        return 0;
    }

    @Override
    public int getReadCount() {
        if (!G.isEmpty(editReadcount)) {
            return Integer.parseInt(editReadcount.getText().toString());
        }
        return 0;
    }

    @Override
    public int getDigCount() {
        if (!G.isEmpty(editDigcount)) {
            return Integer.parseInt(editDigcount.getText().toString());
        }
        return 0;
    }

    @Override
    public String getIntroduce() {
        return editIntroduce.getText().toString();
    }

    @Override
    public String getPzUrl() {
        return pzBmUrl;
    }

    @Override
    public IWXgzhStep1Presenter initPresenter() {
        return new IWXgzhStep1Presenter();
    }

    /**
     * Binds views and registers the finish receiver before anything else reads the bound fields.
     */
    @Override
    protected void init() {
        ButterKnife.bind(context);
        registerFinishReceiver();
        // The presence of the serialized "zmt" extra picks update mode, which shows llUpdate and
        // asks the presenter for the record, over add mode, which shows llAdd.
        bean = (ZMediaInfoBean) getIntent().getSerializableExtra("zmt");
        if (bean != null) {
            presenter.getZmt(context);
            llUpdate.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.GONE);
        } else {
            llUpdate.setVisibility(View.GONE);
            llAdd.setVisibility(View.VISIBLE);
        }

        // Posting MSG_LOAD_DATA makes the handler start the database loader in both modes.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

    }

    /**
     * 1 targets the avatar and 2 the proof image; onActivityResult reads it to route the next
     * photo result.
     */
    private int imageType = 1;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_icon:
                imageType = 1;
                new ChoosePhotoUtil(context, listener).showDialog();
                break;
            case R.id.tv_addr:
                if (cityView != null) {
                    cityView.show(tvAddr, true);
                }
                break;
            // Request code 1000 is matched in onActivityResult to read back the "fenlei"
            // selection; the current list is sent so earlier choices travel with the intent.
            case R.id.tv_industry: {
                Intent intent = new Intent(context, MultiSelectActivity.class);
                intent.putExtra("fenlei", fenleiList);
                intent.putExtra("types", 8);
                startActivityForResult(intent, 1000);
                break;
            }
            case R.id.iv_yyaddimage:
                imageType = 2;
                new ChoosePhotoUtil(context, listener).showDialog();
                break;
            case R.id.tv_del:
                presenter.delZmt(context);
                break;
            // The checks run in order and the first empty field shows its toast and returns. The
            // proof image is not checked here, so getPzUrl may be null on the bean.
            case R.id.tv_add: {//添加
                if (G.isEmpty(getIconUrl())) {
                    G.toast("请选择头像");
                    return;
                }
                if (G.isEmpty(editGzh)) {
                    G.toast("请填写公众号名称");
                    return;
                }
                if (G.isEmpty(editWechatno)) {
                    G.toast("请填写微信号");
                    return;
                }

                if (G.isEmpty(tvAddr)) {
                    G.toast("请选择地区");
                    return;
                }
                if (G.isEmpty(tvIndustry)) {
                    G.toast("请选择行业");
                    return;
                }
                if (G.isEmpty(editFancount)) {
                    G.toast("请填写粉丝数量");
                    return;
                }
                if (G.isEmpty(editReadcount)) {
                    G.toast("请填写阅读量");
                    return;
                }
                if (G.isEmpty(editDigcount)) {
                    G.toast("请填写点赞数");
                    return;
                }
                // This local bean shadows the field, so the add path never modifies a loaded
                // record; disId here comes only from the picker.
                ZMediaInfoBean bean = new ZMediaInfoBean();
                bean.setIcon(getIconUrl());
                bean.setAuditImgUrl(getPzUrl());
                bean.setIndustryStr(getIndustry());
                bean.setDisId(disId);
                bean.setFansCount(getFansCount());
                bean.setReadCount(getReadCount());
                bean.setThumbsCount(getDigCount());
                bean.setIntroduction(getIntroduce());
                bean.setWeChatPubNumName(getWXgzh());
                bean.setWeChatNo(getWechatNo());
                Intent step2Intent = new Intent(context, WXgzhStep2Activity.class);
                step2Intent.putExtra("wxgzh", bean);
                startActivity(step2Intent);
                break;
            }
            // No avatar check here because an edited record already carries one.
            case R.id.tv_updateadd: {
                if (G.isEmpty(editGzh)) {
                    G.toast("请填写公众号名称");
                    return;
                }
                if (G.isEmpty(editWechatno)) {
                    G.toast("请填写微信号");
                    return;
                }
                if (G.isEmpty(tvAddr)) {
                    G.toast("请选择地区");
                    return;
                }
                if (G.isEmpty(tvIndustry)) {
                    G.toast("请选择行业");
                    return;
                }
                if (G.isEmpty(editFancount)) {
                    G.toast("请填写粉丝数量");
                    return;
                }
                if (G.isEmpty(editReadcount)) {
                    G.toast("请填写阅读量");
                    return;
                }
                if (G.isEmpty(editDigcount)) {
                    G.toast("请填写点赞数");
                    return;
                }
                // Outside update mode the field is null, so the button does nothing after
                // validation passes.
                if (bean != null) {
                    // The icon and proof URLs are replaced only when a new bitmap was picked in
                    // this session; otherwise the stored URLs remain on the bean.
                    if (headBm != null) {
                        bean.setIcon(getIconUrl());
                    }
                    if (pzBm != null) {
                        bean.setAuditImgUrl(getPzUrl());
                    }
                    bean.setIndustryStr(getIndustry());
                    bean.setDisId(disId != 0 ? disId : getDisId());
                    bean.setFansCount(getFansCount());
                    bean.setReadCount(getReadCount());
                    bean.setThumbsCount(getDigCount());
                    bean.setIntroduction(getIntroduce());
                    bean.setWeChatPubNumName(getWXgzh());
                    bean.setWeChatNo(getWechatNo());
                    Intent step2Intent = new Intent(context, WXgzhStep2Activity.class);
                    step2Intent.putExtra("wxgzh", bean);
                    startActivity(step2Intent);
                }

                break;
            }
        }
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_wxgzh_step1;
    }

    @Override
    protected void onDestroy() {
        unregisterFinishReceiver();
        super.onDestroy();
    }

    /**
     * Maps the chosen dialog text to request code 8 for the album and 4 for the camera;
     * mPermissionGrant switches on the same codes.
     */
    private ChooseDilogListener listener = new ChooseDilogListener() {
        @Override
        public void getText(String text) {

            if (getString(R.string.fromphoto).equals(text)) {
                PermissionUtils.requestPermission(context,
                        8, mPermissionGrant);
            } else if (getString(R.string.takephoto).equals(text)) {
                PermissionUtils.requestPermission(context,
                        4, mPermissionGrant);
            }
        }

        @Override
        public void getIntCode(int code) {

        }
    };

    /**
     * Rechecks the specific permission before launching the intent, so a denied grant ends in a
     * toast instead of the camera or gallery.
     */
    public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 4:
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相机权限，请打开权限");
                        return;
                    }
                    TakePhotoUtil.startTaKePhotoIntent(context);
                    break;
                case 8:
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相册权限，请打开权限");
                        return;
                    }

                    TakePhotoUtil.startChoosePhotoIntent(context);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // imageType is set by the last image tap (1 for the avatar, 2 for the proof image) and
        // decides which slot a photo result fills. Request 1000 (the industry picker) fills
        // neither slot.
        if (requestCode != 1000 && imageType == 1) {
            // Only a non-null bitmap replaces iconUrl, so a cancelled pick keeps the previous
            // avatar.
            headBm = TakePhotoUtil.dealActivityResult(
                    context, requestCode, resultCode, data, false);
            if (headBm != null) {
                // The saved file's name becomes the value getIconUrl returns and Glide displays.
                iconUrl = TakePhotoUtil.bitmapToFileName(headBm);
                Glide.with(context).load(iconUrl).into(ivIcon);

            }
        } else if (requestCode != 1000) {
            pzBm = TakePhotoUtil.dealActivityResult(
                    context, requestCode, resultCode, data, false);
            if (pzBm != null) {
                pzBmUrl = TakePhotoUtil.bitmapToFileName(pzBm);
                Glide.with(context).load(pzBmUrl).into(ivYyaddimage);
            }
        }
        // A null data intent leaves the previous industry selection and text as they were.
        if (requestCode == 1000 && data != null) {
            fenleiList = (ArrayList<DictionaryDataInfoBean>) data.getSerializableExtra("fenlei");
            setPlatFenlei();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A non-null headBm or pzBm marks an image picked in this session; the update path checks them
     * before overwriting URLs.
     */
    Bitmap headBm;
    private String iconUrl;
    private String pzBmUrl;
    Bitmap pzBm;
    private ZMediaInfoBean bean;
    /**
     * Bar-separated dictionary ids; stays "" until setPlatFenlei runs on a non-empty list.
     */
    private String industryIds = "";

    /**
     * Fills the form from the loaded record and keeps it as the bean the update path edits. dis is
     * set so getDisId can later find the county id by name.
     */
    @Override
    public void setWxgzh1Data(ZMediaInfoBean bean) {

        this.bean = bean;
        if (bean != null) {
            iconUrl = bean.getIcon();
            pzBmUrl = this.bean.getAuditImgUrl();
            Glide.with(context).load(this.bean.getIcon()).into(ivIcon);
            Glide.with(context).load(this.bean.getAuditImgUrl()).into(ivYyaddimage);
            editGzh.setText(this.bean.getWeChatPubNumName());
            editWechatno.setText(this.bean.getWeChatNo());
            // Numeric counts are turned into text so the getters can parse them back on submit.
            editDigcount.setText("" + this.bean.getThumbsCount());
            editReadcount.setText(this.bean.getReadCount() + "");
            editFancount.setText(this.bean.getFansCount() + "");
            editIntroduce.setText(this.bean.getIntroduction());
            if (bean != null && bean.getDistrict() != null) {
                tvAddr.setText(bean.getDistrict().getPoiName());
                dis = bean.getDistrict().getPoiName();

            }
            if (bean != null && bean.getIndustry() != null) {
                fenleiList = bean.getIndustry();
                setPlatFenlei();
            }
        }
    }

    /**
     * For names A, B, C with dicIds 3, 7, 9 this produces the label "A B C" and the ids "|3|7|9|".
     * An empty or null list changes neither the label nor industryIds.
     */
    private void setPlatFenlei() {
        if (!G.isListNullOrEmpty(fenleiList)) {
            String str = "";
            // rebuilt from the current selection
            industryIds = "";
            for (DictionaryDataInfoBean bean : fenleiList) {
                if (G.isEmpty(str)) {
                    str = bean.getName();
                } else {
                    str += " " + bean.getName();
                }
                // The closing bar is added only when indexOf puts this bean at the last position.
                if (fenleiList.indexOf(bean) == fenleiList.size() - 1) {
                    industryIds = industryIds + "|" + bean.getDicId() + "|";
                } else {
                    industryIds = industryIds + "|" + bean.getDicId();
                }

            }
            tvIndustry.setText(str);
        }
    }

    /**
     * The loaded record's resId in update mode; 0 when adding a new account.
     */
    @Override
    public long getRelId() {
        if (bean != null) {
            return bean.getResId();
        }
        return 0;
    }

    /**
     * Fixed relation type returned for every record handled on this screen.
     */
    @Override
    public int getRelType() {
        return 4;
    }
}
