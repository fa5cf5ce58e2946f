/*
 * Holds a tag's id, name and type in public fields and can format them with toString. The static
 * getGroupName maps a group id to a fixed label.
 */
package net.brasarex.entity;

public class SearchTag {
	public int id;
	public String configureName;
	public int configureType;

	@Override
	public String toString() {
		return "SearchTag{" +
				"id=" + id +
				", configureName='" + configureName + '\'' +
				", configureType=" + configureType +
				'}';
	}

	/**
	 * Each case breaks, so only one label is assigned. An id outside 30 to 34, for example 35,
	 * matches no case and returns "".
	 */
	public static String getGroupName(int grouId){
		String name = "";
		switch (grouId){
			case 30:	name = "直播平台";break;
			case 31:	name = "所属分类";break;
			case 32:	name = "广告方式";break;
			case 33:	name = "价格";	 break;
			case 34:	name = "粉丝";break;
		}
		return name;
	}
}
