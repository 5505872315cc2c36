/*
 * Wraps one inflated list item and gives id-based access to its child views. getView searches the
 * item's view tree for an id once and keeps the result. The typed getters and setters all go
 * through getView, so repeated binds of a recycled item do not search the tree again. Image loads
 * go through Glide, with one resource used as both placeholder and error image.
 */
package com.calsalia.zaoban.nim.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Holder of one list item: finds its child views by id (each found view is kept) and sets them.
 */
public class RViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps each view id to the view found for it; getView fills it lazily, and it lives as long as
     * the holder.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public RViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // When the id is not in this item, null is stored, so the search runs again on the
            // next call and the setters get a null view.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public TextView getTextView(int viewId) {
        // The cast throws ClassCastException when the id belongs to a view that is not a TextView;
        // getImageView behaves the same way for ImageView.
        return (TextView) getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public void setText(int viewId, String text) {
        getTextView(viewId).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
    }

    public void setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setDrawable(int viewId, Drawable drawable) {
        getView(viewId).setBackground(drawable);
    }

    public void setImageResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
    }

    /**
     * false hides the view without keeping its space.
     */
    public void setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    /**
     * res shows while loading and when the URL fails.
     */
    public void setImageByUrl(Context context, int viewId, String url, int res) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(res).error(res)).into(getImageView(viewId));
    }

    public void setImageByFilePath(Context context, int viewId, String path, int res) {
        Glide.with(context).load(new File(path)).apply(new RequestOptions().placeholder(res).error(res)).into(getImageView(viewId));
    }
}
