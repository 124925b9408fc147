// Stand-in for the address selector library (com.xres.address_selector), written from this app's calls.
package com.xres.address_selector.widget.address_selector;

import com.xres.address_selector.db.entity.Area;
import com.xres.address_selector.db.entity.City;
import com.xres.address_selector.db.entity.Province;
import com.xres.address_selector.db.entity.Street;

/** Called when the user has picked all four levels; none of the arguments is null. */
public interface OnSelectedListener {
    void onSelect(AddressSelector selector, Province province, City city, Area area, Street street);
}
