/*
 * Holds one product line (SKU, title, real and original price, quantity and source SKU) and copies
 * these values into a map keyed by field name at construction. The five-argument constructor
 * delegates to the six-argument one with an original price of -1, the same value the field starts
 * with. getMap returns the live map for callers that send the product as key-value data.
 */
package org.ixvito.sdk.data;

import java.util.HashMap;
import java.util.Map;

/**
 * single product info
 */

public class ProductItem {

    private Map<String, Object> productMap = new HashMap<String, Object>();

    private String productSKU;
    private String productTitle;
    private double productRealPrice;

    /**
     * -1 stands for "no original price". The six-argument constructor always overwrites this
     * initial value.
     */
    private double productOriPrice = -1;
    private long productQuantity;
    private String productSourceSku;


    /**
     * @param productSKU         product sku
     * @param productRealPrice   final price of product
     * @param productOriPrice    original price of product
     * @param productQuantity    quantity of product
     * @param productSourceSku   source sku
     */
    public ProductItem(String productSKU, String productTitle, double productRealPrice, double productOriPrice, long productQuantity, String productSourceSku) {
        this.productSKU = productSKU;
        this.productTitle = productTitle;
        this.productRealPrice = productRealPrice;

        this.productOriPrice = productOriPrice;
        this.productQuantity = productQuantity;
        this.productSourceSku = productSourceSku;

        productMap.put("productSKU", this.productSKU);
        productMap.put("productTitle", this.productTitle);
        productMap.put("productRealPrice", this.productRealPrice);

        productMap.put("productOriPrice", this.productOriPrice);
        // Quantity is boxed as a Long in the map, while getProductQuantity widens it to double.
        productMap.put("productQuantity", this.productQuantity);
        // String.valueOf turns a null source SKU into the text "null". The other string fields are
        // stored as given.
        productMap.put("productSourceSku", String.valueOf(this.productSourceSku));
    }


    public ProductItem(String productSKU, String productTitle, double productRealPrice, long productQuantity, String productSourceSku) {
        // The int literal -1 widens to the double -1.0, so the map holds -1.0 for productOriPrice.
        this(productSKU, productTitle, productRealPrice, -1, productQuantity, productSourceSku);
    }


    public Map<String, Object> getMap() {
        return productMap;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public double getProductRealPrice() {
        return productRealPrice;
    }

    public double getProductOriPrice() {
        return productOriPrice;
    }

    /**
     * Returns the long quantity widened to double, so 3 comes back as 3.0.
     */
    public double getProductQuantity() {
        return productQuantity;
    }

    public String getProductSourceSku() {
        return productSourceSku;
    }
}
