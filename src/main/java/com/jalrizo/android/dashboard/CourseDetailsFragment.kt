/*
 * Shows the details of one course, chosen by the courseId navigation argument. onCreate asks the
 * view model to load that course, and the list observer fills the views and caches the play link,
 * course id, type id, score and status in fields. The launch button and onResume read those cached
 * fields later. Launch opens the play screen with a bundle, and exit goes back to the dashboard.
 * After launchCustomTabs sets the opened flag, onResume reloads the course and shows a dialog
 * whose OK opens the play link in a custom tab.
 */
package com.jalrizo.android.dashboard

import android.app.PendingIntent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrizo.android.MainActivity
import com.jalrizo.android.R
import com.jalrizo.android.common.Constants
import com.jalrizo.android.databinding.FragmentCourseDetailsBinding
import com.jalrizo.android.dialog.CoursePlayVideoInfoFragment
import com.jalrizo.android.utils.DateTimeUtils
import com.jalrizo.android.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel

class CourseDetailsFragment : Fragment() {
    private lateinit var binding: FragmentCourseDetailsBinding

    private val args:CourseDetailsFragmentArgs by navArgs()
    val viewModel:DashboardViewModel by viewModel()
    val courseD = ArrayList<Course>()
    /**
     * These fields stay null until the list observer first delivers a course, and each later
     * delivery overwrites them.
     */
    var score:String?=null
    var status:String?=null
    var pl:String?=null
    var cid:String?=null
    var courseTypeId:String?=null
    var sessionTime:String?=null
    private var mDisableDownload = true
    val EXTRA_DISABLE_DOWNLOAD_BUTTON = "org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_DOWNLOAD_BUTTON"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment instance, not on each view rebuild, and the result arrives
        // through the list observer that onCreateView registers.
        viewModel.getSelectedCourse(args.courseId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initObservers, because each observer callback writes into
        // its views.
        binding = FragmentCourseDetailsBinding.inflate(inflater,container,false)
        initObservers()
        return binding.root
    }
    private fun initObservers() {
        viewModel.list.observe(viewLifecycleOwner){

            // Clearing first keeps courseD in step with the index i. Every element then writes the
            // same views and fields, so the last element wins: with two courses, the screen and
            // cached ids show the second one.
            courseD.clear()
            var i = 0
            if(it != null) {
                while (i < it.size) {

                    courseD.add(it.get(i))

                    binding.name.text = courseD[i].courses.name
                    // A null or empty start date hides the date row; otherwise the date is
                    // reformatted from "yyyy-MM-dd HH:mm:ss" into "d-MMM-yyyy HH:mm a".
                    if (courseD[i].startDate.isNullOrEmpty()){
                        binding.dateValue.visibility = View.GONE
                    } else {
                        binding.dateValue.text = courseD[i].startDate?.let { it1 ->
                            DateTimeUtils.convertDateFormat(it1,"yyyy-MM-dd HH:mm:ss","d-MMM-yyyy HH:mm a")
                        }
                    }
                    binding.scoreValue.text = courseD[i].scoreMax
                    binding.statusValue.text = courseD[i].lessonStatus
                    binding.totalTimeValue.text = courseD[i].totalTime
                    score = courseD[i].scoreMax
                    status = courseD[i].lessonStatus
                    pl = courseD[i].playLink
                    cid = courseD[i].courseId
                    courseTypeId = courseD[i].courseTypeId

                    // String?.equals returns false for null, so a missing type id keeps the
                    // total-time rows visible. Only types other than "2" store sessionTime.
                    if (courseTypeId.equals("2")){
                        binding.totalTimeValue.visibility = View.GONE
                        binding.totalTime.visibility = View.GONE
                    }else{
                        sessionTime = courseD[i].totalTime
                        binding.totalTimeValue.visibility = View.VISIBLE
                        binding.totalTime.visibility = View.VISIBLE
                    }
                    i += 1
                }
            }
        }

        viewModel.progress.observe(viewLifecycleOwner){

        }
        viewModel.message.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This sets the initial visibility from the navigation argument before the data loads; the
        // list observer applies it again from the loaded course.
        if (args.courseTypeId == "2"){
            binding.totalTimeValue.visibility = View.GONE
            binding.totalTime.visibility = View.GONE
        }else{
            binding.totalTimeValue.visibility = View.VISIBLE
            binding.totalTime.visibility = View.VISIBLE
        }
        binding.exitCourse.setOnClickListener {
            // When this fragment is the current destination, the generated action goes to the
            // dashboard. Otherwise the code pops back through coursePlayFragment, inclusive, and
            // then navigates to the dashboard.
            if(findNavController().currentDestination?.id == R.id.courseDetailsFragment){
                findNavController().navigate(CourseDetailsFragmentDirections.actionCourseDetailsFragmentToDashBoardFragment())
                Utils.hideKeyboardFrom(activity as MainActivity)
            }else {
                findNavController().popBackStack(R.id.coursePlayFragment, true)
                findNavController().navigate(R.id.dashBoardFragment)
                Utils.hideKeyboardFrom(activity as MainActivity)
            }

        }

        binding.launchCourse.setOnClickListener {
            // Until the observer has filled all three values, a click does nothing except hide the
            // keyboard.
            if(cid !=null && pl !=null && courseTypeId != null) {
                callCoursePlayScreen(pl!!, cid!!, courseTypeId!!)
            }
            Utils.hideKeyboardFrom(activity as MainActivity)
        }
    }

