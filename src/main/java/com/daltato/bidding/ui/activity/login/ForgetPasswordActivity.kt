/*
 * Drives the password reset screen: a SendCodeViewModel with code type reset_password sends a code
 * to the phone held by ForgotPassViewModel, and each message it publishes starts a 60 second
 * countdown on tvSendCode. On commit, StringTool checks the phone, the password and the code in
 * that order before commitForgetPass is called. When commitResult emits, a FinishEvent is posted,
 * this screen finishes and MainActivity is opened. The timer is built in init, so the observers
 * and viewClick depend on init having run first.
 */
package com.daltato.bidding.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import bus.EventBus
import com.base.widget.TextCountDownTimer
import com.daltato.bidding.MainActivity
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.vm.ForgotPassViewModel
import com.daltato.bidding.vm.common.SendCodeViewModel
import event.FinishEvent
import log.StringTool
import app.ui.IntentBuilder

/**
 * 忘记密码页：发送重置密码验证码并提交新密码。
 */
class ForgetPasswordActivity : BaseAppActivity<ForgotPassViewModel, ViewDataBinding>() {

    private lateinit var customCountDownTimer: TextCountDownTimer
    /**
     * Created with the activity and registered through initViewModel in init; its codeType asks
     * for the reset_password kind of code.
     */
    private val sendCodeViewModel = SendCodeViewModel().apply { codeType = "reset_password" }

    override fun init(bundle: Bundle?) {
        setToolbarColor(android.R.color.white)
        initViewModel(sendCodeViewModel)
        // Runs for 60000 ms with a 1000 ms interval, so about 60 ticks, with R.string.resend_code
        // as its text resource; the tick and finish colours are the same resource.
        customCountDownTimer = TextCountDownTimer(
            this,
            findViewById(R.id.tvSendCode),
            R.string.resend_code,
            60000L,
            1000L
        )
        customCountDownTimer.setFinishColor(R.color.blue_41ba68)
        customCountDownTimer.setTickColor(R.color.blue_41ba68)
    }

    override fun initObserver() {
        // Every emitted message starts the countdown, whatever its text.
        sendCodeViewModel.message.observe(this) { message -> onCodeSent(message) }
        vm.commitResult.observe(this) { success -> onPasswordReset(success) }
    }

    /**
    * 验证码发送后开始倒计时并提示消息。
    * @param message 提示消息
    * @return 无返回值
    */
    private fun onCodeSent(message: String?) {
        customCountDownTimer.start()
        Toast.makeText(this@ForgetPasswordActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
    * 密码修改成功后发送结束事件并进入首页。
    * @param success 提交结果
    * @return 无返回值
    */
    private fun onPasswordReset(success: Boolean?) {
        Toast.makeText(this@ForgetPasswordActivity, "修改密码成功！", Toast.LENGTH_SHORT).show()
        // LoginActivity closes itself on any FinishEvent, so a login screen left under this one is
        // finished too.
        EventBus.getDefault().post(FinishEvent(true))
        finish()
        IntentBuilder.createFor(this, MainActivity::class.java).startActivityFromContext()
    }

    /**
    * 布局中各控件的点击事件。
    * @param view 被点击的View
    * @return 无返回值
    */
    fun viewClick(view: View) {
        when (view.id) {
            R.id.tvSendCode -> {
                // The phone is copied from vm.phone just before sending, so the code goes to the
                // number held at the moment of the click.
                sendCodeViewModel.phone = vm.phone
                sendCodeViewModel.sendCode()
            }

            R.id.btnCommit -> {
                // The checks stop at the first failure, so each click shows one message: a bad
                // phone together with a bad password reports only the phone.
                if (!StringTool.isValidPhone(vm.phone)) {
                    error("请输入正确的手机号")
                } else if (!StringTool.isValidPassword(vm.password)) {
                    error("密码必须大于6位")
                } else if (!StringTool.isValidCode(vm.code)) {
                    error("请输入正确验证码")
                } else {
                    vm.commitForgetPass()
                }
            }

            R.id.tvLoginActivity ->
                startActivity(Intent(this@ForgetPasswordActivity, LoginActivity::class.java))
        }
    }

    /**
    * 获得绑定的布局的Resource。
    * @return 布局的ResourceId
    */
    override fun getLayoutId(): Int {
        return R.layout.activity_forget_password
    }
}
