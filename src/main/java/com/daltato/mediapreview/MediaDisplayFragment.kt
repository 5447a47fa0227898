/*
 * Hosts a ViewPager2 that pages through a media list. newInstance puts the list and start index
 * into arguments, and onViewCreated reads them, hands the list to MediaDisplayPagerAdapter and
 * jumps to the start page without animation. Each page change reaches pageSelectedListener
 * together with its item. The adapter reads config for video pages, and the root view uses it for
 * the background colour; config is released in onDestroy.
 */
package com.daltato.mediapreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.luck.picture.yupao.R
import preview.PreviewConfig
import java.util.ArrayList

class MediaDisplayFragment : Fragment() {

    private var viewPager: ViewPager2? = null

    private val viewPagerAdapter by lazy {
        MediaDisplayPagerAdapter(this)
    }

    /**
     * Lazy, so the arguments are read once, on first use; a missing list becomes empty and the
     * pager shows no pages.
     */
    private val mediaList: List<YPMedia> by lazy {
        arguments?.getParcelableArrayList<YPMedia>(KEY_MEDIA_LIST) ?: arrayListOf<YPMedia>()
    }
    private val startPosition: Int by lazy {
        // getInt already returns 0 for an absent key, so the fallback only covers null arguments.
        arguments?.getInt(KEY_MEDIA_START_POSITION) ?: 0
    }

    // 提供给外部监听的页面选择回调
    var pageSelectedListener: ((position: Int, media: YPMedia) -> Unit)? = null


    // 预览配置
    var config = PreviewConfig()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.picture_fragment_media_display, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager(view)
    }

    /**
     * getOrNull drops positions outside mediaList, so the listener never sees an index without an
     * item.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            val media = mediaList.getOrNull(position) ?: return
            pageSelectedListener?.invoke(position, media)
        }
    }

    /**
     * The list reaches the adapter before the adapter is attached, and the callback is registered
     * before setCurrentItem, so the jump to startPosition can reach pageSelectedListener.
     */
    private fun setupViewPager(root: View) {
        viewPager = root.findViewById(R.id.viewPager)
        viewPagerAdapter.setMediaList(mediaList)
        viewPager?.adapter = viewPagerAdapter
        viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        root.setBackgroundColor(config.backgroundColor)
        // Skipped when the list is empty; ViewPager2 clamps an out-of-range startPosition to the
        // last page, so with 3 items and 7 it opens page 2.
        if (mediaList.isNotEmpty()) viewPager?.setCurrentItem(startPosition, false)
    }

    /**
     * 释放预览配置
     */
    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so config stays usable while the fragment tears down.
        config.release()
    }


    companion object Factory {
        private const val KEY_MEDIA_LIST = "mediaDisplayFragment_list"
        private const val KEY_MEDIA_START_POSITION = "mediaDisplayFragment_position"
        fun newInstance(position: Int, list: ArrayList<YPMedia>?): MediaDisplayFragment {
            val fragment = MediaDisplayFragment()
            fragment.arguments = Bundle().apply {
                putParcelableArrayList(KEY_MEDIA_LIST, list)
                putInt(KEY_MEDIA_START_POSITION, position)
            }
            return fragment
        }
    }
}
