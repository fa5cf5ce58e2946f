/*
 * Holds the filters of a news-media search; unlike the other search beans its scalars are
 * primitives, so sex, the order counts, districts and recommend cannot be null and read as 0 when
 * never set, and districts is a single long rather than a list.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.util.List;

public class ReqSearchNewsMediaInfo implements Serializable {

    /**
     * Searches by newsName where the other search beans use nickname.
     */
    private String newsName;

    private long sex;

    /**
     * As ints, takeOrdersST and takeOrdersED cannot be left empty; an unset pair reads as 0 to 0.
     */
    private int takeOrdersST;

    private int takeOrdersED;

    /**
     * The price list and industrys are the only filters here that can be null.
     */
    private List<ReqPriceRanges> priceRanges;

    private List<Long> industrys;

    /**
     * A single long, so only one district id can be given, while industrys stays a list.
     */
    private long districts;

    private int recommend;

    private ReqSortDto sort;
    private ReqPageDto page;


    public String getNewsName() {
        return newsName;
    }

    public void setNewsName(String newsName) {
        this.newsName = newsName;
    }

    public long getSex() {
        return sex;
    }

    public void setSex(long sex) {
        this.sex = sex;
    }

    public int getTakeOrdersST() {
        return takeOrdersST;
    }

    public void setTakeOrdersST(int takeOrdersST) {
        this.takeOrdersST = takeOrdersST;
    }

    public int getTakeOrdersED() {
        return takeOrdersED;
    }

    public void setTakeOrdersED(int takeOrdersED) {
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

    public long getDistricts() {
        return districts;
    }

    public void setDistricts(long districts) {
        this.districts = districts;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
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
