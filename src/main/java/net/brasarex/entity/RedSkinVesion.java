package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class RedSkinVesion implements Serializable {

	private String versionName;
	private String versionDesc;
	private String md5Url;
	private BigDecimal fileSize;
	private Integer versionRape;
	private String versionUrl;

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getVersionDesc() {
		return versionDesc;
	}

	public void setVersionDesc(String versionDesc) {
		this.versionDesc = versionDesc;
	}

	public String getMd5Url() {
		return md5Url;
	}

	public void setMd5Url(String md5Url) {
		this.md5Url = md5Url;
	}

	public BigDecimal getFileSize() {
		return fileSize;
	}

	public void setFileSize(BigDecimal fileSize) {
		this.fileSize = fileSize;
	}

	public Integer getVersionRape() {
		return versionRape;
	}

	public void setVersionRape(Integer versionRape) {
		this.versionRape = versionRape;
	}

	public String getVersionUrl() {
		return versionUrl;
	}

	public void setVersionUrl(String versionUrl) {
		this.versionUrl = versionUrl;
	}
}
