/*
 * Shows the change-password screen, colors its toolbar from a stored preference and forwards the
 * three typed passwords to ChangePasswordViewModel. The view model answers through three observed
 * streams: progress toggles a shared dialog, message shows a toast, and a true success value sends
 * the user back to the dashboard. Back, cancel and a successful change all take the same
 * navigation action and then hide the keyboard.
 */
package com.jalrizo.android.user

import android.graphics.Color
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
import com.jalrizo.android.databinding.FragmentChangePasswordBinding
import com.jalrizo.android.extension.setShow
import com.jalrizo.android.utils.Utils

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any access before that point throws.
     */
    private lateinit var binding: FragmentChangePasswordBinding
    private val viewModel: ChangePasswordViewModel by viewModel()
    /**
     * Built on the first progress emission and then reused, so every show or hide acts on this one
     * dialog.
     */
    private val progressDialog: AlertDialog by lazy { Utils.showDialog(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.fragment_change_password, container, false)
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        // Observers are registered before the view is returned and are tied to the view's
        // lifecycle, so they stop delivering once the view is destroyed.
        initObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty default means a missing preference takes the blank branch below and gets the
        // default color.
        val color = Preference().getString(Constants.BACKGROUNDCOLOR, "")
        // Falls back to the default color when the stored value is blank or not a valid color
        val backgroundColor = try {
            Color.parseColor(if (color.isNullOrBlank()) "#1e88e5" else color)
        } catch (e: IllegalArgumentException) {
            Color.parseColor("#1e88e5")
        }
        binding.toolbar.setBackgroundColor(backgroundColor)
        // Uses the action's default arguments; the cast requires the fragment to be hosted by
        // MainActivity.
        binding.back.setOnClickListener {
            findNavController().navigate(
                ChangePasswordFragmentDirections.actionChangePasswordFragmentToDashBoardFragment()
            )
            Utils.hideKeyboardFrom(activity as MainActivity)
        }
        binding.cancel.setOnClickListener {
            findNavController().navigate(
                ChangePasswordFragmentDirections.actionChangePasswordFragmentToDashBoardFragment()
            )
            Utils.hideKeyboardFrom(activity as MainActivity)
        }
        binding.changePassword.setOnClickListener {
            // Sends the raw field text; matching the new and confirm values is checked in the view
            // model, not here.
            viewModel.changePassword(
                binding.oldPass.text.toString(),
                binding.newPass.text.toString(),
                binding.confirmPass.text.toString()
            )
        }
    }

    private fun initObservers() {
        viewModel.getIsSuccessful().observe(viewLifecycleOwner) {
            // A false value, sent on failure, leaves the user on this screen, where the error
            // appears through the message toast.
            if (it) {
                findNavController().navigate(
                    ChangePasswordFragmentDirections.actionChangePasswordFragmentToDashBoardFragment()
                )
                Utils.hideKeyboardFrom(activity as MainActivity)
            }
        }
        viewModel.progress.observe(viewLifecycleOwner){
            progressDialog.setShow(it)
        }
        // Shows one toast per emitted message, covering mismatch errors, server errors and the
        // success text.
        viewModel.message.observe(viewLifecycleOwner){ message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
