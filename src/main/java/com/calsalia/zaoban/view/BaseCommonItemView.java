package com.calsalia.zaoban.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Base of the item views built from one layout: the constructor reads the attributes (init),
 * inflates LayoutResource() into this view, then calls findViews() and initEvents().
 */
public abstract class BaseCommonItemView extends FrameLayout {
    protected Context context;

    public BaseCommonItemView(Context context) {
        this(context, null);
    }

    public BaseCommonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCommonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
        LayoutInflater.from(context).inflate(LayoutResource(), this, true);
        findViews();
        initEvents();
    }

    /**
     * Subclasses read their styled attributes here; attrs is null when built in code.
     */
    protected void init(@Nullable AttributeSet attrs) {
    }

    public abstract int LayoutResource();

    public abstract void findViews();

    public abstract void initEvents();
}
