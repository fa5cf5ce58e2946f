/*
 * Form screen that either creates a live-broadcast resource record or, when a ZMediaInfoBean
 * arrives under the "zmt" extra, loads, edits or deletes that record through WhLivePrestener. The
 * platform and advert-way pickers are filled from dictionary entries in the local xUtils database,
 * or fetched from the server and saved when the database has none. Icon and voucher images come
 * from the camera or the gallery. On submit, each local image file is uploaded with
 * BinImageUploadTask, and the add or update request is sent once all uploads of that round have
 * succeeded, or at once when the icon is already a remote URL and no voucher upload is needed. The
 * presenter reads the form through the IWhLiveView getters, and in edit mode the screen closes
 * only after both the update callback and the price-application callback have arrived.
 */
package net.brasarex.activity.main.mine.addzmt;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.check.MultiSelectActivity;
import net.brasarex.activity.main.mine.addzmt.presenter.WhLivePrestener;
import net.brasarex.activity.main.mine.addzmt.view.IWhLiveView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqGetDictionaryData;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;
import net.brasarex.ui.MyOptionsPickerViewBuilder;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.ChooseDialogUtils;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.TakePhotoUtil;
import net.brasarex.utils.config.BaseDataUtils;

import okhttp3.RequestBody;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class WhLiveActivity extends BaseMvpActivity<IWhLiveView, WhLivePrestener> implements IWhLiveView {
    @BindView(R.id.iv_icon)
    RoundCornerImageView ivIcon;
    @BindView(R.id.iv_yyaddimage)
    ImageView ivYyaddimage;
    @BindView(R.id.tv_Jubaonums)
    TextView tvJubaonums;
    @BindView(R.id.edit_fancount)
    EditText editFancount;
    @BindView(R.id.tv_platname)
    TextView tvPlatname;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    @BindView(R.id.tv_liveway)
    TextView tvLiveway;
    @BindView(R.id.edit_mliveprive)
    EditText editMliveprive;
    @BindView(R.id.tv_pz)
    TextView tvPz;
    @BindView(R.id.edit_offliveprive)
    EditText editOffliveprive;
    @BindView(R.id.edit_Sex)
    TextView editSex;
    @BindView(R.id.edit_nickname)
    EditText editNickname;
    @BindView(R.id.edit_sign)
    EditText editSign;
    @BindView(R.id.edit_liveurl)
    EditText editLiveurl;
    @BindView(R.id.edit_weiboUrl)
    EditText editWeibourl;
    @BindView(R.id.ll_bjb)
    LinearLayout llBjb;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_updateadd)
    TextView tvUpdateadd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private OptionsPickerView classhyView;
    /**
     * Selects which slot the next camera or gallery result fills. Tapping iv_icon sets 1, which
     * sends the result to the icon; any other value, such as the 2 set by iv_yyaddimage, sends it
     * to the voucher slot in onActivityResult.
     */
    private int imageType;
    /**
     * Record taken from the "zmt" extra in init. When it is non-null the screen is in edit mode,
     * which changes the visible buttons, the save request that is sent and the value of getRelId.
     */
    private ZMediaInfoBean bean;
    /**
     * Set to true by the presenter's update and price-application callbacks. Whichever arrives
     * second finishes the screen. uploadImage and the upload listeners also set applySuccess in
     * advance when no voucher is uploaded, so the update callback alone then closes the screen.
     */
    private boolean updateSuccess = false;
    private boolean applySuccess = false;
    /**
     * Currently selected categories. It is replaced by the result from MultiSelectActivity or by
     * the loaded record, and setPlatFenlei turns it into display text and industryIds.
     */
    private ArrayList<DictionaryDataInfoBean> fenleiList = new ArrayList<>();
    /**
     * Built by setName and setWay once dictionary data is available. Until then they are null, so
     * tapping the platform or way fields does nothing.
     */
    private OptionsPickerView nameView, wayadsView;
    private ChooseDilogListener listener = new ChooseDilogListener() {

        @Override
        public void getText(String text) {
            // Matches the chosen dialog text against the localized labels. The gallery uses
            // permission request code 8 and the camera uses code 4; mPermissionGrant switches on
            // the same codes.
            if (getString(R.string.fromphoto).equals(text)) {
                PermissionUtils.requestPermission(context, 8, mPermissionGrant);
            } else if (getString(R.string.takephoto).equals(text)) {
                PermissionUtils.requestPermission(context, 4, mPermissionGrant);
            }
        }

        @Override
        public void getIntCode(int code) {

        }
    };
    /**
     * Runs after PermissionUtils reports a grant. Each case re-checks the real permission with
     * ActivityCompat, and if it is not granted it shows a toast and returns without starting the
     * camera or gallery intent.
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
    /**
     * Local files queued for upload in the current round. uploadImage clears and refills both
     * lists, and their combined size is the number of successful upload results the listeners wait
     * for before saving.
     */
    List<File> iconList = new ArrayList<>();
    List<File> pzList = new ArrayList<>();
    /**
     * True only when uploadImage started a voucher upload this round. After the update request it
     * decides whether applyLiveBroadcastPrice is also sent.
     */
    private boolean hasUpdatePz = false;

    @Override
    protected int getlayouts() {
        return R.layout.activity_wh_live;
    }

    @Override
    public void updateSuccess() {
        // Only marks the update as done. The screen finishes here only if the price application
        // was already confirmed or marked as not needed.
        updateSuccess = true;
        if (applySuccess) {
            finish();
        }
    }

    @Override
    public void applySuccess() {
        applySuccess = true;
        if (updateSuccess) {
            finish();
        }
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getAdualtingUrl() {
        return pzBmUrl;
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
    public void delSuccess() {
        // Sends the refresh broadcast action before closing, so any receiver registered for that
        // action is notified of the deletion.
        sendBroadcast(new Intent("net.brasarex.action.refreshzmt"));
        G.toast("删除直播资源成功");
        finish();
    }

    /**
     * Dialog callback that writes the chosen text into the TextView passed to its constructor. It
     * is used for the sex field, whose text getSex later compares with the names in sexList.
     */
    private class MychooseListener implements ChooseDilogListener {
        private TextView tv;

        public MychooseListener(TextView tv) {
            this.tv = tv;
        }

        @Override
        public void getText(String text) {
            tv.setText(text);
        }

        @Override
        public void getIntCode(int code) {

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    Bitmap headBm;
    Bitmap pzBm;
    private String iconUrl;
    private String pzBmUrl;

    /**
     * Single click handler for every bound button. The image taps set imageType before opening the
     * chooser so the later activity result lands in the right slot.
     */
    @OnClick({R.id.edit_Sex, R.id.iv_icon, R.id.iv_yyaddimage, R.id.tv_add, R.id.tv_del, R.id.tv_platname, R.id.tv_fenlei, R.id.tv_liveway, R.id.tv_updateadd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                imageType = 1;
                new ChoosePhotoUtil(context, listener).showDialog();
                break;
            case R.id.iv_yyaddimage:
                imageType = 2;
                new ChoosePhotoUtil(context, listener).showDialog();
                break;
            case R.id.edit_Sex:
                ChooseDialogUtils chooseDialogUtil = new ChooseDialogUtils(new MychooseListener(editSex));
                chooseDialogUtil.showDialog(context);
                break;
            case R.id.tv_add:
                // Add mode requires a chosen icon path and non-empty price, offline price, fan
                // count and microblog fields before anything is uploaded. These checks also keep
                // the numeric getters from receiving empty text.
                if (!G.isEmpty(iconUrl)) {
                    if (G.isEmpty(editMliveprive)) {
                        G.toast("请输入广告价格");
                        return;
                    } else if (G.isEmpty(editOffliveprive)) {
                        G.toast("请输入线下推广价格");
                        return;
                    } else if (G.isEmpty(editFancount)) {
                        G.toast("请输入粉丝数量");
                        return;
                    } else if (G.isEmpty(editWeibourl)) {
                        G.toast("请输入微博链接");
                        return;
                    }
                    uploadImage();
                } else {
                    G.toast("选择头像图片");
                }
                break;
            case R.id.tv_del:
                // The delete request goes through the presenter, which uses getRelId and
                // getRelType; on success delSuccess closes the screen.
                presenter.delZmt(context);
                break;
            case R.id.tv_platname:
                if (nameView != null) {
                    nameView.show(tvPlatname, true);
                }
                break;
            case R.id.tv_fenlei:
                // Passes the current selection under "fenlei" together with a types value of 21.
                // The chosen list comes back under request code 1000 and is handled in
                // onActivityResult.
                Intent intent = new Intent(context, MultiSelectActivity.class);
                intent.putExtra("fenlei", fenleiList);
                intent.putExtra("types", 21);
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_liveway:
                if (wayadsView != null) {
                    wayadsView.show(tvLiveway, true);
                }
                break;
            case R.id.tv_updateadd:
                // The edit-mode save button only requires a voucher path. A missing icon is filled
                // from the record inside uploadImage.
                if (!G.isEmpty(pzBmUrl)) {
                    uploadImage();
                } else {
                    G.toast("选择凭证");
                }
                break;
        }
    }

    /**
     * Queues the path for upload only if it is a local path, meaning non-empty and not containing
     * "http". A remote URL or an empty path returns true without queuing anything, so nothing is
     * re-uploaded. A local path whose file is missing shows a toast and returns false, which stops
     * uploadImage.
     */
    private boolean seticonList(String path) {
        if (!G.isEmpty(path) && path.indexOf("http") == -1) {
            File file = new File(path);
            if (!file.exists()) {
                G.toast("图片不存在，请重新选择");
                return false;
            }
            iconList.add(file);
        }
        return true;
    }

    /**
     * Same rule as seticonList, applied to the voucher path. Accepted local files go into pzList.
     */
    private boolean setPzList(String path) {
        if (!G.isEmpty(path) && path.indexOf("http") == -1) {
            File file = new File(path);
            if (!file.exists()) {
                G.toast("图片不存在，请重新选择");
                return false;
            }
            pzList.add(file);
        }
        return true;
    }

    // One entry per finished upload; the save request is sent once all images are uploaded
    private List<String> list = new ArrayList<>();
    /**
     * Completion handler for the icon upload. It stores the first returned URL as iconUrl and
     * counts one finished upload. An empty result adds nothing to the count, so this callback then
     * sends no save request.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener1 = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String currentStr) {
            loading("", 0);
        }

        @Override
        public void uploadSucess(List<String> picUrl, String currentStr) {
            missLoad();
            if (!G.isListNullOrEmpty(picUrl)) {
                iconUrl = picUrl.get(0);
                list.add("1");
            }
            // Whichever listener finishes last sends the save. For example, with a new icon and a
            // new voucher the target is 1 + 1 = 2: the first success makes list size 1 and does
            // nothing, and the second makes it 2 and sends the request.
            if (list.size() == pzList.size() + iconList.size()) {
                if (bean != null) {
                    // In edit mode the update is always sent. The price application follows only
                    // when a voucher was uploaded; otherwise applySuccess is preset so that
                    // updateSuccess alone can finish the screen.
                    presenter.updateLiveBroadcast(context);
                    if (hasUpdatePz) {
                        presenter.applyLiveBroadcastPrice(context);
                    } else {
                        applySuccess = true;
                    }
                } else {
                    presenter.addLiveBroadCast(context);
                }
            }
        }

        @Override
        public void uploadOnError(String errorMsg, String currentStr) {
            missLoad();
            G.toast(errorMsg);
        }
    };


    /**
     * Resets all three lists so counts from an earlier attempt cannot satisfy the completion
     * check. It then queues local images and starts one upload task per non-empty list, each on
     * its own cached thread pool.
     */
    private void uploadImage() {
        iconList.clear();
        pzList.clear();
        list.clear();
        // The checks short-circuit. If the icon file is missing, the voucher path is not examined
        // and no upload starts.
        if (!seticonList(iconUrl) || !setPzList(pzBmUrl)) {
            return;
        }
        if (!G.isListNullOrEmpty(iconList)) {
            new BinImageUploadTask(context, iconList, uploadImageListener1, "0")
                    .executeOnExecutor(Executors.newCachedThreadPool());
        } else if (G.isEmpty(iconUrl)) {
            iconUrl = bean.getIcon();
        }
        if (!G.isListNullOrEmpty(pzList)) {
            hasUpdatePz = true;
            new BinImageUploadTask(context, pzList, uploadImageListener2, "0")
                    .executeOnExecutor(Executors.newCachedThreadPool());
        } else {
            hasUpdatePz = false;
            applySuccess = true;
        }
        // When the icon is already a remote URL and no voucher is being uploaded, the update (or
        // in add mode the add request) is sent right away instead of waiting for an upload callback.
        if (!G.isEmpty(iconUrl) && iconUrl.indexOf("http") != -1) {
            if (!hasUpdatePz && bean != null) {
                // infoBean is the record received in setWhliveData, and it gets the kept remote
                // icon before the update is sent.
                infoBean.setIcon(iconUrl);
                presenter.updateLiveBroadcast(context);
            } else if (!hasUpdatePz) {
                presenter.addLiveBroadCast(context);
            }
        }
    }

    private String industryIds = "";
    /**
     * Completion handler for the voucher upload. It stores the returned URL as pzBmUrl, which the
     * presenter reads through getAdualtingUrl and getAduImageUrl, then applies the same shared
     * count check as the icon listener.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener2 = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String currentStr) {
            loading("", 0);

        }

        @Override
        public void uploadSucess(List<String> picUrl, String currentStr) {
            if (!G.isListNullOrEmpty(picUrl)) {
                pzBmUrl = picUrl.get(0);
                list.add("2");
            }
            if (list.size() == pzList.size() + iconList.size()) {
                if (bean != null) {
                    presenter.updateLiveBroadcast(context);
                    if (hasUpdatePz) {
                        presenter.applyLiveBroadcastPrice(context);
                    } else {
                        applySuccess = true;
                    }
                } else {
                    presenter.addLiveBroadCast(context);
                }
            }
            missLoad();
        }

        @Override
        public void uploadOnError(String errorMsg, String currentStr) {
            G.toast(errorMsg);
            missLoad();
        }
    };

    @Override
    protected void init() {
        // Binds the views before anything touches them. The "zmt" extra then picks the mode: edit
        // mode shows the update and delete buttons and asks the presenter to load the record,
        // which comes back through setWhliveData.
        ButterKnife.bind(context);
        bean = (ZMediaInfoBean) getIntent().getSerializableExtra("zmt");
        if (bean != null) {
            llUpdate.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.GONE);
            presenter.getZmt(context);
        } else {
            llUpdate.setVisibility(View.GONE);
            llAdd.setVisibility(View.VISIBLE);
        }
        try {
            // A database read failure is only printed. The pickers then stay null and their clicks
            // do nothing.
            initHy();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getRelId() {
        // The record's resource id in edit mode, and 0 when adding.
        if (bean != null) {
            return bean.getResId();
        } else {
            return 0;
        }
    }

    @Override
    public int getRelType() {
        return 5;
    }

    @Override
    public String getliveBroadcastTime() {
        return "0";
    }

    DbManager db = x.getDb(DbUtils.daoConfig);
    List<DictionaryDataInfoBean> namelisttemp;
    List<String> nameList = new ArrayList<>();
    List<DictionaryDataInfoBean> waylisttemp;
    List<String> wayList = new ArrayList<>();
    List<DictionaryDataInfoBean> sexList = new ArrayList<>();

    /**
     * Joins the category names with spaces for display and builds industryIds with bar separators.
     * For example, dicIds 3 and 7 become "|3" and then "|7|", giving "|3|7|"; a single id 5 gives
     * "|5|". An empty list leaves both the text and industryIds unchanged.
     */
    private void setPlatFenlei() {
        if (!G.isListNullOrEmpty(fenleiList)) {
            String fenleiStr = "";
            industryIds = "";
            for (DictionaryDataInfoBean bean : fenleiList) {
                if (G.isEmpty(fenleiStr)) {
                    fenleiStr = bean.getName();
                } else {
                    fenleiStr += " " + bean.getName();
                }
                if (fenleiList.indexOf(bean) == fenleiList.size() - 1) {
                    industryIds += "|" + bean.getDicId() + "|";
                } else {
                    industryIds += "|" + bean.getDicId();
                }
            }
            tvFenlei.setText(fenleiStr);
        }
    }

    private void initHy() throws DbException {
        // Loads the way entries (type 22) and platform entries (type 20) from the local database.
        // Each non-empty list builds its picker at once; an empty one is requested from the
        // server, saved through BaseDataUtils.saveGlobal and then used to build the picker in the
        // callback. A failed request leaves that picker null.
        waylisttemp = db.selector(DictionaryDataInfoBean.class).where("type", "=", 22).findAll();
        namelisttemp = db.selector(DictionaryDataInfoBean.class).where("type", "=", 20).findAll();
        if (!G.isListNullOrEmpty(namelisttemp)) {
            setName();
        } else {
            getConfig(20, new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> result, RespPageInfo mRespPageInfo) {
                    BaseDataUtils.saveGlobal(result);
                    namelisttemp = result;
                    setName();
                }

                @Override
                public void onFail(String errorType, String msg) {

                }
            });
        }
        if (!G.isListNullOrEmpty(waylisttemp)) {
            setWay();
        } else {
            getConfig(22, new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> result, RespPageInfo mRespPageInfo) {
                    BaseDataUtils.saveGlobal(result);
                    waylisttemp = result;
                    setWay();
                }

                @Override
                public void onFail(String errorType, String msg) {

                }
            });
        }

    }

    /**
     * Builds the picker from the names in waylisttemp order, so the selected index options1 points
     * at the same position in wayList. Only the text is shown; getLiveWay maps it back to a dicId.
     */
    private void setWay() {
        for (DictionaryDataInfoBean p : waylisttemp
                ) {
            wayList.add(p.getName());
        }
        wayadsView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvLiveway.setText(wayList.get(options1));
            }
        }).setTitleText("选择方式").build();
        wayadsView.setPicker(wayList);
    }

    /**
     * Same as setWay, but for the platform picker built from namelisttemp.
     */
    private void setName() {
        for (DictionaryDataInfoBean p : namelisttemp
                ) {
            nameList.add(p.getName());
        }
        nameView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvPlatname.setText(nameList.get(options1));
            }
        }).setTitleText("选择平台").build();
        nameView.setPicker(nameList);
    }

    /**
     * Builds a GetDictionaryData request for one dictionary type, posts it as JSON through NetAide
     * and passes the parsed result to resultCallback through RespWrapperCallback. The call is
     * asynchronous.
     */
    private void getConfig(int typeId, final ResultCallback<List<DictionaryDataInfoBean>> resultCallback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setInterfacename("GetDictionaryData");
        ReqGetDictionaryData dic = new ReqGetDictionaryData();
        List<Integer> list = new ArrayList<>();
        list.add(typeId);
        dic.setTypes(list);
        reqBean.setParam(dic);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(resultCallback));
    }

    @Override
    public String getNickname() {
        return editNickname.getText().toString();
    }

    @Override
    public String getLiveUrl() {
        return editLiveurl.getText().toString();
    }

    /**
     * Returns the dicId of the sexList entry whose name equals the displayed sex text, or 0 when
     * nothing matches or the list is empty.
     */
    @Override
    public long getSex() {
        long temp = 0;
        if (!G.isListNullOrEmpty(sexList)) {
            for (DictionaryDataInfoBean p : sexList
                    ) {
                if (editSex != null && editSex.getText().toString() != null && editSex.getText().toString().equals(p.getName())) {
                    temp = p.getDicId();
                    break;
                }
            }
        }
        return temp;
    }

    @Override
    public String getSign() {
        return editSign.getText().toString();
    }

    /**
     * Maps the displayed platform name back to its dictionary id by exact name match against
     * namelisttemp. It returns 0 for no match or when no names are loaded.
     */
    @Override
    public long getPlat() {
        long temp = 0;
        if (!G.isListNullOrEmpty(nameList)) {
            for (DictionaryDataInfoBean p : namelisttemp
                    ) {
                if (tvPlatname != null && tvPlatname.getText().toString() != null && tvPlatname.getText().toString().equals(p.getName())) {
                    temp = p.getDicId();
                    break;
                }
            }
        }
        return temp;
    }

    @Override
    public String getLiebie() {
        return industryIds;
    }

    /**
     * Maps the displayed advert way back to its dictionary id by exact name match against
     * waylisttemp. It returns 0 when nothing matches.
     */
    @Override
    public long getLiveWay() {
        long temp = 0;
        if (!G.isListNullOrEmpty(wayList)) {
            for (DictionaryDataInfoBean p : waylisttemp
                    ) {
                if (tvLiveway != null && tvLiveway.getText().toString() != null && tvLiveway.getText().toString().equals(p.getName())) {
                    temp = p.getDicId();
                    break;
                }
            }
        }
        return temp;
    }

    /**
     * Float.valueOf parses the field text, and text that is not a number, including empty text,
     * throws NumberFormatException. tv_add only checks that the field is non-empty.
     */
    @Override
    public float getLivePrice() {
        if (editMliveprive != null) {
            return Float.valueOf(editMliveprive.getText().toString());
        }
        return 0;
    }

    @Override
    public float getOfflinePrice() {
        if (editOffliveprive != null) {
            return Float.valueOf(editOffliveprive.getText().toString());
        }
        return 0;
    }

    @Override
    public int getFansCount() {
        // Integer.parseInt follows the same rule: the fan count must be integer text or parsing
        // throws.
        return Integer.parseInt(editFancount.getText().toString());
    }

    @Override
    public WhLivePrestener initPresenter() {
        return new WhLivePrestener();
    }

    @Override
    public String getWeiboUrl() {
        return editWeibourl.getText().toString();
    }

    @Override
    public String getAduImageUrl() {
        return pzBmUrl;
    }

    /**
     * Request code 1000 carries the category selection. Every result is also passed to
     * TakePhotoUtil, and imageType decides whether a decoded bitmap becomes the icon or the
     * voucher. The bitmap is saved to a file, and that local path is what uploadImage later
     * uploads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && data != null) {
            fenleiList = (ArrayList<DictionaryDataInfoBean>) data.getSerializableExtra("fenlei");
            setPlatFenlei();
        }
        if (imageType == 1) {
            headBm = TakePhotoUtil.dealActivityResult(context, requestCode, resultCode, data, false);
            if (null != headBm) {
                iconUrl = TakePhotoUtil.bitmapToFileName(headBm);
                Glide.with(context).load(iconUrl).into(ivIcon);
            }
        } else {
            pzBm = TakePhotoUtil.dealActivityResult(context, requestCode, resultCode, data, false);
            if (pzBm != null) {
                pzBmUrl = TakePhotoUtil.bitmapToFileName(pzBm);
                Glide.with(context).load(pzBmUrl).into(ivYyaddimage);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Callback for the add request. It closes the screen immediately, unlike edit mode, which
     * waits for two callbacks.
     */
    @Override
    public void onSuccess() {
        G.toast("添加直播资源成功");
        finish();
    }

    /**
     * Holds the record delivered by setWhliveData. uploadImage writes the reused remote icon URL
     * into it before sending an update.
     */
    private ZMediaInfoBean infoBean = bean;

    @Override
    public void setWhliveData(ZMediaInfoBean bean) {
        if (bean != null) {
            infoBean = bean;
            Glide.with(context).load(bean.getIcon()).into(ivIcon);
            Glide.with(context).load(bean.getAuditImgUrl()).into(ivYyaddimage);
            editFancount.setText(bean.getFansCount() + "");
            editWeibourl.setText(bean.getMicroblogUrl() + "");
            if (bean.getWordBroadcastCostPrice() != null) {
                // Prices are shown rounded half-up to two decimals. For example, 12.345 is shown
                // as 12.35 and 8 is shown as 8.00.
                editMliveprive.setText(bean.getWordBroadcastCostPrice().setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            }
            if (bean.getOfflinePromotionCostPrice() != null) {
                editOffliveprive.setText(bean.getOfflinePromotionCostPrice().setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            }
            editSign.setText(bean.getSignature());
            editNickname.setText(bean.getNickname());
            editLiveurl.setText(bean.getBroadcastUrl());
            if (bean != null && bean.getSex() != null) {
                editSex.setText(bean.getSex().getName());
            }
            if (bean != null && bean.getPlatformName() != null) {
                tvPlatname.setText(bean.getPlatformName().getName());
            }
            if (bean != null && bean.getAdvertMode() != null) {
                tvLiveway.setText(bean.getAdvertMode().getName());
            }
            if (bean != null && bean.getPlatformType() != null) {
                fenleiList = bean.getPlatformType();
                setPlatFenlei();
            }
        }
    }
}
