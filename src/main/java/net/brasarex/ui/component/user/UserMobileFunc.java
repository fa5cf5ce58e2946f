/*
 * Read-only profile row for the user's mobile number. Its visibility follows the UserFilter key
 * "telphone", and bindView writes getMobile() from the hosting UserActivity's YYUser into the
 * TextView added by initCustomView.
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

public class UserMobileFunc extends BaseFunc {

	
	public UserMobileFunc(Activity activity) {
		super(activity);
	}

	private TextView textView;
	@Override
	public void onclick() {
		
	}

	@Override
	public int getFuncId() {
		return R.id.user_func_mobile;
	}

	@Override
	public int getFuncIcon() {
		return 0;
	}

	@Override
	public int getFuncName() {
		return R.string.account_mobile;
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
		// For example, if UserFilter disallows "telphone", the row is GONE even when the user has
		// a mobile number.
		if(UserFilter.getInstance().isAllowShowFeild("telphone")){
			view.setVisibility(View.VISIBLE);
		}else{
			view.setVisibility(View.GONE);
		}
		return view;
	}
	@Override
	public void bindView() {
		YYUser mYYUser = ((UserActivity) getActivity()).getYYUser();
		if(mYYUser != null){
			// A null mobile number is swapped for an empty string before it reaches setText; a
			// null user leaves the text unchanged.
			textView.setText(mYYUser.getMobile() == null ? "" : mYYUser.getMobile());
		}
	}

	@Override
	public boolean hasArrowRight() {
		return false;
	}
}
