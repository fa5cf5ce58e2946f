/*
 * Exposes two methods to JavaScript running in a WebView. One opens NameRZActivity through
 * G.startActivity, using the context given at construction, and the other returns a constant
 * string.
 */
package net.brasarex.utils.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import net.brasarex.activity.main.mine.sjf.rz.name.NameRZActivity;
import net.brasarex.utils.G;

public class AndroidH5Bridge {
    private Context context;

    public AndroidH5Bridge(Context context) {
        this.context = context;
    }



    /**
     * 启动实名认证
     */
    @JavascriptInterface
    public void nameVertify(){
        G.startActivity(context, NameRZActivity.class);
    }
    /**
     * 供js调用
     *
     * @return 返回固定的字符串
     */
    @JavascriptInterface
    public String getToken() {
        return "JavascriptInterfacegetToken";
    }

}
