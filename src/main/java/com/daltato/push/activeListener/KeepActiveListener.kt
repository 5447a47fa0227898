/*
 * Callback that IMEntry.activeEntry invokes with a context and isFromGt flag.
 */
package com.daltato.push.activeListener

import android.content.Context

interface KeepActiveListener {
    fun keepActiveOn(context: Context?, isFromGt: Boolean? = false)
}
