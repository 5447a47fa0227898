/*
 * Starts coroutines through their dispatcher in cancellable mode. If the start throws, both
 * helpers report the exception to the completion continuation and then rethrow it. The first
 * helper resumes a continuation that already exists. The second builds one from a receiver block
 * and can take a cancellation callback. Both rely on internal kotlinx.coroutines calls, which the
 * file-level suppressions make reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

fun startCoroutineCancellable(fastPath: Continuation<Unit>, completion: Continuation<*>) {
    // Local helper that fails the completion first and then rethrows, so the caller still sees the
    // exception.
    fun Continuation<*>.resumeWithException(exception: Throwable) {
        resumeWith(Result.failure(exception))
        throw exception
    }
    try {
        fastPath.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }

}

fun <R, T> startCoroutineCancellableWithReceiver(block: suspend R.() -> T, receiver: R, completion: Continuation<T>,onCancellation: ((cause: Throwable) -> Unit)? = null) {
    fun Continuation<*>.resumeWithException(exception: Throwable) {
        resumeWith(Result.failure(exception))
        throw exception
    }
    try {
        // The block is created unintercepted and then intercepted, so its first step runs on the
        // context's dispatcher instead of the calling thread.
        block.createCoroutineUnintercepted(
            receiver,
            completion
        ).intercepted().resumeCancellableWith(Result.success(Unit),onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
