/*
 * Runs account management's logout and the membership purchase through the app's real view models
 * and screens. The network goes to the server that the StandIn class rule starts once for the
 * whole class. Before each test the app is pointed at that server with the session cleared, and
 * each test then logs in under its own phone number. Network results arrive off the main thread,
 * so checks go through standIn.waitFor, or through await, which polls a LiveData until its value
 * passes a test. The purchase steps run in a fixed order: price list, order, WeChat prepay, then a
 * WeChat pay response.
 */
package com.daltato.bidding.ui

import android.app.Activity
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import api.UserApi
import app.event.RefreshSubListEvent
import app.event.StatusMessage
import bus.EventBus
import com.base.base.BaseActivity
import com.base.util.dialog.CommonDialog
import com.daltato.bidding.R
import com.daltato.bidding.ui.activity.login.LoginActivity
import com.daltato.bidding.ui.activity.purchase.PurchaseVipActivity
import com.daltato.bidding.ui.activity.usercenter.AccountManageActivity
import com.daltato.bidding.vm.PurchaseVipViewModel
import com.daltato.bidding.vm.UsercenterViewModel
import com.daltato.bidding.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn
import user.UserSession

/**
 * Account management's logout and the membership purchase, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountAndPurchaseTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandIn()
    }

    @Before
    fun pointAtStandIn() = standIn.pointAppAtIt(clearSession = true)

    /**
     * The default test waits for a non-null value; a test that accepted null would make the !!
     * throw.
     */
    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean = { it != null }): T {
        standIn.waitFor { done(data.value) }
        return data.value!!
    }

    @Test
    fun logoutFromAccountManagementClearsTheSessionAndOpensLogin() {
        standIn.logIn("13800000031")
        // Subscribed before the screen is built, so the event posted during logout is not missed.
        val events = EventBus.getDefault().toObservable(RefreshSubListEvent::class.java).test()
        val controller = Robolectric.buildActivity(AccountManageActivity::class.java).setup()
        val screen = controller.get()

        screen.findViewById<LinearLayout>(R.id.ll_logout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirmation must be the only CommonDialog on the screen, since single fails
        // otherwise.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        dialog.dialog!!.findViewById<TextView>(R.id.tvPositive).performClick()
        // The screen closes only after logout has gone through the server, so the test waits for
        // finishing instead of idling once.
        standIn.waitFor { screen.isFinishing }

        assertFalse(UserSession.getInstance().isLogin)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Logout must post exactly one RefreshSubListEvent, and it must carry false.
        assertEquals(listOf(RefreshSubListEvent(false)), events.values())
        assertEquals(LoginActivity::class.java.name,
            shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNonMemberSeesPricesAndAnOrderBuildsThePayRequestButStaysUnpaid() {
        standIn.logIn("13800000032")
        val vm = PurchaseVipViewModel()
        vm.getVipPriceList()
        val prices = await(vm.vipPriceList)
        // The order uses the first price's id, so the list must not be empty.
        assertTrue(prices.isNotEmpty())

        vm.createOrder(prices.first().id)
        val order = await(vm.createOrderData)
        vm.buildWeChatOrder(order.order_no)
        val wx = await(vm.wechatOrderData)
        assertTrue(wx.prepayid.isNotEmpty())

        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Paying only hands the request to WeChat. Nothing is marked paid on the server, so the
        // user stays a non-member with member_status 0.
        vm.payWithWeChat(screen, wx)
        assertEquals(0, runBlocking { UserApi.getCurrentUser().data.member_status })
    }

    @Test
    fun aDeliveredSuccessShowsMembershipAfterReloadAndCancelIsReported() {
        standIn.logIn("13800000033")
        val vm = PurchaseVipViewModel()
        vm.getVipPriceList()
        vm.createOrder(await(vm.vipPriceList).first().id)
        val orderNo = await(vm.createOrderData).order_no
        val messages = EventBus.getDefault().toObservable(StatusMessage::class.java).test()

        // The entry activity is created but not set up, so only onResp is exercised.
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).get()
        // errCode -2 is the cancel response. Each response posts one StatusMessage carrying its
        // code.
        entry.onResp(PayResp().apply { errCode = -2 })
        // The order is marked paid on the server before the success response arrives, so the
        // reload below sees the membership.
        assertTrue(standIn.server.markPaid(orderNo))
        entry.onResp(PayResp().apply { errCode = 0 })
        assertEquals(listOf(-2, 0), messages.values().map { it.code })

        val user = UsercenterViewModel()
        user.getUserInfo()
        // Reloading the user from the server now gives member_status 1.
        assertEquals(1, await(user.user).member_status)
    }

    @Test
    fun thePurchaseScreenClosesOnceTheSessionHoldsThePaidMembership() {
        standIn.logIn("13800000034")
        val controller = Robolectric.buildActivity(PurchaseVipActivity::class.java).setup()
        // Waits until the screen has loaded and filled its status text before the order is made.
        standIn.waitFor { controller.get().findViewById<TextView>(R.id.tvStatus).text.isNotEmpty() }
        val vm = PurchaseVipViewModel()
        vm.getVipPriceList()
        vm.createOrder(await(vm.vipPriceList).first().id)
        assertTrue(standIn.server.markPaid(await(vm.createOrderData).order_no))

        Robolectric.buildActivity(WXPayEntryActivity::class.java).get().onResp(PayResp().apply { errCode = 0 })
        // After the success response, the screen must close once the session holds the paid
        // membership.
        standIn.waitFor { controller.get().isFinishing }
        // The session is read only after the screen is destroyed, so the membership must have been
        // stored outside the screen.
        controller.pause().stop().destroy()
        assertEquals(1, UserSession.getInstance().loginData!!.user.member_status)
    }
}
