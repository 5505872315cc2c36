/*
 * Binds SkillHomeBean listings to item_skill_recyclerview rows: gavatar image, name, level, price
 * per unit, rate, served count, a row of location tags, and one of two order controls. The inorder
 * flag picks which control shows. Tapping skill_xiadan reports the row position to the
 * PlayInterface given at construction. Location tags are rebuilt from scratch on every bind.
 * setData replaces the list, logs it as JSON, and redraws all rows.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ai.xuyan.lib_net.bean.LocationsBean;
import com.ai.xuyan.lib_net.bean.SkillHomeBean;
import com.ai.xuyan.lib_net.tools.JSONTools;
import com.ai.xuyan.lib_net.tools.LogUtil;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;

import java.util.List;

public class PlaySkillAdapter extends RecyclerView.Adapter<PlaySkillAdapter.ViewHolder> {

    private Context context;

    private List<SkillHomeBean> data;

    private PlayInterface playInterface;

    public PlaySkillAdapter(Context context, List<SkillHomeBean> data, PlayInterface playInterface) {
        this.context = context;
        this.data = data;
        this.playInterface = playInterface;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_skill_recyclerview, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        final SkillHomeBean skillHomeBean = data.get(i);
        viewHolder.itemView.setFocusable(false);
        viewHolder.itemView.setFocusableInTouchMode(false);
        viewHolder.itemView.requestFocus();
        Glide.with(context).load(PreferenceUtil.getStringValue(context, "img_path") + skillHomeBean.getGavatar()).into(viewHolder.iv_skill_head);
        // Concatenates price, the literal suffix and unit; a price of 30 with unit "h" gives
        // "30币/h".
        viewHolder.tv_skill_pic.setText(skillHomeBean.getPrice() + "币/" + skillHomeBean.getUnit());
        // A rate of 95 shows as "95%".
        viewHolder.tv_skill_rate.setText(skillHomeBean.getRate() + "%");
        viewHolder.tv_skill_server_num.setText("服务人数：" + skillHomeBean.getServer_num());
        viewHolder.tv_skill_name.setText(skillHomeBean.getGname());
        viewHolder.tv_skill_duanwei.setText(String.valueOf(skillHomeBean.getLevel()));
        // A second setOnClickListener below replaces this listener, so only the null-checked one
        // receives taps.
        viewHolder.skill_xiadan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playInterface.callback(i);
            }
        });
        // An inorder value of exactly "2" hides skill_xiadan and shows the skill_xiadan1 button.
        // Any other value, including null, does the reverse. Only skill_xiadan gets a click
        // listener here.
        if ("2".equals(skillHomeBean.getInorder())) {
            viewHolder.skill_xiadan.setVisibility(View.GONE);
            viewHolder.skill_xiadan1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.skill_xiadan1.setVisibility(View.GONE);
            viewHolder.skill_xiadan.setVisibility(View.VISIBLE);
        }
        // An empty listener makes the whole row clickable without acting on taps.
        viewHolder.itemView.setOnClickListener(view -> {
        });
        viewHolder.skill_xiadan.setOnClickListener(view -> {
            if (playInterface != null) {
                playInterface.callback(i);
            }
        });

        // Clears the tags left by a previous bind first, since a reused row would otherwise keep
        // its old locations on top of the new ones.
        viewHolder.ll_skill_ass.removeAllViews();
        if (skillHomeBean.getLocations() != null) {

            List<LocationsBean> locationsBeans = skillHomeBean.getLocations();

            // Adds one view_item per location, in list order; an empty list leaves the area blank.
            for (int k = 0; k < locationsBeans.size(); k++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Inflated with no parent, so the wrap-content layout params are set by hand
                // before adding.
                View view = LayoutInflater.from(context).inflate(R.layout.view_item, null);
                view.setLayoutParams(lp);
                TextView tv_item_location = (TextView) view.findViewById(R.id.tv_item_location);
                tv_item_location.setText(locationsBeans.get(k).getName());
                viewHolder.ll_skill_ass.addView(view);
            }
        }


    }

    public List<SkillHomeBean> getData() {
        return data;
    }

    public void setData(List<SkillHomeBean> data) {
        this.data = data;
        // Logs the whole new list as JSON each time it is set.
        LogUtil.i("setData", JSONTools.jsonToString(data));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_skill_head;
        private TextView tv_skill_name;
        private TextView tv_skill_duanwei;
        private TextView tv_skill_pic;
        private TextView tv_skill_server_num;
        private TextView tv_skill_rate;
        private Button skill_xiadan1;
        private TextView skill_xiadan;
        private LinearLayout ll_skill_ass;

        public ViewHolder(View itemView) {
            super(itemView);
            // onBindViewHolder turns focus off again, so on every bind the row ends up
            // unfocusable.
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);
            itemView.requestFocus();
            skill_xiadan = (TextView) itemView.findViewById(R.id.skill_xiadan);
            iv_skill_head = (ImageView) itemView.findViewById(R.id.iv_skill_head);
            tv_skill_name = (TextView) itemView.findViewById(R.id.tv_skill_name);
            tv_skill_duanwei = (TextView) itemView.findViewById(R.id.tv_skill_duanwei);
            tv_skill_pic = (TextView) itemView.findViewById(R.id.tv_skill_pic);
            tv_skill_server_num = (TextView) itemView.findViewById(R.id.tv_skill_server_num);
            tv_skill_rate = (TextView) itemView.findViewById(R.id.tv_skill_rate);
            skill_xiadan1 = (Button) itemView.findViewById(R.id.skill_xiadan1);
            ll_skill_ass = (LinearLayout) itemView.findViewById(R.id.ll_skill_ass);

        }

    }
}
