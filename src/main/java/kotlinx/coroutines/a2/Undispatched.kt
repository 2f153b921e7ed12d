@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package kotlinx.coroutines.a2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Starts this coroutine with the given [receiver] and [completion] continuation
 * right here in the current stack frame until the coroutine first suspends, just like [startCoroutine] does,
 * but in addition performs [probeCoroutineCreated] before the coroutine starts executing.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>,
) {
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The body's first segment runs with the context's thread state installed, and the finally
        // restores it even when the body throws.
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw from the first segment completes the coroutine exceptionally, and the return
        // keeps the resume below from also running.
        completion.resumeWithException(e)
        return
    }
    // COROUTINE_SUSPENDED means the body will resume completion itself later, so only a direct
    // result is delivered here.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resume(value as T)
    }
}

/**
 * Runs [block] undispatched on this coroutine and returns its unboxed final state,
 * or [COROUTINE_SUSPENDED] when the block suspended or the coroutine could not be completed.
 */
internal fun <T, R> AbstractCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // A synchronous throw becomes an exceptional result so it passes through the same
        // completion check as a returned value.
        CompletedExceptionally(e)
    }
    return if (result === COROUTINE_SUSPENDED || makeCompletingOnce(result) === COMPLETING_WAITING_CHILDREN) {
        COROUTINE_SUSPENDED
    } else {
        val state = state
        if (state is CompletedExceptionally) {
            // An exceptional final state is rethrown to the caller rather than returned.
            throw recoverStackTrace(state.cause, this)
        }
        state.unboxState()
    }
}
