/*
 * Shows adapter items in a row that scrolls sideways by dragging. setAdapter creates one child
 * view per item up front, with no recycling. onMeasure and onLayout place the children edge to
 * edge from x = 0. The touch handler moves the view's scrollX. mDownX, mDownScroll and mDragging
 * carry state from a down event through the moves to the up event. An up that never passed the
 * touch slop becomes an item click on the child under the finger.
 */
package galdeto.facechanger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class HorizontalListView extends AdapterView<ListAdapter>
{
	private ListAdapter mAdapter;
	/**
	 * Distance in pixels a finger must travel before a gesture counts as a drag rather than a tap.
	 */
	private final int mTouchSlop;
	private float mDownX;
	private int mDownScroll;
	private boolean mDragging;

	public HorizontalListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public ListAdapter getAdapter()
	{
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter)
	{
		mAdapter = adapter;
		removeAllViewsInLayout();
		// The adapter must be non-null, since getCount is called on it directly. getView gets a
		// null convertView, so every item is built fresh.
		for (int i = 0; i < adapter.getCount(); i++)
		{
			View child = adapter.getView(i, null, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null)
			{
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			}
			addViewInLayout(child, -1, params, true);
		}
		// New content starts scrolled to its left edge.
		scrollTo(0, 0);
		requestLayout();
		invalidate();
	}

	@Override
	public View getSelectedView()
	{
		// Selection isn't supported: nothing is ever selected, and setSelection below ignores its
		// argument.
		return null;
	}

	@Override
	public void setSelection(int position)
	{
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int height = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			// An UNSPECIFIED width lets each child take its natural width; the strip's height
			// becomes the tallest child's.
			measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
			height = Math.max(height, child.getMeasuredHeight());
		}
		// Width follows the parent's spec, not the children's total; scrolling covers any
		// overflow.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		int x = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			// Children sit back to back from 0, so widths 100 and 150 give spans [0,100) and
			// [100,250).
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			mDownX = event.getX();
			mDownScroll = getScrollX();
			mDragging = false;
			return true;

		case MotionEvent.ACTION_MOVE:
			float dx = mDownX - event.getX();
			// Once the slop is crossed, the gesture stays a drag until the next down, even if the
			// finger comes back.
			mDragging = mDragging || Math.abs(dx) > mTouchSlop;
			if (mDragging)
			{
				// Because children are contiguous from 0, the last child's right edge is the
				// content width. With content 250 and view width 200, maxScroll is 50, so dx 80
				// from scroll 0 clamps to 50.
				int contentWidth = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight();
				int maxScroll = Math.max(0, contentWidth - getWidth());
				scrollTo(Math.max(0, Math.min(maxScroll, mDownScroll + (int) dx)), 0);
			}
			return true;

		case MotionEvent.ACTION_UP:
			if (!mDragging)
			{
				// The tap is moved into content coordinates: a tap at 30 with scroll 50 gives 80,
				// which falls in child 0 at [0,100).
				int x = (int) event.getX() + getScrollX();
				for (int i = 0; i < getChildCount(); i++)
				{
					View child = getChildAt(i);
					if (x >= child.getLeft() && x < child.getRight())
					{
						performItemClick(child, i, mAdapter.getItemId(i));
						break;
					}
				}
			}
			return true;
		}
		// Other actions, such as cancel, get default handling and leave mDragging unchanged until
		// the next down.
		return super.onTouchEvent(event);
	}
}
