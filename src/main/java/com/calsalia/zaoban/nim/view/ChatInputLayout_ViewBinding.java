/*
 * Wires a chat input layout's child views to its fields and handlers in the ButterKnife style. The
 * constructor looks up each required child by resource id inside the source view and stores it in
 * the target's field. It attaches click or long-click listeners that forward to the target's
 * methods. Views that received listeners are also kept here so unbind can detach them later. The
 * binding is built once on the UI thread before the target uses its fields; unbind may run only
 * once, and afterwards those fields are null.
 */
package com.calsalia.zaoban.nim.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ezreal.audiorecordbutton.AudioRecordButton;
import com.ezreal.emojilibrary.ExpressLayout;
import com.calsalia.zaoban.R;

public class ChatInputLayout_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ChatInputLayout target;

  /**
   * Every view that received a listener is held here only so unbind can remove those listeners.
   */
  private View inputTypeView;
  private View expressView;
  private View moreView;
  private View sendView;
  private View imageLayoutView;
  private View locationLayoutView;
  private View cameraLayoutView;

  @UiThread
  public ChatInputLayout_ViewBinding(ChatInputLayout target) {
    // The layout itself is the root searched for children, so its child views must already be
    // inflated.
    this(target, target);
  }

  @UiThread
  public ChatInputLayout_ViewBinding(final ChatInputLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a field is never left
    // silently null.
    view = Utils.findRequiredView(source, R.id.iv_input_type, "field 'mIvInputType' and method 'clickInputTypeBtn'");
    target.mIvInputType = Utils.castView(view, R.id.iv_input_type, "field 'mIvInputType'", ImageView.class);
    inputTypeView = view;
    // The debouncing listener drops a click arriving before the next frame, across all debouncing
    // listeners, so rapid taps don't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInputTypeBtn();
      }
    });
    // Views without a handler are found and cast in one step and not remembered here, since unbind
    // only nulls their field.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_chat_message, "field 'mEtInput'", EditText.class);
    target.mBtnAudioRecord = Utils.findRequiredViewAsType(source, R.id.btn_audio_record, "field 'mBtnAudioRecord'", AudioRecordButton.class);
    view = Utils.findRequiredView(source, R.id.iv_expression, "field 'mIvExpress' and method 'clickExpressBtn'");
    target.mIvExpress = Utils.castView(view, R.id.iv_expression, "field 'mIvExpress'", ImageView.class);
    expressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExpressBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'clickMoreBtn'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoreBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_send, "field 'mBtnSend' and method 'sendTextMessage'");
    target.mBtnSend = Utils.castView(view, R.id.tv_btn_send, "field 'mBtnSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendTextMessage();
      }
    });
    target.mExtensionLayout = Utils.findRequiredViewAsType(source, R.id.layout_extension, "field 'mExtensionLayout'", RelativeLayout.class);
    target.mExpressLayout = Utils.findRequiredViewAsType(source, R.id.layout_express, "field 'mExpressLayout'", ExpressLayout.class);
    // The image layout has no field on the target; it is looked up only to attach a tap handler
    // and a long-press handler.
    view = Utils.findRequiredView(source, R.id.layout_image, "method 'selectPhoto' and method 'startLongImage'");
    imageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto();
      }
    });
    // Long-press is not debounced; the boolean from startLongImage tells Android whether the press
    // was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.startLongImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location, "method 'selectLocation'");
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_camera, "method 'startCamera' and method 'startLongCamera'");
    cameraLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCamera();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.startLongCamera();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is read and cleared first, so a second unbind throws instead of
    // touching released views.
    ChatInputLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvInputType = null;
    target.mEtInput = null;
    target.mBtnAudioRecord = null;
    target.mIvExpress = null;
    target.mIvMore = null;
    target.mBtnSend = null;
    target.mExtensionLayout = null;
    target.mExpressLayout = null;

    // Removing the listeners drops their captured references to the target, so these views can no
    // longer call it after release.
    inputTypeView.setOnClickListener(null);
    inputTypeView = null;
    expressView.setOnClickListener(null);
    expressView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    imageLayoutView.setOnClickListener(null);
    imageLayoutView.setOnLongClickListener(null);
    imageLayoutView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    cameraLayoutView.setOnClickListener(null);
    cameraLayoutView.setOnLongClickListener(null);
    cameraLayoutView = null;
  }
}
