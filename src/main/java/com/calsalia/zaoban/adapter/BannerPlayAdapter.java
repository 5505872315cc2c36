/*
 * Pager adapter that turns a list of image paths into pages of the item_play_banner layout. Each
 * page loads the stored "img_path" preference followed by its path, and a null list gives zero
 * pages.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.PreferenceUtil;

import java.util.List;

public class BannerPlayAdapter extends BasePagerAdapter {
    private List<String> viewList;
    private Context context;
    private LayoutInflater mInflater;
    private OnBannerClickListener onBannerClickListener;

    public BannerPlayAdapter(Context context, List<String> viewList,
                             OnBannerClickListener onBannerClickListener) {
        this.viewList = viewList;
        this.context = context;
        this.onBannerClickListener = onBannerClickListener;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container explicitly a few lines
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_play_banner, container, false);
        ImageView banner_image = view.findViewById(R.id.banner_image_play);
        // Each entry is a relative path, so "x.jpg" loads the img_path value + "x.jpg".
        String imageUrl = viewList.get(position);
        Glide.with(context).load(PreferenceUtil.getStringValue(context, "img_path") + imageUrl).into(banner_image);
        container.addView(view);
        // The returned view serves as the key object for this page position.
        return view;
    }


    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    /**
     * Callback taking a zero-based page index; an instance is supplied through the constructor.
     */
    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }
}
