/*
 * View contract for MineDdjPresenter that declares nothing beyond MyBaseView.
 */
package net.brasarex.activity.ddj.mine.view;

import net.brasarex.framwork.MyBaseView;

public interface IMineDdjView extends MyBaseView {
}
