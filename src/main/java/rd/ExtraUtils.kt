package rd

/** Helpers for the extra values carried beside a grid item. */
object ExtraUtils {

    /** Copies every entry of src into dst, replacing equal keys; nothing happens if either is null. */
    fun merge(dst: MutableMap<String, Any?>?, src: Map<String, Any?>?) {
        if (dst == null || src == null) return
        // A null value in src still replaces an existing one in dst.
        dst.putAll(src)
    }
}
