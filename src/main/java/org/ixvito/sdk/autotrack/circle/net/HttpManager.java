/*
 * Parses server responses made of a header with code and message plus a body, and delivers the
 * outcome to a ResultCallback on the main thread. One lazily created instance owns a cached thread
 * pool for background work and a Handler on the main looper. Parsing runs on the calling thread,
 * and callbacks are posted through that Handler. Code 0 means success; other codes and parse
 * errors go through sendFailResultCallback, which turns exceptions into messages.
 */
package org.ixvito.sdk.autotrack.circle.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ixvito.sdk.autotrack.IxvitoLog;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpManager {

    private static final String TAG = "HttpManager";

    private static HttpManager mInstance;
    /**
     * Exposed through getThreadPool so request code can run off the main thread; it adds threads
     * as needed.
     */
    private ExecutorService threadPool = Executors.newCachedThreadPool();
    private Handler mDelivery = new Handler(Looper.getMainLooper());

    public ExecutorService getThreadPool() {
        return threadPool;
    }

    /**
     * The second check under the class lock means concurrent first calls create one instance.
     */
    public static HttpManager getInstance() {
        if (mInstance == null) {
            synchronized (HttpManager.class) {
                if (mInstance == null) {
                    mInstance = new HttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Does nothing, not even a failure callback, when callback is null or the text is empty. A
     * missing header, code or message raises JSONException, reported as code 500 with the
     * data-error message. body is optional and reaches onSuccess unchecked as whatever JSON type
     * it holds, or null.
     */
    public <T> void sendSuccessResultCallback(final String jsonStr, final ResultCallback<T> callback) {
        if (callback == null || TextUtils.isEmpty(jsonStr))
            return;
        IxvitoLog.d(TAG, jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONObject headerObject = jsonObject.getJSONObject("header");
            // 直接把任何类型的body拿出来
            final Object body = jsonObject.opt("body");
            final int code = headerObject.getInt("code");
            final String message = headerObject.getString("message");
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    if (code == 0) {
                        callback.onSuccess((T) body);
                    } else {
                        String msg ;
                        // Codes 201 and 403 replace the server message with a fixed request to
                        // re-authorise by scanning again.
                        if (code == 201 || code == 403) {
                            msg = "授权已失效，请重新扫码开启";
                        } else {
                            msg = message;
                        }
                        sendFailResultCallback(code, new HttpException(msg), callback);
                    }
                }
            });
        } catch (JSONException e) {
            sendFailResultCallback(HttpException.ERROR_REQUEST_CODE, new HttpException(HttpException.ERROR_DATA), callback);
        }
    }

    /**
     * A null exception produces no callback. Timeouts and connection failures get fixed messages;
     * otherwise the exception's own message is passed, possibly null, with the given code on the
     * main thread.
     */
    public void sendFailResultCallback(final int code, final Exception e, final ResultCallback callback) {
        if (e == null)
            return;
        e.printStackTrace();
        String message = e.getMessage();
        if (e instanceof SocketTimeoutException) {
            message = "网络连接超时";
        } else if (e instanceof ConnectException) {
            message = "请求失败";
        }
        final String finalErrorMsg = message;
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(code, finalErrorMsg);
            }
        });
    }

}
