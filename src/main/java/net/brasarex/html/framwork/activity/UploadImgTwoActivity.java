/*
 * Manages a grid of up to getUploadImgMaxNum() images (nine here). Each image comes from one of
 * two sources: the camera, which passes through a crop screen, or a multi-select gallery picker.
 * Each image is saved as a local JPEG under imageDir and uploaded with ImageUploadTask.
 * adapterList feeds the grid with image URIs and a trailing add tile, listImageUpload holds the
 * server-side paths, and images keeps those paths joined by commas for getUploadData. index is the
 * grid slot the next result goes into: a camera result replaces that slot, while a gallery batch
 * fills it and the following slots. Gallery batches run on a HandlerThread that starts one upload
 * at a time, with the listener queuing the next path and posting codes 99, 100 and 98 to the
 * main-thread handler that drives the progress dialog.
 */
package net.brasarex.html.framwork.activity;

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
import android.widget.Toast;

import com.sina.weibo.sdk.utils.LogUtil;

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
import net.brasarex.framwork.activity.PhotoChoiceActivity;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.html.common.ImageUtil;
import net.brasarex.html.common.LogUtils;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.html.common.ToastUtil;
import net.brasarex.framwork.task.ImageUploadTask;
import net.brasarex.view.DialogView;
import net.brasarex.framwork.widget.MyGridView;

/**
 * 有弹出框显示上传进度
 */
