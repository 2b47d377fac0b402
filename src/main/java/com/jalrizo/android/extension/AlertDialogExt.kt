package com.jalrizo.android.extension

import androidx.appcompat.app.AlertDialog

/**
 * Show or hide the dialog.
 */
var AlertDialog.isShow: Boolean
    get() = isShowing
    set(value) {
        // Setting true shows the dialog and false dismisses it; reading reflects isShowing.
        if (value) show() else dismiss()
    }
