/*
 * Lets the user edit a bidding subscription: areas, bidding periods (招标阶段), keywords, and a push
 * switch with a start and end time. `init` builds three staggered-grid lists and wires the
 * listeners, then asks for user info and recommended keywords and fills the lists from
 * `BiddingCache`. The first recommended-keyword result sets the keyword limit and requests the
 * user's subscription, which then fills in the times, the switch and the keywords. Three change
 * flags feed one `MediatorLiveData` that shows or hides the save button, and that button's
 * visibility decides whether leaving asks for confirmation. Saving checks the three selections,
 * sends them encoded, and on the result copies them into `BiddingCache` and finishes.
 */
package com.daltato.bidding.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.event.RefreshBiddingDetailEvent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.model.entity.AreaEntity
import com.daltato.bidding.model.entity.RecommendKeyWordsEntity
import com.daltato.bidding.model.entity.UserKeyWordEntity
import com.daltato.bidding.ui.activity.purchase.PurchaseVipActivity
import com.daltato.bidding.ui.adapter.RecommendKeyWordsAdapter
import com.daltato.bidding.ui.adapter.SelectAreaAdapter
import com.daltato.bidding.ui.adapter.SelectKeyWordsAdapter
import com.daltato.bidding.vm.AddKeyWordsViewModel
import com.daltato.bidding.widget.MultiplePickerBuilder
import com.daltato.bidding.widget.areaselector.MultipleAreaPickerBuilder

import api.BiddingCache
import config.SubscribeLimit
import ext.colorText
import ext.setOnClick
import ext.show
import ext.gone
import kotlinx.android.synthetic.main.fra_ai_match_keywords.*
import log.MessageToast
import ui.datepicker.TimePickerBuilder
import ui.dialog.showTimePicker
import dialog.showCommonDialog
import app.ui.PreferenceDelegate
import util.StringListCodec
import user.UserSession
import bus.EventBus
import app.ui.ScreenAdapter

class AddKeyWordsActivity : BaseAppActivity<AddKeyWordsViewModel, ViewDataBinding>() {

    /**
     * Property delegated to `PreferenceDelegate` under the key "SELECT_KEY_WORDS". It is written
     * only by `saveUserKeyWords`, with the selected keywords as JSON.
     */
    private var selectedkeyWords: String by PreferenceDelegate("SELECT_KEY_WORDS", "")

    /**
     * Keyword limit taken from the recommended-keyword data. It stays 0 until that data arrives,
     * so until then any tap on the add entry finds size >= 0 and goes to the limit dialog instead
     * of the picker.
     */
    private var mostSubscribeNum = 0
    private lateinit var selectAreaAdapter: SelectAreaAdapter
    private lateinit var selectKeyWordsAdapter: SelectKeyWordsAdapter
    private lateinit var recommendKeyWordsAdapter: RecommendKeyWordsAdapter

    /**
     * Created in `initObserver`, which combines the three change flags below into one value.
     */
    private lateinit var hasChange: MediatorLiveData<Boolean>

    /**
     * Marks the first recommended-keyword result as handled. Only that first result fills the
     * recommendation list and requests the user's subscription; later results only update the
     * limit.
     */
    private var recommendLoaded = false

    /**
     * Time of the last accepted throttled call, read and updated only by `isRequestTooFrequent`.
     */
    private var lastClickTime = 0L

    /**
     * Filled once, together with `subscribeKeywords`, from the first recommended-keyword result.
     */
    private var allSubscribeKeywords: MutableList<RecommendKeyWordsEntity.SubscribeKeyword> =
        mutableListOf()
    /**
     * Gets `keywords_arr` appended on each user-subscription load and is never cleared, so its
     * size only grows.
     */
    private var keywordsList: MutableList<String> = mutableListOf()

    private var subscribeKeywords: MutableList<RecommendKeyWordsEntity.SubscribeKeyword> =
        mutableListOf()

    /**
     * The recommendation grid shows at most this many entries; with 9 recommended keywords only
     * the first 6 appear.
     */
    private val maxRecommendCount = 6
    private var minCount = 1
    //[时, 分]
    private val startTimeValues = mutableListOf(8, 0)
    private val endTimeValues = mutableListOf(22, 0)

    /**
     * Set to false once the screen is about to close on purpose (after a save result, or after the
     * user declines to save), so `onBackPressedCheck` stops asking.
     */
    private var shouldConfirmExit = true

