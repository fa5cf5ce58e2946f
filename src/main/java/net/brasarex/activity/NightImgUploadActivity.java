package net.brasarex.activity;

import android.database.Cursor;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.config.Constant;
import net.brasarex.utils.ToastUtil;

/**
 * 旧版任务页面的相册多选页（其它页面以 NightImgUploadActivity.class 打开它）：
 * 传入已选张数 selectedAmount，最多再选 Constant.maxImgNum - selectedAmount 张；
 * 完成时以结果码 81 返回所选图片的本地路径 mSelectedImage（ArrayList<String>）。
 */
public class NightImgUploadActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	public static final int RESULT_SELECTED = 81;

	private final ArrayList<String> images = new ArrayList<String>();
	private final ArrayList<String> mSelectedImage = new ArrayList<String>();
	private int maxNum;
	private TextView tv_ok;
	private ImageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_night_img_upload);
		maxNum = Math.max(1, Constant.maxImgNum - getIntent().getIntExtra("selectedAmount", 0));
		findViewById(R.id.btn_back).setOnClickListener(this);
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(this);
		GridView gv_img = (GridView) findViewById(R.id.gv_img);
		adapter = new ImageAdapter();
		gv_img.setAdapter(adapter);
		gv_img.setOnItemClickListener(this);
		loadImages();
		showCount();
	}

	/** 相册里的图片，新的在前 */
	private void loadImages() {
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] {MediaStore.Images.ImageColumns.DATA}, null, null,
				MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			images.add(cursor.getString(0));
		}
		cursor.close();
		adapter.notifyDataSetChanged();
	}

	private void showCount() {
		tv_ok.setText("完成(" + mSelectedImage.size() + "/" + maxNum + ")");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String path = images.get(position);
		if (mSelectedImage.contains(path)) {
			mSelectedImage.remove(path);
		} else if (mSelectedImage.size() >= maxNum) {
			ToastUtil.show(this, "最多只能选择" + maxNum + "张图片");
			return;
		} else {
			mSelectedImage.add(path);
		}
		adapter.notifyDataSetChanged();
		showCount();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.tv_ok:
			if (mSelectedImage.isEmpty()) {
				ToastUtil.show(this, "请选择图片");
				return;
			}
			Intent data = new Intent();
			data.putStringArrayListExtra("mSelectedImage", mSelectedImage);
			setResult(RESULT_SELECTED, data);
			finish();
			break;
		default:
			break;
		}
	}

	class ImageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView iv = convertView == null ? new ImageView(NightImgUploadActivity.this) : (ImageView) convertView;
			if (convertView == null) {
				int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 240;
				iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 4;
			iv.setImageBitmap(BitmapFactory.decodeFile(images.get(position), options));
			// 选中的图片半透明
			iv.setAlpha(mSelectedImage.contains(images.get(position)) ? 0.5f : 1f);
			return iv;
		}
	}
}
