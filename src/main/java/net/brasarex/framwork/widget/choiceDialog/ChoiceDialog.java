/*
 * Grid dialog for picking ChoiceM items in either multi-select or single-select mode; each cell
 * shows the item's dictionary bean name. Selection state lives in the models themselves. A tap
 * toggles an item's select flag, reset clears every flag, and save dismisses the dialog and hands
 * the same list back to the listener. The adapter is created only after super() returns, because
 * the base constructor has already run bindView and setViewOnClickListener. The tap listener reads
 * selectModels and mAdapter only when a cell is tapped.
 */
package net.brasarex.framwork.widget.choiceDialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.framwork.widget.choiceDialog.model.ChoiceM;

public class ChoiceDialog<M extends ChoiceM> extends AbsChoiceDialog {

	List<M> selectModels;
	GridView gv;
	OnChoiceSaveListener<M> onAgeSaveListener;
	BaseAdapter mAdapter;

	/**
	 * Stays false with the three-argument constructor, so items toggle independently.
	 */
	boolean sigleChoice;

	public ChoiceDialog(Context context, OnChoiceSaveListener<M> onAgeSaveListener, List<M> selectModels) {
		super(context);
		// Checked only after super() has built the dialog; a null list throws RuntimeException.
		if (selectModels == null) {
			throw new RuntimeException("selectModels is null");
		}
		this.selectModels = selectModels;
		this.onAgeSaveListener = onAgeSaveListener;
		mAdapter = new ChoiceAgeAdapter();
		// gv has no field initializer, so the value bindView stored during super() is still
		// present here.
		gv.setAdapter(mAdapter);
	}

	public ChoiceDialog(Context context, OnChoiceSaveListener<M> onAgeSaveListener, List<M> selectModels, boolean sigleChoice) {
		super(context);
		if (selectModels == null) {
			throw new RuntimeException("selectModels is null");
		}
		this.sigleChoice = sigleChoice;
		this.selectModels = selectModels;
		this.onAgeSaveListener = onAgeSaveListener;
		mAdapter = new ChoiceAgeAdapter();
		gv.setAdapter(mAdapter);
	}

	@Override
	public void bindView() {
		gv = (GridView) findViewById(R.id.gv);
	}

	@Override
	public void setViewOnClickListener() {
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ChoiceM mM = selectModels.get(position);
				// Single-choice example: A is selected and the user taps B. checked becomes true,
				// every flag is cleared, and only B ends selected. Tapping B again sets checked to
				// false, nothing is cleared, and no item is selected.
				boolean checked = !mM.isSelect();
				if (sigleChoice && checked) {
					for (M m : selectModels) {
						m.setSelect(false);
					}
				}
				mM.setSelect(checked);
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Inflates a fresh row for every position. Selected rows get white text on dialog_item_on; the
	 * others get color9b on dialog_item_off. The tap listener indexes selectModels directly, so it
	 * does not use getItem or getItemId.
	 */
	class ChoiceAgeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return selectModels.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ChoiceM mM = selectModels.get(position);
			View rootView = View.inflate(getContext(), R.layout.dialog_choice_item, null);
			TextView tv_item = (TextView) rootView.findViewById(R.id.tv_item);
			tv_item.setText(mM.getDictionaryDataInfoBean().getName());
			if (mM.isSelect()) {
				tv_item.setTextColor(Color.WHITE);
				tv_item.setBackgroundResource(R.drawable.dialog_item_on);
			} else {
				tv_item.setTextColor(getResources().getColor(R.color.color9b));
				tv_item.setBackgroundResource(R.drawable.dialog_item_off);
			}
			return rootView;
		}

	}

	@Override
	public void reset() {
		for (M mM : selectModels) {
			mM.setSelect(false);
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void save() {
		// The dialog is dismissed before the callback. The listener receives every item, selected
		// or not, and must filter on isSelect.
		dismiss();
		this.onAgeSaveListener.onSave(selectModels, this);
	}

	@Override
	int getLayoutId() {
		return R.layout.dialog_choice;
	}

	public void initData() {
	}

	@Override
	String getTitle() {
		// The title starts empty; callers set a real one with setTitle after construction.
		return "";
	}

	public interface OnChoiceSaveListener<M> {
		void onSave(List<M> selectModels, ChoiceDialog dialog);
	}
}
