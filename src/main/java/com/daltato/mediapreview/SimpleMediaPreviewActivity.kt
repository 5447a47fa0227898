/*
 * Full-screen media preview screen. start packs the position, the list and useIndex into an
 * Intent. onCreate makes the status bar transparent, inflates the layout and calls initView.
 * initView builds the preview fragment through PreviewBuilder from PreviewManager's settings,
 * places it in fragmentContainer, wires up the back button and title, and forwards page changes to
 * the title and to PreviewManager.pageListener. PreviewManager is released in onDestroy.
 */
package com.daltato.mediapreview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.luck.picture.yupao.R
import preview.PreviewBuilder
import preview.PreviewManager
import app.statusbar.StatusBarUtil
import ext.setOnClick
import java.util.ArrayList

class SimpleMediaPreviewActivity : AppCompatActivity() {


    /**
     * These extras are read lazily from the launching Intent on first access.
     */
    private val position: Int by lazy {
        intent.getIntExtra(KEY_POSITION, 0)
    }
    private val dataList: ArrayList<YPMedia>? by lazy {
        intent.getParcelableArrayListExtra<YPMedia>(KEY_DATA_LIST)
    }
    private val useIndex: Boolean by lazy {
        intent.getBooleanExtra(KEY_USE_INDEX, false)
    }

    private lateinit var tvTitle: TextView

    /**
     * index is 1-based: with five items and index 3 the title reads "3/5", and with a null list it
     * reads "3/0".
     */
    @SuppressLint("SetTextI18n")
    private fun updateTitle(index: Int, name: String?) {
        // 名称为空或要求使用索引时显示索引，否则显示名称
        if (name.isNullOrEmpty() || useIndex) tvTitle.text = "$index/${dataList?.size ?: 0}"
        else tvTitle.text = name
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // 1.设置预览
        val builder = PreviewBuilder.create()
        val fragment =
            builder.bindAutoPlay(PreviewManager.autoPlay())
                .bindCallback(PreviewManager.callback())
                .bindListener(PreviewManager.listener())
                .bindControllerTimeout(PreviewManager.controllerTimeoutMs())
                .bindStateListener(PreviewManager.stateListener())
                .bindBackgroundColor(PreviewManager.backgroundColor())
                .bindControllerVisibilityHandler(PreviewManager.controllerVisibilityHandler())
                .create(position, dataList)

        // commit() is asynchronous, so the fragment's pager is built after initView returns, and
        // setting pageSelectedListener below still happens before any page selection.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment).commit()

        // 2.默认功能
        findViewById<ImageView>(R.id.ivBack).setOnClick {
            finish()// 返回上页
        }
        tvTitle = findViewById(R.id.tvTitle)
        // Visibility is read once here; later changes to PreviewManager's flag are not picked up.
        tvTitle.visibility =
            if (PreviewManager.isTitleVisible()) View.VISIBLE else View.GONE
        if (dataList.isNullOrEmpty().not()) {
            // getOrNull yields a null name for an out-of-range position, so the title falls back
            // to the index.
            updateTitle(position + 1, dataList?.getOrNull(position)?.fileName)
        }
        // 3.暴露出来的监听
        fragment.pageSelectedListener =
            fun(index: Int, ypMedia: YPMedia) {
                // The pager index is 0-based, so 1 is added to match the initial title above.
                updateTitle(index + 1, ypMedia.fileName)
                PreviewManager.pageListener()?.invoke(index, ypMedia)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置状态栏为透明
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent))
        StatusBarUtil.setStatusBarDarkMode(this, false)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.picture_activity_simple_media_preview)
        initView()
    }

    /**
     * 释放预览管理器
     */
    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so PreviewManager's settings last for the whole life of
        // this screen.
        PreviewManager.release()
    }

    companion object Factory {
        private const val KEY_POSITION = "SimpleMediaPreviewActivity_Position"
        private const val KEY_DATA_LIST = "SimpleMediaPreviewActivity_Data_List"
        private const val KEY_USE_INDEX = "SimpleMediaPreviewActivity_Use_Index"

        fun start(context: Context, position: Int, list: List<YPMedia>?, useIndex: Boolean) {
            val intent = Intent(context, SimpleMediaPreviewActivity::class.java)
            intent.putExtra(KEY_POSITION, position)
            // A null list adds no extra, so dataList reads null and the title counts zero items.
            list?.let { intent.putExtra(KEY_DATA_LIST, ArrayList(it)) }
            intent.putExtra(KEY_USE_INDEX, useIndex)
            context.startActivity(intent)
        }
    }
}
