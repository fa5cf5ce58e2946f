/*
 * Serializable generic wrapper holding one payload of type T under an underscored field name that
 * its accessors mirror, plus a public string constant.
 */
package net.brasarex.network.resp;

import java.io.Serializable;

public class DuoduoListRespBean<T> implements Serializable {
    public static final String ERROR_CODE_CONNECT = "N100001";
    private T goods_search_response;

    public T getGoods_search_response() {
        return goods_search_response;
    }

    public void setGoods_search_response(T goods_search_response) {
        this.goods_search_response = goods_search_response;
    }


}
