/*
 * Fluent contract in which each setter returns the builder, so calls can chain before share().
 */
package app.share.api

import app.share.data.LinkShareData

interface ShareBuilder {
    fun share()
    fun setData(data: LinkShareData): ShareBuilder
    fun setType(type: Int): ShareBuilder
    fun setListener(listener: ShareListener): ShareBuilder
}
