/*
 * Exception subclass that carries only a message.
 */
package app.share.api

class ShareException(msg: String) : Exception(msg)
