/*
 * Shows a paged, searchable and sortable list of courses in a RecyclerView, under a toolbar whose
 * colour and logo come from company details. The fragment keeps the paging and sort state (page,
 * totalItemCount, sortBy and two direction toggles) and passes it to DashboardViewModel calls.
 * Results come back through the LiveData observers in initObservers, which feed the adapter and
 * the total count string. checkVisibility compares totalItemCount with that count to decide which
 * pager arrows are active or greyed. A spinner and a dropdown panel both start sorted reloads, and
 * course clicks navigate to the course details screen.
 */
package com.jalrizo.android.dashboard

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrizo.android.MainActivity
import com.jalrizo.android.R
import com.jalrizo.android.common.Constants
import com.jalrizo.android.data.Preference
import com.jalrizo.android.databinding.HomeFragmentBinding
import com.jalrizo.android.dialog.ProfileDialogFragment
import com.jalrizo.android.extension.setImage
import com.jalrizo.android.login.CompanyDetails
import com.jalrizo.android.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers itself as the adapter's click listener in onViewCreated and clears it in
 * onDestroyView, so row clicks reach it only while a view exists.
 */
class DashBoardFragment : Fragment(), OnCourseClickListener {

    private lateinit var binding: HomeFragmentBinding
    var dialog: DialogFragment? = null

    private var isScrolling = false
    /**
     * Stays false until the user touches the spinner, so the selection callback a Spinner fires
     * when its adapter is first laid out does not start a sort. Once set, it is not reset in this
     * class.
     */
    private var isSpinnerTouched = false
    /**
     * Holds the total course count, parsed from count inside checkVisibility.
     */
    var itemCount = 0
    private var layoutManager: LinearLayoutManager? = null

    var pastVisiblesItems = 0
    /**
     * Direction toggle for the spinner. While true, the next Name or Date pick sends asc and flips
     * it to false. The dropdown panel and its options also write it.
     */
    var isAssesndinSelected = true
    /**
     * A single direction toggle shared by the name, date and status options of the dropdown, so
     * the direction alternates across taps on any of them, not per option.
     */
    var isAssesnding = true
    val viewModel: DashboardViewModel by viewModel()
    /**
     * Each list the observer delivers is appended here.
     */
    val courseD = arrayListOf<Course>()
    /**
     * Page number passed to the list and sort calls, starting at 1; the arrow buttons change it by
     * one.
     */
    var page = 1
    /**
     * Set by the getTotalCoursess observer and parsed with Integer.parseInt wherever it is
     * compared.
     */
    var count = ""
    /**
     * Upper bound of the items the current page covers, kept equal to page * 100 because both
     * change together: page 1 gives 100, page 3 gives 300.
     */
    var totalItemCount = 100
    /**
     * Sort key passed to the view model; the handlers set it to courses.name,
     * folder_courses.startDate or lessonStatus.
     */
    var sortBy = "courses.name"
    private val listAdapter: CourseListAdapter by lazy {
        CourseListAdapter()
    }

