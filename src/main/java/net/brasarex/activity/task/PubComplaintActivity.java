/*
 * Lets the user write a text and attach up to nine photos. It then uploads each photo and, through
 * the presenter, submits either a complaint or, when the "sj" extra is true, a reply. The photos
 * live in photolist, whose last entry is kept as the shared placeholder bean that renders as the
 * add tile. The gallery broadcast receiver, the camera result and the delete buttons all rewrite
 * that list and then refresh the TagFlowLayout adapter. Gallery and camera both start from the
 * picker dialog and pass through a permission request. Submission uploads the files one per task
 * and sends the request only once the number of collected URLs equals the number of files.
 */
package net.brasarex.activity.task;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.R;
import net.brasarex.activity.image.ChooseImageMainActivity;
import net.brasarex.activity.task.presenter.PubComplaintPresenter;
import net.brasarex.activity.task.view.IPubComplaintView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ComplaintBean;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.bean.ReplyAccountTaskAppealInfo;
import net.brasarex.framwork.task.BinImageUploadTask;
import net.brasarex.utils.ChooseDilogListener;
import net.brasarex.utils.ChoosePhotoUtil;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.PermissionUtils;
import net.brasarex.utils.TakePhotoUtil;

public class PubComplaintActivity extends BaseMvpActivity<IPubComplaintView,PubComplaintPresenter> implements IPubComplaintView{
    TextView tvTitle;
    TagFlowLayout flPhotocontent;
    ImageView ivBsms;
    ImageView ivLeftTopsms;
    ImageView ivRightTopsms;
    FrameLayout flJb;
    LinearLayout llPhone;
    TextView btnOk;
    EditText editReason;
    private TagAdapter<List<ImageInfoBean>> adapter;
    private String currentPhotoPath;

