/*
 * Contract for loading a list of order tasks to check, delivering the list through a
 * ResultCallback.
 */
package net.brasarex.activity.taskcheck.model;

import java.util.List;

import net.brasarex.bean.OrderTaskCheckInfo;
import net.brasarex.bean.ResQueryTaskCheckInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ITaskCheckModel {

	void getCheckList(ResQueryTaskCheckInfo param,ResultCallback<List<OrderTaskCheckInfo>>callback);
}
