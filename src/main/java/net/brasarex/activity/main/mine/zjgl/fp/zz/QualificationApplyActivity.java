/*
 * Form screen that gathers six text fields and three pictures and submits them through
 * ZZApplyPresenter.applyFPZZ. Tapping one of the three image views records its slot in imageType
 * and opens a choice dialog. The choice leads to a permission request, then a camera or album
 * intent, and onActivityResult saves the result as a file path for that slot and previews it with
 * Glide. The OK button checks the required inputs, then uploadImage uploads every picture still
 * held as a local file. The shared list counts pictures that are ready remotely; reaching three
 * triggers the submit, and onSuccess then closes the screen.
 */
package net.brasarex.activity.main.mine.zjgl.fp.zz;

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

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.fp.zz.prestener.ZZApplyPresenter;
import net.brasarex.activity.main.mine.zjgl.fp.zz.view.IZZApplyView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.TakePhotoUtil;

/**
 * 发票资质申请
 */

public class QualificationApplyActivity extends BaseMvpActivity<IZZApplyView,ZZApplyPresenter> implements IZZApplyView {

    @BindView(R.id.editbankcard)
    EditText editbankcard;
    @BindView(R.id.editbank)
    EditText editbank;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_company)
    EditText editCompany;
    @BindView(R.id.edit_sbm)
    EditText editSbm;
    @BindView(R.id.edit_addr)
    EditText editAddr;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.iv_yyzhaddimage)
    ImageView ivYyzhaddimage;
    @BindView(R.id.ll_yyzh)
    LinearLayout llYyzh;
    @BindView(R.id.iv_ybnsrzmaddimage)
    ImageView ivYbnsrzmaddimage;
    @BindView(R.id.ll_nrr)
    LinearLayout llNrr;
    @BindView(R.id.iv_sfzaddimage)
    ImageView ivSfzaddimage;
    @BindView(R.id.ll_sfz)
    LinearLayout llSfz;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    Bitmap zzBitmap;
    /**
     * Each path holds a local file from the camera or album until its upload succeeds, and then
     * holds the first returned URL. A value starting with "http" counts as already uploaded and is
     * not sent again.
     */
    private String zzPath;

    Bitmap nsrBitmap;
    private String nsrPath;

    Bitmap cardBitmap;
    private String cardPath;

    /**
     * Selects which picture slot the next photo result fills: 1, 2 or 3, set by the tapped image
     * view before the picker opens. onActivityResult sends any value other than 1 or 2 to the
     * third slot. It starts at 1, so a result arriving before any tap fills the first slot.
     */
    private int imageType=1;

    int width;
    /**
     * These getters read the current EditText text on each call, so they work only while the views
     * are bound.
     */
    @Override
    public String getBankCard() {
        return editbankcard.getText().toString();
    }

    @Override
    public String getBank() {
        return editbank.getText().toString();
    }
    @Override
    public String getPhone() {
        return editPhone.getText().toString();
    }
    @Override
    public String getAddr() {
        return editAddr.getText().toString();
    }
    @Override
    public String getNsr() {
        return editSbm.getText().toString();
    }
    @Override
    public String getCompanyName() {
        return editCompany.getText().toString();
    }

    /**
     * Runs after the presenter reports a successful submission; finishing drops the form and the
     * picked pictures.
     */
    @Override
    public void onSuccess() {
        G.toast("提交资质申请成功");
        finish();
    }

    /**
     * uploadImage and the upload listeners call applyFPZZ only once all three slots are remote. At
     * that point each of these three returns an http value or an uploaded URL, not a local file.
     */
    @Override
    public String getYyzzImage() {
        return zzPath;
    }

    @Override
    public String getNsrImage() {
        return nsrPath;
    }

    @Override
    public String getCardImage() {
        return cardPath;
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_qualification_apply;
    }

    /**
     * ButterKnife.bind wires the fields and the onClick handler, so this must run before any view
     * field or click path is used.
     */
    @Override
    protected void init() {
        ButterKnife.bind(context);
        width = getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public ZZApplyPresenter initPresenter() {
        return new ZZApplyPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_yyzhaddimage, R.id.iv_ybnsrzmaddimage, R.id.iv_sfzaddimage, R.id.tv_ok})
    public void onClick(View view) {
        // The slot is stored before the dialog opens because the picture comes back later through
        // onActivityResult, and only imageType tells which slot it belongs to.
        switch (view.getId()) {
            case R.id.iv_yyzhaddimage:
                imageType=1;
                new ChoosePhotoUtil(context,listener).showDialog();
                break;
            case R.id.iv_ybnsrzmaddimage:
                imageType=2;
                new ChoosePhotoUtil(context,listener).showDialog();
                break;
            case R.id.iv_sfzaddimage:
                imageType=3;
                new ChoosePhotoUtil(context,listener).showDialog();
                break;
            // Only editSbm, editAddr and the three pictures are checked; the other four text
            // fields are not checked here.
            case R.id.tv_ok:
                if (G.isEmpty( editSbm)){
                    G.toast("请输入纳税人识别码");
                    return;
                }
                if (G.isEmpty( editAddr)){
                    G.toast("请输入注册地址");
                    return;
                }

                // uploadImage calls startsWith on all three paths, so it is reached only after
                // these path checks pass.
                if (G.isEmpty(zzPath)){
                    G.toast("请选择上传营业执照");
                    return;
                }
                if (G.isEmpty(nsrPath)){
                    G.toast("请选择上传纳税人证明");
                    return;
                }
                if (G.isEmpty(cardPath)){
                    G.toast("请选择上传身份证证明");
                    return;
                }
                //上传图片
                uploadImage();
                break;
        }
    }

    /**
     * Starts up to three uploads at once. A picture already remote gets its marker up front, and
     * each listener adds one when it succeeds. Whichever brings list to three submits the
     * application, whatever order they finish in; with all three remote it is submitted at once.
     */
    private void uploadImage(){
        // Clearing first makes each tap start a fresh count. A picture uploaded on an earlier try
        // now has an http path and is counted up front below.
        zzList.clear();
        nrsList.clear();
        cardList.clear();
        list.clear();
        // Example: on a first try the first two uploads succeed and the third fails, leaving list
        // at two. On the next tap the list is cleared, markers 1 and 2 are added here because
        // those paths now hold URLs, and only the third file is uploaded.
        if (zzPath.startsWith("http")) list.add("1");
        if (nsrPath.startsWith("http")) list.add("2");
        if (cardPath.startsWith("http")) list.add("3");
        if (list.size()==3){
            presenter.applyFPZZ(context);
            return;
        }
        //营业执照
        setYezhList(zzPath);
        //纳税人证
        setNrsList(nsrPath);
        //身份证
        setCardList(cardPath);
        // A picked picture whose file is gone is not uploaded; it has to be picked again.
        if (list.size() + zzList.size() + nrsList.size() + cardList.size() < 3) {
            // Example: with all three pictures local and the third file deleted, the sum is 0 + 1
            // + 1 + 0 = 2, so no upload starts at all.
            G.toast("图片不存在，请重新选择");
            return;
        }

        // Each non-empty list goes to its own BinImageUploadTask with its own listener, so the
        // uploads run side by side and each success updates the matching path.
        if (!G.isListNullOrEmpty(zzList)) {
            new BinImageUploadTask(context, zzList, uploadImageListener,"0").executeOnExecutor(Executors.newCachedThreadPool());
        }
        if (!G.isListNullOrEmpty(nrsList)) {
            new BinImageUploadTask(context, nrsList, uploadImageListener2,"0").executeOnExecutor(Executors.newCachedThreadPool());
        }
        if (!G.isListNullOrEmpty(cardList)) {
            new BinImageUploadTask(context, cardList, uploadImageListener3,"0").executeOnExecutor(Executors.newCachedThreadPool());
        }
    }

    /**
     * Adds the file to cardList only when the path is local and the file exists. For a remote or
     * missing file the list stays empty, and the count check in uploadImage catches the missing
     * case. The two helpers below do the same for their lists.
     */
    private void setCardList( String path){
        if (!G.isEmpty(path)&&!path.startsWith("http")){
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            cardList.add(file);
        }
    }
    private void setNrsList( String path){
        if (!G.isEmpty(path)&&!path.startsWith("http")){
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            nrsList.add(file);
        }
    }


    private void setYezhList(  String path){
        if (!G.isEmpty(path)&&!path.startsWith("http")){
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            zzList.add(file);
        }
    }
    private ChooseDilogListener listener=new ChooseDilogListener() {
        @Override
        public void getIntCode(int index) {

        }

        @Override
        public void getText(String result) {
            // The dialog answer is matched against the fromphoto and takephoto string resources,
            // so its item texts must equal them exactly; any other text does nothing. The album
            // choice requests with code 8 and the camera choice with code 4.
            if(getString(R.string.fromphoto).equals(result)){
                PermissionUtils.requestPermission(context,8,mPermissionGrant);
            }else if(getString(R.string.takephoto).equals(result)){
                PermissionUtils.requestPermission(context,4,mPermissionGrant);
            }
        }
    };
    public PermissionUtils.PermissionGrant  mPermissionGrant=new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int fromCode) {
            // The code given to requestPermission comes back as fromCode: 4 starts the camera
            // intent and 8 starts the album intent.
            switch (fromCode){
                case 4: //拍照
                    // Permission is checked again before the intent starts. If it is still
                    // missing, the user is told and no picker opens, so no result reaches
                    // onActivityResult for this slot.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context,"您没有打开相机权限，请打开权限");
                        return;
                    }else{
                        TakePhotoUtil.startTaKePhotoIntent(context);
                    }
                    break;
                case 8://从相册
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context,"您没有打开相册权限，请打开权限");
                        return;
                    }else{
                        TakePhotoUtil.startChoosePhotoIntent(context);
                    }
                    break;
            }

        }
    };







    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // dealActivityResult produces the bitmap from whichever picker answered. A null bitmap
        // leaves that slot's earlier path and preview unchanged; otherwise the saved file's path
        // both drives the preview and later feeds the upload.
        if(imageType==1){
            zzBitmap = TakePhotoUtil.dealActivityResult(context,requestCode,resultCode,data,false);
            if(zzBitmap!=null){
                zzPath = TakePhotoUtil.bitmapToFileName(zzBitmap);
                 Glide.with(context).load(zzPath).into(ivYyzhaddimage);
            }
        }else if(imageType==2){
            nsrBitmap = TakePhotoUtil.dealActivityResult(context,requestCode,resultCode,data,false);
            if(nsrBitmap!=null){
                nsrPath = TakePhotoUtil.bitmapToFileName(nsrBitmap);
                Glide.with(context).load(nsrPath).into(ivYbnsrzmaddimage);
            }
        }else{
            cardBitmap = TakePhotoUtil.dealActivityResult(context,requestCode,resultCode,data,false);
            if(cardBitmap!=null){
                cardPath = TakePhotoUtil.bitmapToFileName(cardBitmap);
                Glide.with(context).load(cardPath).into(ivSfzaddimage);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds markers 1, 2 and 3 for pictures that are ready remotely. Every call to applyFPZZ is
     * guarded by this list reaching size three, and uploadImage clears it at the start of each
     * attempt.
     */
    private List list =new ArrayList();
    /**
     * 上传图片完成的监听
     */
    List<File> zzList= new ArrayList<>();
    /**
     * Handles the first-slot upload: uploadPre calls loading, uploadSucess replaces zzPath with
     * the first URL and adds marker 1, and uploadOnError shows the error and calls missLoad.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String uid) {
            loading("",0);
        }

        @Override
        public void uploadSucess(List<String> urlList, String uid) {
            // An empty URL list adds no marker, so this upload cannot bring list to three and
            // nothing is submitted.
            if(!G.isListNullOrEmpty(urlList)){
                zzPath = urlList.get(0);
                list.add("1");
            }
            if (list.size()==3){
                presenter.applyFPZZ(context);
            }
        }

        // After an error, list stays short of three, so nothing is submitted even if the other
        // uploads succeed. Only another tap on tv_ok retries.
        @Override
        public void uploadOnError(String error, String uid) {
            G.toast(error);
            missLoad();
        }
    };

    List<File> nrsList= new ArrayList<>();
    /**
     * Same as uploadImageListener, but for the second slot: it updates nsrPath and adds marker 2.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener2 = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String uid) {
            loading("",0);
        }

        @Override
        public void uploadSucess(List<String> urlList, String uid) {
            if(!G.isListNullOrEmpty(urlList)){
                nsrPath = urlList.get(0);
                list.add("2");
            }

            if (list.size()==3){
                presenter.applyFPZZ(context);
            }
        }

        @Override
        public void uploadOnError(String error, String uid) {
            G.toast(error);
            missLoad();
        }
    };
    List<File> cardList= new ArrayList<>();
    /**
     * Same as uploadImageListener, but for the third slot: it updates cardPath and adds marker 3.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener3 = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String uid) {
            loading("",0);
        }

        @Override
        public void uploadSucess(List<String> urlList, String uid) {
            if(!G.isListNullOrEmpty(urlList)){
                cardPath = urlList.get(0);
                list.add("3");

            }

            if (list.size()==3){
                presenter.applyFPZZ(context);
            }
        }

        @Override
        public void uploadOnError(String error, String uid) {
            G.toast(error);
            missLoad();
        }
    };

    /**
     * These three IFZZApplyView callbacks have empty bodies, so calling them changes nothing on
     * this screen.
     */
    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }
}
