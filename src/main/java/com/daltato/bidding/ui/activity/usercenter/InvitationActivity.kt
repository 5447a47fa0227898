/*
 * Shows a paged list of invited friends, with two drop-down filters, a summary line and an invite
 * button that opens a share dialog. A refresh or a new filter choice resets vm.pi to 1, clears the
 * adapter and calls vm.getList(). Load-more raises vm.pi instead. Every response arrives through
 * vm.receiveData, and an empty adapter there decides whether the rows replace the list or are
 * appended to it. Each filter is a WheelsLayout added to flHomeContent and slid down from above.
 * animatedViews records which panels are open so that only one is open at a time, and tapping the
 * v_bg layer closes them all.
 */
package com.daltato.bidding.ui.activity.usercenter

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.base.widget.WheelsLayout
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.model.entity.BiddingTypeInfo
import com.daltato.bidding.model.entity.SendTimeEntity
import com.daltato.bidding.model.entity.ShareInfo
import com.daltato.bidding.ui.adapter.InvitationAdapter
import com.daltato.bidding.ui.fragment.dialog.share.ShareDialogFragmentX
import com.daltato.bidding.vm.InvitationViewModel
import com.daltato.bidding.vm.ShareViewModel
import com.daltato.bidding.widget.FilterBarView
import ext.colorText
import ext.gone
import ext.logError
import ext.setOnClick
import ext.show

class InvitationActivity : BaseAppActivity<InvitationViewModel, ViewDataBinding>() {

    /**
     * 可以查看的数据状态筛选
     */
    private lateinit var vipStatusFilter: WheelsLayout

    /**
     * 召标时间选项
     */
    private lateinit var timeFilter: WheelsLayout

    /**
     * 可查看的数据状态Item
     */
    private var selectedBiddingType: BiddingTypeInfo? = null

    /**
     * 召标时间Item
     */
    private var selectedSendTime: SendTimeEntity? = null

    /**
     * 页面view的显示状态集合
     */
    private val animatedViews = mutableMapOf<View, Boolean>()

    /**
     * Any other open panel is hidden first, because hidePanel sets v_bg to GONE. The background is
     * made visible again only after that, so the order of these steps matters.
     */
    private fun showPanel(view: View) {

        animatedViews.forEach { (animatedView, animated) ->
            if (view != animatedView && animated) {
                hidePanel(animatedView)
            }
        }


        // Tapping the tab of a panel that is already open stops here, after the loop has closed
        // any other panel.
        if (animatedViews[view] == true) {
            return
        }
        animatedViews[view] = true
        if (findViewById<View>(R.id.v_bg).visibility != View.VISIBLE) {
            findViewById<View>(R.id.v_bg).visibility = View.VISIBLE
        }
        val fabInvite = findViewById<ImageView>(R.id.fab_invite)
        // The invite icon stays hidden while a panel is open. hidePanel does not bring it back;
        // only the v_bg click handler in init does.
        gone(fabInvite)
        // Panels are created with a translationY of minus their height, so animating to 0 slides
        // them down into place.
        view.animate()
            .translationY(0f)
            .start()

    }

    /**
     * Only a panel marked false returns early. A panel not yet in animatedViews still runs the
     * hide animation and is then recorded as hidden.
     */
    private fun hidePanel(view: View) {
        if (animatedViews[view] == false) {
            return
        }
        animatedViews[view] = false
        if (findViewById<View>(R.id.v_bg).visibility != View.GONE) {
            findViewById<View>(R.id.v_bg).visibility = View.GONE
        }
        view.animate()
            .translationY(-view.height.toFloat())
            .start()

    }


