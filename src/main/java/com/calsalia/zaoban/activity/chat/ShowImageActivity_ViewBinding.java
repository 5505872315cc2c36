/*
 * Connects a ShowImageActivity to its layout: the constructor looks up the photo view and the
 * show-big text view, stores them in the activity's fields, and routes a debounced click on the
 * text view to showBigImage. unbind clears those fields and the listener, and nulls target so a
 * second call throws.
 */
package com.calsalia.zaoban.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.calsalia.zaoban.R;

public class ShowImageActivity_ViewBinding implements Unbinder {
  private ShowImageActivity target;

  private View tvShowBigView;

  @UiThread
  public ShowImageActivity_ViewBinding(ShowImageActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowImageActivity_ViewBinding(final ShowImageActivity target, View source) {
    this.target = target;

    View view;
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mIvImage'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_big, "field 'mTvShowBig' and method 'showBigImage'");
    target.mTvShowBig = Utils.castView(view, R.id.tv_show_big, "field 'mTvShowBig'", TextView.class);
    // Kept here so unbind can still detach the listener after the activity's field is nulled.
    tvShowBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBigImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvShowBig = null;

    tvShowBigView.setOnClickListener(null);
    tvShowBigView = null;
  }
}
