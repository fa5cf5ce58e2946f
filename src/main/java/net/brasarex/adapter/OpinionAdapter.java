/*
 * Turns a list of Suggest entries into an expandable question-and-answer list. Each row shows a
 * question with a coloured "Q" prefix and, below it, a collapsible container holding the answer
 * with an "A" prefix. Tapping a question toggles its answer and collapses the one opened before.
 * The adapter remembers only the last tapped row through currentShowView, currentTv and
 * currentPosition. getView uses that state to decide whether a recycled row starts collapsed.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.Suggest;

public class OpinionAdapter extends BaseAdapter {
	private List<Suggest> data = new ArrayList<Suggest>();
	private Context context;
	private LayoutInflater inflater;
	private View currentShowView;
	private TextView currentTv;
	private int currentPosition = -1;
	public List<String> mChecked = new ArrayList<String>();
	
	public static HashMap<Integer, Boolean> isSelected;
	/**
	 * Both templates go through String.format and then Html.fromHtml, so the content is inserted
	 * into the markup without escaping.
	 */
	public static final String Q = "<font color=\"#E3585B\">Q : </font>%s";
	public static final String A = "<font color=\"#80D6D5\">A :  </font><font color=\"#AEAEAE\">%s</font>";

	public OpinionAdapter(Context context, List<Suggest> data) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}
	public Suggest getItementity(int position){
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder = null;

		if (view == null) {
			view = inflater.inflate(R.layout.opiniondapter, null);
			holder = new ViewHolder();
			holder.tv_bt = (TextView) view.findViewById(R.id.tv_bt);
			holder.tv_hd = (TextView) view.findViewById(R.id.tv_hd);
			holder.ll_a = view.findViewById(R.id.ll_a);
			// the question view carries its answer container as tag
			holder.tv_bt.setTag(holder.ll_a);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.tv_bt.setText(Html.fromHtml(String.format(Q, data.get(position).getSuggestContent())));
		// A row stays as it is only when its container is the one last tapped and it still shows
		// the same position. For example, if the last tap was at position 4 and that view is
		// recycled for position 9, the row is collapsed and its arrow reset.
		if (holder.ll_a != currentShowView || position != currentPosition) {
			holder.ll_a.setVisibility(View.GONE);
			holder.tv_bt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow5, 0);
		}
		holder.tv_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				View mView = (View) v.getTag();

				// Tapping the same row again skips this, so showView can toggle it closed instead
				// of it being collapsed here first.
				if (currentShowView != null && currentShowView != mView) {
					currentShowView.setVisibility(View.GONE);
					currentTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow5, 0);
				}

				// These fields must be set before showView, because showView changes the arrow on
				// currentTv.
				currentTv = (TextView) v;
				currentShowView = mView;
				currentPosition = position;

				showView(mView);
			}
		});
		
		holder.tv_hd.setText(Html.fromHtml(String.format(A, data.get(position).getBackContent())));
		return view;
	}

	/**
	 * Flips the container between VISIBLE and GONE and swaps the arrow to match. currentTv must
	 * already point at the tapped question.
	 */
	public void showView(View view) {
		if (view.getVisibility() == View.VISIBLE) {
			view.setVisibility(View.GONE);
			currentTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow5, 0);
		} else {
			view.setVisibility(View.VISIBLE);
			currentTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow5_up, 0);
		}
	}

	static class ViewHolder {
		private TextView tv_bt;
		private TextView tv_hd;
		private TextView tv_number;
		private View ll_a;
	}

	/**
	 * data is the same list the constructor received, so this also grows the caller's list.
	 */
	public void addList(List<Suggest> suggest) {
		data.addAll(suggest);
		this.notifyDataSetChanged();
	}
}
