package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

/**
 * 投诉理由列表
 */
public class BlameReasonAdapter extends AdvertListOrderAdapter {

	public BlameReasonAdapter(Context context, List<String> data) {
		super(context, data);
	}
}
