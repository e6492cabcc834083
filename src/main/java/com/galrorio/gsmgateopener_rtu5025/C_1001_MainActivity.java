/*
 * Main screen that takes a host name and number, dials the number, and opens one function screen
 * at a time over its menu. Each menu button calls openScreen, which saves the number under the
 * name and adds the fragment that the button's tag names into R.id.content, passing only the name.
 * onBackPressed uses mBackFlag to decide between closing that fragment and leaving the activity.
 */
package com.galrorio.gsmgateopener_rtu5025;

import android.Manifest;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galrorio.gsmgateopener_rtu5025.fragment.C_2000_BaseMainFragment;
import com.galrorio.gsmgateopener_rtu5025.utils.C_8020_PhoneInfoUtil;
import com.galrorio.gsmgateopener_rtu5025.utils.C_8030_Prefs;
import com.galrorio.gsmgateopener_rtu5025.utils.C_8050_CallSmsUtil;

/**
 * @ClassName: C_1001_MainActivity
 * @Description: the host's name and number, a call to it, and a button for each function screen
 */
public class C_1001_MainActivity extends C_1002_BaseActivity {
	private EditText mHostNameEt, mHostNumEt;
	private View mMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_1001_mainactivity);
		mHostNameEt = findViewById(R.id.hostname_et);
		mHostNumEt = findViewById(R.id.hostnum_et);
		mMenu = findViewById(R.id.menu);
		// Only API 23 and later need these permissions granted at runtime, so older versions skip
		// the request.
		if (C_8020_PhoneInfoUtil.getAndroidVersion() >= Build.VERSION_CODES.M) {
			requestPermissions(new String[] { Manifest.permission.SEND_SMS,
					Manifest.permission.CALL_PHONE }, 0);
		}
	}

	/**
	 * Opens the function screen whose fragment class the button's tag names.
	 */
	public void openScreen(View button) {
		String name = mHostNameEt.getText().toString().trim();
		String number = mHostNumEt.getText().toString().trim();
		// Both fields are trimmed, so input of only spaces is refused the same way: a Toast,
		// nothing saved and no screen opened.
		if (name.equals("") || number.equals("")) {
			Toast.makeText(this, getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
			return;
		}
		// This must run before the fragment is created, because the fragment's onCreate reads the
		// number back from the preferences by the name it is given.
		C_8030_Prefs.savePreference(this, C_8030_Prefs.PREF_HOSTNUM, name, number);
		Bundle args = new Bundle();
		args.putString(C_2000_BaseMainFragment.ARG_HOSTNAME, name);
		// The tag is a class name relative to the app's package name, so tag
		// "fragment.C_2007_AuthFragment" opens that fragment class.
		Fragment fragment = Fragment.instantiate(this, getPackageName() + "." + button.getTag(), args);
		getFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
		mMenu.setVisibility(View.GONE);
		// Any non-zero flag makes the next Back close this screen instead of the activity.
		setBackFlag(5);
	}

	public void call(View button) {
		String number = mHostNumEt.getText().toString().trim();
		if (number.equals("")) {
			Toast.makeText(this, getString(R.string.error_no_data), Toast.LENGTH_SHORT).show();
		} else {
			C_8050_CallSmsUtil.sendCall(this, number);
		}
	}

	@Override
	public void onBackPressed() {
		if (mBackFlag == 0) {
			super.onBackPressed();
			return;
		}
		// This removes whichever fragment R.id.content holds and shows the menu again, so only one
		// screen is ever open above it.
		getFragmentManager().beginTransaction()
				.remove(getFragmentManager().findFragmentById(R.id.content)).commit();
		mMenu.setVisibility(View.VISIBLE);
		setBackFlag(0);
	}
}
