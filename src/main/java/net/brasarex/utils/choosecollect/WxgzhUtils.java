/*
 * Sends collect, uncollect, select and unselect requests through a SearchModel. Each outcome is
 * reported once as a "netbing.collect.choose" broadcast carrying a code (1 to 4 for those
 * actions), a success flag and the resource id. Collect and uncollect first check the network and
 * stop with a toast when it is down. Select and unselect first send "net.brasarex.dianjiquanxuan"
 * and skip that check. goToSjf opens SJFNativeActivity for one account.
 */
package net.brasarex.utils.choosecollect;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import net.brasarex.activity.html.SJFNativeActivity;
import net.brasarex.activity.main.popularize.zmt.bean.SearchResBean;
import net.brasarex.activity.main.popularize.zmt.bean.SearchWXGZHBean;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.search.ISearchModel;
import net.brasarex.search.SearchModel;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

public class WxgzhUtils {

	private SearchWXGZHBean bean;
	private Context ctx;

	private ISearchModel model = new SearchModel();

	public WxgzhUtils(SearchWXGZHBean bean, Context ctx) {
		this.bean = bean;
		this.ctx = ctx;
	}

	/**
	 * redId is captured by the callbacks and sent as a long "resId" extra, so receivers read it
	 * with getLongExtra. With no network, nothing is requested or broadcast.
	 */
	public void collectRes(final long redId, int resType) {

		if (!NetAide.isNetworkAvailable()) {
			G.toastCheckNetWork();
			return;
		}

		model.collectRes(redId, resType, new ResultCallback<SearchResBean>() {

			@Override
			public void onSuccess(SearchResBean results, RespPageInfo pageInfo) {

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 1)
					.putExtra("success", true).putExtra("resId", redId));
			}

			@Override
			public void onFail(String errCode, String errMsg) {

				// Failure sends the same intent with success false; errCode and errMsg are
				// dropped.
				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 1)
					.putExtra("success", false).putExtra("resId", redId));
			}
		});
	}

	/**
	 * Same as collectRes but with code 2 in both outcomes.
	 */
	public void cancelCollectRes(final long redId, int resType) {

		if (!NetAide.isNetworkAvailable()) {
			G.toastCheckNetWork();
			return;
		}

		model.cancelCollectRes(redId, resType, new ResultCallback<SearchResBean>() {

			@Override
			public void onSuccess(SearchResBean bean, RespPageInfo pageInfo) {
				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 2)
					.putExtra("success", true).putExtra("resId", redId));
			}

			@Override
			public void onFail(String errCode, String errMsg) {
				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 2)
					.putExtra("success", false).putExtra("resId", redId));
			}
		});
	}

	/**
	 * Code 3. The "net.brasarex.dianjiquanxuan" broadcast goes out before the request, without a
	 * network check. Only the first element's resId is reported.
	 */
	public void selectRes(final List<AccountResInfo> list) {
		ctx.sendBroadcast(new Intent("net.brasarex.dianjiquanxuan"));
		model.selectRes(list, new ResultCallback<List<AccountResInfo>>() {

			@Override
			public void onSuccess(List<AccountResInfo> results,
					RespPageInfo pageInfo) {

				// Checked inside the callback, so an empty list still triggers the request but
				// yields no result broadcast. list.get(0) below is reached only for a non-empty
				// list.
				if (G.isListNullOrEmpty(list)) {
					return;
				}
				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 3)
					.putExtra("success", true).putExtra("resId", list.get(0).getResId()));
			}

			@Override
			public void onFail(String errCode, String errMsg) {
				if (G.isListNullOrEmpty(list)) {
					return;
				}
				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 3)
					.putExtra("success", false).putExtra("resId", list.get(0).getResId()));
			}
		});
	}

	/**
	 * Like selectRes with code 4: the early broadcast, no network check, and only the first
	 * element's resId.
	 */
	public void cancelselectRes(final List<AccountResInfo> list) {
		ctx.sendBroadcast(new Intent("net.brasarex.dianjiquanxuan"));

		model.cancelselectRes(list, new ResultCallback<List<AccountResInfo>>() {

			@Override
			public void onSuccess(List<AccountResInfo> results,
					RespPageInfo pageInfo) {
				if (G.isListNullOrEmpty(list)) {
					return;
				}
				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 4)
					.putExtra("success", true).putExtra("resId", list.get(0).getResId()));
			}

			@Override
			public void onFail(String errCode, String errMsg) {
				if (G.isListNullOrEmpty(list)) {
					return;
				}
				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 4)
					.putExtra("success", false).putExtra("resId", list.get(0).getResId()));
			}
		});
	}

	/**
	 * Appends the id as the accountId query parameter to RedContant.REDPEOPLE_SJF; for example, id
	 * 7 gives that base plus "?accountId=7".
	 */
	public void goToSjf(long id) {
		Intent intent = new Intent(ctx, SJFNativeActivity.class);
		intent.putExtra("title", "社交分");
		intent.putExtra("url", RedContant.REDPEOPLE_SJF + "?accountId=" + id);
		ctx.startActivity(intent);
	}
}
