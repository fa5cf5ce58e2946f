/*
 * Shows a list of editable text entries, each with an icon: row 0 shows an add icon and every
 * later row a delete icon. Icon taps call change.changePhotos with the row position. Focus changes
 * on a field call listener.backCall with the position and the EditText, so any change to
 * checkInfos is left to those callbacks. When flag is true, every row bound afterwards is
 * read-only: the field is disabled and unpadded, and the icon is hidden.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.List;

import net.brasarex.Listener.AdapterEditListener;
import net.brasarex.R;

public class LiveCheckAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> checkInfos;
    private AdapterEditListener listener;
	private ChangePhotos change;
	private boolean flag = false;

	public LiveCheckAdapter(Context mContext, List<String> checkInfos, AdapterEditListener listener, ChangePhotos change) {
		this.checkInfos = checkInfos;
		this.listener = listener;
		this.change = change;
		inflater = LayoutInflater.from(mContext);
	}
    /**
     * Only rows bound after this call change, so the caller must refresh the list for visible rows
     * to update.
     */
    public void setFlag(boolean flag){
    	this.flag = flag;
    }

	@Override
    public int getCount() {
        return checkInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return checkInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.live_check_item, null);
        }
        final int pos = position;
        final ImageView image = (ImageView) ViewHolder.get(convertView, R.id.img_live_check);
        // Only the first row gets the add icon, but both icons call the same changePhotos
        // callback, so the receiver must tell adding from removing by position.
        if(position == 0){
        	image.setImageDrawable(convertView.getContext().getResources().getDrawable(R.drawable.add_red));
        }else{
        	image.setImageDrawable(convertView.getContext().getResources().getDrawable(R.drawable.gray_delete));
        }
        final EditText et_live_url = (EditText) ViewHolder.get(convertView, R.id.et_live_url);
        // Concatenating with an empty string turns each entry into text, so a null entry is shown
        // as the word null.
        et_live_url.setText(""+checkInfos.get(position));
        if(flag){
        	et_live_url.setEnabled(false);
        	image.setVisibility(View.GONE);
        	et_live_url.setTextSize(16);
        	et_live_url.setPadding(0, 0, 0, 0);
        }else{
        	et_live_url.setPadding(10, 10, 10, 10);
        	et_live_url.setTextSize(16);
        	et_live_url.setEnabled(true);
        	image.setVisibility(View.VISIBLE);
        	image.setOnClickListener(new View.OnClickListener() {
        		public void onClick(View v) {
        			change.changePhotos(pos);
        		}
        	});
        	// This fires both when the field gains focus and when it loses it, so backCall runs
        	// twice for each edit.
        	et_live_url.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        		@Override
        		public void onFocusChange(View v, boolean hasFocus) {
        			listener.backCall(pos, et_live_url);
        		}
        	});
        }
        return convertView;
    }
}
