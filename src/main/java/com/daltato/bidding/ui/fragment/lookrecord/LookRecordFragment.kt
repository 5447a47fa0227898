/*
 * Shows a paged list of browse records for one category id, loaded through LookRecordViewModel and
 * displayed by a HomeAdapter. The first resume clears the list, resets the page and requests data,
 * then hooks up pull-to-refresh and load-more, which both go through the same getBrowses call.
 * Results come back through vm.browseData, which hides the progress indicator and hands the list
 * to the recycler view's load-more callback.
 */
package com.daltato.bidding.ui.fragment.lookrecord

import android.os.Bundle
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseListFragment
import com.daltato.bidding.model.entity.BiddingInfo
import com.daltato.bidding.ui.activity.BiddingInfoDetailsActivity
import com.daltato.bidding.ui.fragment.home.HomeAdapter
import com.daltato.bidding.vm.LookRecordViewModel

class LookRecordFragment() : BaseListFragment<LookRecordViewModel>() {

    /**
     * The id goes into the arguments under "KEY_DATA" rather than a field, so the no-argument
     * constructor can still rebuild the fragment.
     */
    constructor(categoryId: Int) : this() {
        arguments = Bundle().apply { putInt("KEY_DATA", categoryId) }
    }

    // Read from the arguments, which a fragment made again after rotation gets back as well
    private val categoryId get() = requireArguments().getInt("KEY_DATA")

    private val homeAdapter = HomeAdapter()

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun getInitAdapter() = homeAdapter

    /**
     * The clicked position is looked up in homeAdapter, and the item's uu_id, null if there is no
     * item, is passed to the details screen.
     */
    override fun getItemClickListener() = XRecyclerView.OnItemClickListener { _, _, pos ->
        BiddingInfoDetailsActivity.launch(baseActivity, homeAdapter.getItem(pos)?.uu_id)
    }

    override fun getLayoutId() = R.layout.fragment_browse_my_data_list


    override fun onResume() {
        super.onResume()
        // The flag makes the load and the listener setup happen once, so later resumes neither
        // reload nor register the listeners again.
        if (isFirstLoad) {
            refreshList()
            recyclerView?.setRefreshListener { onRefresh() }
            homeAdapter.loadMoreModule?.setOnLoadMoreListener { onLoadMore() }
            isFirstLoad = false
        }
    }

    override fun initObserver() {
        vm.browseData.observe(this, { onRecordsLoaded(it) })
    }

    override fun requestData() {
    }

    private fun onRefresh() {
        refreshList()
    }

    private fun onLoadMore() {
        // The page number is raised before the request, so getBrowses reads the next page, for
        // example pi 2 becomes 3.
        vm.pi = vm.pi + 1
        setProgressVisible(true)
        vm.getBrowses(categoryId)
    }

    private fun refreshList() {
        // The list is cleared and the page counter reset before the request, so the reply fills an
        // empty list from the reset page.
        cleanList()
        resetPi()
        vm.getBrowses(categoryId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onRecordsLoaded(list: List<BiddingInfo>?) {
        setProgressVisible(false)
        recyclerView?.setLoadMoreCallBack(list)
    }
}
