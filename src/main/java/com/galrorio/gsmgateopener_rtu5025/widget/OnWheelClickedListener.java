package com.galrorio.gsmgateopener_rtu5025.widget;

/**
 * @ClassName: OnWheelClickedListener 
 */
public interface OnWheelClickedListener { 

	/** 
	 * Callback method to be invoked when wheel item was clicked 
	 * @param wheel the wheel view 
	 * @param itemIndex the index of clicked item 
	 */ 
	void onItemClicked(WheelView wheel, int itemIndex); 

}
