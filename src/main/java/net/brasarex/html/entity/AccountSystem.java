/*
 * Holds one front-end user's account record and the counts and income figures gathered for that
 * user, as a serializable bean with no behaviour beyond field access. Every getter returns its
 * field directly, without copying. Most setters store the argument as given. Most string setters
 * trim the argument and keep null as null, and several numeric setters replace null with a fixed
 * default. Some counters and amounts start at zero or an empty list, while most other fields stay
 * null until a setter runs. The datFile field is reachable through two separate getter and setter
 * pairs.
 */
package net.brasarex.html.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 前台用户的基础信息及其收入数据的封装类
 */
public class AccountSystem implements Serializable {

	/**
	 * Fixed stream version for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -1000499695800238391L;

	private Integer accountId;
	private String account;
	private String customer;
	private String pwd;
	private String level;
	private Integer fAccountId;
	private String fAccount;
	private String fCustomer;
	private String cityName;
	private String encryption;
	private Integer zAccountId;// 父账号ID
	private String hetongId;// 合同编号
	private Integer cityId;//区域id
	private String agentCode;

	/**
	 * This counter and the income fields just below it have no initializer, so they stay null
	 * until set. The pai, jsf, question, qq and zb counters further down start at 0 instead, so
	 * code that adds these values up must check for null first.
	 */
	private Integer friendsCount;//好友数量
	private Integer newsCount;//新闻数量
	private BigDecimal friendsIncome;
	private BigDecimal newsIncome;
	/**
	 * Primitive int, so a new instance reports 0 here and a caller can't tell "never set" from an
	 * explicit 0.
	 */
	private int isSource;//是否是线下来源

	private Integer systemRewardCount;//自动发布次数（每次只在后台统计一次）
	/**
	 * Starts null like systemRewardCount; nothing here keeps the count and the amount consistent
	 * with each other.
	 */
	private BigDecimal systemReward;//系统奖励金额
	/**
	 * @return the cityId
	 */
	public Integer getCityId() {
		return cityId;
	}

	/**
	 * @param cityId the cityId to set
	 */
	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	/**
	 * @return the cityName
	 */
	public String getCityName() {
		return cityName;
	}

	/**
	 * @param cityName the cityName to set
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * Integer rather than int, so it can be null; unboxing it straight into an int throws
	 * NullPointerException.
	 */
	private Integer isagent;//是否代理商
	/**
	 * Because the field name already begins with "get", its accessors come out as getGetReward and
	 * setGetReward, and the bean property is "getReward".
	 */
	private int getReward;

	private String yhtOpenid;//悦会推openId
	private String hobby;//行业id
	private String hobbyName;//行业名字

	/**
	 * @return the hobby
	 */
	public String getHobby() {
		return hobby;
	}

	/**
	 * @param hobby the hobby to set
	 */
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	/**
	 * @return the hobbyName
	 */
	public String getHobbyName() {
		return hobbyName;
	}

	/**
	 * @param hobbyName the hobbyName to set
	 */
	public void setHobbyName(String hobbyName) {
		this.hobbyName = hobbyName;
	}

	private String age;
	private String constellation;
	/**
	 * Starts as a BigDecimal of 0 with scale 0, so getDistance returns a non-null value unless
	 * setDistance(null) is called.
	 */
	private BigDecimal distance = new BigDecimal(0);
	/**
	 * Primitive, so the default 0 is indistinguishable from a stored 0.
	 */
	private int lastLoginTime;
	private Integer sex;
	private String birthday;

	/**
	 * No initializer, so getAllIncome returns null until setAllIncome is called, unlike cpsIncome
	 * below.
	 */
	private BigDecimal allIncome;
	private int taskCount;

	private int continuouTimes;
	private int continuouFlag;
	private String awardMessage;
	private int isSign;
	
	/**
	 * Shares the BigDecimal.ZERO constant; BigDecimal is immutable, so adding to it creates a new
	 * object that has to be stored back through setCpsIncome.
	 */
	private BigDecimal cpsIncome = BigDecimal.ZERO;//cps收入
	private int isFansGreater50;//是否粉丝数大于50万
	
