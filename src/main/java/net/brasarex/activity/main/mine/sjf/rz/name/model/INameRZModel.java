/*
 * Declares the asynchronous call that sends a ResRzBean for the chosen tab.
 */
package net.brasarex.activity.main.mine.sjf.rz.name.model;

import net.brasarex.bean.ResRzBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface INameRZModel {
	void applyNameRz(ResRzBean rzBeans, int whichTab, ResultCallback<ResRzBean> mvpRespCallBack);
}
