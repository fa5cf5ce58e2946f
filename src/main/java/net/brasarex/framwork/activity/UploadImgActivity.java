/*
 * Lets a user fill a grid of up to getUploadImgMaxNum() images from the camera or the album,
 * uploads each image, and keeps the server paths for the caller. Two parallel lists drive it.
 * adapterList holds what the grid shows: local file URIs, plus a trailing "R.drawable.img_add"
 * entry while there is room. listImageUpload holds the uploaded paths at the same positions,
 * joined with commas into images. A camera image goes through capture, crop, save and upload;
 * album images are uploaded one at a time from a HandlerThread, each success queuing the next. The
 * field index marks the slot being filled, and the main-thread handler runs the batch dialog
 * through messages 99, 100 and 98.
 */
package net.brasarex.framwork.activity;

import android.app.AlertDialog;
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
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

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
import net.brasarex.activity.BaseActivity;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.framwork.task.ImageUploadTask;
import net.brasarex.task.ImageUtil;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.DialogView;
import net.brasarex.framwork.widget.MyGridView;

/**
 * Subclasses must call setContentView after super.onCreate, with a layout holding a MyGridView
 * whose id is task_img_grid_upload. The adapter calls back into changePhotos(int) and
 * deleteImage(int).
 */
public class UploadImgActivity extends BaseActivity implements TaskImageGridUploadedAdapter.ChangePhotos,
        TaskImageGridUploadedAdapter.DeleteImage {
    /**
     * Request codes for onActivityResult: P_CAMERA is the capture, PHOTO_CHOICE the album picker,
     * and P_RESULT the crop that follows a capture.
     */
    public static final int P_CAMERA = 1;
    public static final int PHOTO_CHOICE = 2;
    public static final int P_RESULT = 3;
    private DialogView dialog;
    ImageUploadTask.UploadImageListener uploadImageListener;
    private ArrayList<String> adapterList;
    private ArrayList<String> listImageUpload;
    private TaskImageGridUploadedAdapter adapter;
    private MyGridView gridViewUpload;
    /**
     * Grid slot the next result goes into; set by changePhotos(int), advanced after each album
     * upload and lowered by deleteImage.
     */
    private int index = 0;
    /**
     * Fixed file the camera writes into; every capture reuses it, so each new shot overwrites the
     * last one.
     */
    public static final File CAMER_PHOTO = new File(
            Environment.getExternalStorageDirectory(), "/temp.jpg");
    /**
     * Comma-joined copy of listImageUpload, rebuilt after every change to that list and handed out
     * by getUploadData.
     */
    private StringBuilder images = new StringBuilder();
    /**
     * Folder where each image is saved again before upload; the saved copy is what the grid shows
     * after a success.
     */
    private static String imageDir = Environment
            .getExternalStorageDirectory() + "/imageloader/Cache";
    /**
     * Last file saved for upload, written by captureBitmap and by UploadHandler on its own thread,
     * and read by the listener to build the grid entry.
     */
    private File tempFile;
    private static final String SAVE_BUNDLE_UPLOAD_LIST = "save.bundle.upload.list";
    private static final String SAVE_BUNDLE_ADAPTER_LIST = "save.bundle.adapter.list";
    private static final String SAVE_BUNDLE_IMG_INDEX = "savae.bundle.img.index";
    private ArrayList<String> sImgDatas;
    private UploadHandler uploadHandler;
    private static final String TYPE_UPLOAD_CAMER = "type.upload.camer";
    private static final String TYPE_UPLOAD_PHOTO = "type.upload.photo";
    /**
     * Picked path now being uploaded; its position in sImgDatas drives the progress text and tells
     * when the batch is done.
     */
    private String startImgPath = null;
    /**
     * True from the start of an album batch until its first success, so only the first picked
     * image replaces the entry at index and the rest are inserted after it.
     */
    private AtomicBoolean startUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs here, before a subclass can call setContentView, so adapterList exists
        // when initUploadView builds the adapter.
        initData(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both lists and index are kept so that a recreated activity gets back the same grid and
        // slot; images is not saved and is rebuilt from the upload list.
        outState.putInt(SAVE_BUNDLE_IMG_INDEX, index);
        outState.putSerializable(SAVE_BUNDLE_UPLOAD_LIST, listImageUpload);
        outState.putSerializable(SAVE_BUNDLE_ADAPTER_LIST, adapterList);
        LogUtils.logd("onSaveInstanceState2: adapterList:" + adapterList
                + "    listImageUpload:" + listImageUpload);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant wires the grid, so the layout must be set through one of
        // them.
        super.setContentView(layoutResID);
        initUploadView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initUploadView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initUploadView();
    }

    /**
     * <p>
     * 根据参数初始化变量
     * </p>
     */
    public void initData(Bundle savedInstanceState) {
        startUpload = new AtomicBoolean(false);
        //初始化上传图片列表
        LogUtils.logd("initData:" + savedInstanceState);
        if (savedInstanceState != null) {
            listImageUpload = savedInstanceState
                    .getStringArrayList(SAVE_BUNDLE_UPLOAD_LIST);
            adapterList = savedInstanceState
                    .getStringArrayList(SAVE_BUNDLE_ADAPTER_LIST);
            index = savedInstanceState.getInt(SAVE_BUNDLE_IMG_INDEX, 0);
            if (listImageUpload != null) {
                images.delete(0, images.length());
                images.append(TextUtils.join(",", listImageUpload));
            }
            // A restored grid that is empty still needs the add entry, or the user would have
            // nothing to tap.
            if (adapterList != null && adapterList.size() == 0) {
                adapterList.add("R.drawable.img_add");
            }
            LogUtils.logd("savedInstanceState!=null:  adapterList:" + adapterList
                    + "    listImageUpload:" + listImageUpload);
        } else {
            listImageUpload = new ArrayList<String>();
            adapterList = new ArrayList<String>();
            adapterList.add("R.drawable.img_add");
        }

        uploadImageListener = new MyUploadImageListener();
    }

    /**
     * Throws when the layout has no GridView with that id; the cast also needs the view to be a
     * MyGridView. The adapter receives this activity for both callbacks and the maximum count.
     */
    public void initUploadView() {
        adapter = new TaskImageGridUploadedAdapter(this, adapterList, this,
                this, getUploadImgMaxNum());
        View view = findViewById(R.id.task_img_grid_upload);
        if (view != null && view instanceof GridView) {
            gridViewUpload = (MyGridView) view;
            gridViewUpload.setAdapter(adapter);
        } else {
            throw new RuntimeException(
                    "this activity view layout must contain GridView and id :task_img_grid_upload");
        }
    }

    @Override
    public void changePhotos(int position) {
        // The dialog does not block, so index is already the tapped position by the time the user
        // picks camera or album.
        changePhotos();
        this.index = position;
    }

    /**
     * Shows a two-button chooser. The first button opens the camera, but only when external
     * storage is mounted, since the shot goes to CAMER_PHOTO there; otherwise it shows a toast.
     * The second button opens the album picker. Each choice closes the dialog.
     */
    public void changePhotos() {
        View inflater = getLayoutInflater().inflate(
                R.layout.choicesex_dialog, null);
        Button radio1 = (Button) inflater.findViewById(R.id.radio1);
        Button radio2 = (Button) inflater.findViewById(R.id.radio2);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    ToastUtil.show(UploadImgActivity.this, "SD卡不可用，无法使用拍照功能");
                    builder.dismiss();
                } else {
                    takephotos();
                    builder.dismiss();
                }
            }
        });
        radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choicephotos();
                builder.dismiss();
            }
        });
        Window window = builder.getWindow();
        window.setWindowAnimations(R.style.mystyle1);
        builder.show();
        // The custom content is set only after show().
        builder.getWindow().setContentView(inflater);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 87% of the display width, truncated; for example, 1080 px gives 939.
        lp.width = (int) (display.getWidth() * 0.87);
        builder.getWindow().setAttributes(lp);

    }

    /**
     * The camera writes the full picture into CAMER_PHOTO instead of returning it, which is why
     * the P_CAMERA result is handled without looking at the returned intent.
     */
    public void takephotos() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(CAMER_PHOTO));
        startActivityForResult(camera, P_CAMERA);

    }

    public void choicephotos() {
        Intent intent = new Intent(this, PhotoChoiceActivity.class);
        // The picker allows one image when index points at an already uploaded image or at the
        // last slot; otherwise it allows the remaining free slots. With a maximum of 9, three
        // uploads and index 3, the limit is 6. && binds tighter than ||, so the last-slot test
        // stands on its own.
        if (listImageUpload.size() > 0
                && index <= listImageUpload.size() - 1
                || index == getUploadImgMaxNum() - 1) {
            intent.putExtra("select.img.num.max", 1);
        } else {
            intent.putExtra("select.img.num.max", getUploadImgMaxNum()
                    - listImageUpload.size());
        }
        startActivityForResult(intent, PHOTO_CHOICE);
    }

    @Override
    public void deleteImage(int position) {

        // The grid and upload lists share positions, so the same position is dropped from each.
        // The add entry comes back when the grid empties or when it had been full. For example,
        // with a maximum of 9 and nine images, deleting one leaves eight entries ending in an
        // image, so the add entry is appended.
        adapterList.remove(position);
        if (adapterList.size() == 0) {
            adapterList.add("R.drawable.img_add");
        }

        listImageUpload.remove(position);
        if (adapterList.size() < getUploadImgMaxNum()
                && !adapterList.get(adapterList.size() - 1).equalsIgnoreCase(
                "R.drawable.img_add")) {
            adapterList.add("R.drawable.img_add");
        }
        index--;
        // Rebuilds images and strips the trailing comma; an empty upload list leaves it empty.
        images.delete(0, images.length());
        for (int i = 0; i < listImageUpload.size(); i++) {
            images.append(listImageUpload.get(i)).append(",");
        }
        if (images.length() > 0)
            images.deleteCharAt(images.length() - 1).toString();
    }

    /**
     * Appends the add entry while the grid has fewer entries than the maximum, then redraws.
     * Callers remove the entry before adding images, so it stays last.
     */
    private void setImage() {
        if (adapterList.size() < getUploadImgMaxNum()) {
            adapterList.add("R.drawable.img_add");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logd("onActivityResult requestCode:" + requestCode + "    resultCode:" + resultCode + "   data:" + data);
        // Only successful results are handled. A camera result needs no returned data, because the
        // picture is already in CAMER_PHOTO, so it goes straight to the crop step; picker and crop
        // results need the returned intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == P_CAMERA) {
                startPhotoZoom(Uri.fromFile(CAMER_PHOTO));
            }
            if (data != null) {
                if (requestCode == PHOTO_CHOICE) {
                    // The picker returns its selection as a serialized list under
                    // "mSelectedImage"; a missing or empty list starts no upload.
                    sImgDatas = ((ArrayList<String>) data.getSerializableExtra("mSelectedImage"));
                    //开启线程上传图片
                    if (sImgDatas != null && sImgDatas.size() > 0) {
                        UploadSelectImgStart();
                    }
                } else if (requestCode == P_RESULT) {
                    if (data != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        Uri mImageCaptureUri = data.getData();
                        Bitmap image = null;
                        try {
                            // The crop result may come back as a content URI or as a bitmap in the
                            // "data" extra, which return-data asks for. Either way captureBitmap
                            // saves and uploads it, and any failure is only printed.
                            if (mImageCaptureUri != null) {
                                image = MediaStore.Images.Media.getBitmap(
                                        this.getContentResolver(),
                                        mImageCaptureUri);
                                captureBitmap(stream, image);
                            } else {
                                Bundle extras = data.getExtras();
                                if (extras != null) {
                                    image = extras.getParcelable("data");
                                    captureBitmap(stream, image);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the captured image to the system crop action with aspect 2 by 3 and output 250 by 400.
     * It asks for the bitmap back in the result, which arrives under P_RESULT.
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
     * Writes a JPEG at quality 50 into the caller's stream, saves the bitmap under imageDir, and
     * starts a camera-type upload on a new cached thread pool. A null bitmap does nothing. The
     * listener puts the result at index once the upload succeeds.
     */
    private void captureBitmap(ByteArrayOutputStream stream, Bitmap image) throws Exception {
        LogUtils.logd("captureBitmap");
        if (image != null) {
            // 去掉末尾的添加按钮占位
            if (adapterList.size() < getUploadImgMaxNum()) {
                adapterList.remove(adapterList.size() - 1);
            }
            image.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            // The name is built from accountId, today's date and the capture time, so each capture
            // gets its own file name.
            String imageName = SharedPreferencesDB.getInstance(getApplicationContext()).getString("accountId", "") + "_"
                    + DatetimeUtil.getTodayStr() + "_" + System.currentTimeMillis() + ".jpg";
            tempFile = new File(imageDir, imageName);
            // Creates imageDir when needed, so the save below has a folder to write into.
            if (!tempFile.exists()) {
                tempFile.getParentFile().mkdirs();
            }
            ArrayList<File> files = new ArrayList<File>();
            FiledUtil.saveBitmap(image, tempFile);
            files.add(tempFile);
            // The camera type makes uploadPre show a progress dialog and routes success to the
            // single-image branch of the listener.
            new ImageUploadTask(getApplicationContext(), files, uploadImageListener, TYPE_UPLOAD_CAMER).executeOnExecutor(Executors.newCachedThreadPool());
        }
    }

    /**
     * Main-thread handler for the UI side of uploads: 99 opens an album batch, 100 reports one
     * finished image, 98 ends the batch, and 6 registers a saved file with the gallery. Returning
     * false lets the Handler's own handleMessage run too, which does nothing here.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // obj is a file name under brasarex_images on external storage; it is inserted
                // into the media store and a scan broadcast is sent for it. A missing file closes
                // the dialog, shows the failure toast and skips the broadcast.
                case 6:
                    try {
                        MediaStore.Images.Media.insertImage(getContentResolver(),
                                Environment.getExternalStorageDirectory() + "/brasarex_images/" + msg.obj,
                                (String) msg.obj, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        if (dialog != null)
                            dialog.close();
                        ToastUtil.show(getApplicationContext(), "保存失败");
                        break;
                    }
                    UploadImgActivity.this.sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(
                            Environment.getExternalStorageDirectory() + "/brasarex_images/" + msg.obj))));
                    if (dialog != null)
                        dialog.close();
                    ToastUtil.show(getApplicationContext(), "保存完成");
                    break;
                case 100:
                    adapter.notifyDataSetChanged();
                    // obj is the finished image's position in sImgDatas, so the first image reads
                    // as image 1.
                    dialog.setMessage("第" + ((Integer) msg.obj + 1) + "张图片上传完成");
                    break;
                case 99:
                    // Opens a batch: drops the trailing add entry when the grid is below the
                    // maximum, and marks startUpload so the first result replaces the entry at
                    // index. It then opens a cancellable dialog. Cancelling quits the upload
                    // thread while it is alive and puts the add entry back.
                    if (adapterList.size() < getUploadImgMaxNum())
                        adapterList.remove(adapterList.size() - 1);
                    startUpload.set(true);
                    dialog = new DialogView(UploadImgActivity.this);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            if (uploadHandler != null && uploadHandler.isAlive()) {
                                uploadHandler.quit();
                                UploadImgActivity.this.setImage();
                            }

                        }
                    });
                    dialog.show();
                    dialog.setMessage("开始上传图片");
                    break;
                case 98:
                    // Ends a batch, whether it finished or failed: clears startUpload, closes the
                    // dialog and restores the add entry.
                    startUpload.set(false);
                    if (dialog != null)
                        dialog.dismiss();
                    UploadImgActivity.this.setImage();
                    break;
            }
            return false;
        }
    });

    /**
     * <p>
     * 执行上传操作
     * </P>
     */
    public void UploadSelectImgStart() {
        // Starts an album batch: a fresh HandlerThread, the 99 message to the main thread, then
        // the first picked path to the upload thread. Later paths are queued one at a time by
        // uploadSucess. If setup throws after the handler exists, the thread is quit and 98 closes
        // the batch.
        try {
            HandlerThread handlerThread = new HandlerThread("uploadThread");
            handlerThread.start();
            uploadHandler = new UploadHandler(handlerThread);
            startImgPath = sImgDatas.get(0);
            handler.sendEmptyMessage(99);
            uploadHandler.sendMessage(uploadHandler.obtainMessage(UploadHandler.TYPE_UPLOAD_IMG,
                    startImgPath));
        } catch (Exception e) {
            e.printStackTrace();
            if (uploadHandler != null) {
                uploadHandler.quit();
                handler.sendEmptyMessage(98);
            }
        }
    }

    /**
     * @return the images
     */
    protected StringBuilder getUploadData() {
        // Returns the live builder rather than a string, so later uploads and deletes change what
        // the caller holds.
        return images;
    }

    /**
     * Largest number of grid entries, the add entry included. Subclasses may override it; the
     * adapter, the picker limit and every add-entry check use it.
     */
    protected int getUploadImgMaxNum() {
        return 9;
    }

    /**
     * Receives the results of both upload kinds; the receipt string given to ImageUploadTask picks
     * the branch. mDialogView is created only for camera uploads, while album batches use the
     * activity's dialog.
     */
    class MyUploadImageListener implements ImageUploadTask.UploadImageListener {
        private DialogView mDialogView;

        @Override
        public void uploadPre(String receipt) {
            if (TextUtils.equals(TYPE_UPLOAD_CAMER, receipt)) {
                mDialogView = new DialogView(UploadImgActivity.this);
                mDialogView.show();
                mDialogView.setMessage(R.string.text_uploading);
            }
        }

        @Override
        public void uploadSucess(String uploadedPath, String receipt) {
            if (mDialogView != null)
                mDialogView.dismiss();
            if (TextUtils.equals(receipt, TYPE_UPLOAD_PHOTO)) {//相册中上传
                // dex is the finished image's place in the picked list. On a batch's first success
                // the entry at index is replaced; later ones are inserted at the advancing index.
                // For example, index 2 and three picks fill slots 2, 3 and 4.
                int dex = sImgDatas.indexOf(startImgPath);
                if (startUpload.get()) {
                    if (index <= adapterList.size() - 1)
                        adapterList.remove(index);
                    if (listImageUpload.size() > 0
                            && index <= listImageUpload.size() - 1) {
                        listImageUpload.remove(index);
                    }
                    startUpload.set(false);
                }
                try {
                    LogUtil.d("imageLoader", "Add " + index + tempFile.toString());
                    // The grid shows the saved copy as a decoded file URI, while the upload list
                    // keeps the path the server returned.
                    adapterList.add(index, URLDecoder.decode(
                            Uri.fromFile(tempFile).toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                listImageUpload.add(index, uploadedPath);
                index++;
                images.delete(0, images.length());
                for (int i = 0; i < listImageUpload.size(); i++) {
                    images.append(listImageUpload.get(i)).append(",");
                }
                // listImageUpload has just gained an entry, so images is not empty here and the
                // trailing comma can be dropped without a check.
                images.deleteCharAt(images.length() - 1).toString();
                handler.sendMessage(handler
                        .obtainMessage(100, dex));
                // After the last picked path, 98 ends the batch half a second later and the thread
                // stops. Otherwise the next path goes to the upload thread, so images go up one
                // after another.
                if (sImgDatas.indexOf(startImgPath) == sImgDatas.size() - 1) {
                    handler.sendEmptyMessageDelayed(98, 500);
                    uploadHandler.quit();
                } else {
                    startImgPath = sImgDatas.get(++dex);
                    uploadHandler.sendMessage(uploadHandler.obtainMessage(UploadHandler.TYPE_UPLOAD_IMG, startImgPath));
                }
            } else {//相机中的图片上传成功
                // Camera result: the entry at index is replaced in both lists when one exists
                // there, or else the slot is filled; index itself does not move. setImage then
                // restores the add entry.
                if (index <= adapterList.size() - 1) {
                    adapterList.remove(index);
                }
                if (listImageUpload.size() > 0
                        && index <= listImageUpload.size() - 1) {
                    listImageUpload.remove(index);
                }
                try {
                    LogUtil.d("imageLoader", "Add " + index + tempFile.toString());
                    adapterList.add(index, URLDecoder.decode(
                            Uri.fromFile(tempFile).toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                listImageUpload.add(index, uploadedPath);
                images.delete(0, images.length());
                for (int i = 0; i < listImageUpload.size(); i++) {
                    images.append(listImageUpload.get(i)).append(",");
                }
                images.deleteCharAt(images.length() - 1).toString();
                UploadImgActivity.this.setImage();
            }
        }

        @Override
        public void uploadOnError(String message, String receipt) {
            if (mDialogView != null)
                mDialogView.dismiss();
            // A failed album upload ends the whole batch. A failed camera upload restores the add
            // button and shows the toast.
            if (TextUtils.equals(TYPE_UPLOAD_PHOTO, receipt)) {
                handler.sendEmptyMessage(98);
                uploadHandler.quit();
            } else {
                UploadImgActivity.this.setImage();
            }
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
                    .show();

        }
    }

    public void setImageS(List<String> imgs) {
        // Loads images already on the server. The last grid entry, taken to be the add entry, is
        // dropped; each URL is shown in the grid and its path part added to the upload list.
        // setImage adds the add entry back when there is room.
        if (adapterList.size() > 0)
            adapterList.remove(adapterList.size() - 1);
        for (String url : imgs) {
            adapterList.add(url);
            addUpLoadedImg(url);
            images.delete(0, images.length());
            for (int i = 0; i < listImageUpload.size(); i++) {
                images.append(listImageUpload.get(i)).append(",");
            }
            if (images.length() > 0)
                images.deleteCharAt(images.length() - 1).toString();
        }
        setImage();
    }

    /**
     * Keeps the part after "source_path=/", so "x?source_path=/a/b.jpg" gives "a/b.jpg". Otherwise
     * it strips one of two fixed host prefixes, keeping the leading slash. An empty URL or any
     * other URL adds nothing. The local index hides the field of the same name, which stays
     * unchanged.
     */
    private void addUpLoadedImg(String url) {
        if (url.isEmpty()
                || url.length() < 1)
            return;
        String path = "source_path=/";
        int index = url.indexOf(path);
        if (index >= 0) {
            listImageUpload.add(url.substring(url.indexOf(path)
                    + path.length(), url.length()));
        } else if (url.startsWith("http://showimg.imagehost.example")) {
            listImageUpload.add(url.substring(
                    "http://showimg.imagehost.example".length(),
                    url.length()));
        } else if (url.startsWith("http://rs.imagehost.example")) {
            listImageUpload.add(url.substring(
                    "http://rs.imagehost.example".length(),
                    url.length()));
        }
    }


    /**
     * Handler on the batch's HandlerThread, so compressing and saving each picked image stays off
     * the main thread. Each TYPE_UPLOAD_IMG message handles one path. The wrapper methods act on
     * the thread itself, and quit() ends its looper, dropping queued messages.
     */
    class UploadHandler extends Handler {
        private HandlerThread mUploadThread;
        public static final int TYPE_UPLOAD_IMG = 96;

        public UploadHandler(HandlerThread uploadThread) {
            super(uploadThread.getLooper());
            if (uploadThread == null) {
                throw new RuntimeException("this uploadHandler must HandlerThread");
            } else
                this.mUploadThread = uploadThread;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_UPLOAD_IMG:
                    String uri = (String) msg.obj;
                    try {
                        // Name is the accountId, an underscore, today's date, then index with no
                        // separator; for example, index 2 ends in "2.jpg". index grows after each
                        // success, so files within one batch get different names.
                        String imageName = SharedPreferencesDB.getInstance(getApplicationContext()).getString("accountId", "") + "_"
                                + DatetimeUtil.getTodayStr() + index + ".jpg";
                        Bitmap loadedImage = ImageUtil.comp(new File(uri));
                        tempFile = new File(imageDir, imageName);
                        if (!tempFile.exists()) {
                            tempFile.getParentFile().mkdirs();
                        }
                        ArrayList<File> files = new ArrayList<File>();
                        FiledUtil.saveBitmap(loadedImage, tempFile);
                        // The bitmap is recycled once saved, since only the file is uploaded.
                        loadedImage.recycle();
                        files.add(tempFile);
                        if (uploadImageListener == null)
                            uploadImageListener = new MyUploadImageListener();
                        new ImageUploadTask(getApplicationContext(), files, uploadImageListener, TYPE_UPLOAD_PHOTO).executeOnExecutor(Executors.newCachedThreadPool());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure here ends the batch through 98 and stops this thread.
                        handler.sendEmptyMessage(98);
                        mUploadThread.quit();
                    }
                    break;
            }
        }

        public void start() {
            mUploadThread.start();
        }

        public void quit() {
            mUploadThread.quit();
        }

        public boolean isAlive() {
            return mUploadThread.isAlive();
        }

    }

}
