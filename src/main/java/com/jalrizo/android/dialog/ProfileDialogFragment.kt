package com.jalrizo.android.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.jalrizo.android.databinding.FragmentProfileDialogBinding

/**
 * The message is kept in the arguments, so a dialog that the framework rebuilds shows it again; the
 * rebuilt one has no listener, and cancel only closes it.
 */
class ProfileDialogFragment(message: String? = null, private val listener: ProfileDialogFragmentListener? = null) : DialogFragment() {
    init {
        arguments = bundleOf("message" to message)
    }

    interface ProfileDialogFragmentListener {
        fun onCancelClick()
    }

    private lateinit var binding: FragmentProfileDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here; the dialog framework adds it to its own window.
        binding = FragmentProfileDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null message leaves the text view empty.
        binding.tvmsg.text = requireArguments().getString("message")
        binding.cancel.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the callback sees it already
            // closing.
            dismiss()
            listener?.onCancelClick()
        }
    }
}
