/*
 * View contract for a QQ Zone account: getters expose the account details and prices, setQQzone
 * fills the view from loaded QQZoneInfoBean data, and separate callbacks report a successful
 * apply, update or delete.
 */
package net.brasarex.activity.main.mine.addzmt.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.QQZoneInfoBean;

public interface IQQzoneView extends IBaseView{
	String getIcon();
	String getNickname();
	String getIntroduce();
	String getQQ();
	long getSex();
	int getFriendNums();
	int getRelType();
	long getRelId();
	float getAdsPrice();
	String getPzUrl();
	void setQQzone(QQZoneInfoBean qqZoneInfoBean);
	//申请绑定
	void applySuccess();
	void updateSuccess();
	void delSuccess();
}
