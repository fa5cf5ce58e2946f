/*
 * Splash screen that moves on by itself or on a tap. A background MyThread sends a tick each
 * second to handlertime, which decrements recLen on the main thread. Once recLen falls to 2 the
 * thread sends message 5 to MyHandler, which opens the next screen. Tapping the skip button or the
 * image does the same immediately. Every exit picks NewerTaskActivity when the stored
 * "taskHallNum" equals "0" and MainActivity otherwise (including when it is empty), and every exit
 * writes "firstLogin" as false.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.MainActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import net.brasarex.R;
import net.brasarex.utils.SharedPreferencesDB;

/*
* welcome界面
*/
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {
    public Button iv_jump;
    SharedPreferencesDB sharedDB;
    private MyHandler myHandler;
    private ImageView imageView_4;

    /**
     * Shared by both threads: only handlertime on the main thread writes it, and MyThread reads it
     * to decide when to stop.
     */
    private int recLen = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_welcome4);
        sharedDB = SharedPreferencesDB.getInstance(this);
        initData();
        initView();
    }

    private void initData() {

    }

    private void initView() {
        myHandler = new MyHandler();
        iv_jump = (Button) findViewById(R.id.iv_jump);

        // Drawable alpha runs from 0 to 255, so 125 makes the button background roughly half
        // transparent.
        iv_jump.getBackground().setAlpha(125);
        iv_jump.setOnClickListener(this);

        imageView_4 = (ImageView) findViewById(R.id.image_view_4);
        imageView_4.setOnClickListener(this);
        // When the timer thread finishes it sends message 5, which opens the next screen if
        // nothing was tapped.
        new Thread(new MyThread()).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_jump:
                finish();
                // finish is called before the next screen starts; the current click still
                // completes, and the flag is written here and again after the switch.
                SharedPreferencesDB.getInstance(WelcomeActivity.this).setBoolean("firstLogin", false);
                if (!TextUtils.isEmpty(sharedDB.getString("taskHallNum", ""))) {
                    if (sharedDB.getString("taskHallNum", "").toString().equals("0")) {
                        Intent newerTaskIntent = new Intent(WelcomeActivity.this, NewerTaskActivity.class);
                        startActivity(newerTaskIntent);
                    } else {
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    }
                } else {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                }
                break;


            case R.id.image_view_4:
                finish();
                if (!TextUtils.isEmpty(sharedDB.getString("taskHallNum", ""))) {
                    if (sharedDB.getString("taskHallNum", "").toString().equals("0")) {
                        Intent newerTaskIntent = new Intent(WelcomeActivity.this, NewerTaskActivity.class);
                        startActivity(newerTaskIntent);
                    } else {
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    }
                } else {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                }
                break;
        }
        // Runs for any click, including one matching no case.
        SharedPreferencesDB.getInstance(WelcomeActivity.this).setBoolean("firstLogin", false);
    }


    @Override
    public void onBackPressed() {
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 5:
                    if (isFinishing()) break; // skip or the image has opened the next screen already
                    finish();
                    SharedPreferencesDB.getInstance(WelcomeActivity.this).setBoolean("firstLogin", false);
                    if (!TextUtils.isEmpty(sharedDB.getString("taskHallNum", ""))) {
                        if (sharedDB.getString("taskHallNum", "").toString().equals("0")) {
                            Intent newerTaskIntent = new Intent(WelcomeActivity.this, NewerTaskActivity.class);
                            startActivity(newerTaskIntent);
                        } else {
                            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                        }
                    } else {
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    }
                    break;

            }
        }
    }

    public class MyThread implements Runnable { // thread
        @Override
        public void run() {
            // Starting from 3, the first tick normally brings recLen to 2 and ends the loop after
            // about one second. The loop keeps sleeping and sending ticks until the main thread's
            // decrement is seen.
            while (recLen > 2) {
                try {
                    Thread.sleep(1000); // sleep 1000ms
                    Message message = new Message();
                    message.what = 1;
                    handlertime.sendMessage(message);
                } catch (Exception e) {
                }
            }
            Message message = new Message();
            message.what = 5;
            myHandler.sendMessage(message);
        }

    }

    final Handler handlertime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    recLen--;
                    // Each tick sets the same text; the countdown value itself is never shown.
                    iv_jump.setText("跳过");
                    break;

            }
            super.handleMessage(msg);
        }
    };

}
