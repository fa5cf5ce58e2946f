/*
 * Read-only profile row showing the user's position. Its visibility is governed by UserFilter's
 * "title" field, while the displayed text comes from getDuty() on the hosting UserActivity's
 * YYUser, written by bindView into the TextView inflated in initCustomView.
 */
package net.brasarex.ui.component.user;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.sns.im.entity.UserFilter;
import com.galnovex.sns.im.entity.YYUser;

import net.brasarex.R;
import net.brasarex.html.activity.UserActivity;
import net.brasarex.html.adapter.chat.BaseFunc;

public class UserPositionFunc extends BaseFunc {

	
	public UserPositionFunc(Activity activity) {
		super(activity);
	}

	private TextView textView;
	@Override
	public void onclick() {
		
	}

	@Override
	public int getFuncId() {
		return R.id.user_func_position;
	}

	@Override
	public int getFuncIcon() {
		return 0;
	}

	@Override
	public int getFuncName() {
		return R.string.account_position;
	}

	@Override
	protected void initCustomView(LinearLayout customView) {
		textView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.textview_user_func, null);
		customView.addView(textView);
		customView.setVisibility(View.VISIBLE);
	}

	@Override
	public View initFuncView(boolean userAvatar, Object... data) {
		View view = super.initFuncView(userAvatar, data);
		// When allowed, the row shows; otherwise GONE removes it from the layout entirely instead
		// of leaving a blank gap.
		if(UserFilter.getInstance().isAllowShowFeild("title")){
			view.setVisibility(View.VISIBLE);
		}else{
			view.setVisibility(View.GONE);
		}
		return view;
	}
	@Override
	public void bindView() {
		// A ClassCastException results if the Activity passed in is not a UserActivity; a null
		// user skips the update.
		YYUser mYYUser = ((UserActivity) getActivity()).getYYUser();
		if(mYYUser != null){
			textView.setText(mYYUser.getDuty());
		}
	}

	@Override
	public boolean hasArrowRight() {
		return false;
	}
}
