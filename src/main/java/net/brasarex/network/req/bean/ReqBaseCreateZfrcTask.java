package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 按转发人次付费下单的公共参数，v_开头的只用于确认页显示
 */
public class ReqBaseCreateZfrcTask implements Serializable {
    private String orderName;
    private int resType;
    private BigDecimal price;                       // 单价
    private long qty;                               // 转发人次
    private Date startDate;
    private Date endDate;
    private boolean canPlatformModifyCopy;
    private String spreadDemand;
    private String contactTel;
    private List<ReqTaskMatchLabel> taskMatchLabel; // 投放条件
    private String v_tv_tfbz;
    private String v_address;
    private String v_age;
    private String v_sex;
    private String v_vocation;
    private String v_total_money;

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public long getQty() {
        return qty;
    }

    public void setQty(long qty) {
        this.qty = qty;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setCanPlatformModifyCopy(boolean canPlatformModifyCopy) {
        this.canPlatformModifyCopy = canPlatformModifyCopy;
    }

    public String getSpreadDemand() {
        return spreadDemand;
    }

    public void setSpreadDemand(String spreadDemand) {
        this.spreadDemand = spreadDemand;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public List<ReqTaskMatchLabel> getTaskMatchLabel() {
        return taskMatchLabel;
    }

    public void setTaskMatchLabel(List<ReqTaskMatchLabel> taskMatchLabel) {
        this.taskMatchLabel = taskMatchLabel;
    }

    public String getV_tv_tfbz() {
        return v_tv_tfbz;
    }

    public void setV_tv_tfbz(String v_tv_tfbz) {
        this.v_tv_tfbz = v_tv_tfbz;
    }

    public String getV_address() {
        return v_address;
    }

    public void setV_address(String v_address) {
        this.v_address = v_address;
    }

    public String getV_age() {
        return v_age;
    }

    public void setV_age(String v_age) {
        this.v_age = v_age;
    }

    public String getV_sex() {
        return v_sex;
    }

    public void setV_sex(String v_sex) {
        this.v_sex = v_sex;
    }

    public String getV_vocation() {
        return v_vocation;
    }

    public void setV_vocation(String v_vocation) {
        this.v_vocation = v_vocation;
    }

    public String getV_total_money() {
        return v_total_money;
    }

    public void setV_total_money(String v_total_money) {
        this.v_total_money = v_total_money;
    }
}
