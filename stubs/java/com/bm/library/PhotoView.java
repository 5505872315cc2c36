// Stand-in for PhotoView (bm library, not served by Maven Central): an ImageView. The library
// zooms only after enable(), which the app does not call, so it shows the image as an ImageView.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
