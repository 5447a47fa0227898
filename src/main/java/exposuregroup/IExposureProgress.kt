package exposuregroup

/** Told when a scrolled list comes to rest (onStart) and of each vertical move while it scrolls. */
interface IExposureProgress {
    fun onStart()

    fun onProgress(dy: Int)
}
