// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.ShareContentCustomizeCallback: may adjust the
// parameters just before they go to one platform.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
