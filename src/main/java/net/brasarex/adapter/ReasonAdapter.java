/*
 * Renders the statements of an appeal from RedReply entries. Each row shows a heading and icon
 * chosen by reply type, the reply text, and an image grid when the reply has images. Child views
 * are looked up through ViewHolder.get on every bind instead of being kept in a holder object.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.RedReply;
import net.brasarex.framwork.widget.MyGridView;

public class ReasonAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;
	private List<RedReply> lists;

	public ReasonAdapter(List<RedReply> lists, Context mContext) {
		this.lists = lists;
		this.mContext = mContext;

		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {

		if (view == null) {
			view = inflater.inflate(R.layout.reason_item_layout, null);
		}

		RedReply redReply = lists.get(position);

		TextView tv_Appealtopic1 = ViewHolder.get(view, R.id.tv_Appealtopic1);
		TextView Appeal_img_topic1 = ViewHolder.get(view, R.id.tv_Appeal_content1);
		MyGridView Appeal_img_grid1 = ViewHolder.get(view, R.id.Appeal_img_grid1);

		Drawable drawable;
		// Type 0 gives the heading "appeal content" and type 1 gives "merchant statement". Any
		// other value, such as 2, falls to "customer service statement". A null reply type throws
		// here.
		if (redReply.getReplyType().intValue() == 0) {
			tv_Appealtopic1.setText("申诉内容");
			drawable = mContext.getResources().getDrawable(R.drawable.shensu);
		} else if (redReply.getReplyType().intValue() == 1) {
			tv_Appealtopic1.setText("商家陈述");
			drawable = mContext.getResources().getDrawable(R.drawable.shangjia);
		} else {
			drawable = mContext.getResources().getDrawable(R.drawable.kefu);
			tv_Appealtopic1.setText("客服陈述");
		}
		// setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
		// its minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tv_Appealtopic1.setCompoundDrawables(drawable, null, null, null);
		Appeal_img_topic1.setText(redReply.getReplyContent());

		// A new grid adapter is built on every bind. When the image list is null or empty, the
		// grid is hidden, so a recycled row does not show the images of an earlier reply.
		if (null != redReply.getImgList() && redReply.getImgList().size() > 0) {
			TaskAppealImageGridAdapter taskappealadapter = new TaskAppealImageGridAdapter(mContext,
					redReply.getImgList());
			Appeal_img_grid1.setAdapter(taskappealadapter);
			Appeal_img_grid1.setVisibility(View.VISIBLE);
		} else {
			Appeal_img_grid1.setVisibility(View.GONE);
		}

		return view;
	}
}
