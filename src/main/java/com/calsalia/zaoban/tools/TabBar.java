/*
 * Builds a horizontal row of equally weighted tabs from TabItem entries and tracks the selected
 * one. Callers add items, may set a text color and a click callback, then call setup, which makes
 * a TabButton for each item and routes its button clicks to click. click moves the selected state
 * from the previous button to the new one and reports that button and its index to the callback.
 * Because setup ends by clicking the first tab, the callback must be registered before setup to
 * receive the initial selection.
 */
package com.calsalia.zaoban.tools;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ai.xuyan.lib_net.tools.LogUtil;
import com.calsalia.zaoban.R;

import java.util.ArrayList;

/**
 * @description: 主界面导航栏
 */
public final class TabBar extends LinearLayout {
    private final int MIN_TAB_COUNT = 1;
    private final int MAX_TAB_COUNT = 5;
    /**
     * Text color resource for the tabs; the default -1, or any value not above zero, leaves each
     * button's own color.
     */
    private int tabColorSelector = -1;
    private int currentIndex = -1;
    public interface ClickEvent {
        void onClick(View view, int position);
    }
    ArrayList<TabItem> tabItems;
    private ClickEvent clickEvent;
    public TabBar(Context context) {
        super(context);
        tabItems = new ArrayList<>();
        setOrientation(HORIZONTAL);
    }
    public TabBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tabItems = new ArrayList<>();
        setOrientation(HORIZONTAL);
    }
    /**
     * Ignores the selected index and out-of-range positions, so the callback fires only on a
     * change: with three tabs and tab 0 selected, click(0) and click(3) do nothing, while click(2)
     * deselects 0, selects 2 and reports 2.
     */
    public void click (int position) {
        if (position != currentIndex && position > -1 && position < tabItems.size()) {
            if (currentIndex > -1) {
                ((TabButton) this.getChildAt(currentIndex)).getButton().setSelected(false);
            }
            currentIndex = position;
            ((TabButton) this.getChildAt(currentIndex)).getButton().setSelected(true);
            if (clickEvent != null) {
                clickEvent.onClick(((TabButton) this.getChildAt(currentIndex)).getButton(), currentIndex);
            }
        }
    }
    public void setMsgNum(int index, int msgNum) {
        LogUtil.i("setMsgNum", "index = " + index + " msgNum = " + msgNum);
        ((TabButton) this.getChildAt(index)).textMsg(msgNum);
    }
    public TabBar eventCallback(ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
        return this;
    }
    /**
     * TabItem does not override equals, so only the very same instance is skipped as a duplicate.
     */
    public TabBar add(@NonNull TabItem tabItem) {
        if (! tabItems.contains(tabItem)) {
            tabItems.add(tabItem);
        }
        return this;
    }
    /**
     * Replaces the list with the caller's own list, with no duplicate check.
     */
    public TabBar add(@NonNull ArrayList<TabItem> tabItems) {
        this.tabItems = tabItems;
        return this;
    }
    public void setup() {
        // A list with more than MAX_TAB_COUNT items builds no tabs at all rather than a truncated
        // row.
        for (int i = 0; i < tabItems.size() && tabItems.size() <= MAX_TAB_COUNT; i++) {
            final TabItem tabItem = tabItems.get(i);
            TabButton tabButton = new TabButton(getContext());
            tabButton.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabButton
                    .text(tabItem.getText())
                    .icon(tabItem.getDrawTopId())
            ;
            if (tabColorSelector > 0) {
                tabButton.color(tabColorSelector);
            }
            if (tabItem.getId() > 0) {
                tabButton.getButton().setTag(R.id.tab_id, tabItem.getId());
            }
            // This index tag is what the listener casts back to int and passes to click.
            tabButton.getButton().setTag(i);

            tabButton.getButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item with no Condition is always selectable; otherwise isNeed decides at
                    // each click.
                    if(tabItem.getCondition() != null) {
                        if (tabItem.getCondition().isNeed()) {
                            click((int)v.getTag());
                        }
                    } else {
                        click((int)v.getTag());
                    }
                }
            });
            this.addView(tabButton);
        }
        // Clicking the first tab gives the initial selection and callback, unless its Condition
        // refuses.
        if (this.getChildCount() > 0) {
            ((TabButton) this.getChildAt(0)).getButton().performClick();
        }
    }
    public TabBar tabColorSelector (@DrawableRes int normalColor) {
        this.tabColorSelector = normalColor;
        return this;
    }
    public TabBar background(@DrawableRes int backgroundDrawble) {
        this.setBackgroundResource(backgroundDrawble);
        return this;
    }
    public TabBar backgroundColor(@ColorRes int colorId) {
        this.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }
}
