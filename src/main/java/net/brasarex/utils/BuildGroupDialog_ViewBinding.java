/*
 * Fills BuildGroupDialog's four TextView fields by id from the inflated view;
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind nulls those
 * fields and may be called once.
 */
package net.brasarex.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class BuildGroupDialog_ViewBinding<T extends BuildGroupDialog> implements
		Unbinder {
	protected T target;

	public BuildGroupDialog_ViewBinding(T target, View source) {
		this.target = target;

		target.tvPyq = Utils.findRequiredViewAsType(source, R.id.tv_pyq,
				"field 'tvPyq'", TextView.class);
		target.tvWxhy = Utils.findRequiredViewAsType(source, R.id.tv_wxhy,
				"field 'tvWxhy'", TextView.class);
		target.tvCancel = Utils.findRequiredViewAsType(source,
				R.id.tv_cancel, "field 'tvCancel'",
				TextView.class);
		target.tv_title = Utils.findRequiredViewAsType(source,
				R.id.tv_title, "field 'tv_title'",
				TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already cleared and throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.tvPyq = null;
		target.tvWxhy = null;
		target.tvCancel = null;
		target.tv_title = null;

		this.target = null;
	}
}
