package com.telrania.glamer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Finger painting on a bitmap of the view's size. Strokes are filled with the pattern and alpha
 * set last; strokes already made keep theirs. In erase mode a stroke clears this view's own
 * bitmap only.
 */
public class DrawView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.DITHER_FLAG);
    private final Path mPath = new Path();
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private boolean mErase;
    private float mX, mY;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(40);
    }

    public void setPatern(Bitmap bitmap) {
        mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    // Declared with int so that it is not View.setAlpha(float): it is the strokes' alpha, 0 to 255.
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    public void setPaintForDraw() {
        mErase = false;
        mPaint.setXfermode(null);
    }

    public void setPaintForErase() {
        mErase = true;
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            Bitmap old = mBitmap;
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            if (old != null) {
                mCanvas.drawBitmap(old, 0, 0, mBitmapPaint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        }
        // A paint stroke shows over the bitmap until the finger lifts, so its alpha is laid once.
        if (!mErase) {
            canvas.drawPath(mPath, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                // Clearing again over the same path changes nothing, so erasing shows at once.
                if (mErase) {
                    mCanvas.drawPath(mPath, mPaint);
                }
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                mCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                mPath.reset();
                break;
        }
        invalidate();
        return true;
    }
}
