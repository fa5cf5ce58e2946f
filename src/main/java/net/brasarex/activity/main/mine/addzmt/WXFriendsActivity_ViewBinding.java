/*
 * Binds the activity's views by id and routes its clicks. The constructor looks up every required
 * view, casts it to the field's type, and assigns it to the target. For the seven clickable views
 * it also keeps the view and installs a debouncing listener that forwards to target.onClick.
 * unbind reverses this: it nulls the target's view fields, then detaches and drops each kept
 * listener view.
 */
package net.brasarex.activity.main.mine.addzmt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.RoundCornerImageView;

public class WXFriendsActivity_ViewBinding<T extends WXFriendsActivity> extends BaseMvpActivity_ViewBinding<T> {
	/**
	 * Kept only so unbind can remove the click listeners set in the constructor.
	 */
	private View	viewIvIcon;
	private View	viewTvAdd;
	private View	viewTvDel;
	private View	viewIvYyaddimage;
	private View	viewGetfromphoto;
	private View	viewGotowechat;
	private View	viewBtnCancel;

	/**
	 * Each lookup throws if the id is missing from source, and the quoted description names the
	 * field in that error.
	 */
	public WXFriendsActivity_ViewBinding(final T target, View source) {
		super(target, source);

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		View			view;
		// A view that is both a field and a click target is found once. It is then cast for the
		// field, stored for unbind, and given a listener.
		view			= Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
		target.ivIcon	= Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", RoundCornerImageView.class);
		viewIvIcon	= view;
		// The debouncing listener drops repeat clicks that arrive before the first has been
		// handled. Every listener here forwards the view to the same onClick, which tells them
		// apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Plain display fields get a typed lookup with no listener.
		target.tvNickname	= Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
		target.tvBjb		= Utils.findRequiredViewAsType(source, R.id.tv_bjb, "field 'tvBjb'", TextView.class);
		target.tvJds		= Utils.findRequiredViewAsType(source, R.id.tv_jds, "field 'tvJds'", TextView.class);
		target.tvJdfinish	= Utils.findRequiredViewAsType(source, R.id.tv_jdfinish, "field 'tvJdfinish'", TextView.class);
		target.tvSes		= Utils.findRequiredViewAsType(source, R.id.tv_ses, "field 'tvSes'", TextView.class);
		target.tvFriendnums	= Utils.findRequiredViewAsType(source, R.id.tv_friendnums, "field 'tvFriendnums'", TextView.class);
		target.tvAdsprice	= Utils.findRequiredViewAsType(source, R.id.tv_adsprice, "field 'tvAdsprice'", TextView.class);
		// The add button starts the upload-then-apply flow in the activity.
		view				= Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
		target.tvAdd		= Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
		viewTvAdd		= view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The delete button triggers the presenter's delete; success broadcasts a refresh and
		// closes the screen.
		view			= Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
		target.tvDel	= Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
		viewTvDel	= view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tvPf		= Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tvPf'", TextView.class);
		target.tvAddr	= Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
		target.tvGetaddr= Utils.findRequiredViewAsType(source, R.id.tv_getaddr, "field 'tvGetaddr'", TextView.class);
		target.tvPz	= Utils.findRequiredViewAsType(source, R.id.tv_pz, "field 'tvPz'", TextView.class);
		// Tapping the proof image shows the llFront chooser panel.
		view			= Utils.findRequiredView(source, R.id.iv_yyaddimage, "field 'ivYyaddimage' and method 'onClick'");
		target.ivYyaddimage= Utils.castView(view, R.id.iv_yyaddimage, "field 'ivYyaddimage'", ImageView.class);
		viewIvYyaddimage	= view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tvGptips1= Utils.findRequiredViewAsType(source, R.id.tv_gptips1, "field 'tvGptips1'", TextView.class);
		target.llGpfront= Utils.findRequiredViewAsType(source, R.id.ll_gpfront, "field 'llGpfront'", LinearLayout.class);
		// The three views in llFront pick from the gallery, open the other app, or hide the panel.
		view			= Utils.findRequiredView(source, R.id.getfromphoto, "field 'getfromphoto' and method 'onClick'");
		target.getfromphoto= Utils.castView(view, R.id.getfromphoto, "field 'getfromphoto'", TextView.class);
		viewGetfromphoto	= view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view			= Utils.findRequiredView(source, R.id.gotowechat, "field 'gotowechat' and method 'onClick'");
		target.gotowechat= Utils.castView(view, R.id.gotowechat, "field 'gotowechat'", TextView.class);
		viewGotowechat	= view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view				= Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
		target.btnCancel	= Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
		viewBtnCancel		= view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// llFront is bound last, but onClick uses it only after binding has finished, so the order
		// does not matter.
		target.llFront= Utils.findRequiredViewAsType(source, R.id.ll_front, "field 'llFront'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		// The target is taken into a local before super.unbind(), so the nulling below does not
		// read the base's field afterwards.
		T target = (T) this.target;

		super.unbind();
		// Clearing all 22 fields keeps the binding from holding onto views after unbind.
		target.tvTitle		= null;
		target.ivIcon		= null;
		target.tvNickname	= null;
		target.tvBjb		= null;
		target.tvJds		= null;
		target.tvJdfinish	= null;
		target.tvSes		= null;
		target.tvFriendnums	= null;
		target.tvAdsprice	= null;
		target.tvAdd= null;
		target.tvDel= null;
		target.tvPf	= null;
		target.tvAddr= null;
		target.tvGetaddr= null;
		target.tvPz	= null;
		target.ivYyaddimage= null;
		target.tvGptips1= null;
		target.llGpfront= null;
		target.getfromphoto= null;
		target.gotowechat= null;
		target.btnCancel	= null;
		target.llFront= null;
        // Each kept view loses its listener before the reference is dropped, so no further clicks
        // reach the target.
        viewIvIcon.setOnClickListener(null);
        viewIvIcon	= null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd	= null;
        viewTvDel.setOnClickListener(null);
        viewTvDel	= null;
        viewIvYyaddimage.setOnClickListener(null);
        viewIvYyaddimage= null;
        viewGetfromphoto.setOnClickListener(null);
        viewGetfromphoto= null;
        viewGotowechat.setOnClickListener(null);
        viewGotowechat= null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel= null;
    }
}
