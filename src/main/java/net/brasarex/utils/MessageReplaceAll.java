package net.brasarex.utils;

public class MessageReplaceAll {

	/**
	 * 有就清除掉  #200  #400这类红人自定义的字符
	 * @param str
	 * @return
	 */
	public static String MessageReplaceAll(String str) {
		// #200 and #400 are both removed when present. A null str throws.
		if(str.contains("#")){
			if(str.contains("#200")){
				return str.replaceAll("#200", "").replaceAll("#400", "");
			}else if(str.contains("#400")){
				return str.replaceAll("#400", "");
			}else{
				return str;
			}
		}else {
			return str;
		}
	}
}
