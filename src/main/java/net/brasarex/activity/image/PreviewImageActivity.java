/*
 * Pages through the chosen images full screen and lets the user unpick or repick each one before
 * sending. init may replace the shared ChooseUtils.chooses with the "images" extra. It copies
 * every entry whose path is not PICADDPATH into list and pages over that copy, starting at the
 * "position" extra. The page listener keeps index, the "n/total" title and the choose badge in
 * step with the shown page. onClick edits the shared selection, and refreshBottomInfo shows its
 * size on the send button.
 */
package net.brasarex.activity.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.adapter.PreviewImagePagerAdapter;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.ImageInfoBean;
import net.brasarex.utils.ChooseUtils;
import net.brasarex.utils.MuiltipicChooseG;

public class PreviewImageActivity extends BaseActivity {
    ViewPager vp;
    TextView tvTitle;
    TextView tvChoose;
    Toolbar toolBar;
    TextView btnSend;
    RelativeLayout bottom;

    private int index = 0;
    private ArrayList<ImageInfoBean> list;
    private boolean justlook;

    @Override
    protected void init() {
        ButterKnife.bind(context);
        registerFinishReceiver();
        justlook = getIntent().getBooleanExtra("justlook", false);
        @SuppressWarnings("unchecked")
        ArrayList<ImageInfoBean> al = (ArrayList<ImageInfoBean>) getIntent().getSerializableExtra("images");
        if (al != null) {
            ChooseUtils.chooses = al;
        }
        // list is a snapshot: an image removed from the selection later keeps its page, so it can
        // be picked again.
        list = new ArrayList<>();
        for (ImageInfoBean b : ChooseUtils.chooses) {
            if (!"PICADDPATH".equals(b.path)) {
                list.add(b);
            }
        }
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // index mirrors the current page for the badge text in onClick. The badge shows
                // the page number, not the selection order: a chosen third page of five gives
                // title 3/5 and badge 3.
                index = position;
                tvTitle.setText((position + 1) + "/" + list.size());
                if (ChooseUtils.isChooesd(list.get(position))) {
                    tvChoose.setBackgroundResource(R.mipmap.image_s);
                    tvChoose.setText((position + 1) + "");
                } else {
                    tvChoose.setBackgroundResource(R.mipmap.image_n);
                    tvChoose.setText("");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vp.setAdapter(new PreviewImagePagerAdapter(this, list));
        refreshBottomInfo();
        int currentPosition = getIntent().getIntExtra("position", 0);
        tvTitle.setText((currentPosition + 1) + "/" + list.size());
        vp.setCurrentItem(currentPosition);
        // ViewPager does not call onPageSelected when the requested item is already the current
        // one, which is the case for 0. So the first page's badge is set here by hand.
        if (currentPosition == 0 && !list.isEmpty()) {
            boolean chosen = ChooseUtils.isChooesd(list.get(0));
            tvChoose.setBackgroundResource(chosen ? R.mipmap.image_s : R.mipmap.image_n);
            tvChoose.setText(chosen ? "1" : "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterFinishReceiver();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose:
                // Toggles the current page's image in the shared selection; an added image goes to
                // the end of ChooseUtils.chooses.
                ImageInfoBean bean = list.get(vp.getCurrentItem());
                if (ChooseUtils.isChooesd(bean)) {
                    ChooseUtils.remove(bean);
                    tvChoose.setBackgroundResource(R.mipmap.image_n);
                    tvChoose.setText("");
                } else {
                    ChooseUtils.chooses.add(bean);
                    tvChoose.setText((index + 1) + "");
                    tvChoose.setBackgroundResource(R.mipmap.image_s);
                }
                refreshBottomInfo();
                break;
            case R.id.btn_send:
                // In justlook mode the whole selection goes out in a self.image.muilt.choose
                // broadcast followed by com.activity.finish; otherwise MuiltipicChooseG sends it.
                // Both paths then broadcast the send action.
                if (justlook) {
                    Intent intent = new Intent("self.image.muilt.choose");
                    intent.putExtra("images", ChooseUtils.chooses);
                    sendBroadcast(intent);
                    sendBroadcast(new Intent("com.activity.finish"));
                } else {
                    MuiltipicChooseG.sendImageBoardCast(this);
                }
                sendBroadcast(new Intent("com.send.message.action"));
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The button style is the same either way and only the label changes: 0 chosen gives the plain
     * label, 2 gives the label followed by (2).
     */
    public void refreshBottomInfo() {
        int imsize = ChooseUtils.chooses.size();
        if (imsize == 0) {
            btnSend.setBackgroundResource(R.drawable.red_btn);
            btnSend.setTextColor(0xffffffff);
            btnSend.setText("发送");
        } else {
            btnSend.setBackgroundResource(R.drawable.red_btn);
            btnSend.setTextColor(0xffffffff);
            btnSend.setText("发送(" + imsize
                    + ")");
        }
    }

    private boolean isHide;

    /**
     * isHide starts false, so the first call hides the toolbar and bottom bar and the next call
     * shows them again.
     */
    public void showOrHide() {
        if (isHide) {
            findViewById(R.id.tool_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.bottom).setVisibility(View.VISIBLE);
            isHide = false;
        } else {
            isHide = true;
            findViewById(R.id.tool_bar).setVisibility(View.GONE);
            findViewById(R.id.bottom).setVisibility(View.GONE);
        }
    }

}
