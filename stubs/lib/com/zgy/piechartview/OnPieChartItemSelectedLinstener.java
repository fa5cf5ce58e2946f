// Stand-in for PieChartView's (com.zgy.piechartview) OnPieChartItemSelectedLinstener: told when a
// slice is tapped. Angles are in degrees, clockwise from 3 o'clock; sweepAngel and itemAngel are
// both the slice's angle; itemText is its share as a percentage, e.g. "25.0%".
package com.zgy.piechartview;

public interface OnPieChartItemSelectedLinstener {
    void onPieChartItemSelected(PieChartView pieChartView, int itemIndex, String itemText, float startAngel,
                                float sweepAngel, boolean isSelected, float itemAngel);
}
