/*
 * Fetches course lists and company domain details from the remote API through Retrofit, and
 * mirrors each successful course list into the local course table. Every request sends the token
 * stored in preferences and reports back asynchronously through a listener or lambdas. A network
 * failure becomes the localized connection-failed string, and a non-successful HTTP reply becomes
 * the text from ApiUtils.parseError. Each of the four course-list methods sends the same query
 * and, on a non-null list, asks ioThread to clear the table, then to insert the list, before
 * calling onComplete. getCourse and getCoursesFromDB expose LiveData views of that same table.
 */
package com.jalrizo.android.dashboard

import androidx.lifecycle.LiveData
import com.jalrizo.android.R
import com.jalrizo.android.common.Constants
import com.jalrizo.android.data.Preference
import com.jalrizo.android.data.Resource
import com.jalrizo.android.extension.ioThread
import com.jalrizo.android.interfaces.ApiNewCallBackListener
import com.jalrizo.android.interfaces.CallBackListener
import com.jalrizo.android.login.CompanyDetails
import com.jalrizo.android.login.DomainParams
import com.jalrizo.android.response.ApiResponse
import com.jalrizo.android.response.PageResult
import com.jalrizo.android.utils.ApiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * preference is read for the token on every call and is written by getDomain. courseDao backs both
 * the cache writes and the LiveData reads.
 */
