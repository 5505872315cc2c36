/*
 * Binds the four child views of PlayAudioView, including the delete icon, to its fields by
 * resource id, and clears them on unbind. A missing or mistyped view makes binding fail while the
 * bar is being constructed.
 */
package com.calsalia.zaoban.view.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalia.zaoban.R;

public class PlayAudioView_ViewBinding implements Unbinder {
  private PlayAudioView target;

  @UiThread
  public PlayAudioView_ViewBinding(PlayAudioView target) {
    // The view itself is the root that its children are looked up in.
    this(target, target);
  }

  @UiThread
  public PlayAudioView_ViewBinding(PlayAudioView target, View source) {
    this.target = target;

    // The quoted field name only appears in the message raised when the id is missing or the view
    // has another type.
    target.ivPlayAudioGif = Utils.findRequiredViewAsType(source, R.id.iv_play_audio_gif, "field 'ivPlayAudioGif'", ImageView.class);
    target.tvPlayAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_play_audio_time, "field 'tvPlayAudioTime'", TextView.class);
    target.llPlayAudio = Utils.findRequiredViewAsType(source, R.id.ll_play_audio, "field 'llPlayAudio'", LinearLayout.class);
    target.ivPlayAudioDelete = Utils.findRequiredViewAsType(source, R.id.iv_play_audio_delete, "field 'ivPlayAudioDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayAudioView target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayAudioGif = null;
    target.tvPlayAudioTime = null;
    target.llPlayAudio = null;
    target.ivPlayAudioDelete = null;
  }
}
