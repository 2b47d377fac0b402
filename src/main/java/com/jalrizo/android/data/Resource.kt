/*
 * Wraps a Context for string-resource lookup. The vararg overload spreads its arguments into
 * Context.getString to fill format placeholders.
 */
package com.jalrizo.android.data

import android.content.Context
import androidx.annotation.StringRes

class Resource(val context: Context) {

    fun getString(@StringRes resId:Int): String {
        return context.getString(resId)
    }

    fun getString(@StringRes resId:Int, vararg formatArgs:Any): String {
        return context.getString(resId,*formatArgs)
    }
}