    /**
     * Shared placeholder entry whose path is set to "addimage" in init. The same instance is
     * re-appended at the end of photolist after every rewrite, so the last adapter position is the
     * add tile.
     */
    ImageInfoBean bean = new ImageInfoBean();
    /**
     * Files picked for the current submission; uploadSucess compares its size with the collected
     * URLs to know when every upload has returned.
     */
    List<File> fileList = new ArrayList<>();
    /**
     * Selected photos followed by the placeholder, so nine photos give size 10, which is the limit
     * checked before opening the camera or the picker.
     */
    private ArrayList<ImageInfoBean> photolist = new ArrayList<>();
    /**
     * Receives the picker's result on the "self.image.muilt.choose" action registered in init and
     * replaces the whole selection with it.
     */
    private BroadcastReceiver image_receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<ImageInfoBean> images = (ArrayList<ImageInfoBean>) intent.getSerializableExtra("images");
            if (images != null) {
                Iterator<ImageInfoBean> it = images.iterator();
                while (it.hasNext()) {
                    ImageInfoBean info = it.next();
                    // Drops null entries and any path inside the app's own data directory, so only
                    // files outside it reach the list and later the upload.
                    if (info == null || isInAppDataDir(info.path)) {
                        it.remove();
                    }
                }
            }
            //判断images 是否为空
            if (!G.isListNullOrEmpty(images)) {

                // Calling removeAll on itself empties the list before the new selection is copied
                // in; the placeholder is added last again so the add tile stays at the end.
                photolist.removeAll(photolist);
                photolist.addAll(images);
                photolist.add(bean);
                if(adapter!=null) {
                    adapter.notifyDataChanged();
                }


            } else {
                // With no usable images, the list shrinks back to just the placeholder.
                photolist.removeAll(photolist);
                photolist.add(bean);
                if(adapter!=null) {
                    adapter.notifyDataChanged();
                }
            }
        }
    };
    /**
     * Compares canonical paths, so links and ".." segments are resolved before the prefix test.
     * The separator suffix keeps a sibling directory whose name merely starts with dataDir from
     * matching. A null path counts as outside, while an IOException counts as inside, which makes
     * the receiver discard that entry.
     */
    private boolean isInAppDataDir(String path) {
        if (path == null) {
            return false;
        }
        try {
            String dataDir = new File(PubComplaintActivity.this.getApplicationInfo().dataDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }
    private boolean jubao = false;
    private boolean isReply = false;
    private ComplaintBean complaintBean = new ComplaintBean();
    /**
     * Remote URLs returned by the uploads, cleared at the start of each uploadImage call.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Each file is uploaded by its own task, so these callbacks run once per file.
     */
    private BinImageUploadTask.UploadImageListener uploadImageListener = new BinImageUploadTask.UploadImageListener() {
        @Override
        public void uploadPre(String tag) {
            loading("",0L);
        }

        @Override
        public void uploadSucess(List<String> urls, String tag) {
            // Example: with three files, the first two successes leave list at sizes 1 and 2; only
            // the third makes the sizes equal and sends the request.
            missLoad();
            list.addAll(urls);
            if (list.size() == fileList.size()) {
                complaintBean.setComplaintPicUrls(list);
                // A reply sends only the task id, the trimmed text and the URLs; otherwise the
                // complaint bean filled in onClick is submitted.
                if (isReply){
                    ReplyAccountTaskAppealInfo replyTaskInfo = new ReplyAccountTaskAppealInfo();
                    replyTaskInfo.setAccountTaskId(taskId);
                    replyTaskInfo.setReply(editReason.getText().toString().trim());
                    replyTaskInfo.setReplyPicUrls(list);
                    presenter.replyComplaint(replyTaskInfo,context);
                }else{
                    presenter.pubComplaint(complaintBean, context);
                }
            }
        }

        @Override
        public void uploadOnError(String errorMsg, String tag) {
            missLoad();
            G.toast(errorMsg);
        }
    };

    /**
     * Maps the label chosen in the picker dialog to a permission request: the gallery label uses
     * code 8 and the camera label code 4, which mPermissionGrant switches on.
     */
    private ChooseDilogListener listener = new ChooseDilogListener() {
        @Override
        public void getText(String text) {
            if (getString(R.string.fromphoto).equals(text)) {
                PermissionUtils.requestPermission(PubComplaintActivity.this.context, 8, mPermissionGrant);
            } else if (getString(R.string.takephoto).equals(text)) {
                PermissionUtils.requestPermission(PubComplaintActivity.this.context, 4, mPermissionGrant);
            }
        }

        @Override
        public void getIntCode(int into) {

        }
    };
    /**
     * 操作照片的权限回调
     */
    public PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case 4:
                    // The permission is checked again here, and the flow stops with a toast if it
                    // is still missing.
                    if (ActivityCompat.checkSelfPermission(PubComplaintActivity.this.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(PubComplaintActivity.this.context,"您没有打开相机权限，请打开权限");
                        return;
                    }
                    //调用相机
                    if (photolist.size() == 10) {
                        G.toast(PubComplaintActivity.this.context,"最多9张");
                    } else {

                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File f = TakePhotoUtil.createNewFile();
                        if (f != null) {
                            G.look("file.getAbsolutePath():" + f.getAbsolutePath());
                            // The path is kept so onActivityResult can add the photo; EXTRA_OUTPUT
                            // tells the camera app to write the image to this file.
                            currentPhotoPath = f.getAbsolutePath();
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                            // 10086 is the request code that onActivityResult checks for.
                            startActivityForResult(takePictureIntent, 10086);
                        } else {
                            G.toast(PubComplaintActivity.this.context,getResources().getString(R.string.noSdcard));
                        }
                    }
                    break;
                case 8:
                    if (ActivityCompat.checkSelfPermission(PubComplaintActivity.this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        G.toast(PubComplaintActivity.this.context,"您没有打开相册权限，请打开权限");
                        return;
                    }
                    Intent chooseImageIntent = new Intent(PubComplaintActivity.this.context, ChooseImageMainActivity.class);
                    // Passes the current photos without the trailing placeholder so the picker
                    // opens with them already chosen; for example, size 4 copies indices 0 to 2.
                    ArrayList<ImageInfoBean> temp = new ArrayList<>();
                    if (!G.isListNullOrEmpty(photolist)) {
                        if (photolist.size() >= 1) {
                            for (int i = 0; i < photolist.size() - 1; i++)
                                temp.add(photolist.get(i));
                        }
                    }
                    chooseImageIntent.putExtra("images", temp);
                    ChooseUtils.setMaxCount(9);
                    // Started without a result; the chosen images arrive later through
                    // image_receiver.
                    startActivity(chooseImageIntent);

                    break;
            }

        }


    };

    /**
     * Read from the launching intent and used only to decide whether llPhone is shown; unlike
     * jubao, it is not sent with the complaint.
     */
    private boolean isJubao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    protected void init() {

        // Must run before the view fields below are used, since the binding fills them.
        ButterKnife.bind(context);
        // From API 33 the receiver is registered as not exported; on older versions senders need
        // BaseMvpActivity.BROADCAST_PERMISSION. onDestroy unregisters it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(image_receiver, new IntentFilter("self.image.muilt.choose"), BaseMvpActivity.BROADCAST_PERMISSION, null);
        }
        isJubao = getIntent().getBooleanExtra("isJubao",false);
        // A missing taskId extra gives 0.
        taskId = getIntent().getLongExtra("taskId",0);
        isReply = getIntent().getBooleanExtra("sj",false);
        if (isJubao){
            llPhone.setVisibility(View.GONE);
        }else{
            llPhone.setVisibility(View.VISIBLE);
        }
        // Reply mode hides llPhone regardless of isJubao and changes the hints.
        if (isReply){
            llPhone.setVisibility(View.GONE);
            tvTitle.setHint("回复申诉");
            editReason.setHint("请输入回复内容");
        }
        // The placeholder has to be in photolist before the adapter is set, so that position 0
        // renders as the add tile.
        bean.path = "addimage";
        photolist.add(bean);
        setPhotoWen();
    }
    private void setPhotoWen(){
        flPhotocontent.setAdapter(adapter = new TagAdapter(photolist) {
            @Override
            public View getView(FlowLayout parent, final int position, Object o) {
                View view = LayoutInflater.from(context).inflate(R.layout.image_fl, flPhotocontent, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv);
                ImageView ivDel = (ImageView) view.findViewById(R.id.iv_del);
                // The last position is the placeholder: it shows the add image and hides its
                // delete button.
                if (position == photolist.size() - 1) {
                    imageView.setBackgroundResource(R.mipmap.add_image);
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                    Glide.with(context).load(photolist.get(position).path).into(imageView);
                }
                ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // position is captured when the view is built; notifyDataChanged rebuilds
                        // the views so later tiles get fresh indices.
                        photolist.remove(position);
                        notifyDataChanged();
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the add tile reacts to taps; photo tiles do nothing.
                        if (position == photolist.size() - 1) {
                            if (!G.isListNullOrEmpty(photolist)) {
                                if (photolist.size() == 10) {
                                    G.toast(context,"最多上传9张图片");
                                } else {
                                    ChoosePhotoUtil choosePhotoUtil = new ChoosePhotoUtil(context, listener);
                                    choosePhotoUtil.showDialog();
                                }
                            } else {
                                ChoosePhotoUtil choosePhotoUtil = new ChoosePhotoUtil(context, listener);
                                choosePhotoUtil.showDialog();
                            }
                        }
                    }
                });

                return view;
            }
        });
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_pub_complaint;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored.
        if (requestCode == 10086) {
            G.look("10086");
            if(G.isEmpty(currentPhotoPath)){
                G.toast(context,"拍照失败");
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                if (!G.isListNullOrEmpty(photolist)) {
                    int size = photolist.size();
                    ImageInfoBean item = new ImageInfoBean();
                    item.path = currentPhotoPath;
                    // The placeholder slot is overwritten with the new photo and the placeholder
                    // is re-added; for example, [a, b, add] becomes [a, b, new, add].
                    photolist.set(size - 1, item);
                    photolist.add(bean);
                    G.look("photolist size=" + photolist.size());
                    if (null != adapter) {
                        adapter.notifyDataChanged();
                    }
                }
            }
        }
    }
    private long taskId;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_jb:
                // Toggles jubao, which becomes the report flag on submit, and swaps the switch
                // image and the two corner icons.
                if (jubao){
                    ivBsms.setBackgroundResource(R.mipmap.btn_off);
                    ivRightTopsms.setVisibility(View.GONE);
                    ivLeftTopsms.setVisibility(View.VISIBLE);
                    jubao = false;
                }else
                {
                    ivBsms.setBackgroundResource(R.mipmap.btn_on);
                    ivRightTopsms.setVisibility(View.VISIBLE);
                    ivLeftTopsms.setVisibility(View.GONE);
                    jubao = true;
                }
                break;
            case R.id.btn_ok:
                // Empty text stops the submit with a hint that depends on reply mode.
                if (G.isEmpty(editReason)){
                    if (isReply)
                        G.toast("请输入回复内容");
                    else
                        G.toast("请输入申诉理由");
                    return;
                }
                complaintBean.setReportFlag(jubao);
                complaintBean.setAccountTaskId(taskId);
                complaintBean.setComplaintReason(editReason.getText().toString());
                // complaintBean is filled only here; the presenter receives it after all uploads
                // finish.
                uploadImage();
                break;
        }
    }
    private void uploadImage() {
        if (!G.isListNullOrEmpty(photolist)) {
            // fileList and the URL list are reset so that a second submit does not count earlier
            // uploads.
            fileList = new ArrayList<>();
            list.clear();
            int size = photolist.size();
                    // Stops before size - 1 so the placeholder is skipped.
                    for (int i = 0; i < size - 1; i++) {
                        File photoFile = new File(photolist.get(i).path);
                        // Files no longer on disk are skipped, so fileList can be shorter than the
                        // photo count.
                        if (!photoFile.exists())
                            continue;
                        fileList.add(photoFile);
                    }
        }
        // Submission requires at least one photo that still exists.
        if(G.isListNullOrEmpty(fileList)){
            G.toast("请添加图片");
            return;
        }
        if (!G.isListNullOrEmpty(fileList)) {
            for (File f : fileList) {
                ArrayList<File> l = new ArrayList<>();
                l.add(f);
                // One task per file, each on a newly created cached thread pool and all with tag
                // "0"; their results are counted in uploadSucess.
                new BinImageUploadTask(context, l, uploadImageListener, "0").executeOnExecutor(Executors.newCachedThreadPool(), new Void[0]);
            }
        }
    }
    @Override
    public void pubComplaintSuccess() {
        G.toast("申诉成功，客服会在1~2个工作日内进行处理");
        // Broadcasts net.brasarex.refresh.task before closing; the reply path does not send it.
        sendBroadcast(new Intent("net.brasarex.refresh.task"));
        finish();
    }

    @Override
    public PubComplaintPresenter initPresenter() {
        return new PubComplaintPresenter();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init.
        unregisterReceiver(image_receiver);
        super.onDestroy();
    }

    @Override
    public void replyComplaintSuccess() {
        G.toast("回复申诉成功");
        finish();
    }
}
