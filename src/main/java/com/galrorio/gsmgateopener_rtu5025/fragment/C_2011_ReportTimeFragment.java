/*
 * Lets the user choose a report interval on a wheel, sends it to the unit by SMS and remembers the
 * choice in preferences. initSet fills the wheel, restores the saved choice into it, then wires
 * the OK button. The button pads the selected index to three digits and sends it with the
 * inherited password prefix to the inherited phone number. It also saves that same padded code
 * under KEY_REPORT, which the next initSet reads back.
 */
package com.galrorio.gsmgateopener_rtu5025.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galrorio.gsmgateopener_rtu5025.C_1002_BaseActivity;
import com.galrorio.gsmgateopener_rtu5025.R;
import com.galrorio.gsmgateopener_rtu5025.utils.C_8030_Prefs;
import com.galrorio.gsmgateopener_rtu5025.utils.C_8050_CallSmsUtil;
import com.galrorio.gsmgateopener_rtu5025.widget.WheelView;
import com.galrorio.gsmgateopener_rtu5025.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

public class C_2011_ReportTimeFragment extends C_2000_BaseMainFragment {
	private Button mOkBtn;
	private WheelView reportWheel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c_2011_reporttimefragment, null);
		reportWheel = view.findViewById(R.id.report);
		mOkBtn = view.findViewById(R.id.ok_btn);
		initSet();
		return view;
	}

	private void initSet() {
		ArrayList<String> dataList = new ArrayList<String>();
		dataList.add(getString(R.string.notreport));
		// Index 0 is the no-report label and indices 1 to 999 show their own number, giving 1000
		// entries for the presized array.
		for (int i = 1; i < 1000; i++) {
			dataList.add(String.valueOf(i));
		}
		String[] reportValues = dataList.toArray(new String[1000]);
		ArrayWheelAdapter<String> reportAdapter = new ArrayWheelAdapter<String>(
				mContext, reportValues);
		reportWheel.setViewAdapter(reportAdapter);

		String reportStr = C_8030_Prefs.getPreference(mContext,
				C_8030_Prefs.PREF_FILE, C_8030_Prefs.KEY_REPORT, "");
		int reportT = 0;
		// An absent preference or the no-report label selects index 0.
		if (reportStr.equals("") || reportStr.equals(getString(R.string.notreport))) {
			reportT = 0;
		} else {
			// Saved values are padded codes such as "030". Integer.valueOf reads that as 30, which
			// is also the wheel index showing "30".
			reportT = Integer.valueOf(reportStr);
		}
		reportWheel.setCurrentItem(reportT);

		mOkBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int curIndex = reportWheel.getCurrentItem();
				// Index equals label on this wheel, so no offset is needed: index 7 becomes "007"
				// and index 120 stays "120".
				String curNum = String.valueOf(reportWheel.getCurrentItem());
				if (curNum.length() == 1) {
					curNum = "00" + curNum;
				} else if (curNum.length() == 2) {
					curNum = "0" + curNum;
				}
				if (curIndex == 0) {
					curNum = "000";
				}
				((C_1002_BaseActivity) getActivity()).waitDialogShow();
				// For index 30 this is the password followed by "T#030#".
				String sendStr = mHostPwd + "T" + "#" + curNum + "#";
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null,
						null);
				// Saving after sending keeps the stored code in the same padded form that the
				// restore step parses.
				C_8030_Prefs.savePreference(mContext, C_8030_Prefs.PREF_FILE,
						C_8030_Prefs.KEY_REPORT, curNum);
				new Handler().postDelayed(new Runnable() {
					public void run() {
						if (getActivity() != null)
							((C_1002_BaseActivity) getActivity()).clearDialog();
					}
				}, 500);
			}
		});

	}
}
