/*
 * Wraps one path string, which toString prints under the label paths.
 */
package com.daltato.push.jpush

import androidx.annotation.Keep

@Keep
data class ExExtras(val path: String) {
    override fun toString(): String {
        return "ExExtras(paths='$path')"
    }
}
