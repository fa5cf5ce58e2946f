/*
 * Starts the camera, a crop screen or a photo picker from the wrapped Activity, then handles each
 * result in onActivityResult by request code. Camera shots are decoded, rotated by their EXIF
 * angle and saved as JPEG under the external imageloader/Cache directory. They are then either
 * uploaded through ImageUploadTask or returned as Base64 through GetimgListener. Picked images are
 * uploaded one at a time: a HandlerThread saves and uploads each path, and MyUploadImageListener
 * queues the next path and builds a "|"-joined result that reaches UploadimgListener through the
 * handler. savePicture separately downloads "|"-separated URLs into brasarex_images on a worker
 * thread and registers each file with MediaStore.
 */
package net.brasarex.html.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.html.bean.resp.RespGetimg;
import net.brasarex.framwork.activity.PhotoChoiceActivity;
import net.brasarex.framwork.task.ImageUploadTask;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * 图片选取工具类
 */
public class ImageUtils {

    /**
     * Folder that UploadHandler uses for batch copies; the path is computed once, when the class
     * loads.
     */
    private static String imageDir = Environment.getExternalStorageDirectory() + "/imageloader/Cache";
    /**
     * 上传文件监听
     */
    MyUploadImageListener uploadImageListener;
    /**
     * Receives upload results: the "|"-joined path string on success, or the error text.
     */
    UploadimgListener uploadimgListener;
    /**
     * Receives camera (302) and picker (301) results as path and Base64 pairs; no upload is made
     * for these.
     */
    GetimgListener getimgListener;
    Activity mActivity;
    /**
     * Last request code launched; uploadImgCamer sends it as the upload receipt, so after
     * takephotos the receipt is "202".
     */
    int mRequestCode;
    /**
     * Set on each takephotos call: on a 202 result, true sends the photo to the crop screen and
     * false uploads it directly.
     */
    public boolean isCrop;
    /**
     * Camera output file kept from takephotos or getImgtakephotos until onActivityResult.
     * captureBitmap, uploadImgCamer and UploadHandler overwrite it too, so it holds whatever the
     * last step wrote.
     */
    private File tempFile;

    public ImageUtils(Activity activity) {
        this.mActivity = activity;
    }

    public void setUploadImageListener(UploadimgListener uploadImageListener) {
        this.uploadimgListener = uploadImageListener;
    }

    public void setGetimgListener(GetimgListener getimgListener) {
        this.getimgListener = getimgListener;
    }

    /**
     * 相机
     */
    public void takephotos(boolean isCrop) {
        this.isCrop = isCrop;
        // With EXTRA_OUTPUT the camera writes the full image into tempFile instead of returning it
        // in the result intent; onActivityResult reads that file for code 202.
        mRequestCode = 202;
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // uri地址
        tempFile = getPhotoFile();
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        mActivity.startActivityForResult(openCameraIntent, mRequestCode);
    }

    /**
     * 获取图片控件 相机
     */
    public void getImgtakephotos() {
        // Code 302 sends the photo to getimgListener instead of uploading it; isCrop is not
        // changed here.
        mRequestCode = 302;
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // uri地址
        tempFile = getPhotoFile();
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        mActivity.startActivityForResult(openCameraIntent, mRequestCode);
    }

