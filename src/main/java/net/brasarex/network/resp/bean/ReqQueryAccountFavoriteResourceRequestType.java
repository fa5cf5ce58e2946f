/*
 * Request body for querying an account's favourite resources: a list of resource type codes, a
 * status value, and nested sort and page settings.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;
import java.util.List;

import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;

/**
 * @apiNote   查询最喜欢的商户
 */
public class ReqQueryAccountFavoriteResourceRequestType implements Serializable {

    /**
     * Left null when not set; Gson by default skips null fields when serializing.
     */
    private List<Integer> resType;
    /**
     * A primitive int, so an unset status is sent as 0 rather than left out.
     */
    private int resStatus ;
    private ReqSortDto sort ;
    private ReqPageDto page ;

    public List<Integer> getResType() {
        return resType;
    }

    public void setResType(List<Integer> resType) {
        this.resType = resType;
    }

    public int getResStatus() {
        return resStatus;
    }

    public void setResStatus(int resStatus) {
        this.resStatus = resStatus;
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
