// Stand-in for Android-PickerView's wheelview (com.contrarywind), not the library itself: no
// registry here serves it. Only the members the app calls.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
