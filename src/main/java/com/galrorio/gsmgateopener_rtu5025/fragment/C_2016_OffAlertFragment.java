/*
 * Fills a wheel with a "no remind" label followed by the numbers 0 to 998. When the button is
 * pressed, the chosen entry becomes a three-digit code and is texted to the host as password +
 * "AC" + code + "#". A wait dialog is shown before sending and cleared half a second later. The
 * host password, phone number and context come from fields inherited from the base fragment.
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
import com.galrorio.gsmgateopener_rtu5025.utils.C_8050_CallSmsUtil;
import com.galrorio.gsmgateopener_rtu5025.widget.WheelView;
import com.galrorio.gsmgateopener_rtu5025.widget.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: C_2016_OffAlertFragment
 * @Description: sends the selected value (999 for "no remind") to the host by SMS as an "AC" command
 */
public class C_2016_OffAlertFragment extends C_2000_BaseMainFragment{

	private Button mTripsBtn;
	private WheelView minWheel;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view =inflater.inflate(R.layout.c_2016_offalertfragment, null);
		
		mTripsBtn = view.findViewById(R.id.trips_btn);
		minWheel = view.findViewById(R.id.min);
		initSet();
		
		return view;
	}
	
	private void initSet(){
		
		List<String> dataList=new ArrayList<String>();
		
		dataList.add(getString(R.string.noremind));
		for(int i=0;i<999;i++){
			dataList.add(String.valueOf(i));
		}
		// The list holds exactly 1000 entries (the label plus 999 numbers), so the array is filled
		// with no unused slots.
		String values[]=dataList.toArray(new String[1000]);
		
		ArrayWheelAdapter<String> minAdapter = new ArrayWheelAdapter<String>(mContext, values);
		
		minWheel.setViewAdapter(minAdapter);
		mTripsBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				int curIndex=minWheel.getCurrentItem();
				
				// index 0 is "no remind", so item i stands for value i-1, padded to three digits
				String curNum = String.valueOf(minWheel.getCurrentItem()-1);
				// Pads to three digits, for example index 6 gives value 5, which becomes "005" and
				// is sent as "AC005#"; index 0 gives "-1" here.
				if(curNum.length()==1){
					curNum = "00" + curNum;
				}else if(curNum.length()==2){
					curNum = "0" + curNum;
				}
				// The "no remind" entry overrides whatever the padding produced with the code 999.
				if(curIndex==0){
					curNum="999";
				}
				((C_1002_BaseActivity)getActivity()).waitDialogShow();
				
				String sendStr = mHostPwd + "AC" + curNum + "#";
				C_8050_CallSmsUtil.sendMessage(mPhoneNum, null, sendStr, null, null);
				new Handler().postDelayed(new Runnable(){

				@Override
				public void run() {
					// By the time the delayed task runs the fragment may be detached, so a missing
					// activity skips the dialog call.
					if (getActivity() != null)
						((C_1002_BaseActivity)getActivity()).clearDialog();
				}}, 500);
			}
		});
	}
}
