// Stand-in for Android-PickerView's wheelview (com.contrarywind), not the library itself: no
// registry here serves it. Only the members the app calls.
package com.contrarywind.adapter;

import java.util.ArrayList;
import java.util.List;

/** A wheel over a list; a null list is an empty wheel. */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
