package org.ixvito.sdk.v1;

import java.net.MalformedURLException;

import org.ixvito.sdk.Ixvito;
import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.QueryParams;
import org.ixvito.sdk.TrackMe;
import org.ixvito.sdk.TrackerKernel;

/**
 * 兼容V1版本的采集器：与 TrackerKernel 相同的发送流程，使用自己的站点id，推送/渠道状态单独保存
 */
public class TrackerV1 extends TrackerKernel {

    public static String utm_campaign = "";
    public static String pushContent = "";

    private static boolean bDcidAndDtgEmpty = false;

    private final String mV1SiteId;

    public TrackerV1(String apiUrl, String siteId, String authToken, Ixvito ixvito) throws MalformedURLException {
        this(IxvitoSDK.getSiteId(), apiUrl, siteId, authToken, ixvito);
    }

    /**
     * TrackerKernel 的构造会改写 IxvitoSDK 的站点id，这里恢复为V2的站点id
     */
    private TrackerV1(String v2SiteId, String apiUrl, String siteId, String authToken, Ixvito ixvito) throws MalformedURLException {
        super(apiUrl, siteId, authToken, ixvito);
        mV1SiteId = siteId;
        IxvitoSDK.setSiteId(v2SiteId);
    }

    public static void setDcidAndDtgEmpty() {
        bDcidAndDtgEmpty = true;
    }

    @Override
    public TrackerKernel track(TrackMe trackMe) {
        trackMe.set(QueryParams.SITE_ID, mV1SiteId);
        return super.track(trackMe);
    }
}
