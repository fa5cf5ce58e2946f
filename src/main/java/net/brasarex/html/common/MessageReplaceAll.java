/*
 * Removes #200 and #400 markers from a message: if #200 is present both markers are removed,
 * otherwise only #400; any other string comes back unchanged.
 */
package net.brasarex.html.common;

public class MessageReplaceAll {

	/*html信息消息推送*/
	public static String MessageReplaceAll(String str){
		
	String stripped;
	/**
	 * html页面消息推送
	 * 含有#200或#400标记的消息去掉标记后返回
	 */
	if (str.contains("#")) {
		//处理触屏后台消息
		if(str.contains("#200")){
			 stripped=str.replaceAll("#200", "").replaceAll("#400", "");
		}else if(str.contains("#400")){
			 stripped=str.replaceAll("#400", "");
		}else {
			 stripped=str;
		}
		
	}else {
		stripped=str;
	}
	
	return stripped;

	}
}
