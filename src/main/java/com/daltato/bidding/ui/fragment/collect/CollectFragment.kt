/*
 * Shows a paged list of favorites for one collect type, which it reads from its arguments, through
 * a HomeAdapter inside the base list fragment. The first onResume starts a load and registers the
 * refresh and load-more listeners. Both paths call the view model's fetchFavorites, and the
 * favorites LiveData observed in initObserver ends each load by hiding the progress view and
 * handing the list to the recycler view. Tapping a row opens the details screen for that item's
 * uu_id.
 */
package com.daltato.bidding.ui.fragment.collect

import android.os.Bundle
import android.view.View
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseListFragment
import com.daltato.bidding.ui.activity.BiddingInfoDetailsActivity
import com.daltato.bidding.ui.fragment.home.HomeAdapter
import com.daltato.bidding.vm.CollectViewModel

class CollectFragment() :
    BaseListFragment<CollectViewModel>() {

    constructor(collectType: Int) : this() {
        arguments = Bundle().apply { putInt("KEY_DATA", collectType) }
    }

    // Read from the arguments, which a fragment made again after rotation gets back as well
    private val collectType get() = requireArguments().getInt("KEY_DATA")

    private val homeAdapter = HomeAdapter()


    override fun requestData() {}
    override fun init(bundle: Bundle?) {

    }

    /**
     * Runs on the first resume and on each pull-to-refresh; cleanList and resetPi are called
     * before the fetch starts.
     */
    private fun reload() {
        cleanList()
        resetPi()
        setProgressVisible(true)
        vm.fetchFavorites(collectType)
    }

    override fun getInitAdapter(): com.base.base.adpter.BaseQuickAdapter<*, *> = homeAdapter

    private fun onLoadMore() {
        // pi is raised before the fetch, so when pi is 1 the load-more request runs with pi at 2.
        vm.pi ++
        setProgressVisible(true)
        vm.fetchFavorites(collectType)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        BiddingInfoDetailsActivity.launch(baseActivity, homeAdapter.getItem(position)?.uu_id)
    }

    override fun onResume() {
        super.onResume()
        // isFirstLoad makes the first load and the listener setup happen once, on the first
        // resume, and not again each time the fragment returns to the foreground.
        if (isFirstLoad) {
            reload()
            recyclerView?.apply {
                setRefreshListener {
                    reload()
                }
            }
            homeAdapter?.loadMoreModule?.apply {
                setOnLoadMoreListener {
                    onLoadMore()
                }
            }
            isFirstLoad = false
        }
    }

    override fun getItemClickListener(): XRecyclerView.OnItemClickListener {
        return XRecyclerView.OnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    private fun onListLoaded(list: List<*>?) {
        setProgressVisible(false)
        recyclerView?.apply {
            setLoadMoreCallBack(list)
        }
    }

    override fun initObserver() {
        vm.apply {
            favorites.observe(this@CollectFragment) {
                onListLoaded(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.bidding_layout_common_list

}
