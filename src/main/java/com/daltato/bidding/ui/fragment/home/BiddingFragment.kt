/*
 * Shows a paged list of bidding entries under a search box, a filter bar and three drop-down wheel
 * panels for area, type and industry, all stacked inside flHomeContent. The panels can only be
 * built once BiddingCache is loaded: on the first resume if it is already loaded, or otherwise
 * when initializedLiveData fires after vm.getConfig(). Picking a wheel item stores the choice in
 * the view model (the area also goes into BiddingCache), reloads from a reset page, collapses the
 * panel and relabels its filter-bar slot. Search, pull-to-refresh, load-more and area-change
 * events all end in vm.getList, whose result is decorated in initObserver.
 */
package com.daltato.bidding.ui.fragment.home

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import app.event.ChangeAreaEvent
import app.event.GetSearchFocusEvent
import app.ui.TextChangeObservables
import api.BiddingCache
import com.base.application.BaseApplication
import bus.EventBus
import com.base.widget.WheelsLayout
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.bidding.MainActivity
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseListFragment
import com.daltato.bidding.model.entity.AreaEntity
import com.daltato.bidding.model.entity.BiddingInfo
import com.daltato.bidding.model.entity.BiddingTypeInfo
import com.daltato.bidding.model.entity.IndustryEntity
import com.daltato.bidding.model.entity.UserKeyWordEntity
import com.daltato.bidding.ui.activity.BiddingInfoDetailsActivity
import com.daltato.bidding.ui.fragment.dialog.UpdateDialogFragment
import com.daltato.bidding.vm.HomeViewModel
import com.daltato.bidding.widget.FilterBarView
import com.daltato.bidding.widget.MainBottomView
import com.daltato.bidding.widget.SearchTextView
import ext.gone
import ext.show
import app.device.AppInfo
import log.KeyboardTool
import user.UserSession

class BiddingFragment : BaseListFragment<HomeViewModel>() {
    private val adapter = HomeAdapter()

    // 筛选逻辑区
    private val filterVisibility = mutableMapOf<View, Boolean>()
    private var areaFilter: WheelsLayout? = null
    private lateinit var industryFilter: WheelsLayout
    private lateinit var typeFilter: WheelsLayout

    /**
     * Only one panel is open at a time: every other expanded panel is collapsed first. Those
     * collapses show vShadow, which is hidden again further down.
     */
    private fun expandFilter(view: View) {
        KeyboardTool.hideKeyboard(baseActivity)
        filterVisibility.forEach { (panel, expanded) ->
            if (view != panel && expanded) {
                collapseFilter(panel)
            }
        }
        // Returning here after the loop means re-tapping an open tab still closes the other panels
        // but leaves this one as it is.
        if (filterVisibility[view] == true) return
        filterVisibility[view] = true
        val background = requireView().findViewById<View>(R.id.v_bg)
        if (background.visibility != View.VISIBLE) {
            background.visibility = View.VISIBLE
        }
        requireView().findViewById<View>(R.id.vShadow).gone()
        // Slides the panel down from the negative offset it was given at creation.
        view.animate().translationY(0f).start()
    }

    private fun collapseFilter(view: View) {
        val shadow = requireView().findViewById<View>(R.id.vShadow)
        // The shadow is shown before the early return, so collapsing a panel that is already
        // closed still restores it.
        shadow.show()

        if (filterVisibility[view] == false) return
        filterVisibility[view] = false

        val background = requireView().findViewById<View>(R.id.v_bg)
        if (background.visibility != View.GONE) {
            background.visibility = View.GONE
        }
        // Moves the panel up by its own height, back above the content area.
        view.animate().translationY(-view.height.toFloat()).start()
    }

