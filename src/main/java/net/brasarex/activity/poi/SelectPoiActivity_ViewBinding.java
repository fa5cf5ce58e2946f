/*
 * Binds the six layout views that SelectPoiActivity declares with @BindView to its fields, and
 * clears those fields on unbind. Binding of the views the base activity needs is left to the
 * superclass constructor and its unbind.
 */
package net.brasarex.activity.poi;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.framwork.widget.PoiSelectRootView;

public class SelectPoiActivity_ViewBinding<T extends SelectPoiActivity> extends BaseMvpActivity_ViewBinding<T> {

    public SelectPoiActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // quoted field name is used in that error message.
        target.lv_province = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lv_province'", ListView.class);
        target.lv_city = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lv_city'", ListView.class);
        target.lv_q = Utils.findRequiredViewAsType(source, R.id.lv_q, "field 'lv_q'", ListView.class);
        target.ll_root_selelt = Utils.findRequiredViewAsType(source, R.id.ll_root_selelt, "field 'll_root_selelt'", PoiSelectRootView.class);
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind() runs, and the local is then used
        // to null each bound field.
        SelectPoiActivity target = (SelectPoiActivity) this.target;
        super.unbind();

        target.lv_province = null;
        target.lv_city = null;
        target.lv_q = null;
        target.ll_root_selelt = null;
        target.tv_ok = null;
        target.tv_clear = null;
    }
}
