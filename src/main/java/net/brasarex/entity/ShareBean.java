/*
 * A share description in public fields: type, title, url, desc and img, with no accessors.
 */
package net.brasarex.entity;

import java.io.Serializable;

//分享实体
public class  ShareBean implements Serializable{
	public int shareType;
	public String title;
	public String url;
	public String desc;
	public String img;
	
}
