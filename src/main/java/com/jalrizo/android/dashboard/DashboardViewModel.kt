/*
 * Loads course data for a dashboard screen and exposes request status as observable state. Each
 * request method reads the user, group and company ids from preferences, defaulting to 0, builds a
 * CourseListParams and passes it to the repository with a callback. The callbacks never keep the
 * courses they receive; they only clear the shared progress flag, publish failure messages, and
 * publish the total count for paged and sorted queries. The course list is read from the
 * repository through list. Company details are fetched once and then held.
 */
package com.jalrizo.android.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrizo.android.common.Constants
import com.jalrizo.android.common.SingleLiveEvent
import com.jalrizo.android.data.Preference
import com.jalrizo.android.interfaces.ApiNewCallBackListener
import com.jalrizo.android.interfaces.CallBackListener
import com.jalrizo.android.login.CompanyDetails
import com.jalrizo.android.login.DomainParams

class DashboardViewModel(
    private val dashboardRepository: DashboardRepository
    ,private val preference: Preference
) : ViewModel() {
    /**
     * Shared by every request: set true before each call and false on either completion or
     * failure.
     */
    private val mutableProgress = MutableLiveData<Boolean>()
    private val mutableMessage = SingleLiveEvent<String>()
    private val totalCourse = SingleLiveEvent<String>()
    /**
     * Also acts as the cache check in getUserDomain: a non-null value stops any further fetch.
     */
    private var mutableCompanyDetails = MutableLiveData<CompanyDetails>()

    /**
     * Sort order is fixed to "asc", and the search text and course id are empty strings.
     */
    fun getListOfCourses(sortingfield:String,page:Int) {
        mutableProgress.value = true
        val userId = preference.getInt(Constants.USERID,0)
        val groupId = preference.getInt(Constants.GROUPID,0)
        val companyId = preference.getInt(Constants.COMPANYID,0)
        val courseListParam = CourseListParams(page, userId,sortingfield,"asc", "", 0, groupId, "", 100, companyId)


        dashboardRepository.getListOfCourses(courseListParam,object : ApiNewCallBackListener<Int, List<Course>> {
            // The count arrives as a String and is forwarded without parsing.
            override fun onTotalCount(count: String) {
                totalCourse.value = count
            }

            // The returned list is not kept here, and list exposes the stored courses instead.
            override fun onComplete(list: List<Course>) {
                mutableProgress.value = false
            }

            override fun onFailure(errorMessage: String) {
                mutableMessage.value = errorMessage
                mutableProgress.value = false
            }
        })
    }

    fun getUserDomain(){
        // Returns before touching progress. A failed fetch leaves the value null, so the next call
        // tries again.
        if(mutableCompanyDetails.value != null) return
        mutableProgress.value = true
        dashboardRepository.getDomain(
            DomainParams(
                preference.getInt(Constants.USERID,0),
                preference.getInt(Constants.GROUPID,0),
                preference.getInt(Constants.COMPANYID,0)
            ),
            { data ->
                mutableCompanyDetails.value = data
                mutableProgress.value = false
            },
            { errorMsg ->
                mutableMessage.value = errorMsg
                mutableProgress.value = false
            }
        )
    }

    /**
     * Requests page 1 with the given course id and an empty sort field.
     */
    fun getSelectedCourse(courseId:String) {
        mutableProgress.value = true
        val userId = preference.getInt(Constants.USERID,0)
        val groupId = preference.getInt(Constants.GROUPID,0)
        val companyId = preference.getInt(Constants.COMPANYID,0)
        val courseListParam = CourseListParams(1, userId,"","asc", "", 0, groupId, courseId, 100, companyId)
        dashboardRepository.getParticularCourses(courseListParam,object : CallBackListener<List<Course>> {

            override fun onComplete(list: List<Course>) {
                mutableProgress.value = false
            }

            override fun onFailure(errorMessage: String) {
                mutableMessage.value = errorMessage
                mutableProgress.value = false
            }
        })
    }

    fun getSearchListOfCourses(nam:CharSequence) {
        mutableProgress.value = true
        val userId = preference.getInt(Constants.USERID,0)
        var str: String = nam.toString()
        // Trimming means a query such as "  math " is sent as "math", and all-blank input is sent
        // as an empty string.
        str=str.trim()
        val groupId = preference.getInt(Constants.GROUPID,0)
        val companyId = preference.getInt(Constants.COMPANYID,0)
        val courseListParam = CourseListParams(1, userId,"","asc", str, 0, groupId, "", 100, companyId)
        dashboardRepository.getSearchListOfCourses(courseListParam,object : CallBackListener<List<Course>> {

            override fun onComplete(list: List<Course>) {
                mutableProgress.value = false
            }

            override fun onFailure(errorMessage: String) {
                mutableMessage.value = errorMessage
                mutableProgress.value = false
            }
        })
    }

    /**
     * Unlike getListOfCourses, the caller supplies key in the position where the other requests
     * pass "asc".
     */
    fun getSortingListOfCourses(field:String,page: Int,key:String) {
        mutableProgress.value = true
        val userId = preference.getInt(Constants.USERID,0)
        val groupId = preference.getInt(Constants.GROUPID,0)
        val companyId = preference.getInt(Constants.COMPANYID,0)
        val courseListParam = CourseListParams(page, userId ,field,key, "", 0, groupId, "", 100, companyId)
        dashboardRepository.getSortedListOfCourses(courseListParam,object : ApiNewCallBackListener<Int, List<Course>> {

            override fun onTotalCount(count: String) {
                totalCourse.value = count
            }

            override fun onComplete(list: List<Course>) {
                mutableProgress.value = false
            }

            override fun onFailure(errorMessage: String) {
                mutableMessage.value = errorMessage
                mutableProgress.value = false
            }
        })
    }

    /**
     * Has no backing field, so each access calls the repository again.
     */
    val list: LiveData<List<Course>> get() {
        return dashboardRepository.getCoursesFromDB()
    }



    val message: SingleLiveEvent<String> get() {
        return mutableMessage
    }

    /**
     * Typed as MutableLiveData, so observers can also write the flag.
     */
    val progress: MutableLiveData<Boolean> get() {
        return mutableProgress
    }

    /**
     * Only the paged and sorted requests publish to this.
     */
    fun getTotalCoursess(): SingleLiveEvent<String> {
        return totalCourse
    }

    fun getCompanyDetails(): MutableLiveData<CompanyDetails> {
        return mutableCompanyDetails
    }

}
