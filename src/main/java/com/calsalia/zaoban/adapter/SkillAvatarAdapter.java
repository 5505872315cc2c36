/*
 * Shows an array of drawable resource ids as square avatar cells, reusing
 * RecyclerviewImageAdapter.squareCell with a 5 dp margin. Each bind sets the resource at that
 * position directly, with no image loading and no click handling.
 */
package com.calsalia.zaoban.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;


/**
 * 头像示例: the sample avatars of the skill certification, as square pictures in a grid.
 */
public class SkillAvatarAdapter extends RecyclerView.Adapter<SkillAvatarAdapter.ViewHolder> {
    private Activity context;
    private int[] headers;

    public SkillAvatarAdapter(Activity context, int[] headers) {
        this.context = context;
        this.headers = headers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecyclerviewImageAdapter.squareCell(context, 5));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imageView.setImageResource(headers[position]);
    }

    @Override
    public int getItemCount() {
        // A null array gives zero items, so the grid stays empty instead of failing.
        return headers == null ? 0 : headers.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