    /**
     * 显示有列表的状态
     */
    private fun showListState() {

        // showEmpty leaves filterBar as it is. Once rows have been shown, the filters stay
        // reachable even when a later filter choice yields no rows.
        val filterBar = findViewById<FilterBarView>(R.id.filterBar)
        show(filterBar)
        val noData = findViewById<LinearLayout>(R.id.ll_no_data)
        gone(noData)
        val list = findViewById<LinearLayout>(R.id.ll_list)
        show(list)
        val fabInvite = findViewById<ImageView>(R.id.fab_invite)
        show(fabInvite)
        val tipsView = findViewById<TextView>(R.id.tv_invite_tips)
        show(tipsView)
    }

    /**
     * 显示无数据状态
     */
    private fun showEmpty() {
        val noData = findViewById<LinearLayout>(R.id.ll_no_data)
        show(noData)
        val list = findViewById<LinearLayout>(R.id.ll_list)
        gone(list)
        val fabInvite = findViewById<ImageView>(R.id.fab_invite)
        gone(fabInvite)
        val tipsView = findViewById<TextView>(R.id.tv_invite_tips)
        gone(tipsView)
    }


    /**
     * The refresh, load-more and filter handlers clear this before a first-page request. The
     * receiveData observer checks whether it is empty to tell a first page from a later one.
     */
    private val adapter = InvitationAdapter()

    /**
     * 初始化table
     */
    private fun setupRecyclerView() {
        findViewById<XRecyclerView>(R.id.list).setAdapter(adapter)
        // vm.pi is raised before the request, so the observer appends the new rows to those
        // already in the adapter.
        adapter.loadMoreModule.setOnLoadMoreListener {
            vm.pi++
            vm.getList()
        }

        findViewById<XRecyclerView>(R.id.list)?.run {
            // Clearing the adapter before the page-1 request makes the observer use setNewInstance
            // instead of addData.
            setRefreshListener {
                vm.pi = 1
                adapter.clearData()
                vm.getList()
            }
        }
    }

    /**
     * 可以查看的数据状态筛选
     */
    private fun createVipStatusFilter(): WheelsLayout {
        val wheelsLayout = WheelsLayout(baseActivity)
        // Integer division runs first, so a 1000 px content area gives 1000 / 4 = 250, times 2 =
        // 500 px. The container must already be laid out, or its height is 0.
        val height = findViewById<FrameLayout>(R.id.flHomeContent).height / 4 * 2
        wheelsLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        wheelsLayout.translationY = -height.toFloat()
        wheelsLayout.setBackgroundColor(Color.WHITE)
        wheelsLayout.maxHeight = height

        wheelsLayout.setItems(biddingTypes)

        wheelsLayout.setOnSelectedListener(object : WheelsLayout.OnSelectedListener {
            override fun onSelected(item: WheelsLayout.WheelItem) {
                // Kept so the wheel can be set back to this item when it is reopened from the
                // filter bar.
                selectedBiddingType = item as BiddingTypeInfo
                hidePanel(wheelsLayout)
                findViewById<FilterBarView>(R.id.filterBar).updateItemText(
                    0,
                    item.findName()
                )
                // A new choice starts a fresh first-page load, with memberStatus taken from the
                // chosen item's id.
                vm.pi = 1
                adapter.clearData()
                vm.memberStatus = item.findId()
                vm.getList()
            }
        })

        findViewById<FrameLayout>(R.id.flHomeContent).addView(wheelsLayout)
        return wheelsLayout
    }

