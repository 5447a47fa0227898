/*
 * Switch-map observer in which result receives only Resource values for which handleResource calls
 * its somethingSuccess callback. switchMapper and result must be set before the first onChanged,
 * and returning the same LiveData again keeps the current subscription.
 */
package com.daltato.scafold.ktx

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.daltato.data.protocol.Resource
import app.resource.handleResource

/**
 * 来源于 Transformations.switchMap 源代码
 * 区别于switchMap,只有Success状态的数据才会提交
 */
@Suppress("UNCHECKED_CAST")
private class SwitchMapSuccessObserver : Observer<Any?> {
    /**
     * 映射的方法
     */
    lateinit var switchMapper: Function<Any?, LiveData<Any?>>

    /**
     * 存储前一个LiveData
     */
    var currentSource: LiveData<Any?>? = null

    /**
     * 中介者,统一分发数据
     */
    lateinit var result: MediatorLiveData<Any?>

    override fun onChanged(it: Any?) {
        val newLiveData = switchMapper.apply(it)
        if (currentSource === newLiveData) return
        if (currentSource != null) {
            result.removeSource(currentSource!!)
        }
        currentSource = newLiveData
        if (newLiveData != null) {
            result.addSource(newLiveData) { x ->
                if (x is Resource<*>) {
                    // The whole Resource is emitted rather than its data, and values that are not
                    // Resources are dropped.
                    x.handleResource(somethingSuccess = { result.value = x })
                }
            }
        }
    }
}
