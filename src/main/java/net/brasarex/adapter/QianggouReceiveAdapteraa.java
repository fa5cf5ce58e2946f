package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

import net.brasarex.entity.OrderSource;

/**
 * 已认领列表页用的适配器，页面直接改 data 后刷新
 */
public class QianggouReceiveAdapteraa extends QianggouReceiveAdapter {

	public QianggouReceiveAdapteraa(Context context, List<OrderSource> data) {
		super(context, data);
	}
}
