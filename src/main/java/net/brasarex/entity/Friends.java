/*
 * Serializable profile record for one account, holding identifiers, text profile fields, four
 * price and cost amounts plus a display price, review, report and audit values, image paths,
 * contact fields, and lists of labels and evaluations. Setters for most free-text fields trim
 * their input and pass null through. Getters for the price and cost amounts, showprice, isDelete
 * and weixinAccount substitute a zero or empty value when the field is null without storing it.
 * getCityName and getAddress instead rewrite the literal text "null" to "" in the field itself,
 * and the remaining accessors store and return values unchanged.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Friends  implements Serializable {
    /**
     * Fixed serialization version: without it Java derives one from the class shape, and a stream
     * written before a field change would be rejected when read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 微信号（主标识）
     */
    private Integer rid;

    /**
     * Stored as given; unlike wxaccount, its setter does not trim.
     */
    private String serviceWeixinAccount;

    /**
     * Integer, so an unset city id is null; cityName is held separately and nothing here keeps the
     * two in step.
     */
    private Integer cityId;

    /**
     * 微信号
     */
    private String wxaccount;

    /**
     * 用户名称
     */
    private String uname;

    /**
     * 性别:1 男生，2 女生
     */
    private String sex;

    /**
     * 年龄
     */
    private String age;

    /**
     * 行业
     */
    private String hangye;

    /**
     * 个人标签
     */
    private String job;

    /**
     * 朋友圈数量
     */
    private Integer friendsCount;

    /**
     * 直发价格
     */
    private BigDecimal zhifaPrice;

    /**
     * 分享价格
     */
    private BigDecimal fenxiangPrice;

    /**
     * 直发成本
     */
    private BigDecimal zhifaChengben;

    /**
     * 分享成本
     */
    private BigDecimal fengxiangChengben;

    /**
     * 接单上限
     */
    private Integer jiedanmax;

    /**
     * 认证情况
     */
    private String renzheng;

    /**
     * 接单平台（,分割）
     */
    private String platform;

    /**
     * Primitive int defaulting to 0, while checkStatus is an Integer that stays null until set, so
     * only checkStatus can show that no review value was given.
     */
    private int seniorCheckStatus;

    private String seniorCheckReason;

    private Integer checkStatus;
    /**
     * Held as an Integer like checkDate, createDate and updateDate, with no conversion to a date
     * type anywhere in this class.
     */
    private Integer renzhenDate;

    /**
     * 审核日期
     */
    private Integer checkDate;

    /**
     * 创建日期
     */
    private Integer createDate;

    /**
     * 创建者
     */
    private Integer createBy;

    /**
     * 更新日期
     */
    private Integer updateDate;

    /**
     * 更新者
     */
    private Integer updateBy;

    /**
     * 创建号码类型（1-管理员，0-个人）
     */
    private Integer createByType;

    /**
     * 更新号码类型（1-管理员，0-个人）
     */
    private Integer updateByType;

    /**
     * The setter trims, so a description of only spaces becomes the empty string.
     */
    private String description;

    /**
     * Read through getIsDelete, which reports null as 0.
     */
    private Integer isDelete;  //逻辑删除

    /**
     * 审核说明
     */
    private String checkReason;

    /**
     * fx_t_account表主键
     */
    private Integer accountId;

    /**
     * 展示图
     */
    private String img;

    /**
     *显示价格
     */
    private BigDecimal showprice;
    private Integer isBound;            // 是否绑定号
    private String weixinAccount;       // 绑定号

    /**
     * Headimg, img, qrcode and the three screenshot-style image fields are plain strings; only the
     * headimg, img and qrcode setters trim.
     */
    private String headimg;
    private Integer sort;
    /**
     * Starts as "" rather than null, so getAddress on a new object returns ""; setAddress(null)
     * still stores null, and getAddress then returns null.
     */
    private String address="";
    /**
     * These three ints default to 0 and have plain accessors.
     */
    private int isZhiMa;
    private int zhimaAnthTime;
    private int zhimaScore;
    private String perfectDegree;
    /**
     * Like resourcesGrade and evaluateScore, these BigDecimals have no null default, so their
     * getters can return null, unlike the price and cost getters.
     */
    private BigDecimal  jiedanRate;
    private BigDecimal  haopingRate;
    private BigDecimal  evaluateNum;
    private String weixinInfoImg;
    private String weixinScreenshotImg;


    private String fansNumImg;
    private BigDecimal resourcesGrade;
    private BigDecimal evaluateScore;
    private Integer isSaveImg;
    private String weixinIdentification;
    private Integer showpage;
    private String qrcode;
    private Integer addressid;
    private String serviceWeixinCode;
    private Integer labelId;
    private String uniqId;

    /**
     * The contact fields are stored exactly as given, without the trimming that most other text
     * setters apply.
     */
    private String boilercontact;               //联系人
    /**
     * Text, like the other contact fields: an eleven-digit mobile number is past an Integer's range.
     */
    private String boilerphone;                //手机
    private String boilerweixin;                 //微信
    private String boilerqq;                     //QQ
    /**
     * Starts as "" so getCityName on a new object returns an empty string, not null.
     */
    private String cityName="";
    /**
     * Separate text from the lables list; nothing in the class derives one from the other.
     */
    private String allLables;
    /**
     * passTaskNum starts at 0 and taskCompletion at "", so neither reads as null on a new object.
     */
    private int passTaskNum=0;
    private  String taskCompletion="";
    private  int reportCount;
    /**
     * Begins as an empty list, so getLables returns a list a caller can add to; setLables replaces
     * the reference, and passing null makes the getter return null.
     */
    private  List<RedSourceLable> lables =new ArrayList<>();
    /**
     * Null until set; setSex does not change it.
     */
    private Integer sexUpdateNum;
    /**
     * Null until set, unlike the two label lists that start empty.
     */
    private List<RedEvaluateApp> redEvaluateAppList;
    private Integer reportStatus;
    private String forbiddenRason;
    private Integer officialRecommend;

    /**
     * Starts empty like lables and follows the same replace-by-reference setter.
     */
    private List<RedSourceLable> sourceXingqu =new ArrayList<>();

    public String getServiceWeixinCode() {
        return serviceWeixinCode;
    }

    public void setServiceWeixinCode(String serviceWeixinCode) {
        this.serviceWeixinCode = serviceWeixinCode;
    }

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

    public List<RedSourceLable> getSourceXingqu() {
        return sourceXingqu;
    }

    public void setSourceXingqu(List<RedSourceLable> sourceXingqu) {
        this.sourceXingqu = sourceXingqu;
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

    public String getForbiddenRason() {
        return forbiddenRason;
    }

    public void setForbiddenRason(String forbiddenRason) {
        this.forbiddenRason = forbiddenRason;
    }

    public Integer getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(Integer reportStatus) {
        this.reportStatus = reportStatus;
    }

    public List<RedEvaluateApp> getRedEvaluateAppList() {
        return redEvaluateAppList;
    }

    public void setRedEvaluateAppList(List<RedEvaluateApp> redEvaluateAppList) {
        this.redEvaluateAppList = redEvaluateAppList;
    }

    public Integer getSexUpdateNum() {
        return sexUpdateNum;
    }

    public void setSexUpdateNum(Integer sexUpdateNum) {
        this.sexUpdateNum = sexUpdateNum;
    }

    public BigDecimal getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(BigDecimal evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getServiceWeixinAccount() {
        return serviceWeixinAccount;
    }

    public void setServiceWeixinAccount(String serviceWeixinAccount) {
        this.serviceWeixinAccount = serviceWeixinAccount;
    }

    public String getWeixinIdentification() {
        return weixinIdentification;
    }

    public void setWeixinIdentification(String weixinIdentification) {
        this.weixinIdentification = weixinIdentification;
    }

    public String getCityName() {
        // Compares with the literal four-letter text "null" and writes "" back into the field, so
        // the change persists. For example, setCityName(" null ") trims to "null", then the first
        // getCityName returns "" and the field holds "". A null field is returned as null.
        if (cityName!=null && cityName.equals("null")){
            cityName="";
        }
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName == null ? null : cityName.trim();
    }

    public Integer getIsBound() {
        return isBound;
    }

    public void setIsBound(Integer isBound) {
        this.isBound = isBound;
    }

    public String getBoilercontact() {
        return boilercontact;
    }

    public void setBoilercontact(String boilercontact) {
        this.boilercontact = boilercontact;
    }

    public String getBoilerphone() {
        return boilerphone;
    }

    public void setBoilerphone(String boilerphone) {
        this.boilerphone = boilerphone;
    }

    public String getBoilerweixin() {
        return boilerweixin;
    }

    public void setBoilerweixin(String boilerweixin) {
        this.boilerweixin = boilerweixin;
    }

    public String getBoilerqq() {
        return boilerqq;
    }

    public void setBoilerqq(String boilerqq) {
        this.boilerqq = boilerqq;
    }

    public String getUniqId() {
        return uniqId;
    }

    public void setUniqId(String uniqId) {
        this.uniqId = uniqId;
    }

    public Integer getLabelId() {
        return labelId;
    }

    public void setLabelId(Integer labelId) {
        this.labelId = labelId;
    }

    public Integer getAddressid() {
        return addressid;
    }

    public void setAddressid(Integer addressid) {
        this.addressid = addressid;
    }

    public BigDecimal getResourcesGrade() {

        return resourcesGrade;
    }

    public void setResourcesGrade(BigDecimal resourcesGrade) {
        this.resourcesGrade = resourcesGrade;
    }

    public String getWeixinInfoImg() {
        return weixinInfoImg;
    }

    public void setWeixinInfoImg(String weixinInfoImg) {
        this.weixinInfoImg = weixinInfoImg;
    }

    public String getWeixinScreenshotImg() {
        return weixinScreenshotImg;
    }

    public void setWeixinScreenshotImg(String weixinScreenshotImg) {
        this.weixinScreenshotImg = weixinScreenshotImg;
    }

    public String getFansNumImg() {
        return fansNumImg;
    }

    public void setFansNumImg(String fansNumImg) {
        this.fansNumImg = fansNumImg;
    }

    public Integer getIsSaveImg() {
        return isSaveImg;
    }

    public void setIsSaveImg(Integer isSaveImg) {
        this.isSaveImg = isSaveImg;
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

    public List<RedSourceLable> getLables() {
        return lables;
    }

    public void setLables(List<RedSourceLable> lables) {
        this.lables = lables;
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

    public int getSeniorCheckStatus() {
        return seniorCheckStatus;
    }

    public void setSeniorCheckStatus(int seniorCheckStatus) {
        this.seniorCheckStatus = seniorCheckStatus;
    }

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
        // Trims, so " abc " is stored as "abc"; null stays null, and an all-space value becomes
        // "".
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
        // Trims, so a code sent as " 1" matches "1" in later string comparisons.
        this.sex = sex == null ? null : sex.trim();
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age == null ? null : age.trim();
    }

    public String getAddress() {
        // Same rewrite as getCityName: the text "null" becomes "" in the field, and null is
        // returned unchanged.
        if(address!=null && address.equals("null")){
            address="";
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
        // Returns a new BigDecimal("0.0000") when unset and leaves the field null. Its scale is 4,
        // so equals against BigDecimal.ZERO is false while compareTo gives 0, and each call makes
        // a fresh object.
        return zhifaPrice==null?new BigDecimal("0.0000"):zhifaPrice;
    }

    public void setZhifaPrice(BigDecimal zhifaPrice) {
        this.zhifaPrice = zhifaPrice;
    }

    public BigDecimal getFenxiangPrice() {
        // Same scale-4 zero default as getZhifaPrice.
        return fenxiangPrice==null?new BigDecimal("0.0000"):fenxiangPrice;
    }

    public void setFenxiangPrice(BigDecimal fenxiangPrice) {
        this.fenxiangPrice = fenxiangPrice;
    }

    public BigDecimal getZhifaChengben() {
        // Same scale-4 zero default as getZhifaPrice.
        return zhifaChengben==null? new BigDecimal("0.0000"):zhifaChengben;
    }

    public void setZhifaChengben(BigDecimal zhifaChengben) {
        this.zhifaChengben = zhifaChengben;
    }

    public BigDecimal getFengxiangChengben() {
        // Same scale-4 zero default as getZhifaPrice.
        return fengxiangChengben==null?new BigDecimal("0.0000"):fengxiangChengben;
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
        // Trims only the ends of the whole string, not the items between separators: " a, b "
        // becomes "a, b".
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
        // Trims, while setSeniorCheckReason stores its text unchanged.
        this.checkReason = checkReason == null ? null : checkReason.trim();
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public Integer getIsDelete() {
        // Reports a null flag as 0, so unboxing callers never hit a NullPointerException and an
        // unset flag reads as not deleted in the same way as 0.
        return isDelete==null?0:isDelete;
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
        // Defaults to BigDecimal("0.00") with scale 2, not the scale 4 of the price and cost
        // getters, so an unset showprice prints as 0.00.
        return showprice==null?new BigDecimal("0.00"):showprice;
    }

    public void setShowprice(BigDecimal showprice) {
        this.showprice = showprice;
    }

    public String getWeixinAccount() {
        // Returns "" for null without storing it; the setter trims non-null input.
        return weixinAccount==null?"":weixinAccount;
    }

    public void setWeixinAccount(String weixinAccount) {
        this.weixinAccount = weixinAccount == null ? null : weixinAccount.trim();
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

    public int getZhimaScore() {
        return zhimaScore;
    }

    public void setZhimaScore(int zhimaScore) {
        this.zhimaScore = zhimaScore;
    }

    public int getZhimaAnthTime() {
        return zhimaAnthTime;
    }

    public void setZhimaAnthTime(int zhimaAnthTime) {
        this.zhimaAnthTime = zhimaAnthTime;
    }

    public int getIsZhiMa() {
        return isZhiMa;
    }

    public void setIsZhiMa(int isZhiMa) {
        this.isZhiMa = isZhiMa;
    }

    public String getPerfectDegree() {
        return perfectDegree;
    }

    public void setPerfectDegree(String perfectDegree) {
        this.perfectDegree = perfectDegree;
    }

    public String getAllLables() {
        return allLables;
    }

    public void setAllLables(String allLables) {
        // Stored unchanged and not kept in step with the lables list.
        this.allLables = allLables;
    }
}
