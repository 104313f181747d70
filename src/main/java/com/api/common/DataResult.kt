package com.api.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Result of a call: its data, or an error code and message. Error fits any DataResult<T>.
 */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()
    /**
     * Typed Nothing so a single Error value serves every DataResult<T>; code may be empty, as
     * CommonNetworkImpl returns it.
     */
    data class Error(val code: String, val msg: String) : DataResult<Nothing>()
}

/**
 * Runs block on the main thread; returns at once, without waiting for it.
 */
fun ui(block: suspend CoroutineScope.() -> Unit) {
    // Each call makes a new scope with no parent, so cancelling the caller does not stop block.
    CoroutineScope(Dispatchers.Main).launch(block = block)
}

/**
 * Runs block on the IO dispatcher and returns its value to the calling coroutine.
 */
suspend fun <T> await(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