    private fun callCoursePlayScreenBrowser(pl: String, cid: String, courseTypeId: String) {
        launchTestCustomTabs(pl)
    }

    /**
     * Only launchCustomTabs sets this flag, and onResume clears it after acting on it, so the
     * reload and dialog happen once per launch.
     */
    private var mCustomTabsOpened = false
    var dialog:DialogFragment? = null
    /**
     * The menu item and the action button share one PendingIntent with request code 100. Because
     * of FLAG_UPDATE_CURRENT, a later call updates that intent's extras instead of making a new
     * one. This method leaves mCustomTabsOpened unchanged, so coming back from this tab doesn't
     * trigger the onResume dialog.
     */
    fun launchTestCustomTabs(url: String) {

        val builder = CustomTabsIntent.Builder()


        builder.setToolbarColor(ContextCompat.getColor(activity as MainActivity, R.color.colorPrimary))

        val builder3 = CustomTabsIntent.Builder()
        val tabsIntent = builder3.build()
        val actionButtonBitmap = BitmapFactory.decodeResource(resources, R.drawable.ffff)
        val actionButtonBitmap2 = BitmapFactory.decodeResource(resources, R.drawable.arrow)
        val intent = tabsIntent.intent.setData(Uri.parse(""))
        val pendingIntent = PendingIntent.getActivity(activity as MainActivity, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.enableUrlBarHiding()
            builder.addMenuItem("Close Menu Popup", pendingIntent)
        builder.setActionButton(actionButtonBitmap, "Android", pendingIntent, false)

        builder.setShowTitle(false)
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.arrowleftback))

        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(activity as MainActivity, Uri.parse(url))
    }

    fun launchCustomTabs(url: String) {
        // The flag is set before launching, so the onResume that runs on return from the tab sees
        // it.
        mCustomTabsOpened = true
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(resources.getColor(R.color.colorPrimary))

        builder.setShowTitle(false)
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.arrowleftback))
        builder.enableUrlBarHiding()
        builder.setStartAnimations(activity as MainActivity, R.anim.slide_in_right, R.anim.slide_out_left)
        builder.setExitAnimations(activity as MainActivity, R.anim.slide_in_left, R.anim.slide_out_right)

        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(activity as MainActivity, Uri.parse(url))
    }

    /**
     * Bundle keys come from Constants, so the play screen must read the same keys. The only caller
     * passes non-null values.
     */
    private fun callCoursePlayScreen(pl: String?, cid: String?, courseTypeId: String?) {
        val bn = Bundle()
        bn.putString(Constants.PLAYLINK, pl)
        bn.putString(Constants.COURSEID, cid)
        bn.putString(Constants.COURSETYPEID, courseTypeId)
        findNavController().navigate(R.id.action_courseDetailsFragment_to_coursePlayFragment, bn)
    }
    override fun onResume() {
        // Back from a custom tab: refresh the course and offer to play it again
        if(mCustomTabsOpened) {
            // The flag is cleared first so that a later resume without a new tab launch doesn't
            // show the dialog again.
            mCustomTabsOpened = false
            if(cid !=null) {
                viewModel.getSelectedCourse(cid!!)
            }
            // The !! throws if the fragment is no longer attached to an activity when it resumes.
            val ft = activity?.supportFragmentManager!!.beginTransaction()
            // The dialog is created only when a course id is known. OK reopens the play link in a
            // custom tab once pl and courseTypeId are known, and Cancel reloads the course.
            dialog = if (cid !=null ) {
                CoursePlayVideoInfoFragment(cid!!, object : CoursePlayVideoInfoFragment.ThankYouFragmentListener {
                    override fun onOkClick() {
                        if (pl !=null && courseTypeId!=null) {
                            callCoursePlayScreenBrowser(pl!!, cid!!, courseTypeId!!)
                        }
                    }

                    override fun onCancelClick() {
                        if (cid !=null ){
                            viewModel.getSelectedCourse(cid!!)
                        }
                    }
                })
            } else {
                null
            }

            dialog?.show(ft, "coursePlayFragment")
        }
        super.onResume()
    }
}
