/*
 * View contract for the second step of a WeChat official account: alongside the profile fields it
 * exposes eight separate float prices and disId, and reports a successful apply or update.
 */
package net.brasarex.activity.main.mine.addzmt.view;

import net.brasarex.base.IBaseView;

public interface IWXgzhStep2View extends IBaseView{
	//申请绑定
	void applySuccess();
	void updateSuccess();
	/**
	 * Unlike every other getter here, this one has no get prefix.
	 */
	long disId();
	float getdTWRGPrice();
	float getdTWYGPrice();
	float getdTWYTRGPrice();
	float getdTWDRTYGPrice();
	float getdTWDNTYGPrice();
	float getdTWDNTRGPrice();
	float getdTWDRTRGPrice();
	float getdTWDYTYGPrice();
	String getIconUrl();
	String getWXgzh();
	String getWechatNo();
	String getIntroduce();
	String getIndustry();
	int getRelType();
	int getFansCount();
	long getRelId();
	int getReadCount();
	int getDigCount();
	String getPzUrl();

}
