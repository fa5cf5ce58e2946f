package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

import net.brasarex.entity.Configure;

/**
 * 开户行地区的省、市列表，同 AddressAdapter
 */
public class AddressAdapter3 extends AddressAdapter {

	public AddressAdapter3(Context context, List<Configure> data) {
		super(context, data);
	}
}
