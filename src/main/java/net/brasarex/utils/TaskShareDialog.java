/*
 * Shows a bottom sheet that shares a TaskShareInfo to the moments target (way 1) or the friend
 * target (way 2), or cancels. showDialog inflates the layout, lets ButterKnife fill the four
 * TextView fields, and then wires them to onClick. The context and share info stored during that
 * call are read later by onClick, so showDialog must run before any click. Each share button hands
 * the info to a new TaskShareUtils and then closes the dialog.
 */
package net.brasarex.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.bean.TaskShareInfo;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class TaskShareDialog implements View.OnClickListener {
    TextView tvTitle;
    TextView tvPyq;
    TextView tvWxhy;
    TextView tvCancel;
    private Dialog chooseDialog;
    private Context context;
    private TaskShareInfo shareInfo;
    private TaskShareUtils shareUtils;
    public TaskShareDialog() {
    }


    /**
     * ButterKnife.bind fills tvTitle, tvPyq, tvWxhy and tvCancel from this view; until it runs
     * those fields are null, so it must come before the listener setup in showDialog.
     */
    private View ShowView(Context context) {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.home_share_dialog, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 显示分享弹窗
     * @param context 上下文
     * @param shareInfo 要分享的信息
     * @return dialog
     */
    public Dialog showDialog(Context context, TaskShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        chooseDialog = new Dialog(context, R.style.dialog_style);
        chooseDialog.setContentView(ShowView(context));
        Window window = chooseDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setLayout(MATCH_PARENT, WRAP_CONTENT);
        chooseDialog.setCanceledOnTouchOutside(true);
        // When the info's isPinduoduo flag is set, the title is hidden with GONE, so it takes no
        // space in the sheet.
        if (this.shareInfo.isPinduoduo()) {
            tvTitle.setVisibility(View.GONE);
        }
        G.look("TaskShareDialog type=" + shareInfo.getType());
        tvPyq.setOnClickListener(this);
        tvWxhy.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        chooseDialog.show();
        return chooseDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel broadcasts action.refresh.data only for infos flagged isRewen, so
                // receivers registered for that action can reload.
                if (shareInfo != null && shareInfo.isRewen()) {
                    context.sendBroadcast(new Intent("action.refresh.data"));
                }
                chooseDialog.dismiss();
                break;
            case R.id.tv_pyq:
                // Way 1 is the moments target in TaskShareUtils. The share call runs first, and
                // the dismiss is posted to the view's message queue, so it runs after this click
                // handler returns.
                shareUtils = new TaskShareUtils(shareInfo, 1, context);
                shareUtils.share();
                tvPyq.post(new Runnable() {
                    @Override
                    public void run() {
                        chooseDialog.dismiss();
                    }
                });

                break;
            case R.id.tv_wxhy:
                // Way 2 is the friend target; dismissal is posted through tvPyq, which works
                // because every attached view posts to the same UI thread.
                shareUtils = new TaskShareUtils(shareInfo, 2, context);
                shareUtils.share();
                tvPyq.post(new Runnable() {
                    @Override
                    public void run() {
                        chooseDialog.dismiss();
                    }
                });

                break;
        }
    }
}
