/*
 * Callback that delivers a course list, a total count as text, or an error.
 */
package com.jalrizo.android.interfaces

import com.jalrizo.android.dashboard.Course

interface ApiNewCallBackListener<T,U> {
    fun onComplete(obj: List<Course>)
    fun onTotalCount(count: String)
    fun onFailure(errorMessage: String)
}
