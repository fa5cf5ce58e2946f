/*
 * Collects a name and an ID number from two input fields and posts them through ZmxySfzTask on the
 * thread pool. The outcome comes back to mHandler as a Message. A success carries a URL string,
 * which is opened in WebViewActivityZMXY under REQUEST_ZMXY. When that screen returns, this
 * activity finishes; on RESULT_OK it first hands back, as the "obj" extra, whatever Serializable
 * its own launching intent held under INTENT_DATA. Views and click listeners are set up in init,
 * so nothing responds until init has run.
 */
package net.brasarex.activity.main.mine.sjf.rz.zmrz;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.utils.G;

public class ZmxySfzActivity extends BaseActivity {

    /**
     * Extra key under which the caller supplies the Serializable that is echoed back as "obj"
     * after a successful web step.
     */
    public static final String INTENT_DATA = "intent.data";
    /**
     * Request code that onActivityResult matches to recognise the return from the web screen.
     */
    public static final int REQUEST_ZMXY = 102;

    EditText et_xm, et_sfz;

    Button bt;

    Activity mContext;

    @Override
    protected void init() {
        ButterKnife.bind(context);
        mContext = this;
        et_xm = (EditText) findViewById(R.id.et_xm);
        et_sfz = (EditText) findViewById(R.id.et_sfz);
        bt = (Button) findViewById(R.id.bt);

        et_xm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        et_sfz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String xm = et_xm.getText().toString();
                String sfz = et_sfz.getText().toString();
                // Both fields are only checked for emptiness; the trimmed or untrimmed text goes
                // to the task unchanged.
                if (TextUtils.isEmpty(xm)) {
                    G.toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(sfz)) {
                    G.toast("请输入身份证号码");
                    return;
                }


                // The task reports back by posting to mHandler with the two what codes declared
                // below, so the result is handled in handleMessage rather than here.
                ZmxySfzTask zm = new ZmxySfzTask(mContext, xm, sfz, mHandler, HANDLER_WHAT_TX_AUTH_CODE_SUCESS, HANDLER_WHAT_TX_AUTH_CODE_ERROR);
                // THREAD_POOL_EXECUTOR runs the request off the serial default executor; each tap
                // that passes the checks starts a new task.
                zm.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });

    }

    /**
     * Private what codes shared only between this handler and the task created in the click
     * listener.
     */
    private static final int HANDLER_WHAT_TX_AUTH_CODE_SUCESS = 14;
    private static final int HANDLER_WHAT_TX_AUTH_CODE_ERROR = 15;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_TX_AUTH_CODE_SUCESS:
                    // The payload is the task's JsonResult data cast to String and used as the
                    // URL; a null or empty value is dropped by intentToWebWHZBDY.
                    String t = (String) msg.obj;
                    intentToWebWHZBDY("芝麻信用", t);
                    break;
                // The task has already shown the error message in a Toast before posting this
                // code.
                case HANDLER_WHAT_TX_AUTH_CODE_ERROR:
                    break;
            }
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Opens the web screen with "url" and "title" extras for a result; returns without navigating
     * when url is null or empty.
     */
    public void intentToWebWHZBDY(String title, String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(ZmxySfzActivity.this, WebViewActivityZMXY.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivityForResult(intent, REQUEST_ZMXY);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result for REQUEST_ZMXY, including a cancel, finishes this screen; only RESULT_OK
        // sets a result, so otherwise the caller gets Android's default RESULT_CANCELED.
        if (requestCode == REQUEST_ZMXY) {
            if (resultCode == RESULT_OK) {
                Intent resultIntent = new Intent();

                // The launching intent's INTENT_DATA extra is forwarded as is; it is null if the
                // caller supplied none.
                resultIntent.putExtra("obj", getIntent().getSerializableExtra(INTENT_DATA));
                setResult(resultCode, resultIntent);
            }
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zmxysfz;

    }
}
