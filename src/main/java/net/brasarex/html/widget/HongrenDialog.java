/*
 * A Dialog whose content is a layout inflated in the constructor and attached as the content view
 * in onCreate, shown centered. The title, message, icon and button setters find child views by id
 * inside that layout and change them directly, so they work both before and after the dialog is
 * shown. Each button setter stores its listener in a field and installs a click handler. That
 * handler calls the listener with the dialog and the button's view id, then dismisses the dialog
 * unless forceShowing is set.
 */
package net.brasarex.html.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brasarex.R;

public class HongrenDialog extends Dialog {

    /**
     * Root of the inflated layout; the content view in onCreate and the parent every setter
     * searches for its child views.
     */
    private View layout;

    @SuppressWarnings("deprecation")
	protected HongrenDialog(Context context) {
        super(context);
    }

    public HongrenDialog(Context context, int theme) {
        super(context, theme);
        layout = LayoutInflater.from(context).inflate(R.layout.uni_dialog_alert_simple, null);
    }
    
    /**
     * When true, button clicks still run their listeners but toDismiss leaves the dialog open;
     * false by default.
     */
    private boolean forceShowing;
    /**
     * The flags are tested in order noBottom, negativeandpositivebutton, justpositivebutton, and
     * the first true one picks the layout, e.g. (true, true, false) inflates the no-bottom layout.
     */
    public HongrenDialog(Context context, int theme, boolean noBottom, boolean negativeandpositivebutton , boolean justpositivebutton) {
        super(context, theme);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (noBottom) {
            layout = layoutInflater.inflate(R.layout.uni_dialog_alert_nobottom, null);
        } else if (negativeandpositivebutton) {
            layout = layoutInflater.inflate(R.layout.uni_dialog_alert_withbottom, null);
        } else if (justpositivebutton) {
            layout = layoutInflater.inflate(R.layout.uni_dialog_alert_positivebutton, null);
        }
    }
    
    /**
     * Any layout may be passed, but each setter that is used needs its id (content, contentTV,
     * titleTV, positiveTB, nagtiveBT, logoIV) to be present in it.
     */
    public HongrenDialog(Context context, int theme, int resId) {
        super(context, theme);
        layout = LayoutInflater.from(context).inflate(resId, null);
    }
    
    /**
     * The view is sized MATCH_PARENT both ways and appended to the content LinearLayout, so a
     * second call adds another child rather than replacing the first.
     */
    public void setView(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout content = (LinearLayout) layout.findViewById(R.id.content);
        content.addView(view);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        android.view.Window window = getWindow();  
        window.setGravity(Gravity.CENTER);
    }

    public void setMessage(String content) {
        TextView contentTV = (TextView) layout.findViewById(R.id.contentTV);
        contentTV.setText(content);
    }
    /**
     * toString() turns the text into a plain String, so spans such as styling in a Spanned are not
     * kept, unlike the setTitle(CharSequence) overload.
     */
    public void setMessage(CharSequence content) {
        TextView contentTV = (TextView) layout.findViewById(R.id.contentTV);
        contentTV.setText(content.toString());
    }
    
    /**
     * content is a string resource id, resolved by TextView.setText(int).
     */
    public void setMessage(int content) {
        TextView contentTV = (TextView) layout.findViewById(R.id.contentTV);
        contentTV.setText(content);
    }

    public void setTitle(String title) {
        TextView titleTV = (TextView) layout.findViewById(R.id.titleTV);
        titleTV.setText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView titleTV = (TextView) layout.findViewById(R.id.titleTV);
        titleTV.setText(title);
    }
    @Override
    public void setTitle(int title) {
        TextView titleTV = (TextView) layout.findViewById(R.id.titleTV);
        titleTV.setText(title);
    }

