package com.jalrizo.android.dashboard

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The course player's WebView; VideoEnabledWebChromeClient shows its full-screen videos.
 */
class VideoEnabledWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
