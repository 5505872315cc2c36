/*
 * Pager adapter showing one skill per page: game avatar, name, price and a "币/" (coins per) unit
 * label. An order button reports the page position to an optional listener. A skill whose
 * isInordering flag is set hides the order button and shows an in-progress label instead.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.xuyan.lib_net.bean.SkillBean;
import com.bumptech.glide.Glide;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.base.PreferenceUtil;

import java.util.List;

public class  ChatBannerAdapter extends BasePagerAdapter {
    private List<SkillBean> viewList;
    private Context context;
    private LayoutInflater mInflater;
    private OnBannerClickListener onBannerClickListener;

    public ChatBannerAdapter(Context context, List<SkillBean> viewList,
                             OnBannerClickListener onBannerClickListener) {
        this.viewList = viewList;
        this.context = context;
        this.onBannerClickListener = onBannerClickListener;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.adp_chat_banner, container, false);
        SkillBean skillBean = viewList.get(position);
        // The image URL is the "img_path" preference value plus the skill's gavatar path.
        Glide.with(context).load(PreferenceUtil.getStringValue(context, "img_path") + skillBean.getGavatar()).into((ImageView) view.findViewById(R.id.iv));
        ((TextView) view.findViewById(R.id.tv)).setText(skillBean.getGname());
        ((TextView) view.findViewById(R.id.tv_price)).setText(String.valueOf(skillBean.getPrice()));
        ((TextView) view.findViewById(R.id.tv_unit)).setText("币/" + skillBean.getUnit());
        // The page is added to the container before its listeners and visibility are set; the
        // returned view is this position's key object.
        container.addView(view);
        view.findViewById(R.id.tv_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(position);
                }
            }
        });
        // Both labels are first reset to the default state and then overridden for skills being
        // ordered, so each page starts from known visibility.
        view.findViewById(R.id.tv_ing).setVisibility(View.GONE);
        view.findViewById(R.id.tv_order).setVisibility(View.VISIBLE);
        if (skillBean.isInordering()) {
            view.findViewById(R.id.tv_ing).setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the order button's space in the layout while the
            // in-progress label shows.
            view.findViewById(R.id.tv_order).setVisibility(View.INVISIBLE);
        }

        return view;
    }


    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }
}
