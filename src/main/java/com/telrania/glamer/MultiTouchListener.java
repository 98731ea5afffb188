package com.telrania.glamer;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the view it is set on with one finger and pinch-scales it with two. The fingers are
 * followed in the parent's frame (mapped through the view's own matrix), so moving or scaling
 * the view does not feed back into the gesture. One instance serves several views: its state is
 * taken again on every finger down and up.
 */
public class MultiTouchListener implements View.OnTouchListener {
    // Centre of the fingers and their mean distance from it, at the last event.
    private float mLastX, mLastY, mLastSpan;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // A finger going up no longer counts.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int count = 0;
        float[] points = new float[event.getPointerCount() * 2];
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                points[count * 2] = event.getX(i);
                points[count * 2 + 1] = event.getY(i);
                count++;
            }
        }
        view.getMatrix().mapPoints(points);
        float x = 0, y = 0, span = 0;
        for (int i = 0; i < count; i++) {
            x += points[i * 2] / count;
            y += points[i * 2 + 1] / count;
        }
        for (int i = 0; i < count; i++) {
            span += (float) Math.hypot(points[i * 2] - x, points[i * 2 + 1] - y) / count;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            view.setTranslationX(view.getTranslationX() + x - mLastX);
            view.setTranslationY(view.getTranslationY() + y - mLastY);
            if (count > 1 && mLastSpan > 0) {
                float scale = view.getScaleX() * span / mLastSpan;
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        }
        mLastX = x;
        mLastY = y;
        mLastSpan = span;
        return true;
    }
}
