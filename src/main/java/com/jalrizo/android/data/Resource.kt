package com.jalrizo.android.data

import android.content.Context
import androidx.annotation.StringRes

class Resource(val context: Context) {

    fun getString(@StringRes resId:Int): String {
        val text = context.getString(resId)
        return text
    }

    /**
     * formatArgs fill the placeholders of the string resource in the order given.
     */
    fun getString(@StringRes resId:Int, vararg formatArgs:Any): String {
        val text = context.getString(resId,*formatArgs)
        return text
    }
}
