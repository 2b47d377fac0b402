/*
 * Holds the user record that Gson maps from the names in each SerializedName, and that the login
 * success callback receives.
 */
package com.jalrizo.android.login

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("apiToken")
    var apiToken: String = "",
    @SerializedName("loginMethod")
    var loginMethod: String = "",
    @SerializedName("firstName")
    var firstName: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("mobile")
    var mobile: String = "",
    @SerializedName("roleId")
    var roleId: Int = 0,
    @SerializedName("isActive")
    var isActive: Int,
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("lastLogin")
    var lastLogin: String = "",
    @SerializedName("lastName")
    var lastName: String = "",
    @SerializedName("companyId")
    var companyId: Int = 0,
    @SerializedName("profilePicture")
    var profilePicture: String = "",
    @SerializedName("groupId")
    var groupId: Int = 0,
    @SerializedName("groupName")
    var groupName: String = "",
    @SerializedName("isAllowedInternalCourse")
    var isAllowedInternalCourse: Int = 0
)
