package com.jalrizo.android.extension

import java.util.concurrent.Executors

/**
 * A single thread runs submitted blocks one at a time, in submission order.
 */
private val IO_EXECUTOR = Executors.newSingleThreadExecutor()

/**
 * Utility method to run blocks on a dedicated background thread.
 */
fun ioThread(f: () -> Unit) {
    IO_EXECUTOR.execute(f)
}
