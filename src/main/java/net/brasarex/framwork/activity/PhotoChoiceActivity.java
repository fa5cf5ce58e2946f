package net.brasarex.framwork.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.adapter.ImageGirdAdapter;

/**
 * 选择图片：显示手机里图片最多的相册，最多选 "select.img.num.max" 张，点"完成"把所选路径
 * 以 "mSelectedImage" 返回。
 */
public class PhotoChoiceActivity extends Activity implements View.OnClickListener, ImageGirdAdapter.OnChangeInterface {

	/** 返回已选图片的键 */
	public static final String SELECTED_IMAGE_DATA = "mSelectedImage";
	/** 最多可选张数的键 */
	public static final String SELECTE_NUM_MAX = "select.img.num.max";

	private GridView mGirdView;
	private TextView mChooseDir;
	private TextView yulan;
	private ArrayList<String> mSelectedImage = new ArrayList<String>();
	private int selectedMaxNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photochoiceactivity);
		selectedMaxNum = getIntent().getIntExtra(SELECTE_NUM_MAX, 1);
		mGirdView = (GridView) findViewById(R.id.id_gridView);
		mChooseDir = (TextView) findViewById(R.id.id_choose_dir);
		yulan = (TextView) findViewById(R.id.yulan);
		yulan.setOnClickListener(this);
		scanImages();
	}

	/** 子线程扫描图片，按所在文件夹分组，显示张数最多的文件夹 */
	private void scanImages() {
		new Thread("图片扫描") {
			@Override
			public void run() {
				final Map<String, List<String>> dirs = new HashMap<String, List<String>>();
				Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				while (cursor != null && cursor.moveToNext()) {
					File file = new File(cursor.getString(0));
					if (file.getParentFile() == null) {
						continue;
					}
					String dir = file.getParentFile().getAbsolutePath();
					if (!dirs.containsKey(dir)) {
						dirs.put(dir, new ArrayList<String>());
					}
					dirs.get(dir).add(file.getName());
				}
				if (cursor != null) {
					cursor.close();
				}
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						showImgs(dirs);
					}
				});
			}
		}.start();
	}

	private void showImgs(Map<String, List<String>> dirs) {
		String maxDir = null;
		for (String dir : dirs.keySet()) {
			if (maxDir == null || dirs.get(dir).size() > dirs.get(maxDir).size()) {
				maxDir = dir;
			}
		}
		if (maxDir == null) {
			mChooseDir.setText("没有扫描到图片");
			return;
		}
		mChooseDir.setText(new File(maxDir).getName());
		mGirdView.setAdapter(new ImageGirdAdapter(this, dirs.get(maxDir), mSelectedImage, R.layout.grid_item, maxDir,
				0, this, selectedMaxNum));
	}

	@Override
	public void onChange() {
		yulan.setText(mSelectedImage.size() == 0 ? "完成" : "完成(" + mSelectedImage.size() + ")");
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra(SELECTED_IMAGE_DATA, mSelectedImage);
		setResult(RESULT_OK, intent);
		finish();
	}
}
