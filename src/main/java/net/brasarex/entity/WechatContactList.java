/*
 * Bundles a status object, a MemberList array, a sequence number and a member count; nothing ties
 * MemberCount to the array length.
 */
package net.brasarex.entity;

public class WechatContactList {
	public WechatContactRespose BaseResponse;
	public WechatContact[] MemberList;
	public int Seq;
	public int MemberCount;
}