    /**
     * 已选择的招标阶段
     */
    private var selectedPeriods = mutableListOf<String>()

    /**
     * Each flag is true while its selection differs from its baseline. Areas and periods are
     * compared with `BiddingCache`; keywords are compared with the loaded user subscription.
     */
    private val areaChanged = MutableLiveData(false)
    private val periodChanged = MutableLiveData(false)
    private val keywordsChanged = MutableLiveData(false)

    /**
     * The time-range row is visible only while the push switch is checked.
     */
    private fun onPushSwitchChanged(btn: CompoundButton, checked: Boolean) {
        when (checked) {
            true -> {
                ll_push_time.show()
            }
            false -> {
                ll_push_time.gone()
            }
        }
    }

    /**
     * Any tap on the switch shows the save button, whether or not the checked state ends up
     * different from the loaded one.
     */
    private fun onPushSwitchClick(v: View) {
        btn_save.show()
    }

    /**
     * 绑定点击监听
     */
    @SuppressLint("")
    private fun bindClickListeners() {
        // The start picker runs from now until 23:59 and opens at the stored start hour; only the
        // hour is passed.
        ll_time_start.setOnClick {
            //选择开始时间
            showTimePicker {
                startDate = TimePickerBuilder.CalendarFactory.create()
                endDate = TimePickerBuilder.CalendarFactory.createAtTime(23, 59)
                showLabel = false
                selectedDate = TimePickerBuilder.CalendarFactory.createAtTime(startTimeValues[0])
                setOnDateSelectedListener { _, _, _, hour, minute ->
                    //时间区间控制
                    startTimeValues[0] = hour ?: 0
                    startTimeValues[1] = minute ?: 0
                    btn_save.show()
                    // If the chosen start is after the end, it is clamped to the end. With the end
                    // at 22:30, picking 23:15 gives 22:30, and picking 22:45 has its minute cut
                    // back to 30.
                    if (startTimeValues[0] > endTimeValues[0]) {
                        startTimeValues[0] = endTimeValues[0]
                        startTimeValues[1] = endTimeValues[1]
                    }
                    if (startTimeValues[0] == endTimeValues[0] && startTimeValues[1] > endTimeValues[1]) {
                        startTimeValues[1] = endTimeValues[1]
                    }
                    // Zero-pads both parts to two digits: hour 9 and minute 5 give "09:05", while
                    // 14:30 stays "14:30".
                    tv_start_time.text = if (startTimeValues[1] < 10) {
                        if (startTimeValues[0] < 10) {
                            "0" + startTimeValues[0] + ":0" + startTimeValues[1]
                        } else {
                            "" + startTimeValues[0] + ":0" + startTimeValues[1]
                        }
                    } else {
                        if (startTimeValues[0] < 10) {
                            "0" + startTimeValues[0] + ":" + startTimeValues[1]
                        } else {
                            "" + startTimeValues[0] + ":" + startTimeValues[1]
                        }
                    }
                }
            }
        }
        ll_time_end.setOnClick {
            //选择结束时间
            showTimePicker {
                startDate = TimePickerBuilder.CalendarFactory.createAtTime(10, 10)
                endDate = TimePickerBuilder.CalendarFactory.createAtTime(23, 59)
                showLabel = false
                selectedDate = TimePickerBuilder.CalendarFactory.createAtTime(endTimeValues[0])
                // The end time is clamped the other way, never before the start. With the start at
                // 8:30, picking 7:00 or 8:10 both give 8:30.
                setOnDateSelectedListener { _, _, _, hour, minute ->
                    endTimeValues[0] = hour ?: 0
                    endTimeValues[1] = minute ?: 0
                    btn_save.show()
                    if (endTimeValues[0] < startTimeValues[0]) {
                        endTimeValues[0] = startTimeValues[0]
                        endTimeValues[1] = startTimeValues[1]
                    }
                    if (endTimeValues[0] == startTimeValues[0] && endTimeValues[1] < startTimeValues[1]) {
                        endTimeValues[1] = startTimeValues[1]
                    }
                    // Same two-digit formatting as the start label, for example 22:0 becomes
                    // "22:00".
                    tv_end_time.text = if (endTimeValues[1] < 10) {
                        if (endTimeValues[0] < 10) {
                            "0" + endTimeValues[0] + ":0" + endTimeValues[1]
                        } else {
                            "" + endTimeValues[0] + ":0" + endTimeValues[1]
                        }
                    } else {
                        if (endTimeValues[0] < 10) {
                            "0" + endTimeValues[0] + ":" + endTimeValues[1]
                        } else {
                            "" + endTimeValues[0] + ":" + endTimeValues[1]
                        }
                    }
                }
            }
        }

        cl_period.setOnClickListener(::onPeriodClick)

        btn_save.setOnClickListener(::onSaveClick)

        // The area and keyword grids share one rule: position 0 acts as the add entry, and any
        // other position removes that item.
        selectAreaAdapter.setOnItemClickListener { adapter, view, position ->
            onAreaItemClick(selectAreaAdapter, adapter, view, position)
        }

        selectKeyWordsAdapter.setOnItemClickListener { adapter, view, position ->
            onKeywordItemClick(selectKeyWordsAdapter, this@AddKeyWordsActivity, adapter, view, position)
        }

        // Follows the adapter's keyword list so the collapse control updates on every change of
        // the list.
        selectKeyWordsAdapter.keywords.observe(this) { list ->
            updateCollapseVisibility(list)
        }

        llCollapseController.setOnClickListener(::onCollapseClick)
    }

