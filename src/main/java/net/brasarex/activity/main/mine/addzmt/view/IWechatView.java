/*
 * View contract for a WeChat moments account: filled from ZMediaInfoBean data, exposes ids and a
 * link, reports update or delete.
 */
package net.brasarex.activity.main.mine.addzmt.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.ZMediaInfoBean;

public interface IWechatView extends IBaseView{

	void setWxPyq(ZMediaInfoBean obj);


	String getPzUrl();
	void updateSuccess();
	void delSuccess();
	int getRelType();
	long getRelId();
}
