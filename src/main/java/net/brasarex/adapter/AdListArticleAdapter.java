/*
 * Lists ArticleDataInfo rows with a title and a share count. With a DeleteImage callback, both the
 * whole row and its radio button report clicks with the position. Without one, the button is
 * hidden and rows ignore clicks. An optional position-keyed SparseArray sets checked states and
 * takes effect only when the list redraws.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.ArticleDataInfo;

public class AdListArticleAdapter extends BaseAdapter {
	private List<ArticleDataInfo> data;
	private LayoutInflater inflater;
	private DeleteImage deImage;
	private SparseArray<Boolean> sparseArray;

	public void setSparseArray(SparseArray<Boolean> sparseArray) {
		this.sparseArray = sparseArray;
	}

	public AdListArticleAdapter(Context mContext, List<ArticleDataInfo> data,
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ad_list_item, null);
		}
		
		final RadioButton rb_ad_type = ViewHolder.get(convertView,
				R.id.rb_ad_type);
		TextView tv_article_title= ViewHolder.get(convertView,
				R.id.tv_article_title);
		TextView tv_share_num= ViewHolder.get(convertView,
				R.id.tv_share_num);
		
		ArticleDataInfo info=data.get(position);
		final View ll_article =ViewHolder.get(convertView,
				R.id.ll_article);
		tv_article_title.setText(info.getArticle_title());
		// The share count shown is the article's click count, after the fixed label.
		tv_share_num.setText("分享次数:"+info.getArticle_click());

		
		final int loaction = position;
		
		// deImage is fixed at construction, so every row of one adapter takes the same branch, and
		// recycled views never carry listeners from the other mode.
		if (deImage==null) {
			rb_ad_type.setVisibility(View.INVISIBLE);//默认不显示
		}else {
			// Row and button report separately, each passing its own view with the same position.
			ll_article.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deImage.deleteImage(ll_article, loaction);	
				}
			});
			
			rb_ad_type.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deImage.deleteImage(rb_ad_type, loaction);	
				}
			});
		}

		// Checked state is applied only when the map exists.
		// Otherwise the recycled button keeps its old state.
		if (sparseArray != null) {
			// Positions missing from the map render unchecked: with {0: true}, only the first row
			// is checked.
			if (sparseArray.get(position) != null) {
				rb_ad_type.setChecked(sparseArray.get(position));
			} else {
				rb_ad_type.setChecked(false);
			}
		}

		return convertView;
	}

}
