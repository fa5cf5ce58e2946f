/*
 * Shows the images of one folder in a grid and lets the user send or preview the shared selection.
 * init binds the views, reads the ImageFolderBean from the "bean" extra, sorts its images and
 * hands them to ImageInfoGridAdapter. The selection itself lives in ChooseUtils.chooses, so
 * onResume redraws the grid and the bottom count after the preview screen changes it. onClick
 * handles cancel, preview, send and the origin-image toggle, whose state is the static
 * RedContant.ORIGIN_IMAGE flag.
 */
package net.brasarex.activity.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;

import net.brasarex.R;
import net.brasarex.adapter.ImageInfoGridAdapter;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.ImageFolderBean;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.MuiltipicChooseG;
import net.brasarex.utils.RedContant;

public class ImageFolderDeatilsActivity extends BaseActivity {
    TextView tvTitle;
    TextView btnCancel;
    Toolbar toolBar;
    GridView gv;
    TextView btnLook;
    TextView tvOrigin;
    TextView btnSend;
    TextView tvImagenums;
    FrameLayout flHaschooseimage;
    TextView tvDissend;

    private ArrayList<ImageInfoBean> images;
    private ImageInfoGridAdapter adapter;

    @Override
    protected void init() {
        registerFinishReceiver();
        // Binding must come before refreshBottomInfo and the title, which use the bound views.
        ButterKnife.bind(context);
        refreshBottomInfo();
        ImageFolderBean folder = (ImageFolderBean) getIntent().getSerializableExtra("bean");
        tvTitle.setText(folder.getName());
        images = folder.getImages();
        // Orders the images by ImageInfoBean's own ordering before the adapter sees the list.
        Collections.sort(images);
        adapter = new ImageInfoGridAdapter(this, images);
        gv.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        unregisterFinishReceiver();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_folder_deaitls_new;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                sendFinishBroadcastReceiver();
                finish();
                break;
            case R.id.btn_look:
                startActivity(new Intent(this, PreviewImageActivity.class));
                break;
            // Sends the selection, signals the other picker screens to close, closes this one,
            // then broadcasts the send action.
            case R.id.btn_send:
                MuiltipicChooseG.sendImageBoardCast(this);
                sendFinishBroadcastReceiver();
                finish();
                sendBroadcast(new Intent("com.send.message.action"));
                break;
            case R.id.tv_origin:
                // Flips the static flag and sets the label color and radio icon to match it. The
                // flag is not reset here, so its value carries over to anything that reads it
                // later.
                if (RedContant.ORIGIN_IMAGE) {
                    tvOrigin.setTextColor(context.getResources().getColor(R.color.color4a));
                    tvOrigin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.mipmap.rd_n, 0, 0, 0);
                    RedContant.ORIGIN_IMAGE = false;
                } else {
                    tvOrigin.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    tvOrigin.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.mipmap.rd_s, 0, 0, 0);
                    RedContant.ORIGIN_IMAGE = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is null until init has run, so this guard keeps the refresh from touching the
        // grid before then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            refreshBottomInfo();
        }
    }

    /**
     * With nothing chosen, only tvDissend shows. Otherwise the count frame shows the size, so 3
     * chosen images display "3".
     */
    public void refreshBottomInfo() {
        int imsize = ChooseUtils.chooses.size();
        if (imsize == 0) {
            tvDissend.setVisibility(View.VISIBLE);
            flHaschooseimage.setVisibility(View.GONE);
        } else {
            tvDissend.setVisibility(View.GONE);
            flHaschooseimage.setVisibility(View.VISIBLE);
            tvImagenums.setText("" + imsize);
        }
    }
}
