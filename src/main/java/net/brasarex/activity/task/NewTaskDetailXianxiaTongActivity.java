/*
 * Shows the detail of one task. init binds the views, sets up the WebView and reads accountTaskId
 * from the intent; getData then posts a request, and on success setData loads the article into the
 * WebView and fills the status and profit texts. A single lazily created DialogView is shown by
 * loading and closed by missLoad, both during the request and while the page loads. A tap on
 * ll_share sends a broadcast and closes the screen.
 */
package net.brasarex.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.math.RoundingMode;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.UnderLineTask;
import net.brasarex.framwork.widget.DialogView;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

import okhttp3.RequestBody;

/**
 * 线下通任务详情
 */
public class NewTaskDetailXianxiaTongActivity extends BaseActivity {

    /**
     * Read once in init. It is 0 when the starting intent carries no accountTaskId extra, and it
     * is sent as-is in that case.
     */
    private Long accountTaskId;
    TextView tvTitle;
    TextView tvShouyititle;
    TextView tvShouyi;
    TextView tvStatus;
    TextView tvBiaoti;
    TextView tvDate;
    WebView wv;
    DialogView dialogView;//弹窗
    LinearLayout llShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task_detail_xianxiatong;
    }

    /**
     * ButterKnife.bind must come first, since wv and the text views are null until it runs.
     */
    @Override
    protected void init() {
        ButterKnife.bind(context);
        NetAide.setUpWebView(wv);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each progress step reopens the loading dialog and only 100 closes it, so a page
                // that never reaches 100 leaves the dialog showing.
                G.look("newProgress:"+newProgress);
                loading("",0);
                if (newProgress == 100) {
                    missLoad();
                }
            }
        });
        // With a plain WebViewClient set, links followed inside the page load in this WebView
        // instead of being handed to an outside browser.
        wv.setWebViewClient(new WebViewClient());
        accountTaskId = getIntent().getLongExtra("accountTaskId", 0);
        getData();
    }

    /**
     * 获取详情数据
     */
    private void getData() {
        // The dialog stays up until onSuccess or onFail closes it.
        loading("",0);
        final RedRequestBody respBody = new RedRequestBody("GetUnderLineTaskDetail");
        respBody.put("accountTaskId", accountTaskId);
        RequestBody body = RequestBody.create(NetAide.JSON, respBody.toString());
        NetAide.getRequestServes().post(
                respBody.getV_name(), respBody.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(new ResultCallback<UnderLineTask>() {
            @Override
            public void onSuccess(UnderLineTask object, RespPageInfo pageInfo) {
                // A null body skips setData, but the dialog is still closed.
                if (object != null) {
                    setData(object);
                }
                missLoad();
            }

            @Override
            public void onFail(String code, String message) {
                G.toast(message);
                missLoad();
            }
        }));

    }

    private void setData(UnderLineTask underLineTask) {
        wv.loadUrl(underLineTask.getArticleUrl());
        // Any status other than 2 is shown as ended. Both branches print the same profit and
        // differ only in their labels. setScale(2, HALF_UP) turns 12.345 into 12.35 and 5 into
        // 5.00, and a null profit leaves tvShouyi unchanged.
        if (underLineTask.getTaskStatus()!=2){
            tvStatus.setText("已结束");
            tvShouyititle.setText("发放收益(元)");
            if (underLineTask.getRedManProfit()!=null){
                tvShouyi.setText(underLineTask.getRedManProfit().setScale(2,  RoundingMode.HALF_UP)+"");
            }
        }else{
            tvStatus.setText("进行中");
            tvShouyititle.setText("预计收益(元)");
            if (underLineTask.getRedManProfit()!=null){
                tvShouyi.setText(underLineTask.getRedManProfit().setScale(2,  RoundingMode.HALF_UP)+"");
            }
        }



    }


    /**
     * The second argument is unused. The dialog is created on the first call and reused after
     * that.
     */
    public void loading(String s, long i) {
        if (dialogView == null) {
            dialogView = new DialogView(this);
        }
        dialogView.show();
        dialogView.setMessage(s);
    }

    public void missLoad() {
        if (dialogView != null) {
            dialogView.close();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Only ll_share is handled: it sends a broadcast with code 6, then
            // sendFinishBroadcastReceiver and finish close this screen.
            case R.id.ll_share:
                sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 6));
                sendFinishBroadcastReceiver();
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
