/*
 * Holds an id and two path strings, printable through toString.
 */
package net.brasarex.html.entity;

import java.io.Serializable;

public class DatFileInfo implements Serializable{

    private Integer id;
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

    /**
     * Maps a null id to 0, so getId never returns null; toString reads the field directly, so a
     * fresh object prints id=null and xmlPath='null' while getId() gives 0.
     */
    public Integer getId() {
        return id==null?0:id;
    }

    public void setId(Integer id)
    {
        this.id=id;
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