    /**
     * 地区项点击处理
     */
    private fun onAreaItemClick(
        selectAreaAdapter: SelectAreaAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Tapping position 0 only opens the picker; its result arrives later through
        // `withOnSelect`. Removals take effect at once and recompute the area flag.
        if (position == 0) {
            showAreaPicker()
        } else {
            selectAreaAdapter.removeAt(position)
            areaChanged.value = isAreaChanged()
        }
        // `data` includes the add entry, so the list is full when its size is at least max + 1.
        // With a max of 5, 6 items means the add entry plus 5 areas.
        selectAreaAdapter.hasMore = selectAreaAdapter.data.size >= SubscribeLimit.getMax() + 1
        // Posted because the callback reads the first laid-out grid child, which can be null until
        // layout has run.
        rv_area_list.post {
            refreshAreaList(selectAreaAdapter)
        }
        // Subtracts the add entry from the shown count.
        refreshAreaNum(selectAreaAdapter.data.size - 1)
    }

    /**
     * 关键词项点击处理
     */
    private fun onKeywordItemClick(
        selectKeyWordsAdapter: SelectKeyWordsAdapter,
        activity: AddKeyWordsActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // At or above `mostSubscribeNum` the add entry shows the limit dialog; otherwise it opens
        // the industry picker. Removal recomputes the flag and the counter.
        if (position == 0) {
            //添加关键词
            if (selectKeyWordsAdapter.getSelectedKeywords().size >= activity.mostSubscribeNum) {
                activity.showKeywordLimitDialog()
            } else {
                activity.openIndustryPicker()
            }
        } else {
            //删除关键词
            selectKeyWordsAdapter.removeKeyword(position)
            keywordsChanged.value = activity.isKeywordsChanged()
            activity.updateKeywordsNum()
        }
    }

    /**
     * 更新折叠控制区域可见性
     */
    private fun updateCollapseVisibility(list: List<String>) {
        // The collapse control is shown only with more than 5 keywords; with exactly 5 it stays
        // hidden.
        if (list.size <= 5) {
            llCollapseController.visibility = View.GONE
        } else {
            llCollapseController.visibility = View.VISIBLE
        }
    }

    /**
     * 折叠点击处理
     */
    private fun onCollapseClick(v: View) {
        // Taps are ignored while the adapter reports that it is updating, so the state cannot flip
        // during a row change.
        if (selectKeyWordsAdapter.updating) {
            return
        }
        if (selectKeyWordsAdapter.expanded.value == true) {
            //当前已展开，做折叠处理
            ivCollapse.setImageResource(R.drawable.ic_arrow_down)
            tvCollapse.text = ""
            selectKeyWordsAdapter.expanded.value = false
        } else {
            //当前已处于折叠状态，做展开处理
            tvCollapse.text = ""
            ivCollapse.setImageResource(R.drawable.ic_arrow_up)
            selectKeyWordsAdapter.expanded.value = true
        }
        // The rows follow the state just set
        selectKeyWordsAdapter.syncItems()
    }