class DashboardRepository(
    private val courseApi: CourseApi,
    val preference: Preference,
    val resource: Resource,
    private val courseDao: CourseDao

) {

    /**
     * Paged fetch that reports both the page's courses and the server's total course count.
     */
    fun getListOfCourses(
        params: CourseListParams,
        listener: ApiNewCallBackListener<Int, List<Course>>
    ) {
        // An empty string is sent as the token when none has been stored.
        courseApi.getListOfCourses(
            preference.getString(Constants.TOKEN, ""),
            params.page,
            params.userId,
            params.orderByField,
            params.orderByKeyword,
            params.name,
            params.isDeleted,
            params.courseId,
            params.groupId,
            params.limit,
            params.companyId
        ).enqueue(object : Callback<ApiResponse<PageResult<Course>>> {
            override fun onFailure(call: Call<ApiResponse<PageResult<Course>>>, t: Throwable) {
                // The Throwable is not inspected, so a timeout and an unreachable host yield the
                // same message.
                listener.onFailure(resource.getString(R.string.conntectfailed))
            }

            override fun onResponse(
                call: Call<ApiResponse<PageResult<Course>>>,
                response: Response<ApiResponse<PageResult<Course>>>
            ) {

                if (response.isSuccessful) {
                    // If the body, result or coursesList is null, the listener gets neither
                    // onComplete nor onFailure.
                    response.body()?.result?.coursesList?.let {
                        // The delete is requested before the insert, so the table is meant to hold
                        // only the latest response. For example, loading page 2 replaces page 1's
                        // rows rather than adding to them.
                        deleteAllCourses()
                        insertCourses(it)
                        listener.onComplete(it)
                        // totalCourses is stringified for the listener, so 42 arrives as "42".
                        listener.onTotalCount(response.body()?.result?.totalCourses?.toString()!!)

                    }
                } else {
                    // Covers any non-2xx status. The listener receives whatever message parseError
                    // extracts from the error response.
                    listener.onFailure(ApiUtils.parseError(response))
                }
            }
        })
    }

    /**
     * Loads the company's branding details and caches the logo and header background colour in
     * preferences.
     */
    fun getDomain(
        params: DomainParams,
        onSuccess: (CompanyDetails) -> Unit,
        onFail: (String) -> Unit
    ) {

        // params.groupId is passed twice: once before the token and again after userId.
        courseApi.getDomain(
            params.groupId,
            preference.getString(Constants.TOKEN, ""),
            params.userId,
            params.groupId,
            params.companyId
        )
            .enqueue(object : Callback<ApiResponse<CompanyDetails>> {
                override fun onFailure(call: Call<ApiResponse<CompanyDetails>>, t: Throwable) {
                    onFail(resource.getString(R.string.conntectfailed))
                }

                override fun onResponse(
                    call: Call<ApiResponse<CompanyDetails>>,
                    response: Response<ApiResponse<CompanyDetails>>
                ) {
                    if (response.isSuccessful) {
                        // onSuccess runs before LOGO and BACKGROUNDCOLOR are written, so code
                        // inside onSuccess that reads those preferences still sees the previous
                        // values. A null result calls neither lambda.
                        response.body()?.result?.let {
                            onSuccess.invoke(it)
                            preference.putString(Constants.LOGO, it.logo)
                            preference.putString(Constants.BACKGROUNDCOLOR, it.headerBackgroundColor)
                        }
                    } else {
                        onFail(ApiUtils.parseError(response))
                    }
                }
            })

    }

    /**
     * Sends the same request and handles it the same way as getListOfCourses. Any ordering comes
     * only from orderByField and orderByKeyword in params.
     */
    fun getSortedListOfCourses(
        params: CourseListParams,
        listener: ApiNewCallBackListener<Int, List<Course>>
    ) {
        courseApi.getListOfCourses(
            preference.getString(Constants.TOKEN, ""),
            params.page,
            params.userId,
            params.orderByField,
            params.orderByKeyword,
            params.name,
            params.isDeleted,
            params.courseId,
            params.groupId,
            params.limit,
            params.companyId
        ).enqueue(object : Callback<ApiResponse<PageResult<Course>>> {
            override fun onFailure(call: Call<ApiResponse<PageResult<Course>>>, t: Throwable) {
                listener.onFailure(resource.getString(R.string.conntectfailed))
            }

            override fun onResponse(
                call: Call<ApiResponse<PageResult<Course>>>,
                response: Response<ApiResponse<PageResult<Course>>>
            ) {
                if (response.isSuccessful) {
                    response.body()?.result?.coursesList?.let {
                        deleteAllCourses()
                        insertCourses(it)
                        listener.onComplete(it)
                        listener.onTotalCount(response.body()?.result?.totalCourses?.toString()!!)
                    }
                } else {
                    listener.onFailure(ApiUtils.parseError(response))
                }
            }
        })
    }

    /**
     * Unlike the paged variants, this takes a CallBackListener and never reports a total count.
     * The cached table is still replaced by these results, so observers of getCoursesFromDB see
     * the search results too.
     */
    fun getSearchListOfCourses(params: CourseListParams, listener: CallBackListener<List<Course>>) {
        courseApi.getListOfCourses(
            preference.getString(Constants.TOKEN, ""),
            params.page,
            params.userId,
            params.orderByField,
            params.orderByKeyword,
            params.name,
            params.isDeleted,
            params.courseId,
            params.groupId,
            params.limit,
            params.companyId
        ).enqueue(object : Callback<ApiResponse<PageResult<Course>>> {
            override fun onFailure(call: Call<ApiResponse<PageResult<Course>>>, t: Throwable) {
                listener.onFailure(resource.getString(R.string.conntectfailed))
            }

            override fun onResponse(
                call: Call<ApiResponse<PageResult<Course>>>,
                response: Response<ApiResponse<PageResult<Course>>>
            ) {
                if (response.isSuccessful) {
                    response.body()?.result?.coursesList?.let {
                        deleteAllCourses()
                        insertCourses(it)
                        listener.onComplete(it)

                    }
                } else {
                    listener.onFailure(ApiUtils.parseError(response))
                }
            }
        })
    }

    /**
     * Sends the same request as the other list methods and likewise overwrites the cached table
     * with whatever list comes back.
     */
    fun getParticularCourses(params: CourseListParams, listener: CallBackListener<List<Course>>) {
        courseApi.getListOfCourses(
            preference.getString(Constants.TOKEN, ""),
            params.page,
            params.userId,
            params.orderByField,
            params.orderByKeyword,
            params.name,
            params.isDeleted,
            params.courseId,
            params.groupId,
            params.limit,
            params.companyId
        ).enqueue(object : Callback<ApiResponse<PageResult<Course>>> {
            override fun onFailure(call: Call<ApiResponse<PageResult<Course>>>, t: Throwable) {
                listener.onFailure(resource.getString(R.string.conntectfailed))
            }

            override fun onResponse(
                call: Call<ApiResponse<PageResult<Course>>>,
                response: Response<ApiResponse<PageResult<Course>>>
            ) {
                if (response.isSuccessful) {
                    response.body()?.result?.coursesList?.let {
                        deleteAllCourses()
                        insertCourses(it)
                        listener.onComplete(it)

                    }
                } else {
                    listener.onFailure(ApiUtils.parseError(response))
                }
            }
        })
    }

    /**
     * Returns at once. The DAO insert runs inside ioThread rather than on the caller's thread.
     */
    fun insertCourses(it: List<Course>) {
        ioThread { courseDao.insertCourse(it) }
    }

    /**
     * Clears every course row through ioThread. The list methods call it before each insert.
     */
    fun deleteAllCourses() {
        ioThread { courseDao.deleteAllRows() }
    }


    /**
     * Reads straight from the DAO with no network call. The result is nullable, so an id with no
     * cached row can surface as null.
     */
    fun getCourse(id: Int): LiveData<Course?> = courseDao.getCourse(id)

    /**
     * Observers receive the cached list as the list methods rewrite the table.
     */
    fun getCoursesFromDB(): LiveData<List<Course>> = courseDao.getCourses()

}
