// Stand-in for ezreal emojilibrary (not served by Maven Central): the emoji panel of the chat
// input. It shows a set of emoji as plain Unicode text (no images) and reports the one tapped.
package com.ezreal.emojilibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays out 24 fixed emoji as text in three rows of eight equal cells. Tapping one passes its text
 * to the listener.
 */
public class ExpressLayout extends LinearLayout {

    private static final String[] EMOJI = {
            "😀", "😂", "😊", "😍", "😘", "😎", "😜", "🤔",
            "😭", "😡", "😱", "😴", "👍", "👏", "🙏", "💪",
            "🎉", "❤", "💔", "🌹", "🔥", "⭐", "🎮", "🏆"};
    private static final int COLUMNS = 8;

    private OnExpressSelListener listener;

    public ExpressLayout(Context context) {
        this(context, null);
    }

    public ExpressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < EMOJI.length; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            final TextView item = new TextView(context);
            item.setText(EMOJI[i]);
            item.setTextSize(24);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onExpressSelected(item.getText().toString());
                }
            });
            row.addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setExpressSelListener(OnExpressSelListener listener) {
        this.listener = listener;
    }

    public interface OnExpressSelListener {
        void onExpressSelected(String emoji);
    }
}
