/*
 * Public-field record of one contact entry, with no accessors: Strings default to null and ints to
 * 0. HeadImgUr and HeadImgUrl are two independent fields.
 */
package net.brasarex.entity;

public class WechatContact {
	public String UserName;
	public String NickName;
	public int Uin;
	public String HeadImgUr;
	public String HeadImgUrl;
	public String Signature;
	public int ContactFlag;
	public String RemarkPYInitial;
	public String Alias;
	public String RemarkName;
	public String EncryChatRoomId;
	public String City;
	public int UniFriend;
	public String PYInitial;
	public int AttrStatus;
	public int Statues;
	public int SnsFlag;
	public String KeyWord;
	public String OwnerUin;
	public String DisplayName;
	public int ChatRoomId;
	public String RemarkPYQuanPin;
	public int HideInputBarFlag;
	public int AppAccountFlag;
	public String Province;
	public String PYQuanPin;
	public int MemberCount;
	public int Sex;
	public int VerifyFlag;
	public int StarFriend;
}