    private fun onFilterTabSelected(index: Int, text: String) {
        when (index) {
            0 -> {
                // Before the area wheel opens, it is re-synced to the first entry of vm.areaList
                // so it shows the current area.
                vm.areaList?.let {
                    if (it.size > 0) {
                        areaFilter?.run { setItemSelected(it[0]) }
                    }
                }
                expandFilter(areaFilter!!)
            }

            1 -> expandFilter(typeFilter)
            2 -> expandFilter(industryFilter)
            else -> {
                // Any other index goes through the v_bg click handler, which collapses every
                // panel.
                requireView().findViewById<View>(R.id.v_bg).performClick()
            }
        }
    }

    private fun applyCurrentArea() {
        vm.areaList?.let { areaList ->
            if (areaList.isNotEmpty()) {
                val area = areaList[0]
                requireView().findViewById<FilterBarView>(R.id.filterBar)
                    .updateItemText(0, if (area.id == "0") area.pName else area.name)
                areaFilter?.setItemSelected(area)
            }
        }
    }

    private fun createAreaFilter(): WheelsLayout {
        val context = baseActivity
        val wheelsLayout = WheelsLayout(context)
        // Reads flHomeContent's current height, so an unlaid-out frame gives a 0-high panel.
        // Integer division runs first: 1000 / 3 * 2 = 333 * 2 = 666.
        val height =
            requireView().findViewById<FrameLayout>(R.id.flHomeContent).height / 3 * 2
        wheelsLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
        // Starts hidden directly above the frame. expandFilter later animates translationY back to
        // 0.
        wheelsLayout.translationY = -height.toFloat()
        wheelsLayout.setBackgroundColor(Color.WHITE)
        wheelsLayout.maxHeight = height
        BiddingCache.areas?.run { wheelsLayout.setItems(this) }
        // areaList is replaced so that it holds only the picked area. The same area is written to
        // BiddingCache.selectedArea so that other screens can read it.
        wheelsLayout.setOnSelectedListener(object : WheelsLayout.OnSelectedListener {
            override fun onSelected(item: WheelsLayout.WheelItem) {
                vm.areaList?.run {
                    clear()
                    add(item as AreaEntity)
                }
                val areaEntity = item as AreaEntity
                BiddingCache.selectedArea = areaEntity
                reloadList()
                collapseFilter(wheelsLayout)
                requireView().findViewById<FilterBarView>(R.id.filterBar).updateItemText(
                    0,
                    if (areaEntity.id == "0") areaEntity.pName else areaEntity.name
                )
                // Index 1 marks this fragment as the sender. Its own ChangeAreaEvent subscriber
                // ignores index 1, so the list is not reloaded a second time.
                EventBus.getDefault().post(ChangeAreaEvent(1))
            }
        })
        requireView().findViewById<FrameLayout>(R.id.flHomeContent).addView(wheelsLayout)
        return wheelsLayout
    }

    /**
     * Panels are added to flHomeContent in this order, so a later one draws above an earlier one.
     * applyCurrentArea must run after createAreaFilter because it selects the area in that wheel.
     */
    private fun initFilters() {
        typeFilter = createTypeFilter()
        areaFilter = createAreaFilter()
        industryFilter = createIndustryFilter()
        vm.getList()
        applyCurrentArea()
    }

    private fun createIndustryFilter(): WheelsLayout {
        val context = baseActivity
        val wheelsLayout = WheelsLayout(context)
        val height =
            requireView().findViewById<FrameLayout>(R.id.flHomeContent).height / 3 * 2
        wheelsLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
        wheelsLayout.translationY = -height.toFloat()
        wheelsLayout.setBackgroundColor(Color.WHITE)
        wheelsLayout.maxHeight = height
        BiddingCache.industries?.run { wheelsLayout.setItems(this) }
        wheelsLayout.setOnSelectedListener(object : WheelsLayout.OnSelectedListener {
            override fun onSelected(item: WheelsLayout.WheelItem) {
                vm.industry = item as IndustryEntity
                reloadList()
                collapseFilter(wheelsLayout)
                requireView().findViewById<FilterBarView>(R.id.filterBar).updateItemText(
                    2, if (item.name == "全部") item.pName else item.name
                )
            }
        })
        requireView().findViewById<FrameLayout>(R.id.flHomeContent).addView(wheelsLayout)
        return wheelsLayout
    }

