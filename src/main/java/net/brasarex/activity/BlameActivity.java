/*
 * Lets the user report an order by picking a reason loaded from the server, typing a description,
 * attaching up to Constant.maxImgNum photos and submitting it all through UserReportTask. Photos
 * come from a gallery picker, whose batch is compressed, saved and uploaded one file at a time on
 * a background HandlerThread, or from the camera followed by a crop step. Three lists share one
 * index: list holds the grid entries, with an "R.drawable.img_add" placeholder at the end while
 * there is room, listImageUpload holds the paths returned by uploads, and mSelectedImage holds the
 * local source URIs. The main handler takes task replies by message code and keeps images as the
 * comma-joined upload paths sent with the report.
 */
package net.brasarex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import net.brasarex.R;
import net.brasarex.adapter.BlameReasonAdapter;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.config.Constant;
import net.brasarex.entity.Configure;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.task.ImageUtil;
import net.brasarex.task.NightImageUploadTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.task.UserReportReasonsTask;
import net.brasarex.task.UserReportTask;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.DialogView;
import net.brasarex.framwork.widget.MyGridView;
import net.brasarex.view.widget.BlameTemplateDialog;

/**
 * Acts as its own click listener and as the grid adapter's callback for tapping a cell
 * (changePhotos) and removing one (deleteImage).
 */
public class BlameActivity extends BaseActivity implements View.OnClickListener, TaskImageGridUploadedAdapter.ChangePhotos, TaskImageGridUploadedAdapter.DeleteImage {

