/*
 * Collects what the personal page shows for one user: avatar, nickname, account balances, sign-in
 * and agent status, flags for which linked account kinds exist, source ids, and pending task,
 * order and message counts. Every accessor simply reads or writes its field; no method derives one
 * value from another. Flags are ints defaulting to 0, except isAuthentication, which starts at 1,
 * and isAgent, a boxed Integer that reads null until set. Fields sit between accessors, which Java
 * allows in any order.
 */
package net.brasarex.entity;

/**
 * 我的--账户信息、任务冲购买数量、订单冲购买数量信息
 */

public class MyInformation {
    private String headImgUrl;

    /**
     * Both balances are doubles, so decimal amounts may carry binary rounding, e.g. 0.1 + 0.2
     * gives 0.30000000000000004; format them before showing.
     */
    private double consumerAccountMoney;
    private double incomeAccountMoney;

    /**
     * Int flag starting at 0; the class itself never restricts it to 0 or 1.
     */
    private int isSign = 0;

    /**
     * Boxed, so an unset value reads null, and unboxing it into an int before it is set throws
     * NullPointerException.
     */
    private Integer isAgent;

    /**
     * taskCount and orderCount start at 0 and are left out of toString.
     */
    private int taskCount = 0;
    private int orderCount = 0;

    /**
     * The exist flags all start at 0, so each account kind reads as absent until its setter is
     * called.
     */
    private int isResourceExist = 0;
    private int isFriendsExist = 0;
    private int isWeiboExist = 0;
    private int isLiveExist = 0;
    private int isQQExist = 0;
    private int isZMXYExist=0;

    private String nickname;

