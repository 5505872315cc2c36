/*
 * Every constructor calls init, which builds three children: the left image aligned to the
 * parent's left, the title centred in the parent, and a horizontal row aligned to the right.
 * Callers then set the title and left image and add Action objects. Each action becomes a TextView
 * or an ImageView, and a tap on it calls performAction. The action text colour is kept in a field,
 * so a colour change reaches both existing and future text actions.
 */
package com.calsalia.zaoban.ui.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a back image on the left, the title in the middle and a row of actions on the
 * right. The views are built in code; the layout only gives the bar its size and id.
 */
public class TitleBar extends RelativeLayout {

    /**
     * An entry of the right-hand row: text or an image, and what a tap does.
     */
    public interface Action {
        /**
         * A non-empty result makes addAction build a text view; a null or empty result makes it
         * build an image from getDrawable.
         */
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    public static abstract class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public String getText() {
            return mText;
        }

        @Override
        public int getDrawable() {
            // Zero is never read for a text action with non-empty text, because addAction takes
            // the text branch first.
            return 0;
        }
    }

    public static abstract class ImageAction implements Action {
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public String getText() {
            // Null text sends every image action down addAction's image branch.
            return null;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }
    }

    private ImageView mLeftImage;
    private TextView mTitleText;
    private LinearLayout mRightLayout;
    /**
     * Default colour for text actions added later; setActionTextColor replaces it.
     */
    private int mActionTextColor = Color.parseColor("#333333");

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 12 dp of side padding; at density 3 this is 36 px.
        int padding = dp2px(12);

        mLeftImage = new ImageView(context);
        mLeftImage.setPadding(padding, 0, padding, 0);
        mLeftImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftImage, leftParams);

        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setGravity(Gravity.CENTER);
        // The title may take the screen width less 160 dp, which is left for the side views. At
        // 1080 px and density 3 that is 1080 - 480 = 600 px; longer text is ellipsized at the end.
        mTitleText.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp2px(160));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleText, titleParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightLayout, rightParams);
    }

    public void setTitle(String title) {
        mTitleText.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        mLeftImage.setImageResource(resId);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
    }

    /**
     * Applies to the text actions already added and to those added later.
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            View child = mRightLayout.getChildAt(i);
            // Only text actions are recoloured; image actions are left as they are.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    /**
     * Appends the action at the right end of the row and returns its view.
     */
    public View addAction(final Action action) {
        View view;
        if (!TextUtils.isEmpty(action.getText())) {
            TextView text = new TextView(getContext());
            text.setText(action.getText());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(mActionTextColor);
            text.setGravity(Gravity.CENTER);
            view = text;
        } else {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view = image;
        }
        int padding = dp2px(12);
        view.setPadding(padding, 0, padding, 0);
        // The tapped view is passed to performAction, so an action can reach its own view.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Each new action goes after the existing ones, so the first one added sits furthest left
        // in the row.
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void removeAllActions() {
        mRightLayout.removeAllViews();
    }

    /**
     * Index 0 is the first action added. An index outside the row is ignored.
     */
    public void removeActionAt(int index) {
        if (index >= 0 && index < mRightLayout.getChildCount()) {
            mRightLayout.removeViewAt(index);
        }
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 12 dp at density 1.5 gives 18
        // px, and at 1.33 it gives 15.96 + 0.5, truncated to 16 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
