/*
 * Drives a grid of picked images that ends with one "add" tile. The adapter has one more item than
 * its list, and the extra last slot is the add tile. Image rows load either a server URL with the
 * IMG_PATH prefix or a local path. A tap on the add tile asks the listener to add an image. A tap
 * on a cancel icon removes that image from the list at once and then reports the removed position
 * to the listener.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ai.xuyan.lib_net.tools.StringTools;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.FabuImageBean;
import com.calsalia.zaoban.ui.titlebar.FansInterface;

import java.util.ArrayList;
import java.util.List;

public class FabuImgAdapter extends RecyclerView.Adapter<FabuImgAdapter.ViewHolder>{

    private Context context;
    private List<FabuImageBean> data;
    private int selPosition = 0;
    private FansInterface playInterface;
    private FabuImgAddLister lister;

    public FabuImgAdapter(Context context, List<FabuImageBean> data){
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public FabuImgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fabu_img,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FabuImgAdapter.ViewHolder holder, int position) {
        // With no list, the single item is the add tile. With a list, the slot at index
        // data.size() is the add tile, and all earlier slots are images with a cancel icon.
        if (data==null){
            holder.iv_fabu_img.setVisibility(View.GONE);
            holder.iv_fabu_cancle.setVisibility(View.GONE);
            holder.rl_fabu_add.setVisibility(View.VISIBLE);
        }else if (data!=null&&data.size()==position){
            holder.iv_fabu_img.setVisibility(View.GONE);
            holder.iv_fabu_cancle.setVisibility(View.GONE);
            holder.rl_fabu_add.setVisibility(View.VISIBLE);
        }else {
            holder.iv_fabu_img.setVisibility(View.VISIBLE);
            holder.iv_fabu_cancle.setVisibility(View.VISIBLE);
            holder.rl_fabu_add.setVisibility(View.GONE);
            // A non-empty server URL wins and is loaded with the IMG_PATH prefix. Otherwise the
            // local path is loaded as it is.
            if (StringTools.isNotEmpty(data.get(position).getUrl())){
                Glide.with(context).load(Constants.IMG_PATH+data.get(position).getUrl()).into(holder.iv_fabu_img);
            }else {
                Glide.with(context).load(data.get(position).getPath()).into(holder.iv_fabu_img);
            }
        }

        holder.rl_fabu_add.setOnClickListener(v -> {
            if (lister!=null){
                lister.add();
            }
        });

        holder.iv_fabu_cancle.setOnClickListener(v -> {
            if (data!=null){
                // The element is removed and the list redrawn before cut is called. When the
                // listener runs, the position already holds the next image, or is the add tile if
                // the last image was removed.
                data.remove(position);
                notifyDataSetChanged();
            }
            if (lister!=null){
                lister.cut(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one more than the list size for the add tile. For example 3 images give 4 items,
        // with the add tile at position 3; a null list gives 1 item.
        return data==null?1:data.size()+1;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    public List<FabuImageBean> getData() {
        return data;
    }

    public void setData(List<FabuImageBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Collects the local path of each image in list order, not the server URL. It needs a non-null
     * list.
     */
    public List<String> getImageUrl(){
        List<String> imgUrls = new ArrayList<>();
        for (int i= 0;i<data.size();i++){
            imgUrls.add(data.get(i).getPath());
        }
        return imgUrls;
    }

    public void setClickLister(FabuImgAddLister lister) {
        this.lister = lister;
    }

    /**
     * add is fired from the add tile. cut receives the index of an image that has already been
     * removed from the list.
     */
    public interface FabuImgAddLister{
        void add();
        void cut(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView iv_fabu_img;
        private ImageView iv_fabu_cancle;
        private RelativeLayout rl_fabu_add;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_fabu_img = itemView.findViewById(R.id.iv_fabu_img);
            iv_fabu_cancle = itemView.findViewById(R.id.iv_fabu_cancle);
            rl_fabu_add = itemView.findViewById(R.id.rl_fabu_add);

        }
    }
}
