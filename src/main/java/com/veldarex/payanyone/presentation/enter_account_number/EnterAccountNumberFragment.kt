/*
 * Collects an account number or IBAN for a payment and forwards every edit, the continue tap and a
 * picked contact to the view model. The view model publishes events, payee type and form validity,
 * which observers handle once the entry animation finishes. Contact picking runs in two steps: the
 * permission launcher's grant callback starts the contact picker, and an OK result's Intent goes
 * to the view model. Back press plays the exit animation and then dismisses the payment-option
 * dialog, found by tag. The companion builds the intent action and dialog tag strings with a
 * 16-round transform on two-char blocks, whose step methods are reached by reflection.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.payanyone.databinding.PaFragmentEnterAccountNumberBinding
import com.veldarex.payanyone.presentation.dialogs.ChoosePaymentOptionDialog
import com.veldarex.payanyone.presentation.utils.extensions.setInputTypeIBANWithFilters
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.hideKeyboard
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.PermissionsManager
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import guard.CipherCursor
import guard.MethodRegistry
import com.veldarex.payanyone.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnterAccountNumberFragment :
    BaseFragmentVBDIBP<PaFragmentEnterAccountNumberBinding, EnterAccountNumberViewModel>(PaFragmentEnterAccountNumberBinding::inflate),
    ChoosePaymentOptionDialog.Callback {

    /**
     * Resolved through Koin for this fragment, while the shared view model below is scoped to the
     * host activity, so the bottom-nav selection set here is seen by the activity.
     */
    override val viewModel: EnterAccountNumberViewModel by viewModel()

    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    /**
     * Never assigned in this class; reading it before something assigns it throws
     * UninitializedPropertyAccessException, and the dismiss path below looks the dialog up by tag
     * instead.
     */
    internal lateinit var choosePaymentOptionDialog: ChoosePaymentOptionDialog

    /**
     * Both launchers are property initializers, so they are registered while the fragment is being
     * created, before it is started, which the Activity Result API requires. The picker opens only
     * when the callback receives true for the grant.
     */
    internal val permissionLauncher = with(PermissionsManager) { getPermissionLauncher {
        if (it) getContact.launch(
            Intent(decodeString(26, charArrayOf()).intern(), ContactsContract.Contacts.CONTENT_URI)
        )
    } }

    /**
     * A cancelled pick or a result with no data is dropped, so the view model only sees a real
     * contact Intent.
     */
    internal val getContact = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { viewModel.onGetContacts(it) }
        }
    }

    /**
     * Runs the view setup; the observers are attached later, from the animation's completion
     * callback.
     */
    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.account_details))
        with(binding) {
            componentContinue.btnContinue.setSingleClickListener {
                viewModel.onContinueClicked()
            }

            accountNumberIBAN.apply {
                setInputTypeIBANWithFilters()
                // The full current text goes to the view model after each change; a null Editable
                // arrives as the text "null", since toString on a nullable gives that.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(editable: Editable?) {
                        viewModel.onAccountNumberChanged(editable.toString())
                    }
                })
                // While the field has focus the bottom nav is hidden and ADJUST_RESIZE makes the
                // layout shrink above the keyboard; losing focus restores the nav, closes the
                // keyboard and goes back to ADJUST_PAN.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        this@EnterAccountNumberFragment.hideBottomNav()
                        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    } else {
                        this@EnterAccountNumberFragment.showBottomNav()
                        hideKeyboard()
                        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    }
                }
            }

            // The continue button enters in its disabled look, matching a form that has no input
            // yet; the observer for validity then enables it.
            val items = arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(tlAccountNumberIBAN, ComponentAnimation.TEXT_FIELD),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
            )

            // Observers start only after the entry animation completes, so view model events are
            // not handled mid-animation.
            buildIn(items) {
                addObservers()
            }
        }
    }

    /**
     * Each flow gets its own lifecycle-bound collector; collectLatest cancels an unfinished
     * handler when a newer value arrives.
     */
    private fun addObservers() {
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest { event ->
                AddObserversLambda(this@EnterAccountNumberFragment)(event)
            }
        }
        repeatWhenStarted {
            viewModel.payeeType.collectLatest { type ->
                AccountTypeObserver(this@EnterAccountNumberFragment)(type)
            }
        }
        repeatWhenStarted {
            viewModel.isFormValid.collectLatest { isValid ->
                EnableContinueButtonLambda(this@EnterAccountNumberFragment)(isValid)
            }
        }
        repeatWhenStarted {
            viewModel.events.collectLatest { event ->
                handleEvent(this@EnterAccountNumberFragment, event)
            }
        }
    }

    /**
     * The exit set also animates the contact button, which the entry set leaves out, and the
     * continue button leaves as a card.
     */
    override fun buildOutAnimation(finish: Boolean, onFinish: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.tlAccountNumberIBAN, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.contactBtn, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            ), finish, onFinish
        )
    }

    override fun onBackPress() {
        // The dialog is dismissed only after the exit animation has finished.
        buildOutAnimation { dismissChoosePaymentDialog() }
    }

    internal fun dismissChoosePaymentDialog() {
        // The cast does not allow null, so a dialog with this tag must be attached to the child
        // fragment manager when this runs.
        val choosePaymentDialog = childFragmentManager
            .findFragmentByTag(decodeString(28, charArrayOf()).intern()) as ChoosePaymentOptionDialog
        choosePaymentDialog.dismiss()
    }

    // CHOOSE PAYMENT DIALOG CALLBACKS
    override fun onPayOnceClick() {
        // Pay once closes the dialog first, while save-and-pay below leaves it open for the view
        // model's flow.
        dismissChoosePaymentDialog()
        viewModel.payOnce()
    }

    override fun onSaveAndPayClick() {
        viewModel.saveAndPay()
    }

    companion object {
        // Key words of the 16-bit TEA-style string cipher
        private const val KEY_0 = '\ub26b'
        private const val KEY_1 = '\u48aa'
        private const val KEY_2 = '\ude76'
        private const val KEY_3 = '\u4f35'
        private const val KEY_MASK = 0x6ca76092893fc2dL

        private val NAME_BYTES = byteArrayOf()

        /**
         * Only the low 16 bits survive the Int and Char conversions, so the result is the key's
         * code XOR the mask's low 16 bits, 0xfc2d.
         */
        private fun maskedKey(key: Char): Int = (key.code.toLong() xor KEY_MASK).toInt().toChar().code

        // Rethrows the cause of a failed reflective call instead of the wrapper
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective invoke wraps failures in InvocationTargetException, so the cause is
                // thrown instead; any other throwable that has a cause is replaced by that cause
                // too.
                throw e.cause ?: e
            }

        /**
         * Uses the registry's cached Method when present, otherwise resolves one taking four int
         * arguments, named by methodName.
         */
        private fun cipherStepMethod(): Method =
            (MethodRegistry.getCached(-1840227751)
                ?: MethodRegistry.resolve(
                    392, 10, 52783.toChar(), 742145991, false, methodName(1, -1, 0),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                )) as Method

        private fun advanceMethod(): Method =
            (MethodRegistry.getCached(874239138)
                ?: MethodRegistry.resolve(
                    408, 6, 0.toChar(), -1971867332, false, methodName(0, -1, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )) as Method

        // Decrypts the data two chars at a time in 16 rounds and keeps the first `length` chars
        private fun decodeString(length: Int, data: CharArray): String {
            val cursor = CipherCursor()
            val output = CharArray(data.size)
            // The loop relies on the advance call at the end of each block moving cursor.index
            // forward, and data must have an even size because each pass reads index and index +
            // 1.
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < data.size) {
                block[0] = data[cursor.index]
                block[1] = data[cursor.index + 1]
                // Per block, sum starts at 58224 and drops by 40503 after each of the 16 rounds,
                // wrapping as Int arithmetic.
                var sum = 58224
                for (round in 0 until 16) {
                    val left = block[0].code
                    val rightMix = (left + sum) xor ((left shl 4) + maskedKey(KEY_2))
                    val right = block[1].code
                    block[1] = unwrapping {
                        // The second char is updated first, from its old value, a mix of the first
                        // char with sum and a key, and the first char shifted right by 5.
                        cipherStepMethod().invoke(null, right, rightMix, left ushr 5, KEY_3.code) as Char
                    }
                    val newRight = block[1].code
                    // This mix uses the already updated second char, so the two half-steps must
                    // stay in this order.
                    val leftMix = (newRight + sum) xor ((newRight shl 4) + maskedKey(KEY_0))
                    block[0] = unwrapping {
                        cipherStepMethod().invoke(null, left, leftMix, newRight ushr 5, KEY_1.code) as Char
                    }
                    sum -= 40503
                }
                output[cursor.index] = block[0]
                output[cursor.index + 1] = block[1]
                unwrapping {
                    advanceMethod().invoke(null, cursor, cursor)
                }
            }
            // length must not exceed data.size, or the String constructor throws
            // IndexOutOfBoundsException; chars past length are discarded.
            return String(output, 0, length)
        }

        private fun methodName(base: Int, offset: Int, count: Int): String {
            // With base 1 the first byte is 118, with base 0 it is 121.
            var value = 121 - base * 3
            val last = count * 3
            var position = offset + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = NAME_BYTES[position]
                index++
                value -= step
            }
        }
    }
}
