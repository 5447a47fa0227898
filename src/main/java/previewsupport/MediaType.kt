package previewsupport

/** The kind of a previewed media item. */
enum class MediaType {
    /**
     * Adding a kind breaks every exhaustive when over MediaType until that when handles it.
     */
    IMAGE,
    VIDEO
}
