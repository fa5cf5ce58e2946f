/*
 * Collects an invoice request and submits it through FPPresenter. The user picks an invoice type,
 * the recharge records to bill (ChooseKaipiaoMoneyActivity, request 1000), a saved title and tax
 * number (FpListActivity, request 1001) and an address (request 1002), and can attach photos.
 * photolist is the shared photo state. Its last entry is kept as the "addimage" placeholder tile,
 * so camera results, gallery broadcasts and deletes all work on the entries before it. On confirm
 * the form is validated and copied into tempBean. If photos are attached, local files are uploaded
 * first, and the request goes out only after the uploads have returned their URLs.
 */
package net.brasarex.activity.main.mine.zjgl.fp.fpsq;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.address.ChooseAddressListActivity;
import net.brasarex.activity.image.ChooseImageMainActivity;
import net.brasarex.activity.main.mine.zjgl.fp.ChooseKaipiaoMoneyActivity;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.prestener.FPPresenter;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.view.IFPView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AddressBean;
import net.brasarex.bean.FpInfoBean;
import net.brasarex.bean.FpMoneyInfo;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.TakePhotoUtil;

public class FpApplyActivity extends BaseMvpActivity<IFPView, FPPresenter> implements IFPView {

    /**
     * The placeholder entry whose path is set to "addimage" in init; it is appended again after
     * each gallery selection so the add tile stays at the end.
     */
    ImageInfoBean bean = new ImageInfoBean();
    private TagAdapter<List<ImageInfoBean>> adapter;
    private ArrayList<ImageInfoBean> photolist = new ArrayList<>();
    /**
     * Receives the gallery selection on action "self.image.muilt.choose" and replaces the whole
     * photo list with it; a missing or empty list leaves the current photos untouched.
     */
    private BroadcastReceiver image_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<ImageInfoBean> images = (ArrayList<ImageInfoBean>) intent.getSerializableExtra("images");
            if (!G.isListNullOrEmpty(images)) {
                // removeAll on itself empties the list, dropping the old placeholder too, which is
                // why bean is appended again after the new images.
                photolist.removeAll(photolist);
                photolist.addAll(images);
                photolist.add(bean);
                if (adapter != null)
                    adapter.notifyDataChanged();
            }
        }
    };

    @Override
    protected int getlayouts() {
        return R.layout.activity_fp_apply;
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        // On API 33 and later the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered; earlier versions instead require the sender to hold
        // BaseMvpActivity.BROADCAST_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
        bean.path = "addimage";
        // Seeds the list with only the placeholder, so a fresh screen shows just the add tile and
        // photolist.size() == 1 means no photos are attached.
        photolist.add(bean);
        adapter = new TagAdapter(photolist) {
            @Override
            public View getView(FlowLayout parent, final int position, Object o) {
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.image_fl,
                                flPhotocontent, false);
                ImageView iv = (ImageView) view.findViewById(R.id.iv);
                ImageView iv_del = (ImageView) view.findViewById(R.id.iv_del);
                // The last position is the placeholder: it gets the add icon and no delete button,
                // so it can't be removed through the tile.
                if (position == photolist.size() - 1) {
                    iv.setBackgroundResource(R.mipmap.add_image);
                    iv_del.setVisibility(View.GONE);
                } else {
                    iv_del.setVisibility(View.VISIBLE);
                    Glide.with(context).load(photolist.get(position).path).into(iv);
                }
                iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the index captured when this tile was built;
                        // notifyDataChanged rebuilds every tile, so the remaining tiles get fresh
                        // indices.
                        photolist.remove(position);
                        notifyDataChanged();
                    }
                });
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the add tile opens the chooser. Size 10 means nine photos plus the
                        // placeholder, which is where adding stops.
                        if (position == photolist.size() - 1) {
                            if (!G.isListNullOrEmpty(photolist)) {
                                if (photolist.size() == 10) {
                                    G.toast(context, "最多上传9张图片");
                                    return;
                                }
                            }
                            new ChoosePhotoUtil(context, listener).showDialog();
                        }
                    }
                });
                return view;
            }
        };
        flPhotocontent.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        unregisterFinishReceiver();
        unregisterReceiver(image_receiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
        // Called through IFPView once the submit succeeds; the screen simply closes.
        finish();
    }

    @Override
    public FPPresenter initPresenter() {
        return new FPPresenter();
    }

    /**
     * These views are assigned by FpApplyActivity_ViewBinding when ButterKnife.bind runs in init
     * and are nulled again by its unbind.
     */
    TextView tvTitle;
    TextView tvGl;
    ImageView ivPt;
    LinearLayout llPt;
    ImageView ivZy;
    LinearLayout llZy;
    TextView tvKpje;
    TextView editAddress;
    EditText editFptt;
    LinearLayout llGl;
    EditText editSwdjh;
    TagFlowLayout flPhotocontent;
    ImageView ivAddimage;
    ViewStub vs2;
    ViewStub vs0;
    TextView tvOk;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_gl:
                // Request codes 1000 to 1002 select which branch of onActivityResult handles the
                // returned data.
                startActivityForResult(new Intent(context, FpListActivity.class), 1001);
                break;
            case R.id.ll_pt:
                // invoiceType 1 and 2 are the two radio choices; the icons are swapped so exactly
                // one shows as selected.
                invoiceType = 1;
                ivPt.setBackgroundResource(R.mipmap.rd_s);
                ivZy.setBackgroundResource(R.mipmap.rd_n);
                break;
            case R.id.ll_zy:
                invoiceType = 2;
                ivPt.setBackgroundResource(R.mipmap.rd_n);
                ivZy.setBackgroundResource(R.mipmap.rd_s);
                break;
            case R.id.tv_kpje:
                Intent intent = new Intent(context, ChooseKaipiaoMoneyActivity.class);
                // Sends the current record selection along to the picker.
                intent.putExtra("fpmoney", fpmoneyList);
                startActivityForResult(intent, 1000);
                break;
            case R.id.edit_address:
                startActivityForResult(new Intent(context, ChooseAddressListActivity.class), 1002);
                break;
            case R.id.tv_ok:
                // The checks run in this order, so the first missing item is the one reported:
                // address, amount, title, then tax number.
                if (G.isEmpty(editAddress)) {
                    G.toast("请填写地址");
                    return;
                }
                if (!G.isEmpty(tvKpje.getText().toString())) {
                    // Any text containing "选择" is treated as not yet chosen; once setTotalMoney
                    // has run, the label holds a plain number such as "130.0".
                    if (tvKpje.getText().toString().indexOf("选择") != -1) {
                        G.toast("请选择开票金额");
                        return;
                    }
                }
                if (G.isEmpty(editFptt)) {
                    G.toast("请输入发票抬头");
                    return;
                }
                if (G.isEmpty(editSwdjh)) {
                    G.toast("请输入税务登记号");
                    return;
                }
                tempBean.setInvoiceType(invoiceType);
                // Only invoiceInfo goes out, so the typed title and tax number go there.
                FpInfoBean info = fpBean != null ? fpBean : new FpInfoBean();
                info.setCompanyName(editFptt.getText().toString());
                info.setTaxpayerIDCode(editSwdjh.getText().toString());
                tempBean.setInvoiceInfo(info);
                if (!G.isEmpty(tvKpje.getText().toString())) {
                    // Parses the float text written by setTotalMoney, e.g. "130.0" becomes 130.0f.
                    if (tvKpje.getText().toString().indexOf("请选择") == -1)
                        tempBean.setInvoiceAmt(Float.valueOf(tvKpje.getText().toString()));
                }
                // The record IDs and the address are taken as they stand; addr starts as an empty
                // AddressBean rather than null.
                tempBean.setRechargeRecIds(setTotalID(fpmoneyList));
                tempBean.setAddressInfo(addr);
                if (!G.isListNullOrEmpty(photolist)) {
                    // More than one entry means at least one real photo beside the placeholder;
                    // the request is then sent from uploadSucess instead of here.
                    if (photolist.size() != 1) {
                        uploadImage();
                        return;
                    }
                }
                presenter.addtFp(tempBean);
                break;
        }
    }

    private ChooseDilogListener listener = new ChooseDilogListener() {
        @Override
        public void getText(String text) {
            // The chosen dialog text is matched against string resources: gallery maps to
            // permission request 8 and camera to 4, and onPermissionGranted switches on those
            // codes.
            if (getString(R.string.fromphoto).equals(text)) {
                PermissionUtils.requestPermission(context, 8, mPermissionGrant);
            } else if (getString(R.string.takephoto).equals(text)) {
                PermissionUtils.requestPermission(context, 4, mPermissionGrant);
            }
        }

        @Override
        public void getIntCode(int requestCode) {
        }
    };

    public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            Intent intent;
            File file;
            switch (requestCode) {
                case 4:
                    // Checks the camera permission again at the platform level before launching
                    // the capture intent.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相机权限，请打开权限");
                        return;
                    }
                    // 拍照
                    if (photolist.size() >= 10) {
                        G.toast(context, "最多9张");
                        return;
                    } else {
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        file = TakePhotoUtil.createNewFile();// 保存拍照图片的文件
                        if (file != null) {
                            G.look("file.getAbsolutePath():" + file.getAbsolutePath());
                            // The path is stored before launching because onActivityResult for
                            // request 10086 reads it back to know which file the camera filled.
                            currentPhotoPath = file.getAbsolutePath();
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                            startActivityForResult(intent, 10086);
                        } else {
                            G.toast(context, getResources().getString(R.string.noSdcard));
                        }
                    }
                    break;
                case 8:
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(context, "您没有打开相册权限，请打开权限");
                        return;
                    }
                    intent = new Intent(context, ChooseImageMainActivity.class);
                    ArrayList<ImageInfoBean> beans = new ArrayList<>();
                    // Passes every entry except the trailing placeholder as the preselection, with
                    // the picker capped at nine by ChooseUtils.
                    if (!G.isListNullOrEmpty(photolist)) {
                        if (photolist.size() >= 1) {
                            for (int i = 0; i < photolist.size() - 1; i++) {
                                beans.add(photolist.get(i));
                            }
                        }
                    }
                    intent.putExtra("images", beans);
                    ChooseUtils.setMaxCount(9);
                    // Started without a request code: this screen picks up the selection only
                    // through image_receiver.
                    startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Defaults to 1, matching the first radio choice.
     */
    private int invoiceType = 1;
    private ArrayList<FpMoneyInfo> fpmoneyList = new ArrayList<>();
    private FpInfoBean fpBean;
    /**
     * Request body filled on confirm and reused by the upload callback that finally submits it.
     */
    FpInfoBean tempBean = new FpInfoBean();
    /**
     * Local files queued for upload; its size is the target count checked in uploadSucess.
     */
    List<File> fileList = new ArrayList<>();

    private void uploadImage() {
        // Both lists are reset so the completion count in uploadSucess starts from zero for this
        // submit.
        fileList.clear();
        list.clear();
        if (!G.isListNullOrEmpty(photolist)) {
            int size = photolist.size();
            // Stops before the placeholder and skips entries with an empty path, remote paths
            // starting with "http" and files that no longer exist, so only existing local files
            // are uploaded.
            for (int i = 0; i < size - 1; i++) {
                if (!G.isEmpty(photolist.get(i).path) && !photolist.get(i).path.startsWith("http")) {
                    File file = new File(photolist.get(i).path);
                    if (!file.exists()) {
                        continue;
                    }
                    fileList.add(file);
                }
            }
        }
        if (!G.isListNullOrEmpty(fileList)) {
            for (File file : fileList) {
                ArrayList<File> fs = new ArrayList<>();
                fs.add(file);
                // Each file gets its own task on a new cached thread pool, so uploads run in
                // parallel and their callbacks can arrive in any order.
                new BinImageUploadTask(context, fs, uploadImageListener, "0").executeOnExecutor(Executors.newCachedThreadPool());
            }
        }
    }

    /**
     * URLs returned by the upload tasks for the current submit, accumulated across callbacks.
     */
    private List<String> list = new ArrayList<>();

    private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String message) {
            loading("", 0L);
        }

        @Override
        public void uploadSucess(List<String> list_image, String message) {
            list.addAll(list_image);
            // Submits once the URL count reaches the file count. With three files, the callback
            // that takes list from 2 to 3 sends the request. This relies on each task reporting
            // one URL for its single file.
            if (list.size() == fileList.size()) {
                tempBean.setBehalfPaymentUrl(list);
                missLoad();
                presenter.addtFp(tempBean);
            }
        }

        @Override
        public void uploadOnError(String tag, String message) {
            // On a failure the loading state is dismissed and this path sends nothing; confirming
            // again restarts every upload from scratch.
            missLoad();
            G.toast(tag);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests 1000 to 1002 act on any non-null data without looking at resultCode.
        if (requestCode == 1000 && data != null) {
            fpmoneyList = new ArrayList<>();
            fpmoneyList = (ArrayList<FpMoneyInfo>) data.getSerializableExtra("fpmoney");
            // setTotalMoney rewrites the amount label from the returned records.
            setTotalMoney(fpmoneyList);
        }
        if (requestCode == 1001 && data != null) {
            // fpBean can become null here; the fields then keep their text, and confirm builds a
            // fresh FpInfoBean from them.
            fpBean = (FpInfoBean) data.getSerializableExtra("fpbean");
            if (fpBean != null) {
                editFptt.setText(fpBean.getCompanyName());
                editSwdjh.setText(fpBean.getTaxpayerIDCode());
            }
        }
        if (requestCode == 1002 && data != null) {
            addr = (AddressBean) data.getSerializableExtra("addr");
            G.look("1002");
            if (addr != null)
                editAddress.setText(addr.getReceiveAddress());
        }
        if (requestCode == 10086) {
            G.look( "10086");
            // currentPhotoPath is set only when a capture was launched, so an empty value means
            // there is no file to add.
            if (G.isEmpty(currentPhotoPath)) {
                G.toast(context, "拍照失败");
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                G.look("currentPhotoPath=" + currentPhotoPath);
                ImageInfoBean temp = new ImageInfoBean();
                temp.path = currentPhotoPath;
                if (!G.isListNullOrEmpty(photolist)) {
                    int size = photolist.size();
                    // Inserts at size-1, just before the placeholder: [a, add] becomes [a, new,
                    // add], keeping the add tile last.
                    photolist.add(size - 1, temp);
                    G.look("photolist size=" + photolist.size());
                    if (adapter != null)
                        adapter.notifyDataChanged();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 资金管理ID
     */
    private List<Long> setTotalID(ArrayList<FpMoneyInfo> list) {
        // Collects the rechargeRecId of each non-null record; a null or empty input gives an empty
        // list, never null.
        List<Long> total = new ArrayList<>();
        if (!G.isListNullOrEmpty(list)) {
            for (FpMoneyInfo bean : list) {
                if (bean != null)
                    total.add(new Long(bean.getRechargeRecId()));
            }
        }
        return total;
    }

    /**
     * 开票金额
     */
    private void setTotalMoney(ArrayList<FpMoneyInfo> fpmoneyList) {
        float money = 0;
        if (!G.isListNullOrEmpty(fpmoneyList)) {
            for (FpMoneyInfo bean : fpmoneyList) {
                if (bean != null) {
                    // Each record adds its entry amount minus its refund: records (100, 20) and
                    // (50, 0) give 130.0, shown as "130.0".
                    money += bean.getActualEntryAmt() - bean.getRefundAmt();
                    G.look("money=" + money);
                }
            }
        }
        tvKpje.setText(money + "");
    }

    /**
     * Starts as an empty bean, so confirm always has an address object to send, even before one is
     * picked.
     */
    private AddressBean addr = new AddressBean();
    /**
     * Path of the file handed to the camera, read back for request 10086.
     */
    private String currentPhotoPath;
}
