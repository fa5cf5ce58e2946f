/*
 * Carries the state of one order record as a mutable JavaBean with a getter and setter for every
 * field and no other logic. Callers fill it through the setters and read it back through the
 * getters, so the only rules here live in field initializers and a few setters. Setters for
 * identifiers, names and remarks trim surrounding whitespace and pass null through unchanged;
 * every other setter stores its argument as given. List fields are handed out and replaced by
 * reference, and amounts are spread over BigDecimal, Float, Long and int fields.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializing an Order also serializes everything reachable from its list fields, so the
 * ArticleDataInfo and Source elements must be serializable at that moment or writeObject throws
 * NotSerializableException. No serialVersionUID is declared, so the runtime computes one from the
 * class structure and adding or removing fields changes it.
 */
public class Order implements Serializable {
	// 转载类型名称
	private String rewenTypeName = "";
	// 转载类型id
	private Integer rewenTypeId;

	// 商业广告总扫
	private int totalSao = 0;
	// 剩余阅读人数
	private Integer surplusReadNumber;
	// 订单类型
	private Integer orderType = 1;
	private Integer agreeOrder = 0;// 0:不自动接单 1：自动接单
	/**
	 * An Integer flag, not the number itself; it has no initializer, so a new Order reads null
	 * here while agreeOrder and tpIsShare read 0.
	 */
	private Integer phone;// 0：无接号码 1：接手机号码
	private Integer tpIsShare = 0;// 0:关闭投票微任务红包(默认) 1:开启投票微任务红包(转发)
	/**
	 * Held as text, so nothing in this class checks that hongbaoNum or sharNum contain digits;
	 * callers must parse them before using them as counts.
	 */
	private String hongbaoNum;// 投票微任务红包发放数量
	private String sharNum;// 投票微任务红包分享
	private String merchantName;// 商户名称
	private String merchantPhone;// 商家电话
	/**
	 * Not initialized, so getQualificationsImgList returns null until a list is set, whereas
	 * citys, article_types, articleArrat, taskImg and sources start as empty lists.
	 */
	private List<String> qualificationsImgList;// 商家资质图片

	private String advAddr; // 广告跳转地址
	/**
	 * A primitive int, so it reads 0 until set, a value outside the 1 and 2 codes documented
	 * beside it.
	 */
	private int isTaskPwd; // 是否密码任务 1:密码 2非密码
	/**
	 * The audit codes listed below are stored as strings, so compare with "1" rather than 1; the
	 * default is the empty string, not null.
	 */
	private String auditType = ""; // 审核方式
	// 审核方式：checkOrderType[0:平台审核 1:后台审核 2:截图审核]
	private String broadcastType = ""; // 需求类型
	private int liveNum; // 直播间数量

	private Integer reportNum; // 举报数量
	private int broadcastNum; // 直播数量

	private String propagandaLink; // 宣传带链接

	/**
	 * getCitys returns this same list object, so adding to the returned list changes the order;
	 * setCitys swaps the reference and accepts null, after which getCitys returns null.
	 */
	private List<String> citys = new ArrayList<>();// 指定城市
	private Integer isArea;// 是否指定地区(1:不指定 2:指定)

	private Integer renwenType = 0;// 阅读类型0:期望(默认) 1:按阅读量购买
	private String articleLink = ""; // 文章的地址
	/**
	 * The underscore carries into getArticle_types and setArticle_types, so any code that binds by
	 * property name must use article_types.
	 */
	private List<String> article_types = new ArrayList<>();// 频道类型

	/**
	 * Shared the same way as citys: the getter exposes this list itself and the setter replaces
	 * it.
	 */
	private List<ArticleDataInfo> articleArrat = new ArrayList<>();
	private String transId;
	private Integer addressId;

	private String orderIds;// 投放联盟专用
	/**
	 * Starts null, unlike yzfMoney, outMoney and djMoney, which start at zero, so arithmetic on it
	 * needs a null check first.
	 */
	private BigDecimal platformPrice;// 投放联盟专用 联盟剩余金额

	private Integer tptype;// 足记id

	/**
	 * A String, so the codes in the comment are the text "4" and "5"; it is separate from the
	 * Integer orderType field, which defaults to 1.
	 */
	private String type;// 大众的订单类型传4 需求类型传5

