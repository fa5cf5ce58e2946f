/*
 * Shows and edits the details of a microblog media resource. init reads the serializable "zmt"
 * extra, asks the presenter to load the existing record when it has a nonzero resId, and builds
 * the industry picker from local dictionary rows of type 8 or from a GetDictionaryData request.
 * Picking an avatar or a proof image goes through a choice dialog, a permission request, a photo
 * intent and onActivityResult, which stores a local file path in iconUrl or pzBmUrl. Tapping add
 * copies the form into infoBean, checks fans, price and proof against each other, then uploadImage
 * uploads any local files on background tasks; the upload listeners count finished uploads in list
 * before calling the presenter. The updateSuccess and applySuccess callbacks share two flags and
 * close the screen only once both requests are done.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.main.mine.addzmt.presenter.SinaWeiboPresenter;
import net.brasarex.activity.main.mine.addzmt.view.ISinaWeiboView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.ZMedaiSianInfoBean;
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

/**
 * 新浪微博-详情
 */
public class ZmtSinaActivity extends BaseMvpActivity<ISinaWeiboView, SinaWeiboPresenter> implements ISinaWeiboView {

    RoundCornerImageView ivIcon;
    TextView tvNickname, tvSex, tvPz, tvHy, tvAdd, tvDel, tvTitle;
    EditText tvWeibourl;

    EditText editFans, editZfprice, editZhuanfprice;

    /**
     * Last bitmap picked for the avatar; iconUrl below is the path or URL actually sent.
     */
    Bitmap headBm;
    /**
     * Holds a local file path after a fresh pick, the uploaded URL after uploadImageListener1
     * succeeds, or oldIconURL when no new avatar was chosen; the "http" substring check in
     * seticonList and uploadImage tells these apart.
     */
    String iconUrl;     // 头像地址
    private ZMediaInfoBean bean;
    /**
     * Set by the update callback; together with applySuccess it decides when the screen closes.
     */
    private boolean updateSuccess = false;
    /**
     * Set by the price-apply callback, or set to true in advance when no new proof image is
     * uploaded, so the update result alone can close the screen.
     */
    private boolean applySuccess = false;
    ImageView ivYyaddimage;
    Bitmap pzBm;
    /**
     * Proof image counterpart of iconUrl: a local path after a pick, replaced by the uploaded URL
     * in uploadImageListener2.
     */
    String pzBmUrl;

    /**
     * Built only in setData, so it stays null until industry data arrives; the tv_hy click checks
     * for that.
     */
    private OptionsPickerView fenleiView;
    DbManager db = x.getDb(DbUtils.daoConfig);

    List<DictionaryDataInfoBean> fenleilist;
    /**
     * Names in the same order as fenleilist, so the picker index i maps directly to a name.
     */
    List<String> fenleinameList = new ArrayList<>();

    /**
     * Picks which image onActivityResult fills: 1 for the avatar, 2 for the proof. onClick sets it
     * before showing the photo dialog.
     */
    private int imageType = 1;
    /**
     * Maps the dialog choice, compared with the localized strings, to request code 8 for the
     * gallery or 4 for the camera; mPermissionGrant acts on those codes.
     */
    private ChooseDilogListener listener = new ChooseDilogListener() {
        @Override
        public void getText(String text) {
            if (getString(R.string.fromphoto).equals(text)) {
                PermissionUtils.requestPermission(context, 8, mPermissionGrant);
            } else if (getString(R.string.takephoto).equals(text)) {
                PermissionUtils.requestPermission(context, 4, mPermissionGrant);
            }
        }

        @Override
        public void getIntCode(int i) {

        }
    };
    /******************
     * 权限申请 ※
     *********************/

