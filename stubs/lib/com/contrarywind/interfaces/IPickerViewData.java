// Stand-in for Android-PickerView's com.contrarywind.interfaces.IPickerViewData: the text an
// option shows in an OptionsPickerView.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
