package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class SearchInfo implements Serializable {
    private Integer maxValue;
    private Integer minValue;
    private boolean select;
    private String text;

    public SearchInfo() {
    }

    public SearchInfo(boolean select, Integer minValue, Integer maxValue, String text) {
        this.select = select;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.text = text;
    }

    public Integer getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Integer maxValue) {
        this.maxValue = maxValue;
    }

    public Integer getMinValue() {
        return minValue;
    }

    public void setMinValue(Integer minValue) {
        this.minValue = minValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
