package app.listener

import app.callback.ValueCallback

/**
 * Gets each event PointerDispatcher delivers, after the secondary listener.
 */
interface PrimaryPointerListener : ValueCallback
