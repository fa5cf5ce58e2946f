/*
 * Pager adapter that shows one full-screen image per BinQucikPicInfo, loaded by Glide from its
 * picture URL. Each page's ImageView is built once and cached by position, so returning to a page
 * re-adds the same view without loading the image again.
 */
package net.brasarex.activity.taskcheck.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.activity.taskcheck.PreviewCheckActivity;
import net.brasarex.bean.BinQucikPicInfo;

public class PreviewCheckPicAdapter extends PagerAdapter {

    /**
     * Entries are added but never removed, so the map grows to at most getCount() views and keeps
     * them for the adapter's lifetime.
     */
    private Map<Integer, ImageView> map = new HashMap<>();

    private PreviewCheckActivity context;
    private List<BinQucikPicInfo> list;

    public PreviewCheckPicAdapter(PreviewCheckActivity context, List<BinQucikPicInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
       // Only detaches the view from the pager; it stays cached for the next instantiateItem at
       // this position.
       ImageView img = map.get(position);
        if (img != null) {
            container.removeView(img);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The first visit to a position builds the view and starts the load; later visits reuse
        // the cached view as it is.
        ImageView img = map.get(position);

        if (img == null) {
            img = new ImageView(context);
            img.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            // FIT_CENTER shows the whole image and keeps its aspect ratio inside the page.
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(list.get(position).getFinishTaskPicUrls()).into(img);
            map.put(position, img);
        }

        container.addView(img);
        return img;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so the page key and the view are the same
        // object.
        return view.equals(object);
    }
}
