/*
 * Shows and edits the signed-in user's profile: nickname, company name, company type, industry,
 * area, phone and avatar. init wires the row click handlers and asks the view model for the user,
 * and the observers in initObserver route each result into onUserLoaded, onBidOptionsLoaded,
 * onHeadUploaded and onSaveSuccess. Pickers write each choice both into the visible TextView and
 * into bd.data, so bd.data holds the edited profile that editUserInfo sends. The Save button stays
 * hidden until a watched text differs from its loaded value or an avatar is picked. While Save is
 * shown, leaving the screen is intercepted by a save-or-discard dialog.
 */
package com.daltato.bidding.ui.activity.usercenter

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.event.PhoneChangedEvent
import app.ui.IntentBuilder
import app.ui.PermissionHelper
import app.ui.PrefsUtils
import app.ui.TextChangeObservables
import api.BiddingCache
import bus.EventBus
import com.base.util.system.ScreenTool
import com.base.widget.WheelsLayout
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.databinding.ActivityPersonInfoBinding
import com.daltato.bidding.model.entity.AreaEntity
import com.daltato.bidding.model.entity.BidOptions
import com.daltato.bidding.model.entity.FileUploadEntity
import com.daltato.bidding.model.entity.LoginDataEntity
import com.daltato.bidding.ui.activity.ChangePhoneActivity
import com.daltato.bidding.vm.UsercenterViewModel
import com.daltato.bidding.widget.ClickGetFocusEditText
import com.daltato.picture_selector.getImageUrls
import com.daltato.picture_selector.openSelector
import de.hdodenhof.circleimageview.CircleImageView
import dialog.showCommonDialog
import dialog.showOneItemPickDialog
import ext.gone
import ext.show
import image.ImageLoader
import permission.PermissionUtil
import java.io.File

/**
 * The profile state lives partly in the private fields below and partly in bd.data, the bound user
 * object that gets submitted.
 */
class PersonInfoActivity : BaseAppActivity<UsercenterViewModel, ActivityPersonInfoBinding>() {

    /**
     * These are the positions in companyTypes and industryNames shown as selected. They seed
     * selectedIndex when a picker opens and are updated on confirm.
     */
    private var companyTypeIndex = 0
    private var industryIndex = 0
    /**
     * The position in this list is what showCompanyTypePicker stores as company_type, so indexes
     * 0, 1 and 2 are the saved codes and reordering the list changes what is saved. onUserLoaded
     * matches the loaded company_type_txt against these labels.
     */
    private val companyTypes = listOf("其他", "代理机构", "投标单位")

    /**
     * This is the area entry matching the loaded province and city, found by findArea. It stays
     * null when no child matches, and the picker then keeps its default selection.
     */
    private var selectedArea: AreaEntity? = null
    override fun init(savedInstanceState: Bundle?) {
        setBlackBackIcon()
        setToolbarColor(R.color.blue_ff6072)
        setTitleTextColor(R.color.white)
        setTitle("个人资料")
        // Every finish attempt goes through interceptFinish, which may show the save dialog in
        // place of leaving.
        setOnActivityFinishListener {
            interceptFinish()
        }
        findViewById<RelativeLayout>(R.id.llCompanyType)
            .setOnClickListener {
                showCompanyTypePicker(it)
            }
        findViewById<RelativeLayout>(R.id.llndustry)
            .setOnClickListener {
                showIndustryPicker(it)
            }
        findViewById<RelativeLayout>(R.id.llArea)
            .setOnClickListener {
                showAreaPicker(it)
            }
        findViewById<RelativeLayout>(R.id.llPhoneNumber)
            .setOnClickListener {
                openChangePhone(it)
            }
        findViewById<TextView>(R.id.tvOk)
            .setOnClickListener {
                submitProfile(it)
            }
        findViewById<RelativeLayout>(R.id.llHead)
            .setOnClickListener {
                onHeadClick(it)
            }
        // The number is changed in ChangePhoneActivity, opened from the phone row, and the new
        // value comes back through this event rather than an activity result.
        composite.add(
            EventBus.getDefault().toObservable(
                PhoneChangedEvent::class.java
            ).subscribe {
                onPhoneChanged(it)
            }
        )

        // Save stays hidden until an edit or a new avatar makes it visible. interceptFinish relies
        // on that visibility.
        rootView.findViewById<TextView>(R.id.tvOk).gone()
        // The answer arrives through vm.user in initObserver, which calls onUserLoaded.
        vm.getUserInfo()
    }

