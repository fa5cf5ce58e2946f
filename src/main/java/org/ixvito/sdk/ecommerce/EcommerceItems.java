package org.ixvito.sdk.ecommerce;

import java.util.HashMap;
import java.util.Map;

import org.ixvito.sdk.tools.CurrencyFormatter;
import org.json.JSONArray;

/**
 * 电子商务商品项目集合, 以 sku 为键存储商品.
 */
public class EcommerceItems {

    /**
     * 存储 items
     */
    private Map<String, JSONArray> mItems = new HashMap<String, JSONArray>();

    /**
     * 添加商品项目
     *
     * @param item 商品项目
     */
    public void addItem(Item item) {
        mItems.put(item.mSku, item.toJson());
    }

    /**
     * 通过 sku 删除一个项目
     *
     * @param sku 商品 sku
     */
    public void remove(String sku) {
        mItems.remove(sku);
    }

    /**
     * 从集合中删除商品项目
     *
     * @param item 商品项目
     */
    public void remove(Item item) {
        mItems.remove(item.mSku);
    }

    /**
     * 清空所有商品项目
     */
    public void clear() {
        mItems.clear();
    }

    /**
     * 转换成 JSON字符串
     */
    public String toJson() {
        JSONArray itemInfos = new JSONArray();
        for (JSONArray item : mItems.values()) {
            itemInfos.put(item);
        }
        return itemInfos.toString();
    }

    /**
     * 电子商务商品详细信息.
     */
    public static class Item {
        private final String mSku;
        private String mCategory;
        private Integer mPrice;
        private Integer mQuantity;
        private String mName;

        /**
         * 电子商务商品详细信息.
         * <p>
         * 同 {@link EcommerceItems#addItem(EcommerceItems.Item)} 配合使用
         *
         * @param sku 产品 sku
         *
         */
        public Item(String sku) {
            mSku = sku;
        }

        /**
         * 分配商品 名称
         *
         * @param name 商品名称
         *
         * @return this Item, for chainability
         */
        public Item name(String name) {
            mName = name;
            return this;
        }

        /**
         * 分配商品分类
         *
         * @param category 商品分类
         *
         * @return this Item, for chainability
         */
        public Item category(String category) {
            mCategory = category;
            return this;
        }

        /**
         * 分配商品价格
         *
         * @param priceCents 商品价格, 单位为分(如果价格是 $2.99, 参数是 299)
         *
         * @return this Item, for chainability
         */
        public Item price(int priceCents) {
            mPrice = priceCents;
            return this;
        }

        /**
         * "分配商品数量"
         *
         * @param quantity 商品数量
         *
         * @return this Item, for chainability
         */
        public Item quantity(int quantity) {
            mQuantity = quantity;
            return this;
        }

        public String getSku() {
            return mSku;
        }

        public String getCategory() {
            return mCategory;
        }

        public Integer getPrice() {
            return mPrice;
        }

        public Integer getQuantity() {
            return mQuantity;
        }

        public String getName() {
            return mName;
        }

        protected JSONArray toJson() {
            JSONArray itemArray = new JSONArray();
            itemArray.put(mSku);
            if (mName != null) {
                itemArray.put(mName);
            }
            if (mCategory != null) {
                itemArray.put(mCategory);
            }
            if (mPrice != null) {
                itemArray.put(deleteCharString(CurrencyFormatter.priceString(mPrice),','));
            }
            if (mQuantity != null) {
                itemArray.put(String.valueOf(mQuantity));
            }
            return itemArray;
        }

        private String deleteCharString(String sourceString, char chElemData) {
            String sourceTmp = "";

            for (int i = 0; i < sourceString.length(); i++) {
                if (sourceString.charAt(i) != chElemData) {
                    sourceTmp += sourceString.charAt(i);
                }
            }
            return sourceTmp;
        }
    }
}
