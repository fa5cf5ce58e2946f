/*
 * Exposes postMessage to JavaScript in a WebView; each call only logs the text it receives.
 */
package net.brasarex.utils;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class VideoJsInterface {

	@JavascriptInterface
	public void postMessage(String jsStr) {
		Log.e("bintag", "jsStr=" + jsStr);
	}
}
