// Stand-in for ezreal emojilibrary (not served by Maven Central): the emoji panel of the chat
// input. The app only binds it as a view (ChatInputLayout_ViewBinding) and calls none of its
// members, so it is a plain container.
package com.ezreal.emojilibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpressLayout extends LinearLayout {

    public ExpressLayout(Context context) {
        super(context);
    }

    public ExpressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