	private String img;
	/**
	 * taskNum and completeTasknum are independent primitives starting at 0; no code here keeps
	 * completeTasknum at or below taskNum or changes one when the other changes.
	 */
	private int taskNum = 0;// 当前正在执行的任务数。联盟接任务要用

	private int completeTasknum = 0;// 当前完成任务的数量

	/**
	 * new BigDecimal(0) has scale 0, so yzfMoney.equals(new BigDecimal("0.00")) is false while
	 * compareTo returns 0; compare amounts with compareTo.
	 */
	private BigDecimal yzfMoney = new BigDecimal(0); // 联盟专用，已支付的金额
	/**
	 * Independent of yfMoney: setting one never updates the other, so any copying between them is
	 * up to the caller.
	 */
	private BigDecimal outMoney = new BigDecimal(0); // 联盟专用，订单的投放余额，存yf_money
	private BigDecimal djMoney = new BigDecimal(0); // 联盟专用，对接订单是投入多少金额出来

	private String checkNoPassRek = ""; // 审核订单不通过原因

	private String message = "";// 联盟接任务时 返回的说明
	// 递归PID
	private String spid;

	// 海投广告的状态 0未开启，1已开启
	private Integer wState;

	/**
	 * Trimmed by setSiteOrderId, like orderNo and transId; null passes through.
	 */
	private String siteOrderId;// 系统订单号
	private Integer createSource;// 创建来源 1：默认 2：微任务 3：营销流程 4:活动加粉
	private String buyMpwid;// 看门神号复制需要使用的支持新加粉app配置信息
	// 海投广告的状态 0不走海投，1走海投
	private Integer billrecord;
	private BigDecimal freePasswordAmount;// 密码任务免审金额(密码任务投放会算上)
	/**
	 * Primitive, so it reads 0 (off) until set, while freePasswordAmount beside it starts null.
	 */
	private int freePasswordSwitch;// 密码任务是否免审开关 0未开启 1开启

	// 大营销字段

	private String rek = ""; // 广告任得推荐语
	private List<String> taskImg = new ArrayList<>(); // 图片类型集合
	private String link = ""; // 链接
	private String account = ""; // 大营销账号Id
	private String orderNo; // 订单编号
	/**
	 * Defaults to 0, which matches neither listed code, so a new Order has neither task type until
	 * set.
	 */
	private Integer taskType = 0; // 1平台任务 2需方任务
	private String taskStartTime = ""; // 任务开始时间
	private String taskEndTime = ""; // 任务结束时间
	private String telPhone = ""; // 电话
	private String qq = ""; // QQ
	private String detailed = ""; // 完全订单Id
	/*
	 * 1.待付款 2.已付款 3.已完成 4.已删除 5.未提交 6.审核不通过
	 */
	private Integer state; // 订单状态
	/**
	 * createTime is a String and createDate an Integer; they are separate fields and this class
	 * never fills one from the other.
	 */
	private String createTime; // 订单创建时间
	// 已付款金额
	private BigDecimal yfMoney = new BigDecimal(0);
	/**
	 * A Float, so amounts are binary fractions: new BigDecimal(0.1f) gives
	 * 0.100000001490116119384765625, not 0.1, which matters when combining it with the BigDecimal
	 * amounts.
	 */
	private Float kyMoney = 0f; // 可用余额
	private Integer choose = 0;// 是否可以多选
	private int isRandomEnvelope; // 广告任得是否开启随机红包开关

	/**
	 * Also a Float starting at 0, so the same binary rounding applies if it is combined with a
	 * BigDecimal price.
	 */
	private Float brasarexSubsidies = 0f; // 冰钧币抵扣(用于提交审核)

	private String useAccountId; // 使用券账号id
	private String purseaccountId; // 消费用户id

	private BigDecimal orderPrice; // 支付金额（订单需要支付金额）

	/**
	 * An Integer rather than a date type, as are createDate and updateDate; this class fixes no
	 * unit, so whoever sets it decides the scale.
	 */
	private Integer payTime; // 支付时间

	private Integer payType; // 支付方式 (1:零钱 2：微信 3：支付宝 4:平台支付 )

