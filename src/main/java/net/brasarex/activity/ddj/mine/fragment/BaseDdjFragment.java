/*
 * Base for the ticket list tabs. updateView takes a changed ticket detail, and every startActivity
 * call goes through the host activity's startActivityForResult with code 1002.
 */
package net.brasarex.activity.ddj.mine.fragment;

import android.content.Intent;

import net.brasarex.framwork.fragment.AbsFragment;
import net.brasarex.network.resp.bean.RespArrivalTicketDetail;

public abstract class BaseDdjFragment extends AbsFragment {

    public abstract void updateView(RespArrivalTicketDetail respArrivalTicketDetail);

    @Override
    public void startActivity(Intent intent) {
        getActivity().startActivityForResult(intent,1002);
    }
}
