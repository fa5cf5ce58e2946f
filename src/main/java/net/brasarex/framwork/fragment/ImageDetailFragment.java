package net.brasarex.framwork.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

import net.brasarex.R;
import net.brasarex.view.PhotoViewAttacher;

/**
 * 大图浏览的一页：网络图片(url)或本地资源(res)，可双指缩放
 */
public class ImageDetailFragment extends Fragment {
    private ImageView mImageView;
    private PhotoViewAttacher mAttacher;

    public static ImageDetailFragment newInstance(String imageUrl) {
        ImageDetailFragment f = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    public static ImageDetailFragment newInstance(int res) {
        ImageDetailFragment f = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putInt("res", res);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        mImageView = (ImageView) v.findViewById(R.id.image);
        ((ProgressBar) v.findViewById(R.id.loading)).setVisibility(View.GONE);
        mAttacher = new PhotoViewAttacher(mImageView);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey("url")) {
            Glide.with(this).load(args.getString("url")).into(mImageView);
        } else if (args != null) {
            mImageView.setImageResource(args.getInt("res"));
        }
        mAttacher.update();
    }
}
