/*
 * A view contract that adds no methods to MyBaseView.
 */
package net.brasarex.activity.main.popularize.zfrc.view;

import net.brasarex.framwork.MyBaseView;

public interface IZfrcTaskSendView extends MyBaseView {

}
