/*
 * Callback that delivers a list of results, or a failure with no details.
 */
package com.jalrizo.android.interfaces

interface ListCallBackListener<T> {
    fun onComplete(obj: List<T>)
    fun onFailure()
}
