// Stand-in for NsRefreshLayout (com.xlf.nrl, not served by Maven Central): a FrameLayout around one
// scrolling child. Pulling down while the child is at its top, past a threshold, calls onRefresh;
// pulling up while it is at its bottom calls onLoadMore. The child stays pulled until
// finishPullRefresh()/finishPullLoad().
package com.xlf.nrl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Only the child is moved while pulling or refreshing; no loading view appears above or below it,
 * unlike the library's layout, which shows one.
 */
public class NsRefreshLayout extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private NsRefreshLayoutListener mListener;
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private int mState = STATE_IDLE;

    public NsRefreshLayout(Context context) {
        this(context, null);
    }

    public NsRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setRefreshLayoutListener(NsRefreshLayoutListener listener) {
        mListener = listener;
    }

    public void finishPullRefresh() {
        if (mState == STATE_REFRESHING) {
            settle(0);
        }
    }

    public void finishPullLoad() {
        if (mState == STATE_LOADING) {
            settle(0);
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = content();
        if (child == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != STATE_IDLE) {
                    return false;
                }
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !child.canScrollVertically(-1)) {
                    mState = STATE_PULL_DOWN;
                    return true;
                }
                if (dy < -mTouchSlop && !child.canScrollVertically(1)) {
                    mState = STATE_PULL_UP;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = content();
        if (child == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - mDownY) / 2;
                if (mState == STATE_PULL_DOWN) {
                    child.setTranslationY(Math.max(0, dy));
                } else if (mState == STATE_PULL_UP) {
                    child.setTranslationY(Math.min(0, dy));
                } else if (mState == STATE_IDLE) {
                    // The child did not take the touch, so the pull starts here.
                    if (dy * 2 > mTouchSlop && !child.canScrollVertically(-1)) {
                        mState = STATE_PULL_DOWN;
                    } else if (dy * 2 < -mTouchSlop && !child.canScrollVertically(1)) {
                        mState = STATE_PULL_UP;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = child.getTranslationY();
                if (mState == STATE_PULL_DOWN && pulled >= mTriggerDistance) {
                    mState = STATE_REFRESHING;
                    child.animate().translationY(mTriggerDistance).setDuration(150).start();
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else if (mState == STATE_PULL_UP && -pulled >= mTriggerDistance) {
                    mState = STATE_LOADING;
                    child.animate().translationY(-mTriggerDistance).setDuration(150).start();
                    if (mListener != null) {
                        mListener.onLoadMore();
                    }
                } else if (mState == STATE_PULL_DOWN || mState == STATE_PULL_UP) {
                    settle(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void settle(float translationY) {
        mState = STATE_IDLE;
        View child = content();
        if (child != null) {
            child.animate().translationY(translationY).setDuration(150).start();
        }
    }

    public interface NsRefreshLayoutListener {
        void onRefresh();

        void onLoadMore();
    }
}
