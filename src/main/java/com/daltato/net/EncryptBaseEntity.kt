/*
 * Holds a code, a message and a payload that can be replaced through an unchecked cast.
 */
package com.daltato.net

import androidx.annotation.Keep

@Keep
data class EncryptBaseEntity<T>(
  val code: Int,
  val msg: String?,
  var data: T,
) {
  fun setNewData(data: Any?) {
    @Suppress("UNCHECKED_CAST")
    this.data = data as T
  }
}
