/*
 * Downloads three levels of place records (request type 3, 4 and 5, each with chinaFlag set) from
 * the GetGlobalPoi interface and stores them in the local xUtils database. Each public method
 * builds its own request, posts it asynchronously through NetAide and, in the callback, parses the
 * raw JSON string into an ObjectBean wrapping a list of GlobalPoiInfo. Only an HTTP 200 reply
 * whose bean reports success with a non-null result is saved through the shared saveGlobal. After
 * that save, a matching OperateInfoSaver flag records that this level was fetched. The three
 * methods share no state besides the database and can be called in any order.
 */
package net.brasarex.utils.config;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.brasarex.bean.GlobalPoiInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.ObjectBean;
import net.brasarex.utils.OperateInfoSaver;

import okhttp3.RequestBody;

import org.xutils.ex.DbException;
import org.xutils.x;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 地址相关数据
 *
 */

public class AddressUtils {
	//获取省级列表
	public static void getChinalList()
	{
		// The type value is the only field that differs between the three methods: 3 here, 4 in
		// getCity and 5 in getDisList.
		RedRequestBody redbody=new RedRequestBody("GetGlobalPoi");
	    redbody.put("chinaFlag", "true");
		redbody.put("type",3);
		
		RequestBody body=RequestBody.create(NetAide.JSON,redbody.toString());
	
		NetAide.getRequestServes().post(redbody.getV_name(),redbody.getInterfacename(),body).enqueue(new Callback<String>() {
			
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// A non-200 status, an empty body or a network error leaves the hasGetPro flag
				// untouched, because onFailure below does nothing.
				if (response!=null&&response.body()!=null&&response.code()==200) {
					try
					{
						ObjectBean<List<GlobalPoiInfo>> bean = GsonUtils.parseGson(
								response.body().toString(),
								new TypeToken<ObjectBean<List<GlobalPoiInfo>>>() {
								}.getType());

						// The flag is set only after saveGlobal returns, and a database error
						// there comes back as a RuntimeException. The catch below handles it and
						// the flag stays unchanged.
						if (bean!=null&&bean.isSuccess()&&bean.getResult()!=null) {
							saveGlobal(bean.getResult());
							OperateInfoSaver.setHasGetPro(true);
						}
					}catch (Exception e)
					{
						e.printStackTrace();
					}
					
				}
				
			}
			
			@Override
			public void onFailure(Call<String> call, Throwable t) {
				
			}
		});
	}
	
	/**
	 * A null or empty list is a no-op. Otherwise all rows are written in one xUtils save call with
	 * no lookup for existing rows. A DbException is rethrown unchecked so the calling callback
	 * skips setting its fetched flag.
	 */
	private static void saveGlobal(List<GlobalPoiInfo> list)
	{
		if (!G.isListNullOrEmpty(list)) {
			try {
				x.getDb(DbUtils.daoConfig).save(list);
			} catch (DbException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
	}

	//取市级列表
	public static void getCity()
	{
		// City-level request with type 4; a successful save sets setHasGetCity.
		RedRequestBody redbody=new RedRequestBody("GetGlobalPoi");
		redbody.put("chinaFlag", "true");
		redbody.put("type", 4);
		RequestBody body=RequestBody.create(NetAide.JSON, redbody.toString());
	
	NetAide.getRequestServes().post(redbody.getV_name(),redbody.getInterfacename(),body).enqueue(new Callback<String>() {
		
		@Override
		public void onResponse(Call<String> call, Response<String> response) {
			if (response!=null&&response.body()!=null&&response.code()==200) {
				try
				{
					ObjectBean<List<GlobalPoiInfo>> bean=GsonUtils.parseGson(response.body().toString(),new TypeToken<ObjectBean<List<GlobalPoiInfo>>>(){}.getType());

					if (bean!=null&&bean.isSuccess()&&bean.getResult()!=null) {
						saveGlobal(bean.getResult());
						OperateInfoSaver.setHasGetCity(true);
					}
				}catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			
		}
		
		@Override
		public void onFailure(Call<String> call, Throwable t) {
			
		}
	});
	}
	
	//取区级列表
	public static void getDisList()
	{
		// District-level request with type 5; a successful save sets setHasGetDis.
		RedRequestBody redbody=new RedRequestBody("GetGlobalPoi");
		redbody.put("chinaFlag", "true");
	    redbody.put("type", 5);	
	    RequestBody body=RequestBody.create(NetAide.JSON, redbody.toString());
	    
		NetAide.getRequestServes().post(redbody.getV_name(),redbody.getInterfacename(),body).enqueue(new Callback<String>() {
			
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response!=null&&response.body()!=null&&response.code()==200) {
					try
					{
						ObjectBean<List<GlobalPoiInfo>> bean=GsonUtils.parseGson(response.body().toString(),new TypeToken<ObjectBean<List<GlobalPoiInfo>>>(){}.getType());
						if (bean!=null&&bean.isSuccess()&&bean.getResult()!=null) {
							saveGlobal(bean.getResult());
							OperateInfoSaver.setHasGetDis(true);
						}
					}catch (Exception e)
					{
						e.printStackTrace();
					}
					
				}
			}
			
			@Override
			public void onFailure(Call<String> call, Throwable t) {
				
			}
		});
	}

}
