/*
 * Shows a user's skill offerings as rows. Each offering is a map of string fields: game avatar,
 * price, rate, number served, name, level, order state, and a JSON "location" array. Each row has
 * an order button that reports its position to the PlayInterface callback, and a second button
 * takes its place when "inorder" is "2". Each location entry becomes an inflated tag view in
 * ll_skill_ass, rebuilt on every bind. The list is held by reference and has no setters, so
 * changes made by the caller show up only after the adapter is notified.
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

import com.bumptech.glide.Glide;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkillRecyclerviewAdapter extends RecyclerView.Adapter<SkillRecyclerviewAdapter.ViewHolder> {

    private Context context;
    /**
     * One map per row. A key that is missing yields null, and string concatenation then renders it
     * as "null", so a missing price shows "null币".
     */
    private ArrayList<HashMap<String,String>> data;

    private PlayInterface playInterface;

    public SkillRecyclerviewAdapter(Context context, ArrayList<HashMap<String,String>> data,PlayInterface playInterface) {
        this.context = context;
        this.data = data;
        this.playInterface=playInterface;
    }

    @NonNull
    @Override
    public SkillRecyclerviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_skill_recyclerview,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SkillRecyclerviewAdapter.ViewHolder holder, final int position) {
        // Binding turns focusability off again after the ViewHolder constructor turned it on, so a
        // bound row does not keep focus itself. Because of that, the requestFocus call here has no
        // view it can focus.
        holder.itemView.setFocusable(false);
        holder.itemView.setFocusableInTouchMode(false);
        holder.itemView.requestFocus();
        String str=data.get(position).get("gavatar");
        // The image URL is the "img_path" preference prefix followed by the relative "gavatar"
        // path.
        Glide.with(context).load(PreferenceUtil.getStringValue(context,"img_path")+str).into(holder.iv_skill_head);
        holder.tv_skill_pic.setText(data.get(position).get("price")+"币");
        // The rate is shown with a percent sign, so "95" becomes "95%".
        holder.tv_skill_rate.setText(data.get(position).get("rate")+"%");
        holder.tv_skill_server_num.setText("服务人数："+data.get(position).get("server_num"));
        holder.tv_skill_name.setText(data.get(position).get("gname"));
        holder.tv_skill_duanwei.setText(data.get(position).get("level"));
        holder.skill_xiadan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This passes the position captured when the row was bound, not one looked up at
                // click time.
                playInterface.callback(position);
            }
        });

        // Only the exact string "2" switches to skill_xiadan1, and any other value, including
        // null, shows the normal order button. Each branch sets both visibilities, so a recycled
        // row never shows both buttons or neither.
        if("2".equals(data.get(position).get("inorder"))){
            holder.skill_xiadan.setVisibility(View.GONE);
            holder.skill_xiadan1.setVisibility(View.VISIBLE);
        } else {
            holder.skill_xiadan1.setVisibility(View.GONE);
            holder.skill_xiadan.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // "location" holds a JSON array; each entry's name is shown as a tag
        holder.ll_skill_ass.removeAllViews();
        // The container has already been cleared at this point, so a recycled row never keeps tags
        // from another item, and a row with no "location" key ends up with no tags.
        if (data.get(position).get("location") != null) {
            try {
                // For example, the value [{"name":"A"},{"name":"B"}] adds two tag views reading
                // "A" and "B", and optString gives an empty string for an entry with no "name". A
                // string that cannot be parsed throws before any view is added, so the container
                // stays empty and only a stack trace is logged.
                JSONArray jsonArray = new JSONArray(data.get(position).get("location"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The view is inflated without a parent, so its root layout params are not
                    // applied, and wrap-content params are set by hand before it is added.
                    View view = LayoutInflater.from(context).inflate(R.layout.view_item, null);
                    view.setLayoutParams(params);

                    TextView tv_item_location = (TextView) view.findViewById(R.id.tv_item_location);
                    JSONObject optJSONObject = jsonArray.optJSONObject(i);
                    String optString = optJSONObject.optString("name");
                    tv_item_location.setText(optString);
                    holder.ll_skill_ass.addView(view);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // This counts the list passed to the constructor and does not check it for null.
        return data.size();
    }

    /**
     * Looks up each child view once per holder and makes the item view focusable and requests
     * focus. onBindViewHolder then turns both focus settings off.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder {

        private Button skill_xiadan;
        private ImageView iv_skill_head;
        private TextView tv_skill_name;
        private TextView tv_skill_duanwei;
        private TextView tv_skill_pic;
        private TextView tv_skill_server_num;
        private TextView tv_skill_rate;
        private Button skill_xiadan1;
        private LinearLayout ll_skill_ass;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);
            itemView.requestFocus();
            skill_xiadan=itemView.findViewById(R.id.skill_xiadan);
            iv_skill_head=itemView.findViewById(R.id.iv_skill_head);
            tv_skill_name=itemView.findViewById(R.id.tv_skill_name);
            tv_skill_duanwei=itemView.findViewById(R.id.tv_skill_duanwei);
            tv_skill_pic=itemView.findViewById(R.id.tv_skill_pic);
            tv_skill_server_num=itemView.findViewById(R.id.tv_skill_server_num);
            tv_skill_rate=itemView.findViewById(R.id.tv_skill_rate);
            skill_xiadan1 = itemView.findViewById(R.id.skill_xiadan1);
            ll_skill_ass = itemView.findViewById(R.id.ll_skill_ass);

        }
    }
}
