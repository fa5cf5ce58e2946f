package net.brasarex.entity;

import java.io.Serializable;
import java.util.List;

public class OrderSource implements Serializable {

	private int isEvaluate;
	private int isReport;
	private int completetype;
	private String id;
	private String headImg;
	private String customer;
	private String submitTime;
	private String costsprice;
	private String submitImg;
	private Integer zbTimes;
	private String datalink;
	private List<String> imgList;
	private String sourceId;
	private String taskImg;
	private String choose;

	public int getIsEvaluate() {
		return isEvaluate;
	}

	public void setIsEvaluate(int isEvaluate) {
		this.isEvaluate = isEvaluate;
	}

	public int getIsReport() {
		return isReport;
	}

	public void setIsReport(int isReport) {
		this.isReport = isReport;
	}

	public int getCompletetype() {
		return completetype;
	}

	public void setCompletetype(int completetype) {
		this.completetype = completetype;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	public String getCostsprice() {
		return costsprice;
	}

	public void setCostsprice(String costsprice) {
		this.costsprice = costsprice;
	}

	public String getSubmitImg() {
		return submitImg;
	}

	public void setSubmitImg(String submitImg) {
		this.submitImg = submitImg;
	}

	public Integer getZbTimes() {
		return zbTimes;
	}

	public void setZbTimes(Integer zbTimes) {
		this.zbTimes = zbTimes;
	}

	public String getDatalink() {
		return datalink;
	}

	public void setDatalink(String datalink) {
		this.datalink = datalink;
	}

	public List<String> getImgList() {
		return imgList;
	}

	public void setImgList(List<String> imgList) {
		this.imgList = imgList;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getTaskImg() {
		return taskImg;
	}

	public void setTaskImg(String taskImg) {
		this.taskImg = taskImg;
	}

	public String getChoose() {
		return choose;
	}

	public void setChoose(String choose) {
		this.choose = choose;
	}
}
