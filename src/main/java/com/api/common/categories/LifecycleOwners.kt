/*
 * Wraps lifecycleScope.launch and async so coroutines started from a LifecycleOwner end with its
 * lifecycle and log their failures through Logger.
 */
package com.api.common.categories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.orhanobut.logger.Logger

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

fun LifecycleOwner.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(context,start) {
    try {
        block()
    } catch (e: Exception) {
        // Failures are logged and swallowed, so the Job completes normally; catching Exception
        // also catches CancellationException, which gets logged too.
        Logger.e(e, "${e.message}")
    }
}

fun <T> LifecycleOwner.async(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> = lifecycleScope.async(context,start) {
    try {
        block()
    } catch (e: Exception) {
        Logger.e(e, "${e.message}")
        // Unlike launch, the failure is rethrown inside a new Exception, so await sees a plain
        // Exception with the original as its cause.
        throw Exception(e)
    }
}
