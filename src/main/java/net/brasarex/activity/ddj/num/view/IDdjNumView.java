/*
 * View contract for the write-off screen, adding a success callback to the base view.
 */
package net.brasarex.activity.ddj.num.view;

import net.brasarex.framwork.MyBaseView;

public interface IDdjNumView extends MyBaseView {
    void authSucess();
}
