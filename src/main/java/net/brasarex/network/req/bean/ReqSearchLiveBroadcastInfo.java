/*
 * Holds the filters of a live-broadcast search; it has every field of ReqSearchMicroblogInfo plus
 * platformName and platformType, every filter is a boxed or list type that can stay null, and sort
 * and page use the shared ReqSortDto and ReqPageDto.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.util.List;

public class ReqSearchLiveBroadcastInfo implements Serializable {

    private String nickname;

    /**
     * Boxed Long, so the filter can be left null instead of holding 0.
     */
    private Long sex;

    /**
     * The ST and ED fields come in pairs for fan count, credit score and order count; each side is
     * a boxed Integer, so one side of a pair may be set alone.
     */
    private Integer fansCountST;

    private Integer fansCountED;

    private Integer sesameCreditScoreST;

    private Integer sesameCreditScoreED;

    private Integer takeOrdersST;

    private Integer takeOrdersED;

    /**
     * A single Long, not a pair of ST and ED values like the counts above.
     */
    private Long ageRange;

    /**
     * Each entry is a ReqPriceRanges with its own type and two Float values, so several price
     * bands can be sent at once.
     */
    private List<ReqPriceRanges> priceRanges;

    /**
     * Industry and district filters are lists of Long ids; the setters keep the caller's list
     * objects themselves.
     */
    private List<Long> industrys;

    private List<Long> districts;

    /**
     * Integer rather than int, so leaving it unset keeps it null rather than 0.
     */
    private Integer recommend;

    /**
     * Despite the name this is a Long, not a String.
     */
    private Long platformName;

    private Long platformType;

    private ReqSortDto sort;
    private ReqPageDto page;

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

    public Long getPlatformName() {
        return platformName;
    }

    public void setPlatformName(Long platformName) {
        this.platformName = platformName;
    }

    public Long getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Long platformType) {
        this.platformType = platformType;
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
