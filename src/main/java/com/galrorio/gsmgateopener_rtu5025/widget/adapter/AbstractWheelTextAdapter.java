/*
 * Builds the wheel's item views as one-line, centred text views; a subclass supplies only the item
 * count and each item's text. getItem reuses the view the wheel hands back when it is a TextView,
 * so WheelView's few slot views are refilled rather than rebuilt on every draw. Data set observers
 * are only kept in a DataSetObservable here.
 */
package com.galrorio.gsmgateopener_rtu5025.widget.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are text views.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
	/** Default text size, in sp. */
	public static final int DEFAULT_TEXT_SIZE = 24;
	/** Default text colour. */
	public static final int DEFAULT_TEXT_COLOR = 0xFF333333;

	protected Context context;
	private int textSize = DEFAULT_TEXT_SIZE;
	private final DataSetObservable observable = new DataSetObservable();

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns the text of the item at index.
	 */
	protected abstract CharSequence getItemText(int index);

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		TextView view = getTextView(cachedView);
		view.setText(getItemText(index));
		// Styling runs on every call because a reused view may come from any slot; a size set
		// through setTextSize takes effect on the next getItem.
		configureTextView(view);
		return view;
	}

	@Override
	public View getEmptyItem(View cachedView, ViewGroup parent) {
		TextView view = getTextView(cachedView);
		// An empty item is cleared but not styled, so it keeps whatever look a reused view already
		// had.
		view.setText("");
		return view;
	}

	/**
	 * Styles an item's text view.
	 */
	protected void configureTextView(TextView view) {
		view.setTextColor(DEFAULT_TEXT_COLOR);
		view.setGravity(Gravity.CENTER);
		// TextView.setTextSize(float) takes scaled pixels, so the default of 24 means 24 sp.
		view.setTextSize(textSize);
		view.setLines(1);
	}

	private TextView getTextView(View cachedView) {
		// A null cached view, or one that is not a TextView, gives a new view built from the
		// stored context.
		return cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
