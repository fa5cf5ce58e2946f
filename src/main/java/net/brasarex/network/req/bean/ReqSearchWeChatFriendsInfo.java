/*
 * Mutable search-criteria holder with the same fields as the QQ zone search type: nickname, sex
 * code, ST/ED count and score pairs, age code, recommend flag, sort, page and three id or range
 * lists. It is also marked Serializable. All fields are boxed or object types, so any criterion
 * never set stays null. The accessors only read or assign a field, with no validation, no copying
 * and no required order between calls.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable and no field is transient, every non-null object it
 * holds must itself be serializable for Java serialization of an instance to succeed. That
 * includes the sort, page and price-range objects and the lists.
 */
public class ReqSearchWeChatFriendsInfo implements Serializable{

    private String nickname;
    private Long sex;
    /**
     * No rule ties an ST value to its ED partner here. Both are stored exactly as set, including
     * null or a pair where ST exceeds ED.
     */
    private Integer fansCountST;
    private Integer fansCountED;
    private Integer takeOrdersST;
    private Integer takeOrdersED;
    private Integer sesameCreditScoreST;
    private Integer sesameCreditScoreED;
    private Long ageRange;
    private ReqSortDto sort;
    private ReqPageDto page;
    private List<ReqPriceRanges> priceRanges;
    /**
     * The id lists are stored and returned as the same reference, so edits the caller makes after
     * setting them are visible through the getters.
     */
    private List<Long> industrys;
    private List<Long> districts;
    private Integer recommend;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Long getSex() {
        return sex;
    }

    public void setSex(Long sex) {
        this.sex = sex;
    }

    public Integer getFansCountST() {
        return fansCountST;
    }

    public void setFansCountST(Integer fansCountST) {
        this.fansCountST = fansCountST;
    }

    public Integer getFansCountED() {
        return fansCountED;
    }

    public void setFansCountED(Integer fansCountED) {
        this.fansCountED = fansCountED;
    }

    public Integer getSesameCreditScoreST() {
        return sesameCreditScoreST;
    }

    public void setSesameCreditScoreST(Integer sesameCreditScoreST) {
        this.sesameCreditScoreST = sesameCreditScoreST;
    }

    public Integer getSesameCreditScoreED() {
        return sesameCreditScoreED;
    }

    public void setSesameCreditScoreED(Integer sesameCreditScoreED) {
        this.sesameCreditScoreED = sesameCreditScoreED;
    }

    public Integer getTakeOrdersST() {
        return takeOrdersST;
    }

    public void setTakeOrdersST(Integer takeOrdersST) {
        this.takeOrdersST = takeOrdersST;
    }

    public Integer getTakeOrdersED() {
        return takeOrdersED;
    }

    public void setTakeOrdersED(Integer takeOrdersED) {
        this.takeOrdersED = takeOrdersED;
    }

    public Long getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(Long ageRange) {
        this.ageRange = ageRange;
    }

    public List<ReqPriceRanges> getPriceRanges() {
        return priceRanges;
    }

    public void setPriceRanges(List<ReqPriceRanges> priceRanges) {
        this.priceRanges = priceRanges;
    }

    public List<Long> getIndustrys() {
        return industrys;
    }

    public void setIndustrys(List<Long> industrys) {
        this.industrys = industrys;
    }

    public List<Long> getDistricts() {
        return districts;
    }

    public void setDistricts(List<Long> districts) {
        this.districts = districts;
    }

    public Integer getRecommend() {
        return recommend;
    }

    public void setRecommend(Integer recommend) {
        this.recommend = recommend;
    }

    public ReqSortDto getSort() {
        return sort;
    }

    public void setSort(ReqSortDto sort) {
        this.sort = sort;
    }

    public ReqPageDto getPage() {
        return page;
    }

    public void setPage(ReqPageDto page) {
        this.page = page;
    }
}