	private Integer isDelete; // 是否删除

	private Integer productNumber; // 产品数量

	private Integer productCategoryId;// 产品分类id

	private Integer createBy; // 创建人
	private Integer createByType; // 操作人类型：0-平台，1-大众用户，2-渠道用户

	private Integer createDate; // 创建时间

	private Integer updateBy; // 最后操作人

	private Integer updateByType; // 最后操作人类型：0-平台，1-大众用户，2-渠道用户

	private Integer updateDate; // 最后操作时间

	private Integer orderId;

	private int isRandom; // 是否流量随机 0否1是 开关

	/**
	 * An int, while orderPrice and xchuanboTaskPrice are BigDecimal, so this total holds whole
	 * numbers only.
	 */
	private int hongBaoTotal; // 红包总额

	private String remarks; // 备注

	/**
	 * A Long with no scale, so it holds whole units only; the unit is not fixed by this class.
	 */
	private Long singlePrice; // 单价
	private Integer isCheck; // 是否审核（0：未审核，1：已审核）

	private String roleIds;// 使用的角色id
	private String pName;// 角色名称
	private Integer doStatus;// 自动审单

	private Integer xchuanboState;// 悬赏转波状态,0不是1已领取2待支付(已完成)3待支付(权限设置)
	private BigDecimal xchuanboTaskPrice;// 悬赏转波任务价格
	private Integer isChoiceSex; // 悬赏转波任务是否指定用户性别
	private Integer isChoiceAge; // 悬赏转波任务是否指定用户年龄
	private Integer isChoiceIndustry; // 悬赏转波任务是否指定行业

	/**
	 * readNumber is declared after these accessors; field order in a class body does not affect
	 * access, so the declaration can move freely.
	 */
	public Integer getReadNumber() {
		return readNumber;
	}

	public void setReadNumber(Integer readNumber) {
		this.readNumber = readNumber;
	}

	private Integer readNumber; // 通过查询兹之字段

	public String getRewenTypeName() {
		return rewenTypeName;
	}

	public void setRewenTypeName(String rewenTypeName) {
		this.rewenTypeName = rewenTypeName;
	}

	public Integer getRewenTypeId() {
		return rewenTypeId;
	}

	public void setRewenTypeId(Integer rewenTypeId) {
		this.rewenTypeId = rewenTypeId;
	}

	public int getTotalSao() {
		return totalSao;
	}

	public void setTotalSao(int totalSao) {
		this.totalSao = totalSao;
	}

	public Integer getSurplusReadNumber() {
		return surplusReadNumber;
	}

