/*
 * Sends one file to an endpoint the caller chooses, through RequestUtils.doPostFile, and parses
 * the reply as BaseEntity<FileUploadEntity>; UserApi reuses it for feedback images and avatars.
 */
package api

import com.google.gson.reflect.TypeToken
import com.daltato.bidding.base.BaseEntity
import com.daltato.bidding.model.entity.FileUploadEntity
import net.beldelix.RequestUtils
import java.io.File

object UploadApi {
    suspend fun uploadFile(
        url: String,
        file: File
    ): BaseEntity<FileUploadEntity> {
        return RequestUtils.doPostFile(
            url = url,
            file = file,
            type = object : TypeToken<BaseEntity<FileUploadEntity>>() {}.type
        )
    }
}
