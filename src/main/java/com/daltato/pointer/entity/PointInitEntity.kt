/*
 * Groups the required Application with an optional activity, user fields, uuid, channel and
 * PointLink; only appId and appName have non-null defaults.
 */
package com.daltato.pointer.entity

import android.app.Activity
import android.app.Application
import androidx.annotation.Keep
import link.PointLink

@Keep
class PointInitEntity(
    val application: Application,
    val activity: Activity? = null,
    val appId: String = "",
    val appName: String = "yupaowang",
    val userId: String? = null,
    val userName: String? = null,
    val uuid: String? = null,
    val channel: String? = null,
    val link: PointLink? = null,
)
