/*
 * Shows a paged list of subscribed bidding items, filtered by area, project stage, keyword and
 * search text, or an empty state that asks the user to add keywords. Taps on the filter bar toggle
 * one of three drop-down panels laid over flHomeContent. panelStates and showPanel/hidePanel keep
 * at most one panel open behind the v_bg overlay. Confirming a panel writes an encoded selection
 * into a HomeViewModel field, and reloadList fetches page one again; results come back through
 * subscriptionListLiveData. BiddingCache supplies options and keywords, and its loading LiveData,
 * userKeyWordLiveData and RefreshSubListEvent choose between list and empty state.
 */
package com.daltato.bidding.ui.fragment.home

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import app.event.ParamsEvent
import app.event.RefreshSubListEvent
import app.ui.IntentBuilder
import util.StringListCodec
import app.ui.TextChangeObservables
import api.BiddingCache
import user.UserSession
import com.base.util.system.ScreenTool
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.bidding.MainActivity
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseListFragment
import com.daltato.bidding.model.entity.AreaEntity
import com.daltato.bidding.model.entity.BiddingTypeInfo
import com.daltato.bidding.ui.activity.AddKeyWordsActivity
import com.daltato.bidding.ui.activity.BiddingInfoDetailsActivity
import com.daltato.bidding.ui.activity.login.LoginActivity
import com.daltato.bidding.vm.HomeViewModel
import com.daltato.bidding.widget.AreaSelectView
import com.daltato.bidding.widget.ImageTextView
import com.daltato.bidding.widget.KeywordSelectView
import com.daltato.bidding.widget.PeriodSelectView
import com.daltato.bidding.widget.SearchTextView
import ext.clickWithLogin
import ext.gone
import ext.show
import kotlinx.android.synthetic.main.fragment_subscription.*
import log.KeyboardTool
import app.log.Logger
import bus.EventBus

/**
 * 订阅信息
 */
class SubscriptionFragment : BaseListFragment<HomeViewModel>() {
    /**
     * Adapter shared by the base list (getInitAdapter) and by item clicks, which read and update
     * its data by position.
     */
    private val adapter = HomeAdapter()

    /**
     * Maps each panel view to whether it is open; a panel gets an entry the first time showPanel
     * or hidePanel touches it, so a missing entry counts as neither open nor closed.
     */
    private val panelStates = mutableMapOf<View, Boolean>()
    /**
     * show() runs before the early return, so re-showing an open panel keeps it visible without
     * restarting its slide-in.
     */
    private fun showPanel(view: View) {
        view.show()
        KeyboardTool.hideKeyboard(baseActivity)
        //关闭其他的
        panelStates.forEach {
            if (view != it.key && panelStates[it.key] == true) {
                hidePanel(it.key)
            }
        }
        //当前面板已显示则不再执行动画
        if (panelStates[view] == true) {
            return
        }
        //更新状态
        panelStates[view] = true
        //显示背景
        if (v_bg.visibility != View.VISIBLE) {
            v_bg.visibility = View.VISIBLE
        }
        // The shadow stays hidden while any panel is open; hidePanel brings it back.
        vShadow.gone()

        //执行下拉动画
        val animator = view.animate().translationY(0F)
        // view.animate() returns the view's own ViewPropertyAnimator, which keeps its listener, so
        // a hide listener left by hidePanel is cleared here; without this its onAnimationEnd would
        // gone() the panel after it slides in.
        animator.setListener(null)
        animator.start()
    }

