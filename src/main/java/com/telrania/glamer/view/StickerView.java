package com.telrania.glamer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * A bitmap drawn through a matrix. One finger drags it, two fingers pinch and turn it. In edit
 * mode its border shows a scale/rotate handle at the bottom right corner and, when a listener is
 * set, a delete handle at the top left one. The view usually fills its parent, so touches outside
 * the bitmap are left to the views below.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    private static final int NONE = 0, DRAG = 1, PINCH = 2, HANDLE = 3;

    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    private final Matrix mStartMatrix = new Matrix();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandleRadius;
    // The bitmap's corners on screen: top left, top right, bottom right, bottom left.
    private final float[] mCorners = new float[8];
    private boolean mInEdit;
    private boolean mPlaced;
    private OperationListener mListener;
    private int mMode = NONE;
    private float mLastX, mLastY;
    // Pivot, finger distance and angle at the start of a pinch or handle gesture.
    private float mPivotX, mPivotY, mStartDistance, mStartAngle;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mHandleRadius = 12 * density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * density);
        mBorderPaint.setColor(Color.WHITE);
        mHandlePaint.setStrokeWidth(2 * density);
    }

    public void setImageResource(int resId) {
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setImageURI(Uri uri) {
        // The content resolver opens file://, content:// and android.resource:// uris alike.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mPlaced = false;
        placeBitmap();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        mInEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        mListener = listener;
    }

    public void setPacksAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidate();
    }

    public void setColorFilter(int color, PorterDuff.Mode mode) {
        mPaint.setColorFilter(new PorterDuffColorFilter(color, mode));
        invalidate();
    }

    /**
     * Centres the bitmap, shrunk to 80% of the view if it is larger so the handles stay on
     * screen. Before layout the view has no size; onSizeChanged places it then.
     */
    private void placeBitmap() {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(1f, Math.min(getWidth() * 0.8f / mBitmap.getWidth(),
                getHeight() * 0.8f / mBitmap.getHeight()));
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((getWidth() - mBitmap.getWidth() * scale) / 2,
                (getHeight() - mBitmap.getHeight() * scale) / 2);
        mPlaced = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mPlaced) {
            placeBitmap();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        if (mInEdit) {
            mapCorners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(mCorners[i], mCorners[i + 1], mCorners[(i + 2) % 8], mCorners[(i + 3) % 8], mBorderPaint);
            }
            if (mListener != null) {
                drawHandle(canvas, mCorners[0], mCorners[1], true);
            }
            drawHandle(canvas, mCorners[4], mCorners[5], false);
        }
    }

    // A red disc with a cross deletes; a dark disc with a diagonal scales and turns.
    private void drawHandle(Canvas canvas, float x, float y, boolean delete) {
        float d = mHandleRadius / 2;
        mHandlePaint.setColor(delete ? Color.RED : Color.DKGRAY);
        canvas.drawCircle(x, y, mHandleRadius, mHandlePaint);
        mHandlePaint.setColor(Color.WHITE);
        canvas.drawLine(x - d, y - d, x + d, y + d, mHandlePaint);
        if (delete) {
            canvas.drawLine(x - d, y + d, x + d, y - d, mHandlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mapCorners();
                if (mInEdit && mListener != null && isNear(x, y, mCorners[0], mCorners[1])) {
                    mMode = NONE;
                    mListener.onDeleteClick();
                    return true;
                }
                if (mInEdit && isNear(x, y, mCorners[4], mCorners[5])) {
                    // The handle turns and scales around the bitmap's centre.
                    startGesture((mCorners[0] + mCorners[4]) / 2, (mCorners[1] + mCorners[5]) / 2, x, y);
                    mMode = HANDLE;
                    return true;
                }
                if (!containsPoint(x, y)) {
                    return false;
                }
                if (mListener != null) {
                    if (!mInEdit) {
                        mListener.onEdit(this);
                    }
                    mListener.onTop(this);
                }
                mMode = DRAG;
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mMode == DRAG && event.getPointerCount() == 2) {
                    startGesture((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2,
                            event.getX(1), event.getY(1));
                    mMode = PINCH;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == DRAG) {
                    mMatrix.postTranslate(x - mLastX, y - mLastY);
                    mLastX = x;
                    mLastY = y;
                } else if (mMode == PINCH && event.getPointerCount() >= 2) {
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    transform(midX, midY, event.getX(1), event.getY(1));
                    mMatrix.postTranslate(midX - mPivotX, midY - mPivotY);
                } else if (mMode == HANDLE) {
                    transform(mPivotX, mPivotY, x, y);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mMode == PINCH && event.getPointerCount() == 2) {
                    // The finger that stays goes on dragging.
                    int index = event.getActionIndex() == 0 ? 1 : 0;
                    mLastX = event.getX(index);
                    mLastY = event.getY(index);
                    mMode = DRAG;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                break;
        }
        return true;
    }

    private void startGesture(float pivotX, float pivotY, float x, float y) {
        mStartMatrix.set(mMatrix);
        mPivotX = pivotX;
        mPivotY = pivotY;
        mStartDistance = distance(pivotX, pivotY, x, y);
        mStartAngle = angle(pivotX, pivotY, x, y);
    }

    /**
     * Scales and turns the matrix the gesture started with around the start pivot, as far as the
     * finger at (x, y) has moved from its start distance and angle to (centreX, centreY).
     */
    private void transform(float centreX, float centreY, float x, float y) {
        if (mStartDistance == 0) {
            return;
        }
        float scale = distance(centreX, centreY, x, y) / mStartDistance;
        mMatrix.set(mStartMatrix);
        mMatrix.postScale(scale, scale, mPivotX, mPivotY);
        mMatrix.postRotate(angle(centreX, centreY, x, y) - mStartAngle, mPivotX, mPivotY);
    }

    private void mapCorners() {
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        mMatrix.mapPoints(mCorners, new float[]{0, 0, w, 0, w, h, 0, h});
    }

    private boolean containsPoint(float x, float y) {
        Matrix inverse = new Matrix();
        if (!mMatrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= mBitmap.getWidth() && point[1] <= mBitmap.getHeight();
    }

    // A handle takes touches a little beyond its drawn disc.
    private boolean isNear(float x, float y, float handleX, float handleY) {
        return distance(x, y, handleX, handleY) <= mHandleRadius * 1.5f;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
