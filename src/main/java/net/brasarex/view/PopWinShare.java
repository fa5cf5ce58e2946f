/*
 * Builds a popup whose content is the popwin_share layout, sized to wrap that content and played
 * with the AnimTools animation. ColorDrawable(0) gives it a fully transparent background, so only
 * the layout's own drawing shows.
 */
package net.brasarex.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import net.brasarex.R;

public class PopWinShare extends PopupWindow {
	
	private View mainView;

	public PopWinShare(Context context, int itemsOnClick, int flag) {
		super(context);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		mainView = inflater.inflate(R.layout.popwin_share, null);
	
		this.setContentView(mainView);
		this.setAnimationStyle(R.style.AnimTools);
		this.setBackgroundDrawable(new ColorDrawable(0));
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);

	}

}
