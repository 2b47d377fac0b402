package com.jalrizo.android.utils

import android.app.Activity
import android.content.Context
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.jalrizo.android.databinding.ViewProgressDialogBinding

object Utils {

    /**
     * The progress dialog that the screens show and hide while a request runs. It is built, not
     * shown: callers show it through setShow.
     */
    fun showDialog(context: Context): AlertDialog {
        val binding = ViewProgressDialogBinding.inflate(LayoutInflater.from(context))
        return AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false)
            .create()
    }

    fun hideKeyboardFrom(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
