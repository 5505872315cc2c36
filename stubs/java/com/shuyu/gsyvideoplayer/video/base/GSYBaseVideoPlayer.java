// Stand-in for GSYVideoPlayer (not served by Maven Central): a player view that shows its cover, title, back and
// fullscreen buttons and plays nothing (its state stays CURRENT_STATE_NORMAL). startWindowFullscreen lays a copy of
// the player over the activity, with the cover, until its back or fullscreen button is tapped.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.lang.reflect.Constructor;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;

    /**
     * This state never changes in this stub, as nothing plays, unlike GSYVideoPlayer, where it
     * moves through preparing, playing, paused and the other playback states.
     */
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    protected String mOriginUrl;
    protected String mTitle = "";
    protected VideoAllCallBack mVideoAllCallBack;

    protected ViewGroup mTextureViewContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;

    /**
     * The fullscreen copy while it is shown.
     */
    private GSYBaseVideoPlayer mFullPlayer;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        buildViews(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        buildViews(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildViews(context);
    }

    /**
     * Builds the surface container, cover layout, top bar and fullscreen button in code with
     * platform icons, unlike GSYVideoPlayer, which inflates them from its own layout resource.
     */
    private void buildViews(Context context) {
        setBackgroundColor(Color.BLACK);
        int button = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(mBackButton, new LinearLayout.LayoutParams(button, button));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        topBar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(button, button, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * cacheWithPlay is ignored in this stub, unlike GSYVideoPlayer, where true caches the video to
     * disk while it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    /**
     * Plays nothing: the player stays in CURRENT_STATE_NORMAL with its cover shown.
     */
    public void startPlayLogic() {
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * The fullscreen copy while it is shown, else this player.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ViewGroup getSurfaceContainer() {
        return mTextureViewContainer;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    protected void setThumb(View view) {
        if (mThumbImageView != null) {
            mThumbImageViewLayout.removeView(mThumbImageView);
        }
        mThumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Lays a copy of this player (same class) with the cover over the activity's content and
     * reports onEnterFullscreen(url, title, copy). actionBar and statusBar are not acted on.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mFullPlayer != null) {
            return mFullPlayer;
        }
        ViewGroup content = activityOf(context).findViewById(android.R.id.content);
        final GSYBaseVideoPlayer full = newPlayer(context);
        full.mIfCurrentIsFullscreen = true;
        full.setUp(mOriginUrl, false, mTitle);
        full.mVideoAllCallBack = mVideoAllCallBack;
        View thumb = mThumbImageView;
        setThumb(null);
        full.setThumb(thumb);
        OnClickListener quit = new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFullscreen(full);
            }
        };
        full.getBackButton().setOnClickListener(quit);
        full.getFullscreenButton().setOnClickListener(quit);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullPlayer = full;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    private void clearFullscreen(GSYBaseVideoPlayer full) {
        if (full.getParent() instanceof ViewGroup) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        View thumb = full.mThumbImageView;
        full.setThumb(null);
        setThumb(thumb);
        mFullPlayer = null;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, full);
        }
    }

    private GSYBaseVideoPlayer newPlayer(Context context) {
        try {
            for (Constructor<?> constructor : getClass().getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 2 && types[0] == Context.class && types[1] == Boolean.class) {
                    return (GSYBaseVideoPlayer) constructor.newInstance(context, true);
                }
            }
            return getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context) constructor", e);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("not an activity context: " + context);
    }
}
