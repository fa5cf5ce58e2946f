package net.brasarex.activity.taskcheck.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.OrderTaskCheckInfo;

/**
 * 订单的待审核任务列表
 */
public interface ITaskCheckView extends IBaseView {
	void loadTaskCheckList(List<OrderTaskCheckInfo> list, int totalpage);
}
