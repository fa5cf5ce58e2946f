package net.brasarex.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.brasarex.R;

/**
 * 扫一得提示框：内容 + 左右按钮，点按钮回调监听（不自动关闭）。
 */
public class saoyideDialog extends Dialog {

	private TextView dialogContent;
	private TextView dialogLeftBtn;
	private TextView dialogRightBtn;
	private View devider3;

	public interface DialogRightBtListener {
		void onRightBtOnClick(saoyideDialog dialog, View button);
	}

	public saoyideDialog(Context context) {
		super(context, R.style.Mydialog);
		View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
		setContentView(view);
		dialogContent = (TextView) view.findViewById(R.id.tv_dialog_content);
		dialogLeftBtn = (TextView) view.findViewById(R.id.btn_dialog_left);
		dialogRightBtn = (TextView) view.findViewById(R.id.btn_dialog_right);
		devider3 = view.findViewById(R.id.devider3);
	}

	public saoyideDialog setDialogContent(String content) {
		if (!TextUtils.isEmpty(content))
			dialogContent.setText(content);
		return this;
	}

	public saoyideDialog setLeftButtonHide() {
		dialogLeftBtn.setVisibility(View.GONE);
		devider3.setVisibility(View.GONE);
		return this;
	}

	public saoyideDialog setRightButtonText(String text) {
		if (!TextUtils.isEmpty(text))
			dialogRightBtn.setText(text);
		return this;
	}

	public saoyideDialog setDialogRightBtListener(final DialogRightBtListener listener) {
		if (listener != null) {
			dialogRightBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onRightBtOnClick(saoyideDialog.this, v);
				}
			});
		}
		return this;
	}
}
