/*
 * Binds the task-check list screen's layout to its activity. The constructor looks up each
 * required view by resource id and stores it in the activity's fields. For ten clickable views it
 * also attaches a debouncing listener that forwards the click to the activity's single OnClick
 * method. unbind reverses this by clearing every activity field and detaching each listener. The
 * constructor must have run before unbind, because unbind dereferences the private view fields
 * that only the constructor fills. Seven filter rows follow one pattern: a label, an icon and a
 * clickable container.
 */
package net.brasarex.activity.taskcheck;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class TaskCheckListActivity_ViewBinding<T extends TaskCheckListActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * Each of these ten fields keeps the exact view that received a listener. That lets unbind
     * detach the listener even after the activity's own field for that view has been cleared.
     */
    private View viewTvTitle;
    private View viewTvAdd;
    private View viewLlAll;
    private View viewLlWaitcheck;
    private View viewLlHasfinish;
    private View viewLlIng;
    private View viewLlSuing;
    private View viewLlNofinish;
    private View viewLlWtg;
    private View viewAlphaView;

    public TaskCheckListActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView makes the whole binding fail if the id is absent from source; the
        // description string only feeds that failure message. The found view is then cast and kept
        // twice, once in the activity and once in viewTvTitle.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'OnClick'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        // Every listener in this constructor calls the same target.OnClick with the clicked view,
        // so one handler receives all ten clicks and only the view argument distinguishes them.
        // The debouncing base class filters rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Views without a click method use findRequiredViewAsType, which does lookup and cast in
        // one call and leaves no private reference behind.
        target.ivWhite = Utils.findRequiredViewAsType(source, R.id.iv_white, "field 'ivWhite'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'OnClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        viewTvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'recyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The filter rows start here. Each binds a label, an icon and a container, and only the
        // container gets a listener and a private reference.
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'OnClick'");
        target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        viewLlAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvWaitcheck = Utils.findRequiredViewAsType(source, R.id.tv_waitcheck, "field 'tvWaitcheck'", TextView.class);
        target.ivWaitcheck = Utils.findRequiredViewAsType(source, R.id.iv_waitcheck, "field 'ivWaitcheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_waitcheck, "field 'llWaitcheck' and method 'OnClick'");
        target.llWaitcheck = Utils.castView(view, R.id.ll_waitcheck, "field 'llWaitcheck'", LinearLayout.class);
        viewLlWaitcheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvHasfinish = Utils.findRequiredViewAsType(source, R.id.tv_hasfinish, "field 'tvHasfinish'", TextView.class);
        target.ivHasfinish = Utils.findRequiredViewAsType(source, R.id.iv_hasfinish, "field 'ivHasfinish'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_hasfinish, "field 'llHasfinish' and method 'OnClick'");
        target.llHasfinish = Utils.castView(view, R.id.ll_hasfinish, "field 'llHasfinish'", LinearLayout.class);
        viewLlHasfinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvIng = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tvIng'", TextView.class);
        target.ivIng = Utils.findRequiredViewAsType(source, R.id.iv_ing, "field 'ivIng'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_ing, "field 'llIng' and method 'OnClick'");
        target.llIng = Utils.castView(view, R.id.ll_ing, "field 'llIng'", LinearLayout.class);
        viewLlIng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvSuing = Utils.findRequiredViewAsType(source, R.id.tv_suing, "field 'tvSuing'", TextView.class);
        target.ivSuing = Utils.findRequiredViewAsType(source, R.id.iv_suing, "field 'ivSuing'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_suing, "field 'llSuing' and method 'OnClick'");
        target.llSuing = Utils.castView(view, R.id.ll_suing, "field 'llSuing'", LinearLayout.class);
        viewLlSuing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvNofinish = Utils.findRequiredViewAsType(source, R.id.tv_nofinish, "field 'tvNofinish'", TextView.class);
        target.ivNofinish = Utils.findRequiredViewAsType(source, R.id.iv_nofinish, "field 'ivNofinish'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_nofinish, "field 'llNofinish' and method 'OnClick'");
        target.llNofinish = Utils.castView(view, R.id.ll_nofinish, "field 'llNofinish'", LinearLayout.class);
        viewLlNofinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvWtg = Utils.findRequiredViewAsType(source, R.id.tv_wtg, "field 'tvWtg'", TextView.class);
        target.ivWtg = Utils.findRequiredViewAsType(source, R.id.iv_wtg, "field 'ivWtg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wtg, "field 'llWtg' and method 'OnClick'");
        target.llWtg = Utils.castView(view, R.id.ll_wtg, "field 'llWtg'", LinearLayout.class);
        viewLlWtg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // llChoose is bound without a listener, unlike the rows before it.
        target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
        // alphaView is assigned as a plain View with no castView step, so any view type at this id
        // satisfies the binding.
        view = Utils.findRequiredView(source, R.id.alpha_view, "field 'alphaView' and method 'OnClick'");
        target.alphaView = view;
        viewAlphaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the base unbind runs, so the clearing below works
        // on the same activity whatever the base call does with its own state.
        T target = this.target;
        super.unbind();

        // Clearing every activity field drops the activity's references to the layout's views once
        // unbinding is done.
        target.tvTitle = null;
        target.ivWhite = null;
        target.tvAdd = null;
        target.editSearch = null;
        target.recyclerview = null;
        target.swipeRefreshLayout = null;
        target.tvAll = null;
        target.ivAll = null;
        target.llAll = null;
        target.tvWaitcheck = null;
        target.ivWaitcheck = null;
        target.llWaitcheck = null;
        target.tvHasfinish = null;
        target.ivHasfinish = null;
        target.llHasfinish = null;
        target.tvIng = null;
        target.ivIng = null;
        target.llIng = null;
        target.tvSuing = null;
        target.ivSuing = null;
        target.llSuing = null;
        target.tvNofinish = null;
        target.ivNofinish = null;
        target.llNofinish = null;
        target.tvWtg = null;
        target.ivWtg = null;
        target.llWtg = null;
        target.llChoose = null;
        target.alphaView = null;

        // Each listener is removed from the kept view before the reference is dropped. The
        // anonymous listeners capture target, so a listener left on a view would keep the activity
        // reachable through that view.
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewLlAll.setOnClickListener(null);
        viewLlAll = null;
        viewLlWaitcheck.setOnClickListener(null);
        viewLlWaitcheck = null;
        viewLlHasfinish.setOnClickListener(null);
        viewLlHasfinish = null;
        viewLlIng.setOnClickListener(null);
        viewLlIng = null;
        viewLlSuing.setOnClickListener(null);
        viewLlSuing = null;
        viewLlNofinish.setOnClickListener(null);
        viewLlNofinish = null;
        viewLlWtg.setOnClickListener(null);
        viewLlWtg = null;
        viewAlphaView.setOnClickListener(null);
        viewAlphaView = null;
    }
}
