/*
 * Runs phone registration: each change to the phone field is copied into a SendCodeViewModel with
 * code type register, so the send button uses the latest typed number. Each message from that view
 * model starts a 60 second countdown on tvSendCode. The register button checks the phone, the
 * password and the code in that order with StringTool before RegisterViewModel.register, and
 * registerSuccess opens MainActivity and finishes this screen. The cached registration id is
 * copied into the view model's deviceId every time it changes.
 */
package com.daltato.bidding.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import api.BiddingCache
import com.base.widget.TextCountDownTimer
import com.daltato.bidding.MainActivity
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.databinding.ActivityRegisterBinding
import com.daltato.bidding.vm.common.SendCodeViewModel
import com.daltato.bidding.vm.login.RegisterViewModel
import log.MessageToast
import log.StringTool
import app.ui.IntentBuilder
import app.ui.PasswordToggle
import app.ui.TextChangeObservables

/**
 * 注册页：支持手机号注册与验证码发送。
 */
class RegisterActivity : BaseAppActivity<RegisterViewModel, ActivityRegisterBinding>() {

    private lateinit var customCountDownTimer: TextCountDownTimer
    private val sendCodeViewModel = SendCodeViewModel().apply { codeType = "register" }

    override fun init(bundle: Bundle?) {
        setToolbarColor(android.R.color.white)
        initViewModel(sendCodeViewModel)
        // The timer must exist before onCodeSent runs, because it calls start without a check.
        initSendCodeTimer()
        initEventUi()
    }

    override fun initObserver() {
        sendCodeViewModel.message.observe(this) { message -> onCodeSent(message) }
        vm.registerSuccess.observe(this) { success -> onRegisterSuccess(success) }
        // Each update of BiddingCache.registrationId goes to onRegistrationIdChanged, so the
        // latest id replaces the earlier one.
        BiddingCache.registrationId.observe(this) { id -> onRegistrationIdChanged(id) }
    }

    /**
     * 处理注册页点击事件。
     * @param view 被点击的View
     * @return 无返回值
     */
    fun viewClick(view: View) {
        // Branches match by view identity; tvGoLogin is looked up as a LinearLayout, so the layout
        // has to declare it as one or the cast fails.
        when (view) {
            findViewById<Button>(R.id.btnRegister) -> {
                // The first failing check wins: a valid phone with an invalid password reports the
                // password message even when the code is also invalid.
                if (!StringTool.isValidPhone(vm.phone)) {
                    error("请输入正确的手机号")
                } else if (!StringTool.isValidPassword(vm.password)) {
                    error("密码必须大于6位")
                } else if (!StringTool.isValidCode(vm.code)) {
                    error("请输入正确验证码")
                } else {
                    vm.register()
                }
            }

            findViewById<LinearLayout>(R.id.tvGoLogin) -> {
                startActivity(Intent(this, LoginActivity::class.java))
            }

            findViewById<TextView>(R.id.tvSendCode) -> {
                // No phone is set here; the request uses whatever onPhoneChanged last copied from
                // the field.
                sendCodeViewModel.sendCode()
            }

            else -> Unit
        }
    }

    /**
    * 验证码发送后开始倒计时并提示消息。
    * @param message 提示消息
    * @return 无返回值
    */
    private fun onCodeSent(message: String?) {
        // Every emitted message starts the countdown, whatever its text.
        customCountDownTimer.start()
        MessageToast(this@RegisterActivity).show(message)
    }

    /**
    * 注册成功后进入首页。
    * @param success 注册结果
    * @return 无返回值
    */
    private fun onRegisterSuccess(success: Boolean?) {
        Toast.makeText(this@RegisterActivity, "注册成功", Toast.LENGTH_SHORT).show()
        // MainActivity is started before finish, so this screen is removed once the new one is
        // launched.
        IntentBuilder.createFor(this, MainActivity::class.java).startActivityFromContext()
        finish()
    }

    /**
    * 获得绑定的布局的Resource。
    * @return 布局的ResourceId
    */
    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    /**
    * 初始化界面事件监听。
    * @return 无返回值
    */
    private fun initEventUi() {
        // Every text change of etPhone reaches onPhoneChanged, which keeps sendCodeViewModel.phone
        // in step with the field.
        bindUi(TextChangeObservables.observeText(findViewById<EditText>(R.id.etPhone)), ::onPhoneChanged)
        findViewById<AppCompatImageView>(R.id.imgShowPassword)
            .setOnClickListener { view -> onShowPasswordClick(view) }
    }

    /**
    * 初始化发送验证码的倒计时。
    * @return 无返回值
    */
    private fun initSendCodeTimer() {
        // Runs for 60000 ms with a 1000 ms interval, so about 60 ticks, with R.string.resend_code
        // as its text resource.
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

    /**
     * 手机号输入变化时同步给发送验证码的ViewModel。
     * @param phone 手机号
     * @return 无返回值
     */
    private fun onPhoneChanged(phone: String?) {
        // Stored as given, including null.
        sendCodeViewModel.phone = phone
    }

    /**
     * 将观察到的值交给RegisterViewModel。
     * @param registrationId 观察到的值
     * @return 无返回值
     */
    private fun onRegistrationIdChanged(registrationId: String) {
        vm.deviceId = registrationId
    }

    /**
     * 处理密码可见性切换。
     * @param view 当前切换按钮
     * @return 无返回值
     */
    private fun onShowPasswordClick(view: View) {
        // PasswordToggle gets the field, the eye icon and both drawables and does the switching;
        // the clicked view is not used.
        PasswordToggle.togglePasswordVisibility(
            findViewById(R.id.etPassword),
            findViewById(R.id.imgShowPassword),
            R.drawable.ic_eye_open,
            R.drawable.ic_eye_close
        )
    }
}
