/*
 * Shows a WebView's custom view by adding it to parent with MATCH_PARENT sizing and hiding
 * content, then undoes both when it is hidden.
 */
package com.jalrizo.android.dashboard

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.LinearLayout

internal open class CustomWebView(var parent: ViewGroup, var content: View) : WebChromeClient() {

    var customView: View? = null

    /**
     * A single params instance is reused for every view shown.
     */
    var layoutParams =
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)

        customView = view
        customView?.layoutParams = layoutParams
        parent.addView(customView)
        content.visibility = View.GONE
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        content.visibility = View.VISIBLE
        // The null check makes a hide with no earlier show a no-op, and clearing the field
        // afterwards stops a repeated hide from removing anything.
        customView?.let { parent.removeView(it) }
        customView = null
    }

}
