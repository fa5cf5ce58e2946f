/*
 * Serializable pair of an xml path and a dat path under an id, with a toString that prints all
 * three raw fields.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class DatFileInfo implements Serializable {
    private  Integer id;
    private String xmlPath;
    private String datPath;

    @Override
    public String toString() {
        return "datFile{" +
                "id=" + id +
                ", xmlPath='" + xmlPath + '\'' +
                ", datPath='" + datPath + '\'' +
                '}';
    }

    public Integer getId() {
        // A null id reads as 0, so unboxing callers never get a NullPointerException, but an unset
        // id and a stored 0 look alike; toString still prints null.
        return id==null?0:id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getXmlPath() {
        return xmlPath;
    }

    public void setXmlPath(String xmlPath) {
        this.xmlPath = xmlPath;
    }

    public String getDatPath() {
        return datPath;
    }

    public void setDatPath(String datPath) {
        this.datPath = datPath;
    }
}
