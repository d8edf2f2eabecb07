package com.ho.baselib.presentation.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [block] on the IO dispatcher and returns its value.
 */
suspend fun <T> ioExecute(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

/**
 * A finished piece of work: its value, or the error it ended with.
 */
class Promise<T>(val value: T?, val error: Throwable?) {

    @Suppress("UNCHECKED_CAST")
    inline fun then(block: (T) -> Unit): Promise<T> {
        if (error == null) block(value as T)
        return this
    }

    inline fun catch(block: (Throwable) -> Unit): Promise<T> {
        error?.let(block)
        return this
    }
}
