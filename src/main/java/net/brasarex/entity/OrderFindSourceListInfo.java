/*
 * Carries one row of a source-hall query result as plain strings: every field, counts and money
 * included, is a String with a getter and setter, so no parsing or validation happens here.
 */
package net.brasarex.entity;

/*
* 索源大厅 查询！
* */
public class OrderFindSourceListInfo {
    private String sourceId;
    private String productCategoryId;//行业ID
    private String nickName; //接任务的人的昵称
    /**
     * Counts are Strings, so sorting them as text puts "10" before "9"; parse them before
     * comparing.
     */
    private String evaluateNum; //收藏量
    private String jiedanCount; // 接任务数量

    private  String headImg;

    /**
     * The price is text, so no scale or rounding is applied here.
     */
    private String sourceProfitMoney; //赚钱库 返回 广告的单价

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * Declared after its accessors; as a String it has no fixed values in this class and starts
     * null like every field here.
     */
    private String isCollection;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSourceProfitMoney() {
        return sourceProfitMoney;
    }

    public void setSourceProfitMoney(String sourceProfitMoney) {
        this.sourceProfitMoney = sourceProfitMoney;
    }

    public String getJiedanCount() {
        return jiedanCount;
    }

    public void setJiedanCount(String jiedanCount) {
        this.jiedanCount = jiedanCount;
    }

    public String getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(String evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
