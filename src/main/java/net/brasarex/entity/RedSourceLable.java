package net.brasarex.entity;

import java.io.Serializable;

public class RedSourceLable implements Serializable {

	private String configuName;
	private Integer configuId;

	public String getConfiguName() {
		return configuName;
	}

	public void setConfiguName(String configuName) {
		this.configuName = configuName;
	}

	public Integer getConfiguId() {
		return configuId;
	}

	public void setConfiguId(Integer configuId) {
		this.configuId = configuId;
	}
}
