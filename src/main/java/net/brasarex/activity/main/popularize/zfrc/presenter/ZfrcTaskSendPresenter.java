/*
 * Presenter bound to IZfrcTaskSendView that adds nothing to MyBasePresenter.
 */
package net.brasarex.activity.main.popularize.zfrc.presenter;

import net.brasarex.activity.main.popularize.zfrc.view.IZfrcTaskSendView;
import net.brasarex.framwork.MyBasePresenter;

public class ZfrcTaskSendPresenter extends MyBasePresenter<IZfrcTaskSendView> {
}