    /**
     * The first call saves the limit, fills the recommendation grid and requests the user's
     * subscription. Later calls, such as after a refresh event, only update the limit and the
     * counter.
     */
    private fun onRecommendLoaded(data: RecommendKeyWordsEntity) {
        if (!recommendLoaded) {
            mostSubscribeNum = data.mostSubscribeNum//订阅限额

            allSubscribeKeywords.addAll(data.subscribeKeywords)
            subscribeKeywords.addAll(data.subscribeKeywords)

            // `subList` returns a view on `subscribeKeywords`, not a copy. With 4 or fewer
            // recommendations, the whole list is used instead.
            if (subscribeKeywords.size >= maxRecommendCount) {
                //更新推荐关键词
                val recommendKeywords = subscribeKeywords.subList(0, maxRecommendCount)
                recommendKeyWordsAdapter.setNewInstance(recommendKeywords)
            } else {
                recommendKeyWordsAdapter.setNewInstance(allSubscribeKeywords)
            }

            // Requested only here, so the user's subscription is asked for only after the limit is
            // known.
            vm.getUserSubKeyWords() //加载用户订阅信息

            updateKeywordsNum()
            // The area counter here counts `getAreasWithChildren()`, while other paths use
            // `data.size - 1`.
            refreshAreaNum(selectAreaAdapter.getAreasWithChildren().size)
            recommendLoaded = true
        } else {
            mostSubscribeNum = data.mostSubscribeNum//订阅限额
            updateKeywordsNum()
        }
    }

    /**
     * 用户订阅信息加载完成
     */
    private fun onUserKeyWordLoaded(data: UserKeyWordEntity) {
        // Times are parsed as "H:mm". An empty hour falls back to 8 or 22. A missing minute
        // becomes 0: "" splits into [""], and `getOrNull(1)` is null. A non-numeric part makes
        // `toInt` throw `NumberFormatException`.
        val startTime = data.start_time
        val startHour = if (startTime.isNotEmpty()) {
            startTime.split(":")[0].toInt()
        } else {
            8
        }
        val endTime = data.end_time
        val endHour = if (endTime.isNotEmpty()) {
            endTime.split(":")[0].toInt()
        } else {
            22
        }
        startTimeValues[0] = startHour
        endTimeValues[0] = endHour
        startTimeValues[1] = startTime.split(":").getOrNull(1)?.toInt() ?: 0
        endTimeValues[1] = endTime.split(":").getOrNull(1)?.toInt() ?: 0

        // The labels show the raw strings, so an empty `start_time` leaves the label empty even
        // though the stored values fall back to 8:00.
        tv_start_time.text = data.start_time
        tv_end_time.text = data.end_time

        keywordsList.addAll(data.keywords_arr)

        // The save button is hidden if the user already has keywords and shown if none were
        // loaded. Because `keywordsList` accumulates across loads, a later empty load still hides
        // it.
        if (keywordsList.size != 0) {
            btn_save.gone()
        } else {
            btn_save.show()
        }

        // The row is shown only for switch == 1, but any nonzero switch checks the toggle. Setting
        // `isChecked` calls `onPushSwitchChanged` only when the state really changes.
        if (data.switch == 1) {
            ll_push_time.show()
        } else {
            ll_push_time.gone()
        }
        sc_push.isChecked = data.switch != 0

        //更新缓存
        BiddingCache.applyUserKeywords(data)

        // A fresh mutable list is built so the adapter gets its own instance rather than the
        // entity's array.
        val userKeywordsList = mutableListOf<String>()
        vm.userKeyWords.value?.keywords_arr?.forEach {
            userKeywordsList.add(it)
        }
        selectKeyWordsAdapter.setNewInstance(userKeywordsList)
        // Posted so the counter updates after the new keyword list is laid out.
        rv_added_keywords.post {
            onSelectedKeywordsRendered()
        }
    }

    /**
     * Driven only by `hasChange`, so the button follows whether any of the three flags is true.
     */
    private fun updateSaveButton(visible: Boolean) {
        if (visible) {
            btn_save.show()
        } else {
            btn_save.gone()
        }
    }

    /**
     * Reloads user info and recommendations. Since `recommendLoaded` is already true, the new
     * recommendations only refresh the limit.
     */
    private fun onRefreshEvent(event: RefreshBiddingDetailEvent) {
        vm.getUserInfo()
        vm.getRecommendedKeywords()
    }

