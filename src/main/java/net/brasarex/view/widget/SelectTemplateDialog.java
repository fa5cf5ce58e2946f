/*
 * Dialog that lists four template titles in a ListView with one highlighted row and reports the
 * tapped row's position to an OKListener. Static helpers convert between a row position and a
 * template type through MAPPING_TEMP_TYPE.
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

public class SelectTemplateDialog extends Dialog {

	private TextView dialogTitle;
	private ListView dialogContent;

	private TextView tv_ok;

	private TextView mImageButtion;

	int mIndex = 0;

	/**
	 * Row i has the title titles[i] and the template type MAPPING_TEMP_TYPE[i]; for example, type
	 * 2 maps to row 1.
	 */
	public static final int[] MAPPING_TEMP_TYPE = new int[] { 4, 2, 3, 1 };
	// 模板的类型
	public static final String[] titles = new String[] { "图片链接模板", "关注公众号模板", "下载模版", "自定义模版" };

	/**
	 * selectTmpe is a row position, compared directly with the adapter position, not a template
	 * type.
	 */
	public SelectTemplateDialog(Context ctx, int selectTmpe, final OKListener okListener) {
		super(ctx, R.style.Mydialog);
		View contentView = LayoutInflater.from(ctx).inflate(R.layout.list_dialog_layout, null);
		mIndex = selectTmpe;

		setContentView(contentView);
		dialogContent = (ListView) contentView.findViewById(R.id.lv_dialog_content);

		mAdapter = new BaseAdapter() {

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				final View rootView = View.inflate(getContext(), R.layout.select_addr_item, null);
				final TextView tv = (TextView) rootView.findViewById(R.id.ib_check);
				tv.setText(titles[position]);
				LogUtils.logd("getView posstion:" + position);
				// Only the row at mIndex is selected. mImageButtion keeps that row's text view
				// from the latest getView call.
				if (mIndex == position) {
					mImageButtion = tv;
					LogUtils.logd("getView mImageButtion:"
							+ String.valueOf(mImageButtion));
					tv.setSelected(true);
				} else {
					tv.setSelected(false);
				}

				return rootView;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public int getCount() {
				return titles.length;
			}
		};
		dialogContent.setAdapter(mAdapter);

		dialogContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mIndex = position;
				// Moving mIndex and refreshing the adapter moves the highlight. The listener call
				// is posted, so it runs after this click handler returns.
				mAdapter.notifyDataSetChanged();

				parent.post(new Runnable() {

					@Override
					public void run() {
						okListener.onClick(SelectTemplateDialog.this, mIndex);

					}
				});
			}
		});
	}

	BaseAdapter mAdapter;

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Linear search that returns -1 for a type not in the table.
	 */
	public static int getTempViewIndex(int templatetype) {

		for (int i = 0; i < MAPPING_TEMP_TYPE.length; i++) {
			if (templatetype == MAPPING_TEMP_TYPE[i]) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * index must be 0 to 3, or the array access throws ArrayIndexOutOfBoundsException, so -1 from
	 * getTempViewIndex is not accepted.
	 */
	public static int getTempType(int index) {

		return MAPPING_TEMP_TYPE[index];
	}

	public interface OKListener {
		public void onClick(SelectTemplateDialog dialog, int whichButton);
	}

}
