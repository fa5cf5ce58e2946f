/*
 * Shows the given titles as a single-choice list in a dialog and marks the row at mIndex as
 * selected. A tap moves mIndex, redraws the rows and then posts the call that reports the dialog
 * and the new index to the OKListener, so the call runs after the click handling returns. The
 * listener is called without a null check, so one must be passed.
 */
package net.brasarex.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.common.LogUtils;

public class BlameTemplateDialog extends Dialog {

	private ListView dialogContent;
	/**
	 * Static: each new dialog replaces it; each instance's adapter reads its own array.
	 */
	public static String[] titles;
	private BaseAdapter mAdapter;
	public BlameTemplateDialog(Context context, int selectType,
			String[] title,OKListener okListener) {
		super(context, R.style.Mydialog);
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.list_dialog_layout, null);
		// The field initializer for mIndex has already run at this point, so selectType replaces
		// its 0.
		mIndex = selectType;
		setContentView(contentView);
		titles = title;
		dialogContent = (ListView) contentView
				.findViewById(R.id.lv_dialog_content);
		mAdapter = new BaseAdapter() {

			@Override
			public int getCount() {
				return title.length;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(final int posstion, View convertView,
					ViewGroup root) {
				// A new row is inflated for every position, without reusing convertView.
				convertView = View.inflate(getContext(),
						R.layout.select_addr_item, null);
				TextView ckContent = ((TextView)convertView.findViewById(R.id.ib_check));
				ckContent.setText(title[posstion]);
				LogUtils.logd("getView posstion:" + posstion);
				if(mIndex == posstion){
					ckContent.setSelected(true);
				}else{
					ckContent.setSelected(false);
				}
				return convertView;
			}
		};
		dialogContent.setAdapter(mAdapter);
		dialogContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mIndex = position;
				mAdapter.notifyDataSetChanged();
				parent.post(new Runnable() {
					
					@Override
					public void run() {
						okListener.onClick(BlameTemplateDialog.this,mIndex);
					}
				});
			}
		});
	}
	
	
	int mIndex = 0;

	@Override
	protected void onStart() {
		super.onStart();

	}

	public interface OKListener {
		void onClick(BlameTemplateDialog dialog, int index);
	}

}
