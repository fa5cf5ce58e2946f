package net.brasarex.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 高度展开/收起动画：down为true时从0展开到targetHeight，否则从targetHeight收起到0
 */
public class DropDownAnim extends Animation {
    private final View view;
    private final int targetHeight;
    private final boolean down;

    public DropDownAnim(View view, int targetHeight, boolean down) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.down = down;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight = (int) (targetHeight * (down ? interpolatedTime : 1 - interpolatedTime));
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