    private fun hidePanel(view: View) {
        // The shadow is restored even when the panel was already closed.
        vShadow.show()

        //当前面板已隐藏则不再执行动画
        if (panelStates[view] == false) {
            return
        }
        //更新状态
        panelStates[view] = false
        //隐藏背景
        if (v_bg.visibility != View.GONE) {
            v_bg.visibility = View.GONE
        }
        //再执行上拉动画，上拉完成后隐藏View
        val animator = view.animate().translationY(-1 * view.height.toFloat())
        animator.setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Only after the slide finishes is the panel removed from layout.
            override fun onAnimationEnd(animation: Animator) {
                view.gone()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        animator.start()
    }

    /**
     * Built on first access, so searchTv, include_toolbar and baseActivity must exist by then; the
     * bottom margin is a third of the screen height minus those two views' widths, e.g. 1920 / 3 =
     * 640 when both widths are still 0 before layout.
     */
    private val areaView: AreaSelectView by lazy {
        AreaSelectView(baseActivity).apply {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                0, 0, 0,
                ScreenTool.getScreenHeight() / 3 - searchTv.width - include_toolbar.width
            )
            this.layoutParams = layoutParams
            onCancel = {
                hidePanel(this)
            }
            // The area selection is written to subscriptionAreas, which showSubscribedList also
            // fills from areaIds.
            onSure = {
                vm.subscriptionAreas = null
                vm.subscriptionAreas = StringListCodec.encode(it)
                reloadList()
                hidePanel(this)
            }
            // Starts with options from the current cache and stays gone until showPanel.
            setAreas(buildAreaOptions())
            this.gone()
        }
    }

    /**
     * For each cached parent area, keeps only children whose typeId is in areaIds; if the parent's
     * own typeId is selected, its list is just AreaEntity.getAll. Example: parent A with a1, a2,
     * a3 and areaIds = [a2] gives A → [全部 (id "0"), a2]. Parents left with no children are
     * dropped.
     */
    private fun buildAreaOptions(): List<AreaEntity> {
        val result = mutableListOf<AreaEntity>()
        val selectedAreaIds = BiddingCache.areaIds

        BiddingCache.selectedAreas.forEach { parent ->
            val parentCopy = parent.copy()
            parentCopy.children = mutableListOf()

            if (selectedAreaIds.contains(parent.typeId)) {
                parentCopy.children?.add(
                    0,
                    AreaEntity.getAll(parent.typeId, parent.name)
                )
            } else {
                // Children keep their cached order; a child counts only if its own typeId is in
                // areaIds.
                parent.copy().children?.forEach { child ->
                    if (selectedAreaIds.contains(child.typeId)) {
                        parentCopy.children?.add(child)
                    }
                }
            }

            if (!parentCopy.children.isNullOrEmpty()) {
                // An existing isAll child is renamed 全部; otherwise a synthetic 全部 entry with id
                // "0" and the parent's id and name is put first.
                var hasAllOption = false
                parentCopy.children?.forEach { child ->
                    if (child.isAll) {
                        child.name = "全部"
                        hasAllOption = true
                    }
                }
                if (!hasAllOption) {
                    parentCopy.children?.add(
                        0,
                        AreaEntity().apply {
                            this.id = "0"
                            this.name = "全部"
                            this.pid = parentCopy.id
                            this.pName = parentCopy.name
                        }
                    )
                }
                result.add(parentCopy)
            }
        }

        return result.toList()
    }

    /**
     * Lists the cached bidding types whose key appears in statusIds, ordered by statusIds, with
     * the key "0" type first. Example: statusIds ["3", "1"] and types "0", "1", "2", "3" give "0",
     * "3", "1". If statusIds is empty, the result is empty.
     */
    private fun buildPeriodOptions(): List<BiddingTypeInfo> {
        val result = mutableListOf<BiddingTypeInfo>()
        var addedAll = false
        BiddingCache.statusIds.forEach { statusId ->
            BiddingCache.biddingTypes?.forEach { type ->
                if (type.key == "0") {
                    // addedAll keeps the "0" type from being inserted once per statusId.
                    if (!addedAll) {
                        result.add(0, type)
                    }
                    addedAll = true
                } else if (statusId == type.key) {
                    result.add(type)
                }
            }
        }
        return result.toList()
    }

