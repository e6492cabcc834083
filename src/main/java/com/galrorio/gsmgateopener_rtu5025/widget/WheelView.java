package com.galrorio.gsmgateopener_rtu5025.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.galrorio.gsmgateopener_rtu5025.widget.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @ClassName: WheelView
 * @Description: a vertical wheel of its adapter's items, the current one centred and marked;
 * turned by dragging and flinging, it settles on the nearest item
 */
public class WheelView extends View {
	/** Items shown at once. */
	private static final int VISIBLE_ITEMS = 5;
	/** Duration of a settling or animated scroll, in ms. */
	private static final int SCROLL_DURATION = 400;
	/** Colour of the band that marks the current item. */
	private static final int CENTER_COLOR = 0x300000F0;

	private WheelViewAdapter mViewAdapter;
	private int mCurrentItem;
	/** How far, in pixels, the items are scrolled past the current one: half an item at most. */
	private float mScrollOffset;
	private int mItemHeight;
	/** One view a slot, handed back to the adapter to reuse; two more than shown for the edges. */
	private final View mItemViews[] = new View[VISIBLE_ITEMS + 2];
	private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
	private final Paint mCenterPaint = new Paint();
	private final Scroller mScroller;
	private final GestureDetector mGestureDetector;
	private int mLastScrollY;

	private final Runnable mScrollStep = new Runnable() {
		public void run() {
			if (mScroller.computeScrollOffset()) {
				int y = mScroller.getCurrY();
				doScroll(y - mLastScrollY);
				mLastScrollY = y;
				postOnAnimation(this);
			} else if (mScrollOffset != 0) {
				startScrolling(Math.round(-mScrollOffset));
			}
		}
	};

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCenterPaint.setColor(CENTER_COLOR);
		mScroller = new Scroller(context);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				doScroll(distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				mLastScrollY = 0;
				mScroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
				runScroller();
				return true;
			}
		});
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		mViewAdapter = viewAdapter;
		mItemHeight = 0;
		Arrays.fill(mItemViews, null);
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * Makes index the current item; animated, the wheel scrolls there.
	 */
	public void setCurrentItem(int index, boolean animated) {
		if (animated && getItemHeight() > 0) {
			startScrolling(Math.round((index - mCurrentItem) * getItemHeight() - mScrollOffset));
		} else {
			mScroller.forceFinished(true);
			mScrollOffset = 0;
			setCurrent(index);
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		mChangingListeners.add(listener);
	}

	private void setCurrent(int index) {
		if (index == mCurrentItem) {
			return;
		}
		int old = mCurrentItem;
		mCurrentItem = index;
		for (OnWheelChangedListener listener : mChangingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	/**
	 * Scrolls the items by delta pixels (up when positive), moving the current item to the one
	 * nearest the centre; the wheel stops at the first and the last item.
	 */
	private void doScroll(float delta) {
		int height = getItemHeight();
		if (height == 0) {
			return;
		}
		int last = mViewAdapter.getItemsCount() - 1;
		mScrollOffset += delta;
		int item = Math.max(0, Math.min(last, mCurrentItem + Math.round(mScrollOffset / height)));
		mScrollOffset -= (item - mCurrentItem) * height;
		if (item == 0 && mScrollOffset < 0 || item == last && mScrollOffset > 0) {
			mScrollOffset = 0;
			mScroller.forceFinished(true);
		}
		setCurrent(item);
		invalidate();
	}

	private void startScrolling(int distance) {
		mScroller.forceFinished(true);
		mLastScrollY = 0;
		if (distance == 0) {
			mScrollOffset = 0;
			invalidate();
			return;
		}
		mScroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
		runScroller();
	}

	private void runScroller() {
		removeCallbacks(mScrollStep);
		postOnAnimation(mScrollStep);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mViewAdapter == null) {
			return true;
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			mScroller.forceFinished(true);
			removeCallbacks(mScrollStep);
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (!mGestureDetector.onTouchEvent(event)
				&& (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			startScrolling(Math.round(-mScrollOffset));
		}
		return true;
	}

	private int getItemHeight() {
		if (mItemHeight == 0 && mViewAdapter != null && mViewAdapter.getItemsCount() > 0) {
			View item = mViewAdapter.getItem(0, null, null);
			item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			mItemHeight = item.getMeasuredHeight();
		}
		return mItemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int height = getItemHeight();
		if (height == 0) {
			return;
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		float top = (getHeight() - height) / 2f;
		canvas.drawRect(0, top, getWidth(), top + height, mCenterPaint);
		int half = mItemViews.length / 2;
		for (int i = 0; i < mItemViews.length; i++) {
			int index = mCurrentItem + i - half;
			if (index < 0 || index >= mViewAdapter.getItemsCount()) {
				continue;
			}
			View item = mViewAdapter.getItem(index, mItemViews[i], null);
			mItemViews[i] = item;
			item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			item.layout(0, 0, width, height);
			canvas.save();
			canvas.translate(getPaddingLeft(), top + (i - half) * height - mScrollOffset);
			item.draw(canvas);
			canvas.restore();
		}
	}
}
