package exposuregroup

/**
 * A group of items whose exposure follows a scroll.
 */
interface IExposureProgress {
    /** The scroll came to rest: the items now on screen are measured. */
    fun onStart()

    /** The content moved by [dy] pixels (positive: scrolled down). */
    fun onProgress(dy: Int)
}
