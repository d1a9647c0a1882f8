/*
 * Shows a bottom sheet where the user enters a password twice and confirms it. The confirm button
 * stays disabled until the first entry has at least eight characters and both entries match; it
 * then hands the first entry to a callback. The callbacks and description text live in companion
 * fields set by display, so every instance shares them and the latest display call wins. Two text
 * watchers recompute the field backgrounds, the button state and the mismatch message on each
 * edit.
 */
package app.com.brd.ui.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.SetPasswordDialogBinding
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.disable
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visible

class SetPasswordDialog : BaseBottomSheetDialogFragment<SetPasswordDialogBinding>(SetPasswordDialogBinding::inflate) {

    /**
     * Companion state outlives any single dialog instance. Reading getPassword before display has
     * ever assigned it throws UninitializedPropertyAccessException.
     */
    companion object {
        private var onClose: (() -> Unit)? = null
        private var description: String = ""
        private lateinit var getPassword: (String) -> Unit

        /**
         * Stores the arguments in the shared fields first, then returns a new fragment that the
         * caller still has to show.
         */
        fun display(description: String, onClose: (() -> Unit)? = null, getPassword: (String) -> Unit): SetPasswordDialog {
            this.onClose = onClose
            this.getPassword = getPassword
            this.description = description
            return SetPasswordDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvDesc.text = description
            // The optional close callback runs before dismissal, and only from this button.
            btnClose.setSingleClickListener {
                onClose?.invoke()
                dismiss()
            }
            btnDownload.setSingleClickListener {
                // Only the first field's text is sent, because the button is enabled only while it
                // equals the confirm field.
                getPassword(binding.password.text.toString())
                dismiss()
            }
            password.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        // Typing "abc1234" (seven characters) marks the field as an error and
                        // disables the button. The confirm field is marked only if it already has
                        // text, so an untouched confirm field is not flagged. The mismatch message
                        // is left as it was.
                        if (it.length < 8) {
                            binding.password.setBackgroundResource(R.drawable.rectangle_error)
                            if (binding.rePassword.text.toString().isNotBlank())
                                binding.rePassword.setBackgroundResource(R.drawable.rectangle_error)
                            binding.btnDownload.disable()
                        } else {
                            // With eight or more characters and an empty confirm field, only the
                            // first field turns green and the button keeps its current state.
                            if (binding.rePassword.text.toString().isNotBlank())
                                if (it.toString() == binding.rePassword.text.toString()) {
                                    binding.password.setBackgroundResource(R.drawable.rectangle_success)
                                    binding.rePassword.setBackgroundResource(R.drawable.rectangle_success)
                                    binding.btnDownload.enable()
                                    binding.passwordError.gone()
                                } else {
                                    binding.password.setBackgroundResource(R.drawable.rectangle_error)
                                    binding.rePassword.setBackgroundResource(R.drawable.rectangle_error)
                                    binding.btnDownload.disable()
                                    binding.passwordError.visible()
                                }
                            else
                                binding.password.setBackgroundResource(R.drawable.rectangle_success)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            rePassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        // The length of the first field is checked before the match. Both fields
                        // holding "abc" still disables the button, and the mismatch message is
                        // hidden because the length error takes precedence.
                        if (binding.password.text.toString().length < 8) {
                            binding.password.setBackgroundResource(R.drawable.rectangle_error)
                            binding.rePassword.setBackgroundResource(R.drawable.rectangle_error)
                            binding.btnDownload.disable()
                            binding.passwordError.gone()
                        } else if (binding.password.text.toString() == it.toString()) {
                            binding.password.setBackgroundResource(R.drawable.rectangle_success)
                            binding.rePassword.setBackgroundResource(R.drawable.rectangle_success)
                            binding.btnDownload.enable()
                            binding.passwordError.gone()
                        } else {
                            binding.password.setBackgroundResource(R.drawable.rectangle_error)
                            binding.rePassword.setBackgroundResource(R.drawable.rectangle_error)
                            binding.btnDownload.disable()
                            binding.passwordError.visible()
                        }

                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // Neither watcher runs until the user edits a field, so the button has to start
            // disabled.
            binding.btnDownload.disable()
        }
    }
}
