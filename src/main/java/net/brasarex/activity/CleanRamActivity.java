/*
 * Clears the image cache, then shows a finished state. onCreate initialises ImageLoader and calls
 * checkUpdate. checkUpdate empties the loader's disk and memory caches and deletes the imageloader
 * folder on external storage when it is mounted. It then starts MyThread, which posts message 1 to
 * handlertime. On the main thread, handlertime hides the in-progress layout, shows the end layout
 * and enables btn_MyCenter.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

import net.brasarex.R;

public class CleanRamActivity extends BaseActivity implements View.OnClickListener {
	private ImageView btn_back;
	private LinearLayout ll_ing , llt_end;
	private Button btn_MyCenter;
	/**
	 * MyThread counts this down; starting at 3, the loop ends when it reaches 2.
	 */
	private int recLen = 3;// 倒计时间
	
	private static String imageDir = Environment.getExternalStorageDirectory() +"/imageloader"; // 缓存位置

	private ImageLoader imageLoader = ImageLoader.getInstance();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cleanram);

        // Runs before checkUpdate because the cache-clearing calls there need an initialised
        // loader.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);

		btn_MyCenter = (Button) findViewById(R.id.btn_MyCenter);
		btn_MyCenter.setOnClickListener(this);
		
		llt_end = (LinearLayout) findViewById(R.id.llt_end);
		ll_ing =(LinearLayout) findViewById(R.id.ll_ing);
		
		checkUpdate();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_MyCenter:
			finish();
			break;

		default:
			break;
		}
	}

    /**
     * Deletes depth-first: children first, then the directory itself. It stops at the first child
     * that can't be deleted and returns false; for a plain file it returns the result of delete().
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }


	private void checkUpdate() {
			// 清除缓存

            imageLoader.clearDiscCache();
            imageLoader.clearMemoryCache();

        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            // The result of deleteDir is not used; the end screen appears either way.
            deleteDir(new File(imageDir));
        }
            new Thread(new MyThread()).start();// 启动新的线程
	}
	
	/**
	 * 倒计时
	 */
	public class MyThread implements Runnable {
		@Override
		public void run() {
			// With recLen at 3 the body runs once: after about one second it sends a single
			// message 1 and drops recLen to 2.
			while (recLen > 2) {
				try {
					Thread.sleep(1000); // sleep 延时 等待1000毫秒
					// Sent from this worker thread; handlertime, created on the main thread, makes
					// the view changes.
					Message message = new Message();
					message.what = 1;
					handlertime.sendMessage(message);
				} catch (Exception e) {
				}
				recLen--;
			}
		}
	}

	/**
	 * 延时Handler
	 */
	final Handler handlertime = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				ll_ing.setVisibility(View.GONE);
				llt_end.setVisibility(View.VISIBLE);
				btn_MyCenter.setEnabled(true);
				btn_MyCenter.setBackgroundResource(R.drawable.btn_login_selector_qinglired);
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
}
