/*
 * Describes one app version as a serializable value object: identifiers, a version string, a
 * release date, download and page URLs, a release channel and flags about updating and launch.
 * Fields are set and returned unchanged by plain accessors, with no validation and no derived
 * values.
 */
package net.brasarex.bean;

import java.io.Serializable;
import java.util.Date;

public class AppVersionInfo implements Serializable {
	/**
	 * The getter and setter are spelled the same way as this field. Renaming the field, the getter
	 * and the setter together keeps the bean property name consistent.
	 */
	private String aduitH5Url;
	private String apiInterfaceUrl;
	private int appType;
	private String bundleId;
	private String description;
	private String downloadUrl;
	/**
	 * The three boolean flags are primitives. An instance where they are never set reads as false
	 * for the forced update, the prompt and the launch flag.
	 */
	private boolean forceUpdateFlag;
	private String formalH5Url;
	private boolean launchFlag;
	private boolean promptFlag;
	private String releaseChannel;
	/**
	 * java.util.Date is mutable, and the getter returns the stored reference itself. A caller that
	 * modifies the returned Date changes this object's release date.
	 */
	private Date releaseDate;
	/**
	 * versionId is a long while appType is an int; both default to 0 when unset.
	 */
	private long versionId;
	private String versionNo;

	public long getVersionId() {
		return this.versionId;
	}

	public void setVersionId(long versionId) {
		this.versionId = versionId;
	}

	public int getAppType() {
		return this.appType;
	}

	public void setAppType(int appType) {
		this.appType = appType;
	}

	public String getVersionNo() {
		return this.versionNo;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	public Date getReleaseDate() {
		return this.releaseDate;
	}

	public void setReleaseDate(Date releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isForceUpdateFlag() {
		return this.forceUpdateFlag;
	}

	public void setForceUpdateFlag(boolean forceUpdateFlag) {
		this.forceUpdateFlag = forceUpdateFlag;
	}

	public boolean isPromptFlag() {
		return this.promptFlag;
	}

	public void setPromptFlag(boolean promptFlag) {
		this.promptFlag = promptFlag;
	}

	public String getBundleId() {
		return this.bundleId;
	}

	public void setBundleId(String bundleId) {
		this.bundleId = bundleId;
	}

	public String getDownloadUrl() {
		return this.downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getFormalH5Url() {
		return this.formalH5Url;
	}

	public void setFormalH5Url(String formalH5Url) {
		this.formalH5Url = formalH5Url;
	}

	public String getAduitH5Url() {
		return this.aduitH5Url;
	}

	public void setAduitH5Url(String aduitH5Url) {
		this.aduitH5Url = aduitH5Url;
	}

	public String getApiInterfaceUrl() {
		return this.apiInterfaceUrl;
	}

	public void setApiInterfaceUrl(String apiInterfaceUrl) {
		this.apiInterfaceUrl = apiInterfaceUrl;
	}

	public String getReleaseChannel() {
		return this.releaseChannel;
	}

	public void setReleaseChannel(String releaseChannel) {
		this.releaseChannel = releaseChannel;
	}

	public boolean isLaunchFlag() {
		return this.launchFlag;
	}

	public void setLaunchFlag(boolean launchFlag) {
		this.launchFlag = launchFlag;
	}
}
