/*
 * Lets the user pick industries from a list, starting from names passed in the launching intent,
 * and hands the final choice to a callback registered on the companion object before closing. init
 * puts those names into the adapter's selection and into a baseline copy, then fetches user info
 * and recommended keywords. The keywords result sets the adapter's selection cap and then triggers
 * the industry-type fetch, whose result fills the list. Each selection change is compared with the
 * baseline to set hasChanged, which shows or hides a toolbar save action. Leaving while hasChanged
 * is true opens a save-or-discard dialog instead.
 */
package com.daltato.bidding.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import bus.EventBus
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.model.entity.Industry
import com.daltato.bidding.model.entity.RecommendKeyWordsEntity
import com.daltato.bidding.ui.adapter.SelectIndustryAdapter
import com.daltato.bidding.ui.activity.purchase.PurchaseVipActivity
import com.daltato.bidding.vm.SelectIndustryViewModel
import dialog.showCommonDialog
import app.event.RefreshBiddingDetailEvent
import app.ui.ScreenAdapter
import user.UserSession

class SelectIndustryActivity :
    BaseAppActivity<SelectIndustryViewModel, ViewDataBinding>() {

    /**
     * Starts false, so the save action only appears after the first selection that differs from
     * the baseline.
     */
    private val hasChanged: MutableLiveData<Boolean> = MutableLiveData(false)

    // Asks whether to save when leaving with unsaved changes
    private fun interceptFinish(): Boolean {
        return if (hasChanged.value == true) {
            showSaveConfirmDialog()
            true
        } else {
            false
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_select_industry

    private lateinit var adapter: SelectIndustryAdapter
    /**
     * Filled only in init and never changed afterwards, so every comparison is against the
     * selection the screen opened with.
     */
    private val originalIndustries = arrayListOf<String>()

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        setWhiteBackIcon()
        setToolbarColor(R.color.toolbar_blue)
        setTitle(R.string.select_industry)
        setTitleTextColor(R.color.white)
        // Each attempt to finish goes through interceptFinish, which shows the dialog only while
        // hasChanged is true.
        setOnActivityFinishListener { interceptFinish() }

        // Initialize RecyclerView
        adapter = SelectIndustryAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.rv_industry)
        recyclerView.adapter = adapter

        // The same incoming names seed both the adapter's selection and the baseline used to detect
        // changes.
        intent.getStringArrayListExtra("SELECT_INDUSTRY")?.let {
            adapter.selectedNames.addAll(it)
            originalIndustries.addAll(it)
        }
        setupAdapterListeners()
        vm.fetchUserInfo()
        // The industry list is not fetched here: it follows the keywords result, so the selection
        // cap is set before the list appears.
        vm.fetchRecommendedKeywords()
    }

    override fun initObserver() {
        // 选择状态改变监听
        hasChanged.observe(this) {
            updateToolbarSave(it)
        }
        vm.getRecommendKeyWordsLiveData().observe(this) { recommendEntity ->
            applyMostSubscribeNum(recommendEntity)
        }
        vm.getIndustryListLiveData().observe(this) {
            refreshIndustryList()
        }

        // A RefreshBiddingDetailEvent reruns the user-info and keywords fetches, which in turn
        // reload the industry list; the subscription is kept in composite.
        composite.add(
            EventBus.getDefault().toObservable(RefreshBiddingDetailEvent::class.java)
                .subscribe {
                    reloadIndustries()
                }
        )

        super.initObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of everything the base class does in onCreate.
        ScreenAdapter.adaptActivity(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Toolbar - 保存
     */
    private fun onSaveMenuItemClick(item: MenuItem): Boolean {
        return saveSelection()
    }

    private fun showSaveConfirmDialog() {
        showCommonDialog {
            title = "提示"
            content = "是否保存？"
            contentColor = ContextCompat.getColor(applicationContext, R.color.dialog_text)
            cancelText = "取消"
            confirmText = "保存"
            confirmColor = ContextCompat.getColor(applicationContext, R.color.accent)
            // hasChanged is cleared first so that the finish inside saveSelection is not
            // intercepted and does not reopen this dialog.
            onConfirm = {
                hasChanged.value = false
                saveSelection()
            }
            // Clearing hasChanged before finish discards the changes; otherwise interceptFinish
            // would show the dialog again.
            onCancel = {
                hasChanged.value = false
                finish()
            }
        }
    }

    private fun updateToolbarSave(show: Boolean) {
        if (show) {
            setToolbarRight("保存", R.color.white) { onSaveMenuItemClick(it) }
        } else {
            // Removes every item in the toolbar menu, including the save action.
            toolbar.menu.clear()
        }
    }

    private fun setupAdapterListeners() {
        adapter.setOnSelectChangeListener {
            val newIndustries = adapter.selectedNames
            hasChanged.value = if (newIndustries.size != originalIndustries.size) {
                true
            } else {
                // With equal sizes, the selection changed if any new name is missing from the
                // original. For example, original [a, b] and new [a, c] intersect to {a}, size 1
                // versus 2, so it counts as changed. intersect returns a set, so a repeated name in
                // the new list also counts as a change.
                val common = originalIndustries.intersect(newIndustries)
                common.size != newIndustries.size
            }
        }

        adapter.setOnOverMaxSelectListener {
            // Nothing happens unless the keywords entity has loaded and carries an overload
            // message.
            vm.getRecommendKeyWordsLiveData().value?.overloadKeyWordsCountDesc?.let { msg ->
                val activity = this
                Log.e("industry-UserDatabase：", UserSession.getInstance()?.getUser().toString())
                // The membership dialog appears for any status other than 1, including a null
                // value when user info has not loaded yet.
                if (vm.getUserLiveData().value?.member_status != 1) {
                    activity.showCommonDialog {
                        title = "提示"
                        content = msg
                        contentColor = ContextCompat.getColor(
                            activity,
                            R.color.dialog_text
                        )
                        cancelText = "取消"
                        confirmText = "开通会员"
                        confirmColor = ContextCompat.getColor(
                            activity,
                            R.color.accent
                        )
                        onConfirm = {
                            PurchaseVipActivity.start(activity.baseActivity)
                        }
                        onCancel = {
                        }
                    }
                }
            }
        }
    }

    private fun saveSelection(): Boolean {
        hasChanged.value = false

        // An exception from the registered callback is printed and swallowed, so the screen still
        // finishes.
        try {
            selectResultCallback(adapter.selectedNames)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        finish()
        // Returns true only when at least one name is selected; it is also the result of the save
        // menu click.
        return adapter.selectedNames.isNotEmpty()
    }

    private fun applyMostSubscribeNum(recommendEntity: RecommendKeyWordsEntity) {
        // mostSubscribeNum becomes the cap before the industry types are requested.
        adapter.maxSelect = recommendEntity.mostSubscribeNum
        vm.fetchIndustryType()
    }

    private fun refreshIndustryList() {
        // Builds a fresh list from the LiveData value; a null value gives an empty list.
        adapter.setNewInstance(mutableListOf<Industry>().apply {
            vm.getIndustryListLiveData().value?.forEach {
                add(it)
            }
        })
    }

    private fun reloadIndustries() {
        vm.fetchUserInfo()
        vm.fetchRecommendedKeywords()
    }

    companion object {
        /**
         * The default does nothing, so saving with no callback registered drops the result. Being
         * static, the callback stays in place until it is replaced.
         */
        private var selectResultCallback: (List<String>) -> Unit = {}

        /**
         * 注册结果回调
         */
        fun registerResultCallback(onSelectResult: (List<String>) -> Unit) {
            // Replaces any earlier callback; only the most recently registered one is called.
            selectResultCallback = onSelectResult
        }
    }
}
