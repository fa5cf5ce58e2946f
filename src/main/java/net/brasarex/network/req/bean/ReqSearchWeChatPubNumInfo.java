/*
 * Mutable, Serializable holder of search criteria keyed by a public-number name. It carries ST/ED
 * pairs for fan counts and order counts, a recommend flag, sort and page objects, and lists of
 * price ranges, industry ids and district ids, but no sex, age or credit-score fields. Every field
 * is an object type that stays null until its setter runs, and the accessors neither check nor
 * copy values.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.util.List;

public class ReqSearchWeChatPubNumInfo implements Serializable {
    private String weChatPubNumName;
    /**
     * The fan-count and order-count pairs are independent Integers. Nothing here requires both
     * ends to be set or to be in order.
     */
    private Integer fansCountST;
    private Integer fansCountED;
    private Integer takeOrdersST;
    private Integer takeOrdersED;
    private Integer recommend;
    private ReqSortDto sort;
    private ReqPageDto page;
    /**
     * Lists are held by reference, so a list passed to a setter and later modified changes what
     * the getter returns.
     */
    private List<ReqPriceRanges> priceRanges;
    private List<Long> industrys;
    private List<Long> districts;

    public String getWeChatPubNumName() {
        return weChatPubNumName;
    }

    public void setWeChatPubNumName(String weChatPubNumName) {
        this.weChatPubNumName = weChatPubNumName;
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
