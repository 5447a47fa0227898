/*
 * Holds an optional code string, kept by @Keep through code shrinking.
 */
package com.daltato.push.jmlink.entity

import androidx.annotation.Keep

@Keep
data class JmLinkParams(val code: String?)
