/*
 * Hands a list of ScanTakeAccountRedPackage entries to the view through loadRes, beyond the
 * IBaseView callbacks.
 */
package net.brasarex.activity.task.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.ScanTakeAccountRedPackage;

/**
 * 查看红包及详情显示
 *
 *
 */
public interface ILookRedpacketView extends IBaseView {
    void loadRes(List<ScanTakeAccountRedPackage> accountRedtasks);
}
