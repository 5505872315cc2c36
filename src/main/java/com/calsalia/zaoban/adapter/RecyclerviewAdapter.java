/*
 * Renders home-list entries, each a map of string fields, into cards showing avatar, nickname,
 * city, price in coins and game. The avatar URL is the stored img_path preference prefix plus the
 * entry's avatar value, and Glide loads it. When the locations field is present, it is parsed as a
 * JSON array of objects, and each object's name becomes its own tag view in the card's container.
 * Tapping a card passes its position to the PlayInterface callback.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {
    /**
     * Must not be null, because getItemCount calls size on it directly. Each map is read by key,
     * and a missing key gives null, so a missing price shows as "null币".
     */
    private ArrayList<HashMap<String, String>> data;
    private PlayInterface playInterface;
    private Context context;
    private int selPosition = 0;

    public RecyclerviewAdapter(Context context, ArrayList<HashMap<String, String>> data, PlayInterface playInterface) {
        this.context = context;
        this.data = data;
        this.playInterface = playInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recyclerview, viewGroup, false);  //自定义布局
        return new ViewHolder(view);  //自定义ViewHolder
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder,final int position) {
        // img_path is read from preferences on every bind. With prefix P and avatar "a.png", Glide
        // loads P + "a.png" into the avatar view.
        Glide.with(context).load(PreferenceUtil.getStringValue(context, "img_path")+data.get(position).get("avatar")).into(viewHolder.index_avatar);
        viewHolder.index_name.setText(data.get(position).get("nickname"));
        viewHolder.index_city.setText(data.get(position).get("city"));
        viewHolder.index_price.setText(data.get(position).get("price")+"币");
        viewHolder.index_game.setText(data.get(position).get("game"));
        Log.e("擅长",""+data.get(position).get("location"));
        // Cleared before the null check, so a recycled card never keeps tags from an earlier
        // entry, even when this entry has no locations.
        viewHolder.ll_skill_ass.removeAllViews();
        if (data.get(position).get("locations")!=null) {
            try {
                // A string that is not a JSON array throws here and is caught below. The tag
                // container then stays empty, and the click listener is still set.
                JSONArray location_array = new JSONArray(data.get(position).get("locations"));
                // One params object is shared by all tag views of this card, giving each a size
                // that wraps its content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                for (int i = 0; i < location_array.length(); i++) {
                    //这里在进行添加子View的操作
                    View view = LayoutInflater.from(context).inflate(R.layout.view_item, null);//这个view就是子view，既然是子view当然就要有父view，下面添加
                    view.setLayoutParams(params);//这个就是对view进行修改的时候需要用到的，这里使用的LinearLayout的LayoutParams，因为父LinearLayout使用的就是LinearLayout
                    TextView tv_item_location = view.findViewById(R.id.tv_item_location);
                    // optString returns an empty string when an object has no name, so such an
                    // entry yields an empty tag.
                    tv_item_location.setText(location_array.optJSONObject(i).optString("name"));
                    viewHolder.ll_skill_ass.addView(view);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // The listener captures the bind-time position and is replaced on each bind.
        viewHolder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playInterface.callback(position);

            }
        } );
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView index_avatar;
        private TextView index_name;
        private TextView index_city;
        private TextView index_game;
        private TextView index_price;
        private LinearLayout ll_skill_ass;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            index_avatar = itemView.findViewById(R.id.index_avatar);
            index_name = itemView.findViewById(R.id.index_name);
            index_city = itemView.findViewById(R.id.index_city);
            index_game = itemView.findViewById(R.id.index_game);
            index_price = itemView.findViewById(R.id.index_price);
            ll_skill_ass = itemView.findViewById(R.id.ll_skill_ass);
        }

    }

}