	/**
	 * Java serialization of an instance throws NotSerializableException unless the objects held
	 * here, in userLableName, in datFile and in the informations list are serializable too.
	 */
	private UserLable userLable;
	private UserLableName userLableName;
	private int userInfoPerfectNumber;
	

	/**
	 * @return the isSource
	 */
	public int getIsSource() {
		return isSource;
	}

	/**
	 * @param isSource the isSource to set
	 */
	public void setIsSource(int isSource) {
		this.isSource = isSource;
	}

	/**
	 * @return the isSign
	 */
	public int getIsSign() {
		return isSign;
	}

	/**
	 * @param isSign the isSign to set
	 */
	public void setIsSign(int isSign) {
		this.isSign = isSign;
	}

	/**
	 * @return the continuouTimes
	 */
	public int getContinuouTimes() {
		return continuouTimes;
	}

	/**
	 * @param continuouTimes the continuouTimes to set
	 */
	public void setContinuouTimes(int continuouTimes) {
		this.continuouTimes = continuouTimes;
	}

	/**
	 * @return the continuouFlag
	 */
	public int getContinuouFlag() {
		return continuouFlag;
	}

	/**
	 * @param continuouFlag the continuouFlag to set
	 */
	public void setContinuouFlag(int continuouFlag) {
		this.continuouFlag = continuouFlag;
	}

	/**
	 * @return the awardMessage
	 */
	public String getAwardMessage() {
		return awardMessage;
	}

	/**
	 * @param awardMessage the awardMessage to set
	 */
	public void setAwardMessage(String awardMessage) {
		this.awardMessage = awardMessage;
	}

	/**
	 * @return the taskCount
	 */
	public int getTaskCount() {
		return taskCount;
	}

	/**
	 * @param taskCount the taskCount to set
	 */
	public void setTaskCount(int taskCount) {
		this.taskCount = taskCount;
	}

	public BigDecimal getAllIncome() {
		return allIncome;
	}

	public void setAllIncome(BigDecimal allIncome) {
		this.allIncome = allIncome;
	}

	public String getYhtOpenid() {
		return yhtOpenid;
	}

	public void setYhtOpenid(String yhtOpenid) {
		this.yhtOpenid = yhtOpenid;
	}
	
	
	/**
	 * 账号说明
	 */
	private String description;
	
	/**
	 * These fields, down to isExist, have no initializers, so a new instance returns null from
	 * each getter even where the matching setter would supply a default for a null argument; the
	 * defaults apply only when the setter is actually called.
	 */
	private Integer oemid;

	private Integer isprintuser;

	private Float bjRebate;

	private Integer smscounts;

	private Integer smsless;

	private Integer ischangeparent;

	private String district;

	private BigDecimal money;

	private String qq;

	private BigDecimal discount;

	private String email;

	private String telphone;

	private Integer priceid;

	private Integer islock;

	private Integer validitydate;

	private Integer utype;

	private String agentlevelId;

	private Integer status;

	private Integer openOnlinePay;

	private String createBy;

	private Integer createDate;
	
	private Integer createByType;
	
	private String updateBy;

	private Integer updateDate;
	
	private Integer updateByType;

	private Integer isDelete;

	private String name;

	private Integer isGive;

	// 用户表的基本设置
	private Integer spaceless;

	private Integer spaceused;

	private Integer spaceall;

	private Integer channelAgreementId;

	private Integer apptype;

	private String appPictureurl;

	private String channelId;

	private String channelUserId;

	private String appnotics;

	private Integer appWeixinId;

	private Integer appWeiboId;

	private Integer isExist;

	/**
	 * Starts at 1, but setTaskHallNum stores null as given, so after setTaskHallNum(null) the
	 * getter returns null.
	 */
	private Integer taskHallNum = 1;
	
	/**
	 * Starts as an empty list, so getInformations on a new instance returns an empty list rather
	 * than null.
	 */
	private List<ResourceInformation> informations = new ArrayList<ResourceInformation>();
	
	/**
	 * Returns the stored list itself, so adding to or removing from the result changes this
	 * entity's contents.
	 */
	public List<ResourceInformation> getInformations() {
		return informations;
	}

