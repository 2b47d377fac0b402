package com.jalrizo.android.dashboard

/**
 * The query values of one course list request, in the order DashboardViewModel passes them.
 */
data class CourseListParams(
    val page: Int,
    val userId: Int,
    val orderByField: String,
    val orderByKeyword: String,
    val name: String,
    val isDeleted: Int,
    val groupId: Int,
    val courseId: String,
    val limit: Int,
    val companyId: Int
)
