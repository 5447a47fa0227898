package app.callback

import event.PointerEvent

/**
 * 提供事件传递的接口，反馈的实现
 */
interface ValueCallback {
    /**
     * 事件反馈
     *
     * @param pointerEvent 点击事件
     */
    fun deliver(pointerEvent: PointerEvent)
}
