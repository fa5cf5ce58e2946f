/*
 * Serializable holder for one province id and name plus its list of Citys; the comment on the list
 * field shows the expected JSON shape of that list.
 */
package net.brasarex.entity;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    /**
     * Primitive int, so a province with no id set reads 0.
     */
    private int proviceid;
    private String provicename;

    /**
     * citys : [{"cityid":23,"cityname":"宿迁"},{"cityid":79,"cityname":"南京"},{"cityid":80,"cityname":"无锡"},{"cityid":81,"cityname":"镇江"},{"cityid":82,"cityname":"苏州"},{"cityid":83,"cityname":"南通"},{"cityid":84,"cityname":"扬州"},{"cityid":85,"cityname":"盐城"},{"cityid":86,"cityname":"徐州"},{"cityid":87,"cityname":"淮安"},{"cityid":88,"cityname":"泰州"},{"cityid":89,"cityname":"连云港"}]
     */

    private List<Citys> citys;

    public void setProviceid(int proviceid) {
        this.proviceid = proviceid;
    }

    public int getProviceid() {
        return proviceid;
    }

    public void setProvicename(String provicename) {
        this.provicename = provicename;
    }

    public String getProvicename() {
        return provicename;
    }

    /**
     * Keeps the caller's list reference; getCitys returns null until this is called.
     */
    public void setCitys(List<Citys> citys) {
        this.citys = citys;
    }

    public List<Citys> getCitys() {
        return citys;
    }
}
