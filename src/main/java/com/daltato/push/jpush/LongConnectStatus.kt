/*
 * Sealed long-connection states, each a singleton, so when-expressions stay exhaustive.
 */
package com.daltato.push.jpush

sealed class LongConnectStatus {
    object Resetting : LongConnectStatus()
    object Connected : LongConnectStatus()
    object Disconnected : LongConnectStatus()
}
