// Stand-in for CityPicker (com.zaaach.citypicker): opens the city list over a fragment and passes
// the located city on to it.
package com.zaaach.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.LocatedCity;

public class CityPicker {
    private static final String TAG = "CityPicker";

    private final FragmentManager fragmentManager;
    private boolean enableAnimation;
    private OnPickListener onPickListener;

    private CityPicker(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * The library also has from(FragmentActivity), setLocatedCity and setHotCities, which this
     * stub leaves out.
     */
    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment);
    }

    /**
     * Whether the picker slides in and out.
     */
    public CityPicker enableAnimation(boolean enable) {
        enableAnimation = enable;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    public void show() {
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setup(enableAnimation, onPickListener);
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Shows the located city in the open picker of this fragment, if there is one.
     *
     * @param state 132 when the location succeeded
     */
    public void locateComplete(LocatedCity location, int state) {
        CityPickerDialogFragment dialog = (CityPickerDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.locationChanged(location, state);
        }
    }
}
