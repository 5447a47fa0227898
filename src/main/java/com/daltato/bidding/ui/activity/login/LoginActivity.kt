/*
 * Runs the login screen, which switches between code login and password login through
 * isPasswordLogin and shows only the matching input row. The send button passes the typed phone to
 * a SendCodeViewModel with code type login, and each message it emits starts a 60 second
 * countdown. The login button checks the phone and then the field of the active mode before
 * LoginViewModel.login; when loginSuccess emits, refresh events are posted, pendingRedirect is
 * opened if set and the screen finishes. A FinishEvent from the bus, such as the one
 * ForgetPasswordActivity posts, also closes it, and a bottom sheet switches the HTTP base URL
 * between test and online.
 */
package com.daltato.bidding.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import api.BiddingCache
import bus.EventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.widget.TextCountDownTimer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.databinding.ActivityLoginBinding
import com.daltato.bidding.vm.common.SendCodeViewModel
import com.daltato.bidding.vm.login.LoginViewModel
import event.FinishEvent
import app.event.RefreshBiddingDetailEvent
import app.event.RefreshSubListEvent
import log.MessageToast
import log.StringTool
import app.router.UriRouter
import app.net.client.HttpGlobalConfig
import app.ui.PasswordToggle

/**
 * 登录页：支持验证码登录与密码登录切换。
 */
