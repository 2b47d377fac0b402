/*
 * Shows a course's play link in a WebView with fullscreen video support, under a toolbar tinted
 * from a stored colour. newInstance packs the link, course id and course type id into the
 * arguments, and onCreateView reads them back. onCreateView then registers the view-model
 * observers, wires VideoEnabledWebChromeClient to the video and non-video layouts, and starts
 * loading the link. onViewCreated requests the selected course, sets up back navigation, and swaps
 * in a WebViewClient that keeps navigation inside the view and hides the progress bar.
 * setDesktopMode can be called later to rewrite the user agent and the zoom settings.
 */
package com.jalrizo.android.dashboard

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.jalrizo.android.MainActivity
import com.jalrizo.android.R
import com.jalrizo.android.common.Constants
import com.jalrizo.android.data.Preference
import com.jalrizo.android.databinding.FragmentCoursePlayBinding
import com.jalrizo.android.utils.Utils

import org.koin.androidx.viewmodel.ext.android.getViewModel

class CoursePlayFragment : Fragment() {
    private var playLink: String? = null
    private var courseeId: String? = null
    private lateinit var binding: FragmentCoursePlayBinding
    private var webView: VideoEnabledWebView? = null
    private var webChromeClient: VideoEnabledWebChromeClient? = null
    private var courseTypeId: String? = null
    private var progressbar: ProgressBar? = null
    private var toolbsrnew: Toolbar? = null


    companion object{
        private const val ARG_COURSE_ID = "courseId"
        private const val ARG_PLAY_LINK = "playLink"
        private const val ARG_COURSE_TYPE_ID = "courseTypeId"

        /**
         * Any key missing from the arguments reads back as null in onCreateView, and a null link
         * means nothing is loaded.
         */
        @JvmStatic
        fun newInstance(playLink: String, courseId: String, courseTypeId: String) =
            CoursePlayFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PLAY_LINK, playLink)
                    putString(ARG_COURSE_ID, courseId)
                    putString(ARG_COURSE_TYPE_ID, courseTypeId)
                }
            }
    }
    /**
     * The view model is resolved lazily on first use, which is initObservers inside onCreateView.
     */
    private val viewModel by lazy { getViewModel<DashboardViewModel>() }

    /**
     * Holds a copy of the latest course list from viewModel.list, replaced as a whole on each
     * emission.
     */
    private val courseD = arrayListOf<Course>()

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        binding = FragmentCoursePlayBinding.inflate(
            inflater,
            container,
            false
        )

        playLink = arguments?.getString(ARG_PLAY_LINK)
        courseeId = arguments?.getString(ARG_COURSE_ID)
        courseTypeId = arguments?.getString(ARG_COURSE_TYPE_ID)

        initObservers()

        webView = binding.webView
        progressbar = binding.progressbar
        toolbsrnew = binding.toolbar

        val nonVideoLayout: View = binding.nonVideoLayout
        val videoLayout: ViewGroup = binding.videoLayout
        // Inflated without a parent and handed to the chrome client; the first progress callback
        // hides it.
        val loadingView: View = layoutInflater.inflate(R.layout.view_loading_video, null)
        webChromeClient = object : VideoEnabledWebChromeClient(
            nonVideoLayout, videoLayout, loadingView, webView
        ) {
            override fun onProgressChanged(
                view: WebView?,
                progress: Int
            ) {
                // Any progress value hides the loading view, including the first partial update.
                loadingView.visibility = View.GONE
            }
        }
        // Switch the activity window in and out of fullscreen while a video is shown fullscreen
        webChromeClient!!.setOnToggledFullscreen(object : VideoEnabledWebChromeClient.ToggledFullscreenCallback {
            override fun toggledFullscreen(fullscreen: Boolean) {
                val window = activity!!.window
                val attrs: WindowManager.LayoutParams = window.attributes
                if (fullscreen) {
                    // Fullscreen adds both flags with OR; leaving fullscreen clears only those two
                    // by ANDing with their inverses, so other window flags survive.
                    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                } else {
                    attrs.flags =
                        attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv() and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
                }
                window.attributes = attrs
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = if (fullscreen && Build.VERSION.SDK_INT >= 14) View.SYSTEM_UI_FLAG_LOW_PROFILE else View.SYSTEM_UI_FLAG_VISIBLE
            }
        })
        webView?.webChromeClient = webChromeClient
        // This plain client is replaced in onViewCreated, which runs after onCreateView returns.
        webView?.webViewClient = WebViewClient()
        playLink?.let { webView?.loadUrl(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The result is not used here; it arrives through the viewModel.list observer and fills
        // courseD.
        courseeId?.let { viewModel.getSelectedCourse(it) }
        binding.back.setOnClickListener {

            // When this fragment is current, it navigates straight to the details screen.
            // Otherwise it first pops back to and including this fragment, then navigates. Both
            // paths hide the keyboard.
            if (findNavController().currentDestination?.id == R.id.coursePlayFragment) {
                findNavController().navigate(R.id.courseDetailsFragment)
                Utils.hideKeyboardFrom(activity as MainActivity)
            }else{
                findNavController().popBackStack(R.id.coursePlayFragment, true)
                findNavController().navigate(R.id.courseDetailsFragment)
                Utils.hideKeyboardFrom(activity as MainActivity)

            }
        }
        toolbsrnew?.let { toolbar ->
            val preference = Preference()
            val bgColor = preference.getString(Constants.BACKGROUNDCOLOR, "")
             // An empty stored colour falls back to the default blue; a non-empty value must be a
             // format Color.parseColor accepts.
             val baseColor = bgColor.ifEmpty { "#1e88e5" }
            toolbar.setBackgroundColor(Color.parseColor(baseColor))
        }
        webView?.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Each link is loaded into the same view, and returning true stops the default
                // handling. A null URL still returns true, so nothing loads.
                url?.let {
                    view?.loadUrl(it)
                }

                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hidden after the first finished page and never shown again by this code.
                progressbar?.let {
                    it.visibility = View.GONE
                }
            }

        }
        )
    }

    private fun initObservers() {

        viewModel.list.observe(viewLifecycleOwner) { course ->
            courseD.apply {
                // Clearing first makes the list mirror the latest emission exactly; a null
                // emission leaves it empty.
                clear()
                course?.let { addAll(it) }
            }

        }

        viewModel.progress.observe(viewLifecycleOwner) {
        }
        viewModel.message.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    fun setDesktopMode(enabled: Boolean) {
        var newUserAgent = webView?.settings?.userAgentString

            if (enabled) {
                // Reversing the tokens removes "Mobile" and "Android" from the agent, so "Android
                // 10 … Mobile Safari" becomes "diordnA 10 … eliboM Safari". Disabling reverses the
                // swap. Repeating the same call changes nothing, since the tokens are already
                // swapped.
                newUserAgent = newUserAgent?.replace("Mobile", "eliboM")?.replace("Android", "diordnA")
            } else {
                newUserAgent = newUserAgent?.replace("eliboM", "Mobile")?.replace("diordnA", "Android")
            }

        webView?.settings?.userAgentString = newUserAgent
        // The viewport, overview and zoom settings all follow the flag. With a null webView every
        // call here does nothing.
        webView?.settings?.useWideViewPort = enabled
        webView?.settings?.loadWithOverviewMode = enabled
        webView?.settings?.setSupportZoom(enabled)
        webView?.settings?.builtInZoomControls = enabled
    }
}
