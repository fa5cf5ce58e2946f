/*
 * Serializable holder for one Weibo account record: profile, contact, pricing, review and rating
 * values, each read and written through its own getter and setter pair. The only logic sits inside
 * accessors. Many string setters trim their input and pass null through unchanged, and a number of
 * getters replace null with a default such as 0, 1, -1, "0", "" or a 0.00 amount, so callers see
 * that default instead of null. The location and city name getters also turn the literal text
 * "null" into an empty string and store it back, so reading them can change the object.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 微博账号
 * 
 */
public class WeiboAccount implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay readable while this value is unchanged; changing it
	 * makes earlier serialized data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private Integer id;

	private String allLables;// 标签
	private String qrcode;// 二维码
	private String headimg;// 头像
	private String contentKeywords;// 擅长类型
	private String publishFrom;// 运营认证
	/**
	 * Starts as an empty string, but setLocation(null) stores null over it, and getLocation then
	 * returns that null.
	 */
	private String location = "";// 地区
	/**
	 * Primitive, so it cannot be null and reads 0 until set.
	 */
	private int passTaskNum = 0;// 任务接单量。做几个任务
	/**
	 * Kept as text, not as a number; it starts empty, and the setter stores null as given.
	 */
	private String taskCompletion = "";// 任务完成率
	private Integer userid;
	private Integer cateId;
	private String uname;
	private Integer followersCount;
	private Integer fans;
	private Integer attention;
	private BigDecimal evaluateScore;// 评分
	private BigDecimal weiboyiPrice;// 微博驿价格
	/**
	 * Unlike the platform and weiboyi prices, its getter gives no zero default and returns null
	 * when unset.
	 */
	private BigDecimal daihaoPrice;
	private BigDecimal directpricePlatform;
	private BigDecimal forwardpricePlatform;
	private BigDecimal directpricePlatformSell;
	private BigDecimal forwardpricePlatformSell;
	private BigDecimal directpriceYg;
	private BigDecimal forwardpriceYg;
	private Integer isaccept;// 是否接受邀约
	private String isAcceptYg;// 是否接受员工邀约
	private Integer isvip;
	private String platformurl;
	private String plattype;
	private Integer createdate;
	private Integer influenceRank;
	private String flags;
	private Short isshow;
	private Short gender;// 性别，为空时按 -1 返回
	private String province;// 省份
	private String platformname;// 平台名称
	private String isrenzheng;// 认证信息
	private String zharea;// 专长领域
	private String renzhenginfo;
	private String cityName;// 城市名称
	private Integer cityId;// 城市id
	private Integer jiedanmax;
	private Integer checkStatus;// 微博审核状态
	private Integer checkDate;
	private Integer createDate;
	private Integer createBy;
	private Integer updateDate;
	private Integer updateBy;
	private Integer createByType;
	private Integer updateByType;
	private String description;
	private String checkReason;
	private Integer accountId;
	private Integer isBound;
	private String weiboAccount;
	private Integer locationid;
	private Integer sort;
	private Integer labelId;
	private BigDecimal directpriceSellYg;
	private BigDecimal forwardpriceSellYg;
	/**
	 * Non-transient, so serializing this object also serializes the list, unless the list is null.
	 */
	private List<RedEvaluateApp> redEvaluateAppList;
	private String typename;
	private Integer officialRecommend;// 官推
	private String weiboIdentification;

	/**
	 * Primitive with a capitalised name; setReportCount assigns it without "this" because the
	 * parameter name differs in case.
	 */
	private int ReportCount;//被举报次数

    //验证描述图
    private String imgVoucher;

    //举报状态
    private Integer reportStatus;

    /**
     * Declared above its field, which is legal in Java; returns null until set, with no zero
     * default.
     */
    public BigDecimal getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(BigDecimal evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    //口碑分数
    private BigDecimal evaluateNum;

	public String getAllLables() {
		return allLables;
	}

	public void setAllLables(String allLables) {
		this.allLables = allLables;
	}

	private String forbiddenRason;

	/**
	 * Primitive ints, so isZhiMa, zhimaScore and zhimaAnthTime read 0 until set and have no null
	 * state.
	 */
	private int isZhiMa;

	private Integer renzhenDate;

	private int zhimaScore;

	private int zhimaAnthTime;

	public int getIsZhiMa() {
		return isZhiMa;
	}

	public void setIsZhiMa(int isZhiMa) {
		this.isZhiMa = isZhiMa;
	}

	public int getZhimaScore() {
		return zhimaScore;
	}

	public void setZhimaScore(int zhimaScore) {
		this.zhimaScore = zhimaScore;
	}

	public int getReportCount() {
		return ReportCount;
	}

	public void setReportCount(int reportCount) {
		ReportCount = reportCount;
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

	private String uniqId;
	public String getUniqId() {
		return uniqId;
	}

	public void setUniqId(String uniqId) {
		this.uniqId = uniqId;
	}

	/**
	 * The four contact setters below store their input as given, without the trimming most other
	 * string setters do.
	 */
	private String boilerphone;// 接单手机
	private String boilerqq;// 接单qq号
	private String boilerweixin;// 接单微信号
	private String boilercontact;// 接单其他联系方式



	public String getBoilerphone() {
		return boilerphone;
	}

	public void setBoilerphone(String boilerphone) {
		this.boilerphone = boilerphone;
	}

	public String getBoilerqq() {
		return boilerqq;
	}

	public void setBoilerqq(String boilerqq) {
		this.boilerqq = boilerqq;
	}

	public String getBoilerweixin() {
		return boilerweixin;
	}

	public void setBoilerweixin(String boilerweixin) {
		this.boilerweixin = boilerweixin;
	}

	public String getBoilercontact() {
		return boilercontact;
	}

	public void setBoilercontact(String boilercontact) {
		this.boilercontact = boilercontact;
	}

	public String getWeiboIdentification() {
		return weiboIdentification;
	}

	public void setWeiboIdentification(String weiboIdentification) {
		this.weiboIdentification = weiboIdentification;
	}

	public int getZhimaAnthTime() {
		return zhimaAnthTime;
	}

	public void setZhimaAnthTime(int zhimaAnthTime) {
		this.zhimaAnthTime = zhimaAnthTime;
	}

	public Integer getId() {
		return id;
	}

	/**
	 * Returns null when unset; the field is declared just below this accessor pair.
	 */
	public BigDecimal getZhuanfaprice() {
		return zhuanfaprice;
	}

	public void setZhuanfaprice(BigDecimal zhuanfaprice) {
		this.zhuanfaprice = zhuanfaprice;
	}

	private BigDecimal zhuanfaprice;// 转发价格

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUserid() {
		return userid;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
	}

	public Integer getCateId() {
		return cateId;
	}

	public void setCateId(Integer cateId) {
		this.cateId = cateId;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		// Trims surrounding whitespace and passes null through, so getUname can return null.
		// Example: " abc " is stored as "abc".
		this.uname = uname == null ? null : uname.trim();
	}

	public Integer getFollowersCount() {
		// Unset reads as 0, the same as a stored 0. getFans has no such default and can return
		// null.
		return followersCount == null ? 0 : followersCount;
	}

	public void setFollowersCount(Integer followersCount) {
		this.followersCount = followersCount;
	}

	public Integer getFans() {
		return fans;
	}

	public void setFans(Integer fans) {
		this.fans = fans;
	}

	public Integer getAttention() {
		// Same null-to-0 rule as getFollowersCount.
		return attention == null ? 0 : attention;
	}

	public void setAttention(Integer attention) {
		this.attention = attention;
	}

	public BigDecimal getDirectpricePlatform() {
		// Builds a new BigDecimal of scale 2 on each read of a null field. Compare results with
		// compareTo: new BigDecimal("0.00").equals(BigDecimal.ZERO) is false because equals also
		// checks scale.
		return directpricePlatform==null?new BigDecimal("0.00"):directpricePlatform;
	}

	public void setDirectpricePlatform(BigDecimal directpricePlatform) {
		this.directpricePlatform = directpricePlatform;
	}

	public BigDecimal getForwardpricePlatform() {
		// The same 0.00 default applies to the forward, sell and Yg price getters below.
		return forwardpricePlatform==null?new BigDecimal("0.00"):forwardpricePlatform;
	}

	public void setForwardpricePlatform(BigDecimal forwardpricePlatform) {
		this.forwardpricePlatform = forwardpricePlatform;
	}

	public BigDecimal getDirectpricePlatformSell() {
		return directpricePlatformSell==null?new BigDecimal("0.00"):directpricePlatformSell;
	}

	public void setDirectpricePlatformSell(BigDecimal directpricePlatformSell) {
		this.directpricePlatformSell = directpricePlatformSell;
	}

	public BigDecimal getForwardpricePlatformSell() {
		return forwardpricePlatformSell==null?new BigDecimal("0.00"):forwardpricePlatformSell;
	}

	public void setForwardpricePlatformSell(
			BigDecimal forwardpricePlatformSell) {
		this.forwardpricePlatformSell = forwardpricePlatformSell;
	}

	public BigDecimal getDirectpriceYg() {
		return directpriceYg==null?new BigDecimal("0.00"):directpriceYg;
	}

	public void setDirectpriceYg(BigDecimal directpriceYg) {
		this.directpriceYg = directpriceYg;
	}

	public BigDecimal getForwardpriceYg() {
		return forwardpriceYg==null?new BigDecimal("0.00"):forwardpriceYg;
	}

	public void setForwardpriceYg(BigDecimal forwardpriceYg) {
		this.forwardpriceYg = forwardpriceYg;
	}

	public BigDecimal getDaihaoPrice() {
		return daihaoPrice;
	}

	public void setDaihaoPrice(BigDecimal daihaoPrice) {
		this.daihaoPrice = daihaoPrice;
	}

	public Integer getIsaccept() {
		// Unset reads as 1, not 0, so an account with no stored value is reported the same as one
		// set to 1.
		return isaccept==null?1:isaccept;
	}

	public void setIsaccept(Integer isaccept) {
		this.isaccept = isaccept;
	}

	public Integer getIsvip() {
		// Unset reads as 0.
		return isvip==null?0:isvip;
	}

	public void setIsvip(Integer isvip) {
		this.isvip = isvip;
	}

	public String getPlatformurl() {
		return platformurl;
	}

	public void setPlatformurl(String platformurl) {
		this.platformurl = platformurl == null ? null : platformurl.trim();
	}

	public String getPlattype() {
		return plattype;
	}

	public void setPlattype(String plattype) {
		this.plattype = plattype == null ? null : plattype.trim();
	}

	public Integer getCreatedate() {
		return createdate;
	}

	public void setCreatedate(Integer createdate) {
		this.createdate = createdate;
	}

	public Integer getInfluenceRank() {
		// Unset reads as 0, so unranked and rank 0 look alike.
		return influenceRank==null?0:influenceRank;
	}

	public void setInfluenceRank(Integer influenceRank) {
		this.influenceRank = influenceRank;
	}

	/**
	 * Reading can change state: a stored literal "null" is replaced by "" in the field before it
	 * is returned. Example: setLocation(" null ") stores "null", the first getLocation() returns
	 * "", and "" stays in the field. A real null is returned unchanged.
	 */
	public String getLocation() {
		// 字符串 "null" 视为空
		if (location != null && location.equals("null")) {
			location = "";
		}
		return location;
	}

	public void setLocation(String location) {
		// A null argument overwrites the initial empty string with null.
		this.location = location == null ? null : location.trim();
	}

	public String getFlags() {
		return flags;
	}

	public void setFlags(String flags) {
		this.flags = flags == null ? null : flags.trim();
	}

	public BigDecimal getWeiboyiPrice() {
		return weiboyiPrice==null?new BigDecimal("0.00"):weiboyiPrice;
	}

	public void setWeiboyiPrice(BigDecimal weiboyiPrice) {
		this.weiboyiPrice = weiboyiPrice;
	}

	public Short getIsshow() {
		// Unset reads as 0.
		return isshow == null ? 0 : isshow;
	}

	public void setIsshow(Short isshow) {
		this.isshow = isshow;
	}

	public String getIsAcceptYg() {
		// Unset reads as the text "0", so callers compare it as a string.
		return isAcceptYg == null ? "0" : isAcceptYg;
	}

	public void setIsAcceptYg(String isAcceptYg) {
		this.isAcceptYg = isAcceptYg == null ? null : isAcceptYg.trim();
	}

	public Short getGender() {
		return gender == null ? -1 : gender;
	}

	public void setGender(Short gender) {
		this.gender = gender;
	}

	public String getProvince() {
		// Trims on read, not in setProvince, so the stored value keeps its whitespace while every
		// read sees it trimmed; null reads as "".
		return province == null ? "" : province.trim();
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getContentKeywords() {
		// The setter already trims, so the trim here only matters for values that bypass it; null
		// reads as "".
		return contentKeywords == null ? "" : contentKeywords.trim();
	}

	public void setContentKeywords(String contentKeywords) {
		this.contentKeywords = contentKeywords == null ? null
				: contentKeywords.trim();
	}

	public String getPublishFrom() {
		// Null reads as ""; trimming mirrors setPublishFrom.
		return publishFrom == null ? "" : publishFrom.trim();
	}

	public void setPublishFrom(String publishFrom) {
		this.publishFrom = publishFrom == null ? null : publishFrom.trim();
	}

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename == null ? null : typename.trim();
	}

	public String getPlatformname() {
		return platformname;
	}

	public void setPlatformname(String platformname) {
		this.platformname = platformname == null ? null : platformname.trim();
	}

	public String getIsrenzheng() {
		return isrenzheng;
	}

	public void setIsrenzheng(String isrenzheng) {
		this.isrenzheng = isrenzheng == null ? null : isrenzheng.trim();
	}

	public String getZharea() {
		return zharea;
	}

	public void setZharea(String zharea) {
		this.zharea = zharea == null ? null : zharea.trim();
	}

	public String getRenzhenginfo() {
		return renzhenginfo;
	}

	public void setRenzhenginfo(String renzhenginfo) {
		this.renzhenginfo = renzhenginfo == null ? null : renzhenginfo.trim();
	}

	public Integer getJiedanmax() {
		return jiedanmax;
	}

	public void setJiedanmax(Integer jiedanmax) {
		this.jiedanmax = jiedanmax;
	}

	public Integer getCheckStatus() {
		// Unset reads as 0, the same as an explicit 0.
		return checkStatus == null ? 0 : checkStatus;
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

	public BigDecimal getShowprice() {
		// Same 0.00 default as the other price getters.
		return showprice==null?new BigDecimal("0.00"):showprice;
	}

	public void setShowprice(BigDecimal showprice) {
		this.showprice = showprice;
	}

	public Integer getIsDelete() {
		// Unset reads as 0.
		return isDelete==null?0:isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public Integer getIsBound() {
		return isBound;
	}

	public void setIsBound(Integer isBound) {
		this.isBound = isBound;
	}

	public String getWeiboAccount() {
		// Null reads as "". Because the setter trims, setWeiboAccount("   ") also ends as "".
		return weiboAccount==null?"":weiboAccount;
	}

	public void setWeiboAccount(String weiboAccount) {
		this.weiboAccount = weiboAccount == null ? null : weiboAccount.trim();
	}

	public Integer getLocationid() {
		return locationid;
	}

	public void setLocationid(Integer locationid) {
		this.locationid = locationid;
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

	public Integer getLabelId() {
		return labelId;
	}

	public void setLabelId(Integer labelId) {
		this.labelId = labelId;
	}

	/**
	 * Same literal "null" rewrite as getLocation, but this field starts as null, so an unset city
	 * name returns null and not "".
	 */
	public String getCityName() {
		// 字符串 "null" 视为空
		if (cityName != null && cityName.equals("null")) {
			cityName = "";
		}
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName == null ? null : cityName.trim();
	}

	public Integer getCityId() {
		return cityId;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	/**
	 * Declared after their accessors, which Java allows because methods may refer to fields
	 * declared later.
	 */
	private BigDecimal showprice;
	private Integer isDelete;
	private Integer showpage;
	public BigDecimal getDirectpriceSellYg() {
		// Returns null when unset, unlike getDirectpriceYg, which substitutes 0.00.
		return directpriceSellYg;
	}

	
	public BigDecimal getEvaluateScore() {
		return evaluateScore;
	}

	public void setEvaluateScore(BigDecimal evaluateScore) {
		this.evaluateScore = evaluateScore;
	}

	public void setDirectpriceSellYg(BigDecimal directpriceSellYg) {
		this.directpriceSellYg = directpriceSellYg;
	}

	public BigDecimal getForwardpriceSellYg() {
		// Returns null when unset, unlike getForwardpriceYg.
		return forwardpriceSellYg;
	}

	public void setForwardpriceSellYg(BigDecimal forwardpriceSellYg) {
		this.forwardpriceSellYg = forwardpriceSellYg;
	}

	public List<RedEvaluateApp> getRedEvaluateAppList() {
		// Returns the stored list itself, so changes a caller makes to it are seen through this
		// object.
		return redEvaluateAppList;
	}

	public void setRedEvaluateAppList(List<RedEvaluateApp> redEvaluateAppList) {
		this.redEvaluateAppList = redEvaluateAppList;
	}

    public String getImgVoucher() {
        return imgVoucher;
    }

    public void setImgVoucher(String imgVoucher) {
        this.imgVoucher = imgVoucher;
    }

    public Integer getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(Integer reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getForbiddenRason() {
		return forbiddenRason;
	}

	public void setForbiddenRason(String forbiddenRason) {
		this.forbiddenRason = forbiddenRason;
	}

	public Integer getRenzhenDate() {
		return renzhenDate;
	}

	public void setRenzhenDate(Integer renzhenDate) {
		this.renzhenDate = renzhenDate;
	}

	public Integer getOfficialRecommend() {
		return officialRecommend;
	}

	public void setOfficialRecommend(Integer officialRecommend) {
		this.officialRecommend = officialRecommend;
	}

	/**
	 * Both rates stay null until set; their getters apply no default.
	 */
	private BigDecimal jiedanRate;//接单率
	private BigDecimal haopingRate;//好评率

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
}
