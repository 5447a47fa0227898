/*
 * Fills grid cells from image entities. An entity with a URL loads that image and shows the flag
 * view, while an empty URL shows the add drawable instead.
 */
package binding

import com.base.widget.grid.BaseGridViewAdapter
import com.base.widget.grid.BaseGridViewAdapter.GridImageViewHolder
import com.daltato.bidding.R
import com.daltato.bidding.model.entity.ImageEntity

class ImageGridAdapter(list: MutableList<ImageEntity>)
    : BaseGridViewAdapter<ImageEntity>(R.layout.item_gridview_imageview, list) {

    override fun convert(mViewHolder: GridImageViewHolder, entity: ImageEntity) {
        // The placeholder is image_loading when there is a URL and image_add when it is empty, and
        // the flag is hidden exactly when the URL is empty.
        mViewHolder.loadImage(context, R.id.img, entity.url, if (entity.url.isNotEmpty()) R.drawable.image_loading else R.drawable.image_add)
                .setGone(R.id.flag, entity.url.isEmpty())
        mViewHolder.enableClick(R.id.flag)
    }
}
