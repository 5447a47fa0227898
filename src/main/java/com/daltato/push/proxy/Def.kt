package com.daltato.push.proxy

/**
 * 第三方平台推送消息类型相关的定义
 */
object Def {
    /**
     * 通知栏状态
     */
    /** 推送通知消息到达  */
    const val WHAT_NOTIFY_MSG_ARRIVED = 0

    /** 推送通知消息被用户点击  */
    const val WHAT_NOTIFY_MSG_OPENED = 1

    /** 推送通知消息在通知栏上被用户清除  */
    const val WHAT_NOTIFY_MSG_UN_SHOW = 2

    /** 推送通知消息被删除  */
    const val WHAT_NOTIFY_MSG_DISMISS: Int = WHAT_NOTIFY_MSG_UN_SHOW
}
