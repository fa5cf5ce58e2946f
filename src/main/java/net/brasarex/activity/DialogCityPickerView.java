package net.brasarex.activity;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import net.brasarex.R;

/**
 * 选择地区的对话框：CityPicker 加取消、确定两个按钮，按钮的点击由页面设置
 */
public class DialogCityPickerView extends Dialog {

	public CityPicker cityPicker;
	public Button btnCancelSelect;
	public Button btnConfirmSelect;

	public DialogCityPickerView(Context context) {
		super(context);
		setContentView(R.layout.dialog_city_picker);
		cityPicker = (CityPicker) findViewById(R.id.cityPicker);
		btnCancelSelect = (Button) findViewById(R.id.btnCancelSelect);
		btnConfirmSelect = (Button) findViewById(R.id.btnConfirmSelect);
	}

	public void close() {
		dismiss();
	}
}
