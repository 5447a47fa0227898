/*
 * Handles a password change for the signed-in user: the phone is read from UserSession, shown in
 * tvUserPhone and given to a SendCodeViewModel with code type reset_password. Each message from
 * that view model starts a 60 second countdown on tvChangePwdSendVerifyCode. Saving checks the
 * code and then the password before UsercenterViewModel.resetPassword is called. When
 * passwordResetSuccess emits, the session is logged out, a ModifyPasswordEvent is posted,
 * LoginActivity is opened and this screen finishes.
 */
package com.daltato.bidding.ui.activity.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import bus.EventBus
import com.base.widget.TextCountDownTimer
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.vm.UsercenterViewModel
import com.daltato.bidding.vm.common.SendCodeViewModel
import app.event.ModifyPasswordEvent
import log.MessageToast
import log.StringTool
import app.ui.IntentBuilder
import user.UserSession

/**
 * 修改密码页：通过验证码校验并提交新密码。
 */
class ModifyPasswordActivity : BaseAppActivity<UsercenterViewModel, ViewDataBinding>() {

    private lateinit var customCountDownTimer: TextCountDownTimer
    private val sendCodeViewModel = SendCodeViewModel().apply { codeType = "reset_password" }

    override fun init(bundle: Bundle?) {
        setBlackBackIcon()
        initViewModel(sendCodeViewModel)
        setToolbarColor(android.R.color.white)
        setTitle(R.string.change_pwd)
        setTitleTextColor(R.color.text_color)

        // With no session or no user, the safe call chain yields null and the label gets no phone
        // text.
        findViewById<TextView>(R.id.tvUserPhone).text =
            UserSession.getInstance()?.loginData?.user?.phone

        // Set once here rather than per click, so every code goes to the session phone read when
        // the screen opened.
        sendCodeViewModel.phone = UserSession.getInstance()?.loginData?.user?.phone
        // Runs for 60000 ms with a 1000 ms interval, so about 60 ticks, with R.string.resend_code
        // as its text resource.
        customCountDownTimer = TextCountDownTimer(
            this,
            findViewById(R.id.tvChangePwdSendVerifyCode),
            R.string.resend_code,
            60000L,
            1000L
        )
        customCountDownTimer.setFinishColor(R.color.blue_41ba68)
        customCountDownTimer.setTickColor(R.color.blue_41ba68)
    }

    override fun initObserver() {
        vm.passwordResetSuccess.observe(this) { success -> onPasswordReset(success) }
        sendCodeViewModel.message.observe(this) { message -> onCodeSent(message) }
    }

    /**
    * 密码修改成功后退出当前登录并进入登录页。
    * @param success 提交结果
    * @return 无返回值
    */
    private fun onPasswordReset(success: Boolean?) {
        Toast.makeText(this@ModifyPasswordActivity, "修改成功！", Toast.LENGTH_SHORT).show()
        // Logout comes before LoginActivity starts, so the user has to sign in again with the new
        // password.
        UserSession.getInstance()?.logout()
        EventBus.getDefault().post(ModifyPasswordEvent(true))
        IntentBuilder.createFor(this, LoginActivity::class.java).startActivityFromContext()
        finish()
    }

    /**
    * 布局中各控件的点击事件。
    * @param view 被点击的View
    * @return 无返回值
    */
    fun viewClick(view: View) {
        // Views are matched by identity against findViewById results; any other view is ignored.
        if (view == findViewById<View>(R.id.btnSave)) {
            // Here the code is checked before the password, and the first failure reports its
            // message and stops.
            if (!StringTool.isValidCode(vm.verificationCode)) {
                error("请输入正确验证码")
            } else if (!StringTool.isValidPassword(vm.password)) {
                error("密码必须大于6位")
            } else {
                vm.resetPassword()
            }
        } else if (view == findViewById<View>(R.id.tvChangePwdSendVerifyCode)) {
            sendCodeViewModel.sendCode()
        }
    }

    /**
    * 验证码发送后开始倒计时并提示消息。
    * @param message 提示消息
    * @return 无返回值
    */
    private fun onCodeSent(message: String?) {
        customCountDownTimer.start()
        MessageToast(this@ModifyPasswordActivity).show(message)
    }

    /**
    * 获得绑定的布局的Resource。
    * @return 布局的ResourceId
    */
    override fun getLayoutId(): Int {
        return R.layout.activity_modify_password
    }
}
