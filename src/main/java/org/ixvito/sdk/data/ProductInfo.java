/*
 * Keeps each added product twice, in parallel lists: the ProductItem objects and their maps.
 * getItemList serves callers that need typed access, and getList serves callers that need the
 * maps.
 */
package org.ixvito.sdk.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Product info
 */

public class ProductInfo {

    private List<Map<String, Object>> productList = new ArrayList<Map<String, Object>>();
    private List<ProductItem> productItemList = new ArrayList<ProductItem>();

    // product info

    /**
     * 添加产品
     *
     * @param productItem 产品对象
     */

    public boolean add(ProductItem productItem) {
        if (productItem == null) {
            return false;
        }

        // The item is added before its map is checked. With ProductItem as written, getMap never
        // returns null, so both lists grow together.
        productItemList.add(productItem);
        Map<String, Object> map = productItem.getMap();
        if (map == null) {
            return false;
        }

        productList.add(map);
        return true;
    }

    public List<Map<String, Object>> getList() {
        return this.productList;
    }

    public List<ProductItem> getItemList() {
        return this.productItemList;
    }
}
