/*
 * Lets the user pick interest labels from a grid and returns the picks to the caller as an
 * activity result. onCreate reads the previously saved labels from the intent and then starts
 * PlatforNameTask. The task's reply reaches mhandler, which stores the configure list and calls
 * platformName to build the adapter and re-check the saved labels. Save, and the confirm choice of
 * the back dialog, put adapter.getArr() into the result under "key.save.lable.two" and finish.
 * isToolWx compares the saved labels with the current selection to decide whether leaving asks
 * first.
 */
package net.brasarex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.InterestLabelAdapter;
import net.brasarex.entity.Configure;
import net.brasarex.entity.RedSourceLable;
import net.brasarex.task.PlatforNameTask;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.ToastUtil;

/**
 * 选择兴趣标签
 */
public class InterestLabelActivity extends BaseActivity implements View.OnClickListener {
    private GridView gridView;
    private Button reset, save;
    private ImageView back;
    private InterestLabelAdapter adapter;
    /**
     * Both layouts stay hidden until the configure list arrives; platformName makes them visible.
     */
    private LinearLayout label, content;//加载完成后展示的部分
    private List<Configure> configures;
    /**
     * Holds the labels the caller sent in. It starts empty so that isToolWx and platformName can
     * read its size even when no extra was passed.
     */
    private List<RedSourceLable> lables = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest_label);
        gridView = (GridView) findViewById(R.id.gv_label);
        reset = (Button) findViewById(R.id.bt_reset);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                // The list is only replaced when the extra exists, so a missing extra leaves the
                // empty list rather than null.
                if (intent.getSerializableExtra("key.save.lable.two") != null)
                    lables = (List<RedSourceLable>) bundle.getSerializable("key" + ".save.lable" + ".two");
            }
        }

        back = (ImageView) findViewById(R.id.btn_back);
        save = (Button) findViewById(R.id.bt_save);
        label = (LinearLayout) findViewById(R.id.ll_more_label);
        content = (LinearLayout) findViewById(R.id.ll_label_content);

        save.setOnClickListener(this);
        reset.setOnClickListener(this);
        back.setOnClickListener(this);
        try {
            // The request is made once per creation, and the grid shows nothing until its message
            // comes back.
            new PlatforNameTask(this, "20", mhandler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 999 is handled, and its obj is taken as the full configure list. Any
            // other code is ignored.
            switch (msg.what) {
            case 999:
                configures = (List<Configure>) msg.obj;
                platformName();
                break;
            default:
                break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // "失败" from isToolWx means the selection differs from what was passed in, so the user is
        // asked before leaving. Otherwise the activity closes with no result set.
        if (isToolWx().equals("失败")) showDialogback();
        else finish();
    }

    private void platformName() {
        label.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        adapter = new InterestLabelAdapter(this, configures);
        gridView.setAdapter(adapter);
        // The adapter must exist before setfListCheck runs, because that method adds to
        // adapter.getArr() and then pushes the updated configures back to the adapter.
        if (lables != null && lables.size() > 0) setfListCheck(lables);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_back:
            if (isToolWx().equals("失败")) showDialogback();
            else finish();
            break;
        case R.id.bt_save:

            // At least one label must be selected.
            if (adapter.getArr() != null && adapter.getArr().size() > 0) {
                Intent intent = new Intent(InterestLabelActivity.this, LivePerfectActivity.class);
                Bundle bundles = new Bundle();
                // This key is the same one onCreate reads, so the returned list can be passed back
                // into this screen later.
                if (adapter.getArr().size() > 0) bundles.putSerializable("key.save.lable.two", (Serializable) adapter
                        .getArr());
                intent.putExtras(bundles);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.show(InterestLabelActivity.this, "至少选择一个兴趣爱好");
            }

            break;
        case R.id.bt_reset:
            // Clearing the selection is left to the adapter. No result is set until the user
            // saves.
            adapter.setResetRdio();
            break;
        }
    }


    private void showDialogback() {
        // The first listener repeats the save path, including the toast when nothing is selected,
        // which leaves the activity open. The second listener finishes without setting a result.
        DialogUtil.createDialog(InterestLabelActivity.this, -1, "您的兴趣信息发生了修改，请问是否要提交修改？", "", "确定修改", ""
                + "" + "不用了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (adapter.getArr() != null && adapter.getArr().size() > 0) {
                            Intent intent = new Intent(InterestLabelActivity.this, LivePerfectActivity.class);
                            Bundle bundles = new Bundle();
                            if (adapter.getArr().size() > 0) bundles.putSerializable("key.save.lable.two", (Serializable) adapter
                                    .getArr());
                            intent.putExtras(bundles);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.show(InterestLabelActivity.this, "至少选择一个兴趣爱好");
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //"失败"为数据发生改变，"成功"没有数据发生改变
    public String isToolWx() {
        // Worked cases: with saved [A, B], a selection [A, B] gives "成功", but [B, A] gives "失败"
        // because names are compared by position. A selection of [A] or [A, B, C] gives "失败"
        // because the sizes differ. Before the configure list loads nothing can have changed, so
        // the answer is "成功".
        String isTrue = "";
        if (configures == null) isTrue = "成功";
        else {
            if (adapter != null) {
                // The two comparisons together hold only when the sizes are equal.
                if (lables.size() <= adapter.getArr().size() && lables.size() >= adapter.getArr().size()) {
                    boolean isLable = false;
                    if (lables.size() == adapter.getArr().size()) {
                        for (int i = 0; i < lables.size(); i++) {
                            if (!TextUtils.equals(lables.get(i).getConfiguName(), adapter.getArr().get(i).getConfiguName())) {
                                isLable = true;
                            }
                        }
                        if (isLable) isTrue = "失败";
                        else isTrue = "成功";
                    } else isTrue = "成功";
                } else isTrue = "失败";
            } else {
                // A loaded configure list with no adapter yet is reported as changed.
                isTrue = "失败";
            }
        }
        return isTrue;
    }

    /**
     * 设置勾选
     */
    public void setfListCheck(List<RedSourceLable> savedLabels) {
        // The selection is appended in savedLabels's order, which keeps the positional check in isToolWx
        // aligned at first. A saved label with no matching name is dropped. One that matches two
        // configures is added twice.
        for (int i = 0; i < savedLabels.size(); i++) {
            for (int j = 0; j < configures.size(); j++) {
                if (savedLabels.get(i).getConfiguName().equals(configures.get(j).getConfigureName())) {
                    configures.get(j).setChecK(true);
                    adapter.getArr().add(savedLabels.get(i));
                }
            }
        }
        // Hands the checked configures back to the adapter so the grid shows the restored ticks.
        adapter.setData(configures);
    }
}
