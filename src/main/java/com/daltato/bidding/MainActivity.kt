package com.daltato.bidding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import api.BiddingCache
import app.router.UriRouter
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.databinding.ActivityMainBinding
import com.daltato.bidding.ui.fragment.FindWorkerFragment
import com.daltato.bidding.ui.fragment.UserCenterFragment
import com.daltato.bidding.ui.fragment.home.BiddingFragment
import com.daltato.bidding.ui.fragment.home.SubscriptionFragment
import com.daltato.bidding.vm.HomeViewModel
import com.daltato.bidding.vm.MainViewModel
import ext.initPush
import kotlinx.android.synthetic.main.fragment_find_worker.mainBottomV
import user.UserSession

/**
 * The main screen: four tabs (home, find worker, subscription, mine) in a pager that the bottom
 * bar of each tab moves between. It starts push and loads what the tabs share.
 */
class MainActivity : BaseAppActivity<MainViewModel, ActivityMainBinding>() {

    private val homeViewModel = HomeViewModel()

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initObserver() {
        // The push id is sent only when it is non-empty and a user is logged in. An id that
        // arrived before login is not sent again by this observer.
        BiddingCache.registrationId.observe(this) { id ->
            if (!id.isNullOrEmpty() && UserSession.getInstance().isLogin) vm.updateJPushRegistrationId(id)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // Each tab has its own title bar.
        toolbar.visibility = View.GONE
        bd?.viewPager?.apply {
            // Swiping is off, so tabs change through selectTab rather than by drag.
            isUserInputEnabled = false
            // Keeps all four tabs alive off screen, so switching does not recreate them or lose
            // their state.
            offscreenPageLimit = TAB_COUNT
            adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun getItemCount(): Int = TAB_COUNT

                // Positions match the indices selectTab receives: 0 home, 1 find worker, 2
                // subscription, 3 mine. Any other index gives the user centre.
                override fun createFragment(position: Int): Fragment = when (position) {
                    0 -> BiddingFragment()
                    1 -> FindWorkerFragment()
                    2 -> SubscriptionFragment()
                    else -> UserCenterFragment()
                }
            }
        }
        // The home view model is attached here before its three requests below run.
        initViewModel(homeViewModel)
        homeViewModel.getConfig()
        homeViewModel.getBidOptions()
        homeViewModel.getServicePhone()
        initPush()
        // A notification opened while the app was not running comes through LaunchActivity.
        val pushPath = intent.getStringExtra("NTeRQWvye18AkPd6G")
        // Routing happens only when the open flag is exactly "1" and a path was passed.
        if (intent.getStringExtra("KEY_HANDLE_PUSH_OPEN") == "1" && !pushPath.isNullOrEmpty()) {
            UriRouter.openASync(this, pushPath, true)
        }
    }

    fun selectTab(index: Int) {
        // False skips the page scroll animation.
        bd?.viewPager?.setCurrentItem(index, false)
        // The pager tags each tab "f" + position; the tab shown lights its own item in its bar.
        when (val tab = supportFragmentManager.findFragmentByTag("f$index")) {
            is BiddingFragment -> tab.selectTab(index)
            is FindWorkerFragment -> tab.mainBottomV?.setSelectPosition(index)
            is SubscriptionFragment -> tab.selectBottomTab(index)
            is UserCenterFragment -> tab.setMainBottomPosition(index)
        }
    }

    companion object {
        private const val TAB_COUNT = 4
    }
}