    private val progressDialog: AlertDialog by lazy {
        Utils.showDialog(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loads start in onCreate, not onCreateView, so they run once per fragment instance. A
        // recreated view gets the latest LiveData values through its new observers instead.
        viewModel.getUserDomain()
        viewModel.getListOfCourses(sortBy, page)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        // Must follow the inflate, because the observers write into binding views.
        initObservers()
        setHasOptionsMenu(true)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged", "UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectionArray = resources.getStringArray(R.array.Shorting)
        // The spinner shows the R.array.Shorting strings, and the selection handler compares those
        // same strings. The entries Name and Date choose those sorts, and any other entry sorts by
        // lessonStatus.
        val arrayAdapter = ArrayAdapter(activity as MainActivity, R.layout.spinner_entry_items, selectionArray)
        binding.spinner.adapter = arrayAdapter
        arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        binding.spinner.setOnTouchListener { _, _ ->
            isSpinnerTouched = true
            // Returning false leaves the touch unconsumed, so the spinner still opens its list;
            // the listener only records that the user interacted.
            false
        }
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (!isSpinnerTouched) {
                    return
                }
                val text: String =
                    selectionArray.get(position) // The item position of the selected item

                // Example: with the flag true, picking Name sends asc and sets the flag false;
                // picking Name or Date next sends desc and sets it true again.
                when {
                    text.equals("Name") -> {
                        if (isAssesndinSelected) {
                            isAssesndinSelected = false
                            sortBy = "courses.name"
                            viewModel.getSortingListOfCourses(sortBy, page, "asc")
                            Toast.makeText(getContext(), "asc $sortBy", Toast.LENGTH_SHORT).show()
                        } else {
                            isAssesndinSelected = true
                            sortBy = "courses.name"
                            viewModel.getSortingListOfCourses(sortBy, page, "desc")
                            Toast.makeText(getContext(), "desc $sortBy", Toast.LENGTH_SHORT).show()
                        }
                    }
                    text.equals("Date") -> {
                        if (isAssesndinSelected) {
                            isAssesndinSelected = false
                            sortBy = "folder_courses.startDate"
                            viewModel.getSortingListOfCourses(sortBy, page, "asc")
                            Toast.makeText(getContext(), "asc $sortBy", Toast.LENGTH_SHORT).show()
                        } else {
                            isAssesndinSelected = true
                            sortBy = "folder_courses.startDate"
                            viewModel.getSortingListOfCourses(sortBy, page, "desc")
                            Toast.makeText(getContext(), "desc $sortBy", Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                        // The status entry always sorts ascending and leaves the direction flag
                        // unchanged.
                        sortBy = "lessonStatus"
                        viewModel.getSortingListOfCourses(sortBy, page, "asc")
                    }
                }

            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
                // another interface callback
            }
        }
        binding.toolbar.drawerIcin.setOnClickListener { view ->
            (activity as MainActivity).openCloseNavigationDrawer(view)
        }
        // Opens the profile dialog with the username read from Preference, defaulting to an empty
        // string.
        binding.toolbar.imageView2.setOnClickListener {
            ProfileDialogFragment(
                Preference().getString(
                    Constants.USERNAME, ""
                ), object : ProfileDialogFragment.ProfileDialogFragmentListener {
                    override fun onCancelClick() {
                        dialog?.dismiss()
                    }
                }).show(childFragmentManager, "msg")
        }

        // Click Listener
        binding.ivleft.setOnClickListener {
            // Goes back one page while keeping totalItemCount equal to page * 100. The list call
            // takes only sortBy and page, with no direction argument.
            totalItemCount -= 100
            page--
            viewModel.getListOfCourses(sortBy, page)
            listAdapter.notifyDataSetChanged()
        }
        binding.ivright.setOnClickListener {
            totalItemCount += 100
            page++
            viewModel.getListOfCourses(sortBy, page)

            // With a total of 100 or fewer, everything fits on one page, so all four arrow views
            // are hidden. Otherwise checkVisibility picks the active or grey arrow for each side.
            if (Integer.parseInt(count) <= 100) {
                binding.ivleft.visibility = View.GONE
                binding.ivright.visibility = View.GONE
                binding.ivgreyleft.visibility = View.GONE
                binding.ivgreyright.visibility = View.GONE
            } else {
                checkVisibility()
            }
            listAdapter.notifyDataSetChanged()
        }

        binding.rvCourses.layoutManager = LinearLayoutManager(requireContext())
        // Row clicks from the adapter arrive in onCourseClick and onViewClick.
        listAdapter.listener = this
        binding.rvCourses.adapter = listAdapter

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each change passes the whole current text to the search call.
                viewModel.getSearchListOfCourses(s)
                listAdapter.notifyDataSetChanged()
                // count here is the callback parameter, the number of characters just inserted,
                // which shadows the field. A deletion gives 0, restores the arrows and hides the
                // keyboard; any insertion hides all four arrows.
                if (count == 0) {
                    checkVisibility()
                    Utils.hideKeyboardFrom(activity as MainActivity)
                } else {
                    binding.ivleft.visibility = View.GONE
                    binding.ivright.visibility = View.GONE
                    binding.ivgreyleft.visibility = View.GONE
                    binding.ivgreyright.visibility = View.GONE
                }

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        binding.dropdown.setOnClickListener {

            // A closed panel opens and registers the option listeners. The flag is toggled too,
            // as the spinner's next order follows it.
            if (binding.llDropdown.visibility != View.VISIBLE) {
                isAssesndinSelected = false
                binding.llDropdown.visibility = View.VISIBLE
                setClick()
            } else {
                isAssesndinSelected = true
                binding.llDropdown.visibility = View.GONE
            }
        }

    }

    /**
     * Runs each time the panel opens. setOnClickListener replaces a view's previous listener, so
     * repeated calls do not stack handlers. Each option sorts by its key in the direction of
     * isAssesnding, shows an up arrow for asc or a down arrow for desc on itself, closes the panel
     * and sets isAssesndinSelected to true.
     */
    private fun setClick() {

        binding.name.setOnClickListener {

            if (isAssesnding) {
                isAssesnding = false
                binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_baseline_arrow_upward_24,
                    0
                )
                sortBy = "courses.name"
                viewModel.getSortingListOfCourses(sortBy, page, "asc")
                binding.llDropdown.visibility = View.GONE
                // Resetting to true makes the spinner's next pick ascending.
                isAssesndinSelected = true
            } else {
                isAssesnding = true
                binding.name.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_baseline_arrow_downward_24,
                    0
                )
                sortBy = "courses.name"
                viewModel.getSortingListOfCourses(sortBy, page, "desc")
                binding.llDropdown.visibility = View.GONE
                isAssesndinSelected = true
            }
        }
        // Because the toggle is shared, tapping Name (asc) and then Date sends desc for Date.
        binding.date.setOnClickListener {
            if (isAssesnding) {
                isAssesnding = false
                binding.date.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_baseline_arrow_upward_24,
                    0
                )
                sortBy = "folder_courses.startDate"
                viewModel.getSortingListOfCourses(sortBy, page, "asc")
                binding.llDropdown.visibility = View.GONE
                isAssesndinSelected = true
            } else {
                isAssesnding = true
                binding.date.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_baseline_arrow_downward_24,
                    0
                )
                sortBy = "folder_courses.startDate"
                viewModel.getSortingListOfCourses(sortBy, page, "desc")
                binding.llDropdown.visibility = View.GONE
                isAssesndinSelected = true
            }
        }
        binding.status.setOnClickListener {
            if (isAssesnding) {
                isAssesnding = false
                binding.status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_baseline_arrow_upward_24,
                    0
                )
                sortBy = "lessonStatus"
                viewModel.getSortingListOfCourses(sortBy, page, "asc")
                binding.llDropdown.visibility = View.GONE
                isAssesndinSelected = true
            } else {
                isAssesnding = true
                binding.status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_baseline_arrow_downward_24,
                    0
                )
                sortBy = "lessonStatus"
                viewModel.getSortingListOfCourses(sortBy, page, "desc")
                binding.llDropdown.visibility = View.GONE
                isAssesndinSelected = true
            }
        }
    }


    /**
     * The right arrow stays active while the page bound is below the total; once the bound reaches
     * the total, the grey right arrow shows instead. With 250 courses, page 3 gives 300 >= 250, so
     * the right side is greyed. If count does not parse, the right-side views keep their state and
     * only the left side is updated.
     */
    private fun checkVisibility() {
        try {
            itemCount = Integer.parseInt(count)
            if (totalItemCount >= itemCount) {                                       // Last page

                binding.ivright.visibility = View.GONE
                binding.ivgreyright.visibility = View.VISIBLE
            } else {
                binding.ivright.visibility = View.VISIBLE
                binding.ivgreyright.visibility = View.GONE
            }
        } catch (e: NumberFormatException) {
        }
        // Only page 1 gives a bound of exactly 100, so the left side is greyed there and active on
        // every later page.
        if (totalItemCount == 100) {                                                 // First page
            binding.ivleft.visibility = View.GONE
            binding.ivgreyleft.visibility = View.VISIBLE
        } else {
            binding.ivleft.visibility = View.VISIBLE
            binding.ivgreyleft.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()


    }

    /**
     * To initialise live data observer
     */
    private fun initObservers() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. This
        // runs once per view, so each set is registered once.
        viewModel.getCompanyDetails().observe(viewLifecycleOwner, Observer { companyDetails ->
            updateUI(companyDetails)

        })
        // Each new list is handed to the adapter with submitList. A null list adds nothing to
        // courseD.
        viewModel.list.observe(viewLifecycleOwner) { list ->
            listAdapter.notifyDataSetChanged()
            listAdapter.submitList(list)
            list?.size?.let {
                for (i in 0 until it) {

                    courseD.add(list.get(i))
                }
            }
        }

        // Stores the total as a string for the arrow and search handlers. It uses the same
        // 100-or-fewer rule as the right-arrow click.
        viewModel.getTotalCoursess().observe(viewLifecycleOwner) {
            count = it
            if (Integer.parseInt(it) <= 100) {
                binding.ivleft.visibility = View.GONE
                binding.ivright.visibility = View.GONE
                binding.ivgreyleft.visibility = View.GONE
                binding.ivgreyright.visibility = View.GONE
            } else {
                checkVisibility()
            }
        }
        viewModel.progress.observe(viewLifecycleOwner) {
            // The progress LiveData toggles the inline progress bar.
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.message.observe(viewLifecycleOwner) {
            // Each message value is shown as a short toast.
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets the toolbar background colour and logo from the company details
     * @param companyDetails
     */
    private fun updateUI(companyDetails: CompanyDetails) {
        val headerBackgroundColor = companyDetails.headerBackgroundColor
        // A null or blank colour falls back to white. A string that Color.parseColor rejects also
        // ends up white, through getValidColor.
        val colorCode =
            if (headerBackgroundColor.isNullOrBlank()) "#FFFFFF" else headerBackgroundColor
        binding.toolbar.constraint.setBackgroundColor(getValidColor(colorCode))

        // When logo equals the empty string, the bundled logo drawable is used; any other value
        // goes to setImage.
        if (companyDetails.logo.equals("")) {
            binding.toolbar.logo.setBackgroundResource(R.drawable.logo)
        } else {
            binding.toolbar.logo.setImage(companyDetails.logo)
        }
    }

    /**
     * Returns the parsed colour int, or white when Color.parseColor throws
     * IllegalArgumentException for a string it does not recognise.
     */
    private fun getValidColor(colorString: String?): Int {
        return try {
            Color.parseColor(colorString)
        } catch (e: IllegalArgumentException) {
            Color.parseColor("#FFFFFF")
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that survives view recreation, so the listener is
        // cleared here and set again in onViewCreated.
        listAdapter.listener = null
        super.onDestroyView()
    }

    override fun onViewClick(courseTypeId: String, playLink: String, courseId: String) {
        // The generated action takes playLink, courseId and courseTypeId, in a different order
        // from this callback's parameters.
        findNavController().navigate(
            DashBoardFragmentDirections.actionDashBoardFragmentToCourseDetailsFragment(
                playLink,
                courseId,
                courseTypeId
            )
        )
        // Hides the keyboard after navigating, since the search field may still hold focus.
        Utils.hideKeyboardFrom(activity as MainActivity)

    }

    override fun onCourseClick(courseTypeId: String, playLink: String, courseId: String) {
        // Goes to the same destination with the same argument order as onViewClick, so both kinds
        // of row click open course details the same way.
        findNavController().navigate(
            DashBoardFragmentDirections.actionDashBoardFragmentToCourseDetailsFragment(
                playLink,
                courseId,
                courseTypeId
            )
        )
        Utils.hideKeyboardFrom(activity as MainActivity)

    }

}
