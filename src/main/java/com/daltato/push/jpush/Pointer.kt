/*
 * Tracking helpers that each send one named point event through DDTracker; any Exception thrown
 * while tracking is caught and ignored.
 */
package com.daltato.push.jpush

import event.PointEvent
import tracker.DDTracker

/**
 * description: 打点
 */
/**
 * 极光保活时触发
 */
fun trackJPushActive() {
    try {
        DDTracker.INSTANCE.mPointClient.track(PointEvent("JPush-active").put("content", "极光保活被触发了"))
    } catch (e: Exception) {
    }
}

/**
 * 个推保活时触发
 */
fun trackGeTuiActive() {
    try {
        DDTracker.INSTANCE.mPointClient.track(PointEvent("getui-active").put("content", "个推保活被触发了"))
    } catch (e: Exception) {
    }
}
