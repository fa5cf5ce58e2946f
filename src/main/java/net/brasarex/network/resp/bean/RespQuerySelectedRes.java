package net.brasarex.network.resp.bean;

import java.io.Serializable;
import net.brasarex.bean.DictionaryDataInfoBean;
import java.util.List;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class RespQuerySelectedRes implements Serializable {
    private long accountId;
    private int appointResTakeOrders;
    private int appointResTasks;
    private long broadcastGames;
    private boolean choose;
    private RespGlobalPoi district;
    private int fansCount;
    private String icon;
    private List<DictionaryDataInfoBean> industry;
    private String name;
    private List<RespPriceInfo> priceInfos;
    private long resId;
    private float resScore;
    private int resStatus;
    private int resType;
    private long selectId;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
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

    public long getBroadcastGames() {
        return broadcastGames;
    }

    public void setBroadcastGames(long broadcastGames) {
        this.broadcastGames = broadcastGames;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public RespGlobalPoi getDistrict() {
        return district;
    }

    public void setDistrict(RespGlobalPoi district) {
        this.district = district;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<DictionaryDataInfoBean> getIndustry() {
        return industry;
    }

    public void setIndustry(List<DictionaryDataInfoBean> industry) {
        this.industry = industry;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RespPriceInfo> getPriceInfos() {
        return priceInfos;
    }

    public void setPriceInfos(List<RespPriceInfo> priceInfos) {
        this.priceInfos = priceInfos;
    }

    public long getResId() {
        return resId;
    }

    public void setResId(long resId) {
        this.resId = resId;
    }

    public float getResScore() {
        return resScore;
    }

    public void setResScore(float resScore) {
        this.resScore = resScore;
    }

    public int getResStatus() {
        return resStatus;
    }

    public void setResStatus(int resStatus) {
        this.resStatus = resStatus;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public long getSelectId() {
        return selectId;
    }

    public void setSelectId(long selectId) {
        this.selectId = selectId;
    }
}
