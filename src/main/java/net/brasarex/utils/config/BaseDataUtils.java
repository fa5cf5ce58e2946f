/*
 * Fetches dictionary data from GetDictionaryData for type codes 1 through 27 under parentID "0"
 * and stores each entry in the xUtils database. getDicData builds the request, and an HTTP 200
 * reply whose bean reports success has its parsed list passed to saveGlobal. saveGlobal inserts
 * only entries whose dicId has no stored row yet, so fetching again does not add a second row for
 * a dicId already saved.
 */
package net.brasarex.utils.config;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.ObjectBean;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取基础数据
 *
 */
public class BaseDataUtils
{
	public static void getDicData()
	{
		RedRequestBody body=new RedRequestBody("GetDictionaryData");
		List<Integer> list=new ArrayList<>();
		// The upper bound is exclusive, so the list holds 27 codes: 1, 2, …, 27.
		for (int i = 1; i <28; i++) {
			list.add(i);
		}
		body.put("parentID", "0");
		// The list is filled just above, so this check always passes and types is always sent as a
		// JSON array.
		if(!G.isListNullOrEmpty(list))
		{
			JSONArray array=new JSONArray();
			for (Integer in : list) {
				array.put(in);
			}
			body.put("types", array);
		}
		
		RequestBody requestBody=RequestBody.create(NetAide.JSON, body.toString());
		
		NetAide.getRequestServes().post(body.getV_name(),body.getInterfacename(),requestBody).enqueue(new Callback<String>() {
			
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response!=null&&response.body()!=null&&response.code()==200) {
					try
					{
						
						ObjectBean<List<DictionaryDataInfoBean>> bean=GsonUtils.parseGson(response.body().toString(),new TypeToken<ObjectBean<List<DictionaryDataInfoBean>>>(){}.getType());
						if (bean!=null&&bean.isSuccess()) {
							saveGlobal(bean.getResult());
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
	 * Null or empty input does nothing. Each entry is looked up and saved on its own, so a
	 * DbException on one entry is printed and the loop moves on to the next one.
	 */
	public static void saveGlobal(List<DictionaryDataInfoBean> list)
	{
		DbManager dbManager=x.getDb(DbUtils.daoConfig);
		if (!G.isListNullOrEmpty(list)) {
			for (DictionaryDataInfoBean in : list) {
				try {
					// The bean has no equals, so a stored row is found by its dicId.
					if (G.isListNullOrEmpty(dbManager.selector(DictionaryDataInfoBean.class).where("dicId", "=", in.getDicId()).findAll())) {
						x.getDb(DbUtils.daoConfig).save(in);
					}
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
