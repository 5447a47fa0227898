/*
 * Presents account deletion as a contact step rather than an in-app action. Tapping tvOk opens a
 * two-button dialog: the positive button dials customer service, and the negative button does
 * nothing.
 */
package com.daltato.bidding.ui.activity.usercenter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.ui.IntentBuilder
import com.base.util.dialog.CommonDialog
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.base.BaseAppViewModel

class LogoffActivity : BaseAppActivity<BaseAppViewModel, ViewDataBinding>() {

    override fun init(bundle: Bundle?) {
        setTitle("注销账号")
        findViewById<TextView>(R.id.tvOk).setOnClickListener { onOkClick(it) }
    }

    private fun onOkClick(view: View) {
        showContactDialog()
    }

    private fun showContactDialog() {
        // The dialog builder takes resolved color ints rather than resource IDs, so both button
        // colors are looked up from resources first.
        val positiveColor = ContextCompat.getColor(this, R.color.logoff_positive)
        val negativeColor = ContextCompat.getColor(this, R.color.accent)
        CommonDialog.Builder(
            this,
            "温馨提示",
            "注销账号，请联系云帆客服\n客服电话：400-555-0199",
            positiveColor,
            "联系客服",
            negativeColor,
            "取消"
        )
            .setOnNegativeClickListener(LogoffDialogListener())
            .setOnPositiveClickListener(object : CommonDialog.PositiveClickListener {
                override fun onConfirm(text: String) {
                    // This number is a separate literal from the one in the dialog message, so the
                    // two must be changed together.
                    IntentBuilder().dialPhone(this@LogoffActivity, "400-555-0199")
                }
            })
            .create()
            .showDialog(supportFragmentManager)
    }

    /**
     * Empty cancel handler, passed to the builder as the negative-button listener.
     */
    class LogoffDialogListener : CommonDialog.NegativeClickListener {
        override fun onCancel() {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_logoff
    }
}
