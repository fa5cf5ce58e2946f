/*
 * A styled dialog with a content text, left and right buttons, a title and an optional close view,
 * configured through setters that each return the dialog so calls can be chained. Buidler is a
 * plain holder of texts and listeners that setModel applies in one pass through the same setters.
 * The setters' null rules apply there too: an empty text keeps the layout's text and a null
 * listener leaves the button as it was. Button clicks only call the listeners; they do not close
 * the dialog, while the close view from showCancel dismisses it.
 */
package net.brasarex.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;

public class DuihuanDialog extends Dialog {

    Buidler mModel;

    DialogLeftBtListener dialogLeftBtListener;

    DialogRightBtListener dialogRightBtListener;

    private TextView dialogContent;

    private TextView dialogLeftBtn;

    private TextView dialogRightBtn;
    
    public DuihuanDialog(Context context) {
        // Both constructors use the Mydialog style and duihuan_dialog_layout and look up the views
        // the setters rely on.
        super(context, R.style.Mydialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.duihuan_dialog_layout, null);
        setContentView(view);
        dialogContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        dialogLeftBtn = (TextView) view.findViewById(R.id.btn_dialog_left);
        dialogRightBtn = (TextView) view.findViewById(R.id.btn_dialog_right);
        tv_dialog_title = (TextView)view.findViewById(R.id.tv_dialog_title);
        this.fl_cancle = view.findViewById(R.id.fl_cancle);
        this.devider3 = view.findViewById(R.id.devider3);
    }
    private TextView tv_dialog_title;
    
    View fl_cancle;
    
    public DuihuanDialog(Context context, boolean rightVisible, boolean secondContentVisible) {
        super(context, R.style.Mydialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.duihuan_dialog_layout, null);
        setContentView(view);
        dialogContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        dialogLeftBtn = (TextView) view.findViewById(R.id.btn_dialog_left);
        dialogRightBtn = (TextView) view.findViewById(R.id.btn_dialog_right);
        // Unlike the first constructor, this one sets the right button's visibility from
        // rightVisible at construction.
        dialogRightBtn.setVisibility(rightVisible ? View.VISIBLE : View.GONE);
        this.devider3 = view.findViewById(R.id.devider3);
        this.fl_cancle = view.findViewById(R.id.fl_cancle);
    }

    /**
     * Null or empty text is ignored, so the layout's own text stays. Both button-text setters
     * follow the same rule.
     */
    public DuihuanDialog setDialogContent(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            dialogContent.setText(msg);
        }
        return this;
    }

    public DuihuanDialog setLeftButtonText(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            dialogLeftBtn.setText(msg);
        }
        return this;
    }

    public DuihuanDialog setLeftButtonHide() {
        // Hiding either button also hides devider3; both hide setters act on that same view.
        dialogLeftBtn.setVisibility(View.GONE);
        devider3.setVisibility(View.GONE);
        return this;
    }

    public DuihuanDialog setRightButtonHide() {
        dialogRightBtn.setVisibility(View.GONE);
        devider3.setVisibility(View.GONE);
        return this;
    }
    public DuihuanDialog setTobTextView() {
    	// Hides the title view.
    	tv_dialog_title.setVisibility(View.GONE);
        return this;
    }
    

    public DuihuanDialog setRightButtonText(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            dialogRightBtn.setText(msg);
        }
        return this;
    }

    public interface DialogLeftBtListener {
        void onLeftBtOnClick(DuihuanDialog bjSimpleDialog, View v);
    }

    public interface DialogRightBtListener {
        void onRightBtOnClick(DuihuanDialog bjSimpleDialog, View v);
    }

    public DuihuanDialog setDialogLeftBtListener(
            final DialogLeftBtListener dialogLeftBtListener) {
        // A null listener is ignored and any earlier one stays attached. The click handler only
        // forwards the dialog and the view, so the listener must call dismiss itself if the dialog
        // should close.
        if (dialogLeftBtListener != null) {
            this.dialogLeftBtListener = dialogLeftBtListener;
            dialogLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogLeftBtListener
                            .onLeftBtOnClick(DuihuanDialog.this, v);
                }
            });
        }
        return this;
    }

    public DuihuanDialog setDialogRightBtListener(
            final DialogRightBtListener dialogRightBtListener) {
        if (dialogRightBtListener != null) {
            this.dialogRightBtListener = dialogRightBtListener;
            dialogRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogRightBtListener.onRightBtOnClick(DuihuanDialog.this,
                            v);
                }
            });
        }
        return this;
    }
    
    public DuihuanDialog showCancel(){
    	
    	// Makes fl_cancle visible and turns a tap on it into a dismiss, independent of the button
    	// listeners.
    	this.fl_cancle.setVisibility(View.VISIBLE);
    	this.fl_cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DuihuanDialog.this.dismiss();
			}
		});
    	return this;
    }

    public static Buidler buidler() {
        return new Buidler();
    }

    /**
     * Fields are read only when passed to setModel. Changing them afterwards does not update the
     * dialog.
     */
    public static class Buidler {

        public String dialogContent;

        public String dialogLeftBtn;

        public String dialogRightBtn;

        public DialogLeftBtListener dialogLeftBtListener;

        public DialogRightBtListener dialogRightBtListener;

        public DialogInterface.OnCancelListener onCancelListener;

    }

    /**
     * Content and listeners are applied before button texts, each through its setter.
     * setOnCancelListener is the exception: a null there clears any cancel listener set earlier.
     */
    public DuihuanDialog setModel(Buidler customViewDialogModel) {
        this.mModel = customViewDialogModel;
        setDialogContent(mModel.dialogContent);
        setDialogRightBtListener(mModel.dialogRightBtListener);
        setDialogLeftBtListener(mModel.dialogLeftBtListener);
        setLeftButtonText(mModel.dialogLeftBtn);
        setRightButtonText(mModel.dialogRightBtn);
        setOnCancelListener(mModel.onCancelListener);
        return this;
    }
    
    View devider3;

}