    /**
     * Runs on each `subKeyWords` emission. `shouldConfirmExit` is cleared first so the `finish`
     * below is not met with the leave dialog.
     */
    private fun onSaveResult(data: List<String>?) {
        shouldConfirmExit = false

        // Overwrites the cached keywords, period ids and area ids with the current selections, so
        // `initSelectedData` starts from them next time.
        BiddingCache.selectedKeywords.clear()//更新本地选择数据
        BiddingCache.selectedKeywords.addAll(selectKeyWordsAdapter.getSelectedKeywords())
        BiddingCache.statusIds.clear()
        Log.e("已选择的数据", selectedPeriods.toString())
        BiddingCache.statusIds.addAll(selectedPeriods)
        BiddingCache.areaIds.clear()
        BiddingCache.areaIds.addAll(selectAreaAdapter.getAreaIds())
        // When the cache reports `versionMissing`, the keywords are also stored as JSON in the
        // preference property.
        if (BiddingCache.versionMissing) {
            saveUserKeyWords(Gson().toJson(BiddingCache.selectedKeywords))
        }

        BiddingCache.loading.postValue(true) //刷新数据

        Toast.makeText(this, "", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * 初始化选择的数据（已选择的区域、已选择的招标阶段、已选择关键词）
     */
    private fun initSelectedData() {
        // Collapses the first grid child to zero size and `GONE` when the list is full (`it` is
        // true), and restores it otherwise. Nothing happens if no child is laid out yet.
        selectAreaAdapter.callback = {
            //根据是否已满隐藏或显示首项
            val manager = rv_area_list.layoutManager as StaggeredGridLayoutManager
            val view = manager.getChildAt(0)
            if (view != null) {
                val params = view.layoutParams
                if (it) {
                    params.height = 0
                    params.width = 0
                    view.layoutParams = params
                    view.visibility = View.GONE
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.layoutParams = params
                    view.visibility = View.VISIBLE
                }
            }
        }
        val selectedAreaList =
            mutableListOf<AreaEntity>()//经过过滤的地市信息

        // Turns cached area ids into entities by matching provinces first, then the children of
        // non-matching provinces; `indexOf` keeps duplicates out. With ids [p1, c3] where c3
        // belongs to p2, the result is [p1, c3], in the order of `areaIds`.
        BiddingCache.areaIds.forEach { id ->
            BiddingCache.selectedAreas.forEach { provinces ->
                if (provinces.id == id) {
                    if (selectedAreaList.indexOf(provinces) < 0) {
                        selectedAreaList.add(provinces)
                    }
                } else {
                    provinces.children?.forEach { cities ->
                        if (cities.id == id && selectedAreaList.indexOf(cities) < 0) {
                            selectedAreaList.add(cities)
                        }
                    }
                }
            }
        }
        selectAreaAdapter.setNewInstance(selectedAreaList)
        rv_area_list.post {
            onAreaListReady(selectAreaAdapter)//选择器刷新
        }

        // Period keys come from the cache. The label shows at most 3 names: with 5 selected, only
        // the first 3 found while walking `biddingTypes` are shown.
        selectedPeriods.addAll(BiddingCache.statusIds) //初始化阶段选择数据
        val mutableStatus = mutableListOf<String>()
        BiddingCache.biddingTypes?.forEach { item ->
            selectedPeriods.forEach {
                if (item.key == it && mutableStatus.size < 3) {
                    mutableStatus.add(item.value)
                }
            }
        }
        tv_periods.text = mutableStatus.joinToString("")
        // Selected keywords are copied from the cache, then replaced by the user subscription once
        // it loads.
        val userKeywordsList = mutableListOf<String>() //初始化关键词选择数据
        userKeywordsList.addAll(BiddingCache.selectedKeywords)
        selectKeyWordsAdapter.setNewInstance(userKeywordsList)
        rv_added_keywords.post {
            onSelectedKeywordsRendered()
        }
    }

    /**
     * Runs after layout and applies the full or not-full state to the add entry, then updates the
     * counter.
     */
    private fun onAreaListReady(selectAreaAdapter: SelectAreaAdapter) {
        selectAreaAdapter.callback(selectAreaAdapter.hasMore)
        refreshAreaNum(selectAreaAdapter.data.size - 1)
    }

    /**
     * Returns true when fewer than `frequency` ms have passed since the last accepted call; only
     * accepted calls move `lastClickTime`. With 500: a call at 300 ms is blocked, and one at 600
     * ms is allowed. A gap of exactly 500 is allowed without updating the timestamp.
     */
    private fun isRequestTooFrequent(frequency: Int): Boolean {
        val current = System.currentTimeMillis()
        val last = current - lastClickTime
        if (last > frequency) {
            lastClickTime = current
        }
        return last < frequency
    }

    /**
     * Changed when the sizes differ or the overlap is smaller than the selection. With cache [a,
     * b] and selection [a, c], the overlap {a} has size 1, not 2, so the result is true.
     */
    private fun isAreaChanged(): Boolean {
        val selected = selectAreaAdapter.getAreaIds()
        return BiddingCache.areaIds.size != selected.size ||
                BiddingCache.areaIds.intersect(selected).size != selected.size
    }

    /**
     * Compares against the loaded subscription, not the cache. If nothing has loaded, the size
     * comparison is against null and the result is true.
     */
    private fun isKeywordsChanged(): Boolean = if (selectKeyWordsAdapter.getSelectedKeywords().size != vm.userKeyWords.value?.keywords_arr?.size) {
        true
    } else {
        val selected = selectKeyWordsAdapter.getSelectedKeywords()
        vm.userKeyWords.value?.keywords_arr?.intersect(selected)?.size != selected.size
    }

    /**
     * Same size-and-overlap test as for areas, against the cached `statusIds`.
     */
    private fun isPeriodChanged(): Boolean {
        val selected = selectedPeriods
        return BiddingCache.statusIds.size != selected.size ||
                BiddingCache.statusIds.intersect(selected).size != selected.size
    }

    /**
     * Throttled to one opening per 500 ms. The preselection is the `typeId`s of the current areas,
     * or the cached `selectedArea` if there are none. The selection is capped at
     * `SubscribeLimit.getMax()`.
     */
    private fun showAreaPicker() {
        if (isRequestTooFrequent(500)) {
            return
        }
        val builder =
            MultipleAreaPickerBuilder
                .create(
                    baseActivity.supportFragmentManager,
                    selectAreaAdapter.getAreasWithChildren().map { it.typeId }
                        .toMutableList().apply {
                            if (size <= 0) {
                                BiddingCache.selectedArea?.let { area ->
                                    add(area.typeId)
                                }
                            }
                        },
                    SubscribeLimit.getMax()
                )
                .withOnMaxSelected {
                    MessageToast(this).show("地区已满，不可再添加")
                }
                .withOnSelect {
                    // The picker result replaces the whole area list before the flag and counter
                    // are recomputed.
                    selectAreaAdapter.setNewInstance(it.toMutableList())
                    areaChanged.value = isAreaChanged()
                    refreshAreaNum(selectAreaAdapter.data.size - 1)
                }
        builder.showPicker()
    }

    private fun openIndustryPicker() {
        // The current keywords are sent under "SELECT_INDUSTRY". The chosen result comes back
        // through `SelectIndustryActivity.registerResultCallback` in `initObserver`, not through
        // `onActivityResult`.
        val intent = Intent(this,SelectIndustryActivity::class.java)
        val  selectedList = ArrayList<String>()
        //提交已选择行业信息
        selectedList.addAll(selectKeyWordsAdapter.getSelectedKeywords())
        startActivity(intent.putStringArrayListExtra("SELECT_INDUSTRY", selectedList))
    }

    private fun showPeriodPicker() {
        // Options and preselection are labels; selected keys are mapped to labels through
        // `biddingTypes`. The default is the label whose key is "0".
        MultiplePickerBuilder(applicationContext)
            .setup(rootView,
                "招标类型（可多选）",
                mutableListOf<String>().apply {
                    addAll(BiddingCache.biddingTypes?.map { it.value } ?: mutableListOf())
                },
                mutableListOf<String>().apply {
                    selectedPeriods.forEach { status ->
                        BiddingCache.biddingTypes?.forEach { item ->
                            if (item.key == status) {
                                add(item.value)
                            }
                        }
                    }
                },
                run {
                    var defaultValue = ""
                    BiddingCache.biddingTypes?.forEach { status ->
                        if (status.key == "0") {
                            defaultValue = status.value
                        }
                    }
                    defaultValue
                })
            .setOnConfirm { list ->
                selectedPeriods.clear()
                list.forEach { value ->
                    BiddingCache.biddingTypes?.forEach { item ->
                        if (item.value == value) {
                            selectedPeriods.add(item.key)
                        }
                    }
                }
                tv_periods.text = list.joinToString("")
                periodChanged.value = isPeriodChanged()
            }
            .show()
    }

    /**
     *初始化顶部提示
     */
    private fun initTopTips() {
        // Builds a spannable tip from plain text and segments colored #4B84FF.
        tv_top_tips.setText(SpannableStringBuilder().apply {
            append(colorText("", "#4B84FF"))
            append("在下方输入框内，添加关键词，一次只能添加一个关键字，请勿填写过长的关键字，正确规范：“")
            append(colorText("", "#4B84FF"))
            append("")
            append(colorText("", "#4B84FF"))
            append("")
            append(colorText("", "#4B84FF"))
            append("")
            append(colorText("", "#4B84FF"))
            append("”，输入关键词点击添加就可以了。")
        }, TextView.BufferType.SPANNABLE)
    }

    /**
     * 关键词已达上限时，非会员提示开通会员
     */
    private fun showKeywordLimitDialog() {
        // The dialog appears only when an overload description exists and `member_status` is not
        // 1, so for members a tap at the limit does nothing. Confirming opens
        // `PurchaseVipActivity`.
        vm.recommendKeyWords.value?.overloadKeyWordsCountDesc?.let { desc ->
            Log.e("keywords-UserDatabase：", UserSession.getInstance()?.getUser().toString())
            if (vm.userLiveData.value?.member_status != 1) {
                showCommonDialog {
                    title = ""
                    content = desc
                    contentColor = ContextCompat.getColor(this@AddKeyWordsActivity, R.color.color_BDBDBD)
                    cancelText = ""
                    confirmText = ""
                    confirmColor = ContextCompat.getColor(this@AddKeyWordsActivity, R.color.color_4B84FF)
                    onConfirm = {
                        PurchaseVipActivity.start(baseActivity)
                    }
                    onCancel = {
                    }
                }
            }
        }
    }

    private fun showLeaveDialog() {
        showCommonDialog {
            title = ""
            content = ""
            contentColor = ContextCompat.getColor(this@AddKeyWordsActivity, R.color.color_BDBDBD)
            cancelText = ""
            confirmText = ""
            confirmColor = ContextCompat.getColor(this@AddKeyWordsActivity, R.color.color_4B84FF)
            // Confirming runs the normal save, which may stop at validation and leave the screen
            // open. Cancelling turns off the exit check and finishes.
            onConfirm = {
                saveSubscription()
            }
            onCancel = {
                shouldConfirmExit = false
                finish()
            }
        }
    }

    @SuppressLint("")
    private fun refreshAreaNum(num: Int) {
        // Renders e.g. "(2/5)" with the shared subscription limit.
        tv_area_num.text = "($num/${SubscribeLimit.getMax()})"
    }

    @SuppressLint("")
    private fun updateKeywordsNum() {
        // Renders e.g. "(3/10)". Before the limit arrives it shows "/0".
        tv_keywords_num.text = "(${selectKeyWordsAdapter.getSelectedKeywords().size}/$mostSubscribeNum)"
    }

    private fun onBackPressedCheck(): Boolean {
        // Returns true, consuming the exit and showing the dialog, only while the save button is
        // visible and confirmation has not been turned off.
        return if (btn_save.isVisible && shouldConfirmExit) {
            showLeaveDialog()
            true
        } else {
            false
        }
    }

    @SuppressLint("")
    override fun init(savedInstanceState: Bundle?) {
        //标题
        setWhiteBackIcon()
        setTitle(R.string.title_ai_match)
        setTitleTextColor(R.color.color_979797)

        initTopTips()

        // The finish listener returns the check's result, so a pending change turns leaving into
        // the leave dialog.
        setOnActivityFinishListener {
            return@setOnActivityFinishListener onBackPressedCheck()
        }

        //地区适配器
        selectAreaAdapter = SelectAreaAdapter()
        //选中关键词适配器
        selectKeyWordsAdapter = SelectKeyWordsAdapter()
        //推荐关键词适配器
        recommendKeyWordsAdapter = RecommendKeyWordsAdapter()

        // All three lists use 3-column vertical staggered grids. The adapters are created before
        // `bindClickListeners`, which uses them.
        rv_area_list.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        rv_added_keywords.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        //绑定适配器
        rv_area_list.adapter = selectAreaAdapter
        rv_added_keywords.adapter = selectKeyWordsAdapter
        rv_recommend_keywords.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        rv_recommend_keywords.adapter = recommendKeyWordsAdapter

        bindClickListeners()
        sc_push.setOnCheckedChangeListener(::onPushSwitchChanged)
        sc_push.setOnClickListener(::onPushSwitchClick)

        // The switch starts checked, with the time row shown, until the user subscription says
        // otherwise.
        sc_push.isChecked = true
        ll_push_time.show()

        // Starts loading user info and recommendations, then fills the lists from the cache right
        // away while those requests are pending.
        vm.getUserInfo()//加载用户信息
        vm.getRecommendedKeywords() //加载推荐关键词信息
        initSelectedData() //初始化已选择的数据
    }

    @SuppressLint("")
    override fun initObserver() {
        //获取推荐的关键词信息
        vm.recommendKeyWords.observe(this) {
            onRecommendLoaded(it)
        }
        //获取用户的订阅信息
        vm.userKeyWords.observe(this) {
            onUserKeyWordLoaded(it)
        }
        //检测订阅信息状态，更新保存按钮的状态
        hasChange = MediatorLiveData<Boolean>().apply {
            // All three sources run the same OR, so `hasChange` is true while any one flag is
            // true.
            addSource(areaChanged) {
                hasChange.value = areaChanged.value == true ||
                        periodChanged.value == true ||
                        keywordsChanged.value == true
            }
            addSource(periodChanged) {
                hasChange.value = areaChanged.value == true ||
                        periodChanged.value == true ||
                        keywordsChanged.value == true
            }
            addSource(keywordsChanged) {
                hasChange.value = areaChanged.value == true ||
                        periodChanged.value == true ||
                        keywordsChanged.value == true
            }
        }
        hasChange.observe(this) { changed ->
            updateSaveButton(changed)
        }
        //收到刷新事件后重新加载
        composite.add(
            EventBus.getDefault().toObservable(RefreshBiddingDetailEvent::class.java).subscribe { event ->
                onRefreshEvent(event)
            }
        )

        // The industry picker's result replaces the keyword list, then the counter and the keyword
        // flag are updated.
        SelectIndustryActivity.registerResultCallback { selectResult ->
            selectKeyWordsAdapter.setNewInstance(mutableListOf<String>().apply { addAll(selectResult) })
            updateKeywordsNum()
            keywordsChanged.value = isKeywordsChanged()
        }

        //保存订阅信息
        vm.subKeyWords.observe(this) { onSaveResult(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.fra_ai_match_keywords
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before `super.onCreate`, so it runs before the base class's creation steps.
        ScreenAdapter.adaptActivity(this)
        super.onCreate(savedInstanceState)
    }

    private fun onSelectedKeywordsRendered() {
        updateKeywordsNum()
    }

    private fun saveUserKeyWords(gsonStr: String) {
        selectedkeyWords = gsonStr
    }

    private fun onSaveClick(v: View) {
        saveSubscription()
    }

    private fun onPeriodClick(v: View) {
        showPeriodPicker()
    }

    private fun refreshAreaList(selectAreaAdapter: SelectAreaAdapter) {
        selectAreaAdapter.callback(selectAreaAdapter.hasMore)
    }

    private fun saveSubscription() {
        when {
            // Checks run in order (areas, periods, keywords), and the first empty one shows a
            // toast and stops. Otherwise the lists are encoded with `StringListCodec`, the switch
            // is sent as 1 or 0, and the times are sent as the label text.
            selectAreaAdapter.getAreaIds().isEmpty() -> {
                MessageToast(this).show("您还未选择订阅地区")
                return
            }
            selectedPeriods.isEmpty() -> {
                MessageToast(this).show("")
                return
            }
            selectKeyWordsAdapter.getSelectedKeywords().isEmpty() -> {
                MessageToast(this).show("您还未选择关键词")
                return
            }
            else -> {

                vm.update(
                    words = selectKeyWordsAdapter.getSelectedKeywords().let {
                        if (it.isEmpty()) {
                            ""
                        } else {
                            StringListCodec.encode(it)
                        }
                    },
                    pushSwitch = if (sc_push.isChecked) 1 else 0,
                    startTime = tv_start_time.text.toString(),
                    endTime = tv_end_time.text.toString(),
                    areaIds = selectAreaAdapter.getAreaIds().let {
                        if (it.isEmpty()) {
                            ""
                        } else {
                            StringListCodec.encode(it)
                        }
                    },
                    statusIds = selectedPeriods.let {
                        if (it.isEmpty()) {
                            ""
                        } else {
                            StringListCodec.encode(it)
                        }
                    }
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only passes the result on; keyword results arrive through the registered callback
        // instead.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