	public void setSurplusReadNumber(Integer surplusReadNumber) {
		this.surplusReadNumber = surplusReadNumber;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public Integer getAgreeOrder() {
		return agreeOrder;
	}

	public void setAgreeOrder(Integer agreeOrder) {
		this.agreeOrder = agreeOrder;
	}

	public Integer getPhone() {
		return phone;
	}

	public void setPhone(Integer phone) {
		this.phone = phone;
	}

	public Integer getTpIsShare() {
		return tpIsShare;
	}

	public void setTpIsShare(Integer tpIsShare) {
		this.tpIsShare = tpIsShare;
	}

	public String getHongbaoNum() {
		return hongbaoNum;
	}

	public void setHongbaoNum(String hongbaoNum) {
		this.hongbaoNum = hongbaoNum;
	}

	public String getSharNum() {
		return sharNum;
	}

	public void setSharNum(String sharNum) {
		this.sharNum = sharNum;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setMerchantPhone(String merchantPhone) {
		this.merchantPhone = merchantPhone;
	}

	public void setQualificationsImgList(List<String> qualificationsImgList) {
		this.qualificationsImgList = qualificationsImgList;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public String getMerchantPhone() {
		return merchantPhone;
	}

	public List<String> getQualificationsImgList() {
		return qualificationsImgList;
	}

	public String getAdvAddr() {
		return advAddr;
	}

	public void setAdvAddr(String advAddr) {
		this.advAddr = advAddr;
	}

	public int getIsTaskPwd() {
		return isTaskPwd;
	}

	public void setIsTaskPwd(int isTaskPwd) {
		this.isTaskPwd = isTaskPwd;
	}

	public String getAuditType() {
		return auditType;
	}

	public void setAuditType(String auditType) {
		this.auditType = auditType;
	}

	public String getBroadcastType() {
		return broadcastType;
	}

	public void setBroadcastType(String broadcastType) {
		this.broadcastType = broadcastType;
	}

	public int getLiveNum() {
		return liveNum;
	}

	public void setLiveNum(int liveNum) {
		this.liveNum = liveNum;
	}

	public Integer getReportNum() {
		return reportNum;
	}

	public void setReportNum(Integer reportNum) {
		this.reportNum = reportNum;
	}

	public int getBroadcastNum() {
		return broadcastNum;
	}

	public String getPropagandaLink() {
		return propagandaLink;
	}

	public void setPropagandaLink(String propagandaLink) {
		this.propagandaLink = propagandaLink;
	}

	public void setBroadcastNum(int broadcastNum) {
		this.broadcastNum = broadcastNum;
	}

	public List<String> getCitys() {
		return citys;
	}

	public void setCitys(List<String> citys) {
		this.citys = citys;
	}

	public Integer getIsArea() {
		return isArea;
	}

	public void setIsArea(Integer isArea) {
		this.isArea = isArea;
	}

	public List<String> getArticle_types() {
		return article_types;
	}

	public void setArticle_types(List<String> article_types) {
		this.article_types = article_types;
	}

	public Integer getRenwenType() {
		return renwenType;
	}

	public void setRenwenType(Integer renwenType) {
		this.renwenType = renwenType;
	}

	public String getOrderIds() {
		return orderIds;
	}

	public void setOrderIds(String orderIds) {
		this.orderIds = orderIds;
	}

	public BigDecimal getPlatformPrice() {
		return platformPrice;
	}

	/**
	 * Returns remainingPrice, declared further down; it starts null.
	 */
	public BigDecimal getRemainingPrice() {
		return remainingPrice;
	}

	public void setRemainingPrice(BigDecimal remainingPrice) {
		this.remainingPrice = remainingPrice;
	}

	public void setPlatformPrice(BigDecimal platformPrice) {
		this.platformPrice = platformPrice;
	}

	public Integer getTptype() {
		return tptype;
	}

	public void setTptype(Integer tptype) {
		this.tptype = tptype;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getTaskNum() {
		return taskNum;
	}

	public void setTaskNum(int taskNum) {
		this.taskNum = taskNum;
	}

	public int getCompleteTasknum() {
		return completeTasknum;
	}

	public void setCompleteTasknum(int completeTasknum) {
		this.completeTasknum = completeTasknum;
	}

	public BigDecimal getYzfMoney() {
		return yzfMoney;
	}

	public void setYzfMoney(BigDecimal yzfMoney) {
		this.yzfMoney = yzfMoney;
	}

	public BigDecimal getOutMoney() {
		return outMoney;
	}

	public void setOutMoney(BigDecimal outMoney) {
		this.outMoney = outMoney;
	}

	public BigDecimal getDjMoney() {
		return djMoney;
	}

	public void setDjMoney(BigDecimal djMoney) {
		this.djMoney = djMoney;
	}

	public String getCheckNoPassRek() {
		return checkNoPassRek;
	}

	public void setCheckNoPassRek(String checkNoPassRek) {
		this.checkNoPassRek = checkNoPassRek;
	}

	public String getMessage() {
		return message;
	}

	public String getSpid() {
		return spid;
	}

	public void setSpid(String spid) {
		this.spid = spid;
	}

	/**
	 * The lower-case w after get and set makes the bean property name derived from these accessors
	 * wState, matching the field.
	 */
	public Integer getwState() {
		return wState;
	}

	public void setwState(Integer wState) {
		this.wState = wState;
	}

	public Integer getCreateSource() {
		return createSource;
	}

	public void setCreateSource(Integer createSource) {
		this.createSource = createSource;
	}

	public Integer getBillrecord() {
		return billrecord;
	}

	public void setBillrecord(Integer billrecord) {
		this.billrecord = billrecord;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getRek() {
		return rek;
	}

	public int getIsRandomEnvelope() {
		return isRandomEnvelope;
	}

	public void setIsRandomEnvelope(int isRandomEnvelope) {
		this.isRandomEnvelope = isRandomEnvelope;
	}

	public void setRek(String rek) {
		this.rek = rek;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public Integer getTaskType() {
		return taskType;
	}

	public void setTaskType(Integer taskType) {
		this.taskType = taskType;
	}

	public List<String> getTaskImg() {
		return taskImg;
	}

	public void setTaskImg(List<String> taskImg) {
		this.taskImg = taskImg;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getTaskStartTime() {
		return taskStartTime;
	}

	public void setTaskStartTime(String taskStartTime) {
		this.taskStartTime = taskStartTime;
	}

	public String getTaskEndTime() {
		return taskEndTime;
	}

	public void setTaskEndTime(String taskEndTime) {
		this.taskEndTime = taskEndTime;
	}

	public String getTelPhone() {
		return telPhone;
	}

	public void setTelPhone(String telPhone) {
		this.telPhone = telPhone;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getDetailed() {
		return detailed;
	}

	public void setDetailed(String detailed) {
		this.detailed = detailed;
	}

	public Integer getChoose() {
		return choose;
	}

	public void setChoose(Integer choose) {
		this.choose = choose;
	}

	/**
	 * Typed as ArrayList rather than List, so setSources accepts only an ArrayList; the getter
	 * returns the live list.
	 */
	public ArrayList<Source> getSources() {
		return sources;
	}

	public void setSources(ArrayList<Source> sources) {
		this.sources = sources;
	}

	private ArrayList<Source> sources = new ArrayList<Source>();

	public Float getKyMoney() {
		return kyMoney;
	}

	public void setKyMoney(Float kyMoney) {
		this.kyMoney = kyMoney;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public BigDecimal getYfMoney() {
		return yfMoney;
	}

	public void setYfMoney(BigDecimal yfMoney) {
		this.yfMoney = yfMoney;
	}

	public Float getBrasarexSubsidies() {
		return brasarexSubsidies;
	}

	public void setBrasarexSubsidies(Float brasarexSubsidies) {
		this.brasarexSubsidies = brasarexSubsidies;
	}

	private BigDecimal remainingPrice; // 地区剩余金额

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		// Trims surrounding whitespace: " A001 " is stored as "A001". A null argument is stored as
		// null instead of throwing.
		this.orderNo = orderNo == null ? null : orderNo.trim();
	}

	public Integer getProductCategoryId() {
		return productCategoryId;
	}

	public void setProductCategoryId(Integer productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public String getUseAccountId() {
		return useAccountId;
	}

	public void setUseAccountId(String useAccountId) {
		// Same trim rule as setOrderNo; an all-space string becomes the empty string, not null.
		this.useAccountId = useAccountId == null ? null : useAccountId.trim();
	}

	public String getPurseaccountId() {
		return purseaccountId;
	}

	public void setPurseaccountId(String purseaccountId) {
		this.purseaccountId = purseaccountId == null ? null
				: purseaccountId.trim();
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public Integer getPayTime() {
		return payTime;
	}

	public void setPayTime(Integer payTime) {
		this.payTime = payTime;
	}

	public Integer getPayType() {
		return payType;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public String getTransId() {
		return transId;
	}

	public void setTransId(String transId) {
		this.transId = transId == null ? null : transId.trim();
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public Integer getAddressId() {
		return addressId;
	}

	public void setAddressId(Integer addressId) {
		this.addressId = addressId;
	}

	public Integer getProductYear() {
		return productYear;
	}

	public void setProductYear(Integer productYear) {
		this.productYear = productYear;
	}

	public Integer getProductNumber() {
		return productNumber;
	}

	public void setProductNumber(Integer productNumber) {
		this.productNumber = productNumber;
	}

	private Integer productYear;

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	private Integer productId;

	public Integer getCreateBy() {
		return createBy;
	}

	public void setCreateBy(Integer createBy) {
		this.createBy = createBy;
	}

	public Integer getCreateByType() {
		return createByType;
	}

	public void setCreateByType(Integer createByType) {
		this.createByType = createByType;
	}

	public Integer getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Integer createDate) {
		this.createDate = createDate;
	}

	public Integer getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(Integer updateBy) {
		this.updateBy = updateBy;
	}

	public Integer getUpdateByType() {
		return updateByType;
	}

	public void setUpdateByType(Integer updateByType) {
		this.updateByType = updateByType;
	}

	public Integer getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Integer updateDate) {
		this.updateDate = updateDate;
	}

	public int getIsRandom() {
		return isRandom;
	}

	public int getHongBaoTotal() {
		return hongBaoTotal;
	}

	public void setIsRandom(int isRandom) {
		this.isRandom = isRandom;
	}

	public void setHongBaoTotal(int hongBaoTotal) {
		this.hongBaoTotal = hongBaoTotal;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		// Trimmed like the id setters; remarks has no initializer, so it is null until set.
		this.remarks = remarks == null ? null : remarks.trim();
	}

	public String getBuyMpwid() {
		return buyMpwid;
	}

	public void setBuyMpwid(String buyMpwid) {
		this.buyMpwid = buyMpwid == null ? null : buyMpwid.trim();
	}

	public Long getSinglePrice() {
		return singlePrice;
	}

	public void setSinglePrice(Long singlePrice) {
		this.singlePrice = singlePrice;
	}

	public Integer getIsCheck() {
		return isCheck;
	}

	public void setIsCheck(Integer isCheck) {
		this.isCheck = isCheck;
	}

	public String getRoleIds() {
		return roleIds;
	}

	public void setRoleIds(String roleIds) {
		this.roleIds = roleIds == null ? null : roleIds.trim();
	}

	public String getpName() {
		return pName;
	}

	public void setpName(String pName) {
		// The accessor pair getpName/setpName keeps the lower-case p, so the derived bean property
		// name is pName.
		this.pName = pName == null ? null : pName.trim();
	}

	public Integer getDoStatus() {
		return doStatus;
	}

	public void setDoStatus(Integer doStatus) {
		this.doStatus = doStatus;
	}

	public Integer getXchuanboState() {
		return xchuanboState;
	}

	public void setXchuanboState(Integer xchuanboState) {
		this.xchuanboState = xchuanboState;
	}

	public BigDecimal getXchuanboTaskPrice() {
		return xchuanboTaskPrice;
	}

	public void setXchuanboTaskPrice(BigDecimal xchuanboTaskPrice) {
		this.xchuanboTaskPrice = xchuanboTaskPrice;
	}

	public String getSiteOrderId() {
		return siteOrderId;
	}

	public void setSiteOrderId(String siteOrderId) {
		this.siteOrderId = siteOrderId == null ? null : siteOrderId.trim();
	}

	public int getFreePasswordSwitch() {
		return freePasswordSwitch;
	}

	public void setFreePasswordSwitch(int freePasswordSwitch) {
		this.freePasswordSwitch = freePasswordSwitch;
	}

	public String getArticleLink() {
		return articleLink;
	}

	public void setArticleLink(String articleLink) {
		this.articleLink = articleLink;
	}

	public BigDecimal getFreePasswordAmount() {
		return freePasswordAmount;
	}

	public void setFreePasswordAmount(BigDecimal freePasswordAmount) {
		this.freePasswordAmount = freePasswordAmount;
	}

	public List<ArticleDataInfo> getArticleArrat() {
		return articleArrat;
	}

	public void setArticleArrat(List<ArticleDataInfo> articleArrat) {
		this.articleArrat = articleArrat;
	}

	public Integer getIsChoiceSex() {
		return isChoiceSex;
	}

	public Integer getIsChoiceAge() {
		return isChoiceAge;
	}

	public Integer getIsChoiceIndustry() {
		return isChoiceIndustry;
	}

	/**
	 * Takes a primitive int though the field is Integer: the value is boxed on store and null
	 * cannot be passed, so once set the field cannot return to its initial null through this
	 * setter. setIsChoiceAge and setIsChoiceIndustry behave the same.
	 */
	public void setIsChoiceSex(int isChoiceSex) {
		this.isChoiceSex = isChoiceSex;
	}

	public void setIsChoiceAge(int isChoiceAge) {
		this.isChoiceAge = isChoiceAge;
	}

	public void setIsChoiceIndustry(int isChoiceIndustry) {
		this.isChoiceIndustry = isChoiceIndustry;
	}
}
