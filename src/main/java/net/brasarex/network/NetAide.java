/*
 * Creates and caches Retrofit RequestServes instances for three base URLs: the main API, a news
 * host and PDDURL. Each is built on first request and then held in a static field. The main and
 * PDDURL services share the one OkHttpClient kept by getNewHttpClient, which adds URL management,
 * logging and a 60-second connect timeout. The news service gets a fresh client whose interceptor
 * rewrites cache headers according to connectivity. The connectivity checks, the WebView setup and
 * the view snapshot helper are independent static utilities.
 */
package net.brasarex.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import net.brasarex.R;
import net.brasarex.RedPeopleApp;
import net.brasarex.network.Interceptor.MyLogInterceptor;
import net.brasarex.utils.G;
import net.brasarex.utils.RequestServes;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * desc: 网络框架
 */


public class NetAide {
    public static final String interfaceName="v1.0.0";
    private static RequestServes requestServes;
    private static RequestServes requestServesNews;
    private static RequestServes duoduorequestServes;

    private static OkHttpClient okHttpClient;
    /**
     * Counted in seconds; only the connect timeout uses it, so read and write keep OkHttp's
     * defaults.
     */
    private static final int TIME_OUT = 60;

    /**
     * It can be changed, but it is read only when the main service is first built; later changes
     * do not affect the cached service.
     */
    public static String NETURL = "https://web.api.app-backend.example/api/";
    public static String PDDURL = "https://gw-api.pinduoduo.com/";

    private static Retrofit retrofit;
    private static Retrofit retrofitNews;
    private static Retrofit retrofit2_2;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static OkHttpClient getNewHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Without DEBUG the interceptor keeps its default level NONE and logs nothing.
        if (G.DEBUG)//DEBUG打印网络请求的方式 ，使用这个的时候需要先设置一个log级别才能够显示
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The interceptor made above is used only when the shared client is first built; on later
        // calls the new one is discarded.
        if (okHttpClient == null)
            okHttpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(new MyLogInterceptor())//打印json日志
                    .build();


        // newBuilder copies the existing interceptors and shares the connection pool, so repeated
        // calls keep one interceptor set and only reapply the 60-second connect timeout.
        okHttpClient = okHttpClient.newBuilder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS).build();
        return okHttpClient;
    }



    /*
    头条新闻启用缓存
     */
    public static OkHttpClient getCacheHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        if (G.DEBUG)
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Unlike getNewHttpClient, this builds a new client on every call.
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(toutiaoInterceptor())
                .build();
        client = client.newBuilder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS).build();
        return client;
    }

    private static Interceptor toutiaoInterceptor() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();

                // When offline, FORCE_CACHE makes OkHttp answer only from the cache instead of
                // trying the network.
                if (!isNetworkAvailable()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response originalResponse = chain.proceed(request);
                // Connectivity is checked again after the call, so the header rewrite follows the
                // state at response time.
                if (isNetworkAvailable()) {
                    int maxAge = 60;
                    return originalResponse.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .build();
                } else {
                    // 60 * 60 * 24 = 86400 seconds, so offline reads may use entries up to one day
                    // stale.
                    int maxStale = 60 * 60 * 24;
                    return originalResponse.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .build();
                }
            }
        };

        return interceptor;
    }

    /**
     * 新闻接口
     *
     * @return
     */
    public static RequestServes getNewsRequestServes() {

        if (requestServesNews == null) {
            // Built once with a fixed news base URL. Scalars comes before Gson, so String return
            // types receive the raw body and other types are parsed as JSON.
            retrofitNews = new Retrofit.Builder()
                    .baseUrl("http://mini.cfbond.com/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getCacheHttpClient().newBuilder().build())
                    .build();
            requestServesNews = retrofitNews.create(RequestServes.class);
        }

        return requestServesNews;
    }


    /**
     * 主接口
     *
     * @return
     */
    public static RequestServes getRequestServes() {
        if (requestServes == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(NETURL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getNewHttpClient().newBuilder().build())
                    .build();

            // Later calls return this instance, so NETURL and the client settings are fixed at the
            // first call.
            requestServes = retrofit.create(RequestServes.class);
        }

        return requestServes;
    }

    /**
     * 拼多多
     *
     * @return
     */
    public static RequestServes getPinduoduoRequestServes() {
        if (duoduorequestServes == null) {
            // getNewHttpClient returns the shared client, so this service uses the same
            // interceptors and connection pool as the main one.
            retrofit2_2 = new Retrofit.Builder()
                    .baseUrl(PDDURL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getNewHttpClient().newBuilder().build())
                    .build();

            duoduorequestServes = retrofit2_2.create(RequestServes.class);
        }
        return duoduorequestServes;
    }
    /**
     * 检测网络是否可用
     *
     * @return
     */
    public static boolean isNetworkAvailable(boolean catch_exceptions) {

        Context context = RedPeopleApp.getInstance();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] info = manager.getAllNetworkInfo();

        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 检测网络是否可用
     *
     * @return
     */
    public static boolean isNetworkAvailable(Context context,boolean catch_exceptions) {

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] info = manager.getAllNetworkInfo();

        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable(context, true);
    }

    /**
     * 检测网络是否可用
     *
     * @return
     */
    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(true);
    }

    /**
     * Applies fixed WebView settings: JavaScript and plugins on, zoom controls off, no cache, a
     * single-column layout and hidden scrollbars.
     */
    public static final void setUpWebView(WebView web) {
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setBuiltInZoomControls(false);
        web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存模式
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.setVerticalScrollBarEnabled(false);// 取消右侧滚动条
        web.setVerticalScrollbarOverlay(false);
        web.setHorizontalScrollBarEnabled(false);// 取消底部滚动条
        web.setHorizontalScrollbarOverlay(false);
        web.getSettings().setPluginState(WebSettings.PluginState.ON);// 打开插件
    }
    /**
     * 功能描述 :通过控件，拿到控件对应的bitmap
     *
     * @param v
     * @return
     */
    public static Bitmap getBitmapFromView(View v, Context mContext) {
        G.look("view.getWidth():" + v.getWidth());
        G.look("view.getHeight():" + v.getHeight());
        int w = v.getWidth() == 0 ? 100 : v.getWidth();
        int h = v.getHeight() == 0 ? 100 : v.getHeight();
        // The background is set to white on the view itself before drawing, so the snapshot is
        // opaque and the view keeps the white background afterwards.
        v.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        // ARGB_8888 uses 4 bytes per pixel, so the 100 by 100 fallback takes 40,000 bytes.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        v.draw(canvas);

        return bmp;
    }

}
