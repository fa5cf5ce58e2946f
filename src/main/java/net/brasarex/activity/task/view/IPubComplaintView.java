/*
 * Lets a presenter signal two separate successes: publishing a complaint and replying to one.
 */
package net.brasarex.activity.task.view;

import net.brasarex.base.IBaseView;

/**
 * 申诉页面
 *
 *
 */
public interface IPubComplaintView extends IBaseView {
    public void pubComplaintSuccess();

    public void replyComplaintSuccess();
}
