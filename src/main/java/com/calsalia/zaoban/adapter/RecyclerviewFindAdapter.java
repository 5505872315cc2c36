/*
 * Builds feed posts from maps of string fields: author avatar and name, text, time and location,
 * like and reply counts, a gender badge and images. The img field is a JSON array of image paths.
 * With more than one path, a nested three-column grid backed by a new RecyclerviewImageAdapter is
 * shown. Otherwise a single image view loads the first path. Every path gets the img_path
 * preference value as a prefix before Glide loads it. Taps on the comment area send the position
 * to FindInterface.callback, and taps on the single image send the first path to
 * FindInterface.imgvew.
 */
package com.calsalia.zaoban.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.ui.titlebar.FindInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class RecyclerviewFindAdapter extends RecyclerView.Adapter<RecyclerviewFindAdapter.ViewHolder> {
    private Activity context;
    /**
     * Replaced by the constructor argument. getItemCount calls size on it, so that argument must
     * not be null.
     */
    private ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    private FindInterface findInterface;
    /**
     * Overwritten on every bind, so it refers only to the grid adapter of the most recently bound
     * row.
     */
    private RecyclerviewImageAdapter recyclerviewImageAdapter;
    private List<String> stringList = new ArrayList<>();

    public RecyclerviewFindAdapter(Activity context, ArrayList<HashMap<String, String>> arrayList, FindInterface findInterface) {
        this.context = context;
        this.arrayList = arrayList;
        this.findInterface = findInterface;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    private int selPosition = 0; //默认值

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_faxian_recyclerview, viewGroup, false);  //自定义布局
        return new ViewHolder(view);  //自定义ViewHolder
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Marks this holder as not recyclable, so its views, nested grid included, stay with this
        // item rather than being reused for other positions.
        viewHolder.setIsRecyclable(false);
        viewHolder.itemView.setFocusable(false);
        viewHolder.itemView.setFocusableInTouchMode(false);
        viewHolder.itemView.requestFocus();
        // A fresh list per bind is required. The grid adapter built below keeps this list, so
        // reusing one list would let later binds change the images shown in earlier rows.
        stringList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(arrayList.get(position).get("img"));
            //判断图片是什么样式
            if (jsonArray.length() > 1) {
                // Two or more images show the grid and hide the single view, and one or zero
                // images do the reverse. For example, ["a.jpg"] shows only iv_item_image.
                viewHolder.iv_item_image.setVisibility(View.GONE);
                viewHolder.rv_item_find.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_item_image.setVisibility(View.VISIBLE);
                viewHolder.rv_item_find.setVisibility(View.GONE);
            }

            // Every path is collected, even when there is just one, but the grid is visible only
            // for two or more.
            for (int i = 0; i < jsonArray.length(); i++) {
                stringList.add(jsonArray.optString(i).toString());
            }
            //获取是否是一张图（第一张）
            Glide.with(context).load(PreferenceUtil.getStringValue(context, "img_path") + jsonArray.optString(0).toString()).into(viewHolder.iv_item_image);
        } catch (JSONException e) {
            // A malformed img value lands here. The row then keeps its previous image visibility,
            // and its grid gets an empty list.
            e.printStackTrace();
        }

        //获取名字
        viewHolder.tv_item_name.setText(arrayList.get(position).get("nickname"));
        //获取内容
        viewHolder.tv_item_content.setText(arrayList.get(position).get("content"));
        //获取距离时间
        viewHolder.tv_item_diff_time.setText(arrayList.get(position).get("diff_time") + "·" + arrayList.get(position).get("location"));
        //获取点赞数
        viewHolder.tv_item_dianz.setText(arrayList.get(position).get("like"));
        //获取评论数
        viewHolder.tv_item_pl.setText(arrayList.get(position).get("reply"));
        //获取头像
        Glide.with(context).load(PreferenceUtil.getStringValue(context, "img_path") + arrayList.get(position).get("avatar")).into(viewHolder.iv_find_avatar);
        recyclerviewImageAdapter = new RecyclerviewImageAdapter(context, stringList);
        // A new three-column GridLayoutManager is set on every bind. For example, five images fill
        // two grid rows of 3 and then 2.
        viewHolder.rv_item_find.setLayoutManager(new GridLayoutManager(context, 3));
        viewHolder.rv_item_find.setAdapter(recyclerviewImageAdapter);
        //年龄不显示
        viewHolder.tv_find_age.setText("");
        viewHolder.ll_find_pl.setOnClickListener(v -> findInterface.callback(position));
        // The gender value "1" selects the login_boy background and ic_gender_boy icon. Any other
        // value, null included, selects the other pair.
        if ("1".equals(arrayList.get(position).get("gender"))) {
            viewHolder.ll_find_age.setBackgroundResource(R.drawable.login_boy);
            viewHolder.iv_find_age_bg.setImageResource(R.mipmap.ic_gender_boy);
        } else {
            viewHolder.ll_find_age.setBackgroundResource(R.drawable.login_zl);
            viewHolder.iv_find_age_bg.setImageResource(R.mipmap.ic_gender_girl);
        }
        viewHolder.iv_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The click parses img again rather than reading stringList, because that
                    // field holds whatever the latest bind put in it.
                    JSONArray jsonArray = new JSONArray(arrayList.get(position).get("img"));
                    findInterface.imgvew(jsonArray.optString(0).toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_find_avatar, iv_find_age_bg;
        private TextView tv_item_name;
        private RecyclerView rv_item_find;
        private TextView tv_item_content;
        private TextView tv_item_diff_time;
        private TextView tv_item_dianz;
        private TextView tv_item_pl, tv_find_age;
        private ImageView iv_item_image;
        private LinearLayout ll_find_pl, ll_find_age;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_find_avatar = itemView.findViewById(R.id.iv_find_avatar);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            rv_item_find = itemView.findViewById(R.id.rv_item_find);
            tv_item_content = itemView.findViewById(R.id.tv_item_content);
            tv_item_diff_time = itemView.findViewById(R.id.tv_item_diff_time);
            tv_item_dianz = itemView.findViewById(R.id.tv_item_dianz);
            tv_item_pl = itemView.findViewById(R.id.tv_item_pl);
            iv_item_image = itemView.findViewById(R.id.iv_item_image);
            ll_find_pl = itemView.findViewById(R.id.ll_find_pl);
            ll_find_age = itemView.findViewById(R.id.ll_find_age);
            iv_find_age_bg = itemView.findViewById(R.id.iv_find_age_bg);
            tv_find_age = itemView.findViewById(R.id.tv_find_age);
        }
    }

}
