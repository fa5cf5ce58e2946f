/*
 * Holds one row of a region price configuration, where fid refers to a parent row's id and the
 * other fields give its type, name, level and status.
 */
package net.brasarex.entity;

/**
 * 区域价格表对象
 */
public class Price {
    private Integer id;//主键
    private Integer fid;//父级ID
    private Integer configureType;//配置类型
    private String configureName;//区域名称
    private Integer configureLevel;//区域级别
    private Integer configureStatus;

    /**
     * Leaves every field null.
     */
    public Price() {
    }

    /**
     * Sets only id and configureName; fid, type, level and status stay null.
     */
    public Price(Integer id, String configureName) {
        this.id = id;
        this.configureName = configureName;
    }

    public Integer getConfigureLevel() {
        return configureLevel;
    }

    public void setConfigureLevel(Integer configureLevel) {
        this.configureLevel = configureLevel;
    }

    public String getConfigureName() {
        return configureName;
    }

    public void setConfigureName(String configureName) {
        this.configureName = configureName;
    }

    public Integer getConfigureStatus() {
        return configureStatus;
    }

    public void setConfigureStatus(Integer configureStatus) {
        this.configureStatus = configureStatus;
    }

    public Integer getConfigureType() {
        return configureType;
    }

    public void setConfigureType(Integer configureType) {
        this.configureType = configureType;
    }

    public Integer getFid() {
        return fid;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
