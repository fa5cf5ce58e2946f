/*
 * View contract for the first of two steps for a WeChat official account: it is filled from loaded
 * ZMediaInfoBean data, exposes the profile and counts as getters, and reports a delete.
 */
package net.brasarex.activity.main.mine.addzmt.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.ZMediaInfoBean;

public interface IWXgzhStep1View extends IBaseView{
	void setWxgzh1Data(ZMediaInfoBean obj);
	void delSuccess();
	int getRelType();
	long getRelId();
	String getWXgzh();
	String getWechatNo();
	String getIntroduce();
	String getIndustry();
	int getFansCount();
	long getDisId();
	String getIconUrl();
	int getReadCount();
	int getDigCount();
	String getPzUrl();

}
