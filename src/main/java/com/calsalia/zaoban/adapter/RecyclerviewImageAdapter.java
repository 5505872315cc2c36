/*
 * Shows a list of picture paths as square, rounded cells in a grid. onCreateViewHolder builds each
 * cell through squareCell, which SkillAvatarAdapter also uses. onBindViewHolder loads the picture
 * with Glide from Constants.IMG_PATH plus the path. It also sets a click listener that opens
 * DialogViewPicture on the whole list, starting at the tapped cell.
 */
package com.calsalia.zaoban.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.activity.dialog.DialogViewPicture;
import com.calsalia.zaoban.view.RoundAngleImageView;

import java.util.List;

/**
 * 图片九宫格: square pictures (paths relative to Constants.IMG_PATH) for a grid. Tapping one opens
 * the picture viewer on it, with the others a swipe away.
 */
public class RecyclerviewImageAdapter extends RecyclerView.Adapter<RecyclerviewImageAdapter.ViewHolder> {
    private Activity context;
    private List<String> urls;

    public RecyclerviewImageAdapter(Activity context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The 3 dp margin goes on every side, so two neighbouring cells end up 6 dp apart.
        return new ViewHolder(squareCell(context, 3));
    }

    /** A square picture cell (as tall as the grid cell is wide) with the given margin in dp. */
    static ImageView squareCell(Activity context, int marginDp) {
        RoundAngleImageView imageView = new RoundAngleImageView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The width spec is passed as both width and height, so the cell measures as tall
                // as it is wide, whatever height the WRAP_CONTENT layout param asks for.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        // Turns dp into pixels for this screen; e.g. 3 dp at density 2.0 gives 6 px, and the int
        // cast drops any fraction.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, context.getResources().getDisplayMetrics());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(params);
        // CENTER_CROP fills the whole square and crops pictures of another aspect ratio, so no
        // empty bands show.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(Constants.IMG_PATH + urls.get(position)).into(holder.imageView);
        // The position is read with getAdapterPosition at click time, not captured at bind, so the
        // viewer opens on the picture the cell shows now; the selection callback does nothing.
        holder.imageView.setOnClickListener(v ->
                new DialogViewPicture(context, urls, holder.getAdapterPosition(), (value, index) -> {
                }).show(Gravity.CENTER));
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty grid, so nothing is drawn instead of a crash.
        return urls == null ? 0 : urls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
