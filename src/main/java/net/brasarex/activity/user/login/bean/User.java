package net.brasarex.activity.user.login.bean;

import net.brasarex.bean.DictionaryDataInfoBean;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户信息：登录、注册、验证码、绑定手机、修改资料等接口的 result，
 * 也是 UserInfoSaver 以 Gson 存取的本地用户。字段名即服务端字段名。
 */
public class User implements Serializable {

    private long accountId;
    /** 账号类型：1 普通用户，2/3/4 商户等 */
    private int accountType;
    private String token;
    private String userKey;
    private String loginNo;
    private String username;
    private String nickname;
    private String icon;
    private boolean hasChangeIcon;
    private Date birthday;
    private String bindedMobilephone;
    /** 手机号状态（JudgeMobilephoneStatus），1 未注册 */
    private int status;
    private int pddTeamRole;
    private String inviteCode;
    private String acceptInviteCode;
    private String personalInviteCode;
    private String companyInviteCode;
    private DictionaryDataInfoBean sex;
    private DictionaryDataInfoBean ageRange;
    private DictionaryDataInfoBean industry;
    /** 微信 unionid（微信授权信息） */
    private String unionid;

    // 以下为提交请求时的本地字段
    private String phone;
    private String code;
    private String password;
    private String orignalPassword;
    private long xingbie;
    private long nianling;
    private long hangye;

    public User() {
    }

    public User(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isHasChangeIcon() {
        return hasChangeIcon;
    }

    public void setHasChangeIcon(boolean hasChangeIcon) {
        this.hasChangeIcon = hasChangeIcon;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getBindedMobilephone() {
        return bindedMobilephone;
    }

    public void setBindedMobilephone(String bindedMobilephone) {
        this.bindedMobilephone = bindedMobilephone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPddTeamRole() {
        return pddTeamRole;
    }

    public void setPddTeamRole(int pddTeamRole) {
        this.pddTeamRole = pddTeamRole;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getAcceptInviteCode() {
        return acceptInviteCode;
    }

    public void setAcceptInviteCode(String acceptInviteCode) {
        this.acceptInviteCode = acceptInviteCode;
    }

    public String getPersonalInviteCode() {
        return personalInviteCode;
    }

    public void setPersonalInviteCode(String personalInviteCode) {
        this.personalInviteCode = personalInviteCode;
    }

    public String getCompanyInviteCode() {
        return companyInviteCode;
    }

    public void setCompanyInviteCode(String companyInviteCode) {
        this.companyInviteCode = companyInviteCode;
    }

    public DictionaryDataInfoBean getSex() {
        return sex;
    }

    public void setSex(DictionaryDataInfoBean sex) {
        this.sex = sex;
    }

    public DictionaryDataInfoBean getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(DictionaryDataInfoBean ageRange) {
        this.ageRange = ageRange;
    }

    public DictionaryDataInfoBean getIndustry() {
        return industry;
    }

    public void setIndustry(DictionaryDataInfoBean industry) {
        this.industry = industry;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOrignalPassword() {
        return orignalPassword;
    }

    public void setOrignalPassword(String orignalPassword) {
        this.orignalPassword = orignalPassword;
    }

    public long getXingbie() {
        return xingbie;
    }

    public void setXingbie(long xingbie) {
        this.xingbie = xingbie;
    }

    public long getNianling() {
        return nianling;
    }

    public void setNianling(long nianling) {
        this.nianling = nianling;
    }

    public long getHangye() {
        return hangye;
    }

    public void setHangye(long hangye) {
        this.hangye = hangye;
    }
}
