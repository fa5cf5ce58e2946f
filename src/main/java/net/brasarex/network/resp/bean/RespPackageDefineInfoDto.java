/*
 * Holds one package class in a response: its dictionary type entry, icon URL, description and the
 * list of package definitions under it. Each field is set and read through plain accessors with no
 * checks or derived values.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <袋子数据传输对象>
 */
public class RespPackageDefineInfoDto implements Serializable 
{
	/**
	 * <袋子类型>
	 */
	private RespDictionary packageClass;
	
	/**
	 * <袋子图标Url>
	 */
	private String packageClassIconUrl;
	
	/**
	 * <袋子描述>
	 */
	private String packageClassDesc;
	
	/**
	 * <具体的包裹定义>
	 */
	private List<RespPackageDefineDetailDto> packageDefines;

	public RespDictionary getPackageClass() {
		return packageClass;
	}

	public void setPackageClass(RespDictionary packageClass) {
		this.packageClass = packageClass;
	}

	public String getPackageClassIconUrl() {
		return packageClassIconUrl;
	}

	public void setPackageClassIconUrl(String packageClassIconUrl) {
		this.packageClassIconUrl = packageClassIconUrl;
	}

	public String getPackageClassDesc() {
		return packageClassDesc;
	}

	public void setPackageClassDesc(String packageClassDesc) {
		this.packageClassDesc = packageClassDesc;
	}

	/**
	 * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
	 * changes this object; it is null if setPackageDefines was never called.
	 */
	public List<RespPackageDefineDetailDto> getPackageDefines() {
		return packageDefines;
	}

	public void setPackageDefines(List<RespPackageDefineDetailDto> packageDefines) {
		this.packageDefines = packageDefines;
	}
	
}
