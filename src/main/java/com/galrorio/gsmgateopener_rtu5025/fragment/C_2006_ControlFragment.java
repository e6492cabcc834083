/*
 * Lets the user pick a start date and an end date on two sets of year, month and day wheels, and
 * sends them by SMS. The message is the inherited host password followed by L#, the start date as
 * YYMMDD, #, the end date as YYMMDD and #. Year and month changes go through updateDays, which
 * rebuilds the day wheel's adapter for the selected month's length and clamps the selected day,
 * and then refresh the date label; day changes only refresh the label. The shared year, month and
 * day string fields are written both by the listeners and by the send button, which re-reads all
 * six wheels before formatting. The two private adapters each highlight one index: today's year,
 * month or day.
 */
package com.galrorio.gsmgateopener_rtu5025.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galrorio.gsmgateopener_rtu5025.C_1002_BaseActivity;
import com.galrorio.gsmgateopener_rtu5025.R;
import com.galrorio.gsmgateopener_rtu5025.utils.C_8050_CallSmsUtil;
import com.galrorio.gsmgateopener_rtu5025.widget.OnWheelChangedListener;
import com.galrorio.gsmgateopener_rtu5025.widget.WheelView;
import com.galrorio.gsmgateopener_rtu5025.widget.adapter.ArrayWheelAdapter;
import com.galrorio.gsmgateopener_rtu5025.widget.adapter.NumericWheelAdapter;

import java.util.Calendar;

/**
 * 选择起止日期，以 "L#" 命令短信发送
 */
public class C_2006_ControlFragment extends C_2000_BaseMainFragment{
	private WheelView yearWheel1,monthWheel1,dayWheel1;
	private WheelView yearWheel2,monthWheel2,dayWheel2;
	private TextView mNumTv1,mNumTv2;
	private Button mControlBtn;
	/**
	 * Year index 0 stands for this year; the year wheels and updateDays add it to the index, so
	 * index 24 is 2024.
	 */
	private int mStartyear=2000;
	/**
	 * Shared by the change listeners, which store full values such as 2024 and 3, and by the send
	 * button, which overwrites them with two-digit forms such as 24 and 03.
	 */
	private String mYearStr1="",mMonthStr1="",mDayStr1="";
	private String mYearStr2="",mMonthStr2="",mDayStr2="";
	private String mTimeStr1="",mTimeStr2="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=this.getActivity().getApplicationContext();
		((C_1002_BaseActivity)getActivity()).setBackFlag(5);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout=inflater.inflate(R.layout.c_2006_controlfragment, null);
		yearWheel1 = layout.findViewById(R.id.year1);
		monthWheel1 = layout.findViewById(R.id.month1);
		dayWheel1 = layout.findViewById(R.id.day1);

		yearWheel2 = layout.findViewById(R.id.year2);
		monthWheel2 = layout.findViewById(R.id.month2);
		dayWheel2 = layout.findViewById(R.id.day2);

