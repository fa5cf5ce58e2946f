// Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments: the WeChat moments platform (see framework.Platform).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    /** Share parameters for WeChat moments. */
    public static class ShareParams extends Platform.ShareParams {
    }
}
