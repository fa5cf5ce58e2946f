package net.brasarex.activity.taskcheck.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.BinQucikPicInfo;
import net.brasarex.bean.CheckPicInfo;

/**
 * 快速审核 / 预览审核
 */
public interface IQuickCheckView extends IBaseView {
	void setBinCheck(List<BinQucikPicInfo> picList, List<CheckPicInfo> checkPicList);

	void checkSuccess();

	void checkFail(String msg);
}
