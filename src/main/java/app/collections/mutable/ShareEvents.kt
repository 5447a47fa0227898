/*
 * Extends ShareListener and declares no members of its own.
 */
package app.collections.mutable

import app.share.api.ShareListener

interface ShareEvents : ShareListener
