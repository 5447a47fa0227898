/*
 * Describes a transfer job's headers, query and form fields, optional file, extra data and
 * progress callback.
 */
package api2

import android.os.Bundle
import java.io.File

interface TransferRequest {
    val headers: Map<String, String>
    val queryParams: Map<String, String>
    val formParams: Map<String, String>
    val file: File?
    val data: Bundle
    val progress: (curBytes: Long, totalBytes: String) -> Unit
}