    private ImageView btn_back;
    private Dialog mDialog;
    /**
     * Read from the "position" intent extra, defaulting to 0.
     */
    private int position;
    private String accountId;
    private String orderSourceId;
    private TextView et_reason;
    private TextView tv_choice;
    private PopupWindow popupWindow;
    private ListView listView;
    private LinearLayout layout;
    private RelativeLayout spinnerlayout;
    private BlameReasonAdapter blameReasonAdapter;
    private MyGridView gridViewUpload;
    private TaskImageGridUploadedAdapter adapter;
    private List<Configure> cs;
    /**
     * Local source path of the image being processed now; the gallery loop moves it through
     * selectedImage, and it is stored in mSelectedImage when its upload returns.
     */
    private String uri = null;
    /**
     * Last saved compressed file; both case-4 handlers read it to build the grid entry, so it must
     * be set before the upload reply arrives.
     */
    private File f;
    /**
     * Upload paths, at the same positions as the real images in list.
     */
    private List<String> listImageUpload = new ArrayList<>();
    /**
     * Grid entries shared with the adapter; real images first, then the add placeholder while the
     * count is below Constant.maxImgNum.
     */
    private List<String> list;
    /**
     * Reused list handed to the upload tasks; it is cleared before each add, so it holds one file
     * when a task starts.
     */
    private List<File> files;
    /**
     * Request codes; P_CAMERA and P_RESULT are started in this class, while P_ZOOM is matched in
     * onActivityResult but not started here.
     */
    public static final int P_NONE = 0;    //无
    public static final int P_CAMERA = 1;  //拍照
    public static final int P_ZOOM = 2;    //缩放
    public static final int P_RESULT = 3;  //结果
    private Bitmap image;
    /**
     * Local source URIs, aligned by index with listImageUpload.
     */
    private ArrayList<String> mSelectedImage = new ArrayList<>();
    /**
     * Batch of local paths returned by the gallery picker, walked in order by the upload loop.
     */
    private ArrayList<String> selectedImage;
    /**
     * Grid slot for the next image; set by changePhotos, advanced after each gallery upload and
     * lowered by deleteImage.
     */
    private int index = 0;
    /**
     * Comma-joined listImageUpload, rebuilt after every change and sent with the report.
     */
    private StringBuffer images = new StringBuffer();
    protected DialogView dialog;
    protected String imageName;
    private String imageDir;
    /**
     * Reason chosen last in the template dialog, used to preselect it when the dialog is opened
     * again.
     */
    private int temp_view_index;
    private ArrayList<ResourceInformation> checkedData = new ArrayList<>();
    /**
     * Reason names, kept in the same order as cs so a name's index finds its Configure.
     */
    private List<String> reasons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blame);

        position = getIntent().getIntExtra("position", 0);
        orderSourceId = getIntent().getStringExtra("orderSourceId");
        accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
        getReportName();

        prepareView();
    }

    /**
     * Only starts the task; the handler's case 5 is the branch that takes a Configure list and
     * fills reasons.
     */
    private void getReportName() {

        try {
            new UserReportReasonsTask(this, accountId, handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Assigned on every result before any branch runs; captureBitmap also depends on it being
        // set here.
        imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache";
        if (resultCode == 81) {
            try {
                selectedImage = (ArrayList<String>) data.getSerializableExtra("mSelectedImage");
                if (selectedImage.size() > 0) {
                    // A new thread is made for each batch and is quit on failure, after the last
                    // image, or when the progress dialog is cancelled.
                    uploadThread = new HandlerThread("uploadThread");
                    uploadThread.start();
                    uploadHandler = new Handler(uploadThread.getLooper(), new Handler.Callback() {

                        @Override
                        public boolean handleMessage(Message msg) {
                            switch (msg.what) {
                                // Compresses, saves and uploads one image; its local uri hides the
                                // field of the same name only inside this block.
                                case 96: {
                                    String uri = (String) msg.obj;
                                    try {
                                        // Example: accountId "42" and index 3 give "42_" + today's
                                        // string + "3.jpg"; index grows per image, so names in one
                                        // batch differ.
                                        imageName = SharedPreferencesDB.getInstance(BlameActivity.this).getString("accountId", "")
                                                + "_" + DatetimeUtil.getTodayStr() + index + ".jpg";

                                        Bitmap loadedImage = ImageUtil.comp(new File(uri));

                                        f = new File(imageDir, imageName);
                                        if (!f.exists()) {
                                            f.getParentFile().mkdirs();
                                        }

                                        // Clearing first makes each upload task send only this
                                        // image.
                                        if (files.size() > 0) {
                                            files.clear();
                                        }

                                        FiledUtil.saveBitmap(loadedImage, f);

                                        // Recycled once saved, since only the file is used from
                                        // here on.
                                        loadedImage.recycle();

                                        files.add(f);
                                        // Replies go to uploadHandler, so codes 4 and 97 below
                                        // come back to this thread.
                                        new NightImageUploadTask(BlameActivity.this, files, uploadHandler).executeOnExecutor(Executors.newCachedThreadPool());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Any failure ends the batch; main-handler code 98 closes
                                        // the dialog and restores the placeholder.
                                        handler.sendEmptyMessage(98);
                                        uploadThread.quit();
                                    }
                                    break;
                                }
                                // Ends the batch the same way as a failure in case 96.
                                case 97:
                                    handler.sendEmptyMessage(98);
                                    uploadThread.quit();
                                    break;
                                case 4:
                                    final String sPath = (String) msg.obj;
                                    // The lists, the adapter and the index are touched from the
                                    // main thread only, so the rest of this case is posted there.
                                    runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                    // Here uri is the field, so dex is the current image's
                                    // position in the batch, used for progress and to find the
                                    // next image.
                                    int dex = selectedImage.indexOf(uri);
                                    // Only the first result of a batch replaces the tapped slot.
                                    // Example: list [a,b] and index 0 gives [n1,b], then with the
                                    // flag cleared the second result inserts to give [n1,n2,b].
                                    if (startUpload.get()) {
                                        if (index <= list.size() - 1) {
                                            list.remove(index);
                                        }

                                        if (listImageUpload.size() > 0 && (index <= listImageUpload.size() - 1)) {
                                            listImageUpload.remove(index);
                                        }

                                        if (mSelectedImage.size() > 0 && (index <= mSelectedImage.size() - 1)) {
                                            mSelectedImage.remove(index);
                                        }
                                        startUpload.set(false);
                                    }
                                    try {
                                        LogUtil.d("imageLoader", "Add " + index + f.toString());
                                        // The grid shows the decoded file URI of the saved copy,
                                        // not the picker's path.
                                        list.add(index, URLDecoder.decode(Uri.fromFile(f).toString(), "UTF-8"));
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    listImageUpload.add(index, sPath);
                                    mSelectedImage.add(index, uri);

                                    // Moves on so the next image of the batch lands after this
                                    // one.
                                    index++;

                                    // Example: upload paths ["p1","p2"] give "p1,p2," and the
                                    // trailing comma is then removed to leave "p1,p2".
                                    images.delete(0, images.length());
                                    for (int i = 0; i < listImageUpload.size(); i++) {
                                        images.append(listImageUpload.get(i)).append(",");
                                    }

                                    images.deleteCharAt(images.length() - 1);

                                    handler.sendMessage(handler.obtainMessage(100, dex));
                                    // After the last image the batch closes 500 ms later;
                                    // otherwise the next path is sent back to case 96, so the
                                    // uploads run one after another.
                                    if (selectedImage.indexOf(uri) == (selectedImage.size() - 1)) {
                                        handler.sendEmptyMessageDelayed(98, 500);
                                        uploadThread.quit();
                                    } else {
                                        uri = selectedImage.get(++dex);
                                        uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));
                                    }
                                    }
                                    });
                                    break;
                            }
                            return false;
                        }
                    });
                    // Starts the loop: case 99 prepares the UI and the first path goes to case 96.
                    uri = selectedImage.get(0);
                    handler.sendEmptyMessage(99);
                    uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Cleanup only if the thread was already made; earlier failures leave the UI as it
                // was.
                if (uploadThread != null) {
                    uploadThread.quit();
                    handler.sendEmptyMessage(98);
                }
            }
        } else if (resultCode == 161) {
            // Keeps the resource list returned under "checkedRes".
            checkedData = (ArrayList<ResourceInformation>) data.getSerializableExtra("checkedRes");
        } else {

            // The camera wrote its image to temp.jpg (see takephotos); that file is sent on to the
            // crop step.
            if (requestCode == P_CAMERA && resultCode == RESULT_OK) {
                File picture = new File(Environment.getExternalStorageDirectory()
                        + "/temp.jpg");
                startPhotoZoom(Uri.fromFile(picture));
            }

            // Results without an Intent are ignored here.
            if (data != null) {
                if (requestCode == P_ZOOM) {
                    startPhotoZoom(data.getData());
                }
                // The crop result comes either as a content URI or as a bitmap in the "data"
                // extra, because startPhotoZoom asks for return-data.
                if (requestCode == P_RESULT) {
                    if (data != null) {
                        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Uri mImageCaptureUri = data.getData();
                        try {
                            if (mImageCaptureUri != null) {
                                image = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);
                                captureBitmap(stream);

                            } else {
                                Bundle extras = data.getExtras();
                                if (extras != null) {
                                    image = extras.getParcelable("data");
                                    captureBitmap(stream);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On failure the placeholder is put back only if there is room and the
                            // last entry is not already the placeholder, so it is never doubled.
                            if (list.size() < Constant.maxImgNum && (list.isEmpty() || !list.get(list.size() - 1).equalsIgnoreCase("R.drawable.img_add"))) {
                                setImage();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the last grid entry, which is the placeholder while under the limit, then saves the
     * bitmap and uploads that one file with handler as the reply target. Handler case 4 later
     * reads f and uri as set here. Exceptions reach onActivityResult, which restores the
     * placeholder.
     */
    private void captureBitmap(ByteArrayOutputStream stream) throws Exception {
        if (image != null) {
            if (list.size() < Constant.maxImgNum) {
                list.remove(list.size() - 1);
            }

            // Writes JPEG at quality 50 into the caller's stream.
            image.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            imageName = SharedPreferencesDB.getInstance(this).getString("accountId", "") + "_"
                    + DatetimeUtil.getTodayStr() + index + ".jpg";

            f = new File(imageDir, imageName);

            if (!f.exists()) {
                f.getParentFile().mkdirs();
            }

            if (files.size() > 0) {
                files.clear();
            }

            FiledUtil.saveBitmap(image, f);

            // The decoded file URI becomes uri, which handler case 4 stores in mSelectedImage.
            uri = URLDecoder.decode(Uri.fromFile(f).toString(), "UTF-8");
            files.add(f);
            //上传图片
            new TaskDetailImageUploadTask(this, files, 2, handler).execute();
        }
    }

    /**
     * Opens the system crop action on the image with a 2:3 aspect, 250 by 400 output and the
     * bitmap returned in the result, which comes back as P_RESULT.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, P_RESULT);
    }

    /**
     * Appends the placeholder only while under the limit; callers rely on an earlier step (case 99
     * or captureBitmap) having removed it.
     */
    private void setImage() {
        if (list.size() < Constant.maxImgNum) {
            list.add("R.drawable.img_add");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The grid starts with just the placeholder, and the adapter holds this same list instance, so
     * later changes appear after notifyDataSetChanged.
     */
    private void prepareView() {
        btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        et_reason = (TextView) findViewById(R.id.et_reason);
        tv_choice = (TextView) findViewById(R.id.tv_choice);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        spinnerlayout = (RelativeLayout) findViewById(R.id.spinnerid);
        spinnerlayout.setOnClickListener(this);
        gridViewUpload = (MyGridView) findViewById(R.id.task_img_grid_upload);
        list = new ArrayList<>();
        files = new ArrayList<>();
        list.add("R.drawable.img_add");
        adapter = new TaskImageGridUploadedAdapter(this, list, this, this);
        gridViewUpload.setAdapter(adapter);
    }

    /**
     * Shows the reasons as a dropdown under the anchor, as wide as spinnerlayout; a tap writes the
     * chosen reason into txt and closes the popup. blameReasonAdapter is set in handler case 5.
     */
    public void showWindow(View position, final TextView txt) {
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.mypinner_dropdown, null);
        listView = (ListView) layout.findViewById(R.id.listView);
        listView.setAdapter(blameReasonAdapter);
        popupWindow = new PopupWindow(position);
        popupWindow.setWidth(spinnerlayout.getWidth());
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(layout);
        popupWindow.showAsDropDown(position, 0, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                txt.setText(reasons.get(arg2));
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
    }

    /**
     * Behaves the same as showWindow.
     */
    public void showWindow1(View position, final TextView txt) {
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.mypinner_dropdown, null);
        listView = (ListView) layout.findViewById(R.id.listView);
        listView.setAdapter(blameReasonAdapter);
        popupWindow = new PopupWindow(position);
        popupWindow.setWidth(spinnerlayout.getWidth());
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(layout);
        popupWindow.showAsDropDown(position, 0, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                txt.setText(reasons.get(arg2));
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit://举报
                // Both the description and a chosen reason are required, and either one missing
                // shows the same prompt.
                String reportContent = et_reason.getText().toString().trim();
                if (TextUtils.isEmpty(reportContent)) {
                    ToastUtil.show(BlameActivity.this, "请输入举报原因");
                    return;
                }

                String reportReason = tv_choice.getText().toString().trim();
                if (TextUtils.isEmpty(reportReason)) {
                    ToastUtil.show(BlameActivity.this, "请输入举报原因");
                    return;
                }

                // reasons and cs are filled in the same order, so a name's index picks its
                // Configure. Example: cs [A id 7, B id 9] and choice "B" give index 1 and
                // configureId "9".
                String configureId = "" + cs.get(reasons.indexOf(reportReason)).getId();
                try {
                    new UserReportTask(this, accountId, orderSourceId, reportContent, images.toString(), reportReason, configureId, handler).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.spinnerid://选择原因
                if (reasons.size() > 0) {
                    // Preselects temp_view_index; the OK callback reads the dialog's static titles
                    // array and stores the new choice.
                    mDialog = new BlameTemplateDialog(this, temp_view_index, reasons.toArray(new String[]{}), new BlameTemplateDialog.OKListener() {

                        @Override
                        public void onClick(BlameTemplateDialog v, int index) {
                            tv_choice.setText(BlameTemplateDialog.titles[index]);
                            v.dismiss();
                            temp_view_index = index;
                        }
                    });
                    mDialog.show();
                } else {
                    // With no reasons loaded, a network error message is shown instead of the
                    // dialog.
                    ToastUtil.show(this, "网络错误");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void deleteImage(int position) {
        list.remove(position);

        if (list.size() == 0) {
            //列表为空时显示添加图片
            list.add("R.drawable.img_add");
        }

        listImageUpload.remove(position);

        mSelectedImage.remove(position);

        if (list.size() < Constant.maxImgNum && !list.get(list.size() - 1).equalsIgnoreCase("R.drawable.img_add")) {
            list.add("R.drawable.img_add");
        }
        // Keeps the insert slot in step with the shorter lists.
        index = index - 1;

        images.delete(0, images.length());
        for (int i = 0; i < listImageUpload.size(); i++) {
            images.append(listImageUpload.get(i)).append(",");
        }
        // After deleting the only image images is empty, so the comma trim is skipped.
        if (images.length() > 0) {
            images.deleteCharAt(images.length() - 1);
        }
    }

    /**
     * Bound to the main looper; dispatches task replies and upload-loop events by message code.
     */
    protected Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Report accepted: a broadcast tells listeners, result code 22 goes back to the
                // caller, and the screen closes.
                case 1:
                    Intent intent = new Intent();
                    intent.setAction(Constant.BROADCAST_ORDER_BLAME);
                    sendBroadcast(intent);
                    setResult(22);
                    finish();
                    break;

                // Reply to a camera upload; it replaces the slot at index and, unlike the gallery
                // loop, does not advance index.
                case 4:
                    if (index <= list.size() - 1) {
                        list.remove(index);
                    }

                    if (listImageUpload.size() > 0 && (index <= listImageUpload.size() - 1)) {
                        listImageUpload.remove(index);
                    }

                    if (mSelectedImage.size() > 0 && (index <= mSelectedImage.size() - 1)) {
                        mSelectedImage.remove(index);
                    }

                    try {
                        LogUtil.d("imageLoader", "Add " + index + f.toString());
                        list.add(index, URLDecoder.decode(Uri.fromFile(f).toString(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    listImageUpload.add(index, (String) msg.obj);
                    mSelectedImage.add(index, uri);

                    images.delete(0, images.length());
                    for (int i = 0; i < listImageUpload.size(); i++) {
                        images.append(listImageUpload.get(i)).append(",");
                    }

                    images.deleteCharAt(images.length() - 1);

                    setImage();
                    break;

                // Fills reasons in cs order and makes the first reason the default choice.
                case 5:
                    cs = (List<Configure>) msg.obj;
                    for (Configure c : cs) {
                        reasons.add(c.getConfigureName());
                    }
                    blameReasonAdapter = new BlameReasonAdapter(BlameActivity.this, reasons);
                    tv_choice.setText((CharSequence) blameReasonAdapter.getItem(0));
                    break;

                // Adds a file from the brasarex_images folder to the media store, asks the scanner
                // to index it, then closes the dialog and reports that saving is done.
                case 6:
                    try {
                        MediaStore.Images.Media.insertImage(getContentResolver(), Environment.getExternalStorageDirectory() + "/brasarex_images/" + (String) msg.obj, (String) msg.obj, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/brasarex_images/" + (String) msg.obj))));
                    if (dialog != null) {
                        dialog.close();
                    }
                    ToastUtil.show(BlameActivity.this, "保存完成");
                    break;

                // Removes the placeholder for the batch, arms the replace-once flag, and shows a
                // cancellable progress dialog.
                case 99:
                    if (list.size() < Constant.maxImgNum) {
                        list.remove(list.size() - 1);
                    }

                    startUpload.set(true);

                    dialog = new DialogView(BlameActivity.this);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        // Cancelling stops the upload thread and restores the placeholder; images
                        // already placed stay in the grid.
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (uploadThread != null && uploadThread.isAlive()) {
                                uploadThread.quit();//取消上传线程
                                setImage();
                            }
                        }
                    });
                    dialog.show();
                    dialog.setMessage("开始上传图片");
                    break;

                // obj is the zero-based batch position, so dex 0 shows as image 1 done.
                case 100:
                    adapter.notifyDataSetChanged();
                    dialog.setMessage("第" + ((int) msg.obj + 1) + "张图片上传完成");
                    break;

                // Ends a batch on success or failure and puts the placeholder back.
                case 98:
                    startUpload.set(false);

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    setImage();
                    break;
            }
            return false;
        }
    });

    @Override
    public void changePhotos(int position) {
        index = position;
        final String[] pai = new String[]{"拍照", "相册"};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("请选择：").setItems(pai, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    if (!Environment.getExternalStorageState().equals(

                            Environment.MEDIA_MOUNTED)) {
                        ToastUtil.show(BlameActivity.this, "SD卡不可用，无法使用拍照功能");
                        dialog.dismiss();
                    } else {
                        takephotos();
                    }
                } else if (which == 1) {
                    choicephotos();
                }
            }
        }).setNegativeButton("取消", null).show();
    }

    public void choicephotos() {
        // The first extra is always overwritten below. When an existing image is being replaced
        // (or index is 8), maxImgNum - 1 is passed; otherwise the current image count is passed.
        Intent intent = new Intent(this, NightImgUploadActivity.class);
        intent.putExtra("selectedAmount", mSelectedImage.size());

        if ((mSelectedImage.size() > 0 && (index <= mSelectedImage.size() - 1)) || index == 8) {
            intent.putExtra("selectedAmount", Constant.maxImgNum - 1);
        } else {
            intent.putExtra("selectedAmount", mSelectedImage.size());
        }
        // Request code 80; the picker's result is matched by its result code 81 in
        // onActivityResult.
        startActivityForResult(intent, 80);
    }

    public void takephotos() {
        // The camera writes the full image to temp.jpg on external storage, the same path the
        // P_CAMERA branch reads.
        Intent imageCaptureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                .fromFile(new File(Environment
                        .getExternalStorageDirectory(), "temp.jpg")));
        startActivityForResult(imageCaptureIntent, P_CAMERA);
    }

    /**
     * Handler on uploadThread that runs the gallery loop; it is replaced for each batch.
     */
    private Handler uploadHandler;

    /**
     * Background thread for one gallery batch.
     */
    private HandlerThread uploadThread;

    /**
     * True from case 99 until the first upload reply of a batch, so only that reply replaces the
     * tapped slot.
     */
    private AtomicBoolean startUpload = new AtomicBoolean(false);
}