	/**
	 * Keeps the caller's reference, so later changes to that list show up here; passing null makes
	 * getInformations return null.
	 */
	public void setInformations(List<ResourceInformation> informations) {
		this.informations = informations;
	}
	//钱包红币数
	private BigDecimal redCoinMoney = BigDecimal.ZERO;
	
	/**
	 * No null check, unlike setMoney, so a null argument replaces the zero initial value with
	 * null.
	 */
	public void setRedCoinMoney(BigDecimal redCoinMoney){
		this.redCoinMoney = redCoinMoney;
	}
	
	public BigDecimal getRedCoinMoney(){
		return this.redCoinMoney;
	}
	//是否显示详情
	private int is_show_xf = 0;
	/**
	 * Both display flags start at 0 and are primitive, so they are never null.
	 */
	private int is_show_xs = 0;
	/**
	 * Starts at 0 like the other counters with initializers, while zbIncome starts at a 0
	 * BigDecimal with scale 0.
	 */
	private Integer zbCount = 0;//直播数
	private BigDecimal zbIncome = new BigDecimal(0);//直播数收入


	/**
	 * The accessor names keep the underscore of the field, so the bean property is "is_show_xf";
	 * renaming the field or the methods changes that name for anything that reads properties by
	 * name.
	 */
	public int getIs_show_xf() {
		return is_show_xf;
	}

	public void setIs_show_xf(int is_show_xf) {
		this.is_show_xf = is_show_xf;
	}

	public int getIs_show_xs() {
		return is_show_xs;
	}

	public void setIs_show_xs(int is_show_xs) {
		this.is_show_xs = is_show_xs;
	}

	/**
	 * @return the taskHallNum
	 */
	public Integer getTaskHallNum() {
		return taskHallNum;
	}

	/**
	 * @param taskHallNum
	 *            the taskHallNum to set
	 */
	public void setTaskHallNum(Integer taskHallNum) {
		this.taskHallNum = taskHallNum;
	}

	// 计数器统计用户在拍
	private Integer paiCount = 0;

	// 计数器统计用户在拍收入
	private BigDecimal paiIncome = new BigDecimal(0);
	
	// 计数器统计用户广告收入
	private BigDecimal jsfIncome = new BigDecimal(0);

	// 计数器统计用户广告数
	private Integer jsfCount = 0;

	/**
	 * @return the cpsRecodeCount
	 */
	public Integer getCpsRecodeCount() {
		// Reads a field declared further down; Java resolves instance fields at any position in
		// the class, so the order of declarations doesn't matter here.
		return cpsRecodeCount;
	}

	/**
	 * @param cpsRecodeCount the cpsRecodeCount to set
	 */
	public void setCpsRecodeCount(Integer cpsRecodeCount) {
		this.cpsRecodeCount = cpsRecodeCount;
	}

	/**
	 * No initializer, so it is null by default, unlike the neighbouring pai and jsf counters that
	 * start at 0.
	 */
	private Integer cpsRecodeCount;
	
	// dat信息
	private DatFileInfo datFile;

	/**
	 * @return the jsfCount
	 */
	public Integer getJsfCount() {
		return jsfCount;
	}

	/**
	 * @param jsfCount the jsfCount to set
	 */
	public void setJsfCount(Integer jsfCount) {
		this.jsfCount = jsfCount;
	}

	/**
	 * @return the jsfIncome
	 */
	public BigDecimal getJsfIncome() {
		return jsfIncome;
	}

	/**
	 * @param jsfIncome the jsfIncome to set
	 */
	public void setJsfIncome(BigDecimal jsfIncome) {
		this.jsfIncome = jsfIncome;
	}



	// 计数器统计用户问百科数
	private Integer questionCount = 0;

	// 计数器统计用户百科收入
	private BigDecimal questionIncome = new BigDecimal(0);


	/**
	 * 个人中心账户标签
	 */
	private String allLables;

	// 分类
	private Integer classifyId;

	// 省
	private Integer proviceid;

	public Integer getProviceid() {
		return proviceid;
	}

	public void setProviceid(Integer proviceid) {
		this.proviceid = proviceid;
	}

	// 分类名
	private String classifyName;

	//QQ互联账号数
	private Integer qqCount = 0;
	