@Route(path = "/login/login_page")
class LoginActivity : BaseAppActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Target passed in the KEY_DATA extra; it is replaced in init and again on each onNewIntent,
     * and becomes null when the extra is absent.
     */
    private var pendingRedirect: String? = ""
    /**
     * false means code login; only onLoginTypeClick flips it, and updateLoginTypeUi and
     * onLoginClick read it.
     */
    private var isPasswordLogin = false
    private lateinit var customCountDownTimer: TextCountDownTimer
    private val sendCodeViewModel = SendCodeViewModel().apply { codeType = "login" }

    /**
     * Inflated on first access and reused afterwards; both buttons hide the sheet before changing
     * the base URL.
     */
    private val envSwitchDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(this).also { dialog ->
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_fast, null)
            dialog.setContentView(view)
            view.findViewById<Button>(R.id.btnChangeToTest).setOnClickListener { onTestEnvClick(it) }
            view.findViewById<Button>(R.id.btnChangeToOnline).setOnClickListener { onOnlineEnvClick(it) }
        }
    }

    override fun init(bundle: Bundle?) {
        // Read first so the redirect target is known before any login can finish.
        parseIntentData(intent)
        bd?.setVm(vm)
        setToolbarColor(android.R.color.white)
        setBlackBackIcon()
        setTitle("")
        initViewModel(sendCodeViewModel)
        // The listeners and the timer are set up here; the timer must exist before onCodeSent
        // runs, because it calls start without a check.
        initUiEvents()
        initSendCodeTimer()
        initPasswordToggleButtonAndAfterTextChangedListener()
        // Applies the starting state, code login, since isPasswordLogin begins as false.
        updateLoginTypeUi()
        // Any FinishEvent received while this subscription is held closes the screen, whatever its
        // flag.
        composite.add(
            EventBus.getDefault().toObservable(FinishEvent::class.java)
                .subscribe { finishEvent -> onFinishEvent(finishEvent) })
        setupEmpty()
    }

    override fun initObserver() {
        vm.loginSuccess.observe(this) { success -> onLoginSuccess(success) }
        sendCodeViewModel.message.observe(this) { message -> onCodeSent(message) }
        // The cached push registration id is passed to the view model as its device id, and every
        // later update of the cache overwrites it.
        BiddingCache.registrationId.observe(this) { id -> onRegistrationIdChanged(id) }
    }

    /**
     * 响应分发FinishEvent类型的消息。
     * @param finishEvent 消息
     * @return 无返回值
     */
    private fun onFinishEvent(finishEvent: FinishEvent) {
        finish()
    }

    /**
     * 切换验证码登录/密码登录。
     * @param view 被点击的View
     * @return 无返回值
     */
    private fun onLoginTypeClick(view: View) {
        // Example: from code login, one click sets isPasswordLogin to true, shows the password row
        // and clears the captcha so an old code is not carried over; a second click clears the
        // password instead.
        isPasswordLogin = !isPasswordLogin
        updateLoginTypeUi()
        if (isPasswordLogin) {
            vm.captcha.set("")
        } else {
            vm.password.set("")
        }
    }

    /**
    * 切换到测试环境。
    * @param view 被点击的View
    * @return 无返回值
    */
    private fun onTestEnvClick(view: View) {
        // Hides the sheet first, then points HttpGlobalConfig at the test base URL and tells the
        // user.
        envSwitchDialog.hide()
        HttpGlobalConfig.changeBaseUrl("http://test.service.example/")
        MessageToast(this).show("已切换到测试环境")
    }

    /**
    * 切换到线上环境。
    * @param view 被点击的View
    * @return 无返回值
    */
    private fun onOnlineEnvClick(view: View) {
        // Mirror of onTestEnvClick with the online base URL.
        envSwitchDialog.hide()
        HttpGlobalConfig.changeBaseUrl("http://www.service.example/")
        MessageToast(this).show("已切换到线上环境")
    }

    /**
    * 切换密码输入框明文/密文显示。
    * @param view 被点击的View
    * @return 无返回值
    */
    private fun togglePasswordVisibility(view: View) {
        // PasswordToggle gets the field, the eye icon and both drawables and does the switching;
        // the clicked view is not used.
        PasswordToggle.togglePasswordVisibility(
            findViewById(R.id.etPassword),
            findViewById(R.id.imgShowPassword),
            R.drawable.ic_eye_open,
            R.drawable.ic_eye_close
        )
    }

    /**
    * 登录按钮点击事件。
    * @param view 被点击的View
    * @return 无返回值
    */
    private fun onLoginClick(view: View) {
        // The phone is always checked; after that only the field of the active mode is checked, so
        // in password login a bad captcha never blocks, and the first failing check decides the
        // message.
        if (!StringTool.isValidPhone(vm.phone)) {
            error("请输入正确的手机号")
        } else if (isPasswordLogin && !StringTool.isValidPassword(vm.password.get())) {
            error("密码必须大于6位")
        } else if (!isPasswordLogin && !StringTool.isValidCode(vm.captcha.get())) {
            error("请输入正确验证码")
        } else {
            vm.login(isPasswordLogin)
        }
    }

    /**
    * 发送验证码按钮点击事件。
    * @param view 被点击的View
    * @return 无返回值
    */
    private fun onSendCodeClick(view: View) {
        // The code goes to the text read straight from etPhone at click time, while the login
        // request uses vm.phone.
        sendCodeViewModel.phone = findViewById<EditText>(R.id.etPhone).text.toString()
        sendCodeViewModel.sendCode()
    }

    /**
     * 登录成功后发送刷新事件，并按传入的目标跳转。
     * @param success 登录结果
     * @return 无返回值
     */
    private fun onLoginSuccess(success: Boolean?) {
        Toast.makeText(this@LoginActivity, "登录成功", Toast.LENGTH_SHORT).show()
        // Both refresh events are posted with true before any redirect or finish.
        EventBus.getDefault().post(RefreshBiddingDetailEvent(true))
        EventBus.getDefault().post(RefreshSubListEvent(true))
        // A null or empty target skips routing; if KEY_DATA was absent the screen just closes.
        if (!TextUtils.isEmpty(pendingRedirect)) {
            UriRouter.openASync(this, pendingRedirect!!)
        }
        finish()
    }

    /**
    * 验证码发送后开始倒计时并提示消息。
    * @param message 提示消息
    * @return 无返回值
    */
    private fun onCodeSent(message: String?) {
        // Every emitted message starts the countdown, whatever its text.
        customCountDownTimer.start()
        MessageToast(this@LoginActivity).show(message)
    }

    /**
    * 获得绑定的布局的Resource。
    * @return 布局的ResourceId
    */
    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
    * 预留的初始化步骤，当前为空。
    * @return 无返回值
    */
    private fun setupEmpty() {

    }

    /**
    * 初始化密码切换按钮。
    * @return 无返回值
    */
    private fun initPasswordToggleButtonAndAfterTextChangedListener() {
        initPasswordToggleButton()
    }

    /**
    * 初始化密码切换按钮相关逻辑。
    * @return 无返回值
    */
    private fun initPasswordToggleButton() {
        val imgShowPassword = findViewById<AppCompatImageView>(R.id.imgShowPassword)
        imgShowPassword.setOnClickListener { view -> togglePasswordVisibility(view) }
    }

    /**
    * 初始化界面事件监听。
    * @return 无返回值
    */
    private fun initUiEvents() {
        findViewById<TextView>(R.id.tvForgetPwd).setOnClickListener { view -> onForgetPasswordClick(view) }
        findViewById<TextView>(R.id.tvLoginType).setOnClickListener { view -> onLoginTypeClick(view) }
        findViewById<TextView>(R.id.tv_login_to_register).setOnClickListener { view -> onRegisterClick(view) }
        findViewById<Button>(R.id.btn_login).setOnClickListener { view -> onLoginClick(view) }
        findViewById<TextView>(R.id.tvSendCode).setOnClickListener { view -> onSendCodeClick(view) }
    }

    /**
    * 初始化发送验证码的倒计时。
    * @return 无返回值
    */
    private fun initSendCodeTimer() {
        // Runs for 60000 ms with a 1000 ms interval, so about 60 ticks, on the tvSendCode label.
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
     * 更新验证码登录/密码登录切换区域的UI状态。
     * @return 无返回值
     */
    private fun updateLoginTypeUi() {
        // The label names the other mode: in password login it offers login_by_code, the password
        // row is visible and the code row is gone; code login is the mirror image.
        findViewById<TextView>(R.id.tvLoginType).setText(
            if (isPasswordLogin) R.string.login_by_code else R.string.login_by_pwd
        )
        findViewById<LinearLayout>(R.id.ll_login_password).visibility =
            if (isPasswordLogin) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ll_login_verify_code).visibility =
            if (isPasswordLogin) View.GONE else View.VISIBLE
    }

    /**
     * 跳转到忘记密码页。
     * @param view 被点击的View
     * @return 无返回值
     */
    private fun onForgetPasswordClick(view: View) {
        startActivity(Intent(this, ForgetPasswordActivity::class.java))
    }

    /**
     * 跳转到注册页。
     * @param view 被点击的View
     * @return 无返回值
     */
    private fun onRegisterClick(view: View) {
        startActivity(Intent(this, RegisterActivity::class.java))
    }

    /**
     * 将观察到的值交给LoginViewModel。
     * @param registrationId 观察到的值
     * @return 无返回值
     */
    private fun onRegistrationIdChanged(registrationId: String) {
        vm.deviceId = registrationId
    }

    /**
     * 读取登录成功后要跳转的目标。
     * @param intent 当前启动意图
     * @return 无返回值
     */
    private fun parseIntentData(intent: Intent?) {
        if (intent == null) return
        // An absent extra sets pendingRedirect to null, which drops any target from an earlier
        // intent.
        pendingRedirect = intent.getStringExtra("KEY_DATA")
    }

    /**
     * 处理重复进入登录页时的参数更新。
     * @param intent 新的启动意图
     * @return 无返回值
     */
    override fun onNewIntent(intent: Intent?) {
        // Lets a relaunch of the running login screen bring a new redirect target.
        super.onNewIntent(intent)
        parseIntentData(intent)
    }
}
