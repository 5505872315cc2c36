/*
 * Turns text with {…} markers into tappable links and passes taps to a registered callback.
 * setTextS parses the markers into a SpannableStringBuilder and attaches one ClickableSpan per
 * segment. Each span reads mClickCallBack at tap time, so the callback may be set before or after
 * the text.
 */
package com.calsalia.zaoban.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.calsalia.zaoban.R;

/**
 * TextView whose braced segments become tappable links. For example "读{《用户协议》}和{《隐私政策》}"
 * shows "读《用户协议》和《隐私政策》" with two links; a tap reports the link's order (0, 1, ...) and
 * its text.
 */
public class AutoLinkStyleTextView extends TextView {
    /**
     * Stays null until setOnClickCallBack is called, and taps are ignored while it is null.
     */
    private ClickCallBack mClickCallBack;

    public AutoLinkStyleTextView(Context context) {
        super(context);
    }

    public AutoLinkStyleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Braces are removed from the shown text. An unmatched "{" is shown as it is.
     */
    public void setTextS(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int linkIndex = 0;
        int start = 0;
        // Each pass copies the plain text up to the next '{', adds the segment up to the following
        // '}' as a link, and resumes after that '}'. Example: "a{b}c" gives plain "a", link "b" at
        // position 0, then plain "c".
        while (start < text.length()) {
            int open = text.indexOf('{', start);
            // The '}' is searched for only after the '{', so a '}' before any '{' stays plain
            // text, and "{a{b}" gives the link "a{b".
            int close = open < 0 ? -1 : text.indexOf('}', open);
            // With no complete pair left, the rest is appended as it is and the loop ends.
            if (open < 0 || close < 0) {
                builder.append(text.substring(start));
                break;
            }
            builder.append(text.substring(start, open));
            final String linkText = text.substring(open + 1, close);
            // Copied into final locals so each span keeps its own index and text.
            final int position = linkIndex++;
            // Span offsets refer to the built text, which has lost the braces, not to the input.
            int spanStart = builder.length();
            builder.append(linkText);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mClickCallBack != null) {
                        mClickCallBack.onClick(position, linkText);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The link colour comes from a resource, and the underline is turned off.
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.color_3981fe));
                    ds.setUnderlineText(false);
                }
            }, spanStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = close + 1;
        }
        setText(builder);
        // Without LinkMovementMethod, the ClickableSpans receive no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Keeps the tapped link from staying highlighted.
        setHighlightColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }

    public void setOnClickCallBack(ClickCallBack clickCallBack) {
        mClickCallBack = clickCallBack;
    }

    /**
     * position counts links from 0 in order of appearance, and clickString is the link text
     * without braces.
     */
    public interface ClickCallBack {
        void onClick(int position, String clickString);
    }
}
