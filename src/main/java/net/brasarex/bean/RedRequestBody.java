/*
 * Builds the JSON body for one interface call. The constructor records the interface name and a
 * timestamp. Callers add string, object and list parameters and optionally page and sort settings.
 * toString then adds the common header fields with a sign and emits the header fields together
 * with a "param" object. In contact mode, "param" is instead an array of name, surname and
 * mobileNumber objects built from conList, and all other parameters are ignored. Every toString
 * call signs again, including implicit calls through string concatenation.
 */
package net.brasarex.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.MD5;
import net.brasarex.utils.UserInfoSaver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口入参，手写的Json封装类
 */
public class RedRequestBody {
	
	/**
	 * When this is 0, toString sends a pageSize of "10" instead.
	 */
	private  int page_size;
	private boolean isContact=false;
	private List<ContactInfo> conList;
	public int getPage_size() {
		return page_size;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	private String timestamp;

	/**
	 * The defaults act as switches: pageIndex 0 leaves out the "page" block, and mode -1 leaves
	 * out the "sort" block.
	 */
	private int pageIndex = 0;
	private int mode = -1;
	private int direction=1;
	/**
	 * map holds only the header fields that addCommonParameters fills. params, objMap and listMap
	 * are all merged into the "param" object.
	 */
	private LinkedHashMap<String, String> map = new LinkedHashMap<>();
	private LinkedHashMap<String, String> params = new LinkedHashMap<>();
	private LinkedHashMap<String, Object> objMap = new LinkedHashMap<>();
	private LinkedHashMap<String, List<String>> listMap = new LinkedHashMap<>();
	private String interfacename;
	public static final String v_name = "v1.0.0";
	
	public RedRequestBody(String interfacename) {
		// Field initializers run before this body, so isContact is still false here and conList is
		// never created. Contact mode needs setContact(true) and setConList after construction.
		if(isContact){
			conList=new ArrayList<ContactInfo>();
		}
		this.interfacename = interfacename;
		timestamp = DUtils.getTimestamp();
	}
	
	public List<ContactInfo> getConList() {
		return conList;
	}

	public void setConList(List<ContactInfo> conList) {
		this.conList = conList;
	}

	public boolean isContact() {
		return isContact;
	}

	public void setContact(boolean isContact) {
		this.isContact = isContact;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Overloads are chosen by static type. A String held in an Object variable lands in objMap,
	 * not params. When a key exists in both, the objMap value wins because objMap is written after
	 * params.
	 */
	public void put(String key, Object value) {
		objMap.put(key, value);
	}
	
	/**
	 * The list is wrapped in a JSONArray under its key in "param". listMap is written after params
	 * and objMap, so it overrides the same key in either.
	 */
	public void putList(String key, List value) {
		listMap.put(key, value);
	}

	public void put(String key, String value) {
		params.put(key, value);
	}

	public String getInterfacename() {
		return interfacename;
	}

	/**
	 * The literal "120011002" equals appId "12001" followed by channel "1002", so it must change
	 * whenever those two values change. The signed text is token + interface name + literal +
	 * timestamp + userKey. Re-running this method overwrites the same five keys.
	 */
	public void addCommonParameters() {
		map.put("channel", "1002");
		map.put("appId", "12001");
		map.put("timestamp", timestamp);
		map.put("token", UserInfoSaver.getToken());
		String text = UserInfoSaver.getToken() + interfacename + "120011002" + timestamp +  UserInfoSaver.getUserKey();
		G.look("interfacename=" + interfacename);
		// 未登录或启动页接口时，签名不含token和userKey
		if (G.isEmpty(UserInfoSaver.getToken()) || "QueryAppStartPage".equals(interfacename)) {
			G.look("11111111111");
			String textg = interfacename + "120011002" + timestamp;
			map.put("sign", MD5.getMessageDigest(textg.getBytes()));
		} else {
			map.put("sign", MD5.getMessageDigest(text.getBytes()));
		}

	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	@Override
	public String toString() {

		// Each call refreshes the token and sign, but reuses the timestamp fixed at construction
		// unless setTimestamp changed it.
		addCommonParameters();
		JSONObject jsonObject = new JSONObject();
		if (null != map) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				// A failing entry is caught and skipped, and the remaining entries are still
				// written.
				try {
					jsonObject.put(entry.getKey(), entry.getValue());
				} catch (Exception e) {
					G.look(e.getMessage());
				}
			}
		}
		JSONObject jsonObjectParam = new JSONObject();
		if(!isContact){
		if (null != params) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				try {
					jsonObjectParam.put(entry.getKey(), entry.getValue());
				} catch (Exception e) {
					G.look(e.getMessage());

				}
			}
		}
		if (null != objMap) {
			for (Map.Entry<String, Object> entry : objMap.entrySet()) {
				try {
					jsonObjectParam.put(entry.getKey(), entry.getValue());
				} catch (Exception e) {
					G.look(e.getMessage());

				}
			}
		}
		if (null != listMap) {
			for (Map.Entry<String, List<String>> entry : listMap.entrySet()) {
				try {
					jsonObjectParam.put(entry.getKey(), new JSONArray(entry.getValue()));
				} catch (Exception e) {
					G.look(e.getMessage());

				}
			}
		}

		// Page values are sent as strings. For example, pageIndex 2 with page_size 0 gives
		// {"pageIndex":"2","pageSize":"10"}. This block is written last and replaces any "page"
		// key added through put.
		if (pageIndex != 0) {

			try {
				JSONObject jsonObjectPage = new JSONObject();
				jsonObjectPage.put("pageIndex", "" + pageIndex);
				if(page_size==0){
					jsonObjectPage.put("pageSize", "10");
				}else{
					jsonObjectPage.put("pageSize", "" + page_size);
				}
				jsonObjectParam.put("page", jsonObjectPage);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// direction is sent with mode and defaults to 1 when setDirection was not called. This
		// block replaces any "sort" key added through put.
		if (mode != -1) {

			try {
				JSONObject jsonObjectPage = new JSONObject();
				jsonObjectPage.put("mode", "" + mode);
				jsonObjectPage.put("direction", "" + direction);
				jsonObjectParam.put("sort", jsonObjectPage);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		try {
			jsonObject.put("param", jsonObjectParam);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		}else{
			// If this check rejects conList, the body carries no "param" key at all.
			if(!G.isListNullOrEmpty(conList)){
				
				 JSONArray jsonArray = new JSONArray();
				
				for(ContactInfo info:conList){
					try {
						JSONObject jsonObjectPage = new JSONObject();
						jsonObjectPage.put("name", info.getName());
						jsonObjectPage.put("surname", info.getSurname());
						jsonObjectPage.put("mobileNumber", info.getMobileNumber());
						jsonArray.put(jsonObjectPage);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
				
				try {
					jsonObject.put("param", jsonArray);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		G.look("paramsToString="+jsonObject.toString());
		return jsonObject.toString();
	}

	/**
	 * Returns the fixed version constant; toString never adds it to the JSON.
	 */
	public String getV_name() {
		return v_name;
	}
}
