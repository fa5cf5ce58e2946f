/*
 * Binds ZmtSinaActivity's layout views to the activity's fields with ButterKnife and routes clicks
 * on six of those views to the activity's single onClick method. The constructor looks up each
 * view by id in the source view and fails if one is missing; it also keeps the clickable views in
 * its own fields. unbind later nulls the activity's fields and detaches those listeners, so it
 * must run after construction and only once.
 */
package net.brasarex.activity.main.mine.addzmt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.RoundCornerImageView;

public class ZmtSinaActivity_ViewBinding<T extends ZmtSinaActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * These clickable views are kept only so unbind can remove their listeners. Each listener
     * captures the target, so detaching them drops the views' references to the activity.
     */
    private View ivIconView;
    private View tvSexView;
    private View tvHyView;
    private View ivYyaddimageView;
    private View tvAddView;
    private View tvDelView;

    /**
     * The base binding runs first, then views are bound in layout order. A missing id or a view of
     * the wrong type throws, and the quoted field text names the culprit in the message.
     */
    public ZmtSinaActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // For clickable views, lookup and cast are separate steps because the raw View is still
        // needed afterwards, to attach the listener and to keep for unbind.
        view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
        target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", RoundCornerImageView.class);
        ivIconView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks. The clicked view is passed
        // on so the shared onClick can tell the six click sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        tvSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hy, "field 'tvHy' and method 'onClick'");
        target.tvHy = Utils.castView(view, R.id.tv_hy, "field 'tvHy'", TextView.class);
        tvHyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These are plain fields with no click handling; they are assigned only here and nulled in
        // unbind.
        target.tvWeibourl = Utils.findRequiredViewAsType(source, R.id.tv_weibourl, "field 'tvWeibourl'", EditText.class);
        target.editFans = Utils.findRequiredViewAsType(source, R.id.edit_fans, "field 'editFans'", EditText.class);
        target.editZfprice = Utils.findRequiredViewAsType(source, R.id.edit_zfprice, "field 'editZfprice'", EditText.class);
        target.editZhuanfprice = Utils.findRequiredViewAsType(source, R.id.edit_zhuanfprice, "field 'editZhuanfprice'", EditText.class);
        target.tvPz = Utils.findRequiredViewAsType(source, R.id.tv_pz, "field 'tvPz'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_yyaddimage, "field 'ivYyaddimage' and method 'onClick'");
        target.ivYyaddimage = Utils.castView(view, R.id.iv_yyaddimage, "field 'ivYyaddimage'", ImageView.class);
        ivYyaddimageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        tvDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the nulling below does not
        // rely on the base binding's own reference after that call.
        ZmtSinaActivity target = (ZmtSinaActivity) this.target;

        super.unbind();

        target.tvTitle = null;
        target.ivIcon = null;
        target.tvNickname = null;
        target.tvSex = null;
        target.tvHy = null;
        target.tvWeibourl = null;
        target.editFans = null;
        target.editZfprice = null;
        target.editZhuanfprice = null;
        target.tvPz = null;
        target.ivYyaddimage = null;
        target.tvAdd = null;
        target.tvDel = null;

        // A second call to unbind would reach these setOnClickListener calls with the view fields
        // already null and throw a NullPointerException.
        ivIconView.setOnClickListener(null);
        ivIconView = null;
        tvSexView.setOnClickListener(null);
        tvSexView = null;
        tvHyView.setOnClickListener(null);
        tvHyView = null;
        ivYyaddimageView.setOnClickListener(null);
        ivYyaddimageView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvDelView.setOnClickListener(null);
        tvDelView = null;
    }
}
