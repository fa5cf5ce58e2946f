/*
 * Hosts FragmentFengcTaskTemp for a FengChuang item passed in the launching Intent, with a
 * template selector and a demo dialog. onCreate reads the item and the edit flag from the Intent,
 * derives a template index from the item's template type, and passes all three to the fragment as
 * arguments before adding it. The selector dialog updates both the label and the fragment when a
 * template is chosen. onAttachedToWindow shows the demo dialog automatically the first time, using
 * a shared-preferences flag.
 */
package net.brasarex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.FengChuang;
import net.brasarex.fragment.FragmentFengcTaskTemp;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.view.widget.FengCDemoDialog;
import net.brasarex.view.widget.SelectTemplateDialog;

public class ActivityFengCTask extends BaseActivity {

    /**
     * Intent and fragment-argument keys; callers must put the serialized FengChuang under
     * KEY_INTENT_DATA and may add the edit flag.
     */
    public static final String KEY_INTENT_DATA = "key.intent.key";
    public static final String KEY_INTENT_IS_EDIT = "key.intent.isedit";
    public static final String SAVE_SHOW_DEMO_KEY = "save.show.deme.key";
    FragmentFengcTaskTemp fengcTaskTemp1;
    Dialog mDialog;
    TextView tv_select_temp;

    /**
     * Only calls super; Android calls this overload just for activities declared to persist across
     * reboots, so the setup lives in the one-argument onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        fengcTaskTemp1 = new FragmentFengcTaskTemp();
        Bundle bundle = new Bundle();

        FengChuang fengChuang = (FengChuang)getIntent().getSerializableExtra(KEY_INTENT_DATA);
        LogUtils.logd("oncreat fengChuang:" + fengChuang);
        bundle.putSerializable(KEY_INTENT_DATA, fengChuang);
        // The edit flag defaults to false when the Intent does not carry it.
        bundle.putBoolean(KEY_INTENT_IS_EDIT, getIntent().getBooleanExtra(KEY_INTENT_IS_EDIT, false));

        // A null template type falls back to 4 before being mapped; the same index picks the label
        // from SelectTemplateDialog.titles and is passed to the fragment.
        int temp_view_index = SelectTemplateDialog.getTempViewIndex((fengChuang.getTemplateType() == null ? 4 : fengChuang.getTemplateType()));
        bundle.putInt("key.intent.temp.index", temp_view_index);
        // Arguments are set before the fragment is added, as the fragment manager requires.
        fengcTaskTemp1.setArguments(bundle);
        setContentView(R.layout.activity_fengc);
        tv_select_temp = (TextView) findViewById(R.id.tv_select_temp);
        getSupportFragmentManager().beginTransaction().add(R.id.f_content, fengcTaskTemp1).commit();
        tv_select_temp.setText(SelectTemplateDialog.titles[temp_view_index]);
        findViewById(R.id.tv_select_temp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once and reused; it is created with the starting index, and
                // later choices reach the label and fragment only through the listener.
                if (mDialog == null){
                    mDialog = new SelectTemplateDialog(ActivityFengCTask.this, temp_view_index, new SelectTemplateDialog.OKListener() {
                        @Override
                        public void onClick(SelectTemplateDialog v, int index) {
                            tv_select_temp.setText(SelectTemplateDialog.titles[index]);
                            v.dismiss();
                            fengcTaskTemp1.setTempIndex(index);
                        }
                    });
                }
                mDialog.show();
            }
        });

        findViewById(R.id.tv_demo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press builds a fresh demo dialog centred on the decor view, independent of
                // the first-visit flag.
                FengCDemoDialog dialog = new FengCDemoDialog(ActivityFengCTask.this);
                dialog.showAtLocation(ActivityFengCTask.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });

        findViewById(R.id.btn_approve_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Runs once the window is attached, so the decor view used to position the dialog is in place.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        SharedPreferencesDB sharedDB = SharedPreferencesDB.getInstance(this);
        // The flag is false until it is first set, so a first visit shows the demo.
        boolean showDeme = sharedDB.getBoolean(SAVE_SHOW_DEMO_KEY, false);
        // show the demo dialog only on the first visit
        if (!showDeme) {
            FengCDemoDialog dialog = new FengCDemoDialog(this);
            dialog.showAtLocation(ActivityFengCTask.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            // Set as soon as the dialog is shown, so later visits skip it however the dialog was
            // closed.
            sharedDB.setBoolean(SAVE_SHOW_DEMO_KEY, true);
        }
    }
}
