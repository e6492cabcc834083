/*
 * Drives each function screen as a user would: it fills fields or turns wheels, taps the send
 * control and checks the exact SMS text with the default password 1234. Some tests close a screen
 * and reopen it to check that the last value sent, or a new password, is kept. The drag helper
 * moves a wheel by touch events; the other tests set wheel items directly.
 */
package com.galrorio.gsmgateopener_rtu5025.fragment;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.galrorio.gsmgateopener_rtu5025.C_9000_AppTest;
import com.galrorio.gsmgateopener_rtu5025.R;
import com.galrorio.gsmgateopener_rtu5025.widget.WheelView;

import org.junit.Test;

/**
 * Each function screen, opened from the main screen for host "Gate", 5551234, no password saved.
 */
public class C_2000_ScreensTest extends C_9000_AppTest {

	private WheelView wheel(int id) {
		return (WheelView) v(id);
	}

	/** Drags the wheel's items up by that many items, slowly, so that it does not fling. */
	private void drag(WheelView wheel, int items) {
		float x = wheel.getWidth() / 2f;
		float y = wheel.getHeight() / 2f;
		// A wheel measures five items tall, so a fifth of its height is taken as one item's step.
		float to = y - items * wheel.getHeight() / 5f;
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, (y + to) / 2, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, to, 0));
		// Holding still from 200 ms to 1000 ms before lifting brings the release speed near zero,
		// so the wheel settles on an item instead of flinging; idling for 1000 ms covers the 400
		// ms settling scroll.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, to, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, to, 0));
		idleFor(1000);
	}

	@Test
	public void numSendsDefaultAndTypedNumbers() {
		open("C_2005_NumFragment");
		assertEquals("10", text(R.id.num1_et));
		assertEquals("100", text(R.id.num2_et));
		// Each number is padded to three digits between the password with "AL" and "#" separators,
		// so 7 and 42 become 007 and 042.
		sends(v(R.id.num_btn), "1234AL010#100#");

		type(R.id.num1_et, "7");
		type(R.id.num2_et, "42");
		sends(v(R.id.num_btn), "1234AL007#042#");

		type(R.id.num1_et, "");
		refuses(v(R.id.num_btn));
	}

	@Test
	public void numWheelDraggedFillsFieldAndReopensOnIt() {
		open("C_2005_NumFragment");
		drag(wheel(R.id.num1), 15);
		// The wheel starts on item 9, which shows "10", so dragging 15 items lands on item 24,
		// which shows "25".
		assertEquals(24, wheel(R.id.num1).getCurrentItem());
		assertEquals("25", text(R.id.num1_et));
		sends(v(R.id.num_btn), "1234AL025#100#");

		back();
		open("C_2005_NumFragment");
		// The reopened screen starts on the value sent last time, not on the default 10.
		assertEquals(24, wheel(R.id.num1).getCurrentItem());
		assertEquals("25", text(R.id.num1_et));
	}

	@Test
	public void controlKeepsDayInMonthAndSendsBothDates() {
		open("C_2006_ControlFragment");
		wheel(R.id.year1).setCurrentItem(26);
		wheel(R.id.month1).setCurrentItem(0);
		wheel(R.id.day1).setCurrentItem(30);
		wheel(R.id.month1).setCurrentItem(3);
		idleFor(1000);
		// Year item 26 is 2026 and day item 30 is the 31st; moving to April, which has 30 days,
		// pulls the day back to item 29, the 30th.
		assertEquals(29, wheel(R.id.day1).getCurrentItem());
		assertEquals("2026-4-30", text(R.id.num1_tv));

		wheel(R.id.year2).setCurrentItem(27);
		wheel(R.id.month2).setCurrentItem(11);
		wheel(R.id.day2).setCurrentItem(4);
		// Each date goes as yyMMdd: year 27, month item 11 and day item 4 give 271205.
		sends(v(R.id.num_btn), "1234L#260430#271205#");
	}

	@Test
	public void authSendsAllOrOnly() {
		open("C_2007_AuthFragment");
		sends(v(R.id.authall_tv), "1234ALL#");
		sends(v(R.id.authonly_tv), "1234AUT#");
	}

	@Test
	public void replayTimeSendsFixedAndNumberedItems() {
		open("C_2010_ReplayTimeFragment");
		sends(v(R.id.ok_btn), "1234GOT000#");
		wheel(R.id.replay).setCurrentItem(1);
		// Wheel items 0 and 1 send the fixed values 000 and 999, and item 6 sends 005.
		sends(v(R.id.ok_btn), "1234GOT999#");
		wheel(R.id.replay).setCurrentItem(6);
		sends(v(R.id.ok_btn), "1234GOT005#");
	}

	@Test
	public void reportTimeSendsAndReopensOnLastSent() {
		open("C_2011_ReportTimeFragment");
		wheel(R.id.report).setCurrentItem(30);
		sends(v(R.id.ok_btn), "1234T#030#");

		back();
		open("C_2011_ReportTimeFragment");
		assertEquals(30, wheel(R.id.report).getCurrentItem());
		wheel(R.id.report).setCurrentItem(0);
		sends(v(R.id.ok_btn), "1234T#000#");
	}

	@Test
	public void inputTypeSendsTextsAndInputMode() {
		open("C_2012_InputTypeFragment");
		refuses(v(R.id.sms1_btn));
		type(R.id.sms1_et, " Gate open ");
		// The text is trimmed before sending, so " Gate open " goes as "Gate open".
		sends(v(R.id.sms1_btn), "1234M1#Gate open#");
		v(R.id.sms1clear_iv).performClick();
		assertEquals("", text(R.id.sms1_et));

		refuses(v(R.id.sms2_btn));
		type(R.id.sms2_et, "Gate shut");
		sends(v(R.id.sms2_btn), "1234M2#Gate shut#");
		v(R.id.sms2clear_iv).performClick();
		assertEquals("", text(R.id.sms2_et));

		sends(v(R.id.input1_btn), "1234DIN2NO#");
		v(R.id.input1_tv).performClick();
		assertEquals(activity.getString(R.string.closealways), text(R.id.input1_tv));
		// Tapping the label switches the input mode from NO to NC, and a second tap switches it
		// back.
		sends(v(R.id.input1_btn), "1234DIN2NC#");
		v(R.id.input1_tv).performClick();
		assertEquals(activity.getString(R.string.openalways), text(R.id.input1_tv));
	}

	@Test
	public void modPwdSendsNewPasswordThatLaterScreensUse() {
		open("C_2013_ModPwdFragment");
		refuses(v(R.id.pwd_btn));
		type(R.id.pwd_et, "4321");
		// This command has no trailing "#". The new password then replaces 1234 in the commands of
		// every later screen for this host.
		sends(v(R.id.pwd_btn), "1234P4321");

		back();
		open("C_2007_AuthFragment");
		sends(v(R.id.authall_tv), "4321ALL#");

		back();
		open("C_2013_ModPwdFragment");
		assertEquals("4321", text(R.id.pwd_et));
	}

	@Test
	public void delNumSendsWheelNumber() {
		open("C_2014_DelNumFragment");
		refuses(v(R.id.num_btn));
		wheel(R.id.num1).setCurrentItem(6);
		assertEquals("7", text(R.id.num1_et));
		// Wheel item 6 is number 7, padded to 007 and followed by two "#".
		sends(v(R.id.num_btn), "1234A007##");
	}

	@Test
	public void searchAuthNumSendsWheelNumber() {
		open("C_2015_searchAuthNumFragment");
		wheel(R.id.num1).setCurrentItem(44);
		sends(v(R.id.num_btn), "1234A045#");
	}

	@Test
	public void offAlertSendsNoRemindOrMinutes() {
		open("C_2016_OffAlertFragment");
		sends(v(R.id.trips_btn), "1234AC999#");
		wheel(R.id.min).setCurrentItem(6);
		// With the wheel on item 0 the command sends 999, and item 6 sends 005, the same as the
		// replay-time wheel.
		sends(v(R.id.trips_btn), "1234AC005#");
	}
}
