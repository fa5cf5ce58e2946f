package net.brasarex.fragment;

import android.support.v4.app.Fragment;

import net.brasarex.framwork.widget.DialogView;

/**
 * 首页各Fragment的基类：提供加载框的显示与关闭。
 */
public class MyFragment extends Fragment {
    DialogView dialogView;

    public void loading(String msg, long flag) {
        if (getActivity() == null) {
            return;
        }
        if (dialogView == null) {
            dialogView = new DialogView(getActivity());
        }
        dialogView.show();
        dialogView.setMessage(msg);
    }

    public void missLoad() {
        if (dialogView != null) {
            dialogView.close();
        }
    }
}
