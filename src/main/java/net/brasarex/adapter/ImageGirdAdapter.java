/*
 * Binds one grid cell per file name in a folder and lets the user toggle photos into a selection
 * list held by the caller, capped so that photos chosen earlier plus those chosen here stay within
 * max. Each selection entry is the full path, the folder path and name joined by a slash, and
 * every tap notifies the OnChangeInterface.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.config.Constant;
import net.brasarex.view.CommonAdapter;
import net.brasarex.view.ImageLoader;

public class ImageGirdAdapter extends CommonAdapter<String>
{
	/**
	 * 用户选择的图片，存储为文件路径
	 */
	private List<String> mSelectedImage = new ArrayList<>();
	/**
	 * 文件夹路径
	 */
	private String mDirPath;
	/**
	 * 原有已选择的图片数量
	 */
	private int selectedAccount = 0;
	/**
	 * 最多选择的照片数量
	 */
	private int max = Constant.maxImgNum;
	/**
	 * 选择变化监听器
	 */
	private OnChangeInterface changeInterface;
	private Activity mContext;

	/**
	 * mSelectedImage is kept by reference, so selections made here show in the caller's list; this
	 * constructor leaves max at Constant.maxImgNum.
	 */
	public ImageGirdAdapter(Activity context, List<String> mDatas, List<String> mSelectedImage, int itemLayoutId, String dirPath,
			int selectedAmount, OnChangeInterface changeInterface)
	{
		super(context, mDatas, itemLayoutId);
		mDirPath = dirPath;
		this.mSelectedImage = mSelectedImage;
		selectedAccount = selectedAmount;
		this.changeInterface = changeInterface;
		mContext = context;
	}

	public ImageGirdAdapter(Activity context, List<String> mDatas, List<String> mSelectedImage, int itemLayoutId, String dirPath,
			int selectedAmount, OnChangeInterface changeInterface, int max)
	{
		super(context, mDatas, itemLayoutId);
		mDirPath = dirPath;
		this.mSelectedImage = mSelectedImage;
		selectedAccount = selectedAmount;
		this.changeInterface = changeInterface;
		mContext = context;
		this.max = max;
	}

	@Override
	public void convert(final net.brasarex.view.ViewHolder helper, final String item)
	{
		// 图片
		final ImageView mImageView = (ImageView) helper.getView(R.id.id_item_image);
		// 选择标记
		final ImageView mSelect = (ImageView) helper.getView(R.id.id_item_select);

		// The mark and dim filter are reset first and set again at the end only for a selected
		// path, so the cell shows this item's state whatever its views held before.
		mSelect.setImageResource(R.drawable.picture_unselected);

		ImageLoader.getInstance(3, ImageLoader.Type.LIFO).loadImage(mDirPath + "/" + item, mImageView);

		mImageView.setColorFilter(null);
		mImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 如果这个图片已经存在
				if (mSelectedImage.contains(mDirPath + "/" + item))
				{
					mSelectedImage.remove(mDirPath + "/" + item);
					mSelect.setImageResource(R.drawable.picture_unselected);
					mImageView.setColorFilter(null);

				} else
				{
					// 判断已选数量加上原有的selectedAmount是否达到了最大值
					// 如果是，不再添加
					if ((mSelectedImage.size()) < (max - selectedAccount))
					{
						mSelectedImage.add(mDirPath + "/" + item);
						mSelect.setImageResource(R.drawable.pictures_selected);
						// A translucent black filter with alpha 0x77 dims selected photos.
						mImageView.setColorFilter(Color.parseColor("#77000000"));
					}
				}
				// Runs after every tap, including one ignored because the limit was reached.
				if (changeInterface != null)
				{
					changeInterface.onChange();
				}

			}
		});
		/**
		 * 已经选择过的图片，显示出选择过的效果
		 */
		if (mSelectedImage.contains(mDirPath + "/" + item))
		{
			mSelect.setImageResource(R.drawable.pictures_selected);
			mImageView.setColorFilter(Color.parseColor("#77000000"));
		}

	}

	public interface OnChangeInterface
	{
		void onChange();
	}

}
