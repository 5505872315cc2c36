/*
 * Pager adapter for banner pages. Each BannerBean becomes an inflated page whose image URL is the
 * stored "img_path" preference plus the bean's image path. Tapping the image reports the page
 * position to an optional listener. The page count follows the list size, and a null list counts
 * as empty.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ai.xuyan.lib_net.bean.BannerBean;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.PreferenceUtil;

import java.util.List;

public class BannerAdapter extends BasePagerAdapter {
    private List<BannerBean> viewList;
    private Context context;
    private LayoutInflater mInflater;
    private OnBannerClickListener onBannerClickListener;

    public BannerAdapter(Context context, List<BannerBean> viewList,
                         OnBannerClickListener onBannerClickListener) {
        this.viewList = viewList;
        this.context = context;
        this.onBannerClickListener = onBannerClickListener;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home, container, false);
        ImageView banner_image = view.findViewById(R.id.banner_image);
        String imageUrl = viewList.get(position).getImg();
        // The prefix is read from preferences each time a page is created, so a change to
        // "img_path" affects only pages built afterwards.
        Glide.with(context).load(PreferenceUtil.getStringValue(context, "img_path") + imageUrl).into(banner_image);
        // The page must be added to the container here, and the returned view also serves as the
        // key object for this position.
        container.addView(view);
        banner_image.setOnClickListener(v -> {
            if (onBannerClickListener != null) {
                onBannerClickListener.onBannerClick(position);
            }
        });
        return view;
    }


    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    /**
     * Callback for banner taps; it receives the zero-based page index.
     */
    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }
}
