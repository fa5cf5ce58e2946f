/*
 * Carries one user's profile, counters and activity flags as a mutable bean, with a getter and
 * setter for every field and a set of string key constants. Several String setters trim
 * surrounding whitespace and keep null, while the rest store the value as given, so the same input
 * can come back differently depending on the field. Boxed Integer fields can be null to mark an
 * absent value, whereas primitive fields default to 0 or false. No method reads any other field,
 * so setters can be called in any order.
 */
package net.brasarex.entity;

public class HongrenUserInfo {

	private int userId;

	private String userTelephone;

	private String userName;

	private String userPasswd;

	private int userRank;

	private String userNickname;

	/**
	 * Boxed so that a missing value stays null instead of becoming 0. Unboxing it into an int
	 * while it is null throws NullPointerException.
	 */
	private Integer userSex;

	private float userScores;

	private String userPictureurl;

	private int userIsspecial;

	private String userIdcard;

	private String userFrontidcardurl;

	private String userBackidcardurl;

	private String refereeTelphone;

	/**
	 * Dates are kept as text. No setter parses them or checks their format, so whatever string is
	 * passed in is returned unchanged.
	 */
	private String birDateString;

	private String channelTag;

	private String channelUserId;

	private String channelId;

	private String regDateString;

	private String updateDateString;

	private Integer userExperience;

	private String userPlace;

	private String userWork;

	private String userPlan;

	private String userWorry;

	/**
	 * Bean introspection and JSON mappers that follow the is-prefix convention strip the prefix,
	 * so they expose this as the property windowHint, not isWindowHint.
	 */
	public boolean isWindowHint() {
		return isWindowHint;
	}

	public void setWindowHint(boolean isWindowHint) {
		this.isWindowHint = isWindowHint;
	}

	/**
	 * Returns a primitive boolean through a get prefix. JavaBeans introspection still accepts getX
	 * as the read method for a boolean property, so the property is named doQdao; the same holds
	 * for the other do* getters.
	 */
	public boolean getDoQdao() {
		return doQdao;
	}

	public void setDoQdao(boolean doQdao) {
		this.doQdao = doQdao;
	}

	public boolean getDoTenQdao() {
		return doTenQdao;
	}

	public void setDoTenQdao(boolean doTenQdao) {
		this.doTenQdao = doTenQdao;
	}

	public boolean getDoTwentyQdao() {
		return doTwentyQdao;
	}

	public void setDoTwentyQdao(boolean doTwentyQdao) {
		this.doTwentyQdao = doTwentyQdao;
	}

	/**
	 * dxShare, wxShare and qqShare are plain ints that default to 0. Their setters accept any
	 * value, including negatives.
	 */
	public int getDxShare() {
		return dxShare;
	}

	public void setDxShare(int dxShare) {
		this.dxShare = dxShare;
	}

	public int getWxShare() {
		return wxShare;
	}

	public void setWxShare(int wxShare) {
		this.wxShare = wxShare;
	}

	public int getQqShare() {
		return qqShare;
	}

	public void setQqShare(int qqShare) {
		this.qqShare = qqShare;
	}

	public boolean getDoMonthQdao() {
		return doMonthQdao;
	}

	public void setDoMonthQdao(boolean doMonthQdao) {
		this.doMonthQdao = doMonthQdao;
	}

	public boolean getDoGoodsDhuan() {
		return doGoodsDhuan;
	}

	public void setDoGoodsDhuan(boolean doGoodsDhuan) {
		this.doGoodsDhuan = doGoodsDhuan;
	}

	public boolean getDoGoldTxian() {
		return doGoldTxian;
	}

	public void setDoGoldTxian(boolean doGoldTxian) {
		this.doGoldTxian = doGoldTxian;
	}

	public boolean getDoHuaFeiDhuan() {
		return doHuaFeiDhuan;
	}

	public void setDoHuaFeiDhuan(boolean doHuaFeiDhuan) {
		this.doHuaFeiDhuan = doHuaFeiDhuan;
	}

	public boolean getDoCollect() {
		return doCollect;
	}

	public void setDoCollect(boolean doCollect) {
		this.doCollect = doCollect;
	}

	public int getQdaoCount() {
		return qdaoCount;
	}

	public void setQdaoCount(int qdaoCount) {
		this.qdaoCount = qdaoCount;
	}

	public int getFriendsNum() {
		return friendsNum;
	}

	public void setFriendsNum(int friendsNum) {
		this.friendsNum = friendsNum;
	}

	/**
	 * A primitive int, so a record where this was never set reads as 0 and cannot be told apart
	 * from an explicit 0.
	 */
	private int userStatus;

	private int userType;

	private int qdaoCount;

	private int friendsNum;

	private String regmessageCode;

