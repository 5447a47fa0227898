package com.base.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.base.http.R

/**
 * A screen of tabs: a title row (id indicator) over a pager (id viewPager) with one fragment per
 * title. Subclasses give the titles and fragments and set up the title row.
 */
abstract class BaseTabActivity : BaseActivity() {

    protected val mTitles = mutableListOf<String>()
    protected lateinit var mViewPager: ViewPager2

    open fun getLayoutId(): Int = R.layout.activity_tab

    abstract fun createTitles(): List<String>

    abstract fun createFragments(): List<Fragment>

    abstract fun setupTabs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first: it attaches the toolbar and holds the viewPager looked up
        // below.
        setContentView(getLayoutId())
        // Titles and fragments pair up by index, so both lists need the same length.
        mTitles.addAll(createTitles())
        val fragments = createFragments()
        mViewPager = findViewById(R.id.viewPager)
        mViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // Runs after the adapter is set, so the title row can read the pager's pages.
        setupTabs()
    }
}
