/*
 * Holds the live-broadcast variant of an order task: a name, requirement text, two broadcast
 * counts and a list of picture records, all exposed through plain getters and setters.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.util.List;

public class RespLiveBroadcastInfo implements Serializable {

	private long liveBroadcastId;// 任务Id
	private String spreadName;// 传播名称
	private String taskDemand;// 任务要求
	/**
	 * Number of sessions, kept apart from broadcastTimes, the number of airings; no code here
	 * relates the two counts.
	 */
	private int broadcastGames;// 播出场次
	private int broadcastTimes;// 播出次数
	/**
	 * The setter stores the list reference as given and the getter returns it, so callers share
	 * and can change the same list; it is null when absent.
	 */
	private List<RespPicUrlInfo> picUrls;// 图片集合

	public long getLiveBroadcastId() {
		return liveBroadcastId;
	}

	public void setLiveBroadcastId(long liveBroadcastId) {
		this.liveBroadcastId = liveBroadcastId;
	}

	public String getSpreadName() {
		return spreadName;
	}

	public void setSpreadName(String spreadName) {
		this.spreadName = spreadName;
	}

	public String getTaskDemand() {
		return taskDemand;
	}

	public void setTaskDemand(String taskDemand) {
		this.taskDemand = taskDemand;
	}

	public List<RespPicUrlInfo> getPicUrls() {
		return picUrls;
	}

	public void setPicUrls(List<RespPicUrlInfo> picUrls) {
		this.picUrls = picUrls;
	}

	public int getBroadcastTimes() {
		return broadcastTimes;
	}

	public void setBroadcastTimes(int broadcastTimes) {
		this.broadcastTimes = broadcastTimes;
	}

	public int getBroadcastGames() {
		return broadcastGames;
	}

	public void setBroadcastGames(int broadcastGames) {
		this.broadcastGames = broadcastGames;
	}
}
