package com.telrania.glamer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that, after enableTouch(true), takes every touch itself for its own
 * OnTouchListener (pan and pinch) instead of handing it to its children. Off by default.
 */
public class ContainerLayout extends RelativeLayout {
    private boolean mTouchEnabled;

    public ContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableTouch(boolean enable) {
        mTouchEnabled = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mTouchEnabled || super.onInterceptTouchEvent(ev);
    }
}
