/*
 * Binds contact entries to invitation rows: a name, one phone number and one of three status
 * labels, with the invite label wired to the adapter's child-click callback.
 */
package net.brasarex.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.ContactInfo;
import net.brasarex.utils.G;

public class ContactAdapter extends BaseQuickAdapter<ContactInfo, BaseViewHolder> {

    public ContactAdapter(List<ContactInfo> data) {
        super(R.layout.invation_contact_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactInfo item) {
        holder.setText(R.id.tv_name, item.getName());
        // The mobile number is preferred. The tel field is shown only when G.isEmpty reports the
        // mobile number empty.
        if (!G.isEmpty(item.getMobileNumber())) {
            holder.setText(R.id.tv_phone, item.getMobileNumber());
        } else {
            holder.setText(R.id.tv_phone, item.getTel());
        }
        // Status 0, 1 and 2 each show exactly one label and hide the other two. Any other status
        // leaves the three labels as the recycled row last had them.
        switch (item.getStatus()) {
            case 0:
                holder.setVisible(R.id.tv_nowyq, true);
                holder.setVisible(R.id.tv_hasyq, false);
                holder.setVisible(R.id.tv_hasregister, false);
                break;
            case 1:
                holder.setVisible(R.id.tv_nowyq, false);
                holder.setVisible(R.id.tv_hasyq, true);
                holder.setVisible(R.id.tv_hasregister, false);
                break;
            case 2:
                holder.setVisible(R.id.tv_nowyq, false);
                holder.setVisible(R.id.tv_hasyq, false);
                holder.setVisible(R.id.tv_hasregister, true);
                break;
        }
        // Registering tv_nowyq makes taps on it reach whatever OnItemChildClickListener is set on
        // this adapter, with the row position. It is registered for every status, even when the
        // label is hidden.
        holder.addOnClickListener(R.id.tv_nowyq);
    }
}
