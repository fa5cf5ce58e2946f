package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

import net.brasarex.entity.Configure;

/**
 * 接单人条件（行业）多选宫格，同 jdrsMessageAdapter
 */
public class jdrsMessageAdapterhy extends jdrsMessageAdapter {

	public jdrsMessageAdapterhy(Context context, List<Configure> data) {
		super(context, data);
	}
}
