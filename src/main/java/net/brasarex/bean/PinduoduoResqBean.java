package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class PinduoduoResqBean implements Serializable {
    private long category_id;
    private String keyword;
    private int page;
    private int page_size;
    private int sort_type;
    private boolean with_coupon;

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getSort_type() {
        return sort_type;
    }

    public void setSort_type(int sort_type) {
        this.sort_type = sort_type;
    }

    public boolean isWith_coupon() {
        return with_coupon;
    }

    public void setWith_coupon(boolean with_coupon) {
        this.with_coupon = with_coupon;
    }
}