	//QQ收益
	private BigDecimal qqIncome = new BigDecimal(0);
	
	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public Integer getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(Integer classifyId) {
		this.classifyId = classifyId;
	}

	/**
	 * @return the paiCount
	 */
	public Integer getPaiCount() {
		return paiCount;
	}

	/**
	 * @param paiCount the paiCount to set
	 */
	public void setPaiCount(Integer paiCount) {
		this.paiCount = paiCount;
	}

	/**
	 * @return the paiIncome
	 */
	public BigDecimal getPaiIncome() {
		return paiIncome;
	}

	/**
	 * @param paiIncome the paiIncome to set
	 */
	public void setPaiIncome(BigDecimal paiIncome) {
		this.paiIncome = paiIncome;
	}
	/**
	 * Reads the same datFile field as getDat; the two getters always return the same object.
	 */
	public DatFileInfo getDatFile() {
		return datFile;
	}

	/**
	 * Writes the same field as setDat, so whichever of the two setters runs last decides the
	 * stored value.
	 */
	public void setDatFile(DatFileInfo datFile) {
		this.datFile = datFile;
	}
	
	/**
	 * @return the questionIncome
	 */
	public BigDecimal getQuestionIncome() {
		return questionIncome;
	}

	/**
	 * @param questionIncome
	 *            the questionIncome to set
	 */
	public void setQuestionIncome(BigDecimal questionIncome) {
		this.questionIncome = questionIncome;
	}
	public String getAllLables() {
		return allLables;
	}

	public void setAllLables(String allLables) {
		this.allLables = allLables;
	}

	/**
	 * @return the questionCount
	 */
	public Integer getQuestionCount() {
		return questionCount;
	}

	/**
	 * @param questionCount
	 *            the questionCount to set
	 */
	public void setQuestionCount(Integer questionCount) {
		this.questionCount = questionCount;
	}

	public String getEncryption() {
		return encryption;
	}

	public void setEncryption(String encryption) {
		this.encryption = encryption;
	}

	/**
	 * The lowercase letter after "get" matters for JavaBeans introspection: getzAccountId gives
	 * property "zAccountId", while a name like getZAccountId would give "ZAccountId", because a
	 * name whose first two letters are uppercase is kept as it is.
	 */
	public Integer getzAccountId() {
		return zAccountId;
	}

	public void setzAccountId(Integer zAccountId) {
		this.zAccountId = zAccountId;
	}

	public String getHetongId() {
		return hetongId;
	}

	public void setHetongId(String hetongId) {
		this.hetongId = hetongId;
	}

	private String myInviteCode;//我的邀请码
	private Integer inviteAccountId;//我的邀请人id
	private Integer isinternal;//是否内部账号

	public String getMyInviteCode() {
		return myInviteCode;
	}

	public void setMyInviteCode(String myInviteCode) {
		this.myInviteCode = myInviteCode;
	}

	public Integer getInviteAccountId() {
		return inviteAccountId;
	}

	public void setInviteAccountId(Integer inviteAccountId) {
		this.inviteAccountId = inviteAccountId;
	}

	public Integer getIsinternal() {
		return isinternal;
	}

	public void setIsinternal(Integer isinternal) {
		this.isinternal = isinternal;
	}

	public Float getBjRebate() {
		return bjRebate;
	}

	public void setBjRebate(Float bjRebate) {
		this.bjRebate = bjRebate;
	}

	public Integer getIsagent() {
		return isagent;
	}

