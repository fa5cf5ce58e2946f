/*
 * Shows plain strings as radio buttons for a list. A click hands the button and its position to
 * DeleteImage. An optional position-keyed SparseArray of Booleans sets checked states. Replacing
 * it with setSparseArray does not redraw the list, so the caller must notify the adapter.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import java.util.List;

import net.brasarex.R;

public class AdListDialogAdapter extends BaseAdapter {
	private List<String> data;
	private LayoutInflater inflater;
	private DeleteImage deImage;
	private SparseArray<Boolean> sparseArray;

	public void setSparseArray(SparseArray<Boolean> sparseArray) {
		this.sparseArray = sparseArray;
	}

	public AdListDialogAdapter(Context mContext, List<String> data,
			DeleteImage deImage) {
		this.data = data;
		this.deImage = deImage;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, which is valid only while the string list keeps its order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ad_list_item, null);
		}
		final RadioButton rb_ad_type = ViewHolder.get(convertView,
				R.id.rb_ad_type);
		rb_ad_type.setText(data.get(position));

		final int loaction = position;
		// A new listener on each bind keeps a recycled button tied to its current position.
		rb_ad_type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deImage.deleteImage(rb_ad_type, loaction);
			}
		});

		// When the map is absent, the recycled button keeps its previous checked state.
		if (sparseArray != null) {
			// A position with no entry is forced unchecked, so stale checks from recycling are
			// cleared.
			if (sparseArray.get(position) != null) {
				rb_ad_type.setChecked(sparseArray.get(position));
			} else {
				rb_ad_type.setChecked(false);
			}
		}

		return convertView;
	}

}
