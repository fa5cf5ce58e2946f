/*
 * Offers four upload entry rows, each of which opens a shared panel for taking a photo or choosing
 * one from storage, and hands the chosen image's file path back to the caller. Tapping a row hides
 * every tip section, makes the four rows unclickable, and shows the overlay with the matching
 * section; cancel reverses this. A camera photo is written to a file whose path is kept in
 * currentPhotoPath. A picked image arrives as a Uri and is resolved to a path through the media
 * store. Either way the activity ends with result code 100 and a path extra.
 */
package net.brasarex.activity.main.mine.sjf.rz.company;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.utils.G;
import net.brasarex.utils.TakePhotoUtil;

public class CompanyJobActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.ll_upmp)
    LinearLayout llUpmp;
    @BindView(R.id.ll_upjob)
    LinearLayout llUpjob;
    @BindView(R.id.ll_qyqq)
    LinearLayout llQyqq;
    @BindView(R.id.ll_upgp)
    LinearLayout llUpgp;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_mptips1)
    TextView tvMptips1;
    @BindView(R.id.tv_mptips2)
    TextView tvMptips2;
    @BindView(R.id.ll_mpfront)
    LinearLayout llMpfront;
    @BindView(R.id.tv_zztips1)
    TextView tvZztips1;
    @BindView(R.id.tv_zztips2)
    TextView tvZztips2;
    @BindView(R.id.ll_zaizhifront)
    LinearLayout llZaizhifront;
    @BindView(R.id.tv_gptips1)
    TextView tvGptips1;
    @BindView(R.id.tv_gptips2)
    TextView tvGptips2;
    @BindView(R.id.ll_gpfront)
    LinearLayout llGpfront;
    @BindView(R.id.tv_qiqqtips1)
    TextView tvQiqqtips1;
    @BindView(R.id.tv_qiqqtips2)
    TextView tvQiqqtips2;
    @BindView(R.id.ll_qiqqfront)
    LinearLayout llQiqqfront;
    @BindView(R.id.take)
    TextView take;
    @BindView(R.id.getphoto)
    TextView getphoto;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.ll_front)
    LinearLayout llFront;
    /**
     * Set just before the camera launches and read when its result returns, because the result
     * handling takes the path from this field, not from the returned intent.
     */
    String currentPhotoPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_job;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
    }

    @OnClick({R.id.ll_upmp,
            R.id.ll_upjob,
            R.id.ll_qyqq,
            R.id.ll_upgp,
            R.id.take,
            R.id.getphoto,
            R.id.btn_cancel})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_upmp:
                // Hiding every section first keeps only one visible, even when a row is tapped
                // again. Example: tapping ll_upmp and then cancel leaves the overlay and all
                // sections gone and the four rows clickable again.
                resumeTopFront();
                // Disabling the rows stops another entry from opening while the overlay is up;
                // only cancel enables them again.
                setOnclickdisable();
                llFront.setVisibility(View.VISIBLE);
                llMpfront.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_upjob:
                resumeTopFront();
                setOnclickdisable();
                llFront.setVisibility(View.VISIBLE);
                llZaizhifront.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_upgp:
                resumeTopFront();
                setOnclickdisable();
                llFront.setVisibility(View.VISIBLE);
                llGpfront.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_qyqq:
                resumeTopFront();
                setOnclickdisable();
                llFront.setVisibility(View.VISIBLE);
                llQiqqfront.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_cancel:
                resumeTopFront();
                setOnclickEnable();
                break;
            // The camera and picker buttons leave the overlay as it is, and the activity finishes
            // once a usable result comes back.
            case R.id.take:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // A null file leads to the no-SD-card message, and nothing is launched.
                File file = TakePhotoUtil.createNewFile();
                if (file != null) {
                    G.look("file.getAbsolutePath():" + file.getAbsolutePath());
                    currentPhotoPath = file.getAbsolutePath();
                    // With EXTRA_OUTPUT the camera writes into this file, so the path is known
                    // before the result arrives.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    // 10086 must match the camera case in onActivityResult.
                    startActivityForResult(intent, 10086);
                } else {
                    G.toast(context, getResources().getString(R.string.noSdcard));
                }
                break;
            case R.id.getphoto:
                // A picked image is handled in onActivityResult only if it comes back under
                // request code 8497.
                TakePhotoUtil.startChoosePhotoIntent(context);
                break;
        }
    }

    private void setOnclickEnable() {
        llUpmp.setClickable(true);
        llUpjob.setClickable(true);
        llUpgp.setClickable(true);
        llQyqq.setClickable(true);
    }

    private void setOnclickdisable() {
        llUpmp.setClickable(false);
        llUpjob.setClickable(false);
        llUpgp.setClickable(false);
        llQyqq.setClickable(false);
    }


    /**
     * Hides the overlay and every tip section, both before a section is shown and on cancel.
     */
    private void resumeTopFront() {
        llFront.setVisibility(View.GONE);
        llMpfront.setVisibility(View.GONE);
        llZaizhifront.setVisibility(View.GONE);
        llGpfront.setVisibility(View.GONE);
        llQiqqfront.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        G.look("onActivityResult!!!!!!");
        // A canceled or failed result is ignored, and the screen stays open with its overlay as it
        // was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 8497: {
                // Without an intent there is no Uri to resolve, so nothing is returned and the
                // screen stays open.
                if (data == null) {
                    break;
                }
                G.lookBundleInfo(data.getExtras());
                Uri uri = data.getData();
                G.look("uri:" + uri);
                String[] filePathColumn = {
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.ImageColumns.ORIENTATION};
                String path;
                try {
                    // The content Uri is resolved to a file path through the media store. A null
                    // cursor, a missing column or an empty result ends in the catch.
                    Cursor cursor = managedQuery(uri, filePathColumn, null, null, null);
                    int path_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    path = cursor.getString(path_index);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure the path becomes empty, and it is still returned below, so
                    // the caller receives an empty path.
                    path = "";
                    G.look("e.getMessage():" + e.getMessage());
                }
                // The path is added to the intent that started this screen and returned with code
                // 100, and then the screen closes.
                setResult(100, getIntent().putExtra("path", path));
                finish();
                G.look("path=" + path);
                break;
            }
            case 10086: {
                G.look("10086");
                // An empty path means no capture file was recorded, so a failure toast is shown
                // and the screen stays open.
                if (G.isEmpty(currentPhotoPath)) {
                    G.toast(context, "拍照失败");
                    break;
                }
                if (resultCode == RESULT_OK) {
                    G.look("currentPhotoPath=" + currentPhotoPath);
                    setResult(100, getIntent().putExtra("path", currentPhotoPath));
                    finish();
                }
                break;
            }
        }
    }

}
