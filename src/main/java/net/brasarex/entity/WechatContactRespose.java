/*
 * Holds a status result: an int Ret code and an ErrMsg text, starting at 0 and null.
 */
package net.brasarex.entity;

public class WechatContactRespose {
	public String ErrMsg;
	public int Ret;
}
