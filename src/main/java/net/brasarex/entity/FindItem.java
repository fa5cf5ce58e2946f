/*
 * Plain holder for one item: an int type, title, detail and image strings, an int junpMode and a
 * jump link string, each read and written unchanged.
 */
package net.brasarex.entity;

public class FindItem {

    /**
     * An int defaulting to 0; no values for it are defined here.
     */
    private int functionType;

    private String functionTitle;
    private String functionDetail;
    private String functionImage;
    /**
     * Spelled junpMode in the field and both accessors, so any mapping by bean property name must
     * use that spelling.
     */
    private int junpMode;
    private String jumpLink;

    public String getFunctionDetail() {
        return functionDetail;
    }

    public void setFunctionDetail(String functionDetail) {
        this.functionDetail = functionDetail;
    }

    public String getFunctionImage() {
        return functionImage;
    }

    public void setFunctionImage(String functionImage) {
        this.functionImage = functionImage;
    }

    public String getFunctionTitle() {
        return functionTitle;
    }

    public void setFunctionTitle(String functionTitle) {
        this.functionTitle = functionTitle;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public int getJunpMode() {
        return junpMode;
    }

    public void setJunpMode(int junpMode) {
        this.junpMode = junpMode;
    }
}
