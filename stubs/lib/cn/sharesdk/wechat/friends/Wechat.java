// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat: the WeChat friends platform (see framework.Platform).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
