/*
 * Holds one nullable path, and @Keep stops code shrinking from removing or renaming the class.
 */
package com.daltato.push.entry

import androidx.annotation.Keep

@Keep
class PushExtraEntity {
    val path: String? = null
}
