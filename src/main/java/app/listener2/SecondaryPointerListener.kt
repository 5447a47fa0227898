package app.listener2

import app.callback.ValueCallback

/**
 * Gets each event PointerDispatcher delivers, before the primary listener.
 */
interface SecondaryPointerListener : ValueCallback
