/*
 * Pager adapter that shows one image per URL string, loaded by Glide and stretched to fill the
 * page. Each ImageView is built on the first visit to its position and cached by position, so
 * later visits re-add the same view without loading again.
 */
package net.brasarex.activity.taskcheck.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToCheckAdapter extends PagerAdapter {

    /**
     * Entries are never removed, so at most getCount() views stay cached for the adapter's
     * lifetime.
     */
    private Map<Integer, ImageView> map = new HashMap<>();

    private Context context;
    private List<String> list;

    public ToCheckAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
       // Only detaches the view; the cached view is reused when the position is shown again.
       ImageView img = map.get(position);
        if (img != null) {
            container.removeView(img);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView img = map.get(position);

        if (img == null) {
            img = new ImageView(context);
            img.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            // FIT_XY stretches the image to the page size without keeping its aspect ratio.
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(list.get(position)).into(img);
            map.put(position, img);
        }

        container.addView(img);
        return img;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself.
        return view.equals(object);
    }
}
