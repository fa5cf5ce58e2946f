package net.brasarex.utils;

import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.Track;

/**
 * 埋点：按事件名记一次事件(ixvito统计)
 */
public class MaidianTools {

    public static void maidian(String eventName) {
        Track.track().event().trackEvent(eventName, null).submit(IxvitoSDK.getTracker());
    }
}
