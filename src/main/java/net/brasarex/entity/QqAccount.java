package net.brasarex.entity;

import java.io.Serializable;
import java.util.List;

public class QqAccount implements Serializable {

	private String qqNumber;
	private int id;
	private String nickname;
	private Integer friendsCount;
	private String zhifaPrice;
	private int passTaskNum;
	private String taskCompletion;
	private int reportCount;
	private String fengxiangChengben;
	private String province;
	private String city;
	private String description;
	private String gender;
	private String job;
	private List<RedEvaluateApp> redEvaluateAppList;
	private String evaluateScore;
	private String figureurl;
	private String fenxiangPrice;
	private int provinceId;
	private int jobId;
	private String allLables;
	private int isZhiMa;
	private Integer createTime;
	private String accountId;

	public String getQqNumber() {
		return qqNumber;
	}

	public void setQqNumber(String qqNumber) {
		this.qqNumber = qqNumber;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Integer getFriendsCount() {
		return friendsCount;
	}

	public void setFriendsCount(Integer friendsCount) {
		this.friendsCount = friendsCount;
	}

	public String getZhifaPrice() {
		return zhifaPrice;
	}

	public void setZhifaPrice(String zhifaPrice) {
		this.zhifaPrice = zhifaPrice;
	}

	public int getPassTaskNum() {
		return passTaskNum;
	}

	public void setPassTaskNum(int passTaskNum) {
		this.passTaskNum = passTaskNum;
	}

	public String getTaskCompletion() {
		return taskCompletion;
	}

	public void setTaskCompletion(String taskCompletion) {
		this.taskCompletion = taskCompletion;
	}

	public int getReportCount() {
		return reportCount;
	}

	public void setReportCount(int reportCount) {
		this.reportCount = reportCount;
	}

	public String getFengxiangChengben() {
		return fengxiangChengben;
	}

	public void setFengxiangChengben(String fengxiangChengben) {
		this.fengxiangChengben = fengxiangChengben;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public List<RedEvaluateApp> getRedEvaluateAppList() {
		return redEvaluateAppList;
	}

	public void setRedEvaluateAppList(List<RedEvaluateApp> redEvaluateAppList) {
		this.redEvaluateAppList = redEvaluateAppList;
	}

	public String getEvaluateScore() {
		return evaluateScore;
	}

	public void setEvaluateScore(String evaluateScore) {
		this.evaluateScore = evaluateScore;
	}

	public String getFigureurl() {
		return figureurl;
	}

	public void setFigureurl(String figureurl) {
		this.figureurl = figureurl;
	}

	public String getFenxiangPrice() {
		return fenxiangPrice;
	}

	public void setFenxiangPrice(String fenxiangPrice) {
		this.fenxiangPrice = fenxiangPrice;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public int getJobId() {
		return jobId;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}

	public String getAllLables() {
		return allLables;
	}

	public void setAllLables(String allLables) {
		this.allLables = allLables;
	}

	public int getIsZhiMa() {
		return isZhiMa;
	}

	public void setIsZhiMa(int isZhiMa) {
		this.isZhiMa = isZhiMa;
	}

	public Integer getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Integer createTime) {
		this.createTime = createTime;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
}