    private fun createTypeFilter(): WheelsLayout {
        val context = baseActivity
        val wheelsLayout = WheelsLayout(context)
        // The type panel is half the frame height: 1000 / 4 * 2 = 250 * 2 = 500.
        val height = requireView().findViewById<FrameLayout>(R.id.flHomeContent).height / 4 * 2
        wheelsLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
        wheelsLayout.translationY = -height.toFloat()
        wheelsLayout.setBackgroundColor(Color.WHITE)
        wheelsLayout.maxHeight = height
        BiddingCache.biddingTypes?.run { wheelsLayout.setItems(this) }
        wheelsLayout.setOnSelectedListener(object : WheelsLayout.OnSelectedListener {
            override fun onSelected(item: WheelsLayout.WheelItem) {
                // Only the type's key is kept for the query. The bar shows findName() instead.
                vm.biddingType = (item as BiddingTypeInfo).key
                reloadList()
                collapseFilter(wheelsLayout)
                requireView().findViewById<FilterBarView>(R.id.filterBar)
                    .updateItemText(1, item.findName())
            }
        })
        requireView().findViewById<FrameLayout>(R.id.flHomeContent).addView(wheelsLayout)
        return wheelsLayout
    }

    private fun initListeners() {
        requireView().findViewById<SearchTextView>(R.id.searchTv)
            .also { searchTextView ->
                bindUi(TextChangeObservables.observeText(searchTextView.edSearch)) { s -> vm.searchText = s }
                searchTextView.setOnSearchTextClickListener(object :
                    SearchTextView.SearchTextListener {
                    override fun onSearch(search: String) {
                        // Submitting a search closes every known panel, then loads page one again.
                        filterVisibility.forEach { (panel, _) -> collapseFilter(panel) }
                        reloadList()
                    }

                    override fun onBack() {

                    }

                    override fun onClear() {
                        // do nothing
                    }
                })
            }
        // A refresh restarts from page one, while load-more advances the page and keeps the loaded
        // rows.
        recyclerView?.setRefreshListener { reloadList() }
        adapter.loadMoreModule?.setOnLoadMoreListener { onLoadMore() }

        val headerView = layoutInflater.inflate(R.layout.layout_home_list_header, null)
        // Existing headers are cleared first so that a repeated call does not stack a second
        // header.
        adapter.removeAllHeaderView()
        adapter.addHeaderView(headerView)

        requireView().findViewById<MainBottomView>(R.id.mainBottomV).also {
            it.setSelectPosition(0)
            // Tab selections are forwarded only when the host is MainActivity.
            if (baseActivity is MainActivity) {
                it.setOnSelectListener { pos -> (baseActivity as MainActivity).selectTab(pos) }
            }
        }
        requireView().findViewById<View>(R.id.v_bg).setOnClickListener {
            filterVisibility.forEach { (panel, _) -> collapseFilter(panel) }
        }

        requireView().findViewById<FilterBarView>(R.id.filterBar).also {
            it.setItems(
                mutableListOf(
                    "城市", "信息类型", "项目行业"
                ),
                false
            )
            // Taps are ignored until BiddingCache is loaded, because the panels are built from its
            // data.
            it.onSelect = { index, text ->
                if (BiddingCache.loaded) {
                    onFilterTabSelected(index, text)
                }
            }
        }
    }

    // 清空列表、重置页码后重新请求
    private fun reloadList() {
        cleanList()
        resetPi()
        vm.getList()
    }

    /**
     * 上拉加载更多
     */
    private fun onLoadMore() {
        // Goes to the next page without clearing the list. The spinner is hidden when listLiveData
        // delivers.
        vm.pi++
        setProgressVisible(true)
        vm.getList()
    }

