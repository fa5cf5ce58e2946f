/*
 * Fetches two category lists and caches each as a JSON string in OperateInfoSaver: goods
 * categories in getCateGory and news columns in getNewsCateGory. Neither request adds parameters
 * beyond what RedRequestBody sets itself. RespWrapperCallback parses the reply into the typed list
 * before onSuccess runs, and failures are ignored.
 */
package net.brasarex.utils.config;

import com.google.gson.Gson;

import java.util.List;

import net.brasarex.bean.CateGoryBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ToutiaoSpecies;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.OperateInfoSaver;

import okhttp3.RequestBody;

public class GetCateGoryUtils {

	public static void getCateGory()
	{
		RedRequestBody redRequestBody = new RedRequestBody("GetPDDGoodsCategory");
		RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
		NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(), body)
						  .enqueue(new RespWrapperCallback<List<CateGoryBean>>(new ResultCallback<List<CateGoryBean>>() {
							@Override
							public void onSuccess(List<CateGoryBean> cateGoryList, RespPageInfo pageInfo) {
								// A null list keeps the cached value, while an empty list is still
								// serialized and overwrites it with "[]".
								if (cateGoryList != null) {
									OperateInfoSaver.saveCateGoryInfo(new Gson().toJson(cateGoryList));
								}
							}

							@Override
							public void onFail(String retCode, String errMsg) {

							}
						}));
	}

	public static void getNewsCateGory()
	{
		RedRequestBody redRequestBody = new RedRequestBody("GetNewsColumn");
		RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
		NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(), body)
						  .enqueue(new RespWrapperCallback<List<ToutiaoSpecies>>(new ResultCallback<List<ToutiaoSpecies>>() {
							@Override
							public void onSuccess(List<ToutiaoSpecies> cateGoryList, RespPageInfo pageInfo) {
								// Same rule as above: null keeps the old cache, and an empty list
								// stores "[]".
								if (cateGoryList != null) {
									OperateInfoSaver.saveNewsColumnInfo(new Gson().toJson(cateGoryList));
								}
							}

							@Override
							public void onFail(String retCode, String errMsg) {

							}
						}));
	}
}
