package com.galrorio.gsmgateopener_rtu5025;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the launcher activity and works its screens as a user does; Robolectric's SmsManager
 * shadow records what is sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class C_9000_AppTest {
	protected static final String NAME = "Gate";
	protected static final String NUMBER = "5551234";

	protected C_1001_MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(C_1001_MainActivity.class).setup().get();
	}

	protected void idleFor(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected void fillHost(String name, String number) {
		((EditText) v(R.id.hostname_et)).setText(name);
		((EditText) v(R.id.hostnum_et)).setText(number);
	}

	/** Opens, from the main screen, the function screen of that fragment class. */
	protected void open(String fragment) {
		fillHost(NAME, NUMBER);
		v(R.id.menu).findViewWithTag("fragment." + fragment).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void back() {
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected View v(int id) {
		return activity.findViewById(id);
	}

	protected String text(int id) {
		return ((TextView) v(id)).getText().toString();
	}

	protected void type(int id, String text) {
		((EditText) v(id)).setText(text);
	}

	private ShadowSmsManager sms() {
		return shadowOf(SmsManager.getDefault());
	}

	/** Taps view and checks that text went to the host, and that the wait dialog closes 500 ms later. */
	protected void sends(View view, String text) {
		view.performClick();
		assertEquals(NUMBER, sms().getLastSentTextMessageParams().getDestinationAddress());
		assertEquals(text, sms().getLastSentTextMessageParams().getText());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		idleFor(500);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Taps view and checks the error_no_data Toast, with nothing sent. */
	protected void refuses(View view) {
		sms().clearLastSentTextMessageParams();
		int toasts = ShadowToast.shownToastCount();
		view.performClick();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.error_no_data), ShadowToast.getTextOfLatestToast());
		assertNull(sms().getLastSentTextMessageParams());
	}
}
