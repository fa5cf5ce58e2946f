/*
 * Serializable pair of double card amounts, each starting at 0.0. Being doubles, sums can carry
 * binary rounding error.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class UserCardMoney implements Serializable{
	
	private double userCard0 = 0.0;
	private double userCard10 =0.0;
	public double getUserCard0() {
		return userCard0;
	}
	public void setUserCard0(double userCard0) {
		this.userCard0 = userCard0;
	}
	public double getUserCard10() {
		return userCard10;
	}
	public void setUserCard10(double userCard10) {
		this.userCard10 = userCard10;
	}

}
