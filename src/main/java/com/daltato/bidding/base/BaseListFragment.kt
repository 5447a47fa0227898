/*
 * Base list fragment that wires an XRecyclerView to an adapter from the subclass and pages data
 * through the view model's pi. onViewCreated sets the page to 1 and requests data. Pull-to-refresh
 * clears the rows and restarts at page 1, while load-more raises pi, shows progress and requests
 * the next page. Errors stop the progress and refresh indicators, choose between the error view
 * and a failed load-more, and are then passed to the host activity.
 */
package com.daltato.bidding.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.AppResources
import app.ui.CollectionUtils
import com.base.base.adpter.BaseQuickAdapter
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.bidding.R
import com.daltato.bidding.base.err.BaseError

abstract class BaseListFragment<VM : BaseListViewModel> : BaseAppFragment<VM>() {

    protected var recyclerView: XRecyclerView? = null
    private var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * Read only in onViewCreated, so it must be set before then, and the same holds for isRefresh.
     */
    var isHaveLoadMore = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun error(baseError: BaseError?) {
        setProgressVisible(false)
        recyclerView!!.setRefreshing(false)
        // For the two matched error messages, an empty list gets the network error view, while a
        // non-empty list only marks the load-more as failed so existing rows stay visible; a
        // failed load-more takes its page back, so the retry asks for the same page again.
        if (AppResources.getString(R.string.message_net_error) == baseError?.msg || AppResources.getString(
                R.string.message_server_error) == baseError?.msg
        ) {
            if (CollectionUtils.isEmpty(adapter?.data)) {
                adapter?.setEmptyView(netErrorView)
            } else {
                // Example: load-more moves pi from 1 to 2; if that fails, pi goes back to 1, and
                // the retry moves it to 2 again.
                if (adapter?.loadMoreModule?.isLoading == true) vm.pi--
                adapter?.loadMoreModule?.loadMoreFail()
            }
        }
        val activity = activity
        if (activity is BaseAppActivity<*, *>) {
            // Uses the activity's BaseError overload, which forwards the message to BaseActivity.
            activity.error(baseError)
        } else super.error(baseError)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super creates vm first, so vm.pi can be used below.
        super.onViewCreated(view, savedInstanceState)
        recyclerView = findViewById(R.id.recyclerView) as XRecyclerView?
        adapter = getInitAdapter()
        recyclerView?.setEmptyView(emptyView)
        if (isHaveLoadMore) adapter?.loadMoreModule?.setOnLoadMoreListener {
            // Raised before requestData so that the request sees the next page number in vm.pi.
            vm.pi++
            setProgressVisible(true)
            requestData()
        }
        recyclerView?.setAdapter(adapter)
        recyclerView?.setOnXItemClickListener(getItemClickListener())
        if (isRefresh) recyclerView?.setRefreshListener(XRecyclerView.OnRefreshListener {
            adapter?.clearData()
            resetPi()
            requestData()
        })
        resetPi()
        if (isGetData) requestData()
    }

    //adapter
    protected abstract fun getInitAdapter(): BaseQuickAdapter<*, *>

    //条目点击
    protected abstract fun getItemClickListener(): XRecyclerView.OnItemClickListener

    //自己定义的emptyView
    private val emptyView: View
        get() {
            // Inflates a new view on every access.
            return LayoutInflater.from(getBaseActivity())
                .inflate(R.layout.list_empty_layout, null)
        }

    //自己的网络请求错误view
    private val netErrorView: View
        get() {
            // A new blank View on every access, shown when a load fails while the list is empty.
            return View(getBaseActivity())
        }

    /**
     * 是否在onViewCreated的时候就请求数据
     */
    protected val isGetData: Boolean
        get() = true

    /**
     * 请求数据
     */
    protected abstract fun requestData()

    //刷新
    protected var isRefresh = true

    /**
     * 重置pi
     */
    protected fun resetPi() {
        // Page numbers start at 1.
        vm.pi = 1
    }

    /**
     * 清理
     */
    protected fun cleanList() {
        adapter?.clearData()
    }
}