    private fun createTimeFilter(): WheelsLayout {
        val wheelsLayout = WheelsLayout(baseActivity)
        // A 1400 px area gives 1400 / 14 = 100, times 5 = 500 px. A 1000 px area gives 71 × 5 =
        // 355 px.
        val height = findViewById<FrameLayout>(R.id.flHomeContent).height / 14 * 5
        wheelsLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        wheelsLayout.translationY = -height.toFloat()
        wheelsLayout.setBackgroundColor(Color.WHITE)
        wheelsLayout.maxHeight = height

        // timeList is refilled by buildTimeList on each response, and stays empty until the first
        // one arrives.
        wheelsLayout.setItems(timeList, false)

        wheelsLayout.setOnSelectedListener(object : WheelsLayout.OnSelectedListener {
            override fun onSelected(item: WheelsLayout.WheelItem) {
                selectedSendTime = item as SendTimeEntity
                hidePanel(wheelsLayout)
                findViewById<FilterBarView>(R.id.filterBar).updateItemText(
                    1,
                    "${selectedSendTime?.pName}-${selectedSendTime?.name}"
                )
                vm.pi = 1
                adapter.clearData()
                // The year and month are joined by a dash. For example, year "2021" and month "03"
                // give "2021-03", the same text shown on the filter bar and used as the child's
                // id.
                vm.startTime = "${selectedSendTime?.pName}-${selectedSendTime?.name}"
                vm.getList()
            }
        })

        findViewById<FrameLayout>(R.id.flHomeContent).addView(wheelsLayout)
        return wheelsLayout
    }

    private val timeList = mutableListOf<SendTimeEntity>()

    /**
     * Three fixed choices for the first filter. The id of the picked one is sent as
     * vm.memberStatus.
     */
    private val biddingTypes = listOf(
        BiddingTypeInfo("", ""),
        BiddingTypeInfo("1", ""),
        BiddingTypeInfo("0", "")
    )

    /**
     * Turns two "year-month" strings into one entry per year, from start to end, with that year's
     * months as children, zero-padded to two digits. Years before the last get months 1 to 12, and
     * the last year gets startMonth..endMonth. For example, "2021-03" to "2021-05" yields "2021"
     * with "03", "04" and "05". A start year after the end year leaves the list empty. Text
     * without a dash, or with non-numeric parts, throws.
     */
    private fun buildTimeList(start: String, end: String) {
        var startYear = start.split("-")[0].toInt()
        val startMonth = start.split("-")[1].toInt()
        val endYear = end.split("-")[0].toInt()
        val endMonth = end.split("-")[1].toInt()
        timeList.clear()
        while (startYear <= endYear) {
            timeList.add(SendTimeEntity("$startYear", "$startYear").apply {
                children = mutableListOf<SendTimeEntity>().apply {
                    if (startYear == endYear) {
                        for (month in startMonth..endMonth) {
                            add(
                                SendTimeEntity(
                                    id = "$startYear-${if (month < 10) "0${month}" else month}",
                                    name = if (month < 10) "0${month}" else "$month",
                                    pName = "$startYear"
                                )
                            )
                        }
                    } else {
                        for (month in 1..12) {
                            add(
                                SendTimeEntity(
                                    id = "$startYear-${if (month < 10) "0${month}" else month}",
                                    name = if (month < 10) "0${month}" else "$month",
                                    pName = "$startYear"
                                )
                            )
                        }
                    }
                }
            })
            // Stops once the end year has been added, so startYear is never moved past it.
            if (startYear == endYear) {
                break
            }
            startYear += 1
        }

        logError("timeList : ${timeList}")
    }