	/**
	 * Boxed like orgbaseId and merchantsId, so null means unset. Check for null before unboxing to
	 * avoid a NullPointerException.
	 */
	private Integer refereeCount;

	private Integer orgbaseId;

	private Integer merchantsId;

	/**
	 * All the do* flags default to false. Nothing in this class resets them, so once set a flag
	 * stays set until its setter changes it.
	 */
	private boolean doQdao;

	private boolean doTenQdao;

	private boolean doTwentyQdao;

	private int dxShare;

	private int wxShare;

	private int qqShare;

	private boolean doMonthQdao;

	private boolean doGoodsDhuan;

	private boolean doGoldTxian;

	private boolean doHuaFeiDhuan;

	private boolean doCollect;

	/**
	 * Starts true, while every other boolean field here starts false. Only setWindowHint(false)
	 * turns it off.
	 */
	private boolean isWindowHint = true;

	/**
	 * Starts as an empty string, so getUserHome returns non-null on a fresh instance.
	 * setUserHome(null) still stores null, so null is possible after that call.
	 */
	private String userHome = "";

	/**
	 * These keys are compile-time String constants, so other classes inline their values and must
	 * be recompiled when one changes. Most of the keys below spell exactly the name of a field in
	 * this class.
	 */
	public static final String P_DO_ISWINDOWHINT = "iswindowhint";

	// 个人信息参数
	public static final String P_USER_NAME = "userName"; // 真实姓名
	public static final String P_USER_NICKNAME = "userNickname"; // 用户昵称
	public static final String P_USER_SEX = "userSex"; // 性别
	public static final String P_USER_PROVINCEID = "userPlaceId"; // 地址
	public static final String P_USER_BIRTH = "birDateString"; // 出生年月
	public static final String P_USER_COUNTY = "userHome"; // 地址

	public static final String P_USER_EXP = "userExperience"; // 用户经验
	public static final String P_USER_LEAVL = "userRank"; // 用户等级
	public static final String P_USER_STATUS = "userStatus"; // 账户是否可用

	// 我的信息参数

	public static final String P_USER_IDCARD = "userIdcard"; // 身份证号
	public static final String P_USER_PICTUREURL = "userPictureurl"; // 头像
	public static final String P_USER_IDCARD_FR = "userFrontidcardurl"; // 身份证正面
	public static final String P_USER_IDCARD_RE = "userBackidcardurl"; // 身份证反面
	public static final String P_USER_PLACE = "userPlace";
	public static final String P_USER_WORK = "userWork";
	public static final String P_USER_PLAN = "userPlan";
	public static final String P_USER_WORRY = "userWorry";

	public static final String P_USER_SCORES = "userScores"; // 积分

	public static final String P_USER_PHONENUM = "userTelephone"; // 手机号
	public static final String P_USER_REG_CODE = "regmessageCode"; // 验证码
	// 推荐好友相关字段
	public static final String P_DO_INVITE_FRIEND = "refereeCount"; // 邀请好友
	// 机构ID
	public static final String P_DO_ORGBASE_ID = "orgbaseId"; // 机构ID
	// 业务员Id
	public static final String P_DO_MERCHANT_ID = "merchantsId"; // 业务员ID
	// 电信运营商分享
	public static final String P_DO_DXSHARE = "dxShare"; // 电信运营商
	// 微信分享
	public static final String P_DO_WXSHARE = "wxShare"; // 微信
	// QQ分享
	public static final String P_DO_QQSHARE = "qqShare"; // QQ

	// 一天签到一次
	public static final String P_DO_QDAO = "doQdao"; // 一天签到一次
	public static final String P_DO_TENQDAO = "doTenQdao"; // 连续签到十天
	public static final String P_DO_TWENTYQDAO = "doTwentyQdao"; // 连续签到二十天
	public static final String P_DO_MONTHQDAO = "doMonthQdao"; // 一月签到一次

	// 好友数量
	public static final String P_DO_FRIENDSNUM = "friendsNum";
	// 商品兑换
	public static final String P_DO_GOODSDHUAN = "doGoodsDhuan"; // 商品兑换
	// 金币提现
	public static final String P_DO_GOLDTXIAN = "doGoldTxian"; // 金币提现

	// 话费兑换
	public static final String P_DO_HUAFEIDHUAN = "doHuaFeiDhuan"; // 话费兑换

	// 收藏任务
	public static final String P_DO_CONNECT = "doCollect"; // 收藏

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserTelephone() {
		return userTelephone;
	}

	/**
	 * Trims leading and trailing whitespace and passes null through: "  abc " is stored as "abc",
	 * an all-blank string becomes empty, and inner spaces stay. setUserPasswd, setUserNickname,
	 * setUserName, setUserHome, setUserPictureurl, setUserIdcard, both id card URL setters and
	 * setRefereeTelphone behave the same way.
	 */
	public void setUserTelephone(String userTelephone) {
		this.userTelephone = userTelephone == null ? null : userTelephone.trim();
	}

