package org.ixvito.sdk.v1;

import java.net.MalformedURLException;

import org.ixvito.sdk.Ixvito;
import org.ixvito.sdk.TrackerKernel;

/**
 * 兼容V1版本的采集器：与 TrackerKernel 相同的发送流程，推送/渠道状态单独保存
 */
public class TrackerV1 extends TrackerKernel {

    public static String utm_campaign = "";
    public static String pushContent = "";

    private static boolean bDcidAndDtgEmpty = false;

    public TrackerV1(String apiUrl, String siteId, String authToken, Ixvito ixvito) throws MalformedURLException {
        super(apiUrl, siteId, authToken, ixvito);
    }

    public static void setDcidAndDtgEmpty() {
        bDcidAndDtgEmpty = true;
    }
}
