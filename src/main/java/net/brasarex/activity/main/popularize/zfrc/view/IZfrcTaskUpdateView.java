/*
 * A view contract that receives a message string after an update succeeds.
 */
package net.brasarex.activity.main.popularize.zfrc.view;

import net.brasarex.framwork.MyBaseView;

public interface IZfrcTaskUpdateView extends MyBaseView {

   void vUpdateSucess(String Msg);
}
