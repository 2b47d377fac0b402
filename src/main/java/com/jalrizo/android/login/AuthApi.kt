/*
 * Retrofit endpoint declarations for login, password reset, password change and the basic profile
 * update, each wrapping its body in ApiResponse. Each method returns a Call that the caller must
 * enqueue or execute. The last two send the session token in the Authorization header, and the
 * caller supplies it.
 */
package com.jalrizo.android.login

import com.jalrizo.android.profile.ProfileUser
import com.jalrizo.android.profile.UpdateBasicProfileParams
import com.jalrizo.android.response.ApiResponse
import com.jalrizo.android.user.ChangePasswordParams
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthApi {
    @POST("login")
    fun login(@Body login: Login): Call<ApiResponse<User>>

    @POST("forgetPassword")
    fun forgotPassword(@Body resetPassword: Resetpassword): Call<ApiResponse<Any>>

    @POST("updatePassword")
    fun changePassword(@Header("Authorization") token: String, @Body params: ChangePasswordParams): Call<ApiResponse<Any>>

    @PUT("users")
    fun updateBasicProfile(@Header("Authorization") token: String, @Body params: UpdateBasicProfileParams): Call<ApiResponse<ProfileUser>>
}
