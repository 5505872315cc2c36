/*
 * Builds each match-result page entirely in code. instantiateItem reads the bean at its position,
 * lays out a vertical card of avatar, name, notice and chat button, adds it to the container, and
 * returns it so BasePagerAdapter can match and later remove it. Sizes are dp values multiplied by
 * the screen density. The chat button's click captures the bean of that page.
 */
package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsalia.zaoban.Constants;
import com.calsalia.zaoban.R;
import com.calsalia.zaoban.nim.ImageUtils;
import com.calsalia.zaoban.nim.bean.JoinNotificationBean;
import com.calsalia.zaoban.tools.StartActivityTools;
import com.calsalia.zaoban.view.RoundAngleImageView;

import java.util.List;

/**
 * 匹配结果: one card per player who joined the match, with avatar, nickname, the notice text and a
 * button that opens the chat with that player. The list is kept, not copied, so entries the caller
 * appends show after notifyDataSetChanged.
 */
public class FindPeopleResultAdapter extends BasePagerAdapter {
    private static final int AVATAR_DP = 80;
    private Context context;
    private List<JoinNotificationBean> list;

    public FindPeopleResultAdapter(Context context, List<JoinNotificationBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        JoinNotificationBean bean = list.get(position);
        // Density converts dp to pixels. At density 3.0, padding is 45 px, so the card gets 45 px
        // at the sides and 90 px at the top and bottom, and the avatar is 240 px square.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackgroundResource(R.drawable.bg_white_fillet15);
        card.setPadding(padding, padding * 2, padding, padding * 2);

        RoundAngleImageView ivAvatar = new RoundAngleImageView(context);
        int avatarSize = (int) (AVATAR_DP * density);
        card.addView(ivAvatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        // The avatar path is relative, so the image base path is prefixed; app_logo is passed as
        // the fallback image.
        ImageUtils.setImageByUrl(context, ivAvatar, Constants.IMG_PATH + bean.getAvatar(), R.mipmap.app_logo);

        TextView tvName = new TextView(context);
        tvName.setText(bean.getNickname());
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvName.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = padding;
        card.addView(tvName, nameParams);

        TextView tvContent = new TextView(context);
        tvContent.setText(bean.getContent());
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc));
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Integer division halves the padding: 45 px gives 22 px above the notice, so it sits
        // closer to the name than the button does.
        contentParams.topMargin = padding / 2;
        card.addView(tvContent, contentParams);

        TextView tvChat = new TextView(context);
        tvChat.setText("去聊天");
        tvChat.setGravity(Gravity.CENTER);
        tvChat.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvChat.setBackgroundResource(R.drawable.bg_3981fe_fillet15);
        // The button's padding is double at the sides and half at the top and bottom: 90 by 22 px
        // at density 3.0.
        tvChat.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        LinearLayout.LayoutParams chatParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        chatParams.topMargin = padding;
        card.addView(tvChat, chatParams);
        // The lambda holds this page's bean, so each card opens the chat with its own player's
        // uid, even after the list grows.
        tvChat.setOnClickListener(v -> StartActivityTools.toP2PChatActivity(bean.getUid()));

        container.addView(card, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return card;
    }

    @Override
    public int getCount() {
        // A null list gives no pages instead of throwing a NullPointerException.
        return list == null ? 0 : list.size();
    }
}
