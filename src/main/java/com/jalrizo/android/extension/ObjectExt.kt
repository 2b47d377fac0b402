package com.jalrizo.android.extension

/**
 * Runs [block] on this value if it is not null.
 */
inline fun <T : Any> T?.nonNull(block: T.() -> Unit) {
    // Because this is inline, the block may return from the caller; a null receiver skips it
    // silently.
    if (this != null) {
        block()
    }
}
