/*
 * A base view model runs work on the IO dispatcher and reports loading state, errors and re-login
 * requests to the UI through LiveData fields. launchOnIO starts a coroutine in viewModelScope that
 * calls tryCatch. tryCatch shows loading, runs the block, and on failure runs the catch block,
 * which by default is handleExceptions, turning the throwable into a BaseError in err. The finally
 * block runs on both paths before loading is hidden. Inside those blocks, the handleBaseEntityToUI
 * family switches to Main and routes a response by its code: success callback, login LiveData or
 * err.
 */
package com.daltato.bidding.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.NetException
import com.base.base.BaseViewModel
import com.daltato.bidding.base.err.BaseError
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseAppViewModel : BaseViewModel() {

    val showLoadingData = MutableLiveData<Boolean>()//显示loading

    /*后台认证失败通知登录页面*/
    val goLoginData = MutableLiveData<String>()
    /**
     * Receives the message for the same login codes as goLoginData, but only from
     * handleBaseEntityToUIWithFinish.
     */
    val goLoginAndFinishData = MutableLiveData<String>()

    val err = MutableLiveData<BaseError>()
    private val errorAndFinish = MutableLiveData<BaseError>()

    /**
     * 统一异常处理
     */
    private fun handleExceptions(e: Throwable) {
        e.printStackTrace()
        // A cancellation maps to null, so nothing is posted. A timeout and any unknown throwable
        // use code 0, while NetException keeps its own code.
        val baseError = when (e) {
            is CancellationException -> {
                // 忽略cancel导致的异常
                null
            }
            is SocketTimeoutException -> {
                BaseError(0, "网络请求超时")
            }
            is NetException -> {
                BaseError(e.getCode(), e.message.toString())
            }
            else -> {
                BaseError(0, e.message ?: "未知错误")
            }
        }
        baseError?.let {
            // viewModelScope uses the main dispatcher by default, so err is set on the main thread
            // even when the exception was caught on an IO thread.
            viewModelScope.launch {
                err.value = it
            }
        }
    }

    override fun error(msg: String) {
        super.error(msg)
        // Code -1 separates errors reported through error(msg) from the code 0 used by
        // handleExceptions.
        err.value = BaseError(-1, msg)
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    //依次执行tryBlock、出错时的catchBlock和finallyBlock，并在主线程显示/隐藏loading
    private suspend fun tryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit,
    ) {
        // coroutineScope supplies the CoroutineScope receiver the three blocks expect, and it only
        // returns once coroutines launched inside them finish.
        coroutineScope {
            try {
                //在主线程显示loading
                viewModelScope.launch(Dispatchers.Main) {
                    // The loading flag is set in a separate launch that is not awaited, so
                    // tryBlock starts on the IO thread without waiting for the main thread.
                    showLoadingData.value = true
                }
                tryBlock()
            } catch (e: Throwable) {
                try{
                    catchBlock(e)
                } finally {
                    // Inside finally, the cleanup block and the loading hide still run if
                    // catchBlock itself throws.
                    finallyBlock()
                    viewModelScope.launch(Dispatchers.Main) {
                        showLoadingData.value = false
                    }

                }
                // Returning here skips the success-path finallyBlock below, so finallyBlock runs
                // exactly once per call.
                return@coroutineScope
            }

            finallyBlock()
            //主线程取消loading
            viewModelScope.launch(Dispatchers.Main) {
                showLoadingData.value = false
            }
        }
    }

    suspend fun <T> handleBaseEntityToUI(
        entity: BaseEntity<T>,
        successBlock: (T) -> Unit,
    ) {
        withContext(Dispatchers.Main) {
            if (entity.code == 0) {
                successBlock(entity.data)
            } else {
                // Codes -7, -8, -9, -10 and -15 send the server message to goLoginData instead of
                // err. For example, code -9 posts its message there and no BaseError is created.
                if(entity.code == -7 || entity.code == -8 || entity.code == -9 || entity.code == -10 || entity.code == -15){
                    goLoginData.value = entity.message
                }else{
                    err.value = BaseError(entity.code,entity.message)
                }
            }
        }
    }

    suspend fun <T> handleBaseEntityToUIWithFinish(
        entity: BaseEntity<T>,
        successBlock: (T) -> Unit,
    ) {
        withContext(Dispatchers.Main) {
            if (entity.code == 0) {
                successBlock(entity.data)
            } else {
                if(entity.code == -7 || entity.code == -8 || entity.code == -9 || entity.code == -10 || entity.code == -15){
                    goLoginAndFinishData.value = entity.message
                }else{
                    err.value = BaseError(entity.code,entity.message)
                }
            }
        }
    }

    /**
     * Unlike the two variants above, this one checks no login codes: every nonzero code goes to
     * err, and on success the callback also gets the message.
     */
    suspend fun <T> handleBaseEntityToUIWithMsg(
        entity: BaseEntity<T>,
        successBlock: (msg: String, data:T) -> Unit,
    ) {
        withContext(Dispatchers.Main) {
            if (entity.code == 0) {
                successBlock(entity.message, entity.data)
            } else {
                err.value = BaseError(entity.code, entity.message)
            }
        }
    }

    /**
     * JvmName is needed because each extension compiles to the same JVM signature as the
     * two-argument method it wraps.
     */
    @JvmName("handleEntityToUI") suspend fun <T> BaseEntity<T>.handleBaseEntityToUI(successBlock: (T) -> Unit) = handleBaseEntityToUI(this, successBlock)
    @JvmName("handleEntityToUIWithFinish") suspend fun <T> BaseEntity<T>.handleBaseEntityToUIWithFinish(successBlock: (T) -> Unit) = handleBaseEntityToUIWithFinish(this, successBlock)
    @JvmName("handleEntityToUIWithMsg") suspend fun <T> BaseEntity<T>.handleBaseEntityToUIWithMsg(successBlock: (msg: String, data: T) -> Unit) = handleBaseEntityToUIWithMsg(this, successBlock)

    /** The form callers use: launchOnIO { ... } with only the block to run. */
    fun launchOnIO(tryBlock: suspend CoroutineScope.() -> Unit) = launchOnIO(tryBlock, { handleExceptions(it) })

    /**
     * 在IO线程中执行一个协程
     */
    fun launchOnIO(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit = {
            handleExceptions(it)
        },
        finallyBlock: suspend CoroutineScope.() -> Unit = {},
    ) {
        // With the defaults, failures go to handleExceptions and nothing extra runs afterwards.
        viewModelScope.launch(Dispatchers.IO) {
            tryCatch(tryBlock, catchBlock, finallyBlock)
        }
    }
}
