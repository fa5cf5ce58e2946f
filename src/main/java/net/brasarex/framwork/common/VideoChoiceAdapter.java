package net.brasarex.framwork.common;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.brasarex.R;
import net.brasarex.view.CommonAdapter;
import net.brasarex.view.ViewHolder;

/**
 * 视频选择网格：点选/取消(最多max个)，选择变化时通知OnChangeInterface。已选存为完整路径。
 */
public class VideoChoiceAdapter extends CommonAdapter<String> {
    private List<String> mSelectedImage;
    private int max;
    private OnChangeInterface changeInterface;

    public VideoChoiceAdapter(Activity context, List<String> mDatas, List<String> mSelectedImage, int itemLayoutId,
                              int max, OnChangeInterface changeInterface) {
        super(context, mDatas, itemLayoutId);
        this.mSelectedImage = mSelectedImage;
        this.max = max;
        this.changeInterface = changeInterface;
    }

    @Override
    public void convert(ViewHolder helper, final String item) {
        final ImageView mImageView = helper.getView(R.id.id_item_image);
        final ImageView mSelect = helper.getView(R.id.id_item_select);
        Glide.with(mContext).load(item).into(mImageView);
        boolean selected = mSelectedImage.contains(item);
        mSelect.setImageResource(selected ? R.drawable.pictures_selected : R.drawable.picture_unselected);
        mImageView.setColorFilter(selected ? Color.parseColor("#77000000") : 0);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedImage.contains(item)) {
                    mSelectedImage.remove(item);
                } else if (mSelectedImage.size() < max) {
                    mSelectedImage.add(item);
                }
                notifyDataSetChanged();
                if (changeInterface != null) {
                    changeInterface.onChange();
                }
            }
        });
    }

    public interface OnChangeInterface {
        void onChange();
    }
}
