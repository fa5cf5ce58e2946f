package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

import net.brasarex.entity.ArticleInfo;

/**
 * 已选的文章标签，点一项交给 DeleteImage 删除（同 AdEmptyDialogAdapter，标题取标签名）
 */
public class AdEmptyAdapter extends AdEmptyDialogAdapter {
	private List<ArticleInfo> data;

	public AdEmptyAdapter(Context mContext,
			List<ArticleInfo> data, DeleteImage deleteImage) {
		super(mContext, data, deleteImage);
		this.data = data;
	}

	@Override
	protected String text(int position) {
		return data.get(position).getCode_name();
	}
}
