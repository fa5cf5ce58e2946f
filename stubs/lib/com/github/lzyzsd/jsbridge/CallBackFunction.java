// Stand-in for JsBridge (lzyzsd) CallBackFunction: receives the other side's answer.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
