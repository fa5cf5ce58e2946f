/*
 * Shows a full-screen popup that inflates cover_launch_dialog over a dark, nearly opaque backdrop
 * and dismisses itself when its OK button is tapped. It also holds five demo drawables and a
 * private helper that opens such drawables in ImagePagerActivity.
 */
package net.brasarex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.brasarex.R;

public class CoverLaunchDialog extends PopupWindow {

    Context mContext;

    public CoverLaunchDialog(Context context) {
        this.mContext = context;

        View contentLayout = LayoutInflater.from(context).inflate(R.layout.cover_launch_dialog, null);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Giving the PopupWindow a background drawable is what lets setOutsideTouchable dismiss it
        // on a touch outside; the colour is almost opaque black.
        this.setBackgroundDrawable(new ColorDrawable(0xe6000000));
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        contentLayout.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CoverLaunchDialog.this.dismiss();
            }
        });
        this.setContentView(contentLayout);
    }

    /**
     * Five local drawable ids in display order; imageBrower takes an array of this form.
     */
    public static final int SHOW_IMG_RES[] = { R.drawable.fengc_demo1, R.drawable.fengc_demo2, R.drawable.fengc_demo3,
            R.drawable.fengc_demo4, R.drawable.fengc_demo5 };

    /**
     * Opens ImagePagerActivity on local resources: urls2 holds the drawable ids and position picks
     * the one shown first. mContext must be able to start activities.
     */
    private void imageBrower(int position, int[] urls2) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("extra.image.load.type", 2);
        intent.putExtra("extra.image.native.res", urls2);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }
}
