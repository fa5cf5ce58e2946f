/*
 * View contract for a live-streaming account: getters expose profile, links, platform, live way,
 * broadcast time and two prices, setWhliveData fills the view, and callbacks report apply, update
 * and delete.
 */
package net.brasarex.activity.main.mine.addzmt.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.ZMediaInfoBean;

public interface IWhLiveView extends IBaseView{
	long getRelId();
	String getAduImageUrl();
	long getSex();
	String getNickname();
	int getFansCount();
	String getSign();
	String getIconUrl();
	String getLiebie();

	void applySuccess();
	void setWhliveData(ZMediaInfoBean obj);
	void delSuccess();
	void updateSuccess();
	int getRelType();

	float getOfflinePrice();

	float getLivePrice();

	String getLiveUrl();
	String getWeiboUrl();
	long getLiveWay();
	long getPlat();
	String getAdualtingUrl();
	String getliveBroadcastTime();
}
