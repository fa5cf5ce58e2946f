/*
 * Lets the user pick videos from external storage that are shorter than a time limit and whose
 * path contains one of the allowed type strings. onCreate reads the limits from the intent.
 * scanImages then queries the MediaStore on a worker thread, builds a VideoImageFolder with a
 * thumbnail for each qualifying video and posts STATU_SHOWIMGS. The handler closes the progress
 * dialog and fills the grid through VideoChoiceAdapter. mSelectedImage is shared by the adapter,
 * the preview button and sure, which returns it to the caller; back returns an intent without it.
 */
package net.brasarex.html.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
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
import net.brasarex.html.LogUtils;
import net.brasarex.html.adapter.VideoChoiceAdapter;
import net.brasarex.html.common.ListImageDirPopupWindow;
import net.brasarex.html.common.ListVideoImageDirPopupWindow;
import net.brasarex.html.entity.VideoImageFolder;

@SuppressLint("InflateParams")
public class VideoChoiceActivity extends BaseActivity implements
		ListVideoImageDirPopupWindow.OnImageDirSelected, View.OnClickListener,
		VideoChoiceAdapter.OnChangeInterface
{
	/**
	 * The only message code sent to mHandler, posted once the scan ends.
	 */
	protected static final int STATU_SHOWIMGS = 0;
	public static final String SELECTED_IMG_DATA = "mSelectedImage";
	public static final String SELECTE_IMG_NUM_MAX = "select.img.num.max";
	/**
	 * Handed to the adapter and returned under SELECTED_IMG_DATA by sure; onChange reads its size
	 * for the preview label.
	 */
	public ArrayList<String> mSelectedImage = new ArrayList<String>();
	private GridView mGirdView;
	private VideoChoiceAdapter mAdapter;
	private List<String> mImgs;
	private TextView yulan;
	private int mScreenHeight;
	private int mPicsSize;
	private ProgressDialog mProgressDialog;
	private ListImageDirPopupWindow mListImageDirPopupWindow;
	private List<VideoImageFolder> mImageFloders = new ArrayList<VideoImageFolder>();
	int totalCount = 0;
	private int selectedMaxNum = 0;// 选中图片的最大数量
	/**
	 * Comma-separated substrings matched against each video path in updateImgs.
	 */
	String videoType = "";// 视频类型有无限制
	/**
	 * Maximum length in seconds, parsed during the scan and compared in milliseconds.
	 */
	String videoTime = "";// 视频时间有无限制
	File parentFile = null;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean temp = true;
		// Back still reports RESULT_OK, but the intent carries no
		// SELECTED_IMG_DATA, so callers must treat a missing extra as nothing chosen. The key is
		// consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			finish();
		} else {
			temp = super.onKeyDown(keyCode, event);
		}
		return temp;
	}

	/*
	 * 返回按钮
	 */
	public void back(View v) {
		// Gives the same result as the Back key: RESULT_OK with no selection list.
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}

	/*
	 * 确定按钮
	 */
	public void sure(View v) {
		Intent intent = new Intent();
		intent.putExtra(SELECTED_IMG_DATA, mSelectedImage);
		setResult(RESULT_OK, intent);
		this.finish();
	}

	private FilenameFilter imgFilter = new FilenameFilter() {
		@Override
		public boolean accept(File dir, String filename) {
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videochoiceactivity);
		initView();
		scanImages();
	}

	private void initView()
	{
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		mScreenHeight = outMetrics.heightPixels;
		// Defaults to 1 when the caller sets no limit; passed on to the adapter.
		selectedMaxNum = getIntent().getIntExtra(SELECTE_IMG_NUM_MAX, 1);
		videoType = getIntent().getStringExtra("videoType");
		videoTime = getIntent().getStringExtra("videoTime");
		mGirdView = (GridView) findViewById(R.id.id_gridView);
		mChooseDir = (TextView) findViewById(R.id.id_choose_dir);
		yulan = (TextView) findViewById(R.id.yulan);
		yulan.setOnClickListener(this);
		mBottomLy = (RelativeLayout) findViewById(R.id.id_bottom_ly);
		rl_more = (RelativeLayout) findViewById(R.id.rl_more);
		rl_more.setOnClickListener(this);

	}

	/**
	 * Matches only a whole string made of word characters, a slash, then word characters; group 1
	 * is the part after the slash. For example, "DCIM/Camera" gives "Camera", while
	 * "/sdcard/DCIM/Camera" does not match and gives "".
	 */
	private static String regEx = "\\w*/(\\w*)";// 截取文件夹名称

	private String getFolderName(String input)
	{
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(input);
		if (m.matches())
		{
			return m.group(1);
		}
		return "";
	}

	private Handler mHandler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case STATU_SHOWIMGS:
				mProgressDialog.dismiss();
				showImgs();
				break;
			}
			// Returning false leaves the message unhandled by the callback, so
			// Handler.handleMessage also runs; its default does nothing.
			return false;
		}
	});

	private void showImgs()
	{
		if (mImageFloders == null)
		{
			Toast.makeText(getApplicationContext(), "没有扫描到图片", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		updateImgs(mImageFloders);
	}

	public static void mylog(String log)
	{
		LogUtils.logd("AndroidBridge", log);
	}

	/**
	 * 在子线程中通过ContentProvider扫描时长符合要求的视频
	 */
	private void scanImages()
	{
		// Without mounted external storage, the dialog is never shown and the grid stays empty.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
		{
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}
		// Dismissed by mHandler once the worker thread posts STATU_SHOWIMGS.
		mProgressDialog = ProgressDialog.show(this, null, "正在加载...");
		new Thread("图片扫描") {
			@Override
			public void run() {
				HashSet<String> mDirPaths = new HashSet<String>();
				String firstImage = null;
				String path;
				String[] data = { MediaStore.Video.Media.DATA,
						MediaStore.Video.Media.DURATION,
						MediaStore.Video.Media.DISPLAY_NAME };
				ContentResolver mContentResolver = VideoChoiceActivity.this
						.getContentResolver();
				Cursor mCursor = mContentResolver
						.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, data, null, null,
								null);
				mylog("mCursor.getCount():" + mCursor.getCount());
				while (mCursor.moveToNext()) {
					int intduration = mCursor.getInt(mCursor
							.getColumnIndexOrThrow
							(MediaStore.Video.Media.DURATION));
					mylog("MediaStore.Video.Media.DATA intduration："
							+ intduration);
					// DURATION is in milliseconds, so the limit is scaled by 1000. For example,
					// videoTime "15" gives 15000, so a 14999 ms clip passes and a 15000 ms one
					// does not.
					if (intduration < ((Integer.valueOf(videoTime) * (Integer
							.valueOf(1000))))) {
						path = mCursor
								.getString(mCursor
										.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
						mylog("MediaStore.Video.Media.DATA" + path);
						if (firstImage == null)
							firstImage = path;
						parentFile = new File(path).getParentFile();
						// A path with no parent directory is skipped, so that video is never
						// listed.
						if (parentFile == null)
							continue;
						String dirPath = parentFile.getAbsolutePath();
						Bitmap bm = ThumbnailUtils
								.createVideoThumbnail(path,
										MediaStore.Video.Thumbnails.MICRO_KIND);
						int SCREENWIDTH = getWindowManager()
								.getDefaultDisplay().getWidth();
						// The thumbnail box is a quarter of the screen width in 4:3 proportions; a
						// width of 1080 gives 270 by 202, since integer division drops the
						// fraction.
						int width = SCREENWIDTH / 4;
						int height = width * 3 / 4;
						// OPTIONS_RECYCLE_INPUT lets extractThumbnail recycle bm, so bm must not
						// be used afterward.
						Bitmap thumbnail = ThumbnailUtils.extractThumbnail(
								bm, width, height,
								ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

						mDirPaths.add(dirPath);
						// One entry is made per qualifying video, not per directory: two clips in
						// the same folder give two entries.
						VideoImageFolder imageFloder = new VideoImageFolder();
						imageFloder.setDir(dirPath);
						mylog("MediaStore.Video.Media.dirPath" + path);
						imageFloder.setFirstImagePath(path);
						mylog("MediaStore.Video.Media.path" + path);
						imageFloder.setFirstbitmapImagePath(thumbnail);

						String[] imgs = parentFile.list(imgFilter);
						mylog("MediaStore.Video.Media.path parentFile"
								+ parentFile);
						// list returns null when the directory can't be read, and the video is
						// then left out.
						if (imgs == null)
							continue;
						int picSize = imgs.length;
						imageFloder.setCount(picSize);
						mImageFloders.add(imageFloder);

						totalCount += picSize;
						mPicsSize = picSize;
						// Each new entry becomes the only checked one, so after the loop the last
						// qualifying video's entry is checked.
						updateFolderSelectedStatu(imageFloder);
					}
				}
				mCursor.close();
				// 扫描完成，辅助的HashSet也就可以释放内存了
				mDirPaths.clear();
				// 通知Handler扫描图片完成
				mHandler.sendEmptyMessage(STATU_SHOWIMGS);
			}
		}.start();

	}

	/**
	 * 选择文件夹的图片DIR
	 * 
	 * @param imageFloder
	 */
	private void updateFolderSelectedStatu(VideoImageFolder imageFloder)
	{
		mImgFolder = imageFloder;
		for (VideoImageFolder folder : mImageFloders)
			folder.setChecked(false);
		imageFloder.setChecked(true);
	}

	private TextView mChooseDir;
	private VideoImageFolder mImgFolder;
	private RelativeLayout mBottomLy;
	private RelativeLayout rl_more;

	@Override
	public void selected(VideoImageFolder folder)
	{
	}

	private void updateImgs(List<VideoImageFolder> img)
	{
		// Each entry's path is tested case-insensitively against every type; with "mp4,3gp",
		// "/x/a.MP4" is kept. A path containing two of the types is added once per match.
		String typys[] = videoType.split(",");
		List<String> mImgs = new ArrayList<String>();

		for (int i = 0; i < img.size(); i++) {
			String videoPath = (img.get(i).getFirstImagePath());
			for (int j = 0; j < typys.length; j++) {
				if (videoPath.toLowerCase().contains(typys[j].toLowerCase())) {
					mImgs.add(videoPath);
				}
			}
		}
		// A new adapter is built on each call, replacing any previous grid content.
		mAdapter = new VideoChoiceAdapter(this, mImgs, this.mSelectedImage,
				R.layout.grid_item, selectedMaxNum, this);
		mGirdView.setAdapter(mAdapter);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.rl_more:
			if (mListImageDirPopupWindow != null) {
				mListImageDirPopupWindow.showAsDropDown(mBottomLy, 0, 0);
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				// Dims the whole window to half opacity while the folder popup is shown.
				lp.alpha = .5f;
				getWindow().setAttributes(lp);
			}
			break;
		case R.id.yulan:
			if (mSelectedImage.size() > 0)
			{
				ArrayList<String> path = new ArrayList<String>();
				for (String url : mSelectedImage)
					path.add(Uri.fromFile(new File(url)).toString());
				imageBrower(0, path.toArray(new String[0]));
			}
			break;
		}
	}

	private void imageBrower(int position, String[] urls)
	{
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", position);
		startActivity(intent);
	}

	@Override
	public void onChange()
	{
		// Keeps the preview button disabled while nothing is selected; otherwise it enables the
		// button and appends the count in parentheses, so two selections add "(2)".
		if (mSelectedImage.size() == 0)
		{
			yulan.setText("预览");
			yulan.setEnabled(false);
		}
		else
		{
			yulan.setText("预览" + "(" + mSelectedImage.size() + ")");
			yulan.setEnabled(true);
		}
	}
}
