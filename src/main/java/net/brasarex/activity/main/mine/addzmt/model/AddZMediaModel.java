/*
 * Turns the fields of a ZMediaInfoBean into server requests that bind, fetch, modify, delete, and
 * submit for authentication or pricing several kinds of media accounts. Every method follows one
 * path. It creates a RedRequestBody named after the server interface, puts the fields, and
 * snapshots the body with toString into an okhttp JSON RequestBody. It then posts that through
 * NetAide.getRequestServes() and enqueues it with a RespWrapperCallback around the caller's
 * callback. No method returns a value and the class holds no fields, so results arrive only
 * through the callback. The delete and the three detail fetches pick their interface from the
 * bean's resType, which must be 1 to 6.
 */
package net.brasarex.activity.main.mine.addzmt.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.brasarex.bean.AccountStatDataBean;
import net.brasarex.bean.QQZoneInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ZMedaiSianInfoBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

import okhttp3.RequestBody;

/**
 * Because there are no fields, one instance can serve any number of calls, and concurrent calls
 * share nothing here; each method builds its own RedRequestBody.
 */
public class AddZMediaModel implements IAddZMediaModel {

    /**
     * Requests account statistics with no parameters beyond the interface name GetAccountStatData;
     * the outcome reaches callback as an AccountStatDataBean once the enqueued call completes.
     */
    @Override
    public void getResourceBind(ResultCallback<AccountStatDataBean> callback) {
        RedRequestBody body = new RedRequestBody("GetAccountStatData");
        // toString takes a snapshot of the body as an immutable string, so every put must come
        // before this line; a field put afterwards would not be sent. The same order holds in
        // every method below.
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        // post receives the version name and interface name read back from the body, plus the JSON
        // payload; enqueue does not wait for the reply, so this method returns at once and the
        // caller learns the outcome only through the wrapped callback.
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Binds a Weibo account from the bean's user ID, nickname, icon, profile URL and follower
     * count, and also writes into the caller's bean.
     */
    @Override
    public void bindSinaWeibo(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("BindMicroblog");
        // microblogId comes from getUserID, the same getter bindQQzone uses for qqZoneId.
        body.put("microblogId", bean.getUserID());
        body.put("nickname", bean.getNickname());
        body.put("icon", bean.getIcon());
        body.put("microblogUrl", bean.snsUserUrl);
        // Copies the profile URL into the bean's microblogUrl as well, so the caller's bean holds
        // the URL that was sent even before the server replies.
        bean.setMicroblogUrl(bean.snsUserUrl);
        // Appending an empty string turns the count into text, so a follower count of 1200 is sent
        // as "1200".
        body.put("fansCount", bean.followerCount + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Binds a WeChat friends account by union ID, nickname and icon.
     */
    @Override
    public void bindWeixin(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("BindWeChatFriends");
        // The fan count is always 0 here and is put as a number, whereas bindQQzone sends its
        // friendsCount as the string "0".
        body.put("fansCount", 0);
        // weChatId comes from getUnionid, not from getUserID as in the Weibo and QQ Zone binds.
        body.put("weChatId", bean.getUnionid());
        body.put("nickname", bean.getNickname());
        body.put("icon", bean.getIcon());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Binds a QQ Zone account; the friend count is fixed at "0", qqNumber is sent empty, and the
     * bean's gender is sent as text under the key sex.
     */
    @Override
    public void bindQQzone(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("BindQQZone");
        body.put("friendsCount", "0");
        body.put("qqZoneId", bean.getUserID());
        body.put("qqNumber", "");
        body.put("sex", bean.getGender() + "");
        body.put("nickname", bean.getNickname());
        body.put("icon", bean.getIcon());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Deletes one resource: resType picks the delete interface and resId names the record.
     */
    @Override
    public void delZmtDetails(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = null;
        // resType maps 1 to the WeChat friends, 2 to microblog, 3 to QQ Zone, 4 to WeChat public
        // number, 5 to live broadcast and 6 to news media interfaces; the same mapping is repeated
        // in the three detail fetches below, so changing it means changing all four switches.
        switch (bean.getResType()) {
            case 1:
                body = new RedRequestBody("DeleteWeChatFriendsInfo");
                break;
            case 2:
                body = new RedRequestBody("DeleteMicroblogInfo");
                break;
            case 3:
                body = new RedRequestBody("DeleteQQZoneInfo");
                break;
            case 4:
                body = new RedRequestBody("DeleteWeChatPubNumInfo");
                break;
            case 5:
                body = new RedRequestBody("DeleteLiveBroadcastInfo");
                break;
            case 6:
                body = new RedRequestBody("DeleteNewsMediaInfo");
                break;
        }
        // Only the values 1 to 6 assign body; for any other resType body is still null here, and
        // this put throws a NullPointerException before any request is made.
        body.put("resId", bean.getResId() + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }


    /**
     * Fetches one resource's details by resType and resId and delivers them as a ZMediaInfoBean;
     * resId is sent as text, so 42 becomes "42".
     */
    @Override
    public void getZmtDetails(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = null;
        switch (bean.getResType()) {
            case 1:
                body = new RedRequestBody("GetWeChatFriendsInfo");
                break;
            case 2:
                body = new RedRequestBody("GetMicroblogInfo");
                break;
            case 3:
                body = new RedRequestBody("GetQQZoneInfo");
                break;
            case 4:
                body = new RedRequestBody("GetWeChatPubNumInfo");
                break;
            case 5:
                body = new RedRequestBody("GetLiveBroadcastInfo");
                break;
            case 6:
                body = new RedRequestBody("GetNewsMediaInfo");
                break;
        }
        body.put("resId", bean.getResId() + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Sends exactly the same request as getZmtDetails for the same bean; the choice between the
     * two only changes the result type the callback is declared with, here ZMedaiSianInfoBean.
     */
    @Override
    public void getSinaDetails(ZMediaInfoBean bean, ResultCallback<ZMedaiSianInfoBean> callback) {
        RedRequestBody body = null;
        switch (bean.getResType()) {
            case 1:
                body = new RedRequestBody("GetWeChatFriendsInfo");
                break;
            case 2:
                body = new RedRequestBody("GetMicroblogInfo");
                break;
            case 3:
                body = new RedRequestBody("GetQQZoneInfo");
                break;
            case 4:
                body = new RedRequestBody("GetWeChatPubNumInfo");
                break;
            case 5:
                body = new RedRequestBody("GetLiveBroadcastInfo");
                break;
            case 6:
                body = new RedRequestBody("GetNewsMediaInfo");
                break;
        }
        body.put("resId", bean.getResId() + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Modifies a microblog record identified by resId, with nickname, introduction, URL and icon.
     */
    @Override
    public void updateSinaWeiboInfo(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ModifyMicroblogInfo");
        body.put("resId", bean.getResId() + "");
        // Each value is concatenated with an empty string, so if a getter returns a null reference
        // the text null is sent instead of the field being left out.
        body.put("nickname", bean.getNickname() + "");
        body.put("introduction", bean.getIntroduction() + "");
        body.put("microblogUrl", bean.getMicroblogUrl() + "");
        body.put("icon", bean.getIcon() + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Submits a microblog price for review: fan count, the values of getDrCostPrice and getSrPrice
     * under the keys drPrice and srPrice, and the audit image URL, all converted to text.
     */
    @Override
    public void applySinaWeiboPrice(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ApplyMicroblogPrice");
        body.put("resId", bean.getResId() + "");
        body.put("fansCount", bean.getFansCount() + "");
        body.put("drPrice", bean.getDrCostPrice() + "");
        body.put("srPrice", bean.getSrPrice() + "");
        body.put("auditImgUrl", bean.getAuditImgUrl() + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Modifies a QQ Zone record. Unlike most methods here, icon, resId, nickname, qqNumber and
     * introduction are put exactly as their getters return them, while only friendsCount and sex
     * are converted to text.
     */
    @Override
    public void updateQzoneInfo(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ModifyQQZoneInfo");
        body.put("icon", bean.getIcon());
        body.put("resId", bean.getResId());
        body.put("nickname", bean.getNickname());
        body.put("qqNumber", bean.getQqNumber());
        body.put("friendsCount", bean.getFriendsCount() + "");
        body.put("introduction", bean.getIntroduction());
        body.put("sex", bean.getGender() + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Submits a QQ Zone price for review with friend count, price and audit image URL, each sent
     * as text.
     */
    @Override
    public void applyQzonePrice(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ApplyQQZonePrice");
        body.put("resId", bean.getResId() + "");
        body.put("friendsCount", bean.getFriendsCount() + "");
        body.put("price", bean.getPrice() + "");
        body.put("auditImgUrl", bean.getAuditImgUrl() + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Adds a WeChat public number with its account details, the industry text from getIndustryStr,
     * and eight price fields whose keys match their getter names.
     */
    @Override
    public void addWxgzh(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("AddWeChatPubNum");
        body.put("icon", bean.getIcon());
        body.put("auditImgUrl", bean.getAuditImgUrl());
        body.put("resId", bean.getResId() + "");
        body.put("weChatNo", bean.getWeChatNo());
        body.put("weChatPubNumName", bean.getWeChatPubNumName());
        body.put("readCount", bean.getReadCount() + "");
        body.put("thumbsCount", bean.getThumbsCount() + "");
        body.put("fansCount", bean.getFansCount() + "");
        body.put("industry", bean.getIndustryStr());
        body.put("introduction", bean.getIntroduction());
        body.put("dTWRGPrice", bean.getdTWRGPrice() + "");
        body.put("dTWYTRGPrice", bean.getdTWYTRGPrice() + "");
        body.put("dTWDRTRGPrice", bean.getdTWDRTRGPrice() + "");
        body.put("dTWDNTRGPrice", bean.getdTWDNTRGPrice() + "");
        // district is put as getDisId returns it, while updateWxgzh, applyWxgzh and
        // applyWxgzhPrice convert it to text first.
        body.put("district", bean.getDisId());
        body.put("dTWYGPrice", bean.getdTWYGPrice() + "");
        body.put("dTWDYTYGPrice", bean.getdTWDYTYGPrice() + "");
        body.put("dTWDRTYGPrice", bean.getdTWDRTYGPrice() + "");
        body.put("dTWDNTYGPrice", bean.getdTWDNTYGPrice() + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Modifies a WeChat public number record with the same keys as addWxgzh, except that district
     * is sent as text.
     */
    @Override
    public void updateWxgzh(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ModifyWeChatPubNumInfo");
        body.put("icon", bean.getIcon());
        body.put("auditImgUrl", bean.getAuditImgUrl());
        body.put("resId", bean.getResId() + "");
        body.put("weChatNo", bean.getWeChatNo());
        body.put("weChatPubNumName", bean.getWeChatPubNumName());
        body.put("readCount", bean.getReadCount() + "");
        body.put("thumbsCount", bean.getThumbsCount() + "");
        body.put("fansCount", bean.getFansCount() + "");
        body.put("industry", bean.getIndustryStr());
        body.put("introduction", bean.getIntroduction());
        body.put("dTWRGPrice", bean.getdTWRGPrice() + "");
        body.put("dTWYTRGPrice", bean.getdTWYTRGPrice() + "");
        body.put("dTWDRTRGPrice", bean.getdTWDRTRGPrice() + "");
        body.put("dTWDNTRGPrice", bean.getdTWDNTRGPrice() + "");
        body.put("district", bean.getDisId() + "");
        body.put("dTWYGPrice", bean.getdTWYGPrice() + "");
        body.put("dTWDYTYGPrice", bean.getdTWDYTYGPrice() + "");
        body.put("dTWDRTYGPrice", bean.getdTWDRTYGPrice() + "");
        body.put("dTWDNTYGPrice", bean.getdTWDNTYGPrice() + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Submits a WeChat public number for authentication with the same keys and values as
     * updateWxgzh, under the interface ApplyWeChatPubNumAuth.
     */
    @Override
    public void applyWxgzh(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ApplyWeChatPubNumAuth");
        body.put("icon", bean.getIcon());
        body.put("auditImgUrl", bean.getAuditImgUrl());
        body.put("district", bean.getDisId() + "");
        body.put("resId", bean.getResId() + "");
        body.put("weChatNo", bean.getWeChatNo());
        body.put("weChatPubNumName", bean.getWeChatPubNumName());
        body.put("readCount", bean.getReadCount() + "");
        body.put("thumbsCount", bean.getThumbsCount() + "");
        body.put("fansCount", bean.getFansCount() + "");
        body.put("industry", bean.getIndustryStr());
        body.put("introduction", bean.getIntroduction());
        body.put("dTWRGPrice", bean.getdTWRGPrice() + "");
        body.put("dTWYTRGPrice", bean.getdTWYTRGPrice() + "");
        body.put("dTWDRTRGPrice", bean.getdTWDRTRGPrice() + "");
        body.put("dTWDNTRGPrice", bean.getdTWDNTRGPrice() + "");
        body.put("dTWYGPrice", bean.getdTWYGPrice() + "");
        body.put("dTWDYTYGPrice", bean.getdTWDYTYGPrice() + "");
        body.put("dTWDRTYGPrice", bean.getdTWDRTYGPrice() + "");
        body.put("dTWDNTYGPrice", bean.getdTWDNTYGPrice() + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Submits the WeChat public number's prices for review, with the same keys and values as
     * applyWxgzh and only a different interface name. A field added to one of the four WeChat
     * public number methods is absent from the other three unless added there too.
     */
    @Override
    public void applyWxgzhPrice(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ApplyWeChatPubNumPrice");
        body.put("icon", bean.getIcon());
        body.put("auditImgUrl", bean.getAuditImgUrl());
        body.put("district", bean.getDisId() + "");
        body.put("resId", bean.getResId() + "");
        body.put("weChatNo", bean.getWeChatNo());
        body.put("weChatPubNumName", bean.getWeChatPubNumName());
        body.put("readCount", bean.getReadCount() + "");
        body.put("thumbsCount", bean.getThumbsCount() + "");
        body.put("fansCount", bean.getFansCount() + "");
        body.put("industry", bean.getIndustryStr());
        body.put("introduction", bean.getIntroduction());
        body.put("dTWRGPrice", bean.getdTWRGPrice() + "");
        body.put("dTWYTRGPrice", bean.getdTWYTRGPrice() + "");
        body.put("dTWDRTRGPrice", bean.getdTWDRTRGPrice() + "");
        body.put("dTWDNTRGPrice", bean.getdTWDNTRGPrice() + "");
        body.put("dTWYGPrice", bean.getdTWYGPrice() + "");
        body.put("dTWDYTYGPrice", bean.getdTWDYTYGPrice() + "");
        body.put("dTWDRTYGPrice", bean.getdTWDRTYGPrice() + "");
        body.put("dTWDNTYGPrice", bean.getdTWDNTYGPrice() + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Adds a live broadcast account; no resId is sent, and relType is sent in its place.
     */
    @Override
    public void addLiveBroadcast(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("AddLiveBroadcast");
        // The values from getPlatformNamelong and getAdvertModelong are turned into text by
        // concatenation, while getPlatformTypestr is put as it is returned.
        body.put("platformName", bean.getPlatformNamelong() + "");
        body.put("platformType", bean.getPlatformTypestr());
        body.put("advertMode", bean.getAdvertModelong() + "");
        // relType is always the text "5" (5 + ""); only this add request carries it, while the
        // modify and apply variants send resId instead.
        body.put("relType", 5 + "");
        body.put("icon", bean.getIcon());
        body.put("auditImgUrl", bean.getAuditImgUrl());
        body.put("sex", bean.getGender() + "");
        body.put("nickname", bean.getNickname());
        body.put("broadcastUrl", bean.getBroadcastUrl());
        body.put("signature", bean.getSignature() + "");//---平台签名
        body.put("wordBroadcastPrice", bean.getWordBroadcastPrice() + "");//---口播价格
        body.put("offlinePromotionPrice", bean.getOfflinePromotionPrice() + "");//---线下推广价格
        body.put("fansCount", bean.getFansCount() + "");
        body.put("microblogUrl", bean.getMicroblogUrl());

        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Modifies a live broadcast record with the same keys as addLiveBroadcast, except that resId
     * replaces relType.
     */
    @Override
    public void updateLiveBroadcast(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ModifyLiveBroadcastInfo");
        body.put("resId", bean.getResId() + "");
        body.put("platformName", bean.getPlatformNamelong() + "");
        body.put("platformType", bean.getPlatformTypestr());
        body.put("advertMode", bean.getAdvertModelong() + "");
        body.put("icon", bean.getIcon());
        body.put("auditImgUrl", bean.getAuditImgUrl());
        body.put("sex", bean.getGender() + "");
        body.put("nickname", bean.getNickname());
        body.put("broadcastUrl", bean.getBroadcastUrl());
        body.put("signature", bean.getSignature() + "");//---平台签名
        body.put("wordBroadcastPrice", bean.getWordBroadcastPrice() + "");//---口播价格
        body.put("offlinePromotionPrice", bean.getOfflinePromotionPrice() + "");//---线下推广价格
        body.put("fansCount", bean.getFansCount() + "");
        body.put("microblogUrl", bean.getMicroblogUrl());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Submits a live broadcast account for authentication with the same keys and values as
     * updateLiveBroadcast.
     */
    @Override
    public void applyLiveBroadcast(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ApplyLiveBroadcastAuth");
        body.put("resId", bean.getResId() + "");
        body.put("platformName", bean.getPlatformNamelong() + "");
        body.put("platformType", bean.getPlatformTypestr());
        body.put("advertMode", bean.getAdvertModelong() + "");
        body.put("icon", bean.getIcon());
        body.put("auditImgUrl", bean.getAuditImgUrl());
        body.put("sex", bean.getGender() + "");
        body.put("nickname", bean.getNickname());
        body.put("broadcastUrl", bean.getBroadcastUrl());
        body.put("signature", bean.getSignature() + "");//---平台签名
        body.put("wordBroadcastPrice", bean.getWordBroadcastPrice() + "");//---口播价格
        body.put("offlinePromotionPrice", bean.getOfflinePromotionPrice() + "");//---线下推广价格
        body.put("fansCount", bean.getFansCount() + "");
        body.put("microblogUrl", bean.getMicroblogUrl());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Submits live broadcast prices for review; the payload is identical to applyLiveBroadcast
     * apart from the interface name ApplyLiveBroadcastPrice.
     */
    @Override
    public void applyLiveBroadcastPrice(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ApplyLiveBroadcastPrice");
        body.put("resId", bean.getResId() + "");
        body.put("platformName", bean.getPlatformNamelong() + "");
        body.put("platformType", bean.getPlatformTypestr());
        body.put("advertMode", bean.getAdvertModelong() + "");
        body.put("icon", bean.getIcon());
        body.put("auditImgUrl", bean.getAuditImgUrl());
        body.put("sex", bean.getGender() + "");
        body.put("nickname", bean.getNickname());
        body.put("broadcastUrl", bean.getBroadcastUrl());
        body.put("signature", bean.getSignature() + "");//---平台签名
        body.put("wordBroadcastPrice", bean.getWordBroadcastPrice() + "");//---口播价格
        body.put("offlinePromotionPrice", bean.getOfflinePromotionPrice() + "");//---线下推广价格
        body.put("fansCount", bean.getFansCount() + "");
        body.put("microblogUrl", bean.getMicroblogUrl());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Submits a WeChat friends account for authentication with only resId and the audit image URL,
     * both sent as text.
     */
    @Override
    public void applyWxFriendsInfo(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ApplyWeChatFriendsAuth");
        body.put("resId", bean.getResId() + "");
        body.put("auditImgUrl", bean.getAuditImgUrl() + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Adds a news media account with name, URL, industry and price; no resId is sent.
     */
    @Override
    public void addNewsMedia(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("AddNewsMedia");
        Map<String, Object> map = new LinkedHashMap<>();
        body.put("newsName", bean.getNewsName());
        body.put("newsUrl", bean.getNewsUrl());
        // industry comes from getIndustry here, while the WeChat public number methods use
        // getIndustryStr.
        body.put("industry", bean.getIndustry());
        // The icon key is left out of the request whenever G.isEmpty(bean.getIcon()) is true,
        // rather than being sent with that value.
        if (!G.isEmpty(bean.getIcon())) {
            body.put("icon", bean.getIcon());
        }
        // price is put as getPrice returns it, unlike applyQzonePrice, which converts the price to
        // text.
        body.put("price", bean.getPrice());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Modifies a news media record: it adds resId and introduction but sends no price, and icon
     * follows the same omission rule as in addNewsMedia.
     */
    @Override
    public void updateNewsMedia(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ModifyNewsMedia");
        body.put("newsName", bean.getNewsName());
        body.put("resId", bean.getResId());
        body.put("newsUrl", bean.getNewsUrl());
        body.put("industry", bean.getIndustry());
        if (!G.isEmpty(bean.getIcon())) {
            body.put("icon", bean.getIcon());
        }
        body.put("introduction", bean.getIntroduction());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Submits a news media record for authentication by resId, adding auditImgUrl only when
     * G.isEmpty is false for it.
     */
    @Override
    public void applyNewsMedia(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ApplyNewsMediaAuth");
        body.put("resId", bean.getResId());
        if (!G.isEmpty(bean.getAuditImgUrl())) {
            body.put("auditImgUrl", bean.getAuditImgUrl());
        }
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Submits a news media price for review with resId, the text from getApplyReason and the
     * price, all put as returned, plus auditImgUrl under the same omission rule as applyNewsMedia.
     */
    @Override
    public void applyNewsMediaPrice(ZMediaInfoBean bean, ResultCallback<ZMediaInfoBean> callback) {
        RedRequestBody body = new RedRequestBody("ApplyNewsMediaPrice");
        body.put("resId", bean.getResId());
        if (!G.isEmpty(bean.getAuditImgUrl())) {
            body.put("auditImgUrl", bean.getAuditImgUrl());
        }
        body.put("applyReason", bean.getApplyReason());
        body.put("price", bean.getPrice());
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    /**
     * Builds the same request as getZmtDetails and getSinaDetails for the same bean, and needs a
     * resType from 1 to 6 as they do; only the callback's declared result type, QQZoneInfoBean,
     * differs.
     */
    @Override
    public void getQQzoneZmtDetails(ZMediaInfoBean bean, ResultCallback<QQZoneInfoBean> callback) {
        RedRequestBody body = null;
        switch (bean.getResType()) {
            case 1:
                body = new RedRequestBody("GetWeChatFriendsInfo");
                break;
            case 2:
                body = new RedRequestBody("GetMicroblogInfo");
                break;
            case 3:
                body = new RedRequestBody("GetQQZoneInfo");
                break;
            case 4:
                body = new RedRequestBody("GetWeChatPubNumInfo");
                break;
            case 5:
                body = new RedRequestBody("GetLiveBroadcastInfo");
                break;
            case 6:
                body = new RedRequestBody("GetNewsMediaInfo");
                break;
        }
        body.put("resId", bean.getResId() + "");
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));
    }

}
