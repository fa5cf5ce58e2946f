package net.brasarex.activity.main.mine.sjf.rz.zmrz;

/**
 * @Summary:芝麻信用仪表盘的一个分段（区间与名称）
 */
public class SesameItemModel {
    private String area;
    private int min;
    private int max;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
