/*
 * Lets the user pick videos from shared storage and returns their paths. onCreate reads limits
 * from the Intent in initView, then scanImages queries the media store on a worker thread, keeping
 * videos shorter than videoTime seconds and adding a folder entry for each kept video to
 * mImageFloders. When the scan ends the worker posts STATU_SHOWIMGS to mHandler, which on the main
 * thread closes the progress dialog and builds the grid from entries whose path contains one of
 * the videoType strings. sure returns the selection shared with the adapter.
 */
package net.brasarex.framwork.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.MediaStore.Video.Thumbnails;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.framwork.common.VideoChoiceAdapter;
import net.brasarex.framwork.common.VideoImageFolder;
import net.brasarex.framwork.widget.ListImageDirPopupWindow;
import net.brasarex.framwork.widget.ListVideoImageDirPopupWindow;

/**
 * 选择视频类
 * 
 */
public class VideoChoiceActivity extends Activity implements ListVideoImageDirPopupWindow.OnImageDirSelected,
		View.OnClickListener, VideoChoiceAdapter.OnChangeInterface {
	/**
	 * 显示图片
	 */
	protected static final int STATU_SHOWIMGS = 0;

	/**
	 * 返回已选视频的键
	 */
	public static final String SELECTED_VIDEO_DATA = "mSelectedVideo";

	/**
	 * 选择图片的最大张数
	 */
	public static final String SELECTE_NUM_MAX = "select.num.max";

	/**
	 * 所有扫描到的图片
	 */
	private List<String> mImgs;

	/**
	 * 进度条
	 */
	private ProgressDialog mProgressDialog;

	/**
	 * 扫描拿到所有的图片文件夹
	 */
	private List<VideoImageFolder> mImageFloders = new ArrayList<VideoImageFolder>();

	/**
	 * gridView
	 */
	private GridView mGirdView;

	/**
	 * 图片文件夹pop
	 */
	private ListImageDirPopupWindow mListImageDirPopupWindow;

	/**
	 * 适配器
	 */
	private VideoChoiceAdapter mAdapter;

	/**
	 * 屏幕高度
	 */
	private int mScreenHeight;

	/**
	 * 预览按钮
	 */
	private TextView yulan;

	private RelativeLayout rl_more;
	
	private RelativeLayout mBottomLy;

	/**
	 * 选择文件夹
	 */
	private TextView mChooseDir;

	/**
	 * 当前文件夹中的文件数
	 */
	private int mPicsSize;

	/**
	 * 选择的图片文件夹
	 */
	private VideoImageFolder mImgFolder;

	/**
	 * 已选择的视频路径
	 */
	public ArrayList<String> mSelectedImage = new ArrayList<String>();

	/**
	 * 最多可选择的图片张数
	 */
	private int selectedMaxNum = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key and back() both finish with RESULT_OK and an Intent without
		// SELECTED_VIDEO_DATA, so callers tell cancel from confirm by that extra's absence.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			setResult(RESULT_OK, new Intent());
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@SuppressLint("NewApi")
	public void back(View v) {
		setResult(RESULT_OK, new Intent());
		finish();
	}

	/**
	 * 选择
	 */
	public void sure(View v) {
		Intent intent = new Intent();
		// Stores the shared selection list itself under SELECTED_VIDEO_DATA; it may be empty when
		// nothing was picked.
		intent.putExtra(SELECTED_VIDEO_DATA, mSelectedImage);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videochoiceactivity);
		// initView must run before scanImages, because the scan thread reads videoTime, which
		// initView sets from the Intent.
		initView();
		// 开始加载图片
		scanImages();
		
	}

	/**
	 * 初始化布局
	 */
	private void initView() {
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		mScreenHeight = outMetrics.heightPixels;
		selectedMaxNum = getIntent().getIntExtra(SELECTE_NUM_MAX, 1);
		// Used as a comma-separated list of path substrings and a whole number of seconds, by
		// updateImgs and the scan respectively.
		videoType=getIntent().getStringExtra("videoType");
		videoTime=getIntent().getStringExtra("videoTime");
		mGirdView = (GridView) findViewById(R.id.id_gridView);
		mChooseDir = (TextView) findViewById(R.id.id_choose_dir);
		yulan = (TextView) findViewById(R.id.yulan);
		yulan.setOnClickListener(this);
		mBottomLy = (RelativeLayout) findViewById(R.id.id_bottom_ly);
		rl_more=(RelativeLayout) findViewById(R.id.rl_more);
		rl_more.setOnClickListener(this);

	}

	String videoType = "";
	String videoTime = "";
	/**
	 * 获取文件列表名
	 * 
	 * @param input
	 */
	private String getFolderName(String input) {
		// The pattern must match the whole input: "DCIM/Camera" gives "Camera", while
		// "/sdcard/DCIM" has an extra slash, fails and gives an empty string.
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(input);
		if (m.matches()) {
			return m.group(1);
		}
		return "";
	}

	private static String regEx = "\\w*/(\\w*)";

	/**
	 * 为View绑定数据
	 */
	private void showImgs() {
		if (mImageFloders == null) {
			Toast.makeText(getApplicationContext(), "没有扫描到图片", Toast.LENGTH_SHORT).show();
			return;
		}
		updateImgs(mImageFloders);
	}

	public static void mylog(String msg){
			LogUtils.logd("AndroidBridge", msg);
	}

	/**
	 * <pre>
	 * 利用ContentProvider在子线程中扫描手机中的视频
	 * </pre>
	 */
	int totalCount = 0;

	private void scanImages() {
		// Without mounted external storage no dialog or thread starts and the grid stays empty.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}
		mProgressDialog = ProgressDialog.show(this, null, "正在加载...");
		new Thread("图片扫描") {

			@Override
			public void run() {
				HashSet<String> mDirPaths = new HashSet<String>();
				String[] projection = new String[] { MediaStore.Video.Media.DATA,MediaStore.Video.Media.DURATION,
						MediaStore.Video.Media.DISPLAY_NAME };
				Cursor mCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
						null, null, null);
				mylog("mCursor.getCount():"+mCursor.getCount());
				String firstImage = null;
				while (mCursor.moveToNext()) {
					int duration=mCursor.getInt(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
					mylog("MediaStore.Video.Media.DATA intduration："+duration);
					// DURATION is in milliseconds and videoTime in seconds: with "15" the limit is
					// 15000 ms, so a 14999 ms video is kept and a 15000 ms one skipped; a
					// non-numeric videoTime makes Integer.valueOf throw.
					if(duration<Integer.valueOf(videoTime)*(Integer.valueOf(1000))){
						// 获取图片的路径
					String path = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
					mylog("MediaStore.Video.Media.DATA"+path);
					if (firstImage == null)
						firstImage = path;
					// 获取该图片的父路径名
					parentFile = new File(path).getParentFile();
					// parentFile is a field shared with the activity, not a local; a path with no
					// parent directory is skipped.
					if (parentFile == null)
						continue;
					String dirPath = parentFile.getAbsolutePath();
					// Builds a micro thumbnail, then crops and scales it to a square a quarter of
					// the screen width, e.g. 270 by 270 on a 1080-pixel screen;
					// OPTIONS_RECYCLE_INPUT recycles the first bitmap.
					Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path,
							Thumbnails.MICRO_KIND);
					Bitmap	myBitmap =  ThumbnailUtils.extractThumbnail(bitmap,getWindowManager().getDefaultDisplay().getWidth()/4,
							getWindowManager().getDefaultDisplay().getWidth()/4,ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

					mDirPaths.add(dirPath);
					// 初始化imageFloder
					VideoImageFolder imageFloder = new VideoImageFolder();
					imageFloder.setDir(dirPath);
					mylog("MediaStore.Video.Media.dirPath"+path);
					imageFloder.setFirstImagePath(path);
					mylog("MediaStore.Video.Media.path"+path);
					imageFloder.setFirstbitmapImagePath(myBitmap);

					// imgFilter accepts no name, so files is an empty array and the count is 0;
					// null only comes back when the parent cannot be listed, and then the entry is
					// dropped.
					String[] files = parentFile.list(imgFilter);
					mylog("MediaStore.Video.Media.path parentFile"+parentFile);

					if (files == null)
						continue;
					int picSize = files.length;
					imageFloder.setCount(picSize);
					// mImageFloders, totalCount and mPicsSize are written from this worker thread;
					// the main thread reads the list only after the message below is handled.
					mImageFloders.add(imageFloder);
					totalCount += picSize;
					mPicsSize = picSize;

					// Called for each kept video, so the last folder entry added ends up as the
					// checked one.
					updateFolderSelectedStatu(imageFloder);
					}

				}
				mCursor.close();
				// 扫描完成，辅助的HashSet也就可以释放内存了
				mDirPaths.clear();
				mHandler.sendEmptyMessage(STATU_SHOWIMGS);

			}
		}.start();

	}

	/**
	 * 周转图片文件夹
	 * 
	 * @param imageFloder
	 *            需要选择的
	 */
	private void updateFolderSelectedStatu(VideoImageFolder imageFloder) {
		mImgFolder = imageFloder;
		// Clears every check before setting one, keeping at most one folder checked.
		for (VideoImageFolder folder : mImageFloders) {
			folder.setChecked(false);
		}
		imageFloder.setChecked(true);
	}

	/**
	 * 内部类，用于过滤不需要的文件
	 */
	private FilenameFilter imgFilter = new FilenameFilter() {
		@Override
		public boolean accept(File dir, String filename) {
			return false;
		}
	};

	File parentFile = null;

	/**
	 * 处理拼接View
	 * 
	 * @param mImageFloders
	 */
	private void updateImgs(List<VideoImageFolder> mImageFloders) {
		//根据视频类型分数组判断
		String[]videoTypes=videoType.split(",");
		List<String> photos=new ArrayList<String>();
		for(int i=0;i<mImageFloders.size();i++){
			VideoImageFolder imageFolder=mImageFloders.get(i);
			String path=imageFolder.getFirstImagePath();
			for(int j=0;j<videoTypes.length;j++){
			// Case-insensitive substring test against each videoType entry: with videoType
			// "mp4,3gp", "/sdcard/DCIM/a.MP4" matches "mp4".
			if (path.toLowerCase().contains(videoTypes[j].toLowerCase())){
				photos.add(path);
			}
			}
			
		}

		// The adapter receives mSelectedImage itself, so any changes it makes show up in sure()
		// and onChange().
		mAdapter = new VideoChoiceAdapter(this, photos, mSelectedImage, R.layout.grid_item,
				selectedMaxNum,this);
		mGirdView.setAdapter(mAdapter);
	}

	@Override
	public void selected(VideoImageFolder folder) {
	}

	/**
	 * 加载完图片后更新UI
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// This Handler is created with the activity on the main thread, so this switch runs
			// there and may touch views; other message codes are ignored.
			switch (msg.what) {
			case STATU_SHOWIMGS:
				mProgressDialog.dismiss();
				showImgs();
				break;
			}
			return false;
		}
	});

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.yulan:
			if(mSelectedImage.size()>0){
				ArrayList<String> imageUrls = new ArrayList<String>();
				for(String str : mSelectedImage) {
					imageUrls.add(Uri.fromFile(new File(str)).toString());
				}
				imageBrower(0, imageUrls.toArray(new String[]{}));
			}
			break;
		case R.id.rl_more:
			// The popup opens only when that field holds a window; the screen is dimmed to half
			// opacity while it shows.
			if (mListImageDirPopupWindow != null) {
				mListImageDirPopupWindow.showAsDropDown(mBottomLy, 0, 0);
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = .5f;
				getWindow().setAttributes(lp);
			}
			break;

		default:
			break;
		}
	}
	
	private void imageBrower(int position, String[] urls) {
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, urls);
		intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, position);
		startActivity(intent);
	}

	@SuppressLint("NewApi")
	@Override
	public void onChange() {
		// An empty selection shows the plain label disabled; otherwise the label carries the
		// count, e.g. "预览(2)" for two videos.
		if (mSelectedImage.size() == 0) {
			yulan.setText("预览");
			yulan.setEnabled(false);
		} else {
			yulan.setText("预览(" + mSelectedImage.size() + ")");
			yulan.setEnabled(true);
		}
	}

}
