// Stand-in for JsBridge (lzyzsd) BridgeHandler: a native handler the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
