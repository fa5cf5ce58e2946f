/*
 * Shows a list of VideoImageFolder entries in a popup built on BasePopupWindowForListView and
 * reports a tapped folder to a listener. The base class supplies context, mDatas and findViewById.
 * initViews binds each folder to a list_dir_item row with its short name, first image, count and
 * check mark. initEvents then routes row taps through setOnImageDirSelected's callback.
 */
package net.brasarex.framwork.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.brasarex.R;
import net.brasarex.view.CommonAdapter;
import net.brasarex.framwork.common.VideoImageFolder;
import net.brasarex.view.ViewHolder;

public class ListVideoImageDirPopupWindow extends BasePopupWindowForListView<VideoImageFolder>
{

	/**
	 * Full-match pattern: word characters, exactly one slash, then a captured run of word
	 * characters. "/Camera" yields "Camera". "a/b/c", or a name with characters outside \w, does
	 * not match and gives an empty name.
	 */
	private static String regEx = "\\w*/(\\w*)";

	private ListView mListDir;

	@Override
	public void initViews()
	{

		mListDir = (ListView) findViewById(R.id.id_list_dir);
		mListDir.setAdapter(new CommonAdapter<VideoImageFolder>(context,
				mDatas, R.layout.list_dir_item)
		{

			@Override
			public void convert(ViewHolder helper, VideoImageFolder item)
			{
				helper.setText(R.id.id_dir_item_name,getFolderName(item.getName()));
				helper.setImageByUrl(R.id.id_dir_item_image,
						item.getFirstImagePath());
				helper.setText(R.id.id_dir_item_count, item.getCount() + "张");
				// Checked folders show the check mark; others hide it with GONE, so it takes no
				// space in the row.
				helper.setImageVisible(R.id.check_folder, item.isChecked()?View.VISIBLE:View.GONE);
			}
		});
	}
	
	private String getFolderName(String name) {
		String folderName = "";//文件夹名称
		Pattern pattern = Pattern.compile(regEx);
		Matcher matcher = pattern.matcher(name);
		// matches() needs the whole name to fit the pattern, not just a substring, before group 1
		// is read.
		boolean isSuc = matcher.matches();  //判法是否存在正则表达式定义的正则串
		if(isSuc) { 
			folderName = matcher.group(1);
		}
		return folderName;
	}

	public ListVideoImageDirPopupWindow(int width, int height,
			List<VideoImageFolder> datas, View convertView)
	{
		super(convertView, width, height, true, datas);
	}

	@Override
	public void init()
	{

	}

	@Override
	protected void beforeInitWeNeedSomeParams(Object... params)
	{

	}

	public static interface OnImageDirSelected
	{
		void selected(VideoImageFolder folder);
	}

	private OnImageDirSelected mImageDirSelected;

	public void setOnImageDirSelected(OnImageDirSelected mImageDirSelected)
	{
		this.mImageDirSelected = mImageDirSelected;
	}

	@Override
	public void initEvents()
	{
		mListDir.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				// Taps are ignored until a listener is registered. position indexes mDatas, the
				// same list the adapter was built on.
				if (mImageDirSelected != null)
				{
					mImageDirSelected.selected(mDatas.get(position));
				}
			}
		});
	}
}
