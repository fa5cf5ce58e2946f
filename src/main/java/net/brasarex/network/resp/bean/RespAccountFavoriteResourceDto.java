/*
 * Describes one favourite resource of an account as returned by the server, together with a
 * client-side selection flag. Nested beans carry its industries, district and price entries; the
 * remaining fields are plain ids, counters and display text.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;

/**
 * @apiNote   最喜欢的商户
 *
 */
public class RespAccountFavoriteResourceDto implements Serializable {
    /**
     * Identifies the favourite record, distinct from accountId and from the resource's own resId.
     */
    private long favoriteId ;
    private long accountId ;
    //  商户类型
    private int resType ;
    /**
     * Package-private rather than private, but Gson reads fields directly and still binds it from
     * the vType key.
     */
    int vType;
    //  商户ID
    private long resId ;
    //  商户认证状态
    private int resStatus ;
    private String icon ;
    private String name ;
    private int fansCount ;
    //  评分
    private float resScore ;
    //  擅长行业
    private List<DictionaryDataInfoBean> industry ;
    /**
     * District held as a RespGlobalPoi; null when the payload omits it.
     */
    private RespGlobalPoi district ;
    //预约资源被接单
    private int appointResTakeOrders ;
    /**
     * An int paired with appointResTakeOrders; neither is derived from the other in this class.
     */
    private int appointResTasks ;
    /**
     * Price entries as RespPriceInfo objects; null rather than empty when the key is absent.
     */
    private List<RespPriceInfo> priceInfos;
    /**
     * UI selection state, initialised to false. It is not transient, so both Gson and Java
     * serialization carry it along with the server fields.
     */
    private boolean choose = false;//是否选择

    public int getvType() {
        return vType;
    }

    public void setvType(int vType) {
        this.vType = vType;
    }

    public long getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(long favoriteId) {
        this.favoriteId = favoriteId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public long getResId() {
        return resId;
    }

    public void setResId(long resId) {
        this.resId = resId;
    }

    public int getResStatus() {
        return resStatus;
    }

    public void setResStatus(int resStatus) {
        this.resStatus = resStatus;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public float getResScore() {
        return resScore;
    }

    public void setResScore(float resScore) {
        this.resScore = resScore;
    }

    public List<DictionaryDataInfoBean> getIndustry() {
        return industry;
    }

    public void setIndustry(List<DictionaryDataInfoBean> industry) {
        this.industry = industry;
    }

    public RespGlobalPoi getDistrict() {
        return district;
    }

    public void setDistrict(RespGlobalPoi district) {
        this.district = district;
    }

    public int getAppointResTakeOrders() {
        return appointResTakeOrders;
    }

    public void setAppointResTakeOrders(int appointResTakeOrders) {
        this.appointResTakeOrders = appointResTakeOrders;
    }

    public int getAppointResTasks() {
        return appointResTasks;
    }

    public void setAppointResTasks(int appointResTasks) {
        this.appointResTasks = appointResTasks;
    }

    public List<RespPriceInfo> getPriceInfos() {
        return priceInfos;
    }

    public void setPriceInfos(List<RespPriceInfo> priceInfos) {
        this.priceInfos = priceInfos;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
