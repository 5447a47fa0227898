/*
 * A LinearLayout that shows a grid of image and video tiles in a RecyclerView, with an optional
 * add tile, and passes taps and upload progress between the grid and the host through one event
 * listener. Construction reads the XML attributes, inflates the grid, connects the adapter's image
 * loading and click handling, then schedules a sizing pass and adds the add tile. Data arrives
 * through setNewData (strings) or setNewDataEntity (items). Local paths that are not URLs raise
 * GridEvent.Upload, so the host does the upload and reports states back through uploadCallback.
 * The listener must be set before data is loaded, or those Upload events are lost.
 */
package com.daltato.widget.view.grid

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.MainThread
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.daltato.widget.view.R
import app.statusbar.DensityUtils
import app.statusbar.ScreenUtils
import ninegrid.GridEvent
import ninegrid.GridItem
import image.ImageLoader
import ninegrid.ItemType
import ninegrid.UploadCallback
import ninegrid.UploadState

/**
 * 此类为'生成'和'业务'分离的上传图片控件
 * 只简单封装，不具备上传文件能力
 * **/
class NineGridLayout : LinearLayout {

    //宽度
    private var itemWidth = 0

    //高度
    private var itemHeight = 0

    //加载图片策略
    private var imageLoader: ImageLoader? = null

    //宽度
    private var measuredWidth = 0

    //创建RecycleView
    private var recyclerView: RecyclerView? = null

    //设置列数
    var spanCount = 3

    //设置可以上传的最大数
    private var maxNum = 9

    //设置添加按钮状态
    private var addEnabled = true

    //自定义布局方式
    private var layoutType = -1

    //是否使用内置上传
    private var uploadEnabled = true

    /**
     * The adapter is created on first access through this lazy holder, and every adapter use goes
     * through the delegated property below.
     */
    private val adapterHolder = lazy { NineGridAdapter() }

    private val adapter by adapterHolder

    /**
     * Starts as a no-op, so any event fired before setGridEventListener is called is dropped.
     */
    private var gridEventListener: (GridEvent) -> Unit = {}
    /**
     * Used with matches(), so the whole string must match: letters, then "://", then no
     * whitespace.
     */
    private val urlPattern = "[a-zA-z]+://[^\\s]*"


