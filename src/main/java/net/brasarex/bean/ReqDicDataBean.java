package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ReqDicDataBean implements Serializable {
    private List<Integer> types;

    public List<Integer> getTypes() {
        return types;
    }

    public void setTypes(List<Integer> types) {
        this.types = types;
    }
}
