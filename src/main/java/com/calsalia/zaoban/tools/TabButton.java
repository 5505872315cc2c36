/*
 * Inflates the tab item layout into a vertical, centered container and exposes its button plus a
 * message badge text view. TabBar configures it through chained calls that set the label, top
 * icon, text color and badge, and uses getButton for selection state, tags and click handling.
 */
package com.calsalia.zaoban.tools;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsalia.zaoban.R;

public final class TabButton extends LinearLayout {

    private Button button;
    private TextView tv_tab_msg;

    public Button getButton () {
        return this.button;
    }

    public TabButton(Context context) {
        super(context);
        initView();
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        this.setClickable(true);
        // Attaching to this view makes the layout's views its children, so the two lookups below
        // can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.tab_main_item, this);
        button = (Button) findViewById(R.id.btn_tab);
        tv_tab_msg = (TextView) findViewById(R.id.tv_tab_msg);
    }

    public TabButton text(@NonNull String text) {
        button.setText(text);
        return this;
    }

    /**
     * Zero hides the badge; any other value, negative included, is shown as decimal text, so 12
     * shows "12".
     */
    public TabButton textMsg(@NonNull int msgNum) {
        if (msgNum == 0) {
            tv_tab_msg.setVisibility(GONE);
        } else {
            tv_tab_msg.setVisibility(VISIBLE);
            tv_tab_msg.setText(String.valueOf(msgNum));
        }
        return this;
    }

    public TabButton icon(@DrawableRes int drawableId) {
        setDrawableTop(button, drawableId);
        return this;
    }

    public TabButton color(@ColorRes int colorDrawableId) {
        ColorStateList colorStateList = ContextCompat.getColorStateList(getContext(), colorDrawableId);
        // A null lookup result leaves the current text color in place.
        if (colorStateList != null) button.setTextColor(colorStateList);
        return this;
    }

    private void setDrawableTop(Button button, int drawableId) {
        Drawable top = ContextCompat.getDrawable(getContext(), drawableId);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // minimum size first; the other three sides are cleared.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        button.setCompoundDrawables(null, top, null , null);
    }

}
