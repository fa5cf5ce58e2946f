/*
 * Serializable bean for one configuration entry: an id and name, type, status, level and fid
 * numbers, a display index, selected and checked flags, a remark, a money amount and a list of
 * child Configure objects that lets entries nest. The id and name can be set together by the
 * two-argument constructor or separately by setters. All fields are read and written through plain
 * accessors, and setConfigureName is the only setter that alters its input.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class Configure implements Serializable {

    /**
     * Starts as zero with scale 0, so getMoney returns a usable value on a new object; only
     * setMoney(null) makes it null.
     */
    private BigDecimal money=new BigDecimal(0);


    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public Configure(){}
    /**
     * Assigns the fields directly, so unlike setConfigureName the name is not trimmed: new
     * Configure(1, " a ") keeps " a ".
     */
    public Configure(Integer id, String configureName){
        this.id=id;
        this.configureName=configureName;
    }
    public boolean isSelected() {
        return selected;
    }

    public String getRemark() {
        return remark;
    }

    public int getConfiguIndex() {
        return configuIndex;
    }

    public void setConfiguIndex(int configuIndex) {
        this.configuIndex = configuIndex;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    private Integer id;

    /**
     * 类型idx
     */
    private Integer configureType;

    /**
     * Primitive int, so a new object reads index 0 rather than null.
     */
    private int configuIndex;
    /**
     * 配置name
     */
    private String configureName;

    /**
     * 配置状态
     */
    private Integer configureStatus;

    private Integer fid;

    /**
     * 1:第1级 2：第2级 3：第3级
     */
    private Integer configureLevel;
    private boolean selected;
    private String remark;
    /**
     * Package-private flag with default false, read and set through isChecK and setChecK and kept
     * apart from selected.
     */
    boolean isChecK;
    private List<Configure>configureList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getConfigureType() {
        return configureType;
    }

    public void setConfigureType(Integer configureType) {
        this.configureType = configureType;
    }

    public String getConfigureName() {
        return configureName;
    }

    public void setConfigureName(String configureName) {
        // Trims, so " a " is stored as "a"; null stays null.
        this.configureName = configureName == null ? null : configureName.trim();
    }

    public Integer getConfigureStatus() {
        return configureStatus;
    }

    public void setConfigureStatus(Integer configureStatus) {
        this.configureStatus = configureStatus;
    }

    public Integer getFid() {
        return fid;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public Integer getConfigureLevel() {
        return configureLevel;
    }

    public void setConfigureLevel(Integer configureLevel) {
        this.configureLevel = configureLevel;
    }

    public boolean isChecK() {
        return isChecK;
    }

    public void setChecK(boolean chec) {
        isChecK = chec;
    }

    public List<Configure> getConfigureList() {
        return configureList;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getConfigureList;
     * the field is null until set.
     */
    public void setConfigureList(List<Configure> configureList) {
        this.configureList = configureList;
    }
}
