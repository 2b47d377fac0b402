/*
 * Callback that delivers a result with a server message, or an error text.
 */
package com.jalrizo.android.interfaces

interface ApiCallBackListener<T> {
    fun onComplete(obj: T,message:String)
    fun onFailure(errorMessage: String)
}
