/*
 * Binds feed posts (InventionBean) to item_faxian_recyclerview rows. Each row shows the author
 * avatar, name, text, time and location, like and reply counts, and an age badge styled by gender.
 * It also shows either one picture or a three-column grid of pictures. Image paths are joined onto
 * the "img_path" string read from PreferenceUtil. Taps on the comment area and on the single
 * picture go to the FindInterface given at construction, carrying the row position or the first
 * image path.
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

import com.ai.xuyan.lib_net.bean.InventionBean;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.PreferenceUtil;
import com.calsalia.zaoban.ui.titlebar.FindInterface;

import java.util.ArrayList;
import java.util.List;

public class PlayInventionListAdapter extends RecyclerView.Adapter<PlayInventionListAdapter.ViewHolder> {

    private List<InventionBean> data;
    private Activity context;
    /**
     * Replaced on every bind, so each row's grid gets its own RecyclerviewImageAdapter.
     */
    private RecyclerviewImageAdapter imageAdapter;
    /**
     * Overwritten on each bind, so it holds the picture list of whichever row was bound last.
     */
    private List<String> stringList = new ArrayList<>();
    private FindInterface findInterface;
    private int selPosition =0;
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }
    public PlayInventionListAdapter(Activity context, List<InventionBean> data, FindInterface findInterface) {
            this.context = context;
            this.data = data;
            this.findInterface = findInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_faxian_recyclerview,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }




    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Keeps this holder out of the recycled pool, so a row scrolled away, with its nested
        // grid, is not reused for another post.
        viewHolder.setIsRecyclable(false);
        viewHolder.itemView.setFocusable(false);
        viewHolder.itemView.setFocusableInTouchMode(false);
        viewHolder.itemView.requestFocus();
        InventionBean inventionBean = data.get(i);
        stringList = new ArrayList<>();
        stringList = inventionBean.getImg();
        // More than one picture shows the grid and hides the single image. One picture, none, or a
        // null list shows the single image instead. For example, three pictures fill the grid,
        // while one picture appears only in iv_item_image.
        if(stringList != null && stringList.size()>1){
            viewHolder.iv_item_image.setVisibility(View.GONE);
            viewHolder.rv_item_find.setVisibility(View.VISIBLE);
        }else{
            viewHolder.iv_item_image.setVisibility(View.VISIBLE);
            viewHolder.rv_item_find.setVisibility(View.GONE);
        }
        // The first picture is loaded into iv_item_image whenever at least one exists, even when
        // that view is hidden behind the grid.
        if(stringList != null && stringList.size()>0){
            Glide.with(context).load(PreferenceUtil.getStringValue(context,"img_path")+stringList.get(0)).into(viewHolder.iv_item_image);
        }
        viewHolder.tv_item_name.setText(inventionBean.getNickname());
        viewHolder.tv_item_content.setText(inventionBean.getContent());
        // Joins the elapsed-time text and the location with a middle dot; "2h" and "Paris" give
        // "2h·Paris".
        viewHolder.tv_item_diff_time.setText(inventionBean.getDiff_time()+"·" +inventionBean.getLocation()) ;
        viewHolder.tv_item_dianz.setText(String.valueOf(inventionBean.getLike()));
        viewHolder.tv_item_pl.setText(String.valueOf(inventionBean.getReply()));
        Glide.with(context).load(PreferenceUtil.getStringValue(context, "img_path") + inventionBean.getAvatar()).into(viewHolder.iv_find_avatar);
        imageAdapter = new RecyclerviewImageAdapter(context, stringList);
        viewHolder.rv_item_find.setLayoutManager(new GridLayoutManager(context,3));
        viewHolder.rv_item_find.setAdapter(imageAdapter);
        // The callback receives the position captured at bind time.
        viewHolder.ll_find_pl.setOnClickListener(v ->{
            findInterface.callback(i);
        });
        viewHolder.iv_item_image.setOnClickListener((v)->{
            // Re-reads the list at tap time and reports the first path only when one exists, so a
            // tap on a row without pictures does nothing.
            if (inventionBean.getImg() != null && !inventionBean.getImg().isEmpty()) {
                findInterface.imgvew(inventionBean.getImg().get(0));
            }
        });
        viewHolder.tv_find_age.setText(String.valueOf(inventionBean.getAge()));
        // Gender 1 gets the boy background and icon; any other value, including 0, gets the girl
        // pair.
        if(inventionBean.getGender() == 1){
            viewHolder.ll_find_age.setBackgroundResource(R.drawable.login_boy);
            viewHolder.iv_find_age_bg.setImageResource(R.mipmap.ic_gender_boy);
        }else{
            viewHolder.ll_find_age.setBackgroundResource(R.drawable.login_zl);
            viewHolder.iv_find_age_bg.setImageResource(R.mipmap.ic_gender_girl);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_find_avatar;
        private TextView tv_item_name;
        private RecyclerView rv_item_find;
        private TextView tv_item_content;
        private TextView tv_item_diff_time;
        private TextView tv_item_dianz;
        private TextView tv_item_pl;
        private ImageView iv_item_image;
        private LinearLayout ll_find_pl;
        private TextView tv_find_age;
        private ImageView iv_find_age_bg;
        private LinearLayout ll_find_age;
        public ViewHolder(View itemView){
            super(itemView);
            iv_find_avatar = (ImageView)itemView.findViewById(R.id.iv_find_avatar);
            tv_item_name = (TextView) itemView.findViewById(R.id.tv_item_name);
            rv_item_find = (RecyclerView) itemView.findViewById(R.id.rv_item_find);
            tv_item_content = (TextView) itemView.findViewById(R.id.tv_item_content);
            tv_item_diff_time = (TextView) itemView.findViewById(R.id.tv_item_diff_time);
            tv_item_dianz = (TextView) itemView.findViewById(R.id.tv_item_dianz);
            tv_item_pl = (TextView) itemView.findViewById(R.id.tv_item_pl);
            iv_item_image = (ImageView) itemView.findViewById(R.id.iv_item_image);
            ll_find_pl = (LinearLayout) itemView.findViewById(R.id.ll_find_pl);
            tv_find_age = (TextView) itemView.findViewById(R.id.tv_find_age);
            iv_find_age_bg = (ImageView) itemView.findViewById(R.id.iv_find_age_bg);
            ll_find_age = (LinearLayout) itemView.findViewById(R.id.ll_find_age);

        }

    }

    public List<InventionBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference rather than copying it.
     */
    public void setData(List<InventionBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list already held, so that list must be non-null and support addAll.
     */
    public void addData(List<InventionBean> data){
        this.data.addAll(data);
        notifyDataSetChanged();
    }
}
