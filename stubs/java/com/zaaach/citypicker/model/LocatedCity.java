// Stand-in for CityPicker (com.zaaach.citypicker): the city found by location, shown first in the
// picker.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        // The pinyin is empty here, while the library's LocatedCity sets a fixed label in its
        // place.
        super(name, province, "", code);
    }
}
