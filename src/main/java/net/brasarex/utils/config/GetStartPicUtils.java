/*
 * Requests the first page of start-page images from QueryAppStartPage. When the returned list is
 * non-empty, it is cached as a fastjson string together with the local time it was saved.
 */
package net.brasarex.utils.config;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.brasarex.bean.AppstartPicBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.OperateInfoSaver;

import okhttp3.RequestBody;

/**
 * 获取启动页图片
 *
 */
public class GetStartPicUtils {
	
	public static void getPicInfo()
	{
		RedRequestBody redRequestBody = new RedRequestBody("QueryAppStartPage");
		// Page index 1 with mode and direction 1; only this single page is fetched, and pageInfo
		// is ignored.
		redRequestBody.setPageIndex(1);
		redRequestBody.setMode(1);
		redRequestBody.setDirection(1);
		
		RequestBody body =RequestBody.create(NetAide.JSON,redRequestBody.toString());
		NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(), body)
				  .enqueue(new RespWrapperCallback<List<AppstartPicBean>>(new ResultCallback<List<AppstartPicBean>>
						  () {

					@Override
					public void onSuccess(List<AppstartPicBean> result, RespPageInfo pageInfo) {
						if (!G.isListNullOrEmpty(result)) {
						OperateInfoSaver.saveStartPicInfo(JSON.toJSONString(result));
						// The time is stored as text: a four-digit year, month, day, 24-hour hour,
						// minutes and seconds. It is written only together with a non-empty list,
						// so an empty reply keeps both earlier values.
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						OperateInfoSaver.saveStartPicInfoTime(dateFormat.format(new Date()));
						
						}
						
					}

					@Override
					public void onFail(String retCode, String errMsg) {
						
					}
				}));
	}
	
}
