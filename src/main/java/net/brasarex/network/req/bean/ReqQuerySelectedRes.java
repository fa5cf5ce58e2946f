/*
 * Holds a selected-resource query: a list of integer resource types with shared sort and page
 * settings.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.util.List;

public class ReqQuerySelectedRes implements Serializable {

    private List<Integer> resType;

    private ReqSortDto sort;
    private ReqPageDto page;

    public List<Integer> getResType() {
        return resType;
    }

    /**
     * Stores the caller's list itself, so later changes to it appear in the request.
     */
    public void setResType(List<Integer> resType) {
        this.resType = resType;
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