    public Integer getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(Integer isAgent) {
        this.isAgent = isAgent;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIsResourceExist() {
        return isResourceExist;
    }

    /**
     * Reads a field declared further down; instance field order does not matter to methods.
     */
    public int getUserInfoPerfectNumber() {
        return userInfoPerfectNumber;
    }

    /**
     * The per-platform source ids default to 0, and none of them appears in toString.
     */
    private int weixinSourceId=0;

    private int weiboSourceId=0;

    private int qqSourceId=0;

    private int zbSourceId=0;

    public int getWeixinSourceId() {
        return weixinSourceId;
    }

    public int getWeiboSourceId() {
        return weiboSourceId;
    }

    public int getQqSourceId() {
        return qqSourceId;
    }

    public int getZbSourceId() {
        return zbSourceId;
    }

    public void setWeixinSourceId(int weixinSourceId) {
        this.weixinSourceId = weixinSourceId;
    }

    public void setWeiboSourceId(int weiboSourceId) {
        this.weiboSourceId = weiboSourceId;
    }

    public void setQqSourceId(int qqSourceId) {
        this.qqSourceId = qqSourceId;
    }

    public void setZbSourceId(int zbSourceId) {
        this.zbSourceId = zbSourceId;
    }

    /**
     * No initializer, so it starts at 0 like any int field.
     */
    private int userInfoPerfectNumber;

    public void setUserInfoPerfectNumber(int userInfoPerfectNumber) {
        this.userInfoPerfectNumber = userInfoPerfectNumber;
    }

    public void setIsResourceExist(int isResourceExist) {
        this.isResourceExist = isResourceExist;
    }

    public void setSourceInfoPerfect(int sourceInfoPerfect) {
        this.sourceInfoPerfect = sourceInfoPerfect;
    }

    /**
     * Starts at 0; only setSourceInfoPerfect changes it.
     */
    private int sourceInfoPerfect=0;

    public int getSourceInfoPerfect() {
        return sourceInfoPerfect;
    }

    public int getIsFriendsExist() {
        return isFriendsExist;
    }

    public void setIsFriendsExist(int isFriendsExist) {
        this.isFriendsExist = isFriendsExist;
    }

    public int getIsWeiboExist() {
        return isWeiboExist;
    }


    public int getIsAuthentication() {
        return isAuthentication;
    }

    public int getPersonalCenterNum() {
        return personalCenterNum;
    }

    public void setPersonalCenterNum(int personalCenterNum) {
        this.personalCenterNum = personalCenterNum;
    }

    /**
     * No initializer, so it reads 0 until set.
     */
    private int personalCenterNum;

    public void setIsAuthentication(int isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    /**
     * Defaults to 1, the only flag here that does not start at 0, so a new instance reads 1 until
     * a setter changes it.
     */
    private int isAuthentication=1;


    public void setIsWeiboExist(int isWeiboExist) {
        this.isWeiboExist = isWeiboExist;
    }

    public int getIsLiveExist() {
        return isLiveExist;
    }

    public void setIsLiveExist(int isLiveExist) {
        this.isLiveExist = isLiveExist;
    }

    public int getIsQQExist() {
        return isQQExist;
    }

    public void setIsQQExist(int isQQExist) {
        this.isQQExist = isQQExist;
    }

    public double getConsumerAccountMoney() {
        return consumerAccountMoney;
    }

    public void setConsumerAccountMoney(double consumerAccountMoney) {
        this.consumerAccountMoney = consumerAccountMoney;
    }

    public double getIncomeAccountMoney() {
        return incomeAccountMoney;
    }

    public void setIncomeAccountMoney(double incomeAccountMoney) {
        this.incomeAccountMoney = incomeAccountMoney;
    }

    /**
     * The pending and message counts all start at 0 and are plain ints with no lower bound
     * enforced.
     */
    private int pendingClaimCount = 0;// 待认领任务数量

    public int getPendingClaimCount() {
        return pendingClaimCount;
    }

    public void setPendingClaimCount(int pendingClaimCount) {
        this.pendingClaimCount = pendingClaimCount;
    }

    public int getPendingAuditCount() {
        return pendingAuditCount;
    }

    public void setPendingAuditCount(int pendingAuditCount) {
        this.pendingAuditCount = pendingAuditCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    private int pendingSubmitCount = 0;// 发布待提交任务数量
    private int noAdoptTaskCount = 0;// 发布未采用任务数量
    private int pendingPaymentCount = 0;// 购买待付款数量
    private int pendingAuditCount = 0;// 购买待审核数量
    private int noAdoptOrderCount = 0;// 购买未采用订单数量

    private int messageCount = 0;// 消息数量
    /**
     * isSource and isFansGreater50 are int flags starting at 0.
     */
    private int isSource=0;
    private int isFansGreater50=0;

    public int getTaskCount() {
        return taskCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getIsSource() {
        return isSource;
    }

    public void setIsSource(int isSource) {
        this.isSource = isSource;
    }

    public int getIsFansGreater50() {
        return isFansGreater50;
    }

    public void setIsFansGreater50(int isFansGreater50) {
        this.isFansGreater50 = isFansGreater50;
    }

    public int getPendingSubmitCount() {
        return pendingSubmitCount;
    }

    public void setPendingSubmitCount(int pendingSubmitCount) {
        this.pendingSubmitCount = pendingSubmitCount;
    }

    public int getNoAdoptTaskCount() {
        return noAdoptTaskCount;
    }

    public void setNoAdoptTaskCount(int noAdoptTaskCount) {
        this.noAdoptTaskCount = noAdoptTaskCount;
    }

    public int getPendingPaymentCount() {
        return pendingPaymentCount;
    }

    public void setPendingPaymentCount(int pendingPaymentCount) {
        this.pendingPaymentCount = pendingPaymentCount;
    }

    public int getNoAdoptOrderCount() {
        return noAdoptOrderCount;
    }

    public void setNoAdoptOrderCount(int noAdoptOrderCount) {
        this.noAdoptOrderCount = noAdoptOrderCount;
    }

    /**
     * No initializer, so 0 until setSourceId; it is separate from the four per-platform source
     * ids.
     */
    private int sourceId;

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public int getIsZMXYExist() {
        return isZMXYExist;
    }

    public void setIsZMXYExist(int isZMXYExist) {
        this.isZMXYExist = isZMXYExist;
    }

    /**
     * Prints balances, flags and pending counts but leaves out isAgent, taskCount, orderCount,
     * isZMXYExist, the source ids, userInfoPerfectNumber, sourceInfoPerfect, personalCenterNum and
     * isAuthentication.
     */
    @Override
    public String toString() {
        return "MyInformation [headImgUrl=" + headImgUrl + ", isSign=" + isSign + ", nickname=" + nickname + ", isResourceExist="
                + isResourceExist + ", isFriendsExist=" + isFriendsExist + ", isWeiboExist=" + isWeiboExist + ", isLiveExist="
                + isLiveExist + ", isQQExist=" + isQQExist + ", consumerAccountMoney=" + consumerAccountMoney + ", incomeAccountMoney="
                + incomeAccountMoney + ", pendingClaimCount=" + pendingClaimCount + ", pendingSubmitCount=" + pendingSubmitCount
                + ", noAdoptTaskCount=" + noAdoptTaskCount + ", pendingPaymentCount=" + pendingPaymentCount + ", pendingAuditCount="
                + pendingAuditCount + ", noAdoptOrderCount=" + noAdoptOrderCount + ", messageCount=" + messageCount + ", isSource=" + isSource
                + ", isFansGreater50=" + isFansGreater50 + "]";
    }
}
