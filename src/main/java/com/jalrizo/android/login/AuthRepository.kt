/*
 * Runs the auth endpoints asynchronously and turns each outcome into callbacks. A successful body
 * goes to the listener or onSuccess, an error status goes out as the parsed server error, and a
 * network failure gives a localized connection message. Login writes the session into Preference:
 * the logged-in flag, the token, the group, user and company ids, and the names. Password change
 * and profile update read that token back, so they authenticate only after a login has succeeded.
 * A profile update also refreshes the stored names.
 */
package com.jalrizo.android.login

import android.util.Log
import com.jalrizo.android.R
import com.jalrizo.android.common.Constants
import com.jalrizo.android.data.Preference
import com.jalrizo.android.data.Resource
import com.jalrizo.android.interfaces.CallBackListener
import com.jalrizo.android.profile.ProfileUser
import com.jalrizo.android.profile.UpdateBasicProfileParams
import com.jalrizo.android.response.ApiResponse
import com.jalrizo.android.user.ChangePasswordParams
import com.jalrizo.android.utils.ApiUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthRepository(
    private val authApi: AuthApi,
    private val resource: Resource,
    private val preference: Preference
) {
    fun login(
        login: Login,
        listener: CallBackListener<User>
    ) {
        // Retrofit on Android delivers these callbacks on the main thread by default.
        authApi.login(login).enqueue(object : Callback<ApiResponse<User>> {
            override fun onResponse(
                call: Call<ApiResponse<User>>,
                response: Response<ApiResponse<User>>
            ) {
                if (response.isSuccessful) {
                    // A successful status with no body reaches neither the listener nor the
                    // preferences.
                    response.body()?.let {
                        // The listener runs before the session is stored, so code it runs
                        // synchronously still reads the previous token and ids from Preference.
                        listener.onComplete(it.result)
                        preference.putBoolean(Constants.IS_LOGGED_IN, true)
                        // changePassword and updateBasicProfile send this stored token as-is in
                        // the Authorization header.
                        preference.putString(Constants.TOKEN, it.result.apiToken)
                        preference.putInt(Constants.GROUPID, it.result.groupId)
                        // Reads the group id back only to log it, with 0 as the default when it is
                        // absent.
                        val groupid =preference.getInt(Constants.GROUPID,0)
                        Log.d("groups_id_pre",groupid.toString())
                        preference.putInt(Constants.USERID, it.result.id)
                        preference.putInt(Constants.COMPANYID, it.result.companyId)
                        preference.putString(Constants.FIRSTNAME, it.result.firstName)
                        preference.putString(Constants.LASTNAME, it.result.lastName)
                    }
                } else {
                    // For a non-2xx status, ApiUtils.parseError turns the error body into the
                    // message.
                    listener.onFailure(ApiUtils.parseError(response))
                }
            }

            override fun onFailure(call: Call<ApiResponse<User>>, t: Throwable) {
                // Transport failures such as no connection or a timeout land here, and the
                // Throwable's detail is not passed on.
                listener.onFailure(resource.getString(R.string.conntectfailed))
            }
        })
    }

    /**
     * Requests a reset email, and onSuccess gets the server's comments text rather than a result
     * object.
     */
    fun sendRestEmail(
        resetpassword: Resetpassword,
        onSuccess: (String) -> Unit,
        onFail: (String) -> Unit
    ) {
        authApi.forgotPassword(resetpassword).enqueue(object : Callback<ApiResponse<Any>> {
            override fun onResponse(
                call: Call<ApiResponse<Any>>,
                response: Response<ApiResponse<Any>>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        onSuccess(it.comments)
                    }
                } else {
                    onFail(ApiUtils.parseError(response))
                }
            }

            override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
                onFail(resource.getString(R.string.conntectfailed))
            }
        })
    }

    fun changePassword(
        params: ChangePasswordParams,
        onSuccess: (String) -> Unit,
        onFail: (String) -> Unit
    ) {
        // Before any login the token falls back to an empty string, which is still sent as the
        // Authorization header.
        authApi.changePassword(preference.getString(Constants.TOKEN, ""), params).enqueue(object : Callback<ApiResponse<Any>> {
            override fun onResponse(call: Call<ApiResponse<Any>>, response: Response<ApiResponse<Any>>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        onSuccess(it.comments)
                    }
                } else {
                    onFail(ApiUtils.parseError(response))
                }
            }

            override fun onFailure(call: Call<ApiResponse<Any>>, t: Throwable) {
                onFail(resource.getString(R.string.conntectfailed))
            }
        })
    }

    /**
     * On success the listener gets the updated profile, and the stored first and last names are
     * overwritten so later reads match it.
     */
    fun updateBasicProfile(params: UpdateBasicProfileParams, listener: CallBackListener<ProfileUser>) {
        authApi.updateBasicProfile(preference.getString(Constants.TOKEN, ""), params).enqueue(object : Callback<ApiResponse<ProfileUser>> {
            override fun onResponse(call: Call<ApiResponse<ProfileUser>>, response: Response<ApiResponse<ProfileUser>>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        listener.onComplete(it.result)
                        preference.putString(Constants.FIRSTNAME, it.result.firstName)
                        preference.putString(Constants.LASTNAME, it.result.lastName)
                    }
                } else {
                    listener.onFailure(ApiUtils.parseError(response))
                }
            }

            override fun onFailure(call: Call<ApiResponse<ProfileUser>>, t: Throwable) {
                listener.onFailure(resource.getString(R.string.conntectfailed))
            }
        })
    }
}
