/*
 * Sends collect, uncollect, select and unselect requests for resources through a SearchModel. Each
 * result is reported as a "netbing.collect.choose" broadcast on the stored Context. The extras are
 * a code naming the action (1 collect, 2 uncollect, 3 select, 4 unselect), a success flag and the
 * resource id, and receivers can tell outcomes apart only by these extras. Every callback sends
 * its broadcast four times in a row, so a receiver sees each outcome four times. goToSjf stands
 * apart and opens SJFNativeActivity on a page for one account.
 */
package net.brasarex.utils.choosecollect;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import net.brasarex.activity.html.SJFNativeActivity;
import net.brasarex.activity.main.popularize.zmt.bean.SearchResBean;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.search.ISearchModel;
import net.brasarex.search.SearchModel;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

public class OtherResourceUtils {

	private SearchResBean bean;
	private Context ctx;

	/**
	 * Created per instance, so each utility object issues requests through its own SearchModel.
	 */
	private ISearchModel model = new SearchModel();

	public OtherResourceUtils(SearchResBean bean, Context ctx) {
		this.bean = bean;
		this.ctx = ctx;
	}

	/**
	 * Without network, this shows the network toast and returns before any request, so no
	 * broadcast is sent. redId is final because both callbacks capture it. It goes out as a long
	 * extra, so receivers must read "resId" with getLongExtra.
	 */
	public void collectRes(final long redId, int resType) {

		if (!NetAide.isNetworkAvailable()) {
			G.toastCheckNetWork();
			return;
		}

		model.collectRes(redId, resType, new ResultCallback<SearchResBean>() {

			@Override
			public void onSuccess(SearchResBean results, RespPageInfo pageInfo) {

				// Success reports code 1 with success true; the results and pageInfo from the
				// model are not read.
				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 1)
					.putExtra("success", true).putExtra("resId", redId));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 1)
					.putExtra("success", true).putExtra("resId", redId));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 1)
					.putExtra("success", true).putExtra("resId", redId));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 1)
					.putExtra("success", true).putExtra("resId", redId));
			}

			@Override
			public void onFail(String errCode, String errMsg) {

				// Failure sends the same four broadcasts with success false; errCode and errMsg
				// are not forwarded to receivers.
				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 1)
					.putExtra("success", false).putExtra("resId", redId));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 1)
					.putExtra("success", false).putExtra("resId", redId));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 1)
					.putExtra("success", false).putExtra("resId", redId));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 1)
					.putExtra("success", false).putExtra("resId", redId));
			}
		});
	}

	/**
	 * Mirrors collectRes with code 2: the same network guard, then four broadcasts per outcome.
	 */
	public void cancelCollectRes(final long redId, int resType) {

		if (!NetAide.isNetworkAvailable()) {
			G.toastCheckNetWork();
			return;
		}

		model.cancelCollectRes(redId, resType, new ResultCallback<SearchResBean>() {

			@Override
			public void onSuccess(SearchResBean bean, RespPageInfo pageInfo) {

				// Uncollect success: code 2, success true, the same id captured from the call.
				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 2)
					.putExtra("success", true).putExtra("resId", redId));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 2)
					.putExtra("success", true).putExtra("resId", redId));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 2)
					.putExtra("success", true).putExtra("resId", redId));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 2)
					.putExtra("success", true).putExtra("resId", redId));

			}

			@Override
			public void onFail(String errCode, String errMsg) {

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 2)
					.putExtra("success", false).putExtra("resId", redId));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 2)
					.putExtra("success", false).putExtra("resId", redId));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 2)
					.putExtra("success", false).putExtra("resId", redId));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 2)
					.putExtra("success", false).putExtra("resId", redId));

			}
		});
	}

	/**
	 * "net.brasarex.dianjiquanxuan" goes out before the request, and unlike collectRes there is no
	 * network check here. Result broadcasts carry only the first element's resId, whatever the
	 * list size.
	 */
	public void selectRes(final List<AccountResInfo> list) {
		ctx.sendBroadcast(new Intent("net.brasarex.dianjiquanxuan"));
		model.selectRes(list, new ResultCallback<List<AccountResInfo>>() {

			@Override
			public void onSuccess(List<AccountResInfo> results,
					RespPageInfo pageInfo) {

				// The emptiness check sits inside the callback, so an empty list still sends the
				// early broadcast and the request but produces no result broadcast. It also keeps
				// list.get(0) below from running on an empty list.
				if (G.isListNullOrEmpty(list)) {
					return;
				}
				// Code 3 with the first element's id; the results list returned by the model is
				// not read.
				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 3)
					.putExtra("success", true).putExtra("resId", list.get(0).getResId()));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 3)
					.putExtra("success", true).putExtra("resId", list.get(0).getResId()));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 3)
					.putExtra("success", true).putExtra("resId", list.get(0).getResId()));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 3)
					.putExtra("success", true).putExtra("resId", list.get(0).getResId()));
			}

			@Override
			public void onFail(String errCode, String errMsg) {
				// Same guard on failure: an empty list yields no broadcast.
				if (G.isListNullOrEmpty(list)) {
					return;
				}
				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 3)
					.putExtra("success", false).putExtra("resId", list.get(0).getResId()));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 3)
					.putExtra("success", false).putExtra("resId", list.get(0).getResId()));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 3)
					.putExtra("success", false).putExtra("resId", list.get(0).getResId()));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 3)
					.putExtra("success", false).putExtra("resId", list.get(0).getResId()));
			}
		});
	}

	/**
	 * Same flow as selectRes, including the early "net.brasarex.dianjiquanxuan" broadcast, with
	 * code 4.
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

				// Code 4 success, again carrying only list.get(0).getResId().
				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 4)
					.putExtra("success", true).putExtra("resId", list.get(0).getResId()));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 4)
					.putExtra("success", true).putExtra("resId", list.get(0).getResId()));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 4)
					.putExtra("success", true).putExtra("resId", list.get(0).getResId()));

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

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 4)
					.putExtra("success", false).putExtra("resId", list.get(0).getResId()));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 4)
					.putExtra("success", false).putExtra("resId", list.get(0).getResId()));

				ctx.sendBroadcast(new Intent("netbing.collect.choose")
					.putExtra("code", 4)
					.putExtra("success", false).putExtra("resId", list.get(0).getResId()));
			}
		});
	}

	/**
	 * Appends the account id as a query parameter, so id 42 gives RedContant.REDPEOPLE_SJF +
	 * "?accountId=42". That URL and a fixed title are passed as extras to SJFNativeActivity.
	 */
	public void goToSjf(long id) {
		Intent intent = new Intent(ctx, SJFNativeActivity.class);
		intent.putExtra("title", "社交分");
		intent.putExtra("url", RedContant.REDPEOPLE_SJF + "?accountId=" + id);
		ctx.startActivity(intent);
	}

}
