/*
 * Holds a merchant-store query of a status plus sort and page settings; storeStatus is an int, so
 * it is 0 when never set.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;

public class ReqQueryMerchantStore implements Serializable {

    private int storeStatus;
    private ReqSortDto sort;
    private ReqPageDto page;

    public int getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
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
