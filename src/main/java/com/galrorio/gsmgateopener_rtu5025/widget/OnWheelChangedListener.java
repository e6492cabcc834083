/*
 * Single-method callback that receives a WheelView plus an old and a new int value.
 */
package com.galrorio.gsmgateopener_rtu5025.widget;

/**
 * @ClassName: OnWheelChangedListener 
 */
public interface OnWheelChangedListener { 

	void onChanged(WheelView wheel, int oldValue, int newValue); 

}
