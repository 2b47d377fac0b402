package com.jalrizo.android.dashboard

import android.view.View
import android.view.ViewGroup

/**
 * Shows a page's full-screen (custom) view in videoLayout with nonVideoLayout hidden, as
 * CustomWebView does, with loadingView standing while a video loads, and reports each switch.
 */
internal open class VideoEnabledWebChromeClient(
    nonVideoLayout: View,
    videoLayout: ViewGroup,
    private val loadingView: View?,
    webView: VideoEnabledWebView?
) : CustomWebView(videoLayout, nonVideoLayout) {

    interface ToggledFullscreenCallback {
        fun toggledFullscreen(fullscreen: Boolean)
    }

    private var toggledFullscreenCallback: ToggledFullscreenCallback? = null

    fun setOnToggledFullscreen(callback: ToggledFullscreenCallback) {
        toggledFullscreenCallback = callback
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        toggledFullscreenCallback?.toggledFullscreen(true)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        toggledFullscreenCallback?.toggledFullscreen(false)
    }

    override fun getVideoLoadingProgressView(): View? {
        loadingView?.visibility = View.VISIBLE
        return loadingView
    }
}
