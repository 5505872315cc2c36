/*
 * Supplies ViewPager pages from a list of image paths. instantiateItem builds a new ImageView for
 * each page, starts a Glide load into it and adds it to the container, and BasePagerAdapter later
 * matches and removes that same view. Taps are passed on by page index through the optional
 * listener, which is checked on each tap.
 */
package com.calsalia.zaoban.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;

import java.util.List;

/**
 * Pager of full-size pictures for the picture viewer. Each page is one image path (relative to
 * Constants.IMG_PATH) shown whole; tapping a picture reports its position.
 */
public class BannerFindAdapter extends BasePagerAdapter {
    private Activity context;
    private List<String> urls;
    private OnItemClickListener onItemClickListener;

    public BannerFindAdapter(Activity context, List<String> urls, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.urls = urls;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the pictures; the caller notifies the pager.
     */
    public void setData(List<String> urls) {
        // The list is replaced, not copied; the pager keeps its old page count until the caller
        // calls notifyDataSetChanged.
        this.urls = urls;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Each entry holds only a relative path, so the image base path is prefixed here; with two
        // paths getCount is 2, and position 1 loads the second one.
        Glide.with(context).load(Constants.IMG_PATH + urls.get(position)).into(imageView);
        imageView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onCLick(position);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    public interface OnItemClickListener {
        void onCLick(int position);
    }
}
