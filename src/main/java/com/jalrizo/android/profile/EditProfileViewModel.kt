/*
 * Checks that the first and last name are non-empty and, if so, sends them to the repository's
 * basic profile update together with the stored user and company ids. The result comes back
 * through a callback and is published on the progress, success and message streams. Validation
 * errors and request results share the message stream.
 */
package com.jalrizo.android.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalrizo.android.R
import com.jalrizo.android.common.Constants
import com.jalrizo.android.common.SingleLiveEvent
import com.jalrizo.android.data.Preference
import com.jalrizo.android.data.Resource
import com.jalrizo.android.interfaces.CallBackListener
import com.jalrizo.android.login.AuthRepository

class EditProfileViewModel(
  private val preference: Preference,
        private val authRepository: AuthRepository,
        private val resource: Resource,
) : ViewModel() {

    /**
     * This is passed as the update type in the request parameters.
     */
    private val BASIC = "basic"
    private val PROFILE_PIC = "profilePicture"

    val progress = MutableLiveData<Boolean>()
    val message = SingleLiveEvent<String>()
    private val isSuccessFull = SingleLiveEvent<Boolean>()

    private val updateUser: SingleLiveEvent<ProfileUser> = SingleLiveEvent()

    fun updateBasicProfile(
            firstName: String,
            lastName: String
    ) {


        // Missing user or company ids fall back to 0. Only the names are checked, so a request
        // with id 0 still passes validation.
        if (
            isParamsValid(
                UpdateBasicProfileParams(
                    firstName, preference.getInt(Constants.USERID, 0), preference.getInt(
                        Constants.COMPANYID,
                        0
                    ),
                    BASIC, lastName
                )
            )
        ) {

            // Progress is set to true before the request, and both callback branches set it back
            // to false, so the dialog closes either way.
            progress.value = true

            authRepository.updateBasicProfile(
                UpdateBasicProfileParams(
                    firstName, preference.getInt(Constants.USERID, 0), preference.getInt(
                        Constants.COMPANYID,
                        0
                    ),
                    BASIC, lastName
                ),
                object : CallBackListener<ProfileUser> {
                    // The success text is hard-coded, unlike the validation errors, which come
                    // from string resources.
                    override fun onComplete(objBody: ProfileUser) {
                        progress.value = false
                        isSuccessFull.value = true
                        message.value = "profile updated successfully."
                    }

                    // Failure text goes to message, which the fragment shows as a toast.
                    override fun onFailure(error: String) {
                        progress.value = false
                        isSuccessFull.value = false
                        message.value = error
                    }
                })
        }
    }


    private fun isParamsValid(
            params: UpdateBasicProfileParams
    ): Boolean {
        with(params) {
            // The first name is checked first, so when both fields are empty only the first-name
            // error is posted. isEmpty lets a name made only of spaces through.
            return when {
                firstName.isEmpty() -> {
                    message.value = resource.getString(R.string.error_msg_firstname)
                    false
                }
                lastName.isEmpty() -> {
                    message.value = resource.getString(R.string.error_msg_lastname)
                    false
                }
                else -> {
                    true
                }

            }
        }
    }

    /**
     * This exposes the success stream that the fragment observes to decide when to hide the
     * keyboard.
     */
    fun isSuccessful(): SingleLiveEvent<Boolean> {
        return isSuccessFull
    }

    fun getUpdatedUser(): SingleLiveEvent<ProfileUser> {
        return updateUser
    }
}
