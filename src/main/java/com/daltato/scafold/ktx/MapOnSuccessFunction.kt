/*
 * Maps only the data of a Resource.Success through mapper and returns Loading and Error unchanged.
 * mapper must be set before apply, and input that is not a Resource throws ClassCastException.
 */
package com.daltato.scafold.ktx

import androidx.arch.core.util.Function
import com.daltato.data.protocol.Resource

/**
 * 仅对Success的数据进行映射, 其他状态原样返回
 */
private class MapOnSuccessFunction : Function<Any?, Any?> {

    /**
     * 映射的方法
     */
    lateinit var mapper: Function<Any?, Any?>

    override fun apply(input: Any?): Any? {
        return when (val resource = input as Resource<*>) {
            is Resource.Success -> Resource.Success(mapper.apply(resource.data))
            is Resource.Loading -> resource
            is Resource.Error -> resource
        }
    }
}
