/*
 * Builds one removable POI chip in code: a horizontal row with the POI name, a one-pixel divider
 * and a delete icon. The row never removes itself. A tap on the icon passes the stored POI to the
 * owning PoiSelectRootView's removePoi, so that view owns the selection and its children.
 * getRespGlobalPoi returns the same object the row was built with.
 */
package net.brasarex.framwork.widget.uploadView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.framwork.widget.PoiSelectRootView;
import net.brasarex.network.resp.bean.RespGlobalPoi;

/**
 * @description: 选择POI Item
 */

public class PoiSelectItemView extends LinearLayout {

    Context mContext;
    PoiSelectRootView mPoiSelectRootView;
    RespGlobalPoi mRespGlobalPoi;

    public PoiSelectItemView(Context context, RespGlobalPoi poi, PoiSelectRootView poiSelectRootView) {
        super(context);
        mContext=context;
        mPoiSelectRootView=poiSelectRootView;
        mRespGlobalPoi=poi;

        // Sets a fixed 30dp row height with 10dp side margins and 5dp top and bottom margins, all
        // resolved to pixels for the current screen density.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp30));
        layoutParams.setMargins(
                getResources().getDimensionPixelSize(R.dimen.dp10),
                getResources().getDimensionPixelSize(R.dimen.dp5),
                getResources().getDimensionPixelSize(R.dimen.dp10),
                getResources().getDimensionPixelSize(R.dimen.dp5));
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.poi_select_item_bg);
        setLayoutParams(layoutParams);

        // poi Title
        TextView tvTitle = new TextView(mContext);
        // Weights 4 and 2 split the width left over after measuring: the title gets two-thirds of
        // it and the delete icon one-third, while the divider takes none.
        LayoutParams tvParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,4f);
        tvParams.gravity=Gravity.CENTER_VERTICAL;
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(getResources().getColor(R.color.color4a));
        tvTitle.setLayoutParams(tvParams);
        tvTitle.setText(poi.getPoiName());
        tvTitle.setMaxLines(1);// 单行显示

        // 垂直线
        View vLine = new View(mContext);
        // The width is one raw pixel, not dp, so the divider stays hairline-thin on every density.
        LayoutParams vParams = new LayoutParams(1, LayoutParams.MATCH_PARENT);
        vLine.setLayoutParams(vParams);
        vLine.setBackgroundColor(getResources().getColor(R.color.linecolor));

        // 删除按钮
        ImageView imageView = new ImageView(mContext);
        LayoutParams imageViewParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,2f);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.ic_poi_del_x);
        imageView.setLayoutParams(imageViewParams);

        this.addView(tvTitle);
        this.addView(vLine);
        this.addView(imageView);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the field rather than the constructor argument; both hold the same object,
                // and that object is what removePoi receives.
                mPoiSelectRootView.removePoi(mRespGlobalPoi);
            }
        });
    }

    public RespGlobalPoi getRespGlobalPoi() {
        return mRespGlobalPoi;
    }
}
