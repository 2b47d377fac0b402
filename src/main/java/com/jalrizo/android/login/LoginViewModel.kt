/*
 * Validates login and reset-password input, passes it to AuthRepository and exposes the outcome
 * through observable fields. Each request sets progress true before the repository call and false
 * in both callbacks. Invalid input never reaches the repository and only posts a localized string
 * to message.
 */
package com.jalrizo.android.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrizo.android.R
import com.jalrizo.android.common.Constants
import com.jalrizo.android.common.SingleLiveEvent
import com.jalrizo.android.data.Preference
import com.jalrizo.android.data.Resource
import com.jalrizo.android.interfaces.CallBackListener
import com.jalrizo.android.utils.Utils

class LoginViewModel(
    private val resource: Resource,
    private val authRepository: AuthRepository,
    private val preference: Preference
) : ViewModel() {

    /**
     * Passed as Login's second argument on every login.
     */
    private val EMAIL = "email"
    val progress: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The JVM getter is named getIsSuccessful, so Java or binding code must use that name.
     */
    @get:JvmName("getIsSuccessful")
    val isSuccessFull: SingleLiveEvent<Boolean> = SingleLiveEvent()
    @get:JvmName("getIsForgotPasswordSuccess")
    val isForgotPasswordSuccess: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val errorMsg: SingleLiveEvent<String> = SingleLiveEvent()
    val message: SingleLiveEvent<String> = SingleLiveEvent()

    fun login(email: String, password: String) {
        if (isDataValid(email, password)) {
            // Setting value must happen on the main thread, so the repository has to deliver these
            // callbacks there.
            progress.value = true
            authRepository.login(
                Login(email, EMAIL, password),
                object : CallBackListener<User> {
                    override fun onComplete(obj: User) {
                        progress.value = false
                        isSuccessFull.value = true
                        // Stored only on success; a failure leaves the saved flag unchanged.
                        preference.putBoolean(Constants.IS_LOGGED_IN, true)
                    }

                    override fun onFailure(errorMessage: String) {
                        progress.value = false
                        isSuccessFull.value = false
                        errorMsg.value = errorMessage
                    }
                }
            )
        }
    }

    fun forgotPassword(email: String, url: String) {
        if (Utils.isValidEmail(email)) {
            progress.value = true
            authRepository.sendRestEmail(
                Resetpassword(email, url),
                { t ->
                    progress.value = false
                    // On success the callback text also goes to errorMsg, before the success flag
                    // is raised.
                    errorMsg.value = t
                    isForgotPasswordSuccess.value = true
                },
                { t ->
                    progress.value = false
                    errorMsg.value = t
                })
        } else {
            message.value = resource.getString(R.string.enter_valid_email)
        }
    }

    private fun isDataValid(email: String, password: String): Boolean {
        return when {
            // Checks stop at the first failure, so an invalid email with an empty password reports
            // only the email message.
            !Utils.isValidEmail(email) -> {
                message.value = resource.getString(R.string.enter_valid_email)
                false
            }
            password.isEmpty() -> {
                message.value = resource.getString(R.string.error_valid_passord)
                false
            }
            else -> true
        }
    }
}