public class UploadImgTwoActivity extends BaseActivity implements TaskImageGridUploadedAdapter.ChangePhotos,
        TaskImageGridUploadedAdapter.DeleteImage {
    /**
     * Request codes for startActivityForResult: P_CAMERA for the camera, PHOTO_CHOICE for the
     * gallery picker, and P_RESULT for the crop screen that every accepted camera shot is sent to;
     * onActivityResult branches on them.
     */
    public static final int P_CAMERA = 1;//拍照
    public final static int PHOTO_CHOICE = 2;//从相册中选择
    public final static int P_RESULT = 3;
    /**
     * Fixed file the camera writes each shot into, so a new shot overwrites the last one;
     * startPhotoZoom reads it back through its file Uri.
     */
    public final static File CAMER_PHOTO = new File(Environment.getExternalStorageDirectory(), "/temp.jpg");
    /**
     * Folder for the JPEG copies saved before each upload; after a successful upload the grid
     * shows these local files through their file Uri.
     */
    private static String imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache";
    /**
     * Set by message 99 and cleared by the first gallery success or by message 98; while it is
     * true, uploadSucess first removes the entry at index so the first picked image takes the
     * tapped slot.
     */
    private AtomicBoolean startUpload;

    /**
     * Receipt tags given to ImageUploadTask and handed back to the listener, which uses them to
     * tell a single camera upload from a gallery batch.
     */
    private final static String TYPE_UPLOAD_CAMER = "type.upload.camer";
    private final static String TYPE_UPLOAD_PHOTO = "type.upload.photo";

    /**
     * Server-side paths, taken from upload results or cut out of URLs by addUpLoadedImg; removals
     * and inserts use the same positions as adapterList.
     */
    private ArrayList<String> listImageUpload;//之前已经上传过的图片
    private TaskImageGridUploadedAdapter adapter;
    private MyGridView gridViewUpload;
    /**
     * Grid entries are image URIs or URLs; while the count is below the limit, the marker string
     * "R.drawable.img_add" sits last and stands for the add tile.
     */
    private ArrayList<String> adapterList;
    ImageUploadTask.UploadImageListener uploadImageListener;
    /**
     * Last JPEG written by captureBitmap or by the upload thread; uploadSucess turns it into the
     * grid entry, so it must name the file of the upload that just finished.
     */
    private File tempFile;
    private DialogView dialog;

    /**
     * Paths chosen in the gallery picker; the position of startImgPath in this list gives both the
     * progress number and the next path to send.
     */
    private ArrayList<String> sImgDatas;
    /**
     * Handler on the background upload thread, kept so that cancel, error and the last success can
     * quit that thread.
     */
    private UploadHandler uploadHandler;
    /**
     * Raised by one after each gallery success so a batch fills consecutive slots; deleteImage
     * lowers it by one.
     */
    private int index = 0;//选择图片的位置


    private final static String SAVE_BUNDLE_UPLOAD_LIST = "save.bundle.upload.list";
    private final static String SAVE_BUNDLE_ADAPTER_LIST = "save.bundle.adapter.list";
    private final static String SAVE_BUNDLE_IMG_INDEX = "savae.bundle.img.index";


    /**
     * listImageUpload joined by commas with no trailing comma, e.g. paths a and b give "a,b";
     * every change to the list rebuilds it from scratch.
     */
    private StringBuilder images = new StringBuilder();

    /**
     * 开始上传的图片的Path
     */
    private String startImgPath = null;
    /**
     * Main-thread handler for UI steps: 99 opens the batch progress dialog, 100 reports one
     * finished image, and 98 ends the batch.
     */
    Handler handler = new Handler(new Handler.Callback() {


        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 6:
                    try {
                        // Case 6 adds a file under brasarex_images to the media store and tells the
                        // scanner about it, so it shows in the gallery.
                        MediaStore.Images.Media.insertImage(getContentResolver(), Environment.getExternalStorageDirectory()
                                + "/brasarex_images/" + (String) msg.obj, (String) msg.obj, null);
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                    }
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory() + "/brasarex_images/" + (String) msg.obj))));

                    if (dialog != null)dialog.close();
                    ToastUtil.show(getApplicationContext(), "保存完成");
                    break;
                case 98:
                    // End of a gallery batch, reached after the last image, an error, a cancel
                    // path or an exception: it clears the replace flag, closes the dialog and
                    // restores the add tile.
                    startUpload.set(false);
                    if (dialog != null) dialog.dismiss();

                    setImage();


                    break;
                case 99:
                    // The add tile exists only below the limit, so it is dropped only then; e.g.
                    // two images plus the tile give size 3 < 9, so the tile goes and the uploads
                    // are inserted where it stood.
                    if (adapterList.size() < getUploadImgMaxNum())
                        adapterList.remove(adapterList.size() - 1);
                    startUpload.set(true);
                    dialog = new DialogView(UploadImgTwoActivity.this);
                    // Cancelling the dialog quits the upload thread if it is still running and
                    // brings back the add tile.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (uploadHandler != null && uploadHandler.isAlive()) {
                                uploadHandler.quit();
                                setImage();
                            }
                        }
                    });
                    dialog.show();
                    dialog.setMessage("开始上传图片");
                    break;
                case 100:
                    adapter.notifyDataSetChanged();
                    // msg.obj is the zero-based position in sImgDatas, so 0 is shown to the user
                    // as image 1.
                    dialog.setMessage("第" + ((Integer) msg.obj + 1) + "张图片上传完成");

                    break;
            }
            // Returning false also lets the Handler run its own handleMessage, which this plain
            // Handler does not override.
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initUploadView is called, because the adapter is built over
        // adapterList.
        initData(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The slot index and both lists are saved so that initData can rebuild the grid when the
        // activity is recreated.
        outState.putInt(SAVE_BUNDLE_IMG_INDEX, index);
        outState.putSerializable(SAVE_BUNDLE_UPLOAD_LIST, listImageUpload);
        outState.putSerializable(SAVE_BUNDLE_ADAPTER_LIST, adapterList);
        LogUtils.logd("onSaveInstanceState2: adapterList:" + adapterList + "    listImageUpload:" + listImageUpload);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    public void initData(Bundle savedInstanceState) {
        startUpload = new AtomicBoolean(false);

        LogUtils.logd("initData:" + savedInstanceState);
        if (savedInstanceState != null) {
            listImageUpload = savedInstanceState.getStringArrayList(SAVE_BUNDLE_UPLOAD_LIST);
            adapterList = savedInstanceState.getStringArrayList(SAVE_BUNDLE_ADAPTER_LIST);
            index = savedInstanceState.getInt(SAVE_BUNDLE_IMG_INDEX, 0);
            // images itself is not saved, so it is rebuilt here from the restored paths.
            for (int i = 0; i < listImageUpload.size(); i++)
                images.append(listImageUpload.get(i)).append(",");
            if (images.length() > 0)
                images.deleteCharAt(images.length() - 1);

            // An empty restored grid gets the add tile back so it still offers a slot.
            if (adapterList != null && adapterList.size() == 0)
                adapterList.add("R.drawable.img_add");

            LogUtils.logd("savedInstanceState!=null:  adapterList:" + adapterList + "    listImageUpload:" + listImageUpload);
        } else {
            listImageUpload = new ArrayList<String>();
            adapterList = new ArrayList<String>();
            adapterList.add("R.drawable.img_add");
        }

        uploadImageListener = new MyUploadImageListener();
    }

    public void initUploadView(MyGridView view) {
        // The adapter gets adapterList, this activity as both change and delete callback, and the
        // image limit; later code edits adapterList in place and then calls notifyDataSetChanged.
        adapter = new TaskImageGridUploadedAdapter(this, adapterList, this, this, getUploadImgMaxNum());
        gridViewUpload = view;
        gridViewUpload.setAdapter(adapter);
    }

    @Override
    public void changePhotos(int position) {
        // This only shows the dialog; the picker opens after a tap, by which time index already
        // holds the tapped position.
        changePhotos();
        index = position;
    }

    /**
     * 选择相机或者相册
     */
    public void changePhotos() {
        View view = getLayoutInflater().inflate(
                R.layout.choicesex_dialog, null);
        Button radio1 = (Button) view.findViewById(R.id.radio1);
        Button radio2 = (Button) view.findViewById(R.id.radio2);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        radio1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The camera writes to CAMER_PHOTO on external storage, so when that storage is
                // not mounted only a toast is shown.
                if (!Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    ToastUtil.show(UploadImgTwoActivity.this,
                            "SD卡不可用，无法使用拍照功能");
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
        Window w = builder.getWindow();
        w.setWindowAnimations(R.style.mystyle1);
        builder.show();
        // The custom layout goes into the dialog window after show(), then the width is set to 87%
        // of the display, e.g. 1080 px gives (int) 939.6 = 939 px.
        builder.getWindow().setContentView(view);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = (int) (display.getWidth() * 0.87); // 宽度
        builder.getWindow().setAttributes(lp);
    }

    /**
     * 拍照
     */
    public void takephotos() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera save the image to CAMER_PHOTO, and the result intent may
        // then carry no data, which is why P_CAMERA is checked before the null test on data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(UploadImgTwoActivity.CAMER_PHOTO));
        startActivityForResult(intent, P_CAMERA);

    }

    /**
     * 选择照片
     */
    public void choicephotos() {
        Intent intent = new Intent(this, PhotoChoiceActivity.class);
        // Replacing an already uploaded slot, or filling the last slot, allows one picture;
        // otherwise the free count is allowed. E.g. with 3 uploaded and index 3 (the add tile), 9
        // - 3 = 6 are allowed, while index 1 allows only 1.
        if ((listImageUpload.size() > 0 && index <= listImageUpload.size() - 1) || index == getUploadImgMaxNum() - 1) {
            intent.putExtra("select.img.num.max", 1);
        } else {
            intent.putExtra("select.img.num.max", getUploadImgMaxNum() - listImageUpload.size());
        }
        startActivityForResult(intent, PHOTO_CHOICE);
    }

    /**
     * 删除图片
     */
    @Override
    public void deleteImage(int position) {
        // The grid entry and the path at the same position are removed together. The add tile is
        // then re-added at the end if the grid is below the limit and does not already end with
        // it.
        adapterList.remove(position);
        if (adapterList.size() == 0)
            adapterList.add("R.drawable.img_add");

        listImageUpload.remove(position);


        if (adapterList.size() < getUploadImgMaxNum())
            if (!adapterList.get(adapterList.size() - 1).equalsIgnoreCase("R.drawable.img_add"))
                adapterList.add("R.drawable.img_add");

        // index moves back by one, and images is rebuilt from the remaining paths.
        index--;
        images.delete(0, images.length());
        for (int i = 0; i < listImageUpload.size(); i++)
            images.append(listImageUpload.get(i)).append(",");
        if (images.length() > 0)
            images.deleteCharAt(images.length() - 1).toString();

    }

    /**
     * 刷新界面布局
     */
    private void setImage() {
        // A trailing add tile already present is kept as is, so the grid never shows two.
        if (adapterList.size() < getUploadImgMaxNum()
                && (adapterList.isEmpty() || !adapterList.get(adapterList.size() - 1).equals("R.drawable.img_add")))
            adapterList.add("R.drawable.img_add");
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logd("onActivityResult requestCode:" + requestCode + "    resultCode:" + resultCode + "   data:" + data);
        if (resultCode == BaseActivity.RESULT_OK) {
            // An accepted camera shot goes on to the crop screen, whose answer comes back as
            // P_RESULT.
            if (requestCode == P_CAMERA)
                startPhotoZoom(Uri.fromFile(CAMER_PHOTO));

            if (data != null) {
                if (requestCode == PHOTO_CHOICE) {
                    // A non-empty selection starts a gallery batch; an empty one changes nothing.
                    sImgDatas = (ArrayList<String>) data.getSerializableExtra("mSelectedImage");
                    if (sImgDatas != null && sImgDatas.size() > 0) {
                        UploadSelectImgStart();
                    }
                } else if (requestCode == P_RESULT) {
                    if (data != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();

                        Bitmap bm;
                        // The crop screen can answer with a Uri or, since return-data is set, with
                        // a Bitmap in the "data" extra; either one goes to captureBitmap.
                        Uri mImageCaptureUri = data.getData();
                        try {
                            if (mImageCaptureUri != null) {
                                bm = MediaStore.Images.Media.getBitmap( getContentResolver(), mImageCaptureUri );
                                captureBitmap(baos,bm);
                            } else {
                                Bundle extras = data.getExtras();
                                if (extras != null) {
                                     bm = (Bitmap) extras.getParcelable("data");
                                    captureBitmap(baos,bm);
                                }
                            }




                        } catch (Exception e) {
                            // captureBitmap may already have removed the add tile, so setImage
                            // puts it back before the toast.
                            e.printStackTrace();
                            setImage();
                            ToastUtil.show(getApplicationContext(), "图片处理失败");
                        }
                    }

                }
            }
        }
    }

    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 3);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 400);
        // return-data asks the crop screen to put the cropped Bitmap in the "data" extra of its
        // result.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, P_RESULT);
    }

    /**
     * Saves a cropped camera Bitmap as a JPEG under imageDir and starts its upload with the camera
     * receipt; a null Bitmap does nothing.
     */
    private void captureBitmap(ByteArrayOutputStream baos, Bitmap photo) throws Exception {
        LogUtils.logd("captureBitmap");
        if (photo != null) {
            // The add tile is taken off while the upload runs; uploadSucess or uploadOnError calls
            // setImage to put it back.
            if (adapterList.size() < getUploadImgMaxNum())
                adapterList.remove(adapterList.size() - 1);

            photo.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            // Name is accountId + "_" + today's string + the current time in milliseconds + ".jpg",
            // so each camera shot gets its own file name.
            String imageName = SharedPreferencesDB.getInstance(UploadImgTwoActivity.this.getApplicationContext())
                    .getString("accountId", "") + "_" + DatetimeUtil.getTodayStr() + System.currentTimeMillis() + ".jpg";
            tempFile = new File(imageDir, imageName);
            if (!tempFile.getParentFile().exists()) tempFile.getParentFile().mkdirs();
            ArrayList<File> files = new ArrayList<File>();
            FiledUtil.saveBitmap(photo, tempFile);

            files.add(tempFile);
            // Each upload runs on a new cached thread pool, and the camera receipt makes
            // uploadSucess replace the entry at index.
            new ImageUploadTask(UploadImgTwoActivity.this.getApplicationContext(), files, uploadImageListener, TYPE_UPLOAD_CAMER).executeOnExecutor(Executors.newCachedThreadPool());


        }
    }


    /**
     * Starts a gallery batch. A new HandlerThread runs the uploads and the first picked path
     * becomes startImgPath. The main handler opens the progress dialog with 99, the upload thread
     * gets that path with 96, and uploadSucess sends each later path.
     */
    public void UploadSelectImgStart() {
        try {

            HandlerThread handlerThread = new HandlerThread("uploadThread");
            handlerThread.start();
            uploadHandler = new UploadHandler(handlerThread);
            startImgPath = sImgDatas.get(0);
            handler.sendEmptyMessage(99);
            uploadHandler.sendMessage(uploadHandler.obtainMessage(96, startImgPath));


        } catch (Exception e) {
            e.printStackTrace();
            // If setup fails after the upload handler exists, its thread is stopped and message 98
            // closes the batch.
            if (uploadHandler != null) {
                uploadHandler.quit();
                handler.sendEmptyMessage(98);
            }
        }


    }


    /**
     * 获取上传图片的需要的数据
     */
    protected StringBuilder getUploadData() {
        // Returns the live builder itself, so callers see any later change to the paths.
        return images;
    }

    /**
     * 获取上传图片的最大数目
     */
    protected int getUploadImgMaxNum() {
        // Limit on grid images, used for the add tile, the picker count and the adapter; a
        // subclass can override it.
        return 9;
    }


    /**
     * 加载网路图片
     *
     * @param pics
     */
    public void setImageS(List<String> pics) {
        // The last entry, which is the add tile while the grid is below the limit, is removed
        // before the remote pictures are appended; setImage adds the tile back at the end.
        if (adapterList.size() > 0)
            adapterList.remove(adapterList.size() - 1);
        for (String shopPic : pics) {
            adapterList.add(shopPic);
            addUpLoadedImg(shopPic);
            // images is rebuilt after every picture, so it matches listImageUpload when the loop
            // ends.
            images.delete(0, images.length());
            for (int i = 0; i < listImageUpload.size(); i++)
                images.append(listImageUpload.get(i)).append(",");
            if (images.length() > 0)
                images.deleteCharAt(images.length() - 1).toString();
        }
        setImage();
    }


    /**
     * 根据传入的图片的Uri or Path 提取图片的名称 并加入到listImageUpload这个集合中
     *
     * @param shopPic
     */
    private void addUpLoadedImg(String shopPic) {
        // Keeps the part after "source_path=/" or strips one of two fixed URL prefixes; e.g.
        // "x?source_path=/a/b.jpg" yields "a/b.jpg". A string that matches none of these adds
        // nothing to listImageUpload.
        if (!shopPic.isEmpty() && shopPic.length() >= 1) {
            String path = "source_path=/";
            int index = shopPic.indexOf(path);
            if (index >= 0) {
                listImageUpload.add(shopPic.substring(shopPic.indexOf(path) + path.length(), shopPic.length()));
            } else if (shopPic.startsWith("http://showimg.pictures.example")) {
                listImageUpload.add(shopPic.substring("http://showimg.pictures.example".length()));
            } else if (shopPic.startsWith("http://rs.pictures.example")) {
                listImageUpload.add(shopPic.substring("http://rs.pictures.example".length()));
            }


        }
    }


    /**
     * Handles message 96 on the upload thread: it shrinks one picked image, saves it under
     * imageDir and starts its upload. quit and isAlive act on that same thread.
     */
    class UploadHandler extends Handler {
        private HandlerThread mUploadThread;

        public UploadHandler(HandlerThread uploadThread) {
            // Binding to the thread's Looper makes handleMessage run on that background thread.
            super(uploadThread.getLooper());
            if (uploadThread == null) {
                throw new RuntimeException("this uploadHandler must HandlerThread");
            }
            mUploadThread = uploadThread;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 96:
                    String uri = (String) msg.obj;

                    try {
                        // Gallery files are named accountId + "_" + today's string + index +
                        // ".jpg", so within a day the slot number tells them apart.
                        String imageName = SharedPreferencesDB.getInstance(UploadImgTwoActivity.this.getApplicationContext()).getString("accountId", "") + "_" + DatetimeUtil.getTodayStr() + index + ".jpg";
                        Bitmap loadedImage = ImageUtil.comp(new File(uri));
                        tempFile = new File(imageDir, imageName);
                        if (!tempFile.getParentFile().exists()) tempFile.getParentFile().mkdirs();
                        ArrayList<File> files = new ArrayList<File>();
                        FiledUtil.saveBitmap(loadedImage, tempFile);
                        // The Bitmap is recycled only after it has been saved to the file.
                        loadedImage.recycle();
                        files.add(tempFile);
                        if (uploadImageListener == null) {
                            uploadImageListener = new MyUploadImageListener();
                        }
                        new ImageUploadTask(UploadImgTwoActivity.this.getApplicationContext(), files, uploadImageListener, TYPE_UPLOAD_PHOTO).executeOnExecutor(Executors.newCachedThreadPool());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On any failure, the batch is closed on the main thread and this upload
                        // thread stops.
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


    /**
     * Listener for both upload kinds; the receipt decides whether a success replaces one slot
     * (camera) or steps through a gallery batch.
     */
    class MyUploadImageListener implements ImageUploadTask.UploadImageListener {
        private DialogView mDialogView;

        /**
         * Only camera uploads get this dialog; gallery batches use the progress dialog opened by
         * message 99.
         */
        @Override
        public void uploadPre(String receipt) {
            if (TextUtils.equals(TYPE_UPLOAD_CAMER, receipt)) {
                mDialogView = new DialogView(UploadImgTwoActivity.this);
                mDialogView.show();
                mDialogView.setMessage(R.string.text_uploading);
            }
        }

        @Override
        public void uploadSucess(String imagePath, String receipt) {
            if (mDialogView != null)
                mDialogView.dismiss();
            if (TextUtils.equals(receipt, TYPE_UPLOAD_PHOTO)) {
                String sPath = imagePath;
                // dex is the zero-based position of the finished image in the picked list; it
                // numbers the progress message and picks the next path.
                int dex = sImgDatas.indexOf(startImgPath);

                if (startUpload.get()) {
                    // Worked case: with two images plus the tile, tapping the tile sets index 2.
                    // Message 99 drops the tile, leaving size 2, so nothing is removed and the
                    // upload is appended at 2. Tapping image 0 instead removes entry 0, so the
                    // upload replaces it.
                    if (index <= adapterList.size() - 1)
                        adapterList.remove(index);
                    if (listImageUpload.size() > 0 && index <= listImageUpload.size() - 1)
                        listImageUpload.remove(index);
                    startUpload.set(false);
                }

                try {
                    LogUtil.d("imageLoader", "Add " + index + tempFile.toString());
                    // The grid shows the saved local file through its URL-decoded file Uri.
                    adapterList.add(index, URLDecoder.decode(Uri.fromFile(tempFile).toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


                listImageUpload.add(index, sPath);
                // index moves on so the next image of the batch lands in the following slot.
                index++;
                images.delete(0, images.length());
                for (int i = 0; i < listImageUpload.size(); i++)
                    images.append(listImageUpload.get(i)).append(",");
                // listImageUpload has just gained an entry, so there is always a trailing comma to
                // drop.
                images.deleteCharAt(images.length() - 1).toString();

                // Message 100 refreshes the grid and shows dex + 1 as the finished count.
                handler.sendMessage(handler.obtainMessage(100, dex));


                // After the last picked path, message 98 closes the dialog 500 ms later and the
                // upload thread stops; otherwise the next path goes to the upload thread.
                if (sImgDatas.indexOf(startImgPath) == sImgDatas.size() - 1) {
                    handler.sendEmptyMessageDelayed(98, 500);
                    uploadHandler.quit();
                }

                else {
                    startImgPath = sImgDatas.get(dex + 1);
                    uploadHandler.sendMessage(uploadHandler.obtainMessage(96, startImgPath));
                }


            } else {
                // Camera upload: the entry at index is replaced in both lists. When index is past
                // the end, because the removed add tile stood there, the new image is appended
                // instead.
                if (index <= adapterList.size() - 1)
                    adapterList.remove(index);
                if (listImageUpload.size() > 0 && index <= listImageUpload.size() - 1)
                    listImageUpload.remove(index);
                try {
                    LogUtil.d("imageLoader", "Add " + index + tempFile.toString());
                    adapterList.add(index, URLDecoder.decode(Uri.fromFile(tempFile).toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                listImageUpload.add(index, imagePath);
                images.delete(0, images.length());
                for (int i = 0; i < listImageUpload.size(); i++)
                    images.append(listImageUpload.get(i)).append(",");
                images.deleteCharAt(images.length() - 1).toString();
                // setImage puts back the add tile that captureBitmap took off.
                setImage();
            }
        }

        @Override
        public void uploadOnError(String message, String receipt) {
            if (mDialogView != null)
                mDialogView.dismiss();
            // A gallery error ends the whole batch, while a camera error only restores the add
            // tile; both show the message as a toast.
            if (TextUtils.equals(TYPE_UPLOAD_PHOTO, receipt)) {
                handler.sendEmptyMessage(98);
                uploadHandler.quit();
            } else if (TextUtils.equals(TYPE_UPLOAD_CAMER, receipt)) {
                setImage();
            }
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
