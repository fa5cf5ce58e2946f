/*
 * Runs the personal real-name verification screen: it loads the user's existing record and the ID
 * card types, shows one of four status panels, and lets the user pick, crop, upload and submit an
 * ID photo. init binds views, asks the presenter for the record, sizes the image slots from the
 * bk_bg bitmap and fills cardtypelist from the local database or the server. setNameInfo keeps the
 * record in temp and picks the panel from its audit status. A submit click validates the form,
 * fills rzBean, uploads the cropped image at path when needed and hands rzBean to the presenter;
 * onSuccess broadcasts and closes the screen.
 */
package net.brasarex.activity.main.mine.sjf.rz.name;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.main.mine.sjf.rz.name.presenter.NameRZPresenter;
import net.brasarex.activity.main.mine.sjf.rz.name.view.INameRZView;
import net.brasarex.activity.main.mine.sjf.rz.qiye.QiyeNameRzActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.ResRzBean;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqGetDictionaryData;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.DensityUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.NewPhotoUtils;
import net.brasarex.utils.config.BaseDataUtils;
import net.brasarex.utils.photo.CropImageUtils;

import okhttp3.RequestBody;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 个人实名认证
 */

public class NameRZActivity extends BaseMvpActivity<INameRZView, NameRZPresenter> implements INameRZView {
    /**
     * Injected by ButterKnife.bind in init; every bound field is null until then.
     */
    @BindView(R.id.tv_yezh)
    TextView tvYezh;
    @BindView(R.id.tv_submintrz)
    TextView tvSubmintrz;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_noupload)
    LinearLayout llNoupload;
    @BindView(R.id.ll_rzing)
    LinearLayout llRzing;
    @BindView(R.id.ll_rzsuccess)
    LinearLayout llRzsuccess;
    @BindView(R.id.ll_rzfail)
    LinearLayout llRzfail;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_card)
    EditText editCard;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_nouploadtips)
    TextView tvNouploadtips;
    @BindView(R.id.tv_nouploadtips2)
    TextView tvNouploadtips2;
    @BindView(R.id.tv_rzsuccesstime)
    TextView tvRzsuccesstime;
    @BindView(R.id.iv_rzsuccess)
    ImageView ivRzsuccess;
    @BindView(R.id.iv_successimage)
    ImageView ivSuccessimage;
    @BindView(R.id.tv_rzsuccesstips)
    TextView tvRzsuccesstips;
    @BindView(R.id.tv_submintrzsuccess)
    TextView tvSubmintrzsuccess;
    @BindView(R.id.tv_rzingtips)
    TextView tvRzingtips;
    @BindView(R.id.tv_rzingtips2)
    TextView tvRzingtips2;
    @BindView(R.id.tv_uploadtime)
    TextView tvUploadtime;
    @BindView(R.id.tv_submintrzing)
    TextView tvSubmintrzing;
    @BindView(R.id.iv_rzings)
    ImageView ivRzings;
    @BindView(R.id.iv_rzingimage)
    ImageView ivRzingimage;
    @BindView(R.id.tv_rzfailtime)
    TextView tvRzfailtime;
    @BindView(R.id.tv_rzfailtips)
    TextView tvRzfailtips;
    @BindView(R.id.tv_submintrzfail)
    TextView tvSubmintrzfail;
    @BindView(R.id.iv_rzfail)
    ImageView ivRzfail;
    @BindView(R.id.iv_failimage)
    ImageView ivFailimage;
    @BindView(R.id.iv_rzfailfront)
    ImageView ivRzfailfront;
    @BindView(R.id.ll_rzsuccess_front)
    LinearLayout llRzsuccessfront;
    @BindView(R.id.iv_rzings_front)
    ImageView ivRzingsfront;
    @BindView(R.id.iv_rz)
    ImageView ivRz;
    @BindView(R.id.fl_noupload)
    FrameLayout flNoupload;
    @BindView(R.id.fl_rzsuccess)
    FrameLayout flRzsuccess;
    @BindView(R.id.fl_rzing)
    FrameLayout flRzing;
    @BindView(R.id.fl_rzfail)
    FrameLayout flRzfail;

    /**
     * Request body built in two steps: onClick sets name, ID number, type and certified type, and
     * the picture URL is added just before applyNameRz.
     */
    private ResRzBean rzBean = new ResRzBean();
    /**
     * Pixel size of the decoded bk_bg bitmap, set in init and used to size every ID image slot.
     */
    private int width;
    private int height;
    /**
     * Last record passed to setNameInfo; starts non-null so its audit status can be read in
     * onClick and after cropping even before a record arrives. A null record never replaces it.
     */
    private AccountSettingDataBean temp = new AccountSettingDataBean();
    /**
     * Dictionary entries of type 17, taken from the local database or, when none are stored, from
     * the server.
     */
    private List<DictionaryDataInfoBean> cardtypelist = new ArrayList<>();
    /**
     * xUtils database handle opened with DbUtils.daoConfig; only init reads from it.
     */
    DbManager db = x.getDb(DbUtils.daoConfig);
    /**
     * Stays 0 unless setData finds an ID-card entry. If the dictionary lookup fails, submission is
     * refused.
     */
    private long cardType = 0;

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void setNameInfo(AccountSettingDataBean info) {
        if (info != null) {
            temp = info;
            editName.setText(info.getRealName());
            editCard.setText(info.getIdCardNo());
            // Panels change only for certified type 1; for any other type, or an audit status
            // outside 0 to 3, the text fields are filled but visibility and editability are left
            // as they were.
            if (info.getRealNameCertifiedType() == 1) {
                switch (info.getRncAuditStatus()) {
                    case 0:
                        editName.setEnabled(false);
                        editCard.setEnabled(false);
                        llNoupload.setVisibility(View.VISIBLE);
                        llRzing.setVisibility(View.GONE);
                        llRzsuccess.setVisibility(View.GONE);
                        llRzfail.setVisibility(View.GONE);
                        // Same sizing as in init: the upload slot is 5dp smaller than the bitmap
                        // in each direction.
                        FrameLayout.LayoutParams lp0 = (FrameLayout.LayoutParams) ivRz.getLayoutParams();
                        lp0.width = width - DensityUtil.dip2px(context, 5);
                        lp0.height = height - DensityUtil.dip2px(context, 5);
                        ivRz.setLayoutParams(lp0);
                        break;
                    case 1:
                        editName.setEnabled(false);
                        editCard.setEnabled(false);
                        llNoupload.setVisibility(View.GONE);
                        llRzing.setVisibility(View.VISIBLE);
                        llRzsuccess.setVisibility(View.GONE);
                        llRzfail.setVisibility(View.GONE);
                        // The rzing panel shows the stored front picture at the full bitmap size.
                        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) ivRzingimage.getLayoutParams();
                        lp1.width = width;
                        lp1.height = height;
                        ivRzingimage.setLayoutParams(lp1);
                        Glide.with(context).load(info.getRncIDFrontPicUrl()).into(ivRzingimage);
                        break;
                    case 2:
                        editName.setEnabled(false);
                        editCard.setEnabled(false);
                        // tvYezh is hidden only in this branch; ivSuccessimage gets the bitmap
                        // size and the stored front picture, and ivRzsuccess gets bk_bg as its
                        // background.
                        tvYezh.setVisibility(View.INVISIBLE);
                        llNoupload.setVisibility(View.GONE);
                        llRzing.setVisibility(View.GONE);
                        llRzsuccess.setVisibility(View.VISIBLE);
                        llRzfail.setVisibility(View.GONE);
                        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) ivRzsuccess.getLayoutParams();
                        lp2.width = width;
                        lp2.height = height;
                        ivSuccessimage.setLayoutParams(lp2);
                        ivRzsuccess.setBackgroundResource(R.mipmap.bk_bg);
                        Glide.with(context).load(info.getRncIDFrontPicUrl()).into(ivSuccessimage);
                        break;
                    case 3:
                        // Only this state re-enables the name and ID fields, so the values can be
                        // corrected before resubmitting.
                        editName.setEnabled(true);
                        editCard.setEnabled(true);
                        llNoupload.setVisibility(View.GONE);
                        llRzing.setVisibility(View.GONE);
                        llRzsuccess.setVisibility(View.GONE);
                        llRzfail.setVisibility(View.VISIBLE);
                        FrameLayout.LayoutParams lpq = (FrameLayout.LayoutParams) ivFailimage.getLayoutParams();
                        lpq.width = width;
                        lpq.height = height;
                        ivFailimage.setLayoutParams(lpq);
                        // ivFailimage and ivRzfailfront receive the same LayoutParams object, so a
                        // later change to it resizes both; ivRzfailfront gets black_rd2_bg and is
                        // hidden once ivFailimage is tapped.
                        ivRzfailfront.setLayoutParams(lpq);
                        ivRzfailfront.setBackgroundResource(R.drawable.black_rd2_bg);
                        Glide.with(context).load(info.getRncIDFrontPicUrl()).into(ivFailimage);
                        break;
                }
            }
        }
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void onSuccess() {
        G.toast("提交个人实名认证成功");
        // Broadcasts the fixed action for any receiver registered elsewhere, then calls the
        // inherited sendFinishBroadcastReceiver before closing this screen.
        Intent broadCast = new Intent("netbing.name.rz");
        sendBroadcast(broadCast);
        sendFinishBroadcastReceiver();
        finish();
    }

    @Override
    protected void init() {
        // Views must be bound first; the presenter request and all view sizing below use the bound
        // fields.
        ButterKnife.bind(context);
        // setNameInfo sizes views from width and height, which are assigned only below, so it has
        // to run after these lines.
        presenter.getNameRz();
        width = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bk_bg).getWidth();
        height = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bk_bg).getHeight();
        G.look("width=" + width);
        G.look("height=" + height);
        try {
            // Stored entries come first; the server is asked only when the query gives a null or
            // empty list. If the query throws, the exception is printed and no server call is
            // made, leaving cardtypelist empty.
            cardtypelist = db.selector(DictionaryDataInfoBean.class).where("type", "=", 17).findAll();
            if (G.isListNullOrEmpty(cardtypelist)) {
                getCardTypelist(new ResultCallback<List<DictionaryDataInfoBean>>() {
                    @Override
                    public void onSuccess(List<DictionaryDataInfoBean> data, RespPageInfo pageInfo) {
                        // Server entries go to BaseDataUtils.saveGlobal before use; on failure
                        // only a toast appears and the list stays empty.
                        BaseDataUtils.saveGlobal(data);
                        cardtypelist = data;
                        setData();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        G.toast(msg);
                    }
                });
            } else {
                setData();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Example: if bk_bg decodes to 600 by 380 px on a screen where 5dp is 15px, ivRz becomes
        // 585 by 365 px.
        FrameLayout.LayoutParams lp0 = (FrameLayout.LayoutParams) ivRz.getLayoutParams();
        lp0.width = width - DensityUtil.dip2px(context, 5);
        lp0.height = height - DensityUtil.dip2px(context, 5);
        ivRz.setLayoutParams(lp0);

        // Each call colours characters from the start index up to, but not including, the end
        // index, so 2 and 12 colour ten characters. The indices must lie within the string
        // resource or setSpan throws.
        addPartTextColor(tvNouploadtips, getResources().getString(R.string.rz_notice1), 2, 12);
        addPartTextColor(tvNouploadtips2, getResources().getString(R.string.rz_notice2), 16, 28);

        addPartTextColor(tvRzfailtips, getResources().getString(R.string.uploadiccardtips), 3, 13);
        addPartTextColor(tvRzingtips, getResources().getString(R.string.rz_notice1), 2, 12);
        addPartTextColor(tvRzingtips2, getResources().getString(R.string.rz_notice2), 16, 28);
        addPartTextColor(tvRzsuccesstips, getResources().getString(R.string.uploadiccardtips), 3, 13);

    }

    /**
     * Takes the dictionary id of an entry whose name contains the ID-card text; null entries and
     * blank names are skipped, and when several match, the last one in the list wins.
     */
    private void setData() {
        if (!G.isListNullOrEmpty(cardtypelist)) {
            for (DictionaryDataInfoBean bean : cardtypelist) {
                if (bean != null && !G.isEmpty(bean.getName())) {
                    if (bean.getName().indexOf("身份证") != -1) {
                        cardType = bean.getDicId();
                    }
                }
            }
        }
    }

    /**
     * 获取证件类型
     */
    private void getCardTypelist(final ResultCallback<List<DictionaryDataInfoBean>> callback) {
        // Builds a GetDictionaryData request for type 17 only, serialises the ReqBean with
        // toString as the JSON body and enqueues the post; RespWrapperCallback passes the outcome
        // to the given callback.
        ReqBean<ReqGetDictionaryData> reqBean = new ReqBean<>();
        reqBean.setInterfacename("GetDictionaryData");
        ReqGetDictionaryData param = new ReqGetDictionaryData();
        List<Integer> types = new ArrayList<>();
        types.add(17);
        param.setTypes(types);
        reqBean.setParam(param);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<List<DictionaryDataInfoBean>>(callback));

    }

    @OnClick({R.id.iv_add, R.id.tv_submintrz, R.id.iv_failimage, R.id.tv_submintrzfail, R.id.tv_submintrzsuccess})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Both image targets open the NewPhotoUtils dialog; path is set only once
            // cropPictureFinish runs.
            case R.id.iv_add:
                NewPhotoUtils.showDialog(context);
                break;
            case R.id.iv_failimage:
                NewPhotoUtils.showDialog(context);
                // Hides ivRzfailfront, the view given black_rd2_bg in the failed state.
                ivRzfailfront.setVisibility(View.GONE);
                break;
            case R.id.tv_submintrz:
            case R.id.tv_submintrzfail:
                if (G.isEmpty(editName)) {
                    G.toast("请输入姓名");
                    return;
                }
                if (G.isEmpty(editCard)) {
                    G.toast("请输入身份证号");
                    return;
                }
                // A new picture is required only for status 0; in the failed state an empty path
                // means the stored front picture is reused below.
                if (G.isEmpty(path) && temp.getRncAuditStatus() == 0) {
                    G.toast("请上传图片");
                    return;
                }
                // A filled list with no ID-card entry passes this check, and cardType is then sent
                // as 0.
                if (G.isListNullOrEmpty(cardtypelist)) {
                    G.toast("证件类型获取失败");
                    return;
                }
                rzBean.setRealName(editName.getText().toString().trim());
                rzBean.setIdCardNo(editCard.getText().toString().trim());
                rzBean.setIdType(cardType);
                rzBean.setRealNameCertifiedType(1);
                // Status 0 always uploads first, and the request itself is sent from uploadSucess
                // once the image URL is known. For statuses 1 and 2 the bean is filled but nothing
                // is sent.
                if (temp.getRncAuditStatus() == 0) {
                    uploadImage();
                }
                // Example: a failed record with no new crop resubmits at once with the front URL
                // from temp; with a new crop, the upload runs first as for status 0.
                if (temp.getRncAuditStatus() == 3) {
                    if (G.isEmpty(path)) {
                        rzBean.setRncIDFrontPicUrl(temp.getRncIDFrontPicUrl());
                        presenter.applyNameRz(rzBean, 1);
                    } else {
                        uploadImage();
                    }

                }
                break;
            case R.id.tv_submintrzsuccess:
                //去企业认证
                intent = new Intent(context, QiyeNameRzActivity.class);
                intent.putExtra("fromnamerz", true);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Files handed to the upload task; rebuilt on every upload so it holds only the current
     * picture.
     */
    List<File> fileList = new ArrayList<>();

    private void uploadImage() {
        fileList = new ArrayList<>();
        File file = new File(path);
        // A path whose file is gone stops here with a toast, so neither the upload nor the
        // submission happens.
        if (!file.exists()) {
            G.toast("图片不存在，请重新选择");
            return;
        }
        fileList.add(file);
        BinImageUploadTask task = new BinImageUploadTask(context, fileList, uploadImageListener, "0");
        // Each upload runs on a newly created cached thread pool.
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Callbacks of the upload task: uploadPre shows the loader, and both outcomes hide it.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String Tag) {
            loading("", 0);
        }

        @Override
        public void uploadSucess(List<String> imageUrls, String Tag) {
            missLoad();
            // Only the first returned URL is used; an empty list hides the loader without
            // submitting or telling the user.
            if (!G.isListNullOrEmpty(imageUrls)) {
                rzBean.setRncIDFrontPicUrl(imageUrls.get(0));
                presenter.applyNameRz(rzBean, 1);
            }
        }

        @Override
        public void uploadOnError(String code, String desc) {
            missLoad();
            // The toast shows the error code, not desc.
            G.toast(code);
        }
    };

    /**
     * Absolute path of the last cropped picture; null until a crop completes, and also read by the
     * checks in onClick.
     */
    private String path;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Taking and selecting a photo both lead to cropPicture; only the crop result sets path
        // and shows a preview, in ivRz for status 0 and in ivFailimage for any other status.
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String imagePath) {
                CropImageUtils.getInstance().cropPicture(context, imagePath);
            }

            @Override
            public void selectPictureFinish(String imagePath) {
                CropImageUtils.getInstance().cropPicture(context, imagePath);
            }

            @Override
            public void cropPictureFinish(String croppedImagePath) {
                G.look("剪裁完毕,path:" + croppedImagePath);
                path = croppedImagePath;
                if (temp.getRncAuditStatus() == 0) {
                    Glide.with(context).load(croppedImagePath).into(ivRz);
                } else {
                    Glide.with(context).load(croppedImagePath).into(ivFailimage);
                }
            }
        });
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public NameRZPresenter initPresenter() {
        return new NameRZPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces the view's text with a copy whose given range is drawn in the colour RGB(248, 76,
     * 76).
     */
    private void addPartTextColor(TextView textView, String text, int startIndex, int endIndex) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.rgb(248, 76, 76)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);

    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_name_rz;
    }
}
