/*
 * App version descriptor with getters but no setters, so code outside the class must fill its
 * fields.
 */
package net.brasarex.bean;

public class VersionBean {
    private int code;
    private String codename;
    private String codedesc;
    private int isCritical=1; //是否强制升级
    private String url;

    /**
     * True only when isCritical equals 1; because the field starts at 1, an instance that was
     * never filled reports a forced upgrade.
     */
    public boolean isCritiCal() {
        return isCritical == 1;
    }

    public int getCode() {
        return code;
    }

    public String getCodename() {
        return codename;
    }

    public String getCodedesc() {
        return codedesc;
    }

    public String getUrl() {
        return url;
    }
}