    /**
     * Shared by all three positive setters; the handler reads the field at click time, so the most
     * recent call's listener is the one that runs.
     */
    private DialogInterface.OnClickListener positiveClickListener;
    /**
     * Same as setPositiveButton(String, ...) plus red text taken from the given context's
     * resources.
     */
    public void setPositiveButton2(Context context,String msg, DialogInterface.OnClickListener positiveListener) {
        this.positiveClickListener = positiveListener;
        Button positiveTB = (Button) layout.findViewById(R.id.positiveTB);
        positiveTB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveClickListener != null) {
                    // The which argument is the view id R.id.positiveTB, not
                    // DialogInterface.BUTTON_POSITIVE, so listeners must compare against the view
                    // id.
                    positiveClickListener.onClick(HongrenDialog.this, R.id.positiveTB);
                }
                // The listener runs before the dismissal, while the dialog is still showing.
                toDismiss();
            }

        });
        positiveTB.setText(msg);
        positiveTB.setTextColor(context.getResources().getColor(R.color.red));
    }

    public void setPositiveButton(String msg, DialogInterface.OnClickListener positiveListener) {
        this.positiveClickListener = positiveListener;
        Button positiveTB = (Button) layout.findViewById(R.id.positiveTB);
        positiveTB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveClickListener != null) {
                    positiveClickListener.onClick(HongrenDialog.this, R.id.positiveTB);
                }
                toDismiss();
            }

        });
        positiveTB.setText(msg);
    }
    private void toDismiss() {
    	// Leaves the dialog open when forced; otherwise it dismisses only if the dialog is
    	// currently showing.
    	if (!forceShowing) {
    		if(isShowing())
    			dismiss();
		}
	}
	/**
	 * Read on every click, so it can be switched at any time, including while the dialog is
	 * showing.
	 */
	public void setForceShowing(boolean forceShowing) {
		this.forceShowing = forceShowing;
	}
    public void setPositiveButton(int okResId, DialogInterface.OnClickListener positiveListener) {
        this.positiveClickListener = positiveListener;
        Button positiveTB = (Button) layout.findViewById(R.id.positiveTB);
        positiveTB.setText(okResId);
        positiveTB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveClickListener != null) {
                    positiveClickListener.onClick(HongrenDialog.this, R.id.positiveTB);
                }
                toDismiss();
            }
        });
    }
    
    /**
     * The negative listener is called with R.id.nagtiveBT as its which argument, then toDismiss
     * runs, the same as for the positive button.
     */
    private DialogInterface.OnClickListener negativeClickListener;
    public void setNegativeButton(String msg, DialogInterface.OnClickListener negativeListener) {
        this.negativeClickListener = negativeListener;
        Button nagtiveBT = (Button) layout.findViewById(R.id.nagtiveBT);
        nagtiveBT.setText(msg);
        nagtiveBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeClickListener != null) {
                    negativeClickListener.onClick(HongrenDialog.this, R.id.nagtiveBT);
                }
                toDismiss();
            }
        });
    }
    public void setNegativeButton(int cancelResId, DialogInterface.OnClickListener negativeListener) {
        this.negativeClickListener = negativeListener;
        Button nagtiveBT = (Button) layout.findViewById(R.id.nagtiveBT);
        nagtiveBT.setText(cancelResId);
        nagtiveBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeClickListener != null) {
                    negativeClickListener.onClick(HongrenDialog.this, R.id.nagtiveBT);
                }
                toDismiss();
            }
        });
    }
    
    public void setIcon(int iconId) {
        ImageView logoIV = (ImageView) layout.findViewById(R.id.logoIV);
        // -1 hides the icon with GONE. Any other value is set as the background resource without
        // restoring visibility, so setIcon(-1) followed by setIcon(id) leaves the icon hidden.
        if (iconId == -1) {
            logoIV.setVisibility(View.GONE);
        } else {
            logoIV.setBackgroundResource(iconId);
        }
    }
    /**
     * GONE, unlike INVISIBLE, also frees the button's space in the layout.
     */
    public void setNgativeGone() {
        Button nagtiveBT = (Button) layout.findViewById(R.id.nagtiveBT);
        nagtiveBT.setVisibility(View.GONE);
    }
}
