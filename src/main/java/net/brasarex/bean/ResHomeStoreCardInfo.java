package net.brasarex.bean;

import java.io.Serializable;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import java.util.List;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ResHomeStoreCardInfo implements Serializable {
    private List<Long> districts;
    private List<Long> industrys;
    private double lat;
    private double lng;
    private Long location;
    private ReqPageDto page;
    private ReqSortDto sort;
    private String storeName;

    public List<Long> getDistricts() {
        return districts;
    }

    public void setDistricts(List<Long> districts) {
        this.districts = districts;
    }

    public List<Long> getIndustrys() {
        return industrys;
    }

    public void setIndustrys(List<Long> industrys) {
        this.industrys = industrys;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public Long getLocation() {
        return location;
    }

    public void setLocation(Long location) {
        this.location = location;
    }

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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
