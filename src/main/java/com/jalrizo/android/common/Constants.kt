/*
 * Collects shared string keys and fixed values in one singleton object, so callers refer to them
 * by name instead of repeating literals.
 */
package com.jalrizo.android.common

object Constants {
    /**
     * The value ends with a space, so appending a raw token gives the full Authorization header
     * value in one concatenation.
     */
    const val TOKE_TYPE = "Bearer "
    const val PASSWORD = "password"
    const val REMEMBERME = "rememberMe"
    const val IS_LOGGED_IN = "is_logged_in"
    const val IS_INTRO_SHOW = "is_intro_show"
    const val USERNAME = "emailId"
    const val COMPANYID = "companyId"
    const val TOKEN = "token"
    const val LOGGED_IN = "logged_in"
    const val FIRSTNAME = "firstName"
    const val LASTNAME = "lastName"
    const val GROUPID = "groupId"
    const val USERID = "userId"
    const val COURSEID = "courseId"
    const val COURSETYPEID = "courseTypeId"
    const val PLAYLINK = "playLink"
    const val URL = "https://lms.example/public/reset-password"
    const val LOGO = "logo"
    const val BACKGROUNDCOLOR = "backgroundcolor"
    const val BASE_URL = "base_url"
}
