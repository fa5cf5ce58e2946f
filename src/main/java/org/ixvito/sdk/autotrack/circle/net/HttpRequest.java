/*
 * Performs the circle module's HTTP GET and POST calls on HttpManager's thread pool, building each
 * request from an HttpUtil.Builder and reporting the outcome through a ResultCallback via
 * HttpManager. Both paths have the same shape: attach the cookie held by CircleManager, add the
 * builder's headers, send, and on status 200 store the response's Set-Cookie values back into
 * CircleManager and pass the whole body to the success callback. GET encodes parameters into the
 * query string with addGetParams, while POST writes them as a JSON body with addPostParams. Any
 * other status, or any exception, goes to the fail callback.
 */
package org.ixvito.sdk.autotrack.circle.net;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.ixvito.sdk.autotrack.IxvitoLog;
import org.ixvito.sdk.autotrack.circle.CircleManager;
import org.ixvito.sdk.dispatcher.DefaultDispatcher;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest {

    /**
     * Returns at once; the request runs later on a pool thread, so the builder's URL, params and
     * headers are read at that time, not at call time.
     */
    public void doGet(final HttpUtil.Builder builder, final ResultCallback callback) {
        HttpManager.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String serverUrl = builder.getUrl();
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(addGetParams(serverUrl, builder.getParams()));
                    conn = (HttpURLConnection) url.openConnection();

                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(8 * 1000);
                    // The cookie saved from an earlier 200 response is replayed here, linking
                    // consecutive calls into one session; nothing is sent when CircleManager holds
                    // no cookie or an empty one.
                    if (!TextUtils.isEmpty(CircleManager.getInstance().getCookie())){
                        conn.setRequestProperty("Cookie",CircleManager.getInstance().getCookie());
                    }
                    // Builder headers are added after the Cookie property, and addRequestProperty
                    // appends, so a Cookie entry in the builder becomes an extra value rather than
                    // a replacement.
                    addHeader(conn,builder.getHeaders());

                    // getResponseCode performs the request; only exactly 200 counts as success, so
                    // other 2xx codes such as 204 take the fail path with their own code.
                    int resultCode = conn.getResponseCode();
                    Map<String, List<String>> headerFields = conn.getHeaderFields();

                    if (HttpURLConnection.HTTP_OK == resultCode) {
                        // Map.get gives null when the response carries no Set-Cookie header, and
                        // that value is passed on as is.
                        List<String> cookies = headerFields.get("Set-Cookie");

                        CircleManager.getInstance().setCookie(cookies);

                        is = conn.getInputStream();
                        BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                        StringBuffer buffer = new StringBuffer();
                        String line = "";
                        // readLine strips line terminators, so a multi-line body arrives joined
                        // into one string without line breaks.
                        while ((line = in.readLine()) != null) {
                            buffer = buffer.append(line);
                        }
                        /* 关闭流 */
                        in.close();
                        is.close();
                        HttpManager.getInstance().sendSuccessResultCallback(buffer.toString(), callback);
                    } else {
                        HttpManager.getInstance().sendFailResultCallback(resultCode, new HttpException("请求失败"), callback);
                    }
                } catch (Exception e) {
                    // Any exception thrown in the try block, such as a malformed URL or a connect
                    // timeout (5 s) or read timeout (8 s), is reported with the fixed code 500,
                    // the same code a server 500 would give.
                    HttpManager.getInstance().sendFailResultCallback(500, e, callback);
                }finally {
                    // Runs even when reading failed midway, so the stream and connection are
                    // released on every path.
                    if (is != null){
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null){
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Same flow as doGet, except that the URL is used unchanged and the parameters travel as a
     * JSON body.
     */
    public void doPost(final HttpUtil.Builder builder, final ResultCallback callback) {
        HttpManager.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String serverUrl = builder.getUrl();
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(serverUrl);
                    conn = (HttpURLConnection) url.openConnection();

                    conn.setRequestProperty("connection", "Keep-Alive");
                    conn.setRequestProperty("Content-Type", "application/Json; charset=UTF-8");
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(8 * 1000);
                    conn.setDoInput(true);
                    // setDoOutput must be true before addPostParams calls getOutputStream.
                    conn.setDoOutput(true);
                    if (!TextUtils.isEmpty(CircleManager.getInstance().getCookie())){
                        conn.setRequestProperty("Cookie",CircleManager.getInstance().getCookie());
                    }
                    // Headers have to be set before addPostParams, because opening the output
                    // stream connects, and request properties set after that are rejected with
                    // IllegalStateException.
                    addHeader(conn,builder.getHeaders());
                    addPostParams(conn,builder.getParams());

                    // The status is read only after the body has been written and closed, so the
                    // full request goes out first.
                    int resultCode = conn.getResponseCode();
                    Map<String, List<String>> headerFields = conn.getHeaderFields();

                    if (HttpURLConnection.HTTP_OK == resultCode) {
                        List<String> cookies = headerFields.get("Set-Cookie");
                        CircleManager.getInstance().setCookie(cookies);

                        is = conn.getInputStream();

                        BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                        StringBuffer buffer = new StringBuffer();
                        String line = "";
                        while ((line = in.readLine()) != null) {
                            buffer = buffer.append(line);
                        }
                        /* 关闭流 */
                        in.close();
                        is.close();

                        HttpManager.getInstance().sendSuccessResultCallback(buffer.toString(), callback);
                    } else {
                        HttpManager.getInstance().sendFailResultCallback(resultCode, new HttpException("请求失败"), callback);
                    }
                } catch (Exception e) {
                    HttpManager.getInstance().sendFailResultCallback(500, e, callback);
                }finally {
                    if (is != null){
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null){
                        conn.disconnect();
                    }
                }
            }
        });

    }

    /**
     * Each value is turned into text with String.valueOf, so a null value is sent as the text
     * null; a null map adds nothing.
     */
    private void addHeader(HttpURLConnection conn, Map<String,Object> headers){
        if (headers != null){
            for (Map.Entry<String, Object> stringObjectEntry : headers.entrySet()) {
                conn.addRequestProperty(stringObjectEntry.getKey(),String.valueOf(stringObjectEntry.getValue()));
            }
        }
    }
    /**
     * Builds serverUrl?k1=v1&k2=v2 with keys and values URL-encoded by DefaultDispatcher, in the
     * map's iteration order. A null map returns the URL untouched. An empty map appends ? and the
     * final trim removes it again, which also gives the original URL. Example: {a=1} produces
     * ?a=1& and the trim yields ?a=1.
     */
    private String addGetParams(String serverUrl, Map<String, Object> params){
        if (params == null) {
            return serverUrl;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(serverUrl + "?");
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                builder.append(DefaultDispatcher.urlEncodeUTF8(key));
                builder.append("=");
                builder.append(DefaultDispatcher.urlEncodeUTF8(String.valueOf(params.get(key))));
                builder.append("&");
            }
        }

        //去掉最后一个 & 符号
        StringBuilder deleteCharAt = builder.deleteCharAt(builder.length() - 1);
        String url = deleteCharAt.toString();
        IxvitoLog.d("GET url", deleteCharAt.toString());
        return url;
    }

    /**
     * Puts every parameter into one JSONObject and writes its text as the request body. With a
     * null map nothing is written and the POST goes out with an empty body. A JSONException from
     * put, for a value JSONObject rejects, reaches doPost's catch and is reported as 500.
     */
    private void addPostParams(HttpURLConnection conn,Map<String, Object> params) throws IOException, JSONException {
        if (params == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        for (String key : params.keySet()) {
            jsonObject.put(key, params.get(key));
        }
        IxvitoLog.d("POST params ", jsonObject.toString());

        PrintWriter out = new PrintWriter(conn.getOutputStream());
        out.write(jsonObject.toString());
        out.flush();
        // Closing the writer also closes the connection's output stream, which ends the body
        // before doPost calls getResponseCode.
        out.close();

    }

}
