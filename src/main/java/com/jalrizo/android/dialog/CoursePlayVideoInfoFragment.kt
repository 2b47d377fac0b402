/*
 * Shows one course's session time, maximum score and lesson status in a dialog with OK and Cancel
 * buttons. onCreate asks the DashboardViewModel to load the course whose id is in the arguments.
 * onCreateView then registers observers that copy the loaded result into the bound labels and
 * toast each message. The binding must be assigned before initObservers runs, because the
 * observers write straight into it.
 */
package com.jalrizo.android.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.jalrizo.android.R
import com.jalrizo.android.common.Constants
import com.jalrizo.android.dashboard.Course
import com.jalrizo.android.dashboard.DashboardViewModel
import com.jalrizo.android.databinding.FragmentCoursePlayVideoInfoBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The listener gets the OK or Cancel choice, and the dialog closes right after either one. The
 * course id is kept in the arguments, so a dialog that the framework rebuilds shows the same course;
 * the rebuilt one has no listener and only closes.
 */
class CoursePlayVideoInfoFragment(courseId: String = "", private val listener: ThankYouFragmentListener? = null) : DialogFragment() {
    init {
        arguments = bundleOf(Constants.COURSEID to courseId)
    }

    private lateinit var binding: FragmentCoursePlayVideoInfoBinding
    /**
     * Koin resolves this lazily on first access and the delegate keeps that instance, so the load
     * in onCreate and the observers in onCreateView share it.
     */
    val viewModel by viewModel<DashboardViewModel>()
    /**
     * Holds a copy of the latest list the view model published and is cleared on every update.
     */
    val courseD = arrayListOf<Course>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getSelectedCourse(requireArguments().getString(Constants.COURSEID, ""))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inflater.inflate(R.layout.fragment_course_play_video_info, container, false)
        binding = FragmentCoursePlayVideoInfoBinding.inflate(inflater,container,false)
        // The observers are tied to viewLifecycleOwner, so they stop when the dialog's view is
        // destroyed and are registered again when the view is recreated.
        initObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ok.setOnClickListener {
            listener?.onOkClick()
            dismiss()
        }
        binding.cancel.setOnClickListener {
            listener?.onCancelClick()
            dismiss()
        }
    }



    private fun initObservers() {
        viewModel.list.observe(viewLifecycleOwner) {
            courseD.clear()
            if (it != null) {
                // Since courseD was just cleared, courseD[i] is the item added on the line before.
                // Every item overwrites the same labels, so with several courses the last one
                // stays on screen.
                for (i in it.indices) {
                    courseD.add(it[i])
                    // A course type of "2" hides both total-time views. Any other type, null
                    // included, shows them with sessionTime as the value.
                    if (courseD[i].courseTypeId == "2"){
                        binding.totalTime.visibility = View.GONE
                        binding.totalTimeValue.visibility = View.GONE
                    }else{
                        binding.totalTimeValue.text = courseD[i].sessionTime
                        binding.totalTime.visibility = View.VISIBLE
                        binding.totalTimeValue.visibility = View.VISIBLE
                    }
                    binding.scoreValue.text = courseD[i].scoreMax
                    binding.statusValue.text = courseD[i].lessonStatus
                }
            }
        }
        viewModel.progress.observe(viewLifecycleOwner) {
        }
        viewModel.message.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()

        }
    }

    interface ThankYouFragmentListener {
        fun onOkClick()
        fun onCancelClick()
    }

}
