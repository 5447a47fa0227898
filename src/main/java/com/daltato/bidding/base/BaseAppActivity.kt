/*
 * Base activity that builds its view model by reflection from the subclass's type argument, binds
 * the layout, and turns the view model's LiveData into screen behaviour. onCreate creates vm, lets
 * the subclass add observers, hooks up vm's loading, error and re-login streams, inflates the
 * data-binding layout, and calls init last so subclasses find vm and bd ready. Extra view models
 * passed to initViewModel share one loading counter and have their scopes cancelled along with vm
 * in onDestroy.
 */
package com.daltato.bidding.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.ui.CollectionUtils
import app.ui.IntentBuilder
import app.ui.ReflectionUtils
import com.base.base.BaseActivity
import com.daltato.bidding.base.err.BaseError
import com.daltato.bidding.ui.activity.login.LoginActivity
import dialog.DialogHelper
import kotlinx.coroutines.cancel
import user.UserSession

/**
 * desc  基类
 */

@Suppress("UNCHECKED_CAST")
abstract class BaseAppActivity<VM : BaseAppViewModel, BD : ViewDataBinding> :
    BaseActivity() {

    /**
     * Set in onCreate before init runs; reading it any earlier throws because it is lateinit.
     */
    lateinit var vm: VM

    /**
     * Every view model given to initViewModel, kept so onDestroy can cancel each of their
     * coroutine scopes.
     */
    private val viewModels = arrayListOf<BaseAppViewModel>()

    /**
     * Number of loading requests still open across all observed view models; the progress view
     * shows while it is above zero.
     */
    private var loadingCount = 0

    /**
     * 布局
     */
    abstract fun getLayoutId(): Int

    protected var bd: BD? = null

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
        // Walks up from the concrete class until some level declares a BaseAppViewModel type
        // argument, so an intermediate generic base still resolves to the subclass's VM.
        while (vm == null && cls != null) {
            vm = ReflectionUtils.findTypeArgument(cls, BaseAppViewModel::class.java) as Class<VM>?
            cls = cls.superclass
        }
        // With no type argument found at any level, a plain BaseAppViewModel is used.
        return (vm?.let { ReflectionUtils.newInstance<VM>(it) } ?: BaseAppViewModel()) as VM
    }

    private fun observeViewModel(viewModel: BaseAppViewModel) {
        /**
         * 框内加载框
         */
        viewModel.showLoadingData.observe(this) { isShow ->
            if (isShow) {
                // For example, two shows and then one hide leave the count at 1 with the progress
                // still visible; only the second hide brings it to 0 and hides it.
                loadingCount += 1
                if (loadingCount == 1) {
                    setProgressVisible(isShow)
                }
            } else {
                loadingCount -= 1
                // Clamped so an extra hide cannot push the count below zero and delay a later
                // hide.
                if (loadingCount < 0) {
                    loadingCount = 0
                }
                if (loadingCount == 0) {
                    setProgressVisible(isShow)
                }
            }
        }
        /**
         * 错误提示 每个请求后的错误返回
         */
        viewModel.err.observe(this) {
            error(it)
        }
        viewModel.goLoginData.observe(this) {
            // Confirming clears the session and opens login; dismissing keeps the user on this
            // screen.
            DialogHelper.show(this, it, {
                it.dismissDialog()
                UserSession.getInstance()?.clear()
                IntentBuilder.createFor(this@BaseAppActivity, LoginActivity::class.java)
                    .startActivityFromContext()
                errorDialog = null
            }) {
                it.dismissDialog()
            }
        }

        // Works like goLoginData, except that both buttons also finish this activity.
        viewModel.goLoginAndFinishData?.observe(this) {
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
        this.viewModels.addAll(viewModels)
        CollectionUtils.newArrayList(*viewModels).forEach {
            observeViewModel(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = createViewModel()
        initObserver()
        initViewModel(vm)
        bd = DataBindingUtil.setContentView<BD>(this, getLayoutId())
        bd?.lifecycleOwner = this //这一句加上  ,不然liveData没有数据
        // Hands vm to the binding so that the layout's expressions can read it.
        bd?.setVariable(11, vm)
        init(savedInstanceState)
    }

    override fun onDestroy() {
        try {
            viewModels.forEach {
                it.viewModelScope.coroutineContext.cancel()
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * 添加观察者
     */
    protected open fun initObserver() {}

    /**
     * Passes only the message on to BaseActivity; a null error passes a null message.
     */
    fun error(baseError: BaseError?) {
        super.error(baseError?.msg)
    }
}
