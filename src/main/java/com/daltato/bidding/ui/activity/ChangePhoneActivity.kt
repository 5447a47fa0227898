/*
 * Changes the signed-in user's phone number after a verification code. Code sending runs through a
 * SendCodeViewModel built here with codeType "change_phone" and registered through initViewModel.
 * The commit goes through vm.changePhone. When a code message arrives, the 60-second countdown
 * starts. When the commit's message arrives, the stored user's phone is updated, the session is
 * cleared, PhoneChangedEvent is posted and the screen finishes.
 */
package com.daltato.bidding.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import bus.EventBus
import com.base.widget.TextCountDownTimer
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.vm.UsercenterViewModel
import com.daltato.bidding.vm.common.SendCodeViewModel
import app.event.PhoneChangedEvent
import kotlinx.android.synthetic.main.activity_change_phone.*
import log.MessageToast
import user.UserSession

class ChangePhoneActivity : BaseAppActivity<UsercenterViewModel, ViewDataBinding>() {
    private val sendCodeViewModel: SendCodeViewModel = SendCodeViewModel().apply { codeType = "change_phone" }
    /**
     * Assigned in init; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var customCountDownTimer: TextCountDownTimer
    override fun getLayoutId(): Int {
        return R.layout.activity_change_phone
    }

    @SuppressLint("SetTextI18n")
    override fun init(bundle: Bundle?) {
        setBlackBackIcon()
        initViewModel(sendCodeViewModel)
        setToolbarColor(android.R.color.white)
        setTitle("修改手机号")
        setTitleTextColor(R.color.dialog_text)
        // Counts down 60000 ms in 1000 ms ticks, 60 ticks in all.
        customCountDownTimer = TextCountDownTimer(this, tvSendCode, R.string.send_verify_code, 60000, 1000)
        customCountDownTimer.setFinishColor(R.color.accent)
        customCountDownTimer.setTickColor(R.color.accent)
        btnCommit.setOnClickListener {
            vm.changePhone()
        }
        tvSendCode.setOnClickListener {
            // vm.phone is copied at tap time, so the code goes to the number entered when the
            // button is pressed.
            sendCodeViewModel.phone = vm.phone
            sendCodeViewModel.sendCode()
        }
    }

    override fun initObserver() {

        sendCodeViewModel.message.observe(this) {
            // The countdown starts on the reply, not on the tap.
            customCountDownTimer.start()
            MessageToast(this).show(it)
        }
        vm.message.observe(this) {
            MessageToast(this).show(it)
            val user = UserSession.getInstance()?.loginData?.user
            // The phone is written before clear and is carried by the event, so listeners receive
            // the new number.
            user?.phone = vm.phone.toString()
            UserSession.getInstance()?.clear()

            EventBus.getDefault().post(PhoneChangedEvent(vm.phone.toString()))
            finish()
        }
    }

    companion object
}
