/*
 * View contract whose one callback reports that a submission succeeded.
 */
package net.brasarex.activity.main.popularize.qytc.view;

import net.brasarex.framwork.MyBaseView;

public interface ITgyxbView extends MyBaseView{



    void onSubmitSucess();
}