    /**
     * Passes null attrs, so initAttributes falls back to every default value.
     */
    constructor(context: Context) : this(context, null)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs)
    }

    /**
     * @param isInitializer 为true时即使宽度为0也计算尺寸并刷新列表
     * **/
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshLayout(isInitializer: Boolean) {
        // Fallback tile width from the screen, used only when isInitializer is true and the view
        // width is still 0. For example, a 1080 px screen with 3 columns gives 360.
        var defaultItem: Int = ScreenUtils.getScreenWidth(context) / spanCount
        Log.e("screenWidth", defaultItem.toString())
        // Deferred until after layout so that this.width holds the real laid-out width.
        post {
            measuredWidth = this.width
            // With a width of 0 and isInitializer false, nothing is sized here;
            // onVisibilityChanged retries later with isInitializer true.
            if (measuredWidth != 0 || isInitializer) {
                if (measuredWidth != 0) {
                    defaultItem = measuredWidth / spanCount
                }
                // A nonzero ngWidth from XML is kept; only an unset width takes the column width.
                if (itemWidth == 0) {
                    itemWidth = defaultItem
                }
                //如果是最大值
                if (itemWidth >= (defaultItem - DensityUtils.dp2px(context, 12F))) {
                    if (addEnabled) {
                        itemWidth = defaultItem - DensityUtils.dp2px(context, 12F)
                        itemHeight = itemWidth
                    }
                }
                // An unset height follows the width, which makes the tile square.
                if (itemHeight == 0) {
                    itemHeight = itemWidth
                }
                Log.e("screenWidth", itemWidth.toString())
                adapter.itemWidth = itemWidth
                adapter.itemHeight = itemHeight
                // Rows bound before this pass (the Add tile, data set meanwhile) are redrawn at the
                // new size.
                adapter.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("Recycle", "InflateParams")
    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout)
        // getDimension returns pixels, and the default of 0 means unset; refreshLayout fills in
        // these 0 values.
        itemHeight = typedArray.getDimension(
            R.styleable.NineGridLayout_ngHeight,
            DensityUtils.dp2px(context, 0F).toFloat()
        ).toInt()
        itemWidth = typedArray.getDimension(
            R.styleable.NineGridLayout_ngWidth,
            DensityUtils.dp2px(context, 0F).toFloat()
        ).toInt()
        // -1 is the default, which makes the grid fill the parent width; any other ngType makes it
        // wrap its content.
        layoutType = typedArray.getInt(R.styleable.NineGridLayout_ngType, -1)
        maxNum = typedArray.getInt(R.styleable.NineGridLayout_ngMaxNum, maxNum)
        addEnabled = typedArray.getBoolean(R.styleable.NineGridLayout_ngAdd, true)
        spanCount = typedArray.getInt(R.styleable.NineGridLayout_ngSpanCount, 3)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_nine_grid, null)
        recyclerView =
            view.findViewById(R.id.recycle)
        Log.e("rvType", layoutType.toString())
        val params = recyclerView?.layoutParams
        params?.width = if (layoutType != -1) {
            LayoutParams.WRAP_CONTENT
        } else {
            LayoutParams.MATCH_PARENT
        }
        params?.height = LayoutParams.WRAP_CONTENT
        recyclerView?.layoutParams = params
        // Clears any existing children so the inflated grid layout is the only child.
        removeAllViews()
        addView(view)
        // The column count is read from spanCount at this point.
        recyclerView?.layoutManager =
            WrapContentGridLayoutManager(context, spanCount)
        recyclerView?.adapter = adapter
        (recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.itemAnimator = recyclerView?.itemAnimator
        // The loader is resolved at the first image bind, so setImageLoad only takes effect if it
        // is called before then. Otherwise the default ImageLoader is stored and kept, and every
        // image loads with radius 8.
        adapter.imageLoader = { url, target ->
            if (imageLoader == null) {
                imageLoader = ImageLoader
                Log.e("NineGridLayout", "使用默认加载策略NineLoadImage")
            }
            imageLoader?.load(target, url = url.toString(), radius = 8)
        }
        // The clicked child view's id decides the event; a tap anywhere else on the tile falls
        // through to the item type.
        adapter.onItemClickListener = { item, position, view ->
            when (view.id) {
                R.id.ivAgainImage -> {
                    //重新上传
                    gridEventListener.invoke(GridEvent.Again(item, position))
                }
                R.id.llVideoAgain -> {
                    //重新上传
                    gridEventListener.invoke(GridEvent.Again(item, position))
                }
                R.id.ivDelete -> {
                    //删除
                    gridEventListener.invoke(GridEvent.Delete(item, position))
                    // Both Delete and Deleted are sent; this class does not remove the item from
                    // the adapter itself.
                    gridEventListener.invoke(GridEvent.Deleted(item, position))
                }
                else -> {
                    when (item.type) {
                        //添加图片
                        is ItemType.Add -> {
                            // adapter.data still contains the add tile, hence the +1. For example,
                            // maxNum 9 with 4 items plus the add tile gives 9 - 5 + 1 = 5
                            // remaining.
                            gridEventListener.invoke(GridEvent.Add(maxNum - adapter.data.size + 1))
                        }
                        //已经上传的
                        else -> {
                            // Tiles that are uploading, failed or cancelled ignore a plain tap;
                            // only items with no state or a successful upload open a preview.
                            if (item.uploadState == null || item.uploadState is UploadState.Success) {
                                gridEventListener.invoke(GridEvent.Preview(item, position))
                            }
                        }
                    }
                }
            }
        }
        adapter.editMode = addEnabled
        adapter.maxCount = maxNum
        // isInitializer false means sizing waits for a real width instead of using the screen
        // width.
        refreshLayout(isInitializer = false)
        addAddButton()
    }


    //添加加号
    private fun addAddButton() {
        // Checks first so repeated calls never add a second add tile.
        if (addEnabled && !hasAddButton()) {
            adapter.addItem(GridItem(type = ItemType.Add))
        }
    }

    //是否有加号
    private fun hasAddButton(): Boolean {
        for (item in adapter.data) {
            if (item.type is ItemType.Add) {
                return true
            }
        }
        return false
    }

    /*****************************************************************************************/

    /**
     * 获取全部数据
     * **/
    fun getAllData(): List<GridItem> {
        // Works on a snapshot copy and leaves out the add tile.
        val list = adapter.data.toList()
        val mutableList = mutableListOf<GridItem>()
        for (file in list) {
            if (file.type != ItemType.Add) {
                mutableList.add(file)
            }
        }
        return mutableList
    }

    /**
     * 获取已经上传成功的url数组
     */
    fun getImageUrl(): ArrayList<String> {
        val urlList = arrayListOf<String>()
        // Only Image items with a non-empty url are collected, so local files that have not
        // finished uploading are left out.
        for (item in adapter.data) {
            if (!item.url.isNullOrEmpty()) {
                when (item.type) {
                    is ItemType.Image -> {
                        urlList.add(item.url.toString())
                    }
                    else -> {

                    }
                }
            }
        }
        return urlList
    }

    /**
     * 视频地址暂未收集，返回空数组
     */
    fun getVideoUrl(): ArrayList<String> {
        val urlList = arrayListOf<String>()
        for (item in adapter.data) {
            item.type
        }
        return urlList
    }

    /**
     * 当可见性变化
     * **/
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Log.e("onVisibilityChanged", visibility.toString())
        // A layout that was hidden during its first pass measured a width of 0, so sizing is redone
        // once it becomes visible.
        if (visibility == View.VISIBLE) {
            // Sizing is redone only if no earlier pass ever got a nonzero width.
            if (measuredWidth == 0) {
                refreshLayout(isInitializer = true)
            }
        }
    }

    /*****************************************************************************************/

    /**
     * 设置最大可以上传的个数
     * **/
    fun setMaxNum(num: Int) {
        maxNum = num
        adapter.maxCount = num
    }

    /*****************************************************************************************/
    /**
     *初始化图片地址
     * @param list  图片地址集合
     * **/
    fun setNewData(list: ArrayList<String>) {
        adapter.data.clear()
        addAddButton()
        val arrayList = arrayListOf<GridItem>()
        for (url in list) {
            // The id is the string followed by the current milliseconds. For example, "a.jpg" at
            // time 1000 gives "a.jpg1000".
            val id = "$url${System.currentTimeMillis()}"
            // A string that is not a URL is treated as a local path with an empty url. A URL
            // string keeps an empty path and gets no upload state.
            val path = if (!isUrl(url)) {
                url
            } else ""
            val imageUrl = if (isUrl(url)) {
                url
            } else ""
            // When the built-in upload is on, each local path starts in Progress with a value of
            // 1.
            val uploadState = if (!isUrl(url)) {
                if (uploadEnabled) {
                    UploadState.Progress(id, 1)
                } else null
            } else null
            val gridItem = GridItem(
                id,
                url = imageUrl,
                path = path,
                uploadState = uploadState
            )
            arrayList.add(gridItem)
            if (uploadEnabled) {
                if (!isUrl(url))
                    // One Upload event is sent for each local path, before the adapter receives
                    // the new list.
                    gridEventListener.invoke(GridEvent.Upload(gridItem))
            }
        }
        adapter.setData(arrayList)
    }

    /**
     * 初始化数据
     * **/
    @MainThread
    fun setNewDataEntity(list: ArrayList<GridItem>) {
        // Unlike setNewData, the given items are used as they are and none of their upload states
        // are set here.
        adapter.data.clear()
        for (entity in list) {
            settingUploadFile(entity)
        }
        addAddButton()
        adapter.setData(list)
    }

    /**
     *本地文件待上传时发出上传事件
     * @param entity  数据项
     * **/
    private fun settingUploadFile(entity: GridItem) {
        if (uploadEnabled) {
            if (!isUrl(entity.path)) {
                // An Upload event needs a non-empty path that is not a URL and a name that is not
                // blank. For example, path "/sdcard/a.jpg" with a blank name sends nothing.
                if (entity.path != null && entity.path?.isNotEmpty() == true && !entity.name.isNullOrBlank()) {
                    gridEventListener.invoke(GridEvent.Upload(entity))
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; only one listener is kept.
     */
    fun setGridEventListener(nineGridEventListener: (GridEvent) -> Unit) {
        this.gridEventListener = nineGridEventListener
    }

    fun setImageLoad(imageLoad: ImageLoader) {
        imageLoader = imageLoad
    }

    /**
     * @param regex 正则
     * @param input 输入文本
     */
    private fun matches(regex: String, input: CharSequence?): Boolean {
        // Null or empty input always returns false, and matches() requires the whole input to
        // match the pattern.
        if (input != null && input.isNotEmpty()) {
            return input.matches(Regex(regex))
        }
        return false
    }

    private fun isUrl(str: CharSequence?): Boolean {
        return matches(urlPattern, str)
    }

    /**
     * The adapter gets every state before it is logged; Idle is passed on without a log.
     */
    private fun handleUploadState(p: UploadState) {
        adapter.onUploadStateChanged(p)
        when (p) {
            is UploadState.Success -> Log.e("NineGridLayout_Su", p.path)
            is UploadState.Failure -> Log.e("NineGridLayout_Failure", p.message)
            is UploadState.Progress -> Log.e("NineGridLayout_Progress", "${p.id},${p.progress}")
            is UploadState.Cancel -> Log.e("NineGridLayout_OnCancel", p.message)
            is UploadState.Idle -> {}
        }
    }

    /**
     * The host calls this with upload states for the items it received in Upload events.
     */
    val uploadCallback: UploadCallback = object : UploadCallback {
        override fun onUploadStateChanged(state: UploadState) {
            handleUploadState(state)
        }
    }
}
