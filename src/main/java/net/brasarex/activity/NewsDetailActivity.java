/*
 * Screen that shows a web page passed in by intent extras, sends one GET per URL in the list
 * extra, and lets the user share the page. init loads the URL in the WebView and shows a
 * DialogView until progress reaches 100. It keeps every link in the same WebView and confirms
 * JavaScript alerts without showing them. Downloads the page starts go through
 * MyWebViewDownLoadListener to DownloaderTask. That task saves the file under external storage
 * behind a spinner, then opens it with a VIEW intent whose type depends on the file extension.
 */
package net.brasarex.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.List;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.RedShareContent;
import net.brasarex.framwork.widget.DialogView;
import net.brasarex.network.NetAide;
import net.brasarex.network.TDUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.ShareToutiaoDialogUtils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

// 新闻东西
public class NewsDetailActivity extends BaseActivity {

    /**
     * url, title, images and source are read from intent extras in init and reused by the share
     * click.
     */
    private String url;
    private String title, images;
    private String source;

    WebView wv;
    ImageView ivShare;
    TextView tvTitle;
    Toolbar toolBar;
    DialogView dialogView;

    private void doReport(List<String> s) {
        // Each URL gets its own GET on TDUtils.execute; the response is only logged and its body
        // never read, and a failed request is logged and dropped. A null or empty list sends
        // nothing.
        if (!G.isListNullOrEmpty(s)) {
            for (final String str : s) {
                G.look("str==" + str);
                TDUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        HttpClient hClient = new DefaultHttpClient();
                        HttpGet hg = new HttpGet(str);
                        HttpResponse hr = null;
                        try {
                            hr = hClient.execute(hg);
                            G.look("hr=" + hr);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Each task builds its own client, so its connection manager is shut
                            // down once the request ends.
                            hClient.getConnectionManager().shutdown();
                        }
                    }

                });

            }
        }
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        NetAide.setUpWebView(wv);
        // 获取要加载的网址
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        images = getIntent().getStringExtra("images");
        source = getIntent().getStringExtra("source");
        // 信息曝光上报
        List<String> list = (List<String>) getIntent().getSerializableExtra("list");
        doReport(list);

        wv.loadUrl(url);
        // Shows the dialog that onProgressChanged closes once progress reaches 100.
        loading("",0);
        Log.e("brasarex","images:"+images);
        wv.setDownloadListener(new MyWebViewDownLoadListener());
        wv.setWebChromeClient(new WebChromeClient() {

            // 此处重写WebChromeClient js对话框内按钮点击后执行的方法
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                return super.onJsConfirm(view,url,message,result);
            }

            // 加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                G.look("newProgress:"+newProgress);
                if (newProgress == 100) {
                    missLoad();
                }
            }

            // 对话框
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirming and returning true marks the alert as handled, so no alert box
                // appears.
                result.confirm();
                return true;
            }
        });
        wv.setWebViewClient(new WebViewClient() {
            //   重定向
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation, redirects included, is loaded in this same WebView.
                view.loadUrl(url);
                G.look("setWebViewClient url=" + url);
                return true;
            }
        });
    }

    public void loading(String msg, long delaMillis){
        // Reuses one DialogView for the life of the activity and sets the message after showing
        // it.
        if(dialogView==null)
            dialogView= new DialogView(this);
        dialogView.show();
        dialogView.setMessage(msg);
    }

    public void missLoad(){
        if(dialogView!=null){
            dialogView.close();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.iv_share) {
            // 分享
            RedShareContent.title = title;
            RedShareContent.siteurl = url;// 分享网址
            RedShareContent.text = "来源:" + source;// 内容
            RedShareContent.titleUrl = url;
            RedShareContent.url = url;
            RedShareContent.imageurl=images;
            new ShareToutiaoDialogUtils().showDialog(context).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    private class DownloaderTask extends AsyncTask<String, Void, String> {

        private ProgressDialog mDialog;

        public DownloaderTask() {
            super();
        }

        @Override
        protected String doInBackground(String... params) {

            // The only parameter is the download URL; the result is the saved file name relative
            // to external storage, or null on failure, and drives onPostExecute.
            String url = params[0];
            // The name is the decoded text after the last slash: a URL ending in /files/a%20b.pdf
            // gives a b.pdf.
            String filePath = URLDecoder.decode(url.substring(url
                    .lastIndexOf("/") + 1));
            File sdCardDir = Environment.getExternalStorageDirectory();
            File file = new File(sdCardDir, filePath);
            // Names that resolve outside the storage root give null: ..%2Fx decodes to ../x and is
            // rejected, and a URL ending in a slash gives an empty name, which resolves to the
            // root itself and fails the prefix check.
            if (!isInsideDir(sdCardDir, file)) {
                return null;
            }
            // An existing file with the same name is returned without downloading or checking its
            // content.
            if (file.exists()) {
                G.look("文件已经下载");
                return filePath;
            }
            try {

                HttpClient client = new DefaultHttpClient();
                // Three-second socket timeout; any status other than 200 returns null with nothing
                // written.
                client.getParams().setIntParameter("http.socket.timeout", 3000);
                HttpGet get = new HttpGet(url);
                HttpResponse response = client.execute(get);
                if (HttpStatus.SC_OK == response.getStatusLine()
                        .getStatusCode()) {
                    HttpEntity entity = response.getEntity();
                    InputStream input = entity.getContent();
                    writeToSDCard(filePath, input);
                    input.close();
                    return filePath;
                } else {
                    return null;
                }
            } catch (Exception e) {
                // Any exception, including the RuntimeException that writeToSDCard throws on a
                // write error, becomes a null result.
                e.printStackTrace();
                return null;
            }
        }

        private boolean isInsideDir(File dir, File file) {
            try {
                // Canonical paths resolve .. segments first, and adding the separator keeps a
                // sibling such as /sdcard2 from passing as inside /sdcard. An IOException counts
                // as outside.
                String base = dir.getCanonicalPath();
                String path = file.getCanonicalPath();
                String prefix = base.endsWith(File.separator) ? base : base + File.separator;
                return path.startsWith(prefix);
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            closeProgressDialog();
            // Null shows the error toast; otherwise the saved file is opened with the type from
            // getMIMEType.
            if (result == null) {
                G.toast("连接错误！请稍后再试！");
            } else {
                G.toast("已保存到SD卡。");
                File sdCardDir = Environment.getExternalStorageDirectory();
                File file = new File(sdCardDir, result);
                final Intent intent = getFileIntent(file);
                startActivity(intent);
            }

        }

        public Intent getFileIntent(File file) {

            // A file-scheme Uri; the intent adds the new-task flag and the default category.
            Uri uri = Uri.fromFile(file);
            String type = getMIMEType(file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, type);
            return intent;
        }

        private String getMIMEType(File file) {
            String type = "";
            String name = file.getName();
            String suffix = name.substring(name.lastIndexOf(".") + 1,
                    name.length()).toLowerCase();
            type = "";
            if (suffix.equals("pdf")) {
                type = "application/pdf";
            } else if (!suffix.equals("m4a") && !suffix.equals("mp3") && !suffix.equals("mid")
                    && !suffix.equals("xmf") && !suffix.equals("ogg")
                    && !suffix.equals("wav")) {
                if (!suffix.equals("3gp") && !suffix.equals("mp4")) {
                    if (!suffix.equals("jpg") && !suffix.equals("gif") && !suffix.equals("png")
                            && !suffix.equals("jpeg") && !suffix.equals("bmp")) {
                        if (suffix.equals("apk")) {
                            type = "application/vnd.android.package-archive";
                        } else if (!suffix.equals("pptx") && !suffix.equals("ppt")) {
                            if (!suffix.equals("docx") && !suffix.equals("doc")) {
                                if (!suffix.equals("xlsx") && !suffix.equals("xls")) {
                                    type = "*/*";
                                } else {
                                    type = "application/vnd.ms-excel";
                                }
                            } else {
                                type = "application/msword";
                            }
                        } else {
                            type = "application/vnd.ms-powerpoint";
                        }
                    } else {
                        type = "image/*";
                    }
                } else {
                    type = "video/*";
                }
            } else {
                type = "audio/*";
            }

            return type;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        public void writeToSDCard(String fileName, InputStream input) {
            String sdStatus = Environment.getExternalStorageState();
            // When storage is not mounted, nothing is written and nothing is thrown, so
            // doInBackground still returns the file name.
            if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDir = Environment.getExternalStorageDirectory();
                File file = new File(sdCardDir, fileName);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    byte[] b = new byte[2048];
                    int j = 0;
                    while ((j = input.read(b)) != -1) {
                        fos.write(b, 0, j);
                    }
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    e.printStackTrace();
                    file.delete();
                    throw new RuntimeException(e);
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

        }

        private void showProgressDialog() {
            // At most one dialog at a time; the dismiss listener clears the field, so a later call
            // builds a new one.
            if (mDialog == null) {
                mDialog = new ProgressDialog(context);
                mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mDialog.setMessage("正在加载 ，请等待...");
                mDialog.setIndeterminate(false);
                mDialog.setCancelable(true);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mDialog = null;
                    }
                });
                mDialog.show();
            }
        }

        private void closeProgressDialog() {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            G.look("onDownloadStart url=" + url);
            String sdStatus = Environment.getExternalStorageState();
            // Without mounted external storage, the download is refused before any task starts.
            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                G.toast("需要SD卡才能下载");
                return;
            }
            // A URL with a query string is downloaded with the query removed, whatever its type: a
            // link ending /f.pdf?x=1 fetches /f.pdf. Without a query, only .apk links are
            // downloaded and all others are ignored.
            if (url.indexOf("?") != -1) {
                new DownloaderTask().execute(url.substring(0, url.indexOf("?")));
            } else if (url.endsWith(".apk")) {
                new DownloaderTask().execute(url);
            }
        }
    }
}
