/*
 * Callback that delivers a single result, or an error message on failure.
 */
package com.jalrizo.android.interfaces

interface CallBackListener<T> {
    fun onComplete(obj: T)
    fun onFailure(errorMessage: String)
}
