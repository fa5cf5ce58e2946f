/*
 * Contract for fetching the pictures that await a check and for submitting a batch check, each
 * reporting its outcome through a ResultCallback.
 */
package net.brasarex.activity.taskcheck.model;

import java.util.List;

import net.brasarex.bean.CheckPicInfo;
import net.brasarex.bean.ResCheckPicInfo;
import net.brasarex.bean.ResQuickCheckInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IQuickCheckModel {
	void getCheckList(ResCheckPicInfo param,ResultCallback<List<CheckPicInfo>>callback);
	
	void quickCheck(ResQuickCheckInfo param, ResultCallback<String>callback) ;
}