	public void setIsagent(Integer isagent) {
		this.isagent = isagent;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public Integer getAgentAccountId() {
		return agentAccountId;
	}

	public void setAgentAccountId(Integer agentAccountId) {
		this.agentAccountId = agentAccountId;
	}
	/**
	 * Declared after its accessors; as with cpsRecodeCount, the order has no effect, and the field
	 * starts null.
	 */
	private Integer agentAccountId;//如果注册时填了代理商账号

	/**
	 * @return the zbCount
	 */
	public Integer getZbCount() {
		return zbCount;
	}

	/**
	 * @param zbCount the zbCount to set
	 */
	public void setZbCount(Integer zbCount) {
		this.zbCount = zbCount;
	}

	/**
	 * @return the zbIncome
	 */
	public BigDecimal getZbIncome() {
		return zbIncome;
	}

	/**
	 * @param zbIncome the zbIncome to set
	 */
	public void setZbIncome(BigDecimal zbIncome) {
		this.zbIncome = zbIncome;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public BigDecimal getDistance() {
		return distance;
	}

	public void setDistance(BigDecimal distance) {
		this.distance = distance;
	}

	public int getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(int lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * @return the systemRewardCount
	 */
	public Integer getSystemRewardCount() {
		return systemRewardCount;
	}

	/**
	 * @param systemRewardCount the systemRewardCount to set
	 */
	public void setSystemRewardCount(Integer systemRewardCount) {
		this.systemRewardCount = systemRewardCount;
	}

	/**
	 * @return the systemReward
	 */
	public BigDecimal getSystemReward() {
		return systemReward;
	}

	/**
	 * @param systemReward the systemReward to set
	 */
	public void setSystemReward(BigDecimal systemReward) {
		this.systemReward = systemReward;
	}

	/**
	 * @return the friendsCount
	 */
	public Integer getFriendsCount() {
		return friendsCount;
	}

	/**
	 * @param friendsCount the friendsCount to set
	 */
	public void setFriendsCount(Integer friendsCount) {
		this.friendsCount = friendsCount;
	}

	/**
	 * @return the newsCount
	 */
	public Integer getNewsCount() {
		return newsCount;
	}

	/**
	 * @param newsCount the newsCount to set
	 */
	public void setNewsCount(Integer newsCount) {
		this.newsCount = newsCount;
	}

	/**
	 * @return the friendsIncome
	 */
	public BigDecimal getFriendsIncome() {
		return friendsIncome;
	}

	/**
	 * @param friendsIncome the friendsIncome to set
	 */
	public void setFriendsIncome(BigDecimal friendsIncome) {
		this.friendsIncome = friendsIncome;
	}

	/**
	 * @return the newsIncome
	 */
	public BigDecimal getNewsIncome() {
		return newsIncome;
	}

	/**
	 * @param newsIncome the newsIncome to set
	 */
	public void setNewsIncome(BigDecimal newsIncome) {
		this.newsIncome = newsIncome;
	}

	public Integer getWeixinCount() {
		return weixinCount;
	}

	public void setWeixinCount(Integer weixinCount) {
		this.weixinCount = weixinCount;
	}

	public Integer getWeiboCount() {
		return weiboCount;
	}

	public void setWeiboCount(Integer weiboCount) {
		this.weiboCount = weiboCount;
	}

	public Integer getWeiAllCount() {
		return weiAllCount;
	}

	public void setWeiAllCount(Integer weiAllCount) {
		this.weiAllCount = weiAllCount;
	}

	public BigDecimal getWeixinIncome() {
		return weixinIncome;
	}

	public void setWeixinIncome(BigDecimal weixinIncome) {
		this.weixinIncome = weixinIncome;
	}

	public BigDecimal getWeiboIncome() {
		return weiboIncome;
	}

	public void setWeiboIncome(BigDecimal weiboIncome) {
		this.weiboIncome = weiboIncome;
	}

	public BigDecimal getWeiAllIncome() {
		return weiAllIncome;
	}

	public void setWeiAllIncome(BigDecimal weiAllIncome) {
		this.weiAllIncome = weiAllIncome;
	}

	/**
	 * These six fields start null, and their setters derive nothing: for example,
	 * setWeixinCount(3) followed by setWeiboCount(2) leaves getWeiAllCount null rather than 5.
	 */
	private Integer weixinCount;
	private Integer weiboCount;
	private Integer weiAllCount;
	private BigDecimal weixinIncome;
	private BigDecimal weiboIncome;
	private BigDecimal weiAllIncome;


	public Integer getAccountId() {
		return accountId;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		// Trims the argument, so " alice " is stored as "alice"; a blank string such as "   "
		// becomes "" rather than null.
		this.account = account == null ? null : account.trim();
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer == null ? null : customer.trim();
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		// Trims like the other string setters, so leading and trailing spaces in the given value
		// are removed before it is stored.
		this.pwd = pwd == null ? null : pwd.trim();
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level == null ? null : level.trim();
	}

	public Integer getfAccountId() {
		return fAccountId;
	}

	public void setfAccountId(Integer fAccountId) {
		// Both branches of the conditional give the argument itself, so the value, null included,
		// is stored unchanged; there is no trimming because it is an Integer.
		this.fAccountId = fAccountId == null ? null : fAccountId;
	}

	public String getfAccount() {
		return fAccount;
	}

	public void setfAccount(String fAccount) {
		this.fAccount = fAccount == null ? null : fAccount.trim();
	}

	public String getfCustomer() {
		return fCustomer;
	}

	public void setfCustomer(String fCustomer) {
		this.fCustomer = fCustomer == null ? null : fCustomer.trim();
	}

	public Integer getOemid() {
		return oemid;
	}

	public void setOemid(Integer oemid) {
		this.oemid = oemid;
	}

	public Integer getIsprintuser() {
		return isprintuser;
	}

	public void setIsprintuser(Integer isprintuser) {
		this.isprintuser = isprintuser;
	}

	public Integer getSmscounts() {
		return smscounts;
	}

	public void setSmscounts(Integer smscounts) {
		this.smscounts = smscounts;
	}

	public Integer getSmsless() {
		return smsless;
	}

	public void setSmsless(Integer smsless) {
		this.smsless = smsless;
	}

	public Integer getIschangeparent() {
		return ischangeparent;
	}

	public void setIschangeparent(Integer ischangeparent) {
		this.ischangeparent = ischangeparent;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district == null ? null : district.trim();
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		// Turns null into 0.0000 with scale 4. BigDecimal.equals compares scale as well as value,
		// so the stored default is not equal to BigDecimal.ZERO under equals, though compareTo
		// reports 0.
		this.money = money == null ? new BigDecimal("0.0000") : money;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq == null ? null : qq.trim();
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		// Turns null into 10.00 with scale 2; other non-null values are stored as given, whatever
		// their scale.
		this.discount = discount == null ? new BigDecimal("10.00") : discount;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email == null ? null : email.trim();
	}

	public String getTelphone() {
		return telphone;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone == null ? null : telphone.trim();
	}

	public Integer getPriceid() {
		return priceid;
	}

	public void setPriceid(Integer priceid) {
		this.priceid = priceid;
	}

	public Integer getIslock() {
		return islock;
	}

	public void setIslock(Integer islock) {
		this.islock = islock;
	}

	public Integer getValiditydate() {
		return validitydate;
	}

	public void setValiditydate(Integer validitydate) {
		this.validitydate = validitydate;
	}

	public Integer getUtype() {
		return utype;
	}

	public void setUtype(Integer utype) {
		// Turns null into 0, so after a call to this setter getUtype returns a non-null value.
		this.utype = utype == null ? 0 : utype;
	}

	public String getAgentlevelId() {
		return agentlevelId;
	}

	public void setAgentlevelId(String agentlevelId) {
		this.agentlevelId = agentlevelId == null ? null : agentlevelId.trim();
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getOpenOnlinePay() {
		return openOnlinePay;
	}

	public void setOpenOnlinePay(Integer openOnlinePay) {
		// Like setUtype, turns null into 0 and stores any other value as given.
		this.openOnlinePay = openOnlinePay == null ? 0 : openOnlinePay;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy == null ? null : createBy.trim();
	}

	public Integer getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Integer createDate) {
		this.createDate = createDate;
	}

	

	public Integer getCreateByType() {
		return createByType;
	}

	public void setCreateByType(Integer createByType) {
		this.createByType = createByType;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy == null ? null : updateBy.trim();
	}

	public Integer getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Integer updateDate) {
		this.updateDate = updateDate;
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

	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		// Turns null into 0; a non-null argument such as 1 is stored unchanged.
		this.isDelete = isDelete == null ? 0 : isDelete;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name == null ? null : name.trim();
	}

	public Integer getIsGive() {
		return isGive;
	}

	public void setIsGive(Integer isGive) {
		// Turns null into 1, unlike the setters above that turn null into 0, so setIsGive(null)
		// makes getIsGive return 1.
		this.isGive = isGive == null ? 1 : isGive;
	}

	public Integer getSpaceless() {
		return spaceless;
	}

	public void setSpaceless(Integer spaceless) {
		// Turns null into 30.
		this.spaceless = spaceless == null ? 30 : spaceless;
	}

	public Integer getSpaceused() {
		return spaceused;
	}

	public void setSpaceused(Integer spaceused) {
		// Turns null into 0.
		this.spaceused = spaceused == null ? 0 : spaceused;
	}

	public Integer getSpaceall() {
		return spaceall;
	}

	public void setSpaceall(Integer spaceall) {
		// Turns null into 200. The three space setters don't link their values: with all three
		// defaults, spaceless is 30 and spaceused is 0, and nothing checks these against spaceall
		// or recomputes them.
		this.spaceall = spaceall == null ? 200 : spaceall;
	}

	public Integer getChannelAgreementId() {
		return channelAgreementId;
	}

	public void setChannelAgreementId(Integer channelAgreementId) {
		this.channelAgreementId = channelAgreementId;
	}

	public Integer getApptype() {
		return apptype;
	}

	public void setApptype(Integer apptype) {
		// Turns null into 0 and stores any other value as given.
		this.apptype = apptype == null ? 0 : apptype;
	}

	public String getAppnotics() {
		return appnotics;
	}

	public void setAppnotics(String appnotics) {
		this.appnotics = appnotics == null ? null : appnotics.trim();
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId == null ? null : channelId.trim();
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public void setChannelUserId(String channelUserId) {
		// Trims like the other string setters; the call to trim is wrapped onto the next line, but
		// it is the same expression.
		this.channelUserId = channelUserId == null ? null : channelUserId
				.trim();
	}

	public String getAppPictureurl() {
		return appPictureurl;
	}

	public void setAppPictureurl(String appPictureurl) {
		this.appPictureurl = appPictureurl == null ? null : appPictureurl
				.trim();
	}

	public Integer getAppWeixinId() {
		return appWeixinId;
	}

	public void setAppWeixinId(Integer appWeixinId) {
		this.appWeixinId = appWeixinId;
	}

	public Integer getAppWeiboId() {
		return appWeiboId;
	}

	public void setAppWeiboId(Integer appWeiboId) {
		this.appWeiboId = appWeiboId;
	}

	public Integer getIsExist() {
		return isExist;
	}

	public void setIsExist(Integer isExist) {
		this.isExist = isExist;
	}

	public Integer getQqCount() {
		return qqCount;
	}

	public void setQqCount(Integer qqCount) {
		this.qqCount = qqCount;
	}

	public BigDecimal getQqIncome() {
		return qqIncome;
	}

	public void setQqIncome(BigDecimal qqIncome) {
		this.qqIncome = qqIncome;
	}

	public int getIsFansGreater50() {
		return isFansGreater50;
	}

	public void setIsFansGreater50(int isFansGreater50) {
		this.isFansGreater50 = isFansGreater50;
	}

	/**
	 * See the getReward field for why the name repeats "get".
	 */
	public int getGetReward() {
		return getReward;
	}

	public void setGetReward(int getReward) {
		this.getReward = getReward;
	}

	public BigDecimal getCpsIncome() {
		return cpsIncome;
	}

	public void setCpsIncome(BigDecimal cpsIncome) {
		this.cpsIncome = cpsIncome;
	}

	
	/**
	 * An alias of getDatFile over the same field, which also gives the bean a second property,
	 * "dat".
	 */
	public DatFileInfo getDat() {
		return datFile;
	}

	/**
	 * An alias of setDatFile; both setters replace the same datFile reference.
	 */
	public void setDat(DatFileInfo dat) {
		this.datFile = dat;
	}

	public UserLable getUserLable() {
		return userLable;
	}

	public void setUserLable(UserLable userLable) {
		this.userLable = userLable;
	}

	public UserLableName getUserLableName() {
		return userLableName;
	}

	public void setUserLableName(UserLableName userLableName) {
		this.userLableName = userLableName;
	}

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	public int getUserInfoPerfectNumber() {
		return userInfoPerfectNumber;
	}

	public void setUserInfoPerfectNumber(int userInfoPerfectNumber) {
		this.userInfoPerfectNumber = userInfoPerfectNumber;
	}

}
