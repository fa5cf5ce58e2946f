/*
 * Shows a menu of task tiles; onViewCreated binds nine tiles to this object and onClick dispatches
 * on the clicked view's id. Most tiles launch UserDataSourceAnalysisTask with their own numeric
 * code and then start an activity; one opens a dialog sized to the screen, and the live-stream
 * tile instead switches the parent FragmentTg to its second page and restyles its buttons through
 * FragmentTg's static fields. sharedDB and savedinstancestate are captured in onCreate, so onClick
 * and showorderdialog rely on onCreate having run first.
 */
package net.brasarex.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.brasarex.R;
import net.brasarex.activity.ActivityCoverLaunchTask;
import net.brasarex.activity.ActivityHongrenHouse;
import net.brasarex.activity.ActivityJsf;
import net.brasarex.activity.ActivityOrderReceiving;
import net.brasarex.activity.ActivityReleaseTask;
import net.brasarex.activity.Activityrewen;
import net.brasarex.activity.FragmentSelectResource;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.newActivityrewen;
import net.brasarex.activity.newactivitystburltask;
import net.brasarex.task.UserDataSourceAnalysisTask;
import net.brasarex.utils.SharedPreferencesDB;

public class FragmentTgTask extends LazyFragment implements View.OnClickListener {

    /**
     * Overwritten by every onCreate, so it refers to the most recently created instance.
     */
    public static FragmentTgTask intance;
    private RelativeLayout rl_task_alx, rl_task_pai, rl_task_azs, rl_task_afgr, rl_task_ajdr, rl_task_yj, rl_task_zhibo;
    private RelativeLayout rl_toup, rl_hongbao, rl_huic, rl_rewen, rl_toup00;
    /**
     * Read in onClick to choose which activity the rl_task_azs tile opens.
     */
    private SharedPreferencesDB sharedDB;
    /**
     * Public and set only by the rl_task_zhibo tile; nothing in this class resets it to false.
     */
    public boolean isTx = false;

    @Override
    public void lazyLoad() {

    }

    /**
     * Kept from onCreate because showorderdialog passes it to getLayoutInflater(Bundle); it is
     * null when the fragment is created fresh.
     */
    public Bundle savedinstancestate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intance = this;
        savedinstancestate = savedInstanceState;

        // Fetched here rather than in onClick, so the rl_task_azs branch depends on onCreate
        // having run.
        sharedDB = SharedPreferencesDB.getInstance(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_tgtask, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each id must exist in fragment_tgtask; a missing one leaves its field null and the
        // matching setOnClickListener call below throws.
        rl_task_alx = (RelativeLayout) view.findViewById(R.id.rl_task_alx);
        rl_task_pai = (RelativeLayout) view.findViewById(R.id.rl_task_pai);
        rl_task_azs = (RelativeLayout) view.findViewById(R.id.rl_task_azs);
        rl_task_afgr = (RelativeLayout) view.findViewById(R.id.rl_task_afgr);
        rl_task_ajdr = (RelativeLayout) view.findViewById(R.id.rl_task_ajdr);
        rl_task_yj = (RelativeLayout) view.findViewById(R.id.rl_task_yj);
        rl_task_zhibo = (RelativeLayout) view.findViewById(R.id.rl_task_zhibo);
        rl_toup = (RelativeLayout) view.findViewById(R.id.rl_toup);
        rl_toup00 = (RelativeLayout) view.findViewById(R.id.rl_toup00);


        rl_task_alx.setOnClickListener(this);
        rl_task_azs.setOnClickListener(this);
        rl_task_afgr.setOnClickListener(this);
        rl_task_ajdr.setOnClickListener(this);
        rl_task_yj.setOnClickListener(this);
        rl_toup.setOnClickListener(this);
        rl_toup00.setOnClickListener(this);
        rl_task_zhibo.setOnClickListener(this);
        rl_task_pai.setOnClickListener(this);

    }



