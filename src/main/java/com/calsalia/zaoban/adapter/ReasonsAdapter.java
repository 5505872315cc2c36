/*
 * Shows a single-choice list of reasons. Each row has a title taken from its map's "title" key and
 * a selected or unselected icon. A row tap only reports its position through the PlayInterface.
 * Moving the mark takes a setSelPosition call plus a refresh.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.ui.titlebar.PlayInterface;

import java.util.ArrayList;
import java.util.HashMap;

public class ReasonsAdapter extends RecyclerView.Adapter<ReasonsAdapter.ViewHolder> {

    /**
     * Each map is read only by its "title" key; a map without that key gives a null title.
     */
    private ArrayList<HashMap<String,String>> data;
    private Context context;
    private PlayInterface playInterface;

    /**
     * Starts at 0, so the first reason shows as selected before any tap.
     */
    private int selPosition = 0;

    public ReasonsAdapter(Context context, ArrayList<HashMap<String,String>> data, PlayInterface playInterface){
        this.context = context;
        this.data=data;
        this.playInterface = playInterface;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adp_item_reasons,viewGroup,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        if(selPosition == i){
            viewHolder.iv_reasons.setImageResource(R.mipmap.ic_select);
        }else{
            viewHolder.iv_reasons.setImageResource(R.mipmap.ic_not_selected);
        }

        viewHolder.tv_reasons_name.setText(data.get(i).get("title"));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playInterface.callback(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_reasons_name;
        private ImageView iv_reasons;
        public ViewHolder(View itemView){
            super(itemView);
            tv_reasons_name = (TextView)itemView.findViewById(R.id.tv_reasons_name);
            iv_reasons = (ImageView)itemView.findViewById(R.id.iv_reasons);
        }
    }

    /**
     * Does not redraw, so the list must be notified afterwards for the icons to change.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }
}
