// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare. show() opens no dialog. After it
// returns (posted to the main thread): with setPlatform, the parameters go through the customize
// callback to that Platform's share(), which reports onError to the callback; without one, the
// callback gets onCancel(null, 9), as when the user closes the platform list.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setImageData(android.graphics.Bitmap imageData) {
        params.setImageData(imageData);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSite(String site) {
        params.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setDialogMode() {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
    }

    /** Share without the edit page; this stand-in shows none either way. */
    public void setSilent(boolean silent) {
    }

    public void show(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Platform target = platform == null ? null : ShareSDK.getPlatform(platform);
                if (target == null) {
                    if (callback != null) callback.onCancel(null, 9);
                    return;
                }
                if (customizeCallback != null) customizeCallback.onShare(target, params);
                target.setPlatformActionListener(callback);
                target.share(params);
            }
        });
    }
}
