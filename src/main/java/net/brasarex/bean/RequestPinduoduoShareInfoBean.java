package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class RequestPinduoduoShareInfoBean implements Serializable {
    private String goodsName;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    private String goodsId;
    private String imageUrl;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
