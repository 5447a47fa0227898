// Stand-in for Android-PickerView's wheelview (com.contrarywind), not the library itself: no
// registry here serves it. Only the members the app calls.
package com.contrarywind.listener;

/** Told the index a wheel settles on after the user drags it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
