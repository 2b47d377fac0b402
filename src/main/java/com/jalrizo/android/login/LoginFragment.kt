/*
 * Shows a sign-in panel and a forgot-password panel in one view, sends credentials or a reset
 * email to LoginViewModel, and reacts to its LiveData. When the remember-me box is checked at
 * sign-in, the trimmed email and password are written to Preference under Constants keys. On the
 * next launch, onViewCreated reads them back to prefill the form. If the box is unchecked, those
 * keys are cleared instead. Observers navigate to the dashboard on success, toggle a progress
 * dialog, show toasts, and close the forgot panel after a reset request by simulating a tap on the
 * back arrow.
 */
package com.jalrizo.android.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jalrizo.android.MainActivity
import com.jalrizo.android.R
import com.jalrizo.android.common.Constants
import com.jalrizo.android.data.Preference
import com.jalrizo.android.databinding.FragmentLoginBinding
import com.jalrizo.android.extension.animateWithResource
import com.jalrizo.android.extension.hideWithFading
import com.jalrizo.android.extension.setShow
import com.jalrizo.android.extension.showWithFading
import com.jalrizo.android.utils.Utils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginFragment : Fragment() {
    private val RC_SIGN_IN = 123
    lateinit var binding : FragmentLoginBinding
    /**
     * Resolved from Koin on first access, which happens in initObservers during onCreateView.
     */
    private val viewModel: LoginViewModel by lazy { getViewModel() }
    /**
     * Built lazily because it needs requireContext(), so the dialog is only created when progress
     * first emits.
     */
    private val progressDialog: AlertDialog by lazy { Utils.showDialog(requireContext()) }
    private val rememberMe: Boolean = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, because the forgot-password observer clicks
        // binding.ivBack.
        initObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val getRememberMe = Preference().getBoolean(Constants.REMEMBERME, false)
        if (getRememberMe) {
            val getUserName = Preference().getString(Constants.USERNAME, "")
            val getPassword = Preference().getString(Constants.PASSWORD, "")

            // Prefills only when both stored values are present, and re-checks the box so the next
            // sign-in keeps saving them.
            if (getUserName != null && getPassword != null) {
                binding.email.setText(getUserName.trim())
                binding.password.setText(getPassword.trim())
                binding.saveLoginCheckBox.isChecked = true
            }
        }

        binding.signIn.setOnClickListener {
            // Preferences are saved or cleared before the login call, so they follow the checkbox
            // on every attempt, whether or not the login succeeds.
            if (binding.saveLoginCheckBox.isChecked) {
                saveLoginDetails()
            } else {
                removeLoginDetails()
            }
            viewModel.login(
                binding.email.text.toString().trim(),
                binding.password.text.toString().trim()
            )
            Utils.hideKeyboardFrom(activity as MainActivity)
        }

        binding.btnForgotPassword.setOnClickListener {
            // Slides the sign-in panel out and hides it in the animation callback, while the
            // forgot panel fades in.
            binding.signInLayout.animateWithResource(R.anim.slide_out_left) {
                binding.signInLayout.visibility = View.GONE
            }
            binding.forgotLayout.showWithFading(100)
        }

        binding.ivBack.setOnClickListener {
            binding.signInLayout.animateWithResource(R.anim.slide_in_left) {
                binding.signInLayout.visibility = View.VISIBLE
            }
            binding.forgotLayout.hideWithFading(400)
        }
        binding.btnSend.setOnClickListener {
            // Unlike the sign-in fields, the reset email is passed untrimmed.
            viewModel.forgotPassword(binding.forgotEmail.text.toString(), Constants.URL)
            Utils.hideKeyboardFrom(activity as MainActivity)

        }
    }


    private fun removeLoginDetails() {
        Preference().putBoolean(Constants.REMEMBERME, false)
        Preference().remove(Constants.USERNAME)
        Preference().remove(Constants.PASSWORD)
    }

    private fun saveLoginDetails() {
        Preference().putString(Constants.USERNAME, binding.email.text.toString().trim())
        Preference().putString(Constants.PASSWORD, binding.password.text.toString().trim())
        Preference().putBoolean(Constants.REMEMBERME, true)
    }

    private fun initObservers() {
        viewModel.isSuccessFull.observe(viewLifecycleOwner) {
            // Only a true value navigates; failures are reported through errorMsg instead.
            if (it) {
                Utils.hideKeyboardFrom(activity as MainActivity)
                findNavController()
                    .navigate(LoginFragmentDirections.actionLoginFragmentToDashBoardFragment())
            }
        }
        viewModel.progress.observe(viewLifecycleOwner) { progressDialog.setShow(it) }
        viewModel.errorMsg.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        viewModel.message.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        // The emitted value is ignored, so any emission returns the user to the sign-in panel.
        viewModel.isForgotPasswordSuccess.observe(viewLifecycleOwner) {
            binding.ivBack.performClick()
        }
    }
}
