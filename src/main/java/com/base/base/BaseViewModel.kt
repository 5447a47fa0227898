/*
 * Logs view-model errors as warnings, tagged with the subclass's simple name.
 */
package com.base.base

import android.util.Log
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    open fun error(msg: String) {
        Log.w(javaClass.simpleName, msg)
    }
}
