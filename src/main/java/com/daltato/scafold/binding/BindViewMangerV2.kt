/*
 * Inflates a data-binding layout described by a DataBindingConfig and ties it to a LifecycleOwner.
 * The layout is inflated unattached and the owner is set so LiveData bindings update. An observer
 * unbinds it on ON_DESTROY, and then the main variable and every extra parameter are set.
 */
package com.daltato.scafold.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import config.DataBindingConfig

/**
 * @description: 视图绑定管理
 */
internal object BindViewMangerV2 {
    /**
     * 绑定并返回ViewDataBinding
     */
    fun <T : ViewDataBinding> inflate(
        lifecycleOwner: LifecycleOwner,
        inflater: LayoutInflater,
        group: ViewGroup?,
        dataBindingConfig: DataBindingConfig): T {
        // Passing false for attachToParent leaves adding the root to the caller; group only
        // supplies the root's layout params.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            dataBindingConfig.layoutId,
            group,
            false
        )
        //使用LiveData作为绑定数据时需要设置lifecycleOwner
        binding.lifecycleOwner = lifecycleOwner
        //跟随生命周期解绑
        lifecycleOwner.lifecycle.addObserver(ViewDataBindingLifecycle(binding))

        //绑定ViewModel
        binding.setVariable(dataBindingConfig.variableId, dataBindingConfig.value)

        //绑定额外参数
        val bindingParams = dataBindingConfig.bindingParams
        // Extra params are applied after the main variable, so an entry with the same variable id
        // overwrites it.
        var i = 0
        val length = bindingParams.size()
        while (i < length) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            i++
        }
        // The cast is unchecked, so T must be the layout's generated binding class or the caller
        // gets a ClassCastException where it uses the result.
        return binding as T
    }

    /**
     * 利用生命周期进行解绑
     */
    class ViewDataBindingLifecycle(viewDataBinding: ViewDataBinding) :
        LifecycleObserver {
        private var binding: ViewDataBinding = viewDataBinding

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            binding.unbind()
        }
    }
}
