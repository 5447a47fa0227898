/*
 * Base fragment that, like BaseAppActivity, builds its view model by reflection from the type
 * argument and reacts to that model's LiveData. The view model is created in onViewCreated, so
 * each new view gets a fresh one, and its scope is cancelled in onDestroyView and again in
 * onDestroy. Loading changes are not shown here but are forwarded to the host activity's vm, so
 * the activity's counter merges fragment and activity requests. Errors go to the host's error
 * handler.
 */
package com.daltato.bidding.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.ui.CollectionUtils
import app.ui.IntentBuilder
import app.ui.ReflectionUtils
import com.base.BaseFragment
import com.daltato.bidding.base.err.BaseError
import com.daltato.bidding.ui.activity.login.LoginActivity
import dialog.DialogHelper
import kotlinx.coroutines.cancel
import user.UserSession

/**
 * desc  基类
 */

abstract class BaseAppFragment<VM : BaseAppViewModel> : BaseFragment() {
    private var loadingCount = 0

    /**
     * Set in onViewCreated, so it cannot be used in onAttach or onCreateView.
     */
    protected lateinit var vm: VM
    var isFirstLoad = true
    /**
     * 布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化
     */
    abstract fun init(savedInstanceState: Bundle?)

    /**
     * Vm
     */
    private fun createViewModel(): VM {
        var cls: Class<*>? = javaClass
        var vm: Class<VM>? = null
        while (vm == null && cls != null) {
            vm = ReflectionUtils.findTypeArgument(cls, BaseAppViewModel::class.java) as Class<VM>?
            cls = cls.superclass
        }
        // Falls back to a plain BaseAppViewModel when no level declares a type argument.
        return (vm?.let { ReflectionUtils.newInstance<VM>(it) } ?: BaseAppViewModel()) as VM
    }

    private fun observeViewModel(viewModel: BaseAppViewModel?) {
        viewModel?.showLoadingData?.observe(this) {
            val activity = activity
            // Inside any other kind of host activity, loading changes are dropped.
            if (activity is BaseAppActivity<*, *>) {
                activity.vm.showLoadingData.value = it
            }
        }

        /**
         * 错误提示 每个请求后的错误返回
         */
        viewModel?.err?.observe(this) {
            error(it)
        }
        // Confirming clears the session and opens login; dismissing only closes the dialog.
        viewModel?.goLoginData?.observe(this) {
            DialogHelper.show(getBaseActivity(), it, {
                it.dismissDialog()
                UserSession.getInstance()?.clear()
                IntentBuilder.createFor(getBaseActivity(), LoginActivity::class.java)
                    .startActivityFromContext()
                getBaseActivity().errorDialog = null
            }) {
                it.dismissDialog()
            }
        }

        // Both buttons finish the host activity.
        viewModel?.goLoginAndFinishData?.observe(this) {
            DialogHelper.show(getBaseActivity(), it, {
                it.dismissDialog()
                UserSession.getInstance()?.clear()
                IntentBuilder.createFor(getBaseActivity(), LoginActivity::class.java)
                    .startActivityFromContext()
                getBaseActivity().errorDialog = null
                getBaseActivity().finish()
            }) {
                it.dismissDialog()
                getBaseActivity().finish()
            }
        }
    }

    protected fun initViewModel(vararg viewModels: BaseAppViewModel) {
        CollectionUtils.newArrayList(*viewModels)?.forEach {
            observeViewModel(it)
        }
    }

    override fun onDestroy() {
        try {
            // Wrapped in try because vm is lateinit and is never set if no view was created.
            vm.viewModelScope.coroutineContext.cancel()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm = createViewModel()
        // The view model's observers are attached before initObserver here, the reverse of the
        // activity's order.
        initViewModel(vm)
        initObserver()
        init(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * 添加观察者
     */
    protected open fun initObserver() {}

    protected open fun error(baseError: BaseError?) {
        // Sends only the message on to the hosting activity.
        getBaseActivity().error(baseError?.msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view gets a new view model, so this one's requests stop with its view.
        vm.viewModelScope.coroutineContext.cancel()
    }
}
