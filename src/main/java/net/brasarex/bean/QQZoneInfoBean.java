package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;
import java.math.BigDecimal;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class QQZoneInfoBean implements Serializable {
    private DictionaryDataInfoBean ageRange;
    private int appointResTakeOrders;
    private int appointResTasks;
    private BigDecimal costPrice;
    private GlobalPoiInfo district;
    private int friendsCount;
    private String icon;
    private DictionaryDataInfoBean industry;
    private String introduction;
    private String nickname;
    private String qqNumber;
    private Date registDate;
    private int resScore;
    private DictionaryDataInfoBean sex;
    private BigDecimal showPrice;

    public DictionaryDataInfoBean getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(DictionaryDataInfoBean ageRange) {
        this.ageRange = ageRange;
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

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public GlobalPoiInfo getDistrict() {
        return district;
    }

    public void setDistrict(GlobalPoiInfo district) {
        this.district = district;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(int friendsCount) {
        this.friendsCount = friendsCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public DictionaryDataInfoBean getIndustry() {
        return industry;
    }

    public void setIndustry(DictionaryDataInfoBean industry) {
        this.industry = industry;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public Date getRegistDate() {
        return registDate;
    }

    public void setRegistDate(Date registDate) {
        this.registDate = registDate;
    }

    public int getResScore() {
        return resScore;
    }

    public void setResScore(int resScore) {
        this.resScore = resScore;
    }

    public DictionaryDataInfoBean getSex() {
        return sex;
    }

    public void setSex(DictionaryDataInfoBean sex) {
        this.sex = sex;
    }

    public BigDecimal getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(BigDecimal showPrice) {
        this.showPrice = showPrice;
    }
}
