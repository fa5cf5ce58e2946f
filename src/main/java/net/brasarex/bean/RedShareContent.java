/*
 * Share content kept in static fields, so one set of values is shared by the whole process. Each
 * reader sees the last values written, whoever wrote them.
 */
package net.brasarex.bean;

public class RedShareContent {
	public static String text;
	public static String titleUrl;
	public static String title;
	public static String url;
	public static String imageurl;
	
	public static String site;
	public static String siteurl;
}