		mNumTv1=layout.findViewById(R.id.num1_tv);
		mNumTv2=layout.findViewById(R.id.num2_tv);
		mControlBtn=layout.findViewById(R.id.num_btn);
		initSet();
		return layout;
	}
	private void initSet() {
		// Listener for the start year and month wheels. The day count is recomputed first, because
		// a shorter month can move the day selection that is then read for the label.
		OnWheelChangedListener listener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays(yearWheel1, monthWheel1, dayWheel1);
				mYearStr1 = String.valueOf(yearWheel1.getCurrentItem() + mStartyear);
				mMonthStr1 = String.valueOf(monthWheel1.getCurrentItem() + 1);
				mDayStr1 = String.valueOf(dayWheel1.getCurrentItem() + 1);
				mNumTv1.setText(new StringBuilder(mYearStr1)
						.append(getString(R.string.year))
						.append(mMonthStr1)
						.append(getString(R.string.month))
						.append(mDayStr1)
						.append(getString(R.string.day))
						.toString());
			}
		};
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so it serves directly as the month wheel index: March is
		// 2, which shows as 3.
		int curMonth = calendar.get(Calendar.MONTH);
		String months[] = new String[] { "1", "2", "3", "4", "5", "6", "7",
				"8", "9", "10", "11", "12" };
		monthWheel1.setViewAdapter(new DateArrayAdapter(mContext, months, curMonth));
		monthWheel1.setCurrentItem(curMonth);
		monthWheel1.addChangingListener(listener);

		int nowyear = calendar.get(Calendar.YEAR);
		// The last argument is the index to highlight, which is this year's offset from 2000.
		yearWheel1.setViewAdapter(new DateNumericAdapter(mContext, mStartyear, mStartyear + 100, nowyear - mStartyear));
		yearWheel1.setCurrentItem(nowyear - mStartyear);
		yearWheel1.addChangingListener(listener);

		// Needs both the year and month wheels positioned first, since it reads their current
		// items to size the day wheel; the day is then set to today, with index 0 being the 1st.
		updateDays(yearWheel1, monthWheel1, dayWheel1);
		dayWheel1.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
		// Changing the day cannot change the month length, so this listener skips updateDays and
		// only refreshes the label.
		dayWheel1.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mYearStr1 = String.valueOf(yearWheel1.getCurrentItem() + mStartyear);
				mMonthStr1 = String.valueOf(monthWheel1.getCurrentItem() + 1);
				mDayStr1 = String.valueOf(dayWheel1.getCurrentItem() + 1);
				mNumTv1.setText(new StringBuilder(mYearStr1)
						.append(getString(R.string.year))
						.append(mMonthStr1)
						.append(getString(R.string.month))
						.append(mDayStr1)
						.append(getString(R.string.day))
						.toString());
			}
		});

		// Works like the start listener, but on the end wheels and the second label.
		OnWheelChangedListener listener2=new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays(yearWheel2, monthWheel2, dayWheel2);
				mYearStr2 = String.valueOf(yearWheel2.getCurrentItem() + mStartyear);
				mMonthStr2 = String.valueOf(monthWheel2.getCurrentItem() + 1);
				mDayStr2 = String.valueOf(dayWheel2.getCurrentItem() + 1);
				mNumTv2.setText(new StringBuilder(mYearStr2)
						.append(getString(R.string.year))
						.append(mMonthStr2)
						.append(getString(R.string.month))
						.append(mDayStr2)
						.append(getString(R.string.day))
						.toString());
			}
		};
		// The end wheels start at today, exactly as the start wheels do, and are set up in the
		// same order.
		monthWheel2.setViewAdapter(new DateArrayAdapter(mContext, months, curMonth));
		monthWheel2.setCurrentItem(curMonth);
		monthWheel2.addChangingListener(listener2);

		yearWheel2.setViewAdapter(new DateNumericAdapter(mContext, mStartyear, mStartyear + 100, nowyear - mStartyear));
		yearWheel2.setCurrentItem(nowyear - mStartyear);
		yearWheel2.addChangingListener(listener2);

		updateDays(yearWheel2, monthWheel2, dayWheel2);
		dayWheel2.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
		dayWheel2.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				mYearStr2 = String.valueOf(yearWheel2.getCurrentItem() + mStartyear);
				mMonthStr2= String.valueOf(monthWheel2.getCurrentItem() + 1);
				mDayStr2 = String.valueOf(dayWheel2.getCurrentItem() + 1);
				mNumTv2.setText(new StringBuilder(mYearStr2)
						.append(getString(R.string.year))
						.append(mMonthStr2)
						.append(getString(R.string.month))
						.append(mDayStr2)
						.append(getString(R.string.day))
						.toString());
			}
		});

		mControlBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 以滚轮当前值为准，避免未滚动或重复点击时年份字符串不足四位
				mYearStr1 = String.valueOf(yearWheel1.getCurrentItem() + mStartyear);
				mMonthStr1 = String.valueOf(monthWheel1.getCurrentItem() + 1);
				mDayStr1 = String.valueOf(dayWheel1.getCurrentItem() + 1);
				mYearStr2 = String.valueOf(yearWheel2.getCurrentItem() + mStartyear);
				mMonthStr2 = String.valueOf(monthWheel2.getCurrentItem() + 1);
				mDayStr2 = String.valueOf(dayWheel2.getCurrentItem() + 1);

				// 格式 YYMMDD
				mYearStr1=mYearStr1.substring(2,4);
				// Months and days below 10 get a leading zero, so 3 becomes 03 and each date is
				// six digits.
				if(mMonthStr1.length()<2){
					mMonthStr1=new StringBuffer().append("0").append(mMonthStr1).toString();
				}
				if(mDayStr1.length()<2){
					mDayStr1=new StringBuffer().append("0").append(mDayStr1).toString();
				}
				mYearStr2=mYearStr2.substring(2,4);
				if(mMonthStr2.length()<2){
					mMonthStr2=new StringBuffer().append("0").append(mMonthStr2).toString();
				}
				if(mDayStr2.length()<2){
					mDayStr2=new StringBuffer().append("0").append(mDayStr2).toString();
				}



				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				// A start of 5 March 2024 and an end of 31 December 2024 give L#240305#241231#
				// after the password.
				String sendStr = new StringBuilder(mHostPwd)
						.append("L#")
						.append(mYearStr1)
						.append(mMonthStr1)
						.append(mDayStr1)
						.append("#")
						.append(mYearStr2)
						.append(mMonthStr2)
						.append(mDayStr2)
						.append("#").toString();

				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);

				// The dialog closes after 500 ms whatever the delivery result; the null check
				// skips this if the fragment has left its activity by then.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity)getActivity()).clearDialog();
					}
				}, 500);
			}
		});
	}

	/**
	 * Updates day wheel. Sets max days according to selected month and year
	 */
	void updateDays(WheelView year, WheelView month, WheelView day) {
		// Only year and month are taken from the wheels. The day is set to the 1st first, so that
		// today's day (say the 31st) cannot roll the month over; today's is kept for the highlight.
		Calendar calendar = Calendar.getInstance();
		// Today's day of month is used only as the index to highlight in the rebuilt adapter,
		// whichever month is selected.
		int today = calendar.get(Calendar.DAY_OF_MONTH);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.YEAR, mStartyear + year.getCurrentItem());
		calendar.set(Calendar.MONTH, month.getCurrentItem());

		// For example, February 2024 gives 29 and February 2023 gives 28.
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// A new adapter is set on every call, highlighting index today minus 1.
		day.setViewAdapter(new DateNumericAdapter(mContext, 1, maxDays, today - 1));
		// Clamps the previous selection to the new month: the 31st (index 30) becomes the 30th
		// (index 29) when April is chosen.
		int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
		day.setCurrentItem(curDay - 1, true);
	}


	/**
	 * Adapter for numeric wheels. Highlights the current value.
	 */
	private class DateNumericAdapter extends NumericWheelAdapter {
		// Index of current item
		int currentItem;
		// Index of item to be highlighted
		int currentValue;


		/**
		 * minValue and maxValue go to NumericWheelAdapter; current is an index, not a value, and
		 * configureTextView compares it with the index being drawn.
		 */
		public DateNumericAdapter(Context context, int minValue, int maxValue,
				int current) {
			super(context, minValue, maxValue);
			this.currentValue = current;
			setTextSize(16);
		}

		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			// Relies on getItem having stored the index just before, so the highlight colour
			// applies only when the item being built is the one at currentValue.
			if (currentItem == currentValue) {
				view.setTextColor(0xFF0000F0);
			}
			view.setTypeface(Typeface.SANS_SERIF);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// Recorded before delegating, so that configureTextView, when called while this item
			// is built, sees the index being built.
			currentItem = index;
			return super.getItem(index, cachedView, parent);
		}
	}


	/**
	 * Adapter for string wheels. Highlights the current value.
	 */
	private class DateArrayAdapter extends ArrayWheelAdapter<String> {
		// Index of current item
		int currentItem;
		// Index of item to be highlighted
		int currentValue;

		/**
		 * items are the month labels, and current is the index to highlight.
		 */
		public DateArrayAdapter(Context context, String[] items, int current) {
			super(context, items);
			this.currentValue = current;
			setTextSize(16);
		}

		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			// The same comparison as in DateNumericAdapter, using the index set by getItem.
			if (currentItem == currentValue) {
				view.setTextColor(0xFF0000F0);
			}
			view.setTypeface(Typeface.SANS_SERIF);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// Stored before delegating, for the same reason as in DateNumericAdapter.
			currentItem = index;
			return super.getItem(index, cachedView, parent);
		}
	}

}
