package com.calsalia.zaoban.nim;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading of the IM screens and pop-ups, through Glide.
 */
public class ImageUtils {

    /**
     * res shows while loading and when the URL fails.
     */
    public static void setImageByUrl(Context context, ImageView imageView, String url, int res) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(res).error(res))
                .into(imageView);
    }

    /**
     * Like setImageByUrl, cropped to fill the view with corners rounded by radius dp.
     */
    public static void setImageRoundByString(Context context, ImageView imageView, String url, int res, int radius) {
        int radiusPx = Math.max(1, (int) (radius * context.getResources().getDisplayMetrics().density));
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(radiusPx))
                        .placeholder(res)
                        .error(res))
                .into(imageView);
    }
}
