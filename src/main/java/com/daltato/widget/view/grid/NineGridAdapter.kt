/*
 * Shows a list of GridItem tiles in a RecyclerView and keeps an Add tile at the end of the list
 * while in edit mode and below maxCount. addItem, setData and the delete button all change the
 * shared data list, then call filterData to strip or append the Add tile, then notify the view.
 * onUploadStateChanged stores a new upload state on the item with the same id and rebinds every
 * row. onBindViewHolder sets the delete, retry and progress views from editMode, the item type and
 * its uploadState, and loads the picture through imageLoader.
 */
package com.daltato.widget.view.grid

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltato.widget.image.ProgressImageView
import com.daltato.widget.view.R
import rd.ExtraUtils
import ninegrid.GridItem
import ninegrid.ItemType
import ninegrid.UploadState

class NineGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every method. When the Add tile is present, filterData puts it last, and setData
     * relies on that by inserting new items before the last entry.
     */
    val data = arrayListOf<GridItem>()          // 数据源
    var imageLoader: (String?, ImageView) -> Unit = { _, _ -> } // 图片加载函数
    var onItemClickListener: (GridItem, position: Int, clickView: View) -> Unit =
        { _, _, _ -> } // 点击事件
    /**
     * filterData only appends the Add tile while this is true, so it should be set before data is
     * added; changing it later has no effect until the next addItem, setData or delete.
     */
    var editMode = false     // 编辑模式
    /**
     * Only non-Add items are counted. Going over this value removes the Add tile but never trims
     * real items.
     */
    var maxCount = 3      //最大数量
    var itemWidth = 0
    var itemHeight = 0
    /**
     * Only read to ignore delete taps while it is running.
     */
    var itemAnimator: RecyclerView.ItemAnimator? = null

    class NineGridViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private fun filterData() {
        Log.e("执行filterData", "filterData=${data.size}")
        /**
         * Counts the items besides the Add tile: with maxCount 3, a list of 3 items, with or without
         * the Add tile, is full, so the Add tile is stripped.
         */
        if (data.count { it.type != ItemType.Add } >= maxCount) {
            //大于就不需要显示
            val temp = arrayListOf<GridItem>()
            data.forEach {
                if (it.type != ItemType.Add) {
                    temp.add(it)
                }
            }
            data.clear()
            data.addAll(temp)
            Log.e("当前数据=", "$temp")
        } else {
            if (editMode && !hasAddItem()) {
                // The index always equals data.size, so the Add tile is appended last.
                data.add(if (data.size > 0) data.size else 0, GridItem(type = ItemType.Add))
            }
        }
    }

    // 辅助方法：根据id查找Item
    private fun findItemById(id: String): GridItem? {
        return data.firstOrNull { it.id == id }
    }

    /**
     * A value of 0 in itemWidth or itemHeight falls back to the current width, which makes the
     * tile square. For example, itemWidth 200 and itemHeight 0 give 200x200. It returns early only
     * when both fields already match the layout params.
     */
    private fun applySize(view: View) {
        val layoutParams = view.layoutParams
        val baseWidth = if (itemWidth != 0) itemWidth else layoutParams.width
        if (itemWidth == layoutParams.width && itemHeight == layoutParams.height) return
        layoutParams.width = baseWidth
        layoutParams.height = if (itemHeight != 0) itemHeight else baseWidth
        view.layoutParams = layoutParams
    }

    /**
     * An id with no match changes nothing, but all rows are still rebound. Idle and Cancel leave
     * the item as it is.
     */
    fun onUploadStateChanged(us: UploadState) {
        when (us) {

            //网络图片直接显示
            is UploadState.Success -> {
                val item = findItemById(us.id)
                item?.uploadState = us
                item?.uploadedPath = us.uploadedPath
                // Merges the upload's extra data into the item's extra.
                ExtraUtils.merge(item?.extra, us.extra)
            }

            //进度
            is UploadState.Progress -> {
                val item = findItemById(us.id)
                item?.uploadState = us
            }

            is UploadState.Failure -> {
                val item = findItemById(us.id)
                item?.uploadState = us
            }

            is UploadState.Idle -> {

            }

            is UploadState.Cancel -> {

            }
        }

        notifyItemRangeChanged(0, data.size)
    }

    /**
     * 添加图片
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItem(item: GridItem) {
        // In edit mode, new items go to the front so the trailing Add tile stays last. Outside
        // edit mode, items are appended and no Add tile is ever added.
        if (editMode && data.size > 0) {
            data.add(0, item)
        } else {
            data.add(item)
        }
        filterData()
        notifyDataSetChanged()
    }

    //是否包含添加类型
    private fun hasAddItem(): Boolean {
        return data.any { it.type == ItemType.Add }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newData: ArrayList<GridItem>) {
        //执行setData
        Log.e("执行setData", "setData=${newData.size}")
        // For example, data [A,B,Add] with maxCount 3 and one new item N inserts at 2, giving
        // [A,B,N,Add]. filterData then removes the Add tile, leaving [A,B,N].
        val addStartPosition = if (editMode && data.size > 0) data.size - 1 else data.size
        data.addAll(addStartPosition, newData)
        filterData()
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_nine_grid, parent, false)
        return NineGridViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]

        // 获取视图控件
        val image = holder.itemView.findViewById<ProgressImageView>(R.id.ivImg)
        val ivDelete = holder.itemView.findViewById<ImageView>(R.id.ivDelete)
        val llVideoAgain = holder.itemView.findViewById<LinearLayout>(R.id.llVideoAgain)
        val llProgress = holder.itemView.findViewById<RelativeLayout>(R.id.rlPro)
        val ivVideoAgainImage = holder.itemView.findViewById<ImageView>(R.id.ivAgainImage)
        val pb = holder.itemView.findViewById<ProgressBar>(R.id.progress)
        val ivVideoSu = holder.itemView.findViewById<ImageView>(R.id.ivVideoSu)
        val clLayout = holder.itemView.findViewById<ConstraintLayout>(R.id.clLayout)

        //适应尺寸
        applySize(image)
        // 统一控制删除按钮显示
        ivDelete.visibility = if (editMode) {
            // INVISIBLE keeps the button's space on the Add tile. Outside edit mode the button is
            // GONE.
            if (item.type !is ItemType.Add) View.VISIBLE else View.INVISIBLE
        } else View.GONE
        Log.e("isAdd", "${editMode},${ivDelete.visibility}")

        // 重新上传入口始终隐藏
        llVideoAgain.visibility = View.GONE
        ivVideoAgainImage.visibility =
            if (item.uploadState is UploadState.Failure && item.type is ItemType.Video) View.VISIBLE else View.GONE
        llProgress.visibility = if (item.uploadState is UploadState.Progress) View.VISIBLE else View.GONE
        ivVideoSu.visibility = View.GONE

        // 加载图片：优先使用url，为空时使用path
        if (item.type is ItemType.Add) {
            image.setImageResource(R.drawable.common_ic_upload_tips)
        } else {
            // The url wins; path is used when url is null or empty.
            imageLoader(if (item.url.isNullOrEmpty()) item.path else item.url, image)
        }

        // 设置点击事件
        ivDelete.setOnClickListener { view ->
            if (itemAnimator?.isRunning == true) return@setOnClickListener
            // Read before the removal so a tile appended by filterData can be reported as
            // inserted. For example, with maxCount 3, removing B from [A,B,C] gives [A,C],
            // filterData appends Add, and notifyItemInserted(2) fires.
            val hadAddItem = hasAddItem()
            // position is the one captured at bind time. The listener is called after the item has
            // already been removed.
            data.removeAt(position)
            onItemClickListener(item, position, view)
            filterData() // 修改可变数据结构
            // Animates the removed row and a re-added Add tile, then rebinds all rows so later rows
            // get their shifted positions.
            notifyItemRemoved(position)
            if (!hadAddItem && hasAddItem()) notifyItemInserted(data.size - 1)
            notifyItemRangeChanged(0, data.size)
        }

        // Each click passes the item and the position from the latest bind.
        image.setOnClickListener { onItemClickListener(item, position, it) }
        ivVideoAgainImage.setOnClickListener { onItemClickListener(item, position, it) }
        llVideoAgain.setOnClickListener { onItemClickListener(item, position, it) }
        ivVideoSu.setOnClickListener { onItemClickListener(item, position, it) }
        when (val state = item.uploadState) {
            is UploadState.Progress -> {
                // The bar is capped at 90 until Success sets 100; a reported 95 shows as 90.
                val progressValue = if (state.progress < 90) state.progress else 90
                pb.progress = progressValue
            }

            is UploadState.Success -> {
                pb.progress = 100
                // The server path is already on the item from onUploadStateChanged; binding copies
                // it again.
                item.uploadedPath = state.uploadedPath
            }

            is UploadState.Failure -> {
            }

            is UploadState.Idle -> {
            }

            is UploadState.Cancel -> {
            }
            null -> {
            }
        }

    }

    /**
     * Includes the Add tile when present.
     */
    override fun getItemCount() = data.size

}
