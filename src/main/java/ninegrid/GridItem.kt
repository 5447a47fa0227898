package ninegrid

import java.util.UUID

/**
 * One cell of the nine-grid: the add tile, an image or a video. url is the remote address, path
 * the local file; uploadState and uploadedPath follow the upload of a local file.
 */
class GridItem(
    val id: String = UUID.randomUUID().toString(),
    val type: ItemType = ItemType.Image,
    val url: String? = null,
    val path: String? = null,
    var uploadState: UploadState? = null,
    var uploadedPath: String? = null,
    val extra: MutableMap<String, Any?>? = HashMap(),
    val name: String? = null
) {
    /**
     * GridItem is not a data class, so equals compares identity; look items up by id.
     * uploadedPath, extra and name are not printed here.
     */
    override fun toString(): String = "GridItem(id=$id, type=$type, url=$url, path=$path, uploadState=$uploadState)"
}

/** What a cell shows. */
sealed class ItemType {
    /**
     * These kinds are singletons, so compare them with == or is.
     */
    object Add : ItemType()
    object Image : ItemType()
    object Video : ItemType()
}

/** Where the upload of a cell stands; id is the id of its GridItem. */
sealed class UploadState {
    object Idle : UploadState()
    data class Progress(val id: String, val progress: Int) : UploadState()
    data class Success(
        val id: String,
        val path: String,
        val uploadedPath: String?,
        val extra: Map<String, Any?>? = null
    ) : UploadState()
    /**
     * Failure and Progress carry the item id. Cancel carries none, so it cannot be matched to one
     * item.
     */
    data class Failure(val id: String, val message: String) : UploadState()
    data class Cancel(val message: String) : UploadState()
}

/** What the grid tells its owner. */
sealed class GridEvent {
    /** The add tile was tapped; count more items may be added. */
    data class Add(val count: Int) : GridEvent()
    /** Retry the failed upload of item. */
    data class Again(val item: GridItem, val position: Int) : GridEvent()
    /** item is about to be removed, then Deleted once it is. */
    data class Delete(val item: GridItem, val position: Int) : GridEvent()
    data class Deleted(val item: GridItem, val position: Int) : GridEvent()
    data class Preview(val item: GridItem, val position: Int) : GridEvent()
    /** A local file was added and waits to be uploaded. */
    data class Upload(val item: GridItem) : GridEvent()
}

/** Where an uploader reports each state of an upload. */
interface UploadCallback {
    fun onUploadStateChanged(state: UploadState)
}
