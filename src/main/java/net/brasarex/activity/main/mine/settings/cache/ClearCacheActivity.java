/*
 * A tap on the clear button calls GlideCatchUtil to clean the disk and memory caches, then starts
 * a background thread that sends the values 0 to 100, one every 30 ms, to a Handler on the main
 * thread. The Handler passes each value to the FreshDownloadView as progress, and changes the
 * status views at 1 and at 100. The progress runs only after both cache calls have returned, and
 * it follows a fixed timer rather than the cache work.
 */
package net.brasarex.activity.main.mine.settings.cache;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.ui.FreshDownloadView;
import net.brasarex.utils.glide.GlideCatchUtil;

public class ClearCacheActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_fresh)
    FreshDownloadView ivFresh;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_clear)
    TextView btnClear;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.iv_sb)
    ImageView ivSB;
    @BindView(R.id.tv_flag)
    TextView tvFlag;


    /**
     * Created in a field initializer, so the no-argument Handler takes the Looper of the thread
     * that builds the activity, the main thread. That lets the worker thread's messages touch
     * views. Each message carries its progress value in what.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int state = msg.what;
            // Every value from 0 to 100 moves the progress view. Only 1 and 100 also change the
            // text and icons.
            ivFresh.upDateProgress(state);


            switch (msg.what) {
                // The first tick after 0 switches the label to the cleaning text and hides ivSB.
                case 1:
                    tvFlag.setText("正在清理缓存");
                    ivSB.setVisibility(View.GONE);
                    break;
                // 100 is the last value the loop posts. The button, disabled since the tap, stays
                // disabled afterwards, so one visit clears only once.
                case 100:
                    ivFlag.setBackgroundResource(R.mipmap.sb_select);
                    tvFlag.setText("缓存清理完成");
                    btnClear.setEnabled(false);

                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clear_cache;
    }

    @Override
    protected void init() {
        // The bind has to happen before the listener is attached, otherwise btnClear is still null
        // here.
        ButterKnife.bind(context);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first stops a second tap from starting a second progress
                // thread.
                btnClear.setEnabled(false);
                // Both cache calls run on the UI thread, one after the other, before the progress
                // thread starts.
                GlideCatchUtil.getInstance().cleanCatchDisk();
                GlideCatchUtil.getInstance().clearCacheMemory();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The loop sends 101 messages, 0 through 100 inclusive, which takes about
                        // 101 × 30 ms ≈ 3 s. An interrupt is only printed, and the loop goes on.
                        for (int i = 0; i <= 100; i++) {
                            try {
                                Thread.sleep(30);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Message msg = Message.obtain();
                            msg.what = i;
                            handler.sendMessage(msg);
                        }
                    }
                }).start();
            }
        });
    }



}
