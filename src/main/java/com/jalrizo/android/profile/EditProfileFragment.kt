/*
 * Shows a form for editing the first and last name, filled in from stored preferences, and passes
 * the typed values to the view model when update is tapped. Observers set up in onCreateView link
 * the view model's progress, success and message streams to a loading dialog, keyboard hiding and
 * toasts. The back button, the cancel button and the system back press each navigate to the
 * dashboard and hide the keyboard. The toolbar color also comes from a stored preference.
 */
package com.jalrizo.android.profile

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.jalrizo.android.MainActivity
import com.jalrizo.android.R
import com.jalrizo.android.common.Constants
import com.jalrizo.android.data.Preference
import com.jalrizo.android.databinding.FragmentEditProfileBinding
import com.jalrizo.android.extension.setShow
import com.jalrizo.android.utils.Utils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EditProfileFragment : Fragment() {

    /**
     * Koin resolves this lazily on first access, which is the first observe call in initObserver.
     */
    private val viewModel: EditProfileViewModel by lazy { getViewModel() }
    private lateinit var binding: FragmentEditProfileBinding
    /**
     * The dialog is built the first time a progress value is observed. requireContext means that
     * first access must happen while the fragment is attached.
     */
    private val progressDialog: AlertDialog by lazy { Utils.showDialog(requireContext()) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        inflater.inflate(R.layout.fragment_edit_profile, container, false)
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // are attached again when it is recreated.
        initObserver()
        return binding.root
    }

    private fun initObserver() {
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            progressDialog.setShow(it)
        })

        viewModel.isSuccessful().observe(viewLifecycleOwner, Observer {
            // Only success hides the keyboard here; on failure the message observer shows the
            // error as a toast.
            if(it){

                Utils.hideKeyboardFrom(activity as MainActivity)
            }
        })

        viewModel.message.observe(viewLifecycleOwner, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })
    }

    override fun onResume() {
        super.onResume()
        // The handler performs the same navigation and keyboard hiding as the back and cancel
        // buttons.
        val callback = object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                findNavController().navigate(EditProfileFragmentDirections.actionEditProfileFragmentToDashBoardFragment())
                Utils.hideKeyboardFrom(activity as MainActivity)
            }
        }

        // Passing the fragment as the lifecycle owner removes the callback once the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.back.setOnClickListener {
            findNavController().navigate(EditProfileFragmentDirections.actionEditProfileFragmentToDashBoardFragment())
            Utils.hideKeyboardFrom(activity as MainActivity)
        }

        // Falls back to the default toolbar color when the stored one is blank or invalid
        val color = Preference().getString(Constants.BACKGROUNDCOLOR, "")
        try {
            // A stored value such as "#12" is neither 6 nor 8 hex digits, so parseColor throws and
            // the catch branch applies the default.
            binding.toolbar.setBackgroundColor(Color.parseColor(if (color.isNullOrBlank()) "#1e88e5" else color))
        } catch (e: IllegalArgumentException) {
            binding.toolbar.setBackgroundColor(Color.parseColor("#1e88e5"))        }

        // Both names default to empty when nothing is stored, and the view model rejects empty
        // names with an error message.
        binding.firstName.setText(Preference().getString(Constants.FIRSTNAME, ""))
        binding.lastName.setText(Preference().getString(Constants.LASTNAME, ""))

        binding.update.setOnClickListener {
            // Validation happens in the view model, so tapping update with a blank field shows a
            // toast and sends no request.
            viewModel.updateBasicProfile(binding.firstName.text.toString(), binding.lastName.text.toString())
        }

        binding.cancel.setOnClickListener {
            findNavController().navigate(EditProfileFragmentDirections.actionEditProfileFragmentToDashBoardFragment())
            Utils.hideKeyboardFrom(activity as MainActivity)
        }
    }
}
