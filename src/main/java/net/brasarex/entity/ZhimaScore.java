package net.brasarex.entity;

import java.io.Serializable;

public class ZhimaScore implements Serializable {

	private String score;
	private String updateTime;

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
