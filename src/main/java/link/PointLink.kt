package link

import androidx.annotation.Keep

/**
 * The tracking link that PointInitEntity carries for the tracking client; nothing reads it yet.
 */
@Keep
class PointLink
