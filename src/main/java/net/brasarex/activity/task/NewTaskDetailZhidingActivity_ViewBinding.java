/*
 * Binds the views of a task-detail activity's layout to that activity's fields, and later releases
 * them. The constructor looks up each view by its resource id in the given root view and assigns
 * it to the matching target field. Twelve of these views also get a click listener that forwards
 * to the target's single onClick method, and each of those views is also kept in a private field
 * of this class. unbind() undoes both steps: it nulls the target's view fields, then detaches the
 * listeners through the kept references, so it must run only after the constructor has finished.
 */
package net.brasarex.activity.task;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * The type parameter lets this binding serve the activity class or any subclass of it, while the
 * base binding handles whatever views the base activity declares.
 */
public class NewTaskDetailZhidingActivity_ViewBinding<T extends NewTaskDetailZhidingActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * Each of these twelve fields holds a view that got a click listener in the constructor;
     * unbind() needs them to remove that listener, because the target's own field is already null
     * by then.
     */
    private View view2131297501;
    private View view2131297538;
    private View view2131297539;
    private View view2131296747;
    private View view2131296885;
    private View view2131297462;
    private View view2131297827;
    private View view2131297945;
    private View view2131297030;
    private View view2131296914;
    private View view2131296959;
    private View view2131296906;

    /**
     * Runs after super(target, source), so the base class's bindings exist before this class's
     * lookups start; a view missing from source or of the wrong type makes the library throw,
     * which stops construction at that lookup.
     */
    public NewTaskDetailZhidingActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The quoted description is used only to build the library's error message when the id is
        // not found or the view cannot be cast to TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
        target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.flRenwuphoto = Utils.findRequiredViewAsType(source, R.id.fl_renwuphoto, "field 'flRenwuphoto'", TagFlowLayout.class);
        target.llTaskjt = Utils.findRequiredViewAsType(source, R.id.ll_taskjt, "field 'llTaskjt'", LinearLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        // One local is reused for every clickable view; each pair of steps first fetches the raw
        // view, then casts it, so the uncast reference can be stored and given a listener.
        View view;
        // The description names both the field and the onClick method, because this single view
        // serves both purposes.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        // The reference is stored before the listener is attached, and it is this stored reference
        // that unbind() later clears the listener from.
        view2131297501 = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before it calls
        // doClick, so a fast double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve listeners call the same target.onClick, so the activity can only tell
                // which view was tapped from the view passed as v.
                target.onClick(v);
            }
        });
        target.tvSharewords = Utils.findRequiredViewAsType(source, R.id.tv_sharewords, "field 'tvSharewords'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        view2131297538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like flRenwuphoto above, this is bound as a TagFlowLayout, so the layout must declare
        // that exact view type under this id or the cast fails.
        target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
        target.llImgtext = Utils.findRequiredViewAsType(source, R.id.ll_imgtext, "field 'llImgtext'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_downloadvideo, "field 'tvDownloadvideo' and method 'onClick'");
        target.tvDownloadvideo = Utils.castView(view, R.id.tv_downloadvideo, "field 'tvDownloadvideo'", TextView.class);
        view2131297539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.tvSilititle = Utils.findRequiredViewAsType(source, R.id.tv_silititle, "field 'tvSilititle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_siliimg, "field 'ivSiliimg' and method 'onClick'");
        target.ivSiliimg = Utils.castView(view, R.id.iv_siliimg, "field 'ivSiliimg'", ImageView.class);
        view2131296747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tvWtgreason = Utils.findRequiredViewAsType(source, R.id.tv_wtgreason, "field 'tvWtgreason'", TextView.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
        // A LinearLayout is made clickable here the same way as the text views, so taps anywhere
        // inside that row reach onClick.
        view = Utils.findRequiredView(source, R.id.ll_dairenling, "field 'llDairenling' and method 'onClick'");
        target.llDairenling = Utils.castView(view, R.id.ll_dairenling, "field 'llDairenling'", LinearLayout.class);
        view2131296885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131297462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refinish, "field 'tvRefinish' and method 'onClick'");
        target.tvRefinish = Utils.castView(view, R.id.tv_refinish, "field 'tvRefinish'", TextView.class);
        view2131297827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submitcheck, "field 'tvSubmitcheck' and method 'onClick'");
        target.tvSubmitcheck = Utils.castView(view, R.id.tv_submitcheck, "field 'tvSubmitcheck'", TextView.class);
        view2131297945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound without a listener, unlike the rows around it, so taps on it never reach onClick
        // through this binding.
        target.llProceeding = Utils.findRequiredViewAsType(source, R.id.ll_proceeding, "field 'llProceeding'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_resubmit, "field 'llResubmit' and method 'onClick'");
        target.llResubmit = Utils.castView(view, R.id.ll_resubmit, "field 'llResubmit'", LinearLayout.class);
        view2131297030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gotoss, "field 'llGotoss' and method 'onClick'");
        target.llGotoss = Utils.castView(view, R.id.ll_gotoss, "field 'llGotoss'", LinearLayout.class);
        view2131296914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_looksspro, "field 'llLooksspro' and method 'onClick'");
        target.llLooksspro = Utils.castView(view, R.id.ll_looksspro, "field 'llLooksspro'", LinearLayout.class);
        view2131296959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
        target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        view2131296906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last lookup; a failure here still leaves every earlier field assigned and every earlier
        // listener attached, because the steps are not rolled back.
        target.tvShouyititle = Utils.findRequiredViewAsType(source, R.id.tv_shouyititle, "field 'tvShouyititle'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the nulling below works from
        // that local whatever the superclass does with its own reference.
        NewTaskDetailZhidingActivity target = (NewTaskDetailZhidingActivity) this.target;
        super.unbind();
        // Nulling the fields drops the activity's references to views of the destroyed layout, so
        // later code in the activity must not use them without a null check.
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvShouyi = null;
        target.tvPlatname = null;
        target.appbar = null;
        target.flRenwuphoto = null;
        target.llTaskjt = null;
        target.tv1 = null;
        target.tvCopy = null;
        target.tvSharewords = null;
        target.tv3 = null;
        target.tvDownload = null;
        target.flPhotocontent = null;
        target.llImgtext = null;
        target.tvDownloadvideo = null;
        target.ivVideo = null;
        target.llVideo = null;
        target.tvSilititle = null;
        target.ivSiliimg = null;
        target.tv4 = null;
        target.tvWtgreason = null;
        target.llReason = null;
        target.mainContent = null;
        target.tvDaojishi = null;
        target.llDairenling = null;
        target.tvCancel = null;
        target.tvRefinish = null;
        target.tvSubmitcheck = null;
        target.llProceeding = null;
        target.llResubmit = null;
        target.llGotoss = null;
        target.llLooksspro = null;
        target.llFinish = null;
        target.tvShouyititle = null;

        // Clearing each listener breaks the link from the view back to the target held by the
        // anonymous listener; nulling the stored field then drops this binding's own reference.
        view2131297501.setOnClickListener(null);
        view2131297501 = null;
        view2131297538.setOnClickListener(null);
        view2131297538 = null;
        view2131297539.setOnClickListener(null);
        view2131297539 = null;
        view2131296747.setOnClickListener(null);
        view2131296747 = null;
        view2131296885.setOnClickListener(null);
        view2131296885 = null;
        view2131297462.setOnClickListener(null);
        view2131297462 = null;
        view2131297827.setOnClickListener(null);
        view2131297827 = null;
        view2131297945.setOnClickListener(null);
        view2131297945 = null;
        view2131297030.setOnClickListener(null);
        view2131297030 = null;
        view2131296914.setOnClickListener(null);
        view2131296914 = null;
        view2131296959.setOnClickListener(null);
        view2131296959 = null;
        view2131296906.setOnClickListener(null);
        // After this line the binding holds no views; a fresh binding instance is needed to bind
        // the activity's layout again.
        view2131296906 = null;
    }
}
