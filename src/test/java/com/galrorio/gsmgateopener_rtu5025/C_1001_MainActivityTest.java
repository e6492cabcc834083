/*
 * Checks the main screen through the shared base test. The first test saves a picture of the start
 * screen and checks that the menu shows and that both permissions were requested. The second test
 * checks that a screen or a call is refused until both host fields are filled, and that Call then
 * starts a call intent. The third checks that the first Back closes an open screen and the second
 * Back finishes the activity.
 */
package com.galrorio.gsmgateopener_rtu5025;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: its first screen, the checks before a screen opens, Call and Back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class C_1001_MainActivityTest extends C_9000_AppTest {

	/** Also writes what the first screen shows to target/c_1001_mainactivity.png. */
	@Test
	public void firstScreenShowsMenuAndAsksPermissions() throws Exception {
		// Running the main looper's pending tasks first lets layout finish, so the decor view has
		// its real size before it is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and try-with-resources closes the stream
		// even if compress fails.
		try (FileOutputStream out = new FileOutputStream("target/c_1001_mainactivity.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertEquals(View.VISIBLE, v(R.id.menu).getVisibility());
		// Both permissions must arrive in one request, in the order onCreate asks for them.
		assertArrayEquals(new String[] { Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE },
				shadowOf(activity).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void screenAndCallNeedHostData() {
		fillHost("", NUMBER);
		// With an empty name, openScreen returns before any fragment transaction, so after idling
		// R.id.content is still empty.
		refuses(v(R.id.menu).findViewWithTag("fragment.C_2007_AuthFragment"));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(activity.getFragmentManager().findFragmentById(R.id.content));

		fillHost(NAME, "");
		// Clearing earlier intents makes the null check prove that the refused tap started
		// nothing.
		shadowOf(activity).clearNextStartedActivities();
		refuses(v(R.id.call_btn));
		assertNull(shadowOf(activity).getNextStartedActivity());

		fillHost(NAME, NUMBER);
		v(R.id.call_btn).performClick();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The number goes out unchanged as a tel: URI, with ACTION_CALL rather than a dial screen.
		assertEquals("tel:" + NUMBER, call.getDataString());
	}

	@Test
	public void backClosesScreenThenLeaves() {
		open("C_2007_AuthFragment");
		assertEquals(View.GONE, v(R.id.menu).getVisibility());
		assertTrue(v(R.id.authall_tv).isShown());

		back();
		assertEquals(View.VISIBLE, v(R.id.menu).getVisibility());
		assertNull(activity.getFragmentManager().findFragmentById(R.id.content));
		// The first Back only closes the screen and resets the flag, so the activity keeps running
		// until the second Back.
		assertFalse(activity.isFinishing());

		back();
		assertTrue(activity.isFinishing());
	}
}
