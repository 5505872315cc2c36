/*
 * Looks up the four views ClipHeaderActivity uses (an image, two text buttons and a ClipView) and
 * stores them in the activity's fields, then sets those fields back to null on unbind. The
 * one-argument constructor searches the window's decor view, and each lookup fails at once if its
 * id is missing or the view has another type.
 */
package com.calsalia.zaoban.activity.headclip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;
import com.calsalia.zaoban.view.ClipView;

public class ClipHeaderActivity_ViewBinding implements Unbinder {
  private ClipHeaderActivity target;

  @UiThread
  public ClipHeaderActivity_ViewBinding(ClipHeaderActivity target) {
    // Delegates with the whole window as the root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipHeaderActivity_ViewBinding(ClipHeaderActivity target, View source) {
    this.target = target;

    target.clipPicture = Utils.findRequiredViewAsType(source, R.id.clipPicture, "field 'clipPicture'", ImageView.class);
    target.clipSure = Utils.findRequiredViewAsType(source, R.id.clipSure, "field 'clipSure'", TextView.class);
    target.clipcancle = Utils.findRequiredViewAsType(source, R.id.clipcancle, "field 'clipcancle'", TextView.class);
    target.clipView = Utils.findRequiredViewAsType(source, R.id.clipView, "field 'clipView'", ClipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipHeaderActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipPicture = null;
    target.clipSure = null;
    target.clipcancle = null;
    target.clipView = null;
  }
}
