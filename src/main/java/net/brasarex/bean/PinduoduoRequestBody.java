/*
 * Gathers request parameters in a key-sorted map and signs them. The constructor seeds client_id,
 * type and timestamp, and put adds or replaces entries. getSign then joins each key and its value
 * in sorted order, wraps that text in the client secret on both sides, and returns the uppercase
 * MD5 hex. Anything put after getSign is not covered by a sign already taken.
 */
package net.brasarex.bean;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import net.brasarex.utils.DUtils;
import net.brasarex.utils.MD5;

/**
 * 拼多多入参，按键名排序后拼装签名
 */
public class PinduoduoRequestBody{
    public static final String client_id = "YOUR_CLIENT_ID";
    public static final String client_secret = "YOUR_CLIENT_SECRET";
	public Map<String, String> signmap;
	
	/**
	 * 创建一个PinduoduoRequestBody对象，并放入默认参数client_id、type和timestamp
	 */
	public PinduoduoRequestBody(String type){
		
		// This comparator gives the same order as natural String ordering, comparing by UTF-16
		// code unit. For example, "client_id" sorts before "timestamp", which sorts before "type",
		// because 'i' is lower than 'y'.
		signmap = new TreeMap<String, String>(new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				return o1.compareTo(o2);
			}
		});
		signmap.put("client_id", client_id);
		signmap.put("type", type);
		signmap.put("timestamp", DUtils.getTimestamp());
	}

	public String getSign(){
		Iterator<String> iterator = signmap.keySet().iterator();
		
		StringBuilder sb = new StringBuilder();
		while(iterator.hasNext()){
			String key = iterator.next();
			// A null value is appended as the text "null". With only the three default entries,
			// the text is "client_id" + id + "timestamp" + ts + "type" + type.
			sb.append(key).append(signmap.get(key));
		}
		// Prepending and appending the secret gives secret + "a1b2" + secret for the entries a=1
		// and b=2.
		sb.insert(0, client_secret);
		sb.append(client_secret);
		// getBytes() uses the platform default charset, so non-ASCII values hash according to that
		// charset.
		return MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
	}
	
	public void put(String key, String value){
		signmap.put(key, value);
	}
}
