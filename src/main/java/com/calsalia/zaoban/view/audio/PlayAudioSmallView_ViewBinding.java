/*
 * Binds the four child views of PlayAudioSmallView to its fields by resource id and clears them
 * again on unbind. A missing id or a view of the wrong type makes the lookup fail while the bar is
 * being constructed.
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

public class PlayAudioSmallView_ViewBinding implements Unbinder {
  private PlayAudioSmallView target;

  @UiThread
  public PlayAudioSmallView_ViewBinding(PlayAudioSmallView target) {
    // The view itself is the root that its children are looked up in.
    this(target, target);
  }

  @UiThread
  public PlayAudioSmallView_ViewBinding(PlayAudioSmallView target, View source) {
    this.target = target;

    // The quoted field name is only used in the message raised when the id is missing or the view
    // has another type.
    target.ivPlayAudioGif = Utils.findRequiredViewAsType(source, R.id.iv_play_audio_gif, "field 'ivPlayAudioGif'", ImageView.class);
    target.iv_play_stutas = Utils.findRequiredViewAsType(source, R.id.iv_play_stutas, "field 'iv_play_stutas'", ImageView.class);
    target.tvPlayAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_play_audio_time, "field 'tvPlayAudioTime'", TextView.class);
    target.llPlayAudio = Utils.findRequiredViewAsType(source, R.id.ll_play_audio, "field 'llPlayAudio'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayAudioSmallView target = this.target;
    // Unbinding twice throws, because the first unbind clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayAudioGif = null;
    target.iv_play_stutas = null;
    target.tvPlayAudioTime = null;
    target.llPlayAudio = null;
  }
}
