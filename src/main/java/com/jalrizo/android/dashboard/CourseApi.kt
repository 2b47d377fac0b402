/*
 * Declares the Retrofit calls that fetch a group's company details and a page of a user's courses.
 * Each call returns an unexecuted Call whose body is wrapped in ApiResponse.
 */
package com.jalrizo.android.dashboard

import com.jalrizo.android.login.CompanyDetails
import com.jalrizo.android.response.ApiResponse
import com.jalrizo.android.response.PageResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CourseApi {
    /**
     * The token is placed in the Authorization header exactly as passed, so the caller must add
     * the Bearer prefix itself. The group id is sent both in the path and as a query parameter.
     */
    @GET("groups/{groupId}")
    fun getDomain(
        @Path("groupId")
        grouId: Int,

        @Header("Authorization")
        token: String,

        @Query("userId")
        userId: Int,

        @Query("groupId")
        groupId: Int,

        @Query("companyId")
        companyId: Int,
    ): Call<ApiResponse<CompanyDetails>>

    /**
     * Results are paged by page and limit. The returned PageResult holds Course objects, which are
     * the course table entity, so they can be stored without conversion.
     */
    @GET("my_courses")
    fun getListOfCourses(
        @Header("Authorization")
        token: String,

        @Query("page")
        page: Int,

        @Query("userId")
        userId: Int,

        @Query("orderByField")
        orderByField: String,

        @Query("orderByKeyword")
        orderByKeyword: String,

        @Query("name")
        name: String,

        @Query("isDeleted")
        isDeleted: Int,

        @Query("courseId")
        courseId: String,

        @Query("groupId")
        groupId: Int,

        @Query("limit")
        limit: Int,

        @Query("companyId")
        companyId: Int,
    ): Call<ApiResponse<PageResult<Course>>>
}