    /**
     * Same layout and margin rule as areaView; confirming a stage selection reloads the list.
     */
    private val periodView: PeriodSelectView by lazy {
        PeriodSelectView(baseActivity).apply {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                0, 0, 0,
                ScreenTool.getScreenHeight() / 3 - searchTv.width - include_toolbar.width
            )
            this.layoutParams = layoutParams
            onCancel = {
                hidePanel(this)
            }
            // The period selection is written to subscriptionStatuses, which showSubscribedList
            // also fills from statusIds.
            onSure = {
                vm.subscriptionStatuses = null
                vm.subscriptionStatuses = StringListCodec.encode(it)
                reloadList()
                hidePanel(this)
            }
            setPeriods(buildPeriodOptions())
            this.gone()
        }
    }

    /**
     * Same layout as the other panels; the keyword options come from
     * BiddingCache.selectedKeywords.
     */
    private val keywordView: KeywordSelectView by lazy {
        KeywordSelectView(baseActivity).apply {
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                0, 0, 0,
                ScreenTool.getScreenHeight() / 3 - searchTv.width - include_toolbar.width
            )
            this.layoutParams = layoutParams
            onCancel = {
                hidePanel(this)
            }
            onSure = {
                vm.subscriptionKeywords = null
                vm.subscriptionKeywords = StringListCodec.encode(it)
                reloadList()
                hidePanel(this)
            }
            this.updateKeywords(BiddingCache.selectedKeywords)
            this.gone()
        }
    }

    /**
     * Positions 0–2 toggle their panel and rebuild its options from BiddingCache before opening.
     * Position 3 opens keyword editing, or login when signed out, and closes all panels. Any other
     * position closes all panels.
     */
    private fun onFilterSelected(position: Int, text: String) {
        when (position) {
            0 -> {
                val view = areaView
                if (panelStates[view] == true) {
                    hidePanel(view)
                } else {
                    view.setAreas(buildAreaOptions())
                    showPanel(view)
                }
            }

            1 -> {
                val view = periodView
                if (panelStates[view] == true) {
                    hidePanel(view)
                } else {
                    view.setPeriods(buildPeriodOptions())
                    showPanel(view)
                }
            }

            2 -> {
                val view = keywordView
                if (panelStates[view] == true) {
                    hidePanel(view)
                } else {
                    view.updateKeywords(BiddingCache.selectedKeywords)
                    showPanel(view)
                }
            }

            3 -> {
                if (UserSession.getInstance()?.isLogin!!) {
                    IntentBuilder.createFor(baseActivity, AddKeyWordsActivity::class.java)
                        .startActivityFromContext()
                } else {
                    IntentBuilder.createFor(baseActivity, LoginActivity::class.java)
                        .startActivityFromContext()
                }
                panelStates.forEach {
                    hidePanel(it.key)
                }
            }

            else -> {
                // Runs v_bg's click listener from setupListeners, which closes every panel.
                v_bg.performClick()
            }
        }
    }

    /**
     * Resets all three filters from BiddingCache, so earlier panel choices are replaced by the
     * cached subscription, then shows the list UI and fetches page one.
     */
    private fun showSubscribedList() {
        findViewById(R.id.toolbar)?.gone()
        vm.subscriptionKeywords = null
        vm.subscriptionKeywords = StringListCodec.encode(BiddingCache.selectedKeywords)
        vm.subscriptionStatuses = StringListCodec.encode(BiddingCache.statusIds)
        vm.subscriptionAreas = StringListCodec.encode(BiddingCache.areaIds)
        filterBar.show()
        searchTv.show()
        ll_no_sub.gone()
        recyclerView?.show()
        reloadList()
    }

    private fun setupListeners() {
        // Search text is copied into the view model as the user types; initObserver uses it to set
        // each result's highlight range.
        bindUi(TextChangeObservables.observeText(searchTv.edSearch)) {
            vm.subscriptionSearchText = it
        }
        searchTv.setOnSearchTextClickListener(object : SearchTextView.SearchTextListener {
            override fun onClear() {}

            override fun onBack() {}

            // Closes any open panel; the list is reloaded only when the user has subscribed
            // keywords.
            override fun onSearch(text: String?) {
                panelStates.forEach {
                    hidePanel(it.key)
                }
                if (BiddingCache.selectedKeywords.isNotEmpty()) {
                    reloadList()
                }
            }

        })
        recyclerView?.setRefreshListener {
            reloadList()
        }
        // Fetches the next page by bumping vm.pi; reloadList resets it through resetPi.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            vm.pi += 1
            setProgressVisible(true)
            vm.getSubscriptionList()
        }

        // Marks position 2 as this tab; when hosted by MainActivity, bottom-bar taps switch tabs
        // there.
        mainBottomV.setSelectPosition(2)
        if (baseActivity is MainActivity) {
            mainBottomV.setOnSelectListener {
                (baseActivity as MainActivity).selectTab(it)
            }
        }
        v_bg.setOnClickListener {
            panelStates.forEach {
                hidePanel(it.key)
            }
        }
        btn_sub.clickWithLogin {
            IntentBuilder.createFor(baseActivity, AddKeyWordsActivity::class.java)
                .startActivityFromContext()
        }
        filterBar.setItems(listOf("订阅地区", "项目阶段", "项目类型"))
        // Taps do nothing until BiddingCache.loaded is true.
        filterBar.onSelect = { position, text ->
            if (BiddingCache.loaded) {
                onFilterSelected(position, text)
            }
        }
    }


    /**
     * Order matters: page index reset and adapter cleared before the request, so the first page
     * replaces the old rows instead of being appended to them.
     */
    private fun reloadList() {
        resetPi()
        cleanList()
        vm.getSubscriptionList()
    }

    /**
     * Hides the search box, filter bar and list, and shows ll_no_sub with the subscribe button.
     */
    private fun showEmptyState() {
        //保证toolbar不隐藏
        findViewById(R.id.toolbar)?.show()
        searchTv.gone()
        filterBar.gone()
        ll_no_sub.show()
        recyclerView?.gone()
    }

    /**
     * Replaces the area filter with every cached area id, overriding any single area set in
     * onResume.
     */
    private fun refreshSubscriptionAreas() {
        vm.subscriptionAreas = StringListCodec.encode(BiddingCache.areaIds.toList())
    }

    override fun initObserver() {
        vm.subscriptionListLiveData.observe(this) {
            setProgressVisible(false)
            it.data.forEach { info ->
                info.start = info.title.indexOf(vm.subscriptionSearchText.toString(), 0)
                info.length = vm.subscriptionSearchText?.length ?: 0
            }
            // Passes the page to the list, which handles appending rows and the load-more state.
            recyclerView?.setLoadMoreCallBack(it.data)
        }
        BiddingCache.loading.observe(this) {
            // Ignored until the first onResume finishes, since onResume picks the initial state
            // itself. Afterwards the list shows when keywords exist or versionMissing is false,
            // and all three panels get fresh options.
            if(!isFirstLoad){
                vm.subscriptionKeywords = null
                if (BiddingCache.selectedKeywords.isNotEmpty() || !BiddingCache.versionMissing) {
                    showSubscribedList()
                    areaView.setAreas(buildAreaOptions(), true)
                    periodView.setPeriods(buildPeriodOptions(), true)
                    keywordView.updateKeywords(BiddingCache.selectedKeywords, true)
                }else{
                    showEmptyState()
                }
            }
        }
        // Applies fetched user keywords to BiddingCache, picks list or empty state by the same
        // rule, refreshes panel options and closes all panels.
        vm.userKeyWordLiveData.observe(this) { result ->
            BiddingCache.applyUserKeywords(result)

            if (BiddingCache.selectedKeywords.isNotEmpty() || !BiddingCache.versionMissing) {
                showSubscribedList()
            }else{
                showEmptyState()
            }
            areaView.setAreas(buildAreaOptions(), true)
            periodView.setPeriods(buildPeriodOptions(), true)
            keywordView.updateKeywords(BiddingCache.selectedKeywords, true)

            panelStates.forEach {
                hidePanel(it.key)
            }
        }
        // Panel titles are written to filter-bar children 0–2, matching the setItems order in
        // setupListeners.
        areaView.setOnTitleChange {
            (filterBar.getChildAt(0) as ImageTextView).textString = it
        }
        periodView.setOnTitleChange {
            (filterBar.getChildAt(1) as ImageTextView).textString = it
        }
        keywordView.setOnTitleChange {
            (filterBar.getChildAt(2) as ImageTextView).textString = it
        }
        // Once the view model reports initialization, the area filter is reset from the cache and
        // page one is fetched.
        vm.initializedLiveData.observe(this) {
            refreshSubscriptionAreas()
            reloadList()
        }
        // ParamsEvent contents are only logged.
        composite.add(
            EventBus.getDefault().toObservable(ParamsEvent::class.java).subscribe {
                it.params.forEach { (key, value) ->
                    Logger.d("key: $key => value: $value")
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        setTitle("订阅信息")
        setToolbarNotBack()
        // One-time setup runs only on the first resume; isFirstLoad = false at the end keeps later
        // resumes from re-adding listeners and subscriptions.
        if (isFirstLoad) {
            setupListeners()
            // Logged in without cached keywords: show the empty state while keywords are fetched;
            // userKeyWordLiveData then decides again.
            if (UserSession.getInstance()?.isLogin!! && BiddingCache.selectedKeywords.isEmpty()) {
                showEmptyState()
                vm.getUserSubKeyWords()
            } else if (UserSession.getInstance()?.isLogin!! && BiddingCache.selectedKeywords.isNotEmpty()) {
                showSubscribedList()
            } else {
                showEmptyState()
            }
            // A cached single area becomes the area filter, but when the cache is already loaded,
            // refreshSubscriptionAreas overwrites it right away.
            BiddingCache.selectedArea?.let {
                vm.subscriptionAreas = it.typeId
            }
            if (BiddingCache.loaded) {
                refreshSubscriptionAreas()
            } else {
                // With no loaded cache, config is requested; BiddingCache.loading later updates
                // the list once isFirstLoad is false.
                vm.getConfig()
            }

            // A refresh event refetches keywords for a logged-in user, or shows the empty state
            // otherwise.
            composite.add(
                EventBus.getDefault()
                    .toObservable(RefreshSubListEvent::class.java).subscribe {
                        if (it.isLogin) {
                            vm.getUserSubKeyWords()
                        } else {
                            showEmptyState()
                        }
                    }
            )
            isFirstLoad = false
        }
    }

    override fun getInitAdapter(): com.base.base.adpter.BaseQuickAdapter<*, *> {
        return adapter
    }

    /**
     * Opens the item's details; for a logged-in user the row is marked as viewed one second later
     * and redrawn, using the position captured at click time.
     */
    override fun getItemClickListener(): XRecyclerView.OnItemClickListener {
        return XRecyclerView.OnItemClickListener { _, _, position ->
            BiddingInfoDetailsActivity.launch(baseActivity, adapter.getItem(position)?.uu_id)
            if (UserSession.getInstance()?.isLogin!!) {
                Handler().postDelayed({
                    adapter.data[position].is_look = true
                    adapter.notifyItemChanged(position)
                }, 1000)
            }
        }
    }

    override fun requestData() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscription
    }

    override fun init(savedInstanceState: Bundle?) {}

    fun selectBottomTab(index: Int) {
        mainBottomV?.setSelectPosition(index)
    }

    /**
     * Adds the three panels over the content frame; this is their first lazy creation unless
     * initObserver reached them earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flHomeContent.addView(areaView)
        flHomeContent.addView(periodView)
        flHomeContent.addView(keywordView)
    }
}
