/*
 * Shows a horizontally scrolling row of text tabs, one per `ToutiaoSpecies` column name, held in a
 * `LinearLayout` that `init` creates. `setContent(list, listener)` stores the data and the
 * callback, then rebuilds the tabs with the first one selected. A tab click reads the tab's index
 * from its view tag and passes it to `setCurrent`. `setCurrent` restyles every tab, animating the
 * chosen one larger and red and scrolling it toward the centre, then the index is reported to the
 * listener. The listener is only assigned in `setContent(list, listener)`, so that call must come
 * before any tab can be clicked.
 */
package net.brasarex.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.ToutiaoSpecies;
import net.brasarex.utils.G;

public class NewsViewPagerIndicator extends HorizontalScrollView implements View.OnClickListener {
    /**
     * Index of the most recently clicked tab; it equals the child position in
     * `linearLayoutContent`.
     */
    private int selectCateId;
    private List<ToutiaoSpecies> list;
    private TitleSelectListener listener;
    private final int DEFOULT_COLOR = 0xFFFFFFFF;
    /**
     * The single child of this scroll view, and the tabs sit in it in list order, so child index,
     * tag and list index all match.
     */
    LinearLayout linearLayoutContent;

    private final String TAG = this.getClass().getSimpleName();

    public NewsViewPagerIndicator(Context context) {
        this(context, null);
    }

    public NewsViewPagerIndicator(Context context, AttributeSet att) {
        this(context, att, 0);
    }

    public NewsViewPagerIndicator(Context context, AttributeSet att, int defstyle) {
        super(context, att, defstyle);
        init(context, att);
    }

    public void init(Context context, AttributeSet attrs) {
        // `setFillViewport(true)` stretches the row to the view's width when the tabs are narrower
        // than the viewport, so a short list still fills the bar.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);

        linearLayoutContent = new LinearLayout(context);
        linearLayoutContent.setOrientation(LinearLayout.HORIZONTAL);
        // The row's width is `WRAP_CONTENT` so it grows with the number of tabs and the scroll
        // view can scroll it.
        addView(linearLayoutContent, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
    }

    public void setContent(List<ToutiaoSpecies> list, TitleSelectListener listener) {
        this.list = list;
        this.listener = listener;
        setContent(0);
    }

    /**
     * Rebuilds every tab from the stored list and then selects `pos`. With a null or empty list
     * the row is left empty, and `setCurrent` then finds no child to select.
     */
    public void setContent(int pos) {
        linearLayoutContent.removeAllViews();
        if(!G.isListNullOrEmpty(list)){
            for (int i = 0, len = list.size(); i < len; i++) {
                String name = list.get(i).getColumnName();
                View view = addNewsTab(i, name);
                linearLayoutContent.addView(view);
            }
        }
        setCurrent(pos);
        this.requestLayout();
    }

    /**
     * The tag set below is the tab's list index, which `onClick` reads back. Tab 0 is given the
     * selected colour and underline drawable as it is built, matching the default selection of
     * `setContent(list, listener)`.
     */
    private View addNewsTab(int pos, CharSequence text) {
        TextView mTextName = new TextView(getContext());
        mTextName.setText(text);
        mTextName.setTag(pos);
        mTextName.setGravity(Gravity.CENTER_HORIZONTAL);
        mTextName.setPadding(30, 35, 30, 15);
        mTextName.setOnClickListener(this);
        mTextName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp15));
        mTextName.setTextColor(getContext().getResources().getColor(R.color.color4a));
        if (pos==0){
            mTextName.setTextColor(getContext().getResources().getColor(R.color.color_ff2e25));
            mTextName.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,getContext().getResources().getDrawable(R.mipmap.redtopline));
        }
        addLayout(mTextName);
        return mTextName;
    }

    /**
     * 设置选项卡（设置大小渐变，设置颜色）
     *
     * @param pos
     */
    private void setCurrent(int pos) {
        // A `pos` past the last child is ignored and no tab changes. Otherwise every tab is
        // visited, so exactly one ends up red with the underline and the rest are reset.
        int count = linearLayoutContent.getChildCount();
        if(pos<=count-1){
            for (int i = 0; i < count; i++) {
                View item = linearLayoutContent.getChildAt(i);
                TextView textView = (TextView) item;
                if (pos == i) {
                    // The selected tab animates to 1.2× scale at full opacity, and the others go
                    // to normal size at 0.6 alpha.
                    animation(item, 1.2f, 1f);
                    textView.setTextColor(getContext().getResources().getColor(R.color.color_ff2e25));
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,getContext().getResources().getDrawable(R.mipmap.redtopline));
                    // 滑动到个标签
                    scrolltotab(pos);
                } else {
                    animation(item, 1.0f, 0.6f);
                    textView.setTextColor(getContext().getResources().getColor(R.color.color4a));
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
                }
            }
        }
    }

    /**
     * 动画效果，透明度和大小缩放的改变
     *
     * @param view
     * @param pivot 大小缩放值
     * @param aph   透明度值
     */
    private void animation(View view, float pivot, float aph) {
        // Each animator is given only an end value, so it runs from the view's current scale or
        // alpha. Calling this again with the same targets therefore leaves an already-styled tab
        // unchanged.
        ObjectAnimator animSX = ObjectAnimator.ofFloat(view, "scaleX", pivot);
        ObjectAnimator animSY = ObjectAnimator.ofFloat(view, "scaleY", pivot);
        ObjectAnimator animA = ObjectAnimator.ofFloat(view, "alpha", aph);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animSX).with(animSY).with(animA);
        animSet.setDuration(200);
        animSet.start();
    }

    //滑动导航水平距离
    private void scrolltotab(int pos) {
        // 选项卡前的布局，即选项卡前的所有布局的宽度总和
        View tabitem = linearLayoutContent.getChildAt(pos);
        // The tab's left edge is measured inside the row, which starts at the scroll origin, so it
        // is also the scroll offset at which the tab would sit flush left.
        int itemlen = tabitem.getLeft();
        // 使选项卡居中显示的滑动距离
        int x = itemlen - (getWidth() - tabitem.getWidth()) / 2;
        // For example, a 1080-wide view and a tab at left 900 with width 200 give x = 900 − (1080
        // − 200)/2 = 460, which centres the tab. `smoothScrollTo` keeps the target within the
        // scroll range, so tabs near either end cannot be fully centred.
        smoothScrollTo(x, 0);
    }

    /**
     * A freshly created `TextView` has no layout params, so it gets `WRAP_CONTENT` on both sides
     * before `setContent` adds it to the row.
     */
    private void addLayout(TextView textview) {
        ViewGroup.LayoutParams v = textview.getLayoutParams();
        if (v == null) {
            v = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        textview.setLayoutParams(v);
    }

    @Override
    public void onClick(View v) {
        // The tag is the `Integer` index set in `addNewsTab`, so the cast unboxes it directly.
        selectCateId = (int) v.getTag();
        setCurrent(selectCateId);
        listener.getSelect(selectCateId);
    }

}
