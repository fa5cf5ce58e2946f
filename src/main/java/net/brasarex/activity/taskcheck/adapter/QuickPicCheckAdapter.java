/*
 * Grid adapter for picture selection. Each cell sizes its thumbnail as a square, shows a marker
 * drawable that depends on whether the item is chosen, and loads the picture with Glide. Taps on
 * the marker area and on the image are both reported through the adapter's child-click callback.
 */
package net.brasarex.activity.taskcheck.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.BinQucikPicInfo;
import net.brasarex.utils.DensityUtil;

public class QuickPicCheckAdapter extends BaseQuickAdapter<BinQucikPicInfo, BaseViewHolder> {

    public QuickPicCheckAdapter(List<BinQucikPicInfo> data) {
        super(R.layout.gridview_checkpic, data);
    }

    /**
     * Recomputed on every bind, so it follows the current screen width.
     */
    private int itemheight;

    @Override
    protected void convert(BaseViewHolder helper, BinQucikPicInfo item) {

        // The side is a quarter of the screen width after taking off 7 dp. For example, on a 1080
        // px screen where 7 dp is 21 px, (1080 − 21) / 4 = 264 px after integer division.
        itemheight = (DensityUtil.getWidthInPx(mContext)
                - DensityUtil.dip2px(mContext, 7)) / 4;

        ImageView img_pic = helper.getView(R.id.iv);
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) img_pic.getLayoutParams();
        linearParams.height = itemheight;
        linearParams.width = itemheight;
        img_pic.setLayoutParams(linearParams);

        ImageView img_choose = helper.getView(R.id.iv_choose);
        // Both branches set a drawable because recycled cells still show the previous item's
        // marker.
        if (item.isChoose()) {
            img_choose.setBackgroundResource(R.mipmap.yx);
        } else {
            img_choose.setBackgroundResource(R.mipmap.wx);
        }
        Glide.with(mContext).load(item.getFinishTaskPicUrls()).into(img_pic);

        // Registers both ids, so the click handler has to tell the marker area from the image by
        // view id.
        helper.addOnClickListener(R.id.ll_choose);
        helper.addOnClickListener(R.id.iv);
    }
}
