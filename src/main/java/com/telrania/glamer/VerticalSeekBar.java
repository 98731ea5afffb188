/*
 * Turns SeekBar vertical, with 0 at the bottom and the maximum at the top. onMeasure and
 * onSizeChanged swap width and height, so the superclass lays out a horizontal bar as long as the
 * view is tall. onDraw rotates the canvas to stand that bar upright, and onTouchEvent maps the
 * touch's Y position to progress.
 */
package com.telrania.glamer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar 
{
	public VerticalSeekBar(Context context , AttributeSet attrs , int defStyle)
	{
		super(context , attrs , defStyle);
	}
	
	public VerticalSeekBar(Context context , AttributeSet attrs)
	{
		super(context , attrs);
	}
	
	public VerticalSeekBar(Context context)
	{
		super(context);
	}
	
	@Override
	protected void onDraw(Canvas c)
	{
		// Turns the horizontal drawing a quarter turn counterclockwise; the translate by the
		// height moves it back inside the view's bounds.
		c.rotate(-90);
		c.translate(-getHeight(), 0);
		
		super.onDraw(c);
	}
	
	@Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
            // Measures as a horizontal bar using the swapped specs, then swaps the measured width
            // and height back.
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
	
	@Override
	protected void onSizeChanged(int w , int h , int oldw , int oldh)
	{
		// Passes the sizes swapped, so the superclass sizes its track along the view's height.
		super.onSizeChanged(h , w , oldh , oldw);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		if(!isEnabled())
			return false;
		
		switch(e.getAction())
		{
			case MotionEvent.ACTION_DOWN :
			case MotionEvent.ACTION_MOVE :
			case MotionEvent.ACTION_UP :
				// With max 100 and height 400, a touch at y=100 gives 100 - 25 = 75. Touches
				// outside the view give out-of-range values, which setProgress clamps to 0..max.
				setProgress(getMax() - (int)(getMax() * e.getY() / getHeight()));
				// Reruns the swapped size handling at the current size, so the superclass
				// repositions its thumb for the new progress.
				onSizeChanged(getWidth() , getHeight() , 0 , 0);
				break;
		}
		// While the bar is enabled, every event is consumed, including actions other than down,
		// move and up.
		return true;
	}
}
