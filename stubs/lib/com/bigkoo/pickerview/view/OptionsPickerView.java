// Stand-in for Android-PickerView view.OptionsPickerView: one to three linked NumberPickers over
// the lists given to setPicker (column 2 lists the children of the column-1 choice, column 3 those
// of the column-2 choice). It opens on the last confirmed choice; an item shows its
// getPickerViewText() when it is an IPickerViewData, else its String value.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final int[] selected = new int[3];
    private NumberPicker p1, p2, p3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        selected[0] = selected[1] = selected[2] = 0;
    }

    @Override
    void addColumns(LinearLayout row) {
        p1 = column(row);
        p2 = options2 != null ? column(row) : null;
        p3 = options2 != null && options3 != null ? column(row) : null;
        fill(p1, options1, selected[0]);
        fillChildren(selected[1], selected[2]);
        p1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillChildren(0, 0);
            }
        });
        if (p2 != null) {
            p2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(p3, at(at(options3, p1.getValue()), newVal), 0);
                }
            });
        }
    }

    private void fillChildren(int second, int third) {
        fill(p2, at(options2, p1.getValue()), second);
        fill(p3, at(at(options3, p1.getValue()), p2 == null ? 0 : p2.getValue()), third);
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return lists != null && index >= 0 && index < lists.size() ? lists.get(index) : null;
    }

    private static void fill(NumberPicker picker, List<?> items, int value) {
        if (picker == null) return;
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, n)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.min(Math.max(0, value), texts.length - 1));
        picker.setTag(n);
    }

    @Override
    void submit(View clickView) {
        if (options1 == null || options1.isEmpty()) return;
        selected[0] = p1.getValue();
        selected[1] = p2 != null && (Integer) p2.getTag() > 0 ? p2.getValue() : 0;
        selected[2] = p3 != null && (Integer) p3.getTag() > 0 ? p3.getValue() : 0;
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
        }
    }
}
