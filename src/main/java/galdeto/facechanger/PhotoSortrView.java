/*
 * Stacks drawables on one view, lets one finger drag the touched one and two fingers scale it.
 * Each added image goes to the end of both lists at the view's centre. A touch moves the hit image
 * to the end of mImages so it draws on top, while mAdded keeps addition order, so removeImage
 * takes off the newest image rather than the topmost. The dragged image, last point and last
 * finger span persist in fields between touch events.
 */
package galdeto.facechanger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class PhotoSortrView extends View
{
	// in the order they were added, and in the order they are drawn (the last on top)
	private ArrayList<Img> mAdded = new ArrayList<Img>();
	private ArrayList<Img> mImages = new ArrayList<Img>();
	private Img mDragged;
	private float mLastX, mLastY, mLastSpan;

	/**
	 * One placed drawable: its centre and scale live here and are turned into bounds by setBounds
	 * before each draw or hit test.
	 */
	private static class Img
	{
		Drawable drawable;
		float centerX, centerY, scale = 1;

		Img(Drawable drawable, float centerX, float centerY)
		{
			this.drawable = drawable;
			this.centerX = centerX;
			this.centerY = centerY;
		}

		void setBounds()
		{
			// Bounds are the centre plus or minus half the scaled intrinsic size, cut to int: a
			// 100-wide drawable at scale 2 centred on x 150 spans 50 to 250.
			float halfWidth = drawable.getIntrinsicWidth() * scale / 2, halfHeight = drawable.getIntrinsicHeight() * scale / 2;
			drawable.setBounds((int) (centerX - halfWidth), (int) (centerY - halfHeight),
					(int) (centerX + halfWidth), (int) (centerY + halfHeight));
		}
	}

	public PhotoSortrView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadImage(Context context, int resId)
	{
		loadText(context, context.getResources().getDrawable(resId));
	}

	public void loadText(Context context, Drawable drawable)
	{
		Img img = new Img(drawable, getWidth() / 2f, getHeight() / 2f);
		mAdded.add(img);
		mImages.add(img);
		invalidate();
	}

	public void removeImage()
	{
		if (!mAdded.isEmpty())
		{
			// mAdded's last entry is removed by index, then removed from mImages by identity,
			// wherever touches have moved it in the draw order.
			mImages.remove(mAdded.remove(mAdded.size() - 1));
			invalidate();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// what was added while the view had no size goes to the centre
		if (oldw == 0 && oldh == 0)
		{
			for (Img img : mImages)
			{
				img.centerX = w / 2f;
				img.centerY = h / 2f;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		for (Img img : mImages)
		{
			img.setBounds();
			img.drawable.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			mDragged = null;
			for (int i = mImages.size() - 1; i >= 0 && mDragged == null; i--)
			{
				// Bounds are refreshed first, since otherwise only onDraw sets them and they may
				// lag behind a move, a scale or a fresh addition.
				mImages.get(i).setBounds();
				if (mImages.get(i).drawable.getBounds().contains((int) event.getX(), (int) event.getY()))
				{
					mDragged = mImages.remove(i);
					mImages.add(mDragged);
				}
			}
			mLastX = event.getX();
			mLastY = event.getY();
			invalidate();
			// Returning false when nothing was hit leaves the gesture unclaimed, so a parent sends
			// this view no more events of that gesture.
			return mDragged != null;

		case MotionEvent.ACTION_POINTER_DOWN:
			mLastSpan = span(event);
			return true;

		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays becomes the drag anchor: if index 0 lifts, index 1 remains,
			// otherwise index 0 does, so a one-finger drag resumes without a jump.
			int stays = event.getActionIndex() == 0 ? 1 : 0;
			mLastX = event.getX(stays);
			mLastY = event.getY(stays);
			return true;

		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1)
			{
				float span = span(event);
				// Scale changes by the ratio of spans: fingers 20 px apart moving to 40 px apart
				// double it.
				mDragged.scale *= span / mLastSpan;
				mLastSpan = span;
			}
			else
			{
				mDragged.centerX += event.getX() - mLastX;
				mDragged.centerY += event.getY() - mLastY;
				mLastX = event.getX();
				mLastY = event.getY();
			}
			invalidate();
			return true;
		}
		return super.onTouchEvent(event);
	}

	private static float span(MotionEvent event)
	{
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
