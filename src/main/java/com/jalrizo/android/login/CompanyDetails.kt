/*
 * Holds a company's settings as read by Gson, with each property bound to the JSON key of the same
 * name. Every constructor parameter has a default, so Kotlin also generates a no-argument
 * constructor, and a key missing from the JSON leaves an empty string or zero.
 */
package com.jalrizo.android.login

import com.google.gson.annotations.SerializedName

/**
 * Flags such as isActive and isAllowedLeaderboard are integers rather than booleans. Colours,
 * dates and logo positions stay as raw strings, and no parsing happens here. As a data class,
 * equals and copy cover all twenty-two fields.
 */
data class CompanyDetails(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("expiryDate")
    val expiryDate: String = "",
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("headerLogoPosition")
    val headerLogoPosition: String = "",
    @SerializedName("folders")
    val folders: Int = 0,
    @SerializedName("accessLimit")
    val accessLimit: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("logo")
    val logo: String = "",
    @SerializedName("domain")
    val domain: String = "",
    @SerializedName("companyId")
    val companyId: Int = 0,
    @SerializedName("loginLogoPosition")
    val loginLogoPosition: String = "",
    @SerializedName("registrations")
    val registrations: Int = 0,
    @SerializedName("isActive")
    val isActive: Int = 0,
    @SerializedName("headerBackgroundColor")
    val headerBackgroundColor: String = "",
    @SerializedName("headerTextColor")
    val headerTextColor: String = "",
    @SerializedName("backgroundColor")
    val backgroundColor: String = "",
    @SerializedName("buttonBackgroundColor")
    val buttonBackgroundColor: String = "",
    @SerializedName("buttonTextColor")
    val buttonTextColor: String = "",
    @SerializedName("isAllowedInternalCourse")
    val isAllowedInternalCourse: Int = 0,
    @SerializedName("isAllowedLeaderboard")
    val isAllowedLeaderboard: Int = 0,
    @SerializedName("storageLimit")
    val storageLimit: Int = 0,
    @SerializedName("companyDomain")
    val companyDomain: String = ""
)
