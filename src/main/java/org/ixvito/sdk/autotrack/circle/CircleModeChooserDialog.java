/*
 * Provides the dialog opened by tapping the floating button, showing the SDK and app versions with
 * a cancel button and an exit button. Its show, dismiss and cancel overrides keep CircleManager's
 * edit-dialog flag in step, hiding the floating button while the dialog is up and asking for it
 * again when the dialog goes away.
 */
package org.ixvito.sdk.autotrack.circle;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import org.ixvito.sdk.Ixvito;
import org.ixvito.sdk.R;
import org.ixvito.sdk.autotrack.annotation.IxvitoIgnoreTrackOnClick;

/**
 * 模式选择弹窗
 */
public class CircleModeChooserDialog extends DialogFragment {

    private CircleManager getCircleManager() {
        return CircleManager.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the dialog's content is set, so no title bar is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_mode_chooser, container, false);
        TextView mCircleVersion = view.findViewById(R.id.tv_sdkVersion);
        TextView mAppVersion = view.findViewById(R.id.tv_appVersion);

        mCircleVersion.setText("SDK版本：" + Ixvito.getIxvitoSdkVersion());
        mAppVersion.setText("APP版本：" + Ixvito.getAppVersion());

        view.findViewById(R.id.btn_cancelDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            @IxvitoIgnoreTrackOnClick
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.btn_exitCircleMode).setOnClickListener(new View.OnClickListener() {
            @Override
            @IxvitoIgnoreTrackOnClick
            public void onClick(View v) {
                //退出可视化
                dismiss();
                // dismiss has already cleared the flag and re-shown the button; exitCircle then
                // removes it and clears the login info before the process is killed a second
                // later.
                getCircleManager().exitCircle();
                getCircleManager().killApp();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width is the screen width less 15 dp: at 1080 px and density 3 that is 1080 - 45 = 1035
        // px.
        getDialog().getWindow().setLayout((int) (dm.widthPixels - 15 * dm.density), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // With the flag set, addCirceView keeps the button hidden while this dialog is open.
        getCircleManager().setHasEditDialog(true);
        getCircleManager().dismissFloatViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        getCircleManager().setHasEditDialog(false);
        getCircleManager().showCircleView();

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling by back or an outside touch arrives here rather than through dismiss, so the
        // flag and button are restored here as well.
        getCircleManager().setHasEditDialog(false);
        getCircleManager().showCircleView();
    }
}
