/*
 * View contract for the scan screen, adding a success callback to the base view.
 */
package net.brasarex.activity.ddj.scan.view;

import net.brasarex.framwork.MyBaseView;

public interface IDdjScanView extends MyBaseView {
    void authSucess();
}
