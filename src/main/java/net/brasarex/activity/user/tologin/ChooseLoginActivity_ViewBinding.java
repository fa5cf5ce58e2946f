/*
 * Binds ChooseLoginActivity's views. The constructor looks up each required view in source and
 * casts it into the activity's TextView fields. For five of them it also installs a debouncing
 * click listener that forwards to target.onClick. unbind reverses this by nulling the six fields,
 * detaching the five listeners and clearing target, so a second unbind throws
 * IllegalStateException.
 */
package net.brasarex.activity.user.tologin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class ChooseLoginActivity_ViewBinding<T extends ChooseLoginActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here, apart from the target fields, so unbind can still detach
     * their listeners after it nulls those fields.
     */
    private View phoneView;

    private View zhView;

    private View regitsterView;

    private View wxloginView;

    private View xieyiView;

    public ChooseLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        phoneView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap cannot start
        // two activities or two WeChat logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zh, "field 'tvZh' and method 'onClick'");
        target.tvZh = Utils.castView(view, R.id.tv_zh, "field 'tvZh'", TextView.class);
        zhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_regitster, "field 'tvRegitster' and method 'onClick'");
        target.tvRegitster = Utils.castView(view, R.id.tv_regitster, "field 'tvRegitster'", TextView.class);
        regitsterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wxlogin, "field 'tvWxlogin' and method 'onClick'");
        target.tvWxlogin = Utils.castView(view, R.id.tv_wxlogin, "field 'tvWxlogin'", TextView.class);
        wxloginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // tvContact is bound without a listener, so taps on it never reach onClick.
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        xieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, and a second call fails here instead of
        // dereferencing the released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPhone = null;
        target.tvZh = null;
        target.tvRegitster = null;
        target.tvWxlogin = null;
        target.tvContact = null;
        target.tvXieyi = null;

        phoneView.setOnClickListener(null);
        phoneView = null;
        zhView.setOnClickListener(null);
        zhView = null;
        regitsterView.setOnClickListener(null);
        regitsterView = null;
        wxloginView.setOnClickListener(null);
        wxloginView = null;
        xieyiView.setOnClickListener(null);
        xieyiView = null;

        // Clearing target last makes the guard above trip on any later unbind.
        this.target = null;
    }
}