    public File getPhotoFile() {
        // The name is the current time in milliseconds at the storage root, so two calls in the
        // same millisecond return the same file.
        return new File(Environment.getExternalStorageDirectory(), "/" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The host Activity must forward its own onActivityResult here. Codes: 202 camera upload,
     * 40001 and 201 picker upload, 203 crop result, 302 camera to listener, 301 picker to
     * listener. Only 202 and 302 check resultCode; the other cases only need a non-null data.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 202) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (!isCrop) {
                // Reads the file the camera wrote. The photo is then turned by its EXIF angle, so
                // an image tagged ROTATE_90 is rotated 90 degrees before it is saved.
                Bitmap photo = net.brasarex.framwork.util.ImageUtils.decodeImageFormLocalFile(mActivity, tempFile.getPath());
                int angle = getBitmapDegree(tempFile.getPath());
                photo = rotateBitmapByDegree(photo, angle);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // 把压缩后的数据存放到baos中
                photo.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                String imageDirs = Environment.getExternalStorageDirectory() + "/imageloader/Cache/";
                // The name comes from DatetimeUtil.getTodayStr, so captures that get the same
                // string overwrite the same file.
                String imageNames = "accountId_" + DatetimeUtil.getTodayStr() + ".jpg";
                File f = new File(imageDirs, imageNames);
                // Only the parent folders are created here; FiledUtil.saveBitmap writes the file
                // itself.
                if (!f.exists()) {
                    // 目录不存在则创建目录
                    f.getParentFile().mkdirs();
                }
                FiledUtil.saveBitmap(photo, f);
                // The upload is sent with receipt "202", so MyUploadImageListener reports it
                // directly and not as a batch item.
                uploadImgCamer(f);
            } else {
                // startPhotoZoom uses request code 203, and the cropped image comes back through
                // the 203 branch below.
                startPhotoZoom(Uri.fromFile(tempFile));
            }
        } else if (data != null && requestCode == 40001) {// 多选返回
            // The picker returns the chosen file paths under "mSelectedImage"; a null or empty
            // list starts no upload.
            sImgDatas = (ArrayList<String>) data.getSerializableExtra("mSelectedImage");
            if (sImgDatas != null && sImgDatas.size() > 0) {
                UploadSelectImgStart();
            }

        } else if (data != null && requestCode == 203) {// 剪切后返回

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The crop screen may return a content Uri, or the Bitmap itself under "data" because
            // return-data is set; both paths reach captureBitmap. Exceptions are only printed, so
            // no listener is told about them.
            Uri mImageCaptureUri = data.getData();
            Bitmap bitmap;
            try {
                if (mImageCaptureUri != null) {
                    bitmap = MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), mImageCaptureUri);
                    captureBitmap(baos, bitmap);
                } else {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // 没有Uri时从extras中直接获取Bitmap
                        bitmap = extras.getParcelable("data");
                        captureBitmap(baos, bitmap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (data != null && requestCode == 201) {// 相册返回
            sImgDatas = (ArrayList<String>) data.getSerializableExtra("mSelectedImage");
            if (sImgDatas != null && sImgDatas.size() > 0) {
                UploadSelectImgStart();
            }

        } else {// 获取图片相机
            // Needs getimgListener to be set and an OK result; a 302 result that fails either
            // check is ignored.
            if (this.getimgListener != null && requestCode == 302 && resultCode == Activity.RESULT_OK) {
                Bitmap photo = net.brasarex.framwork.util.ImageUtils.decodeImageFormLocalFile(mActivity, tempFile.getPath());
                int angle = getBitmapDegree(tempFile.getPath());
                photo = rotateBitmapByDegree(photo, angle);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // 把压缩后的数据存放到baos中
                photo.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                String imageDirs = Environment.getExternalStorageDirectory() + "/imageloader/Cache/";
                String imageNames = "accountId_" + DatetimeUtil.getTodayStr() + ".jpg";
                File f = new File(imageDirs, imageNames);
                if (!f.exists()) {
                    // 目录不存在则创建目录
                    f.getParentFile().mkdirs();
                }
                FiledUtil.saveBitmap(photo, f);
                // Returns a single-element list holding the Base64 of the rotated bitmap and the
                // path of the saved file.
                String str = ImageUtil.bitmapToBase64(photo);

                ArrayList<RespGetimg.GetImg> getImgs = new ArrayList<RespGetimg.GetImg>();
                RespGetimg.GetImg getImg = new RespGetimg.GetImg();
                getImg.img = str;
                getImg.path = f.getPath();
                getImgs.add(getImg);
                getimgListener.onSucess(getImgs);

            } else if (this.getimgListener != null && data != null && requestCode == 301) {// 相册获取图片
                // Each picked path is returned with ImageUtil.getImgStr of that file; an empty
                // selection calls no listener.
                sImgDatas = (ArrayList<String>) data.getSerializableExtra("mSelectedImage");
                if (sImgDatas != null && sImgDatas.size() > 0) {
                    ArrayList<RespGetimg.GetImg> getImgs = new ArrayList<RespGetimg.GetImg>();
                    for (int i = 0; i < sImgDatas.size(); i++) {
                        RespGetimg.GetImg getImg = new RespGetimg.GetImg();
                        getImg.img = ImageUtil.getImgStr(sImgDatas.get(i));
                        getImg.path = sImgDatas.get(i);
                        getImgs.add(getImg);
                    }
                    getimgListener.onSucess(getImgs);
                }
            }
        }
    }

    /**
     * Paths chosen for the current batch; MyUploadImageListener uses the index of startImgPath in
     * this list to pick the next item.
     */
    private ArrayList<String> sImgDatas;

    /**
     * Each call starts a new HandlerThread, makes the first path current and posts message 96 so
     * UploadHandler processes it off the caller's thread. Later paths are posted from
     * uploadSucess, not from here.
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
            // If starting fails after the thread exists, the thread is stopped and 98 reports
            // whatever images holds so far.
            if (uploadHandler != null) {
                uploadHandler.quit();
                handler.sendEmptyMessage(98);
            }
        }
    }

    /**
     * Saves the cropped bitmap as <accountId>_<today>.jpg; accountId defaults to "", which gives
     * "_<today>.jpg". It is uploaded with receipt "203". A null bitmap does nothing.
     */
    private void captureBitmap(ByteArrayOutputStream baos, Bitmap bitmap) throws Exception {
        LogUtils.logd("captureBitmap");
        if (bitmap != null) {

            // 把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            String imageName = SharedPreferencesDB.getInstance(mActivity).getString("accountId", "")
                    + "_"
                    + DatetimeUtil.getTodayStr()
                    + ".jpg";
            String imageDirs = Environment.getExternalStorageDirectory() + "/imageloader/Cache/";
            tempFile = new File(imageDirs, imageName);

            if (!tempFile.exists()) {
                // 目录不存在则创建目录
                tempFile.getParentFile().mkdirs();
            }

            ArrayList<File> files = new ArrayList<File>();

            FiledUtil.saveBitmap(bitmap, tempFile);
            files.add(tempFile);

            if (uploadImageListener == null) {
                uploadImageListener = new MyUploadImageListener();
            }
            // The receipt string picks the branch in MyUploadImageListener: only "201" is treated
            // as a batch item.
            ImageUploadTask mTask = new ImageUploadTask(mActivity, files, uploadImageListener, "203");

            mTask.executeOnExecutor(Executors.newCachedThreadPool());
        }
    }

    /**
     * Paths reported by uploadSucess, collected over every upload on this instance; images is
     * rebuilt from this list each time.
     */
    private ArrayList<String> listImageUpload = new ArrayList<String>();
    /**
     * Joined result, for example entries a, b and c give "a|b|c", with no trailing separator.
     */
    private StringBuilder images = new StringBuilder();

    /**
     * Handles ImageUploadTask callbacks for both flows; receipt "201" means a batch item, any
     * other receipt a single upload.
     */
    class MyUploadImageListener implements ImageUploadTask.UploadImageListener {

        @Override
        public void uploadPre(String receipt) {
        }

        @Override
        public void uploadSucess(String sPath, String receipt) {
            // Batch trace for sImgDatas [p0, p1, p2]: after p0 succeeds, dex is 0, message 100
            // carries 0, p1 becomes current and is posted as 96. After p2, index 2 equals size-1,
            // so 98 is posted 500 ms later and the thread quits.
            if (TextUtils.equals(receipt, "201")) {

                listImageUpload.add(sPath);

                images.delete(0, images.length());
                for (int i = 0; i < listImageUpload.size(); i++) {
                    images.append(listImageUpload.get(i)).append("|");
                }
                int dex = sImgDatas.indexOf(startImgPath);

                // Removes the "|" added after the last entry; listImageUpload has just gained an
                // element, so images cannot be empty here.
                images.deleteCharAt(images.length() - 1);
                handler.sendMessage(handler.obtainMessage(100, dex));

                if (sImgDatas.indexOf(startImgPath) == sImgDatas.size() - 1) {
                    handler.sendEmptyMessageDelayed(98, 500);
                    uploadHandler.quit();
                } else {
                    startImgPath = sImgDatas.get(++dex);

                    uploadHandler.sendMessage(uploadHandler.obtainMessage(96, startImgPath));
                }
            } else {
                // A single upload is reported at once, but the string also holds every path
                // collected earlier on this instance.
                listImageUpload.add(sPath);

                images.delete(0, images.length());
                for (int i = 0; i < listImageUpload.size(); i++) {
                    images.append(listImageUpload.get(i)).append("|");
                }

                images.deleteCharAt(images.length() - 1);
                if (uploadimgListener != null) {
                    uploadimgListener.onSucess(images.toString());

                }
            }
        }

        @Override
        public void uploadOnError(String error, String receipt) {
            // Forwards the error and, for a batch, stops the upload thread. The batch moves on
            // only from uploadSucess.
            if (uploadimgListener != null) {
                uploadimgListener.onError(error);
            }
            if (TextUtils.equals(receipt, "201") && uploadHandler != null) {
                uploadHandler.quit();
            }
        }

    }

    /**
     * Batch item currently uploading; its index in sImgDatas decides which path goes next.
     */
    private String startImgPath = null;
    private UploadHandler uploadHandler;
    /**
     * Bound to the Looper of the thread that creates this object. 98 reports images as a success,
     * 101 reports an empty error, and 6 registers a saved file with the gallery. Returning false
     * lets Handler.handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 98:
                    if (uploadimgListener != null) {
                        uploadimgListener.onSucess(images.toString());
                    }
                    break;
                case 101:
                    if (uploadimgListener != null) {
                        uploadimgListener.onError("");
                    }
                    break;
                // msg.obj is a file name under brasarex_images. The file is added to MediaStore and
                // then a scan is requested so the gallery shows it.
                case 6:
                    try {
                        MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), Environment.getExternalStorageDirectory()
                                + "/brasarex_images/" + (String) msg.obj, (String) msg.obj, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // 最后通知图库更新
                    mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory()
                            + "/brasarex_images/" + (String) msg.obj))));
                    // The toast is shown even when insertImage failed and its exception was only
                    // printed.
                    ToastUtil.show(mActivity, "保存完成");
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Turns the EXIF orientation into an angle: ROTATE_90 gives 90, ROTATE_180 gives 180,
     * ROTATE_270 gives 270. Any other tag, a missing tag or a read error gives 0.
     */
    private int getBitmapDegree(String path) {
        int degree = 0;
        try {
            // 从指定路径下读取图片，并获取其EXIF信息
            ExifInterface exifInterface = new ExifInterface(path);
            // 获取图片的旋转信息
            int orientation =
                    exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /*
     * 旋转图片
     * 
     * @param bm
     * 
     * @param degree
     * 
     * @return Bitmap
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        // Callers must use only the returned bitmap: unless createBitmap handed back bm itself, bm
        // is recycled.
        Bitmap returnBm = null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        try {
            // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
            returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        // If createBitmap ran out of memory, the original is returned, and the identity check
        // below keeps it from being recycled.
        if (returnBm == null) {
            returnBm = bm;
        }
        if (bm != returnBm) {
            bm.recycle();
        }
        return returnBm;
    }

    /**
     * 拍照后上传
     * 
     * @param f
     */
    private void uploadImgCamer(File f) {
        LogUtils.logd("captureBitmap");
        // A null or missing file uploads nothing and calls no listener.
        if (f != null && f.exists()) {
            tempFile = f;
            ArrayList<File> files = new ArrayList<File>();
            files.add(tempFile);
            if (uploadImageListener == null) {
                uploadImageListener = new MyUploadImageListener();
            }
            // The receipt is the current request code, "202" when called from the camera branch.
            ImageUploadTask mTask = new ImageUploadTask(mActivity, files, uploadImageListener, mRequestCode + "");
            mTask.executeOnExecutor(Executors.newCachedThreadPool());
        }
    }

    /**
     * Runs on the batch HandlerThread. Each 96 message copies one picked image to a new
     * <accountId>_<millis>.jpg under imageDir and uploads it with receipt "201". The next message
     * comes only from uploadSucess, so a batch uploads one image at a time.
     */
    class UploadHandler extends Handler {
        private HandlerThread mUploadThread;

        public UploadHandler(HandlerThread uploadThread) {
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
                        String imageName = SharedPreferencesDB.getInstance(mActivity).getString("accountId", "")
                                + "_"
                                + System.currentTimeMillis()
                                + ".jpg";
                        Bitmap loadedImage = ImageUtil.decodeImageFormLocalFile(mActivity, uri);
                        tempFile = new File(imageDir, imageName);
                        if (!tempFile.exists()) {
                            // 目录不存在则创建目录
                            tempFile.getParentFile().mkdirs();
                        }

                        ArrayList<File> files = new ArrayList<File>();

                        FiledUtil.saveBitmap(loadedImage, tempFile);
                        // The decoded bitmap is recycled once written, so its memory is freed
                        // before the next item.
                        loadedImage.recycle();
                        files.add(tempFile);

                        if (uploadImageListener == null) {
                            uploadImageListener = new MyUploadImageListener();
                        }
                        ImageUploadTask mTask = new ImageUploadTask(mActivity, files, uploadImageListener, "201");

                        mTask.executeOnExecutor(Executors.newCachedThreadPool());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure ends the batch: 98 reports the paths uploaded so far, and
                        // the thread stops.
                        handler.sendEmptyMessage(98);
                        mUploadThread.quit();
                    }
                    break;
                default:
                    break;
            }
        }

        public void start() {
            mUploadThread.start();
        }

        /**
         * Quitting the Looper drops any messages still waiting, including a queued 96.
         */
        public void quit() {
            mUploadThread.quit();
        }

        public boolean isAlive() {
            return mUploadThread.isAlive();
        }
    }

    /**
     * 传入URI截图
     * 
     * @Title: startPhotoZoom
     * @param @param uri
     * @return void
     * @throws
     */
    public void startPhotoZoom(Uri uri) {

        // Crop request: aspect 2 by 3, output 250 by 400, and return-data true, so the result
        // bundle carries the Bitmap under "data" for the 203 branch.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 3);
        // outputX outputY 是裁剪图片宽高

        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", true);
        mActivity.startActivityForResult(intent, 203);
    }

    /**
     * 调用系统相册方法
     */
    public void choicephotos(int size, boolean isupscInt) {
        // The picker allows at most size images; code 201 uploads them. The "SchJpg" extra is
        // added only when isupscInt is true.
        mRequestCode = 201;
        Intent intent = new Intent(mActivity, PhotoChoiceActivity.class);
        intent.putExtra("select.img.num.max", size);
        // 是否根据键去过滤jpg
        if (isupscInt) {
            intent.putExtra("SchJpg", "SchJpg");
        }
        mActivity.startActivityForResult(intent, mRequestCode);
    }

    /**
     * 获取图片控件调用系统相册方法
     */
    public void getImgchoicephotos(int size, boolean isupscInt) {
        // Same picker, but code 301 returns the images to getimgListener without uploading them.
        mRequestCode = 301;
        Intent intent = new Intent(mActivity, PhotoChoiceActivity.class);
        intent.putExtra("select.img.num.max", size);
        // 是否根据键去过滤jpg
        if (isupscInt) {
            intent.putExtra("SchJpg", "SchJpg");
        }
        mActivity.startActivityForResult(intent, mRequestCode);
    }

    /**
     * 图片保存接口
     */
    public interface SaveImgListener {
        /**
         * Both methods are called on savePicture's worker thread: onSucess once after the loop,
         * and onError once for each failing image.
         */
        public void onSucess(List<Uri> uris);// 保存成功

        public void onError(String err); // 保存异常
    }

    // 保存图片
    public static void savePicture(final Context context, final String url, final SaveImgListener saveImgListener) {
        // Filled by the worker thread and passed to onSucess when the loop ends.
        final List<Uri> uris = new ArrayList<Uri>();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp;
                File file;
                // Splits on "|", so "a.jpg|b.jpg" gives two downloads, each saved under
                // brasarex_images as <millis>.jpg.
                String[] images = url.trim().split("\\|");
                for (int i = 0; i < images.length; i++) {
                    bmp = SaveImagesUtil.getBitMap(images[i]);
                    // 生成文件夹之后，再生成文件，不然会出错
                    File appDir = new File(Environment.getExternalStorageDirectory(), "brasarex_images");
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    // 保存图片后发送广播通知更新数据库
                    String fileName = System.currentTimeMillis() + ".jpg";
                    file = new File(appDir, fileName);

                    try {
                        // A failed download skips the entry and calls no listener.
                        if (bmp == null)
                            continue;
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                    } catch (FileNotFoundException e) {
                        saveImgListener.onError(e.toString());
                        e.printStackTrace();
                    } catch (IOException e) {
                        saveImgListener.onError(e.toString());
                        e.printStackTrace();
                    }
                    try {
                        // Records the file Uri, inserts the image into MediaStore and then asks
                        // the media scanner to index the file.
                        String url = Environment.getExternalStorageDirectory() + "/brasarex_images/" + fileName;
                        uris.add(Uri.fromFile(new File(url)));
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), Environment.getExternalStorageDirectory()
                                + "/brasarex_images/" + fileName, fileName, null);
                        // 最后通知图库更新
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
                    } catch (FileNotFoundException e) {
                        saveImgListener.onError(e.toString());
                    }
                }
                // Called even if onError was reported for some entries; uris then still lists the
                // files it tried.
                saveImgListener.onSucess(uris);
            }
        });
        // This is a plain thread, so both listener methods run off the main thread.
        thread.start();

    }

    /**
     * 图片上传接口
     */
    public interface UploadimgListener {
        /**
         * imgs is the "|"-joined list of paths built in MyUploadImageListener.
         */
        public void onSucess(String imgs);// 上传成功

        public void onError(String err); // 上传异常
    }

    /**
     * Used for the 302 and 301 flows; each GetImg pairs a local path with that image's Base64
     * content.
     */
    public interface GetimgListener {
        public void onSucess(ArrayList<RespGetimg.GetImg> getImgs);// 返回图片

        public void onError(String err); // 上传异常
    }

}
