/*
 * Holds one share record: a record id, the share time, the share location, the sharer's open id
 * and a read count.
 */
package net.brasarex.bean;

/**
 * 分润上级记录
 */
public class ShareInfo {

	private long recordId;

	/**
	 * 分享时间
	 */
	private long shareTime;

	/**
	 * 分享位置
	 */
	private String shareLocation;
	
	private String sharerOpenId;
	
	private int readTimes;

	public String getSharerOpenId() {
		return sharerOpenId;
	}

	public void setSharerOpenId(String sharerOpenId) {
		this.sharerOpenId = sharerOpenId;
	}

	public long getRecordId() {
		return recordId;
	}

	public void setRecordId(long recordId) {
		this.recordId = recordId;
	}

	/**
	 * Share time is a primitive long, so an unset time reads as 0.
	 */
	public long getShareTime() {
		return shareTime;
	}

	public void setShareTime(long shareTime) {
		this.shareTime = shareTime;
	}

	public String getShareLocation() {
		return shareLocation;
	}

	public void setShareLocation(String shareLocation) {
		this.shareLocation = shareLocation;
	}

	public int getReadTimes() {
		return readTimes;
	}

	/**
	 * The read count is an int with no bounds check, so negative values are stored as given.
	 */
	public void setReadTimes(int readTimes) {
		this.readTimes = readTimes;
	}

}