    override fun getInitAdapter(): com.base.base.adpter.BaseQuickAdapter<*, *> = adapter
    override fun getItemClickListener(): XRecyclerView.OnItemClickListener =
        XRecyclerView.OnItemClickListener { _, _, position ->
            BiddingInfoDetailsActivity.launch(baseActivity, adapter.getItem(position)?.uu_id)
            // After one second, a logged-in user's row is marked as looked at. The notified
            // position is shifted by one to allow for the header view at adapter position 0.
            if (UserSession.getInstance().isLogin) {
                Handler().postDelayed({
                    adapter.data[position].apply {
                        is_look = true
                        adapter.notifyItemChanged(position + 1)
                    }
                }, 1000)
            }
        }

    override fun initObserver() {
        // Stamps each entry with where the search text first appears in its title, for
        // highlighting. Example: title "city road" and search "road" give start 5 and length 4.
        vm.listLiveData.observe(this) { pageList ->
            setProgressVisible(false)
            pageList.data.forEach { bidding: BiddingInfo ->
                bidding.let {
                    // start is -1 when the title does not contain the search text; with nothing
                    // typed the length is 0.
                    it.start = it.title.indexOf(vm.searchText.toString(), 0)
                    it.length = vm.searchText?.length ?: 0
                }
            }
            // The loaded page is handed to the list, which appends it or ends load-more.
            recyclerView?.setLoadMoreCallBack(pageList.data)
        }
        vm.appVersionLiveData.observe(this) {
            // The update dialog appears only when the server's version_number is greater than the
            // installed version code.
            if (it != null && AppInfo.getVersionCode(BaseApplication.getInstance()) < it.version_number) {
                UpdateDialogFragment(it).showDialog(fragmentManager)
            }
        }
        vm.userKeyWordLiveData.observe(this) { entity: UserKeyWordEntity ->
            BiddingCache.applyUserKeywords(entity)
        }
        // This is the path for a cache that was not loaded on first resume: it fires after
        // vm.getConfig().
        vm.initializedLiveData.observe(this) {
            initFilters()
        }
        // Focuses the search box and raises the keyboard on request. The subscription is kept in
        // composite.
        composite.add(EventBus.getDefault().toObservable(GetSearchFocusEvent::class.java)
            .subscribe {
                requireView().findViewById<SearchTextView>(R.id.searchTv).requestEditFocus()
                KeyboardTool.showKeyboard(baseActivity)
            })
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bidding
    }

    override fun requestData() {
    }

    override fun onResume() {
        super.onResume()
        // One-time setup. It runs only while isFirstLoad is true, and that flag is cleared at the
        // end of this block.
        if (isFirstLoad) {
            initListeners()
            // Restores the cached area before the filters are built, so applyCurrentArea shows it.
            BiddingCache.selectedArea?.let { area ->
                vm.areaList?.run {
                    clear()
                    add(area)
                }
            }
            // Builds the filters now if the cache is ready. Otherwise it fetches the config and
            // waits for initializedLiveData.
            if (BiddingCache.loaded) {
                initFilters()
            } else {
                vm.getConfig()
            }
            vm.getAppVersion()

            composite.add(EventBus.getDefault().toObservable(ChangeAreaEvent::class.java)
                .subscribe { arg ->
                    if (arg.fragmentIndex != 1) {
                        BiddingCache.selectedArea?.let { area ->
                            vm.areaList?.run {
                                clear()
                                add(area)
                            }
                        }
                        applyCurrentArea()
                        reloadList()
                    }
                })
            isFirstLoad = false
        }
    }

    fun selectTab(position: Int) {
        // Does nothing while the fragment has no view.
        view?.findViewById<MainBottomView>(R.id.mainBottomV)?.setSelectPosition(position)
    }
}
