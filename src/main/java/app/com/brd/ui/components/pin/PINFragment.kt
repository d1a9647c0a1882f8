/*
 * Collects a PIN of up to four characters through one hidden EditText, mirroring each typed
 * character into the four visible boxes e1 to e4, and hands the result back to the previous screen
 * as a fragment result. Every change to the hidden text is stored in the view model's otp, which
 * the confirm button sends under PIN_RESULT before popping the back stack. The view model's
 * pinModel sets the icon, message, title and whether the PIN is masked with a show/hide toggle,
 * and its isValidOTP flow enables or disables the confirm button. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package app.com.brd.ui.components.pin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentPinBinding
import app.com.brd.utils.extensions.isEnabled

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.colorMyText
import com.veldarex.shared.constant.Constants.PIN_OBJECT
import com.veldarex.shared.constant.Constants.PIN_RESULT
import com.veldarex.shared.extensions.disable
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setNumberInputType
import com.veldarex.shared.extensions.setPasswordInputType
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility

class PINFragment : BaseFragmentWithVm<PINViewModel>(R.layout.fragment_pin, PINViewModel::class.java) {

    private var _binding: FragmentPinBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setTextChangeListenerOTP and the button setup, since both read binding.
        _binding = FragmentPinBinding.bind(view)

        // Set Input Listener
        setTextChangeListenerOTP()

        /**
         * Set continue button properties
         */
        with(binding.componentContinue.btnContinue) {
            text = getString(R.string.confirm)

            // The button starts disabled and is only enabled by isValidOTP emitting true.
            disable()

            setSingleClickListener {
                /**
                 * Return results
                 */
                setFragmentResult(PIN_RESULT, bundleOf(PIN_OBJECT to getViewModel.otp.value))
                // The result is set before popping so the caller's result listener receives the
                // current otp value once it is started again.
                findNavController().popBackStack()
            }
        }

        getViewModel.pinModel.observe(viewLifecycleOwner) { model ->
            with(binding) {
                icon.setImageResource(model.icon)
                // The match is on the localized string value, so only that exact message is passed
                // through colorMyText with the woodsmoke color; any other message is shown as
                // plain text.
                if (model.msg == getString(R.string.last_4_digits_of_your_account_number)) {
                    tvMsg.text = colorMyText(model.msg, 10, 23, color(R.color.woodsmoke), 1)
                } else {
                    tvMsg.text = model.msg
                }

                // Show the PIN toggle only when the PIN may be revealed
                togglePin.visibility(model.showPIN)

                // A null title leaves the heading untouched and skips the heading animation.
                model.title?.let {
                    showTitleSubtitle(it, "")
                    buildIn(AnimModel(getHeading(), ComponentAnimation.HEADING))
                }

                // When showPIN is false, the boxes keep the input type set in the layout, and the
                // hidden toggle gets no click listener.
                if (model.showPIN) {
                    e1.setPasswordInputType()
                    e2.setPasswordInputType()
                    e3.setPasswordInputType()
                    e4.setPasswordInputType()

                    togglePin.setSingleClickListener {
                        // The current state is read from the toggle's label: a label of show_pin
                        // means the boxes are masked, so the click reveals the digits by switching
                        // them to number input and relabels the toggle hide_pin.
                        if (togglePin.text == getString(R.string.show_pin)) {
                            togglePin.text = getString(R.string.hide_pin)
                            e1.setNumberInputType()
                            e2.setNumberInputType()
                            e3.setNumberInputType()
                            e4.setNumberInputType()
                        } else {
                            togglePin.text = getString(R.string.show_pin)
                            e1.setPasswordInputType()
                            e2.setPasswordInputType()
                            e3.setPasswordInputType()
                            e4.setPasswordInputType()
                        }
                    }
                }
            }
        }

        // Enable the continue button while the entered PIN is valid
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the view is below STARTED and cancels it
            // when the view lifecycle is destroyed.
            getViewModel.isValidOTP.collect { enabled ->
                binding.componentContinue.btnContinue.isEnabled(enabled)
            }
        }
    }

    /**
     * Makes the edit text focusable and requests focus for it
     */
    private fun EditText.setFocus() {
        // Both focusable flags are set so that requestFocus can succeed in touch mode.
        isFocusable = true
        isFocusableInTouchMode = true
        this.requestFocus()
    }

    /**
     * This method for set edit text change listener
     */
    private fun setTextChangeListenerOTP() = with(binding) {
        root.setKeyboardHideOnClickListener()

        // The hidden field takes focus first so that keyboard input goes there and never straight
        // into the boxes.
        hiddenEditText.apply {
            requestFocus()
            showKeyboard()
        }

        // Set focus change listener
        val onFocusChangeListener = View.OnFocusChangeListener { v, b ->
            when (v.id) {
                R.id.e1 -> {
                    // Losing focus is ignored; gaining focus on any box sends focus back to the
                    // hidden field and reopens the keyboard, so tapping a box never lets it be
                    // edited directly.
                    if (!b) return@OnFocusChangeListener

                    hiddenEditText.setFocus()
                    hiddenEditText.showKeyboard()
                }
                R.id.e2 -> {
                    if (!b) return@OnFocusChangeListener

                    hiddenEditText.setFocus()
                    hiddenEditText.showKeyboard()
                }
                R.id.e3 -> {
                    if (!b) return@OnFocusChangeListener

                    hiddenEditText.setFocus()
                    hiddenEditText.showKeyboard()
                }
                R.id.e4 -> {
                    if (!b) return@OnFocusChangeListener

                    hiddenEditText.setFocus()
                    hiddenEditText.showKeyboard()
                }
            }
        }

        e1.onFocusChangeListener = onFocusChangeListener
        e2.onFocusChangeListener = onFocusChangeListener
        e3.onFocusChangeListener = onFocusChangeListener
        e4.onFocusChangeListener = onFocusChangeListener

        // Set On key listener
        val onKeyListener = View.OnKeyListener { v, keyCode, event ->
            when {
                // Only a delete key-down from the view with id pin_hidden_edittext is handled;
                // every other event returns false and falls through to default handling.
                event.action == KeyEvent.ACTION_DOWN &&
                        v.id == R.id.pin_hidden_edittext &&
                        keyCode == KeyEvent.KEYCODE_DEL -> {

                    // Clears the box holding the last character, e.g. hidden text "123" clears e3.
                    when (hiddenEditText.text.length) {
                        1 -> e1.setText("")
                        2 -> e2.setText("")
                        3 -> e3.setText("")
                        4 -> e4.setText("")
                    }

                    // Drops the last character, e.g. "123" becomes "12", which also fires the text
                    // watcher and redraws the boxes; on empty text nothing is removed.
                    if (hiddenEditText.length() > 0) {
                        hiddenEditText.setText(hiddenEditText.text.subSequence(0, hiddenEditText.length() - 1))

                        // Posted so the cursor is moved to the end after setText has finished,
                        // keeping further typing appended at the end.
                        hiddenEditText.post {
                            hiddenEditText.setSelection(hiddenEditText.text.toString().length)
                        }
                    }
                    // Consuming the event stops the default delete from removing a second
                    // character.
                    true
                }
                else -> false
            }
        }

        e1.setOnKeyListener(onKeyListener)
        e2.setOnKeyListener(onKeyListener)
        e3.setOnKeyListener(onKeyListener)
        e4.setOnKeyListener(onKeyListener)
        hiddenEditText.setOnKeyListener(onKeyListener)

        hiddenEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Stores the whole text in otp, then redraws the boxes from it: "12" gives e1 "1", e2
            // "2" and empties e3 and e4. Length 0 clears only e1, and lengths above 4 match no
            // branch, so the boxes keep their old contents while otp still receives the full text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    getViewModel.otp.value = it.toString()
                    when (it.length) {
                        0 -> e1.setText("")
                        1 -> {
                            e1.setText(s[0].toString())
                            e2.setText("")
                            e3.setText("")
                            e4.setText("")
                        }
                        2 -> {
                            e1.setText(s[0].toString())
                            e2.setText(s[1].toString())
                            e3.setText("")
                            e4.setText("")
                        }
                        3 -> {
                            e1.setText(s[0].toString())
                            e2.setText(s[1].toString())
                            e3.setText(s[2].toString())
                            e4.setText("")
                        }
                        4 -> {
                            e1.setText(s[0].toString())
                            e2.setText(s[1].toString())
                            e3.setText(s[2].toString())
                            e4.setText(s[3].toString())
                            // The keyboard is hidden as soon as the fourth character fills the
                            // last box.
                            e4.hideKeyboard()
                        }
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding on to views that have already
        // been destroyed.
        _binding = null
    }

}
