/*
 * Plain mutable record for one reward configuration entry, holding a name, three int codes (level,
 * type, fid), an id and a status. The no-arg constructor leaves every int at 0 and the name null.
 * The six-argument constructor fills every field at once. toString prints all six fields.
 */
package net.brasarex.entity;

public class SysRewardItem {
private String configureName;// 奖励名称
private int configureLevel;// 红包等级
private int configureType;// 是否发放 0 未发放 1 已发放

private int fid; //1 邀请奖励 2设置为基础配置 3 设置为精准配置
public SysRewardItem() {
	super();
}
/**
 * Five of the six parameters are ints in the order level, type, fid, id, status, so positional
 * mix-ups compile silently; id and status come last even though their fields are declared at the
 * bottom.
 */
public SysRewardItem(String configureName, int configureLevel, int configureType, int fid, int id,
		int configureStatus) {
	super();
	this.configureName = configureName;
	this.configureLevel = configureLevel;
	this.configureType = configureType;
	this.fid = fid;
	this.id = id;
	this.configureStatus = configureStatus;
}
public String getConfigureName() {
	return configureName;
}

public void setConfigureName(String configureName) {
	this.configureName = configureName;
}

public int getConfigureLevel() {
	return configureLevel;
}

public void setConfigureLevel(int configureLevel) {
	this.configureLevel = configureLevel;
}

public int getConfigureType() {
	return configureType;
}

public void setConfigureType(int configureType) {
	this.configureType = configureType;
}

public int getFid() {
	return fid;
}

public void setFid(int fid) {
	this.fid = fid;
}

public int getId() {
	return id;
}

public void setId(int id) {
	this.id = id;
}

public int getConfigureStatus() {
	return configureStatus;
}

public void setConfigureStatus(int configureStatus) {
	this.configureStatus = configureStatus;
}

/**
 * Declared after the accessors, but Java field order does not matter here: id and configureStatus
 * are still 0 before any constructor body runs.
 */
private int id;
private int configureStatus;

@Override
public String toString() {
	// Builds the text by string concatenation, so a null configureName prints as "null" instead of
	// throwing.
	return "SysRewardItem [configureName=" + configureName + ", configureLevel=" + configureLevel + ", configureType="
			+ configureType + ", fid=" + fid + ", id=" + id + ", configureStatus=" + configureStatus + "]";
}

}