    /**
     * These hold a snapshot of the values as loaded. performBinds compares each watched view's
     * text against them to decide whether Save appears.
     */
    private var nickname = ""
    private var company_name = ""
    private var company_type = ""
    private var industry = ""
    private var area = ""
    /**
     * Fills bd.data and records the original texts. It requests industry options only after
     * bd.data is set, so onBidOptionsLoaded can match the user's industry text against them.
     */
    private fun onUserLoaded(user: LoginDataEntity.User) {
        bd?.data = user
        nickname = user.nickname
        area = user.user_info.area_txt
        industry = user.user_info.company_industry_txt
        company_type = user.user_info.company_type_txt
        company_name = user.user_info.company_name ?: ""
        // indexOfFirst gives -1 when the loaded text equals none of the three labels.
        companyTypeIndex = companyTypes.indexOfFirst { it == user.user_info.company_type_txt }
        vm.getIndustryType()
        // The city id goes first, matching the parameter order of findArea.
        findArea(user.user_info.city_id.toString(), user.user_info.province_id.toString())
        // Reading areaPicker here builds it, with its items, on first use.
        selectedArea?.let {
            areaPicker.setItemSelected(it)
        }
        // Watches start only after the original texts above are set, so they compare against
        // loaded values.
        performBinds()
    }

