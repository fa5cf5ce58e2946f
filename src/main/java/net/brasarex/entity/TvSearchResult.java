/*
 * Holds search filter criteria as public fields: a keyword plus five int category codes. It has no
 * accessors. The no-arg constructor leaves the keyword null and every code at 0.
 */
package net.brasarex.entity;

import java.io.Serializable;

public class TvSearchResult implements Serializable {

	public String keWord;
	public int sex; // 性别
	public int jobType;// 职业
	public int moneyType; // 消费
	public int fansType; // 粉丝
	public int ptType; // 好友类型 
	
	public TvSearchResult(){
		
	}
	
	/**
	 * Assigns each argument straight to its field, with no range checks on the codes.
	 */
	public TvSearchResult(String keWord,int sex , int jobType, int moneyType,int fansType,int ptType){
		this.keWord = keWord;
		this.sex = sex;
		this.jobType = jobType;
		this.moneyType = moneyType;
		this.fansType = fansType;
		this.ptType = ptType;
	}
	
	
}
