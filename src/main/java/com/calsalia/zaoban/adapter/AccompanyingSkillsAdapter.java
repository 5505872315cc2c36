/*
 * Binds a list of GameMyServiceResponse entries into RecyclerView rows, each showing an avatar,
 * price per unit, name and level, plus a row of tags built from the entry's locations. The adapter
 * holds the list by reference: getData returns that same list, and setData swaps it and redraws
 * every row. Row taps go to the PlayInterface as the bound position, and the host decides what
 * that position refers to.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.xuyan.lib_net.bean.LocationsBean;
import com.ai.xuyan.lib_net.response.GameMyServiceResponse;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;

import java.util.List;

public class AccompanyingSkillsAdapter extends RecyclerView.Adapter<AccompanyingSkillsAdapter.ViewHolder> {

    private Context context;
    private List<GameMyServiceResponse> data;
    /**
     * Receives row taps; it may be null, in which case taps do nothing.
     */
    private PlayInterface playInterface;

    public AccompanyingSkillsAdapter(Context context, List<GameMyServiceResponse> data, PlayInterface playInterface) {
        this.context = context;
        this.data = data;
        this.playInterface = playInterface;

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_accompanying_skills, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameMyServiceResponse response = data.get(position);
        // The avatar URL is Constants.IMG_PATH followed by the relative path from the response, so
        // a path "a.png" loads IMG_PATH + "a.png".
        Glide.with(context).load(Constants.IMG_PATH + response.getAvatar()).into(holder.iv_skill_head);
        // Joins price, "币/" (coins per) and unit, so price 10 with unit "hour" shows "10币/hour".
        holder.tv_skill_pic.setText(response.getPrice() + "币/" + response.getUnit());
        holder.tv_skill_name.setText(response.getName());
        holder.tv_skill_duanwei.setText(response.getLevel());
        //技能点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playInterface != null) {
                    // Passes the position captured when this row was bound.
                    playInterface.callback(position);
                }
            }
        });
        //游戏侧重
        holder.ll_skill_ass.removeAllViews();
        // The tag container was emptied just above, so a recycled row drops the tags of its
        // previous entry. A null locations list leaves it empty; otherwise each location adds one
        // inflated tag view showing its name.
        if (response.getLocations() != null) {  //侧本控制
            List<LocationsBean> locationsBeans = response.getLocations();
            for (int i = 0; i < locationsBeans.size(); i++) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Inflating with a null parent yields no layout params, which is why WRAP_CONTENT
                // params are set explicitly before the view is added.
                View view = LayoutInflater.from(context).inflate(R.layout.view_item, null);
                view.setLayoutParams(linearParams);
                TextView tv_item_location = view.findViewById(R.id.tv_item_location);
                tv_item_location.setText(locationsBeans.get(i).getName());
                holder.ll_skill_ass.addView(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before data arrives.
        return data == null ? 0 : data.size();
    }

    //获取数据源
    public List<GameMyServiceResponse> getData() {
        return data;
    }

    //更新数据源
    public void setData(List<GameMyServiceResponse> data) {
        // Replaces the reference without copying, and notifyDataSetChanged rebinds every visible
        // row.
        this.data = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_skill_head;
        private TextView tv_skill_name;
        private TextView tv_skill_duanwei;
        private TextView tv_skill_pic;
        private LinearLayout ll_skill_ass;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each new row is made focusable in touch mode and asks for focus as soon as its
            // holder is created.
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);
            itemView.requestFocus();
            iv_skill_head = itemView.findViewById(R.id.iv_skill_head);
            tv_skill_name = itemView.findViewById(R.id.tv_skill_name);
            tv_skill_duanwei = itemView.findViewById(R.id.tv_skill_duanwei);
            tv_skill_pic = itemView.findViewById(R.id.tv_skill_pic);
            ll_skill_ass = itemView.findViewById(R.id.ll_skill_ass);
        }
    }





}
