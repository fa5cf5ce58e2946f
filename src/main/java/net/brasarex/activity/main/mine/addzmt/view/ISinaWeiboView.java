/*
 * View contract for a Sina Weibo account: getters expose profile details, fan count, links and two
 * prices, setSinaInfo fills the view from loaded data, and callbacks report a successful apply,
 * update or delete.
 */
package net.brasarex.activity.main.mine.addzmt.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.ZMedaiSianInfoBean;

public interface ISinaWeiboView extends IBaseView{
	void setSinaInfo(ZMedaiSianInfoBean sinaBean);
	//申请绑定
	void applySuccess();
	void updateSuccess();
	void delSuccess();
	long getRelId();
	String getIconUrl();
	String getNickname();
	String getIndustry();
	long getSex();
	int getFansCount();
	String getWeiboUrl();
	String getPzUrl();
	float getcostzhuanFj();
	float getcostZFJ();
}
