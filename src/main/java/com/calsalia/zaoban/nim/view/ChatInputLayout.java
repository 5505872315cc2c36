package com.calsalia.zaoban.nim.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsalia.zaoban.R;
import com.ezreal.audiorecordbutton.AudioRecordButton;
import com.ezreal.emojilibrary.ExpressLayout;

import java.io.File;

/**
 * 聊天输入栏 (layout layout_chat_input): a text field with a send button, a switch to a hold-to-talk
 * button, an emoji panel and a "more" panel with photo, camera and location. Each action goes to
 * the OnInputLayoutListener. Opening a panel hides the keyboard and the other panel, and scrolls
 * the bound message list to its end.
 */
public class ChatInputLayout extends LinearLayout {

    ImageView mIvInputType;
    EditText mEtInput;
    AudioRecordButton mBtnAudioRecord;
    ImageView mIvExpress;
    ImageView mIvMore;
    TextView mBtnSend;
    RelativeLayout mExtensionLayout;
    ExpressLayout mExpressLayout;

    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private OnInputLayoutListener mLayoutListener;
    /**
     * true while the hold-to-talk button replaces the text field.
     */
    private boolean isAudioInput;

    public ChatInputLayout(Context context) {
        this(context, null);
    }

    public ChatInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_chat_input, this, true);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The send button takes the place of "more" while there is text to send.
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                mBtnSend.setVisibility(hasText ? VISIBLE : GONE);
                mIvMore.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
        // A tapped emoji goes into the text at the cursor and is sent with it.
        mExpressLayout.setExpressSelListener(emoji -> {
            int start = Math.max(mEtInput.getSelectionStart(), 0), end = Math.max(mEtInput.getSelectionEnd(), 0);
            mEtInput.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
        });
        mEtInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hidePanels();
            }
        });
        File audioDir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        mBtnAudioRecord.init(new File(audioDir, "audio").getAbsolutePath());
        mBtnAudioRecord.setRecordingListener(new AudioRecordButton.OnRecordingListener() {
            @Override
            public void recordFinish(String audioFilePath, long recordLength) {
                if (mLayoutListener != null) {
                    mLayoutListener.audioRecordFinish(audioFilePath, recordLength);
                }
            }

            @Override
            public void recordError(String message) {
                if (mLayoutListener != null) {
                    mLayoutListener.audioRecordError(message);
                }
            }
        });
    }

    /**
     * The screen and the message list this bar works with.
     */
    public void bindInputLayout(Activity activity, MsgRecyclerView recyclerView) {
        mActivity = activity;
        mRecyclerView = recyclerView;
    }

    public void setLayoutListener(OnInputLayoutListener listener) {
        mLayoutListener = listener;
    }

    /**
     * Closes the panels and the keyboard.
     */
    public void hideOverView() {
        hidePanels();
        hideSoftInput();
    }

    private void hidePanels() {
        mExtensionLayout.setVisibility(GONE);
        mExpressLayout.setVisibility(GONE);
    }

    private InputMethodManager inputManager() {
        Context context = mActivity != null ? mActivity : getContext();
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void hideSoftInput() {
        InputMethodManager imm = inputManager();
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
        }
        mEtInput.clearFocus();
    }

    private void showSoftInput() {
        mEtInput.requestFocus();
        InputMethodManager imm = inputManager();
        if (imm != null) {
            imm.showSoftInput(mEtInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Shows one panel in place of the keyboard, or closes it when it is already open.
     */
    private void togglePanel(View panel, View other) {
        if (panel.getVisibility() == VISIBLE) {
            panel.setVisibility(GONE);
            return;
        }
        hideSoftInput();
        other.setVisibility(GONE);
        panel.setVisibility(VISIBLE);
        if (mLayoutListener != null) {
            mLayoutListener.exLayoutShow();
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
        }
    }

    /**
     * Switches between typing and talking.
     */
    void clickInputTypeBtn() {
        isAudioInput = !isAudioInput;
        hidePanels();
        if (isAudioInput) {
            hideSoftInput();
            mEtInput.setVisibility(GONE);
            mBtnAudioRecord.setVisibility(VISIBLE);
        } else {
            mBtnAudioRecord.setVisibility(GONE);
            mEtInput.setVisibility(VISIBLE);
            showSoftInput();
        }
    }

    /**
     * The emoji panel belongs to typing, so it brings the text field back first.
     */
    void clickExpressBtn() {
        if (isAudioInput) {
            clickInputTypeBtn();
        }
        togglePanel(mExpressLayout, mExtensionLayout);
    }

    void clickMoreBtn() {
        togglePanel(mExtensionLayout, mExpressLayout);
    }

    /**
     * Sends the typed text unless it is blank, and clears the field.
     */
    void sendTextMessage() {
        String text = mEtInput.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        mEtInput.setText("");
        if (mLayoutListener != null) {
            mLayoutListener.sendBtnClick(text);
        }
    }

    void selectPhoto() {
        if (mLayoutListener != null) {
            mLayoutListener.photoBtnClick();
        }
    }

    boolean startLongImage() {
        if (mLayoutListener != null) {
            mLayoutListener.photoBtnLongClick();
        }
        return true;
    }

    void selectLocation() {
        if (mLayoutListener != null) {
            mLayoutListener.locationBtnClick();
        }
    }

    void startCamera() {
        if (mLayoutListener != null) {
            mLayoutListener.cameraBtnClick();
        }
    }

    boolean startLongCamera() {
        if (mLayoutListener != null) {
            mLayoutListener.cameraBtnLongClick();
        }
        return true;
    }

    public interface OnInputLayoutListener {
        void sendBtnClick(String textMessage);

        void photoBtnClick();

        void photoBtnLongClick();

        void cameraBtnClick();

        void cameraBtnLongClick();

        /**
         * duration in milliseconds.
         */
        void audioRecordFinish(String audioFilePath, long duration);

        void audioRecordError(String msg);

        void exLayoutShow();

        void locationBtnClick();
    }
}
