package com.daltato.share2

import androidx.core.content.FileProvider

/**
 * 分享使用的 FileProvider
 */
class ShareFileProvider : FileProvider() {
}
