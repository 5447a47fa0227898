package app.collections.mutable

/**
 * Listener type with no added members.
 */
interface ShareEvents : ShareListener
