/*
 * Binds the header strip and the package RecyclerView of CorporateServicePromotionActivity by id
 * and nulls both in unbind; the ViewPager is not bound here, and the activity finds it itself.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class CorporateServicePromotionActivity_ViewBinding<T extends CorporateServicePromotionActivity> extends BaseMvpActivity_ViewBinding<T> {
    public CorporateServicePromotionActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied before super.unbind so the fields can still be cleared.
        T target = this.target;
        super.unbind();
        target.ll_head = null;
        target.lv = null;

    }
}
