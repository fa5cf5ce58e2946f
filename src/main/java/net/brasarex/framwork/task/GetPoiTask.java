/*
 * Fetches POIs by id on a background thread, then fills in each one's parent chain with extra
 * requests before handing the list to a callback. Type 4 items get one parent looked up, and types
 * 5 and 6 get a parent plus that parent's own parent, linked through setV_parentPoi. Every lookup
 * goes through getPois, which writes failures into the shared errMessage field. onPostExecute
 * chooses the callback by that field alone, not by whether the list is null.
 */
package net.brasarex.framwork.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.common.LogUtils;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqGetGlobalPoi;
import net.brasarex.network.resp.RespBean;
import net.brasarex.network.resp.bean.RespGlobalPoi;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class GetPoiTask extends AsyncTask<Void, Void, List<RespGlobalPoi>> {
 	PoiResultCallBack resultCallBack;
	List<Long> poiIds;
	private static final String TAG="GetPoiTask";
	String errMessage;
	public GetPoiTask(List<Long> poiIds,PoiResultCallBack resultCallBack) {
		this.poiIds = poiIds;
		this.resultCallBack = resultCallBack;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected List<RespGlobalPoi> doInBackground(Void... arg0) {
		// A null from any lookup, here or in the loop, ends the run with null, so no partial list
		// is returned.
		List<RespGlobalPoi> poiList = getPois(poiIds);
		if(poiList==null)
			return null;
		for(RespGlobalPoi poi:poiList)
		{
			if(poi.getType()==4)
			{
				List<Long> audioTrackPoiList = new ArrayList<>();
				audioTrackPoiList.add(poi.getParentPoiId());
				List<RespGlobalPoi> audioPoiList = getPois(audioTrackPoiList);
				if(audioPoiList==null)
					return null;

				// Only the first element is used, since the request carried a single parent id.
				poi.setV_parentPoi(audioPoiList.get(0));
			}
			else if(poi.getType()==5||poi.getType()==6)
			{
				List<Long> audioTrackPoiList = new ArrayList<>();
				audioTrackPoiList.add(poi.getParentPoiId());
				List<RespGlobalPoi> audioPoiList = getPois(audioTrackPoiList);
				if(audioPoiList==null)
					return null;
				RespGlobalPoi audioTrackPoi = audioPoiList.get(0);

				List<Long> audioPoiPoiList = new ArrayList<>();
				audioPoiPoiList.add(audioTrackPoi.getParentPoiId());
				// Second hop: the parent found above is queried for its own parent, giving item,
				// then parent, then grandparent.
				List<RespGlobalPoi> audioPoiListList = getPois(audioPoiPoiList);
				if(audioPoiListList==null)
					return null;

				audioTrackPoi.setV_parentPoi(audioPoiListList.get(0));

				poi.setV_parentPoi(audioTrackPoi);
			}
		}
		return poiList;

	}

	@Override
	protected void onPostExecute(List<RespGlobalPoi> result){
		super.onPostExecute(result);

		// A non-200 status makes getPois return null without setting errMessage, so setLocation
		// can receive null and has to handle it.
		if(TextUtils.isEmpty(errMessage))
		{
			resultCallBack.setLocation(result);
		}else{
			resultCallBack.onError(errMessage);
		}
	}

	/**
	 * Returns the server's list only on HTTP 200 with the success flag set; every other path
	 * returns null. A server-side failure or a failed request also stores a message in errMessage,
	 * replacing any earlier one.
	 */
	public List<RespGlobalPoi> getPois(List<Long> poiIds)
	{
		ReqGetGlobalPoi getGlobalPoi = new ReqGetGlobalPoi();
		getGlobalPoi.setChinaFlag(true);
		getGlobalPoi.setPoiIds(poiIds);

		ReqBean<ReqGetGlobalPoi> reqBean=new ReqBean<ReqGetGlobalPoi>();
		reqBean.setInterfacename("GetGlobalPoi");
		reqBean.setParam(getGlobalPoi);

		RequestBody body=RequestBody.create(NetAide.JSON,reqBean.toString());
		Call<String> call=NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body);
		RespBean<List<RespGlobalPoi>> result;
		try {
			Response<String> response=call.execute();
			// Any status other than 200 skips parsing and falls through to return null.
			if (response.code()==200) {
				try {
					result=JSON.parseObject(response.body().toString(), new TypeReference<RespBean<List<RespGlobalPoi>>>() {});

					if(result.isSuccess())
						return result.getResult();
					else
						errMessage = result.getErrMessage();
				} catch (Exception e) {
					e.printStackTrace();
					LogUtils.logd(TAG, "e:" + e+"  ");
					result=new RespBean<>();
					result.setSuccess(false);
					result.setErrCode("N100002");
					result.setErrMessage("服务器正忙");
				}
				// This is reached only when parsing failed or the server reported failure, since
				// success returns above, and it only logs.
				if (result.isSuccess()) {
					LogUtils.logd(TAG,"onSuccess");
				} else {
					LogUtils.logd(TAG,"onFail");
				}
			}
		} catch (Exception e) {
			LogUtils.logd(TAG, "e:" + e+"  ");
			errMessage = "服务器正忙";
		}
		return null;
	}

	public interface PoiResultCallBack {
		void setLocation(List<RespGlobalPoi> result);
		void onError(String errMessage);
	}
}
