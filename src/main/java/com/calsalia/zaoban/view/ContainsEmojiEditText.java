package com.calsalia.zaoban.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

/**
 * EditText that refuses emoji: typed or pasted text holding an emoji is dropped with a toast.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        initFilter();
    }

    public ContainsEmojiEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFilter();
    }

    private void initFilter() {
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (isEmojiCharacter(source.charAt(i))) {
                    Toast.makeText(getContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
            }
            // null keeps the input as it is.
            return null;
        };
        InputFilter[] current = getFilters();
        InputFilter[] filters = new InputFilter[current.length + 1];
        System.arraycopy(current, 0, filters, 0, current.length);
        filters[current.length] = emojiFilter;
        setFilters(filters);
    }

    /**
     * Surrogate halves (emoji outside the BMP), the symbol and dingbat blocks and the variation
     * selector count as emoji.
     */
    private static boolean isEmojiCharacter(char c) {
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || c == 0xFE0F || c == 0x200D;
    }
}