    /**
     * Each call inflates my_dialog_fabu into a new AlertDialog, so every tap on rl_toup00 creates
     * and shows a separate dialog.
     */
    public void showorderdialog() {

        LayoutInflater dialogfabu = getLayoutInflater(savedinstancestate);
        View inviteDialogView = dialogfabu.inflate(
                R.layout.my_dialog_fabu, null);
        final AlertDialog dialog = new AlertDialog.Builder(
                getActivity()).create();
        // The animation style is applied before show() so the entry animation already uses it.
        dialog.getWindow().setWindowAnimations(R.style.mystyle1);
        dialog.show();
        // Set after show() because AlertDialog installs its own layout when first shown, which
        // would replace content set earlier.
        dialog.getWindow().setContentView(inviteDialogView);

        // 控制dialog
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Width is 90% of the display, e.g. a 1080 px wide screen gives (int) (1080 * 0.9) = 972
        // px; height wraps the content.
        dialog.getWindow().setLayout((int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);//设置窗口大小

        View img = inviteDialogView.findViewById(R.id.im_close);
        img.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Dismisses the dialog captured as final above; this is the only dismiss hook set
                // here.
                dialog.dismiss();
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // In the tile branches below, UserDataSourceAnalysisTask is launched with the tile's
            // code before startActivity is called for the target screen.
            case R.id.rl_task_alx:
                new UserDataSourceAnalysisTask(getActivity(), 11204).execute();
                Intent gerenhongren = new Intent(getActivity(), ActivityHongrenHouse.class);
                startActivity(gerenhongren);
                break;
            case R.id.rl_task_pai:
                new UserDataSourceAnalysisTask(getActivity(), 11211).execute();
                Intent gerenpai = new Intent(getActivity(), newactivitystburltask.class);
                startActivity(gerenpai);
                break;

            case R.id.rl_task_azs:


                new UserDataSourceAnalysisTask(getActivity(), 11208).execute();//接个人任务
                // The preference picks the screen: "1" opens newActivityrewen, while "0", any
                // other value or a missing key (read as "") opens Activityrewen; e.g. a stored "2"
                // falls through to the inner else.
                if (!TextUtils.isEmpty(sharedDB.getString("rewentype", ""))) {
                    if (sharedDB.getString("rewentype", "").toString().equals("0")) {
                        Intent geren_intent = new Intent(getActivity(), Activityrewen.class);
                        startActivity(geren_intent);
                    } else if (sharedDB.getString("rewentype", "").toString().equals("1")) {
                        Intent geren_intent = new Intent(getActivity(), newActivityrewen.class);
                        startActivity(geren_intent);
                    } else {
                        Intent geren_intent = new Intent(getActivity(), Activityrewen.class);
                        startActivity(geren_intent);
                    }
                } else {
                    Intent geren_intent = new Intent(getActivity(), Activityrewen.class);
                    startActivity(geren_intent);
                }

                break;
            // Opens ActivityCoverLaunchTask without launching UserDataSourceAnalysisTask, unlike
            // the other activity tiles.
            case R.id.rl_task_afgr:


                Intent afgr_intent = new Intent(getActivity(), ActivityCoverLaunchTask.class);
                startActivity(afgr_intent);
                break;
            case R.id.rl_task_ajdr:
                new UserDataSourceAnalysisTask(getActivity(), 11210).execute();
                Intent intent = new Intent(getActivity(), ActivityOrderReceiving.class);
                startActivity(intent);
                break;
            case R.id.rl_toup:
                new UserDataSourceAnalysisTask(getActivity(), 11213).execute();
                Intent releaseIntent = new Intent(getActivity(), ActivityReleaseTask.class);
                startActivity(releaseIntent);
                break;

            // Opens the dialog in place instead of an activity and launches no task.
            case R.id.rl_toup00://发布
                showorderdialog();
                break;
            case R.id.rl_task_yj:
                new UserDataSourceAnalysisTask(getActivity(), 11209).execute();
                Intent frdj_intent = new Intent(getActivity(), ActivityJsf.class);
                startActivity(frdj_intent);
                break;

            case R.id.rl_task_zhibo:
                new UserDataSourceAnalysisTask(getActivity(), 11212).execute();//想接直播任务
                // Marks that this tile was used before switching pages.
                isTx = true;

                // Uses FragmentTg's static pager and buttons, which FragmentTg.onViewCreated
                // assigns before it creates this fragment; it then shows page 1 without animation
                // and restyles the pair, with btn_ggtf text set to red rather than the heise
                // colour FragmentTg's own btn_hrk branch uses.
                FragmentTg.pager_tg.setCurrentItem(1, false);
                // 旧主页面标题栏的收藏按钮 ll_shoucang 在当前主页面没有
                FragmentTg.btn_ggtf.setTextColor(Color.RED);
                FragmentTg.btn_ggtf.setBackgroundResource(R.drawable.btn_tg4);
                FragmentTg.btn_hrk.setTextColor(Color.WHITE);
                FragmentTg.btn_hrk.setBackgroundResource(R.drawable.btn_tg2);
                // Checks iv_imagezb on the FragmentSelectResource instance, so that static field
                // and its view must already be assigned when this tile is tapped.
                FragmentSelectResource.instance.iv_imagezb.setChecked(true);
                break;
            default:
                break;
        }
    }


}
