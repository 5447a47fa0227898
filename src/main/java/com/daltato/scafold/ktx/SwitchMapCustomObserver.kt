/*
 * Switch-map observer that forwards values from the LiveData chosen by switchMapper into result,
 * but only the values that pass isCanMap. switchMapper, result and isCanMap must all be set before
 * the first onChanged.
 */
package com.daltato.scafold.ktx

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * 来源于 Transformations.switchMap 源码
 * 根据条件进行切换
 */
private class SwitchMapCustomObserver : Observer<Any?> {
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

    /**
     * 判断数据是否提交
     */
    lateinit var isCanMap: (Any?) -> Boolean

    override fun onChanged(it: Any?) {
        val newLiveData = switchMapper.apply(it)
        // If the mapper returns the same instance again, the existing subscription is kept rather
        // than re-added.
        if (currentSource === newLiveData) return
        if (currentSource != null) {
            result.removeSource(currentSource!!)
        }
        currentSource = newLiveData
        // A null mapping only drops the old source, so result stays silent until a later input
        // maps to a LiveData.
        if (newLiveData != null) {
            result.addSource(newLiveData) { x -> emitIfCanMap(isCanMap, result, x) }
        }
    }

    /**
     * 满足isCanMap条件时才提交
     */
    private fun emitIfCanMap(isCanMap: (Any?) -> Boolean, result: MediatorLiveData<Any?>, x: Any?) {
        if (isCanMap(x)) result.value = x
    }
}
