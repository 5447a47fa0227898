/*
 * Opens the change-phone-number screen with the activity_modify_phone layout and the base view
 * model, adding only a title.
 */
package com.daltato.bidding.ui.activity.usercenter

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.base.BaseAppViewModel

class ModifyPhoneActivity : BaseAppActivity<BaseAppViewModel, ViewDataBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_modify_phone
    }

    override fun init(bundle: Bundle?) {
        setTitle("修改手机号")
    }
}
