// Stand-in for Android-PickerView (com.bigkoo.pickerview), not the library itself: no registry
// here serves it. Only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the chosen time when the user confirms the picker. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
