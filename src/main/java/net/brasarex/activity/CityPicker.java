package net.brasarex.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 省、市、区的输入，getCity_string 以 ";" 连接
 */
public class CityPicker extends LinearLayout {

	private EditText province;
	private EditText city;
	private EditText district;

	public CityPicker(Context context) {
		this(context, null);
	}

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		province = add(context, "省");
		city = add(context, "市");
		district = add(context, "区");
	}

	private EditText add(Context context, String hint) {
		EditText editText = new EditText(context);
		editText.setHint(hint);
		addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return editText;
	}

	public String getCity_string() {
		return province.getText().toString().trim() + ";" + city.getText().toString().trim() + ";"
				+ district.getText().toString().trim();
	}
}
