package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ReqGetDictionaryData implements Serializable {
    private List<Integer> types;

    public List<Integer> getTypes() {
        return types;
    }

    public void setTypes(List<Integer> types) {
        this.types = types;
    }
}
