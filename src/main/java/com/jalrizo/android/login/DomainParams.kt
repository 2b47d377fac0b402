/*
 * Carries three integer ids that Gson maps to keys of the same name, each zero when absent.
 */
package com.jalrizo.android.login

import com.google.gson.annotations.SerializedName

data class DomainParams(
    @SerializedName("userId")
    val userId: Int = 0,
    @SerializedName("groupId")
    val groupId: Int = 0,
    @SerializedName("companyId")
    val companyId: Int = 0
)
