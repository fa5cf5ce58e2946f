package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

import net.brasarex.entity.Configure;

/**
 * 选择银行、城市、行业等配置项的列表
 */
public class CityListAdapter extends AddressAdapter {

	public CityListAdapter(Context context, List<Configure> data) {
		super(context, data);
	}
}
