// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: a platform's stored sign-in data,
// always empty here since nobody ever signs in.
package cn.sharesdk.framework;

public class PlatformDb {
    /** The stored data as JSON: "{}". */
    public String exportData() {
        return "{}";
    }
}
