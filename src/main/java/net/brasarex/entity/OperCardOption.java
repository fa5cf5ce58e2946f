package net.brasarex.entity;

import java.io.Serializable;
import java.util.List;

public class OperCardOption implements Serializable {

	private String name;
	private String iconUrl;
	private List<OperCardOptionDetail> operCardOptionDetailList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public List<OperCardOptionDetail> getOperCardOptionDetailList() {
		return operCardOptionDetailList;
	}

	public void setOperCardOptionDetailList(List<OperCardOptionDetail> operCardOptionDetailList) {
		this.operCardOptionDetailList = operCardOptionDetailList;
	}
}
