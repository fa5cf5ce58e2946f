/*
 * Empty presenter for ILookNeedCheckView, adding nothing beyond MyBasePresenter.
 */
package net.brasarex.activity.task.presenter;

import net.brasarex.activity.task.view.ILookNeedCheckView;
import net.brasarex.framwork.MyBasePresenter;

public class CheckPicInfoPresenter extends MyBasePresenter<ILookNeedCheckView> {

}
