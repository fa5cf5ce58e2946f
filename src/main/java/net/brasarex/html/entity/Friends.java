/*
 * Holds one profile record: account and identity strings, contact fields, rates and prices as
 * BigDecimal, Integer ids, statuses and date fields, and int counters. Fields are declared in
 * between the accessors, so the full field set is spread through the class. Most identity string
 * setters trim their input and keep null as null. Several getters substitute a default for null or
 * for the literal text "null", and the remaining accessors store and return values unchanged.
 */
package net.brasarex.html.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class Friends implements Serializable {

	/**
	 * Fixed at 1L, so the stream version stays the same when the class gains or loses fields, and
	 * streams written before such a change still deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private Integer rid;

	private String wxaccount;

	private String uname;

	private String sex;

	private String age;

	/**
	 * address and cityName start as empty strings, but their setters pass null through, so
	 * getAddress and getCityName can still return null after setAddress(null) or
	 * setCityName(null).
	 */
	private String address = "";

	private String cityName = "";

	private String hangye;

	private String job;

	private String uniqId;

	private BigDecimal jiedanRate;

	private BigDecimal haopingRate;

	/**
	 * allLables is stored and returned exactly as given, with no trimming.
	 */
	public String getAllLables() {
		return allLables;
	}

	public void setAllLables(String allLables) {
		this.allLables = allLables;
	}

	private String allLables;


	public int getIsZhiMa() {
		return isZhiMa;
	}

	public void setIsZhiMa(int isZhiMa) {
		this.isZhiMa = isZhiMa;
	}

	/**
	 * isZhiMa, zhimaScore, zhimaAnthTime and reportCount are primitive ints, so an unset value
	 * reads as 0 and cannot be told apart from a stored 0.
	 */
	private int isZhiMa;

	public int getZhimaScore() {
		return zhimaScore;
	}

	public void setZhimaScore(int zhimaScore) {
		this.zhimaScore = zhimaScore;
	}

	public String getPerfectDegree() {
		return perfectDegree;
	}

	public void setPerfectDegree(String perfectDegree) {
		this.perfectDegree = perfectDegree;
	}

	public int getZhimaAnthTime() {
		return zhimaAnthTime;
	}

	public void setZhimaAnthTime(int zhimaAnthTime) {
		this.zhimaAnthTime = zhimaAnthTime;
	}

	private int zhimaScore;

	private String perfectDegree;
	private int zhimaAnthTime;
	private BigDecimal evaluateNum;

	/**
	 * Unboxing the result to int throws NullPointerException while boilerphone is unset; being an
	 * Integer, it also holds values only up to 2147483647.
	 */
	public Integer getBoilerphone() {
		return boilerphone;
	}

	public void setBoilerphone(Integer boilerphone) {
		this.boilerphone = boilerphone;
	}

	public String getBoilerqq() {
		return boilerqq;
	}

	public void setBoilerqq(String boilerqq) {
		this.boilerqq = boilerqq;
	}

	public String getBoilercontact() {
		return boilercontact;
	}

	public void setBoilercontact(String boilercontact) {
		this.boilercontact = boilercontact;
	}

	public String getBoilerweixin() {
		return boilerweixin;
	}

	public void setBoilerweixin(String boilerweixin) {
		this.boilerweixin = boilerweixin;
	}
	public BigDecimal getEvaluateNum() {
		return evaluateNum;
	}

	public void setEvaluateNum(BigDecimal evaluateNum) {
		this.evaluateNum = evaluateNum;
	}

	public int getReportCount() {
		return reportCount;
	}

	public void setReportCount(int reportCount) {
		this.reportCount = reportCount;
	}
	private String serviceWeixinAccount;

	private int reportCount;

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

	/**
	 * passTaskNum and taskCompletion start at 0 and the empty string, so a fresh object returns
	 * those rather than null.
	 */
	private int passTaskNum=0;

	private String taskCompletion="";

	private Integer friendsCount;
	private int seniorCheckStatus;


	public int getSeniorCheckStatus() {
		return seniorCheckStatus;
	}

	public void setSeniorCheckStatus(int seniorCheckStatus) {
		this.seniorCheckStatus = seniorCheckStatus;
	}
	private BigDecimal zhifaPrice;

	private BigDecimal fenxiangPrice;

	private BigDecimal zhifaChengben;

	private BigDecimal fengxiangChengben;

	private BigDecimal evaluateScore;

	private BigDecimal resourcesGrade;

	public BigDecimal getEvaluateScore() {
		return evaluateScore;
	}

	public void setEvaluateScore(BigDecimal evaluateScore) {
		this.evaluateScore = evaluateScore;
	}

	public Integer getSexUpdateNum() {
		return sexUpdateNum;
	}

	public void setSexUpdateNum(Integer sexUpdateNum) {
		this.sexUpdateNum = sexUpdateNum;
	}

	private Integer sexUpdateNum;//性别更改次数

	public Integer getReportStatus() {
		return reportStatus;
	}

	public void setReportStatus(Integer reportStatus) {
		this.reportStatus = reportStatus;
	}

	private Integer reportStatus;//被举报状态


	private Integer jiedanmax;

	private String renzheng;

	private String platform;

	/**
	 * Integer fields such as checkStatus, isBound, showpage and the date fields have no default,
	 * so their getters return null when unset and unboxing that result throws.
	 */
	private Integer checkStatus;

	private Integer checkDate;

	private Integer renzhenDate;
	private Integer createDate;

	private Integer createBy;

	private Integer updateDate;

	private Integer updateBy;

	private Integer createByType;

	private Integer updateByType;

	private Integer officialRecommend;

	public String getForbiddenRason() {
		return forbiddenRason;
	}

	public void setForbiddenRason(String forbiddenRason) {
		this.forbiddenRason = forbiddenRason;
	}

	private String forbiddenRason;//禁止的原因

	private String description;

	private String checkReason;

	private Integer accountId;

	private Integer isDelete;

	private String seniorCheckReason;//	审核未通过原因

	private String img;

	private BigDecimal showprice;

	private Integer isBound;

	private String weixinAccount;

	private String headimg;

	private String qrcode;

	private Integer showpage;

	private Integer sort;

	private String weixinScreenshotImg;


	private String weixinInfoImg;//微信信息截图

	private String fansNumImg;//	粉丝数量截图

	private String weixinIdentification;//微信id

	private Integer isSaveImg;

	private Integer addressid;

	private Integer labelId;

	public String getServiceWeixinAccount() {
		return serviceWeixinAccount;
	}

	public void setServiceWeixinAccount(String serviceWeixinAccount) {
		this.serviceWeixinAccount = serviceWeixinAccount;
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	private Integer cityId;

	public Integer getRid() {
		return rid;
	}

	public void setRid(Integer rid) {
		this.rid = rid;
	}

	public String getWxaccount() {
		return wxaccount;
	}

	public void setWxaccount(String wxaccount) {
		// Trims surrounding whitespace and keeps null as null, so "  abc " is stored as "abc"; the
		// other trimming setters follow the same pattern, while setters such as setWeixinInfoImg,
		// setForbiddenRason and setSeniorCheckReason store input unchanged.
		this.wxaccount = wxaccount == null ? null : wxaccount.trim();
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname == null ? null : uname.trim();
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex == null ? null : sex.trim();
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age == null ? null : age.trim();
	}

	/**
	 * Replaces the exact text "null" with "" and writes that back to the field, so this getter
	 * changes state. For example, setAddress(" null ") trims to "null", and the first getAddress
	 * then returns "" and leaves address as "". The check is case-sensitive, so "NULL" comes back
	 * as is.
	 */
	public String getAddress() {
		if(address!=null){
			if(address.equals("null")){
				address="";
			}
		}

		return address;
	}

	public void setAddress(String address) {
		this.address = address == null ? null : address.trim();
	}

	public String getHangye() {
		return hangye;
	}

	public void setHangye(String hangye) {
		this.hangye = hangye == null ? null : hangye.trim();
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job == null ? null : job.trim();
	}

	public Integer getFriendsCount() {
		return friendsCount;
	}

	public void setFriendsCount(Integer friendsCount) {
		this.friendsCount = friendsCount;
	}

	public BigDecimal getZhifaPrice() {
		// Returns a new BigDecimal 0.0000, scale 4, when zhifaPrice is unset, so callers never see
		// null; compare it with compareTo, because new
		// BigDecimal("0.0000").equals(BigDecimal.ZERO) is false when scales differ. The three
		// getters below use the same default.
		return zhifaPrice == null ? new BigDecimal("0.0000") : zhifaPrice;
	}

	public void setZhifaPrice(BigDecimal zhifaPrice) {
		this.zhifaPrice = zhifaPrice;
	}

	public BigDecimal getFenxiangPrice() {
		return fenxiangPrice == null ? new BigDecimal("0.0000") : fenxiangPrice;
	}

	public void setFenxiangPrice(BigDecimal fenxiangPrice) {
		this.fenxiangPrice = fenxiangPrice;
	}

	public BigDecimal getZhifaChengben() {
		return zhifaChengben == null ? new BigDecimal("0.0000") : zhifaChengben;
	}

	public void setZhifaChengben(BigDecimal zhifaChengben) {
		this.zhifaChengben = zhifaChengben;
	}

	public BigDecimal getFengxiangChengben() {
		return fengxiangChengben == null ? new BigDecimal("0.0000")
				: fengxiangChengben;
	}

	public void setFengxiangChengben(BigDecimal fengxiangChengben) {
		this.fengxiangChengben = fengxiangChengben;
	}

	public Integer getJiedanmax() {
		return jiedanmax;
	}

	public void setJiedanmax(Integer jiedanmax) {
		this.jiedanmax = jiedanmax;
	}

	public String getRenzheng() {
		return renzheng;
	}

	public void setRenzheng(String renzheng) {
		this.renzheng = renzheng == null ? null : renzheng.trim();
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform == null ? null : platform.trim();
	}

	public Integer getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(Integer checkStatus) {
		this.checkStatus = checkStatus;
	}

	public Integer getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(Integer checkDate) {
		this.checkDate = checkDate;
	}

	public Integer getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Integer createDate) {
		this.createDate = createDate;
	}

	public Integer getCreateBy() {
		return createBy;
	}

	public void setCreateBy(Integer createBy) {
		this.createBy = createBy;
	}

	public Integer getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Integer updateDate) {
		this.updateDate = updateDate;
	}

	public Integer getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(Integer updateBy) {
		this.updateBy = updateBy;
	}

	public Integer getCreateByType() {
		return createByType;
	}

	public void setCreateByType(Integer createByType) {
		this.createByType = createByType;
	}

	public Integer getUpdateByType() {
		return updateByType;
	}

	public void setUpdateByType(Integer updateByType) {
		this.updateByType = updateByType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description == null ? null : description.trim();
	}

	public String getCheckReason() {
		return checkReason;
	}

	public void setCheckReason(String checkReason) {
		this.checkReason = checkReason == null ? null : checkReason.trim();
	}

	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public Integer getIsDelete() {
		// Maps an unset isDelete to 0, so unboxing the result never throws.
		return isDelete == null ? 0 : isDelete;
	}

	public String getSeniorCheckReason() {
		return seniorCheckReason;
	}

	public void setSeniorCheckReason(String seniorCheckReason) {
		this.seniorCheckReason = seniorCheckReason;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img == null ? null : img.trim();
	}

	public BigDecimal getShowprice() {
		// Defaults to 0.00 with scale 2, unlike the scale-4 default of the zhifa and fenxiang
		// getters, so the two defaults print differently, as "0.00" and "0.0000".
		return showprice == null ? new BigDecimal("0.00") : showprice;
	}

	public void setShowprice(BigDecimal showprice) {
		this.showprice = showprice;
	}

	public Integer getIsBound() {
		return isBound;
	}

	public void setIsBound(Integer isBound) {
		this.isBound = isBound;
	}

	public String getWeixinAccount() {
		// Returns "" rather than null when unset, while setWeixinAccount still stores null, so a
		// stored null and a stored empty string both read as "".
		return weixinAccount == null ? "" : weixinAccount;
	}

	public void setWeixinAccount(String weixinAccount) {
		this.weixinAccount = weixinAccount == null ? null : weixinAccount
				.trim();
	}

	public String getHeadimg() {
		return headimg;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg == null ? null : headimg.trim();
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode == null ? null : qrcode.trim();
	}

	public Integer getShowpage() {
		return showpage;
	}

	public void setShowpage(Integer showpage) {
		this.showpage = showpage;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public String getWeixinInfoImg() {
		return weixinInfoImg;
	}

	public String getWeixinScreenshotImg() {
		return weixinScreenshotImg;
	}

	public String getFansNumImg() {
		return fansNumImg;
	}

	public Integer getIsSaveImg() {
		return isSaveImg;
	}

	public BigDecimal getResourcesGrade() {
		return resourcesGrade;
	}

	public void setWeixinInfoImg(String weixinInfoImg) {
		this.weixinInfoImg = weixinInfoImg;
	}

	public void setWeixinScreenshotImg(String weixinScreenshotImg) {
		this.weixinScreenshotImg = weixinScreenshotImg;
	}

	public void setFansNumImg(String fansNumImg) {
		this.fansNumImg = fansNumImg;
	}

	public void setIsSaveImg(Integer isSaveImg) {
		this.isSaveImg = isSaveImg;
	}

	public void setResourcesGrade(BigDecimal resourcesGrade) {
		this.resourcesGrade = resourcesGrade;
	}

	public Integer getAddressid() {
		return addressid;
	}

	public void setAddressid(Integer addressid) {
		this.addressid = addressid;
	}

	public Integer getLabelId() {
		return labelId;
	}

	public void setLabelId(Integer labelId) {
		this.labelId = labelId;
	}

	public String getUniqId() {
		return uniqId;
	}
	public void setUniqId(String uniqId) {
		this.uniqId = uniqId;
	}

	private String boilercontact;//牛人联系人
	private Integer boilerphone;//牛人电话
	private String boilerweixin;
	private String boilerqq;

	public String getWeixinIdentification() {
		return weixinIdentification;
	}

	public void setWeixinIdentification(String weixinIdentification) {
		this.weixinIdentification = weixinIdentification;
	}

	public String getCityName() {
		// Follows the same rule as getAddress: a stored "null" text becomes "" and is written
		// back, and a stored null is returned unchanged.
		if(cityName!=null){
			if(cityName.equals("null")){
				cityName="";
			}
		}


		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName == null ? null : cityName.trim();
	}

	public Integer getOfficialRecommend() {
		return officialRecommend;
	}

	public void setOfficialRecommend(Integer officialRecommend) {
		this.officialRecommend = officialRecommend;
	}

	public Integer getRenzhenDate() {
		return renzhenDate;
	}

	public void setRenzhenDate(Integer renzhenDate) {
		this.renzhenDate = renzhenDate;
	}

	/**
	 * jiedanRate and haopingRate have no null default, unlike the price getters, so they return
	 * null when unset.
	 */
	public BigDecimal getJiedanRate() {
		return jiedanRate;
	}

	public void setJiedanRate(BigDecimal jiedanRate) {
		this.jiedanRate = jiedanRate;
	}

	public BigDecimal getHaopingRate() {
		return haopingRate;
	}

	public void setHaopingRate(BigDecimal haopingRate) {
		this.haopingRate = haopingRate;
	}

	public String getServiceWeixinCode() {
		return serviceWeixinCode;
	}

	public void setServiceWeixinCode(String serviceWeixinCode) {
		this.serviceWeixinCode = serviceWeixinCode;
	}

	private String serviceWeixinCode;
}
