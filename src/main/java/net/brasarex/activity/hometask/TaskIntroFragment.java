package net.brasarex.activity.hometask;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.brasarex.R;

/**
 * 热文任务说明小窗口，点关闭或"知道了"消失。
 */
public class TaskIntroFragment extends DialogFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_rewen_dialog_shuoming, container, false);
        view.findViewById(R.id.ll_close).setOnClickListener(this);
        view.findViewById(R.id.tv_ok).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
