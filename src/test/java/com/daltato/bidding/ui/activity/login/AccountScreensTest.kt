/*
 * Drives the login, registration, password reset, password change and phone change screens under
 * Robolectric against the StandIn server, which also hands out the verification codes. Before each
 * test the session is cleared, and every event of the five listed types posted on EventBus is
 * recorded in events, so tests can check what a screen broadcast. Tests register fresh phones from
 * phoneSeq and act by typing into EditTexts and tapping views. waitFor pumps the main looper until
 * a screen finishes or a toast appears. The last test checks that each screen's boxes and its view
 * model write to each other.
 */
package com.daltato.bidding.ui.activity.login

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import api.BiddingCache
import app.event.ModifyPasswordEvent
import app.event.PhoneChangedEvent
import app.event.RefreshBiddingDetailEvent
import app.event.RefreshSubListEvent
import bus.EventBus
import com.daltato.bidding.R
import com.daltato.bidding.ui.activity.ChangePhoneActivity
import com.daltato.bidding.vm.UsercenterViewModel
import com.daltato.bidding.vm.login.LoginViewModel
import com.daltato.bidding.vm.login.RegisterViewModel
import event.FinishEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandIn
import user.UserSession

/**
 * The account screens driven as a user does (typing, tapping) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandIn()
        /**
         * The counter lives in the companion object, so it is shared across all tests in the
         * class. It starts at 13700000000 and newPhone raises it by one per call, so no phone is
         * reused within a run.
         */
        private var phoneSeq = 13700000000L
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val events = mutableListOf<Any>()

    @Before
    fun pointAtStandIn() {
        // clearSession makes each test start logged out.
        standIn.pointAppAtIt(clearSession = true)
        // Every posted event of these five types is added to events. The later contains checks
        // rely on each event class's equals to match by value.
        listOf(FinishEvent::class.java, RefreshBiddingDetailEvent::class.java, RefreshSubListEvent::class.java,
            ModifyPasswordEvent::class.java, PhoneChangedEvent::class.java).forEach { type ->
            EventBus.getDefault().toObservable(type).subscribe { events.add(it) }
        }
    }

    private fun newPhone() = (phoneSeq++).toString()

    /**
     * Polls the condition while running the main looper and sleeping 10 ms between rounds. It
     * fails with the named step once 10 s have passed, and a final idle runs the work posted by
     * the round that met the condition.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * performClick returns true only when the view has a click listener, so tapping a view that
     * nothing listens to fails the test.
     */
    private fun Activity.tap(id: Int) = assertTrue(findViewById<View>(id).performClick())
    /** The screens' plain fields show again when the view model is bound anew. */
    private fun rebind(activity: Activity, vm: Any) = DataBindingUtil.findBinding<ViewDataBinding>(activity.findViewById(R.id.etPhone) ?: activity.findViewById(R.id.etCode))!!
        .run { setVariable(11, vm); executePendingBindings() }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Taps the send-code button and returns the code the server made; the button counts down. */
    private fun Activity.sendCode(buttonId: Int, phone: String): String {
        // The wait needs both a code stored on the server for this phone and a disabled button.
        // The label ending in "s" shows that the countdown has started.
        tap(buttonId)
        waitFor("the code") { standIn.server.lastCode(phone) != null && !findViewById<TextView>(buttonId).isEnabled }
        assertTrue(findViewById<TextView>(buttonId).text.endsWith("s"))
        return standIn.server.lastCode(phone)
    }

    private fun register(phone: String, password: String) {
        // Registering takes the phone, the code read from the server, and the password. Success
        // finishes the screen and starts MainActivity, which is checked by class name.
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.type(R.id.etPhone, phone)
        val code = register.sendCode(R.id.tvSendCode, phone)
        register.type(R.id.etCode, code)
        register.type(R.id.etPassword, password)
        register.tap(R.id.btnRegister)
        waitFor("registration") { register.isFinishing }
        assertEquals("com.daltato.bidding.MainActivity", shadowOf(register).nextStartedActivity.component!!.className)
    }

    private fun loginByPassword(phone: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A new LoginActivity opens in code mode. Tapping tvLoginType shows the password box, and
        // the toggle's label switches to login_by_code.
        login.tap(R.id.tvLoginType)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.ll_login_password).visibility)
        assertEquals(app.getString(R.string.login_by_code), login.findViewById<TextView>(R.id.tvLoginType).text)
        login.type(R.id.etPhone, phone)
        login.type(R.id.etPassword, password)
        login.tap(R.id.btn_login)
        return login
    }

    @Test
    fun newUserRegistersLogsOutAndLogsInByPasswordAndByCode() {
        // A registration id set in BiddingCache before login must show up as the login view
        // model's deviceId.
        BiddingCache.registrationId.value = "push-registration-id"
        val phone = newPhone()
        register(phone, "secret123")
        assertTrue(UserSession.getInstance().isLogin)
        assertEquals(phone, UserSession.getInstance().getUser()!!.phone)

        UserSession.getInstance().logout()
        assertFalse(UserSession.getInstance().isLogin)

        val byPassword = loginByPassword(phone, "secret123")
        assertEquals("push-registration-id", byPassword.vm.deviceId)
        waitFor("login by password") { byPassword.isFinishing }
        assertTrue(UserSession.getInstance().isLogin)
        assertTrue(events.contains(RefreshBiddingDetailEvent(true)))
        assertTrue(events.contains(RefreshSubListEvent(true)))

        UserSession.getInstance().logout()
        // Without the toggle, this second LoginActivity stays in code mode and logs in with a
        // fresh code.
        val byCode = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, byCode.findViewById<View>(R.id.ll_login_verify_code).visibility)
        byCode.type(R.id.etPhone, phone)
        byCode.type(R.id.etCaptcha, byCode.sendCode(R.id.tvSendCode, phone))
        byCode.tap(R.id.btn_login)
        waitFor("login by code") { byCode.isFinishing }
        assertEquals(phone, UserSession.getInstance().getUser()!!.phone)
    }

    @Test
    fun forgottenPasswordIsResetAndTheNewOneLogsIn() {
        val phone = newPhone()
        register(phone, "oldpass123")
        UserSession.getInstance().logout()
        // This login screen is left open behind the reset. The reset's FinishEvent(true) must
        // close it as well.
        val loginBehind = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        forget.type(R.id.etPhone, phone)
        forget.type(R.id.etCode, forget.sendCode(R.id.tvSendCode, phone))
        forget.type(R.id.etPassword, "newpass123")
        forget.tap(R.id.btnCommit)
        waitFor("the reset") { forget.isFinishing }
        assertTrue(events.contains(FinishEvent(true)))
        assertTrue(loginBehind.isFinishing)

        // Clearing the toasts means the wait below sees only the refusal of the old password.
        ShadowToast.reset()
        val old = loginByPassword(phone, "oldpass123")
        waitFor("the refusal") { toast() != null }
        assertFalse(old.isFinishing)
        // The refused screen stays open, so a separate LoginActivity tries the new password.
        val login = loginByPassword(phone, "newpass123")
        waitFor("login with the new password") { login.isFinishing }
    }

    @Test
    fun loggedInUserChangesPasswordThenPhone() {
        val phone = newPhone()
        register(phone, "first1234")

        val modify = Robolectric.buildActivity(ModifyPasswordActivity::class.java).setup().get()
        assertEquals(phone, modify.findViewById<TextView>(R.id.tvUserPhone).text.toString())
        // The screen shows the current phone, and the code is sent to that phone. Saving logs the
        // user out, posts ModifyPasswordEvent and starts LoginActivity.
        modify.type(R.id.etCode, modify.sendCode(R.id.tvChangePwdSendVerifyCode, phone))
        modify.type(R.id.etPassword, "second1234")
        modify.tap(R.id.btnSave)
        waitFor("the change") { modify.isFinishing }
        assertFalse(UserSession.getInstance().isLogin)
        assertTrue(events.contains(ModifyPasswordEvent(true)))
        assertEquals(LoginActivity::class.java.name, shadowOf(modify).nextStartedActivity.component!!.className)

        val login = loginByPassword(phone, "second1234")
        waitFor("login with the changed password") { login.isFinishing }

        val newPhone = newPhone()
        // Changing the phone also logs the user out. The new phone then logs in with the unchanged
        // password.
        val change = Robolectric.buildActivity(ChangePhoneActivity::class.java).setup().get()
        change.type(R.id.etPhone, newPhone)
        change.type(R.id.etCode, change.sendCode(R.id.tvSendCode, newPhone))
        change.tap(R.id.btnCommit)
        waitFor("the phone change") { change.isFinishing }
        assertFalse(UserSession.getInstance().isLogin)
        assertTrue(events.contains(PhoneChangedEvent(newPhone)))

        val again = loginByPassword(newPhone, "second1234")
        waitFor("login with the new phone") { again.isFinishing }
    }

    @Test
    fun emptyPhoneOrWrongCodeShowsTheAppsMessageAndSendsNothingWrong() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With no phone typed, send-code only shows the phone toast and leaves the button enabled,
        // with no countdown.
        login.tap(R.id.tvSendCode)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入正确的手机号", toast())
        assertTrue(login.findViewById<TextView>(R.id.tvSendCode).isEnabled)

        val phone = newPhone()
        login.type(R.id.etPhone, phone)
        val code = login.sendCode(R.id.tvSendCode, phone)
        // Picks a six-digit code that is sure to differ from the one the server sent.
        login.type(R.id.etCaptcha, if (code == "000000") "111111" else "000000")
        ShadowToast.reset()
        login.tap(R.id.btn_login)
        waitFor("the refusal") { toast() != null }
        assertEquals("验证码错误", toast())
        assertFalse(login.isFinishing)
        assertFalse(UserSession.getInstance().isLogin)
        // the right code still stands after the wrong one
        assertEquals(code, standIn.server.lastCode(phone))

        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.tap(R.id.btnRegister)
        assertEquals("请输入正确的手机号", toast())
        // No code is stored for an empty phone, so the refused registration sent no code request
        // with an empty number.
        assertNull(standIn.server.lastCode(""))
    }

    @Test
    fun loginRegisterAndModifyPasswordBoxesEachShowAndWriteTheirOwnField() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // On the login screen, phone is a plain property while captcha and password are observable
        // fields. Setting the fields updates their boxes after an idle, and the phone box keeps
        // its typed text.
        val loginVm: LoginViewModel = login.vm
        login.type(R.id.etPhone, "13811112222")
        login.type(R.id.etCaptcha, "1234")
        login.type(R.id.etPassword, "pass12345")
        assertEquals("13811112222", loginVm.phone)
        assertEquals("1234", loginVm.captcha.get())
        assertEquals("pass12345", loginVm.password.get())
        loginVm.captcha.set("5678")
        loginVm.password.set("other12345")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("5678", login.findViewById<EditText>(R.id.etCaptcha).text.toString())
        assertEquals("other12345", login.findViewById<EditText>(R.id.etPassword).text.toString())
        assertEquals("13811112222", login.findViewById<EditText>(R.id.etPhone).text.toString())

        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val registerVm: RegisterViewModel = register.vm
        register.type(R.id.etPhone, "13822223333")
        register.type(R.id.etCode, "4321")
        register.type(R.id.etPassword, "reg123456")
        assertEquals("13822223333", registerVm.phone)
        assertEquals("4321", registerVm.code)
        assertEquals("reg123456", registerVm.password)
        // The register screen's properties are plain, so their boxes change only after rebind
        // binds the view model again.
        registerVm.phone = "13833334444"
        registerVm.code = "1111"
        registerVm.password = "shown12345"
        rebind(register, registerVm)
        assertEquals("13833334444", register.findViewById<EditText>(R.id.etPhone).text.toString())
        assertEquals("1111", register.findViewById<EditText>(R.id.etCode).text.toString())
        assertEquals("shown12345", register.findViewById<EditText>(R.id.etPassword).text.toString())

        val modify = Robolectric.buildActivity(ModifyPasswordActivity::class.java).setup().get()
        val modifyVm: UsercenterViewModel = modify.vm
        modify.type(R.id.etCode, "9876")
        modify.type(R.id.etPassword, "mod123456")
        assertEquals("9876", modifyVm.verificationCode)
        assertEquals("mod123456", modifyVm.password)
        // The same holds for the modify-password screen: its boxes show the new values only after
        // rebind.
        modifyVm.verificationCode = "2222"
        modifyVm.password = "shown67890"
        rebind(modify, modifyVm)
        assertEquals("2222", modify.findViewById<EditText>(R.id.etCode).text.toString())
        assertEquals("shown67890", modify.findViewById<EditText>(R.id.etPassword).text.toString())
    }
}
