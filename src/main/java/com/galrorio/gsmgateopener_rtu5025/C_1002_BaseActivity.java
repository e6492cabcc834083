package com.galrorio.gsmgateopener_rtu5025;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * @ClassName: C_1002_BaseActivity
 * @Description: the wait dialog shown while a command is sent, and the flag that Back reads
 */
public class C_1002_BaseActivity extends Activity {
	/**
	 * Set when a function screen is open (5), cleared (0) when Back has closed it.
	 */
	protected int mBackFlag;
	private ProgressDialog mWaitDialog;

	public void setBackFlag(int flag) {
		mBackFlag = flag;
	}

	public void waitDialogShow() {
		if (mWaitDialog == null) {
			mWaitDialog = new ProgressDialog(this);
			mWaitDialog.setMessage(getString(R.string.wait));
			mWaitDialog.setCancelable(false);
		}
		mWaitDialog.show();
	}

	public void clearDialog() {
		if (mWaitDialog != null) {
			mWaitDialog.dismiss();
		}
	}
}
