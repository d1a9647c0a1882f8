/*
 * Handles backspace for a PIN entry in which a hidden edit text holds the typed digits and boxes
 * e1 to e4 show them one per position. Each delete clears the box matching the current last digit,
 * then shortens the hidden text by one.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import android.view.KeyEvent
import android.view.View
import com.veldarex.forgotpassword.R
import com.veldarex.forgotpassword.databinding.FragmentVerifyAccountBinding

// On delete in the hidden OTP field, clears the last visible digit and drops the last entered character.
class OtpKeyListener(
    private val binding: FragmentVerifyAccountBinding,
) : View.OnKeyListener {

    override fun onKey(
        v: View,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // Only key-down events (action 0) on the hidden field are handled, so key-up and other
        // views return false.
        if (event.action == 0 && v.id == R.id.pin_hidden_edittext) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // The length before deleting picks the box: with 3 typed, e3 is emptied and the
                // text becomes 2 long; other lengths clear no box.
                when (binding.hiddenEditText.text.length) {
                    1 -> binding.e1.setText("")
                    2 -> binding.e2.setText("")
                    3 -> binding.e3.setText("")
                    4 -> binding.e4.setText("")
                }
                if (binding.hiddenEditText.length() > 0) {
                    binding.hiddenEditText.setText(
                        binding.hiddenEditText.text.subSequence(
                            0,
                            binding.hiddenEditText.length() - 1,
                        ),
                    )
                    // Posted so the caret lands at the end after setText settles, letting the next
                    // digit append.
                    binding.hiddenEditText.post {
                        binding.hiddenEditText.setSelection(binding.hiddenEditText.text.toString().length)
                    }
                }
                // Delete is consumed even on empty text, so the edit text's own backspace never
                // removes a second character.
                return true
            }
        }
        return false
    }
}
