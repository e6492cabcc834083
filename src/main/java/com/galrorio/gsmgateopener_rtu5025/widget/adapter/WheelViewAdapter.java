package com.galrorio.gsmgateopener_rtu5025.widget.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface.
 */
public interface WheelViewAdapter {
	
    /**
     * Gets count of items on wheel view
     * @return the count of wheel items 
     */
    public int getItemsCount();

    /**
     * Returns view for item
     * @param index the item index
     * @param cachedView the old view for reusing if possible. May be null
     * @param parent the parent viewgroup that will contain returned value
     * @return the wheel item view
     */
    public View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * Returns view for empty item
     * @param cachedView the old view for reusing if possible. May be null
     * @param parent the parent viewgroup that will contain returned value
     * @return the wheel item view
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);
    
    /** 
     * Registers an DataSetObserver to listen for Data(model) changes 
     *  
     * @param observer the observer to register 
     */  
    public void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * Unregisters an DataSetObserver
     * @param observer the observer to unregister 
     */  
    public void unregisterDataSetObserver(DataSetObserver observer);
    
}
