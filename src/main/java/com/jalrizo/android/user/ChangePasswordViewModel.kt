/*
 * Checks that the new password matches its confirmation, then sends the change request through
 * AuthRepository with the user and company ids read from preferences. Results flow back to the
 * screen through the progress, success and message streams.
 */
package com.jalrizo.android.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalrizo.android.R
import com.jalrizo.android.common.Constants
import com.jalrizo.android.common.SingleLiveEvent
import com.jalrizo.android.data.Preference
import com.jalrizo.android.data.Resource
import com.jalrizo.android.login.AuthRepository

class ChangePasswordViewModel(
        private val resource: Resource,
        private val authRepository: AuthRepository,
        private val preference: Preference
) : ViewModel() {

    /**
     * Set to true before the request and to false in both callbacks, so the dialog closes whatever
     * the outcome.
     */
    val progress = MutableLiveData<Boolean>()
    private val isSuccessFull = SingleLiveEvent<Boolean>()
    val message = SingleLiveEvent<String>()

    fun getIsSuccessful(): SingleLiveEvent<Boolean> = isSuccessFull

    fun changePassword(oldPass: String, newPass: String, confirmPass: String) {
        // A mismatch only emits an error message; no request is sent and progress is never raised.
        if (dataValid(newPass, confirmPass)) {
            progress.value = true
            // Missing ids fall back to 0 and are sent as they are.
            val params = ChangePasswordParams(
                    userId = preference.getInt(Constants.USERID, 0),
                    companyId = preference.getInt(Constants.COMPANYID, 0),
                    newPassword = newPass,
                    oldPassword = oldPass
            )
            authRepository.changePassword(
                    params,
                    {
                        // Success is emitted before the message, so the observer navigates away
                        // and the toast text follows.
                        isSuccessFull.value = true
                        progress.value = false
                        message.value = "Password updated successfully"
                    },
                    {
                        isSuccessFull.value = false
                        progress.value = false
                        message.value = it
                    }
            )
        }
    }

    /**
     * Only equality is checked: "abc" and "abc" pass, "abc" and "abd" fail, and two empty strings
     * also pass.
     */
    private fun dataValid(newPass: String, confirmPass: String): Boolean {
        if (newPass != confirmPass) {
            message.value = resource.getString(R.string.error_msg_password_match)
            return false
        }
        return true
    }
}
