// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity: the plain Activity the
// app's wxapi.WXEntryActivity extends.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
}