	public String getUserPasswd() {
		return userPasswd;
	}

	/**
	 * Because the value is trimmed before it is kept, a value with spaces at either end no longer
	 * equals its untrimmed original.
	 */
	public void setUserPasswd(String userPasswd) {
		this.userPasswd = userPasswd == null ? null : userPasswd.trim();
	}

	public int getUserRank() {
		return userRank;
	}

	public void setUserRank(int userRank) {
		this.userRank = userRank;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname == null ? null : userNickname.trim();
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName == null ? null : userName.trim();
	}

	public Integer getUserSex() {
		return userSex;
	}

	public void setUserSex(Integer userSex) {
		this.userSex = userSex;
	}

	public String getUserHome() {
		return userHome;
	}

	public void setUserHome(String userHome) {
		this.userHome = userHome == null ? null : userHome.trim();
	}

	public float getUserScores() {
		return userScores;
	}

	public void setUserScores(float userScores) {
		this.userScores = userScores;
	}

	public String getUserPictureurl() {
		return userPictureurl;
	}

	public void setUserPictureurl(String userPictureurl) {
		this.userPictureurl = userPictureurl == null ? null : userPictureurl.trim();
	}

	public int getUserIsspecial() {
		return userIsspecial;
	}

	public void setUserIsspecial(int userIsspecial) {
		this.userIsspecial = userIsspecial;
	}

	public String getUserIdcard() {
		return userIdcard;
	}

	public void setUserIdcard(String userIdcard) {
		this.userIdcard = userIdcard == null ? null : userIdcard.trim();
	}

	public String getUserFrontidcardurl() {
		return userFrontidcardurl;
	}

	public void setUserFrontidcardurl(String userFrontidcardurl) {
		this.userFrontidcardurl = userFrontidcardurl == null ? null : userFrontidcardurl.trim();
	}

	public String getUserBackidcardurl() {
		return userBackidcardurl;
	}

	public void setUserBackidcardurl(String userBackidcardurl) {
		this.userBackidcardurl = userBackidcardurl == null ? null : userBackidcardurl.trim();
	}

	public String getRefereeTelphone() {
		return refereeTelphone;
	}

	public void setRefereeTelphone(String refereeTelphone) {
		this.refereeTelphone = refereeTelphone == null ? null : refereeTelphone.trim();
	}

	public int getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	public String getBirDateString() {
		return birDateString;
	}

	/**
	 * From here to the end of the class no setter trims. Text such as " x " keeps its spaces,
	 * unlike the name and phone setters above.
	 */
	public void setBirDateString(String birDateString) {
		this.birDateString = birDateString;
	}

	public String getRegDateString() {
		return regDateString;
	}

	public void setRegDateString(String regDateString) {
		this.regDateString = regDateString;
	}

	public String getUpdateDateString() {
		return updateDateString;
	}

	public void setUpdateDateString(String updateDateString) {
		this.updateDateString = updateDateString;
	}

	public String getUserPlace() {
		return userPlace;
	}

	public void setUserPlace(String userPlace) {
		this.userPlace = userPlace;
	}

	public String getUserWork() {
		return userWork;
	}

	public void setUserWork(String userWork) {
		this.userWork = userWork;
	}

	public String getUserPlan() {
		return userPlan;
	}

	public void setUserPlan(String userPlan) {
		this.userPlan = userPlan;
	}

	public String getUserWorry() {
		return userWorry;
	}

	public void setUserWorry(String userWorry) {
		this.userWorry = userWorry;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getChannelTag() {
		return channelTag;
	}

	public void setChannelTag(String channelTag) {
		this.channelTag = channelTag;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public void setChannelUserId(String channelUserId) {
		this.channelUserId = channelUserId;
	}

	public String getRegmessageCode() {
		return regmessageCode;
	}

	public void setRegmessageCode(String regmessageCode) {
		this.regmessageCode = regmessageCode;
	}

	public Integer getUserExperience() {
		return userExperience;
	}

	/**
	 * Accepts null, and getUserExperience then returns null, so code that adds to this value must
	 * check for null first.
	 */
	public void setUserExperience(Integer userExperience) {
		this.userExperience = userExperience;
	}

	public Integer getRefereeCount() {
		return refereeCount;
	}

	public void setRefereeCount(Integer refereeCount) {
		this.refereeCount = refereeCount;
	}

	public Integer getOrgbaseId() {
		return orgbaseId;
	}

	public void setOrgbaseId(Integer orgbaseId) {
		this.orgbaseId = orgbaseId;
	}

	public Integer getMerchantsId() {
		return merchantsId;
	}

	public void setMerchantsId(Integer merchantsId) {
		this.merchantsId = merchantsId;
	}
}
