package com.jalrizo.android.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Helper for the Observers extension.
 *
 * Allows calling.
 *
 *  `liveData.observe(this, Observer { data ->  })`
 *
 * like
 *
 * `liveData.observe(this) { data -> }`
 * @param owner The LifecycleOwner which controls the observer.
 * @param observer The observer that will receive the events.
 */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, observer: (t: T) -> Unit) {
    // Null values are dropped, so the observer is never called when the LiveData holds null.
    this.observe(owner, Observer { it?.let(observer) })
}
