/*
 * Wires a MediaListActivity to its inflated layout. The constructor looks up each required child
 * view in source, stores it in the matching field of the activity, and gives eighteen of those
 * views a debounced click listener. Every one of those listeners forwards the clicked view to the
 * activity's single onClick method. A private field remembers each clickable view so that unbind
 * can detach its listener later. unbind reverses the work: it nulls every view field on the
 * activity, then clears and forgets each listener, so it relies on the constructor having
 * completed.
 */
package net.brasarex.activity.main.popularize.zmt;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * The bound T may be MediaListActivity or any subclass of it, and the base binding is built first
 * with the same target and source.
 */
public class MediaListActivity_ViewBinding<T extends MediaListActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * Each of these fields holds one view that got a click listener in the constructor. They exist
     * only so unbind can remove those listeners, because the activity's own fields are already
     * nulled by that step.
     */
    private View view2131297872;
    private View view2131296991;
    private View view2131296993;
    private View view2131296992;
    private View view2131296910;
    private View view2131297072;
    private View view2131297017;
    private View view2131297132;
    private View view2131297025;
    private View view2131297076;
    private View view2131297077;
    private View view2131297024;
    private View view2131298017;
    private View view2131297736;
    private View view2131296625;
    private View view2131296855;
    private View view2131298189;
    private View view2131298196;

    /**
     * Requires that source already contains every id looked up here. Utils.findRequiredView throws
     * when an id is absent, and castView throws when the view has another type; in both cases the
     * message carries the quoted description. A layout change that drops or retypes a view
     * therefore fails here, and the fields assigned before the failure stay set on target.
     */
    public MediaListActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so whatever it binds is in place before this class assigns
        // its own fields.
        super(target, source);
        // Scratch reference reused for each clickable view: it is fetched untyped, cast into the
        // activity's field, remembered in a private field, and then given a listener.
        View view;
        // Views that take no clicks are fetched and cast in one call and are not remembered here,
        // so unbind only has to null the activity field.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        // The description string only feeds the exception message and has no effect when the cast
        // succeeds.
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // Remembered so unbind can still detach this listener after the activity's tvSearch field
        // has been nulled.
        view2131297872 = view;
        // DebouncingOnClickListener filters out clicks that follow one another too closely before
        // it calls doClick, which keeps one tap from being acted on twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This anonymous listener captures target, so the view keeps a reference to the
                // activity until unbind replaces the listener with null.
                target.onClick(p0);
            }
        });
        // The list and its refresh container are plain lookups; this binding sets no adapter and
        // no refresh listener on them.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'recyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvOrderstaus = Utils.findRequiredViewAsType(source, R.id.tv_orderstaus, "field 'tvOrderstaus'", TextView.class);
        // viewStatus, like viewOrdertype and viewOrdertime below, is stored as a plain View
        // without a cast, so any view type at that id is accepted.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        // The orderstaus, ordertype and ordertime rows each follow the text and plain view looked
        // up just before them, and all three send their clicks to the same onClick, which must
        // tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.ll_orderstaus, "field 'llOrderstaus' and method 'onClick'");
        target.llOrderstaus = Utils.castView(view, R.id.ll_orderstaus, "field 'llOrderstaus'", LinearLayout.class);
        view2131296991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOrdertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tvOrdertype'", TextView.class);
        target.viewOrdertype = Utils.findRequiredView(source, R.id.view_ordertype, "field 'viewOrdertype'");
        view = Utils.findRequiredView(source, R.id.ll_ordertype, "field 'llOrdertype' and method 'onClick'");
        target.llOrdertype = Utils.castView(view, R.id.ll_ordertype, "field 'llOrdertype'", LinearLayout.class);
        view2131296993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime, "field 'tvOrdertime'", TextView.class);
        target.viewOrdertime = Utils.findRequiredView(source, R.id.view_ordertime, "field 'viewOrdertime'");
        view = Utils.findRequiredView(source, R.id.ll_ordertime, "field 'llOrdertime' and method 'onClick'");
        target.llOrdertime = Utils.castView(view, R.id.ll_ordertime, "field 'llOrdertime'", LinearLayout.class);
        view2131296992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llChoose is only stored. The friends, sinasmall, qqzone, wechatpubno and redliver
        // entries that follow are each bound as a text, an image and a clickable row, in that
        // order.
        target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
        target.tvFriends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tvFriends'", TextView.class);
        target.ivFriends = Utils.findRequiredViewAsType(source, R.id.iv_friends, "field 'ivFriends'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_friends, "field 'llFriends' and method 'onClick'");
        target.llFriends = Utils.castView(view, R.id.ll_friends, "field 'llFriends'", LinearLayout.class);
        view2131296910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSinasmall = Utils.findRequiredViewAsType(source, R.id.tv_sinasmall, "field 'tvSinasmall'", TextView.class);
        target.ivSinasmall = Utils.findRequiredViewAsType(source, R.id.iv_sinasmall, "field 'ivSinasmall'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sinasmall, "field 'llSinasmall' and method 'onClick'");
        target.llSinasmall = Utils.castView(view, R.id.ll_sinasmall, "field 'llSinasmall'", LinearLayout.class);
        view2131297072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvQqzone = Utils.findRequiredViewAsType(source, R.id.tv_qqzone, "field 'tvQqzone'", TextView.class);
        target.ivQqzone = Utils.findRequiredViewAsType(source, R.id.iv_qqzone, "field 'ivQqzone'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_qqzone, "field 'llQqzone' and method 'onClick'");
        target.llQqzone = Utils.castView(view, R.id.ll_qqzone, "field 'llQqzone'", LinearLayout.class);
        view2131297017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWechatpubno = Utils.findRequiredViewAsType(source, R.id.tv_wechatpubno, "field 'tvWechatpubno'", TextView.class);
        target.ivWechatpubno = Utils.findRequiredViewAsType(source, R.id.iv_wechatpubno, "field 'ivWechatpubno'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wechatpubno, "field 'llWechatpubno' and method 'onClick'");
        target.llWechatpubno = Utils.castView(view, R.id.ll_wechatpubno, "field 'llWechatpubno'", LinearLayout.class);
        view2131297132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRedliver = Utils.findRequiredViewAsType(source, R.id.tv_redliver, "field 'tvRedliver'", TextView.class);
        target.ivRedliver = Utils.findRequiredViewAsType(source, R.id.iv_redliver, "field 'ivRedliver'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_redliver, "field 'llRedliver' and method 'onClick'");
        target.llRedliver = Utils.castView(view, R.id.ll_redliver, "field 'llRedliver'", LinearLayout.class);
        view2131297025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The sortall, sortgoodcomment and recommend entries use the same text, image,
        // clickable-row order as the entries above.
        target.llStatusdetail = Utils.findRequiredViewAsType(source, R.id.ll_statusdetail, "field 'llStatusdetail'", LinearLayout.class);
        target.tvSortall = Utils.findRequiredViewAsType(source, R.id.tv_sortall, "field 'tvSortall'", TextView.class);
        target.ivSortall = Utils.findRequiredViewAsType(source, R.id.iv_sortall, "field 'ivSortall'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sortall, "field 'llSortall' and method 'onClick'");
        target.llSortall = Utils.castView(view, R.id.ll_sortall, "field 'llSortall'", LinearLayout.class);
        view2131297076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSortgoodcomment = Utils.findRequiredViewAsType(source, R.id.tv_sortgoodcomment, "field 'tvSortgoodcomment'", TextView.class);
        target.ivSortgoodcomment = Utils.findRequiredViewAsType(source, R.id.iv_sortgoodcomment, "field 'ivSortgoodcomment'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sortgoodcomment, "field 'llSortgoodcomment' and method 'onClick'");
        target.llSortgoodcomment = Utils.castView(view, R.id.ll_sortgoodcomment, "field 'llSortgoodcomment'", LinearLayout.class);
        view2131297077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onClick'");
        target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        view2131297024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llTop is cast to FrameLayout rather than LinearLayout, so the view at ll_top must be a
        // FrameLayout or a subclass of it, despite the id's ll_ prefix.
        target.llTypedetail = Utils.findRequiredViewAsType(source, R.id.ll_typedetail, "field 'llTypedetail'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", FrameLayout.class);
        target.tvAllchoose = Utils.findRequiredViewAsType(source, R.id.tv_allchoose, "field 'tvAllchoose'", TextView.class);
        // tvTotalmoney is a text field that also takes clicks, so taps on it reach onClick as
        // well.
        view = Utils.findRequiredView(source, R.id.tv_totalmoney, "field 'tvTotalmoney' and method 'onClick'");
        target.tvTotalmoney = Utils.castView(view, R.id.tv_totalmoney, "field 'tvTotalmoney'", TextView.class);
        view2131298017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view2131297736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        view2131296625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivAllchoose = Utils.findRequiredViewAsType(source, R.id.iv_allchoose, "field 'ivAllchoose'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_allchoose, "field 'llAllchoose' and method 'onClick'");
        target.llAllchoose = Utils.castView(view, R.id.ll_allchoose, "field 'llAllchoose'", LinearLayout.class);
        view2131296855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // view_statusdetail and view_typedetail are stored uncast like viewStatus, but unlike it
        // they take clicks.
        view = Utils.findRequiredView(source, R.id.view_statusdetail, "field 'viewStatusdetail' and method 'onClick'");
        // Assigned without castView because the field is a plain View.
        target.viewStatusdetail = view;
        view2131298189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_typedetail, "field 'viewTypedetail' and method 'onClick'");
        target.viewTypedetail = view;
        view2131298196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Meant to run once after a completed constructor. Afterwards every remembered view field is
     * null, so the setOnClickListener calls below would meet null on a second call.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind(), so the clearing below does not
        // depend on the base's reference after the base has done its own unbinding.
        MediaListActivity target = (MediaListActivity) this.target;
        super.unbind();

        // Nulling the activity's view fields drops its references to the layout, and any activity
        // code that reads them after unbind gets null.
        target.editSearch = null;
        target.tvSearch = null;
        target.recyclerview = null;
        target.swipeRefreshLayout = null;
        target.tvOrderstaus = null;
        target.viewStatus = null;
        target.llOrderstaus = null;
        target.tvOrdertype = null;
        target.viewOrdertype = null;
        target.llOrdertype = null;
        target.tvOrdertime = null;
        target.viewOrdertime = null;
        target.llOrdertime = null;
        target.llChoose = null;
        target.tvFriends = null;
        target.ivFriends = null;
        target.llFriends = null;
        target.tvSinasmall = null;
        target.ivSinasmall = null;
        target.llSinasmall = null;
        target.tvQqzone = null;
        target.ivQqzone = null;
        target.llQqzone = null;
        target.tvWechatpubno = null;
        target.ivWechatpubno = null;
        target.llWechatpubno = null;
        target.tvRedliver = null;
        target.ivRedliver = null;
        target.llRedliver = null;
        target.llStatusdetail = null;
        target.tvSortall = null;
        target.ivSortall = null;
        target.llSortall = null;
        target.tvSortgoodcomment = null;
        target.ivSortgoodcomment = null;
        target.llSortgoodcomment = null;
        target.tvRecommend = null;
        target.ivRecommend = null;
        target.llRecommend = null;
        target.llTypedetail = null;
        target.llTop = null;
        target.tvAllchoose = null;
        target.tvTotalmoney = null;
        target.tvOk = null;
        target.ivClear = null;
        target.ivAllchoose = null;
        target.llAllchoose = null;
        target.viewStatusdetail = null;
        target.viewTypedetail = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // captured target. The remembered field is then nulled, so this binding holds no views
        // either.
        view2131297872.setOnClickListener(null);
        view2131297872 = null;
        view2131296991.setOnClickListener(null);
        view2131296991 = null;
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
        view2131296992.setOnClickListener(null);
        view2131296992 = null;
        view2131296910.setOnClickListener(null);
        view2131296910 = null;
        view2131297072.setOnClickListener(null);
        view2131297072 = null;
        view2131297017.setOnClickListener(null);
        view2131297017 = null;
        view2131297132.setOnClickListener(null);
        view2131297132 = null;
        view2131297025.setOnClickListener(null);
        view2131297025 = null;
        view2131297076.setOnClickListener(null);
        view2131297076 = null;
        view2131297077.setOnClickListener(null);
        view2131297077 = null;
        view2131297024.setOnClickListener(null);
        view2131297024 = null;
        view2131298017.setOnClickListener(null);
        view2131298017 = null;
        view2131297736.setOnClickListener(null);
        view2131297736 = null;
        view2131296625.setOnClickListener(null);
        view2131296625 = null;
        view2131296855.setOnClickListener(null);
        view2131296855 = null;
        view2131298189.setOnClickListener(null);
        view2131298189 = null;
        view2131298196.setOnClickListener(null);
        // After this point, neither the activity's bound fields nor this binding refers to any of
        // the bound views.
        view2131298196 = null;
    }
}
