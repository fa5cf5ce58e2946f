/*
 * Lets a screen get a photo from the gallery or the camera, turn the activity result into a Bitmap
 * or a file path, and save Bitmaps back to JPEG files. showDialog offers the two choices. The
 * start methods launch the pick or capture intent with request codes 8497 and 8481, which equal
 * FLAG_GET_PHOTO and FLAG_TALK_PHOTO, so the caller's onActivityResult can pass its arguments
 * straight to dealActivityResult or getFilePathOnActivityResult. The static FILE_PATH is shared
 * state: a capture start or createNewFile writes it, and the camera branches of the result
 * handlers read it. So the capture must be started from this class before its result is handled,
 * and nothing may overwrite the path in between. With size limiting on, a picture first goes
 * through the system crop activity, and the Bitmap arrives only with the later FLAG_CROP_PHOTO
 * result.
 */
package net.brasarex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.brasarex.R;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class TakePhotoUtil {
	/**
	 * Path of the newest camera target or created file; being static, one path is shared by all
	 * callers and each new capture or createNewFile replaces it.
	 */
	public static String FILE_PATH=null;
	
	//显示对话框
	public static final void showDialog(final Activity context){
		final Dialog photoDialog = new Dialog(context, R.style.dialog_style);
		photoDialog.setContentView(R.layout.layout_getphoto_dialog);
		Window window = photoDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		window.setLayout(MATCH_PARENT, WRAP_CONTENT);
		photoDialog.setCanceledOnTouchOutside(true);
		photoDialog.findViewById(R.id.fromphoto).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startChoosePhotoIntent(context);
				photoDialog.dismiss();
			}
		});
		photoDialog.findViewById(R.id.takephoto).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startTaKePhotoIntent(context);
				photoDialog.dismiss();
			}
		});
		photoDialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				photoDialog.dismiss();
			}
		});
		photoDialog.show();
	}
	//显示对话框
	public static final void showDialog(final Fragment context){
		final Dialog photoDialog = new Dialog(context.getActivity(), R.style.dialog_style);
		photoDialog.setContentView(R.layout.layout_getphoto_dialog);
		Window window = photoDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		window.setLayout(MATCH_PARENT, WRAP_CONTENT);
		photoDialog.setCanceledOnTouchOutside(true);
		photoDialog.findViewById(R.id.fromphoto).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startChoosePhotoIntent(context);
				photoDialog.dismiss();
			}
		});
		photoDialog.findViewById(R.id.takephoto).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startTaKePhotoIntent(context);
				photoDialog.dismiss();
			}
		});
		photoDialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				photoDialog.dismiss();
			}
		});
		photoDialog.show();
	}
		
	//打开相册
	public static void startChoosePhotoIntent(Activity context){
		// 8497 equals FLAG_GET_PHOTO, the request code the result handlers check for gallery
		// results.
		startChoosePhotoIntent(context,8497);
	}
	//打开相册
	public static void startChoosePhotoIntent(Fragment context){
		startChoosePhotoIntent(context,8497);
	}
	//打开相册
	public static void startChoosePhotoIntent(Activity context,int code){
		Intent intent =  new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		context.startActivityForResult(intent, code);
	}
	//打开相册
	public static void startChoosePhotoIntent(Fragment context,int code){
		Intent intent =  new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		context.startActivityForResult(intent, code);
	}
	
	//拍照
	public static void startTaKePhotoIntent(Activity context){
        // 8481 equals FLAG_TALK_PHOTO, the request code the result handlers expect for camera
        // results.
        startTaKePhotoIntent(context,8481);
	}
	//拍照
	public static void startTaKePhotoIntent(Fragment context){
		startTaKePhotoIntent(context,8481);
	}
	//拍照
	public static void startTaKePhotoIntent(Activity context,int code){
		// A millisecond timestamp names the target file; storing its path in FILE_PATH is what
		// lets the result handlers find the picture later, since with EXTRA_OUTPUT the result
		// itself carries no path.
		FILE_PATH=RedContant.DIR_PATH+ System.currentTimeMillis()+ ".jpg";
        File file = new File(FILE_PATH);
        if (!file.exists()) {
            File dirs = new File(RedContant.DIR_PATH);
            if (!dirs.exists()) {
                // mkdir creates only the last directory level, so the parent of DIR_PATH must
                // already exist, or createNewFile below throws and the capture is abandoned.
                dirs.mkdir();
            }
            
            try {
				file.createNewFile();
			} catch (IOException e) {
				G.toast(context, context.getResources().getString(R.string.noSdcard));
				e.printStackTrace();
				// Returning here starts no camera intent, so no result will arrive, even though
				// FILE_PATH already holds the new path.
				return;
			}
        }
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full-size picture into this file instead of
        // returning a small Bitmap in the result.
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        context.startActivityForResult(photoIntent, code);
	}
	//拍照
	public static void startTaKePhotoIntent(Fragment context,int code){
		// Same steps as the Activity overload; only the toast context and the receiver of
		// startActivityForResult differ.
		FILE_PATH=RedContant.DIR_PATH+ System.currentTimeMillis()+ ".jpg";
		File file = new File(FILE_PATH);
		if (!file.exists()) {
			File dirs = new File(RedContant.DIR_PATH);
			if (!dirs.exists()) {
				dirs.mkdir();
			}
			
			try {
				file.createNewFile();
			} catch (IOException e) {
				G.toast(context.getActivity(), context.getResources().getString(R.string.noSdcard));
				e.printStackTrace();
				return;
			}
		}
		Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		context.startActivityForResult(photoIntent, code);
	}
	
	//裁剪 默认正方形
	public final static int FLAG_CROP_PHOTO=8466;
	/**
	 * Starts the crop activity with a 1:1 aspect ratio and an outputX by outputY size. With
	 * return-data true, the cropped Bitmap comes back in the result extras under "data", which
	 * dealActivityResult reads. The result arrives with FLAG_CROP_PHOTO.
	 */
	public static void cropImage(Uri uri, int outputX, int outputY,Activity context){
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("return-data", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		context.startActivityForResult(intent, FLAG_CROP_PHOTO);
	}
	
	public static void  cropImage(Uri uri,Activity context){
		// The default crop is a 320 by 320 square.
		cropImage( uri,  320, 320, context);
	}
	
	//拍照
	public final static int FLAG_TALK_PHOTO=8481;
	public final static int FLAG_GET_PHOTO=8497;
	public static Bitmap dealActivityResult(Activity context,int requestCode, int resultCode, Intent data){
		return dealActivityResult( context, requestCode,  resultCode,  data,true);
	}
	/**
	 * Turns an activity result into a Bitmap, or null; a non-OK result or an unknown request code
	 * gives null. With isLimitSize true, camera and gallery results are not decoded here: the crop
	 * activity is launched and null is returned, so the caller must call this again with the
	 * FLAG_CROP_PHOTO result to get the Bitmap.
	 */
	public static Bitmap dealActivityResult(Activity context,int requestCode, int resultCode, Intent data,boolean isLimitSize){
		if (resultCode == Activity.RESULT_OK) {
			if(requestCode ==  FLAG_CROP_PHOTO){
				if (data == null) {
					G.toast(context, context.getResources().getString(R.string.cropFail));
					return null;
				}
				// The crop intent asked for return-data, so the cropped picture arrives as a
				// Parcelable Bitmap under "data"; if that extra is absent, null is returned.
				Bitmap photo = data.getParcelableExtra("data");
				return photo;
			}
			else if(requestCode == FLAG_TALK_PHOTO){
				File targetFile = FILE_PATH == null ? null : new File(FILE_PATH);
				if (targetFile == null || !targetFile.exists()) {
					G.toast(context, context.getResources().getString(R.string.noSdcard));
					return null;
				}
				if(!isLimitSize){
					BitmapFactory.Options options = new BitmapFactory.Options();
					// inSampleSize 4 decodes a quarter of the width and height: a 4000 by 3000
					// photo becomes 1000 by 750, one sixteenth of the pixels.
					options.inSampleSize = 4;
					// The EXIF rotation is applied only when Build.MODEL contains SM or Mi 10;
					// other models get the image as stored in the file.
					if(Build.MODEL != null&&(Build.MODEL.indexOf("SM") !=-1||Build.MODEL.indexOf("Mi 10") !=-1) ){
						int degree =getBitmapDegree(FILE_PATH);
						Matrix matrix = new Matrix();
						matrix.postRotate(degree);
						Bitmap bm = BitmapFactory.decodeFile(FILE_PATH,options);
						// createBitmap with the rotation matrix returns a new Bitmap turned by
						// degree. With 90, a 1000 by 750 bitmap becomes 750 by 1000; with 0, the
						// size is unchanged.
						Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),matrix,true);
						return bitmap;
					}else{
						return BitmapFactory.decodeFile(FILE_PATH,options);
					}
				}else{
					//限制大小：先裁剪，裁剪后的图片以 FLAG_CROP_PHOTO 返回
					cropImage(Uri.fromFile(targetFile), context);
				}
			}
			else if(requestCode ==  FLAG_GET_PHOTO){
				if (data == null){
					return null;
				}
				Uri selectedImage = data.getData();
				if(!isLimitSize){
					try {
						// Gallery pictures are decoded without inSampleSize, at full size, from
						// the path getRealPath resolves; any exception in the lookup, decoding or
						// rotation is caught and gives null.
						if(Build.MODEL != null&&(Build.MODEL.indexOf("SM") !=-1||Build.MODEL.indexOf("Mi 10") !=-1) ){
							int degree =getBitmapDegree(getRealPath(context, selectedImage));
							Matrix matrix = new Matrix();
							matrix.postRotate(degree);
							Bitmap bm = BitmapFactory.decodeFile(getRealPath(context, selectedImage));
							Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),matrix,true);
							return bitmap;
						}else{
							return BitmapFactory.decodeFile(getRealPath(context, selectedImage));
						}
					} catch (Exception e) {
						e.printStackTrace();
						return null;
					}
				}else{
					// Crops the picked image's own uri; the Bitmap arrives with the later
					// FLAG_CROP_PHOTO result.
					cropImage(selectedImage, context);
				}
			}
		}
		return null;
	}
	
	/**
	 * 获取图片的旋转角度
	 * @param filePath
	 * @return
	 */
	public static int getBitmapDegree(String filePath){
		// Maps the EXIF orientation tag to clockwise degrees for Matrix.postRotate: 90, 180 or
		// 270. Normal, missing, flipped or transposed orientations, and files that cannot be read,
		// all give 0.
		int degree = 0;
		 try {
			// 从指定路径下读取图片，并获取其EXIF信息
			ExifInterface exifInterface = new ExifInterface(filePath);
			// 获取图片的旋转信息
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
			Log.e("jxf", "orientation"+orientation);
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
				}
		 } catch (IOException e) {
			e.printStackTrace();
		 }
		 return degree;
	}
	
	/**
	 * Returns a file path instead of a Bitmap, with no cropping. For a camera result it is
	 * FILE_PATH if that file exists; for a gallery result it is the path getRealPath resolves.
	 * Every other case gives null.
	 */
	public static String  getFilePathOnActivityResult(Activity context,int requestCode, int resultCode, Intent data){
		if (resultCode == Activity.RESULT_OK) {
			if(requestCode == FLAG_TALK_PHOTO){
				File targetFile = FILE_PATH == null ? null : new File(FILE_PATH);
				if (targetFile != null && targetFile.exists()) {
					return FILE_PATH;
				} else {
					G.toast(context, context.getResources().getString(R.string.noSdcard));
				}
			}
			else if(requestCode ==  FLAG_GET_PHOTO){
				if (data==null)return null;
				Uri selectedImage = data.getData();
				try {
					G.look("uri.getPath():"+selectedImage.getPath());
					// getRealPath returns null for a uri it cannot resolve, and
					// getColumnIndexOrThrow throws if the provider has no DATA column; the catch
					// turns a throw into the null return below.
					String filePath=getRealPath(context, selectedImage);
					G.look("getRealPath(uri):"+filePath);
					return filePath;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return null;
		}
		return null;
	}
	
	private static String getRealPath(Activity context,Uri fileUrl){
		String  fileName = null;
		G.look("fileUrl.getScheme():"+fileUrl.getScheme());
		if(fileUrl != null){
			if(fileUrl.getScheme().toString().equals("content")){
				G.look("mcontext="+context);
				Cursor cursor = context.getContentResolver().query(fileUrl,null, null, null, null);
				try {
					if(cursor != null && cursor.moveToFirst()){
						int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						fileName = cursor.getString(index);
						// Closing and nulling the cursor here keeps the finally block from closing
						// it twice; the finally still closes it when moveToFirst fails or the
						// column lookup throws.
						cursor.close();
						cursor = null;
					}
				} finally {
					if(cursor != null){
						cursor.close();
					}
				}
			}else if (fileUrl.getScheme().equals("file")){
				fileName = fileUrl.toString().replace("file://", "");
			}
		}
		return fileName;
	}
	
	public static String bitmapToFileName(Bitmap bitmap){
		return bitmapToFileName(RedContant.DIR_PATH, bitmap);
	}
	/**
	 * Writes the Bitmap as a JPEG at quality 100 into dir_path under a millisecond timestamp name,
	 * and returns that full path, or an empty string on any failure. dir_path must end with a
	 * separator, because the name is appended directly.
	 */
	public static String bitmapToFileName(String dir_path,Bitmap bitmap){
		String fileName="";
		try {
			File dirs = new File(dir_path);
			if (!dirs.exists()) {
				dirs.mkdirs();
			}
			fileName=dir_path+ System.currentTimeMillis()+ ".jpg";
			File file = new File(fileName);
			file.createNewFile();
			FileOutputStream fos;
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return fileName;
	}
	
	/**
	 * Same write as bitmapToFileName, but returns the File, or null on failure.
	 */
	public static File bitmapToFile(String dir_path,Bitmap bitmap){
	    File file=null;
		try {
			File dirs = new File(dir_path);
			if (!dirs.exists()) {
				dirs.mkdirs();
			}
			String fileName=dir_path+ System.currentTimeMillis()+ ".jpg";
			file = new File(fileName);
			file.createNewFile();
			FileOutputStream fos;
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}

	/**
	 * Builds a path inside DIR_PATH without creating anything: name avatar gives DIR_PATH followed
	 * by avatar.jpg.
	 */
	public static String getCommonFileName(String name){
		return RedContant.DIR_PATH+ name+ ".jpg";
	}

	public static String getCommonFileName(String name,String type){
		return RedContant.DIR_PATH+ name+ "."+type;
	}

	/**
	 * 清除临时文件夹的内容
	 */
	public static void clearTmpFileDir(){
	    G.deleteFileDir(new File(RedContant.DIR_PATH));
	}

	public static File createNewFile(){
       return createNewFile("jpg");
    }

    /**
     * Creates an empty timestamp-named file with the given extension in DIR_PATH and stores its
     * path in FILE_PATH, so a camera result handled afterwards reads this file; returns null if
     * the file cannot be created.
     */
    public static File createNewFile(String type){
        FILE_PATH=RedContant.DIR_PATH+ System.currentTimeMillis()+ "."+type;
        File file = new File(FILE_PATH);
        if (!file.exists()) {
            File dirs = new File(RedContant.DIR_PATH);
            if (!dirs.exists()) {
                dirs.mkdir();
            }

            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return file;
    }
}