    /**
     * Built lazily. Its listener refers to areaPopup, and areaPopup adds this view; this works
     * because the listener only reads areaPopup when an item is chosen, after both exist.
     */
    private val areaPicker: WheelsLayout by lazy {
        WheelsLayout(this).apply {
            // The height is one third of the screen height, so 1920 px gives 640 px. areaPopup
            // later replaces these params with RelativeLayout params of the same height.
            val params = FrameLayout.LayoutParams(
                MATCH_PARENT,
                ScreenTool.getScreenHeight() / 3//这里特别注意，当位于底部dialog模式时，设置固定高度
            )

            params.gravity = Gravity.BOTTOM

            layoutParams = params
            setItems(BiddingCache.selectedAreas)
            setOnSelectedListener(object : WheelsLayout.OnSelectedListener {
                @SuppressLint("SetTextI18n")
                override fun onSelected(item: WheelsLayout.WheelItem) {

                    // The popup closes on any selection, even one that is not an AreaEntity.
                    if (areaPopup.isShowing) {
                        areaPopup.dismiss()
                    }

                    if (item !is AreaEntity) return

                    var provinceName = ""
                    var cityName = ""
                    // Finds the top-level entry whose id equals the item's pid to get the province
                    // name. The entry named 全国 is skipped, so it never prefixes the text.
                    BiddingCache.selectedAreas.forEach {
                        if (item.pid == it.id && it.name != "全国") provinceName = it.name
                    }

                    // The item's own name is appended only when isAll is false.
                    this@PersonInfoActivity.findViewById<TextView>(R.id.tvArea).text =
                        "$provinceName${if (!item.isAll) item.name else cityName}"

                    // A pid of 1 makes the item itself the province. For example, id 25 with pid 1
                    // stores province 25 and city 0, while id 2501 with pid 25 stores province 25
                    // and city 2501.
                    bd?.data?.user_info?.province_id =
                        if (item.pid.toInt() == 1) item.id.toInt() else item.pid.toInt()
                    bd?.data?.user_info?.city_id =
                        if (item.pid.toInt() == 1) 0 else item.id.toInt()
                }
            })
        }
    }
    /**
     * A full-screen popup with a tinted background holds the wheel picker at its bottom. Tapping
     * the area around the picker dismisses it.
     */
    private val areaPopup: PopupWindow by lazy {
        RelativeLayout(applicationContext).apply {

            setBackgroundColor(resources.getColor(R.color.transparency10))
            addView(areaPicker.apply {
                layoutParams = RelativeLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    height = ScreenTool.getScreenHeight() / 3 //这里特别注意，当位于底部dialog模式时，设置固定高度
                }
            })

            setOnClickListener {
                if (areaPopup.isShowing) areaPopup.dismiss()
            }

        }.run {
            PopupWindow(this, MATCH_PARENT, MATCH_PARENT).apply {
                isFocusable = true
                isOutsideTouchable = true
            }
        }
    }

    /**
     * industryNames and industryTypes are parallel lists: the name at a position pairs with the
     * type code at the same position.
     */
    private val bidOptions = mutableListOf<BidOptions>()
    private val industryNames = mutableListOf<String>()
    private val industryTypes = mutableListOf<Int>()
    private fun onSaveSuccess(success: Boolean) {
        // Clearing confirmOnLeave lets the finish() below go through without the confirm dialog
        // reopening.
        confirmOnLeave = false
        // A toast confirms the save before the screen closes.
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Rebuilds the three lists from scratch so repeated loads do not duplicate entries. It then
     * finds the position of the user's current industry text, or -1 if absent.
     */
    private fun onBidOptionsLoaded(options: List<BidOptions>) {
        bidOptions.clear()
        industryNames.clear()
        industryTypes.clear()
        bidOptions.addAll(options)
        bidOptions.forEach {
            industryNames.add(it.name)
            industryTypes.add(it.type)
        }
        industryIndex = industryNames.indexOfFirst { it == bd?.data?.user_info?.company_industry_txt }
    }

    /**
     * Stores the uploaded path in bd.data so the next editUserInfo call sends the new avatar. It
     * also shows the image right away, with ic_headportrait as placeholder.
     */
    private fun onHeadUploaded(upload: FileUploadEntity) {
        bd?.data?.headimgurl = upload.use_path
        ImageLoader.load(
            baseActivity,
            upload.use_path,
            R.drawable.ic_headportrait,
            rootView.findViewById<CircleImageView>(R.id.imgHead)
        )
    }

    /**
     * Scans only the second level, the children of each top-level area, and stops at the first
     * child whose id and pid both match. If the cache is null or nothing matches, selectedArea
     * keeps its previous value.
     */
    private fun findArea(cityId: String, provinceId: String) {
        if (BiddingCache.areas == null) return
        for (a in BiddingCache.areas!!) {
            if (a.children == null) continue
            for (child in a.children!!) {
                if (cityId == child.id && provinceId == child.pid) {
                    selectedArea = child
                    return
                }
            }
        }
    }

    private var confirmOnLeave = true
    /**
     * Returns true when it shows the save dialog in place of leaving. That needs Save to be
     * visible and confirmOnLeave still true; otherwise it returns false.
     */
    private fun interceptFinish(): Boolean {
        return if (rootView.findViewById<TextView>(R.id.tvOk).visibility == View.VISIBLE && confirmOnLeave) {
            showSaveConfirmDialog()
            true
        } else false
    }

    private fun showAreaPicker(view: View) {
        // The popup fills the screen, so centring it over rootView still puts the picker at the
        // bottom.
        areaPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }

    private fun showCompanyTypePicker(view: View) {
        showOneItemPickDialog {
            title = "公司类别"
            data = companyTypes
            selectedIndex = companyTypeIndex

            // The chosen position itself is stored as company_type.
            okBtn = { position ->
                companyTypeIndex = position
                rootView.findViewById<TextView>(R.id.tvCompanyType).text = companyTypes[position]
                bd?.data?.user_info?.company_type = position
            }
        }
    }

    private fun showIndustryPicker(view: View) {
        showOneItemPickDialog {
            title = "所属行业"
            data = industryNames
            height = 200f
            selectedIndex = industryIndex

            // Stores the type code paired with the chosen name, not the position.
            okBtn = { position ->
                industryIndex = position
                rootView.findViewById<TextView>(R.id.tvndustry).text = industryNames[position]
                bd?.data?.user_info?.company_industry = industryTypes[position]
            }
        }
    }


    /**
     * Opens a one-image selector for the avatar when the storage permission for this API level is
     * granted: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. Otherwise the
     * media_image preference decides the route. Once it is set, the dialog only offers the app
     * settings; while it is unset, confirming requests the permission.
     */
    private fun onHeadClick(view: View) {
        val hasPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.isGranted(this, READ_EXTERNAL_STORAGE)

        } else {
            PermissionUtil.isGranted(this, READ_MEDIA_IMAGES)
        }

        if (hasPermission) {
            // Request code 100 is what onActivityResult checks to take the picked image.
            openSelector(
                maxImageCount = 1,
                requestCode = 100
            )

        } else if (PrefsUtils.getPrefBoolean(
                this,
                "Config_file",
                "media_image",
                false
            )
        ) {

            // The media_image flag is set by an earlier explain-reason callback, so this path
            // skips the system prompt and offers settings instead.
            showCommonDialog {
                title = getString(R.string.storeTitle)
                content = getString(R.string.storeContent)
                cancelText = "忽略"
                confirmText = "去开启"
                onCancel = {}
                onConfirm = {
                    PermissionHelper.openAppSettings(this@PersonInfoActivity)
                }
            }

        } else {

            showCommonDialog {
                title = getString(R.string.storeTitle)
                content = getString(R.string.storeContent)
                cancelText = "忽略"
                confirmText = "去开启"
                onCancel = {}
                onConfirm = {

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        // The first explain-reason callback only sets media_image; a later one,
                        // with the flag already set, opens the app settings. Only a full grant
                        // opens the selector.
                        PermissionUtil.init(this@PersonInfoActivity)
                            .permissions(READ_EXTERNAL_STORAGE)
                            .onExplainRequestReason { _, _ ->
                                //拒绝回调
                                if (PrefsUtils.getPrefBoolean(
                                        this@PersonInfoActivity,
                                        "Config_file",
                                        "media_image",
                                        false
                                    )
                                ) {
                                    //跳转设置页
                                    PermissionHelper.openAppSettings(this@PersonInfoActivity)
                                } else
                                    PrefsUtils.putPrefBoolean(
                                        this@PersonInfoActivity,
                                        "Config_file",
                                        "media_image",
                                        true
                                    )

                            }.request { isAllGranted, _, _ ->
                                //同意回调
                                if (isAllGranted) {
                                    openSelector(
                                        maxImageCount = 1,
                                        requestCode = 100
                                    )
                                }
                            }
                    } else {
                        // This is the same flow as above, with READ_MEDIA_IMAGES.
                        PermissionUtil.init(this@PersonInfoActivity)
                            .permissions(READ_MEDIA_IMAGES)
                            .onExplainRequestReason { _, _ ->
                                //拒绝回调
                                if (PrefsUtils.getPrefBoolean(
                                        this@PersonInfoActivity,
                                        "Config_file",
                                        "media_image",
                                        false
                                    )
                                ) {
                                    //跳转设置页
                                    PermissionHelper.openAppSettings(this@PersonInfoActivity)
                                } else
                                    PrefsUtils.putPrefBoolean(
                                        this@PersonInfoActivity,
                                        "Config_file",
                                        "media_image",
                                        true
                                    )

                            }.request { isAllGranted, _, _ ->
                                //同意回调
                                if (isAllGranted) {
                                    openSelector(
                                        maxImageCount = 1,
                                        requestCode = 100
                                    )
                                }
                            }
                    }
                }
            }

        }
    }

    /**
     * texts and views are paired by position, so both lists must keep the same order and length,
     * five each. Each view's text changes are compared with the value captured at load.
     */
    private fun performBinds() {
        val texts = listOf(nickname, company_name, company_type, industry, area)
        val views = listOf<TextView>(
            rootView.findViewById<ClickGetFocusEditText>(R.id.tvNickName),
            rootView.findViewById<ClickGetFocusEditText>(R.id.edCompanyName),
            rootView.findViewById<TextView>(R.id.tvCompanyType),
            rootView.findViewById<TextView>(R.id.tvndustry),
            rootView.findViewById(R.id.tvArea),
        )
        texts.forEachIndexed { index, text ->
            bindUi(TextChangeObservables.observeText(views[index])) {
                showSaveIfChanged(text, it)
            }
        }

    }

    /**
     * Shows Save when the text differs from its origin, except when the origin was non-empty and
     * the new text is empty: clearing a filled field alone does not reveal Save. With an empty
     * origin, any different text shows it. Nothing here hides Save again, so reverting an edit
     * leaves it visible.
     */
    private fun showSaveIfChanged(origin: String, text: String) {
        if (text != origin) {
            if (origin.isNotEmpty() && text.isNotEmpty()) {
                rootView.findViewById<TextView>(R.id.tvOk).show()
            } else if (origin.isEmpty()) {
                rootView.findViewById<TextView>(R.id.tvOk).show()
            }
        }
    }

    private fun showSaveConfirmDialog() {
        // interceptFinish opens this dialog in place of leaving the screen.
        showCommonDialog {
            title = "提示"
            content = "是否保存修改内容？"
            contentColor = ContextCompat.getColor(
                this@PersonInfoActivity,
                R.color.black_292929
            )
            cancelText = "取消"
            confirmText = "保存"
            confirmColor = ContextCompat.getColor(
                this@PersonInfoActivity,
                R.color.btn_confirm
            )
            // onConfirm saves through editUserInfo, and the activity then closes in onSaveSuccess
            // once the update is observed.
            onConfirm = {
                vm.editUserInfo(bd?.data!!)
            }
            // This leaves without saving. confirmOnLeave is cleared first so the finish is not
            // intercepted again.
            onCancel = {
                confirmOnLeave = false
                finish()
            }
        }
    }

    /**
     * Each LiveData result goes to one handler. industryTypes is only requested from onUserLoaded,
     * so its handler always runs after bd.data holds the loaded user.
     */
    override fun initObserver() {
        vm.user.observe(this) {
            onUserLoaded(it)
        }

        vm.userInfoUpdated.observe(this) {
            onSaveSuccess(it)
        }

        vm.industryTypes.observe(this) {
            onBidOptionsLoaded(it)
        }

        vm.fileUploadResult.observe(this) {
            onHeadUploaded(it)
        }
    }

    /**
     * Accepts only results for request code 100 that carry data. Save is shown here because a new
     * avatar changes no watched text. Only the first picked image is uploaded, and onHeadUploaded
     * applies the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && data != null) {
            val images = data.getImageUrls()
            if (images != null) {
                rootView.findViewById<TextView>(R.id.tvOk).show()
                vm.uploadAvatar(File(images.first()))
            }
        }
    }

    private fun openChangePhone(view: View) {
        // The new number returns through PhoneChangedEvent, handled by onPhoneChanged.
        IntentBuilder(this, ChangePhoneActivity::class.java).startActivityFromContext()
    }

    /**
     * Sends the whole bd.data object. The !! throws if Save is tapped before onUserLoaded has set
     * it.
     */
    private fun submitProfile(view: View) {
        //这里需要上传所有信息
        vm.editUserInfo(bd?.data!!)
    }

    /**
     * Updates only the displayed number.
     */
    private fun onPhoneChanged(event: PhoneChangedEvent) {
        rootView.findViewById<TextView>(R.id.tvPhone).text = event.phone
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_person_info
    }

    companion object {
        /**
         * Launches this screen from any activity.
         */
        fun start(activity: Activity) {
            IntentBuilder(activity, PersonInfoActivity::class.java).startActivityFromContext()
        }
    }

}
