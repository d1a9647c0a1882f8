/*
 * Lets the user choose email or postal delivery for a credit card statement. It sends the typed
 * text to MailingAddressViewModel and enables Continue from that view model's isFormValid flow.
 * The two choice buttons set a pair of flags on the view model. Those flags decide which text
 * field joins the entry and exit animations, so they are read each time buildIn or
 * buildOutAnimation runs. Observers start only when buildIn calls back, and a success event leads
 * to the dashboard. File-level helpers rebuild text at run time: decodeText maps a character table
 * and a width through a helper method obtained from MethodRegistry, then reverses a pair
 * substitution over that table and applies an XOR mask.
 */
package app.com.brd.ui.account.whtstatement.creditcard.choosemailingaddress

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.content.res.AppCompatResources
import app.com.brd.R
import app.com.brd.databinding.FragmentMailingAddressBinding
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.clear
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visible
import java.lang.reflect.Method
import runtime.MethodRegistry
import runtime.PairCipherState

/**
 * Screen state lives in the view model (emailAddress, mailingAddress, the two choice flags,
 * isFormValid), while the fragment only mirrors it into views and forwards clicks.
 */
class MailingAddressFragment : BaseFragmentWithVm<MailingAddressViewModel>(
    R.layout.fragment_mailing_address,
    MailingAddressViewModel::class.java
) {
    private var _binding: FragmentMailingAddressBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        showTitleSubtitle(
            getString(R.string.wht_statement),
            getString(R.string.credit_card)
        )
        // Binds to the already inflated view, so the layout comes from the constructor argument
        // rather than from an inflate call here.
        _binding = FragmentMailingAddressBinding.bind(view)

        binding.apply {
            email.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Every keystroke replaces the whole stored value, so the view model always
                    // holds the field's full current text rather than a delta.
                    getViewModel.emailAddress.value = text.toString()
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })

            mailAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Same full-text mirroring as the email field, kept in a separate property so
                    // each delivery choice validates on its own value.
                    getViewModel.mailingAddress.value = text.toString()
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            })

            // Validation and submission are left to the view model; the result comes back through
            // baseEvents, which addObservers handles.
            componentContinue.btnContinue.setSingleClickListener {
                getViewModel.onContinueClick()
            }

            // Selecting email highlights this button, dims the other, shows only the email field
            // and clears the postal text, so a stale address cannot remain alongside the new
            // choice.
            btnEmail.setSingleClickListener {
                btnEmail.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.green)
                btnEmail.setTextColor(color(R.color.force_white))

                btnMailingAdddress.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.mischka)
                btnMailingAdddress.setTextColor(color(R.color.woodsmoke))

                mailAddressLabel.gone()
                emailLabel.visible()
                mailAddress.clear()

                // The two flags are always set as opposite values here and in the other button, so
                // at most one field is chosen after any click.
                getViewModel.isEmailAddress = true
                getViewModel.isMailingAddress = false
            }

            // Mirror of the email handler with the roles swapped: postal field shown, email text
            // cleared, flags inverted.
            btnMailingAdddress.setSingleClickListener {
                btnMailingAdddress.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.green)
                btnMailingAdddress.setTextColor(color(R.color.force_white))

                btnEmail.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.mischka)
                btnEmail.setTextColor(color(R.color.woodsmoke))

                mailAddressLabel.visible()
                emailLabel.gone()
                email.clear()


                getViewModel.isEmailAddress = false
                getViewModel.isMailingAddress = true
            }

            root.setKeyboardHideOnClickListener()

            // Animates the heading, subheading, card and button in. The fifth entry depends on the
            // flags: the chosen field's label, or an empty AnimModel when neither flag is set yet.
            buildIn(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                AnimModel(cvQuestion, ComponentAnimation.CARD),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                if (getViewModel.isEmailAddress) {
                    AnimModel(
                        emailLabel,
                        ComponentAnimation.TEXT_FIELD
                    )
                } else if (getViewModel.isMailingAddress) {
                    AnimModel(
                        mailAddressLabel,
                        ComponentAnimation.TEXT_FIELD
                    )
                } else AnimModel()
            ) {
                // Observers are registered only when buildIn runs this block, so the Continue
                // enabled state and events are not collected before then.
                addObservers()
            }

            // Back press plays the exit animation first and navigates back only when it finishes.
            // Calling buildOutAnimation with just the lambda relies on a default for
            // isAnimationNeeded declared in the base class.
            registerBackPress {
                buildOutAnimation {
                    navigateBack()
                }
            }
        }
    }

    private fun addObservers() {
        launchWhenStarted {
            getViewModel.isFormValid.collect {
                // Continue follows the view model's validity; for example, an emission of false
                // disables the button until a later true arrives.
                binding.componentContinue.btnContinue.isEnabled(it)
            }
        }
        launchWhenStarted {
            getViewModel.baseEvents.collect {
                when (it) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        // Errors show a plain OK dialog whose dismissal does nothing, so the user
                        // stays on this screen to correct the input.
                        DialogBox.ok(msg = it.msg, onDismiss = {}).show(childFragmentManager)
                    }
                    is BaseViewModel.BaseEvent.ShowSuccessMessage -> {
                        // Confirming or dismissing the dialog both return to the dashboard
                        DialogBox.ok(
                            msg = it.msg,
                            buttonText = decodeText(
                                charArrayOf(),
                                23 - signum(PointF.length(0.0f, 0.0f)),
                                (105 - Drawable.resolveOpacity(0, 0)).toByte()
                            ).intern(),
                            onClick = {
                                navigate(R.id.dashboardFragmentContainer)
                            },
                            onDismiss = {
                                navigate(R.id.dashboardFragmentContainer)
                            }
                        ).show(childFragmentManager)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Builds the same view list as buildIn, including the flag-chosen field, so exit and entry
     * animate a matching set. The onFinished block is passed through so the caller can navigate
     * after the animation.
     */
    override fun buildOutAnimation(
        isAnimationNeeded: Boolean,
        onFinished: () -> Unit
    ) {
        binding.apply {
            buildOut(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                AnimModel(cvQuestion, ComponentAnimation.CARD),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                if (getViewModel.isEmailAddress) {
                    AnimModel(
                        emailLabel,
                        ComponentAnimation.TEXT_FIELD
                    )
                } else if (getViewModel.isMailingAddress) {
                    AnimModel(
                        mailAddressLabel,
                        ComponentAnimation.TEXT_FIELD
                    )
                } else AnimModel(),
                animate = isAnimationNeeded,
                onFinished = onFinished
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy; the
        // binding getter then throws until the view is recreated.
        _binding = null
    }
}

/**
 * Encoded substitution table; decodeText maps each entry through the reflective helper before
 * using it.
 */
private val cipherTable = charArrayOf()
/**
 * Encoded width of the table, converted by the same helper as the table entries to get the row
 * length.
 */
private const val encodedTableWidth = '\u0cf2'
/**
 * Per-step differences that methodName subtracts to produce each following byte of a name.
 */
private val methodNameBytes = byteArrayOf()

/**
 * Returns -1 for NaN because both comparisons fail; -0.0f equals 0.0f and gives 0. For example,
 * PointF.length(0.0f, 0.0f) is 0, so signum returns 0.
 */
private fun signum(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Three-way sign of a Long, used to turn platform readings into small offsets.
 */
private fun signum(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

// Reflective calls rethrow the underlying cause when there is one
private inline fun <T> unwrapCause(block: () -> T): T =
    try {
        // Method.invoke wraps exceptions from the target in InvocationTargetException, so
        // unwrapping lets the helper's own exception reach the caller.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

// Builds the name of a runtime helper method from the encoded name bytes
private fun methodName(seed: Int, length: Byte, offset: Byte): String {
    // Each byte after the first equals the previous byte minus the next methodNameBytes entry,
    // starting from offset plus 117.
    var value = offset + 117
    // The index is incremented before each read, so the first difference read is at 4 minus seed
    // times 4.
    var index = 3 - seed * 4
    // The name length is length times 3 plus 1. With length 0 the size is 1, so the loop returns
    // after writing the starting byte and never reads methodNameBytes.
    val size = length * 3 + 1
    val bytes = ByteArray(size)
    var position = 0
    while (true) {
        index++
        bytes[position] = value.toByte()
        position++
        if (position == size) {
            // Each byte is masked to 0..255 before becoming a char, so negative bytes map to the
            // upper half of that range rather than to negative codes.
            return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value -= methodNameBytes[index]
    }
}

// Restores an encoded string with a pair substitution over the cipher table, then an XOR mask
private fun decodeText(encoded: CharArray, length: Int, key: Byte): String {
    // The shared state carries the pair position, both characters and their rows and columns
    // between this loop and the reflective helpers, which receive it as arguments.
    val state = PairCipherState()
    var table = cipherTable
    val decodedTable = CharArray(table.size)
    for (i in table.indices) {
        val entry = table[i]
        // Each table entry is converted by the one-argument helper. cachedMethod is tried first,
        // and loadMethod is used only when cachedMethod returns null.
        decodedTable[i] = unwrapCause {
            val method = MethodRegistry.cachedMethod(1367257159) ?: MethodRegistry.loadMethod(
                signum(PointF.length(0.0f, 0.0f)) + 320,
                signum(SystemClock.uptimeMillis()) + 5,
                (TextUtils.lastIndexOf("", '0', 0, 0) + 3214).toChar(),
                -283978279,
                false,
                methodName(0, 0, 2),
                arrayOf<Class<*>>(Integer.TYPE)
            )
            (method as Method).invoke(null, entry.code) as Char
        }
    }
    table = decodedTable

    // Looks up the same cache key, name and Int parameter as the table loop, so the width goes
    // through the same conversion as the table entries.
    val tableWidth = unwrapCause {
        val method = MethodRegistry.cachedMethod(1367257159) ?: MethodRegistry.loadMethod(
            320 - (ViewConfiguration.getTouchSlop() shr 8),
            signum(AudioTrack.getMinVolume()) + 6,
            (TextUtils.getOffsetAfter("", 0) + 3213).toChar(),
            -283978279,
            false,
            methodName(0, 0, 2),
            arrayOf<Class<*>>(Integer.TYPE)
        )
        (method as Method).invoke(null, encodedTableWidth.code) as Char
    }.code

    val decoded = CharArray(length)
    // An odd length leaves the last character outside the pairs. For example, length 5 decodes
    // pairs (0,1) and (2,3), and position 4 only has the key subtracted.
    var pairedLength = length
    if (length % 2 != 0) {
        pairedLength = length - 1
        // Subtracting a negative key adds its magnitude, and toChar keeps the low 16 bits of the
        // result.
        decoded[pairedLength] = (encoded[pairedLength].code - key).toChar()
    }
    // Lengths 0 and 1 have no pair, so the pair loop is skipped and only the final XOR runs.
    if (pairedLength > 1) {
        state.index = 0
        while (state.index < pairedLength) {
            state.firstChar = encoded[state.index]
            state.secondChar = encoded[state.index + 1]
            // Identical characters in a pair have no distinct substitution, so each one only has
            // the key removed.
            if (state.firstChar == state.secondChar) {
                decoded[state.index] = (state.firstChar.code - key).toChar()
                decoded[state.index + 1] = (state.secondChar.code - key).toChar()
            } else {
                // The helper's result is compared with column2. The branches below read row1,
                // row2, column1 and column2 from state; this function itself assigns them only in
                // the same-row shift.
                val column = unwrapCause {
                    val method = MethodRegistry.cachedMethod(-171403031) ?: MethodRegistry.loadMethod(
                        112 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        signum(AudioTrack.getMinVolume()) + 6,
                        signum(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toChar(),
                        1269103991,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(
                            Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                            Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                            Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                        )
                    )
                    (method as Method).invoke(
                        null,
                        state, state, tableWidth, state,
                        state, tableWidth, state, state, tableWidth,
                        state, state, tableWidth, state
                    ) as Int
                }
                // A result equal to column2 takes the first branch. The first table index comes
                // from a third helper, and the second is the usual row times width plus column.
                if (column == state.column2) {
                    val firstIndex = unwrapCause {
                        val method = MethodRegistry.cachedMethod(-269196218) ?: MethodRegistry.loadMethod(
                            302 - Color.blue(0),
                            signum(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 6,
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17106).toChar(),
                            1368916440,
                            false,
                            methodName(0, 0, 3),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                Integer.TYPE, Any::class.java
                            )
                        )
                        (method as Method).invoke(
                            null,
                            state, state, tableWidth, tableWidth,
                            state, state, tableWidth, tableWidth, state,
                            tableWidth, state
                        ) as Int
                    }
                    val secondIndex = state.row2 * tableWidth + state.column2
                    decoded[state.index] = table[firstIndex]
                    decoded[state.index + 1] = table[secondIndex]
                } else if (state.row1 == state.row2) {
                    state.column1 = (state.column1 + tableWidth - 1) % tableWidth
                    state.column2 = (state.column2 + tableWidth - 1) % tableWidth
                    val firstIndex = state.row1 * tableWidth + state.column1
                    val secondIndex = state.row2 * tableWidth + state.column2
                    decoded[state.index] = table[firstIndex]
                    decoded[state.index + 1] = table[secondIndex]
                } else {
                    val firstIndex = state.row1 * tableWidth + state.column2
                    val secondIndex = state.row2 * tableWidth + state.column1
                    decoded[state.index] = table[firstIndex]
                    decoded[state.index + 1] = table[secondIndex]
                }
            }
            // Step by two so each iteration handles one pair; pairedLength is even, so index + 1
            // stays in range.
            state.index += 2
        }
    }
    // The XOR mask is applied to every position, including the lone trailing character and
    // identical pairs, as the last step before the string is built.
    for (i in 0 until length) {
        decoded[i] = (decoded[i].code xor 0x359a).toChar()
    }
    return String(decoded)
}
