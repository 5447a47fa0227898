package com.daltato.scafold

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 数据绑定基类, 跟随生命周期销毁
 */
abstract class IDataBinder : LifecycleObserver {

    /**
     * 与某个ViewModel绑定, 绑定生命周期
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {

    }
}
