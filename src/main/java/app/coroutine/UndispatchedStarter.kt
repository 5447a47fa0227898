/*
 * Runs coroutine blocks straight away on the calling thread, without dispatch, until they first
 * suspend. startCoroutineUndispatched installs the completion's thread context for that first run
 * and sends an immediate result or failure to the completion. startUndispatchedOrReturn passes an
 * immediate result to the scope coroutine's completion logic. It then returns the value, rethrows
 * the failure, or returns COROUTINE_SUSPENDED when it has to wait.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal fun <R, T> startCoroutineUndispatched(
    startBlock: suspend R.() -> T, receiver: R, completion: Continuation<T>
) {
    // Debug probes may wrap the completion here, so every later resume goes to the returned
    // continuation.
    val actualCompletion = probeCoroutineCreated(completion)
    // Runs the block in the caller's thread with the completion's context installed

    var result: Any?
    try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            result = startBlock.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            // The finally block restores the caller's thread context even when the block throws,
            // before the failure is sent to the completion.
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A block that suspended resumes the completion itself later, so nothing more happens here.
    if (result === COROUTINE_SUSPENDED) return
    actualCompletion.resumeWith(Result.success(result as T))
}

internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(
    receiver: R, block: suspend R.() -> T
): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A failure is wrapped as an exceptional state so it takes the same completion path as a
        // normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // Children still running count as suspended
    val state = makeCompletingOnce(result)
    // An exceptional final state is rethrown to the caller instead of being returned.
    return if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
    else if (state is CompletedExceptionally) throw state.cause
    else state.unboxState()

}
