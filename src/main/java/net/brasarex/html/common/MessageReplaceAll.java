package net.brasarex.html.common;

public class MessageReplaceAll {

	/*html信息消息推送*/
	public static String MessageReplaceAll(String str){
		
	String sgd;
	/**
	 * html页面消息推送
	 * 含有#200或#400标记的消息去掉标记后返回
	 */
	if (str.contains("#")) {
		//处理触屏后台消息
		if(str.contains("#200")){
			 sgd=str.replaceAll("#200", "").replaceAll("#400", "");
		}else if(str.contains("#400")){
			 sgd=str.replaceAll("#400", "");
		}else {
			 sgd=str;
		}
		
	}else {
		sgd=str;
	}
	
	return sgd;

	}
}
