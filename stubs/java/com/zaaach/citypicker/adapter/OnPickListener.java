// Stand-in for CityPicker (com.zaaach.citypicker): what the picker reports.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    /**
     * A city was picked; position 0 is the located city, the listed cities follow from 1.
     */
    void onPick(int position, City data);

    /**
     * The picker was closed without a pick.
     */
    void onCancel();

    /**
     * The picker opened and wants the current city; answer with CityPicker.locateComplete.
     */
    void onLocate();
}
