/*
 * Exposes two methods to page JavaScript: one finishes the hosting Activity, the other sends
 * message 1 to an optional Handler.
 */
package net.brasarex.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

public class WebJsOperation {
	
	Context context;
	private Handler handler;

	public WebJsOperation(Context context) {
		this.context = context;
	}
	
	public WebJsOperation(Context context,Handler handler){
		this(context);
		this.handler = handler;
	}
	
	/**关闭当前页面*/
	@JavascriptInterface
	public void finish() { 
		((Activity) context).finish();
	}
	/**通知handler（消息1）*/
	@JavascriptInterface
	public void toMakeMoney(){
		// With the one-argument constructor, handler stays null and this call does nothing.
		if (handler!=null) {
			handler.sendEmptyMessage(1);
		}
	}

}
