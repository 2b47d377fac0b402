package com.jalrizo.android.extension

import androidx.appcompat.app.AlertDialog

/**
 * Show or hide the dialog.
 */
fun AlertDialog.setShow(value: Boolean) {
    // true shows the dialog and false dismisses it.
    if (value) show() else dismiss()
}
