/*
 * Holds only paging and sorting settings for an account charge-record query, as shared ReqPageDto
 * and ReqSortDto objects that stay null unless set.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;

public class ReqQueryAccountChargeRecDto implements Serializable {
    private ReqPageDto page;
    private ReqSortDto sort;

    public ReqPageDto getPage() {
        return page;
    }

    public void setPage(ReqPageDto page) {
        this.page = page;
    }

    public ReqSortDto getSort() {
        return sort;
    }

    public void setSort(ReqSortDto sort) {
        this.sort = sort;
    }
}