    override fun init(bundle: Bundle?) {
        setTitle("")
        setupRecyclerView()

        // This first access creates the lazy shareViewModel and hands it to the base class.
        initViewModel(shareViewModel)

        // Sets up the list layout, but the filter bar is hidden just below it until a response
        // with rows calls showListState again.
        showListState()

        findViewById<FilterBarView>(R.id.filterBar).apply {
            gone(this)
            setItems(listOf("", ""), false)
            // i is the index of the tapped tab, and it matches the indices passed to
            // updateItemText.
            onSelect = { i, _ ->
                when (i) {
                    0 -> {
                        // Each wheel is built on its first tap, when the screen has its size, and
                        // kept for later pages.
                        if (!::vipStatusFilter.isInitialized) vipStatusFilter = createVipStatusFilter()
                        showPanel(vipStatusFilter)
                        selectedBiddingType?.let {
                            vipStatusFilter.setItemSelected(it)
                        }
                    }
                    1 -> {
                        if (!::timeFilter.isInitialized) timeFilter = createTimeFilter()
                        showPanel(timeFilter)
                        selectedSendTime?.let {
                            timeFilter.setItemSelected(it)
                        }
                    }
                }
            }
        }

        findViewById<View>(R.id.v_bg).setOnClickListener {
            // The invite icon comes back only outside the empty state, where showEmpty had hidden
            // it.
            if (!findViewById<LinearLayout>(R.id.ll_no_data).isShown) {
                show(findViewById<ImageView>(R.id.fab_invite))
            }

            // Closes every panel; panels that are already hidden return early in hidePanel.
            animatedViews.forEach {
                hidePanel(it.key)
            }
        }

        // This button and the floating icon both only request content. The dialog opens when
        // getInvitationContentLiveData emits.
        findViewById<Button>(R.id.btn_invite).setOnClickListener {
            shareViewModel.loadInvitationContent()
        }

        findViewById<ImageView>(R.id.fab_invite).setOnClick {
            shareViewModel.loadInvitationContent()
        }

        // Loads the first page on entry; its response chooses the layout state in initObserver.
        vm.getList()
    }

    override fun initObserver() {
        super.initObserver()
        // Each response rebuilds the summary line and the time filter's choices, then chooses
        // between the empty and list states.
        vm.receiveData.observe(this, {
            val builder = SpannableStringBuilder()
            // The numbers stand out in the app's red (blue_ff6072).
            builder.append("")
            builder.append(colorText(it.invite_number.toString(), "#FF6072"))
            builder.append("位好友，还可免费查看")
            builder.append(colorText(it.read_number, "#FF6072"))
            builder.append("")
            builder.append(colorText(it.member_day.toString(), "#FF6072"))
            builder.append("")
            buildTimeList(it.start_time, it.end_time)
            findViewById<TextView>(R.id.tv_invite_tips).setText(
                builder, TextView.BufferType.SPANNABLE
            )

            // With no rows, an empty adapter means there is no data at all. Otherwise the earlier
            // pages were the end of the list.
            if (it.data.isNullOrEmpty()) {
                if (adapter.data.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                showListState()
                if (adapter.data.isNullOrEmpty()) {
                    adapter.setNewInstance(it.data.toMutableList())
                } else {
                    adapter.addData(it.data)
                }
                adapter.loadMoreModule.loadMoreComplete()
                // A missing next_page_url marks this as the last page, even though it had rows.
                if (it.next_page_url.isNullOrEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
            }

            // Stops the refresh indicator for every response, with or without rows.
            findViewById<XRecyclerView>(R.id.list).setRefreshing(false)
        })

        // Builds one share item and reuses it for all four channels. The received content is also
        // set as the copy text, and the dialog opens in compact layout.
        shareViewModel.getInvitationContentLiveData().observe(this, {
            val shareItem = ShareInfo.ShareDataItem()
            shareItem.url = it.link
            shareItem.title = "工程项目抢先看，赚钱商机快一步"
            // The friend count in the description is drawn at random from 1 to 10 on each share.
            shareItem.desc = "${(1..10).random()}位好友都在使用工程招标，快一起来赚钱"
            shareItem.img = "http://cdn.share.example/images/sharelogo.png"

            val shareInfo = ShareInfo()
            shareInfo.setCopy_writing(listOf(it))
            shareInfo.qq = shareItem
            shareInfo.qqZone = shareItem
            shareInfo.wechat = shareItem
            shareInfo.moments = shareItem

            ShareDialogFragmentX().apply {
                useCompactLayout()
                setShareInfo(shareInfo)
            }.showDialog(supportFragmentManager)
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_invitation

    /**
     * Created on first access, which is the initViewModel call in init.
     */
    private val shareViewModel by lazy { ShareViewModel() }

    companion object
}