    public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        // Checks the real permission state again before starting the intent: code 8 needs
        // WRITE_EXTERNAL_STORAGE, code 4 needs CAMERA. Without the permission it only shows a
        // toast.
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 8:
                    if (ActivityCompat.checkSelfPermission(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相册权限，请打开权限");
                    } else {
                        //允许读取本地图片方法
                        TakePhotoUtil.startChoosePhotoIntent(context);
                    }
                    break;
                case 4:
                    if (ActivityCompat.checkSelfPermission(context,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相机权限，请打开权限");
                    } else {
                        //允许拍照方法
                        TakePhotoUtil.startTaKePhotoIntent(context);
                    }
                    break;
            }
        }
    };

    /**
     * Closes the screen only when the price-apply step has also finished or was not needed. If the
     * apply response has not arrived yet, applySuccess closes the screen later.
     */
    @Override
    public void updateSuccess() {
        updateSuccess = true;
        if (applySuccess) {
            G.toast("提交成功");
            finish();
        }
    }

    /**
     * Counterpart of updateSuccess: it finishes only if the update has already been reported, and
     * it shows no toast of its own.
     */
    @Override
    public void applySuccess() {
        applySuccess = true;
        if (applySuccess && updateSuccess) {
            finish();
        }
    }

    @Override
    public void delSuccess() {
        G.toast("删除新浪微博资源成功");
        finish();
    }

    /**
     * Fills the form from the loaded record and keeps its icon in oldIconURL, so uploadImage can
     * reuse it when no new avatar is picked. Numbers become text by appending "".
     */
    @Override
    public void setSinaInfo(ZMedaiSianInfoBean dataBean) {
        if (dataBean != null) {
            Glide.with(context).load(dataBean.getIcon()).into(ivIcon);
            oldIconURL = dataBean.getIcon();
            tvNickname.setText(dataBean.getNickname());
            tvWeibourl.setText(dataBean.getMicroblogUrl());
            // Puts the cursor at the end of the URL, and only when there is text to measure.
            if (!G.isEmpty(dataBean.getMicroblogUrl())) {
                tvWeibourl.setSelection(dataBean.getMicroblogUrl().length());
            }
            editFans.setText(dataBean.getFansCount() + "");

            editZfprice.setText(dataBean.getDrCostPrice() + "");
            editZhuanfprice.setText(dataBean.getSrCostPrice() + "");
            tvHy.setText(dataBean.getIntroduction());
        }
    }

    @Override
    public SinaWeiboPresenter initPresenter() {
        return new SinaWeiboPresenter();
    }

    /**
     * Uses cached dictionary rows of type 8 when present; otherwise it fetches them, saves them
     * through BaseDataUtils.saveGlobal and then builds the picker. On a DbException or a failed
     * fetch the picker stays null.
     */
    private void initHy() {
        try {
            fenleilist = db.selector(DictionaryDataInfoBean.class).where("type", "=", 8).findAll();
            if (G.isListNullOrEmpty(fenleilist)) {
                getIndustryConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {

                    @Override
                    public void onSuccess(List<DictionaryDataInfoBean> result, RespPageInfo pageInfo) {
                        BaseDataUtils.saveGlobal(result);
                        fenleilist = result;
                        setData();
                    }

                    @Override
                    public void onFail(String message, String errorCode) {

                    }
                });
            } else {
                setData();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends each name in list order, then builds the picker titled for category choice; a
     * selection writes the chosen name into tvHy.
     */
    private void setData() {
        for (DictionaryDataInfoBean bean : fenleilist) {
            fenleinameList.add(bean.getName());
        }
        fenleiView = new MyOptionsPickerViewBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                tvHy.setText(fenleinameList.get(i));
            }
        }).setTitleText("选择分类").build();
        fenleiView.setPicker(fenleinameList);
    }

    /**
     * 获取行业配置
     */
    private void getIndustryConfig(ResultCallback<List<DictionaryDataInfoBean>> callback) {
        ReqBean<Object> reqBean = new ReqBean<Object>();
        reqBean.setInterfacename("GetDictionaryData");
        ReqGetDictionaryData param = new ReqGetDictionaryData();
        List<Integer> types = new ArrayList<>();
        types.add(8);// 行业分类
        param.setTypes(types);
        reqBean.setParam(param);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<List<DictionaryDataInfoBean>>(callback));
    }

    /**
     * Icon URL of the loaded record, used by uploadImage when the avatar was not replaced.
     */
    private String oldIconURL;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yyaddimage:
                // Routes the next photo result to the proof image rather than the avatar.
                imageType = 2;
                new ChoosePhotoUtil(context, listener).showDialog();
                break;
            case R.id.tv_del:
                //删除
                presenter.delZmt(context);
                break;
            case R.id.tv_add:
                // resType 2 and the resource id of the item passed in as "zmt" identify the record
                // being edited; without that item (adding) the id is 0.
                infoBean.setResType(2);
                infoBean.setResId(bean != null ? bean.getResId() : 0);
                // Form values are read once here into infoBean; the checks below parse the fields
                // again.
                infoBean.setFansCount(getFansCount());
                infoBean.setDrCostPrice(getcostZFJ());
                infoBean.setSrCostPrice(getcostzhuanFj());
                infoBean.setNickname(getNickname());
                infoBean.setMicroblogUrl(getWeiboUrl());
                infoBean.setIndustryName(getIndustry());
                // 新增
                if (!G.isEmpty(pzBmUrl)) {
                    if (getFansCount() == 0) {
                        G.toast("请填写粉丝数量");
                        return;
                    }
                    if (getcostZFJ() == 0) {
                        G.toast("请填写广告价");
                        return;
                    }
                }
                //修改
                if (getcostZFJ() != 0) {
                    if (G.isEmpty(pzBmUrl)) {
                        G.toast("您修改了价格，请上传凭证");
                        return;
                    }
                    if (getFansCount() == 0) {
                        G.toast("您修改了价格，请填写粉丝数量");
                        return;
                    }
                }
                if (getFansCount() != 0) {
                    if (G.isEmpty(pzBmUrl)) {
                        G.toast("您修改了粉丝数量，请上传凭证");
                        return;
                    }
                    if (getcostZFJ() == 0) {
                        G.toast("您修改了粉丝数量，请填写广告价");
                        return;
                    }
                }
                uploadImage();
                break;
            case R.id.tv_hy:
                // Null until initHy has built the picker.
                if (fenleiView != null) {
                    fenleiView.show(tvHy, true);
                } else {
                    G.toast("没有获取到行业相关信息，请稍后重试");
                }
                break;
            case R.id.tv_sex:
                new ChooseDialogUtils(new MychooseListener(tvSex)).showDialog(context);
                break;
            case R.id.iv_icon:
                this.imageType = 1;
                new ChoosePhotoUtil(context, listener).showDialog();
                break;
        }
    }


    /**
     * Local files to upload on this submit; rebuilt by each uploadImage call.
     */
    List<File> iconList = new ArrayList<>();
    List<File> pzList = new ArrayList<>();

    /**
     * A non-empty value without "http" is treated as a local path: a missing file shows a toast
     * and returns false, which aborts the submit. Empty values and http URLs add nothing and
     * return true.
     */
    private boolean seticonList(String s) {
        if (!G.isEmpty(s)) {
            if (s.indexOf("http") == -1) {
                File file = new File(s);
                if (!file.exists()) {
                    G.toast("图片不存在，请重新选择");
                    return false;
                }
                iconList.add(file);
            }
        }
        return true;
    }

    /**
     * Same rule as seticonList, applied to the proof image path.
     */
    private boolean setPzList(String s) {
        if (!G.isEmpty(s)) {
            if (s.indexOf("http") == -1) {
                File file = new File(s);
                if (!file.exists()) {
                    G.toast("图片不存在，请重新选择");
                    return false;
                }
                pzList.add(file);
            }
        }
        return true;
    }


    /**
     * True when a new proof file is being uploaded this round; it decides whether applyWeiboPrice
     * is sent with the proof URL.
     */
    private boolean hasUpdatePz = false;
    private ZMedaiSianInfoBean infoBean = new ZMedaiSianInfoBean();
    /**
     * Proof upload listener. It stores the first returned URL, marks "2" in list, and only when
     * every queued file has finished does it send the requests, and only when editing an existing
     * item.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener2 = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String size) {
            loading("", 0);
        }

        @Override
        public void uploadSucess(List<String> urls, String totalSize) {
            if (!G.isListNullOrEmpty(urls)) {
                pzBmUrl = urls.get(0);
                list.add("2");
            }
            // Example: a new avatar and a new proof give a total of 2, so only the second upload
            // to finish sends applyWeiboPrice and updateWeibo.
            if (list.size() == (pzList.size() + iconList.size())) {
                if (bean != null) {
                    if (hasUpdatePz) {
                        infoBean.setAuditImgUrl(pzBmUrl);
                        presenter.applyWeiboPrice(context, infoBean);
                    } else {
                        applySuccess = true;
                    }
                    infoBean.setIcon(iconUrl);
                    presenter.updateWeibo(context, infoBean);
                }
            }
            missLoad();
        }

        @Override
        public void uploadOnError(String message, String errorCode) {
            G.toast(message);
            missLoad();
        }
    };
    /**
     * One marker per finished upload, "1" for the avatar and "2" for the proof; its size is
     * compared with the number of files queued.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Avatar upload listener, with the same completion rule as uploadImageListener2. It hides the
     * loading indicator before checking.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener1 = new BinImageUploadTask.UploadImageListener() {

        @Override
        public void uploadPre(String size) {
            loading("", 0);
        }

        @Override
        public void uploadSucess(List<String> urls, String totalSize) {
            missLoad();
            if (!G.isListNullOrEmpty(urls)) {
                iconUrl = urls.get(0);
                list.add("1");
            }
            if (list.size() == (pzList.size() + iconList.size())) {
                if (bean != null) {
                    if (hasUpdatePz) {
                        infoBean.setAuditImgUrl(pzBmUrl);
                        presenter.applyWeiboPrice(context, infoBean);
                    } else {
                        applySuccess = true;
                    }
                    infoBean.setIcon(iconUrl);
                    presenter.updateWeibo(context, infoBean);
                }
            }
        }

        @Override
        public void uploadOnError(String message, String errorCode) {
            missLoad();
            G.toast(message);
        }
    };

    /**
     * Resets the per-submit lists, checks the chosen paths, and starts one upload task per image
     * on a new cached thread pool. Without a new avatar it restores oldIconURL. Without a new
     * proof it marks applySuccess in advance, so the update alone finishes the screen.
     */
    private void uploadImage() {
        iconList.clear();
        pzList.clear();
        list.clear();
        // Short-circuit: when the avatar path fails, the proof path is not checked.
        if (!seticonList(iconUrl) || !setPzList(pzBmUrl)) {
            return;
        }
        if (!G.isListNullOrEmpty(iconList)) {
            new BinImageUploadTask(context, iconList, uploadImageListener1, "0")
                    .executeOnExecutor(Executors.newCachedThreadPool());
        } else {
            //没有添加新头像,沿用原头像
            iconUrl = oldIconURL;
        }
        if (!G.isListNullOrEmpty(pzList)) {
            hasUpdatePz = true;
            new BinImageUploadTask(context, pzList, uploadImageListener2, "0")
                    .executeOnExecutor(Executors.newCachedThreadPool());
        } else {
            //没有修改凭证
            hasUpdatePz = false;
            applySuccess = true;
        }
        G.look("iconUrl=" + iconUrl);
        //凭证没有修改，但是修改了信息
        if (!G.isEmpty(iconUrl) && iconUrl.indexOf("http") != -1 && !hasUpdatePz) {
            infoBean.setIcon(iconUrl);
            presenter.updateWeibo(context, infoBean);
        }
    }

    /**
     * dealActivityResult turns the camera or gallery result into a bitmap or null. A non-null
     * bitmap is shown and written to a file whose name becomes the pending upload path for the
     * slot chosen by imageType.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        G.look("imageType=" + imageType);
        if (imageType == 1) {
            Bitmap photo = TakePhotoUtil.dealActivityResult(context, requestCode, resultCode, data, false);
            this.headBm = photo;
            if (headBm != null) {
                ivIcon.setImageBitmap(headBm);
                iconUrl = TakePhotoUtil.bitmapToFileName(headBm);
            }
        } else {
            Bitmap photo = TakePhotoUtil.dealActivityResult(context, requestCode, resultCode, data, false);
            this.pzBm = photo;
            if (pzBm != null) {
                ivYyaddimage.setImageBitmap(pzBm);
                pzBmUrl = TakePhotoUtil.bitmapToFileName(pzBm);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes the chosen dialog text straight into the given TextView.
     */
    private class MychooseListener implements ChooseDilogListener {
        private TextView tv;

        public MychooseListener(TextView tv) {
            this.tv = tv;
        }

        @Override
        public void getText(String s) {
            tv.setText(s);
        }

        @Override
        public void getIntCode(int code) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*******************
     * ※※※※※※※※※ 覆写接口 ※※※※※※※※※
     **************************************/
    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getPzUrl() {
        return pzBmUrl;
    }


    @Override
    public String getNickname() {
        return tvNickname.getText().toString();
    }

    @Override
    public long getSex() {
        return 0;
    }

    @Override
    public String getIndustry() {
        return tvHy.getText().toString();
    }

    @Override
    public String getWeiboUrl() {
        return tvWeibourl.getText().toString();
    }

    @Override
    public int getFansCount() {
        // An empty field counts as 0, which the validation in onClick treats as "not filled in".
        if (!G.isEmpty(editFans)) {
            return Integer.parseInt(editFans.getText().toString());
        }
        return 0;
    }

    @Override
    public float getcostZFJ() {
        // Parsed with Float.valueOf; an empty field gives 0.
        if (!G.isEmpty(editZfprice)) {
            return Float.valueOf(editZfprice.getText().toString());
        }
        return 0;
    }

    @Override
    public float getcostzhuanFj() {
        // Transfer price, parsed the same way as getcostZFJ.
        if (!G.isEmpty(editZhuanfprice)) {
            return Float.valueOf(editZhuanfprice.getText().toString());
        }
        return 0;
    }

    /**
     * Resource id of the item passed in, or 0 when no item was supplied.
     */
    @Override
    public long getRelId() {
        if (bean != null) {
            return bean.getResId();
        }
        return 0;
    }


    /*******************
     * ※※※※※※※※※ 覆写接口返回信息 ※※※※※※※※※
     **************************************/
    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    protected void init() {
        // Binds views before the extra is read and the presenter is used.
        ButterKnife.bind(context);
        bean = ((ZMediaInfoBean) getIntent().getSerializableExtra("zmt"));
        if (bean != null) {
            // A record is loaded only for an existing resource with a nonzero id; otherwise the
            // form starts empty.
            if (bean.getResId() != 0) {
                presenter.getZmt(context);
            }
        }
        // Runs in every case, so the industry picker is prepared whether adding or editing.
        initHy();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_zmtsinaweibo_details;
    }

}
