package net.brasarex.html;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.smtt.sdk.WebView;
import com.zbar.lib.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.activity.ScanImageActivity;
import net.brasarex.html.activity.ActivityApproveHtml;
import net.brasarex.activity.ActivityCpsHtml;
import net.brasarex.html.activity.ActivityHotTextGetDetail;
import net.brasarex.activity.ActivityLocationHtml;
import net.brasarex.activity.ActivitySameCity;
import net.brasarex.activity.CleanRamActivity;
import net.brasarex.html.activity.MainHtmlActivity;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.PanelActivity;
import net.brasarex.sortlistview.SortActivity;
import net.brasarex.html.activity.WebViewActivity;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.ZmxySfzActivity;
import net.brasarex.html.bean.BaseParam;
import net.brasarex.html.bean.req.ReqCallPhone;
import net.brasarex.html.bean.req.ReqCopy;
import net.brasarex.html.bean.req.ReqDataTask;
import net.brasarex.html.bean.req.ReqFriendsQty;
import net.brasarex.html.bean.req.ReqGetImg;
import net.brasarex.html.bean.req.ReqImageUrl;
import net.brasarex.html.bean.req.ReqJumpBrowser;
import net.brasarex.html.bean.req.ReqJumpInvitePhone;
import net.brasarex.html.bean.req.ReqOpenHotText;
import net.brasarex.html.bean.req.ReqOpenLink;
import net.brasarex.html.bean.req.ReqOpenZmxy;
import net.brasarex.html.bean.req.ReqPDPLATFORM;
import net.brasarex.html.bean.req.ReqPay;
import net.brasarex.html.bean.req.ReqPostTelphone;
import net.brasarex.html.bean.req.ReqQQ;
import net.brasarex.html.bean.req.ReqSaveImg;
import net.brasarex.html.bean.req.ReqSaveVideo;
import net.brasarex.html.bean.req.ReqSendSms;
import net.brasarex.html.bean.req.ReqSetAccount;
import net.brasarex.html.bean.req.ReqShare;
import net.brasarex.html.bean.req.ReqShowUploadImg;
import net.brasarex.html.bean.req.ReqThridAuth;
import net.brasarex.html.bean.req.ReqThridLogin;
import net.brasarex.html.bean.req.ReqToast;
import net.brasarex.html.bean.req.ReqUploadImg;
import net.brasarex.html.bean.req.ReqVideo;
import net.brasarex.html.bean.req.ReqWeiBo;
import net.brasarex.html.bean.req.ReqZhifShare;
import net.brasarex.html.bean.resp.RespAppInfo;
import net.brasarex.html.bean.resp.RespClipboard;
import net.brasarex.html.bean.resp.RespContacts;
import net.brasarex.html.bean.resp.RespDPLATFORM;
import net.brasarex.html.bean.resp.RespGetimg;
import net.brasarex.html.bean.resp.RespLocation;
import net.brasarex.html.bean.resp.RespOpenZmxy;
import net.brasarex.html.bean.resp.RespPay;
import net.brasarex.html.bean.resp.RespSaveImg;
import net.brasarex.html.bean.resp.RespSaveVideo;
import net.brasarex.html.common.ImageUtils;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.Tools;
import net.brasarex.html.common.UiUtil;
import net.brasarex.html.common.Utils;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.bean.MobileSDKAuthInfo;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.ZhimaScore;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.DemoPresenterImpl;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.DemoView;
import net.brasarex.html.task.HtmlTask;
import net.brasarex.utils.ImageUrlTask;
import net.brasarex.html.task.PostTelphoneTask;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.ScoreGetTask;
import net.brasarex.activity.main.mine.sjf.rz.zmrz.ZmGetParamsTask;
import net.brasarex.utils.BankUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidBridge {

    WebView mWebView;
    MainHtmlActivity mActivity;
    Handler mHandler;
    // 百度地图
    LocationClient mLocationClient = null;
    RespLocation respLocation;
    RespGetimg imgBase64;
    long dowanloadId;// 文件下载Id

    public AndroidBridge(MainHtmlActivity mActivity, Handler mHandler, WebView mWebView) {
        super();
        this.mActivity = mActivity;
        this.mHandler = mHandler;
        ShareUtils.init(mActivity.getApplication());
        this.mWebView = mWebView;
    }

    public <T> T parseObj(String jsonStr, Class<T> t) {
        mylog("parseObj t:" + t.getSimpleName());
        T obj = null;
        try {
            obj = new Gson().fromJson(jsonStr, t);
        } catch (JsonSyntaxException e) {
            mylog("parseObj e:" + e);
        }
        return obj;
    }

    private void initLocation() {
        mylog("initLocation");
        mLocationClient = new LocationClient(mActivity); // 声明LocationClient类
        mLocationClient.registerLocationListener(new BaiduLocation()); // 注册定位监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度模式
        option.setCoorType("bd09ll");// 设置返回值的坐标类型
        option.setProdName("示例产品");// 设置产品线名称
        option.setPriority(2); // 设置定位优先级
        option.setScanSpan(1000); // 设置定时定位的时间间隔，单位毫秒
        option.setIsNeedAddress(true); // 需要位置信息，必须设置
        option.setOpenGps(true); // 打开gps
        option.setLocationNotify(true); // 需要位置信息，必须设置
        option.setIgnoreKillProcess(false); // 客户端进程被杀死时不保留定位服务
        option.setEnableSimulateGps(false); // 不返回模拟GPS生成的定位结果
        option.setIsNeedLocationDescribe(true); // 需要位置描述，必须设置
        option.setIsNeedLocationPoiList(true); // 是否需要 POI 结果
        mLocationClient.setLocOption(option);
    }

    @JavascriptInterface
    public void androidLog() {
        LogUtils.isDebug = true;
        mylog("androidLog");
    }

    public static void mylog(String log) {
        LogUtils.logd("AndroidBridge", log);
    }

    // 微博验证
    @JavascriptInterface
    public void WeiBoAndroid(String json_req) {
        mylog("WeiBoAndroid");
        ReqWeiBo reqWeiBo = parseObj(json_req, ReqWeiBo.class);

        Intent intent = new Intent();
        intent.putExtra("url", reqWeiBo.url);
        intent.putExtra("title", reqWeiBo.title);
        intent.setClass(mActivity, ActivityApproveHtml.class);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void androidDataTask(String json_req) {
        mylog("androidDataTask");
        ReqDataTask reqDataTask = parseObj(json_req, ReqDataTask.class);
        if (reqDataTask != null) {
            new HtmlTask(mActivity, reqDataTask, mWebView).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
        }
    }

    @JavascriptInterface
    public void androidClearMemory() {
        mylog("androidClearMemory");
        Intent intent = new Intent(mActivity,
                CleanRamActivity.class);
        mActivity.startActivity(intent);

    }

    @JavascriptInterface
    public void androidsyd(String json_req) {
        mylog("androidsyd6:" + json_req);
        SharedPreferencesDB.getInstance(mActivity).setString("androidsyd",
                json_req);
        if (mHandler != null) {
            mHandler.sendEmptyMessage(888);
        }

    }

    // 获取App 提供本地保存的图片
    @JavascriptInterface
    public void androidGetImg(String json_req) {
        mylog("androidGetImg");
        ReqGetImg reqUploadImg = parseObj(json_req, ReqGetImg.class);
        if (reqUploadImg != null) {
            mActivity.getImg(reqUploadImg);
        }
    }

    public void setImgBase64(RespGetimg img) {
        imgBase64 = img;
    }

    // 拍照等返回图片地址
    @JavascriptInterface
    public String androidGetImgBase64() {
        mylog("androidGetImgBase64  imgBase64:" + imgBase64.toString());
        return imgBase64.toString();
    }

    @JavascriptInterface
    public void androidPostTelphone(String json_req) {
        mylog("androidPostTelphone");
        ReqPostTelphone reqUploadImg = parseObj(json_req, ReqPostTelphone.class);
        if (reqUploadImg != null) {
            new PostTelphoneTask(mActivity,reqUploadImg.type,new PostTelphoneTask.PostTelphoneTaskListener() {

                @Override
                public void onSucess() {
                    mylog("上传成功");
                }

                @Override
                public void onError() {
                    mylog("上传失败");
                }
            }).execute();
        }
    }

    @JavascriptInterface
    public void androidVideo(String json_req) {
        mylog("androidVideo");
        ReqVideo reqVideo = parseObj(json_req, ReqVideo.class);
        if (reqVideo != null) {
            mActivity.sp(reqVideo);
        }
    }

    @JavascriptInterface
    public void androidmobileweibo() {
        mylog("androidmobileweibo");
        if (Tools.isAvilible(mActivity, "com.sina.weibo")) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.sina.weibo",
                    "com.sina.weibo.MainTabActivity");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            mActivity.startActivity(intent);
        } else {
            showToast("尚未安装微博");
        }
    }

    @JavascriptInterface
    public void androidmobileqq() {
        mylog("androidmobileqq");
        if (Tools.isAvilible(mActivity, "com.tencent.mobileqq")) {
            Intent qqIntent = new Intent(Intent.ACTION_MAIN);
            ComponentName componentName = new ComponentName("com.tencent.mobileqq",
                    "com.tencent.mobileqq.activity.SplashActivity");
            qqIntent.setAction(Intent.ACTION_MAIN);
            qqIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            qqIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            qqIntent.setComponent(componentName);
            mActivity.startActivity(qqIntent);
        } else {
            showToast("尚未安装QQ");
        }
    }

    ReqSaveVideo reqSaveVideo;
    String saveVideoToast;

    @JavascriptInterface
    public void androidSaveVideo(String json_req) {
        mylog("androidSaveVideo");
        reqSaveVideo = parseObj(json_req, ReqSaveVideo.class);
        if (reqSaveVideo != null) {
            if (!TextUtils.isEmpty(reqSaveVideo.url)) {
                saveVideoToast = reqSaveVideo.toastStr;
                DownloadManager downloadManager = (DownloadManager) mActivity
                        .getSystemService(Context.DOWNLOAD_SERVICE);
                String url = reqSaveVideo.url;
                Uri uri = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                        | DownloadManager.Request.NETWORK_WIFI);
                request.setShowRunningNotification(false);
                request.setVisibleInDownloadsUi(true);
                String fileName = url.substring(url.lastIndexOf("/"));
                mylog("fileName:" + fileName);
                request.setDestinationInExternalPublicDir("/hongrenC",
                        fileName);

                siaveFile = new File(Environment.getExternalStorageDirectory()
                        + File.separator + "hongrenC", fileName);
                dowanloadId = downloadManager.enqueue(request);
                mActivity.registerReceiver(receiver,
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        }
    }

    File siaveFile = null;
    BroadcastReceiver receiver = new BroadcastReceiver() {
        private DownloadManager downloadManager;
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {

                if (!TextUtils.isEmpty(saveVideoToast)) {
                    Toast.makeText(context, saveVideoToast, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "下载成功", Toast.LENGTH_LONG).show();
                }

                insertVideoToMediaStore(context, siaveFile.getPath(), System.currentTimeMillis(), 0, 0,0L);

                final RespSaveVideo respSaveVideo = new RespSaveVideo();
                respSaveVideo._extra = reqSaveVideo._extra;
                respSaveVideo._requestCode = reqSaveVideo._requestCode;
                respSaveVideo.isSucess = true;
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:callBackMethod('"
                                + respSaveVideo.toString() + "')");
                    }
                });

            }
        }
    };

    // js 检查权限
    @JavascriptInterface
    public boolean androidcheckSelfPermission(String permission) {
        boolean ret = true;
        mylog("androidcheckSelfPermission permission:" + permission);
        try {
            //返回值 PERMISSION_GRANTED 或 PERMISSION_DENIED 之间的一个。如果App对应permission的权限已经被授予，则返PERMISSION_GRANTED,否则返回PERMISSION_DENIED

            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                ret = false;
            }

        } catch (Exception e) {
            mylog("androidcheckSelfPermission e:" + e);
        }
        return ret;
    }

    // js 跳转系统设置
    @JavascriptInterface
    public void androidJumpSysSet(String action) {
        Intent intent = new Intent(action);
        mylog("androidJumpSysSet action:" + action);
        if (TextUtils.equals(mActivity.getPackageName(), action)) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri packageURI = Uri.parse("package:" + mActivity.getPackageName());
            intent.setData(packageURI);
        }
        mActivity.startActivity(intent);
    }

    public static void insertVideoToMediaStore(Context context, String filePath, long createTime, int width, int height, long duration) {
        if (!checkFile(filePath)) {
            return;
        }
        long timeInMillis = getTimeWrap(createTime);
        ContentValues values = initCommonContentValues(filePath, timeInMillis);
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, timeInMillis);
        if (duration > 0) {
            values.put(MediaStore.Video.VideoColumns.DURATION, duration);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (width > 0) {
                values.put(MediaStore.Video.VideoColumns.WIDTH, width);
            }
            if (height > 0) {
                values.put(MediaStore.Video.VideoColumns.HEIGHT, height);
            }
        }
        final String mimeType = getVideoMimeType(filePath);
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, mimeType);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 判断文件是否存在
     *
     * @param path
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    private static boolean checkFile(String path) {
        boolean ret = false;
        File file = new File(path);
        ret = file.exists();
        return ret;
    }

    private static String getVideoMimeType(String path) {
        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith("mp4") || lowerPath.endsWith("mpeg4")) {
            return "video/mp4";
        } else if (lowerPath.endsWith("3gp")) {
            return "video/3gp";
        }
        return "video/mp4";
    }

    private static long getTimeWrap(long timestamp) {
        if (timestamp <= 0) {
            return System.currentTimeMillis();
        }
        return timestamp;
    }

    private static ContentValues initCommonContentValues(String path, long timestamp) {
        ContentValues values = new ContentValues();
        File file = new File(path);
        long timeInMillis = getTimeWrap(timestamp);
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeInMillis);
        values.put(MediaStore.MediaColumns.DATE_ADDED, timeInMillis);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return values;
    }

    public class BaiduLocation implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation arg0) {
            mLocationClient.stop();
            if (respLocation != null) {
                if (arg0 != null) {
                    mylog("BaiduLocation onReceiveLocation arg0:" + arg0.getCity());
                }
                if (arg0 != null) {
                    Address address = arg0.getAddress();// 地址
                    respLocation.city = address.city;
                    respLocation.latitude = "" + arg0.getLatitude();// 获得纬度
                    respLocation.provice = address.province;
                    respLocation.street = address.street;
                    respLocation.address = address.address;
                    respLocation.streetNumber = address.streetNumber;
                    respLocation.semaAptag = arg0.getSemaAptag();// 语义化信息
                    address.toString();
                    respLocation.longitude = "" + arg0.getLongitude();// 获取经度
                    respLocation.subLocality = address.district;// 地区
                }
                mylog("BaiduLocation onReceiveLocation respLocation:" + respLocation.toString());
                mWebView.post(new Runnable() {
                    public void run() {
                        mWebView.loadUrl("javascript:callBackMethod('" + respLocation.toString() + "')");
                    }
                });
            }
        }
    }

    @JavascriptInterface
    public void androidToast(String json_req) {
        mylog("androidToast");
        final ReqToast toast = parseObj(json_req, ReqToast.class);
        if (toast != null) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (!TextUtils.isEmpty(toast.toastStr)) {
                        Toast.makeText(mActivity, toast.toastStr,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void androidCallPhone(String json_req) {
        mylog("androidCallPhone");
        final ReqCallPhone reqCallPhone = parseObj(json_req, ReqCallPhone.class);
        if (reqCallPhone != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(reqCallPhone.phoneNum)) {
                        // 用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                .parse("tel:" + reqCallPhone.phoneNum.trim()));
                        mActivity.startActivity(intent);
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void androidSendSms(String json_req) {
        mylog(" androidSendSms");
        final ReqSendSms reqSendSms = parseObj(json_req, ReqSendSms.class);
        if (reqSendSms != null) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {

                    Uri uri = Uri.parse("smsto:" + reqSendSms.smsNum);
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    sendIntent.putExtra("sms_body", reqSendSms.smsBody);
                    mActivity.startActivity(sendIntent);
                }
            });
        }
    }

    @JavascriptInterface
    public void androidCopy(String json_req) {
        mylog("androidCopy ");
        final ReqCopy reqCopy = parseObj(json_req, ReqCopy.class);
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (!TextUtils.isEmpty(reqCopy.copyStr)) {
                    ClipboardManager cmb = (ClipboardManager) mActivity
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(reqCopy.copyStr);
                    if (!TextUtils.isEmpty(reqCopy.toastStr)) {
                        Toast.makeText(mActivity, reqCopy.toastStr,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void androidGetLocation(String json_req) {
        mylog("androidGetLocation");
        respLocation = parseObj(json_req, RespLocation.class);
        if (mLocationClient == null) {
            initLocation();
        }
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    @JavascriptInterface
    public void androidJumpSaotu() {
        mylog("androidJumpSaotu");
        mActivity.startActivity(new Intent(mActivity, ScanImageActivity.class));
    }

    @JavascriptInterface
    public void androidJumpTongc() {
        mylog("androidJumpTongc");
        Intent intent = new Intent(mActivity, ActivitySameCity.class);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void androidGetAppInfo(String json_req) {
        mylog("androidGetAppInfo");
        final RespAppInfo respAppInfo = parseObj(json_req, RespAppInfo.class);
        if (respAppInfo != null) {
            try {
                respAppInfo.packageName = mActivity.getPackageName();
                respAppInfo.versionName = mActivity.getPackageManager().getPackageInfo(
                        respAppInfo.packageName, 0).versionName;
                respAppInfo.versionCode = mActivity.getPackageManager().getPackageInfo(
                        respAppInfo.packageName, 0).versionCode;
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mylog("androidGetAppInfo respAppInfo:" + respAppInfo.toString());
                        mWebView.loadUrl("javascript:callBackMethod('"
                                + respAppInfo.toString() + "')");
                    }
                });

            } catch (Exception e) {
            }
        }
    }

    @JavascriptInterface
    public void androidShare(String json_req) {
        mylog("androidShare");
        ReqShare reqShare = parseObj(json_req, ReqShare.class);
        if (reqShare != null) {
            if (reqShare.shareType == ShareUtils.SHARE_TYPE_WEIXIN_FRIEND
                    || reqShare.shareType == ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS) {
                if (Utils.haveQQandBrowser(mActivity)) {
                    ShareUtils.onekeyShare(reqShare.shareType, reqShare.shareUrl,
                            reqShare.shareText, reqShare.shareImg, reqShare.shareTitle);
                } else {
                    Utils.downloadQQB(mActivity);
                }
            } else {
                ShareUtils.onekeyShare(reqShare.shareType, reqShare.shareUrl,
                        reqShare.shareText, reqShare.shareImg, reqShare.shareTitle);
            }
        }
    }

    @JavascriptInterface
    public void androidPay(String json_pay) {
        mylog("androidPay");
        ReqPay reqPay = parseObj(json_pay, ReqPay.class);
        int _requestType = reqPay._requestType;
        switch (_requestType) {
            case 100:
                Intent inyb = new Intent(mActivity, PayYBActivityone.class);
                Bundle mBundleyb = new Bundle();
                mBundleyb.putSerializable("obj", reqPay);
                inyb.putExtras(mBundleyb);// //带已序列化的对象
                mActivity.startActivityForResult(inyb, 100);
                break;
            case 101:
                Alipay alipay = new Alipay();
                alipay.setAliPayListener(new Alipay.AliPayListener() {

                    @Override
                    public void onResult(final RespPay respPay) {
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.loadUrl("javascript:callBackMethod('"
                                        + respPay.toString() + "')");
                            }
                        });

                    }
                });
                alipay.Alipay_PaySign(mActivity, reqPay);
                break;
            case 102:
                Intent in = new Intent(mActivity, PayChangjieActivityone.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("obj", reqPay);
                in.putExtras(mBundle);// //带已序列化的对象
                mActivity.startActivityForResult(in, 102);
                break;
            case 103:
                WeChat weChat = new WeChat();
                weChat.WeChatStart(mActivity, reqPay);
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void androidThridLogin(String json_req) {
        mylog("androidThridLogin");
        final ReqThridLogin reqThridLogin = parseObj(json_req,
                ReqThridLogin.class);
        if (reqThridLogin != null) {
            int login_type = reqThridLogin.login_type;// 0 未知 1 微信 2 QQ 3 微博

            switch (login_type) {
                case 1:
                    if (BankUtil.isAvilible(mActivity, "com.tencent.mm")) {
                        loging_wechat loging = new loging_wechat();
                        loging.loging_wechat_check(mActivity, reqThridLogin);
                    } else {
                        showToast("你未安装微信，请安装");
                    }
                    break;
                case 2:
                    if (BankUtil.isAvilible(mActivity, "com.tencent.mobileqq")) {
                        Intent inqq = new Intent(mActivity, loging_tentqq.class);
                        Bundle mBundleqq = new Bundle();
                        mBundleqq.putSerializable("obj", reqThridLogin);
                        inqq.putExtras(mBundleqq);// //带已序列化的对象
                        mActivity.startActivityForResult(inqq, 302);
                    } else {
                        showToast("你未安装QQ，请安装");
                    }
                    break;
                case 3:
                    if (BankUtil.isAvilible(mActivity, "com.sina.weibo")) {
                        Intent in = new Intent(mActivity, loging_microblog.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("obj", reqThridLogin);
                        in.putExtras(mBundle);// //带已序列化的对象
                        mActivity.startActivityForResult(in, 303);
                    } else {
                        showToast("你未安装微博，请安装");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @JavascriptInterface
    public void androidThridAuth(String json_req) {
        mylog("androidThridAuth");
        final ReqThridAuth reqThridAuth = parseObj(json_req, ReqThridAuth.class);
        if (reqThridAuth != null) {
            int login_type = reqThridAuth.auth_type;// 0 未知 1 微信 2 QQ 3 微博
            mylog("androidThridAuth:login_type:" + login_type);
            switch (login_type) {
                case 1:// WeChat_ResAuth
                    if (BankUtil.isAvilible(mActivity, "com.tencent.mm")) {

                        WeChat_ResAuth wr = new WeChat_ResAuth();
                        wr.WeChat_ResAuth_Check(mActivity, reqThridAuth);
                    } else {
                        showToast("你未安装微信，请安装");
                    }
                    break;
                case 2:
                    if (BankUtil.isAvilible(mActivity, "com.tencent.mobileqq")) {
                        Intent inqzone = new Intent(mActivity,
                                loging_tentqzone.class);
                        Bundle mBundleqzone = new Bundle();
                        mBundleqzone.putSerializable("obj", reqThridAuth);
                        inqzone.putExtras(mBundleqzone);// //带已序列化的对象
                        mActivity.startActivityForResult(inqzone, 402);
                    } else {
                        showToast("你未安装QQ，请安装");
                    }
                    break;
                case 3:
                    if (BankUtil.isAvilible(mActivity, "com.sina.weibo")) {
                        Intent inwb = new Intent(mActivity, WeiBo_ResAuth.class);
                        Bundle mBundlewb = new Bundle();
                        mBundlewb.putSerializable("obj", reqThridAuth);
                        inwb.putExtras(mBundlewb);// //带已序列化的对象
                        mActivity.startActivityForResult(inwb, 403);
                    } else {
                        showToast("你未安装微博，请安装");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @JavascriptInterface
    public void androidJumpPhoneInvite(String json_req) {
        mylog("androidJumpPhoneInvite");
        ReqJumpInvitePhone reqShare = parseObj(json_req,
                ReqJumpInvitePhone.class);
        Intent intent = new Intent(mActivity, SortActivity.class);
        if (reqShare != null) {
            intent.putExtra("data", reqShare.data);
        }
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void androidSaveImg(String json_req) {
        mylog("androidSaveImg");
        final ReqSaveImg reqSaveImg = parseObj(json_req, ReqSaveImg.class);
        ImageUtils.savePicture(mActivity, reqSaveImg.imgUrl,
                new ImageUtils.SaveImgListener() {

                    @Override
                    public void onSucess(List<Uri> uris) {
                        final RespSaveImg saveImg = new RespSaveImg();
                        saveImg.isSucess = true;
                        saveImg._requestCode = reqSaveImg._requestCode;
                        saveImg._extra = reqSaveImg._extra;
                        mWebView.post(new Runnable() {

                            @Override
                            public void run() {
                                mylog("androidSaveImg onSucess saveImg.toString():"
                                        + saveImg.toString());
                                if (!TextUtils.isEmpty(reqSaveImg.toastStr)) {
                                    Toast.makeText(mActivity,
                                            reqSaveImg.toastStr, Toast.LENGTH_SHORT)
                                            .show();
                                }

                                mWebView.loadUrl("javascript:callBackMethod('"
                                        + saveImg.toString() + "')");
                            }

                        });
                    }

                    @Override
                    public void onError(final String err) {
                        final RespSaveImg saveImg = new RespSaveImg();
                        saveImg.isSucess = true;
                        saveImg._requestCode = reqSaveImg._requestCode;
                        saveImg._extra = reqSaveImg._extra;
                        mWebView.post(new Runnable() {

                            @Override
                            public void run() {
                                mylog("androidSaveImg onSucess saveImg.toString():"
                                        + saveImg.toString() + "  err:" + err.toString());
                                mWebView.loadUrl("javascript:callBackMethod('"
                                        + saveImg.toString() + "')");
                            }

                        });
                    }
                });
    }

    @JavascriptInterface
    public void androidUploadImg(String json_req) {
        mylog("androidUploadImg");
        ReqUploadImg reqUploadImg = parseObj(json_req, ReqUploadImg.class);
        if (reqUploadImg != null) {
            mActivity.uploadImg(reqUploadImg);
        }
    }

    // 将应用退到后台
    @JavascriptInterface
    public void androidHomeBack() {
        mActivity.moveTaskToBack(true);
    }

    // showUploadImg
    @JavascriptInterface
    public void androidShowUploadimg(String json_req) {
        mylog("androidUploadImg");
        ReqShowUploadImg reqUploadImg = parseObj(json_req,
                ReqShowUploadImg.class);
        if (reqUploadImg != null) {
            mActivity.showUploadImg((reqUploadImg));
        }
    }

    @JavascriptInterface
    public void androidOpenLink(String json_req) {
        mylog("androidJumpLink");
        ReqOpenLink reqOpenLink = parseObj(json_req, ReqOpenLink.class);
        if (reqOpenLink != null) {
            if (net.brasarex.utils.StringUtil
                    .IspanUrl(reqOpenLink.url)) {
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("intent.data.url", reqOpenLink.url);
                intent.putExtra("intent.data.title", reqOpenLink.title);
                mActivity.startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void androidJumpBrowser(String json_req) {
        mylog("androidJumpBrowser");
        ReqJumpBrowser reqJumpBrowser = parseObj(json_req,
                ReqJumpBrowser.class);
        if (reqJumpBrowser != null) {
            if (net.brasarex.utils.StringUtil
                    .IspanUrl(reqJumpBrowser.url)) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(reqJumpBrowser.url);
                intent.setData(content_url);
                mActivity.startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void androidOpenHotText(String json_req) {
        mylog("androidOpenHotText");

        ReqOpenHotText reqJumpBrowser = parseObj(json_req,
                ReqOpenHotText.class);
        if (reqJumpBrowser != null) {
            Intent intent = new Intent(mActivity, ActivityHotTextGetDetail.class);
            intent.putExtra("key.intent.data", reqJumpBrowser);
            mActivity.startActivityForResult(intent, 10030);

        }
    }

    @JavascriptInterface
    public void androidOpenZmxy(final String json_req) {
        mylog("androidOpenZmxy");
        final ReqOpenZmxy reqOpenZmxy = parseObj(json_req, ReqOpenZmxy.class);

        if (reqOpenZmxy != null) {

            mWebView.post(new Runnable() {

                @Override
                public void run() {
                    new ZmGetParamsTask(mActivity, new ZmGetParamsTask.ZmGetTaskListener() {

                        @Override
                        public void onSucess(final MobileSDKAuthInfo mobileSDKAuthInfo) {
                            // 已有芝麻信用评分则直接展示，否则重新获取分数
                            if (mobileSDKAuthInfo.getScore() > 0) {
                                mylog("mobileSDKAuthInfo.getScore() > 0");
                                Intent intentzm = new Intent();
                                intentzm.putExtra("score", mobileSDKAuthInfo.getScore());
                                intentzm.putExtra("time", mobileSDKAuthInfo.getUpdateTime());
                                intentzm.setClass(mActivity, PanelActivity.class);
                                mActivity.startActivity(intentzm);
                            } else {
                                mylog("mobileSDKAuthInfo.getScore() =<0");
                                DemoPresenterImpl demoPresenter = new DemoPresenterImpl(
                                        mActivity, new DemoView() {
                                    @Override
                                    public void toastMessage(String msg) {
                                        try {
                                            new ScoreGetTask(mActivity, msg,
                                                    new ScoreGetTask.OnZmxyOpenHandler() {
                                                        @Override
                                                        public void onSucess(
                                                                ZhimaScore zhimaScore) {
                                                            RespOpenZmxy respOpenZmxy = new RespOpenZmxy();
                                                            respOpenZmxy._requestCode = reqOpenZmxy._requestCode;
                                                            respOpenZmxy._extra = reqOpenZmxy._extra;
                                                            respOpenZmxy.score = zhimaScore.getScore();
                                                            respOpenZmxy.updateTime = zhimaScore.getUpdateTime();
                                                            mylog("  respOpenZmxy:"
                                                                    + respOpenZmxy.toString());
                                                            mWebView.loadUrl("javascript:callBackMethod('"
                                                                    + respOpenZmxy.toString()
                                                                    + "')");
                                                        }

                                                        @Override
                                                        public void onError() {
                                                        }

                                                        @Override
                                                        public void openZmxySfz() {
                                                            Intent intent = new Intent(
                                                                    mActivity,
                                                                    ZmxySfzActivity.class);
                                                            RespOpenZmxy respOpenZmxy = new RespOpenZmxy();
                                                            respOpenZmxy._requestCode = reqOpenZmxy._requestCode;
                                                            respOpenZmxy._extra = reqOpenZmxy._extra;
                                                            intent.putExtra(
                                                                    "intent.data",
                                                                    respOpenZmxy);
                                                            mActivity.startActivityForResult(
                                                                    intent, 20030);

                                                        }
                                                    }).execute();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, mobileSDKAuthInfo.getParams(), mobileSDKAuthInfo.getAppId(),
                                        mobileSDKAuthInfo.getSign());
                                demoPresenter.doCreditRequest();
                            }
                        }

                        @Override
                        public void onError() {
                        }
                    }).execute();
                }
            });

        }
    }

    @JavascriptInterface
    public void androidSetAccount(final String json_req) {
        mylog("androidSetAccount");
        final ReqSetAccount reqSetAccount = parseObj(json_req,
                ReqSetAccount.class);
        if (reqSetAccount != null) {

            if (!TextUtils.isEmpty(reqSetAccount.accountId)) {
                SharedPreferencesDB sharedDB = SharedPreferencesDB.getInstance(mActivity);
                sharedDB.setString("accountId", reqSetAccount.accountId);
                sharedDB.setString("username", reqSetAccount.username);
                sharedDB.setString("password", reqSetAccount.password);
                mActivity.jpush();
            }
        }
    }

    @JavascriptInterface
    public void androidZhiFShare(final String json_req) {
        mylog("androidZhiFShare");
        final ReqZhifShare reqZhifShare = parseObj(json_req,
                ReqZhifShare.class);
        if (reqZhifShare != null) {

            if (!TextUtils.isEmpty(reqZhifShare.imgUrl)) {

                ImageUtils.savePicture(mActivity, reqZhifShare.imgUrl, new ImageUtils.SaveImgListener() {
                    @Override
                    public void onSucess(List<Uri> uris) {
                        mylog("androidZHIF  onSucess");
                        switch (reqZhifShare.shareType) {
                            case 1:// qq

                                Intent qqIntent = new Intent(Intent.ACTION_MAIN);
                                ComponentName componentName;
                                if (Utils.isAvilible(mActivity,
                                        "com.tencent.mobileqq")) {
                                    componentName = new ComponentName(
                                            "com.tencent.mobileqq",
                                            "com.tencent.mobileqq.activity.SplashActivity");
                                } else {
                                    showToast("你未安装QQ，请安装");
                                    break;
                                }
                                qqIntent.setAction(Intent.ACTION_MAIN);
                                qqIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                qqIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                qqIntent.setComponent(componentName);
                                mActivity.startActivity(qqIntent);
                                break;
                            case 2:// weix
                                if (Utils.isAvilible(mActivity,
                                        "com.tencent.mm")) {
                                    net.brasarex.html.common.Utils.shareWxToTimeLine(
                                            reqZhifShare.shareWord, (ArrayList<Uri>) uris, mActivity);

                                } else {
                                    showToast("你未安装微信，请安装");
                                }

                                break;
                            case 3:// weib
                                if (Utils.isAvilible(mActivity, "com.sina.weibo")) {
                                    Intent intent = new Intent();
                                    ComponentName cmp = new ComponentName("com.sina.weibo",
                                            "com.sina.weibo.MainTabActivity");
                                    intent.setAction(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(cmp);
                                    mActivity.startActivity(intent);
                                } else {
                                    showToast("你未安装微博，请安装");
                                }
                                break;

                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(String err) {
                        mylog("androidZHIF  onError:" + err);
                    }
                });


            }

        }
    }

    @JavascriptInterface
    public void androidGetContacts(final String json_req) {
        mylog("androidGetContacts");
        final BaseParam baseParam = parseObj(json_req,
                BaseParam.class);
        if (baseParam != null) {
            net.brasarex.html.common.Utils.getPhoneContacts(mActivity,
                    new net.brasarex.html.common.Utils.GetContactsFinish() {

                        @Override
                        public void onFinish(final RespContacts contacts) {
                            contacts._extra = baseParam._extra;
                            contacts._requestCode = baseParam._requestCode;
                            mWebView.post(new Runnable() {

                                @Override
                                public void run() {
                                    mylog("androidSaveImg androidGetContacts contacts:"
                                            + contacts.toString());
                                    mWebView.loadUrl("javascript:callBackMethod('"
                                            + contacts.toString() + "')");
                                }

                            });

                        }
                    });
        }
    }

    @JavascriptInterface
    public void androidJumpWeixin() {
        net.brasarex.html.common.Utils.startWechatIntent(mActivity);

    }

    @JavascriptInterface
    public void androidFriendsQty(final String json_req) {
        mylog("androidFriendsQty");
        ReqFriendsQty reqFriendsQty = parseObj(json_req, ReqFriendsQty.class);
        if (reqFriendsQty != null) {
            Intent intent = new Intent(mActivity,
                    CaptureActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("obj", reqFriendsQty);
            intent.putExtras(mBundle);// //带已序列化的对象
            mActivity.startActivityForResult(intent, 603);
        }
    }

    @JavascriptInterface
    public void androidGetClipboardText(final String json_req) {
        mylog("androidGetClipboardText");
        final RespClipboard respClipboard = parseObj(json_req, RespClipboard.class);
        if (respClipboard != null) {
            ClipboardManager cbm = (ClipboardManager) mActivity
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (cbm.getText() != null) {
                respClipboard.text = cbm.getText().toString();
            }
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mylog("androidGetClipboardText respClipboard :"
                            + respClipboard.toString());
                    mWebView.loadUrl("javascript:callBackMethod('"
                            + respClipboard.toString() + "')");
                }
            });
        }
    }

    @JavascriptInterface
    public void androidImageUrlTask(String json_req) {
        mylog("androidImageUrlTask");
        ReqImageUrl reqImageUrl = parseObj(json_req, ReqImageUrl.class);
        if (reqImageUrl != null) {
            ImageUrlTask task = new ImageUrlTask(mActivity,
                    reqImageUrl.hotartcle, reqImageUrl.orderid);
            task.execute();
        }
    }

    @JavascriptInterface
    public void androidDDMall() {
        mylog("androidDDMall");
        Intent intent = new Intent(mActivity, ActivityCpsHtml.class);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void androidWxShareDialog(String json_req) {
        mylog("androidWxShareDialog");
        ReqShare reqShare = parseObj(json_req, ReqShare.class);
        if (reqShare != null) {
            if (Utils.haveQQandBrowser(mActivity)) {
                UiUtil.ShowIiviteDialog(mActivity, reqShare);
            } else {
                Utils.downloadQQB(mActivity);
            }
        }
    }

    @JavascriptInterface
    public void androidJumpDidi() {
        mylog("androidJumpDidi");
        Intent intent = new Intent(mActivity, ActivityLocationHtml.class);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void androidQQService(String json_req) {
        mylog("androidQQService");
        ReqQQ reqQQ = parseObj(json_req, ReqQQ.class);
        if (reqQQ != null) {
            if (BankUtil.isAvilible(mActivity, "com.tencent.mobileqq")) {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(reqQQ._extra.toString())));
            } else {
                showToast("你未安装QQ，请安装");
            }
        }
    }

    // android 获取用户名密码
    @JavascriptInterface
    public String androidUserPwd() {
        mylog("androidUserPwd");

        SharedPreferencesDB sharedDB = SharedPreferencesDB
                .getInstance(mActivity);
        String username = sharedDB.getString("username", "");
        String password = sharedDB.getString("password", "");
        String userpwd = "";
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            userpwd = username + "," + password;
        }
        return userpwd;
    }

    // android 以JSON返回用户名密码
    @JavascriptInterface
    public String androidReturnUserPwd() {
        mylog("androidReturnUserPwd");

        SharedPreferencesDB sharedDB = SharedPreferencesDB
                .getInstance(mActivity);

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("R_User", sharedDB.getString("username", ""));
            jsonObj.put("R_Pwd", sharedDB.getString("password", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj.toString();
    }

    // 清空保存的密码
    @JavascriptInterface
    public void androidPwdEmpty() {
        mylog("androidPwdEmpty");

        SharedPreferencesDB sharedDB = SharedPreferencesDB
                .getInstance(mActivity);

        sharedDB.setString("password", "");
    }

    // android 刷新
    @JavascriptInterface
    public void androidReload() {
        mylog("androidReload");
        if (mWebView != null) {
            mWebView.reload();
        }
    }


    @JavascriptInterface
    public void androidSmsNotify() {
        mylog("androidSmsNotify");
        if (mActivity != null) {
            mActivity.callBackWeb();
        }
    }

    @JavascriptInterface
    public void androidPDPLATFORM(final String json_req) {
        mylog("androidPDPLATFORM");
        final ReqPDPLATFORM reqSetAccount = parseObj(json_req,
                ReqPDPLATFORM.class);
        final RespDPLATFORM respDPLATFORM = new RespDPLATFORM();
        respDPLATFORM.isSucess = true;
        respDPLATFORM.P_DPLATFORM = 7 + "";
        respDPLATFORM._requestCode = reqSetAccount._requestCode;
        respDPLATFORM._extra = reqSetAccount._extra;

        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:callBackMethod('"
                        + respDPLATFORM.toString() + "')");
            }
        });

    }



    @JavascriptInterface
    public String androidGetPhoneSize() {
        mylog("androidGetPhoneSize");
        int size = PostTelphoneTask.getPhoneContactsSize(mActivity);
        mylog("androidGetPhoneSize size:" + size);
        return size + "";
    }

    private void showToast(final String toastStr) {
        mWebView.post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(mActivity, toastStr, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
