/*
 * Supplies one child fragment per media item to the pager. Video items get a VideoPreviewFragment
 * set up from the host fragment's config.video, and every other item gets an ImagePreviewFragment
 * built from its path. Item ids come from each item's hashCode, so FragmentStateAdapter can tell
 * which saved fragments still match the list.
 */
package com.daltato.mediapreview

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import previewsupport.MediaType

class MediaDisplayPagerAdapter(
    private val fragment: MediaDisplayFragment
) : FragmentStateAdapter(fragment) {

    private var mediaList: List<YPMedia>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setMediaList(list: List<YPMedia>?) {
        mediaList = list
        notifyDataSetChanged()
    }

    /**
     * A null list means zero pages.
     */
    override fun getItemCount(): Int = mediaList?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        val mediaType = mediaList?.get(position)?.mediaType
        if (mediaType == MediaType.VIDEO) {
            return VideoPreviewFragment.newInstance(mediaList?.get(position)).apply {
                setConfig(fragment.config.video)
            }
        } else {
            return ImagePreviewFragment.newInstance(mediaList?.get(position)?.path)
        }
    }

    /**
     * Linear scan: the id is kept if any current item hashes to it.
     */
    override fun containsItem(itemId: Long): Boolean {
        return mediaList?.filter {
            it.hashCode().toLong() == itemId
        }?.isNotEmpty() == true
    }

    override fun getItemId(position: Int): Long {
        // Uses the same hashCode-to-Long mapping as containsItem, so the two stay consistent.
        return mediaList?.get(position)?.hashCode()?.toLong() ?: 0L
    }

}
